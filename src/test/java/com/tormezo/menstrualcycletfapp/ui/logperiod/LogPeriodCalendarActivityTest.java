/*
 * Robolectric tests of the period calendar screen, each starting from ReturningUser.create with a
 * 28-day cycle and a given number of days into the current cycle. The first opens the screen from
 * the home tab's log-period button and saves without tapping a day. The second taps an already
 * logged day before saving, and the third saves a pregnancy first and expects the tap to be
 * refused. ReturningUser.idle runs between building the screen and tapping, and each save goes
 * through ReturningUser.calculate.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.ui.home.HomeFragment;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogPeriodCalendarActivityTest {

    @Test
    public void periodLoggedFromHomeIsSavedAndStartsNewCycle() {
        AppComponent app = ReturningUser.create(28, 26);
        // The second argument to create puts the current cycle's start 26 days back, which is
        // confirmed before anything is logged.
        assertEquals(TODAY - 26 * DAY, app.getStmDao().getCurrentCycle().getStartDayMillis());
        // Tab index 0 of the main screen is the home fragment.
        HomeFragment home = ReturningUser.tab(ReturningUser.startMain(), 0);
        home.getView().findViewById(R.id.actionLogPeriod).performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(LogPeriodCalendarActivity.class.getName(), intent.getComponent().getClassName());

        LogPeriodCalendarActivity log = Robolectric.buildActivity(LogPeriodCalendarActivity.class, intent).setup().get();
        ReturningUser.idle();
        ReturningUser.calculate(() -> log.findViewById(R.id.actionSave).performClick());

        // Today and the days of an average period after it
        for (int i = 0; i < 5; i++) {
            assertTrue(app.getStmDatabaseHelper().getRecordByDay(TODAY + i * DAY).isPeriodStatusActive());
        }
        // Saving today opens a new cycle at TODAY and closes the old one the day before, so the
        // cycle that began 26 days back now ends at TODAY - DAY.
        assertEquals(TODAY, app.getStmDao().getCurrentCycle().getStartDayMillis());
        assertEquals(TODAY - DAY, app.getStmDao().getPreviousCycle(TODAY).getEndDayMillis());
        // The screen finishes itself after a save instead of starting another activity.
        assertTrue(log.isFinishing());
    }

    @Test
    public void unmarkedPeriodDayIsCleared() {
        // The current cycle started ten days back, so the days around TODAY - 6 * DAY already
        // carry period records before the tap.
        AppComponent app = ReturningUser.create(28, 10);
        LogPeriodCalendarActivity log = Robolectric.buildActivity(LogPeriodCalendarActivity.class,
                LogPeriodCalendarActivity.createIntent(app.getContext())).setup().get();
        ReturningUser.idle();
        View calendar = log.findViewById(R.id.calendarView);
        ReturningUser.dayCell(calendar, TODAY - 6 * DAY).performClick();
        ReturningUser.calculate(() -> log.findViewById(R.id.actionSave).performClick());
        // The tapped day keeps a record but is no longer active, while the day before it stays a
        // period day, so only the tapped day changes.
        assertFalse(app.getStmDatabaseHelper().getRecordByDay(TODAY - 6 * DAY).isPeriodStatusActive());
        assertTrue(app.getStmDatabaseHelper().getRecordByDay(TODAY - 7 * DAY).isPeriodStatusActive());
    }

    @Test
    public void dayInPregnancyIsRefused() {
        AppComponent app = ReturningUser.create(28, 40);
        // The pregnancy runs from 12 days back to 268 days ahead, a 280-day span that covers the
        // tapped day TODAY - 3 * DAY.
        app.getDataDaoHelper().save(new PregnancyInfo(TODAY - 12 * DAY, TODAY + 268 * DAY));
        LogPeriodCalendarActivity log = Robolectric.buildActivity(LogPeriodCalendarActivity.class,
                LogPeriodCalendarActivity.createIntent(app.getContext())).setup().get();
        ReturningUser.idle();
        ReturningUser.dayCell(log.findViewById(R.id.calendarView), TODAY - 3 * DAY).performClick();
        ReturningUser.idle();
        // The refusal shows as a snackbar, so its text is looked up by id across the whole window.
        TextView message = log.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(log.getString(R.string.msg_log_period_disable_pregnancy_mode), message.getText().toString());
        log.findViewById(R.id.actionSave).performClick();
        ReturningUser.idle();
        // Saving after the refusal leaves no record at all for that day, not even an inactive one.
        assertNull(app.getStmDatabaseHelper().getRecordByDay(TODAY - 3 * DAY));
    }
}
