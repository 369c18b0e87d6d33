/*
 * Provider that, on each get, takes a DAO from its wrapped provider and passes it to newInstance,
 * which builds a new WeekPageStore. create and the public constructor both just store the
 * provider.
 */
package com.tormezo.pregnancytracker.data.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class WeekPageStoreFactory implements Provider {

    private final Provider daoProvider;

    public WeekPageStoreFactory(Provider daoProvider2) {
        this.daoProvider = daoProvider2;
    }

    public static WeekPageStoreFactory create(Provider daoProvider2) {
        return new WeekPageStoreFactory(daoProvider2);
    }

    public static WeekPageStore newInstance(RuntimeExceptionDao weekPageDao) {
        return new WeekPageStore(weekPageDao);
    }

    @Override
    public WeekPageStore get() {
        return newInstance((RuntimeExceptionDao) this.daoProvider.get());
    }
}
