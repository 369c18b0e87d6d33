/*
 * Uploads completed-course histories that were queued by course id in CoursePreferences.
 * scheduleSync enqueues one network-bound request under the class's simple name. doWork walks the
 * pending ids, loads each history and sends it through uploadCourseHistory, which removes the id
 * from the queue on success. A static syncing flag is set around the work, and each change is
 * announced with a SyncStateEvent on the event bus.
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
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.rest.RestService;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.common.JsonUtils;
import app.common.DisplayUtils;

import logging.Logger;

import events.SyncStateEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncCourseHistoryJob extends Worker {

    /**
     * Static, so one value is shared by all worker instances in the process; it is written only
     * through setSyncing.
     */
    private static boolean syncing;

    public SyncCourseHistoryJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleSync() {
        Injector injector = Injector.INSTANCE;
        if (!injector.appComponent().getUserManager().isUserLoggedIn()) {
            return;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        // Starts 100 ms after enqueueing once a network is available, with exponential backoff
        // starting at 1 minute. With REPLACE, rescheduling drops a pending run and restarts the
        // delay.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncCourseHistoryJob.class)
                .addTag(SyncCourseHistoryJob.class.getSimpleName())
                .setInitialDelay(100, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        injector.appComponent().getWorkManager().enqueueUniqueWork(SyncCourseHistoryJob.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Stores the flag and posts an event even when the value has not changed, so listeners re-read
     * the state on each call.
     */
    private static void setSyncing(boolean syncing) {
        SyncCourseHistoryJob.syncing = syncing;
        Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent injector = Injector.INSTANCE.appComponent();
        // A logged-out user has no account to sync to, so failure ends the work without retry.
        if (!injector.getUserManager().isUserLoggedIn()) {
            setSyncing(false);
            return Result.failure();
        }

        setSyncing(true);
        Logger.debug("---SyncCourseHistoryJob..");
        CoursePreferences coursePreferences = injector.getCoursePreferences();
        List<Integer> pendingSyncs = coursePreferences.getPendingSyncCourseHistory();
        if (pendingSyncs == null || pendingSyncs.isEmpty()) {
            return Result.success();
        } else {
            // Ids are processed in list order. The first failed upload stops the loop and asks for
            // a retry, so later ids wait for the next attempt; ids already uploaded have been
            // removed from the queue.
            for (Integer courseId : pendingSyncs) {
                CourseCompleteHistory history = coursePreferences.getCourseHistory(courseId);
                if (history != null) {
                    if (!uploadCourseHistory(history, injector)) {
                        setSyncing(false);
                        return Result.retry();
                    }
                } else {
                    // A queued id with no stored history cannot be uploaded, so it is dropped from
                    // the queue rather than blocking later runs.
                    coursePreferences.removePendingSyncCourseHistory(courseId);
                }
            }
        }

        setSyncing(false);
        return Result.success();
    }

    private boolean uploadCourseHistory(CourseCompleteHistory history, AppComponent injector) {
        Logger.debug("---saveCourseCompleteHistory.. request: " + JsonUtils.toJson(history));
        boolean success = false;
        try {
            RestService restService = injector.getRestService();
            RestResponse response = restService.saveCourseCompleteHistory(history)
                    .blockingFirst();

            // Only a successful response removes the course id from the queue. A non-null failed
            // response returns false without an error report, and a null one is reported.
            if (response != null && response.isSuccess()) {
                success = true;
                injector.getCoursePreferences().removePendingSyncCourseHistory(history.getCourseId());
                Logger.debug("---saveCourseCompleteHistory success");
            } else if (response == null) {
                DisplayUtils.logApiError("saveCourseCompleteHistory", JsonUtils.toJson(history),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } catch (Exception e) {
            // Exceptions are caught and yield false; they are reported only while a network is
            // available.
            if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                DisplayUtils.logApiError("saveCourseCompleteHistory", JsonUtils.toJson(history), e);
            }
        }

        return success;
    }
}
