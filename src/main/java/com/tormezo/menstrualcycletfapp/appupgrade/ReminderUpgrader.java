/*
 * Brings a logged-in user's saved reminders up to a newer form and, when something changed, writes
 * them back through UserManager and schedules a reminder sync. upgradePillReminders turns each
 * pill reminder that upgradeData can convert into the contraceptive reminder and removes it; pill
 * reminders that cannot be converted get their intake alarms scheduled again. upgradeAllReminders
 * calls upgradeData on every reminder that is present and moves pill courses that are still
 * running to start today. Both methods change the Reminders object from UserManager in place and
 * save that same object.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import app.common.DateFormats;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.reminders.PillReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;

import java.util.List;

public class ReminderUpgrader {
    /**
     * Returns true only after at least one pill reminder was converted and the result saved. It
     * returns false when no user is logged in, when there are no reminders, or when nothing
     * converted.
     */
    public static boolean upgradePillReminders() {
        UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        if (!userManager.isUserLoggedIn()) {
            return false;
        }
        Reminders userReminders = userManager.getReminders();
        if (userReminders == null) {
            return false;
        }

        // migrate pill reminders to one contraceptive reminder
        List<PillReminder> pillReminders = userReminders.getPillReminders();
        // Every pill job is cancelled before the loop, so a reminder that stays only gets alarms
        // through the rescheduling below, and a converted one is left with none.
        PillReminderJob.cancelAllPillJobs(pillReminders);
        boolean hasChanged = false;
        if (pillReminders != null && !pillReminders.isEmpty()) {
            for (int i = 0; i < pillReminders.size(); i++) {
                PillReminder pillReminder = pillReminders.get(i);
                if (pillReminder != null) {
                    ContraceptiveReminder converted = pillReminder.upgradeData();
                    if (converted != null) {
                        userReminders.setContraceptiveReminder(converted);
                        userReminders.removePillReminder(pillReminder);
                        // Removing from the local list moves the following items down one place.
                        // The i-- keeps the next item from being skipped: for [A, B], if A
                        // converts at i=0, B moves to index 0, and the decrement followed by i++
                        // checks index 0 again.
                        pillReminders.remove(pillReminder);
                        i--;
                        hasChanged = true;
                    } else {
                        List<Reminder> intakeReminders = pillReminder.getReminders();
                        if (intakeReminders != null && !intakeReminders.isEmpty()) {
                            // reschedule alarms
                            for (Reminder reminder : intakeReminders) {
                                if (reminder != null) {
                                    // Sets up a repeating alarm for each intake time, using the
                                    // hour in 24-hour form and the minute.
                                    PillReminderJob.scheduleRepeatingPillReminder(reminder.getId(), pillReminder.getId(), reminder.getId(), reminder.getHour24Format(), reminder.getMinute());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only a conversion counts as a change; rescheduling alarms by itself does not trigger a
        // save or a sync.
        if (hasChanged) {
            userManager.setReminders(userReminders);
            SyncRemindersJob.scheduleRemindersSync();
            return true;
        }
        return false;
    }

    /**
     * The result of upgradeData is not checked, so any reminder that is present marks the data as
     * changed. In practice almost every user with reminders gets a save and a sync.
     */
    public static void upgradeAllReminders() {
        UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        if (!userManager.isUserLoggedIn()) {
            return;
        }
        Reminders userReminders = userManager.getReminders();
        if (userReminders == null) {
            return;
        }

        boolean hasChanged = false;
        // migrate period start advance reminder
        if (userReminders.getPeriodStartAdvanceReminder() != null) {
            userReminders.getPeriodStartAdvanceReminder().upgradeData();
            hasChanged = true;
        }
        // migrate period start reminder
        if (userReminders.getPeriodStartReminder() != null) {
            userReminders.getPeriodStartReminder().upgradeData();
            hasChanged = true;
        }
        // migrate period end reminder
        if (userReminders.getPeriodEndReminder() != null) {
            userReminders.getPeriodEndReminder().upgradeData();
            hasChanged = true;
        }
        // migrate ovulation date reminder
        if (userReminders.getOvulationDateReminder() != null) {
            userReminders.getOvulationDateReminder().upgradeData();
            hasChanged = true;
        }
        // migrate bbt reminder
        if (userReminders.getBbtReminder() != null) {
            userReminders.getBbtReminder().upgradeData();
            hasChanged = true;
        }

        // migrate contraceptive reminder
        if (userReminders.getContraceptiveReminder() != null) {
            userReminders.getContraceptiveReminder().upgradeData();
            hasChanged = true;
        }

        // migrate pill reminders
        if (userReminders.getPillReminders() != null && !userReminders.getPillReminders().isEmpty()) {
            // Start of the current day in milliseconds. A course counts as active when its end
            // date is on or after this value, so one ending exactly at today's start is restarted
            // today. This applies only when isRemindIntakeEndDate is true.
            long currentDayMillis = DateFormats.getDayStartMillis();
            for (PillReminder reminder : userReminders.getPillReminders()) {
                // if still active, set intake start date to today
                if (reminder.isRemindIntakeEndDate() && reminder.getIntakeEndDateMillis() >= currentDayMillis) {
                    reminder.setIntakeStartDateMillis(currentDayMillis);
                    hasChanged = true;
                }
                // migrate intake notification reminders
                if (reminder.getReminders() != null && !reminder.getReminders().isEmpty()) {
                    for (Reminder intakeReminder : reminder.getReminders()) {
                        intakeReminder.upgradeData();
                        hasChanged = true;
                    }
                }
            }
        }

        // Saves and then schedules a sync, the same sequence as at the end of
        // upgradePillReminders.
        if (hasChanged) {
            userManager.setReminders(userReminders);
            SyncRemindersJob.scheduleRemindersSync();
        }
    }
}
