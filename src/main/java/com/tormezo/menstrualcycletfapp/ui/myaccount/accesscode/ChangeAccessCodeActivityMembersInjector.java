/*
 * Supplies a ChangeAccessCodeActivity with its UserManager by writing directly into the activity's
 * userManager field.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class ChangeAccessCodeActivityMembersInjector implements MembersInjector<ChangeAccessCodeActivity> {
  /**
   * The field must stay visible within this package; each call overwrites any UserManager stored
   * earlier.
   */
  public static void injectUserManager(ChangeAccessCodeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
