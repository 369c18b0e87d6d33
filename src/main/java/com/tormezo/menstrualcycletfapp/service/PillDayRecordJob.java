/*
 * Writes the user's active pill reminders into day records, from the day after the last recorded
 * one through today, then trims today's untaken pills that no active reminder still covers. doWork
 * reads the reminders and computes the first day to fill from the last-day preference. It merges
 * each reminder's pills into each matching day with addPillsToRecord and saves every record. It
 * then runs removeStalePills, stores today as the last recorded day, posts PillsUpdatedEvent and
 * chains the next midnight run. schedule starts the chain at once, and scheduleAlarm keeps it
 * going with one run per day.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.DateFormats;

import events.PillsUpdatedEvent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PillDayRecordJob extends Worker {
    public PillDayRecordJob(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * Null for a logged-out user or missing reminders; otherwise the list that Reminders holds.
     */
    private List getDuePillReminders() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        if (!userManager.isUserLoggedIn()) {
            return null;
        }
        Reminders reminders = userManager.getReminders();
        if (reminders == null) return null;
        return reminders.getPillReminders();
    }

    /**
     * Only today's record is trimmed. A pill stays if it is taken or if its id matches a reminder
     * of an active pill reminder. An empty reminder list removes every untaken pill, while a null
     * list or no record leaves everything alone. The record is saved even when nothing changed.
     */
    private void removeStalePills(DayRecordDao dayRecordDao, List<PillReminder> pillReminders, long dayMillis) {
        DayRecord dayRecord = dayRecordDao.getRecordByDay(dayMillis);
        if (dayRecord == null || pillReminders == null)
            return;

        List<Reminder> reminders = new ArrayList<>();
        for (PillReminder pillReminder : pillReminders) {
            if (pillReminder.isDeactivated()) continue;
            reminders.addAll(pillReminder.getReminders());
        }

        Pills storedPills = dayRecord.getPills();
        if (storedPills != null && !storedPills.isEmpty()) {
            List<Pills.Pill> storedPillsData = storedPills.getPills();

            for (int i = 0; i < storedPillsData.size(); i++) {
                if (storedPillsData.get(i).isTaken())
                    continue;

                boolean isRemovedReminder = true;
                for (Reminder reminder : reminders) {
                    if (reminder.getId().equals(storedPillsData.get(i).getId())) {
                        isRemovedReminder = false;
                        break;
                    }
                }

                if (isRemovedReminder) {
                    // Stepping i back keeps the next pill, now at index i, from being skipped.
                    storedPillsData.remove(i);
                    i--;
                }
            }
        }
        dayRecordDao.saveRecord(dayRecord);

        SyncDayRecordsJob.deleteDayRecord(dayRecord);
    }

    // Runs the worker at the next occurrence of hour24:minute
    private static void scheduleAlarm(Class klass, String name, int hour24, int minute, Bundle bundle, boolean runImmediatelyIfBehind) {
        // Delay example for a target of 00:00 at 23:59:30: seconds are ignored, so nowMillis is
        // 86,340,000 and the delay is 60,000 ms, starting the run near 00:00:30. Hours of 24 or
        // more and minutes of 60 or more become 0.
        if (hour24 >= 24)
            hour24 = 0;
        if (minute >= 60)
            minute = 0;

        long jobMillis2Start = TimeUnit.HOURS.toMillis(hour24) + TimeUnit.MINUTES.toMillis(minute);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateFormats.nowMillis());
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        int nowMinute = c.get(Calendar.MINUTE);
        long nowMillis = TimeUnit.HOURS.toMillis(nowHour) + TimeUnit.MINUTES.toMillis(nowMinute);

        long diffTime = jobMillis2Start - nowMillis;
        if (diffTime < 0) {
            diffTime = TimeUnit.DAYS.toMillis(1) - nowMillis + jobMillis2Start;
        }
        // With runImmediatelyIfBehind true, as doWork passes it, a run during minute 00:00 queues
        // the next one 1 ms later instead of a day later.
        if (diffTime == 0) {
            if (runImmediatelyIfBehind) {
                diffTime = 1;
            } else {
                diffTime = TimeUnit.DAYS.toMillis(1) - nowMillis + jobMillis2Start;
            }
        }

        // The worker is enqueued after the delay under its name, after a run still in progress.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(klass).addTag(name)
                .setInitialDelay(diffTime, TimeUnit.MILLISECONDS).build();
        Injector.INSTANCE.appComponent().getWorkManager().enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }

    /**
     * Pills are matched by reminder id. A matched pill object is reused, so state not set here,
     * such as whether it was taken, carries over while its time, text and icon are refreshed from
     * the reminder. A reminder with no times leaves the record as it was.
     */
    private DayRecord addPillsToRecord(DayRecord dayRecord, PillReminder pillReminder) {
        List<Reminder> reminders = pillReminder.getReminders();

        if (reminders != null && !reminders.isEmpty()) {
            Pills todayPills = dayRecord.getPills();
            if (todayPills == null) todayPills = new Pills();
            ArrayList<Pills.Pill> pills = todayPills.getPills();
            if (pills == null) pills = new ArrayList<>();
            for (Reminder reminder : reminders) {
                Pills.Pill pill = new Pills.Pill(reminder.getId());

                int pillIndex = -1;
                for (int i = 0; i < pills.size(); i++) {
                    if (pills.get(i).getId().equals(pill.getId())) {
                        pillIndex = i;
                        pill = pills.get(i);
                        break;
                    }
                }

                pill.setTime(reminder.getHour24Format(), reminder.getMinute());
                pill.setText(pillReminder.getPill());
                pill.setIconType(pillReminder.getIconType());

                if (pillIndex >= 0) {
                    pills.set(pillIndex, pill);
                } else {
                    pills.add(pill);
                }
            }
            todayPills.setPills(pills);

            dayRecord.setPills(todayPills);
        }

        return dayRecord;
    }

    /**
     * Does nothing when logged out. REPLACE drops any pending or running request under the name,
     * including a chained midnight run, and starts a new one after 1 ms. The 10 s linear backoff
     * applies only if a run asks for a retry.
     */
    public static void schedule() {
        Injector injector = Injector.INSTANCE;
        if (!injector.appComponent().getUserManager().isUserLoggedIn()) {
            return;
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PillDayRecordJob.class);
        builder.addTag("PillDayRecordJob");
        builder.setInitialDelay(1, TimeUnit.MILLISECONDS);
        OneTimeWorkRequest workRequest = builder.setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build();
        injector.appComponent().getWorkManager().enqueueUniqueWork("PillDayRecordJob", ExistingWorkPolicy.REPLACE, workRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        DayRecordDao dayRecordDao = appComponent.getStmDatabaseHelper();
        long nowMillis = DateFormats.getDayStartMillis();
        List pillReminders = getDuePillReminders();
        // With no reminders, today's untaken pills are trimmed only when the list is empty rather
        // than null. The run then ends without rescheduling or updating the last-day preference.
        if (pillReminders == null || pillReminders.isEmpty()) {
            removeStalePills(dayRecordDao, pillReminders, nowMillis);
            return Result.failure();
        }

        AppPreferences appPreferences = appComponent.getAppPreferences();
        long pillLastRecordDayMillis = appPreferences.getDailyPillsLastDayRecordMillis();
        // A value of 0 or less means no day was recorded yet, so only today is filled.
        if (pillLastRecordDayMillis <= 0) {
            pillLastRecordDayMillis = nowMillis;
        } else {
            // Starts the day after the last recorded one, so days already filled are not repeated;
            // if it equals today, today is filled again. Example: last day Monday, today Wednesday
            // fills Tuesday and Wednesday. A day stored under an earlier clock offset is first
            // moved onto today's day starts, so the steps below meet today.
            pillLastRecordDayMillis = nowMillis - Math.round((nowMillis - pillLastRecordDayMillis) / (double) DateUtils.DAY_IN_MILLIS) * DateUtils.DAY_IN_MILLIS;
            if (pillLastRecordDayMillis < nowMillis)
                pillLastRecordDayMillis += DateUtils.DAY_IN_MILLIS;
        }

        for (int j = 0; j < pillReminders.size(); j++) {
            PillReminder pillReminder = (PillReminder) pillReminders.get(j);
            if (pillReminder.isDeactivated()) continue;

            // Each day from the start day through today is filled only from the intake start date
            // onward and, when the end reminder is set, up to the intake end date. Example: start
            // Tuesday, end Wednesday, range Monday to Thursday fills Tuesday and Wednesday.
            for (long dayMillis = pillLastRecordDayMillis; dayMillis <= nowMillis; dayMillis += DateUtils.DAY_IN_MILLIS) {
                if (pillReminder.getIntakeStartDateMillis() > dayMillis)
                    continue;
                if (pillReminder.isRemindIntakeEndDate()) {
                    if (pillReminder.getIntakeEndDateMillis() < dayMillis)
                        continue;
                }

                DayRecord dayRecord = dayRecordDao.getRecordByDay(dayMillis);
                if (dayRecord == null) {
                    dayRecord = new DayRecord(dayMillis);
                }
                dayRecord = addPillsToRecord(dayRecord, pillReminder);
                dayRecordDao.saveRecord(dayRecord);
                SyncDayRecordsJob.deleteDayRecord(dayRecord);
            }
        }

        // The trim runs after the fill, so the pills just written today for active reminders are
        // kept.
        removeStalePills(dayRecordDao, pillReminders, nowMillis);
        // Storing today makes the next run start tomorrow, or refill today if it runs again today.
        appPreferences.setDailyPillsLastDayRecordMillis(nowMillis);
        Injector.INSTANCE.appComponent().getEventBus().post(new PillsUpdatedEvent());
        // The next run is chained for the coming midnight.
        scheduleAlarm(getClass(), "PillDayRecordJob", 0, 0, null, true);

        return Result.success();
    }
}
