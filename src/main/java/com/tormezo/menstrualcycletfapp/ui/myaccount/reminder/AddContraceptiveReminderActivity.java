/*
 * Lets the user create, edit, deactivate or delete the one contraceptive reminder kept in the
 * user's Reminders. The form rows depend on the hormonal contraception type read from the user
 * info. onCreate loads the type and any stored reminder, drops a reminder of another type, fills
 * the form through the setup methods and then sets row visibility through updateSectionsForType.
 * Picker and switch callbacks write into the fields numberOfOcPills, injectionMonths and the
 * intake date millis, and only saveReminder copies these into the reminder. Each save, deactivate
 * or delete path ends in saveAndFinish, which stores the Reminders, resets the last-day
 * preference, schedules the alarm job when asked and closes the screen with RESULT_OK. For the
 * pill type, saving also rewrites each day record's pill-off flag from the intake start up to
 * today.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.reminders.ContraceptiveReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.EditTextUtils;
import app.common.DisplayUtils;

import app.databinding.CycleSettingsFormBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddContraceptiveReminderActivity extends BaseActivity {

    /**
     * Source and store of user info and Reminders. onCreate reads it right after super.onCreate,
     * so injection through initContent must have run by then.
     */
    @Inject
    UserManager userManager;

    /**
     * Reads and saves the per-day records when pill-off flags are rewritten or cleared.
     */
    @Inject
    DayRecordDao dayRecordDao;

    /**
     * Receives a CycleUpdatedEvent after any day record's pill-off flag is changed here.
     */
    @Inject
    EventBus eventBus;

    /**
     * Holds the contraception last-day value, which is reset to 0 whenever a reminder is dropped,
     * saved, deactivated or deleted.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    ReminderPreferences reminderPreferences;

    /* visibility conditions:
    * type        second  start   third   sixth
    * pill        hide    show    show    show
    * injection   show    show    show    hide
    * patch       hide    show    show    hide
    * vaginal ring     hide    show    show    hide
    */

    private static final String EXTRA_SHOW_APP_UPDATE_REMINDER_GUIDE = "extra_show_app_update_reminder_guide";
    /**
     * Read from the launch intent. When true, the header shows the app-update guide text instead
     * of the per-type title.
     */
    private boolean showAppUpdateReminderGuide;

    /**
     * Hormonal contraception type from user info: 0 pill, 1 injection, 2 vaginal ring, 3 patch,
     * while 4 and 5 show none of the type rows. Any other value closes the screen in onCreate, and
     * the field stays 0 if user info is null.
     */
    @SuppressWarnings("WeakerAccess")
    protected int contraceptionType;

    protected CycleSettingsFormBinding binding;

    /**
     * The user's reminders container. A fresh one is made when none is stored, and saveAndFinish
     * writes it back.
     */
    @SuppressWarnings("WeakerAccess")
    protected Reminders reminders;

    /**
     * Reminder being edited. After onCreate it is never null: it is either the stored one or a new
     * one set to the current time.
     */
    private ContraceptiveReminder contraceptiveReminder;
    /**
     * True only if a reminder of the current type was stored when the screen opened. It shows the
     * delete button, and with it switching the alarm off asks to deactivate instead of deleting.
     */
    private boolean hasReminder;

    /**
     * Pill count chosen in the picker, one of 21, 24 or 28. It is copied into the reminder only on
     * save.
     */
    private int numberOfOcPills;
    /**
     * Injection interval in months, 1 or 3 from the picker. It also sets how far back the start
     * date may be picked.
     */
    private int injectionMonths;

    /**
     * Day-start millis shown as the start date. It stays 0 until setupStartDateSection sets it.
     */
    private long intakeStartDateMillis = 0;
    /**
     * End date for the end-date reminder. It is saved only while the end-date switch is on;
     * otherwise 0 is stored.
     */
    private long intakeEndDateMillis = 0;

    private boolean isDirty = false;
    /**
     * Tracked by checkKeyboardVisibility. While it is true, a save or back press only closes the
     * keyboard.
     */
    private boolean keyboardVisible = false;
    /**
     * Last text input that gained focus, scrolled into view when the keyboard opens.
     */
    private EditText focusedEditText = null;


    /**
     * Builds the launch intent. The flag only changes the header text chosen in setupNameField.
     */
    public static Intent createIntent(Context context, boolean showAppUpdateReminderGuide) {
        Intent intent = new Intent(context, AddContraceptiveReminderActivity.class);
        intent.putExtra(EXTRA_SHOW_APP_UPDATE_REMINDER_GUIDE, showAppUpdateReminderGuide);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_contraceptive_reminder);
        applyWindowInsets(binding.getRoot());

        showAppUpdateReminderGuide = getIntent().getBooleanExtra(EXTRA_SHOW_APP_UPDATE_REMINDER_GUIDE, false);

        loadContraceptionType();
        // An unsupported type ends the screen before any stored reminder is read or changed.
        if (contraceptionType != 0
                && contraceptionType != 1
                && contraceptionType != 2
                && contraceptionType != 3
                && contraceptionType != 4
                && contraceptionType != 5
                ) {
            finish();
            return;
        }

        // A null result means nothing is stored yet, so a new container is made and the save and
        // delete paths can always write into it.
        reminders = userManager.getReminders();
        if (reminders != null) {
            contraceptiveReminder = reminders.getContraceptiveReminder();
            if (contraceptiveReminder != null && contraceptiveReminder.getType() != contraceptionType) {
                // drop a reminder that belongs to another contraception type
                reminders.setContraceptiveReminder(null);
                userManager.setReminders(reminders);
                // Reset together with the dropped reminder, the same reset saveAndFinish performs.
                reminderPreferences.setContraceptionLastDayMillis(0);
                contraceptiveReminder = null;
            }
        } else {
            reminders = new Reminders();
        }

        // Must be taken before the default reminder below is created, because after that
        // contraceptiveReminder is never null.
        hasReminder = contraceptiveReminder != null;

        if (contraceptiveReminder == null) {
            Calendar cal = DateFormats.getCalendar();
            // A new reminder starts at the current hour and minute. For example, opened at 14:05,
            // it is set to 14:05 until the time picker changes it.
            contraceptiveReminder = new ContraceptiveReminder(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        }

        intakeEndDateMillis = contraceptiveReminder.getIntakeEndDateMillis();

        setupViews();
        if (hasReminder) {
            binding.deleteButton.setVisibility(View.VISIBLE);
        }

        // keyboard detection
        final int[] keyboardHeight = {-1};
        // The one-element array lets the layout listener keep the first measured height difference
        // between calls as the keyboard baseline. The listener runs on every global layout pass of
        // the footer row's tree.
        binding.footerRow.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility(keyboardHeight));
    }

    @Override
    protected void initContent() {
        // When no app component exists, injection is skipped and the injected fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            ContraceptiveReminderActivityComponent component = ContraceptiveReminderComponent.builder()
                    .component(Injector.INSTANCE.appComponent())
                    .build();
            component.inject(this);
        }
    }

    /**
     * Returning true routes the system back press through onSave instead of simply closing.
     */
    protected boolean handlesBackPress() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (handlesBackPress()) {
            // Back therefore saves, deactivates or deletes exactly as the save button does.
            onSave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getScreenName() {
        return "add contraceptive reminder";
    }


    /**
     * Final step of every save, deactivate and delete path. Passing false skips scheduling, so
     * deleteReminder depends on its own cancelJob call.
     */
    protected void saveAndFinish(boolean reminderSet) {
        userManager.setReminders(reminders);
        reminderPreferences.setContraceptionLastDayMillis(0);

        if (reminderSet) {
            scheduleReminderJob();
        }

        setResult(RESULT_OK);
        finish();
    }

    /**
     * When no user info exists, contraceptionType is left unchanged (0 on the first call), which
     * then takes the pill path.
     */
    @SuppressWarnings("WeakerAccess")
    protected void loadContraceptionType() {
        if (userManager.getUserInfo() != null) {
            contraceptionType = userManager.getUserInfo().getHormonalContraceptionType();
        }
    }

    /**
     * Copies the form into the reminder, stores it, updates pill-off flags on day records,
     * schedules a reminders sync and finishes with the alarm job scheduled.
     */
    @SuppressWarnings("WeakerAccess")
    protected void saveReminder() {
        String name = binding.nameInput.getText().toString().trim();
        // Text equal to the type's default is stored as null, so the form shows the default again
        // next time. For types 4 and 5 the default is null, so the typed text is always kept.
        if (name.equals(defaultContraceptionName())) {
            name = null;
        }

        String text = binding.noteInput.getText().toString().trim();
        if (text.equals(defaultReminderText())) {
            text = null;
        }

        boolean remindEndDate = binding.reminderSwitch.isChecked();

        contraceptiveReminder.setType(contraceptionType);
        contraceptiveReminder.setName(name);
        contraceptiveReminder.setText(text);
        contraceptiveReminder.setRemindIntakeEndDate(remindEndDate);
        // With the end-date switch off, the end date is stored as 0, which setupEndDateSection
        // later treats as no end date.
        contraceptiveReminder.setIntakeEndDateMillis(remindEndDate ? intakeEndDateMillis : 0);

        // Read before the new start date overwrites it, because updateOcOffRecords needs both
        // dates to choose where to begin.
        long oldIntakeStartDate = contraceptiveReminder.getIntakeStartDateMillis();
        contraceptiveReminder.setNumberOfOCPills(numberOfOcPills);
        contraceptiveReminder.setInjectionMonths(injectionMonths);
        // A hidden start row, as with 28 pills or types 4 and 5, stores 0 as the start date.
        contraceptiveReminder.setIntakeStartDateMillis(binding.startRow.getVisibility() == View.VISIBLE ? intakeStartDateMillis : 0);
        contraceptiveReminder.setDeactivated(false);

        reminders.setContraceptiveReminder(contraceptiveReminder);

        // The pill type recomputes flags from its cycle. Other types with a start date clear any
        // pill-off flags from that day on. Types 4 and 5 store a start of 0, so they touch no
        // records.
        if (contraceptionType == 0) {
            updateOcOffRecords(oldIntakeStartDate);
        } else if (contraceptiveReminder.getIntakeStartDateMillis() > 0) {
            clearOcOffRecords(contraceptiveReminder.getIntakeStartDateMillis());
        }

        // Scheduled before saveAndFinish stores the container locally.
        SyncRemindersJob.scheduleRemindersSync();

        saveAndFinish(true);
    }

    @SuppressWarnings("WeakerAccess")
    protected void scheduleReminderJob() {
        if (contraceptiveReminder != null) {
            ContraceptiveReminderJob.scheduleRepeating(contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
        } else {
            ContraceptiveReminderJob.cancelJob();
        }
    }

    /**
     * Applies the visibility table above for the given type. A type outside 0 to 5 matches no case
     * and leaves the rows as they are.
     */
    @SuppressWarnings("WeakerAccess")
    protected void updateSectionsForType(int contraceptionType) {
        switch (contraceptionType) {
            case 0: { // pill
                binding.sixthRow.setVisibility(View.VISIBLE);
                binding.secondRow.setVisibility(View.GONE);
                // With 28 pills the start row is hidden, which also makes saveReminder store a
                // start date of 0.
                binding.startRow.setVisibility(numberOfOcPills == 28 ? View.GONE : View.VISIBLE);
                binding.thirdRow.setVisibility(View.VISIBLE);
                // noteLabel and periodLabel here are the start-date row's title and hint.
                binding.noteLabel.setText(R.string.intake_start_date);
                // For 21 pills the hint receives 7, the pill-free days, and 4 for 24 pills, as in
                // onOcPillCountSelected. 28 pills hide the start row.
                binding.periodLabel.setText(getString(R.string.hint_oc_intake_start_date, numberOfOcPills == 24 ? 4 : 7));
                break;
            }
            case 1: { // injection
                binding.sixthRow.setVisibility(View.GONE);
                binding.secondRow.setVisibility(View.VISIBLE);
                binding.startRow.setVisibility(View.VISIBLE);
                binding.thirdRow.setVisibility(View.VISIBLE);
                binding.noteLabel.setText(R.string.injection_start_date);
                binding.periodLabel.setText(R.string.hint_injection_start_date);
                break;
            }
            case 3: { // patch
                binding.sixthRow.setVisibility(View.GONE);
                binding.secondRow.setVisibility(View.GONE);
                binding.startRow.setVisibility(View.VISIBLE);
                binding.thirdRow.setVisibility(View.VISIBLE);
                binding.noteLabel.setText(R.string.patch_start_date);
                binding.periodLabel.setText(R.string.hint_patch_start_date);
                break;
            }
            case 2: { // vaginal ring
                binding.sixthRow.setVisibility(View.GONE);
                binding.secondRow.setVisibility(View.GONE);
                binding.startRow.setVisibility(View.VISIBLE);
                binding.thirdRow.setVisibility(View.VISIBLE);
                binding.noteLabel.setText(R.string.vaginal_ring_start_date);
                binding.periodLabel.setText(R.string.hint_vaginal_ring_start_date);
                break;
            }
            case 4:
            // These types hide all four type rows, so saveReminder stores a start date of 0.
            case 5: {
                binding.sixthRow.setVisibility(View.GONE);
                binding.secondRow.setVisibility(View.GONE);
                binding.startRow.setVisibility(View.GONE);
                binding.thirdRow.setVisibility(View.GONE);
                break;
            }
        }
    }


    /**
     * Wires every header, picker and button, then runs updateSectionsForType last, so that call
     * sets the final row visibility.
     */
    private void setupViews() {
        binding.toolbar.backIcon.setOnClickListener(this::onBackClicked);
        binding.toolbar.title.setText(R.string.reminder);

        // The listener is attached before setChecked(true), so that call already makes the
        // reminder section visible.
        binding.alarmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setTimeSectionVisible(buttonView, isChecked));
        binding.alarmSwitch.setChecked(true);

        setupNameField();
        setupTimePicker();
        setupReminderTextField();
        setupOcPillPicker();
        setupInjectionPicker();
        setupStartDateSection();
        setupEndDateSection();

        binding.saveButton.setOnClickListener(this::onSaveClicked);

        binding.deleteButton.setOnClickListener(this::onDeleteClicked);

        updateSectionsForType(contraceptionType);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * Compares the view's top and an extended bottom with the scroll view's drawing rect. The
     * bottom is padded by the first row's height plus 50 dp. For a 40 px field at y 600, a 120 px
     * first row and 50 dp of 150 px, it counts as visible only if the rect's bottom exceeds 910.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.contentScroll.getDrawingRect(scrollBounds);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        float top = location[1];
        float bottom = top + view.getHeight() + binding.firstRow.getHeight() + DisplayUtils.dpToPx(this, 50.0F);

        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    private void setTimeSectionVisible(CompoundButton buttonView, boolean isChecked) {
        binding.reminderSection.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }


    private void onSaveClicked(View view) {
        onSave();
    }


    /**
     * Shared by the save button and the back press.
     */
    private void onSave() {
        // while the keyboard is open, the first press only closes it
        if (keyboardVisible) {
            hideKeyboard();
            // Focus moves to the footer row so that neither input keeps it.
            binding.footerRow.requestFocus();
            return;
        }

        // With the alarm on, the reminder is saved. With it off, a stored reminder leads to the
        // deactivate dialog and an unsaved one is removed outright.
        if (binding.alarmSwitch.isChecked()) {
            saveReminder();
        } else if (hasReminder) {
            showDeactivateDialog();
        } else {
            deleteReminder();
        }
    }

    /**
     * deleteReminder already finishes the activity before the dialog is dismissed.
     */
    private void onDeleteConfirmed(AlertDialogFragment dialog) {
        deleteReminder();
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_delete_reminder)
                .setSecondaryMessage(R.string.msg_delete_reminder)
                .setPositiveButton(R.string.action_yes, dialog -> onDeleteConfirmed(dialog))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /**
     * Cancel and the neutral dismiss both turn the alarm switch back on, so the form again matches
     * the still-active reminder.
     */
    private void showDeactivateDialog() {
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_deactivate_reminder)
                .setSecondaryMessage(R.string.msg_deactivate_reminder)
                .setPositiveButton(R.string.action_yes, dialog -> onDeactivateConfirmed(dialog))
                .setNegativeButton(R.string.action_cancel, dialog -> onDeactivateCancelled(dialog))
                .setNeutralButtonListener(dialog -> onDeactivateDismissed(dialog))
                .show();
    }

    /**
     * Cancels the alarm, removes the reminder from Reminders and stores that through
     * saveAndFinish(false), so nothing is rescheduled.
     */
    private void deleteReminder() {
        if (contraceptiveReminder != null) {
            ContraceptiveReminderJob.cancelJob();
        }

        reminders.setContraceptiveReminder(null);
        SyncRemindersJob.scheduleRemindersSync();
        saveAndFinish(false);
    }

    /**
     * Keeps the reminder stored with its deactivated flag set instead of removing it.
     * saveAndFinish(true) still passes it to scheduleReminderJob.
     */
    private void onDeactivateConfirmed(AlertDialogFragment dialog) {
        contraceptiveReminder.setDeactivated(true);
        reminders.setContraceptiveReminder(contraceptiveReminder);
        SyncRemindersJob.scheduleRemindersSync();

        saveAndFinish(true);
        dialog.dismiss();
    }

    private void onDeactivateCancelled(AlertDialogFragment dialog) {
        binding.alarmSwitch.setChecked(true);
    }

    private void onDeactivateDismissed(AlertDialogFragment dialog) {
        binding.alarmSwitch.setChecked(true);
    }


    /**
     * Types 4 and 5 match no case, so without the guide flag the header keeps the layout's text.
     */
    private void setupNameField() {
        if (showAppUpdateReminderGuide) {
            binding.dateLabel.setText(R.string.app_update_contraceptive_reminder_guide);
        } else {
            switch (contraceptionType) {
                case 0:
                    binding.dateLabel.setText(R.string.title_set_contraceptive_reminder_pill);
                    break;
                case 1:
                    binding.dateLabel.setText(R.string.title_set_contraceptive_reminder_injection);
                    break;
                case 3:
                    binding.dateLabel.setText(R.string.title_set_contraceptive_reminder_patch);
                    break;
                case 2:
                    binding.dateLabel.setText(R.string.title_set_contraceptive_reminder_vaginal_ring);
                    break;
            }
        }

        // Records the name input as the field to scroll to once the keyboard opens.
        binding.nameInput.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));

        // Prefills the saved name, or the type's default when the saved name is empty.
        EditTextUtils.setTextAndMoveCursor(binding.nameInput, !TextUtils.isEmpty(contraceptiveReminder.getName()) ? contraceptiveReminder.getName() : defaultContraceptionName());

        // The collapsed label mirrors the input, and the watcher below keeps it trimmed as the
        // user types.
        binding.nameLabel.setText(binding.nameInput.getText().toString());
        binding.nameLabel.setOnClickListener(this::toggleNameSection);

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                binding.nameLabel.setText(text);
            }
        });
    }


    /**
     * The picker starts at the reminder's time. onTimeSet then writes into the reminder directly,
     * while the other fields wait for save.
     */
    private void setupTimePicker() {
        binding.timeLabel.setOnClickListener(this::toggleTimeSection);
        binding.timePicker.setTimePickerCallback(this::onTimeSet);
        binding.timePicker.setTime(contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
    }


    /**
     * Same pattern as the name field: prefills the saved text or the default, and keeps the
     * collapsed hint in step with the trimmed input.
     */
    private void setupReminderTextField() {
        binding.noteInput.setOnFocusChangeListener((view, isFocused) -> onReminderTextFocusChanged(view, isFocused));

        binding.noteHint.setOnClickListener(this::toggleReminderTextSection);
        EditTextUtils.setTextAndMoveCursor(binding.noteInput, !TextUtils.isEmpty(contraceptiveReminder.getText()) ? contraceptiveReminder.getText() : defaultReminderText());

        binding.noteHint.setText(binding.noteInput.getText().toString());
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                binding.noteHint.setText(text);
            }
        });
    }

    /**
     * Only gaining focus is recorded; losing focus leaves focusedEditText as it is.
     */
    private void onReminderTextFocusChanged(View view, boolean isFocused) {
        if (isFocused) {
            focusedEditText = binding.noteInput;
        }
    }


    /**
     * Flips the note row, turns the arrow icon to 90 degrees while it is open, and focuses the
     * input when it opens.
     */
    private void toggleReminderTextSection(View view) {
        hideKeyboard();
        binding.eighthRow.setVisibility(binding.eighthRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconThree.setRotation(binding.eighthRow.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.eighthRow.getVisibility() == View.VISIBLE) {
            binding.noteInput.requestFocus();
        }
    }

    /**
     * Returns null for types 4 and 5, which saveReminder's comparison then never matches.
     */
    private String defaultContraceptionName() {
        switch (contraceptionType) {
            case 0:
                return getString(R.string.contraception_name_pill);
            case 1:
                return getString(R.string.contraception_name_injection);
            case 2:
                return getString(R.string.contraception_name_vaginal_ring);
            case 3:
                return getString(R.string.contraception_name_patch);
        }

        return null;
    }

    private String defaultReminderText() {
        switch(contraceptionType) {
            case 0:
                return getString(R.string.default_reminder_text_contraception_pill);
            case 1:
                return getString(R.string.default_reminder_text_contraception_injection);
            case 2:
                return getString(R.string.default_reminder_text_contraception_vaginal_ring);
            case 3:
                return getString(R.string.default_reminder_text_contraception_patch);
        }

        return null;
    }

    /**
     * Finds the saved pill count in the string array by its text, so a saved 24 matches an item
     * "24". A count that matches nothing, or matches the first item, leaves position 0 and a count
     * of 21.
     */
    private void setupOcPillPicker() {
        binding.secondLabel.setOnClickListener(this::toggleOcPillSection);

        String[] items = getResources().getStringArray(R.array.number_of_oc_pills);

        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < items.length; ++i) {
            data.add(items[i]);
            if (items[i].equals(String.valueOf(contraceptiveReminder.getNumberOfOCPills()))) {
                position = i;
            }
        }

        binding.secondPicker.setData(data);
        numberOfOcPills = 21;
        if (position > 0) {
            binding.secondPicker.setSelectedItemPosition(position);
            numberOfOcPills = contraceptiveReminder.getNumberOfOCPills();
        }

        binding.secondLabel.setText(data.get(position));

        binding.secondPicker.setOnItemSelectedListener((picker, data1, position1) -> onOcPillCountSelected(data, picker, data1, position1));
    }

    /**
     * Sections act as an accordion: opening this one clicks the header of each other open section
     * to close it. Each such click runs a toggle that finds its own section now closed, so it
     * closes nothing further.
     */
    private void toggleOcPillSection(View view) {
        hideKeyboard();
        binding.topFrame.setVisibility(binding.topFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconFive.setRotation(binding.topFrame.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.topFrame.getVisibility() == View.VISIBLE) {
            if (binding.timePicker.getVisibility() == View.VISIBLE) {
                binding.timeLabel.performClick();
            }
            if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
                binding.noteValue.performClick();
            }
            if (binding.datePicker.getVisibility() == View.VISIBLE) {
                binding.endLabel.performClick();
            }
        }
    }

    /**
     * Maps wheel position 0 to 21 pills, 1 to 24 and any later position to 28, and shows or hides
     * the start row to match.
     */
    private void onOcPillCountSelected(List<String> data, WheelPicker picker, Object data1, int position) {
        switch (position) {
            case 0:
                binding.startRow.setVisibility(View.VISIBLE);
                binding.periodLabel.setText(getString(R.string.hint_oc_intake_start_date, 7));
                numberOfOcPills = 21;
                break;
            case 1:
                binding.startRow.setVisibility(View.VISIBLE);
                binding.periodLabel.setText(getString(R.string.hint_oc_intake_start_date, 4));
                numberOfOcPills = 24;
                break;
            default:
                binding.startRow.setVisibility(View.GONE);
                numberOfOcPills = 28;
        }

        binding.secondLabel.setText(data.get(position));
    }

    /**
     * Uses the same text lookup as the pill picker. An unmatched saved value, or a match at the
     * first position, gives 1 month.
     */
    private void setupInjectionPicker() {
        binding.firstLabel.setOnClickListener(this::toggleInjectionSection);

        String[] items = getResources().getStringArray(R.array.injection_months);
        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < items.length; ++i) {
            data.add(items[i]);
            if (items[i].equals(String.valueOf(contraceptiveReminder.getInjectionMonths()))) {
                position = i;
            }
        }

        binding.firstPicker.setData(data);

        injectionMonths = 1;
        if (position > 0) {
            binding.firstPicker.setSelectedItemPosition(position);
            injectionMonths = contraceptiveReminder.getInjectionMonths();
        }

        binding.firstLabel.setText(data.get(position));

        binding.firstPicker.setOnItemSelectedListener((picker, data1, position1) -> onInjectionMonthSelected(data, picker, data1, position1));
    }


    /**
     * Same accordion rule as toggleOcPillSection, applied to the injection interval frame.
     */
    private void toggleInjectionSection(View view) {
        hideKeyboard();
        binding.bottomFrame.setVisibility(binding.bottomFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconOne.setRotation(binding.bottomFrame.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
            if (binding.timePicker.getVisibility() == View.VISIBLE) {
                binding.timeLabel.performClick();
            }
            if (binding.topFrame.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
            if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
                binding.noteValue.performClick();
            }
            if (binding.datePicker.getVisibility() == View.VISIBLE) {
                binding.endLabel.performClick();
            }
        }
    }

    /**
     * Positions 0 and 1 give 1 and 3 months; any other position keeps the previous value.
     */
    private void onInjectionMonthSelected(List<String> data, WheelPicker picker, Object data1, int position) {
        switch (position) {
            case 0:
                injectionMonths = 1;
                break;
            case 1:
                injectionMonths = 3;
                break;
        }

        binding.firstLabel.setText(data.get(position));

        // The start picker's earliest day depends on injectionMonths, so its range is rebuilt.
        setupStartDatePicker();
    }


    /**
     * A saved end date turns the switch on and is shown when the third row is visible; otherwise
     * today's day start is shown.
     */
    private void setupEndDateSection() {
        binding.endLabel.setVisibility(binding.reminderSwitch.isChecked() ? View.VISIBLE : View.GONE);

        binding.endLabel.setOnClickListener(this::toggleEndDateSection);

        Calendar calendar = Calendar.getInstance();
        // Checks thirdRow as laid out at this point, because updateSectionsForType runs only after
        // the setup methods.
        if (binding.thirdRow.getVisibility() == View.VISIBLE && contraceptiveReminder.getIntakeEndDateMillis() > 0) {
            binding.reminderSwitch.setChecked(true);
            binding.endLabel.setVisibility(View.VISIBLE);
            setIntakeEndDate(contraceptiveReminder.getIntakeEndDateMillis());
            calendar.setTimeInMillis(contraceptiveReminder.getIntakeEndDateMillis());
        } else {
            long dayStartMillis = DateFormats.getDayStartMillis();
            setIntakeEndDate(dayStartMillis);
            calendar.setTimeInMillis(dayStartMillis);
        }

        // Attached after the setChecked above, so restoring the saved state does not open the date
        // picker through onEndDateToggled.
        binding.reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEndDateToggled(buttonView, isChecked));

        setupEndDatePicker(calendar);

        binding.datePicker.setDatePickerCallback(this::onEndDatePicked);
    }

    /**
     * Shows the saved start date when the start row is visible and one is set; otherwise it shows
     * today's day start.
     */
    private void setupStartDateSection() {
        binding.noteValue.setOnClickListener(this::toggleStartDateSection);

        if (binding.startRow.getVisibility() == View.VISIBLE && contraceptiveReminder.getIntakeStartDateMillis() > 0) {
            setIntakeStartDate(contraceptiveReminder.getIntakeStartDateMillis());
        } else {
            setIntakeStartDate(DateFormats.getDayStartMillis());
        }

        // endDatePicker holds the start date, and its callback feeds setIntakeStartDate.
        binding.endDatePicker.setDatePickerCallback(this::onStartDatePicked);

        setupStartDatePicker();
    }


    /**
     * Accordion toggle for the start-date picker, which noteValue acts as header for.
     */
    private void toggleStartDateSection(View view) {
        hideKeyboard();
        binding.endDatePicker.setVisibility(binding.endDatePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconTwo.setRotation(binding.endDatePicker.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
            if (binding.timePicker.getVisibility() == View.VISIBLE) {
                binding.timeLabel.performClick();
            }
            if (binding.topFrame.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
            if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.datePicker.getVisibility() == View.VISIBLE) {
                binding.endLabel.performClick();
            }
        }
    }

    /**
     * Picked dates pass through DateFormats.alignToNextDayStart before being stored and shown.
     */
    private void onStartDatePicked(Calendar cal) {
        setIntakeStartDate(DateFormats.alignToNextDayStart(cal));
    }

    // earliest selectable start date: the injection period for injections, 28 days otherwise
    private Calendar getMinStartDate() {
        int minMonthDays = 28;
        switch(contraceptionType) {
            case 0:
                minMonthDays = 28;
                break;
            case 1:
                // For example, 3 months gives 90 days back and 1 month gives 30.
                minMonthDays = injectionMonths * 30;
                break;
            case 3:
                minMonthDays = 28;
                break;
            case 2:
                minMonthDays = 28;
                break;
        }

        Calendar cal = DateFormats.getCalendar();
        cal.add(Calendar.DAY_OF_MONTH, -minMonthDays);
        return cal;
    }


    /**
     * Accordion toggle for the time picker, with the same closing rule as the other sections.
     */
    private void toggleTimeSection(View view) {
        hideKeyboard();
        binding.timePicker.setVisibility(binding.timePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconSix.setRotation(binding.timePicker.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.timePicker.getVisibility() == View.VISIBLE) {
            if (binding.topFrame.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
            if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
                binding.noteValue.performClick();
            }
            if (binding.datePicker.getVisibility() == View.VISIBLE) {
                binding.endLabel.performClick();
            }
        }
    }


    private void onNameFocusChanged(View view, boolean isFocused) {
        if (isFocused) {
            focusedEditText = binding.nameInput;
        }
    }

    /**
     * Flips the row holding the name input and focuses the input when it opens.
     */
    private void toggleNameSection(View view) {
        hideKeyboard();
        binding.noteRow.setVisibility(binding.noteRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.iconFour.setRotation(binding.noteRow.getVisibility() == View.VISIBLE ? 90 : 0);

        if (binding.noteRow.getVisibility() == View.VISIBLE) {
            binding.nameInput.requestFocus();
        }
    }


    /**
     * Writes the time straight into the reminder, formats the label and forces the reminder
     * section visible.
     */
    private void onTimeSet(int h24, int min) {
        if (contraceptiveReminder == null) {
            contraceptiveReminder = new ContraceptiveReminder(h24, min);
        } else {
            contraceptiveReminder.setTime(h24, min);
        }

        setTimeText(binding.timeLabel, h24, min);

        binding.reminderSection.setVisibility(View.VISIBLE);
    }

    /**
     * The first call only stores the height difference between the root view and the visible frame
     * as a baseline. Later calls report the keyboard open when the difference grows past it, for
     * example a baseline of 100 px against 900 px now. A baseline of 0 or below leaves the state
     * unchanged.
     */
    private void checkKeyboardVisibility(final int[] previousHeightDiff) {
        Rect r = new Rect();
        binding.footerRow.getWindowVisibleDisplayFrame(r);
        int heightDiff = binding.footerRow.getRootView().getHeight() - (r.bottom - r.top);

        if (previousHeightDiff[0] > 0) {
            if (heightDiff > previousHeightDiff[0]) {
                setKeyboardVisible(true);
            } else {
                setKeyboardVisible(false);
            }
        }

        if (previousHeightDiff[0] == -1) {
            previousHeightDiff[0] = heightDiff;
        }
    }

    /**
     * Runs on every layout pass once a positive baseline exists. Closing clears focus from both
     * inputs and moves it to the footer row.
     */
    private void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;
        if (!keyboardVisible) {
            binding.nameInput.clearFocus();
            binding.noteInput.clearFocus();
            binding.footerRow.requestFocus();
        } else {
            scheduleFocusScroll();
        }
    }

    /**
     * Does nothing while the save button is hidden.
     */
    private void scheduleFocusScroll() {
        if (binding.saveButton.getVisibility() != View.VISIBLE) {
            return;
        }

        // scroll to the focused input once the keyboard has settled
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToFocusedField, 300);
    }

    /**
     * Stops if no input was focused or the input method is not active on that input.
     */
    private void scrollToFocusedField() {
        if (focusedEditText == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null && !inputMethodManager.isActive(focusedEditText)) {
            return;
        }

        if (!isViewFullyVisible(focusedEditText)) {
            // When the input is not fully visible, the scroll step is one measured first-row
            // height, not the exact overlap.
            binding.contentScroll.smoothScrollBy(0, binding.firstRow.getMeasuredHeight());
        }
    }


    /**
     * The range runs from one second before the DateFormats calendar's instant to five years after
     * it, and the given day is selected.
     */
    private void setupEndDatePicker(Calendar cal) {
        Calendar min = DateFormats.getCalendar();
        min.setTimeInMillis(min.getTimeInMillis() - 1000L);
        Calendar max = DateFormats.getCalendar();
        max.add(Calendar.YEAR, 5);
        binding.datePicker.setDateRange(min, max);
        binding.datePicker.setSelectedDate(cal);
    }

    /**
     * The earliest day comes from getMinStartDate but moves back to an older saved start. For
     * example, an injection start 100 days ago with a 90-day limit makes that day selectable.
     */
    private void setupStartDatePicker() {
        Calendar minCal = getMinStartDate();
        if (intakeStartDateMillis > 0 && intakeStartDateMillis < minCal.getTimeInMillis()) {
            minCal.setTimeInMillis(intakeStartDateMillis);
        }

        // The latest day is now. The selection is the start date capped at now, or now when no
        // start is set.
        Calendar maxCal = DateFormats.getCalendar();
        Calendar calendar = DateFormats.getCalendar();
        if (intakeStartDateMillis > 0) {
            calendar.setTimeInMillis(Math.min(intakeStartDateMillis, maxCal.getTimeInMillis()));
        }

        binding.endDatePicker.setDateRange(minCal, maxCal);
        binding.endDatePicker.setSelectedDate(calendar);
    }

    /**
     * The switch shows both the end label and the picker, and closes other open sections as the
     * toggles do.
     */
    private void onEndDateToggled(CompoundButton buttonView, boolean isChecked) {
        binding.datePicker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.endLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        if (binding.datePicker.getVisibility() == View.VISIBLE) {
            if (binding.timePicker.getVisibility() == View.VISIBLE) {
                binding.timeLabel.performClick();
            }
            if (binding.topFrame.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
            if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
                binding.noteValue.performClick();
            }
        }
    }


    /**
     * The header only flips the picker while the end-date switch is on.
     */
    private void toggleEndDateSection(View view) {
        hideKeyboard();
        if (binding.reminderSwitch.isChecked()) {
            binding.datePicker.setVisibility(binding.datePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        if (binding.datePicker.getVisibility() == View.VISIBLE) {
            if (binding.timePicker.getVisibility() == View.VISIBLE) {
                binding.timeLabel.performClick();
            }
            if (binding.topFrame.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
            if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.endDatePicker.getVisibility() == View.VISIBLE) {
                binding.noteValue.performClick();
            }
        }
    }

    private void onEndDatePicked(Calendar cal) {
        setIntakeEndDate(DateFormats.alignToNextDayStart(cal));
    }

    /**
     * Keeps the field and the end label in step.
     */
    private void setIntakeEndDate(long millis) {
        intakeEndDateMillis = millis;
        binding.endLabel.setText(DateFormats.formatDate(millis));
    }

    private void setIntakeStartDate(long millis) {
        intakeStartDateMillis = millis;
        binding.noteValue.setText(DateFormats.formatDate(millis));
    }

    // marks each day from the intake start until today as pill-off or not, following the reminder's pill cycle
    private void updateOcOffRecords(long oldIntakeStartDateMillis) {
        // The walk starts at the earlier of the old and new start dates that are set. If both are
        // 0 there is no cycle, so nothing is written.
        long newIntakeStartDateMillis = contraceptiveReminder.getIntakeStartDateMillis();
        // For example, an old start on day 10 and a new start on day 3 begin the walk at day 3,
        // and so do an old start of 0 and a new start on day 3.
        long dayMillis = oldIntakeStartDateMillis > 0L && newIntakeStartDateMillis > 0L
                ? Math.min(oldIntakeStartDateMillis, newIntakeStartDateMillis)
                : Math.max(oldIntakeStartDateMillis, newIntakeStartDateMillis);
        if (dayMillis <= 0L) {
            return;
        }

        long todayMillis = DateFormats.getDayStartMillis();
        List<DayRecord> changedRecords = new ArrayList<>();
        // Steps one fixed day length at a time up to and including today's day start, creating a
        // record for each day that has none.
        for (; dayMillis <= todayMillis; dayMillis += DateUtils.DAY_IN_MILLIS) {
            DayRecord record = dayRecordDao.getRecordByDay(dayMillis);
            if (record == null) {
                record = new DayRecord(dayMillis);
            }
            boolean ocPillOff = contraceptiveReminder.isOCPillOff(dayMillis);
            // Only records whose flag actually differs are saved and collected, so an unchanged
            // cycle writes nothing and posts no event.
            if (ocPillOff != record.isOCOff()) {
                record.setOCOff(ocPillOff);
                dayRecordDao.saveRecord(record);
                changedRecords.add(record);
            }
        }

        // One sync covers all changed days, followed by a single CycleUpdatedEvent.
        if (changedRecords.size() > 0) {
            SyncDayRecordsJob.scheduleDayRecordsSync(changedRecords);
            eventBus.post(new CycleUpdatedEvent());
        }
    }

    // removes the pill-off mark from existing records from the given day until today
    private void clearOcOffRecords(long startMillis) {
        long todayMillis = DateFormats.getDayStartMillis();
        List<DayRecord> changedRecords = new ArrayList<>();
        for (; startMillis <= todayMillis; startMillis += DateUtils.DAY_IN_MILLIS) {
            DayRecord record = dayRecordDao.getRecordByDay(startMillis);
            // Days without a record are skipped, while each existing record is saved and synced
            // even if its flag was already false.
            if (record != null) {
                record.setOCOff(false);
                dayRecordDao.saveRecord(record);
                changedRecords.add(record);
            }
        }

        if (changedRecords.size() > 0) {
            SyncDayRecordsJob.scheduleDayRecordsSync(changedRecords);
            eventBus.post(new CycleUpdatedEvent());
        }
    }

    /**
     * Pads both parts to two digits, so 7 and 5 give "07:05".
     */
    private void setTimeText(TextView timeLabel, int h24, int min) {
        DecimalFormat df = new DecimalFormat("00");
        timeLabel.setText(df.format(h24) + ":" + df.format(min));
    }

    /**
     * Component type built in initContent; its only added method injects this activity's fields.
     */
    interface ContraceptiveReminderActivityComponent extends AppComponent {
        void inject(AddContraceptiveReminderActivity activity);
    }
}
