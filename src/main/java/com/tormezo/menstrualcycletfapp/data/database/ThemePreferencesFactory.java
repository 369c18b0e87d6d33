/*
 * Builds ThemePreferences for injection: get() resolves a Context and passes it to newInstance,
 * creating a new instance on each call.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class ThemePreferencesFactory implements Provider {
   private final Provider contextProvider;

   public ThemePreferencesFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static ThemePreferencesFactory create(Provider provider) {
      return new ThemePreferencesFactory(provider);
   }

   public static ThemePreferences newInstance(Context context) {
      return new ThemePreferences(context);
   }

   @Override
   public ThemePreferences get() {
      // The raw provider is cast here, so a mismatched provider fails only when get() runs.
      return newInstance((Context)this.contextProvider.get());
   }
}
