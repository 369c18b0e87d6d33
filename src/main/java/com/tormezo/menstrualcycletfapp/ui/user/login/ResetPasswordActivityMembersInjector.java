/*
 * Assigns the ApiRouter and UserManager into ResetPasswordActivity fields for Dagger member
 * injection. The router goes into the field named restApi rather than one named after the
 * parameter.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {
  public static void injectApiService(ResetPasswordActivity instance, ApiRouter apiService) {
    instance.restApi = apiService;
  }

  public static void injectUserManager(ResetPasswordActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
