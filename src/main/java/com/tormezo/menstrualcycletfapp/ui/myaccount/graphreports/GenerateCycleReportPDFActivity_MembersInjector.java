/*
 * Hands a GenerateCycleReportPDFActivity its report dependencies by assigning each one to a field
 * of the given instance, one static method per dependency: a DayRecordDao, a UserManager, a
 * SymptomsSettingsPreferences and a PregnancyInfoRepository.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

/**
 * Declared abstract with only static members, so callers reach it by class name and need no
 * instance of it.
 */
public abstract class GenerateCycleReportPDFActivity_MembersInjector implements
    MembersInjector<GenerateCycleReportPDFActivity> {
  public static void injectCycleRepository(GenerateCycleReportPDFActivity instance,
      DayRecordDao cycleRepository) {
    // No null check is made; whatever reference the caller passes replaces the field's current
    // value.
    instance.cycleRepository = cycleRepository;
  }

  public static void injectUserManager(GenerateCycleReportPDFActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSymptomsSettings(GenerateCycleReportPDFActivity instance,
      SymptomsSettingsPreferences symptomsSettings) {
    instance.symptomsSettings = symptomsSettings;
  }

  /**
   * Assigns the PregnancyInfoRepository to the pregnancyRepository field.
   */
  public static void injectSymptomsDao(GenerateCycleReportPDFActivity instance,
      PregnancyInfoRepository symptomsDao) {
    instance.pregnancyRepository = symptomsDao;
  }
}
