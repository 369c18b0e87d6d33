/*
 * Lets the user switch on, time and label five fixed reminders, one contraceptive reminder and a
 * list of pill reminders. onCreate loads a Reminders object from UserManager, copies each fixed
 * reminder into a field and binds it to a switch, a time label, a collapsible time-picker section
 * and, for four of them, a text input. Edits change only these in-memory objects until back or the
 * close button runs saveReminders, which writes switch states and texts into reminders and then
 * either uploads them or schedules a background sync. A successful upload, a second failed upload
 * and the offline path all end in clearAllReminders, which stores the reminders, reschedules the
 * alarm jobs and finishes. Pill and contraceptive details are edited in other screens; their
 * results reload state from UserManager, and a pill deactivation is stored at once.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.PillDayRecordJob;
import com.tormezo.menstrualcycletfapp.service.reminders.OvulationDayReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodEndReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartAdvanceReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartReminderJob;
import com.tormezo.menstrualcycletfapp.service.reminders.TemperatureReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.InfoTextBuilder;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.ReminderItemBinding;
import app.databinding.ReminderSettingsBinding;
import app.util.IntroTooltip;
import target.ViewTarget;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen state lives in the fields below and is read back only by saveReminders, so any new
 * reminder type needs its own field, init method, switch handler and a branch in saveReminders and
 * scheduleAllJobs.
 */
