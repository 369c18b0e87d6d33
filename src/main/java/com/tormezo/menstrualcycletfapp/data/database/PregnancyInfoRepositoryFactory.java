/*
 * Supplies PregnancyInfoRepository instances for injection: get() pulls a RuntimeExceptionDao from
 * the held provider and builds a new repository around it on every call.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class PregnancyInfoRepositoryFactory implements Provider {
   private final Provider daoProvider;

   public PregnancyInfoRepositoryFactory(Provider provider) {
      this.daoProvider = provider;
   }

   public static PregnancyInfoRepositoryFactory create(Provider provider) {
      return new PregnancyInfoRepositoryFactory(provider);
   }

   public static PregnancyInfoRepository newInstance(RuntimeExceptionDao dao) {
      return new PregnancyInfoRepository(dao);
   }

   @Override
   public PregnancyInfoRepository get() {
      // The raw cast is unchecked, so the DAO's entity type is not verified here.
      return newInstance((RuntimeExceptionDao)this.daoProvider.get());
   }
}
