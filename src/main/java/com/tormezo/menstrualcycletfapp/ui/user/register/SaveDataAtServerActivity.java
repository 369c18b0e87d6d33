/*
 * Uploads locally stored data to the server in a fixed chain: day records, pregnancy infos, a
 * server-side delete of all cycles followed by upload of the local cycles, then cycle basic info,
 * user and reminders. Each stage starts only from the success callback of the one before, so
 * progress is carried in fields (totalItems and the saved/collected flags) and in the AppSyncState
 * saving flags, which a stage raises while it runs and lowers when it hands off. Apart from the
 * bulk day-record upload, which falls back to single uploads, an error or unsuccessful response
 * stops the chain at step 3; reaching the end sets step 2 and marks data synced.
 * SyncDataPreferences is filled with pending ids before uploads and cleared item by item as each
 * upload succeeds.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.JsonUtils;

import app.databinding.LottieButtonBinding;

import syncstate.AppSyncState;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Relies on BaseActivity for the disposables container, showToast and applyWindowInsets. The
 * currentStep values this class sets are 0 at start, 1 while uploading, 2 on completion and 3 on
 * failure.
 */
public class SaveDataAtServerActivity extends BaseActivity {
    /**
     * Assigned in onCreate before startSync runs, and every stage writes its step and progress
     * through it.
     */
    protected LottieButtonBinding binding;

    /**
     * Filled by initContent; all of them stay null if no application component was available
     * there.
     */
    @Inject DayRecordDao dayRecordStore;
    @Inject PregnancyInfoRepository pregnancyInfoStore;
    @Inject UserManager userManager;
    @Inject ApiRouter serverApi;
    @Inject SyncDataPreferences syncPreferences;
    @Inject CycleDao cycleStore;

    /**
     * Denominator for the progress bar, reused by each stage in turn: first the day record count,
     * then the pregnancy info count, then the cycle count.
     */
    private long totalItems;

    /**
     * Each saved flag is set as its stage hands off to the next one; startSync clears them, and
     * onDestroy schedules a background job for each one still false.
     */
    private boolean dayRecordsSaved = false;
    private boolean pregnancyInfosSaved = false;
    /**
     * Unlike the saved flags, startSync never clears dayRecordsComplete, pregnancyInfoIdsCollected
     * or cycleIdsCollected, and onDestroy requires all three before it schedules jobs or marks
     * data synced.
     */
    private boolean dayRecordsComplete = false;
    private boolean pregnancyInfoIdsCollected = false;

    private boolean cyclesSaved = false;
    private boolean cycleIdsCollected = false;
    private boolean cycleBasicInfoSaved = false;
    private boolean userSaved = false;
    private boolean remindersSaved = false;

    @Override
    protected void initContent() {
        // Injection only happens when the application component exists; otherwise the @Inject
        // fields are left null.
        ActivityInjector activityComponent = Injector.INSTANCE.appComponent() != null ?
                DaggerSaveDataAtServerSubcomponent.builder().appComponent(Injector.INSTANCE.appComponent()).build() :
                null;
        if (activityComponent != null) {
            activityComponent.injectActivity(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Save data at server";
    }

    /**
     * The back key is ignored, so the screen is left through the title text (cancel) or the
     * primary button (done).
     */
    @Override public void onBackPressed() {}

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_data_at_server);
        applyWindowInsets(binding.getRoot());
        // iconSecond shows the fail mark and iconThird the success mark, matching the failure and
        // completion steps.
        ImageLoader.loadFallbackImage(binding.iconFirst, R.raw.icon_sync_data);
        ImageLoader.loadFallbackImage(binding.iconThird, R.raw.icon_sync_data_success_mark);
        ImageLoader.loadFallbackImage(binding.iconSecond, R.raw.icon_sync_data_fail_mark);

        // Tapping the subtitle restarts the whole chain, the title finishes without a result, and
        // the primary button finishes with RESULT_OK.
        binding.subtitleText.setOnClickListener(this::onSyncClick);
        binding.titleText.setOnClickListener(this::onCancelClick);
        binding.primaryButton.setOnClickListener(this::onDoneClick);
        startSync();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Cleared however far the chain got, including a stage that was still in progress when the
        // screen closed.
        AppSyncState.savingCycles = false;
        AppSyncState.savingCycleBasicInfo = false;
        AppSyncState.savingDayRecords = false;
        AppSyncState.savingPregnancyInfos = false;
        AppSyncState.savingReminders = false;
        AppSyncState.savingUser = false;

        // Once all local data has been collected, the parts not yet saved are left to the background sync jobs
        if (dayRecordsComplete && pregnancyInfoIdsCollected && cycleIdsCollected) {
                if (!dayRecordsSaved) {
                    SyncDayRecordsJob.scheduleSync();
                }
                if (!pregnancyInfosSaved) {
                    SyncPregnancyInfosJob.scheduleSync();
                }
                if (!cyclesSaved) {
                    SyncCyclesJob.scheduleSync();
                }
                if (!cycleBasicInfoSaved) {
                    SyncCycleBasicInfoJob.scheduleSync();
                }
                if (!userSaved) {
                    SyncUserJob.scheduleUserSync();
                }
                if (!remindersSaved) {
                    SyncRemindersJob.scheduleRemindersSync();
                }
                // Sets the same flag that markSyncFinished sets after a full run, even when some
                // stages were handed to jobs.
                syncPreferences.setSyncedData(true);
        }
    }

