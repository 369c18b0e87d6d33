/*
 * Reads and writes DayRecord rows, keyed by day in millis, through an ORMLite RuntimeExceptionDao.
 * Range queries are inclusive at both ends and sorted ascending by dayInMillis. Observable
 * variants query on subscription, emit one list or an error and then complete; synchronous methods
 * log failures and return null or false.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import app.common.DisplayUtils;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

public class DayRecordDao {
    private RuntimeExceptionDao<DayRecord, String> dao;

    @Inject
    public DayRecordDao(RuntimeExceptionDao<DayRecord, String> dao) {
        this.dao = dao;
    }

    /**
     * synchronized serializes saves through this instance; returns the given record even if the
     * write failed.
     */
    public synchronized DayRecord saveRecord(DayRecord record) {
        try {
            dao.createOrUpdate(record);
        } catch (Exception error) {
            DisplayUtils.logException(error);
        }
        return record;
    }

    /**
     * Loads every row and counts them in memory rather than using a count query.
     */
    private void emitRecordCount(ObservableEmitter<Long> emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            List<DayRecord> list = dao.query(queryBuilder.prepare());
            emitter.onNext((long) list.size());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    public Observable<Long> getRecordCount() {
        return Observable.create(this::emitRecordCount);
    }

    /**
     * Matches on the id derived from the day; null when no row exists, which
     * CalculateCycleServiceJob uses to skip the day.
     */
    public DayRecord getRecordByDay(long day) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> where = queryBuilder.where();
            List<DayRecord> results = where.eq("id", DayRecord.getId(day)).query();
            if (results == null || results.isEmpty()) return null;
            return results.get(0);
        } catch (Exception error) {
            DisplayUtils.logException(error);
            return null;
        }
    }

    /**
     * and(2) joins the two bound clauses added just before it.
     */
    private void emitRecordsInRange(long startDay, long endDay, ObservableEmitter<List<DayRecord>> emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("dayInMillis", true);
            Where<DayRecord, String> where = queryBuilder.where();
            where.ge("dayInMillis", startDay);
            where.le("dayInMillis", endDay);
            where.and(2);
            emitter.onNext(queryBuilder.query());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    /**
     * Pages over ascending days; limit 30 with offset 60 gives the 61st to 90th records.
     */
    private void emitRecordsPage(long limit, long offset, ObservableEmitter<List<DayRecord>> emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("dayInMillis", true);
            queryBuilder.limit(limit);
            queryBuilder.offset(offset);
            emitter.onNext(queryBuilder.query());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    public Observable<List<DayRecord>> getRecordsInRange(long startDay, long endDay) {
        return Observable.create(emitter -> emitRecordsInRange(startDay, endDay, emitter));
    }

    public Observable<List<DayRecord>> getRecordsPage(long limit, long offset) {
        return Observable.create(emitter -> emitRecordsPage(limit, offset, emitter));
    }

    /**
     * Only records flagged periodStatusActive, oldest first.
     */
    private void emitActiveRecords(ObservableEmitter<List<DayRecord>> emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("dayInMillis", true);
            Where<DayRecord, String> where = queryBuilder.where();
            where.eq("periodStatusActive", true);
            emitter.onNext(queryBuilder.query());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    public Observable<List<DayRecord>> getActiveRecords() {
        return Observable.create(this::emitActiveRecords);
    }

    /**
     * and(3) joins the two bounds and the active flag.
     */
    private void emitActiveRecordsInRange(long startDay, long endDay, ObservableEmitter<List<DayRecord>> emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("dayInMillis", true);
            Where<DayRecord, String> where = queryBuilder.where();
            where.ge("dayInMillis", startDay);
            where.le("dayInMillis", endDay);
            where.eq("periodStatusActive", true);
            where.and(3);
            emitter.onNext(queryBuilder.query());
        } catch (Exception error) {
            emitter.onError(error);
        }
        emitter.onComplete();
    }

    public Observable<List<DayRecord>> getActiveRecordsInRange(long startDay, long endDay) {
        return Observable.create(emitter -> emitActiveRecordsInRange(startDay, endDay, emitter));
    }

    /**
     * Inclusive range; any error is logged and reads as false.
     */
    public boolean hasRecordsInRange(long startDay, long endDay) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            // SelectArg passes the bounds as bound query arguments, and countOf counts matches
            // without loading rows.
            queryBuilder.where().ge("dayInMillis", new SelectArg(startDay)).and().le("dayInMillis", new SelectArg(endDay));
            return queryBuilder.countOf() > 0;
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return false;
    }

    /**
     * Narrows to records in range that have a stored test, then returns true on the first whose
     * non-empty results contain 1; false when none match or on error.
     */
    public boolean hasPositivePregnancyTest(long startDay, long endDay) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> where = queryBuilder.where();
            where.ge("dayInMillis", startDay);
            where.le("dayInMillis", endDay);
            where.isNotNull("pregnancyTestObj");
            where.and(3);
            List<DayRecord> results = queryBuilder.query();
            for (DayRecord record : results) {
                PregnancyTest test = record.getPregnancyTest();
                if (!test.isEmpty() && test.getResults().contains(1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return false;
    }
}
