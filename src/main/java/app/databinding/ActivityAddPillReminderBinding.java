/*
 * Abstract data-binding holder for a form screen. It gives direct field access to the screen's
 * labels, value texts, SwitchCompat toggles, EditText inputs, DatePickerView, WheelPicker, save
 * and cancel buttons, and the LinearLayout sections inside a ScrollView and FrameLayout. It also
 * holds the included toolbar's own binding. Nothing here reads or writes view state. A concrete
 * subclass maps the inflated layout and passes each view to the protected constructor, and callers
 * then reach views through these fields instead of findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.DatePickerView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ActivityAddPillReminderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView cycleLengthLabel;
    public final TextView periodLengthLabel;
    public final NRoundSidedButton saveButton;
    public final NRoundSidedButton cancelButton;
    public final ImageView helpIcon;
    public final ImageView calendarIcon;
    public final ImageView reminderIcon;
    /**
     * Declared as plain View rather than ImageView, so only View methods are available without a
     * cast.
     */
    public final View symptomIcon;
    public final LinearLayout cycleLengthLayout;
    public final TextView cycleLengthValue;
    public final DatePickerView datePicker;
    /**
     * The checked state lives in the SwitchCompat itself, and this class keeps no copy of it.
     */
    public final SwitchCompat reminderSwitch;
    public final TextView reminderLabel;
    public final TextView reminderDescription;
    public final LinearLayout wheelLayout;
    /**
     * This class only stores the WheelPicker; its items and selection are set by whoever owns the
     * binding.
     */
    public final WheelPicker wheelPicker;
    public final TextView wheelLabel;
    public final LinearLayout noteLayout;
    public final LinearLayout symptomLayout;
    public final LinearLayout moodLayout;
    /**
     * The binding stores the view only, and entered text stays in the EditText.
     */
    public final EditText moodInput;
    public final LinearLayout bleedingLayout;
    public final TextView bleedingLabel;
    public final EditText notesInput;
    public final LinearLayout temperatureLayout;
    public final TextView temperatureLabel;
    /**
     * A second SwitchCompat, separate from reminderSwitch; the two fields must not be swapped when
     * wiring the views.
     */
    public final SwitchCompat trackingSwitch;
    public final TextView trackingLabel;
    public final LinearLayout sleepLayout;
    public final TextView sleepLabel;
    public final LinearLayout exerciseLayout;
    public final TextView exerciseLabel;
    public final LinearLayout waterLayout;
    public final LinearLayout medicationLayout;
    public final ScrollView scrollView;
    public final FrameLayout contentFrame;
    public final LinearLayout extrasLayout;
    public final LinearLayout footerLayout;
    /**
     * This is the binding of the included toolbar layout, not a View. Its views are reached
     * through that binding's own fields.
     */
    public final ToolbarBinding toolbar;

    /**
     * The constructor takes forty views in the same order as the fields. Swapping two arguments of
     * the same type, such as two TextViews or two LinearLayouts, still compiles but wires the
     * wrong view into a field.
     */
    protected ActivityAddPillReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText
        , TextView cycleLengthLabel, TextView periodLengthLabel
        , NRoundSidedButton saveButton, NRoundSidedButton cancelButton
        , ImageView helpIcon, ImageView calendarIcon
        , ImageView reminderIcon, View symptomIcon
        , LinearLayout cycleLengthLayout, TextView cycleLengthValue
        , DatePickerView datePicker, SwitchCompat reminderSwitch
        , TextView reminderLabel, TextView reminderDescription
        , LinearLayout wheelLayout, WheelPicker wheelPicker
        , TextView wheelLabel, LinearLayout noteLayout
        , LinearLayout symptomLayout, LinearLayout moodLayout
        , EditText moodInput, LinearLayout bleedingLayout
        , TextView bleedingLabel, EditText notesInput
        , LinearLayout temperatureLayout, TextView temperatureLabel
        , SwitchCompat trackingSwitch, TextView trackingLabel
        , LinearLayout sleepLayout, TextView sleepLabel
        , LinearLayout exerciseLayout, TextView exerciseLabel
        , LinearLayout waterLayout, LinearLayout medicationLayout
        , ScrollView scrollView, FrameLayout contentFrame
        , LinearLayout extrasLayout, LinearLayout footerLayout
        , ToolbarBinding toolbar) {
        // ViewDataBinding receives the component, the root and the count of observed local fields
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cycleLengthLabel = cycleLengthLabel;
        this.periodLengthLabel = periodLengthLabel;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.helpIcon = helpIcon;
        this.calendarIcon = calendarIcon;
        this.reminderIcon = reminderIcon;
        this.symptomIcon = symptomIcon;
        this.cycleLengthLayout = cycleLengthLayout;
        this.cycleLengthValue = cycleLengthValue;
        this.datePicker = datePicker;
        this.reminderSwitch = reminderSwitch;
        this.reminderLabel = reminderLabel;
        this.reminderDescription = reminderDescription;
        this.wheelLayout = wheelLayout;
        this.wheelPicker = wheelPicker;
        this.wheelLabel = wheelLabel;
        this.noteLayout = noteLayout;
        this.symptomLayout = symptomLayout;
        this.moodLayout = moodLayout;
        this.moodInput = moodInput;
        this.bleedingLayout = bleedingLayout;
        this.bleedingLabel = bleedingLabel;
        this.notesInput = notesInput;
        this.temperatureLayout = temperatureLayout;
        this.temperatureLabel = temperatureLabel;
        this.trackingSwitch = trackingSwitch;
        this.trackingLabel = trackingLabel;
        this.sleepLayout = sleepLayout;
        this.sleepLabel = sleepLabel;
        this.exerciseLayout = exerciseLayout;
        this.exerciseLabel = exerciseLabel;
        this.waterLayout = waterLayout;
        this.medicationLayout = medicationLayout;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        this.extrasLayout = extrasLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

}
