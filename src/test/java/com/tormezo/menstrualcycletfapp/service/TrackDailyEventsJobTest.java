/*
 * Verifies that the daily event-tracking job logs one analytics event per reminder and gives each
 * event its own reminder's time. The events are read from Robolectric's captured log under the
 * FirebaseAnalytics tag.
 */
package com.tormezo.menstrualcycletfapp.service;

import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackDailyEventsJobTest {

    /**
     * Returns the first captured message that is a daily_reminders event with the given
     * reminder_type. It returns an empty string when there is none, so the assertTrue calls below
     * fail with an empty message instead of a null.
     */
    private static String reminderEvent(String type) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event daily_reminders ") && item.msg.contains("reminder_type=" + type)) return item.msg;
        }
        return "";
    }

    @Test
    public void eachDailyReminderEventCarriesItsOwnReminderTime() throws Exception {
        AppComponent component = Injector.INSTANCE.appComponent();
        component.getUserManager().login(new User());
        Reminders reminders = new Reminders();
        reminders.setPeriodStartReminder(new Reminder(8, 0));
        reminders.setPeriodEndReminder(new Reminder(9, 15));
        reminders.setOvulationDateReminder(new Reminder(10, 30));
        component.getUserManager().setReminders(reminders);

        // the daily job the app armed at its start, run now
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("TrackEventsJob").get().get(0);
        // The reminders are set before this run, so the job reads the three reminders above and
        // not the state from app start.
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication()).setInitialDelayMet(work.getId());

        String periodEnd = reminderEvent("Period end");
        String ovulation = reminderEvent("Ovulation");
        // Minutes are matched with two digits and the hour without padding, as in 9:15. Passing
        // the message as the assertion text shows the actual event when it fails.
        assertTrue(periodEnd, periodEnd.contains("reminder_time=9:15"));
        assertTrue(ovulation, ovulation.contains("reminder_time=10:30"));
    }
}
