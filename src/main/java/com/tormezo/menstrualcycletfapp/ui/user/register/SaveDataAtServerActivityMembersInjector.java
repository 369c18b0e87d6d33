/*
 * Static helpers that write six dependencies straight into fields of a SaveDataAtServerActivity:
 * two DAOs, a pregnancy repository, a UserManager, an ApiRouter and a SyncDataPreferences. Each
 * method sets one field with no checks, so a null argument is stored as is. Since no method reads
 * another's field, the calls may run in any order.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class SaveDataAtServerActivityMembersInjector implements MembersInjector<SaveDataAtServerActivity> {
  public static void injectDayRecordStore(SaveDataAtServerActivity instance,
      DayRecordDao dayRecordStore) {
    instance.dayRecordStore = dayRecordStore;
  }

  public static void injectPregnancyInfoStore(SaveDataAtServerActivity instance,
      PregnancyInfoRepository pregnancyInfoStore) {
    instance.pregnancyInfoStore = pregnancyInfoStore;
  }

  public static void injectCycleStore(SaveDataAtServerActivity instance, CycleDao cycleStore) {
    instance.cycleStore = cycleStore;
  }

  public static void injectUserManager(SaveDataAtServerActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The parameter name differs from the target: the ApiRouter is stored in serverApi.
   */
  public static void injectRestService(SaveDataAtServerActivity instance, ApiRouter restService) {
    instance.serverApi = restService;
  }

  /**
   * The value goes into the activity's shorter field, syncPreferences.
   */
  public static void injectSyncDataPreferences(SaveDataAtServerActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncPreferences = syncDataPreferences;
  }
}
