/*
 * Lets the user edit the latest pregnancy record. The gestational age is set with two wheel
 * pickers for weeks and days, the due date comes from a separate date screen, and a radio group
 * chooses whether weeks show as completed or current. There are also actions for recording a
 * birth, deleting and deactivating. onCreate reads the intent flag and loads the record, which
 * builds the pickers from a week limit taken from nearby cycles and then restores the stored
 * values. A change to the age or to the due date schedules a delayed dialog that offers the value
 * computed from the other one. Saving replaces the stored record under its new start day and
 * updates the cycle that holds it and the tracker preferences.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.DateFormats;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.databinding.CalculatedAgeDueDateBinding;
import app.databinding.GestationalAgeBinding;
import app.util.IntroTooltip;
import app.util.PregnancyWeeks;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.SelectDateActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;

import org.greenrobot.eventbus.EventBus;

import target.ViewTarget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * Shared state: the pickers' label-to-value maps, the selected week, day and due date, and three
 * flags that gate the delayed prompts and saving.
 */
public class EditPregnancyModeActivity extends BaseActivity {

    /**
     * Loads, deletes and saves the record, and is passed to CycleHelper when the segment start is
     * worked out.
     */
    @Inject PregnancyInfoRepository pregnancyInfoDao;
    @Inject CycleDao cycleDao;
    /**
     * Only passed to CycleHelper.countPeriodDays, to tell whether a cycle has any period days
     * logged.
     */
    @Inject DayRecordDao cycleRepository;
    /**
     * Only markCycleStartChanged is called on it, after a save that touches the current cycle.
     */
    @Inject CycleRecalculator cycleWidgetUpdater;
    @Inject EventBus eventBus;
    @Inject AppPreferences appPreferences;

    private GestationalAgeBinding binding;

    /**
     * Loaded with getLatest and then changed in place by each save; its start day before a save
     * keys the deletion of the old row.
     */
    private PregnancyInfo pregnancyInfo;
    /**
     * currentCycle is the cycle at the pregnancy start day; followingCycle is what
     * getPreviousCycle returns for that same day. Either may be null, and every use checks for
     * that.
     */
    private Cycle currentCycle, followingCycle;

    private String weekSuffix;
    private String daySuffix;

    /**
     * Zero means no due date is chosen; setDueDate then shows the select label instead of a date.
     */
    private long selectedDueDateMillis;

    /**
     * selectedWeek holds the 1-based internal week value, not the label. In completed-week mode
     * the label is one less, so internal week 12 shows as 11.
     */
    private int selectedWeek;
    private int selectedDay;

    /**
     * Picker limits: maxWeeks is kept within 1 to 43 and maxDays within 1 to 7. maxDays only
     * applies when the selected week equals maxWeeks.
     */
    private int maxWeeks;
    private int maxDays;

    /**
     * Both maps go from label to internal value, in insertion order that matches the picker
     * positions. A position indexes values(), and indexOf(value) finds the position for a value.
     */
    private LinkedHashMap weekValueMap = new LinkedHashMap();
    private LinkedHashMap dayValueMap = new LinkedHashMap();

    /**
     * isPickerUpdating is true while setWeekDay restores a selection. isInitialized turns true 1.5
     * s after loading; until then no prompt is shown and leaving does not save.
     */
    private boolean isPickerUpdating;
    private boolean isInitialized;
    private boolean isRecentlyLogged;

