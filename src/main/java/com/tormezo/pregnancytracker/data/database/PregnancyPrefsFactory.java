/*
 * Provider that builds a new PregnancyPrefs on each get, passing the Context from its wrapped
 * provider to newInstance. newInstance can reach the package-private constructor from the same
 * package.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class PregnancyPrefsFactory implements Provider {

    private final Provider provider;

    public PregnancyPrefsFactory(Provider provider2) {
        this.provider = provider2;
    }

    public static PregnancyPrefsFactory create(Provider provider2) {
        return new PregnancyPrefsFactory(provider2);
    }

    public static PregnancyPrefs newInstance(Context context) {
        return new PregnancyPrefs(context);
    }

    @Override
    public PregnancyPrefs get() {
        return newInstance((Context) this.provider.get());
    }
}
