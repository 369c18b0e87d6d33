/*
 * Static helpers that keep cycles, pregnancy records, the user's purpose and contraceptive day
 * records consistent with each other, and that compute day offsets, lengths, fertile windows and
 * ovulation estimates for a cycle. Helpers that need storage reach the DAOs, preferences and event
 * bus through the Injector's app component unless these are passed in. Methods that write data
 * post a CycleUpdatedEvent after saving or deleting, and then either schedule the matching sync
 * job or mark the cycle start with CycleRecalculator. Day arithmetic works in whole DAY_IN_MILLIS
 * steps, with day offsets counted from 1 at the cycle start.
 */
package app.cycle;

import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.CycleMode;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.util.PregnancyWeeks;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no fields and all methods are static, so each result depends only on the arguments,
 * today's date and the stores reached through Injector.
 */
public class CycleHelper {

    /**
     * Ends the latest pregnancy record when it is still active but stale: the current cycle
     * started after it, or its recorded end is already before today. It returns without changes
     * when there is no latest record, the record is deactivated, or there is no current cycle.
     */
    public static void closeStalePregnancy() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        PregnancyInfoRepository pregnancyInfoRepository = appComponent.getDataDaoHelper();
        CycleDao cycleDao = appComponent.getStmDao();

        Cycle activeCycle = cycleDao.getCurrentCycle();

        PregnancyInfo pregnancyInfo = pregnancyInfoRepository.getLatest();
        if (pregnancyInfo == null
                || pregnancyInfo.isDeactivated()
                || activeCycle == null
                || (activeCycle.getStartDayMillis() <= pregnancyInfo.getStartDayMillis()
                    && pregnancyInfo.getEndDayMillis() >= DateFormats.getTodayMillis())) {
            return;
        }

