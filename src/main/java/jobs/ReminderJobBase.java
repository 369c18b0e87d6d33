package jobs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.tormezo.menstrualcycletfapp.Injector;

import app.common.DateFormats;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Base of the reminder receivers. Each reminder is an alarm that broadcasts to its receiver class
 * at the next hour24:minute; the receiver decides in onReceive whether to notify and arms the next
 * day through schedule. The name keeps alarms of one receiver class apart (one per pill slot).
 */
public abstract class ReminderJobBase extends BroadcastReceiver {

    /**
     * Arms the alarm; within the set minute it fires at once.
     */
    protected static void scheduleAt(Class klass, String name, int hour24, int minute) {
        scheduleAlarm(klass, name, hour24, minute, null, true);
    }

    protected static void scheduleAtWithExtras(Class klass, String name, int hour24, int minute, Bundle extras) {
        scheduleAlarm(klass, name, hour24, minute, extras, true);
    }

    /**
     * Arms the alarm for the next occurrence after the current minute; the receiver keeps it
     * daily.
     */
    protected static void scheduleRepeating(Class klass, String name, int hour24, int minute) {
        scheduleAlarm(klass, name, hour24, minute, null, false);
    }

    protected static void scheduleRepeatingWithExtras(Class klass, String name, int hour24, int minute, Bundle extras) {
        scheduleAlarm(klass, name, hour24, minute, extras, false);
    }

    /**
     * Re-arms from onReceive for the next day; the alarm keeps the extras it was armed with.
     */
    protected void schedule(Class klass, String name, int hour24, int minute) {
        scheduleAlarm(klass, name, hour24, minute, null, false);
    }

    // Sets an exact alarm for the next occurrence of hour24:minute
    private static void scheduleAlarm(Class klass, String name, int hour24, int minute, Bundle bundle, boolean runImmediatelyIfBehind) {
        if (hour24 >= 24)
            hour24 = 0;
        if (minute >= 60)
            minute = 0;

        long jobMillis2Start = TimeUnit.HOURS.toMillis(hour24) + TimeUnit.MINUTES.toMillis(minute);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateFormats.nowMillis());
        long nowMillis = TimeUnit.HOURS.toMillis(c.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(c.get(Calendar.MINUTE));

        long diffTime = jobMillis2Start - nowMillis;
        if (diffTime < 0 || (diffTime == 0 && !runImmediatelyIfBehind)) {
            diffTime = TimeUnit.DAYS.toMillis(1) - nowMillis + jobMillis2Start;
        } else if (diffTime == 0) {
            diffTime = 1;
        }

        Context appContext = Injector.INSTANCE.appComponent().getContext();
        AlarmManager alarm = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(appContext, klass);
        // Without new extras the pending intent already armed under this name is reused with its
        // own extras.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        if (bundle != null) {
            i.putExtras(bundle);
            flags |= PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pi = PendingIntent.getBroadcast(appContext, name.hashCode(), i, flags);
        alarm.cancel(pi);
        long triggerAt = System.currentTimeMillis() + diffTime;
        if (Build.VERSION.SDK_INT < 31 || alarm.canScheduleExactAlarms()) {
            alarm.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        } else {
            alarm.set(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        }
    }
}
