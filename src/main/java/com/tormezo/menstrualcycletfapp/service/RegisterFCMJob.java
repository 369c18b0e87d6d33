/*
 * Fetches the Firebase messaging token and registers it with the app's REST service, marking the
 * user as registered when the server reports success. scheduleRegistration queues one
 * network-bound run with exponential backoff, and createWork wraps the blocking
 * fetchAndRegisterToken in a Single. fetchAndRegisterToken clears the registered flag and asks
 * FirebaseMessaging for the token. It sends the token through registerFcmToken on a separate
 * thread and waits on a latch until that path finishes. It returns failure when logged out, and
 * retry when sync is not allowed or registration did not succeed.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.rxjava3.RxWorker;
import androidx.work.WorkerParameters;

import app.common.DisplayUtils;
import app.common.JsonUtils;

import syncstate.AppSyncState;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RegisterFCMJob extends RxWorker {
    public RegisterFCMJob(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    public static void cancelWork() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("RegisterFCMJob");
    }

    @NonNull
    @Override
    public Single createWork() {
        return Single.create(emitter -> {
            publishResult(emitter);
        });
    }

    private void publishResult(SingleEmitter emitter) {
        emitter.onSuccess(fetchAndRegisterToken());
    }

    /**
     * Blocks for up to 30 seconds on the first response. A null or unsuccessful response gives
     * false, but only a null one is logged as an API error. Exceptions, including the timeout,
     * also give false and are logged only while a network is available.
     */
    private boolean registerFcmToken(String token) {
        Logger.debug("-----registerFCMToken..");
        RegisterPushNotificationRequest request = new RegisterPushNotificationRequest(getApplicationContext(), token);

        try {
            Injector injector = Injector.INSTANCE;
            AppComponent appComponent = injector.appComponent();

            RestResponse restResponse = appComponent.getRestService().registerPushNotification(request)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .blockingFirst();
            Logger.debug("-----registerFCMToken: " + JsonUtils.toJson(restResponse));

            if (restResponse == null || !restResponse.isSuccess()) {
                if (restResponse == null) {
                    DisplayUtils.logApiError("registerPushNotification", JsonUtils.toJson(request), new Exception("API Fail: Response: " + JsonUtils.toJson(restResponse)));
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                Logger.debug("------registerFCMToken: error " + e);
                DisplayUtils.logApiError("registerPushNotification", JsonUtils.toJson(request), e);
            }
            return false;
        }
    }

    public ListenableWorker.Result fetchAndRegisterToken() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        if (!userManager.isUserLoggedIn()) {
            return Result.failure();
        }

        if (!AppSyncState.canSync()) {
            return Result.retry();
        }

        // A one-element array lets the listener's thread write the outcome. It starts as retry, so
        // any path that does not reach a successful registration returns retry and WorkManager
        // backs off.
        final Result[] fcmRegisterResult = {Result.retry()};

        // Every path through the listener counts down exactly once, which lets the await below
        // return.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The flag stays false unless this run registers successfully.
        userManager.setFcmRegistered(false);
        // Tasks listeners added without an executor run on the main thread, so the blocking REST
        // call is moved to a new thread instead of running inside onComplete.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful() || task.getResult() == null) {
                    Logger.debug("--------onRunJob: " + JsonUtils.toJson(task));
                    countDownLatch.countDown();
                    return;
                }

                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        final String token = task.getResult();

                        if (registerFcmToken(token)) {
                            userManager.setFcmRegistered(true);
                            fcmRegisterResult[0] = Result.success();
                            cancelWork();
                        }

                        countDownLatch.countDown();
                    }
                }.start();
            }
        });

        try {
            // Waits with no timeout. If interrupted, it returns the result set so far, which is
            // retry unless registration already succeeded.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return fcmRegisterResult[0];
    }

    /**
     * When logged out, pending registration work is cancelled instead. REPLACE cancels any
     * existing request under the name so only the newest runs. The run waits for a connected
     * network, and retries back off exponentially from 10 seconds.
     */
    public static void scheduleRegistration() {
        Injector injector = Injector.INSTANCE;
        if (!injector.appComponent().getUserManager().isUserLoggedIn()) {
            cancelWork();
            return;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RegisterFCMJob.class);
        builder.addTag("RegisterFCMJob");
        builder.setInitialDelay(1, TimeUnit.MILLISECONDS);
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS);
        builder.setConstraints(constraints);
        OneTimeWorkRequest workRequest = builder.build();

        injector.appComponent().getWorkManager().enqueueUniqueWork("RegisterFCMJob", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
