/*
 * Adapts AppModule.provideCycleDao to Provider. get() first takes a PaulaDatabaseHelper from the
 * supplied provider, then asks the module for the Cycle DAO and rejects null. The static method
 * lets a caller pass the helper directly without a provider.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.PaulaDatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCycleDaoFactory implements Provider {
    private final AppModule module;
    /**
     * A raw provider, so get() casts its value to PaulaDatabaseHelper, and any other type fails
     * with ClassCastException.
     */
    private final Provider databaseHelperProvider;

    public AppModule_ProvideCycleDaoFactory(AppModule module, Provider databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    /**
     * Builds a new factory on each call, unlike the shared instance in
     * ActivityLifecycleTracker_Factory.
     */
    public static AppModule_ProvideCycleDaoFactory create(AppModule module, Provider databaseHelperProvider) {
        return new AppModule_ProvideCycleDaoFactory(module, databaseHelperProvider);
    }

    public static RuntimeExceptionDao provideCycleDao(AppModule module, PaulaDatabaseHelper databaseHelper) {
        // The module's DAO result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (RuntimeExceptionDao) Preconditions.checkNotNullFromProvides(module.provideCycleDao(databaseHelper));
    }

    @Override
    public RuntimeExceptionDao get() {
        return provideCycleDao(module, (PaulaDatabaseHelper) databaseHelperProvider.get());
    }
}
