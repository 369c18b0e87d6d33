/*
 * Abstract data-binding class for the simple day info card. It holds mood, pain and flow icons, a
 * divider, a container, left and right icons, and a title. Four inflate overloads build the layout
 * either detached or under a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleDayInfoBinding extends ViewDataBinding {
  public final ImageView moodIcon;

  public final ImageView painIcon;

  public final ImageView flowIcon;

  public final View divider;

  public final LinearLayout container;

  public final CardView card;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  protected SimpleDayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moodIcon, ImageView painIcon, ImageView flowIcon, View divider,
      LinearLayout container, CardView card, ImageView leftIcon, ImageView rightIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moodIcon = moodIcon;
    this.painIcon = painIcon;
    this.flowIcon = flowIcon;
    this.divider = divider;
    this.container = container;
    this.card = card;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  /**
   * Delegates with a null binding component.
   */
  public static SimpleDayInfoBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * No parent, so the root view comes back detached and the caller must add it to a hierarchy.
   */
  public static SimpleDayInfoBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (SimpleDayInfoBinding)inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_p_simple, null, false, _bindingComponent);
  }

  public static SimpleDayInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  public static SimpleDayInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (SimpleDayInfoBinding)inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_p_simple, root, attachToRoot, _bindingComponent);
  }
}
