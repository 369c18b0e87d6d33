/*
 * Queues days whose cycle data must be recalculated in STMPreferences and schedules
 * CalculateCycleServiceJob to process them. Changed day records and today go into the calculation
 * days list; changed cycle starts and removed day records go into the fertility days list. Each
 * mark method schedules the job after queuing, and hasPendingRecalculation reports whether either
 * list still holds entries.
 */
package app.cycle;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.CalculateCycleServiceJob;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import app.common.DateFormats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CycleRecalculator {

    private Context context;
    private STMPreferences preferences;

    @Inject
    public CycleRecalculator(Context context, STMPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void markCalculationNow() {
        preferences.addCalculationDay(DateFormats.getTodayMillis());
        start();
    }

    public void markDayRecordChanged(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        preferences.addCalculationDay(dayRecord.getDayInMillis());
        start();
    }

    /**
     * Collects all days first so preferences get a single addCalculationDays write and the job is
     * scheduled once; a null or empty list does nothing.
     */
    public void markDayRecordsChanged(List<DayRecord> dayRecordList) {
        if (dayRecordList == null || dayRecordList.isEmpty()) {
            return;
        }
        List<Long> dayMillisList = new ArrayList<>();
        for (DayRecord currentRecord : dayRecordList) {
            dayMillisList.add(currentRecord.getDayInMillis());
        }
        preferences.addCalculationDays(dayMillisList);
        start();
    }

    /**
     * Pending when either list is non-empty; a null list counts as empty.
     */
    public boolean hasPendingRecalculation() {
        List changedDayRecords = preferences.getCalculationDays();
        if (changedDayRecords != null && !changedDayRecords.isEmpty()) {
            return true;
        }
        List changedCycleStartDays = preferences.getFertilityDays();
        return changedCycleStartDays != null && !changedCycleStartDays.isEmpty();
    }

    public boolean isCalculationRunning() {
        return CalculateCycleServiceJob.isRunning();
    }

    /**
     * Called by each mark method after it has queued a day.
     */
    public void start() {
        CalculateCycleServiceJob.schedule();
    }

    public void stop() {
        CalculateCycleServiceJob.cancelJob();
    }

    public void markCycleStartChanged(long cycleStartMillis) {
        preferences.addFertilityDay(cycleStartMillis);
        start();
    }

    /**
     * A removed record's day goes into the fertility days, the same list that cycle-start changes
     * use, not into the calculation days.
     */
    public void markDayRecordRemoved(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        preferences.addFertilityDay(dayRecord.getDayInMillis());
        start();
    }
}
