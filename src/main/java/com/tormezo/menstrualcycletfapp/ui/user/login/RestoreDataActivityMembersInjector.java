/*
 * Sets the seven injected dependencies of RestoreDataActivity, one static setter per field, as
 * Dagger member injection expects. These are the DAO, the repository, the preference stores, the
 * API router and a CycleRecalculator. Several target fields are named differently from their
 * setter and parameter, so renaming a field means changing this class too.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;

import dagger.MembersInjector;

public abstract class RestoreDataActivityMembersInjector implements MembersInjector<RestoreDataActivity> {
  public static void injectDayRecordDao(RestoreDataActivity instance, DayRecordDao dayRecordDao) {
    instance.dayRecordDao = dayRecordDao;
  }

  /**
   * The PregnancyInfoRepository parameter is named pregnancyInfoDao but is written to the
   * pregnancyInfoStore field.
   */
  public static void injectPregnancyInfoDao(
      RestoreDataActivity instance, PregnancyInfoRepository pregnancyInfoDao) {
    instance.pregnancyInfoStore = pregnancyInfoDao;
  }

  public static void injectApiService(RestoreDataActivity instance, ApiRouter apiService) {
    instance.restApi = apiService;
  }

  /**
   * SyncDataPreferences is stored in the field named syncPreferences.
   */
  public static void injectSyncDataPreferences(RestoreDataActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncPreferences = syncDataPreferences;
  }

  /**
   * The CycleRecalculator passed as session is stored in the field dayRecordStore.
   */
  public static void injectSession(RestoreDataActivity instance, CycleRecalculator session) {
    instance.dayRecordStore = session;
  }

  public static void injectStmPreferences(RestoreDataActivity instance,
      STMPreferences stmPreferences) {
    instance.stmPreferences = stmPreferences;
  }

  public static void injectCoursePreferences(RestoreDataActivity instance,
      CoursePreferences coursePreferences) {
    instance.coursePreferences = coursePreferences;
  }
}
