/*
 * Shows a reminder on the day before the estimated ovulation day and re-arms itself daily at the
 * user's chosen time. onReceive reads the saved ovulation reminder and checks the current cycle's
 * estimate via isOvulationTomorrow. It skips the display if the day was already acknowledged.
 * Every path past the initial null checks ends in scheduleReminder under the tag
 * "OvulationDayReminderJob".
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.common.DateFormats;

import java.util.concurrent.TimeUnit;

import jobs.ReminderJobBase;

public class OvulationDayReminderJob extends ReminderJobBase {

    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("OvulationDayReminderJob");
    }

    private void scheduleReminder(Reminder reminder) {
        schedule(getClass(), "OvulationDayReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }

    public static void scheduleAt(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleAt(OvulationDayReminderJob.class, "OvulationDayReminderJob", hour24, minute);
    }


    public static void scheduleRepeating(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleRepeating(OvulationDayReminderJob.class, "OvulationDayReminderJob", hour24, minute);
    }

    /**
     * The estimated ovulation moment minus one day must equal today's start exactly, so
     * estimateOvulationMillis has to return a day-start value on the same clock as
     * getDayStartMillis. For example, an estimate of day start D+1 fires when today is D. With no
     * current cycle it is never due.
     */
    private boolean isOvulationTomorrow() {
        Cycle currentPeriod = Injector.INSTANCE.appComponent().getStmDao().getCurrentCycle();
        if (currentPeriod == null)
            return false;
        long estimatedOvulationDate = CycleHelper.estimateOvulationMillis(currentPeriod) - TimeUnit.DAYS.toMillis(1);
        return estimatedOvulationDate == DateFormats.getDayStartMillis();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Reminders reminders = Injector.INSTANCE
                .appComponent()
                .getUserManager()
                .getReminders();
        // With no saved reminder the job returns without re-arming, so the chain ends until
        // scheduleAt runs again.
        if (reminders == null || reminders.getOvulationDateReminder() == null)
            return;
        Reminder ovulationReminder = reminders.getOvulationDateReminder();
        // Not due: only the next day is armed.
        if (!isOvulationTomorrow()) {
            scheduleReminder(ovulationReminder);
            return;
        }

        AppComponent appComponent = Injector.INSTANCE.appComponent();
        long ovulationDate = appComponent.getReminderPreferences().getOvulationLastDayMillis();
        if (ovulationDate >= DateFormats.getDayStartMillis()) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(ovulationReminder);
            return;
        }

        appComponent.getNotificationHelper().showOvulationReminder(false);
        scheduleReminder(ovulationReminder);
    }
}
