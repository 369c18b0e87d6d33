/*
 * Abstract binding that holds three views of a splash layout: a container, an icon and a title. A
 * concrete subclass finds the views and passes them in, and the constructor hands the component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Parameter order is title, icon, container, which differs from the field order, so subclasses
   * must pass views in this order.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
  }
}