    // region: Sync logic

    protected void onSyncFailed() {
        // No further stage is called from here, so the chain stops until the subtitle is tapped
        // and startSync runs again.
        Logger.debug("------onFailed");
        binding.setCurrentStep(3);
        binding.executePendingBindings();
    }

    /**
     * Reached only from the primary button; the cancel path finishes without setting a result.
     */
    protected void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs after the pregnancy infos and before any local cycle is read or uploaded, so the server
     * holds no cycles when the uploads begin.
     */
    protected void deleteCyclesAtServer() {
        AppSyncState.savingCycles = true;
        Logger.debug("------deleteCyclesAtServer");
        disposables.add(
                serverApi.removeAllCycles()
                        .compose(new ErrorHandlingTransformer<>(this, "deleteAllCycles", ""))
                        .subscribe(
                                this::onCyclesDeleted,
                                this::onDeleteCyclesError
                        )
        );
    }

    private void onDeleteCyclesError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        onSyncFailed();
    }

    /**
     * Clears the locally tracked deleted cycle ids only once the server confirms the delete; an
     * unsuccessful response leaves them in place and fails the chain.
     */
    private void onCyclesDeleted(RestResponse response) {
        if (response.isSuccess()) {
            syncPreferences.clearDeletedCycleIds();
            proceedToGetCycles();
        } else {
            onSyncFailed();
        }
    }

    /**
     * The map step records every local cycle id before the list reaches saveCycles.
     */
    protected Observable<List<Cycle>> getCycleSource() {
        return cycleStore.getAllSorted().map(this::collectCycleIds);
    }

    /**
     * Null entries are skipped, and cycleIdsCollected is set only when a list arrived, even an
     * empty one.
     */
    private List<Cycle> collectCycleIds(List<Cycle> items) {
        if (items != null) {
            List<String> cycleIds = new ArrayList<>();
            for (Cycle saved : items) {
                if (saved != null) {
                    cycleIds.add(saved.getId());
                }
            }
            syncPreferences.addSavedCycleIds(cycleIds);
            cycleIdsCollected = true;
        }
        return items;
    }

    /**
     * A null list gives totalItems 0, and saveCycles then moves straight on to the cycle basic
     * info.
     */
    private void onCyclesLoaded(List<Cycle> cycles) {
        if (cycles != null) {
            totalItems = cycles.size();
        } else {
            totalItems = 0;
        }
        binding.setCurrentStep(1);
        binding.executePendingBindings();
        saveCycles(cycles);
    }

    private void onCyclesLoadError(Throwable throwable) {
        Logger.error(throwable);
        onSyncFailed();
    }

    protected Observable<List<PregnancyInfo>> getPregnancyInfoSource() {
        return pregnancyInfoStore.observeAll().map(this::collectPregnancyInfoIds);
    }

    /**
     * Stores the ids through addSyncDayRecordIds; onPregnancyInfoSaved clears each one with
     * removeSyncDayRecordId after its upload.
     */
    private List<PregnancyInfo> collectPregnancyInfoIds(List<PregnancyInfo> items) {
        if (items != null) {
            List<String> savedIds = new ArrayList<>();
            for (PregnancyInfo saved : items) {
                if (saved != null) {
                    savedIds.add(saved.getId());
                }
            }
            syncPreferences.addSyncDayRecordIds(savedIds);
            pregnancyInfoIdsCollected = true;
        }
        return items;
    }

    /**
     * A null list leaves totalItems at its previous value, which is harmless because
     * savePregnancyInfos moves on at once for null.
     */
    private void onPregnancyInfosLoaded(List<PregnancyInfo> pregnancyInfos) {
        if (pregnancyInfos != null) {
            totalItems = pregnancyInfos.size();
        }
        binding.setCurrentStep(1);
        binding.executePendingBindings();
        savePregnancyInfos(pregnancyInfos);
    }

    private void onPregnancyInfosLoadError(Throwable throwable) {
        Logger.error(throwable);
        onSyncFailed();
    }

    /**
     * These protected accessors are the only places the chain reads local data, so a subclass can
     * supply other sources by overriding them.
     */
    protected CycleBasicInfo getCycleBasicInfo() {
        return userManager.getCycleBasicInfo();
    }

    protected Observable<List<DayRecord>> getDayRecordPage(int pageSize, long offset) {
        return dayRecordStore.getRecordsPage(pageSize, offset);
    }

    protected Reminders getReminders() {
        return userManager.getReminders();
    }

    protected Observable<Long> countDayRecords() {
        return dayRecordStore.getRecordCount();
    }

    protected User getUserInfo() {
        return userManager.getUserInfo();
    }

    /**
     * Last step of a complete run, reached through proceedToFinish whether or not reminders
     * existed.
     */
    private void markSyncFinished() {
        Logger.debug("------setFinished");
        binding.setCurrentStep(2);
        binding.executePendingBindings();
        syncPreferences.setSyncedData(true);
    }

    /**
     * A missing cycle basic info is not an error: the chain skips straight to the user.
     */
    private void saveCycleBasicInfo() {
        Logger.debug("------saveCycleBasicInfo");
        CycleBasicInfo cycleBasicInfo = getCycleBasicInfo();
        if (cycleBasicInfo == null) {
            proceedToSaveUser();
            return;
        }
        AppSyncState.savingCycleBasicInfo = true;
        disposables.add(serverApi.updateCycleBasicInfo(cycleBasicInfo)
                .compose(new ErrorHandlingTransformer<>(this, "updateCycleBasicInfo", JsonUtils.toJson(cycleBasicInfo)))
                .subscribe(this::onCycleBasicInfoSaved, this::onCycleBasicInfoError));
    }

    private void onCycleBasicInfoError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        onSyncFailed();
    }

    private void onCycleBasicInfoSaved(RestResponse response) {
        if (response.isSuccess()) {
            syncPreferences.setSyncedCycleBasicInfo(true);
            proceedToSaveUser();
        } else {
            onSyncFailed();
        }
    }

    /**
     * Each proceedTo method follows one pattern: mark the finished stage saved, lower its
     * AppSyncState flag, start the next stage.
     */
    private void proceedToSaveCycleBasicInfo() {
        cyclesSaved = true;
        AppSyncState.savingCycles = false;
        saveCycleBasicInfo();
    }

    /**
     * Called once per batch with the shrinking list, so the list must accept removeAll.
     */
    private void saveCycles(List<Cycle> cycles) {
        if (cycles == null || cycles.isEmpty()) {
            proceedToSaveCycleBasicInfo();
            return;
        }

        // Progress counts cycles already uploaded; for 32 cycles the three calls show 0, then
        // (32-17)/32*100 = 46, then (32-2)/32*100 = 93. totalItems is at least 1 here because the
        // list is non-empty.
        updateProgress((int) ((totalItems - cycles.size()) /(float)totalItems * 100));
        // Cycles are uploaded in batches of at most 15
        List<Cycle> batch = cycles.subList(0, Math.min(15, cycles.size()));
        disposables.add(
                serverApi.saveCycles(batch)
                        .compose(new ErrorHandlingTransformer<>(this, "saveCycles", JsonUtils.toJson(batch)))
                        .subscribe(
                                response -> onCyclesSaved(cycles, batch, response),
                                this::onCyclesSaveError
                        )
        );
    }

    private void onCyclesSaved(List<Cycle> cycles, List<Cycle> batch, RestResponse response) {
        if (response.isSuccess()) {
            // Only the uploaded batch is passed here; the batch is then dropped from the list
            // and the next call uploads the following 15.
            syncPreferences.removeSavedCycles(batch);
            cycles.removeAll(batch);
            saveCycles(cycles);
        } else {
            onSyncFailed();
        }
    }

    private void onCyclesSaveError(Throwable error) {
        showToast(error.getLocalizedMessage());
        onSyncFailed();
    }

    /**
     * Null reminders skip the upload and finish the chain directly.
     */
    private void saveReminders() {
        Logger.debug("------saveReminders");
        Reminders reminders = getReminders();
        if (reminders == null) {
            proceedToFinish();
            return;
        }
        AppSyncState.savingReminders = true;
        disposables.add(serverApi.updateReminders(reminders)
                .compose(new ErrorHandlingTransformer<>(this, "updateReminders", JsonUtils.toJson(reminders)))
                .subscribe(this::onRemindersSaved, this::onRemindersError));
    }

    private void onRemindersError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        onSyncFailed();
    }

    private void onRemindersSaved(RestResponse response) {
        if (response.isSuccess()) {
            syncPreferences.setSyncedReminderInfo(true);
            proceedToFinish();
        } else {
            onSyncFailed();
        }
    }

    /**
     * The final hand-off; markSyncFinished runs only on this path.
     */
    private void proceedToFinish() {
        remindersSaved = true;
        AppSyncState.savingReminders = false;
        markSyncFinished();
    }

    /**
     * The local read runs on the io scheduler and the result is delivered on the main thread,
     * because onPregnancyInfosLoaded updates the binding.
     */
    private void getAllPregnancyInfosAndSave() {
        AppSyncState.savingPregnancyInfos = true;
        Logger.debug("------getAllPregnancyInfosAndSave");
        disposables.add(
                getPregnancyInfoSource()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPregnancyInfosLoaded, this::onPregnancyInfosLoadError)
        );
    }

    private void getAllCyclesAndSave() {
        Logger.debug("------getAllCyclesAndSave");
        disposables.add(
                getCycleSource()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCyclesLoaded, this::onCyclesLoadError)
        );
    }

    /**
     * Null user skips to reminders instead of failing.
     */
    private void saveUser() {
        Logger.debug("------saveUser");
        User user = getUserInfo();
        if (user == null) {
            proceedToSaveReminders();
            return;
        }
        AppSyncState.savingUser = true;
        disposables.add(serverApi.updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .subscribe(this::onUserSaved, this::onUserError));
    }

    private void proceedToSaveUser() {
        cycleBasicInfoSaved = true;
        AppSyncState.savingCycleBasicInfo = false;
        saveUser();
    }

    /**
     * Protected so a subclass can change what follows the server-side cycle delete.
     */
    protected void proceedToGetCycles() {
        getAllCyclesAndSave();
    }

    private void onUserSaved(RestResponse response) {
        if (response.isSuccess()) {
            syncPreferences.setSyncedUserInfo(true);
            proceedToSaveReminders();
        } else {
            onSyncFailed();
        }
    }

    private void onUserError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        onSyncFailed();
    }

    private void proceedToSaveReminders() {
        userSaved = true;
        AppSyncState.savingUser = false;
        saveReminders();
    }

    /**
     * Pregnancy infos are uploaded one per request, taking the head of the list and recursing on
     * success until it is empty.
     */
    private void savePregnancyInfos(List<PregnancyInfo> pregnancyInfos) {

        if (pregnancyInfos == null || pregnancyInfos.isEmpty()) {
            proceedToDeleteCycles();
            return;
        }

        // For 4 infos the successive calls show 0, 25, 50 and 75; the list is non-empty here, so
        // totalItems is not zero.
        updateProgress((int) ((totalItems - pregnancyInfos.size()) /(float)totalItems * 100));
        PregnancyInfo pregnancyInfo = pregnancyInfos.get(0);
        disposables.add(serverApi.savePregnancyInfo(pregnancyInfo)
                .compose(new ErrorHandlingTransformer<>(this, "savePregnancyInfo", JsonUtils.toJson(pregnancyInfo)))
                .subscribe(
                response -> onPregnancyInfoSaved(pregnancyInfo, pregnancyInfos, response),
                this::onPregnancyInfoError)
        );
    }

    private void proceedToDeleteCycles() {
        pregnancyInfosSaved = true;
        AppSyncState.savingPregnancyInfos = false;
        deleteCyclesAtServer();
    }

    private void onPregnancyInfoError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        onSyncFailed();
    }

    private void onPregnancyInfoSaved(PregnancyInfo pregnancyInfo, List<PregnancyInfo> pregnancyInfos, RestResponse response) {
        if (response.isSuccess()) {
            // Only the uploaded info is removed from the list and from the pending ids, so a
            // failure keeps the rest for a later run.
            syncPreferences.removeSyncDayRecordId(pregnancyInfo.getId());
            pregnancyInfos.remove(pregnancyInfo);
            savePregnancyInfos(pregnancyInfos);
        } else {
            onSyncFailed();
        }
    }

    /**
     * An empty or null page uploads nothing and asks for the next page at offset plus pageSize.
     */
    private void saveDayRecords(List<DayRecord> dayRecords, int pageSize, long offset) {
        if (dayRecords == null || dayRecords.isEmpty()) {
            syncDayRecordsPage(pageSize, offset + pageSize);
            return;
        }
        disposables.add(
                serverApi.saveDayRecordsBulk(dayRecords)
                        .compose(new ErrorHandlingTransformer<>(this, "saveDayRecords", JsonUtils.toJson(dayRecords)))
                        .subscribe(
                    response -> onDayRecordsBatchSaved(dayRecords, pageSize, offset, response),
                    error -> onDayRecordsBatchError(dayRecords, pageSize, offset, error)
                )
        );
    }

    // A failed bulk upload falls back to saving the records one by one
    private void onDayRecordsBatchError(List<DayRecord> dayRecords, int pageSize, long offset, Throwable throwable) {
        // The same records, offset and page size are retried singly, so this page is not skipped.
        saveDayRecord(dayRecords, pageSize, offset);
    }

    private void onDayRecordsBatchSaved(List<DayRecord> dayRecords, int pageSize, long offset, RestResponse response) {
        if (response.isSuccess()) {
            for (DayRecord dayRecord : dayRecords) {
                // Each record is tracked by its day in millis, the key added in
                // onDayRecordsPageLoaded.
                syncPreferences.removeSyncDayRecordMillis(dayRecord.getDayInMillis());
            }
            syncDayRecordsPage(pageSize, offset + pageSize);
        } else {
            // An unsuccessful bulk response is retried record by record before the API error is
            // logged.
            saveDayRecord(dayRecords, pageSize, offset);
            DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(dayRecords), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
        }
    }

    /**
     * Works through the list from its head and removes each saved record, so when the list is
     * empty the next page is requested with the same arithmetic as saveDayRecords.
     */
    private void saveDayRecord(List<DayRecord> dayRecords, int pageSize, long offset) {
        if (dayRecords == null || dayRecords.isEmpty()) {
            syncDayRecordsPage(pageSize, offset + pageSize);
            return;
        }
        DayRecord dayRecord = dayRecords.get(0);
        disposables.add(
                serverApi.saveDayRecord(dayRecord)
                        .compose(new ErrorHandlingTransformer<>(this, "saveDayRecord", JsonUtils.toJson(dayRecord)))
                        .subscribe(
                        response -> onDayRecordSaved(dayRecord, dayRecords, pageSize, offset, response),
                        this::onDayRecordError
                )
        );
    }

    private void onDayRecordSaved(DayRecord savedDayRecord, List<DayRecord> dayRecords, int pageSize, long offset, RestResponse response) {
        if (response.isSuccess()) {
            syncPreferences.removeSyncDayRecordMillis(savedDayRecord.getDayInMillis());
            dayRecords.remove(savedDayRecord);
            saveDayRecord(dayRecords, pageSize, offset);
        } else {
            // Unlike the bulk upload, a failure of a single record stops the whole chain.
            onSyncFailed();
            DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(savedDayRecord), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
        }
    }

    private void onDayRecordError(Throwable error) {
        showToast(error.getLocalizedMessage());
        onSyncFailed();
    }

    /**
     * The stop test is offset > totalItems; with 45 records and page size 20 the pages are
     * requested at offsets 0, 20 and 40, and the call with offset 60 moves on to the pregnancy
     * infos.
     */
    private void syncDayRecordsPage(int pageSize, long offset) {
        if (offset > totalItems) {
            dayRecordsComplete = true;
            proceedToSavePregnancyInfos();
            return;
        }

        // With 45 records the bar shows 0, 44 and 88 for the three pages; totalItems is positive
        // because this path only runs after a count above zero.
        updateProgress((int) (offset /(float)totalItems * 100));
        disposables.add(
                getDayRecordPage(pageSize, offset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                dayRecords -> onDayRecordsPageLoaded(pageSize, offset, dayRecords),
                                this::onDayRecordsPageError
                        )
        );
    }

    private void onDayRecordsPageError(Throwable throwable) {
        DisplayUtils.logException(throwable);
        onSyncFailed();
    }

    /**
     * Null entries are dropped from the page in place; stepping i back re-checks the element that
     * shifted into the removed slot.
     */
    private void onDayRecordsPageLoaded(int pageSize, long offset, List<DayRecord> dayRecords) {
        List<Long> dayRecordMillis = new ArrayList<>();
        for (int i = 0; i < dayRecords.size(); i++) {
            DayRecord dayRecord = dayRecords.get(i);
            if (dayRecord != null) {
                dayRecordMillis.add(dayRecord.getDayInMillis());
            } else {
                dayRecords.remove(i);
                i--;
            }
        }
        // All day keys of the page are recorded as pending before any upload, and each upload
        // success clears its own keys.
        syncPreferences.addSyncDayRecordMillisList(dayRecordMillis);
        // Marks the last page as soon as it is loaded, before its upload finishes; for 45 records
        // this happens at offset 40 since 20 + 40 > 45.
        if (pageSize + offset > totalItems) {
            dayRecordsComplete = true;
        }
        saveDayRecords(dayRecords, pageSize, offset);
    }

    private void proceedToSavePregnancyInfos() {
        dayRecordsSaved = true;
        AppSyncState.savingDayRecords = false;
        getAllPregnancyInfosAndSave();
    }

    /**
     * Entry point of the chain; the count sizes totalItems so paging knows when to stop.
     */
    private void syncDayRecords() {
        AppSyncState.savingDayRecords = true;
        Logger.debug("-----syncDayRecords");
        disposables.add(
                countDayRecords()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onDayRecordCountLoaded,
                                this::onCountDayRecordsError
                        )
        );
    }

    private void onCountDayRecordsError(Throwable throwable) {
        DisplayUtils.logException(throwable);
        onSyncFailed();
    }

    /**
     * A count of zero skips paging and goes straight to pregnancy infos; otherwise pages of 20
     * start at offset 0.
     */
    private void onDayRecordCountLoaded(Long count) {
        if (count > 0) {
            totalItems = count;
            binding.setCurrentStep(1);
            binding.executePendingBindings();
            syncDayRecordsPage(20, 0);
        } else {
            proceedToSavePregnancyInfos();
        }
    }

    // endregion

    // region: UI

    private void startSync() {
        // A restart resets only the saved flags and progress; pending ids already recorded in
        // SyncDataPreferences stay, and the chain begins again with the day records.
        totalItems = 0;
        dayRecordsSaved = false;
        pregnancyInfosSaved = false;
        cyclesSaved = false;
        cycleBasicInfoSaved = false;
        userSaved = false;
        remindersSaved = false;
        binding.setCurrentStep(0);
        binding.executePendingBindings();
        updateProgress(0);
        syncDayRecords();
    }

    /**
     * Takes a percentage from 0 to 100 computed by the calling stage against totalItems.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    private void onDoneClick(View view) {
        finishWithSuccess();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSyncClick(View view) {
        startSync();
    }

    // endregion

    interface ActivityInjector extends AppComponent {
        void injectActivity(SaveDataAtServerActivity activity);
    }
}