    /**
     * Stops a second due date or week/day dialog from being scheduled while one is queued or
     * showing. It is cleared when the dialog is dismissed or skipped.
     */
    private boolean isPromptPending = false;
    /**
     * The launchers are registered at field initialization, so registration happens before the
     * activity starts. Each callback goes to a matching handle...Result method.
     */
    private final ActivityResultLauncher verifyDueDateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleVerifyResult(result)
    );
    private final ActivityResultLauncher dueDateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleDueDateResult(result)
    );
    private final ActivityResultLauncher birthDateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleBirthDateResult(result)
    );
    private final ActivityResultLauncher deactivateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleDeactivateResult(result)
    );

    @Override
    protected String getScreenName() {
        return "Edit pregnancy mode";
    }

    @Override
    protected void initContent() {
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            DaggerEditPregnancyModeComponent.builder()
                    .appComponent(injector.appComponent()).build()
                    .injectEditPregnancyModeActivity(this);
        }
    }

    /**
     * Back goes through saveAndExit, so leaving this screen stores the picker selection once it is
     * initialized.
     */
    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadPregnancyInfo, because setupPickers and
        // loadInitialValues write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_pregnancy_mode);
        applyWindowInsets(binding.getRoot());
        readIntentExtras();
        loadPregnancyInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home button takes the same save-and-exit path as back.
            case android.R.id.home :
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        isRecentlyLogged = getIntent().getBooleanExtra(
                EXTRA_IS_PREGNANCY_LOGGED_RECENTLY, false);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Wires all listeners and builds both pickers. The week limit comes from an anchor day before
     * the pregnancy, and the week list only reaches as far as allowed since that anchor.
     */
    private void setupPickers() {
        binding.toolbar.backIcon.setOnClickListener(v -> onBackClick(v));
        binding.toolbar.title.setText(R.string.title_pregnancy_mode_settings);

        // The anchor is the pregnancy segment start in the current cycle. It is dropped when it is
        // just the cycle's own start and the cycle has no period days.
        long prevCycleEndDayMillis = 0L;
        if (currentCycle != null) {
            prevCycleEndDayMillis = CycleHelper.getPregnancySegmentStart(pregnancyInfo,
                    currentCycle, pregnancyInfoDao);
            if (prevCycleEndDayMillis == currentCycle.getStartDayMillis()
                    && CycleHelper.countPeriodDays(currentCycle,
                    cycleRepository) <= 0) {
                prevCycleEndDayMillis = 0L;
            }
        }
        // Fallback anchor: the day after followingCycle ends. With no anchor at all, the limits
        // stay at the defaults of 43 weeks and 7 days.
        if (prevCycleEndDayMillis <= 0L && followingCycle != null) {
            prevCycleEndDayMillis = followingCycle.getEndDayMillis()
                    + DateUtils.DAY_IN_MILLIS;
        }
        maxWeeks = 43;
        if (prevCycleEndDayMillis > 0L) {
            // Clamped to 1..43. For example, a result of 50 gives 43, and 0 or a negative result
            // gives 1.
            maxWeeks = PregnancyWeeks.getWeeksSince(prevCycleEndDayMillis);
            if (maxWeeks <= 0) {
                maxWeeks = 1;
            }
            if (maxWeeks > 43) {
                maxWeeks = 43;
            }
        }
        maxDays = 7;
        if (prevCycleEndDayMillis > 0L) {
            int weeksSince = PregnancyWeeks.getWeeksSince(
                    prevCycleEndDayMillis);
            // The day limit is only taken when the weeks since the anchor lie in 1..43. When that
            // count is over 43, maxWeeks is clamped to 43 but maxDays stays 7.
            if (weeksSince > 0 && weeksSince <= 43) {
                maxDays = PregnancyWeeks.getDayOfWeekSince(
                        prevCycleEndDayMillis);
                if (maxDays <= 0) {
                    maxDays = 1;
                }
                if (maxDays > 7) {
                    maxDays = 7;
                }
            }
        }
        weekSuffix = " " + getString(R.string.weeks).toLowerCase();
        weekValueMap.clear();
        ArrayList weekDisplayedValues = new ArrayList();
        for (int i = 1; i <= maxWeeks; i++) {
            // In completed-week mode every label is shifted down by one while the stored value is
            // not. With maxWeeks 3 the labels are 0, 1, 2 for values 1, 2, 3. The singular week
            // word is used only for the label 1.
            int displayedWeek = pregnancyInfo.isCompletedWeekMode() ? i - 1 : i;
            weekValueMap.put(String.valueOf(displayedWeek), i);
            weekDisplayedValues.add("" + displayedWeek + (displayedWeek == 1 ?
                    " " + getString(R.string.week).toLowerCase() : weekSuffix));
        }
        binding.weekPicker.setData(weekDisplayedValues);
        daySuffix = " " + getString(R.string.days);
        dayValueMap.clear();
        ArrayList dayDisplayedValues = new ArrayList();
        // The first day list reaches maxDays; updateDayPicker rebuilds it once a week is selected.
        for (int i = 1; i <= maxDays; i++) {
            dayValueMap.put(String.valueOf(i), i);
            dayDisplayedValues.add(""
                    + (i == 1 ? " " + getString(R.string.day) : i)
                    + daySuffix);
        }
        binding.dayPicker.setData(dayDisplayedValues);
        binding.valueGestationalAge.setOnClickListener(v -> toggleWeekSection(v));
        binding.linkGestationalAgeCalculation.setOnClickListener(v -> onGestationalInfoClick(v));
        binding.selectorDisplayingWeeks.setOnCheckedChangeListener((group, checkedId)
                -> onWeekModeChanged(group, checkedId));
        binding.valueDisplayingWeeks.setOnClickListener(v -> toggleDaySection(v));
        binding.linkDisplayingWeeksDiff.setOnClickListener(v -> onWeeksInfoClick(v));
        binding.weekPicker.setOnItemSelectedListener((picker, data, position)
                -> onWeekPicked(picker, data, position));
        binding.dayPicker.setOnItemSelectedListener((picker, data, position)
                -> onDayPicked(picker, data, position));
        binding.pregnancyWeekCurrent.setChecked(true);
        binding.dueDate.setOnClickListener(v -> onDueDateClick(v));
        binding.linkVerifyDueDate.setOnClickListener(v -> onVerifyDueDateClick(v));
        binding.actionBabyWasBorn.setOnClickListener(v -> onBirthDateClick(v));
        binding.actionDelete.setOnClickListener(v -> onDeleteClick(v));
        // Exactly one of the two save buttons shows, depending on isRecentlyLogged, and both end
        // in saveAndExit.
        binding.actionSave.setVisibility(isRecentlyLogged ? View.VISIBLE : View.GONE);
        binding.actionSave.setOnClickListener(v -> onSaveClick(v));
        binding.actionSaveBottom.setVisibility(isRecentlyLogged ? View.GONE : View.VISIBLE);
        binding.actionSaveBottom.setOnClickListener(v -> onSkipClick(v));
    }

    /**
     * Also called again after the verify-due-date screen returns its result, which rebuilds the
     * pickers and reloads the values. With no stored record, the screen closes at once.
     */
    private void loadPregnancyInfo() {
        pregnancyInfo = pregnancyInfoDao.getLatest();
        if (pregnancyInfo == null) {
            finish();
            return;
        }
        currentCycle = cycleDao.getCycleAt(pregnancyInfo.getStartDayMillis());
        followingCycle = cycleDao.getPreviousCycle(pregnancyInfo.getStartDayMillis());
        setupPickers();
        loadInitialValues();
        if (isRecentlyLogged) {
            scheduleDueDateTooltip();
        }
    }

    private void scheduleDueDateTooltip() {
        // Posted 300 ms later on the main looper rather than shown directly during onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showDueDateTooltip(), 300);
    }

    private void showDueDateTooltip() {
        new IntroTooltip.Builder(this)
                .setTarget(new ViewTarget(binding.dueDateHintFocusView))
                .setText(getString(R.string.intro_pregnancy_mode_due_date))
                .build().show(this);
    }

    /**
     * Derives week and day from the stored start day, then restores them with the due date refresh
     * turned on so the stored end day shows as the due date.
     */
    private void loadInitialValues() {
        int normalizedWeek = PregnancyWeeks.getWeeksSince(pregnancyInfo.getStartDayMillis());
        int normalizedDay = PregnancyWeeks.getDayOfWeekSince(pregnancyInfo.getStartDayMillis());
        setWeekDay(normalizedWeek, normalizedDay, true);
        binding.selectorDisplayingWeeks.check(pregnancyInfo.isCompletedWeekMode()
                ? binding.pregnancyWeekCompleted.getId() : binding.pregnancyWeekCurrent.getId());
        // Set after 1.5 s, which is later than setWeekDay's two 300 ms steps (day restore at 300
        // ms, flag reset at 600 ms). This keeps the restore from scheduling prompts.
        new Handler().postDelayed(() -> isInitialized = true, 1500);
    }

    /**
     * A week missing from the current map, for example one above maxWeeks, leaves the week picker
     * as it is. onWeekSelected is called directly so the day list is rebuilt for that week before
     * the day is restored.
     */
    private void setWeekDay(int week, int day, boolean shouldUpdateDueDate) {
        isPickerUpdating = true;
        int weekIndex = new ArrayList<>(weekValueMap.values()).indexOf(week);
        if (weekIndex >= 0) {
            selectedWeek = week;
            binding.weekPicker.setSelectedItemPosition(weekIndex);
            onWeekSelected(weekIndex);
        }
        // The day is restored 300 ms later, after the day list for the new week has been set.
        new Handler().postDelayed(() -> restoreDaySelectionOnUi(day, shouldUpdateDueDate), 300);
    }

    private void restoreDaySelectionOnUi(int day, boolean shouldUpdateDueDate) {
        runOnUiThread(() -> restoreDaySelection(day, shouldUpdateDueDate));
    }

    /**
     * Runs after a delay, so it first checks that the activity is still alive. A day missing from
     * the rebuilt list is ignored.
     */
    private void restoreDaySelection(int day, boolean shouldUpdateDueDate) {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        int dayIndex = new ArrayList<>(dayValueMap.values()).indexOf(day);
        if (dayIndex >= 0) {
            selectedDay = day;
            binding.dayPicker.setSelectedItemPosition(dayIndex);
            onDaySelected(dayIndex);
        }
        if (shouldUpdateDueDate) {
            setDueDate(pregnancyInfo.getEndDayMillis());
        }
        // The flag stays set for another 300 ms so selection callbacks from this restore do not
        // schedule a prompt.
        new Handler().postDelayed(() -> resetPickerUpdating(), 300);
    }

    private void resetPickerUpdating() {
        isPickerUpdating = false;
    }

    /**
     * Shows or hides the week and day pickers and turns the arrow 90 degrees when open.
     */
    private void toggleWeekSection(View view) {
        if (binding.selectorGestationalAge.getVisibility() == View.VISIBLE) {
            binding.selectorGestationalAge.setVisibility(View.GONE);
            binding.arrowGestationalAge.setRotation(0f);
        } else {
            binding.selectorGestationalAge.setVisibility(View.VISIBLE);
            binding.arrowGestationalAge.setRotation(90f);
        }
    }

    /**
     * Shows or hides the completed/current selector in the same way.
     */
    private void toggleDaySection(View view) {
        if (binding.selectorDisplayingWeeks.getVisibility() == View.VISIBLE) {
            binding.selectorDisplayingWeeks.setVisibility(View.GONE);
            binding.arrowDisplayingWeeks.setRotation(0f);
        } else {
            binding.selectorDisplayingWeeks.setVisibility(View.VISIBLE);
            binding.arrowDisplayingWeeks.setRotation(90f);
        }
    }

    private void onGestationalInfoClick(View v) {
        showGestationalAgeInfo();
    }

    private void onWeeksInfoClick(View v) {
        showWeeksDiffInfo();
    }

    private void onWeekPicked(WheelPicker picker, Object data, int position) {
        onWeekSelected(position);
    }

    private void onDayPicked(WheelPicker picker, Object data, int position) {
        onDaySelected(position);
    }

    /**
     * Order matters: the text updates first, then the day list is rebuilt (which may reset the
     * day), then a prompt may be scheduled. The delete label switches at week 5, the same limit
     * confirmDeleteOrDeactivate uses, and the birth action appears from internal week 21.
     */
    private void onWeekSelected(int position) {
        selectedWeek = (int) new ArrayList<>(weekValueMap.values()).get(position);
        updateGestationalText();
        updateDayPicker();
        schedulePromptIfNeeded();
        binding.actionDelete.setText(selectedWeek < 5
                ? R.string.action_delete_pregnancy_info
                : R.string.action_deactivate_pregnancy_mode);
        binding.actionBabyWasBorn.setVisibility(selectedWeek >= 21
                ? View.VISIBLE : View.GONE);
    }

    private void onDaySelected(int position) {
        selectedDay = (int) new ArrayList<>(dayValueMap.values()).get(position);
        updateGestationalText();
        schedulePromptIfNeeded();
    }

    /**
     * Keeps the picker position across the label rebuild, so the internal week stays the same and
     * only its label shifts by one. Any other checked id throws.
     */
    private void onWeekModeChanged(RadioGroup group, int checkedId) {
        int currentWeekIndex = binding.weekPicker.getSelectedItemPosition();
        switch (checkedId) {
            case R.id.pregnancyWeekCompleted :
                binding.valueDisplayingWeeks.setText(R.string.pregnancy_week_completed);
                updateWeekPicker(1);
                break;
            case R.id.pregnancyWeekCurrent :
                binding.valueDisplayingWeeks.setText(R.string.pregnancy_week_current);
                updateWeekPicker(0);
                break;
            default :
                throw new IllegalStateException("Unexpected value: " + checkedId);
        }
        binding.weekPicker.setSelectedItemPosition(currentWeekIndex);
        updateGestationalText();
    }

    /**
     * An offset of 1 means completed-week mode. The list is built the same way as in setupPickers.
     */
    private void updateWeekPicker(int weekOffset) {
        weekValueMap.clear();
        ArrayList displayedValues = new ArrayList();
        for (int i = 1; i <= maxWeeks; i++) {
            int displayedWeek = weekOffset == 1 ? i - 1 : i;
            weekValueMap.put(String.valueOf(displayedWeek), i);
            displayedValues.add("" + displayedWeek + (displayedWeek == 1 ?
                    " " + getString(R.string.week).toLowerCase()
                    : weekSuffix));
        }
        binding.weekPicker.setData(displayedValues);
    }

    /**
     * Only the last allowed week is cut to maxDays. For example, with maxWeeks 10 and maxDays 3,
     * choosing week 10 while day 5 is selected gives days 1..3, and the day resets to the first
     * position, day 1.
     */
    private void updateDayPicker() {
        dayValueMap.clear();
        int availableDays = selectedWeek == maxWeeks
                ? maxDays : 7;
        ArrayList dayDisplayedValues = new ArrayList();
        for (int i = 1; i <= availableDays; i++) {
            dayValueMap.put(String.valueOf(i), i);
            dayDisplayedValues.add("" + i
                    + (i == 1 ? " " + getString(R.string.day).toLowerCase() : daySuffix));
        }
        binding.dayPicker.setData(dayDisplayedValues);
        if (selectedDay > availableDays) {
            binding.dayPicker.setSelectedItemPosition(0);
            onDaySelected(0);
        }
    }

    private void updateGestationalText() {
        // Internal week 12, day 4 shows as 11 and 4 in completed mode and as 12 and 4 in current
        // mode.
        int displayedWeek = getCompletedWeekFlag() == 1 ? selectedWeek - 1 : selectedWeek;
        binding.valueGestationalAge.setText(getString(R.string.gestational_age_value,
                displayedWeek, selectedDay));
    }

    private void onDueDateClick(View view) {
        showDueDatePicker();
    }

    private void onVerifyDueDateClick(View view) {
        openVerifyDueDate();
    }

    private void onBirthDateClick(View view) {
        openBirthDatePicker();
    }

    private void onDeleteClick(View view) {
        confirmDeleteOrDeactivate();
    }

    private void onSaveClick(View view) {
        saveAndExit();
    }

    private void onSkipClick(View view) {
        saveAndExit();
    }

    private void handleVerifyResult(ActivityResult result) {
        // Only result code 51 reloads the record and rebuilds the screen; any other code is
        // ignored.
        if (result.getResultCode() == 51) {
            loadPregnancyInfo();
        }
    }

    private void handleDueDateResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result, missing data or a zero or missing day extra leaves the due date
        // unchanged.
        if (result.getResultCode() == RESULT_OK && data != null) {
            long dueDateMillis = data.getLongExtra(
                    "result_extra_selected_day_millis", 0L);
            if (dueDateMillis > 0L) {
                onDueDateSelected(dueDateMillis);
            }
        }
    }

    private void handleBirthDateResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            long birthDateMillis = data.getLongExtra(
                    "birth_date_millis", 0L);
            // A zero or missing birth date extra does nothing.
            if (birthDateMillis > 0L) {
                completeWithBirthDate(birthDateMillis);
            }
        }
    }

    private void handleDeactivateResult(ActivityResult result) {
        // When the deactivation screen reports OK, this screen closes too.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    /**
     * The range comes from the pickers' current week and day, not the stored record. Note the
     * swap: minCalendar holds the lower bound from createMaxDateCalendar, and maxCalendar holds
     * the upper bound from createMinDateCalendar.
     */
    private void showDueDatePicker() {
        long minDate = DateFormats.getDayStartMillis();
        long startDayMillis = calculateStartMillis(selectedWeek, selectedDay);
        long dueDateMillis = getDueDateMillis(startDayMillis);
        Calendar minCalendar = createMaxDateCalendar(startDayMillis, dueDateMillis, minDate);
        Calendar maxCalendar = createMinDateCalendar(startDayMillis, dueDateMillis, minDate);
        // If the lower bound passes the upper one, for example when both are clamped to today, the
        // upper bound is raised to match so the range is never empty.
        if (minCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            maxCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }
        // Preselects the chosen due date if it is in range, else the computed minimum due date,
        // else the lower bound.
        Calendar selectedDateCalendar = DateFormats.getCalendar();
        if (selectedDueDateMillis >= minCalendar.getTimeInMillis()
                && selectedDueDateMillis <= maxCalendar.getTimeInMillis()) {
            selectedDateCalendar.setTimeInMillis(selectedDueDateMillis);
        } else if (dueDateMillis >= minCalendar.getTimeInMillis()
                && dueDateMillis <= maxCalendar.getTimeInMillis()) {
            selectedDateCalendar.setTimeInMillis(dueDateMillis);
        } else {
            selectedDateCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }
        Intent intent = SelectDateActivity.createIntent(this, selectedDateCalendar,
                minCalendar, maxCalendar, getString(R.string.label_due_date),
                ContextCompat.getColor(this, R.color.pregnancy_days));
        dueDateLauncher.launch(intent);
    }

    private void openVerifyDueDate() {
        verifyDueDateLauncher.launch(new Intent(this, VerifyDueDateActivity.class));
    }

    private void openBirthDatePicker() {
        // Saves first, so the start and end days handed to the birth date screen are the ones just
        // picked.
        saveCurrentSelection();
        Intent intent = SelectBabyBornDateActivity.createIntent(this,
                pregnancyInfo.getStartDayMillis(), pregnancyInfo.getEndDayMillis());
        birthDateLauncher.launch(intent);
    }

    /**
     * Zero clears the due date and shows the select label.
     */
    private void setDueDate(long dueDateMillis) {
        selectedDueDateMillis = dueDateMillis;
        binding.dueDate.setText(dueDateMillis > 0L
                ? DateFormats.formatLocalizedDate(dueDateMillis)
                : getString(R.string.select));
    }

    /**
     * Returns the lower bound of the due date range: the earlier of the computed due date and
     * start plus 245 days, but never before today's start.
     */
    private Calendar createMaxDateCalendar(long startDayMillis, long dueDateMillis, long minDate) {
        Calendar minCalendar = DateFormats.getCalendar();
        // 245 days after the pregnancy start
        long maxDate = startDayMillis + 21168000000L;
        long maxDateSelectable = Math.min(dueDateMillis, maxDate);
        minCalendar.setTimeInMillis(maxDateSelectable);
        if (minCalendar.getTimeInMillis() < minDate) {
            minCalendar.setTimeInMillis(minDate);
        }
        return minCalendar;
    }

    /**
     * Returns the upper bound: the later of the computed due date and start plus 300 days minus
     * one day, but never before today's start.
     */
    private Calendar createMinDateCalendar(long startDayMillis, long dueDateMillis, long minDate) {
        Calendar maxCalendar = DateFormats.getCalendar();
        // 300 days after the pregnancy start
        long minDateSelectable = startDayMillis + 26006400000L - DateUtils.DAY_IN_MILLIS;
        long minStartDayMillis = Math.max(dueDateMillis, minDateSelectable);
        maxCalendar.setTimeInMillis(minStartDayMillis);
        if (maxCalendar.getTimeInMillis() < minDate) {
            maxCalendar.setTimeInMillis(minDate);
        }
        return maxCalendar;
    }

    /**
     * Counts back from today's start. Week 3, day 2 gives 1 + 14 = 15 days before today, and week
     * 1, day 1 gives today.
     */
    private long calculateStartMillis(int week, int day) {
        return DateFormats.getDayStartMillis() - (day - 1) * DateUtils.DAY_IN_MILLIS
                - (week - 1) * 7 * DateUtils.DAY_IN_MILLIS;
    }

    private long getDueDateMillis(long startDayMillis) {
        return PregnancyWeeks.getMinimumDueDate(startDayMillis);
    }

    /**
     * A new due date may lead to a dialog offering the week and day that follow from it.
     */
    private void onDueDateSelected(long dueDateMillis) {
        if (dueDateMillis <= 0L) {
            return;
        }
        setDueDate(dueDateMillis);
        scheduleWeekDayPrompt();
    }

    /**
     * Deactivates the record with reason 1 and ends it on the day before the birth. Week and day
     * are raised to at least 1 so the start computation never goes forward in time.
     */
    private void completeWithBirthDate(long birthDateMillis) {
        pregnancyInfo.setDeactivated(true);
        pregnancyInfo.setDeactivationReason(new PregnancyDeactivationReason(1));
        if (selectedWeek <= 0) {
            selectedWeek = 1;
        }
        if (selectedDay <= 0) {
            selectedDay = 1;
        }
        long newStartDayMillis = calculateStartMillis(selectedWeek, selectedDay);
        long newEndDayMillis = birthDateMillis - DateUtils.DAY_IN_MILLIS;
        boolean completedWeekMode = getCompletedWeekFlag() == 1;
        // Because the record is already marked as deactivated, savePregnancyInfo leaves the
        // tracker preferences unchanged.
        savePregnancyInfo(newStartDayMillis, newEndDayMillis, completedWeekMode);
        appPreferences.setShowGuideAfterBabyBorn(true);
        eventBus.post(new BabyBirthEvent());
        finish();
    }

    private void showGestationalAgeInfo() {
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_gestational_age_calculation)
                .setMessage(R.string.msg_gestational_age_calculation)
                .setSecondaryMessage(R.string.msg_gestational_age_calculation_2)
                .setTertiaryMessage(R.string.msg_gestational_age_calculation_3)
                .show();
    }

    private void showWeeksDiffInfo() {
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_displaying_weeks_diff)
                .setMessage(R.string.msg_displaying_weeks_diff)
                .setSecondaryMessage(R.string.msg_displaying_weeks_diff_2)
                .show();
    }

    private void clearPendingDueDatePrompt() {
        isPromptPending = false;
    }

    /**
     * Skipped during the initial restore, during programmatic picker updates, and while another
     * prompt is pending. Otherwise the dialog runs 300 ms later.
     */
    private void schedulePromptIfNeeded() {
        if (!isInitialized || isPickerUpdating || isPromptPending) {
            return;
        }
        isPromptPending = true;
        new Handler().postDelayed(() -> runDueDatePromptOnUi(), 300);
    }

    private void runDueDatePromptOnUi() {
        runOnUiThread(() -> showCalculatedDueDateDialog());
    }

    /**
     * Offers the due date computed from the current week and day, unless it already equals the
     * chosen one.
     */
    private void showCalculatedDueDateDialog() {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        long calculatedStartDayMillis = calculateStartMillis(selectedWeek, selectedDay);
        long calculatedDueDateMillis = getDueDateMillis(calculatedStartDayMillis);
        int completedWeekFlag = getCompletedWeekFlag();
        if (calculatedDueDateMillis == selectedDueDateMillis) {
            isPromptPending = false;
            return;
        }
        long minDate = DateFormats.getDayStartMillis();
        Calendar maxDateCalendar = createMaxDateCalendar(calculatedStartDayMillis,
                calculatedDueDateMillis, minDate);
        Calendar minDateCalendar = createMinDateCalendar(calculatedStartDayMillis,
                calculatedDueDateMillis, minDate);
        // True when the chosen due date lies outside the range built from the computed start. A
        // chosen date of 0 is below any lower bound after the epoch.
        boolean isOutOfRange = selectedDueDateMillis < maxDateCalendar.getTimeInMillis()
                || minDateCalendar.getTimeInMillis() < selectedDueDateMillis;
        CalculatedAgeDueDateBinding dialogBinding = CalculatedAgeDueDateBinding.inflate(getLayoutInflater());
        dialogBinding.ageValue.setText(getString(R.string.msg_calculated_due_date_from_week_day,
                selectedWeek - (completedWeekFlag == 1 ? 1 : 0), selectedDay));
        dialogBinding.dismissButton.setText(DateFormats.formatLocalizedDate(calculatedDueDateMillis));
        dialogBinding.dueDateValue.setText(R.string.msg_set_calculated_due_date);
        // When out of range, the decline button has a different label, and declining clears the
        // due date.
        dialogBinding.title.setText(isOutOfRange ? R.string.action_no_select_later : R.string.action_no);
        // The dialog cannot be cancelled, so it closes only through a button. Every close runs the
        // dismiss listener, which clears the pending flag.
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(this)
                .setCustomView(dialogBinding.getRoot())
                .setNeutralButtonListener(d -> onCalculatedDueDateConfirmed(isOutOfRange, d))
                .setOnDismissListener(() -> clearPendingDueDatePrompt())
                .setCancelable(false)
                .show();
        // The listeners are set after show() because they need the dialog instance.
        dialogBinding.subtitle.setOnClickListener(v ->
                onApplyCalculatedDueDate(calculatedDueDateMillis, dialog, v));
        dialogBinding.title.setOnClickListener(v ->
                onKeepCurrentDateClick(isOutOfRange, dialog, v));
    }

    private void onApplyCalculatedDueDate(long calculatedDueDateMillis,
                                          AlertDialogFragment d, View v) {
        setDueDate(calculatedDueDateMillis);
        d.dismiss();
    }

    /**
     * Declining keeps the current date, unless it is out of range, in which case the date is
     * cleared.
     */
    private void onKeepCurrentDateClick(boolean isOutOfRange, AlertDialogFragment d, View v) {
        if (isOutOfRange) {
            setDueDate(0L);
        }
        d.dismiss();
    }

    private void onCalculatedDueDateConfirmed(boolean isOutOfRange, AlertDialogFragment d) {
        if (isOutOfRange) {
            setDueDate(0L);
        }
        d.dismiss();
    }

    private void confirmDelete(AlertDialogFragment d) {
        deletePregnancyInfo();
        d.dismiss();
    }

    /**
     * Below internal week 5 the record is deleted after confirmation. From week 5 the selection is
     * saved first and the deactivation screen opens.
     */
    private void confirmDeleteOrDeactivate() {
        if (selectedWeek < 5) {
            new AlertDialogFragment.Builder(this)
                    .setTitle(R.string.title_delete_pregnancy_info)
                    .setMessage(R.string.msg_delete_pregnancy_info)
                    .setSecondaryMessage(R.string.msg_delete_pregnancy_info_2)
                    .setPositiveButton(R.string.action_delete, d -> confirmDelete(d))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
        } else {
            saveCurrentSelection();
            openDeactivate();
        }
    }

    private void openDeactivate() {
        deactivateLauncher.launch(new Intent(this, DeactivatePregnancyModeActivity.class));
    }

    /**
     * Removes the row for the stored start day, queues the same removal for sync, and detaches the
     * record from its cycle before closing.
     */
    private void deletePregnancyInfo() {
        pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        if (currentCycle != null) {
            CycleHelper.removePregnancyFromCycle(currentCycle, pregnancyInfo);
        }
        finish();
    }

    private void clearPendingWeekDayPrompt() {
        isPromptPending = false;
    }

    /**
     * Same guards as the due date prompt, and it also needs a chosen due date.
     */
    private void scheduleWeekDayPrompt() {
        if (!isInitialized || isPickerUpdating || isPromptPending || selectedDueDateMillis <= 0L) {
            return;
        }
        isPromptPending = true;
        new Handler().postDelayed(() -> runWeekDayPromptOnUi(), 300);
    }

    private void runWeekDayPromptOnUi() {
        runOnUiThread(() -> showCalculatedWeekDayDialog());
    }

    /**
     * Offers the week and day that follow from the chosen due date.
     */
    private void showCalculatedWeekDayDialog() {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        // 280 days before the due date, plus one day
        long calculatedMillis = selectedDueDateMillis - 24192000000L + DateUtils.DAY_IN_MILLIS;
        int calculatedWeek = PregnancyWeeks.getWeeksSince(calculatedMillis);
        int calculatedDay = PregnancyWeeks.getDayOfWeekSince(calculatedMillis);
        // A start that is too recent or lies in the future gives week 1, day 1.
        if (calculatedWeek < 1) {
            calculatedWeek = 1;
            calculatedDay = 1;
        }
        // No dialog is shown when the result lies beyond the picker limits. For example, with
        // maxWeeks 10 and maxDays 3, week 10 day 4 is out of range.
        boolean outOfRange = calculatedWeek > maxWeeks || calculatedWeek == maxWeeks
                && calculatedDay > maxDays;
        if ((calculatedWeek == selectedWeek && calculatedDay == selectedDay) || outOfRange) {
            isPromptPending = false;
            return;
        }
        int completedWeekFlag = getCompletedWeekFlag();
        CalculatedAgeDueDateBinding dialogBinding = CalculatedAgeDueDateBinding.inflate(getLayoutInflater());
        dialogBinding.ageValue.setText(getString(R.string.msg_calculated_week_day_from_due_date,
                DateFormats.formatLocalizedDate(selectedDueDateMillis)));
        dialogBinding.dismissButton.setText(getString(R.string.pregnancy_week_day,
                calculatedWeek - (completedWeekFlag == 1 ? 1 : 0), calculatedDay));
        dialogBinding.dueDateValue.setText(R.string.msg_set_calculated_week_day);
        dialogBinding.title.setText(R.string.action_no);
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(this)
                .setCustomView(dialogBinding.getRoot())
                .setOnDismissListener(() -> clearPendingWeekDayPrompt())
                .setCancelable(false)
                .show();
        // Copied into locals because calculatedWeek and calculatedDay are reassigned above, so the
        // lambda cannot capture them.
        int weekToApply = calculatedWeek;
        int dayToApply = calculatedDay;
        dialogBinding.subtitle.setOnClickListener(v ->
                applyCalculatedWeekDay(weekToApply, dayToApply, dialog, v));
        dialogBinding.title.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(AlertDialogFragment d, View v) {
        d.dismiss();
    }

    /**
     * Passes false so the due date stays as it is. setWeekDay sets isPickerUpdating, so the change
     * does not trigger the opposite prompt.
     */
    private void applyCalculatedWeekDay(int week, int day,
                                        AlertDialogFragment d, View v) {
        setWeekDay(week, day, false);
        d.dismiss();
    }

    /**
     * Reads the radio button, not the stored record, so a mode toggled but not yet saved still
     * applies.
     */
    private int getCompletedWeekFlag() {
        return binding.pregnancyWeekCompleted.isChecked() ? 1 : 0;
    }

    /**
     * The end day is the chosen due date if it is later than the new start; otherwise it is the
     * computed minimum due date, which is also the case when no due date was chosen (0).
     */
    private void saveCurrentSelection() {
        if (selectedWeek <= 0) {
            selectedWeek = 1;
        }
        if (selectedDay <= 0) {
            selectedDay = 1;
        }
        long newStartDayMillis = calculateStartMillis(selectedWeek, selectedDay);
        long newEndDayMillis = selectedDueDateMillis > newStartDayMillis
                ? selectedDueDateMillis : getDueDateMillis(newStartDayMillis);
        boolean completedWeekMode = getCompletedWeekFlag() == 1;
        savePregnancyInfo(newStartDayMillis, newEndDayMillis, completedWeekMode);
    }

    /**
     * The old row is deleted under the id for the old start day before the changed record is
     * saved. This way, moving the start day does not leave two rows behind.
     */
    private void savePregnancyInfo(long newStartDayMillis, long newEndDayMillis,
                                   boolean completedWeekMode) {
        long startDayMillis = pregnancyInfo.getStartDayMillis();
        pregnancyInfoDao.deleteForDay(startDayMillis);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(startDayMillis));
        pregnancyInfo.setStartDayMillis(newStartDayMillis);
        pregnancyInfo.setEndDayMillis(newEndDayMillis);
        pregnancyInfo.setCompletedWeekMode(completedWeekMode);
        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        if (currentCycle != null) {
            boolean firstPregnancy = CycleHelper.isFirstPregnancy(
                    currentCycle, startDayMillis);
            boolean currentCycleMarked = CycleHelper.countPeriodDays(
                    currentCycle, cycleRepository) > 0;
            // When there is no followingCycle, this is the cycle's first pregnancy and no period
            // days are logged, the cycle is removed and re-keyed to start on the new pregnancy
            // start.
            if (followingCycle == null && firstPregnancy && !currentCycleMarked) {
                cycleDao.deleteCycle(currentCycle.getStartDayMillis());
                currentCycle.setStartDayMillis(pregnancyInfo.getStartDayMillis());
            }
            // Swaps the old record id for the new one in the cycle, saves it, and notifies
            // listeners and the recalculator.
            currentCycle.removePregnancyInfoId(PregnancyInfo.getId(startDayMillis));
            currentCycle.addPregnancyInfoId(pregnancyInfo.getId());
            cycleDao.saveCycle(currentCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleWidgetUpdater.markCycleStartChanged(currentCycle.getStartDayMillis());
        }
        // Only an active record updates the pregnancy tracker preferences.
        if (!pregnancyInfo.isDeactivated()) {
            PregnancyPrefs prefs = PTInjector.INSTANCE.ptComponent().pregnancyPrefs();
            prefs.setPregnancyStartDayMillis(newStartDayMillis);
            prefs.setCompletedWeekMode(completedWeekMode);
        }
    }

    /**
     * Leaving within 1.5 s of loading saves nothing, so a half-restored selection is never stored.
     * A recently logged pregnancy then reopens the main screen in a fresh task.
     */
    private void saveAndExit() {
        if (isInitialized) {
            saveCurrentSelection();
        }
        if (isRecentlyLogged) {
            CycleHelper.syncPurposeWithCycle();
            startActivity(MainActivity.createIntent(this, true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }

    /**
     * The flag chooses the save button, turns on the due date tooltip and decides how saveAndExit
     * returns to the main screen.
     */
    public static Intent createIntent(Context context, boolean isRecentlyLogged) {
        Intent intent = new Intent(context, EditPregnancyModeActivity.class);
        intent.putExtra(EXTRA_IS_PREGNANCY_LOGGED_RECENTLY, isRecentlyLogged);
        return intent;
    }

    private static final String EXTRA_IS_PREGNANCY_LOGGED_RECENTLY
            = "extra_is_pregnancy_logged_recently";

    /**
     * Declares the member-injection method that initContent calls on the built component.
     */
    interface PregnancyModeInjector extends AppComponent {
        void injectEditPregnancyModeActivity(
                EditPregnancyModeActivity editPregnancyModeActivity);
    }
}
