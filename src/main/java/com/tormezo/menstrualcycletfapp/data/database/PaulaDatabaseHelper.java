/*
 * Opens the app's SQLite file through ORMLite and keeps its DayRecord, Cycle and PregnancyInfo
 * tables at schema version 4. A new file gets all three tables at once in onCreate. An older file
 * is brought forward in onUpgrade by adding columns in per-version steps. resetDatabase drops the
 * tables and rebuilds them through the same onCreate path. Failures are logged and passed to
 * DisplayUtils.handleDatabaseError with the app context taken from Injector.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.common.DisplayUtils;
import logging.Logger;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

public class PaulaDatabaseHelper extends OrmLiteSqliteOpenHelper {
   @Inject
   public PaulaDatabaseHelper(Context context) {
      // The platform compares this version 4 with the stored version to choose between onCreate,
      // onUpgrade and onDowngrade; the null cursor factory selects the default cursors.
      super(context, "paula.db", (SQLiteDatabase.CursorFactory)null, 4);
   }

   private void createTables(ConnectionSource cs) {
      // A SQLException stops at the failing table, so the tables after it stay missing; the error
      // is shown and logged but not rethrown, so onCreate still returns normally.
      try {
         TableUtils.createTable(cs, DayRecord.class);
         TableUtils.createTable(cs, Cycle.class);
         TableUtils.createTable(cs, PregnancyInfo.class);
      } catch (SQLException e) {
         DisplayUtils.handleDatabaseError(Injector.INSTANCE.appComponent().context());
         DisplayUtils.logException(e);
      }

   }

   /**
    * Deletes every stored DayRecord, Cycle and PregnancyInfo row by dropping the tables, then
    * recreates them empty in their current shape.
    */
   public void resetDatabase() {
      try {
         // The true flag tells ORMLite to ignore drop errors such as a missing table, so the
         // rebuild below still runs.
         TableUtils.dropTable(this.connectionSource, DayRecord.class, true);
         TableUtils.dropTable(this.connectionSource, Cycle.class, true);
         TableUtils.dropTable(this.connectionSource, PregnancyInfo.class, true);
      } catch (SQLException e) {
         DisplayUtils.logException(e);
      }

      // Passing null works because onCreate ignores its SQLiteDatabase argument and createTables
      // uses only the connection source.
      this.onCreate((SQLiteDatabase)null, this.connectionSource);
   }

   @Override
   public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource cs) {
      this.createTables(cs);
   }

   @Override
   public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
      // This override replaces the platform default, which throws on a downgrade; here only the
      // error handler runs and the schema stays unchanged.
      DisplayUtils.handleDatabaseError(Injector.INSTANCE.appComponent().context());
   }

   @Override
   public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource cs, int oldVersion, int newVersion) {
      try {
         // The checks are cumulative and run in order. From version 1 all three blocks run, from
         // version 2 the blocks for 3 and 4 run, and from version 3 only the last block runs.
         if (oldVersion < 2) {
            // The name comes from DayRecord's ORMLite mapping, so the raw ALTER statements reach
            // the same table the DAO uses.
            String tableName = DatabaseTableConfig.extractTableName(cs.getDatabaseType(), DayRecord.class);
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN cervicalMucusObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN cervicalPositionObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN temperatureInterferenceObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN hygieneProductsObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN ovulationTestObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN pregnancyTestObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN illnessObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN medicationObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN notesObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN emotionsObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN activitiesObj SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN oralContraceptives SERIALIZABLE;");
            // SQLite rejects adding a NOT NULL column without a default, and the default of 0
            // fills this column for rows already stored.
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN version INTEGER NOT NULL DEFAULT (0);");
         }

         if (oldVersion < 3) {
            // Files older than version 3 lack this table; new files get it from onCreate instead.
            TableUtils.createTable(cs, PregnancyInfo.class);
            String tableName = DatabaseTableConfig.extractTableName(cs.getDatabaseType(), Cycle.class);
            this.getDao(Cycle.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN pregnancyInfoIds SERIALIZABLE;");
            String tableName2 = DatabaseTableConfig.extractTableName(cs.getDatabaseType(), DayRecord.class);
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pregnancySymptoms SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN isOCOff BOOLEAN NOT NULL DEFAULT (0);");
         }

         if (oldVersion < 4) {
            String tableName = DatabaseTableConfig.extractTableName(cs.getDatabaseType(), Cycle.class);
            // As with DayRecord's version column, these defaults give existing cycles 0 for mode
            // and for version.
            this.getDao(Cycle.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN mode INT NOT NULL DEFAULT(0);");
            this.getDao(Cycle.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN version INT NOT NULL DEFAULT(0);");
            String tableName2 = DatabaseTableConfig.extractTableName(cs.getDatabaseType(), DayRecord.class);
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pExams SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pUltrasound SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN digestion SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pWeight SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pMyBaby SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pVitamin SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN pills SERIALIZABLE;");
            this.getDao(DayRecord.class).executeRaw("ALTER TABLE `" + tableName2 + "` ADD COLUMN contraceptives SERIALIZABLE;");
         }
      } catch (SQLException e) {
         Logger.e(e, "Database upgrade error : old Version %d, new Version %d", new Object[]{oldVersion, newVersion});
         DisplayUtils.logException(e);
         DisplayUtils.handleDatabaseError(Injector.INSTANCE.appComponent().context());
         // Rethrown so that the upgrade's transaction rolls back and runs again on the next open.
         throw new IllegalStateException(e);
      }

   }
}
