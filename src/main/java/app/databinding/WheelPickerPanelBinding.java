/*
 * Abstract binding for a wheel picker panel. It holds a root and content layout, a title, a radio
 * button, an icon, a WheelPicker, a progress bar, two labels, a frame and a next button. It also
 * keeps two bindable integers, a maximum value and a selected index, which a subclass writes
 * through the abstract setters. It has no inflate factories, so instances come only from a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class WheelPickerPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NRoundSidedButton nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * maxValue and selectedIndex are protected storage for the subclass setters. This class neither
   * reads nor checks them, so no range such as selectedIndex below maxValue is enforced here.
   */
  @Bindable
  protected int maxValue;

  @Bindable
  protected int selectedIndex;

  /**
   * Three LinearLayout-like and two TextView label slots sit in this list, so a subclass must pass
   * labelOne before labelTwo; a swap compiles silently.
   */
  protected WheelPickerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, NRoundSidedButton nextButton, TextView titleText,
      RadioButton radioButton, ImageView iconImage, LinearLayout contentLayout,
      WheelPicker wheelPicker, ProgressBar progressBar, TextView labelOne, TextView labelTwo,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.radioButton = radioButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.wheelPicker = wheelPicker;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.frameLayout = frameLayout;
  }

  /**
   * The base class fixes no order between this call and setMaxValue; how a new index reaches the
   * views is left to the implementation.
   */
  public abstract void setSelectedIndex(int selectedIndex);

  public abstract void setMaxValue(int maxValue);
}