        // 1. Close pregnancy.
        long estimatedEndDayMillis = PregnancyWeeks.estimateEndDayMillis(pregnancyInfo.getStartDayMillis());
        // The end becomes the day before the current cycle start if that start falls after the
        // pregnancy start and within its estimated end; otherwise it becomes the estimated end.
        // Example: a pregnancy starting on day P with an estimated end E, and a current cycle
        // starting at P plus 100 days with that start at or before E, gives an end of P plus 99
        // days. A cycle start at or before P can only get here when the end is already before
        // today, and it takes E.
        if (activeCycle.getStartDayMillis() > pregnancyInfo.getStartDayMillis()
                && activeCycle.getStartDayMillis() <= estimatedEndDayMillis) {
            pregnancyInfo.setEndDayMillis(activeCycle.getStartDayMillis() - DateUtils.DAY_IN_MILLIS);
        } else {
            pregnancyInfo.setEndDayMillis(estimatedEndDayMillis);
        }
        pregnancyInfoRepository.save(pregnancyInfo);
        SyncPregnancyInfosJob.schedule(pregnancyInfo.getId());
        // 2. Notify listeners that the pregnancy ended
        appComponent.getEventBus().post(new CycleUpdatedEvent());
    }

    /**
     * Chooses the cycle's mode in memory only, so callers must save the cycle themselves. The
     * sources are tried in order: the mode stored in sync preferences for an ended cycle, which is
     * final unless the cycle has a pregnancy or that mode is 0, 4 or 5; mode 4 for a pregnant
     * cycle; the previous cycle's mode, or the mode of the cycle before that, skipping 0, 4 and 5;
     * and finally the user's contraception flag or purpose. A null cycle changes nothing, and a
     * missing user stops after the stored-mode step.
     */
    public static void updateCycleMode(Cycle cycle) {
        if (cycle == null) {
            return;
        }
        Injector injector = Injector.INSTANCE;
        CycleMode cycleMode = injector.appComponent().getSyncDataPreferences().findCycleMode(cycle);
        // An open cycle, with an end of 0 or less, skips the stored mode even when one exists.
        if (cycleMode != null && cycle.getEndDayMillis() > 0) {
            // An ended cycle takes its stored mode
            cycle.setMode(cycleMode.getMode());
            // Only pregnant cycles and cycles in mode 0, 4 or 5 get their mode determined again
            if (!cycle.hasPregnancy()
                    && cycle.getMode() != 4
                    && cycle.getMode() != 5
                    && cycle.getMode() != 0) {
                return;
            }
        }
        UserManager userManager = injector.appComponent().getUserManager();
        if (!userManager.hasUser()) {
            return;
        }
        CycleDao cycleDao = injector.appComponent().getStmDao();
        // Set once an earlier cycle has supplied the mode; while it stays false the user-based
        // fallback below runs.
        boolean success = false;
        if (cycle.hasPregnancy()) {
            cycle.setMode(4);
        } else {
            // Looked up by this cycle's start, and at most two earlier cycles are consulted.
            Cycle previousCycle = cycleDao.getPreviousCycle(cycle.getStartDayMillis());
            // Take the mode of a neighbouring cycle unless it is 0, 4 or 5
            if (previousCycle != null) {
                if (previousCycle.getMode() != 0
                        && previousCycle.getMode() != 4
                        && previousCycle.getMode() != 5) {
                    cycle.setMode(previousCycle.getMode());
                    success = true;
                } else {
                    // The previous cycle holds a pregnancy or has no mode, so the cycle before it
                    // is tried as a second source.
                    Cycle metaCycle = cycleDao.getPreviousCycle(previousCycle.getStartDayMillis());
                    if (metaCycle != null
                            && metaCycle.getMode() != 0
                            && metaCycle.getMode() != 4
                            && metaCycle.getMode() != 5
                    ) {
                        cycle.setMode(metaCycle.getMode());
                        success = true;
                    }
                }
            }
            // Use user purpose to set the mode
            if (!success) {
                User user = userManager.getUserInfo();
                // Mode 3 from hormonal contraception applies only when there is no previous cycle
                // at all; otherwise the purpose decides. Example: a previous cycle in mode 4, the
                // one before it in mode 0, contraception 1 and purpose 1 give mode 1.
                if (previousCycle == null
                        && user.getHormonalContraception() == 1) {
                    cycle.setMode(3);
                } else {
                    int purpose = user.getPurpose();
                    if (purpose != 0
                            && purpose != 4
                            && purpose != 5) {
                        cycle.setMode(purpose);
                    } else {
                        // No purpose or a pregnancy purpose falls back to mode 2
                        cycle.setMode(2);
                    }
                }
            }
        }
    }

    /**
     * Brings the OC-off flag of each day record from the reminder's intake start through today in
     * line with ContraceptiveReminder.isOCPillOff. Only reminders of type 0 are handled; a missing
     * Reminders object, a missing reminder or any other type returns at once.
     */
    public static void syncContraceptiveRecords() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        // 1. Get the reminder
        Reminders reminders = appComponent.getUserManager().getReminders();
        if (reminders == null) {
            return;
        }
        ContraceptiveReminder reminder = reminders.getContraceptiveReminder();
        if (reminder == null || reminder.getType() != 0) {
            return;
        }
        // 2. Walk from the intake start to today and update each day's OC-off flag
        DayRecordDao dayRecordDao = appComponent.getStmDatabaseHelper();
        long todayMillis = DateFormats.getTodayMillis();
        List<DayRecord> dayRecordList = new ArrayList<>();
        // An intake start of 0 or less skips the walk, so nothing is saved or synced, and a start
        // after today gives no iterations.
        if (reminder.getIntakeStartDateMillis() > 0) {
            // Moves forward one fixed DAY_IN_MILLIS per step. With a start 10 days before today it
            // visits 11 days, today included.
            for (long dayInMillis = reminder.getIntakeStartDateMillis(); dayInMillis <= todayMillis; dayInMillis += DateUtils.DAY_IN_MILLIS) {
                // 2a. Get the day's record if it exists
                DayRecord dayRecord = dayRecordDao.getRecordByDay(dayInMillis);
                // A day without a record gets a new DayRecord, but that record is saved only when
                // its flag has to change.
                if (dayRecord == null) {
                    // 2b. Must create day record object since it didn't exist.
                    dayRecord = new DayRecord(dayInMillis);
                }
                // 2c. Update the record when the pill status differs
                boolean isOcOff = reminder.isOCPillOff(dayInMillis);
                if (isOcOff != dayRecord.isOCOff()) {
                    dayRecord.setOCOff(isOcOff);
                    dayRecordDao.saveRecord(dayRecord);
                    // Only changed records are collected, so the sync job and the event fire only
                    // when at least one flag flipped.
                    dayRecordList.add(dayRecord);
                }
            }
        }
        // 3. Sync the changed records and notify listeners
        if (dayRecordList.size() > 0) {
            SyncDayRecordsJob.schedule(dayRecordList);
            appComponent.getEventBus().post(new CycleUpdatedEvent());
        }
    }

    /**
     * <p>Aligns the user's purpose with the pregnancy state of the current cycle and syncs the user
     * when the purpose changed.</p>
     *
     * @return True if the user's purpose was changed and synced, False otherwise
     */
    public static boolean syncPurposeWithCycle() {
        // Three cases change the purpose. A pregnant cycle whose latest pregnancy is deactivated
        // moves purpose 4 or 5 to a corrected value. A pregnant cycle without a valid deactivation
        // sets purpose 4 and remembers the old purpose. A cycle without a pregnancy turns purpose
        // 4 or 5 back into the regular purpose. The user is saved before updateCycleMode runs so
        // that the mode is chosen from the new purpose, and the cycle is saved afterwards.
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        // Checks
        CycleDao cycleDao = appComponent.getStmDao();
        UserManager userManager = appComponent.getUserManager();
        EventBus eventBus = appComponent.getEventBus();
        Cycle cycle = cycleDao.getCurrentCycle();
        User user = userManager.getUserInfo();
        if (cycle == null || user == null) {
            return false;
        }
        // Sync
        if (cycle.hasPregnancy()) {
            // Handle deactivated segment
            boolean deactivationIsValid = isPregnancyDeactivatedInCycle(cycle);
            // Only used in the first branch, where it is non-null: isPregnancyDeactivatedInCycle
            // returns true only when getLatest produced a record.
            PregnancyInfo pregnancyInfo = appComponent.getDataDaoHelper().getLatest();
            // A valid deactivation with a purpose other than 4 or 5 matches neither branch and
            // changes nothing.
            if (deactivationIsValid && (user.getPurpose() == 4 || user.getPurpose() == 5)) {
                // Keep purpose 5 for deactivation reason 1, else restore the purpose from before the pregnancy
                int correctPurpose = 5;
                // Deactivation reason 1 keeps purpose 5, while any other reason, or none, uses
                // getRegularPurpose. Example: purpose 4, reason 2 and a purpose before pregnancy
                // of 1 give purpose 1.
                boolean cyclePregnancyIsPregnancyStoredInPrefs = pregnancyInfo.getDeactivationReason() != null
                        && pregnancyInfo.getDeactivationReason().getReason() == 1;
                if (!cyclePregnancyIsPregnancyStoredInPrefs) {
                    correctPurpose = getRegularPurpose(user);
                }
                // Returns true only when the purpose actually changes; an already correct purpose
                // falls through to false without saving anything.
                if (user.getPurpose() != correctPurpose) {
                    user.setPurpose(correctPurpose);
                    userManager.saveUserInfo(user);
                    updateCycleMode(cycle);
                    cycleDao.saveCycle(cycle);
                    SyncUserJob.schedule();
                    eventBus.post(new CycleUpdatedEvent());
                    return true;
                }
            } else if (!deactivationIsValid && user.getPurpose() != 4) {
                // Sync the user's purpose
                user.setPurposeBeforePregnancy(user.getPurpose());
                // The earlier purpose is stored first so getRegularPurpose can restore it later.
                // Because this branch skips purpose 4, a stored purpose before pregnancy is not
                // overwritten with 4, while a purpose of 5 is stored and later maps to 2.
                user.setPurpose(4);
                userManager.saveUserInfo(user);
                updateCycleMode(cycle);
                cycleDao.saveCycle(cycle);
                SyncUserJob.schedule();
                eventBus.post(new CycleUpdatedEvent());
                return true;
            }
        } else if (!cycle.hasPregnancy()) {
            // Outside a pregnancy only purposes 4 and 5 are rewritten; any other purpose is left
            // as it is.
            if (user.getPurpose() == 4 || user.getPurpose() == 5) {
                // Sync the user's purpose
                user.setPurpose(getRegularPurpose(user));
                userManager.saveUserInfo(user);
                updateCycleMode(cycle);
                cycleDao.saveCycle(cycle);
                SyncUserJob.schedule();
                eventBus.post(new CycleUpdatedEvent());
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the cycle at currentCycle's start and extends the previous cycle's end to
     * currentCycle's end, so the removed days join the earlier cycle. The previous cycle is looked
     * up after the delete, using the removed start. The event is posted before the recalculation
     * is marked. Example: a previous cycle ending on day 28 and a removed open cycle with end 0
     * leave the previous cycle open with end 0.
     */
    public static void mergeCycleAfterRemoval(Cycle currentCycle,
                                              CycleDao cycleDao,
                                              CycleRecalculator cycleRecalculator,
                                              EventBus eventBus) {
        cycleDao.deleteCycle(currentCycle.getStartDayMillis());
        Cycle previousCycle = cycleDao.getPreviousCycle(currentCycle.getStartDayMillis());
        if (previousCycle != null) {
            previousCycle.setEndDayMillis(currentCycle.getEndDayMillis());
            cycleDao.saveCycle(previousCycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleRecalculator.markCycleStartChanged(previousCycle.getStartDayMillis());
        } else {
            eventBus.post(new CycleUpdatedEvent());
        }
    }

    /**
     * Detaches the pregnancy id from the cycle; the PregnancyInfo record itself is not deleted
     * here. If the cycle is left without a pregnancy and countPeriodDays finds no period day, it
     * is merged into the previous cycle. Otherwise its mode is recomputed, it is saved and its
     * start is marked for recalculation.
     */
    public static void removePregnancyFromCycle(Cycle cycle, PregnancyInfo pregnancyInfo) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        DayRecordDao dayRecordDao = appComponent.getStmDatabaseHelper();
        CycleDao cycleDao = appComponent.getStmDao();
        EventBus eventBus = appComponent.getEventBus();
        CycleRecalculator cycleRecalculator = appComponent.getCycleRecalculator();
        cycle.removePregnancyInfoId(pregnancyInfo.getId());
        // Without pregnancy and period days the cycle is merged into the one before
        if (!cycle.hasPregnancy() && countPeriodDays(cycle, dayRecordDao) <= 0) {
            mergeCycleAfterRemoval(cycle, cycleDao, cycleRecalculator, eventBus);
        } else {
            updateCycleMode(cycle);
            cycleDao.saveCycle(cycle);
            eventBus.post(new CycleUpdatedEvent());
            cycleRecalculator.markCycleStartChanged(cycle.getStartDayMillis());
        }
    }

    /**
     * Modes 4 and 5 map to the pregnancy resource and 3 maps to contraception; any other value,
     * including unknown ones, gets the regular resource.
     */
    public static int progressRawForMode(int cycleMode) {
        int progressRaw = R.raw.progress_calculation_regular;
        switch (cycleMode) {
            case 4:
            case 5:
                progressRaw = R.raw.progress_calculation_pregnancy;
                break;
            case 3:
                progressRaw = R.raw.progress_calculation_contraception;
                break;
            default:
                break;
        }
        return progressRaw;
    }

    /**
     * Purpose 4 or 5 gives the pregnancy resource. Contraception needs both purpose 2 and the
     * hormonal contraception flag 1, unlike applyDefaultMode, where the flag alone is enough. A
     * null user gets the regular resource.
     */
    public static int progressRawForUser(User user) {
        int progressRaw = R.raw.progress_calculation_regular;
        if (user == null) {
            return progressRaw;
        }
        if (user.getPurpose() == 4 || user.getPurpose() == 5) {
            progressRaw = R.raw.progress_calculation_pregnancy;
        } else if (user.getPurpose() == 2
                && user.getHormonalContraception() == 1) {
            progressRaw = R.raw.progress_calculation_contraception;
        }
        return progressRaw;
    }

    /**
     * Inclusive day count: the same day gives 1 and the next day gives 2, so it also serves as the
     * 1-based day number of endMillis in a cycle starting at startMillis. Integer division drops a
     * partial day, and an end one full day before the start gives 0.
     */
    public static int daysBetween(long startMillis, long endMillis) {
        return (int) ((endMillis - startMillis + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * The inverse of daysBetween: offset 1 is startMillis itself and offset 14 is 13 days later.
     * The long cast makes the multiplication happen in long.
     */
    public static long dayOffsetMillis(long startMillis, int dayOffset) {
        return startMillis + (long) (dayOffset - 1) * DateUtils.DAY_IN_MILLIS;
    }

    /**
     * The last day of the estimated length, so a length of 28 from start S gives S plus 27 days.
     */
    public static long estimatedEndDayMillis(Cycle cycle, CycleBasicInfo basicInfo) {
        int estimatedLength = estimateCycleLength(cycle, basicInfo);
        return dayOffsetMillis(cycle.getStartDayMillis(), estimatedLength);
    }

    /**
     * An ended cycle returns the inclusive day count from start to end. An open cycle returns the
     * average cycle length, raised when the stored ovulation day plus the average luteal phase
     * (requested with 14) reaches further. Example: an average of 28, ovulation on day 16 and a
     * luteal phase of 14 give 30.
     */
    public static int getCycleLength(Cycle cycle, CycleBasicInfo basicInfo) {
        int cycleLength;
        if (cycle.getEndDayMillis() > 0) {
            cycleLength = (int) ((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1L);
        } else {
            cycleLength = basicInfo.getAvgCycleLength();
            long ovulationDayMillis = cycle.getOvulationDayMillis();
            if (ovulationDayMillis > 0) {
                int ovulationDay = daysBetween(cycle.getStartDayMillis(), ovulationDayMillis);
                if (ovulationDay > 0) {
                    int lutealPhase = basicInfo.getAvgLutealPhaseLength(14);
                    int lutealOvulationDay = ovulationDay + lutealPhase;
                    return Math.max(lutealOvulationDay, cycleLength);
                }
            }
        }
        return cycleLength;
    }

    /**
     * Resolves the cycle's pregnancy ids to records and keeps those that start on or after the
     * cycle start and, for an ended cycle, end on or before its end; ids without a record are
     * skipped. The list is sorted in PregnancyInfo's natural order, and the callers below treat
     * its last element as the latest. A null cycle or repository, or a cycle without a pregnancy,
     * gives an empty list.
     */
    public static List getPregnancyInfos(Cycle cycle, PregnancyInfoRepository pregnancyInfoRepository) {
        ArrayList pregnancyInfoList = new ArrayList();
        if (cycle == null || pregnancyInfoRepository == null || !cycle.hasPregnancy()) {
            return pregnancyInfoList;
        }
        ArrayList<String> pregnancyRefs = cycle.getPregnancyInfoIds();
        for (String infoId : pregnancyRefs) {
            PregnancyInfo info = pregnancyInfoRepository.getById(infoId);
            if (info != null
                    && cycle.getStartDayMillis() <= info.getStartDayMillis()
                    && (cycle.getEndDayMillis() <= 0 || info.getEndDayMillis() <= cycle.getEndDayMillis())) {
                pregnancyInfoList.add(info);
            }
        }
        Collections.sort(pregnancyInfoList);
        return pregnancyInfoList;
    }

    /**
     * Like getCycleLength, but an open cycle is never shorter than the days passed up to today. A
     * pregnant open cycle returns at least the end of its last pregnancy and bypasses the average
     * and ovulation logic. Ovulation comes from estimateOvulationMillis, not from the stored day.
     * Example: a start 40 days ago (41 days passed), an average of 28 and a pregnancy ending on
     * day 60 give 60.
     */
    public static int estimateCycleLength(Cycle cycle, CycleBasicInfo basicInfo) {
        int cycleLength;
        if (cycle.getEndDayMillis() > 0) {
            cycleLength = (int) ((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1L);
        } else {
            int daysPassed = (int) ((DateFormats.getTodayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1L);
            if (cycle.hasPregnancy()) {
                long pregnancyEndDayMillis = getLastPregnancyEnd(cycle, Injector.INSTANCE.appComponent().getDataDaoHelper());
                // getLastPregnancyEnd gives -1 when no pregnancy is found, which falls through to
                // the regular estimate.
                if (pregnancyEndDayMillis > 0) {
                    int daysUntilPregnancyEnd = (int) ((pregnancyEndDayMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
                    return Math.max(daysPassed, daysUntilPregnancyEnd);
                }
            }
            cycleLength = Math.max(daysPassed, basicInfo.getAvgCycleLength());
            long ovulationDayMillis = estimateOvulationMillis(cycle);
            if (ovulationDayMillis > 0) {
                int ovulationDay = daysBetween(cycle.getStartDayMillis(), ovulationDayMillis);
                if (ovulationDay > 0) {
                    int lutealPhase = basicInfo.getAvgLutealPhaseLength(14);
                    int lutealOvulationDay = ovulationDay + lutealPhase;
                    return Math.max(lutealOvulationDay, cycleLength);
                }
            }
        }
        return cycleLength;
    }

    /**
     * Returns the 1-based day of the last fertile day, not a count: a start on day 10 with a
     * length of 6 gives 15. It returns 0 when the cycle has no fertile window start.
     */
    public static int getFertileDays(Cycle cycle) {
        int start = getFertileStartOffset(cycle);
        int length = getFertileWindowLength(cycle, start);
        if (start <= 0 || length <= 0) {
            return 0;
        }
        return start + length - 1;
    }

    /**
     * The 1-based day of the fertile window start within the cycle, or 0 when no start is set. A
     * start 9 days after the cycle start gives 10.
     */
    public static int getFertileStartOffset(Cycle cycle) {
        int start = 0;
        if (cycle.getFertileWindowStartDayMillis() > 0) {
            start = (int) ((cycle.getFertileWindowStartDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
        }
        return start;
    }

    /**
     * The end day of the last pregnancy in getPregnancyInfos order, or -1 when none lies within
     * the cycle's bounds.
     */
    public static long getLastPregnancyEnd(Cycle cycle, PregnancyInfoRepository pregnancyInfoRepository) {
        if (!cycle.hasPregnancy()) {
            return -1;
        }
        List pregnancyInfoList = getPregnancyInfos(cycle, pregnancyInfoRepository);
        if (pregnancyInfoList.isEmpty()) {
            return -1;
        }
        PregnancyInfo pregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(pregnancyInfoList.size() - 1);
        return pregnancyInfo.getEndDayMillis();
    }

    /**
     * Without a matching pregnancy this is the cycle's own start. Otherwise it is the last
     * pregnancy's end plus the constant 2419200000 ms plus one day.
     */
    public static long getNextCycleStart(Cycle cycle, PregnancyInfoRepository pregnancyInfoRepository) {
        if (!cycle.hasPregnancy()) {
            return cycle.getStartDayMillis();
        }
        List pregnancyInfoList = getPregnancyInfos(cycle, pregnancyInfoRepository);
        if (pregnancyInfoList.isEmpty()) {
            return cycle.getStartDayMillis();
        }
        PregnancyInfo pregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(pregnancyInfoList.size() - 1);
        return pregnancyInfo.getEndDayMillis() + 2419200000L + DateUtils.DAY_IN_MILLIS;
    }

    /**
     * All days are 1-based within the cycle. The stored ovulation day wins when it lies inside
     * fertileStart..fertileEnd. The temperature rise day must lie strictly after fertileStart.
     * Otherwise the result is fertileEnd minus 1, so a window of 10..15 with no ovulation day and
     * a rise on day 10 gives 14.
     */
    public static int estimateOvulationDay(Cycle cycle, int fertileStart, int fertileEnd) {
        // Use the set ovulation day if it lies within the fertile window
        if (cycle.getOvulationDayMillis() > 0) {
            int ovulationDay = daysBetween(cycle.getStartDayMillis(), cycle.getOvulationDayMillis());
            if (ovulationDay >= fertileStart && ovulationDay <= fertileEnd) {
                return ovulationDay;
            }
        }
        // Next is tempRise if present
        if (cycle.getTempRiseDay() > fertileStart && cycle.getTempRiseDay() <= fertileEnd) {
            return cycle.getTempRiseDay();
        }
        // Otherwise the day before the last fertile window day
        return fertileEnd - 1;
    }

    /**
     * The window length is turned into the last fertile day with fertileStart + length - 1 before
     * estimateOvulationDay is called, and 0 is returned when there is no window. Example: a window
     * starting on day 10 with no end gives length 6 and last day 15, so with nothing else known
     * ovulation falls on day 14, the start plus 13 days.
     */
    public static long estimateOvulationMillis(Cycle cycle) {
        int fertileStart = getFertileStartOffset(cycle);
        int fertileEnd = getFertileWindowLength(cycle, fertileStart);
        long ovulationDayMillis = 0;
        if (fertileEnd > 0) {
            int ovulationDay = estimateOvulationDay(cycle, fertileStart, fertileStart + fertileEnd - 1);
            ovulationDayMillis = dayOffsetMillis(cycle.getStartDayMillis(), ovulationDay);
        }
        return ovulationDayMillis;
    }

    /**
     * Loads day records from the cycle start to the constant 950400000 ms later, blocking for the
     * first emission of the DAO's stream, and sorts them. The result is the 1-based position of
     * the last record with an active period status, so gaps are counted: active records 1 and 3
     * out of 4 give 3. It returns 0 for a null cycle or when no record in range is active.
     */
    public static int countPeriodDays(Cycle cycle, DayRecordDao dayRecordDao) {
        if (cycle == null) {
            return 0;
        }
        List<DayRecord> dayRecords = (List<DayRecord>) dayRecordDao.getRecordsInRange(cycle.getStartDayMillis(), cycle.getStartDayMillis() + 950400000L).blockingFirst();
        Collections.sort(dayRecords);
        int periodDayRecordCount = 0;
        for (int i = 0; i < dayRecords.size(); i++) {
            if (dayRecords.get(i).isPeriodStatusActive()) {
                periodDayRecordCount = i + 1;
            }
        }
        return periodDayRecordCount;
    }

    /**
     * @return The last day in millis of a pregnancy segment
     */
    public static long getPregnancySegmentEnd(PregnancyInfo pregnancyInfo, Cycle cycle, PregnancyInfoRepository pregnancyInfoRepository) {
        // Returns -1 for a cycle without a pregnancy, for a record whose id is not attached to the
        // cycle, and for one that is not among the cycle's in-range records.
        if (!cycle.hasPregnancy()) {
            return -1L;
        }
        if (!cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId())) {
            return -1L;
        }
        List pregnancyInfoList = getPregnancyInfos(cycle, pregnancyInfoRepository);
        if (pregnancyInfoList.isEmpty()) {
            return -1L;
        }
        // Records are matched by start day, not by id. The last pregnancy's segment ends with the
        // cycle, giving 0 or less for an open cycle. An earlier pregnancy's segment ends the
        // constant 2419200000 ms plus one day before the next pregnancy starts.
        for (int i = 0; i < pregnancyInfoList.size(); i++) {
            PregnancyInfo currentPregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(i);
            if (currentPregnancyInfo.getStartDayMillis() == pregnancyInfo.getStartDayMillis()) {
                if (i == pregnancyInfoList.size() - 1) {
                    // Last pregnancy
                    return cycle.getEndDayMillis();
                }
                PregnancyInfo nextPregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(i + 1);
                return nextPregnancyInfo.getStartDayMillis() - 2419200000L - DateUtils.DAY_IN_MILLIS;
            }
        }
        return -1L;
    }

    /**
     * @return The first day in millis of a pregnancy segment
     */
    public static long getPregnancySegmentStart(PregnancyInfo pregnancyInfo, Cycle cycle, PregnancyInfoRepository pregnancyInfoRepository) {
        if (!cycle.hasPregnancy()) {
            return -1L;
        }
        if (!cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId())) {
            return -1L;
        }
        List pregnancyInfoList = getPregnancyInfos(cycle, pregnancyInfoRepository);
        if (pregnancyInfoList.isEmpty()) {
            return -1L;
        }
        // Mirrors getPregnancySegmentEnd: the first segment starts with the cycle, and each later
        // one starts the constant plus one day after the previous pregnancy ends, the same offset
        // getNextCycleStart adds.
        for (int i = 0; i < pregnancyInfoList.size(); i++) {
            PregnancyInfo currentPregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(i);
            if (currentPregnancyInfo.getStartDayMillis() == pregnancyInfo.getStartDayMillis()) {
                if (i == 0) {
                    // First pregnancy
                    return cycle.getStartDayMillis();
                }
                PregnancyInfo previousPregnancyInfo = (PregnancyInfo) pregnancyInfoList.get(i - 1);
                return previousPregnancyInfo.getEndDayMillis() + 2419200000L + DateUtils.DAY_IN_MILLIS;
            }
        }
        return -1L;
    }

    /**
     * Inclusive length in days, and 0 when the offset is 0 or less. The length comes from the
     * window's start millis; the offset argument only gates the calculation. Example: a start and
     * an end 5 days apart give 6, the same as the default.
     */
    public static int getFertileWindowLength(Cycle cycle, int fertileWindowStartOffset) {
        int length = 0;
        if (fertileWindowStartOffset > 0) {
            // Default = 6 when the fertile window has no end
            length = 6;
            if (cycle.getFertileWindowEndDayMillis() > 0) {
                length = (int) ((cycle.getFertileWindowEndDayMillis() - cycle.getFertileWindowStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
            }
        }
        return length;
    }

    /**
     * Purpose to return to after a pregnancy: the stored purpose before pregnancy, or 2 when that
     * value is 0, 4 or 5.
     */
    private static int getRegularPurpose(User user) {
        if (user.getPurposeBeforePregnancy() == 0
                || user.getPurposeBeforePregnancy() == 4
                || user.getPurposeBeforePregnancy() == 5) {
            return 2;
        } else {
            return user.getPurposeBeforePregnancy();
        }
    }

    /**
     * True when the repository finds a pregnancy record containing the given day.
     */
    public static boolean hasPregnancyOn(long rotatedDayInMillis) {
        return Injector.INSTANCE.appComponent().getDataDaoHelper().getContaining(rotatedDayInMillis) != null;
    }

    /**
     * Compares the latest active pregnancy with a limit of its start plus the constant 26006400000
     * ms minus one day. It is expired when its end lies past that limit or the limit is already
     * before today; a missing or deactivated record is never expired.
     */
    public static boolean isPregnancyExpired() {
        PregnancyInfo pregnancyInfo = Injector.INSTANCE.appComponent().getDataDaoHelper().getLatest();
        if (pregnancyInfo == null || pregnancyInfo.isDeactivated()) {
            return false;
        }

        long todayInMillis = DateFormats.getTodayMillis();
        long estimatedEndDateInMillis = pregnancyInfo.getStartDayMillis() + 26006400000L - DateUtils.DAY_IN_MILLIS;
        return pregnancyInfo.getEndDayMillis() > estimatedEndDateInMillis || estimatedEndDateInMillis < todayInMillis;
    }

    /**
     * Sorts the cycle's pregnancy ids as strings and compares the smallest with the id that
     * PregnancyInfo.getId builds for the given start day. A null cycle or an empty id list gives
     * false.
     */
    public static boolean isFirstPregnancy(Cycle cycle, long pregnancyStartDayMillis) {
        if (cycle == null) {
            return false;
        }
        ArrayList<String> pregnancyInfoIds = cycle.getPregnancyInfoIds();
        if (pregnancyInfoIds == null || pregnancyInfoIds.isEmpty()) {
            return false;
        }
        Collections.sort(pregnancyInfoIds);
        String firstPregnancyId = pregnancyInfoIds.get(0);
        return firstPregnancyId.equals(PregnancyInfo.getId(pregnancyStartDayMillis));
    }

    /**
     * True when the latest pregnancy record belongs to the cycle and is deactivated, and also for
     * a null cycle. A missing record or a missing id list gives false.
     */
    public static boolean isPregnancyDeactivatedInCycle(Cycle cycle) {
        if (cycle == null) {
            return true;
        }
        PregnancyInfo pregnancyInfo = Injector.INSTANCE.appComponent().getDataDaoHelper().getLatest();
        if (pregnancyInfo == null) {
            return false;
        }
        if (cycle.getPregnancyInfoIds() == null) {
            return false;
        }
        if (!cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId())) {
            return false;
        }
        return pregnancyInfo.isDeactivated();
    }

    /**
     * Same fallback as the end of updateCycleMode, except that the hormonal contraception flag 1
     * gives mode 3 whatever the earlier cycles hold. It does not save the cycle, and a null cycle
     * or a missing user leaves the mode unchanged.
     */
    public static void applyDefaultMode(Cycle currentCycle) {
        if (currentCycle == null) {
            return;
        }
        UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        if (!userManager.hasUser()) {
            return;
        }
        User user = userManager.getUserInfo();
        if (user.getHormonalContraception() == 1) {
            currentCycle.setMode(3);
        } else {
            int purpose = user.getPurpose();
            if (purpose != 0
                    && purpose != 4
                    && purpose != 5) {
                currentCycle.setMode(purpose);
            } else {
                // No purpose or a pregnancy purpose falls back to mode 2
                currentCycle.setMode(2);
            }
        }
    }
}
