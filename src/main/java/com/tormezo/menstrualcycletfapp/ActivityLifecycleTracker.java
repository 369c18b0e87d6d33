/*
 * Counts live activities through the platform's lifecycle callbacks to detect when the app's first
 * activity is created and when its last one is destroyed. It also keeps a foreground flag that the
 * process-level listener sets. The first creation resets the sync flags in AppSyncState and
 * records active-user analytics. The last destruction resets the same flags, reports the last
 * screen name as a close event and sets an alarm aimed at the messaging service.
 * startVerifyAccessCodeIfNeeded and markBackground are driven by AppLifecycleListener's onStart
 * and onStop, so inForeground follows the process lifecycle, not the activity list.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.notification.MyFirebaseMessagingService;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;

import syncstate.AppSyncState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds each activity between its create and destroy callbacks; only the list's emptiness, not
     * its size, decides the launch and shutdown transitions.
     */
    private final List activities = new ArrayList<>();
    private boolean inForeground = false;
    /**
     * Tracks whether the activity list is non-empty, as kept up to date by the create and destroy
     * callbacks.
     */
    private boolean appRunning = false;

    /**
     * Written from outside this class and read only when the last activity closes; an empty value
     * skips the close event.
     */
    public static String screenName = "";

    @Inject
    ActivityLifecycleTracker() {
        /* no code */
    }

    public boolean hasActiveActivities() {
        return appRunning;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void markBackground() {
        inForeground = false;
    }

    /**
     * The foreground flag is set before the early returns, so it becomes true even when no screen
     * is launched. It skips while the splash is visible or the verify screen is already active, so
     * a second verify screen is not stacked. Otherwise it launches only for a logged-in user whose
     * access code object exists and whose code text is non-empty. FLAG_ACTIVITY_NEW_TASK is needed
     * because AppLifecycleListener passes the application, not an activity, as the context.
     */
    public void startVerifyAccessCodeIfNeeded(Context context) {
        inForeground = true;
        if (SplashScreenActivity.isVisible()) {
            return;
        }
        if (VerifyAccessCodeActivity.isActive()) {
            return;
        }
        UserManager userManager = Injector.INSTANCE.appComponent().userManager();
        if (userManager.isUserLoggedIn() && userManager.getAccessCode() != null &&
                !TextUtils.isEmpty(userManager.getAccessCode().getCode())) {
            context.startActivity(VerifyAccessCodeActivity.createIntent(context, true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Checked before the add, so the launch work runs only on the step from zero to one live
        // activity.
        if (activities.isEmpty()) {
            // App is launching
            appRunning = true;
            onFirstActivityOpened();
        }
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Checked after the removal, so zero remaining activities means the app's last screen is
        // gone.
        if (activities.isEmpty()) {
            // No activities opened, app stops running
            appRunning = false;
            onAllActivitiesClosed();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        /* no code */
    }

    @Override
    public void onActivityResumed(Activity activity) {
        /* no code */
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* no code */
    }

    @Override
    public void onActivityStopped(Activity activity) {
        /* no code */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        /* no code */
    }

    private void onFirstActivityOpened() {
        // The false variant of trackActiveUsers runs on every launch; the true variant and
        // recordActiveUser run only when the prefs allow it.
        resetAnalyticsFlags();
        EventTrackerUtils.trackActiveUsers(false);
        EventTrackerPrefs prefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        if (prefs.shouldTrackActiveUser()) {
            EventTrackerUtils.trackActiveUsers(true);
            prefs.recordActiveUser();
        }
    }

    private void onAllActivitiesClosed() {
        resetAnalyticsFlags();
        if (!TextUtils.isEmpty(screenName)) {
            EventTrackerUtils.trackCloseApp(screenName);
        }
        scheduleRestartAlarm();
    }

    private void resetAnalyticsFlags() {
        AppSyncState.userInfoSynced = false;
        AppSyncState.cycleBasicInfoSynced = false;
        AppSyncState.reminderInfoSynced = false;
        AppSyncState.dataSynced = false;
        AppSyncState.cyclesSynced = false;
        AppSyncState.dayRecordsSynced = false;
        AppSyncState.pregnancySynced = false;
        AppSyncState.symptomsSynced = false;
    }

    private void scheduleRestartAlarm() {
        Context context = Injector.INSTANCE.appComponent().context();
        Intent intent = new Intent(context, MyFirebaseMessagingService.class);
        PendingIntent pending;
        // Since Android 12 (API S) a PendingIntent must state its mutability; the two branches
        // pick different flags by version. Request code 1 with an equal intent makes repeated
        // calls match the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pending = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME reads the trigger value as milliseconds on the since-boot clock and
        // does not wake the device.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, 5000L, pending);
    }
}
