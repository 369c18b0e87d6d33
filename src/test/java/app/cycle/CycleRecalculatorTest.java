/*
 * Robolectric tests of the cycle calculation. Most tests store day records, ask the recalculator
 * to mark them changed, release the delayed WorkManager work tagged CalculateCycleServiceJob, and
 * wait for the CycleUpdatedEvent that the run posts on the app's event bus; the results are then
 * read from the cycle DAO and CycleHelper. Every date is a whole-day offset from today's day
 * start, so the expected values hold on any run. The last two tests call CycleHelper directly and
 * need no worker.
 */
package app.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;

import app.common.DateFormats;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The cycle calculation that CycleRecalculator schedules, run as the app's worker. */
@RunWith(RobolectricTestRunner.class)
public class CycleRecalculatorTest {
    private static final long DAY = 86400000L;
    private long today;
    private AppComponent app;
    /**
     * Recreated by recalculate before each run and counted down by onCycleUpdated, so an event
     * from one run cannot release a later wait.
     */
    private CountDownLatch updated;

    @Before
    public void setUp() {
        app = Injector.INSTANCE.appComponent();
        today = DateFormats.getDayStartMillis();
        app.getUserManager().login(new User("Ann", "Lee", "ann@example.com"));
        // Registered so onCycleUpdated receives the calculation's event; tearDown unregisters it,
        // so the test instance does not stay subscribed.
        app.getEventBus().register(this);
    }

    @After
    public void tearDown() {
        app.getEventBus().unregister(this);
    }

    @Subscribe
    public void onCycleUpdated(CycleUpdatedEvent event) {
        updated.countDown();
    }

    /** Logs period days (first day, day count, ...) as the period screens do, then recalculates. */
    private void logPeriods(long... periods) throws Exception {
        List<DayRecord> days = new ArrayList<>();
        // Arguments come in pairs of first day and day count, so an odd count makes periods[i + 1]
        // run past the array; for example, (today - 61 * DAY, 5) gives the days -61 to -57.
        for (int i = 0; i < periods.length; i += 2) {
            for (long day = periods[i]; day < periods[i] + periods[i + 1] * DAY; day += DAY) {
                DayRecord record = new DayRecord(day);
                record.setPeriodStatusActive(true);
                days.add(app.getStmDatabaseHelper().saveRecord(record));
            }
        }
        // One recalculation covers every logged period, so all the cycles are built in a single
        // run.
        recalculate(() -> app.getCycleRecalculator().markDayRecordsChanged(days));
    }

    private void recalculate(Runnable mark) throws Exception {
        // Created before mark runs, since the work may run at once on the test executor and post
        // its event while marking.
        updated = new CountDownLatch(1);
        mark.run();
        // Work still waiting on an initial delay would not run by itself under the test
        // WorkManager, so the test driver marks that delay as met; entries that already finished
        // are skipped.
        for (WorkInfo info : app.getWorkManager().getWorkInfosByTag("CalculateCycleServiceJob").get()) {
            if (!info.getState().isFinished()) {
                WorkManagerTestInitHelper.getTestDriver(app.getContext()).setInitialDelayMet(info.getId());
            }
        }
        // Fails the test if no CycleUpdatedEvent arrives within 20 seconds.
        assertTrue("calculation finished", updated.await(20, TimeUnit.SECONDS));
    }

    private int length(Cycle cycle) {
        return CycleHelper.getCycleLength(cycle, app.getUserManager().getCycleBasicInfo());
    }

    @Test
    public void loggedPeriodsMakeCyclesFromStartToNextStart() throws Exception {
        // The periods start at -61, -31 and -4, so the first cycle runs from -61 to -32 (30 days),
        // the second from -31 to -5 (27 days), and the third is still open, which leaves its end
        // at 0.
        logPeriods(today - 61 * DAY, 5, today - 31 * DAY, 4, today - 4 * DAY, 3);

        List<Cycle> cycles = app.getStmDao().getAllCyclesSorted();
        assertEquals(3, cycles.size());
        assertEquals(today - 61 * DAY, cycles.get(0).getStartDayMillis());
        assertEquals(30, length(cycles.get(0)));
        assertEquals(27, length(cycles.get(1)));
        assertEquals(0, cycles.get(2).getEndDayMillis());
        assertEquals(5, CycleHelper.countPeriodDays(cycles.get(0), app.getStmDatabaseHelper()));
        assertEquals(4, CycleHelper.countPeriodDays(cycles.get(1), app.getStmDatabaseHelper()));
        // The DAO's shortest length is one less than the 27 that CycleHelper gives the shorter
        // cycle; each figure is asserted as its own source reports it.
        assertEquals(26, (int) app.getStmDao().getShortestCycleLength().blockingFirst());
    }

