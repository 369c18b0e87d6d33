/*
 * Dependency-injection provider for AppDatabaseHelper. get pulls a Context from the wrapped
 * provider and passes it to newInstance, which calls the injectable constructor. create and the
 * public constructor build the factory the same way.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class AppDatabaseHelperFactory implements Provider {

    private final Provider contextProvider;

    public AppDatabaseHelperFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static AppDatabaseHelperFactory create(Provider contextProvider2) {
        return new AppDatabaseHelperFactory(contextProvider2);
    }

    public static AppDatabaseHelper newInstance(Context context) {
        return new AppDatabaseHelper(context);
    }

    @Override
    public AppDatabaseHelper get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
