/*
 * Supplies CycleDao instances: get builds a new CycleDao around whatever RuntimeExceptionDao
 * daoProvider returns, and the static provideCycleDao does the same construction without a
 * provider.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class CycleDaoFactory implements Provider {
  private final Provider<RuntimeExceptionDao<Cycle, String>> daoProvider;

  public CycleDaoFactory(Provider<RuntimeExceptionDao<Cycle, String>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static CycleDaoFactory create(Provider<RuntimeExceptionDao<Cycle, String>> daoProvider) {
    return new CycleDaoFactory(daoProvider);
  }

  public static CycleDao provideCycleDao(RuntimeExceptionDao<Cycle, String> dao) {
    return new CycleDao(dao);
  }

  @Override
  public CycleDao get() {
    return provideCycleDao(daoProvider.get());
  }
}
