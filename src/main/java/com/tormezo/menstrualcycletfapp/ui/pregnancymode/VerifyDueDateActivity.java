/*
 * Screen built on the add-last-period flow where the user picks the last period date of the active
 * pregnancy, and the due date is recalculated from it. onCreate loads the active pregnancy info
 * and the cycles around its start, and proceed computes a due date and asks the user to confirm
 * it. Confirming runs updateCycles, which loads active day records on an IO thread, rewrites the
 * period days in onCyclesUpdated and marks them changed. The next CycleUpdatedEvent received while
 * calculationPending is set triggers loadCycles after a short delay. saveDueDate then moves the
 * pregnancy info to the new dates, reattaches it to its cycle and finishes with a result.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.common.DateFormats;
import app.common.ProgressDialogHelper;
import app.databinding.DialogCalculatedDueDateBinding;
import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddLastPeriodInfoActivity;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lets the user verify the last period date of the active pregnancy and recalculates the due date from it.
 */
public class VerifyDueDateActivity extends AddLastPeriodInfoActivity {
    /**
     * Injected fields are package-private so that the generated Dagger component and
     * VerifyDueDateMembersInjector in this package can assign them.
     */
    @Inject
    EventBus eventBus;
    @Inject
    UserManager userManager;
    @Inject
    CycleRecalculator cycleSyncer;
    @Inject
    CycleDao cycleDao;
    @Inject
    DayRecordDao dayRecordDao;
    @Inject
    PregnancyInfoRepository pregnancyInfoDao;

    /**
     * Active pregnancy being edited; updatePregnancyInfo replaces its start day with the chosen
     * last period date and its end day with the computed due date.
     */
    private PregnancyInfo pregnancyInfo;
    /**
     * Stays false until a recalculation starts, and onCycleUpdatedEvent ignores every event until
     * then.
     */
    private boolean calculationPending;
    /**
     * Lets only the first CycleUpdatedEvent after updateCycles trigger a reload, so the event that
     * saveDueDate posts itself does not start a second one.
     */
    private boolean eventHandled = false;
    /**
     * Cycle containing the pregnancy start day, or null; loadPregnancyInfo looks it up again each
     * time it runs.
     */
    private Cycle currentCycle;
    private Cycle priorCycle;
    private ProgressDialogHelper loadingDialog;

    /**
     * Dagger component that reuses the app component's bindings and adds an inject method for this
     * activity.
     */
    interface VerifyDueDateComponent extends AppComponent {
        void inject(VerifyDueDateActivity verifyDueDateActivity);
    }

