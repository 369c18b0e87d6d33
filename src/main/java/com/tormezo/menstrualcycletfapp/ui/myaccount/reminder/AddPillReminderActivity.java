/*
 * Builds the screen for creating or editing a single pill or vitamin reminder: a name, a reminder
 * text, one to three daily intake times, an icon type and an optional end date for the intake.
 * onCreate reads the reminder from the intent, where its presence means editing, and copies up to
 * three intake Reminder objects into slot fields. It then builds the views and either fills them
 * from the stored reminder or starts slot 1 at the current time. Time, wheel, icon and date
 * callbacks write into those slot fields and into pillReminder. onSaveRequested then saves,
 * deactivates or deletes the reminder inside the shared Reminders set, which is sent to the server
 * when the user has an email and otherwise left to a queued sync job. finishSave stores the set
 * locally, reschedules or cancels the intake alarm jobs and closes the screen.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import logging.Logger;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PillReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.TimePickerSheet;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.EditTextUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.ActivityAddPillReminderBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Keeps one reminder being edited and the full reminder set it belongs to; nothing is written back
 * to UserManager until finishSave runs.
 */
public class AddPillReminderActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Inject
    ApiRouter reminderApi;

    @Inject
    DayRecordDao reminderDatabase;

    @Inject
    EventBus eventBus;

    @Inject
    ReminderPreferences reminderPreferences;

    /**
     * Most view names in this binding do not match what the screen uses them for, so follow the
     * listeners rather than the names: sleepLayout, exerciseLayout and waterLayout open the
     * pickers for intake slots 1, 2 and 3, and notesInput and moodInput hold the name and the
     * reminder text.
     */
    protected ActivityAddPillReminderBinding binding;
    /**
     * Either the reminder unwrapped from the intent or a fresh instance; the icon listeners and
     * the save path change it in place.
     */
    private PillReminder pillReminder;
    /**
     * The complete reminder set from UserManager; saving, deactivating and deleting all change
     * this object before it is synced and stored.
     */
    protected Reminders reminders;

    // Current alarms
    private Reminder firstReminder;
    /**
     * Slot objects for intakes 2 and 3; they are null while the wheel shows fewer intakes, and the
     * save step skips null slots.
     */
    private Reminder secondReminder;
    private Reminder thirdReminder;

    /**
     * Intake ids captured when the screen opens and never updated afterward. They stay null for a
     * new reminder, and updateAlarms and deleteReminder use them to reach the jobs of the intakes
     * as first loaded.
     */
    private String firstReminderId;
    private String secondReminderId;
    private String thirdReminderId;

    private ProgressDialogHelper loadingHelper;
    private boolean isEditing;
    private boolean isVitamin;
    /**
     * Number of pill reminders already stored when the screen opened. The default name uses this
     * count plus one, so with 2 stored reminders a new unnamed one gets index 3.
     */
    private int pillCount;
    /**
     * Raw list holding the labels of the wheel entries; wheel position 0, 1 or 2 means one, two or
     * three intakes per day.
     */
    private List intakeOptions; // of string
    /**
     * Last applied wheel position. It starts at 0, so applying position 0 again returns at once,
     * and a single-intake reminder never runs the switch in setIntakeType.
     */
    private int intakeType;
    private boolean hasShownKeyboard;
    /**
     * While this is true, setIntakeType does not fill newly shown slots with the current time, so
     * a stored reminder keeps its loaded times.
     */
    private boolean isPopulating = false;

    private int pendingSlot = 0; // intake slot (1-3) waiting for a time, 0 = none

    /**
     * Captured once in onCreate and used as the default time for every slot that is filled
     * automatically, even if the screen stays open past that minute.
     */
    private int currentHour = 0;
    private int currentMinute = 0;

    private boolean isKeyboardOpen = false;

    /**
     * Counts keyboard visibility callbacks; the first two are ignored so that layout passes made
     * while the screen is built do not toggle the panels.
     */
    private int layoutCheckCount = 0;
    /**
     * Holds the chosen end date; it is written to the reminder only when the end date switch is on
     * when saving, and is 0 otherwise.
     */
    private long intakeEndDateMillis = 0;

    @Override
    protected String getScreenName() {
        return "add pill reminder";
    }

    @Override
    protected void initContent() {
        // Injection runs only when the application component exists; otherwise every @Inject field
        // stays unset.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAddPillReminderComponentImpl.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    /**
     * Order matters here: pillReminder, the slot fields and reminders must be ready before
     * setupViews, because the setup methods read them. Populating or defaulting slot 1 comes after
     * the views exist so the time labels can be written.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pill_reminder);
        applyWindowInsets(binding.getRoot());

        loadingHelper = new ProgressDialogHelper(this);

        isVitamin = getIntent().getBooleanExtra("extra_is_vitamin", false);
        pillReminder = Parcels.unwrap(getIntent().getParcelableExtra("extra_pill_reminder"));
        // A parcel with no reminder unwraps to null, so any launch without one, including
        // createVitaminIntent, opens in create mode.
        isEditing = (pillReminder != null);

        if (pillReminder == null) {
            pillReminder = new PillReminder();
        }

        // Up to three intakes are copied into slots in list order; any further items are ignored
        // here and are dropped from the list rebuilt at save.
        List<Reminder> reminderList = pillReminder.getReminders();
        if (reminderList != null) {
            if (reminderList.size() > 0) {
                firstReminder = reminderList.get(0);
                firstReminderId = firstReminder.getId();
            }
            if (reminderList.size() > 1) {
                secondReminder = reminderList.get(1);
                secondReminderId = secondReminder.getId();
            }
            if (reminderList.size() > 2) {
                thirdReminder = reminderList.get(2);
                thirdReminderId = thirdReminder.getId();
            }
        }

        intakeEndDateMillis = pillReminder.getIntakeEndDateMillis();

        reminders = userManager.getReminders();
        List<PillReminder> pillReminders = reminders.getPillReminders();
        // A missing pill list counts as zero, which makes the default name index 1.
        pillCount = (pillReminders == null) ? 0 : pillReminders.size();

        Calendar calendar = DateFormats.getCalendar();
        currentHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(java.util.Calendar.MINUTE);

        setupViews();

        if (isEditing) {
            populateExistingReminder();
        } else {
            // A new reminder starts with one intake whose time is the current hour and minute,
            // written through the same slot path the time picker uses.
            binding.wheelPicker.setSelectedItemPosition(0);
            pendingSlot = 1;
            setReminderTime(currentHour, currentMinute);
        }

        // A one-element array lets the listener lambda keep and update the keyboard-height
        // baseline between layout passes.
        final int[] previousKeyboardHeight = {-1};
        binding.medicationLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged(previousKeyboardHeight));
    }

    @Override
    protected void onDestroy() {
        // The day-record job is scheduled every time the screen is destroyed, whether or not
        // anything was saved.
        PillDayRecordJob.schedule();
        super.onDestroy();
    }

    private void setupViews() {
        // The toolbar back icon routes through onBackPressed, so it also saves unless the keyboard
        // is open.
        binding.toolbar.backIcon.setOnClickListener(this::onBackClicked);
        binding.toolbar.title.setText(isVitamin ? R.string.vitamin_reminder : R.string.reminder);

        // The tracking switch shows or hides the intake-time section, and onSaveRequested reads it
        // to choose between save, deactivate and delete.
        binding.trackingSwitch.setOnCheckedChangeListener(this::onEnabledChanged);

        setupNameField();
        setupTextField();
        setupIntakePicker();
        setupEndDate();

        binding.sleepLayout.setOnClickListener(this::onFirstIntakeClicked);
        binding.exerciseLayout.setOnClickListener(this::onSecondIntakeClicked);
        binding.waterLayout.setOnClickListener(this::onThirdIntakeClicked);
        // This view acts as the delete button; populateExistingReminder makes it visible only when
        // editing.
        binding.periodLengthLabel.setOnClickListener(this::onDeleteClicked);

        setupIconPicker();

        // Hide mood/symptom layout when editing
        if (isEditing) {
            binding.symptomLayout.setVisibility(View.GONE);
            binding.moodLayout.setVisibility(View.GONE);
        }

        // Both of these close the screen without saving; the save button and the cancel button
        // both go through onSaveRequested.
        binding.titleText.setOnClickListener(this::onCancelClicked);
        binding.cycleLengthLabel.setOnClickListener(this::onCloseClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.cancelButton.setOnClickListener(this::onSaveMenuClicked);
    }

    private void setupEndDate() {
        // The date label first follows the switch's inflated state. The listener is attached only
        // after the programmatic setChecked below, so loading a stored end date does not fire
        // onEndDateChecked.
        binding.reminderDescription.setVisibility(binding.reminderSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.reminderDescription.setOnClickListener(this::onEndDateToggleClicked);

        Calendar calendar = Calendar.getInstance();
        if (pillReminder.getIntakeEndDateMillis() > 0) {
            binding.reminderSwitch.setChecked(true);
            binding.reminderDescription.setVisibility(View.VISIBLE);
            setIntakeEndDate(pillReminder.getIntakeEndDateMillis());
            calendar.setTimeInMillis(pillReminder.getIntakeEndDateMillis());
        } else {
            // With no stored end date, the label and the picker default to the start of today, but
            // that value is saved only if the switch is later turned on.
            long dayStartMillis = DateFormats.getDayStartMillis();
            setIntakeEndDate(dayStartMillis);
            calendar.setTimeInMillis(dayStartMillis);
        }

        binding.reminderSwitch.setOnCheckedChangeListener(this::onEndDateChecked);

        setupDatePicker(calendar);
        binding.datePicker.setDatePickerCallback(this::onDatePicked);
    }

    private void setupIntakePicker() {
        binding.wheelLabel.setOnClickListener(this::onIntakeExpandClicked);

        // The wheel's positions follow the order of this array, and setIntakeType reads its label
        // by position, so the array must have an entry for each position from 0 to 2.
        String[] strings = getResources().getStringArray(R.array.pill_intakes);

        intakeOptions = new ArrayList<>(Arrays.asList(strings));
        binding.wheelPicker.setData(intakeOptions);
        // The label shows the first option until a wheel pick or populateExistingReminder applies
        // another type.
        binding.wheelLabel.setText((String) intakeOptions.get(0));
        binding.wheelPicker.setOnItemSelectedListener(this::onIntakePicked);
    }

    private void setupNameField() {
        binding.temperatureLabel.setOnClickListener(this::onNameExpandClicked);

        if (isEditing) {
            // An edited reminder with an empty stored name gets the same indexed default name that
            // saving would assign.
            String pillName = !TextUtils.isEmpty(pillReminder.getPill()) ?
                    pillReminder.getPill()
                    : getString(isVitamin ? R.string.vitamin_with_index : R.string.pill, pillCount + 1);
            EditTextUtils.setTextAndMoveCursor(binding.notesInput, pillName);
            binding.temperatureLabel.setText(binding.notesInput.getText().toString());
        } else {
            // For a new reminder the name section is opened through the same click handler a user
            // tap runs.
            binding.temperatureLabel.performClick();
        }

        // The watcher keeps the section label equal to the trimmed typed name; saving reads the
        // input field again and does not use the label.
        binding.notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pillName = s.toString().trim();
                binding.temperatureLabel.setText(pillName);
            }
        });
    }

    private void setupTextField() {
        binding.bleedingLabel.setOnClickListener(this::onTextExpandClicked);

        // Unlike the name, the reminder text gets a default for new reminders too, chosen by the
        // vitamin flag.
        String reminderText = !TextUtils.isEmpty(pillReminder.getText()) ?
                pillReminder.getText()
                : getString(isVitamin ? R.string.default_vitamin_reminder_text_pill : R.string.default_reminder_text_pill);
        EditTextUtils.setTextAndMoveCursor(binding.moodInput, reminderText);
        binding.bleedingLabel.setText(binding.moodInput.getText().toString());

        binding.moodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                binding.bleedingLabel.setText(text);
            }
        });
    }

    /**
     * Builds a single-choice row of five icons. Display order (round, rhombus, oval, oval stroke,
     * round cross) differs from the stored type numbers 1, 2, 0, 3 and 4, so each row is paired
     * with its type explicitly.
     */
    private void setupIconPicker() {
        // Clearing first means a repeated call rebuilds the row without leaving duplicate icons.
        binding.cycleLengthLayout.removeAllViews();

        List<DaySignalRow> iconRows = new ArrayList<>();

        // Round icon (type 1)
        DaySignalRow roundRow = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_round,
                R.raw.icon_selected_other_pill_full_circle_round);
        binding.cycleLengthLayout.addView(roundRow.binding.getRoot());
        iconRows.add(roundRow);
        roundRow.clearSelection();

        // Rhombus icon (type 2)
        DaySignalRow rhombusRow = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_rombus,
                R.raw.icon_selected_other_pill_full_circle_rombus);
        binding.cycleLengthLayout.addView(rhombusRow.binding.getRoot());
        iconRows.add(rhombusRow);
        rhombusRow.clearSelection();

        // Oval filled icon (type 0) - default
        DaySignalRow ovalRow = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_oval,
                R.raw.icon_selected_other_pill_full_circle_oval);
        binding.cycleLengthLayout.addView(ovalRow.binding.getRoot());
        iconRows.add(ovalRow);
        ovalRow.clearSelection();

        // Oval stroke icon (type 3)
        DaySignalRow ovalStrokeRow = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_oval_stroke,
                R.raw.icon_selected_other_pill_full_circle_oval_stroke);
        binding.cycleLengthLayout.addView(ovalStrokeRow.binding.getRoot());
        iconRows.add(ovalStrokeRow);
        ovalStrokeRow.clearSelection();

        // Round cross icon (type 4)
        DaySignalRow crossRow = createIconOption(this,
                R.raw.icon_regular_other_pill_for_time_round_cross,
                R.raw.icon_selected_other_pill_full_circle_round_cross);
        binding.cycleLengthLayout.addView(crossRow.binding.getRoot());
        iconRows.add(crossRow);
        crossRow.clearSelection();

        // Select the current icon type
        int iconType = pillReminder.getIconType();
        switch (iconType) {
            case 0:
                ovalRow.activate();
                break;
            case 1:
                roundRow.activate();
                break;
            case 2:
                rhombusRow.activate();
                break;
            case 3:
                ovalStrokeRow.activate();
                break;
            case 4:
                crossRow.activate();
                break;
        }

        // Set listeners for each icon
        DaySignalRow[] allRows = iconRows.toArray(new DaySignalRow[0]);
        bindIconChoice(1, roundRow, allRows);
        bindIconChoice(2, rhombusRow, allRows);
        bindIconChoice(0, ovalRow, allRows);
        bindIconChoice(3, ovalStrokeRow, allRows);
        bindIconChoice(4, crossRow, allRows);
    }

    private DaySignalRow createIconOption(Context context, int regularResId, int selectedResId) {
        // Inflated without a parent; the caller adds the root view to the container.
        DayInfoSymptomItemBinding iconBinding = DayInfoSymptomItemBinding.inflate(LayoutInflater.from(context));
        return new DaySignalRow(iconBinding, context, regularResId, selectedResId, null, null);
    }

    /**
     * Gives single-choice behaviour: selecting a row clears every other row and stores its type on
     * the reminder. Deselection does nothing, so the last selected type stays stored.
     */
    private void bindIconChoice(int iconType, DaySignalRow row, DaySignalRow... rows) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                if (rows != null) {
                    for (DaySignalRow otherRow : rows) {
                        if (otherRow != row) {
                            otherRow.clearSelection();
                        }
                    }
                }
                pillReminder.setIconType(iconType);
            }

            @Override
            public void onDeselected() {
            }
        });
    }

    /**
     * Passing a reminder is what puts the screen in edit mode; this intent carries no vitamin
     * flag, so the flag reads as false.
     */
    public static Intent createPillReminderIntent(Context context, PillReminder pillReminder) {
        Intent intent = new Intent(context, AddPillReminderActivity.class);
        intent.putExtra("extra_pill_reminder", Parcels.wrap(pillReminder));
        return intent;
    }

    /**
     * Carries only the vitamin flag, so the screen opens to create a new reminder.
     */
    public static Intent createVitaminIntent(Context context, boolean isVitamin) {
        Intent intent = new Intent(context, AddPillReminderActivity.class);
        intent.putExtra("extra_is_vitamin", isVitamin);
        return intent;
    }

    /**
     * Applies a wheel position as the number of visible intake slots: 0 shows slot 1, 1 adds slot
     * 2, 2 adds slot 3. Moving down discards slot objects, so they are left out of the saved list.
     * Outside population, slots that become visible get the current time: going from 0 to 2 fills
     * slots 2 and 3, while going from 1 to 2 fills only slot 3.
     */
    private void setIntakeType(int type) {
        if (intakeType == type) {
            return;
        }

        switch (type) {
            case 0:
                // Both extra slots are dropped and the two labels are cleared in one step, so a
                // later switch back up gets fresh default times.
                secondReminder = null;
                thirdReminder = null;

                binding.sleepLabel.setText(null);
                binding.exerciseLabel.setText(null);

                binding.exerciseLayout.setVisibility(View.GONE);
                binding.waterLayout.setVisibility(View.GONE);
                break;
            case 1:
                // Coming down from three intakes keeps slot 2 with its time and drops only slot 3.
                thirdReminder = null;
                binding.exerciseLabel.setText(null);

                binding.exerciseLayout.setVisibility(View.VISIBLE);
                binding.waterLayout.setVisibility(View.GONE);

                // Newly shown intake times default to the current time
                if (intakeType == 0 && !isPopulating) {
                    pendingSlot = 2;
                    setReminderTime(currentHour, currentMinute);
                }
                break;
            case 2:
                // No slot is cleared here; when coming from position 1, slot 2 keeps its time and
                // only slot 3 is filled.
                binding.exerciseLayout.setVisibility(View.VISIBLE);
                binding.waterLayout.setVisibility(View.VISIBLE);

                // Newly shown intake times default to the current time
                if (!isPopulating) {
                    if (intakeType == 0) {
                        pendingSlot = 2;
                        setReminderTime(currentHour, currentMinute);
                    }
                    pendingSlot = 3;
                    setReminderTime(currentHour, currentMinute);
                }
                break;
        }

        // The field is updated only after the switch, because the branches above compare the
        // previous type against the new one.
        intakeType = type;
        String strings = (String) intakeOptions.get(intakeType);
        binding.wheelLabel.setText(strings);
    }

    private void setIntakeEndDate(long dateMillis) {
        // Keeps the value and the label together; every date change goes through here.
        intakeEndDateMillis = dateMillis;
        String formattedDate = DateFormats.formatLocalizedDate(dateMillis);
        binding.reminderDescription.setText(formattedDate);
    }

    private void setupDatePicker(Calendar selectedDate) {
        // The selectable range starts one second before the current time and ends five years
        // later.
        Calendar firstDate = DateFormats.getCalendar();
        firstDate.setTimeInMillis(firstDate.getTimeInMillis() - 1000);

        Calendar date = DateFormats.getCalendar();
        date.add(java.util.Calendar.YEAR, 5);
        binding.datePicker.setDateRange(firstDate, date);
        binding.datePicker.setSelectedDate(selectedDate);
    }

    /**
     * Detects the soft keyboard from layout changes. The hidden height is the root height minus
     * the visible frame height. The first pass records that value as a baseline, and later passes
     * report the keyboard as shown when the value exceeds the baseline. For example, with a 2000
     * px root, the first visible frame of 0 to 1900 gives a baseline of 100; a later frame of 0 to
     * 1100 gives 900, which means shown. The baseline is never updated, and no comparison runs
     * while it is not positive.
     */
    private void onLayoutChanged(int[] previousKeyboardHeight) {
        Rect r = new Rect();
        binding.medicationLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = binding.medicationLayout.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // If keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        int previousHeight = previousKeyboardHeight[0];
        if (previousHeight > 0) {
            // Check if keyboard is shown or hidden
            if (keypadHeight > previousHeight) {
                onKeyboardVisibilityChanged(true);
            } else {
                onKeyboardVisibilityChanged(false);
            }
        }
        // Record the initial height
        if (previousKeyboardHeight[0] == -1) {
            previousKeyboardHeight[0] = keypadHeight;
        }
    }

    /**
     * Increments before checking, so the first and second calls return without effect and every
     * call after that applies.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        if (++layoutCheckCount <= 2) {
            return;
        }

        isKeyboardOpen = visible;

        // Clear input focus when the keyboard closes
        if (!visible) {
            // Making the container focusable lets it take focus from the two text fields; without
            // this step requestFocus would leave a field focused.
            binding.medicationLayout.setFocusable(true);
            binding.medicationLayout.setFocusableInTouchMode(true);
            binding.moodInput.clearFocus();
            binding.notesInput.clearFocus();
            binding.medicationLayout.requestFocus();
        }

        // When keyboard opens: show mood layout, hide symptom layout
        // When keyboard closes: show symptom layout, hide mood layout
        binding.symptomLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.moodLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.symptomIcon.setVisibility(binding.symptomLayout.getVisibility());
    }

    /**
     * Back first closes an open keyboard; otherwise it runs the same path as the save button.
     */
    @Override
    public void onBackPressed() {
        if (isKeyboardOpen) {
            hideKeyboard();
            binding.medicationLayout.requestFocus();
        } else {
            onSaveRequested();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        onSaveRequested();
    }

    /**
     * Only shows or hides the time section; the switch's effect on saving is read in
     * onSaveRequested.
     */
    private void onEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        binding.noteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onFirstIntakeClicked(View view) {
        showTimePicker(1);
    }

    private void onSecondIntakeClicked(View view) {
        showTimePicker(2);
    }

    private void onThirdIntakeClicked(View view) {
        showTimePicker(3);
    }

    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }

    private void onSaveMenuClicked(View view) {
        onSaveRequested();
    }

    /**
     * With tracking on, the reminder is saved. With tracking off on an existing reminder, the user
     * must confirm deactivation. With tracking off on a new reminder, deleteReminder runs; it
     * cancels the jobs of any filled slot and removes the unsaved reminder from the set before
     * finishing.
     */
    private void onSaveRequested() {
        hideKeyboard();
        if (binding.trackingSwitch.isChecked()) {
            saveNewPillReminder();
        } else if (isEditing) {
            showDeactivateDialog();
        } else {
            deleteReminder();
        }
    }

    private void hideLoading() {
        loadingHelper.setLoading(false);
    }

    /**
     * The screen closes only on a successful response; on failure it stays open with a toast,
     * while the shared reminders object already holds the change.
     */
    private void onSaveResponse(boolean alarm, RestResponse response) {
        if (response.isSuccess()) {
            finishSave(alarm);
        } else {
            showToast(response.getMessage());
        }
    }

    private void onSaveFailure(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    /**
     * Sends the whole reminder set, not just this reminder. doOnTerminate hides the loading dialog
     * after both success and error, and the subscription is added to disposables. The alarm flag
     * is passed on to finishSave.
     */
    private void syncReminders(final boolean alarm) {
        loadingHelper.setLoading(true);

        disposables.add(reminderApi.updateReminders(reminders)
            .compose(new ErrorHandlingTransformer(this, "updateReminders",
                JsonUtils.toJson(reminders)))
            .doOnTerminate(this::hideLoading)
            .subscribe(response -> onSaveResponse(alarm, (RestResponse) response), error -> onSaveFailure((Throwable) error))
        );
    }

    /**
     * Stores the set locally, passes this reminder's intake list to the preferences with 0, then
     * runs updateAlarms only when asked, and returns RESULT_OK.
     */
    protected void finishSave(boolean alarm) {
        userManager.setReminders(reminders);
        reminderPreferences.syncPillLastDayMillis(pillReminder.getReminders(), 0);
        if (alarm) {
            updateAlarms();
        }

        setResult(RESULT_OK);
        finish();
    }

    private void showDeleteDialog() {
        new AlertDialogFragment.Builder(this)
            .setTitle(R.string.title_delete_reminder)
            .setMessage(R.string.msg_delete_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onDeleteConfirmed(dialog))
            .setNegativeButton(R.string.action_cancel, null)
            .show();
    }

    /**
     * Cancelling or dismissing the dialog turns the tracking switch back on, so the screen again
     * shows an active reminder.
     */
    private void showDeactivateDialog() {
        new AlertDialogFragment.Builder(this)
            .setTitle(R.string.title_deactivate_reminder)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onDeactivateConfirmed(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> onDeactivateCancelled(dialog))
            .setNeutralButtonListener(dialog -> onDeactivateDismissed(dialog))
            .show();
    }

    private void onDeleteConfirmed(AlertDialogFragment fragment) {
        deleteReminder();
        fragment.dismiss();
    }

    /**
     * The reminder is kept in the set with a deactivated flag rather than removed, and the alarm
     * path runs after saving.
     */
    private void onDeactivateConfirmed(AlertDialogFragment fragment) {
        pillReminder.setDeactivated(true);
        reminders.addOrUpdatePillReminder(pillReminder);

        if (userManager.hasUserEmail()) {
            syncReminders(true);
        } else {
            SyncRemindersJob.schedule();
            finishSave(true);
        }

        fragment.dismiss();
    }

    /**
     * Restores the switch that the user turned off, since nothing was changed.
     */
    private void onDeactivateCancelled(AlertDialogFragment fragment) {
        binding.trackingSwitch.setChecked(true);
    }

    private void onDeactivateDismissed(AlertDialogFragment fragment) {
        binding.trackingSwitch.setChecked(true);
    }

    /**
     * Jobs are cancelled by each current intake's own id before removal, and dropped intakes by
     * their stored ids. Without an account, sync is only queued and the screen finishes at once.
     */
    private void deleteReminder() {
        if (firstReminder != null) {
            PillReminderJob.cancelJob(firstReminder.getId());
        }
        if (secondReminder != null) {
            PillReminderJob.cancelJob(secondReminder.getId());
        } else {
            PillReminderJob.cancelJob(secondReminderId);
        }
        if (thirdReminder != null) {
            PillReminderJob.cancelJob(thirdReminder.getId());
        } else {
            PillReminderJob.cancelJob(thirdReminderId);
        }

        reminders.removePillReminder(pillReminder);

        if (userManager.hasUserEmail()) {
            syncReminders(false);
        } else {
            SyncRemindersJob.schedule();
            finishSave(false);
        }
    }

    /**
     * Loads a stored reminder's intake count and times. isPopulating is set first so that
     * setIntakeType does not overwrite loaded slots with the current time.
     */
    private void populateExistingReminder() {
        isPopulating = true;

        // The listener is already attached here, so this also makes the time section visible
        // through onEnabledChanged.
        binding.trackingSwitch.setChecked(true);

        List<Reminder> reminders = pillReminder.getReminders();
        if (reminders != null && !reminders.isEmpty()) {
            // Set wheel position based on number of reminders
            int intakeTypeIndex = Math.min(reminders.size(), 3) - 1;
            binding.wheelPicker.setSelectedItemPosition(intakeTypeIndex);
            setIntakeType(intakeTypeIndex);

            // Set the time texts for each reminder
            Calendar calendar = DateFormats.getCalendar();

            if (firstReminder != null) {
                calendar.set(java.util.Calendar.HOUR_OF_DAY, firstReminder.getHour24Format());
                calendar.set(java.util.Calendar.MINUTE, firstReminder.getMinute());
                calendar.set(java.util.Calendar.SECOND, 0);
                long millis = calendar.getTimeInMillis();
                showReminderTime(millis, 1);
            }

            if (secondReminder != null) {
                calendar.set(java.util.Calendar.HOUR_OF_DAY, secondReminder.getHour24Format());
                calendar.set(java.util.Calendar.MINUTE, secondReminder.getMinute());
                calendar.set(java.util.Calendar.SECOND, 0);
                long millis = calendar.getTimeInMillis();
                showReminderTime(millis, 2);
            }

            if (thirdReminder != null) {
                calendar.set(java.util.Calendar.HOUR_OF_DAY, thirdReminder.getHour24Format());
                calendar.set(java.util.Calendar.MINUTE, thirdReminder.getMinute());
                calendar.set(java.util.Calendar.SECOND, 0);
                long millis = calendar.getTimeInMillis();
                showReminderTime(millis, 3);
            }
        }

        // The delete button is shown only for reminders that already exist.
        binding.periodLengthLabel.setVisibility(View.VISIBLE);

        // Clear the populating flag after a short delay
        new Handler().postDelayed(() -> clearPopulating(), 300);
    }

    private void clearPopulating() {
        isPopulating = false;
    }

    /**
     * Acts only while the end date switch is on. Opening the date picker while the intake wheel is
     * open clicks the wheel label, which closes the wheel, so the two pickers are never open
     * together.
     */
    private void onEndDateToggleClicked(View view) {
        hideKeyboard();

        if (binding.reminderSwitch.isChecked()) {
            binding.datePicker.setVisibility(
                binding.datePicker.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

            if (binding.datePicker.getVisibility() == View.VISIBLE &&
                binding.contentFrame.getVisibility() == View.VISIBLE) {
                binding.wheelLabel.performClick();
            }
        }
    }

    /**
     * The picker and the date label follow the switch; turning it on also closes an open intake
     * wheel, keeping the two pickers exclusive.
     */
    private void onEndDateChecked(CompoundButton buttonView, boolean isChecked) {
        binding.datePicker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.reminderDescription.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        if (binding.datePicker.getVisibility() == View.VISIBLE &&
            binding.contentFrame.getVisibility() == View.VISIBLE) {
            binding.wheelLabel.performClick();
        }
    }

    private void onDatePicked(java.util.Calendar selectedDate) {
        // The picked day is normalised before it is stored, and the label shows the normalised
        // value.
        setIntakeEndDate(DateFormats.alignToNextDayStart(selectedDate));
    }

    /**
     * Toggles the intake wheel and rotates its arrow to 90 degrees when open. If the date picker
     * is open as well, clicking the date label runs its toggle, which closes the date picker.
     */
    private void onIntakeExpandClicked(View view) {
        hideKeyboard();
        binding.contentFrame.setVisibility(binding.contentFrame.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.helpIcon.setRotation(binding.contentFrame.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.datePicker.getVisibility() == View.VISIBLE &&
            binding.contentFrame.getVisibility() == View.VISIBLE) {
            binding.reminderDescription.performClick();
        }
    }

    private void onIntakePicked(WheelPicker picker, Object data, int position) {
        setIntakeType(position);
    }

    /**
     * Toggles the name section and rotates its arrow to 90 degrees when open.
     */
    private void onNameExpandClicked(View view) {
        hideKeyboard();
        binding.footerLayout.setVisibility(binding.footerLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.reminderIcon.setRotation(binding.footerLayout.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    private void onTextExpandClicked(View view) {
        hideKeyboard();
        binding.extrasLayout.setVisibility(binding.extrasLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.calendarIcon.setRotation(binding.extrasLayout.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * For each slot, schedules a repeating job at the slot's time when the slot is filled, or
     * cancels by the id captured at load when it is empty. This drops alarms for intakes removed
     * by lowering the wheel count. New slots have a null captured id, which is passed as is.
     */
    protected void updateAlarms() {
        if (firstReminder != null) {
            PillReminderJob.scheduleRepeatingPillReminder(firstReminderId, pillReminder.getId(), firstReminder.getId(),
                firstReminder.getHour24Format(), firstReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(firstReminderId);
        }
        if (secondReminder != null) {
            PillReminderJob.scheduleRepeatingPillReminder(secondReminderId, pillReminder.getId(), secondReminder.getId(),
                secondReminder.getHour24Format(), secondReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(secondReminderId);
        }
        if (thirdReminder != null) {
            PillReminderJob.scheduleRepeatingPillReminder(thirdReminderId, pillReminder.getId(), thirdReminder.getId(),
                thirdReminder.getHour24Format(), thirdReminder.getMinute());
        } else {
            PillReminderJob.cancelJob(thirdReminderId);
        }
    }

    /**
     * Rebuilds the reminder from the current screen state. An empty trimmed name falls back to the
     * indexed default, and the intake list is taken from the slots in order with empty slots
     * skipped. The end date is kept only while its switch is on, and the reminder is always
     * reactivated. Without an email, the sync is queued as a job and the screen finishes at once.
     */
    protected void saveNewPillReminder() {
        String pillName = binding.notesInput.getText().toString().trim();
        if (TextUtils.isEmpty(pillName)) {
            pillName = getString(isVitamin ? R.string.vitamin_with_index : R.string.pill, pillCount + 1);
        }

        List<Reminder> reminderList = new ArrayList<>();

        if (firstReminder != null) {
            reminderList.add(firstReminder);
        }
        if (secondReminder != null) {
            reminderList.add(secondReminder);
        }
        if (thirdReminder != null) {
            reminderList.add(thirdReminder);
        }

        String text = binding.moodInput.getText().toString().trim();

        boolean remindEndDate = binding.reminderSwitch.isChecked();

        pillReminder.setPill(pillName);
        pillReminder.setReminders(reminderList);
        pillReminder.setText(text);

        pillReminder.setRemindIntakeEndDate(remindEndDate);
        // Turning the switch off clears a stored end date to 0 instead of keeping the old value.
        pillReminder.setIntakeEndDateMillis(remindEndDate ? intakeEndDateMillis : 0);
        pillReminder.setDeactivated(false);

        reminders.addOrUpdatePillReminder(pillReminder);

        if (userManager.hasUserEmail()) {
            syncReminders(true);
        } else {
            SyncRemindersJob.schedule();
            finishSave(true);
        }
    }

    private void showKeyboard() {
        binding.notesInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.notesInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs only if the activity is still alive when the delayed post fires; any exception from
     * showing the keyboard is logged instead of thrown.
     */
    private void showKeyboardDelayed() {
        try {
            if (DisplayUtils.isActivityAlive(this)) {
                runOnUiThread(this::showKeyboard);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard once per instance, and only for new reminders, 100 ms after the first
        // resume.
        if (!hasShownKeyboard && !isEditing) {
            new Handler().postDelayed(this::showKeyboardDelayed, 100);
            hasShownKeyboard = true;
        }
    }

    /**
     * Records the slot before opening the sheet so the sheet's callback writes its time into that
     * slot. The sheet opens at the slot's stored time, or at 00:00 when the slot is empty; for
     * example, slot 2 holding 8:30 opens at 08:30.
     */
    private void showTimePicker(int slot) {
        int hour24Format = 0;
        int minute = 0;

        pendingSlot = slot;

        // Hide keyboard when opening time picker
        hideKeyboard();

        switch (slot) {
            case 2:
                if (secondReminder != null) {
                    hour24Format = secondReminder.getHour24Format();
                    minute = secondReminder.getMinute();
                }
                break;
            case 3:
                if (thirdReminder != null) {
                    hour24Format = thirdReminder.getHour24Format();
                    minute = thirdReminder.getMinute();
                }
                break;
            case 1:
                if (firstReminder != null) {
                    hour24Format = firstReminder.getHour24Format();
                    minute = firstReminder.getMinute();
                }
                break;
        }

        TimePickerSheet.newInstance()
            .setTitle(getString(R.string.hint_reminder_time))
            .setTime(hour24Format, minute)
            .setListener((hourOfDay, minute1) -> setReminderTime(hourOfDay, minute1))
            .show(getSupportFragmentManager(), "NTimePickerDialog");
    }

    /**
     * Creates the slot's Reminder on first use and otherwise updates it in place, which keeps its
     * existing id. It then shows the time and resets pendingSlot to 0, so a later call with no
     * slot set changes no reminder and writes no time label.
     */
    private void setReminderTime(int hourOfDay, int minute) {
        switch (pendingSlot) {
            case 2:
                if (secondReminder == null) {
                    secondReminder = new Reminder(hourOfDay, minute);
                } else {
                    secondReminder.setTime(hourOfDay, minute);
                }
                break;

            case 3:
                if (thirdReminder == null) {
                    thirdReminder = new Reminder(hourOfDay, minute);
                } else {
                    thirdReminder.setTime(hourOfDay, minute);
                }
                break;

            case 1:
                if (firstReminder == null) {
                    firstReminder = new Reminder(hourOfDay, minute);
                } else {
                    firstReminder.setTime(hourOfDay, minute);
                }
                break;
        }

        Calendar calendar = DateFormats.getCalendar();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(java.util.Calendar.MINUTE, minute);
        calendar.set(java.util.Calendar.SECOND, 0);
        long millis = calendar.getTimeInMillis();
        showReminderTime(millis, pendingSlot);

        pendingSlot = 0;
    }

    /**
     * Any shown time also makes the time section visible. Slots 1, 2 and 3 write to trackingLabel,
     * sleepLabel and exerciseLabel respectively, and any other slot number writes no label.
     */
    private void showReminderTime(long millis, int intakeSlot) {
        binding.noteLayout.setVisibility(View.VISIBLE);

        switch (intakeSlot) {
            case 2:
                binding.sleepLabel.setText(DateFormats.formatTime(millis));
                break;
            case 3:
                binding.exerciseLabel.setText(DateFormats.formatTime(millis));
                break;
            case 1:
                binding.trackingLabel.setText(DateFormats.formatTime(millis));
                break;
        }
    }


    /**
     * Injection contract for this screen, extending the application component with a target for
     * this activity.
     */
    interface PillReminderComponent extends AppComponent {
        void inject(AddPillReminderActivity activity);
    }
}
