/*
 * Robolectric tests for the cycle graph screen. A static helper logs in a planning-baby user with
 * Celsius and routes the io scheduler to trampoline, so background loads run synchronously. It
 * then saves a closed cycle and a current cycle holding ten daily temperatures, and returns both
 * start dates. The tests open the graph and check the title, the previous and next arrows and the
 * curve height. They then step back one cycle, and finally check the result code set when a bottom
 * tab is tapped. With no cycles saved, the screen is expected to finish on its own.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;

import app.common.DateFormats;
import app.databinding.CycleGraphBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    /**
     * Millis in one day: 24 × 60 × 60 × 1000.
     */
    public static final long DAY = 86400000L;

    private static AppComponent returningUser() {
        // Trampoline runs io work immediately on the subscribing thread, so loads finish before
        // the assertions. The handler is reset in reset().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_PLANNING_BABY);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        app.getAppPreferences().setTemperature(TemperatureType.CELSIUS);
        return app;
    }

    /** A returning user with a closed 28-day cycle and a current cycle holding ten temperatures. */
    public static long[] loggedCycles() {
        AppComponent app = returningUser();
        long today = DateFormats.getDayStartMillis();
        // The first cycle starts 40 days ago and the current one 12 days ago. The closed cycle
        // ends the day before the current one, so it spans from 40 days ago to 13 days ago, which
        // is 28 days inclusive.
        long first = today - 40 * DAY, current = today - 12 * DAY;
        app.getStmDao().saveCycle(new Cycle(first, current - DAY));
        app.getStmDao().saveCycle(new Cycle(current));
        // Ten records starting at the current cycle's first day. The first five have an active
        // period. BBT rises by 0.05 a day, from 36.30 to 36.75 on the tenth day.
        for (int i = 0; i < 10; i++) {
            DayRecord record = new DayRecord(current + i * DAY);
            record.setPeriodStatusActive(i < 5);
            record.setBbt(new Temperature(36.3 + i * 0.05, false));
            app.getStmDatabaseHelper().saveRecord(record);
        }
        // Returns the start millis as {closed cycle, current cycle}, which the test uses for the
        // expected titles.
        return new long[] {first, current};
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsLoggedCyclesWithTheirTemperatures() {
        long[] starts = loggedCycles();
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class,
                GraphActivity.createIntent(Injector.INSTANCE.appComponent().getContext(), false, -1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The graph's binding is taken from the first child of the content root.
        CycleGraphBinding graph = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The test expects child 1 of graphicalCycleValueView to be the temperature curve.
        TemperatureGraphView curve = (TemperatureGraphView) graph.graphicalCycleValueView.getChildAt(1);

        // The newest cycle comes first, with its temperature curve drawn
        assertTrue(graph.textCurrentCycle.getText().toString().contains(DateFormats.formatLocalizedDate(starts[1])));
        // For a cycle with temperatures, the curve's layout height equals its visible graph
        // height. For the empty closed cycle it differs.
        assertEquals(curve.getVisibleGraphHeight(), curve.getLayoutParams().height);
        // The newest cycle is shown first, so only the previous arrow is visible.
        assertEquals(View.VISIBLE, graph.actionPreviousCycle.getVisibility());
        assertEquals(View.INVISIBLE, graph.actionNextCycle.getVisibility());

        // The closed cycle before it has no temperatures: its dates show and the curve is folded
        graph.actionPreviousCycle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The title is built from the closed cycle's first day and its last day, which is the
        // current start minus one day.
        assertEquals(activity.getString(com.tormezo.paula.R.string.title_graph_cycle,
                DateFormats.formatLocalizedDate(starts[0]), DateFormats.formatLocalizedDate(starts[1] - DAY)),
                graph.textCurrentCycle.getText().toString());
        assertNotEquals(curve.getVisibleGraphHeight(), curve.getLayoutParams().height);

        // A bottom tab closes the graph with the result code that switches the main screen's tab
        graph.bottomNavigationBar.todayTab.performClick();
        assertEquals(31, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCyclesTheGraphCloses() {
        // Logs in without saving any cycles.
        returningUser();
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class,
                GraphActivity.createIntent(Injector.INSTANCE.appComponent().getContext(), false, -1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Once the load finds no cycles, the activity finishes itself.
        assertTrue(activity.isFinishing());
    }
}
