/*
 * Adapts AppModule.provideDayRecordDao to Provider. get() pulls a PaulaDatabaseHelper from the
 * held provider, hands it to the module for the DayRecord DAO and rejects a null result. The
 * static form takes the helper directly.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.PaulaDatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDayRecordDaoFactory implements Provider {
    private final AppModule module;
    /**
     * A raw provider; get() casts what it returns to PaulaDatabaseHelper, so a provider of another
     * type fails at that cast.
     */
    private final Provider databaseHelperProvider;

    public AppModule_ProvideDayRecordDaoFactory(AppModule module, Provider databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static AppModule_ProvideDayRecordDaoFactory create(AppModule module, Provider databaseHelperProvider) {
        return new AppModule_ProvideDayRecordDaoFactory(module, databaseHelperProvider);
    }

    /**
     * A null from the module throws NullPointerException here.
     */
    public static RuntimeExceptionDao provideDayRecordDao(AppModule module, PaulaDatabaseHelper databaseHelper) {
        // The module's DAO result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (RuntimeExceptionDao) Preconditions.checkNotNullFromProvides(module.provideDayRecordDao(databaseHelper));
    }

    @Override
    public RuntimeExceptionDao get() {
        return provideDayRecordDao(module, (PaulaDatabaseHelper) databaseHelperProvider.get());
    }
}
