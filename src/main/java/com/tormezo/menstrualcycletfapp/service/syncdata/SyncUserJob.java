/*
 * Uploads the stored User from UserManager to the REST service in a WorkManager job and tracks
 * completion with the synced-user flag in SyncDataPreferences. scheduleUserSync acts only for a
 * logged-in user: it clears the flag and enqueues one unique request that replaces any queued one,
 * needs a network connection and backs off exponentially from 10 seconds. doWork checks login,
 * account and AppSyncState, then uploads the user, and the upload sets the flag to true only when
 * the server confirms it. The static syncing flag and SyncStateEvent report when a run is active.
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
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import events.SyncStateEvent;
import logging.Logger;
import syncstate.AppSyncState;

import java.util.concurrent.TimeUnit;

public class SyncUserJob extends Worker {

    /**
     * Process-wide run flag read by isRunning(); changed only in setSyncing, which posts a
     * SyncStateEvent.
     */
    private static boolean syncing = false;

    public SyncUserJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isRunning() {
        return syncing;
    }

    /**
     * Blocks for the first response with no timeout set here; a successful response sets the
     * synced flag, a null one is logged, and an unsuccessful non-null one returns false silently.
     */
    private boolean uploadUser(final User user, AppComponent appComponent) {
        Logger.debug("---saveUser..");
        boolean isSynced = false;
        try {
            RestResponse restResponse = appComponent.getRestService()
                    .saveUser(user)
                    .blockingFirst();

            if (restResponse != null && restResponse.isSuccess()) {
                appComponent.getSyncDataPreferences().setSyncedUserInfo(true);
                Logger.debug("---saveUser success");
                isSynced = true;
            } else if (restResponse == null) {
                DisplayUtils.logApiError("saveUser", JsonUtils.toJson(user), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
            }
        } catch (Exception e) {
            // Exceptions are logged only while the network is available.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveUser", JsonUtils.toJson(user), e);
            }
        }
        return isSynced;
    }

    public static void schedule() {
        scheduleUserSync();
    }

    public static void scheduleUserSync() {
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        if (!isUserLoggedIn) {
            return;
        }
        // Clearing before enqueuing means the flag reads false until a later run succeeds.
        Injector.INSTANCE.appComponent().getSyncDataPreferences().setSyncedUserInfo(false);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncUserJob.class)
                .addTag("SyncUserJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("SyncUserJob", ExistingWorkPolicy.REPLACE, work);
    }

    private static void setSyncing(boolean isSyncing) {
        syncing = isSyncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    /**
     * A logged-out user ends the work with failure; a missing account or closed sync gate asks for
     * a retry.
     */
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        boolean isUserLoggedIn = userManager.isUserLoggedIn();
        if (!isUserLoggedIn) {
            setSyncing(false);
            return Worker.Result.failure();
        }
        boolean isUserHasAccount = userManager.hasUserEmail() || userManager.isGuestUserCreated();
        if (!isUserHasAccount) {
            setSyncing(false);
            return Worker.Result.retry();
        }
        boolean isJobCanRun = AppSyncState.canSyncUser();
        if (!isJobCanRun) {
            // The syncing flag is left untouched on this retry path.
            return Worker.Result.retry();
        }
        setSyncing(true);
        User user = appComponent.getUserManager().getUserInfo();
        boolean isSynced = true;
        // A null user counts as success with no request and leaves the synced flag unchanged.
        if (user != null) {
            isSynced = uploadUser(user, appComponent);
            if (!isSynced) {
                setSyncing(false);
                return Worker.Result.retry();
            }
        }
        setSyncing(false);
        return Worker.Result.success();
    }
}