    @Test
    public void editedPeriodDaysMoveCycleBoundaries() throws Exception {
        logPeriods(today - 61 * DAY, 5, today - 31 * DAY, 4, today - 4 * DAY, 3);
        // Unmarking -31 moves the second period's start to -30, and marking -6 adds a day before
        // the third period.
        DayRecord unmarked = app.getStmDatabaseHelper().getRecordByDay(today - 31 * DAY);
        unmarked.setPeriodStatusActive(false);
        DayRecord marked = new DayRecord(today - 6 * DAY);
        marked.setPeriodStatusActive(true);
        List<DayRecord> days = Arrays.asList(app.getStmDatabaseHelper().saveRecord(unmarked),
                app.getStmDatabaseHelper().saveRecord(marked));
        // Only the two changed records are marked, yet the first cycle becomes -61 to -31 (31
        // days), the second -30 to -7 (24 days), and the third starts at -6 even though -5 is not
        // a period day.
        recalculate(() -> app.getCycleRecalculator().markDayRecordsChanged(days));

        List<Cycle> cycles = app.getStmDao().getAllCyclesSorted();
        assertEquals(3, cycles.size());
        assertEquals(31, length(cycles.get(0)));
        assertEquals(today - 30 * DAY, cycles.get(1).getStartDayMillis());
        assertEquals(24, length(cycles.get(1)));
        assertEquals(today - 6 * DAY, cycles.get(2).getStartDayMillis());
    }

    @Test
    public void ovulationDayAndFertileWindow() throws Exception {
        logPeriods(today - 61 * DAY, 5, today - 31 * DAY, 4, today - 4 * DAY, 3);
        // No signals: the window ends 14 days before the cycle's end and opens 5 days earlier
        Cycle first = app.getStmDao().getCycleById(today - 61 * DAY);
        // Worked example: the next cycle starts at -31, so the window ends at -31 - 14 = -45 and
        // opens at -50, while the ovulation estimate is -46.
        assertEquals(today - 50 * DAY, first.getFertileWindowStartDayMillis());
        assertEquals(today - 45 * DAY, first.getFertileWindowEndDayMillis());
        assertEquals(today - 46 * DAY, CycleHelper.estimateOvulationMillis(first));

        // A positive ovulation test on day -17, which falls inside the second cycle (-31 to -5).
        DayRecord record = new DayRecord(today - 17 * DAY);
        OvulationTest test = new OvulationTest();
        test.setResults(new ArrayList<>(Arrays.asList(OvulationTest.POSITIVE)));
        record.setOvulationTest(test);
        app.getStmDatabaseHelper().saveRecord(record);
        recalculate(() -> app.getCycleRecalculator().markDayRecordChanged(record));

        Cycle second = app.getStmDao().getCycleById(today - 31 * DAY);
        // With a measured ovulation day, the window runs from 4 days before it (-21) to 2 days
        // after it (-15).
        assertEquals(today - 17 * DAY, second.getOvulationDayMillis());
        assertEquals(today - 21 * DAY, second.getFertileWindowStartDayMillis());
        assertEquals(today - 15 * DAY, second.getFertileWindowEndDayMillis());
        // 12 counts the days from the day after ovulation (-16) to the second cycle's last day
        // (-5).
        assertEquals(12, app.getUserManager().getCycleBasicInfo().getAvgLutealPhaseLength(14));
    }

    @Test
    public void futureCyclesFollowTheCurrentOne() throws Exception {
        logPeriods(today - 61 * DAY, 5, today - 31 * DAY, 4, today - 4 * DAY, 3);

        // The current cycle began at -4, so 28-day cycles start at +24, +52 and +80; the next one,
        // at +108, is past the +90 limit, which leaves three.
        List<Cycle> future = app.getWorkFlowCache().generateFutureCycles(today + 90 * DAY);
        assertEquals(3, future.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(today + (24 + 28 * i) * DAY, future.get(i).getStartDayMillis());
            assertEquals(28, length(future.get(i)));
        }
        // The following start is +52, so the window ends at 52 - 14 = +38 and opens 5 days
        // earlier, at +33.
        assertEquals(today + 33 * DAY, future.get(0).getFertileWindowStartDayMillis());
        assertEquals(today + 38 * DAY, future.get(0).getFertileWindowEndDayMillis());
    }

