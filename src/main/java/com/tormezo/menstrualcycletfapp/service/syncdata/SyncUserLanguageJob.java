/*
 * Sends the language code stored in AppPreferences to the REST service from a WorkManager job.
 * scheduleLanguageSync does nothing when no user is logged in; otherwise it enqueues one unique
 * request that replaces any queued one, waits for a network connection and backs off exponentially
 * from one minute. doWork applies the same login, account and AppSyncState checks as the other
 * sync jobs but keeps no syncing flag, posts no SyncStateEvent and records no synced state, so its
 * only output is the work result.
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
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import logging.Logger;
import syncstate.AppSyncState;

import java.util.concurrent.TimeUnit;

public class SyncUserLanguageJob extends Worker {

    public SyncUserLanguageJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Wraps the code in a SaveUserLanguageRequest and blocks for the first response with no
     * timeout set here; returns true only for a non-null successful response, and logs only a null
     * response or an exception while online.
     */
    private boolean uploadUserLanguage(String languageCode, AppComponent appComponent) {
        Logger.debug("---saveUserLanguage..");
        boolean isSynced = false;
        SaveUserLanguageRequest request = new SaveUserLanguageRequest(languageCode);
        try {
            RestResponse restResponse = appComponent.getRestService()
                    .saveUserLanguage(request)
                    .blockingFirst();

            if (restResponse != null && restResponse.isSuccess()) {
                Logger.debug("---saveUserLanguage success");
                isSynced = true;
            } else if (restResponse == null) {
                DisplayUtils.logApiError("saveUserLanguage", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
            }
        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveUserLanguage", JsonUtils.toJson(request), e);
            }
        }
        return isSynced;
    }

    public static void scheduleLanguageSync() {
        // Logged-out calls return without enqueuing, and nothing records that a sync was
        // requested.
        boolean isUserLoggedIn = Injector.INSTANCE.appComponent().getUserManager().isUserLoggedIn();
        if (!isUserLoggedIn) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SyncUserLanguageJob.class)
                .addTag("SyncUserLanguageJob")
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        Injector.INSTANCE.appComponent().getWorkManager()
                .enqueueUniqueWork("SyncUserLanguageJob", ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * A logged-out user ends the work with failure, while a missing account or a closed sync gate
     * asks WorkManager to retry.
     */
    @Override
    public ListenableWorker.Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        boolean isUserLoggedIn = userManager.isUserLoggedIn();
        if (!isUserLoggedIn) {
            return Worker.Result.failure();
        }
        boolean isUserHasAccount = userManager.hasUserEmail() || userManager.isGuestUserCreated();
        if (!isUserHasAccount) {
            return Worker.Result.retry();
        }
        boolean isJobCanRun = AppSyncState.canSyncUserLanguage();
        if (!isJobCanRun) {
            return Worker.Result.retry();
        }

        boolean isSynced = true;
        // The code is read when the work runs, so a retry sends the latest saved language rather
        // than the one present at scheduling.
        String languageCode = appComponent.getAppPreferences().getLanguage();
        // A null or empty code counts as success without any request.
        if (!TextUtils.isEmpty(languageCode)) {
            isSynced = uploadUserLanguage(languageCode, appComponent);
            if (!isSynced) {
                // A failed upload retries with backoff; nothing is stored about the failure.
                return Worker.Result.retry();
            }
        }
        return Worker.Result.success();
    }
}
