/*
 * Assigns dependencies into a BackUpDataActivity's fields through static Dagger member-injection
 * methods, one field per call. Several method names differ from the field they fill:
 * injectRestService sets apiService, injectCycleRepository sets cycleDao, injectCycleDataStore
 * sets dayRecordDao and injectPregnancyPreferences sets pregnancyInfoDao. Match them by parameter
 * type. Each method writes its field directly, so those fields must not be private.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class BackUpDataMembersInjector implements MembersInjector<BackUpDataActivity> {
  public static void injectRestService(BackUpDataActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectCycleRepository(BackUpDataActivity instance, CycleDao cycleDao) {
    instance.cycleDao = cycleDao;
  }

  public static void injectCycleDataStore(BackUpDataActivity instance, DayRecordDao dayRecordDao) {
    instance.dayRecordDao = dayRecordDao;
  }

  public static void injectPregnancyPreferences(BackUpDataActivity instance,
      PregnancyInfoRepository pregnancyInfoDao) {
    instance.pregnancyInfoDao = pregnancyInfoDao;
  }

  public static void injectSyncDataPreferences(BackUpDataActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }
}
