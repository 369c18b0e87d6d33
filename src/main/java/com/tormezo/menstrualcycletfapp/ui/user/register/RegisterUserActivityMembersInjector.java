/*
 * Static helpers that put a UserManager, an ApiRouter and a SyncDataPreferences into the matching
 * fields of a RegisterUserActivity. Each helper writes one field directly, so those fields must
 * stay visible within this package.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class RegisterUserActivityMembersInjector implements MembersInjector<RegisterUserActivity> {
  public static void injectUserManager(RegisterUserActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The ApiRouter is stored in the field apiService, not in a field named restService.
   */
  public static void injectRestService(RegisterUserActivity instance, ApiRouter restService) {
    instance.apiService = restService;
  }

  public static void injectSyncDataPreferences(RegisterUserActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }
}
