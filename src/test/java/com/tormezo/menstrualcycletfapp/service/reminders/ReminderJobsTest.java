/*
 * Exercises reminder alarms from end to end. Screens save reminders, which arm AlarmManager
 * alarms; each test finds the alarm by its receiver class, fires its PendingIntent by hand and
 * checks the notification that follows. The helpers alarmFor, fire and idleUntil are shared. A
 * re-armed alarm can only be found after fire has cancelled the one it fired.
 */
package com.tormezo.menstrualcycletfapp.service.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.paula.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.ReminderDetailsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.DateFormats;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every scheduled alarm and keeps the last one whose saved intent targets the receiver
     * class. It fails the test when none matches.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) found = a;
        }
        assertNotNull(found);
        return found;
    }

    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm, int id) throws Exception {
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        // send delivers the intent to the receiver, and idling the main looper runs whatever the
        // receiver posted to the main thread.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertNotNull(n);
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        // The notification's content intent must end with the access-code screen, the last intent
        // of its stack.
        assertEquals(VerifyAccessCodeActivity.class.getName(), intents[intents.length - 1].getComponent().getClassName());
        return n;
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about 5 seconds. It returns early once done is
     * true and never fails by itself; a timeout shows up in the caller's next assertion.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void periodStartReminderArmsAlarmAndNotifies() throws Exception {
        AppComponent component = Injector.INSTANCE.appComponent();
        component.getUserManager().login(new User());
        // Saves a cycle that started 27 days before today's start.
        component.getStmDao().saveCycle(new Cycle(DateFormats.getDayStartMillis() - 27 * 86400000L));

        RemindersActivity activity = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.periodStartSwitch)).setChecked(true);
        // Pressing back saves the reminders, and idling lets the save and the alarm arming finish
        // before alarmFor looks for the alarm.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // 7012 is the notification id the test expects the period-start receiver to post under.
        Notification n = fire(alarmFor(PeriodStartReminderJob.class), 7012);
        assertEquals(app.getString(R.string.default_reminder_text_period_start), shadowOf(n).getContentText().toString());
    }

    @Test
    public void reminderSwitchedOnAgainAfterAFailedSaveTakesATime() throws Exception {
        // with an account but no server answering, the save fails and the screen stays open
        Injector.INSTANCE.appComponent().getUserManager().login(new User("Ana", "Lima", "ana@example.com"));
        RemindersActivity activity = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        activity.onBackPressed();
        // Waits for the toast that the failed save shows.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());

        ((CompoundButton) activity.findViewById(R.id.advancePeriodStartSwitch)).setChecked(true);
        ((TimePickerView) activity.findViewById(R.id.timePickerAdvancePeriodStart)).setTime(9, 30);
        // a second failure stores the reminders on the device
        activity.onBackPressed();
        // This time the screen finishes, and the stored advance reminder's hour reads back as the
        // 9 picked above.
        idleUntil(activity::isFinishing);
        assertEquals(9, Injector.INSTANCE.appComponent().getUserManager().getReminders().getPeriodStartAdvanceReminder().getHour24Format());
    }

    @Test
    public void dailyPillReminderNotifiesAndRearmsForTheNextDay() throws Exception {
        Injector.INSTANCE.appComponent().getUserManager().login(new User());
        AddPillReminderActivity activity = Robolectric.buildActivity(AddPillReminderActivity.class,
                AddPillReminderActivity.createPillReminderIntent(app, null)).setup().get();
        // The activity does not expose its binding, so the binding is taken from the first child
        // of the content view.
        ReminderDetailsBinding binding = DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.trackingSwitch.setChecked(true);
        binding.saveButton.performClick();
        ShadowLooper.idleMainLooper();

        PillReminder pill = Injector.INSTANCE.appComponent().getUserManager().getReminders().getPillReminders().get(0);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(PillReminderJob.class);
        // The notification id is the hashCode of the reminder time's id.
        Notification n = fire(alarm, pill.getReminders().get(0).getId().hashCode());
        assertEquals(pill.getPill(), shadowOf(n).getContentTitle().toString());
        // fired, it arms itself again for its next time of day
        Calendar next = Calendar.getInstance();
        // The old alarm was cancelled by fire, so this finds the alarm the receiver armed again.
        next.setTimeInMillis(alarmFor(PillReminderJob.class).triggerAtTime);
        // Compares minutes of the day: a reminder at 8:30 gives 8 × 60 + 30 = 510, which must
        // equal the next alarm's hour × 60 + minute.
        assertEquals(pill.getReminders().get(0).getHour24Format() * 60 + pill.getReminders().get(0).getMinute(),
                next.get(Calendar.HOUR_OF_DAY) * 60 + next.get(Calendar.MINUTE));
        // The new trigger must lie in the future, so a time of day already past today moves to a
        // later day.
        assertTrue(next.getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void pillReminderRunWithoutExtrasDoesNothing() {
        // Passes as long as onReceive returns without throwing for an intent with no extras.
        new PillReminderJob().onReceive(app, new Intent(app, PillReminderJob.class));
    }
}
