/*
 * Abstract data-binding class for the shared toolbar layout (back icon, title, container). It is
 * used as a nested binding by screens that include it, such as the gestational age and settings
 * switch bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final LinearLayout container;

  public final TextView title;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.container = container;
    this.title = title;
  }
}
