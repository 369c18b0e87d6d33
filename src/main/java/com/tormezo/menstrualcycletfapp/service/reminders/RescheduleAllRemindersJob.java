/*
 * A WorkManager worker that rebuilds every reminder chain from the user's saved reminders.
 * schedule() enqueues it as unique work with a ten-second delay. doWork then calls scheduleAll,
 * which passes each saved reminder's time to the matching job's scheduleAt, always schedules the
 * app default reminder, and schedules every pill slot. Each of those entry points cancels its own
 * tag before enqueueing, so a rerun replaces existing reminder work instead of adding to it.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reschedules all saved reminders of the logged-in user, run shortly
 * after being enqueued.
 **/
public class RescheduleAllRemindersJob extends Worker {


    public RescheduleAllRemindersJob(Context context,
                                     WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * If the user is not logged in or has no saved reminders, nothing is scheduled and nothing is
     * cancelled, so earlier work stays as it was.
     */
    private void scheduleAll() {

        UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        if (!userManager.isUserLoggedIn()) {
            // don't bother with reminders if user isn't logged in yet
            return;
        }
        Reminders reminders = userManager.getReminders();
        if (reminders == null)
            return;

        // bbt reminder
        Reminder bbt = reminders.getBbtReminder();
        if (bbt != null) {
            TemperatureReminderJob.scheduleReminder(bbt.getHour24Format(), bbt.getMinute());
        }
        // contraceptive reminder
        Reminder contraceptive = reminders.getContraceptiveReminder();
        if (contraceptive != null) {
            // A reminder whose time is out of range is dropped by the job's own check before its
            // cancelJob, which leaves any older work for that reminder queued.
            ContraceptiveReminderJob.scheduleAt(contraceptive.getHour24Format(), contraceptive.getMinute());
        }
        // ovulation reminder
        Reminder ovulation = reminders.getOvulationDateReminder();
        if (ovulation != null) {
            OvulationDayReminderJob.scheduleAt(ovulation.getHour24Format(), ovulation.getMinute());
        }
        // period end reminder
        Reminder periodEnd = reminders.getPeriodEndReminder();
        if (periodEnd != null) {
            PeriodEndReminderJob.scheduleAt(periodEnd.getHour24Format(), periodEnd.getMinute());
        }
        // period start advance reminder
        Reminder periodStartAdvance = reminders.getPeriodStartAdvanceReminder();
        if (periodStartAdvance != null) {
            PeriodStartAdvanceReminderJob.scheduleAt(
                    periodStartAdvance.getHour24Format(), periodStartAdvance.getMinute());
        }
        // period start default reminder
        PeriodStartDefaultReminderJob.scheduleAt();
        // period start reminder
        Reminder periodStart = reminders.getPeriodStartReminder();
        if (periodStart != null) {
            PeriodStartReminderJob.scheduleAt(
                    periodStart.getHour24Format(), periodStart.getMinute());
        }
        // pills
        List<PillReminder> pillReminders = reminders.getPillReminders();
        if (pillReminders != null) {
            for (PillReminder pillReminder : pillReminders) {
                if (pillReminder == null)
                    continue;
                if (pillReminder.getReminders() == null)
                    continue;
                for (Reminder pill : pillReminder.getReminders()) {
                    if (pill == null)
                        continue;
                    // Each non-null slot of each non-null pill reminder gets its own
                    // schedulePillReminder call, keyed by both ids.
                    PillReminderJob.schedulePillReminder(
                            pillReminder.getId(),
                            pill.getId(),
                            pill.getHour24Format(),
                            pill.getMinute());
                }
            }
        }
    }

    public static void schedule() {
        final OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(RescheduleAllRemindersJob.class)
                        .addTag("RescheduleAllRemindersJob")
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .setBackoffCriteria(
                                BackoffPolicy.EXPONENTIAL,
                                10000L, TimeUnit.MILLISECONDS)
                        .build();
        Injector.INSTANCE.appComponent()
                .getWorkManager()
                .enqueueUniqueWork("RescheduleAllRemindersJob", ExistingWorkPolicy.REPLACE, work);
    }

    @Override
    public Result doWork() {

        scheduleAll();
        // Success is reported regardless of which reminders scheduleAll skipped.
        return Result.success();
    }

}
