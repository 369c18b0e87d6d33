package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Six setters, including AppPreferences, which the other pregnancy injectors do not set. The
 * method names do not match the types they take.
 */
public abstract class EditPregnancyModeMembersInjector implements MembersInjector {
  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#appPreferences} field.
   */
  public static void injectAppPreferences(EditPregnancyModeActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#cycleDao} field.
   */
  public static void injectStmPreferences(EditPregnancyModeActivity instance, CycleDao cycleDao) {
    instance.cycleDao = cycleDao;
  }

  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#cycleRepository} field.
   */
  public static void injectStmDao(EditPregnancyModeActivity instance,
      DayRecordDao cycleRepository) {
    // The DayRecordDao is stored in a field named cycleRepository.
    instance.cycleRepository = cycleRepository;
  }

  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#eventBus} field.
   */
  public static void injectEventBus(EditPregnancyModeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#pregnancyInfoDao} field.
   */
  public static void injectDataStore(EditPregnancyModeActivity instance,
      PregnancyInfoRepository pregnancyInfoDao) {
    instance.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * Injects the injections into the {@link EditPregnancyModeActivity#cycleWidgetUpdater} field.
   */
  public static void injectSettingsStore(EditPregnancyModeActivity instance,
      CycleRecalculator cycleWidgetUpdater) {
    // The CycleRecalculator is stored in cycleWidgetUpdater; the method is still named
    // injectSettingsStore.
    instance.cycleWidgetUpdater = cycleWidgetUpdater;
  }
}
