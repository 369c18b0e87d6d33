/*
 * Keeps stored cycles consistent with the user's day records and derives per-cycle and average
 * fertility data from them. onDayRecordChanged finds the day before the edited record, moves cycle
 * boundaries through the cycle store, then clears and recomputes ovulation, mucus peak,
 * temperature rise and fertile window for the chosen cycle and each cycle the store returns from
 * it onward. loadAllCycles writes average period, luteal and cycle lengths into the user's
 * CycleBasicInfo and schedules a sync when one changes, and loadAndApplyPregnancies prunes
 * pregnancy records and links the rest to cycles. Most steps save to the stores as they run, so
 * the order of steps inside each chain matters.
 */
package app.cycle;

import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;

import app.common.DateFormats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Cycle-record business logic. The processor is responsible for:
 * <ul>
 *   <li>Reacting to {@link DayRecord} saves and adjusting the surrounding
 *       cycles (start/end boundaries, period length, etc.).</li>
 *   <li>Managing cycle aggregates (average period length / cycle length /
 *       luteal phase).</li>
 *   <li>Syncing pregnancy info with the cycle list.</li>
 *   <li>Detecting ovulation / peak mucus / temperature rise / fertile window
 *       inside a single cycle.</li>
 *   <li>Predicting future cycles based on the existing ones.</li>
 * </ul>
 */
public class CycleRecordProcessor {
    /**
     * Source of the CycleBasicInfo averages that the estimates read and that the update methods
     * write back.
     */
    private UserManager userManager;
    /**
     * Day records are looked up one day at a time or by range; keys are day-start millis.
     */
    private DayRecordDao dayRecordStore;
    /**
     * Cycles are deleted by start day, so a cycle whose start moves is deleted and saved again
     * rather than updated.
     */
    private CycleDao cycleStore;
    private PregnancyInfoRepository pregnancyStore;
    /**
     * Only used to hand over the start days of pregnancy cycles in syncPregnancyCycles.
     */
    private STMPreferences preferences;

    /**
     * Holds no cycle state of its own; every chain reads and writes through the injected stores.
     */
    @Inject
    public CycleRecordProcessor(UserManager userManager,
                                DayRecordDao dayRecordStore,
                                CycleDao cycleStore,
                                PregnancyInfoRepository pregnancyStore,
                                STMPreferences preferences) {
        this.userManager = userManager;
        this.dayRecordStore = dayRecordStore;
        this.cycleStore = cycleStore;
        this.pregnancyStore = pregnancyStore;
        this.preferences = preferences;
    }

    /**
     * A null record gives an empty stream. Nothing runs until subscription, and the emitted cycles
     * come from resetCycleDerivedFields, so pregnancy cycles are saved but not emitted.
     */
    public Observable<Cycle> onDayRecordChanged(final DayRecord dayRecord) {
        if (dayRecord == null) return Observable.empty();

        // Order: fetch the previous day, adjust boundaries and pick one cycle, expand it into that
        // cycle and the ones after it, then recompute each of them.
        return Observable.create(
                        (emitter) -> emitPreviousDayRecord(dayRecord, emitter))
                .flatMap((previous) -> createDayRecordProcessing(dayRecord, (DayRecord) previous))
                .flatMap((cycle) -> cycleStore.getCyclesFromCycle((Cycle) cycle))
                .flatMap((cycles) -> Observable.fromIterable((Iterable<Cycle>) cycles))
                .flatMap((cycle) -> resetCycleDerivedFields((Cycle) cycle));
    }

    /**
     * Always emits exactly one record, so the chain cannot stall when the day before has nothing
     * stored.
     */
    private void emitPreviousDayRecord(DayRecord dayRecord, ObservableEmitter emitter) {
        DayRecord previous = dayRecordStore.getRecordByDay(
                dayRecord.getDayInMillis() - DateUtils.DAY_IN_MILLIS);
        // A blank record dated the day before stands in when the store has none.
        emitter.onNext(previous == null
                ? new DayRecord(dayRecord.getDayInMillis() - DateUtils.DAY_IN_MILLIS)
                : previous);
        emitter.onComplete();
    }

    private ObservableSource createDayRecordProcessing(DayRecord dayRecord, DayRecord previous) {
        return Observable.create(
                (emitter) -> processDayRecordChange(dayRecord, emitter));
    }

    /**
     * Period days may open, split or move cycles, while an unmarked day that was a cycle's first
     * day removes or shifts that cycle. It then emits at most one cycle, with its pregnancy links
     * refreshed.
     */
    private void processDayRecordChange(DayRecord dayRecord, ObservableEmitter emitter) {
        Cycle start = cycleStore.getCycleAt(dayRecord.getDayInMillis());
        if (dayRecord.isPeriodStatusActive()) {
            final Cycle nextCycle = cycleStore.getNextCycle(dayRecord.getDayInMillis());
            // With no containing cycle and no later one, the day opens a new cycle with no end.
            if (start == null && nextCycle == null) {
                Cycle newCycle = new Cycle(dayRecord.getDayInMillis());
                CycleHelper.updateCycleMode(newCycle);
                cycleStore.saveCycle(newCycle);
            } else if (!isInCycleStartWindow(dayRecord, start)) {
                applyPeriodDay(dayRecord, start, nextCycle);
            }
        } else {
            Cycle previousCycle = cycleStore.getPreviousCycle(dayRecord.getDayInMillis());
            // True only when a containing cycle exists and starts on this exact day, so
            // resolveCycleEnd never gets a null start.
            if (!isNotCycleStart(dayRecord, start)) {
                resolveCycleEnd(previousCycle, start);
            }
        }

        // The cycle is looked up again after the boundary changes above, since they may have
        // deleted or moved the one found at the start.
        Cycle cycle = findCycleForRecord(dayRecord);
        if (cycle != null) {
            cycle = attachPregnancyInfos(cycle);
            emitter.onNext(cycle);
        }
        emitter.onComplete();
    }

