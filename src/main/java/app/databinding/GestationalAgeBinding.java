/*
 * Abstract data-binding class for the gestational age screen. It keeps references to the save,
 * delete and baby-born actions, and to the week and day wheel pickers. It also holds the
 * displayed-weeks radio views, the due-date views and an included toolbar binding.
 * GestationalAgeFragmentBinding fills every field from the slots that mapBindings returns; this
 * class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class GestationalAgeBinding extends ViewDataBinding {
  public final TextView actionBabyWasBorn;

  public final TextView actionDelete;

  public final NRoundSidedButton actionSave;

  public final NRoundSidedButton actionSaveBottom;

  public final ImageView arrowDisplayingWeeks;

  public final ImageView arrowDueDate;

  public final ImageView arrowGestationalAge;

  /**
   * Day wheel, filled from slot 6; the week wheel below comes from slot 5.
   */
  public final WheelPicker dayPicker;

  public final TextView dueDate;

  public final View dueDateHintFocusView;

  public final LinearLayout linkDisplayingWeeksDiff;

  public final LinearLayout linkGestationalAgeCalculation;

  public final LinearLayout linkVerifyDueDate;

  public final RadioButton pregnancyWeekCompleted;

  public final RadioButton pregnancyWeekCurrent;

  public final RadioGroup selectorDisplayingWeeks;

  public final FrameLayout selectorGestationalAge;

  /**
   * Binding of the included toolbar layout, taken from slot 1; the fragment binding registers it
   * as contained in this one.
   */
  public final ToolbarBinding toolbar;

  public final TextView valueDisplayingWeeks;

  public final TextView valueGestationalAge;

  public final WheelPicker weekPicker;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order. Each argument in
   * the subclass is cast to the type of its position here, so reordering either list breaks the
   * mapping.
   */
  protected GestationalAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBabyWasBorn, TextView actionDelete, NRoundSidedButton actionSave,
      NRoundSidedButton actionSaveBottom, ImageView arrowDisplayingWeeks, ImageView arrowDueDate,
      ImageView arrowGestationalAge, WheelPicker dayPicker, TextView dueDate,
      View dueDateHintFocusView, LinearLayout linkDisplayingWeeksDiff,
      LinearLayout linkGestationalAgeCalculation, LinearLayout linkVerifyDueDate,
      RadioButton pregnancyWeekCompleted, RadioButton pregnancyWeekCurrent,
      RadioGroup selectorDisplayingWeeks, FrameLayout selectorGestationalAge,
      ToolbarBinding toolbar, TextView valueDisplayingWeeks, TextView valueGestationalAge,
      WheelPicker weekPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBabyWasBorn = actionBabyWasBorn;
    this.actionDelete = actionDelete;
    this.actionSave = actionSave;
    this.actionSaveBottom = actionSaveBottom;
    this.arrowDisplayingWeeks = arrowDisplayingWeeks;
    this.arrowDueDate = arrowDueDate;
    this.arrowGestationalAge = arrowGestationalAge;
    this.dayPicker = dayPicker;
    this.dueDate = dueDate;
    this.dueDateHintFocusView = dueDateHintFocusView;
    this.linkDisplayingWeeksDiff = linkDisplayingWeeksDiff;
    this.linkGestationalAgeCalculation = linkGestationalAgeCalculation;
    this.linkVerifyDueDate = linkVerifyDueDate;
    this.pregnancyWeekCompleted = pregnancyWeekCompleted;
    this.pregnancyWeekCurrent = pregnancyWeekCurrent;
    this.selectorDisplayingWeeks = selectorDisplayingWeeks;
    this.selectorGestationalAge = selectorGestationalAge;
    this.toolbar = toolbar;
    this.valueDisplayingWeeks = valueDisplayingWeeks;
    this.valueGestationalAge = valueGestationalAge;
    this.weekPicker = weekPicker;
  }
}
