/*
 * Adapts AppModule.providePregnancyInfoDao to Provider. get() obtains a PaulaDatabaseHelper from
 * the held provider, asks the module for the PregnancyInfo DAO and throws if the module returns
 * null. The static method accepts the helper directly.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.PaulaDatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePregnancyInfoDaoFactory implements Provider {
    private final AppModule module;
    /**
     * A raw provider; its value is cast to PaulaDatabaseHelper in get().
     */
    private final Provider databaseHelperProvider;

    public AppModule_ProvidePregnancyInfoDaoFactory(AppModule module, Provider databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static AppModule_ProvidePregnancyInfoDaoFactory create(AppModule module, Provider databaseHelperProvider) {
        return new AppModule_ProvidePregnancyInfoDaoFactory(module, databaseHelperProvider);
    }

    /**
     * A null DAO throws NullPointerException here.
     */
    public static RuntimeExceptionDao providePregnancyInfoDao(AppModule module, PaulaDatabaseHelper databaseHelper) {
        // The module's DAO result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (RuntimeExceptionDao) Preconditions.checkNotNullFromProvides(module.providePregnancyInfoDao(databaseHelper));
    }

    @Override
    public RuntimeExceptionDao get() {
        return providePregnancyInfoDao(module, (PaulaDatabaseHelper) databaseHelperProvider.get());
    }
}
