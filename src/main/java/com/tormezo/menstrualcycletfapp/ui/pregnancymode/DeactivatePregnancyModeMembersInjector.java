package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Only three setters. This activity gets no DayRecordDao and no CycleRecalculator from here.
 */
public abstract class DeactivatePregnancyModeMembersInjector implements MembersInjector {
  /**
   * Injects the injections into the {@link DeactivatePregnancyModeActivity#cycleDao} field.
   */
  public static void injectStmPreferences(DeactivatePregnancyModeActivity instance,
      CycleDao cycleDao) {
    instance.cycleDao = cycleDao;
  }

  /**
   * Injects the injections into the {@link DeactivatePregnancyModeActivity#eventBus} field.
   */
  public static void injectEventBus(DeactivatePregnancyModeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Injects the injections into the {@link DeactivatePregnancyModeActivity#pregnancyDao} field.
   */
  public static void injectDataStore(DeactivatePregnancyModeActivity instance,
      PregnancyInfoRepository pregnancyDao) {
    // The repository goes into pregnancyDao, not pregnancyInfoDao as in the sibling activities.
    instance.pregnancyDao = pregnancyDao;
  }
}
