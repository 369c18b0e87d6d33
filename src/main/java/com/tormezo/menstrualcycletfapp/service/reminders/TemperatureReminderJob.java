/*
 * Drives a daily basal-temperature reminder. The static helpers check a time, cancel any work
 * stored under this class's simple name and pass the time to the base class's schedule calls.
 * Later, onReceive reads the stored reminder, shows the notification only if none is recorded for
 * today, and arms the next occurrence. The simple class name is the shared key between cancelling
 * and scheduling.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;

import app.common.DateFormats;

import jobs.ReminderJobBase;

public class TemperatureReminderJob extends ReminderJobBase {

    /**
     * Cancels by the class's simple name, the same key that the schedule calls receive.
     */
    public static void cancelReminder() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelUniqueWork(TemperatureReminderJob.class.getSimpleName());
    }

    public static void scheduleReminder(int hour, int minute) {
        // Valid times are hours 0–23 and minutes 0–59. An invalid time returns before
        // cancelReminder, so a reminder that is already scheduled stays in place.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        cancelReminder();
        scheduleAt(TemperatureReminderJob.class, TemperatureReminderJob.class.getSimpleName(),
                hour, minute);
    }

    /**
     * Uses the same checks and the same cancel-first order as scheduleReminder, but hands off to
     * scheduleRepeating instead of scheduleAt.
     */
    public static void rescheduleReminder(int hour, int minute) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return;
        }

        cancelReminder();
        scheduleRepeating(TemperatureReminderJob.class, TemperatureReminderJob.class.getSimpleName(),
                hour, minute);
    }

    /**
     * Stops silently when no reminders, or no temperature reminder, are stored, so nothing is
     * rescheduled in those cases.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent injector = Injector.INSTANCE.appComponent();
        UserManager userManager = injector.getUserManager();

        Reminders reminders = userManager.getReminders();
        if (reminders == null) {
            return;
        }

        Reminder bbtReminder = reminders.getBbtReminder();
        if (bbtReminder == null) {
            return;
        }

        // If a reminder was already shown today, only the next one is armed; otherwise it is shown
        // first.
        if (injector.getReminderPreferences().getBbtLastDayMillis() >= DateFormats.getDayStartMillis()) {
            schedule(getClass(), getClass().getSimpleName(), bbtReminder.getHour24Format(),
                    bbtReminder.getMinute());
        } else {
            injector.getNotificationHelper().showBbtReminder(false);
            schedule(getClass(), getClass().getSimpleName(), bbtReminder.getHour24Format(),
                    bbtReminder.getMinute());
        }
    }
}
