/*
 * Supplies ReminderPreferences for injection by resolving a Context and a UserManager from two
 * providers and constructing a new object on each get().
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class ReminderPreferencesFactory implements Provider {
   private final Provider contextProvider;
   private final Provider userManagerProvider;

   public ReminderPreferencesFactory(Provider provider, Provider provider2) {
      this.contextProvider = provider;
      this.userManagerProvider = provider2;
   }

   public static ReminderPreferencesFactory create(Provider provider, Provider provider2) {
      return new ReminderPreferencesFactory(provider, provider2);
   }

   public static ReminderPreferences newInstance(Context context, UserManager userManager) {
      return new ReminderPreferences(context, userManager);
   }

   @Override
   public ReminderPreferences get() {
      // Both providers are resolved on every call, context first and then the user manager; a
      // provider of the wrong type fails its cast with ClassCastException.
      return newInstance((Context)this.contextProvider.get(), (UserManager)this.userManagerProvider.get());
   }
}
