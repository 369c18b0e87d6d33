package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Static field setters. The method names (StmPreferences, StmDao, DataStore, SettingsStore) do not
 * match the fields they write; use the field named in each javadoc.
 */
public abstract class OldPregnancyInfoSettingsMembersInjector implements MembersInjector {
  /**
   * Injects the injections into the {@link OldPregnancyInfoSettingsActivity#cycleDao} field.
   */
  public static void injectStmPreferences(OldPregnancyInfoSettingsActivity instance,
      CycleDao cycleDao) {
    // Plain assignment with no null check; a caller that passes null leaves the field null.
    instance.cycleDao = cycleDao;
  }

  /**
   * Injects the injections into the {@link OldPregnancyInfoSettingsActivity#cycleRecordDao} field.
   */
  public static void injectStmDao(OldPregnancyInfoSettingsActivity instance,
      DayRecordDao cycleRecordDao) {
    // This is the DayRecordDao, stored in a field named cycleRecordDao, even though the method is
    // named injectStmDao.
    instance.cycleRecordDao = cycleRecordDao;
  }

  /**
   * Injects the injections into the {@link OldPregnancyInfoSettingsActivity#eventBus} field.
   */
  public static void injectEventBus(OldPregnancyInfoSettingsActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Injects the injections into the {@link OldPregnancyInfoSettingsActivity#pregnancyInfoDao} field.
   */
  public static void injectDataStore(OldPregnancyInfoSettingsActivity instance,
      PregnancyInfoRepository pregnancyInfoDao) {
    instance.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * Injects the injections into the {@link OldPregnancyInfoSettingsActivity#cycleSyncHelper} field.
   */
  public static void injectSettingsStore(OldPregnancyInfoSettingsActivity instance,
      CycleRecalculator cycleSyncHelper) {
    // This is the CycleRecalculator, stored in cycleSyncHelper, even though the method is named
    // injectSettingsStore.
    instance.cycleSyncHelper = cycleSyncHelper;
  }
}
