/*
 * Static setters that write each dependency into a field of a LogPeriodCalendarActivity. Each one
 * only assigns its argument, with no null check, so the injecting component decides the order and
 * validation. Several target fields carry names other than the method's.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class LogPeriodCalendarActivity_MembersInjector implements MembersInjector<LogPeriodCalendarActivity> {
  public static void injectStmDatabase(LogPeriodCalendarActivity instance, DayRecordDao stmDatabase) {
    instance.dayRecordDao = stmDatabase;
  }

  /**
   * The CycleDao is stored in cycleDao.
   */
  public static void injectStmDao(LogPeriodCalendarActivity instance, CycleDao stmDao) {
    instance.cycleDao = stmDao;
  }

  /**
   * The PregnancyInfoRepository lands in the field pregnancyInfoDao.
   */
  public static void injectDatabaseHelper(LogPeriodCalendarActivity instance,
      PregnancyInfoRepository databaseHelper) {
    instance.pregnancyInfoDao = databaseHelper;
  }

  public static void injectUserManager(LogPeriodCalendarActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectEventBus(LogPeriodCalendarActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAppPreferences(LogPeriodCalendarActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The CycleRecalculator is stored in the field dayRecordSyncer, which is not named after the
   * recalculator.
   */
  public static void injectCycleRecalculator(LogPeriodCalendarActivity instance, CycleRecalculator cycleRecalculator) {
    instance.dayRecordSyncer = cycleRecalculator;
  }
}
