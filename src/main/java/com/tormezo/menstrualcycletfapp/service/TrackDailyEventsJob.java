/*
 * Sends the daily user and reminder tracking events through EventTrackerUtils once a day and
 * queues the next run. The run time is the hour and minute of DateFormats.getNextDayEndMillis, as
 * computed by getScheduledCalendar. schedule cancels work tagged "TrackEventsJob" and queues the
 * first run, and each doWork reschedules under the same name, so the chain goes on from run to
 * run.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TrackDailyEventsJob extends Worker {

    public TrackDailyEventsJob(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    public static void cancelWork() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("TrackEventsJob");
    }

    /**
     * Only the hour and minute are read from this calendar, so the date part is dropped and
     * scheduleAlarm picks that clock time's next occurrence, which may fall today.
     */
    private static Calendar getScheduledCalendar() {
        Calendar calendar = DateFormats.getCalendar();
        calendar.setTimeInMillis(DateFormats.getNextDayEndMillis());
        return calendar;
    }

    // Runs the worker at the next occurrence of hour24:minute
    private static void scheduleAlarm(Class klass, String name, int hour24, int minute, Bundle bundle, boolean runImmediatelyIfBehind) {

        // Example for a target of 23:59 with a run that starts late at 00:05: nowMillis 300,000
        // and a target of 86,340,000 give a delay of 86,040,000 ms, or 23 h 54 min. Seconds of now
        // are ignored, and out-of-range hours or minutes become 0.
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
        // When a run fires within its target minute the difference is 0, and with
        // runImmediatelyIfBehind false the next run is a full day away rather than 1 ms.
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

    public static void schedule() {
        Calendar calendar = getScheduledCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Cancelling before queueing means the new request replaces the old chain instead of being
        // appended to it.
        cancelWork();
        scheduleAlarm(TrackDailyEventsJob.class, "TrackEventsJob", hour, minute, null, false);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Both events are sent before rescheduling, and the run always returns success.
        EventTrackerUtils.trackDailyUsers();
        EventTrackerUtils.trackDailyReminders();

        Calendar calendar = getScheduledCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        scheduleAlarm(getClass(), "TrackEventsJob", hour, minute, null, false);

        return Result.success();
    }
}
