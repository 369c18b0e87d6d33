/*
 * Sends pending pregnancy info changes to the REST service from a WorkManager job, keeping the
 * queue of info ids in SyncDataPreferences through addSyncDayRecordId, addSyncDayRecordIds,
 * getSyncDayRecordIds and removeSyncDayRecordId. queuePregnancyInfoDeletion and
 * queuePregnancyInfoUpdates add ids only when a user is logged in and then call scheduleSync,
 * which enqueues one unique request with REPLACE. doWork walks the queued ids in order: an id that
 * PregnancyInfoRepository can no longer find is deleted remotely, otherwise the stored info is
 * uploaded, and each confirmed call removes its id. The first failed call ends the run with a
 * retry and raises the shared sync failure count; the static syncing flag with SyncStateEvent
 * reports when a run is active.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;
import android.text.TextUtils;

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
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import events.SyncStateEvent;
import logging.Logger;
import syncstate.AppSyncState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncPregnancyInfosJob extends Worker {

    /**
     * Process-wide run flag read by isRunning(); changed only through setSyncing, which posts a
     * SyncStateEvent.
     */
    private static boolean syncing = false;

    public SyncPregnancyInfosJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isRunning() {
        return syncing;
    }

    /**
     * Sends a delete request for the id and blocks for the first response with no timeout set
     * here; success removes the id from the pending list, any other outcome returns false and
     * keeps it.
     */
    private boolean deleteRemotePregnancyInfo(String infoId, AppComponent appComponent) {
        Logger.debug("---removePregnancyInfo..");
        boolean success = false;
        DeletePregnancyInfoRequest request = new DeletePregnancyInfoRequest(infoId);
        try {
            RestResponse restResponse = appComponent.getRestService()
                    .removePregnancyInfo(request)
                    .blockingFirst();

            // A non-null response that is not successful returns false without any logging.
            if (restResponse != null && restResponse.isSuccess()) {
                appComponent.getSyncDataPreferences().removeSyncDayRecordId(infoId);
                Logger.debug("----removePregnancyInfo success, id:" + infoId);
                success = true;
            }
        } catch (Exception e) {
            // Errors are logged only while the network is available, so offline failures stay
            // silent and simply lead to a retry.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.error(e);
                DisplayUtils.logApiError("removePregnancyInfo", JsonUtils.toJson(request), e);
            }
        }
        return success;
    }

    /**
     * Uploads the full stored info; on success its id is removed from the pending list so later
     * runs skip it.
     */
    private boolean uploadPregnancyInfo(PregnancyInfo pregnancyInfo, AppComponent appComponent) {
        Logger.debug("---savePregnancyInfo..");
        boolean success = false;
        try {
            RestResponse response = appComponent.getRestService()
                    .savePregnancyInfo(pregnancyInfo)
                    .blockingFirst();
            if (response != null && response.isSuccess()) {
                appComponent.getSyncDataPreferences().removeSyncDayRecordId(pregnancyInfo.getId());
                Logger.debug("----savePregnancyInfo success, id:" + pregnancyInfo.getId());
                success = true;
            } else if (response == null) {
                DisplayUtils.logApiError("savePregnancyInfo", JsonUtils.toJson(pregnancyInfo), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("savePregnancyInfo", JsonUtils.toJson(pregnancyInfo), e);
            }
        }
        return success;
    }

    /**
     * Unlike SyncDayRecordsJob this does not cancel existing work first; REPLACE under the unique
     * name still keeps at most one queued request, which waits for a network connection and backs
     * off exponentially from 10 seconds.
     */
    public static void scheduleSync() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncPregnancyInfosJob.class)
                .addTag("SyncPregnancyInfosJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("SyncPregnancyInfosJob", ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * Schedules a run for ids already queued without adding any.
     */
    public static void scheduleAll() {
        scheduleSync();
    }

    /**
     * Queues the id whether the info was saved or deleted; doWork tells the two apart.
     */
    public static void schedule(String pregnancyInfoId) {
        queuePregnancyInfoDeletion(pregnancyInfoId);
    }

    /**
     * Same path as schedule(String): the empty-id and login checks, then queue and schedule.
     */
    public static void scheduleForPregnancy(String pregnancyInfoId) {
        queuePregnancyInfoDeletion(pregnancyInfoId);
    }

    public static void queuePregnancyInfoDeletion(String pregnancyInfoId) {
        // A null or empty id is ignored.
        if (TextUtils.isEmpty(pregnancyInfoId)) {
            return;
        }
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        // Nothing is queued or scheduled when no user is logged in.
        if (!isUserLoggedIn) {
            return;
        }
        Injector.INSTANCE.appComponent().getSyncDataPreferences().addSyncDayRecordId(pregnancyInfoId);
        scheduleSync();
    }

    public static void queuePregnancyInfoUpdates(List<PregnancyInfo> pregnancyInfoList) {
        if (pregnancyInfoList == null || pregnancyInfoList.isEmpty()) {
            return;
        }
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        if (!isUserLoggedIn) {
            return;
        }

        List<String> pregnancyInfoIds = new ArrayList<>();
        // Null entries are skipped; doWork later uploads whatever the repository holds for each
        // queued id at that time.
        for(PregnancyInfo pregnancyInfo: pregnancyInfoList) {
            if (pregnancyInfo != null) {
                pregnancyInfoIds.add(pregnancyInfo.getId());
            }
        }
        // Thêm id vào mảng pending
        Injector.INSTANCE.appComponent().getSyncDataPreferences().addSyncDayRecordIds(pregnancyInfoIds);
        // Gọi lệnh đồng bộ
        scheduleSync();
    }

    private static void setSyncing(boolean isSyncing) {
        // The flag is set before the event is posted so listeners calling isRunning() see the new
        // value.
        syncing = isSyncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    /**
     * Gate order matches the other sync jobs: logged out gives failure, a missing account or
     * closed sync gate gives retry, and an empty queue gives success.
     */
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        boolean isUserLoggedIn = userManager.isUserLoggedIn();
        if (!isUserLoggedIn) {
            setSyncing(false);
            return ListenableWorker.Result.failure();
        }
        boolean isUserHasAccount = userManager.hasUserEmail() || userManager.isGuestUserCreated();
        if (!isUserHasAccount) {
            setSyncing(false);
            return ListenableWorker.Result.retry();
        }
        boolean isJobCanRun = AppSyncState.canSyncPregnancyInfos();
        if (!isJobCanRun) {
            // The syncing flag is not touched on this retry path.
            return ListenableWorker.Result.retry();
        }
        SyncDataPreferences syncDataPreferences = appComponent.getSyncDataPreferences();
        List<String> infoIds = syncDataPreferences.getSyncDayRecordIds();
        if (infoIds != null && !infoIds.isEmpty()) {
            setSyncing(true);

            PregnancyInfoRepository pregnancyInfoDaoHelper = appComponent.getDataDaoHelper();
            for (String infoId: infoIds) {
                // Kiểm tra điều kiện đồng bộ trước mỗi lần gọi lấy DB
                if (!AppSyncState.canSyncPregnancyInfos()) {
                    setSyncing(false);
                    return Result.retry();
                }
                PregnancyInfo pregnancyInfo = pregnancyInfoDaoHelper.getById(infoId);
                // Dữ liệu bị xoá ở local -> xoá ở remote
                if (pregnancyInfo == null) {
                    // A failed delete keeps the id queued, raises the failure count by one and
                    // stops the loop, so later ids wait for the retry.
                    boolean isSynced = deleteRemotePregnancyInfo(infoId, appComponent);
                    if (!isSynced) {
                        int failCount = syncDataPreferences.getSyncFailureCount();
                        syncDataPreferences.setSyncFailureCount(failCount + 1);
                        setSyncing(false);
                        return Result.retry();
                    }
                    continue;
                }
                // Dữ liệu chưa bị xoá
                boolean isSynced = uploadPregnancyInfo(pregnancyInfo, appComponent);
                if (!isSynced) {
                    int failCount = syncDataPreferences.getSyncFailureCount();
                    syncDataPreferences.setSyncFailureCount(failCount + 1);
                    setSyncing(false);
                    return Result.retry();
                }
            }
            // Reached only when every queued id was deleted or uploaded successfully.
            setSyncing(false);
            return Result.success();
        } else {
            setSyncing(false);
            return Result.success();
        }
    }


}
