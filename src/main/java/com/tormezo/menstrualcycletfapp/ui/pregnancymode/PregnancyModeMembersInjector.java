package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Same naming pattern as the other pregnancy injectors: the method names follow a shared scheme,
 * not the type they take. There is no DayRecordDao setter here.
 */
public abstract class PregnancyModeMembersInjector implements MembersInjector {
  /**
   * Injects the injections into the {@link PregnancyModeActivity#cycleDao} field.
   */
  public static void injectStmPreferences(PregnancyModeActivity instance, CycleDao cycleDao) {
    // Stores the CycleDao, despite the method name injectStmPreferences; there is no null check.
    instance.cycleDao = cycleDao;
  }

  /**
   * Injects the injections into the {@link PregnancyModeActivity#eventBus} field.
   */
  public static void injectEventBus(PregnancyModeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Injects the injections into the {@link PregnancyModeActivity#pregnancyInfoDao} field.
   */
  public static void injectDataStore(PregnancyModeActivity instance,
      PregnancyInfoRepository pregnancyInfoDao) {
    instance.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * Injects the injections into the {@link PregnancyModeActivity#cycleSyncHelper} field.
   */
  public static void injectSettingsStore(PregnancyModeActivity instance,
      CycleRecalculator cycleSyncHelper) {
    // The CycleRecalculator goes into cycleSyncHelper.
    instance.cycleSyncHelper = cycleSyncHelper;
  }
}
