/*
 * Static Dagger member-injection methods that set restService, syncDataPreferences and userManager
 * on a LogoutDialogActivity, one field per call. They assign the fields directly, so those @Inject
 * fields must not be private. A new @Inject field there needs a matching method here.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class LogoutDialogMembersInjector implements MembersInjector<LogoutDialogActivity> {
  public static void injectRestService(LogoutDialogActivity instance, ApiRouter restService) {
    instance.restService = restService;
  }

  public static void injectSyncDataPreferences(LogoutDialogActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }

  public static void injectUserManager(LogoutDialogActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
