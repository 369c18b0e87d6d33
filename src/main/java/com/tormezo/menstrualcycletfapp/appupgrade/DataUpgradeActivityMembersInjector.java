/*
 * Static helpers, each of which assigns one object to a field of DataUpgradeActivity, so those
 * fields must be reachable from this package. DaggerDataUpgradeComponent.injectDataUpgradeActivity
 * calls all six of them. The class is abstract and declares no instance members.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class DataUpgradeActivityMembersInjector implements MembersInjector<DataUpgradeActivity> {
  public static void injectAppPreferences(DataUpgradeActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The CycleDao goes into the activity's stmDao field.
   */
  public static void injectStmRepository(DataUpgradeActivity instance, CycleDao stmRepository) {
    instance.stmDao = stmRepository;
  }

  /**
   * The DayRecordDao goes into the activity's stmRepository field, not into a field named after
   * the parameter.
   */
  public static void injectStmStore(DataUpgradeActivity instance,
      DayRecordDao stmStore) {
    instance.stmRepository = stmStore;
  }

  public static void injectSymptomsSettingsPreferences(DataUpgradeActivity instance,
      SymptomsSettingsPreferences symptomsSettings) {
    instance.symptomsSettings = symptomsSettings;
  }

  public static void injectSyncDataPreferences(DataUpgradeActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }

  public static void injectUserManager(DataUpgradeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
