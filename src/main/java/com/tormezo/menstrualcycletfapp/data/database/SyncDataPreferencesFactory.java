/*
 * Supplies SyncDataPreferences for injection, constructing a new one from the provided Context
 * each time get() is called.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class SyncDataPreferencesFactory implements Provider {
   private final Provider contextProvider;

   public SyncDataPreferencesFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static SyncDataPreferencesFactory create(Provider provider) {
      return new SyncDataPreferencesFactory(provider);
   }

   public static SyncDataPreferences newInstance(Context context) {
      return new SyncDataPreferences(context);
   }

   @Override
   public SyncDataPreferences get() {
      // The provider is resolved on every call, not once at construction.
      return newInstance((Context)this.contextProvider.get());
   }
}
