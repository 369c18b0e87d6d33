/*
 * Pushes the user's reminder settings from UserManager to the REST service in a WorkManager job
 * and records completion with the synced-reminder flag in SyncDataPreferences.
 * scheduleRemindersSync acts only when a user is logged in: it clears that flag and enqueues one
 * unique request that replaces any queued one. doWork applies the login, account and AppSyncState
 * checks, uploads the reminders, and the upload sets the flag back to true on success. The static
 * syncing flag with SyncStateEvent reports when a run is active.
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
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import events.SyncStateEvent;
import logging.Logger;
import syncstate.AppSyncState;

import java.util.concurrent.TimeUnit;

public class SyncRemindersJob extends Worker {

    /**
     * Process-wide run flag read by isRunning(); updated only in setSyncing, which also posts a
     * SyncStateEvent.
     */
    private static boolean syncing = false;

    public SyncRemindersJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static boolean isRunning() {
        return syncing;
    }

    /**
     * Blocks on the first response with no timeout set here; only a successful response marks
     * reminders as synced, and a null response is the only failure logged outside the catch block.
     */
    private boolean uploadReminders(final Reminders reminders, AppComponent appComponent) {
        Logger.debug("---saveReminders..");
        boolean isSynced = false;
        try {
            RestResponse restResponse = appComponent.getRestService()
                    .updateReminders(reminders)
                    .blockingFirst();

            if (restResponse != null && restResponse.isSuccess()) {
                appComponent.getSyncDataPreferences().setSyncedReminderInfo(true);
                Logger.debug("---saveReminders success");
                isSynced = true;
            } else if (restResponse == null) {
                DisplayUtils.logApiError("updateReminders", JsonUtils.toJson(reminders), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
            }
        } catch (Exception e) {
            // The network check keeps offline failures out of the API error log.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("updateReminders", JsonUtils.toJson(reminders), e);
            }
        }
        return isSynced;
    }

    public static void schedule() {
        scheduleRemindersSync();
    }

    public static void scheduleRemindersSync() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        // Logged-out calls return before the synced flag is cleared, so it keeps its previous
        // value.
        boolean isUserLoggedIn = appComponent.getUserManager().isUserLoggedIn();
        if (!isUserLoggedIn) {
            return;
        }
        // Cleared before enqueuing so the flag reads false until a run uploads successfully.
        appComponent.getSyncDataPreferences().setSyncedReminderInfo(false);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncRemindersJob.class)
                .addTag("SyncRemindersJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("SyncRemindersJob", ExistingWorkPolicy.REPLACE, work);
    }

    private static void setSyncing(boolean isSyncing) {
        syncing = isSyncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    /**
     * A logged-out user ends the work with failure; a missing account or closed sync gate requests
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
        boolean isJobCanRun = AppSyncState.canSyncReminders();
        if (!isJobCanRun) {
            // The syncing flag is not changed on this retry path.
            return Worker.Result.retry();
        }
        setSyncing(true);
        Reminders reminders = userManager.getReminders();
        boolean isSynced = true;
        // Null reminders count as success with no request, leaving the synced flag unchanged.
        if (reminders != null) {
            isSynced = uploadReminders(reminders, appComponent);
            if (!isSynced) {
                setSyncing(false);
                return Worker.Result.retry();
            }
        }
        setSyncing(false);
        return Worker.Result.success();
    }
}
