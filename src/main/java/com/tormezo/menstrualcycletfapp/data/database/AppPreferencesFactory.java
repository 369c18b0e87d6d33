/*
 * Supplies AppPreferences on demand: each get() call asks the wrapped context provider for a
 * Context and builds a new AppPreferences from it, and create and newAppPreferences expose the
 * same two steps as static calls.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<AppPreferences> {
    private final Provider<Context> contextProvider;

    public AppPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferences newAppPreferences(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return newAppPreferences(contextProvider.get());
    }
}
