/*
 * Static setters that write dependencies directly into RateAppDialogActivity's package-visible
 * injected fields; RateAppComponent.injectActivity calls each of the three.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class RateAppMembersInjector implements MembersInjector<RateAppDialogActivity> {
  /**
   * Plain field assignments with no null check; the shown caller passes values already checked by
   * checkNotNullFromComponent.
   */
  public static void injectRestService(RateAppDialogActivity instance, ApiRouter restService) {
    instance.restService = restService;
  }

  public static void injectPreferences(RateAppDialogActivity instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserManager(RateAppDialogActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