public class RemindersActivity extends BaseActivity {
    /**
     * Passed with the app language to InfoTextBuilder.getPopupUrl to build the address the info
     * dialog opens.
     */
    private static String reminderPopupTag = "reminder-popup";
    @Inject
    UserManager userManager;
    @Inject
    PregnancyInfoRepository popupState;
    @Inject
    ApiRouter reminderService;
    @Inject
    ReminderPreferences reminderPreferences;
    @Inject
    AppPreferences appPreferences;
    private ReminderSettingsBinding binding;
    private ProgressDialogHelper progressDialog;
    /**
     * Working copy for the whole screen; saveReminders mutates it in place and it is the object
     * uploaded and stored.
     */
    private Reminders reminders;
    /**
     * Each of the five fixed reminders is non-null once onCreate has run: the stored one is
     * reused, or a new Reminder at defaultHour:defaultMinute is made so its picker has a time even
     * while its switch is off.
     */
    private Reminder periodStartAdvanceReminder;
    private Reminder periodStartReminder;
    private Reminder periodEndReminder;
    private Reminder ovulationDateReminder;
    private Reminder bbtReminder;
    /**
     * May stay null when nothing is stored; it is replaced from storage after the contraceptive
     * setup screen returns.
     */
    private ContraceptiveReminder contraceptiveReminder;
    /**
     * The same list object is held by reminders, so removals in refreshPillList and changes in
     * setPillDeactivated are visible through both.
     */
    private List<PillReminder> pillReminders;
    /**
     * Counts failed uploads over the life of the screen and is never reset; onSyncFinished falls
     * back to a local save once it exceeds 1.
     */
    private int errorCount = 0;
    /**
     * Taken from the clock in onCreate and used as the starting time for every reminder that has
     * no stored value.
     */
    private int defaultHour;
    private int defaultMinute;
    /**
     * Set by onKeyboardVisibilityChanged; while true, saveReminders only hides the keyboard and
     * does not save.
     */
    private boolean keyboardVisible = false;
    /**
     * Counts layout callbacks that reached onKeyboardVisibilityChanged, so the first two can be
     * ignored.
     */
    private int keyboardChangeCount = 0;
    /**
     * Set once exact-alarm settings have been opened, so returning without granting does not
     * open them again.
     */
    private boolean exactAlarmSettingsShown = false;
    /**
     * Registered in a field initializer because AndroidX only accepts registerForActivityResult
     * before the activity is started; both contraceptive screens report through this launcher.
     */
    private final ActivityResultLauncher<Intent> contraceptiveLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onContraceptiveResult
    );

    @Override
    protected String getScreenName() {
        return "Reminder list";
    }

    @Override
    protected void initContent() {
        // Injection is skipped when the app component is null, which leaves every @Inject field
        // unset.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerRemindersActivity_RemindersComponent
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: it goes through saveReminders(true), and the
        // screen finishes only from clearAllReminders after a successful save, the second failed
        // upload or the offline path.
        saveReminders(true);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders);
        applyWindowInsets(binding.getRoot());
        progressDialog = new ProgressDialogHelper(this);
        binding.backButton.setOnClickListener(this::onCloseClick);
        binding.footerLabel.setText(R.string.title_reminders);
        binding.iconImage.setOnClickListener(this::onInfoClick);
        // A missing stored object gives an empty Reminders, so every init method below can read
        // from reminders without a null check.
        reminders = userManager.getReminders();
        if (reminders == null) {
            reminders = new Reminders();
        }
        // A one-element array lets the lambda below update the baseline, since a captured local
        // must be effectively final.
        final int[] height = {-1};
        // Detects the soft keyboard by comparing the visible frame with the root view height
        binding.firstSection.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.firstSection.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.firstSection.getRootView().getHeight();
            int heightDiff = screenHeight - (r.bottom - r.top);
            // The first callback only records a baseline; later ones compare against it. Example:
            // a baseline of 48 px with a later difference of 900 px reports the keyboard as shown,
            // and a return to 48 px reports it hidden.
            if (height[0] > 0) {
                if (heightDiff > height[0]) {
                    onKeyboardVisibilityChanged(true);
                } else {
                    onKeyboardVisibilityChanged(false);
                }
            }
            // Only the first measured difference is kept, so system bars present at start are not
            // mistaken for a keyboard.
            if (height[0] == -1) {
                height[0] = heightDiff;
            }
        });
        // Read before the init calls because each of them uses defaultHour and defaultMinute for
        // reminders that are not stored.
        Calendar calendar = DateFormats.getCalendar();
        defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
        defaultMinute = calendar.get(Calendar.MINUTE);
        // Each init call sets the switch before attaching its change listener, so restoring stored
        // state opens no confirmation dialog and collapses no section.
        initAdvanceReminder();
        initPeriodStartReminder();
        initPeriodEndReminder();
        initOvulationReminder();
        initBbtReminder();
        initContraceptiveReminder();
        initPillReminders();
        // Hides the content but keeps all listeners and state, so saving on back still works.
        if (popupState.getActive() != null) {
            binding.scrollContent.setVisibility(View.GONE);
        }
        // The flag is set straight after the attempt, so the guide is tried once even if showGuide
        // swallowed a failure.
        if (!reminderPreferences.isNotifInfoPopupGuideShown()) {
            showGuide(binding.iconImage, getString(R.string.reminder_notif_info_popup_guide));
            reminderPreferences.setNotifInfoPopupGuideShown(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels get their text here rather than in the init methods, so the times are shown
        // again every time the screen returns to the foreground.
        if (periodStartAdvanceReminder != null) {
            showTime(binding.firstLabel, periodStartAdvanceReminder.getHour24Format(),
                periodStartAdvanceReminder.getMinute());
        }
        if (periodStartReminder != null) {
            showTime(binding.eighthLabel, periodStartReminder.getHour24Format(),
                periodStartReminder.getMinute());
        }
        if (periodEndReminder != null) {
            showTime(binding.fourthLabel, periodEndReminder.getHour24Format(),
                periodEndReminder.getMinute());
        }
        if (ovulationDateReminder != null) {
            showTime(binding.sixthLabel, ovulationDateReminder.getHour24Format(),
                ovulationDateReminder.getMinute());
        }
        if (bbtReminder != null) {
            showTime(binding.secondLabel, bbtReminder.getHour24Format(),
                bbtReminder.getMinute());
        }
        // Unchecking lets the pill switch open the add-pill screen again on the next tap;
        // onPillListSwitchChanged ignores the false value.
        binding.pillSwitch.setChecked(false);
        // Only used behind the API 31 check below, as canScheduleExactAlarms exists from that
        // level on.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Asks for at most one thing per resume: first the notification permission on API 33+,
        // then exact-alarm settings on API 31+. The notification prompt repeats on every resume
        // until granted; exact-alarm settings open once per screen instance.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            // While this is pending the else branch is skipped, so the exact-alarm settings can
            // open only on a resume where notifications are already allowed or the device is below
            // API 33.
            requestPermissions(new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 123);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !exactAlarmSettingsShown &&
            !alarmManager.canScheduleExactAlarms()) {
            exactAlarmSettingsShown = true;
            startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
        }
    }

    /**
     * The advance reminder uses firstSwitch, firstLabel (time), thirdSection (picker),
     * firstTimePicker and firstInput; the other init methods follow the same pattern with
     * differently numbered views.
     */
    private void initAdvanceReminder() {
        periodStartAdvanceReminder = reminders.getPeriodStartAdvanceReminder();
        if (periodStartAdvanceReminder == null) {
            periodStartAdvanceReminder = new Reminder(defaultHour, defaultMinute);
        } else {
            binding.firstSwitch.setChecked(true);
            binding.firstInput.setText(periodStartAdvanceReminder.getText());
        }
        // The time label shows only while the switch is on, and the picker section itself starts
        // collapsed until the label is tapped.
        binding.firstLabel.setVisibility(binding.firstSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.firstLabel.setOnClickListener(v -> toggleAdvanceTimeView(v));
        binding.firstSwitch.setOnCheckedChangeListener((s, isChecked) -> onAdvanceSwitchChanged(s, isChecked));
        binding.firstTimePicker.setTimePickerCallback((h, m) -> onAdvanceTimeSet(h, m));
        // Seeds the picker from the reminder, which holds either the stored time or the time
        // captured in onCreate.
        binding.firstTimePicker.setTime(periodStartAdvanceReminder.getHour24Format(), periodStartAdvanceReminder.getMinute());
    }

    /**
     * Period start uses sixthSwitch, eighthLabel, seventhSection, seventhTimePicker and
     * fourthInput.
     */
    private void initPeriodStartReminder() {
        periodStartReminder = reminders.getPeriodStartReminder();
        if (periodStartReminder == null) {
            periodStartReminder = new Reminder(defaultHour, defaultMinute);
        } else {
            binding.sixthSwitch.setChecked(true);
            binding.fourthInput.setText(periodStartReminder.getText());
        }
        binding.eighthLabel.setVisibility(binding.sixthSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.eighthLabel.setOnClickListener(v -> togglePeriodStartTimeView(v));
        binding.sixthSwitch.setOnCheckedChangeListener((s, isChecked) -> onPeriodStartSwitchChanged(s, isChecked));
        binding.seventhTimePicker.setTimePickerCallback((h, m) -> onPeriodStartTimeSet(h, m));
        binding.seventhTimePicker.setTime(periodStartReminder.getHour24Format(), periodStartReminder.getMinute());
    }

    /**
     * Period end uses fifthSwitch, fourthLabel, sixthSection, sixthTimePicker and thirdInput.
     */
    private void initPeriodEndReminder() {
        periodEndReminder = reminders.getPeriodEndReminder();
        if (periodEndReminder == null) {
            periodEndReminder = new Reminder(defaultHour, defaultMinute);
        } else {
            binding.fifthSwitch.setChecked(true);
            binding.thirdInput.setText(periodEndReminder.getText());
        }
        binding.fourthLabel.setVisibility(binding.fifthSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.fourthLabel.setOnClickListener(this::togglePeriodEndTimeView);
        binding.fifthSwitch.setOnCheckedChangeListener((s, isChecked) -> onPeriodEndSwitchChanged(s, isChecked));
        binding.sixthTimePicker.setTimePickerCallback((h, m) -> onPeriodEndTimeSet(h, m));
        binding.sixthTimePicker.setTime(periodEndReminder.getHour24Format(), periodEndReminder.getMinute());
    }

    /**
     * Ovulation uses fourthSwitch, sixthLabel, fifthSection, fifthTimePicker and secondInput.
     */
    private void initOvulationReminder() {
        ovulationDateReminder = reminders.getOvulationDateReminder();
        if (ovulationDateReminder == null) {
            ovulationDateReminder = new Reminder(defaultHour, defaultMinute);
        } else {
            binding.fourthSwitch.setChecked(true);
            binding.secondInput.setText(ovulationDateReminder.getText());
        }
        binding.sixthLabel.setVisibility(binding.fourthSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.sixthLabel.setOnClickListener(v -> toggleOvulationTimeView(v));
        binding.fourthSwitch.setOnCheckedChangeListener((s, isChecked) -> onOvulationSwitchChanged(s, isChecked));
        binding.fifthTimePicker.setTimePickerCallback((h, m) -> onOvulationTimeSet(h, m));
        binding.fifthTimePicker.setTime(ovulationDateReminder.getHour24Format(), ovulationDateReminder.getMinute());
    }

    /**
     * The temperature reminder has no text input, so only its switch and time are restored and
     * saved.
     */
    private void initBbtReminder() {
        bbtReminder = reminders.getBbtReminder();
        if (bbtReminder == null) {
            bbtReminder = new Reminder(defaultHour, defaultMinute);
        } else {
            binding.secondSwitch.setChecked(true);
        }
        binding.secondLabel.setVisibility(binding.secondSwitch.isChecked() ? View.VISIBLE : View.GONE);
        binding.secondLabel.setOnClickListener(v -> toggleBbtTimeView(v));
        binding.secondSwitch.setOnCheckedChangeListener((s, isChecked) -> onBbtSwitchChanged(s, isChecked));
        binding.secondTimePicker.setTimePickerCallback((h, m) -> onBbtTimeSet(h, m));
        binding.secondTimePicker.setTime(bbtReminder.getHour24Format(), bbtReminder.getMinute());
    }

    /**
     * Unlike the five fixed reminders, no Reminder is created when none is stored, and a stored
     * but deactivated one leaves the switch off while its time label stays visible.
     */
    private void initContraceptiveReminder() {
        contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder != null && !contraceptiveReminder.isDeactivated()) {
            binding.thirdSwitch.setChecked(true);
        }
        binding.fifthLabel.setVisibility(contraceptiveReminder != null ? View.VISIBLE : View.GONE);
        binding.fifthLabel.setOnClickListener(v -> onContraceptiveInfoClick(v));
        // A click listener rather than a change listener, so restoring the checked state in code
        // does not start the setup flow.
        binding.thirdSwitch.setOnClickListener(v -> onContraceptiveSwitchClick(v));
        updateContraceptiveUi();
    }

    /**
     * The switch is cleared before its listener is attached so this reset does not open the
     * add-pill screen.
     */
    private void initPillReminders() {
        pillReminders = reminders.getPillReminders();
        binding.pillSwitch.setChecked(false);
        binding.pillSwitch.setOnCheckedChangeListener((s, isChecked) -> onPillListSwitchChanged(s, isChecked));
        binding.headerLayout.setOnClickListener(this::onAddPillClick);
        refreshPillList();
    }

    /**
     * Acts only on the switch turning on; the switch itself is reset to off in onResume after the
     * add screen closes.
     */
    private void onPillListSwitchChanged(CompoundButton s, boolean isChecked) {
        if (isChecked) {
            openAddPillScreen(null);
        }
    }

    private void onAddPillClick(View v) {
        openAddPillScreen(null);
    }

    /**
     * Turning a switch off only opens a confirmation; the section stays open until the user
     * confirms. Turning it on, or restoring it from the dialog, opens this reminder's picker
     * section.
     */
    private void onAdvanceSwitchChanged(CompoundButton s, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivateAdvance();
        } else {
            binding.thirdSection.setVisibility(View.VISIBLE);
            binding.firstLabel.setVisibility(View.VISIBLE);
        }
        // Keeps at most one picker open: each other open section is closed by clicking its label.
        // Example: with the ovulation picker open, this clicks sixthLabel, toggleOvulationTimeView
        // flips fifthSection to gone, and its own block then does nothing.
        if (binding.thirdSection.getVisibility() == View.VISIBLE) {
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Same accordion rule as onAdvanceSwitchChanged, for the period start section.
     */
    private void onPeriodStartSwitchChanged(CompoundButton s, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivatePeriodStart();
        } else {
            binding.seventhSection.setVisibility(View.VISIBLE);
            binding.eighthLabel.setVisibility(View.VISIBLE);
        }
        if (binding.seventhSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Same accordion rule as onAdvanceSwitchChanged, for the period end section.
     */
    private void onPeriodEndSwitchChanged(CompoundButton s, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivatePeriodEnd();
        } else {
            binding.sixthSection.setVisibility(View.VISIBLE);
            binding.fourthLabel.setVisibility(View.VISIBLE);
        }
        if (binding.sixthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Same accordion rule as onAdvanceSwitchChanged, for the ovulation section.
     */
    private void onOvulationSwitchChanged(CompoundButton s, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivateOvulation();
        } else {
            binding.fifthSection.setVisibility(View.VISIBLE);
            binding.sixthLabel.setVisibility(View.VISIBLE);
        }
        if (binding.fifthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Same accordion rule as onAdvanceSwitchChanged, for the temperature section.
     */
    private void onBbtSwitchChanged(CompoundButton s, boolean isChecked) {
        if (!isChecked) {
            confirmDeactivateBbt();
        } else {
            binding.fourthSection.setVisibility(View.VISIBLE);
            binding.secondLabel.setVisibility(View.VISIBLE);
        }
        if (binding.fourthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
        }
    }

    /**
     * The time label of an existing contraceptive reminder reopens the setup flow, so its time and
     * details are edited there, not on this screen.
     */
    private void onContraceptiveInfoClick(View v) {
        setContraceptionOrAddReminder();
    }

    /**
     * Called after the click has already toggled the switch, so isChecked is the new state.
     */
    private void onContraceptiveSwitchClick(View v) {
        if (binding.thirdSwitch.isChecked()) {
            // Reactivating only clears the flag in memory; it is kept when saveReminders stores
            // reminders.
            if (contraceptiveReminder != null) {
                contraceptiveReminder.setDeactivated(false);
            } else {
                // With no reminder yet, the label shows the default time and the setup screen is
                // opened; its result decides the final switch state in updateContraceptiveUi.
                showTime(binding.fifthLabel, defaultHour, defaultMinute);
                setContraceptionOrAddReminder();
            }
        } else {
            // With no reminder, confirmDeactivateContraceptive returns without a dialog and the
            // switch simply stays off.
            confirmDeactivateContraceptive();
        }
    }

    /**
     * Each time callback updates both the visible label and the in-memory reminder; nothing is
     * stored until saveReminders.
     */
    private void onPeriodStartTimeSet(int h, int m) {
        showTime(binding.eighthLabel, h, m);
        periodStartReminder.setTime(h, m);
    }

    private void onPeriodEndTimeSet(int h, int m) {
        showTime(binding.fourthLabel, h, m);
        periodEndReminder.setTime(h, m);
    }

    private void onAdvanceTimeSet(int h, int m) {
        showTime(binding.firstLabel, h, m);
        periodStartAdvanceReminder.setTime(h, m);
    }

    private void onOvulationTimeSet(int h, int m) {
        showTime(binding.sixthLabel, h, m);
        ovulationDateReminder.setTime(h, m);
    }

    private void onBbtTimeSet(int h, int m) {
        showTime(binding.secondLabel, h, m);
        bbtReminder.setTime(h, m);
    }

    /**
     * Runs for every result code, including a cancelled screen, and replaces the in-memory
     * contraceptive reminder with the stored one, or null when nothing is stored.
     */
    private void onContraceptiveResult(ActivityResult result) {
        Reminders saved = userManager.getReminders();
        contraceptiveReminder = saved != null ? saved.getContraceptiveReminder() : null;
        reminders.setContraceptiveReminder(contraceptiveReminder);
        updateContraceptiveUi();
    }

    /**
     * Clears the flag after hiding the keyboard so the following saveReminders call saves instead
     * of returning early.
     */
    private void onCloseClick(View v) {
        hideKeyboard();
        keyboardVisible = false;
        onBackPressed();
    }

    private void onInfoClick(View v) {
        openReminderInfo();
    }

    /**
     * A tap on the time label opens or closes the picker only while the reminder is on; with the
     * switch off the label is hidden anyway.
     */
    private void toggleAdvanceTimeView(View v) {
        if (binding.firstSwitch.isChecked()) {
            hideKeyboard();
            binding.thirdSection.setVisibility(binding.thirdSection.getVisibility() ==
                View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // Same accordion rule as the switch handlers; the label clicks it performs come back into
        // the other toggle methods, which close their own sections.
        if (binding.thirdSection.getVisibility() == View.VISIBLE) {
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Toggles the period start picker and closes the other open sections.
     */
    private void togglePeriodStartTimeView(View v) {
        if (binding.sixthSwitch.isChecked()) {
            hideKeyboard();
            binding.seventhSection.setVisibility(binding.seventhSection.getVisibility() ==
                View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.seventhSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Toggles the period end picker and closes the other open sections.
     */
    private void togglePeriodEndTimeView(View v) {
        if (binding.fifthSwitch.isChecked()) {
            hideKeyboard();
            binding.sixthSection.setVisibility(binding.sixthSection.getVisibility() ==
                View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.sixthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Toggles the ovulation picker and closes the other open sections.
     */
    private void toggleOvulationTimeView(View v) {
        if (binding.fourthSwitch.isChecked()) {
            hideKeyboard();
            binding.fifthSection.setVisibility(binding.fifthSection.getVisibility() ==
                View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.fifthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fourthSection.getVisibility() == View.VISIBLE) {
                binding.secondLabel.performClick();
            }
        }
    }

    /**
     * Toggles the temperature picker and closes the other open sections.
     */
    private void toggleBbtTimeView(View v) {
        if (binding.secondSwitch.isChecked()) {
            hideKeyboard();
            binding.fourthSection.setVisibility(binding.fourthSection.getVisibility() ==
                View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (binding.fourthSection.getVisibility() == View.VISIBLE) {
            if (binding.thirdSection.getVisibility() == View.VISIBLE) {
                binding.firstLabel.performClick();
            }
            if (binding.seventhSection.getVisibility() == View.VISIBLE) {
                binding.eighthLabel.performClick();
            }
            if (binding.sixthSection.getVisibility() == View.VISIBLE) {
                binding.fourthLabel.performClick();
            }
            if (binding.fifthSection.getVisibility() == View.VISIBLE) {
                binding.sixthLabel.performClick();
            }
        }
    }

    /**
     * Called only with true from back and close. It turns the current switch and input state into
     * the reminders object, then chooses between upload and local storage.
     */
    private void saveReminders(boolean finishActivity) {
        // The first back press with the keyboard up only dismisses it and moves focus away from
        // the inputs; a second press saves.
        if (keyboardVisible) {
            hideKeyboard();
            binding.firstSection.requestFocus();
            return;
        }
        // These fields are set in onCreate and kept; a reminder whose switch is off is only
        // removed from reminders, so it can be switched on again after a failed save.
        if (periodStartAdvanceReminder != null) {
            if (!binding.firstSwitch.isChecked()) {
                reminders.setPeriodStartAdvanceReminder(null);
            } else {
                // Text is trimmed before it is stored, so input made only of spaces is saved as an
                // empty string.
                periodStartAdvanceReminder.setText(binding.firstInput.getText().toString().trim());
                reminders.setPeriodStartAdvanceReminder(periodStartAdvanceReminder);
            }
        }
        if (periodStartReminder != null) {
            if (!binding.sixthSwitch.isChecked()) {
                reminders.setPeriodStartReminder(null);
            } else {
                periodStartReminder.setText(binding.fourthInput.getText().toString().trim());
                reminders.setPeriodStartReminder(periodStartReminder);
            }
        }
        if (periodEndReminder != null) {
            if (!binding.fifthSwitch.isChecked()) {
                reminders.setPeriodEndReminder(null);
            } else {
                periodEndReminder.setText(binding.thirdInput.getText().toString().trim());
                reminders.setPeriodEndReminder(periodEndReminder);
            }
        }
        if (ovulationDateReminder != null) {
            if (!binding.fourthSwitch.isChecked()) {
                reminders.setOvulationDateReminder(null);
            } else {
                ovulationDateReminder.setText(binding.secondInput.getText().toString().trim());
                reminders.setOvulationDateReminder(ovulationDateReminder);
            }
        }
        if (bbtReminder != null) {
            if (!binding.secondSwitch.isChecked()) {
                reminders.setBbtReminder(null);
            } else {
                reminders.setBbtReminder(bbtReminder);
            }
        }
        // The contraceptive and pill entries are copied in whatever state the other screens and
        // dialogs left them, including null.
        reminders.setContraceptiveReminder(contraceptiveReminder);
        reminders.setPillReminders(pillReminders);
        // Uploads only for a user with an email while the network is up; otherwise it schedules
        // SyncRemindersJob and saves and reschedules locally right away.
        if (userManager.hasUserEmail() && DisplayUtils.isNetworkAvailable(RemindersActivity.this)) {
            syncRemindersRemote(finishActivity);
        } else {
            SyncRemindersJob.scheduleRemindersSync();
            clearAllReminders(finishActivity);
        }
    }

    /**
     * The progress dialog stays up until doFinally. A failed upload leaves the screen open with a
     * toast, so the user can press back again to retry.
     */
    private void syncRemindersRemote(boolean finishActivity) {
        progressDialog.setLoading(true);
        // Added to the inherited disposables so the request can be disposed with the screen;
        // RxJava's doFinally also runs when it is disposed.
        disposables.add(
                reminderService.updateReminders(reminders)
                        .compose(new ErrorHandlingTransformer<>(this, "updateReminders", JsonUtils.toJson(reminders)))
                        .doFinally(() -> onSyncFinished(finishActivity))
                        .subscribe(
                                response -> onSyncResponse(finishActivity, response),
                                throwable -> onSyncError(throwable)
                        )
        );
    }

    /**
     * Despite the name, this keeps the reminders: it stores them, resets the five last-day values
     * in ReminderPreferences to 0, reschedules jobs and collapses every picker section before an
     * optional finish.
     */
    private void clearAllReminders(boolean finishActivity) {
        userManager.setReminders(reminders);
        // All five values are reset on every save, whichever reminders changed.
        reminderPreferences.setPeriodStartAdvanceLastDayMillis(0L);
        reminderPreferences.setPeriodStartLastDayMillis(0L);
        reminderPreferences.setPeriodEndLastDayMillis(0L);
        reminderPreferences.setOvulationLastDayMillis(0L);
        reminderPreferences.setBbtLastDayMillis(0L);
        // Runs after setReminders so the scheduled jobs match what was just stored.
        scheduleAllJobs();
        binding.thirdSection.setVisibility(View.GONE);
        binding.seventhSection.setVisibility(View.GONE);
        binding.sixthSection.setVisibility(View.GONE);
        binding.fifthSection.setVisibility(View.GONE);
        binding.fourthSection.setVisibility(View.GONE);
        if (finishActivity) {
            finish();
        }
    }

    /**
     * Reads from reminders, not from the fields, so a reminder whose switch is off (nulled in
     * saveReminders) has its job cancelled. Only the five fixed reminders are handled here; pill
     * changes schedule PillDayRecordJob in setPillDeactivated.
     */
    private void scheduleAllJobs() {
        if (reminders.getPeriodStartAdvanceReminder() != null) {
            PeriodStartAdvanceReminderJob.scheduleRepeating(reminders.getPeriodStartAdvanceReminder().getHour24Format(),
                reminders.getPeriodStartAdvanceReminder().getMinute());
        } else {
            PeriodStartAdvanceReminderJob.cancelJob();
        }
        if (reminders.getPeriodStartReminder() != null) {
            PeriodStartReminderJob.scheduleRepeating(reminders.getPeriodStartReminder().getHour24Format(),
                reminders.getPeriodStartReminder().getMinute());
        } else {
            PeriodStartReminderJob.cancelJob();
        }
        if (reminders.getPeriodEndReminder() != null) {
            PeriodEndReminderJob.scheduleRepeating(reminders.getPeriodEndReminder().getHour24Format(),
                reminders.getPeriodEndReminder().getMinute());
        } else {
            PeriodEndReminderJob.cancelJob();
        }
        if (reminders.getOvulationDateReminder() != null) {
            OvulationDayReminderJob.scheduleRepeating(reminders.getOvulationDateReminder().getHour24Format(),
                reminders.getOvulationDateReminder().getMinute());
        } else {
            OvulationDayReminderJob.cancelJob();
        }
        // The temperature reminder goes through TemperatureReminderJob's reschedule and cancel
        // calls instead of scheduleRepeating and cancelJob.
        if (reminders.getBbtReminder() != null) {
            TemperatureReminderJob.rescheduleReminder(reminders.getBbtReminder().getHour24Format(),
                reminders.getBbtReminder().getMinute());
        } else {
            TemperatureReminderJob.cancelReminder();
        }
    }

    /**
     * RxJava calls this after onSyncResponse or onSyncError has run, so errorCount already
     * includes the current failure.
     */
    private void onSyncFinished(boolean finishActivity) {
        progressDialog.setLoading(false);
        // Falls back only from the second failure. Example: first failure gives errorCount 1 and
        // the screen stays open; a second back press that also fails gives 2, so the data is
        // stored locally, a sync is scheduled and the screen finishes.
        if (errorCount > 1) {
            SyncRemindersJob.scheduleRemindersSync();
            clearAllReminders(finishActivity);
        }
    }

    /**
     * A response that arrives but is not a success counts as a failure just like a thrown error.
     */
    private void onSyncResponse(boolean finishActivity, RestResponse response) {
        if (response.isSuccess()) {
            clearAllReminders(finishActivity);
        } else {
            showToast(response.getMessage());
            errorCount++;
        }
    }

    /**
     * Shows the error text and counts the failure; the fallback decision is left to
     * onSyncFinished.
     */
    private void onSyncError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        errorCount++;
    }

    /**
     * Pads both parts to two digits, so hour 7 and minute 5 show as 07:05; hours are always shown
     * in 24-hour form.
     */
    private void showTime(TextView textView, int hour, int minute) {
        textView.setText(new DecimalFormat("00").format(hour) + ":" + new DecimalFormat("00").format(minute));
    }

    /**
     * Rebuilds every pill row from pillReminders; when the list is null or empty, the placeholder
     * row layout is shown instead of the header.
     */
    private void refreshPillList() {
        binding.rowContainer.removeAllViews();
        if (pillReminders != null && !pillReminders.isEmpty()) {
            long todayMillis = DateFormats.getDayStartMillis();
            for (int i = 0; i < pillReminders.size(); i++) {
                PillReminder pill = pillReminders.get(i);
                // A pill whose intake end date is before today's start is switched off and stored
                // here before its row is built, so the row switch shows it as off.
                if (!pill.isDeactivated() && pill.isRemindIntakeEndDate() && pill.getIntakeEndDateMillis() < todayMillis) {
                    setPillDeactivated(pill, true);
                }
                // The index is stepped back after a removal so the element that moves into that
                // slot is not skipped. Example: in [A, B], if A has no row, A is removed, i goes
                // from 0 to -1 and back to 0, and B is checked next.
                if (!addPillRow(pill)) {
                    pillReminders.remove(i--);
                }
            }
        }
        // Evaluated after the loop, so a list emptied by removals shows the placeholder.
        boolean hasPills = pillReminders != null && !pillReminders.isEmpty();
        binding.rowLayout.setVisibility(hasPills ? View.GONE : View.VISIBLE);
        binding.headerLayout.setVisibility(hasPills ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns false, adding no row, for a null pill or one with no reminder times; refreshPillList
     * then drops that pill from the list.
     */
    private boolean addPillRow(PillReminder pillReminder) {
        if (pillReminder == null) {
            return false;
        }
        ReminderItemBinding rowBind = ReminderItemBinding.inflate(getLayoutInflater());
        rowBind.titleText.setText(pillReminder.getPill());
        List<Reminder> reminders = pillReminder.getReminders();
        boolean hasReminder = false;
        // One Calendar is reused with only hour and minute set, so every time is formatted on
        // today's date.
        if (reminders != null && !reminders.isEmpty()) {
            Calendar calendar = DateFormats.getCalendar();
            StringBuilder timesBuilder = new StringBuilder();
            for (Reminder reminder : reminders) {
                calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour24Format());
                calendar.set(Calendar.MINUTE, reminder.getMinute());
                // Puts ", " before every entry but the first, so two times read as "first,
                // second".
                if (!timesBuilder.toString().isEmpty()) {
                    timesBuilder.append(", ");
                }
                timesBuilder.append(DateFormats.formatTime(calendar.getTimeInMillis()));
                hasReminder = true;
            }
            rowBind.subtitleText.setText(timesBuilder.toString());
        }
        // A pill with a null or empty reminder list gets no row.
        if (!hasReminder) {
            return false;
        }
        rowBind.subtitleText.setVisibility(View.VISIBLE);
        // Only the subtitle with the times opens the pill for editing; the title text has no
        // listener.
        rowBind.subtitleText.setOnClickListener(v -> onPillRowClick(pillReminder, v));
        rowBind.reminderSwitch.setChecked(!pillReminder.isDeactivated());
        rowBind.reminderSwitch.setOnClickListener(v -> togglePillReminder(rowBind, pillReminder, v));
        binding.rowContainer.addView(rowBind.getRoot());
        return true;
    }

    private void onPillRowClick(PillReminder pillReminder, View v) {
        openAddPillScreen(pillReminder);
    }

    /**
     * A click listener, so isChecked is already the new state; turning on is stored at once,
     * turning off asks first.
     */
    private void togglePillReminder(ReminderItemBinding row, PillReminder pillReminder, View v) {
        if (row.reminderSwitch.isChecked()) {
            setPillDeactivated(pillReminder, false);
        } else {
            confirmDeactivatePill(row, pillReminder);
        }
    }

    /**
     * Unlike the other reminders, pill state is stored right away rather than on save, and
     * PillDayRecordJob is scheduled after each change.
     */
    private void setPillDeactivated(PillReminder pillReminder, boolean value) {
        pillReminder.setDeactivated(value);
        // Every entry with the same id is replaced by this object, not only the first match.
        for (int i = 0; i < pillReminders.size(); i++) {
            if (pillReminders.get(i).getId().equals(pillReminder.getId())) {
                pillReminders.set(i, pillReminder);
            }
        }
        // Stores the whole reminders object, so any in-memory change already made to the objects
        // it holds is stored with it.
        reminders.setPillReminders(pillReminders);
        userManager.setReminders(reminders);

        PillDayRecordJob.schedule();
    }

    /**
     * Opens SetContraceptionActivity when the user info does not mark hormonal contraception as 1,
     * otherwise AddContraceptiveReminderActivity; both report back to onContraceptiveResult.
     */
    private void setContraceptionOrAddReminder() {
        boolean hormonalContraception = userManager.getUserInfo().getHormonalContraception() == 1;
        if (!hormonalContraception) {
            Intent intent = new Intent(this, SetContraceptionActivity.class);
            contraceptiveLauncher.launch(intent);
        } else {
            int type = userManager.getUserInfo().getHormonalContraceptionType();
            // For types 4 and 5 nothing is launched, matching the disabled switch set in
            // updateContraceptiveUi.
            if (type != 4 && type != 5) {
                Intent intent = new Intent(this, AddContraceptiveReminderActivity.class);
                contraceptiveLauncher.launch(intent);
            }
        }
    }

    private final ActivityResultLauncher<Intent> pillReminderLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onPillResult
    );

    /**
     * Only RESULT_OK reloads the pill list; a cancelled add screen leaves the in-memory list as it
     * was.
     */
    private void onPillResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Passes the success on to whoever started this screen.
            setResult(RESULT_OK);
            Reminders saved = userManager.getReminders();
            // Replaces the in-memory list with the stored one, or null when nothing is stored;
            // refreshPillList handles both.
            pillReminders = saved != null ? saved.getPillReminders() : null;
            reminders.setPillReminders(pillReminders);
            refreshPillList();
        }
    }

    /**
     * A null pill opens the screen for a new entry; a pill from a row opens it for that entry.
     */
    private void openAddPillScreen(PillReminder pill) {
        Intent intent = AddPillReminderActivity.createPillReminderIntent(this, pill);
        pillReminderLauncher.launch(intent);
    }

    /**
     * Recomputes the contraceptive area from the user info and contraceptiveReminder; it runs on
     * start and after each contraceptive setup result.
     */
    private void updateContraceptiveUi() {
        boolean hormonalContraception = userManager.getUserInfo().getHormonalContraception() == 1;
        int contraceptiveType = userManager.getUserInfo().getHormonalContraceptionType();
        // For types 4 and 5 with hormonal contraception, thirdLabel is shown and the switch is
        // disabled.
        boolean isPatchOrRing = hormonalContraception && (contraceptiveType == 4 || contraceptiveType == 5);
        binding.thirdLabel.setVisibility(isPatchOrRing ? View.VISIBLE : View.GONE);
        binding.thirdSwitch.setEnabled(!isPatchOrRing);
        if (contraceptiveReminder != null) {
            // An active reminder whose intake end date is before today's start is switched off in
            // memory here; it is stored on the next save.
            if (!contraceptiveReminder.isDeactivated() && contraceptiveReminder.isRemindIntakeEndDate() &&
                contraceptiveReminder.getIntakeEndDateMillis() < DateFormats.getDayStartMillis()) {
                contraceptiveReminder.setDeactivated(true);
            }
            // A reminder's own name wins; an empty or null name falls back to the name derived
            // from the contraception type.
            binding.seventhLabel.setText(!TextUtils.isEmpty(contraceptiveReminder.getName()) ? contraceptiveReminder.getName() :
                contraceptionName(hormonalContraception, contraceptiveType));
            showTime(binding.fifthLabel, contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
            binding.fifthLabel.setVisibility(View.VISIBLE);
            binding.thirdSwitch.setChecked(!contraceptiveReminder.isDeactivated());
        } else {
            binding.seventhLabel.setText(contraceptionName(hormonalContraception, contraceptiveType));
            binding.fifthLabel.setText(R.string.reminder_off);
            binding.fifthLabel.setVisibility(View.GONE);
            binding.thirdSwitch.setChecked(false);
        }
    }

    /**
     * Types 0 to 3 map to their own strings only with hormonal contraception; any other type, or
     * no hormonal contraception, gives the generic reminder title.
     */
    private String contraceptionName(boolean hormonalContraception, int type) {
        if (hormonalContraception) {
            if (type == 0){ //Pill
                return getString(R.string.contraception_name_pill);
            }
            if (type == 1) { //Injection
                return getString(R.string.contraception_name_injection);
            }
            if (type == 2) { //Vaginal ring
                return getString(R.string.contraception_name_vaginal_ring);
            }
            //Patch
            if (type == 3){
                return getString(R.string.contraception_name_patch);
            }
        }
        return getString(R.string.oc_reminder);
    }

    /**
     * Anchors a one-time tooltip to the given view.
     */
    private void showGuide(final View anchorView, final String message) {
        try {
            new IntroTooltip.Builder(this)
                    .setTarget(new ViewTarget(anchorView))
                    .setText(message)
                    .build()
                    .show(this);
        } catch (Exception e) {
            // the guide is optional; failures to show it are ignored
        }
    }

    /**
     * Opens the info dialog for the current app language and records the screen view with the
     * event tracker.
     */
    private void openReminderInfo() {
        Intent intent = ReminderInfoDialogActivity.newIntent(this, InfoTextBuilder.getPopupUrl(reminderPopupTag, appPreferences.getLanguage()));
        startActivity(intent);

        EventTrackerUtils.trackScreen("Reminders info dialog");
    }

    /**
     * The layout listener calls this on every layout pass after the baseline, not only when the
     * keyboard changes, so the count grows with each pass.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        keyboardChangeCount++;
        if (keyboardChangeCount <= 2) { // ignore the first 2 layout callbacks
            return;
        }

        keyboardVisible = visible;
        // When the keyboard closes, focus moves from all four text inputs to firstSection, which
        // is made focusable so it can take it.
        if (!visible) {
            binding.firstSection.setFocusable(true);
            binding.firstSection.setFocusableInTouchMode(true);
            binding.firstInput.clearFocus();
            binding.fourthInput.clearFocus();
            binding.thirdInput.clearFocus();
            binding.secondInput.clearFocus();
            binding.firstSection.requestFocus();
        }
    }

    /**
     * The dialog only collapses the section and hides the label on yes; the reminder itself is
     * dropped from reminders by saveReminders because the switch is off.
     */
    private void confirmDeactivateAdvance() {
        new AlertDialogFragment.Builder(this).setTitle(R.string.period_start_advance)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeleteAdvance(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restoreAdvanceSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restoreAdvanceSwitchOnDismiss(dialog))
            .show();
    }

    /**
     * Leaves the switch off, which is what saveReminders reads to drop this reminder.
     */
    private void onConfirmDeleteAdvance(AlertDialogFragment dialog) {
        binding.thirdSection.setVisibility(View.GONE);
        binding.firstLabel.setVisibility(View.GONE);
        dialog.dismiss();
    }

    /**
     * Checking the switch again runs onAdvanceSwitchChanged with true, which reopens the picker
     * section and the time label.
     */
    private void restoreAdvanceSwitchOnCancel(AlertDialogFragment dialog) {
        binding.firstSwitch.setChecked(true);
    }

    private void restoreAdvanceSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.firstSwitch.setChecked(true);
    }

    /**
     * Same confirmation as confirmDeactivateAdvance, for the period start reminder.
     */
    private void confirmDeactivatePeriodStart() {
        new AlertDialogFragment.Builder(this).setTitle(R.string.period_start)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeletePeriodStart(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restorePeriodStartSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restorePeriodStartSwitchOnDismiss(dialog))
            .show();
    }

    private void onConfirmDeletePeriodStart(AlertDialogFragment dialog) {
        binding.seventhSection.setVisibility(View.GONE);
        binding.eighthLabel.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void restorePeriodStartSwitchOnCancel(AlertDialogFragment dialog) {
        binding.sixthSwitch.setChecked(true);
    }

    private void restorePeriodStartSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.sixthSwitch.setChecked(true);
    }

    /**
     * Same confirmation as confirmDeactivateAdvance, for the period end reminder.
     */
    private void confirmDeactivatePeriodEnd() {
        new AlertDialogFragment.Builder(this).setTitle(R.string.period_end)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeletePeriodEnd(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restorePeriodEndSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restorePeriodEndSwitchOnDismiss(dialog))
            .show();
    }

    private void onConfirmDeletePeriodEnd(AlertDialogFragment dialog) {
        binding.sixthSection.setVisibility(View.GONE);
        binding.fourthLabel.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void restorePeriodEndSwitchOnCancel(AlertDialogFragment dialog) {
        binding.fifthSwitch.setChecked(true);
    }

    private void restorePeriodEndSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.fifthSwitch.setChecked(true);
    }

    /**
     * Same confirmation as confirmDeactivateAdvance, for the ovulation reminder.
     */
    private void confirmDeactivateOvulation() {
        new AlertDialogFragment.Builder(this).setTitle(R.string.ovulation_date)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeleteOvulation(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restoreOvulationSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restoreOvulationSwitchOnDismiss(dialog))
            .show();
    }

    private void onConfirmDeleteOvulation(AlertDialogFragment dialog) {
        binding.fifthSection.setVisibility(View.GONE);
        binding.sixthLabel.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void restoreOvulationSwitchOnCancel(AlertDialogFragment dialog) {
        binding.fourthSwitch.setChecked(true);
    }

    private void restoreOvulationSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.fourthSwitch.setChecked(true);
    }

    /**
     * Same confirmation as confirmDeactivateAdvance, for the temperature reminder.
     */
    private void confirmDeactivateBbt() {
        new AlertDialogFragment.Builder(this).setTitle(R.string.bbt_reminder)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeleteBbt(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restoreBbtSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restoreBbtSwitchOnDismiss(dialog))
            .show();
    }

    private void onConfirmDeleteBbt(AlertDialogFragment dialog) {
        binding.fourthSection.setVisibility(View.GONE);
        binding.secondLabel.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void restoreBbtSwitchOnCancel(AlertDialogFragment dialog) {
        binding.secondSwitch.setChecked(true);
    }

    private void restoreBbtSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.secondSwitch.setChecked(true);
    }

    /**
     * Without a reminder there is nothing to deactivate, so no dialog is shown.
     */
    private void confirmDeactivateContraceptive() {
        if (contraceptiveReminder == null) {
            return;
        }
        new AlertDialogFragment.Builder(this).setTitle(R.string.oc_reminder)
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeleteContraceptive(dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restoreContraceptiveSwitchOnCancel(dialog))
            .setNeutralButtonListener(dialog -> restoreContraceptiveSwitchOnDismiss(dialog))
            .show();
    }

    /**
     * Only marks the reminder deactivated in memory; the switch is already off and saveReminders
     * stores the change.
     */
    private void onConfirmDeleteContraceptive(AlertDialogFragment dialog) {
        if (contraceptiveReminder != null) {
            contraceptiveReminder.setDeactivated(true);
        }
        dialog.dismiss();
    }

    /**
     * Restoring the check does not run the click listener, so no setup screen opens.
     */
    private void restoreContraceptiveSwitchOnCancel(AlertDialogFragment dialog) {
        binding.thirdSwitch.setChecked(true);
    }

    private void restoreContraceptiveSwitchOnDismiss(AlertDialogFragment dialog) {
        binding.thirdSwitch.setChecked(true);
    }

    /**
     * The dialog title is the pill's own name; yes stores the deactivation at once through
     * setPillDeactivated.
     */
    private void confirmDeactivatePill(ReminderItemBinding row, PillReminder pillReminder) {
        new AlertDialogFragment.Builder(this).setTitle(pillReminder.getPill())
            .setMessage(R.string.msg_deactivate_reminder)
            .setPositiveButton(R.string.action_yes, dialog -> onConfirmDeletePill(pillReminder, dialog))
            .setNegativeButton(R.string.action_cancel, dialog -> restorePillSwitchOnCancel(row, dialog))
            .setNeutralButtonListener(dialog -> restorePillSwitchOnDismiss(row, dialog))
            .show();
    }

    private void onConfirmDeletePill(PillReminder pillReminder, AlertDialogFragment dialog) {
        setPillDeactivated(pillReminder, true);
        dialog.dismiss();
    }

    /**
     * Static because only the row binding is needed to put the switch back on.
     */
    private static void restorePillSwitchOnCancel(ReminderItemBinding row, AlertDialogFragment dialog) {
        row.reminderSwitch.setChecked(true);
    }

    private static void restorePillSwitchOnDismiss(ReminderItemBinding row, AlertDialogFragment dialog) {
        row.reminderSwitch.setChecked(true);
    }

    interface RemindersComponent extends AppComponent{
        void inject(RemindersActivity activity);
    }
}