    @Override
    protected void initContent() {
        // Injection is skipped when no app component exists yet, and the injected fields then stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerVerifyDueDateActivity_VerifyDueDateComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPregnancyInfo may call finish and return early, but the bus registration below still
        // happens, so the unregister in onDestroy stays balanced.
        loadPregnancyInfo();
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_screen_white));
        eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Events before a recalculation, and any after the first handled one, are dropped.
        if (!calculationPending || eventHandled) {
            return;
        }
        eventHandled = true;
        // Waits 500 ms before reloading cycles on the main thread's handler.
        new Handler().postDelayed(() -> refreshCycles(), 500);
    }

    private void refreshCycles() {
        try {
            runOnUiThread(() -> loadCycles());
        } catch (Exception ignore) {
        }
    }

    @Override
    protected String getScreenName() {
        return "Verify due date";
    }

    @Override
    public void onDestroy() {
        // Hides the progress dialog so it is not left showing after the activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.setLoading(false);
        }
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean readIntentExtras() {
        // Returns true without reading anything from the intent; this screen takes its state from
        // the active pregnancy info instead.
        return true;
    }

    private void loadPregnancyInfo() {
        // With no active pregnancy there is nothing to verify, so the screen closes.
        pregnancyInfo = pregnancyInfoDao.getActive();
        if (pregnancyInfo == null) {
            finish();
            return;
        }

        // Both cycles are keyed on the current pregnancy start day and are later read by
        // getInitialCalendar, onDateSelected and saveCycleStart.
        currentCycle = cycleDao.getCycleAt(pregnancyInfo.getStartDayMillis());
        priorCycle = cycleDao.getPreviousCycle(pregnancyInfo.getStartDayMillis());
        // A new dialog helper is created on each call, including the reload after logging a
        // previous period.
        loadingDialog = new ProgressDialogHelper(this);
        binding.nextButton.setText(R.string.action_next);
        setupCalendar();
    }

    @Override
    protected void onDateSelected(long dateInMillis) {
        super.onDateSelected(dateInMillis);
        //a date before the earliest date while a prior cycle exists offers to log the previous period
        if (earliestDate != null && dateInMillis < earliestDate.getTimeInMillis() && priorCycle != null) {
            showPreviousPeriodSnackbar();
        }
    }

    @Override
    protected void setNextButtonVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void proceed() {
        // A value of zero or less means no date is chosen yet; onLogPeriodResult resets it to 0.
        if (lastPeriodMillis <= 0) {
            return;
        }

        long dueDateMillis = computeDueDate();
        // computeDueDate has already tried the 43-week fallback, so a due date still before today
        // leaves the screen unchanged with no dialog.
        if (dueDateMillis < DateFormats.getDayStartMillis()) {
            //due date is still in past - ignore this
            return;
        }

        showConfirmDialog(dueDateMillis);

    }

    @Override
    protected void setupProgress() {
    }

    @Override
    protected Calendar getInitialCalendar() {
        /*
         * earliest day for the calendar: 300 days before today, but not earlier than 21 days after
         * the prior cycle start and not earlier than the day after earlier pregnancies ended
         */
        Calendar initialCalendar = DateFormats.getCalendar();
        // Example: today minus 300 days is the default earliest day, and a prior cycle starting 10
        // days ago lifts it to 11 days from now via the 21-day rule.
        initialCalendar.setTimeInMillis(DateFormats.getDayStartMillis());
        initialCalendar.add(Calendar.DATE, -300);
        if (priorCycle != null) {
            long minDate = Math.max(initialCalendar.getTimeInMillis(), priorCycle.getStartDayMillis() + 21 * DateUtils.DAY_IN_MILLIS);
            if (priorCycle.hasPregnancy()) {
                //min date should be the day after the last pregnancy end
                long lastPregnancyEnd = CycleHelper.getLastPregnancyEnd(priorCycle, pregnancyInfoDao);
                // The last pregnancy end plus one day, so the new period cannot overlap a
                // pregnancy that has already ended.
                minDate = Math.max(minDate, lastPregnancyEnd + DateUtils.DAY_IN_MILLIS);
            }
            initialCalendar.setTimeInMillis(minDate);
        }
        if (currentCycle != null) {
            //find the pregnancy info before the current one
            List<PregnancyInfo> pregnancyInfos = CycleHelper.getPregnancyInfos(currentCycle, pregnancyInfoDao);
            // Needs at least two entries, and takes the second-to-last as the pregnancy before the
            // current one, which is expected to be last in the list.
            if (pregnancyInfos != null && pregnancyInfos.size() > 1) {
                //exclusive current pregnancyInfo
                PregnancyInfo previousPregnancyInfo = pregnancyInfos.get(pregnancyInfos.size() - 2);
                initialCalendar.setTimeInMillis(Math.max(initialCalendar.getTimeInMillis(), previousPregnancyInfo.getEndDayMillis() + DateUtils.DAY_IN_MILLIS));
            }
        }
        return initialCalendar;
    }

    private long computeDueDate() {
        //default due date is 40 weeks from last known period
        //if due date is in past add additional 3 weeks
        long dueDateMillis = lastPeriodMillis + 40L * 7 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
        if (dueDateMillis < DateFormats.getDayStartMillis()) {
            dueDateMillis = lastPeriodMillis + 43L * 7 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
        }
        return dueDateMillis;
    }

    private void finishWithResult() {
        // Returns result code 51 to the caller before closing.
        setResult(51);
        finish();
    }

    private void onUpdateError(Throwable throwable) {
        Logger.d(throwable);
        showToast(R.string.error_server);
        loadingDialog.setLoading(false);
    }

    private void onCycleLoadError(Throwable throwable) {
        Logger.d(throwable);
        // A failed load still saves the due date, working with an empty cycle list.
        saveDueDate(null);
    }

    private void loadCycles() {
        // Sets the flag again so events stay ignored only until this reload path has started.
        calculationPending = true;
        // Loads cycles from the earliest selectable date, or from time 0 when no earliest date is
        // set.
        disposables.add(cycleDao.getCyclesFrom(earliestDate != null ? earliestDate.getTimeInMillis() : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::saveDueDate, this::onCycleLoadError));
    }

    private void updateCycles() {
        // Closes the screen without saving when no date has been chosen.
        if (lastPeriodMillis <= 0) {
            finish();
            return;
        }

        calculationPending = true;
        // Clears the flag so the next CycleUpdatedEvent can trigger loadCycles.
        eventHandled = false;
        loadingDialog.setMessage(R.string.msg_updating_pregnancy_cycle_calculation);
        loadingDialog.setThemeColor(CycleHelper.progressRawForUser(userManager.getUserInfo()));
        loadingDialog.setLoading(true);

        // Loads active day records from the earliest date up to the start of today; the results
        // are handled on the main thread.
        disposables.add(dayRecordDao.getActiveRecordsInRange(earliestDate != null ? earliestDate.getTimeInMillis() : 0, DateFormats.getDayStartMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCyclesUpdated, this::onUpdateError));
    }

    private void onCyclesUpdated(List<DayRecord> pregnancyDays) {
        if (pregnancyDays != null) {
            // Sorts the records in their natural order before they are processed.
            Collections.sort(pregnancyDays);
        }
        // May delete the current cycle before the period days are rewritten.
        saveCycleStart();

        List<DayRecord> changedRecords = buildDayRecords(pregnancyDays);
        // Passes all rewritten records to the recalculator, and the resulting CycleUpdatedEvent
        // continues the flow.
        cycleSyncer.markDayRecordsChanged(changedRecords);
    }

    private List<DayRecord> buildDayRecords(List<DayRecord> pregnancyDays) {
        List<DayRecord> changedRecords = new ArrayList<>();
        if (pregnancyDays != null) {
            for (DayRecord record : pregnancyDays) {
                if (record == null) {
                    continue;
                }
                //deactivate period days later than 21 days before the new period start
                if (record.isPeriodStatusActive() && (record.getDayInMillis() > (lastPeriodMillis - 21 * DateUtils.DAY_IN_MILLIS))) {
                    record.setPeriodStatusActive(false);
                    record.setPeriodStrength(null);
                    dayRecordDao.saveRecord(record);
                    changedRecords.add(record);
                }
            }
        }

        CycleBasicInfo basicInfo = userManager.getCycleBasicInfo();
        // The period length falls back to 5 days when no basic info is stored or the stored length
        // is zero or negative.
        int periodDuration = basicInfo != null ? basicInfo.getAvgPeriodLength() : 5;
        if (periodDuration <= 0) {
            periodDuration = 5;
        }
        long day = lastPeriodMillis;
        // Example: with a 5-day period, days D through D + 4 are marked as period days, reusing
        // existing records and creating missing ones.
        long endDate = lastPeriodMillis + (periodDuration - 1) * DateUtils.DAY_IN_MILLIS;
        while (day <= endDate) {
            DayRecord record = dayRecordDao.getRecordByDay(day);
            if (record == null) {
                //no record with this date exists yet - create new
                record = new DayRecord(day);
            }
            record.setPeriodStatusActive(true);
            dayRecordDao.saveRecord(record);
            changedRecords.add(record);
            day += DateUtils.DAY_IN_MILLIS;
        }
        Collections.sort(changedRecords);
        // The sorted records are also queued for the day-record sync job.
        SyncDayRecordsJob.addPendingDayRecords(changedRecords);
        return changedRecords;
    }

    private void saveDueDate(List<Cycle> currentCycles) {
        if (currentCycles == null) {
            //no cycles were loaded - start with an empty list
            currentCycles = new ArrayList<>();
        }

        //make sure that the cycle at the earliest date is also part of changed cycles
        if (earliestDate != null) {
            Cycle exactCycle = cycleDao.getCycleAt(earliestDate.getTimeInMillis());
            // Adds the cycle at the earliest date only when the loaded list does not already
            // contain an equal cycle.
            if (exactCycle != null && !currentCycles.contains(exactCycle)) {
                currentCycles.add(exactCycle);
            }
        }

        //remove current pregnancy from the loaded cycles
        for (Cycle cycle : currentCycles) {
            // Detaches this pregnancy from each loaded cycle before it is reattached at its new
            // start day.
            if (cycle.hasPregnancy()) {
                CycleHelper.removePregnancyFromCycle(cycle, pregnancyInfo);
            }
        }

        //merge cycles that start in the future
        long today = DateFormats.getDayStartMillis();
        for (Cycle cycle : currentCycles) {
            // Cycles starting after today are merged by CycleHelper once the pregnancy has been
            // removed from them.
            if (cycle.getStartDayMillis() > today) {
                CycleHelper.mergeCycleAfterRemoval(cycle, cycleDao, cycleSyncer, eventBus);
            }
        }

        // The due date is recomputed from lastPeriodMillis here and is not taken from the confirm
        // dialog.
        updatePregnancyInfo(lastPeriodMillis, computeDueDate());

        currentCycle = cycleDao.getCycleAt(pregnancyInfo.getStartDayMillis());
        // If a cycle contains the new start day, it gets the pregnancy id, is saved, is announced
        // on the bus and is marked changed; otherwise the pregnancy info for that day is deleted
        // and its deletion is queued for sync.
        if (currentCycle != null) {
            //cycle found - add this pregnancy info
            currentCycle.addPregnancyInfoId(pregnancyInfo.getId());
            cycleDao.saveCycle(currentCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleSyncer.markCycleStartChanged(currentCycle.getStartDayMillis());
        } else {
            pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
        }

        finishWithResult();
    }

    private void saveCycleStart() {
        if (currentCycle != null) {
            boolean firstPregnancy = CycleHelper.isFirstPregnancy(currentCycle, pregnancyInfo.getStartDayMillis());
            boolean hasPeriodRecord = CycleHelper.countPeriodDays(currentCycle, dayRecordDao) > 0;

            // Deletes the cycle only when there is no prior cycle, this is its first pregnancy and
            // it holds no period days.
            if (priorCycle == null && firstPregnancy && !hasPeriodRecord) {
                cycleDao.deleteCycle(currentCycle.getStartDayMillis());
            }
        }
    }

    private void updatePregnancyInfo(long startDateMillis, long endDateMillis) {
        long previousStartDate = pregnancyInfo.getStartDayMillis();
        // The stored record is keyed by day, so the entry for the old start day is removed before
        // the info is saved under the new one.
        pregnancyInfoDao.deleteForDay(previousStartDate);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(previousStartDate));

        pregnancyInfo.setStartDayMillis(startDateMillis);
        pregnancyInfo.setEndDayMillis(endDateMillis);
        pregnancyInfoDao.save(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        // A deactivated pregnancy keeps its old start day in the pregnancy tracker preferences.
        if (!pregnancyInfo.isDeactivated()) {
            //only an active pregnancy passes the new start day to the pregnancy tracker
            PTInjector.INSTANCE.ptComponent().pregnancyPrefs().setPregnancyStartDayMillis(startDateMillis);
        }
    }

    private void showPreviousPeriodSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), R.string.msg_log_previous_period, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Allows up to five lines so that a long message is not cut off.
        textView.setMaxLines(5);
        snackbar.setAction(R.string.action_yes, this::onLogPreviousPeriodClick);
        snackbar.show();
    }

    private void onLogPreviousPeriodClick(View view) {
        logPeriodLauncher.launch(LogPeriodCalendarActivity.createIntent(this));
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher logPeriodLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (result) -> {
                        onLogPeriodResult(result);
                    });

    private void onLogPeriodResult(ActivityResult result) {
        //reset the last period date and reload the pregnancy info
        lastPeriodMillis = 0;
        loadPregnancyInfo();
    }

    private void showConfirmDialog(long dueDateMillis) {
        DialogCalculatedDueDateBinding binding = DialogCalculatedDueDateBinding.inflate(getLayoutInflater());
        binding.dueDateText.setText(DateFormats.formatLocalizedDate(dueDateMillis));
        new AlertDialogFragment.Builder(this)
                .setCustomView(binding.getRoot())
                .setPositiveButton(R.string.action_yes, this::onConfirmPeriodDialog)
                .setNegativeButton(R.string.action_no, null)
                .setCancelable(false)
                .show();
    }

    private void onConfirmPeriodDialog(AlertDialogFragment dialog) {
        updateCycles();
        dialog.dismiss();
    }
}
