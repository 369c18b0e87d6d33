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

/**
 * Binding for the cycle settings form with pickers, switches, text inputs and date and time
 * pickers.
 */
public abstract class CycleSettingsFormBinding extends ViewDataBinding {
  public final ScrollView contentScroll;

  public final TextView day_label;

  public final TextView day_title;

  public final TextView day_unit;

  public final DatePickerView endDatePicker;

  public final TextView end_label;

  public final NRoundSidedButton favoriteButton;

  public final TextView first_label;

  public final TextView first_title;

  public final LinearLayout firstRow;

  public final WheelPicker firstPicker;

  public final Switch firstSwitch;

  public final TextView subtitleText;

  public final LinearLayout footerRow;

  public final ImageView iconFive;

  public final ImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconSeven;

  public final ImageView iconSix;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final ProgressBar loadingProgress;

  /**
   * Holds the last constructor argument, named root, not the parameter named modal.
   */
  public final FrameLayout modal;

  public final TextView nameInputTitle;

  public final EditText nameText;

  public final TextView nextCycleRemindTitle;

  public final Switch nextCycleRemindToggle;

  public final TextView noteInputTitle;

  public final LinearLayout noteRow;

  public final EditText noteText;

  public final LinearLayout regularityRemindRow;

  public final TextView regularityRemindUseDefaultTitle;

  /**
   * Holds the parameter named budgetSelector, not the one named root.
   */
  public final FrameLayout root;

  public final TextView second_label;

  public final TextView second_title;

  public final LinearLayout secondRow;

  public final WheelPicker secondPicker;

  public final LinearLayout sixthRow;

  public final LinearLayout startingPointTitle;

  public final DatePickerView startingPointValue;

  public final FrameLayout storageFrame;

  public final LinearLayout bottomTabLayout;

  public final LinearLayout thirdRow;

  public final TimePickerView timePicker;

  public final TextView title;

  /**
   * Holds the parameter named modal.
   */
  public final TextView transparentView;

  public final ToolbarBinding toolbar;

  /**
   * Bound variables written only by the abstract setters below.
   */
  protected int maxValue;

  protected int minValue;

  protected boolean checked;

  /**
   * Many parameters are stored under different field names: modal goes to transparentView, nameRow
   * to regularityRemindRow, budgetItem29 to contentScroll, budgetSelector to root, eighthRow to
   * noteRow, startDatePicker to storageFrame, freqLabel to regularityRemindUseDefaultTitle,
   * footerTitle to title, and root to modal. Callers pass views by position, so reordering these
   * parameters silently rewires the fields.
   */
  protected CycleSettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day_label, NRoundSidedButton favoriteButton, LinearLayout firstRow,
      ImageView iconFour, ImageView iconOne, ImageView iconSeven, ImageView iconSix,
      ImageView iconThree, ImageView iconTwo, ImageView iconFive, LinearLayout secondRow,
      WheelPicker firstPicker, TextView first_label, TextView first_title, LinearLayout thirdRow,
      DatePickerView endDatePicker, Switch firstSwitch, TextView day_unit,
      TextView day_title, TextView subtitleText, LinearLayout startingPointTitle,
      DatePickerView startingPointValue, TextView modal, TextView end_label, LinearLayout nameRow,
      EditText nameText, TextView nameInputTitle, EditText noteText, TextView noteInputTitle,
      LinearLayout sixthRow, WheelPicker secondPicker, TextView second_label, TextView second_title,
      ProgressBar loadingProgress, TextView nextCycleRemindTitle, Switch nextCycleRemindToggle,
      LinearLayout footerRow, ScrollView budgetItem29, FrameLayout budgetSelector,
      LinearLayout bottomTabLayout, LinearLayout eighthRow,
      FrameLayout startDatePicker, TimePickerView timePicker, TextView freqLabel,
      TextView footerTitle, ToolbarBinding toolbar, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day_label = day_label;
    this.favoriteButton = favoriteButton;
    this.firstRow = firstRow;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconSeven = iconSeven;
    this.iconSix = iconSix;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.iconFive = iconFive;
    this.secondRow = secondRow;
    this.firstPicker = firstPicker;
    this.first_label = first_label;
    this.first_title = first_title;
    this.thirdRow = thirdRow;
    this.endDatePicker = endDatePicker;
    this.firstSwitch = firstSwitch;
    this.day_unit = day_unit;
    this.day_title = day_title;
    this.subtitleText = subtitleText;
    this.startingPointTitle = startingPointTitle;
    this.startingPointValue = startingPointValue;
    this.transparentView = modal;
    this.end_label = end_label;
    this.regularityRemindRow = nameRow;
    this.nameText = nameText;
    this.nameInputTitle = nameInputTitle;
    this.noteText = noteText;
    this.noteInputTitle = noteInputTitle;
    this.sixthRow = sixthRow;
    this.secondPicker = secondPicker;
    this.second_label = second_label;
    this.second_title = second_title;
    this.loadingProgress = loadingProgress;
    this.nextCycleRemindTitle = nextCycleRemindTitle;
    this.nextCycleRemindToggle = nextCycleRemindToggle;
    this.footerRow = footerRow;
    this.contentScroll = budgetItem29;
    this.root = budgetSelector;
    this.bottomTabLayout = bottomTabLayout;
    this.noteRow = eighthRow;
    this.storageFrame = startDatePicker;
    this.timePicker = timePicker;
    this.regularityRemindUseDefaultTitle = freqLabel;
    this.title = footerTitle;
    this.toolbar = toolbar;
    this.modal = root;
  }

  /**
   * The subclass implements these setters to store the value and schedule a rebind.
   */
  public abstract void setMaxValue(int maxValue);

  public abstract void setMinValue(int minValue);

  public abstract void setChecked(boolean checked);
}
