/*
 * Reads and writes Cycle rows through an ORMLite RuntimeExceptionDao keyed by a String id.
 * Synchronous lookups log failures and return null, false or an empty list, while Observable
 * variants built with Observable.create query on subscription, emit one value or an error, then
 * complete. Queries order by startDayMillis, and an endDayMillis of 0 or less marks a cycle that
 * has not ended. updateCycle and saveCycle report each written cycle to SyncCyclesJob, and
 * deleteCycle asks it to remove the local copy.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.text.format.DateUtils;

import app.common.DateFormats;
import app.common.DisplayUtils;

import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class CycleDao {
    private RuntimeExceptionDao<Cycle, String> dao;

    @Inject
    public CycleDao(RuntimeExceptionDao<Cycle, String> dao) {
        this.dao = dao;
    }

    /**
     * Sort order comes from Cycle's own comparison; after onError the emitter ignores the trailing
     * onComplete.
     */
    private void emitAllSorted(ObservableEmitter<List<Cycle>> emitter) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            List<Cycle> cycles = dao.query(queryBuilder.prepare());
            Collections.sort(cycles);
            emitter.onNext(cycles);
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    /**
     * Cold: each subscription runs the query again on the subscribing thread.
     */
    public Observable<List<Cycle>> getAllSorted() {
        return Observable.create(this::emitAllSorted);
    }

    /**
     * Gives 0 when no cycle has ended. Open cycles (end at or before 0) are skipped.
     */
    private static void emitMinCycleLength(List<Cycle> cycles, ObservableEmitter<Integer> emitter) {
        int minLen = 0;

        for (Cycle cycle : cycles) {
            if (cycle.getEndDayMillis() <= 0) continue;
            // Integer division truncates partial days; start 1 Jan and end 29 Jan give 28.
            int dayCount = (int) ((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS);
            // 0 serves as "not set yet"; lengths 30, 26 and 28 leave 26.
            if (minLen == 0 || dayCount < minLen) {
                minLen = dayCount;
            }
        }
        emitter.onNext(minLen);
        emitter.onComplete();
    }

    /**
     * Wraps the length calculation so getShortestCycleLength can flatMap the sorted list into it.
     */
    private static ObservableSource<Integer> buildShortestCycleLength(List<Cycle> cycles) {
        return Observable.create(emitter -> emitMinCycleLength(cycles, emitter));
    }

    /**
     * Unlike the Observable form, failure returns null rather than an error, so callers must
     * check.
     */
    public List<Cycle> getAllCyclesSorted() {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            List<Cycle> cycles = dao.query(queryBuilder.prepare());
            Collections.sort(cycles);
            return cycles;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Falls back to the cycle with the latest start when no cycle covers today; null only if none
     * is found or queries fail.
     */
    public Cycle getCurrentCycle() {
        long dayInMillis = DateFormats.getDayStartMillis();
        Cycle cycle = getCycleAt(dayInMillis);
        if (cycle == null) {
            cycle = getLastCycle();
        }
        return cycle;
    }

    public Cycle getCycleById(long dayInMillis) {
        try {
            return dao.queryForId(Cycle.getId(dayInMillis));
        } catch (Exception error) {
            DisplayUtils.logException(error);
            return null;
        }
    }

    public Cycle getCycleByStringId(String id) {
        if (id == null || id.isEmpty()) return null;
        try {
            return dao.queryForId(id);
        } catch (Exception error) {
            DisplayUtils.logException(error);
            return null;
        }
    }

    /**
     * Success means exactly one row changed; the cycle is marked for sync whatever the row count.
     */
    public boolean updateCycle(Cycle cycle) {
        try {
            boolean success = dao.update(cycle) == 1;
            SyncCyclesJob.markCyclesChanged(Collections.singletonList(cycle));
            return success;
        } catch (Exception error) {
            DisplayUtils.logException(error);
            return false;
        }
    }

    /**
     * synchronized serializes saves through this instance; the same object comes back even if the
     * write failed.
     */
    public synchronized Cycle saveCycle(Cycle cycle) {
        try {
            dao.createOrUpdate(cycle);
            SyncCyclesJob.markCyclesChanged(Collections.singletonList(cycle));
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return cycle;
    }

    /**
     * Descending start order, so the first row is the most recently started cycle.
     */
    public Cycle getLastCycle() {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", false);

            List<Cycle> cycles = queryBuilder.query();
            if (!cycles.isEmpty()) {
                return cycles.get(0);
            }
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return null;
    }

    public Cycle getCycleAt(long dayInMillis) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();

            queryBuilder.orderBy("startDayMillis", true);

            // Cycle started on or before the day that is still open or ends on or after it
            List<Cycle> cycles = queryBuilder.where().le("startDayMillis", dayInMillis).le("endDayMillis", 0L).ge("endDayMillis", dayInMillis).or(2).and(2).query();
            if (!cycles.isEmpty()) {
                return cycles.get(0);
            }
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return null;
    }

    public Cycle getFirstCycle() {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", true);

            List<Cycle> cycles = queryBuilder.query();
            if (!cycles.isEmpty()) {
                return cycles.get(0);
            }
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return null;
    }

    /**
     * Strictly earlier starts, newest first; a null cycle or a failure gives an empty list.
     */
    public List<Cycle> getCyclesBefore(Cycle cycle) {
        if (cycle != null) {
            try {
                QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
                queryBuilder.orderBy("startDayMillis", false);

                return queryBuilder.where().lt("startDayMillis", cycle.getStartDayMillis()).query();
            } catch (Exception error) {
                DisplayUtils.logException(error);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Earliest cycle starting strictly after the given day.
     */
    public Cycle getNextCycle(long dayInMillis) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", true);

            List<Cycle> cycles = queryBuilder.where().gt("startDayMillis", dayInMillis).query();
            if (!cycles.isEmpty()) {
                return cycles.get(0);
            }
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return null;
    }

    /**
     * Only ended cycles whose start and end both fall before the day; the one with the latest
     * start wins.
     */
    public Cycle getPreviousCycle(long dayInMillis) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", false);

            Where<Cycle, String> where = queryBuilder.where();

            where.lt("startDayMillis", dayInMillis);
            where.gt("endDayMillis", 0);
            where.lt("endDayMillis", dayInMillis);
            where.and(3);

            List<Cycle> cycles = queryBuilder.query();
            if (!cycles.isEmpty()) {
                return cycles.get(0);
            }
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return null;
    }

    /**
     * Includes the given cycle itself because of ge; a null cycle emits a NullPointerException as
     * the error.
     */
    private void emitCyclesFrom(Cycle cycle, ObservableEmitter<List<Cycle>> emitter) {
        if (cycle != null) {
            try {
                QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
                queryBuilder.orderBy("startDayMillis", true);
                emitter.onNext(queryBuilder.where().ge("startDayMillis", cycle.getStartDayMillis()).query());
            } catch (Exception error) {
                emitter.onError(error);
            }
        } else {
            NullPointerException error = new NullPointerException("cycle null");
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    private void emitCyclesFromMillis(long fromStartDayMillis, ObservableEmitter<List<Cycle>> emitter) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", true);
            emitter.onNext(queryBuilder.where().ge("startDayMillis", fromStartDayMillis).query());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    public Observable<List<Cycle>> getCyclesFromCycle(Cycle cycle) {
        return Observable.create(emitter -> emitCyclesFrom(cycle, emitter));
    }

    public Observable<List<Cycle>> getCyclesFrom(long fromStartDayMillis) {
        return Observable.create(emitter -> emitCyclesFromMillis(fromStartDayMillis, emitter));
    }

    /**
     * Looks the row up by its day-derived id first, so a missing cycle is silently ignored.
     */
    public void deleteCycle(long dayInMillis) {
        Cycle cycle = getCycleById(dayInMillis);
        if (cycle != null) {
            try {
                dao.delete(cycle);
                SyncCyclesJob.removeLocalCycle(cycle.getId());
            } catch (Exception error) {
                DisplayUtils.logException(error);
            }
        }
    }

    /**
     * Emits 0 when no cycle has ended, per emitMinCycleLength.
     */
    public Observable<Integer> getShortestCycleLength() {
        return getAllSorted().flatMap(CycleDao::buildShortestCycleLength);
    }
}
