/*
 * Shows a fixed, app-defined notification at 8:30 when the user has been away for at least four
 * days and the current cycle's end date has passed. onReceive asks isDefaultReminderDue, then
 * builds the notification text and launch intents itself rather than reading any saved reminder.
 * It then re-arms with scheduleReminder. Every path ends in that call, so the daily chain never
 * stops on its own.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;

import jobs.ReminderJobBase;

/**
 * App default notification shown when the expected period start has passed.
 * Note: it's different from users' reminders about the period which
 * are defined by users in the app settings.
 **/
public class PeriodStartDefaultReminderJob extends ReminderJobBase {

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("PeriodStartDefaultReminderJob");
    }

    /**
     * Uses the same 8:30 as scheduleAt and scheduleRepeating, so changing the time means changing
     * all three.
     */
    private void scheduleReminder() {
        schedule(getClass(), "PeriodStartDefaultReminderJob", 8, 30);
    }


    public static void scheduleAt() {
        int hour24 = 8;
        int minute = 30;
        cancelJob();
        scheduleAt(PeriodStartDefaultReminderJob.class, "PeriodStartDefaultReminderJob", hour24, minute);
    }


    public static void scheduleRepeating() {
        int hour24 = 8;
        int minute = 30;
        cancelJob();
        scheduleRepeating(PeriodStartDefaultReminderJob.class, "PeriodStartDefaultReminderJob", hour24, minute);
    }

    private boolean isDefaultReminderDue() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        if (!userManager.isUserLoggedIn()) {
            // don't bother with reminders if user isn't logged in yet
            return false;
        }
        long lastUseDate = appComponent.getAppPreferences().getUserLastActiveTime();
        // 345600000 ms is 4 × 86,400,000, or four days. The last active time T is compared with
        // today's start, not the current moment. If T was at noon four days before today, T plus
        // four days lands at noon today, which is still later than today's start. So the reminder
        // becomes due only on the next day.
        if (lastUseDate + 345600000L > DateFormats.getDayStartMillis()) {
            return false; // used app less than 4 days ago
        }
        Cycle currentPeriod = appComponent.getStmDao().getCurrentCycle();
        if (currentPeriod == null)
            return false;
        long periodEndDate = currentPeriod.getEndDayMillis();
        if (periodEndDate <= 0) { // estimated date
            periodEndDate = CycleHelper.dayOffsetMillis(
                    currentPeriod.getStartDayMillis(),
                    CycleHelper.getCycleLength(currentPeriod, userManager.getCycleBasicInfo()));
        }
        // An end date equal to today counts as not passed, so the reminder becomes due from the
        // following day.
        if (periodEndDate >= DateFormats.getDayStartMillis()) // end date not passed
            return false;
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Not due: only the next day is armed.
        if (!isDefaultReminderDue()) {
            scheduleReminder();
            return;
        }

        String notificationText = context.getString(R.string.default_reminder_text_period_start_late_days);

        ReminderNotifier notificationHelper = Injector.INSTANCE.appComponent().getNotificationHelper();
        // The first intent clears the task before opening MainActivity. The second uses setFlags,
        // which replaces any flags createIntent put on it with NEW_TASK alone.
        Intent[] contentIntents = {new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), VerifyAccessCodeActivity.createIntent(context, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};
        notificationHelper.showNotification(7012,
                context.getString(R.string.app_name),
                notificationText,
                contentIntents,
                "channel_id_paula"
        );

        scheduleReminder();
    }
}
