/*
 * Decides on each firing whether today's contraceptive reminder should be shown, then re-arms
 * itself for the user's chosen hour and minute. The static scheduleAt and scheduleRepeating
 * methods start the chain. onReceive reads the saved reminder and the user profile, shows the
 * notification only when every gate passes, and on most paths calls scheduleReminder so the next
 * firing is queued. All work shares the tag "ContraceptiveReminderJob", so cancelJob clears
 * whatever either entry point or a re-arm enqueued.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import app.common.DateFormats;

import jobs.ReminderJobBase;

public class ContraceptiveReminderJob extends ReminderJobBase {


    public static void cancelJob() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("ContraceptiveReminderJob");
    }

    private void scheduleReminder(Reminder reminderSettings) {
        schedule(getClass(), "ContraceptiveReminderJob", reminderSettings.getHour24Format(), reminderSettings.getMinute());
    }

    public static void scheduleAt(int hour24, int minute) {
        // An out-of-range time returns before cancelJob runs, so any work already queued under the
        // tag stays in place. A valid time cancels first, so only the new schedule remains.
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleAt(ContraceptiveReminderJob.class, "ContraceptiveReminderJob", hour24, minute);
    }


    public static void scheduleRepeating(int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob();
        scheduleRepeating(ContraceptiveReminderJob.class, "ContraceptiveReminderJob", hour24, minute);
    }

    /**
     * Picks the due rule by the reminder's type code. Type 0 is due on every day isOCPillOff
     * rejects, type 1 only on injection days, and types 2 and 3 on either their removal or
     * insertion day. Any other code is never due. Every check uses the start of today, so it
     * compares whole days.
     */
    private boolean isReminderDue(ContraceptiveReminder contraceptiveReminder) {
        long currentDate = DateFormats.getDayStartMillis();
        switch (contraceptiveReminder.getType()) {
            case 0:
                return !contraceptiveReminder.isOCPillOff(currentDate);
            case 1:
                return contraceptiveReminder.isInjectionDay(currentDate);
            case 3:
                return contraceptiveReminder.isPatchRemovalDay(currentDate) || contraceptiveReminder.isPatchInsertionDay(currentDate);
            case 2:
                return contraceptiveReminder.isVaginalRingRemovalDay(currentDate) || contraceptiveReminder.isVaginalRingInsertionDay(currentDate);
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getUserManager().getReminders();
        if (reminders == null)
            return;
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder == null)
            return;
        // currentDate is the start of today. If the intake end date is today, the end check below
        // is false (equal, not less), so the reminder still runs on its last day and stops from
        // the next day on.
        final long currentDate = DateFormats.getDayStartMillis();

        // reminder ends?
        if (contraceptiveReminder.isRemindIntakeEndDate() && contraceptiveReminder.getIntakeEndDateMillis() < currentDate) {
            return; // don't reschedule
        }
        UserManager userManager = appComponent.getUserManager();
        User user = userManager.getUserInfo();
        //hormone contraception
        if (user.getHormonalContraception() != 1) {
            // A hormonal contraception value other than 1 skips the display but keeps the chain
            // alive, so changing that profile setting later needs no rescheduling.
            scheduleReminder(contraceptiveReminder);
            return;
        }
        //hormone contraception type
        if (user.getHormonalContraceptionType() != contraceptiveReminder.getType()) {
            // Like the expired case, this return does not re-arm, so the chain stays stopped until
            // scheduleAt is called again.
            return; // don't reschedule bcuz it's different type
        }
        //isDeactivated
        if (contraceptiveReminder.isDeactivated()) {
            scheduleReminder(contraceptiveReminder);
            return;
        }
        //purpose
        if (userManager.getUserInfo().getPurpose() == 4) {
            scheduleReminder(contraceptiveReminder);
            return;
        }
        // not a day for this contraception type
        if (!isReminderDue(contraceptiveReminder)) {
            scheduleReminder(contraceptiveReminder);
            return;
        }
        long contraceptiveDate = appComponent.getReminderPreferences().getContraceptionLastDayMillis();
        if (contraceptiveDate >= currentDate) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(contraceptiveReminder);
            return;
        }

        appComponent.getNotificationHelper().showContraceptiveReminder(false);
        scheduleReminder(contraceptiveReminder);
    }
}
