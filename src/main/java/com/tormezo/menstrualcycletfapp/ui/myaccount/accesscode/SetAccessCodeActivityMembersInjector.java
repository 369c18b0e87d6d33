/*
 * Supplies a SetAccessCodeActivity with its UserManager by writing directly into the activity's
 * userManager field.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class SetAccessCodeActivityMembersInjector implements MembersInjector<SetAccessCodeActivity> {
  /**
   * The field must stay visible within this package; each call overwrites any UserManager stored
   * earlier.
   */
  public static void injectUserManager(SetAccessCodeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
