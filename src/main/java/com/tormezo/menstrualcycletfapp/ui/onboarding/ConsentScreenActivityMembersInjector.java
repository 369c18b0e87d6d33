/*
 * Static setters that assign ConsentScreenActivity's two injected fields by writing them directly,
 * so those fields must stay visible within the package.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

/**
 * Static field setters for ConsentScreenActivity, called by OnboardingComponent.
 */
public abstract class ConsentScreenActivityMembersInjector implements MembersInjector<ConsentScreenActivity> {
  public static void injectUserManager(ConsentScreenActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAppPreferences(ConsentScreenActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
