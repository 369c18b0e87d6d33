/*
 * Provider that builds a new PregnancyGuidePrefs on each get from the Context supplied by its
 * wrapped provider. newInstance can call the package-private constructor because both classes
 * share a package.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class PregnancyGuidePrefsFactory implements Provider {

    private final Provider provider;

    public PregnancyGuidePrefsFactory(Provider provider2) {
        this.provider = provider2;
    }

    public static PregnancyGuidePrefsFactory create(Provider provider2) {
        return new PregnancyGuidePrefsFactory(provider2);
    }

    public static PregnancyGuidePrefs newInstance(Context context) {
        return new PregnancyGuidePrefs(context);
    }

    @Override
    public PregnancyGuidePrefs get() {
        return newInstance((Context) this.provider.get());
    }
}
