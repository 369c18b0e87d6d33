/*
 * Abstract binding for a layout with a title, a label, an icon, a button and a radio group that
 * holds four radio options. A concrete subclass finds the views and passes them to the
 * constructor. The constructor hands the component, root and local field count to ViewDataBinding
 * and stores each view in a public final field for callers to read or wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;

public abstract class OptionGroupBinding extends ViewDataBinding {
  public final RadioButton firstOption;

  public final ImageView iconView;

  public final TextView labelView;

  public final NRoundSidedButton nRoundedButton;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioButton fourthOption;

  public final TFRadioGroup tfRadioGroup;

  public final TextView titleView;

  /**
   * Parameters come in alphabetical order except fourthOption, which follows thirdOption.
   * Subclasses must pass views in exactly this order, because several parameters share a type and
   * a swap would compile without error.
   */
  protected OptionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstOption, ImageView iconView, TextView labelView,
      NRoundSidedButton nRoundedButton, RadioButton secondOption, RadioButton thirdOption,
      RadioButton fourthOption, TFRadioGroup tfRadioGroup, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.iconView = iconView;
    this.labelView = labelView;
    this.nRoundedButton = nRoundedButton;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.tfRadioGroup = tfRadioGroup;
    this.titleView = titleView;
  }
}
