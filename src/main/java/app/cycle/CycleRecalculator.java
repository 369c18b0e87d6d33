package app.cycle;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.CalculateCycleServiceJob;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import app.common.DateFormats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Records changed days and cycle starts in preferences and schedules the calculation job that
 * consumes them.
 */
public class CycleRecalculator {

    private Context context;
    private STMPreferences preferences;

    @Inject
    public CycleRecalculator(Context context, STMPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void markTodayChanged() {
        // Every mark call stores its change before scheduling, so the job sees the change whenever
        // it runs.
        preferences.addChangedDay(DateFormats.getTodayMillis());
        startCycleCalculation();
    }

    public void markDayRecordChanged(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        preferences.addChangedDay(dayRecord.getDayInMillis());
        startCycleCalculation();
    }

    public void markDayRecordsChanged(List<DayRecord> dayRecordList) {
        if (dayRecordList == null || dayRecordList.isEmpty()) {
            return;
        }
        List<Long> dayMillisList = new ArrayList<>();
        for (DayRecord currentRecord : dayRecordList) {
            dayMillisList.add(currentRecord.getDayInMillis());
        }
        preferences.addChangedDays(dayMillisList);
        startCycleCalculation();
    }

    /**
     * Reports pending work when either the changed days or the changed cycle starts are non-empty.
     */
    public boolean hasPendingRecalculation() {
        List changedDayRecords = preferences.getChangedDays();
        if (changedDayRecords != null && !changedDayRecords.isEmpty()) {
            return true;
        }
        List changedCycleStartDays = preferences.getChangedCycleDays();
        return changedCycleStartDays != null && !changedCycleStartDays.isEmpty();
    }

    public boolean isCalculationRunning() {
        return CalculateCycleServiceJob.isRunning();
    }

    public void startCycleCalculation() {
        CalculateCycleServiceJob.schedule();
    }

    public void stopCycleCalculation() {
        CalculateCycleServiceJob.cancel();
    }

    public void markCycleStartChanged(long cycleStartMillis) {
        preferences.addChangedCycleDay(cycleStartMillis);
        startCycleCalculation();
    }

    public void markDayRecordRemoved(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        // A removed record is stored as a changed cycle start rather than a changed day, so its
        // cycle is recalculated as a whole.
        preferences.addChangedCycleDay(dayRecord.getDayInMillis());
        startCycleCalculation();
    }
}
