/*
 * Shared fixtures for the home tests. They build a logged-in track-cycle user with average cycle
 * and period lengths, optionally save a 5-day period, and drive the cycle recalculation to
 * completion. They then start the main activity and reach its tab fragments and calendar cells.
 * calculate bridges the asynchronous pipeline: it registers an EventBus subscriber, runs the
 * action, and uses the WorkManager test driver to push unfinished CalculateCycleServiceJob work
 * past its initial delay. It then blocks on a latch until a CycleUpdatedEvent arrives. The other
 * helpers idle the main looper so posted work runs between checks.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.common.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A user past onboarding, saved as the onboarding saves one, and the main screen she returns to.
 */
public final class ReturningUser {
    /**
     * Millis in one day: 24 × 60 × 60 × 1000.
     */
    public static final long DAY = 86400000L;
    /**
     * Computed once when the class loads, so every test in the run shares the same day start.
     */
    public static final long TODAY = DateFormats.getDayStartMillis();

    /** Logs in a user who answered the onboarding with the given cycle length and a 5-day period. */
    public static AppComponent login(int cycleLength) {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(User.PURPOSE_TRACK_CYCLE);
        user.setHormonalContraception(User.HORMONAL_CONTRACEPTION_NO);
        user.setBirthYear(1990);
        app.getUserManager().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(cycleLength);
        info.setAvgDefaultCycleLength(cycleLength);
        info.setAvgPeriodLength(5);
        info.setAvgDefaultPeriodLength(5);
        app.getUserManager().setCycleBasicInfo(info);
        // Marks in the app preferences that cycle basic info has been given.
        app.getAppPreferences().setCycleBasicInfo(true);
        return app;
    }

    /** The same user with a 5-day period logged, begun daysAgo days ago, and her cycles calculated. */
    public static AppComponent create(int cycleLength, int daysAgo) {
        AppComponent app = login(cycleLength);
        List<DayRecord> days = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // With daysAgo 20, the records fall on TODAY − 20·DAY through TODAY − 16·DAY.
            DayRecord record = new DayRecord(TODAY - (daysAgo - i) * DAY);
            record.setPeriodStatusActive(true);
            // Keeps the record that saveRecord returns, not the one that was built, and passes it
            // on to the recalculator.
            days.add(app.getStmDatabaseHelper().saveRecord(record));
        }
        // Marking the records as changed schedules the cycle calculation that calculate waits for.
        calculate(() -> app.getCycleRecalculator().markDayRecordsChanged(days));
        return app;
    }

    /** Runs the action, then the cycle calculation it schedules, until its CycleUpdatedEvent is handled. */
    public static void calculate(Runnable action) {
        AppComponent app = Injector.INSTANCE.appComponent();
        Done done = new Done();
        // The subscriber is registered before the action runs, so an event posted during the
        // action is not missed.
        app.getEventBus().register(done);
        try {
            action.run();
            // get() blocks on the WorkManager future that lists the jobs carrying this tag.
            for (WorkInfo info : app.getWorkManager().getWorkInfosByTag("CalculateCycleServiceJob").get()) {
                if (!info.getState().isFinished()) {
                    // Marks the initial delay of each unfinished job as met, so the delayed
                    // calculation runs now instead of waiting.
                    WorkManagerTestInitHelper.getTestDriver(app.getContext()).setInitialDelayMet(info.getId());
                }
            }
            // Waits up to 20 seconds of real time. If no event arrives, the test fails.
            if (!done.latch.await(20, TimeUnit.SECONDS)) throw new AssertionError("no cycle calculation");
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // Unregisters in every case, so a later call does not count events through a stale
            // subscriber.
            app.getEventBus().unregister(done);
        }
        // Idles so main-thread reactions to the event run before the caller continues.
        idle();
    }

    /**
     * A latch of one: the first CycleUpdatedEvent releases the waiter, and any later events change
     * nothing.
     */
    public static class Done {
        final CountDownLatch latch = new CountDownLatch(1);

        @Subscribe
        public void onCycleUpdated(CycleUpdatedEvent event) {
            latch.countDown();
        }
    }

    /** Starts the main screen as the launcher does for her and lets its delayed home refresh run. */
    public static ActivityController<MainActivity> startMain() {
        // The second createIntent argument is false here. The offline home test passes true
        // instead.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(Injector.INSTANCE.appComponent().getContext(), false)).setup();
        // Advances the main looper by 1.5 seconds of virtual time so the delayed home refresh
        // runs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return main;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(ActivityController<MainActivity> main, int position) {
        // Looks the tab's fragment up by "f" followed by its position. It returns null if that tab
        // has no fragment yet, and because the cast is unchecked, a wrong T fails only where the
        // result is used.
        return (T) main.get().getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Idles the main looper until the condition holds, letting background loads finish. */
    public static void waitFor(BooleanSupplier condition) {
        // Checks the condition up to 500 times, idling and sleeping 10 ms between checks, which is
        // about five seconds in total. If the condition never holds, it simply returns after a
        // final idle, and the caller's own assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cell a calendar shows for the day, after scrolling it to the day's month. */
    public static View dayCell(View calendarView, long dayMillis) {
        Calendar day = DateFormats.getCalendar();
        day.setTimeInMillis(dayMillis);
        ((CalendarView) calendarView).scrollToMonth(day.get(Calendar.YEAR), day.get(Calendar.MONTH));
        // Idles so the month list lays out after scrolling.
        idle();
        ListView months = (ListView) ((ViewGroup) calendarView).getChildAt(0);
        int row = 0;
        // Steps through the rows from the first visible position until a row's Calendar is in the
        // day's month.
        while (((Calendar) months.getItemAtPosition(months.getFirstVisiblePosition() + row)).get(Calendar.MONTH)
                != day.get(Calendar.MONTH)) row++;
        // Builds a Monday-first month grid. getRowOf and getColumnOf give the day's cell, and row
        // × 7 + column is its index among the children of child 2 of the month row; for example,
        // row 1 and column 3 give index 10.
        MonthDisplayHelper month = new MonthDisplayHelper(day.get(Calendar.YEAR), day.get(Calendar.MONTH), Calendar.MONDAY);
        int date = day.get(Calendar.DAY_OF_MONTH);
        return ((ViewGroup) ((ViewGroup) months.getChildAt(row)).getChildAt(2)).getChildAt(month.getRowOf(date) * 7 + month.getColumnOf(date));
    }

    /**
     * Private constructor: the class only holds static helpers.
     */
    private ReturningUser() {}
}
