package com.tormezo.menstrualcycletfapp.ui.logperiod;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.home.HomeFragment;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogPeriodCalendarActivityTest {

    @Test
    public void periodLoggedFromHomeIsSavedAndStartsNewCycle() {
        AppComponent app = ReturningUser.create(28, 26);
        assertEquals(TODAY - 26 * DAY, app.getStmDao().getCurrentCycle().getStartDayMillis());
        HomeFragment home = ReturningUser.startMainTab(0);
        home.getView().findViewById(com.tormezo.paula.R.id.actionLogPeriod).performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(LogPeriodCalendarActivity.class.getName(), intent.getComponent().getClassName());

        LogPeriodCalendarActivity log = Robolectric.buildActivity(LogPeriodCalendarActivity.class, intent).setup().get();
        ReturningUser.idle();
        ReturningUser.calculate(() -> log.findViewById(com.tormezo.paula.R.id.actionSave).performClick());

        for (int i = 0; i < 5; i++) {
            assertTrue(app.getStmDatabaseHelper().getRecordByDay(TODAY + i * DAY).isPeriodStatusActive());
        }
        Cycle current = app.getStmDao().getCurrentCycle();
        assertEquals(TODAY, current.getStartDayMillis());
        assertEquals(TODAY - DAY, app.getStmDao().getPreviousCycle(TODAY).getEndDayMillis());
        assertTrue(log.isFinishing());
    }
}
