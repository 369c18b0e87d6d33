/*
 * Gives Dagger static entry points, each of which only stores the supplied dependency in a field
 * of GraphActivity. Several method and parameter names differ from the field they set, so the
 * assigned field is what counts. For example, injectStmDao stores a CycleDao in cycleDao, and
 * injectSymptomsHelper stores a PregnancyInfoRepository in pregnancyInfoRepository.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class GraphActivityMembersInjector implements MembersInjector<GraphActivity> {
  public static void injectPreferences(GraphActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  public static void injectStmDao(GraphActivity instance, CycleDao stmDao) {
    instance.cycleDao = stmDao;
  }

  /**
   * Stores a DayRecordDao in dayRecordDao, whatever the method and parameter names say.
   */
  public static void injectStmRepository(GraphActivity instance, DayRecordDao stmRepository) {
    instance.dayRecordDao = stmRepository;
  }

  public static void injectSymptomsHelper(GraphActivity instance,
      PregnancyInfoRepository symptomsHelper) {
    instance.pregnancyInfoRepository = symptomsHelper;
  }

  public static void injectSymptomsSettings(GraphActivity instance,
      SymptomsSettingsPreferences symptomsSettings) {
    instance.symptomsSettingsPreferences = symptomsSettings;
  }

  public static void injectUserManager(GraphActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
