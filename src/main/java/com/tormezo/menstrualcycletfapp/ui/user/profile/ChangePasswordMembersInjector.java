/*
 * Static Dagger member-injection methods that write an ApiRouter into apiService and a UserManager
 * into userManager of a ChangePasswordActivity. Both fields must therefore stay non-private.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordActivity> {
  public static void injectRestService(ChangePasswordActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectUserManager(ChangePasswordActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
