/*
 * Reads and writes PregnancyInfo records through an ORMLite DAO keyed by String ids. Records can
 * be found by the id derived from a day, by a date range that contains a day, or by the newest
 * start day. They can also be read as whole lists sorted by PregnancyInfo's own ordering. Most
 * failures are logged and turned into null or false instead of being thrown.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import app.common.DateFormats;
import app.common.DisplayUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PregnancyInfoRepository {
   private RuntimeExceptionDao dao;

   @Inject
   public PregnancyInfoRepository(RuntimeExceptionDao<PregnancyInfo, String> dao) {
      this.dao = dao;
   }

   /**
    * Emits one sorted list and then completes; after an onError the following onComplete has no
    * effect, because RxJava emitters drop signals that come after a terminal one.
    */
   private void emitPregnancyInfos(ObservableEmitter emitter) {
      try {
         QueryBuilder qb = this.dao.queryBuilder();
         List infoList = this.dao.query(qb.prepare());
         Collections.sort(infoList);
         emitter.onNext(infoList);
      } catch (Exception e) {
         emitter.onError(e);
      }

      emitter.onComplete();
   }

   /**
    * createOrUpdate inserts the record or replaces it by id; the argument is returned even when
    * saving failed, so callers cannot detect failure from the result.
    */
   public synchronized PregnancyInfo save(PregnancyInfo dr) {
      try {
         this.dao.createOrUpdate(dr);
      } catch (Exception e) {
         DisplayUtils.logException(e);
      }

      return dr;
   }

   public void deleteForDay(long dayStartMillis) {
      PregnancyInfo existing = this.getForDay(dayStartMillis);
      if (existing != null) {
         try {
            this.dao.delete(existing);
         } catch (Exception e) {
            DisplayUtils.logException(e);
         }
      }

   }

   /**
    * The query runs again on each subscription, on the subscribing thread.
    */
   public Observable<List<PregnancyInfo>> observeAll() {
      return Observable.create((emitter) -> {
         this.emitPregnancyInfos(emitter);
      });
   }

   public List getAll() {
      try {
         QueryBuilder qb = this.dao.queryBuilder();
         List infoList = this.dao.query(qb.prepare());
         Collections.sort(infoList);
         return infoList;
      } catch (Exception e) {
         // Unlike the other readers, this method returns null on failure without logging it.
         return null;
      }
   }

   public PregnancyInfo getActive() {
      PregnancyInfo info = this.getContaining(DateFormats.getDayStartMillis());
      return info == null || info.isDeactivated() ? null : info;
   }

   public PregnancyInfo getLatest() {
      try {
         // Descending start order puts the most recently started record first; an empty table
         // gives null.
         QueryBuilder qb = this.dao.queryBuilder().orderBy("startDayMillis", false);
         List result = qb.query();
         if (!result.isEmpty()) {
            return (PregnancyInfo)result.get(0);
         }
      } catch (Exception e) {
         DisplayUtils.logException(e);
      }

      return null;
   }

   public PregnancyInfo getForDay(long dayStartMillis) {
      return this.getById(PregnancyInfo.getId(dayStartMillis));
   }

   public PregnancyInfo getById(String id) {
      try {
         return (PregnancyInfo)this.dao.queryForId(id);
      } catch (Exception e) {
         DisplayUtils.logException(e);
         return null;
      }
   }

   public PregnancyInfo getContaining(long dayStartMillis) {
      try {
         QueryBuilder qb = this.dao.queryBuilder().orderBy("startDayMillis", true);
         // Both bounds are inclusive: a record spanning 100 to 200 matches days 100 and 200 but
         // not 201; if several records overlap, the earliest start wins.
         qb.where().le("startDayMillis", dayStartMillis).ge("endDayMillis", dayStartMillis).and(2);
         List result = qb.query();
         if (!result.isEmpty()) {
            return (PregnancyInfo)result.get(0);
         }
      } catch (Exception e) {
         DisplayUtils.logException(e);
      }

      return null;
   }

   public List getBetween(long from, long until) {
      try {
         QueryBuilder qb = this.dao.queryBuilder().orderBy("startDayMillis", true);
         // Only the start day is tested, inclusive at both ends, so a record that started before
         // from is left out even if it still runs inside the range.
         qb.where().ge("startDayMillis", from).le("startDayMillis", until).and(2);
         return qb.query();
      } catch (Exception e) {
         DisplayUtils.logException(e);
         return null;
      }
   }

   public boolean update(PregnancyInfo info) {
      try {
         // update returns the number of rows changed; when no row has this id it returns zero,
         // which gives false.
         return this.dao.update(info) == 1;
      } catch (Exception e) {
         DisplayUtils.logException(e);
         return false;
      }
   }
}