    /**
     * Treats the day as a new period start. The containing cycle ends the day before it, and the
     * next cycle either moves back to this day or is preceded by a new cycle filling the gap.
     */
    private void applyPeriodDay(DayRecord dayRecord, Cycle start, Cycle nextCycle) {
        if (start != null) {
            start.setEndDayMillis(dayRecord.getDayInMillis() - DateUtils.DAY_IN_MILLIS);
            cycleStore.updateCycle(start);
        }

        if (nextCycle != null) {
            // Example: a period day on Apr 10 with the next cycle starting Apr 25 (15 days later)
            // moves that cycle to Apr 10. If it started May 5 (25 days later), a new cycle Apr 10
            // – May 4 is saved instead.
            if (nextCycle.getStartDayMillis() <= dayRecord.getDayInMillis() + 20 * DateUtils.DAY_IN_MILLIS) {
                // Removed under its old start day and saved under the new one, then its length is
                // checked again because it now covers more days.
                cycleStore.deleteCycle(nextCycle.getStartDayMillis());
                nextCycle.setStartDayMillis(dayRecord.getDayInMillis());
                cycleStore.saveCycle(nextCycle);
                reconcileCycleLength(nextCycle);
            } else {
                // Create a cycle to cover the gap between the two cycles
                Cycle cycle = new Cycle(dayRecord.getDayInMillis(),
                        nextCycle.getStartDayMillis() - DateUtils.DAY_IN_MILLIS);
                CycleHelper.updateCycleMode(cycle);
                cycleStore.saveCycle(cycle);
            }
        } else {
            Cycle newCycle = new Cycle(dayRecord.getDayInMillis());
            CycleHelper.updateCycleMode(newCycle);
            cycleStore.saveCycle(newCycle);
        }
    }

    /**
     * Runs when the first day of start lost its period mark. It looks for the next period day
     * within the estimated cycle length and moves the cycle there. If none is found the cycle is
     * dropped and the previous cycle takes over its end day.
     */
    private void resolveCycleEnd(Cycle previousCycle, Cycle start) {
        // Stays 0 when no later period day exists within the estimate.
        long endDay = 0;
        long startDay = start.getStartDayMillis();
        int cycleDiff = CycleHelper.estimateCycleLength(start, userManager.getCycleBasicInfo());
        // Starts at x = 1, the day after the old start. Example: a cycle from Mar 1 with Mar 1
        // unmarked and Mar 2 marked moves to Mar 2, and the previous cycle then ends Mar 1.
        for (int x = 1; x < cycleDiff; x++) {
            long day = startDay + x * DateUtils.DAY_IN_MILLIS;
            DayRecord r = dayRecordStore.getRecordByDay(day);
            if (r != null && r.isPeriodStatusActive()) {
                // We found the new period day so drop the current start cycle
                endDay = r.getDayInMillis();
                break;
            }
        }

        // Deleted in both cases; when endDay is 0 the cycle is not saved again.
        cycleStore.deleteCycle(startDay);
        if (endDay > 0) {
            // Start the next new cycle
            start.setStartDayMillis(endDay);
            cycleStore.saveCycle(start);
            // We have a new period start day so lets validate the cycle length
            reconcileCycleLength(start);
        }

        // The previous cycle ends the day before the moved start, or takes the removed cycle's end
        // day, which may be 0 for a cycle with no end yet.
        if (previousCycle != null) {
            // Set the previous cycle end day
            previousCycle.setEndDayMillis(endDay > 0 ? endDay - DateUtils.DAY_IN_MILLIS : start.getEndDayMillis());
            cycleStore.updateCycle(previousCycle);
            reconcileCycleLength(previousCycle);
        }
    }

    /**
     * Loads records for a cycle and keys them by 1-based cycle day through indexRecordsByDay.
     */
    private Observable loadDayRecords(long start, long end) {
        // A cycle with no end is read up to the current time.
        if (end <= 0) end = System.currentTimeMillis();
        final long fStart = start;
        final long fEnd = end;
        return dayRecordStore.getRecordsInRange(fStart, fEnd)
                .map((records) -> indexRecordsByDay(fStart, fEnd, (List<DayRecord>) records));
    }

    /**
     * Returns a cycle day seven days before the earliest temperature rise among up to 12 earlier
     * cycles, or 0. Example: rise days 15, 17 and 14 give 14, so day 7 is returned.
     */
    private int getMinTempRiseOffset(Cycle start) {
        int minTempRiseDay = 0;
        List<Cycle> cycles = cycleStore.getCyclesBefore(start);
        // Fewer than 12 earlier cycles, or a minimum of 7 or less, gives 0.
        if (cycles.size() >= 12) {
            List<Integer> cycleDays = new ArrayList<>();
            for (int i = 0; i < Math.min(12, cycles.size()); i++) {
                Cycle c = cycles.get(i);
                if (c.getTempRiseDay() > 0) cycleDays.add(c.getTempRiseDay());
            }
            // With no positive rise day the minimum stays 0, and so does the result.
            if (cycleDays.size() > 0) minTempRiseDay = Collections.min(cycleDays);
            // Go back 7 days from the minimum temp rise
            if (minTempRiseDay > 7) return minTempRiseDay - 7;
        }
        // We don't have the minimum number of valid cycles so lets not even try to estimate

        return 0;
    }

    /**
     * Returns a 1-based cycle day, or 0 when no mucus peak is found. Example: peak day 14 gives
     * 17, or 18 for a slow rise. In updateFertileWindowEnd this runs before detectTempRise, so the
     * slow-rise flag read here is the value the cycle held before detection.
     */
    private int estimateMucusFertileEnd(Cycle c, TreeMap<Integer, DayRecord> records) {
        int endDayByMucus = 0;
        // Approximate the day by mucus observations
        int peakDay = findMucusPeakDay(c, records);
        if (peakDay > 0) {
            // The fertile window ends 3 - 4 days after the peak mucus
            endDayByMucus = peakDay + (c.isSlowTempRise() ? 4 : 3);
        }
        return endDayByMucus;
    }

