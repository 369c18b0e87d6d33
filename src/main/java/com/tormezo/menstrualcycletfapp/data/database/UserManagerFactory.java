/*
 * Supplies UserManager instances for injection. It holds seven providers, one for each constructor
 * argument. On each get() it resolves all seven and passes them to newInstance, which builds a new
 * UserManager. The instances it receives include the context, the database helper and five
 * preference stores.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;

import javax.inject.Provider;

public final class UserManagerFactory implements Provider {
   private final Provider contextProvider;
   private final Provider databaseHelperProvider;
   private final Provider syncDataPreferencesProvider;
   private final Provider appPreferencesProvider;
   private final Provider stmPreferencesProvider;
   private final Provider symptomsSettingsPreferencesProvider;
   private final Provider coursePreferencesProvider;

   /**
    * The argument order must match newInstance: context, database helper, sync data, app, STM,
    * symptoms settings and course preferences. Because the providers are raw, a swap still
    * compiles but fails with ClassCastException in get().
    */
   public UserManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
      this.contextProvider = provider;
      this.databaseHelperProvider = provider2;
      this.syncDataPreferencesProvider = provider3;
      this.appPreferencesProvider = provider4;
      this.stmPreferencesProvider = provider5;
      this.symptomsSettingsPreferencesProvider = provider6;
      this.coursePreferencesProvider = provider7;
   }

   public static UserManagerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
      return new UserManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
   }

   public static UserManager newInstance(Context context, PaulaDatabaseHelper dbh, SyncDataPreferences syncPrefs, AppPreferences appPrefs, STMPreferences stmPrefs, SymptomsSettingsPreferences symptomsPrefs, CoursePreferences coursePrefs) {
      return new UserManager(context, dbh, syncPrefs, appPrefs, stmPrefs, symptomsPrefs, coursePrefs);
   }

   @Override
   public UserManager get() {
      // All seven providers are resolved on every call, left to right, so any side effects of
      // their get() happen in that order.
      return newInstance((Context)this.contextProvider.get(), (PaulaDatabaseHelper)this.databaseHelperProvider.get(), (SyncDataPreferences)this.syncDataPreferencesProvider.get(), (AppPreferences)this.appPreferencesProvider.get(), (STMPreferences)this.stmPreferencesProvider.get(), (SymptomsSettingsPreferences)this.symptomsSettingsPreferencesProvider.get(), (CoursePreferences)this.coursePreferencesProvider.get());
   }
}
