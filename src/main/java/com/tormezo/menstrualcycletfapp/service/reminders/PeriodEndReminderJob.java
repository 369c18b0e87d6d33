/*
 * Reminds the user at their chosen time on the days right after the current period started, and
 * re-arms daily. onReceive loads the saved reminder and tests isPeriodEndDue against the current
 * cycle's start day. It skips the display if today was already acknowledged and otherwise shows
 * it. Every path past the null checks re-arms under "PeriodEndReminderJob".
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.common.DateFormats;

import jobs.ReminderJobBase;

public class PeriodEndReminderJob extends ReminderJobBase {


    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("PeriodEndReminderJob");
    }

    private void scheduleReminder(Reminder reminder) {
        schedule(getClass(), "PeriodEndReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }

    public static void scheduleAt(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleAt(PeriodEndReminderJob.class, "PeriodEndReminderJob", hour24, minute);
    }

    public static void scheduleRepeating(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleRepeating(PeriodEndReminderJob.class, "PeriodEndReminderJob", hour24, minute);
    }

    /**
     * Due when today is not the cycle's start day and today is on or before the start offset by 12
     * days. Example with start S: today S gives false, S+1 through S+12 give true, and S+13 gives
     * false. No current cycle means never due.
     */
    private boolean isPeriodEndDue(AppComponent appComponent) {
        CycleDao dao = appComponent.getStmDao();
        long currentDate = DateFormats.getDayStartMillis();
        Cycle currentPeriod = dao.getCurrentCycle();
        if (currentPeriod == null)
            return false;
        long minPeriodEnd = CycleHelper.dayOffsetMillis(currentPeriod.getStartDayMillis(), 12);
        boolean notCurrentPeriod = currentPeriod.getStartDayMillis() != currentDate;
        boolean isAfterMin = currentDate <= minPeriodEnd;
        return notCurrentPeriod && isAfterMin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getUserManager().getReminders();
        if (reminders == null || reminders.getPeriodEndReminder() == null)
            return;
        Reminder periodEndReminder = reminders.getPeriodEndReminder();
        // Not due: only the next day is armed.
        if (!isPeriodEndDue(appComponent)) {
            scheduleReminder(periodEndReminder);
            return;
        }
        long periodEndDate = appComponent.getReminderPreferences().getPeriodEndLastDayMillis();
        // Comparing with >= rather than == also treats a stored day later than today as
        // acknowledged.
        if (periodEndDate >= DateFormats.getDayStartMillis()) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(periodEndReminder);
            return;
        }

        appComponent.getNotificationHelper().showPeriodEndReminder(false);
        scheduleReminder(periodEndReminder);
    }
}
