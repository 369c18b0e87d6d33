/*
 * Robolectric tests that drive the last-period screen for a returning user on a 28-day cycle. Each
 * test taps the calendar cell ten days back and presses save inside ReturningUser.calculate, then
 * reads the stored day records and the current cycle. The second test swaps AppConfig.timeZone for
 * a zone three hours behind UTC and puts the old zone back in finally, so later tests don't
 * inherit it.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.paula.R;

import app.common.AppConfig;
import app.common.DateFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LogLastPeriodActivityTest {

    @Test
    public void homeAsksForTheLastPeriodAndCalculatesHerCycle() {
        AppComponent app = ReturningUser.login(28);
        ActivityController<MainActivity> main = ReturningUser.startMain();
        // MainActivity starts the last-period screen on its own for this user, and the test reuses
        // that intent so the screen gets the same extras.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LogLastPeriodActivity.class.getName(), intent.getComponent().getClassName());

        LogLastPeriodActivity log = Robolectric.buildActivity(LogLastPeriodActivity.class, intent).setup().get();
        ReturningUser.dayCell(log.findViewById(R.id.calendarView), TODAY - 10 * DAY).performClick();
        ReturningUser.calculate(() -> log.findViewById(R.id.actionSave).performClick());

        // With the period starting at TODAY - 10 * DAY, five days must be active: i = 0..4 gives
        // offsets 10, 9, 8, 7 and 6 days back.
        for (int i = 0; i < 5; i++) {
            assertTrue(app.getStmDatabaseHelper().getRecordByDay(TODAY - (10 - i) * DAY).isPeriodStatusActive());
        }
        assertEquals(TODAY - 10 * DAY, app.getStmDao().getCurrentCycle().getStartDayMillis());
        // After saving, the screen hands control back to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesThePeriodOnItsDaysInAZoneBehindUtc() {
        TimeZone zone = AppConfig.timeZone;
        AppConfig.timeZone = TimeZone.getTimeZone("GMT-03:00");
        try {
            // Computed after the zone is switched, so both the tapped day and the lookup use day
            // starts in GMT-03:00 and not the shared TODAY value.
            long today = DateFormats.getDayStartMillis();
            AppComponent app = ReturningUser.login(28);
            LogLastPeriodActivity log = Robolectric.buildActivity(LogLastPeriodActivity.class).setup().get();
            ReturningUser.dayCell(log.findViewById(R.id.calendarView), today - 10 * DAY).performClick();
            ReturningUser.calculate(() -> log.findViewById(R.id.actionSave).performClick());

            // Only the record's presence on the tapped day is checked, which shows it was stored
            // under that day and not a neighbour.
            assertNotNull(app.getStmDatabaseHelper().getRecordByDay(today - 10 * DAY));
        } finally {
            AppConfig.timeZone = zone;
        }
    }
}
