/*
 * Restores account data from the server as a chain of asynchronous stages, and each stage is
 * started from the previous stage's callback. Day records are fetched in 15-day windows from the
 * oldest server record up to today and merged into the local DAO, and merged days are uploaded
 * back in batches. Pregnancy infos are saved next, then cycle modes are fetched in 420-day
 * windows, and course history comes last. The flags dayRecordsFinished and pregnancyInfosRestored
 * let a retry resume at the first unfinished stage, and startMillis and totalCount are shared
 * between stages for progress. A failure switches the binding to the error stage.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.cycle.CycleRecalculator;
import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.databinding.ProgressButtonBinding;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class RestoreDataActivity extends BaseActivity {

    /**
     * Its progress value selects the stage shown: 0 while finding the oldest record, 1 while
     * downloading day records or pregnancy infos, 2 while uploading merged days, 3 when finished
     * and 4 on error.
     */
    private ProgressButtonBinding binding;

    @Inject
    CoursePreferences coursePreferences;

    @Inject
    PregnancyInfoRepository pregnancyInfoStore;

    @Inject
    STMPreferences stmPreferences;

    @Inject
    SyncDataPreferences syncPreferences;

    @Inject
    DayRecordDao dayRecordDao;

    /**
     * Receives the active-period records, or an immediate recalculation request, when the restore
     * finishes or the user saves.
     */
    @Inject
    CycleRecalculator dayRecordStore;

    @Inject
    ApiRouter restApi;

    /**
     * Day start of the oldest server day record; it stays 0 when the server reports none, and the
     * cycle stage also starts from it.
     */
    private long startMillis;
    /**
     * Denominator for the progress bar, reset for each stage: days to fetch, records to upload, or
     * pregnancy infos to save.
     */
    private int totalCount;
    /**
     * Set when the day stage ends, whether or not the uploads succeeded; it routes retries and
     * gates the sync scheduled in onDestroy.
     */
    private boolean dayRecordsFinished = false;
    private boolean pregnancyInfosRestored = false;
    /**
     * Day millis of downloaded records that were merged into an existing local record; only these
     * days are uploaded back and added to the sync list.
     */
    private List restoredDayMillis = new ArrayList();
    /**
     * Records whose period status is active after saving, passed to the recalculator at the end.
     */
    private List recordsToSave = new ArrayList();

    interface RestoreDataInjector extends AppComponent {
        void injectInto(RestoreDataActivity subject);
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise every injected field stays
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerRestoreDataComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectInto(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_data);
        applyWindowInsets(binding.getRoot());
        ImageLoader.loadFallbackImage(binding.iconOne, R.raw.icon_sync_data);
        ImageLoader.loadFallbackImage(binding.iconThree, R.raw.icon_sync_data_success_mark);
        ImageLoader.loadFallbackImage(binding.iconTwo, R.raw.icon_sync_data_fail_mark);
        // The message text acts as retry, the title text as save, and the action button as skip;
        // showRestoreError hides the title text after a lost connection.
        binding.messageText.setOnClickListener(this::onRetryClicked);
        binding.titleText.setOnClickListener(this::onSaveClicked);
        binding.actionButton.setOnClickListener(this::onSkipClicked);
        resetState();
    }

    /**
     * Back does nothing here, so the screen is left only through save or skip, and both open the
     * main screen with a cleared task.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Merged days are written to the sync list during the day stage, so a sync is scheduled
        // only once that stage has ended.
        if (dayRecordsFinished) {
            SyncDayRecordsJob.scheduleSync();
        }
    }

    @Override
    protected String getScreenName() {
        return "Restore data";
    }

    /**
     * Resumes at the first unfinished stage; if both flags are set it restarts from scratch,
     * including a fresh day record download.
     */
    private void onRetryClicked(View view) {
        if (!dayRecordsFinished) {
            startRestoreDayRecords();
        } else if (!pregnancyInfosRestored) {
            startRestorePregnancyInfos();
        } else {
            resetState();
        }
    }

    private void onSaveClicked(View view) {
        saveRestoredRecords();
    }

    private void onSkipClicked(View view) {
        openMainAndFinish();
    }

    /**
     * Clears the stage flags and the count; startMillis and both lists are cleared by
     * startRestoreDayRecords.
     */
    private void resetState() {
        dayRecordsFinished = false;
        pregnancyInfosRestored = false;
        totalCount = 0;
        startRestoreDayRecords();
    }

    private void startRestoreDayRecords() {
        Logger.debug("---initRestoreDayRecords");
        startMillis = 0;
        // Cleared so a retry does not upload or recalculate days from an earlier attempt twice.
        restoredDayMillis.clear();
        recordsToSave.clear();
        binding.setProgress(0);
        binding.executePendingBindings();
        updateProgress(0);
        fetchOldestDayRecordMillis();
    }

    /**
     * The flag is cleared so a retry from this stage repeats the download.
     */
    private void startRestorePregnancyInfos() {
        Logger.debug("---initRestorePregnancyInfos");
        pregnancyInfosRestored = false;
        binding.setProgress(1);
        binding.executePendingBindings();
        updateProgress(0);
        disposables.add(restApi.getPregnancyInfo()
                .compose(new ErrorHandlingTransformer<>(this, "getAllPregnancyInfos", ""))
                .subscribe(o -> onPregnancyInfosResponse(o), this::onPregnancyInfosError));
    }

    /**
     * Walks cycles from startDayMS to today in 420-day windows; each response calls back here with
     * the next start, and a start past today moves on to course history.
     */
    private void fetchCycles(long startDayMS) {
        Logger.debug("---- getCyclesAndSaveMode");
        long todayDayMS = DateFormats.getDayStartMillis();
        if (startDayMS > todayDayMS) {
            proceedToCourses();
            return;
        }
        // Progress is days covered over totalCount. For example, totalCount 841 with startDayMS
        // 421 days before today gives remainingDays 421 and daysFinished 420, about 49%.
        int remainingDays = (int) ((todayDayMS - startDayMS) / DateUtils.DAY_IN_MILLIS);
        int daysFinished = totalCount - remainingDays;
        float percent = (float) daysFinished / (float) totalCount;
        binding.progressBar.setProgress((int) (percent * 100f));
        // requests cover 420 days at a time
        long endDayMS = startDayMS + 36288000000L;
        GetCyclesRequest request = new GetCyclesRequest(startDayMS, endDayMS);
        disposables.add(restApi.getCycles(request)
                .compose(new ErrorHandlingTransformer<>(this, "getCycles", JsonUtils.toJson(request)))
                .subscribe(o -> onCyclesResponse(endDayMS, request, o),
                        this::onCyclesError));
    }

    private void onCyclesResponse(long endDayMS, GetCyclesRequest request, RestResponse response) {
        if (response.isSuccess()) {
            List<Cycle> data = (List<Cycle>) response.getData();
            long lastCycleDayMS = 0;
            if (data != null && !data.isEmpty()) {
                // Sorted by Cycle's natural order before the last element is read as the final
                // cycle.
                Collections.sort(data);
                for (Cycle cycle : data) {
                    syncPreferences.addSyncCycleMode(cycle);
                }
                Cycle lastCycle = data.get(data.size() - 1);
                lastCycleDayMS = lastCycle.getEndDayMillis();
            }
            // With no cycles, or a last end of 0, the next window starts the day after the
            // requested end. For example, a last cycle ending on day 400 restarts the walk at day
            // 401.
            long nextStartDay = lastCycleDayMS > 0 ? lastCycleDayMS : endDayMS;
            fetchCycles(nextStartDay + DateUtils.DAY_IN_MILLIS);
        } else {
            // A failed cycle response does not stop the restore; it goes on to course history, as
            // onCyclesError does for a thrown error.
            proceedToCourses();
            DisplayUtils.logApiError("getCycles", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
        }
    }

    private void proceedToCourses() {
        fetchCoursesHistory();
    }

    private void onCyclesError(Throwable error) {
        proceedToCourses();
    }

    /**
     * Walks day records from startDayMS in 15-day windows until the start passes today, then moves
     * to uploading merged days.
     */
    private void fetchDayRecords(long startDayMS) {
        if (startDayMS > DateFormats.getDayStartMillis()) {
            prepareSaveDayRecords();
            return;
        }
        // With startMillis 30 days before today, totalCount is 31; the second window starts 15
        // days later, so daysFinished is 16 and progress is 16/31, about 51%.
        int days = (int) ((startDayMS - startMillis) / DateUtils.DAY_IN_MILLIS);
        int daysFinished = 1 + days;
        float percent = (float) daysFinished / (float) totalCount;
        updateProgress((int) (percent * 100f));
        // requests cover 15 days at a time
        long endDayMS = startDayMS + 1296000000L;
        Logger.debug("---- getDayRecordsAndRestore " + startDayMS + " : " + endDayMS);
        GetDayRecordsRequest request = new GetDayRecordsRequest(startDayMS, endDayMS);
        disposables.add(restApi.getDayRecords(request)
                .compose(new ErrorHandlingTransformer<>(this, "getDayRecords", JsonUtils.toJson(request)))
                .subscribe(o -> onDayRecordsResponse(endDayMS, request, o),
                        this::onDayRecordsError));
    }

    private void onDayRecordsResponse(long endDayMS, GetDayRecordsRequest request, RestResponse response) {
        if (response.isSuccess()) {
            List<DayRecord> records = (List<DayRecord>) response.getData();
            if (records != null && !records.isEmpty()) {
                Logger.debug("---- getDayRecordsAndRestore total: " + records.size());
                restoreDayRecords(records);
            }
            // The next request starts at this window's end.
            fetchDayRecords(endDayMS);
        } else {
            // A failed response stops the chain at the error stage with the save option visible; a
            // retry reruns the day stage from the oldest record.
            showAlert(response.getMessage());
            showRestoreError(false);
            DisplayUtils.logApiError("getDayRecords", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
        }
    }

    private void onDayRecordsError(Throwable error) {
        showToast(error.getLocalizedMessage());
        // The error may have no localized message. The save option is hidden only when the
        // message matches the no-internet text.
        showRestoreError(Objects.equals(error.getLocalizedMessage(), ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    /**
     * Each downloaded record is upgraded, then saved as is or merged into the local record for
     * that day; only merged days go into restoredDayMillis. Active-period records from both paths
     * are collected for recalculation.
     */
    private void restoreDayRecords(List dayRecords) {
        Logger.debug("---- restoreDayRecords size: " + dayRecords.size());
        DayRecord r;
        for (Object object : dayRecords) {
            r = (DayRecord) object;
            r.upgradeData();
            DayRecord old = dayRecordDao.getRecordByDay(r.getDayInMillis());
            if (old != null) {
                old.upgradeData();
                r = mergeDayRecords(old, r);
                restoredDayMillis.add(r.getDayInMillis());
            }
            dayRecordDao.saveRecord(r);
            if (r.isPeriodStatusActive()) {
                recordsToSave.add(r);
            }
        }
    }

    private void updateProgress(int value) {
        binding.progressBar.setProgress(value);
    }

    /**
     * With no merged days the upload is skipped. Otherwise records are reloaded from the DAO so
     * the saved merged versions go up, and the days are first added to the sync list so
     * unconfirmed ones stay there.
     */
    private void prepareSaveDayRecords() {
        if (restoredDayMillis == null || restoredDayMillis.isEmpty()) {
            onRestoreDayRecordsFinished();
            return;
        }
        binding.setProgress(2);
        binding.executePendingBindings();
        updateProgress(0);
        List saveRecords = new ArrayList();
        for (Object object : restoredDayMillis) {
            long dayMillis = (long) object;
            DayRecord r = dayRecordDao.getRecordByDay(dayMillis);
            if (r != null) {
                saveRecords.add(r);
            }
        }
        syncPreferences.addSyncDayRecordMillisList(restoredDayMillis);
        // Days whose record cannot be reloaded are left out of the count but stay in the sync
        // list.
        totalCount = saveRecords.size();
        saveDayRecordsBatch(saveRecords);
    }

    /**
     * Uploads up to 15 records from the front of the list per request and recurses on the rest; an
     * empty list ends the stage. With totalCount 40 and 25 left, the index is 15 and progress is
     * 37%.
     */
    private void saveDayRecordsBatch(List dayRecords) {
        if (dayRecords == null || dayRecords.isEmpty()) {
            onRestoreDayRecordsFinished();
            return;
        }
        int dayRecordsIndex = totalCount - dayRecords.size();
        float progress = (float) dayRecordsIndex / (float) totalCount;
        binding.progressBar.setProgress((int) (progress * 100f));
        List batch = dayRecords.subList(0, Math.min(15, dayRecords.size()));
        disposables.add(restApi.saveDayRecordsBulk(batch)
                .compose(new ErrorHandlingTransformer<>(this, "saveDayRecords", JsonUtils.toJson(batch)))
                .subscribe(o -> onSaveDayRecordsResponse(batch, dayRecords, o), this::onSaveDayRecordsError));
    }

    /**
     * On success the uploaded days leave the sync list and the batch is removed before the next
     * call; a failed response ends the day stage anyway, and the remaining days stay in the sync
     * list.
     */
    private void onSaveDayRecordsResponse(List savedRecords, List allRecords, RestResponse dayRecordRestResponse) {
        if (dayRecordRestResponse.isSuccess()) {
            for (Object object : savedRecords) {
                DayRecord r = (DayRecord) object;
                syncPreferences.removeSyncDayRecordMillis(r.getDayInMillis());
            }
            allRecords.removeAll(savedRecords);
            saveDayRecordsBatch(allRecords);
        } else {
            onRestoreDayRecordsFinished();
            DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(savedRecords), new Exception("API Fail: Response: " + JsonUtils.toJson(dayRecordRestResponse)));
        }
    }

    private void onSaveDayRecordsError(Throwable error) {
        showToast(error.getLocalizedMessage());
        onRestoreDayRecordsFinished();
    }

    /**
     * Progress shows 50% while waiting for the oldest record and 100% once it arrives.
     */
    private void fetchOldestDayRecordMillis() {
        Logger.debug("---getOldestDayRecordMillis");
        updateProgress(50);
        disposables.add(restApi.getOldestDayRecord()
                .compose(new ErrorHandlingTransformer<>(this, "getOldestDayRecordMillis", ""))
                .subscribe(o -> onOldestRecordResponse(o), this::onOldestRecordError));
    }

    private void onOldestRecordResponse(RestResponse next) {
        Logger.debug("---- oldest day record api response: " + JsonUtils.toJson(next));
        if (next.isSuccess()) {
            updateProgress(100);
            LastDayRecordMillisResponse millisResponse = (LastDayRecordMillisResponse) next.getData();
            // A missing or non-positive day means nothing to download: startMillis stays 0 and the
            // upload step finds no merged days. Otherwise, for example, a start 9 days before
            // today gives totalCount 10, counting both ends.
            if (millisResponse != null && millisResponse.getDayInMillis() > 0) {
                startMillis = millisResponse.getDayInMillis();
                binding.setProgress(1);
                binding.executePendingBindings();
                long todayMillis = DateFormats.getDayStartMillis();
                int totalDays = (int) ((todayMillis - startMillis) / DateUtils.DAY_IN_MILLIS);
                totalCount = 1 + totalDays;
                fetchDayRecords(startMillis);
            } else {
                prepareSaveDayRecords();
            }
        } else {
            showAlert(next.getMessage());
            showRestoreError(false);
            DisplayUtils.logApiError("getOldestDayRecordMillis", "", new Exception("API Fail: Response: " + JsonUtils.toJson(next)));
        }
    }

    private void onOldestRecordError(Throwable error) {
        showToast(error.getLocalizedMessage());
        showRestoreError(Objects.equals(error.getLocalizedMessage(), ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    /**
     * Called when uploads finish or fail, or when there are no merged days; the pregnancy stage
     * follows.
     */
    private void onRestoreDayRecordsFinished() {
        Logger.debug("---onRestoreDayRecordsFinished");
        dayRecordsFinished = true;
        startRestorePregnancyInfos();
    }

    /**
     * Resets totalCount to the day span from startMillis to today for the cycle stage, which also
     * starts at startMillis.
     */
    private void onRestorePregnancyInfoFinished() {
        Logger.debug("---- onRestorePregnancyInfoFinished");
        pregnancyInfosRestored = true;
        long todayMillis = DateFormats.getDayStartMillis();
        int totalDays = (int) ((todayMillis - startMillis) / DateUtils.DAY_IN_MILLIS);
        totalCount = 1 + totalDays;
        fetchCycles(startMillis);
    }

    private void onPregnancyInfosResponse(RestResponse response) {
        if (response.isSuccess()) {
            List<PregnancyInfo> data = (List<PregnancyInfo>) response.getData();
            restorePregnancyInfos(data);
        } else {
            showAlert(response.getMessage());
            showRestoreError(false);
        }
    }

    /**
     * Saves each info, then copies the active one's start day and week mode into the pregnancy
     * tracker preferences and flags cycles for a pregnancy info update. A null or empty list skips
     * straight to cycles.
     */
    private void restorePregnancyInfos(List<PregnancyInfo> data) {
        if (data == null || data.isEmpty()) {
            onRestorePregnancyInfoFinished();
            return;
        }
        totalCount = data.size();
        Logger.debug("---- restorePregnancyInfos size: " + totalCount);
        for (int i = 0; i < data.size(); i++) {
            float pro = (float) (totalCount - i + 1) / (float) totalCount;
            updateProgress((int) (pro * 100f));
            PregnancyInfo pregnancyInfo = data.get(i);
            pregnancyInfoStore.save(pregnancyInfo);
        }
        PregnancyInfo active = pregnancyInfoStore.getActive();
        if (active != null) {
            PregnancyPrefs settings = PTInjector.INSTANCE.ptComponent().pregnancyPrefs();
            settings.setPregnancyStartDayMillis(active.getStartDayMillis());
            settings.setCompletedWeekMode(active.isCompletedWeekMode());
        }
        stmPreferences.setUpdateCyclesPregnancyInfo(true);
        onRestorePregnancyInfoFinished();
    }

    private void onPregnancyInfosError(Throwable error) {
        showToast(error.getLocalizedMessage());
        showRestoreError(Objects.equals(error.getLocalizedMessage(), ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    private void fetchCoursesHistory() {
        Logger.debug("---- getCoursesCompleteHistory");
        disposables.add(restApi.getCourseChapterHistory()
                .compose(new ErrorHandlingTransformer<>(this, "getCoursesCompleteHistory", ""))
                .subscribe(o -> onCoursesResponse(o), this::onCoursesError));
    }

    /**
     * Saving course history completes the restore; the user then leaves through save or skip.
     */
    private void onCoursesResponse(RestResponse response) {
        if (response.isSuccess()) {
            List courses = (List) response.getData();
            Logger.debug("---- getCoursesCompleteHistory: " + JsonUtils.toJson(courses));
            coursePreferences.saveCourseHistories(courses);
            markRestoreFinished();
        } else {
            showAlert(response.getMessage());
            showRestoreError(false);
        }
    }

    private void onCoursesError(Throwable error) {
        showToast(error.getLocalizedMessage());
        showRestoreError(Objects.equals(error.getLocalizedMessage(), ErrorHandlingTransformer.getNoInternetMessage(this)));
    }

    /**
     * CLEAR_TASK with NEW_TASK removes this screen and the activities beneath it, so back cannot
     * return here.
     */
    private void openMainAndFinish() {
        startActivity(MainActivity.createIntent(this, true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /**
     * Applies the same recalculation and restored flag as markRestoreFinished, so saving after an
     * error still triggers them before leaving.
     */
    private void saveRestoredRecords() {
        if (!recordsToSave.isEmpty()) {
            dayRecordStore.markDayRecordsChanged(recordsToSave);
        } else {
            dayRecordStore.markCalculationNow();
        }
        syncPreferences.setRestoredData(true);
        openMainAndFinish();
    }

    private void markRestoreFinished() {
        Logger.debug("---- setFinished");
        binding.setProgress(3);
        binding.executePendingBindings();
        if (!recordsToSave.isEmpty()) {
            dayRecordStore.markDayRecordsChanged(recordsToSave);
        } else {
            dayRecordStore.markCalculationNow();
        }
        syncPreferences.setRestoredData(true);
    }

    /**
     * Fills each null or empty field of the local record from the server record and keeps every
     * local value that is set. Period status ends up true if either record has it; ignore-BBT
     * stays true only when both do. For example, empty local notes take the server notes, while
     * set local notes are kept.
     */
    private DayRecord mergeDayRecords(DayRecord old, DayRecord r) {
        // BBT, pain, intercourse and sleep are only checked for null, so the server value replaces
        // them even when it is null itself.
        if (old.getBbt() == null) {
            old.setBbt(r.getBbt());
        }
        if ((old.getCervicalMucus() == null || old.getCervicalMucus().isEmpty())
                && (r.getCervicalMucus() != null && !r.getCervicalMucus().isEmpty())) {
            old.setCervicalMucus(r.getCervicalMucus());
        }
        if ((old.getCervicalPosition() == null || old.getCervicalPosition().isEmpty())
                && (r.getCervicalPosition() != null && !r.getCervicalPosition().isEmpty())) {
            old.setCervicalPosition(r.getCervicalPosition());
        }
        if (!old.isPeriodStatusActive()) {
            old.setPeriodStatusActive(r.isPeriodStatusActive());
        }
        if ((old.getPeriodStrength() == null || old.getPeriodStrength().isEmpty())
                && (r.getPeriodStrength() != null && !r.getPeriodStrength().isEmpty())) {
            old.setPeriodStrength(r.getPeriodStrength());
        }
        if ((old.getSpotting() == null || old.getSpotting().isEmpty())
                && (r.getSpotting() != null && !r.getSpotting().isEmpty())) {
            old.setSpotting(r.getSpotting());
        }
        if ((old.getTemperatureInterference() == null || old.getTemperatureInterference().isEmpty())
                && (r.getTemperatureInterference() != null && !r.getTemperatureInterference().isEmpty())) {
            old.setTemperatureInterference(r.getTemperatureInterference());
        }
        if (old.isIgnoreBBT()) {
            old.setIgnoreBBT(r.isIgnoreBBT());
        }

        if ((old.getHygieneProducts() == null || old.getHygieneProducts().isEmpty())
                && (r.getHygieneProducts() != null && !r.getHygieneProducts().isEmpty())) {
            old.setHygieneProducts(r.getHygieneProducts());
        }
        if (old.getPain() == null) {
            old.setPain(r.getPain());
        }
        if (old.getIntercourse() == null) {
            old.setIntercourse(r.getIntercourse());
        }
        if ((old.getOvulationTest() == null || old.getOvulationTest().isEmpty())
                && (r.getOvulationTest() != null && !r.getOvulationTest().isEmpty())) {
            old.setOvulationTest(r.getOvulationTest());
        }
        if ((old.getPregnancyTest() == null || old.getPregnancyTest().isEmpty())
                && (r.getPregnancyTest() != null && !r.getPregnancyTest().isEmpty())) {
            old.setPregnancyTest(r.getPregnancyTest());
        }
        if ((old.getIllness() == null || old.getIllness().isEmpty())
                && (r.getIllness() != null && !r.getIllness().isEmpty())) {
            old.setIllness(r.getIllness());
        }
        if ((old.getMedication() == null || old.getMedication().isEmpty())
                && (r.getMedication() != null && !r.getMedication().isEmpty())) {
            old.setMedication(r.getMedication());
        }
        if ((old.getNotes() == null || old.getNotes().isEmpty())
                && (r.getNotes() != null && !r.getNotes().isEmpty())) {
            old.setNotes(r.getNotes());
        }
        if (old.getSleep() == null) {
            old.setSleep(r.getSleep());
        }
        if ((old.getEmotions() == null || old.getEmotions().isEmpty())
                && (r.getEmotions() != null && !r.getEmotions().isEmpty())) {
            old.setEmotions(r.getEmotions());
        }
        if ((old.getActivities() == null || old.getActivities().isEmpty())
                && (r.getActivities() != null && !r.getActivities().isEmpty())) {
            old.setActivities(r.getActivities());
        }
        if ((old.getOralContraceptives() == null || old.getOralContraceptives().isEmpty())
                && (r.getOralContraceptives() != null && !r.getOralContraceptives().isEmpty())) {
            old.setOralContraceptives(r.getOralContraceptives());
        }
        return old;
    }

    /**
     * Stage 4 shows the error state, and the title text, which saves, is hidden when noInternet is
     * true.
     */
    private void showRestoreError(boolean noInternet) {
        binding.setProgress(4);
        binding.executePendingBindings();
        binding.titleText.setVisibility(noInternet ? View.GONE : View.VISIBLE);
    }

}
