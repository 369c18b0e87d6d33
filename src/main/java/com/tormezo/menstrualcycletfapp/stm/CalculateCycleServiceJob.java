/*
 * Recalculates stored cycle data in the background as a WorkManager worker, in up to four stages
 * tracked by calculationType: queued calculation days, queued fertility days, the current cycle,
 * and optionally pregnancy info. Queued days are read from STMPreferences, sorted, and taken one
 * at a time by updateNextCycleInList, which also removes each finished day from preferences. Every
 * async repository call raises pendingCount, and its doFinally callback lowers it and restarts a
 * 100 ms timer that moves on to the next day or stage once nothing is pending. When all stages are
 * done, sendResult posts CycleUpdatedEvent no sooner than 3 s after the start, schedules both sync
 * jobs and releases disposables and timers. The static running flag is shared by all instances and
 * is set while days are being processed.
 */
package com.tormezo.menstrualcycletfapp.stm;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.DateFormats;
import app.cycle.CycleRecordProcessor;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CalculateCycleServiceJob extends Worker {
    /**
     * Used both as the work tag and as the unique work name, so cancelJob and schedule act on the
     * same work.
     */
    private static final String CALC_CYCLE_JOB_TAG = "CalculateCycleServiceJob";
    /**
     * Static, so isRunning reports across worker instances; set in sendCycleUpdatingEvent and
     * cleared by cancelJob, sendResult and release.
     */
    private static boolean running;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private UserManager userManager;
    private CycleRecordProcessor repository;
    private CycleDao cycleDao;
    private DayRecordDao dayRecordDao;
    private STMPreferences preferences;
    /**
     * Sorted working copy of one stage's queue; entries leave this list when dispatched but leave
     * preferences only when the next day is taken.
     */
    private List<Long> pendingDays;
    private Timer processingTimer;
    private Timer resultTimer;
    /**
     * Number of repository operations in flight; each update method increments it before
     * subscribing and its doFinally callback decrements it.
     */
    private int pendingCount = 0;
    // 1 = calculation days, 2 = fertility days, 3 = current cycle, 4 = pregnancy info
    private int calculationType;
    /**
     * Day being processed; 0 means none yet in this stage, so updateNextCycleInList has nothing to
     * remove from preferences.
     */
    private long currentDayMillis;
    /**
     * Start of the run, used by sendResult to hold the result event until at least 3 s have
     * passed.
     */
    private long startTimeMillis;

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag(CALC_CYCLE_JOB_TAG);
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Sets running before posting so listeners that call isRunning on the event already see true.
     */
    private void sendCycleUpdatingEvent() {
        Logger.log("-------sendCycleUpdatingEvent: ");
        running = true;
        Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatingEvent());
    }

    /**
     * When logged out this only cancels; otherwise cancelling first and enqueuing with REPLACE
     * leaves at most one pending run, started after 1 ms and retried with exponential backoff from
     * 10 s.
     */
    public static void schedule() {
        Injector injector = Injector.INSTANCE;
        boolean loggedIn = injector.appComponent().getUserManager().isUserLoggedIn();

        if (!loggedIn) {
            cancelJob();
            return;
        }

        cancelJob();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CalculateCycleServiceJob.class)
                .addTag(CALC_CYCLE_JOB_TAG)
                .setInitialDelay(1, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, DateUtils.SECOND_IN_MILLIS * 10, TimeUnit.MILLISECONDS)
                .build();

        injector.appComponent().getWorkManager().enqueueUniqueWork(CALC_CYCLE_JOB_TAG, ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Stage 1 entry; an empty or null queue skips straight to the fertility stage without posting
     * the updating event.
     */
    private void startCalculation() {
        Logger.log("-------startCalculation: ");
        startTimeMillis = System.currentTimeMillis();
        currentDayMillis = 0;
        pendingDays = preferences.getCalculationDays();
        if (pendingDays == null || pendingDays.isEmpty()) {
            updateFertility();
        } else {
            // Ascending millis, so the oldest queued day is processed first.
            Collections.sort(pendingDays);
            calculationType = 1;
            sendCycleUpdatingEvent();
            updateNextCycleInList(true);
        }
    }

    /**
     * Loads all cycles; the emitted Boolean goes to onAvgLutealDone, and onCalculationDone runs
     * whether the load succeeds or fails.
     */
    private void updateAvgLutealPhaseAndCycleLength(final long dayMillis, boolean resetAll) {
        Logger.log("-------updateAvgLutealPhaseAndCycleLength: ");
        pendingCount++;
        disposables.add(repository.loadAllCycles()
                .doFinally(this::onCalculationDone)
                .subscribe(b -> onAvgLutealDone(resetAll, dayMillis, b), Logger::logError));
    }

    /**
     * Stage 2 entry, shaped like startCalculation; an empty queue moves on to the current-cycle
     * stage.
     */
    private void updateFertility() {
        Logger.log("-------updateFertility: ");
        currentDayMillis = 0;
        pendingDays = preferences.getFertilityDays();
        if (pendingDays == null || pendingDays.isEmpty()) {
            updateCurrentCycle();
        } else {
            Collections.sort(pendingDays);
            calculationType = 2;
            sendCycleUpdatingEvent();
            updateNextCycleInList(true);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        userManager = appComponent.getUserManager();
        repository = appComponent.getWorkFlowCache();
        cycleDao = appComponent.getStmDao();
        dayRecordDao = appComponent.getStmDatabaseHelper();
        preferences = appComponent.getStmPreferences();
        Logger.log("-------onRunJob: start");
        if (userManager.isUserLoggedIn()) {
            startCalculation();
        }
        Logger.log("-------onRunJob: return");
        return ListenableWorker.Result.success();
    }

    /**
     * Example: if the run took 1200 ms the event is delayed 1800 ms; at 3000 ms or more the delay
     * is 0.
     */
    private void sendResult() {
        Logger.log("-------sendResult: ");
        long diff = System.currentTimeMillis() - startTimeMillis;
        long delay = 0;
        if (diff < DateUtils.SECOND_IN_MILLIS * 3) {
            delay = DateUtils.SECOND_IN_MILLIS * 3 - diff;
        }
        running = false;
        // Dropping any earlier result timer keeps a single result pending.
        if (resultTimer != null) {
            resultTimer.purge();
            resultTimer.cancel();
            resultTimer = null;
        }
        resultTimer = new Timer();
        resultTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatedEvent());
                SyncCycleBasicInfoJob.scheduleImmediateSync();
                SyncCyclesJob.scheduleImmediateSync();
                release();
            }
        }, delay);
    }

    /**
     * lastOrError passes the final cycle or an error to one callback, so onCycleUpdateError runs
     * on both success and failure.
     */
    private void updateCycle(DayRecord dayRecord) {
        Logger.log("---------updateCycle ");
        pendingCount++;
        disposables.add(repository.onDayRecordChanged(dayRecord)
                .doFinally(this::onCycleUpdateDone)
                .lastOrError()
                .subscribe((v, throwable) -> onCycleUpdateError(dayRecord, v, throwable))
        );
    }

    /**
     * Moves the current stage forward by one day; finalCheck decides whether an empty queue may
     * advance to the next stage.
     */
    private void updateNextCycleInList(boolean finalCheck) {
        Logger.log("-------updateNextCycleInList: ");
        if (currentDayMillis > 0) {
            if (calculationType == 1) {
                preferences.removeCalculationDay(currentDayMillis);
            } else if (calculationType == 2) preferences.removeFertilityDay(currentDayMillis);
        }

        if (pendingDays != null && !pendingDays.isEmpty()) {
            currentDayMillis = pendingDays.get(0);
            DayRecord dayRecord = dayRecordDao.getRecordByDay(currentDayMillis);
            // currentDayMillis is a long, so this boxes to Long and removes by value, not by
            // index.
            pendingDays.remove(currentDayMillis);

            if (dayRecord != null) {
                if (calculationType == 2) {
                    updateCycleFertileWindow(dayRecord.getDayInMillis(), true);
                } else {
                    updateCycle(dayRecord);
                }
            } else {
                // A day with no record is dropped and the next one is tried at once, keeping the
                // same finalCheck.
                updateNextCycleInList(finalCheck);
            }
            // A dispatched day ends this call; progress resumes from its doFinally callbacks.
            return;
        } else if (finalCheck) {
            if (calculationType == 1) {
                updateFertility();
            } else if (calculationType == 2) {
                updateCurrentCycle();
            } else if (preferences.isUpdateCyclesPregnancyInfo()) {
                updateCyclesPregnancyInfo();
            } else {
                sendResult();
            }
        }

        // Also reached after a stage change, so the result is sent whenever no operation is still
        // running.
        if (pendingCount <= 0) {
            sendResult();
        }
    }

    /**
     * Stage 3 uses today's start and resetAll true, so the fertile window is reset even if the
     * averages step emits false.
     */
    private void updateCurrentCycle() {
        Logger.log("-------updateCurrentCycle: ");
        currentDayMillis = 0;
        calculationType = 3;
        updateAvgLutealPhaseAndCycleLength(DateFormats.getDayStartMillis(), true);
    }

    /**
     * For a stage-2 day with resetAll true: reset the window, then on success recompute averages
     * with resetAll false, whose onAvgLutealDone may reset the window again; the first doFinally
     * passes finalCheck false and the nested one true.
     */
    private void updateCycleFertileWindow(long dayMillis, boolean resetAll) {
        Logger.log("-------updateCycleFertileWindow: ");
        Cycle cycle = cycleDao.getCycleAt(dayMillis);
        pendingCount++;
        disposables.add(repository.resetCycleDerivedFields(cycle)
                .doFinally(() -> onFertilityWindowDone(resetAll))
                .subscribe(v -> onFertileWindowUpdated(resetAll, dayMillis, v), Logger::logError));
    }

    /**
     * Runs from the result timer task after the events and sync jobs are issued.
     */
    private void release() {
        Logger.log("-------onDestroy: ");
        disposables.dispose();
        disposables.dispose();
        running = false;
        if (processingTimer != null) {
            try {
                processingTimer.purge();
                processingTimer.cancel();
            } catch (Exception ignored) {

            }
            processingTimer = null;
        }
        if (resultTimer != null) {
            resultTimer.purge();
            resultTimer.cancel();
            resultTimer = null;
        }
    }

    /**
     * Stage 4; a true result clears the flag and restarts the whole run in onPregnancyInfoUpdated.
     */
    private void updateCyclesPregnancyInfo() {
        Logger.log("-------updateCyclesPregnancyInfo: ");
        calculationType = 4;
        pendingCount++;
        disposables.add(repository.loadAndApplyPregnancies()
                .doFinally(this::onPregnancyInfoDone)
                .subscribe(this::onPregnancyInfoUpdated, Logger::logError));
    }

    private void onFertilityWindowDone(boolean resetAll) {
        pendingCount--;
        updateNextCycleInList(!resetAll);
    }

    private void onFertileWindowUpdated(boolean resetAll, long dayMillis, Cycle cycle) {
        if (resetAll) {
            updateAvgLutealPhaseAndCycleLength(dayMillis, false);
        }
    }

    private void onCalculationDone() {
        pendingCount--;
        updateProcessing();
    }

    /**
     * resetAll true resets the window even when the load emitted false.
     */
    private void onAvgLutealDone(boolean resetAll, long dayMillis, Boolean b) {
        if (b || resetAll) {
            updateCycleFertileWindow(dayMillis, false);
        }
    }

    private void onCycleUpdateDone() {
        pendingCount--;
        updateProcessing();
    }

    /**
     * Both outcomes of the cycle update lead to the averages step for that day.
     */
    private void onCycleUpdateError(DayRecord dayRecord, Cycle v, Throwable throwable) {
        updateAvgLutealPhaseAndCycleLength(dayRecord.getDayInMillis(), false);
    }

    private void onPregnancyInfoDone() {
        pendingCount--;
        updateProcessing();
    }

    /**
     * Clearing the flag before restarting means the rerun, on reaching stage 3's end, finds it
     * false and sends the result instead of repeating this pass.
     */
    private void onPregnancyInfoUpdated(Boolean b) {
        if (b) {
            preferences.setUpdateCyclesPregnancyInfo(false);
            startCalculation();
        }
    }

    /**
     * Debounce: each completion restarts a 100 ms timer, and only the last one, if nothing is
     * pending, advances processing on the timer thread.
     */
    private void updateProcessing() {
        if (processingTimer != null) {
            processingTimer.purge();
            processingTimer.cancel();
            processingTimer = null;
        }
        processingTimer = new Timer();
        processingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (pendingCount <= 0) {
                    Logger.log("-------updateProcessing: no process running");
                    // clear disposes finished subscriptions but keeps the composite usable for the
                    // next day's additions, unlike dispose.
                    disposables.clear();
                    updateNextCycleInList(true);
                    if (processingTimer != null) {
                        processingTimer.purge();
                    }
                }
            }
        }, 100);
    }

    /**
     * Created by WorkManager with its context and parameters; fields are filled in doWork.
     */
    public CalculateCycleServiceJob(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
