/*
 * Binds a time picker dialog with a title, cancel and confirm texts, and hour and minute
 * WheelPickers. The three-argument inflate passes a null extra component to the four-argument
 * form, which inflates dialog_n_time_picker with the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final TextView confirmText;

  /**
   * hourPicker and minutePicker share a type, as do the three TextViews, so a swapped argument
   * still compiles; callers must follow this order.
   */
  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView cancelText, WheelPicker hourPicker, WheelPicker minutePicker,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.confirmText = confirmText;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraFactoryComponent) {
    // With attachToRoot false the parent only supplies layout params, and the root stays detached.
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.dialog_n_time_picker, root, attachToRoot, extraFactoryComponent);
  }
}
