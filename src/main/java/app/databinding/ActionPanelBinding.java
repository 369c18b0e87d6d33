/*
 * Abstract data-binding holder for an action panel layout. It exposes the panel's icons, titles,
 * dividers, a LinearLayout with three NRoundSidedButton instances, and a footer text with its icon
 * as public final fields. A concrete subclass hands the inflated views to the protected
 * constructor, which stores them once. ViewDataBinding keeps the component, the root view and the
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ActionPanelBinding extends ViewDataBinding {

  public final ImageView iconFirst;
  public final TextView titleFirst;
  public final View dividerFirst;
  public final View dividerSecond;
  public final View dividerThird;
  public final ImageView iconSecond;
  public final ImageView iconThird;
  public final ImageView iconFourth;
  public final TextView titleSecond;
  public final LinearLayout buttonContainer;
  public final NRoundSidedButton primaryButton;
  public final NRoundSidedButton secondaryButton;
  public final NRoundSidedButton tertiaryButton;
  public final TextView footerText;
  public final ImageView footerIcon;

  /**
   * Each argument goes to the field of the same name. Because the fields are final, this
   * constructor is the only place they can be set. No argument is checked for null, so a missing
   * view only shows up at its first use.
   */
  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFirst, TextView titleFirst, View dividerFirst
        , View dividerSecond, View dividerThird, ImageView iconSecond
        , ImageView iconThird, ImageView iconFourth, TextView titleSecond
        , LinearLayout buttonContainer, NRoundSidedButton primaryButton
        , NRoundSidedButton secondaryButton, NRoundSidedButton tertiaryButton
        , TextView footerText, ImageView footerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.titleFirst = titleFirst;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.titleSecond = titleSecond;
    this.buttonContainer = buttonContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

}
