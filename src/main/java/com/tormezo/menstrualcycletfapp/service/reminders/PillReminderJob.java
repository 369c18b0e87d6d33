/*
 * Runs one reminder chain per pill time slot, each under its own tag "PillReminderJob_" plus the
 * slot's id, so slots can be cancelled and rescheduled independently. Scheduling stores the pill
 * reminder id and the slot id in extras. onReceive reads them back and finds the matching pill
 * reminder and slot in the saved reminders. It shows the notification unless the intake period
 * ended, the pill reminder is deactivated or the slot was acknowledged today. cancelAllPillJobs
 * clears every slot in a list.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;

import app.common.DateFormats;

import java.util.List;

import jobs.ReminderJobBase;

public class PillReminderJob extends ReminderJobBase {


    /**
     * Null or empty lists, null entries and null slot lists are skipped, so a partly filled list
     * still cancels what it can.
     */
    public static void cancelAllPillJobs(List<PillReminder> pillReminders) {
        if (pillReminders != null && !pillReminders.isEmpty()) {
            for (PillReminder pillReminder : pillReminders) {
                if (pillReminder == null)
                    continue;
                if (pillReminder.getReminders() == null)
                    continue;
                for (Reminder reminder : pillReminder.getReminders()) {
                    if (reminder != null) {
                        cancelJob(reminder.getId());
                    }
                }
            }
        }
    }

    public static void cancelJob(String reminderId) {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag(jobTag(reminderId));
    }

    private static String jobTag(String reminderId) {
        return "PillReminderJob_" + reminderId;
    }

    /**
     * Re-arms through the repeating variant with the same pill and slot ids read from the saved
     * slot, so later firings carry the same extras.
     */
    private void scheduleReminder(String pillReminderId, Reminder reminderSettings) {
        scheduleRepeatingPillReminder(jobTag(reminderSettings.getId()),
                pillReminderId,
                reminderSettings.getId(),
                reminderSettings.getHour24Format(),
                reminderSettings.getMinute());
    }

    public static void schedulePillReminder(String pillReminderId,
                                            String reminderId,
                                            int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        // Cancelling this slot's tag first leaves only the newly enqueued work for it. An
        // out-of-range time returns earlier and leaves existing work untouched.
        cancelJob(reminderId);

        Bundle extras = new Bundle();
        // These keys must match the ones onReceive reads. A missing or empty value there makes the
        // firing return without re-arming.
        extras.putString("extra_pill_reminder_id", pillReminderId);
        extras.putString("extra_reminder_id", reminderId);
        scheduleAtWithExtras(PillReminderJob.class, jobTag(reminderId), hour24, minute, extras);
    }

    public static void scheduleRepeatingPillReminder(String jobTag,
                                                     String pillReminderId,
                                                     String reminderId,
                                                     int hour24, int minute) {
        if (hour24 < 0 || hour24 >= 24 || minute < 0 || minute >= 60)
            return;
        cancelJob(reminderId);

        Bundle extras = new Bundle();
        extras.putString("extra_pill_reminder_id", pillReminderId);
        extras.putString("extra_reminder_id", reminderId);

        scheduleRepeatingWithExtras(PillReminderJob.class, jobTag(reminderId), hour24, minute, extras);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        BaseBundle extras = intent.getExtras();
        if (extras == null)
            return;
        String pillReminderId = extras.getString("extra_pill_reminder_id");
        String reminderId = extras.getString("extra_reminder_id");

        if (TextUtils.isEmpty(pillReminderId) || TextUtils.isEmpty(reminderId))
            return;

        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getUserManager().getReminders();
        if (reminders == null)
            return;

        List<PillReminder> pillReminders = reminders.getPillReminders();
        if (pillReminders == null || pillReminders.isEmpty())
            return;

        PillReminder currentPillReminder = null;
        for (PillReminder pillReminder : pillReminders) {
            // The first pill reminder whose id equals the extra wins. If none matches, the chain
            // ends without rescheduling, so a pill reminder no longer in the saved list stops
            // firing.
            if (pillReminder.getId().equals(pillReminderId)) {
                currentPillReminder = pillReminder;
                break;
            }
        }
        if (currentPillReminder == null)
            return;

        // reminder ends?
        if (currentPillReminder.isRemindIntakeEndDate()
                && currentPillReminder.getIntakeEndDateMillis() < DateFormats.getDayStartMillis()) {
            return; // don't reschedule
        }
        // find it
        List<Reminder> pillReminderList = currentPillReminder.getReminders();
        if (pillReminderList == null)
            return;
        Reminder pillReminder = null;
        for (Reminder reminder : pillReminderList) {
            if (reminder != null && reminder.getId().equals(reminderId)) {
                pillReminder = reminder;
                break;
            }
        }
        if (pillReminder == null)
            return; // don't reschedule

        // A deactivated pill reminder keeps its slots armed without showing anything, so
        // reactivating it needs no rescheduling.
        if (currentPillReminder.isDeactivated()) {
            scheduleReminder(pillReminderId, pillReminder);
            return;
        }
        // find estimated reminder date
        long estimatedDate = appComponent.getReminderPreferences()
                .getPillLastDayMillis(reminderId);

        if (estimatedDate >= DateFormats.getDayStartMillis()) {
            // reminder was acknowledged today so no need for displaying it
            scheduleReminder(pillReminderId, pillReminder);
            return;
        }

        appComponent.getNotificationHelper().showPillReminder(currentPillReminder, reminderId, false);
        scheduleReminder(pillReminderId, pillReminder);
    }
}
