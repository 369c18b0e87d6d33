/*
 * Registers a logged-in user who has no email as a guest on the server, then starts the uploads of
 * local data. scheduleGuestUserCreation enqueues a single network-bound one-time request. doWork
 * checks the same condition again and calls createGuestUser, whose boolean selects success or
 * retry. A successful registration stores the returned session token and marks the guest as
 * created. It then schedules push and language registration and queues the local cycles and
 * pregnancy records for upload. cancelGuestUserCreation removes the request by the same unique
 * name.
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
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.RestService;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.common.JsonUtils;
import app.common.DisplayUtils;

import logging.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateGuestUserJob extends Worker {

    public CreateGuestUserJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancelGuestUserCreation() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork(CreateGuestUserJob.class.getSimpleName());
    }

    public static void schedule() {
        scheduleGuestUserCreation();
    }

    public static void scheduleGuestUserCreation() {
        Injector injector = Injector.INSTANCE;
        UserManager userManager = injector.appComponent().getUserManager();
        // This is the mirror of the migration check: this job applies only to logged-in users
        // without an email.
        if (!userManager.isUserLoggedIn() || userManager.hasUserEmail()) {
            return;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Starts 1 ms after enqueueing once a network is available. Exponential backoff from 2
        // minutes doubles each wait, giving about 2, 4 and 8 minutes for the first three retries.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CreateGuestUserJob.class)
                .addTag(CreateGuestUserJob.class.getSimpleName())
                .setInitialDelay(1, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2,
                        TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        // With REPLACE, calling this again drops a pending or running request of this name and
        // enqueues a fresh one.
        injector.appComponent().getWorkManager().enqueueUniqueWork(CreateGuestUserJob.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent injector = Injector.INSTANCE.appComponent();
        UserManager userManager = injector.getUserManager();
        // Once the user has an email or is logged out, the job no longer applies and ends with
        // failure, so it is not retried.
        if (!userManager.isUserLoggedIn() || userManager.hasUserEmail()) {
            return Result.failure();
        }

        if (createGuestUser(injector)) {
            return Result.success();
        }
        return Result.retry();
    }

    private boolean createGuestUser(AppComponent injector) {
        Logger.debug("---isGuestUserCreated..");
        boolean success = false;
        UserManager userManager = injector.getUserManager();
        // Without stored user info no request can be built, and false makes doWork retry later.
        if (userManager.getUserInfo() == null) {
            return false;
        }

        RegisterUserRequest userRequest = new RegisterUserRequest(getApplicationContext(),
                userManager.getUserInfo(), userManager.getReminders(),
                userManager.getCycleBasicInfo());
        try {
            RestService restService = injector.getRestService();
            RestResponse response = restService.registerUser(userRequest)
                    .blockingFirst();

            // Success needs a successful response whose data holds a non-empty session token. The
            // cast assumes the data is a RegisterUserResponse; a failing cast is caught below and
            // also yields false.
            if (response != null && response.isSuccess() && response.getData() != null &&
                    !TextUtils.isEmpty(((RegisterUserResponse) response.getData()).getSessionToken())) {
                // The token and guest flag are stored before the follow-up jobs are scheduled,
                // because the cycle and basic-info sync workers retry while no guest exists and no
                // email is set.
                userManager.setUserToken(((RegisterUserResponse) response.getData()).getSessionToken());
                userManager.setGuestUserCreated(true);
                success = true;
                RegisterFCMJob.scheduleRegistration();
                SyncUserLanguageJob.scheduleLanguageSync();
                syncUserData(injector);
                Logger.debug("---isGuestUserCreated success");
            } else if (response == null) {
                DisplayUtils.logApiError("isGuestUserCreated", null,
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Exceptions are reported only while a network is available; in every case false makes
            // doWork retry.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("isGuestUserCreated", null, e);
            }
        }

        return success;
    }

    private void syncUserData(AppComponent injector) {
        CycleDao cycleDao = injector.getStmDao();
        List<Cycle> existingCycles = cycleDao.getAllCyclesSorted();
        // Each existing cycle is marked changed so its id enters the saved-cycle queue and the
        // local history is uploaded to the new guest account.
        if (existingCycles != null && !existingCycles.isEmpty()) {
            SyncCyclesJob.markCyclesChanged(existingCycles);
        }
        // markCyclesChanged already enqueues this sync. The explicit call also covers an empty
        // cycle list, and REPLACE keeps only one pending request.
        SyncCyclesJob.scheduleSync();
        SyncDayRecordsJob.scheduleSync();
        List pregnancyInfos = injector.getDataDaoHelper().getAll();
        // Pregnancy records are queued only when some exist; their sync is scheduled either way.
        if (pregnancyInfos != null && !pregnancyInfos.isEmpty()) {
            SyncPregnancyInfosJob.queuePregnancyInfoUpdates(pregnancyInfos);
        }
        SyncPregnancyInfosJob.scheduleSync();
    }
}
