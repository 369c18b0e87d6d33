/*
 * Builds PaulaSettingsPreferences for injection: get() takes a Context from the held provider and
 * passes it to newInstance, which creates a new object on every call.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class ContextBoundFactory implements Provider {
   private final Provider contextProvider;

   public ContextBoundFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static ContextBoundFactory create(Provider provider) {
      return new ContextBoundFactory(provider);
   }

   public static PaulaSettingsPreferences newInstance(Context context) {
      return new PaulaSettingsPreferences(context);
   }

   @Override
   public PaulaSettingsPreferences get() {
      // If the provider yields something other than a Context, this unchecked cast throws
      // ClassCastException.
      return newInstance((Context)this.contextProvider.get());
   }
}
