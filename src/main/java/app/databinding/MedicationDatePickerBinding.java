/*
 * Exposes the views of a medication date picker: a title, an icon, a frame, a unit text and three
 * WheelPicker wheels. A subclass supplies the references through the protected constructor. The
 * static factories inflate the picker layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public abstract class MedicationDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final WheelPicker firstPicker;

  @NonNull
  public final FrameLayout pickerFrame;

  @NonNull
  public final WheelPicker secondPicker;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final WheelPicker thirdPicker;

  /**
   * The three wheels arrive as separate parameters, split by the frame and unit text. Their first,
   * second and third positions decide which field each wheel lands in, so a subclass must pass
   * them in that order.
   */
  protected MedicationDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, WheelPicker firstPicker, FrameLayout pickerFrame,
      WheelPicker secondPicker, TextView unitText, WheelPicker thirdPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstPicker = firstPicker;
    this.pickerFrame = pickerFrame;
    this.secondPicker = secondPicker;
    this.unitText = unitText;
    this.thirdPicker = thirdPicker;
  }

  @NonNull
  public static MedicationDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component on to inflateWith.
    return inflateWith(inflater, null);
  }

  @NonNull
  public static MedicationDatePickerBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree that the caller adds to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_medication_date_picker, null, false, component);
  }
}
