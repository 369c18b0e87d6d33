/*
 * Tests the calendar tab's period marks, the way the predicted period shifts after the cycle
 * length changes, and the day panels that show saved body signals on home and in the calendar. It
 * relies on the ReturningUser helpers to create a user, start the main screen, reach tabs and day
 * cells, and wait. The drawn marks are read by reflection from each day cell.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalMucus;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.menstrualcycletfapp.ui.myaccount.CycleAndPeriodLengthActivity;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /** The marks the calendar draws on the day: 21 logged period, 22 predicted period. */
    private static Set<?> marks(CalendarFragment calendar, long dayMillis) {
        // dayCell finds the view drawn for the given day inside the calendar.
        View cell = ReturningUser.dayCell(calendar.getView().findViewById(R.id.calendarView), dayMillis);
        try {
            // dayStates is private in CycleCalendarView, so it is read by reflection.
            // getDeclaredField sees only fields declared on that class itself.
            Field states = CycleCalendarView.class.getDeclaredField("dayStates");
            states.setAccessible(true);
            return (Set<?>) states.get(cell);
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the main screen, switches to the calendar tab and waits until the day 26 days ago
     * carries mark 21. Every test therefore reads marks only after the logged period has loaded.
     */
    private static CalendarFragment openCalendar() {
        ActivityController<MainActivity> main = ReturningUser.startMain();
        main.get().findViewById(R.id.actionCalendar).performClick();
        CalendarFragment calendar = ReturningUser.tab(main, 1);
        ReturningUser.waitFor(() -> marks(calendar, TODAY - 26 * DAY).contains(21));
        return calendar;
    }

    @Test
    public void showsLoggedPeriodAndPredictedNext() {
        ReturningUser.create(28, 26);
        CalendarFragment calendar = openCalendar();
        // The logged period covers days −26 to −22, five days, and day −21 is the first day
        // without the mark.
        assertTrue(marks(calendar, TODAY - 22 * DAY).contains(21));
        assertFalse(marks(calendar, TODAY - 21 * DAY).contains(21));
        // The next period is predicted 28 days after the logged start, for 5 days
        assertFalse(marks(calendar, TODAY + DAY).contains(22));
        assertTrue(marks(calendar, TODAY + 2 * DAY).contains(22));
        assertTrue(marks(calendar, TODAY + 6 * DAY).contains(22));
        assertFalse(marks(calendar, TODAY + 7 * DAY).contains(22));
    }

    @Test
    public void longerCycleLengthMovesThePrediction() {
        AppComponent app = ReturningUser.create(28, 26);
        ActivityController<CycleAndPeriodLengthActivity> lengths = Robolectric.buildActivity(
                CycleAndPeriodLengthActivity.class, CycleAndPeriodLengthActivity.newIntent(app.getContext(), false)).setup();
        // Tapping the length opens its picker, below the toolbar
        lengths.get().findViewById(R.id.cycleLengthValue).performClick();
        ShadowLooper.idleMainLooper();
        NumberPicker picker = lengths.get().findViewById(R.id.cycleLengthPicker);
        // A non-zero height shows that the tap laid out the picker and made it visible.
        assertTrue(picker.getHeight() > 0);
        // The listener is called directly with the new value 35 − 21 = 14; the assertion below
        // shows this is saved as a 35-day cycle.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), 35 - 21);
        // calculate wraps the save so the recalculation has finished before the length is read.
        ReturningUser.calculate(() -> lengths.get().findViewById(R.id.actionSave).performClick());
        assertEquals(35, app.getUserManager().getCycleBasicInfo().getAvgDefaultCycleLength());

        CalendarFragment calendar = openCalendar();
        // With 35 days, −26 + 35 = +9, so day +8 stays clear and day +9 is the first predicted
        // day.
        assertFalse(marks(calendar, TODAY + 8 * DAY).contains(22));
        assertTrue(marks(calendar, TODAY + 9 * DAY).contains(22));
    }

    @Test
    public void savedSignalsShowOnHomeAndCalendarDayPanels() {
        AppComponent app = ReturningUser.create(28, 26);
        DayRecord today = new DayRecord(TODAY);
        today.setBbt(new Temperature(36.55, false));
        CervicalMucus mucus = new CervicalMucus();
        mucus.setTypes(new ArrayList<>(Arrays.asList(CervicalMucus.TYPE_STICKY)));
        today.setCervicalMucus(mucus);
        Notes note = new Notes();
        note.setText("headache after run");
        today.setNotes(note);
        CalendarFragment calendar = openCalendar();
        // As AddDaySignalsActivity saves the day
        ReturningUser.calculate(() -> app.getCycleRecalculator().markDayRecordRemoved(app.getStmDatabaseHelper().saveRecord(today)));
        // The home fragment is found in the calendar's parent fragment manager under the tag f0.
        View home = calendar.getParentFragmentManager().findFragmentByTag("f0").getView();
        home.findViewById(R.id.layoutBodySignals).performClick();
        View panel = home.findViewById(R.id.addedDayBodySignalsView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, ((ViewGroup) panel.findViewById(R.id.layoutAllBodySignals)).getChildCount());
        assertEquals("headache after run", ((TextView) panel.findViewById(R.id.noteText)).getText().toString());

        // Tapping today's cell fills the calendar's own day panel for today.
        ReturningUser.dayCell(calendar.getView().findViewById(R.id.calendarView), TODAY).performClick();
        View day = calendar.getView().findViewById(R.id.addedDayBodySignalsView);
        assertEquals(View.VISIBLE, day.getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.layoutAllBodySignals).getVisibility());
        assertEquals(3, ((ViewGroup) day.findViewById(R.id.layoutAllBodySignals)).getChildCount());

        // A future day after it: neither today's signals nor its add button stay on the panel
        ReturningUser.dayCell(calendar.getView().findViewById(R.id.calendarView), TODAY + 3 * DAY).performClick();
        // isShown also checks the visibility of every ancestor, unlike the getVisibility checks
        // above.
        assertTrue(day.findViewById(R.id.cycleDay).isShown());
        assertFalse(day.findViewById(R.id.layoutAllBodySignals).isShown());
        assertFalse(day.findViewById(R.id.fabAddDayRecord).isShown());
    }
}
