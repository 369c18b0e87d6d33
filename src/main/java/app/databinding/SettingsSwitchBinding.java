/*
 * Abstract data-binding class for a settings row with a title, a subtitle and a switch inside a
 * container. It sits under an included toolbar, whose views are reached through that nested
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  public final TextView title;

  public final LinearLayout container;

  public final Switch toggle;

  public final TextView subtitle;

  public final ToolbarBinding toolbar;

  protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout container, Switch toggle, TextView subtitle,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.toggle = toggle;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }
}
