/*
 * Abstract binding base for a screen with a WheelPicker, a confirm NRoundSidedButton and an
 * included toolbar binding. Its protected constructor stores the three objects a concrete subclass
 * supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ActivitySelectPregnancyWeekBinding extends ViewDataBinding {

  public final NRoundSidedButton confirmButton;
  public final ToolbarBinding toolbar;
  public final WheelPicker wheelPicker;

  /**
   * The argument order is button, toolbar binding, then picker.
   */
  protected ActivitySelectPregnancyWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NRoundSidedButton confirmButton, ToolbarBinding toolbar, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.wheelPicker = wheelPicker;
  }

}
