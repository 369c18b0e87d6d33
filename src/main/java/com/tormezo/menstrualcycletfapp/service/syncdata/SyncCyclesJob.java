/*
 * Pushes local cycle changes to the server from two id queues in SyncDataPreferences, one for
 * deleted cycles and one for saved cycles. markCyclesChanged, removeLocalCycle and
 * queueCycleDeletion add ids and call scheduleSync. doWork then sends all deletions in one request
 * and the saved cycles in sorted batches of 15. pushCycleDeletions and pushCycles remove ids from
 * the queues only after a successful response. A failed request raises a stored failure count and
 * ends the run with retry, and a static syncing flag is toggled around the work.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.RestService;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.common.JsonUtils;
import app.common.DisplayUtils;

import syncstate.AppSyncState;

import logging.Logger;

import events.SyncStateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncCyclesJob extends Worker {

    /**
     * Static, so one value is shared by all worker instances in the process; it is written only
     * through setSyncing and read by isRunning.
     */
    private static boolean syncing;

    public SyncCyclesJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Unlike the other sync jobs, enqueueSync checks no login state. The methods here that queue
     * ids check it, and doWork fails for a logged-out user.
     */
    private static void enqueueSync(boolean immediate) {
        // The delay is 60,000 ms by default or 100 ms for an immediate sync. With REPLACE, each
        // call restarts the request, so repeated edits within a minute lead to one run.
        long initialDelay = 1 * 60 * 1000;
        if (immediate) {
            initialDelay = 100;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncCyclesJob.class)
                .addTag(SyncCyclesJob.class.getSimpleName())
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager().enqueueUniqueWork(SyncCyclesJob.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
    }


    public static void scheduleSync() {
        enqueueSync(false);
    }

    public static void scheduleImmediateSync() {
        enqueueSync(true);
    }

    /**
     * Posts a SyncStateEvent on every call, even when the value is unchanged, so listeners can
     * re-read isRunning.
     */
    private static void setSyncing(boolean syncing) {
        SyncCyclesJob.syncing = syncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    public static boolean isRunning() {
        return syncing;
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent injector = Injector.INSTANCE.appComponent();
        UserManager userManager = injector.getUserManager();
        if (!userManager.isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        // Until a guest account exists or the user has an email, the server has no account for
        // these cycles, so the work retries. The same happens while AppSyncState disallows cycle
        // sync.
        if (!userManager.isGuestUserCreated() && !userManager.hasUserEmail()) {
            setSyncing(false);
            return Result.retry();
        } else if (!AppSyncState.isCyclesSyncAllowed()) {
            return Result.retry();
        }

        SyncDataPreferences syncDataPreferences = injector.getSyncDataPreferences();
        List<String> deletedCycles = syncDataPreferences.getDeletedCycleIds();
        List<String> savedCycles = syncDataPreferences.getSavedCycleIds();

        // Both queues empty means there is nothing to do, so the job succeeds without using the
        // network.
        if ((deletedCycles == null || deletedCycles.isEmpty()) &&
                (savedCycles == null || savedCycles.isEmpty())) {
            setSyncing(false);
            return Result.success();
        }
        setSyncing(true);

        CycleDao cycleDao = injector.getStmDao();
        // Deletions go first, as a single request. If it fails, no saved cycle is sent in this
        // run.
        if (deletedCycles != null && !deletedCycles.isEmpty()) {
            if (!pushCycleDeletions(deletedCycles, injector)) {
                // The stored failure count grows by one for each failed request before the retry.
                syncDataPreferences.setSyncFailureCount(syncDataPreferences.getSyncFailureCount() + 1);
                setSyncing(false);
                return Result.retry();
            }
        }

        // AppSyncState is read again after the delete request, so a change during that request
        // stops the upload before any batch is sent.
        if (!AppSyncState.isCyclesSyncAllowed()) {
            setSyncing(false);
            return Result.retry();
        }

        if (savedCycles != null && !savedCycles.isEmpty()) {
            // Sorting the string ids fixes which ids share a batch and the order in which batches
            // are sent.
            Collections.sort(savedCycles);
            // Saved cycles are uploaded in batches of 15
            int index = 0;
            // With 32 ids the loop takes indexes 0–14, 15–29 and 30–31, then index reaches 45 and
            // stops. A failed batch ends the run, leaving it and all later batches queued.
            while (index < savedCycles.size()) {
                List<Cycle> cycleList = new ArrayList<>();
                List<String> subList = savedCycles.subList(index,
                        Math.min(index + 15, savedCycles.size()));
                for (String cycleId : subList) {
                    // Ids whose cycle no longer exists locally are removed from the saved queue
                    // and left out of the request.
                    Cycle cycle = cycleDao.getCycleByStringId(cycleId);
                    if (cycle != null) {
                        cycleList.add(cycle);
                    } else {
                        injector.getSyncDataPreferences().removeSavedCycleId(cycleId);
                    }
                }

                // A batch whose cycles were all missing sends no request and counts as done.
                if (!cycleList.isEmpty() && !pushCycles(cycleList, subList, injector)) {
                    syncDataPreferences.setSyncFailureCount(syncDataPreferences.getSyncFailureCount() + 1);
                    setSyncing(false);
                    return Result.retry();
                }
                index += 15;
            }
        }

        setSyncing(false);
        return Result.success();
    }

    /**
     * Queues a cycle id for deletion on the server, ignoring empty ids and logged-out users. It
     * takes the same steps as queueCycleDeletion.
     */
    public static void removeLocalCycle(String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }

        Injector injector = Injector.INSTANCE;
        if (!injector.appComponent().getUserManager().isUserLoggedIn()) {
            return;
        }

        injector.appComponent().getSyncDataPreferences().addDeletedCycleId(cycleId);
        scheduleSync();
    }

    /**
     * Ignores a null or empty list and logged-out users. Otherwise it adds the ids of the changed
     * cycles to the saved queue and schedules a sync.
     */
    public static void markCyclesChanged(List<Cycle> changedCycles) {
        if (changedCycles == null || changedCycles.isEmpty()) {
            return;
        }

        if (!Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn()) {
            return;
        }

        List<String> cycleIds = new ArrayList<>();
        for (Cycle cycle : changedCycles) {
            if (cycle == null) {
                continue;
            }
            // Each id is derived from the cycle's start-day millis through Cycle.getId. If every
            // entry is null, an empty list is still stored and a sync is still scheduled.
            cycleIds.add(Cycle.getId(cycle.getStartDayMillis()));
        }

        Injector.INSTANCE.appComponent().getSyncDataPreferences().addSavedCycleIds(cycleIds);
        scheduleSync();
    }

    public static void queueCycleDeletion(String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }

        Injector injector = Injector.INSTANCE;
        if (!injector.appComponent().getUserManager().isUserLoggedIn()) {
            return;
        }

        injector.appComponent().getSyncDataPreferences().addDeletedCycleId(cycleId);
        scheduleSync();
    }

    /**
     * Sends one batch. On success it removes the batch's whole id list from the saved queue,
     * including ids already removed because their cycle was missing.
     */
    private boolean pushCycles(List<Cycle> changedCycles, List<String> cycleIds, AppComponent injector) {
        Logger.debug("---saveCycles..");
        boolean success = false;
        try {
            RestService restService = injector.getRestService();
            RestResponse response = restService.saveCycles(changedCycles)
                    .blockingFirst();
            if (response != null && response.isSuccess()) {
                success = true;
                injector.getSyncDataPreferences().removeSavedCycleIds(cycleIds);
                Logger.debug("----saveCycles success, ids:" + JsonUtils.toJson(cycleIds));
            } else if (response == null) {
                DisplayUtils.logApiError("saveCycles", JsonUtils.toJson(cycleIds),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Exceptions yield false and are reported only while a network is available.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveCycles", JsonUtils.toJson(cycleIds), e);
            }
        }

        return success;
    }

    /**
     * Sends all queued deletion ids in one DeleteCyclesRequest, and on success clears exactly
     * those ids from the deleted queue.
     */
    private boolean pushCycleDeletions(List<String> deletedCycles, AppComponent injector) {
        Logger.debug("---deleteCycles..");
        boolean success = false;
        try {
            DeleteCyclesRequest request = new DeleteCyclesRequest(deletedCycles);
            RestService restService = injector.getRestService();
            RestResponse response = restService.deleteCycles(request)
                    .blockingFirst();
            if (response != null && response.isSuccess()) {
                success = true;
                injector.getSyncDataPreferences().removeDeletedCycleIds(deletedCycles);
                Logger.debug("----deleteCycles success, ids:" + JsonUtils.toJson(request));
            } else if (response == null) {
                DisplayUtils.logApiError("deleteCycles", JsonUtils.toJson(request),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Exceptions yield false. While a network is available they are also logged and
            // reported.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.error(e);
                DisplayUtils.logApiError("deleteCycles ", JsonUtils.toJson(deletedCycles), e);
            }
        }

        return success;
    }
}
