/*
 * Shows the user's advance reminder on the day before the current cycle's end date, and re-arms
 * daily at the chosen time. onReceive reads the saved reminder and asks isAdvanceReminderDue. It
 * skips the display if today was already acknowledged. On each path past the null checks it
 * re-arms with scheduleReminder under "PeriodStartAdvanceReminderJob".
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

import java.util.concurrent.TimeUnit;

import jobs.ReminderJobBase;

public class PeriodStartAdvanceReminderJob extends ReminderJobBase {


    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("PeriodStartAdvanceReminderJob");
    }

    private void scheduleReminder(Reminder reminder) {
        schedule(getClass(), "PeriodStartAdvanceReminderJob", reminder.getHour24Format(), reminder.getMinute());
    }


    public static void scheduleAt(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleAt(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob", hour24, minute);
    }


    public static void scheduleRepeating(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleRepeating(PeriodStartAdvanceReminderJob.class, "PeriodStartAdvanceReminderJob", hour24, minute);
    }



    /**
     * Uses the cycle's recorded end day when it is positive. Otherwise it derives that day from
     * the start day offset by the length CycleHelper.getCycleLength computes from the cycle and
     * the user's basic cycle info. Example: start S with length 28 gives S+28, so the reminder is
     * due when today is S+27, because S+27 plus one day equals S+28.
     */
    private boolean isAdvanceReminderDue(AppComponent appComponent) {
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
        }
        long currentDate = DateFormats.getDayStartMillis();
        long nextDayMs = TimeUnit.DAYS.toMillis(1);
        // The match is exact, so once the end date has passed, today plus one day never equals it
        // and no advance reminder is shown for that cycle.
        return periodEndDate == (currentDate + nextDayMs);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getUserManager().getReminders();
        // A missing saved reminder returns without re-arming, which ends the chain.
        if (reminders == null || reminders.getPeriodStartAdvanceReminder() == null)
            return;
        Reminder periodStartAdvanceReminder = reminders.getPeriodStartAdvanceReminder();
        // Not due: only the next day is armed.
        if (!isAdvanceReminderDue(appComponent)) {
            scheduleReminder(periodStartAdvanceReminder);
            return;
        }
        long estimatedDate = appComponent.getReminderPreferences().getPeriodStartAdvanceLastDayMillis();
        if (estimatedDate >= DateFormats.getDayStartMillis()) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(periodStartAdvanceReminder);
            return;
        }

        appComponent.getNotificationHelper().showPeriodStartAdvanceReminder(false);
        scheduleReminder(periodStartAdvanceReminder);
    }
}
