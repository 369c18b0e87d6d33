/*
 * Declares typed fields for three labelled wheel pickers and stores the views it is handed,
 * passing the rest to ViewDataBinding. Nothing here binds values; pickers are set up by whoever
 * holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class WheelPickerBinding extends ViewDataBinding {
  public final TextView label1;

  public final TextView label2;

  public final WheelPicker picker1;

  public final WheelPicker picker2;

  /**
   * The third pair uses different names from the first two (label1/picker1, label2/picker2).
   */
  public final TextView picker3Label;

  public final WheelPicker picker3Picker;

  /**
   * Arguments come as label1, label2, picker1, picker2, then the third label and picker, and
   * subclasses must pass them in that order.
   */
  protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, TextView label2, WheelPicker picker1, WheelPicker picker2,
      TextView picker3Label, WheelPicker picker3Picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3Label = picker3Label;
    this.picker3Picker = picker3Picker;
  }
}