    /**
     * Uses the temperature rise day and the days after it (two days, or four for a slow rise) to
     * find where the fertile window ends. The result is a 1-based cycle day, or 0 without a rise.
     * Days that are missing, unreliable, ignored, lack BBT or fall below the coverline make the
     * high incomplete and push the end back.
     */
    private int estimateTempFertileEnd(Cycle c, TreeMap<Integer, DayRecord> records) {
        int endDayByTemp = 0;
        // Approximate the day by temperature rise
        int tempRiseDay = detectTempRise(c, records);
        if (tempRiseDay > 0) {
            // The temperature triple high is when the fertile window end
            int diff = c.isSlowTempRise() ? 4 : 2;
            int start = tempRiseDay + 1;

            double triplet2ndDayTemp = 0;
            int diffFromTempRise = tempRiseDay;
            boolean tripletHighValid = true;
            boolean hasNABBT = false;
            boolean hasNANonBBTFactor = false;
            boolean doesNotHaveCompleteTriplet = false;
            // Example for a normal rise on day 16: days 17 and 18 are checked. If both are
            // reliable and above the coverline, day 18 decides between end 18 and end 20. If day
            // 17 has no record, the end is 19 for an open cycle and 18 for a closed one.
            for (int x = start; x <= (tempRiseDay + diff); x++) {
                if (CycleHelper.dayOffsetMillis(c.getStartDayMillis(), x) <= DateFormats.getDayStartMillis()) {
                    // Make sure the cycle day is not in the future so we don't detect temperature triplet for cycle day that hasn't happened yet
                    if (records.containsKey(x)) {
                        DayRecord r = records.get(x);
                        if (r != null && r.getBbt() != null) {
                            if (c.getCoverlineTemperature() != null &&
                                    r.getBbt().getCelsius() < c.getCoverlineTemperature().getCelsius()) {
                                diffFromTempRise = x;
                                tripletHighValid = false;
                            }
                            // Only the second day after the rise is kept, for the 0.15 °C margin
                            // test below.
                            if (x == tempRiseDay + 2) {
                                triplet2ndDayTemp = r.getBbt().getCelsius();
                            }
                        } else {
                            diffFromTempRise = x;
                            hasNABBT = true;
                        }

                        if (r != null && isRecordUnreliable(r)) {
                            diffFromTempRise = x;
                            hasNANonBBTFactor = true;
                        }

                        if (r != null && r.isIgnoreBBT()) {
                            diffFromTempRise = x;
                            hasNABBT = true;
                        }
                    } else {
                        diffFromTempRise = x;
                        hasNABBT = true;
                    }
                } else {
                    // The remaining days are in the future
                    if (x <= tempRiseDay + 2) doesNotHaveCompleteTriplet = true;
                    break;
                }
            }

            // Any gap or low reading: the end counts from the last such day, except in a cycle
            // that has an end day, where it counts from the rise day.
            if (!tripletHighValid || hasNABBT || hasNANonBBTFactor) {
                if (c.getEndDayMillis() > 0)
                    diffFromTempRise = tempRiseDay;

                endDayByTemp = diffFromTempRise + (c.isSlowTempRise() ? 4 : 2);
            } else if (doesNotHaveCompleteTriplet ||
                    (c.getCoverlineTemperature() != null &&
                            triplet2ndDayTemp >= c.getCoverlineTemperature().getCelsius() + .15)) {
                // Also reached when the first future day falls within the first two days after the
                // rise, so an unfinished high still gives rise + diff.
                endDayByTemp = tempRiseDay + diff;
            } else {
                // Complete triple high without a clear rise on its second day
                endDayByTemp = tempRiseDay + 4;
            }
        }
        return endDayByTemp;
    }

    /**
     * Keys each record by its day count from start plus one, so the start day is day 1. Example:
     * start Mar 1, record Mar 3 gives key 3. Only records whose millis match a step from start
     * exactly are kept, and for duplicates the first in the list wins.
     */
    private static TreeMap<Integer, DayRecord> indexRecordsByDay(long start, long end, List<DayRecord> records) {
        TreeMap<Integer, DayRecord> recordMap = new TreeMap<>();
        for (long x = start; x <= end; x += DateUtils.DAY_IN_MILLIS) {
            for (DayRecord r : records) {
                if (r != null && r.getDayInMillis() == x) {
                    // The division is exact for matched days, so the int cast drops no fraction.
                    recordMap.put((int) (((r.getDayInMillis() - start) / DateUtils.DAY_IN_MILLIS) + 1), r);
                    break;
                }
            }
        }
        return recordMap;
    }

    /**
     * Reads records from the cycle start to its estimated end and turns them into one emitted
     * ovulation-day offset.
     */
    private Observable loadCycleDayRecords(final Cycle c) {
        long maxDay = CycleHelper.dayOffsetMillis(c.getStartDayMillis(), CycleHelper.estimateCycleLength(c, userManager.getCycleBasicInfo()));
        return dayRecordStore.getRecordsInRange(c.getStartDayMillis(), maxDay)
                .flatMap((records) -> createOvulationDayObservable(c, (List<DayRecord>) records));
    }

    /**
     * Chooses the cycle whose recomputation starts the chain in onDayRecordChanged. A previous
     * cycle, when one exists, wins over the containing cycle, so recomputation starts one cycle
     * earlier; otherwise it falls back to the next cycle and then the last one.
     */
    private Cycle findCycleForRecord(DayRecord dayRecord) {
        Cycle cycle = cycleStore.getCycleAt(dayRecord.getDayInMillis());
        Cycle previousCycle = cycleStore.getPreviousCycle(dayRecord.getDayInMillis());
        // Whenever a previous cycle exists it replaces the cycle found at the day.
        if (previousCycle != null) cycle = previousCycle;

        if (cycle == null) {
            cycle = cycleStore.getNextCycle(dayRecord.getDayInMillis());
        }

        if (cycle == null) {
            cycle = cycleStore.getLastCycle();
        }
        return cycle;
    }

    /**
     * Hands back a source that runs emitOvulationDay directly on the subscriber.
     */
    private static ObservableSource createOvulationDayObservable(Cycle c, List<DayRecord> records) {
        return (emitter) -> emitOvulationDay(records, c, emitter);
    }

