/*
 * Uploads the user's cycle basic info to the server. enqueueSync clears the synced flag in
 * SyncDataPreferences and enqueues one network-bound request under the class's simple name. doWork
 * checks the login, account and AppSyncState gates, then calls uploadBasicInfo, which sets the
 * flag back to true only after a successful response. A static syncing flag, exposed by isRunning,
 * is toggled around the upload, with a SyncStateEvent posted on each change.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;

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
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.rest.RestService;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.JsonUtils;
import app.common.DisplayUtils;

import syncstate.AppSyncState;

import logging.Logger;

import io.reactivex.rxjava3.schedulers.Schedulers;

import events.SyncStateEvent;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncCycleBasicInfoJob extends Worker {

    private static boolean syncing;

    public SyncCycleBasicInfoJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private static void enqueueSync(boolean immediate) {
        Injector injector = Injector.INSTANCE;
        AppComponent appComponent = injector.appComponent();
        if (!appComponent.getUserManager().isUserLoggedIn()) {
            return;
        }

        // The flag is cleared before enqueueing, so from this point it stays false until an upload
        // succeeds.
        appComponent.getSyncDataPreferences().setSyncedCycleBasicInfo(false);
        // The default delay is 60,000 ms; an immediate sync waits only 100 ms. Because REPLACE
        // restarts the request, a burst of scheduleSync calls leads to a single upload about one
        // minute after the last call.
        long initialDelay = 1 * 60 * 1000;
        if (immediate) {
            initialDelay = 100;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncCycleBasicInfoJob.class)
                .addTag(SyncCycleBasicInfoJob.class.getSimpleName())
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        injector.appComponent().getWorkManager().enqueueUniqueWork(SyncCycleBasicInfoJob.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
    }

    public static void scheduleSync() {
        enqueueSync(false);
    }

    public static void scheduleImmediateSync() {
        enqueueSync(true);
    }

    /**
     * Posts an event on every call, even when the value is unchanged, so listeners can re-read
     * isRunning.
     */
    private static void setSyncing(boolean syncing) {
        SyncCycleBasicInfoJob.syncing = syncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    /**
     * Returns the flag last written by setSyncing, which listeners can read when a SyncStateEvent
     * arrives.
     */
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

        // Without a guest account or an email, the server has no account yet, so the work retries
        // and waits for guest creation. A disallowed sync also retries, without touching the flag.
        if (!userManager.isGuestUserCreated() && !userManager.hasUserEmail()) {
            setSyncing(false);
            return Result.retry();
        } else if (!AppSyncState.isSyncAllowed()) {
            return Result.retry();
        }
        setSyncing(true);

        CycleBasicInfo basicInfo = userManager.getCycleBasicInfo();
        // A null basic info means there is nothing to upload. The job then succeeds without a
        // request, and the synced flag stays false.
        if (basicInfo != null) {
            if (!uploadBasicInfo(basicInfo, injector)) {
                setSyncing(false);
                return Result.retry();
            }
        }

        setSyncing(false);
        return Result.success();
    }

    private boolean uploadBasicInfo(CycleBasicInfo basicInfo, AppComponent injector) {
        Logger.debug("---saveCycleBasicInfo..");
        System.currentTimeMillis();
        boolean success = false;
        try {
            RestService restService = injector.getRestService();
            // The request is limited to 30 seconds and subscribed on the IO scheduler, while
            // blockingFirst waits for its first result on the worker thread.
            RestResponse response = restService.updateCycleBasicInfo(basicInfo)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .blockingFirst();
            // A non-null failed response returns false without a report; only a null response is
            // reported.
            if (response != null && response.isSuccess()) {
                success = true;
                injector.getSyncDataPreferences().setSyncedCycleBasicInfo(true);
                Logger.debug("---saveCycleBasicInfo success");
            } else if (response == null) {
                DisplayUtils.logApiError("updateCycleBasicInfo", JsonUtils.toJson(basicInfo),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Timeouts are not reported, and other exceptions are reported only while a network is
            // available. Each exception yields false and so a retry.
            if (!(e instanceof TimeoutException) && DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("updateCycleBasicInfo", JsonUtils.toJson(basicInfo), e);
            }
        }

        return success;
    }
}
