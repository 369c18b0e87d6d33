/*
 * Declares typed fields for a long settings form: labels, rows, seven icons, two wheel pickers,
 * two date pickers, a time picker, two switches, note and name inputs, a loading bar, frames and
 * an included toolbar binding. It also declares three bindable values (maxValue, minValue,
 * checked) that subclasses hold and update through the abstract setters. The constructor only
 * stores the views it is handed, in a parameter order that differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.DatePickerView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;

public abstract class CycleSettingsFormBinding extends ViewDataBinding {
  public final ScrollView contentScroll;

  public final TextView deleteButton;

  public final TextView endLabel;

  public final TextView dayUnit;

  /**
   * The start date picker, which is a separate field from endDatePicker.
   */
  public final DatePickerView datePicker;

  public final TextView noteValue;

  public final NRoundSidedButton saveButton;

  public final TextView firstLabel;

  public final TextView firstTitle;

  public final LinearLayout firstRow;

  /**
   * One of two WheelPicker fields; secondPicker is the other.
   */
  public final WheelPicker firstPicker;

  /**
   * One of two Switch fields; alarmSwitch is the other, so they must not be swapped when wiring
   * listeners.
   */
  public final Switch reminderSwitch;

  public final TextView periodLabel;

  public final LinearLayout footerRow;

  public final ImageView iconSeven;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ProgressBar loadingProgress;

  public final FrameLayout overlayFrame;

  public final TextView noteHint;

  public final EditText noteInput;

  public final TextView fourthLabel;

  public final Switch alarmSwitch;

  public final TextView nameLabel;

  public final LinearLayout noteRow;

  public final EditText nameInput;

  public final LinearLayout reminderSection;

  public final TextView timeLabel;

  public final FrameLayout bottomFrame;

  public final TextView secondLabel;

  public final TextView dateLabel;

  public final LinearLayout secondRow;

  public final WheelPicker secondPicker;

  public final LinearLayout sixthRow;

  public final LinearLayout startRow;

  public final DatePickerView endDatePicker;

  public final FrameLayout topFrame;

  public final LinearLayout eighthRow;

  public final LinearLayout thirdRow;

  public final TimePickerView timePicker;

  public final TextView footerLabel;

  public final TextView noteLabel;

  /**
   * Nested binding of an included toolbar layout, not a View.
   */
  public final ToolbarBinding toolbar;

  /**
   * Set only through setMaxValue; the subclass decides which views it affects.
   */
  protected int maxValue;

  /**
   * Set only through setMinValue, the pair of maxValue; nothing here checks that min is not above
   * max.
   */
  protected int minValue;

  /**
   * Set only through setChecked; this class does not say which of the two switches it drives.
   */
  protected boolean checked;

  /**
   * The order here (deleteButton, saveButton, firstRow, then the icons, and so on) is the contract
   * a subclass must follow; passing views in field order would assign them to the wrong fields.
   */
  protected CycleSettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteButton, NRoundSidedButton saveButton, LinearLayout firstRow,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, ImageView iconSix, ImageView iconSeven, LinearLayout secondRow,
      WheelPicker firstPicker, TextView firstLabel, TextView firstTitle, LinearLayout thirdRow,
      DatePickerView datePicker, Switch reminderSwitch, TextView dayUnit, TextView endLabel,
      TextView periodLabel, LinearLayout startRow, DatePickerView endDatePicker,
      TextView noteLabel, TextView noteValue, LinearLayout reminderSection, EditText noteInput,
      TextView noteHint, EditText nameInput, TextView nameLabel, LinearLayout sixthRow,
      WheelPicker secondPicker, TextView secondLabel, TextView dateLabel,
      ProgressBar loadingProgress, TextView fourthLabel, Switch alarmSwitch,
      LinearLayout footerRow, ScrollView contentScroll, FrameLayout bottomFrame,
      LinearLayout eighthRow, LinearLayout noteRow, FrameLayout topFrame,
      TimePickerView timePicker, TextView timeLabel, TextView footerLabel, ToolbarBinding toolbar,
      FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.firstRow = firstRow;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.secondRow = secondRow;
    this.firstPicker = firstPicker;
    this.firstLabel = firstLabel;
    this.firstTitle = firstTitle;
    this.thirdRow = thirdRow;
    this.datePicker = datePicker;
    this.reminderSwitch = reminderSwitch;
    this.dayUnit = dayUnit;
    this.endLabel = endLabel;
    this.periodLabel = periodLabel;
    this.startRow = startRow;
    this.endDatePicker = endDatePicker;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.reminderSection = reminderSection;
    this.noteInput = noteInput;
    this.noteHint = noteHint;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.sixthRow = sixthRow;
    this.secondPicker = secondPicker;
    this.secondLabel = secondLabel;
    this.dateLabel = dateLabel;
    this.loadingProgress = loadingProgress;
    this.fourthLabel = fourthLabel;
    this.alarmSwitch = alarmSwitch;
    this.footerRow = footerRow;
    this.contentScroll = contentScroll;
    this.bottomFrame = bottomFrame;
    this.eighthRow = eighthRow;
    this.noteRow = noteRow;
    this.topFrame = topFrame;
    this.timePicker = timePicker;
    this.timeLabel = timeLabel;
    this.footerLabel = footerLabel;
    this.toolbar = toolbar;
    this.overlayFrame = overlayFrame;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setMaxValue(int maxValue);

  public abstract void setMinValue(int minValue);

  public abstract void setChecked(boolean checked);
}
