/*
 * Exposes two WheelPicker views and a FrameLayout container of the time picker layout. Its two
 * inflate overloads inflate that layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public abstract class TimePickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelPicker picker1;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WheelPicker picker2;

  /**
   * picker1 and picker2 share a type, so only argument position tells them apart.
   */
  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelPicker picker1, FrameLayout container, WheelPicker picker2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker1 = picker1;
    this.container = container;
    this.picker2 = picker2;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must add it to a view hierarchy itself.
    return ViewDataBinding.<TimePickerBinding>inflateInternal(inflater, R.layout.layout_time_picker, null, false, component);
  }
}