    /**
     * Emits the zero-based offset of the first day with a positive ovulation test (a result of 1),
     * or 0 when none. A positive test on the start day itself also gives 0. Example: start Mar 1,
     * positive on Mar 14 gives 13.
     */
    private static void emitOvulationDay(List<DayRecord> records, Cycle c, Observer emitter) {
        int ovulationDay = 0;
        // Sorts the list in place, in the records' natural order, before searching.
        Collections.sort(records);
        for (DayRecord r : records) {
            OvulationTest ot = r.getOvulationTest();
            if (ot != null && ot.getResults() != null && ot.getResults().contains(1)) {
                ovulationDay = (int) ((r.getDayInMillis() - c.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS);
                break;
            }
        }
        emitter.onNext(ovulationDay);
        emitter.onComplete();
    }

    /**
     * A null record counts as unreliable, as does any listed interference, illness or medication,
     * disturbed sleep, or recorded sleep under 5 hours.
     */
    private static boolean isRecordUnreliable(DayRecord record) {
        return record == null || (record.getTemperatureInterference() != null && !record.getTemperatureInterference().isEmpty()) ||
                (record.getIllness() != null && !record.getIllness().isEmpty()) || (record.getMedication() != null && !record.getMedication().isEmpty()) ||
                (record.getSleep() != null && record.getSleep().isDisturbedSleep()) ||
                (record.getSleep() != null && record.getSleep().isHasSleepHours() && record.getSleep().getSleepHours() < 5);
    }

    /**
     * Example: a cycle starting Mar 1 and a record on Mar 21 give (20 + 1) = 21, which is still
     * inside the window.
     */
    private static boolean isInCycleStartWindow(DayRecord r, Cycle start) {
        return start != null && (r.getDayInMillis() - start.getStartDayMillis() + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS <= 21;
    }

    /**
     * processDayRecordChange negates this, so only a day that exactly equals an existing cycle's
     * start passes.
     */
    private static boolean isNotCycleStart(DayRecord r, Cycle start) {
        return (start == null || (start.getStartDayMillis() != r.getDayInMillis()));
    }

    /**
     * Wraps updateCycleAverages so the averages run on subscription.
     */
    private ObservableSource createCycleAverageUpdate(List<Cycle> cycles) {
        return Observable.create(
                (emitter) -> updateCycleAverages(cycles, emitter));
    }

    /**
     * Order matters: each step sorts the shared list in place, and the luteal and cycle-length
     * steps also remove pregnancy cycles from it. Period length therefore still counts pregnancy
     * cycles. The emitted flag reflects only luteal and cycle-length changes.
     */
    private void updateCycleAverages(List<Cycle> cycles, ObservableEmitter emitter) {
        updateAvgPeriodLength(cycles);
        boolean changed = updateAvgLutealPhase(cycles);
        changed |= updateAvgCycleLength(cycles);
        emitter.onNext(changed);
        emitter.onComplete();
    }

    private ObservableSource createPregnancyInfoUpdate(List<PregnancyInfo> pregnancies) {
        return Observable.create(
                (emitter) -> updatePregnancyInfos(pregnancies, emitter));
    }

    /**
     * Overlaps go first, then invalid entries, and each removal also drops the entry from the
     * list, so later steps see only what survived. Emits true even for a null or empty list.
     */
    private void updatePregnancyInfos(List<PregnancyInfo> pregnancies, ObservableEmitter emitter) {
        if (pregnancies != null && !pregnancies.isEmpty()) {
            removeOverlappingPregnancies(pregnancies);
            removeInvalidPregnancies(pregnancies);
            syncPregnancyCycles(pregnancies);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    private ObservableSource createFertileWindowEndUpdate(Cycle c, TreeMap<Integer, DayRecord> records) {
        return Observable.create(
                (emitter) -> updateFertileWindowEnd(records, c, emitter));
    }

    /**
     * Combines the mucus and temperature estimates, saves the result on the cycle and emits it.
     * Null records give an error instead.
     */
    private void updateFertileWindowEnd(TreeMap<Integer, DayRecord> records, Cycle c, ObservableEmitter emitter) {
        if (records == null) {
            emitter.onError(new NullPointerException("Day records not found"));
        } else {
            int endDay = estimateMucusFertileEnd(c, records);
            int endDayByTemp = estimateTempFertileEnd(c, records);

            // The later of the two estimates wins; 0 means neither found anything.
            endDay = Math.max(endDay, endDayByTemp);
            if (endDay > 0) {
                // Converts the 1-based day to millis, but never less than six days after the
                // window start. Example: start Mar 1 and end day 17 give Mar 17, but a window
                // start of Mar 13 pushes it to Mar 19.
                c.setFertileWindowEndDayMillis(Math.max(c.getStartDayMillis() +
                                ((endDay - 1) * DateUtils.DAY_IN_MILLIS),
                        c.getFertileWindowStartDayMillis() +
                                (6 * DateUtils.DAY_IN_MILLIS)));
            } else c.setFertileWindowEndDayMillis(0);

            cycleStore.updateCycle(c);
            emitter.onNext(c);
            emitter.onComplete();
        }
    }

    private ObservableSource createFertileWindowCheck(Cycle c) {
        return Observable.create(
                (emitter) -> ensureFertileWindow(c, emitter));
    }

    /**
     * Fills in ovulation from the temperature rise when no test set it, then rebuilds the window
     * when it is missing, reversed, or does not start before ovulation.
     */
    private void ensureFertileWindow(Cycle c, ObservableEmitter emitter) {
        if (c.getOvulationDayMillis() <= 0 && c.getTempRiseDay() > 0) {
            // Use the temperature rise day as the ovulation day
            c.setOvulationDayMillis(CycleHelper.dayOffsetMillis(c.getStartDayMillis(), c.getTempRiseDay()));
            cycleStore.updateCycle(c);
        }

        // Any one of these states sends the cycle to fixFertileWindow, and the result is saved.
        if (c.getFertileWindowStartDayMillis() <= 0 || c.getFertileWindowEndDayMillis() <= 0 ||
                c.getFertileWindowStartDayMillis() >= c.getFertileWindowEndDayMillis() ||
                (c.getOvulationDayMillis() > 0 && c.getFertileWindowStartDayMillis() >= c.getOvulationDayMillis())) {
            fixFertileWindow(c);
            cycleStore.updateCycle(c);
        }
        emitter.onNext(c);
        emitter.onComplete();
    }

    private ObservableSource createOvulationApply(Cycle c, Integer ovulationDay) {
        return Observable.create(
                (emitter) -> applyOvulationFromTest(ovulationDay, c, emitter));
    }

    /**
     * A positive offset sets ovulation and a window from four days before it to two days after,
     * clamped at the cycle start. Zero leaves the cycle unchanged but still emits it.
     */
    private void applyOvulationFromTest(Integer ovulationDay, Cycle c, ObservableEmitter emitter) {
        if (ovulationDay > 0) {
            // Turns the zero-based offset into the 1-based cycle day used with dayOffsetMillis.
            // Example: offset 13 gives day 14 and a window from day 10 to day 16.
            int day = 1 + ovulationDay;

            c.setOvulationDayMillis(CycleHelper.dayOffsetMillis(c.getStartDayMillis(), day));

            long fertileWindowStartDay = CycleHelper.dayOffsetMillis(c.getStartDayMillis(), day - 4);
            long fertileWindowEndDay = CycleHelper.dayOffsetMillis(c.getStartDayMillis(), day + 2);

            c.setFertileWindowStartDayMillis(Math.max(c.getStartDayMillis(), fertileWindowStartDay));
            c.setFertileWindowEndDayMillis(fertileWindowEndDay);
            cycleStore.updateCycle(c);
        }
        emitter.onNext(c);
        emitter.onComplete();
    }

    private ObservableSource createFertileWindowStartUpdate(Cycle c, TreeMap<Integer, DayRecord> records) {
        return Observable.create(
                (emitter) -> updateFertileWindowStart(records, c, emitter));
    }

    /**
     * Sets the window start from the first mucus day of type 2 or more at least three days after
     * the cycle start. When none is found, or no type-1 day came before it, it falls back to the
     * temperature-history offset. Null records give an error.
     */
    private void updateFertileWindowStart(TreeMap<Integer, DayRecord> records, Cycle c, ObservableEmitter emitter) {
        if (records == null) {
            emitter.onError(new NullPointerException("Day records not found"));
        } else {
            long startDay = 0;
            boolean hasLowMucusType = false;

            for (Map.Entry<Integer, DayRecord> entry : records.entrySet()) {
                DayRecord r = entry.getValue();
                if (r == null) continue;
                // Only days read before the loop stops count toward the type-1 check.
                if (r.getCervicalMucusType() == 1) hasLowMucusType = true;
                // Example: with a start of Mar 1, a type-2 day on Mar 3 is skipped and one on Mar
                // 4 is used.
                if (r.getDayInMillis() >= (c.getStartDayMillis() + 3 * DateUtils.DAY_IN_MILLIS) &&
                        r.getCervicalMucusType() >= 2) {
                    startDay = r.getDayInMillis();
                    break;
                }
            }

            // A positive offset overrides the mucus day; an offset of 0 leaves startDay as it was,
            // possibly 0.
            if (startDay == 0 || !hasLowMucusType) {
                int offset = getMinTempRiseOffset(c);
                if (offset > 0) {
                    startDay = CycleHelper.dayOffsetMillis(c.getStartDayMillis(), offset);
                }
            }

            c.setFertileWindowStartDayMillis(startDay);
            cycleStore.updateCycle(c);
            emitter.onNext(c);
            emitter.onComplete();
        }
    }

    /**
     * A window start already set by a positive ovulation test ends the chain with the cycle as it
     * is. Otherwise the mucus and temperature chain runs, and it only executes when subscribed
     * here.
     */
    private static ObservableSource pickFertileWindowSource(Observable fallback, Cycle c) {
        return c.getFertileWindowStartDayMillis() > 0
                ? Observable.create((emitter) -> emitCycle(c, emitter))
                : fallback;
    }

    private static void emitCycle(Cycle c, ObservableEmitter emitter) {
        emitter.onNext(c);
        emitter.onComplete();
    }

    /**
     * Builds cycles after the current one up to upToTime without saving them. Each one starts the
     * day after the previous ends and gets an estimated end and fertile window. No current cycle,
     * or a pregnancy cycle, gives an empty list.
     */
    public List<Cycle> generateFutureCycles(long upToTime) {
        Cycle current = cycleStore.getCurrentCycle();
        if (current == null || current.hasPregnancy()) return new ArrayList<>();

        long endTime = current.getEndDayMillis();
        // A current cycle with no end uses the later of today and its estimated end.
        if (endTime <= 0)
            endTime = Math.max(DateFormats.getDayStartMillis(),
                    CycleHelper.dayOffsetMillis(current.getStartDayMillis(),
                            CycleHelper.estimateCycleLength(current, userManager.getCycleBasicInfo())));

        List<Cycle> cycles = new ArrayList<>();
        // Stops once an end reaches upToTime, so the last cycle may run past it.
        while (endTime > 0 && endTime < upToTime) {
            Cycle c = new Cycle(endTime + DateUtils.DAY_IN_MILLIS);
            CycleHelper.applyDefaultMode(c);

            c.setEndDayMillis(estimateCycleEndMillis(c));
            fixFertileWindow(c);
            cycles.add(c);

            endTime = c.getEndDayMillis();
        }
        return cycles;
    }

    /**
     * Removes pregnancy cycles from the list in place and returns the same list; stepping i back
     * keeps the next element from being skipped.
     */
    private List<Cycle> removePregnancyCycles(List<Cycle> cycles) {
        if (cycles == null) return cycles;

        for (int i = 0; i < cycles.size(); i++) {
            Cycle c = cycles.get(i);
            if (c.hasPregnancy()) {
                cycles.remove(cycles.get(i));
                i--;
            }
        }
        return cycles;
    }

    /**
     * Sets the fertile window from the estimated cycle end. A known ovulation followed by more
     * than 10 luteal days is taken as real; otherwise the window is placed from the average luteal
     * phase.
     */
    private void fixFertileWindow(Cycle c) {
        long endMillis = CycleHelper.dayOffsetMillis(c.getStartDayMillis(),
                CycleHelper.estimateCycleLength(c, userManager.getCycleBasicInfo()));

        boolean guessed = true;
        // Luteal length counts from the day after ovulation to the estimated end, inclusive.
        if (c.getOvulationDayMillis() > 0) {
            int lutealLength = (int) ((endMillis - (c.getOvulationDayMillis() + DateUtils.DAY_IN_MILLIS)) / DateUtils.DAY_IN_MILLIS + 1);
            if (lutealLength > 10)
                guessed = false;
        }

        long estimatedLutealEndMillis = c.getFertileWindowEndDayMillis();
        // Guessed case example: estimated end Mar 28 with a 14-day luteal average gives a window
        // end of Mar 15 and, below, a start of Mar 10.
        if (guessed) {
            int lutealLength = userManager.getCycleBasicInfo().getAvgLutealPhaseLength(14);
            int avgPeriodLength = (int) ((endMillis - c.getStartDayMillis() + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS);
            // A start-to-end span under 20 days forces a 10-day luteal phase.
            if (avgPeriodLength < 20) lutealLength = 10;

            estimatedLutealEndMillis = endMillis - ((lutealLength - 1) * DateUtils.DAY_IN_MILLIS);
        }

        // With a trusted ovulation the stored window end is kept, only capped at the estimated
        // end.
        estimatedLutealEndMillis = Math.min(estimatedLutealEndMillis, endMillis);
        // Trusted ovulation puts the start four days before it; otherwise five days before the
        // window end.
        long estimatedFertileStartMillis = !guessed && c.getOvulationDayMillis() > 0 ? c.getOvulationDayMillis() - (4 * DateUtils.DAY_IN_MILLIS) :
                estimatedLutealEndMillis - (5 * DateUtils.DAY_IN_MILLIS);
        // An existing earlier start wins, and the result never falls before the cycle start.
        if (c.getFertileWindowStartDayMillis() > 0)
            estimatedFertileStartMillis = Math.min(estimatedFertileStartMillis, c.getFertileWindowStartDayMillis());
        estimatedFertileStartMillis = Math.max(estimatedFertileStartMillis, c.getStartDayMillis());

        if (estimatedFertileStartMillis < c.getStartDayMillis() ||
                estimatedLutealEndMillis > endMillis) return;

        c.setFertileWindowStartDayMillis(estimatedFertileStartMillis);
        c.setFertileWindowEndDayMillis(estimatedLutealEndMillis);
    }

    /**
     * Averages recent closed cycle lengths while skipping pregnancy cycles; it saves and schedules
     * a sync only when the value changes. Example: 27, 30, 28, 35 and 26 lose 26 and 35, giving
     * 85/3, which rounds to 28. Three lengths 27, 30 and 29 get the default 28 added, lose 27 and
     * 30, and round 28.5 to 29.
     */
    private boolean updateAvgCycleLength(List<Cycle> cycles) {
        boolean changed = false;
        if (cycles == null) return false;
        // Sorts the caller's list in reverse natural order in place; the first five cycles with an
        // end day are used.
        Collections.sort(cycles, Collections.reverseOrder());
        cycles = removePregnancyCycles(cycles);

        int dayDif = 0;
        List<Integer> cycleLengths = new ArrayList<>();
        CycleBasicInfo cycleBasicInfo = userManager.getCycleBasicInfo();
        for (int x = 0; cycleLengths.size() < 5 && x < cycles.size(); x++) {
            Cycle c = cycles.get(x);
            if (c.getEndDayMillis() > 0) {
                dayDif = CycleHelper.estimateCycleLength(c, cycleBasicInfo);
                cycleLengths.add(dayDif);
            }
        }

        int mean = cycleBasicInfo.getAvgDefaultCycleLength();
        // Fewer than three lengths keep the default; the default stands in as a fourth value when
        // there are exactly three.
        if (cycleLengths.size() >= 3) {
            if (cycleLengths.size() == 3) cycleLengths.add(mean);
            //remove minimum value
            cycleLengths.remove(Collections.min(cycleLengths));
            //remove maximum value
            cycleLengths.remove(Collections.max(cycleLengths));
            //calculate mean
            int sum = 0;
            for (int l : cycleLengths) {
                sum += l;
            }
            mean = Math.round(sum / (float) cycleLengths.size());
        }
        // Falls back to 28 when the default or the mean is not positive.
        if (mean <= 0) mean = 28;

        if (cycleBasicInfo.getAvgCycleLength() != mean) {
            cycleBasicInfo.setAvgCycleLength(mean);
            userManager.setCycleBasicInfo(cycleBasicInfo);
            SyncCycleBasicInfoJob.scheduleSync();
            changed = true;
        }
        return changed;
    }

    /**
     * Averages luteal length over up to 12 recent cycles that have both an ovulation and an end
     * day, trimming the extremes when there are more than three. Example: ovulation Mar 14 and end
     * Mar 28 count from Mar 15, giving 14 days.
     */
    private boolean updateAvgLutealPhase(List<Cycle> cycles) {
        boolean changed = false;
        if (cycles == null) return false;
        Collections.sort(cycles, Collections.reverseOrder());
        cycles = removePregnancyCycles(cycles);

        List<Integer> lutealPhases = new ArrayList<>();
        for (int x = 0; lutealPhases.size() < 12 && x < cycles.size(); x++) {
            Cycle c = cycles.get(x);
            if (c.getOvulationDayMillis() > 0 && c.getEndDayMillis() > 0) {
                long firstLutealPhaseDay = c.getOvulationDayMillis() + DateUtils.DAY_IN_MILLIS;
                lutealPhases.add((int) ((c.getEndDayMillis() - firstLutealPhaseDay) / DateUtils.DAY_IN_MILLIS + 1));
            }
        }

        int mean = 14;
        if (lutealPhases.size() > 0) {
            if (lutealPhases.size() > 3) {
                lutealPhases.remove(Collections.min(lutealPhases));
                lutealPhases.remove(Collections.max(lutealPhases));
            }

            int sum = 0;
            for (int p : lutealPhases) {
                sum += p;
            }
            mean = Math.round(sum / (float) lutealPhases.size());
            if (mean <= 0) mean = 14;
        }

        CycleBasicInfo cycleBasicInfo = userManager.getCycleBasicInfo();
        // The stored value is read with 14 as its argument; on a mismatch it is saved, synced and
        // reported as changed.
        if (cycleBasicInfo.getAvgLutealPhaseLength(14) != mean) {
            cycleBasicInfo.setAvgLutealPhaseLength(mean);
            userManager.setCycleBasicInfo(cycleBasicInfo);
            SyncCycleBasicInfoJob.scheduleSync();
            changed = true;
        }
        return changed;
    }

    /**
     * Averages the period-day counts of the first five cycles in reverse order, using the same
     * trimming and default rules as cycle length, and falls back to 5. A change is saved and
     * synced but not returned.
     */
    private void updateAvgPeriodLength(List<Cycle> cycles) {
        if (cycles == null) return;
        Collections.sort(cycles, Collections.reverseOrder());

        List<Integer> periodDays = new ArrayList<>();
        // Pregnancy cycles are not removed here, so they count toward this average.
        for (int x = 0; x < 5 && x < cycles.size(); x++) {
            Cycle c = cycles.get(x);
            int days = CycleHelper.countPeriodDays((Cycle) c, dayRecordStore);
            periodDays.add(days);
        }

        int mean = userManager.getCycleBasicInfo().getAvgDefaultPeriodLength();
        if (periodDays.size() >= 3) {
            if (periodDays.size() == 3)
                periodDays.add(mean);
            //remove minimum value
            periodDays.remove(Collections.min(periodDays));
            //remove maximum value
            periodDays.remove(Collections.max(periodDays));
            //calculate mean
            int sum = 0;
            for (int p : periodDays) {
                sum += p;
            }
            mean = Math.round(sum / (float) periodDays.size());
        }
        if (mean <= 0) mean = 5;
        CycleBasicInfo cycleBasicInfo = userManager.getCycleBasicInfo();
        if (cycleBasicInfo.getAvgPeriodLength() != mean) {
            cycleBasicInfo.setAvgPeriodLength(mean);
            userManager.setCycleBasicInfo(cycleBasicInfo);
            SyncCycleBasicInfoJob.scheduleSync();
        }
    }

    /**
     * Each list emitted by the store updates the averages and emits whether the luteal or
     * cycle-length average changed.
     */
    public Observable<Boolean> loadAllCycles() {
        return cycleStore.getAllSorted()
                .flatMap((cycles) -> createCycleAverageUpdate((List<Cycle>) cycles));
    }

    /**
     * Each list of pregnancies emitted runs the pruning and cycle-linking pass and emits true.
     */
    public Observable<Boolean> loadAndApplyPregnancies() {
        return pregnancyStore.observeAll()
                .flatMap((pregnancies) -> createPregnancyInfoUpdate((List<PregnancyInfo>) pregnancies));
    }

    /**
     * Clears every derived field on the cycle object and then works them out again. A pregnancy
     * cycle is saved cleared and emits nothing. The other paths save the cycle in their later
     * steps.
     */
    public Observable<Cycle> resetCycleDerivedFields(Cycle c) {
        if (c == null) return Observable.empty();

        c.setTempRiseDay(0);
        c.setSlowTempRise(false);
        c.setPeakDay(0);
        c.setFertileWindowStartDayMillis(0);
        c.setFertileWindowEndDayMillis(0);
        c.setOvulationDayMillis(0);
        c.setCoverlineTemperature(null);
        if (c.hasPregnancy()) {
            cycleStore.updateCycle(c);
            return Observable.empty();
        }

        // Fertile window from mucus and temperature, used when no positive ovulation test sets it
        Observable fallback = computeFertileWindowStart(c)
                .flatMap((cycle) -> computeFertileWindowEnd((Cycle) cycle))
                .flatMap((cycle) -> createFertileWindowCheck((Cycle) cycle));
        // A positive ovulation test sets ovulation and the window directly; only when it leaves
        // the window start at 0 does the mucus and temperature chain run.
        return loadCycleDayRecords(c)
                .flatMap((ovulationDay) -> createOvulationApply(c, (Integer) ovulationDay))
                .flatMap((cycle) -> pickFertileWindowSource(fallback, (Cycle) cycle));
    }

    /**
     * Loads its own copy of the records, so this range is read separately from
     * computeFertileWindowStart.
     */
    private Observable computeFertileWindowEnd(Cycle c) {
        return loadDayRecords(c.getStartDayMillis(), c.getEndDayMillis())
                .flatMap((records) -> createFertileWindowEndUpdate(c, (TreeMap<Integer, DayRecord>) records));
    }

    private Observable computeFertileWindowStart(Cycle c) {
        return loadDayRecords(c.getStartDayMillis(), c.getEndDayMillis())
                .flatMap((records) -> createFertileWindowStartUpdate(c, (TreeMap<Integer, DayRecord>) records));
    }

    /**
     * Links each pregnancy to the cycle that contains its start and holds it fully. Otherwise it
     * either deletes the pregnancy, when it reaches into the tracked cycle, or saves a new cycle
     * for it ending the day before. Start days of linked or created cycles go to preferences.
     */
    private void syncPregnancyCycles(List<PregnancyInfo> pregnancies) {
        Collections.sort(pregnancies);
        // Replaced by each cycle created below, so later pregnancies are tested against the newest
        // one.
        Cycle lastCycle = cycleStore.getFirstCycle();
        List<Long> periodDays = new ArrayList<>();
        for (PregnancyInfo p : pregnancies) {
            Cycle c = cycleStore.getCycleAt(p.getStartDayMillis());
            // An open cycle, or one ending on or after the pregnancy end, holds it.
            if (c != null && (c.getEndDayMillis() <= 0 ||
                    c.getEndDayMillis() >= p.getEndDayMillis())) {
                c.addPregnancyInfoId(p.getId());
                cycleStore.updateCycle(c);
                periodDays.add(c.getStartDayMillis());
            } else {
                // Deleted locally and queued for remote deletion.
                if (lastCycle != null && p.getEndDayMillis() >= lastCycle.getStartDayMillis()) {
                    pregnancyStore.deleteForDay(p.getStartDayMillis());
                    SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p.getId());
                } else {
                    // With no tracked cycle the new one has end 0.
                    long endDay = lastCycle != null ? lastCycle.getStartDayMillis() - DateUtils.DAY_IN_MILLIS : 0;
                    lastCycle = new Cycle(p.getStartDayMillis(), endDay);
                    CycleHelper.updateCycleMode(lastCycle);
                    // Pregnancy info included before a user period
                    lastCycle.addPregnancyInfoId(p.getId());
                    cycleStore.saveCycle(lastCycle);
                    periodDays.add(lastCycle.getStartDayMillis());
                }
            }
        }
        preferences.addFertilityDays(periodDays);
    }

    /**
     * Deletes pregnancies that run past 43 weeks, or that start before today's cycle and are still
     * active. It also deletes active ones that start within today's cycle but whose 43-week span
     * is already over. Each is removed locally, queued for remote deletion and dropped from the
     * list.
     */
    private void removeInvalidPregnancies(List<PregnancyInfo> pregnancies) {
        long today = DateFormats.getDayStartMillis();
        Cycle c = cycleStore.getCycleAt(today);
        for (int i = 0; i < pregnancies.size(); i++) {
            PregnancyInfo p = pregnancies.get(i);
            // 43 weeks counted with the start as day one: start plus 300 days.
            long pEnd = p.getStartDayMillis() + ((43 * 7) * DateUtils.DAY_IN_MILLIS) - DateUtils.DAY_IN_MILLIS;
            boolean pregnancyIsAfterCurrentPeriod = c != null && c.getStartDayMillis() <= p.getStartDayMillis();
            if (p.getEndDayMillis() > pEnd || (c != null && !pregnancyIsAfterCurrentPeriod && !p.isDeactivated()) ||
                    (pregnancyIsAfterCurrentPeriod && !p.isDeactivated() &&
                            (pEnd < today))) {
                pregnancyStore.deleteForDay(p.getStartDayMillis());
                SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p.getId());
                pregnancies.remove(p);
                i--;
            }
        }
    }

    /**
     * After sorting, a pregnancy that ends on or after the next one's start is deleted. Stepping
     * back compares the later one with its new neighbour.
     */
    private void removeOverlappingPregnancies(List<PregnancyInfo> pregnancies) {
        Collections.sort(pregnancies);
        for (int i = 0; i < pregnancies.size() - 1; i++) {
            PregnancyInfo p = pregnancies.get(i);
            PregnancyInfo nextPregnancy = pregnancies.get(i + 1);
            if (p.getEndDayMillis() >= nextPregnancy.getStartDayMillis()) {
                pregnancyStore.deleteForDay(p.getStartDayMillis());
                SyncPregnancyInfosJob.queuePregnancyInfoDeletion(p.getId());
                pregnancies.remove(p);
                i--;
            }
        }
    }

    /**
     * Finds the mucus peak as the day before the first drop to a lower type that is still above 1.
     * Example: types 2, 3, 4 and 3 on days 10–13 give peak 12. The result is saved on the cycle;
     * null input returns 0 without touching it.
     */
    private int findMucusPeakDay(Cycle c, TreeMap<Integer, DayRecord> records) {
        int prevType = 0;
        if (c != null && records != null) {
            c.setPeakDay(0);
            for (Map.Entry<Integer, DayRecord> entry : records.entrySet()) {
                DayRecord r = entry.getValue();
                if (r == null) continue;
                int mucusType = r.getCervicalMucusType();
                // A drop to type 1 or 0 is not a peak; the peak day is one before the key, whether
                // or not that day has a record.
                if (mucusType > 1 && mucusType < prevType) {
                    c.setPeakDay(entry.getKey() - 1);
                    break;
                }
                // Type 0 does not reset the previous type, so unrecorded mucus does not break a
                // falling run.
                if (mucusType > 0) prevType = mucusType;
            }
            cycleStore.updateCycle(c);
            return c.getPeakDay();
        }
        return 0;
    }

    /**
     * Rebuilds the cycle's pregnancy links from pregnancies between its start and estimated end
     * that it fully holds, then updates its mode and saves it.
     */
    private Cycle attachPregnancyInfos(Cycle c) {
        if (c == null) return null;
        int estimatedCycleLength = CycleHelper.estimateCycleLength(c, userManager.getCycleBasicInfo());
        long maxCycleDay = CycleHelper.dayOffsetMillis(c.getStartDayMillis(), estimatedCycleLength);
        List<PregnancyInfo> pregnancies = pregnancyStore.getBetween(c.getStartDayMillis(), maxCycleDay);
        c.clearPregnancyInfoIds();
        // An open cycle, or one ending on or after the pregnancy end, takes the link.
        if (pregnancies != null && !pregnancies.isEmpty()) {
            for (PregnancyInfo p : pregnancies) {
                if (c.getEndDayMillis() <= 0 || (c.getEndDayMillis() >= p.getEndDayMillis()))
                    c.addPregnancyInfoId(p.getId());
            }
        }
        CycleHelper.updateCycleMode(c);
        cycleStore.updateCycle(c);
        return c;
    }

    /**
     * Checks a cycle against 21 days. Longer cycles split at the first period day from day 21 on;
     * shorter ones absorb the next cycle and are checked again; exactly 21 is left alone.
     */
    private void reconcileCycleLength(Cycle cycle) {
        long startDay = cycle.getStartDayMillis();
        int cycleDiff = CycleHelper.estimateCycleLength(cycle, userManager.getCycleBasicInfo());
        // The split goes through applyPeriodDay, which may itself call this again for the cycle it
        // moves.
        if (cycleDiff > 21) {
            for (int x = 21; x <= cycleDiff; x++) {
                long day = CycleHelper.dayOffsetMillis(startDay, x);
                DayRecord r = dayRecordStore.getRecordByDay(day);
                if (r != null && r.isPeriodStatusActive()) {
                    // A period day from cycle day 21 on ends this cycle and starts the next one
                    Cycle nextCycle = cycleStore.getNextCycle(r.getDayInMillis());
                    applyPeriodDay(r, cycle, nextCycle);
                    break;
                }
            }
        } else if (cycleDiff < 21) {
            // Only a next cycle is absorbed; with none, a short cycle stays as it is.
            Cycle next = cycleStore.getNextCycle(cycle.getStartDayMillis());
            if (next != null) {
                cycleStore.deleteCycle(next.getStartDayMillis());
                // Merge the next cycle into this one to extend it

                cycle.setEndDayMillis(next.getEndDayMillis());
                cycleStore.updateCycle(cycle);
                // Re-checks the merged cycle. It may merge again or split at a later period day.
                reconcileCycleLength(cycle);
            }
        }
    }

    /**
     * Clears and then finds the temperature rise as a 1-based cycle day, or returns 0. Day 1 and
     * readings that are unreliable or marked ignored are skipped. Each reading is compared with
     * the previous six: coverline is their maximum plus 0.05 °C. Example: maximum 36.5 gives
     * coverline 36.55, so 36.62 is a normal rise and 36.57 a slow one.
     */
    private int detectTempRise(Cycle c, TreeMap<Integer, DayRecord> records) {
        if (c != null && records != null) {
            c.setCoverlineTemperature(null);
            c.setSlowTempRise(false);
            c.setTempRiseDay(0);
            cycleStore.updateCycle(c);

            List<Double> basalBodyTemps = new ArrayList<>();
            for (Map.Entry<Integer, DayRecord> entry : records.entrySet()) {
                // Cycle day 1 never enters the comparison.
                if (entry.getKey() <= 1) continue;
                DayRecord r = entry.getValue();
                Temperature t = r != null && !isRecordUnreliable(r) && !r.isIgnoreBBT() ? r.getBbt() : null;
                //bbt must exist and be valid
                if (r != null && t != null) {
                    double curBBT = t.getCelsius();
                    //Check for rise once at least 6 previous temperatures are known
                    if (basalBodyTemps.size() >= 6) {
                        // The coverline is saved for each reading checked, so it stays at the last
                        // window used even when no rise is found.
                        double maxTemp = 0;
                        for (double temp : basalBodyTemps) {
                            if (temp > maxTemp)
                                maxTemp = temp;
                        }
                        double coverline = maxTemp + 0.05;
                        c.setCoverlineTemperature(new Temperature(coverline, t.isFahr()));
                        cycleStore.updateCycle(c);
                        //Check for a normal or a slow rise
                        if (curBBT > 0) {
                            // A reading of at least 0.1 above the maximum is a normal rise; one at
                            // or above the coverline is a slow rise.
                            if (curBBT >= maxTemp + 0.1) {
                                c.setSlowTempRise(false);
                                c.setTempRiseDay(entry.getKey());
                                cycleStore.updateCycle(c);
                                return c.getTempRiseDay();
                            } else if (curBBT >= coverline) {
                                c.setSlowTempRise(true);
                                c.setTempRiseDay(entry.getKey());
                                cycleStore.updateCycle(c);
                                return c.getTempRiseDay();
                            }
                        }
                    }
                    // Keeps the six most recent readings; the current one joins only after being
                    // checked, so it is compared against those before it.
                    if (basalBodyTemps.size() == 6)
                        basalBodyTemps.remove(0);
                    basalBodyTemps.add(curBBT);
                }
            }
            return c.getTempRiseDay();
        }
        return 0;
    }

    /**
     * Keeps a stored end. Otherwise the end is start plus average length minus one day, but not
     * earlier than today. Example: start Apr 1 with a 28-day average gives Apr 28.
     */
    private long estimateCycleEndMillis(Cycle cycle) {
        long end = cycle.getEndDayMillis();
        if (end <= 0) {
            long avgCycleLength = (userManager.getCycleBasicInfo().getAvgCycleLength() - 1) * DateUtils.DAY_IN_MILLIS;
            end = Math.max(DateFormats.getDayStartMillis(), cycle.getStartDayMillis() + avgCycleLength);
        }
        return end;
    }
}
