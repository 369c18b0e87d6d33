/*
 * Supplies DayRecordDao instances: get wraps the RuntimeExceptionDao from daoProvider in a new
 * DayRecordDao on every call, and provideDayRecordDao does the same construction directly.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class DayRecordDaoFactory implements Provider {
  private final Provider<RuntimeExceptionDao<DayRecord, String>> daoProvider;

  public DayRecordDaoFactory(Provider<RuntimeExceptionDao<DayRecord, String>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Static entry point that only wraps the given provider; nothing is built until get is called.
   */
  public static DayRecordDaoFactory create(
      Provider<RuntimeExceptionDao<DayRecord, String>> daoProvider) {
    return new DayRecordDaoFactory(daoProvider);
  }

  public static DayRecordDao provideDayRecordDao(RuntimeExceptionDao<DayRecord, String> dao) {
    return new DayRecordDao(dao);
  }

  @Override
  public DayRecordDao get() {
    return provideDayRecordDao(daoProvider.get());
  }
}
