/*
 * Builds SymptomsSettingsPreferences for injection: get() resolves a Context from the held
 * provider and passes it to newInstance, so every call yields a new instance.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class SymptomsSettingsPreferencesFactory implements Provider {
   private final Provider contextProvider;

   public SymptomsSettingsPreferencesFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static SymptomsSettingsPreferencesFactory create(Provider provider) {
      return new SymptomsSettingsPreferencesFactory(provider);
   }

   public static SymptomsSettingsPreferences newInstance(Context context) {
      return new SymptomsSettingsPreferences(context);
   }

   @Override
   public SymptomsSettingsPreferences get() {
      // A provider of the wrong type fails this cast with ClassCastException.
      return newInstance((Context)this.contextProvider.get());
   }
}
