/*
 * Declares the binding type for a dialog layout holding a WheelPicker, a confirm button, a radio
 * button, a progress bar, two LinearLayouts, a FrameLayout, an ImageView and three TextViews, all
 * stored by the constructor as public final fields. Two protected ints, currentValue and maxValue,
 * are kept for subclasses. The abstract setters setCurrentIndex and setSelectionLimit take
 * parameters named after those fields and are left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class WheelPickerDialogBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final NRoundSidedButton confirmButton;

  public final WheelPicker wheelPicker;

  public final TextView titleText;

  public final RadioButton radioButton;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final TextView captionText;

  public final TextView messageText;

  public final FrameLayout frameContainer;

  protected int currentValue;

  protected int maxValue;

  /**
   * A subclass must keep this parameter order. The two ints are not parameters and hold Java's
   * default of 0 until subclass code sets them.
   */
  protected WheelPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, NRoundSidedButton confirmButton, WheelPicker wheelPicker,
      TextView titleText, RadioButton radioButton, ImageView iconImage,
      LinearLayout contentLayout, ProgressBar progressBar, TextView captionText,
      TextView messageText, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.wheelPicker = wheelPicker;
    this.titleText = titleText;
    this.radioButton = radioButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.messageText = messageText;
    this.frameContainer = frameContainer;
  }

  /**
   * Abstract, so the concrete binding decides what a new value changes.
   */
  public abstract void setCurrentIndex(int currentValue);

  public abstract void setSelectionLimit(int maxValue);
}
