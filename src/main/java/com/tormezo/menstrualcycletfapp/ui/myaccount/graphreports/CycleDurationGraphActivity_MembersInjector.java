/*
 * Hands dependencies to a CycleDurationGraphActivity by writing each one straight into a field of
 * the given instance: a CycleDao, a DayRecordDao, a PregnancyInfoRepository and a UserManager,
 * with one static method per field.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class CycleDurationGraphActivity_MembersInjector implements
    MembersInjector<CycleDurationGraphActivity> {
  /**
   * The assignment does no null check, and the target fields must be visible from this package for
   * these direct writes to compile.
   */
  public static void injectCycleDataSource(CycleDurationGraphActivity instance,
      CycleDao cycleDataSource) {
    instance.cycleDataSource = cycleDataSource;
  }

  public static void injectCycleRepository(CycleDurationGraphActivity instance,
      DayRecordDao cycleRepository) {
    instance.cycleRepository = cycleRepository;
  }

  public static void injectSymptomsDao(CycleDurationGraphActivity instance,
      PregnancyInfoRepository symptomsDao) {
    instance.symptomsDao = symptomsDao;
  }

  public static void injectUserManager(CycleDurationGraphActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
