/*
 * Shows the user's period-start reminder on the day the current cycle's end date falls, re-arming
 * daily at the user's chosen time. onReceive reads the saved reminder and asks isPeriodStartDue.
 * It skips the display once today is acknowledged. On each path past the null checks it calls
 * scheduleReminder under "PeriodStartReminderJob".
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

import app.common.DateFormats;

import jobs.ReminderJobBase;

public class PeriodStartReminderJob extends ReminderJobBase {


    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("PeriodStartReminderJob");
    }

    private void scheduleReminder(Reminder reminderSettings) {
        schedule(getClass(), "PeriodStartReminderJob", reminderSettings.getHour24Format(), reminderSettings.getMinute());
    }

    public static void scheduleAt(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleAt(PeriodStartReminderJob.class, "PeriodStartReminderJob", hour24, minute);
    }


    public static void scheduleRepeating(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleRepeating(PeriodStartReminderJob.class, "PeriodStartReminderJob", hour24, minute);
    }


    private boolean isPeriodStartDue(AppComponent appComponent) {
        CycleDao dao = appComponent.getStmDao();
        UserManager userManager = appComponent.getUserManager();
        Cycle currentPeriod = dao.getCurrentCycle();
        if (currentPeriod == null)
            return false;
        long periodEndDate = currentPeriod.getEndDayMillis();
        if (periodEndDate <= 0) { // estimated date
            periodEndDate = CycleHelper.dayOffsetMillis(
                    currentPeriod.getStartDayMillis(),
                    CycleHelper.getCycleLength(currentPeriod, userManager.getCycleBasicInfo()));
            // Clamping an estimated date up to today makes an overdue estimate count as today.
            // With start S and length 28, on day S+30 the estimate S+28 becomes today, so the
            // reminder is due. It stays due on each later day while this cycle is current and its
            // end day is unset. A recorded end date is not clamped, so it matches only on its own
            // day.
            periodEndDate = Math.max(DateFormats.getDayStartMillis(), periodEndDate);
        }
        return periodEndDate == DateFormats.getDayStartMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getUserManager().getReminders();
        // A missing saved reminder returns without re-arming, which ends the chain.
        if (reminders == null || reminders.getPeriodStartReminder() == null)
            return;
        Reminder periodStartReminder = reminders.getPeriodStartReminder();
        // Not due: only the next day is armed.
        if (!isPeriodStartDue(appComponent)) {
            scheduleReminder(periodStartReminder);
            return;
        }
        long estimatedDate = appComponent.getReminderPreferences().getPeriodStartLastDayMillis();
        if (estimatedDate >= DateFormats.getDayStartMillis()) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(periodStartReminder);
            return;
        }

        appComponent.getNotificationHelper().showPeriodStartReminder(false);
        scheduleReminder(periodStartReminder);
    }
}
