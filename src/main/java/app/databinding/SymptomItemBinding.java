/*
 * Abstract data-binding class for one symptom row, holding its icon, label, value, caption, arrow
 * and container. It has no inflate helpers, so a concrete subclass supplies the views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SymptomItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final TextView value;

  public final ImageView arrow;

  public final LinearLayout container;

  public final TextView caption;

  protected SymptomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, TextView value, ImageView arrow, LinearLayout container,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.arrow = arrow;
    this.container = container;
    this.caption = caption;
  }
}
