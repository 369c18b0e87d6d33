/*
 * Static Dagger member-injection methods that fill restService, syncDataPreferences and
 * userManager on a DeleteAccountDialogActivity. They assign the fields directly, so those @Inject
 * fields must stay package-visible. A new @Inject field there needs a matching method here.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class DeleteAccountDialogMembersInjector implements MembersInjector<DeleteAccountDialogActivity> {
  public static void injectRestService(DeleteAccountDialogActivity instance,
      ApiRouter restService) {
    instance.restService = restService;
  }

  public static void injectSyncDataPreferences(DeleteAccountDialogActivity instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }

  public static void injectUserManager(DeleteAccountDialogActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
