/*
 * Checks that the daily pill job and the medication auto-selector job, run through WorkManager's
 * test driver, write into today's day record in the local store. Each test logs in a blank user
 * and seeds reminders or preferences through the shared app component. It then schedules the job
 * and looks up the job's unique work by name. Marking that work's initial delay as met makes it
 * run before the assertions read back the record for the start of today.
 */
package com.tormezo.menstrualcycletfapp.service;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.common.DateFormats;

@RunWith(RobolectricTestRunner.class)
public class PillDayRecordJobTest {

    @Test
    public void marksTodaysPillsFromTheActiveReminders() throws Exception {
        AppComponent component = Injector.INSTANCE.appComponent();
        // The user is blank; the test only needs a logged-in session before it sets reminders and
        // reads records.
        component.getUserManager().login(new User());
        PillReminder iron = new PillReminder();
        iron.setPill("Iron");
        iron.setReminders(Collections.singletonList(new Reminder(8, 30)));
        // This reminder has no pill name and is deactivated, so the single-pill assertion below
        // shows that deactivated reminders are left out of the day record.
        PillReminder paused = new PillReminder();
        paused.setReminders(Collections.singletonList(new Reminder(9, 0)));
        paused.setDeactivated(true);
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(iron);
        reminders.addOrUpdatePillReminder(paused);
        component.getUserManager().setReminders(reminders);

        PillDayRecordJob.schedule();
        // The job is looked up by its unique-work name, and get(0) expects an entry to exist once
        // schedule has returned.
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("PillDayRecordJob").get().get(0);
        // Marking the initial delay as met lets the test driver run the worker now instead of at
        // its scheduled time.
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication()).setInitialDelayMet(work.getId());

        Pills pills = component.getStmDatabaseHelper().getRecordByDay(DateFormats.getDayStartMillis()).getPills();
        assertEquals(1, pills.getPills().size());
        Pills.Pill pill = pills.getPills().get(0);
        // The pill's id is the id of the Reminder time, not of the PillReminder, so each time of
        // day maps to its own pill entry.
        assertEquals(iron.getReminders().get(0).getId(), pill.getId());
        assertEquals("Iron", pill.getText());
    }

    @Test
    public void dayStoredBeforeAClockChangeStillLeadsToToday() throws Exception {
        AppComponent component = Injector.INSTANCE.appComponent();
        component.getUserManager().login(new User());
        PillReminder iron = new PillReminder();
        iron.setPill("Iron");
        iron.setReminders(Collections.singletonList(new Reminder(8, 30)));
        Reminders reminders = new Reminders();
        reminders.addOrUpdatePillReminder(iron);
        component.getUserManager().setReminders(reminders);
        // yesterday's day start, stored while the clock was an hour behind
        long today = DateFormats.getDayStartMillis();
        // 86400000 ms is one day and 3600000 ms is one hour, so the stored value sits 25 hours
        // before today's start. The job must still treat it as an earlier day and record today.
        component.getAppPreferences().setDailyPillsLastDayRecordMillis(today - 86400000L - 3600000L);

        PillDayRecordJob.schedule();
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("PillDayRecordJob").get().get(0);
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication()).setInitialDelayMet(work.getId());

        assertEquals("Iron", component.getStmDatabaseHelper().getRecordByDay(today).getPills().getPills().get(0).getText());
    }

    @Test
    public void autoSelectedMedicationIsAddedToTodayAtMidnight() throws Exception {
        AppComponent component = Injector.INSTANCE.appComponent();
        component.getUserManager().login(new User());
        long today = DateFormats.getDayStartMillis();
        // Registers medication type 3 together with a time two days after today's start (today + 2
        // × 86400000 ms).
        component.getAppPreferences().addMedicationAutoSelector(3, today + 2 * 86400000L);

        MedicationAutoSelectorJob.resetAndSchedule();
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("MedicationAutoSelectorJob").get().get(0);
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication()).setInitialDelayMet(work.getId());

        // Today's medication must hold exactly the auto-selected type 3 and nothing else.
        assertEquals(Collections.singletonList(3), component.getStmDatabaseHelper().getRecordByDay(today).getMedication().getTypes());
    }
}
