/*
 * Holds every view reference for a reminder settings screen. These are a header layout, an icon
 * and a back button, seven switches, nine labels, four text inputs, five time pickers, a scroll
 * area, and the section, row and footer layouts. All forty references arrive through the single
 * protected constructor and are stored in final fields, so the object stays fixed once built.
 * There are no inflate factories here: a subclass creates the binding and decides which view goes
 * into each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;

public abstract class ReminderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final SwitchCompat fifthSwitch;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final SwitchCompat sixthSwitch;

  @NonNull
  public final TextView eighthLabel;

  /**
   * This switch is matched to its parameter by name only, since it has no place in the numbered
   * switch sequence.
   */
  @NonNull
  public final SwitchCompat pillSwitch;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final LinearLayout fifthSection;

  @NonNull
  public final LinearLayout sixthSection;

  @NonNull
  public final LinearLayout seventhSection;

  /**
   * Each of the five time picker fields is matched to its constructor parameter by its name as it
   * stands, not by position in the numbered sequence.
   */
  @NonNull
  public final TimePickerView firstTimePicker;

  @NonNull
  public final TimePickerView secondTimePicker;

  @NonNull
  public final TimePickerView fifthTimePicker;

  @NonNull
  public final TimePickerView sixthTimePicker;

  @NonNull
  public final TimePickerView seventhTimePicker;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Parameter order does not follow the ordinal names: seventhLabel comes before fifthLabel, and
   * fourthLabel comes after fifthSwitch. The list has long runs of one type, such as the four
   * EditTexts, the section layouts and the five time pickers. A misplaced argument in those runs
   * still compiles and only shows up as the wrong view in the wrong field, so match each argument
   * to its parameter by name.
   */
  protected ReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ImageView iconImage, SwitchCompat firstSwitch, TextView firstLabel,
      SwitchCompat secondSwitch, TextView secondLabel, TextView thirdLabel,
      LinearLayout rowLayout, ImageView backButton, FrameLayout frameContainer,
      LinearLayout rowContainer, SwitchCompat thirdSwitch, TextView seventhLabel,
      TextView fifthLabel, SwitchCompat fourthSwitch, TextView sixthLabel,
      SwitchCompat fifthSwitch, TextView fourthLabel, SwitchCompat sixthSwitch,
      TextView eighthLabel, SwitchCompat pillSwitch, EditText firstInput, EditText secondInput,
      EditText thirdInput, EditText fourthInput, LinearLayout firstSection,
      LinearLayout secondSection, ScrollView scrollContent, LinearLayout thirdSection,
      LinearLayout fourthSection, LinearLayout fifthSection, LinearLayout sixthSection,
      LinearLayout seventhSection, TimePickerView firstTimePicker, TimePickerView secondTimePicker,
      TimePickerView fifthTimePicker, TimePickerView sixthTimePicker,
      TimePickerView seventhTimePicker, TextView footerLabel, LinearLayout footerLayout) {
    // The constructor only copies references and runs no checks, so @NonNull on the fields is not
    // enforced here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.firstSwitch = firstSwitch;
    this.firstLabel = firstLabel;
    this.secondSwitch = secondSwitch;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.rowLayout = rowLayout;
    this.backButton = backButton;
    this.frameContainer = frameContainer;
    this.rowContainer = rowContainer;
    this.thirdSwitch = thirdSwitch;
    this.seventhLabel = seventhLabel;
    this.fifthLabel = fifthLabel;
    this.fourthSwitch = fourthSwitch;
    this.sixthLabel = sixthLabel;
    this.fifthSwitch = fifthSwitch;
    this.fourthLabel = fourthLabel;
    this.sixthSwitch = sixthSwitch;
    this.eighthLabel = eighthLabel;
    this.pillSwitch = pillSwitch;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.scrollContent = scrollContent;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.seventhSection = seventhSection;
    this.firstTimePicker = firstTimePicker;
    this.secondTimePicker = secondTimePicker;
    this.fifthTimePicker = fifthTimePicker;
    this.sixthTimePicker = sixthTimePicker;
    this.seventhTimePicker = seventhTimePicker;
    this.footerLabel = footerLabel;
    this.footerLayout = footerLayout;
  }
}
