/*
 * Copies an ApiRouter and AppPreferences into ForgotPasswordActivity fields through static setters
 * meant for Dagger member injection; each method makes one plain assignment.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * The ApiRouter passed here is stored in the activity's apiClient field.
   */
  public static void injectApiService(ForgotPasswordActivity instance, ApiRouter apiService) {
    instance.apiClient = apiService;
  }

  public static void injectAppPreferences(ForgotPasswordActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
