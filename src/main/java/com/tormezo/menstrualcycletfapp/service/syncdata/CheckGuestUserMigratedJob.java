/*
 * Asks the server whether a logged-in account's earlier guest data has been migrated, and records
 * the answer. scheduleMigrationCheck enqueues a single network-bound one-time request under the
 * class's simple name. doWork checks the login state again, calls checkGuestUserMigrated and turns
 * its boolean into success or retry. The migrated flag in UserManager is set on a successful
 * response, and also when the job finds no logged-in user with an email.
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
import com.tormezo.menstrualcycletfapp.rest.RestService;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.JsonUtils;
import app.common.DisplayUtils;

import logging.Logger;

import java.util.concurrent.TimeUnit;

public class CheckGuestUserMigratedJob extends Worker {

    public CheckGuestUserMigratedJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Alias for scheduleMigrationCheck.
     */
    public static void schedule() {
        scheduleMigrationCheck();
    }

    public static void scheduleMigrationCheck() {
        Injector injector = Injector.INSTANCE;
        UserManager userManager = injector.appComponent().getUserManager();
        // Only users who are logged in and have an email are checked, so a guest without an email
        // never causes a request.
        if (!userManager.isUserLoggedIn() || !userManager.hasUserEmail()) {
            return;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Runs no sooner than 10 seconds after enqueueing and only with a network connection.
        // Linear backoff with a 1-minute base spaces retries about 1, 2 and 3 minutes apart.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckGuestUserMigratedJob.class)
                .addTag(CheckGuestUserMigratedJob.class.getSimpleName())
                .setInitialDelay(10000, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1,
                        TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        // With REPLACE, a second call drops any pending or running request of this name and starts
        // the 10-second delay again.
        injector.appComponent().getWorkManager().enqueueUniqueWork(CheckGuestUserMigratedJob.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent injector = Injector.INSTANCE.appComponent();
        UserManager userManager = injector.getUserManager();
        // With no logged-in user who has an email there is nothing to check, so the flag is set
        // and failure ends the work without retries.
        if (!userManager.isUserLoggedIn() || !userManager.hasUserEmail()) {
            userManager.setGuestUserDataMigrated(true);
            return Result.failure();
        }

        if (checkGuestUserMigrated(injector)) {
            return Result.success();
        }
        return Result.retry();
    }

    private boolean checkGuestUserMigrated(AppComponent injector) {
        Logger.debug("---isGuestUserMigrated..");
        boolean success = false;
        // blockingFirst waits on the worker's background thread for the first response. Any error
        // it throws lands in the catch and yields false.
        try {
            RestService restService = injector.getRestService();
            RestResponse response = restService.isGuestUserMigrated()
                    .blockingFirst();

            if (response != null && response.isSuccess()) {
                injector.getUserManager().setGuestUserDataMigrated(true);
                success = true;
                Logger.debug("---isGuestUserMigrated success");
            } else {
                Logger.warn("---isGuestUserMigrated failed");
                // A non-null but unsuccessful response only produces a warning; an error report is
                // sent only for a null response.
                if (response == null) {
                    DisplayUtils.logApiError("isGuestUserMigrated", null,
                            new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
                }
            }
        } catch (Exception e) {
            // Exceptions are reported only while a network is available; in every case false makes
            // doWork retry.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("isGuestUserMigrated", null, e);
            }
        }

        return success;
    }
}