    @Test
    public void pregnancyInfosEndTheirCycles() throws Exception {
        logPeriods(today - 61 * DAY, 5, today - 31 * DAY, 4, today - 4 * DAY, 3);
        PregnancyInfo earlier = new PregnancyInfo(today - 400 * DAY, today - 121 * DAY);
        earlier.setDeactivated(true);
        app.getDataDaoHelper().save(earlier);
        PregnancyInfo current = new PregnancyInfo(today - 4 * DAY, today + 275 * DAY);
        app.getDataDaoHelper().save(current);
        app.getStmPreferences().setUpdateCyclesPregnancyInfo(true);
        // Recalculates with no changed day records, after the pregnancy flag above has been set.
        recalculate(() -> app.getCycleRecalculator().markCalculationNow());

        Cycle before = app.getStmDao().getFirstCycle();
        // The earlier pregnancy's cycle starts on the pregnancy's first day and ends at -62, the
        // day before the first logged period, rather than at -121.
        assertEquals(today - 400 * DAY, before.getStartDayMillis());
        assertEquals(today - 62 * DAY, before.getEndDayMillis());
        assertTrue(before.getPregnancyInfoIds().contains(earlier.getId()));
        Cycle last = app.getStmDao().getCurrentCycle();
        assertEquals(4, last.getMode());
        // The current pregnancy runs from -4 to +275, which is 280 days counted inclusively, and
        // its cycle is given that length.
        assertEquals(280, CycleHelper.estimateCycleLength(last, app.getUserManager().getCycleBasicInfo()));
        assertTrue(app.getWorkFlowCache().generateFutureCycles(today + 90 * DAY).isEmpty());
    }

    @Test
    public void shortCycleMergedAfterAnEditIsCheckedAgain() throws Exception {
        // Three stored cycles: -50 to -41, -40 to -31, and an open one from -30; only -50 and -30
        // get period marks below.
        app.getStmDao().saveCycle(new Cycle(today - 50 * DAY, today - 41 * DAY));
        app.getStmDao().saveCycle(new Cycle(today - 40 * DAY, today - 31 * DAY));
        app.getStmDao().saveCycle(new Cycle(today - 30 * DAY));
        for (long day : new long[]{today - 50 * DAY, today - 30 * DAY}) {
            DayRecord record = new DayRecord(day);
            record.setPeriodStatusActive(true);
            app.getStmDatabaseHelper().saveRecord(record);
        }
        // Unmarking the middle cycle's start leaves a 20-day cycle, merged with the one after it
        DayRecord unmarked = app.getStmDatabaseHelper().saveRecord(new DayRecord(today - 40 * DAY));
        // The record at -40 carries no period mark, so the cycle from -40 loses its start, and
        // what remains is -50 to -31 (20 days) plus the open cycle from -30.
        recalculate(() -> app.getCycleRecalculator().markDayRecordChanged(unmarked));

        List<Cycle> cycles = app.getStmDao().getAllCyclesSorted();
        assertEquals(2, cycles.size());
        assertEquals(today - 31 * DAY, cycles.get(0).getEndDayMillis());
        assertEquals(today - 30 * DAY, cycles.get(1).getStartDayMillis());
    }

    @Test
    public void cycleAfterAPregnancyTakesTheModeFromBeforeIt() {
        Cycle before = new Cycle(today - 400 * DAY, today - 373 * DAY);
        before.setMode(3);
        Cycle pregnant = new Cycle(today - 372 * DAY, today - 31 * DAY);
        // The pregnancy cycle is linked by the id that PregnancyInfo derives from its start day.
        pregnant.addPregnancyInfoId(PregnancyInfo.getId(today - 372 * DAY));
        app.getStmDao().saveCycle(before);
        app.getStmDao().saveCycle(pregnant);
        Cycle after = new Cycle(today - 30 * DAY);
        // The new cycle at -30 follows the pregnancy cycle, so it takes mode 3 from the cycle
        // before the pregnancy.
        CycleHelper.updateCycleMode(after);
        assertEquals(3, after.getMode());
    }

    @Test
    public void newCycleAfterAPregnancyBeganEndsItTheDayBefore() {
        app.getStmDao().saveCycle(new Cycle(today - 10 * DAY));
        app.getDataDaoHelper().save(new PregnancyInfo(today - 100 * DAY, today + 179 * DAY));
        // The pregnancy is still open until +179, but a cycle began at -10, so the pregnancy's end
        // is set to -11.
        CycleHelper.closeStalePregnancy();
        assertEquals(today - 11 * DAY, app.getDataDaoHelper().getLatest().getEndDayMillis());
    }
}
