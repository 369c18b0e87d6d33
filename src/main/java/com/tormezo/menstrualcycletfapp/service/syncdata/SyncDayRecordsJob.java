/*
 * Uploads locally stored DayRecords to the REST service from a WorkManager job, using a pending
 * list of day timestamps (millis) kept in SyncDataPreferences as the queue. Callers such as
 * addPendingDayRecords and deleteDayRecord append timestamps and then call scheduleSync, which
 * cancels tagged work and enqueues one unique request that replaces any queued one. doWork checks
 * login, account and AppSyncState, then syncPendingDayRecords reads each timestamp's record from
 * DayRecordDao and sends the records in batches, falling back to single saves when a batch call
 * fails. A timestamp leaves the pending list only when the server confirms its save or its record
 * is no longer in the database, so unsent entries stay for the next retry. The static syncing flag
 * and SyncStateEvent let other code see when a run is active.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import events.SyncStateEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import syncstate.AppSyncState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncDayRecordsJob extends Worker {

    /**
     * Maximum number of timestamps per batch upload; with 32 pending entries the loop sends
     * batches of 15, 15 and 2.
     */
    private static final int API_QUERY_LIMIT = 15;
    /**
     * Seconds each blocking REST call may wait before the Rx timeout raises an error, which the
     * save methods catch and treat as a failed sync.
     */
    private static final long API_TIME_OUT = 30L;

    /**
     * Process-wide flag read by isRunning(); every change goes through setSyncing so that
     * listeners receive a SyncStateEvent.
     */
    private static boolean syncing = false;

    public SyncDayRecordsJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Thêm danh sách DayRecord vào SyncDataPreferences.
     * Sau đó, schedule lệnh đồng bộ lên server.
     *
     * @param dayRecords Danh sách bản phát hiện ngày mới cần đồng bộ.
     */
    public static void addPendingDayRecords(List<DayRecord> dayRecords) {
        // A null or empty list returns before the login check, so nothing is queued or scheduled.
        if (dayRecords == null || dayRecords.isEmpty()) {
            return;
        }
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        // When no user is logged in the records are dropped, not held for later; only days added
        // while logged in reach the pending list.
        if (!isUserLoggedIn) {
            return;
        }
        List<Long> dayInMillisList = new ArrayList<>();
        for (DayRecord dayRecord : dayRecords) {
            // Null entries are skipped, and only the day timestamp is stored, so the record
            // uploaded later is whatever the database holds for that day at sync time.
            if (dayRecord != null) {
                dayInMillisList.add(dayRecord.getDayInMillis());
            }
        }

        // Thêm ngày mới vào mảng pending
        Injector.INSTANCE.appComponent().getSyncDataPreferences().addSyncDayRecordMillisList(dayInMillisList);
        // Gọi lệnh đồng bộ
        scheduleSync();
    }

    private static void setSyncing(boolean isSyncing) {
        // The flag is set before the event is posted, so a subscriber that calls isRunning() on
        // receipt sees the new value.
        syncing = isSyncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    public static void cancelSync() {
        // Cancels by the tag that scheduleSync puts on its request; the flag is then cleared and
        // an event posted even if no work was running.
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("SyncDayRecordsJob");
        setSyncing(false);
    }

    private boolean syncPendingDayRecords(final List<Long> dayInMillisList, AppComponent appComponent) {
        DayRecordDao databaseHelper = appComponent.getStmDatabaseHelper();
        SyncDataPreferences syncDataPreferences = appComponent.getSyncDataPreferences();

        // Steps i by API_QUERY_LIMIT over the list read in doWork; returning false at any point
        // leaves every unsent timestamp pending for the retry that doWork requests.
        for (int i = 0; i < dayInMillisList.size(); i += API_QUERY_LIMIT) {
            // Kiểm tra điều kiện đồng bộ trước mỗi lô
            if (!AppSyncState.canSyncDayRecords()) {
                return false;
            }

            // Math.min keeps the last batch in range: for 20 entries the second batch is
            // subList(15, 20).
            List<Long> currentBatchMillisList = dayInMillisList.subList(i, Math.min(i + API_QUERY_LIMIT, dayInMillisList.size()));

            // Lấy DayRecord thực tế từ DB dựa theo milis
            List<DayRecord> currentBatchDayRecords = new ArrayList<>();
            for (Long dayInMillis : currentBatchMillisList) {
                DayRecord dayRecord = databaseHelper.getRecordByDay(dayInMillis);
                if (dayRecord != null) {
                    currentBatchDayRecords.add(dayRecord);
                } else {
                    // Không còn data trong DB thuộc dayInMillis, xoá khỏi danh sách pending
                    syncDataPreferences.removeSyncDayRecordMillis(dayInMillis);
                }
            }

            if (!currentBatchDayRecords.isEmpty()) {
                // One request for the whole batch; on success saveDayRecords removes each of the
                // batch's timestamps.
                boolean isSynced = saveDayRecords(currentBatchDayRecords, appComponent);
                if (!isSynced) {
                    // Cố gắng lưu từng cái lẻ nếu batch gói bị lỗi
                    for (DayRecord dayRecord : currentBatchDayRecords) {
                        // Records are retried one by one in order; those saved before a failure
                        // are removed by saveDayRecord, and the first failure ends the run with
                        // the rest of this batch and all later batches still pending.
                        isSynced = trySaveDayRecord(dayRecord, appComponent);
                        if (!isSynced) {
                            return false;
                        }
                    }
                }
            } else {
                for (Long dayInMillis: currentBatchMillisList) {
                    syncDataPreferences.removeSyncDayRecordMillis(dayInMillis);
                }
            }
        }
        // Reached only when every batch was either uploaded or had no records left in the
        // database.
        return true;
    }

    private boolean trySaveDayRecord(final DayRecord dayRecord, AppComponent appComponent) {
        // Rechecks the sync gate before each single-record fallback, so a blocked state also stops
        // the fallback loop.
        if (!AppSyncState.canSyncDayRecords()) {
            return false;
        }
        return saveDayRecord(dayRecord, appComponent);
    }

    public static boolean isRunning() {
        return syncing;
    }

    private boolean saveDayRecord(final DayRecord dayRecord, AppComponent appComponent) {
        Logger.debug("---saveDayRecord..");

        boolean isSynced = false;
        try {
            // blockingFirst makes the worker thread wait for the first emitted response; the
            // timeout turns a call that stalls past API_TIME_OUT seconds into an exception handled
            // by the catch block.
            RestResponse response = appComponent.getRestService()
                    .saveDayRecord(dayRecord)
                    .timeout(API_TIME_OUT, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .blockingFirst();
            // A non-null response that is not successful returns false without logging; only a
            // null response is reported here.
            if (response != null && response.isSuccess()) {
                appComponent.getSyncDataPreferences().removeSyncDayRecordMillis(dayRecord.getDayInMillis());
                Logger.debug("---saveDayRecord success");
                isSynced = true;
            } else if (response == null) {
                DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(dayRecord), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Exceptions are reported only while the network is available, so failures while
            // offline are not logged as API errors.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveDayRecord", JsonUtils.toJson(dayRecord), e);
            }
        }

        return isSynced;
    }


    private boolean saveDayRecords(final List<DayRecord> dayRecords, AppComponent appComponent) {
        Logger.debug("---saveDayRecords..");
        boolean isSynced = false;
        try {
            // Same blocking pattern as saveDayRecord, but one request carries the whole batch and
            // success clears every timestamp in it.
            RestResponse response = appComponent.getRestService()
                    .saveDayRecords(dayRecords)
                    .timeout(API_TIME_OUT, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .blockingFirst();
            if (response != null && response.isSuccess()) {
                for (DayRecord dayRecord : dayRecords) {
                    appComponent.getSyncDataPreferences().removeSyncDayRecordMillis(dayRecord.getDayInMillis());
                }
                Logger.debug("---saveDayRecords success");
                isSynced = true;
            } else if (response == null) {
                DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(dayRecords), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveDayRecords", JsonUtils.toJson(dayRecords), e);
            }
        }

        return isSynced;
    }

    /**
     * Schedules a run for whatever is already pending without adding entries.
     */
    public static void schedule() {
        scheduleSync();
    }

    /**
     * Same as addPendingDayRecords, including its empty-list and login checks.
     */
    public static void schedule(List<DayRecord> dayRecords) {
        addPendingDayRecords(dayRecords);
    }

    public static void scheduleDayRecordsSync(List<DayRecord> dayRecords) {
        addPendingDayRecords(dayRecords);
    }

    /**
     * Huỷ job cũ rồi lên lịch đồng bộ lại
     */
    public static void scheduleSync() {
        // Cancelling first also clears the syncing flag and posts a SyncStateEvent before the new
        // request is enqueued.
        cancelSync();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // A one-time request with a one-second initial delay that waits for a network connection;
        // WorkManager retries it with exponential backoff starting at 10 seconds (10, 20, 40 and
        // so on).
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncDayRecordsJob.class)
                .addTag("SyncDayRecordsJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        // REPLACE under the unique name means at most one such request stays queued however often
        // this is called.
        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("SyncDayRecordsJob", ExistingWorkPolicy.REPLACE, work);
    }

    public static void deleteDayRecord(DayRecord dayRecord) {
        // The deleted day is queued like a changed one; if its record is gone from the database by
        // sync time, syncPendingDayRecords drops the timestamp without a request.
        if (dayRecord == null) return;
        // Login chưa?
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        if (!isUserLoggedIn) {
            return;
        }
        // Thêm ngày vào list pending
        Injector.INSTANCE.appComponent().getSyncDataPreferences().addSyncDayRecordMillis(dayRecord.getDayInMillis());
        // Gọi lệnh đồng bộ
        scheduleSync();
    }

    /**
     * Runs on WorkManager's background thread; a logged-out user ends the work, a missing account
     * or a closed sync gate asks for a retry, and an empty pending list counts as success.
     */
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        boolean isUserLoggedIn = userManager.isUserLoggedIn();
        if (!isUserLoggedIn) {
            // The job returns Result.failure() here, not the retry result returned for the other
            // blocked cases, so logged-out work does not keep coming back.
            setSyncing(false);
            return Worker.Result.failure();
        }
        boolean isUserHasAccount = userManager.hasUserEmail() || userManager.isGuestUserCreated();
        // Logged in but with neither an email nor a created guest user: the run is retried with
        // backoff.
        if (!isUserHasAccount) {
            setSyncing(false);
            return Worker.Result.retry();
        }
        boolean isJobCanRun = AppSyncState.canSyncDayRecords();
        // Unlike the other blocked cases, the syncing flag is left unchanged on this path.
        if (!isJobCanRun) {
            return Worker.Result.retry();
        }
        SyncDataPreferences syncDataPreferences = appComponent.getSyncDataPreferences();
        // Read once per run; the batches in syncPendingDayRecords iterate this list.
        List<Long> dayInMillisList = syncDataPreferences.getSyncDayRecordMillis();

        if (dayInMillisList != null && !dayInMillisList.isEmpty()) {
            setSyncing(true);
            boolean isSynced = syncPendingDayRecords(dayInMillisList, appComponent);
            if (!isSynced) {
                // The count grows by one per failed run, not per failed record, and
                // SyncPregnancyInfosJob raises the same SyncDataPreferences counter the same way.
                int failCount = syncDataPreferences.getSyncFailureCount();
                syncDataPreferences.setSyncFailureCount(failCount + 1);
                setSyncing(false);
                return Worker.Result.retry();
            }
            setSyncing(false);
            return Worker.Result.success();
        } else {
            setSyncing(false);
            return Worker.Result.success();
        }
    }
}
