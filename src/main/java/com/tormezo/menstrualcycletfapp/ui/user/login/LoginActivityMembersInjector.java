/*
 * Static setters that Dagger member injection uses to fill LoginActivity's API client, sync-data
 * preferences and user manager fields. Each makes one plain assignment with no checks, so passing
 * null leaves that field null.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public static void injectApiService(LoginActivity instance, ApiRouter apiService) {
    instance.apiClient = apiService;
  }

  public static void injectSyncDataPreferences(LoginActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }

  public static void injectUserManager(LoginActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
