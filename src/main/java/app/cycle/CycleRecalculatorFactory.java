/*
 * Provider that builds a new CycleRecalculator on each get call, from the context and preferences
 * its two providers supply at that moment. create and newInstance are static shortcuts to the same
 * construction.
 */
package app.cycle;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;

import javax.inject.Provider;

public final class CycleRecalculatorFactory implements Provider<CycleRecalculator> {
    private final Provider<Context> contextProvider;

    private final Provider<STMPreferences> preferencesProvider;

    public CycleRecalculatorFactory(Provider<Context> contextProvider,
            Provider<STMPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CycleRecalculatorFactory create(Provider<Context> contextProvider,
            Provider<STMPreferences> preferencesProvider) {
        return new CycleRecalculatorFactory(contextProvider, preferencesProvider);
    }

    public static CycleRecalculator newInstance(Context context, STMPreferences preferences) {
        return new CycleRecalculator(context, preferences);
    }

    @Override
    public CycleRecalculator get() {
        // No caching takes place: each call asks both providers again and returns a fresh
        // instance.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
