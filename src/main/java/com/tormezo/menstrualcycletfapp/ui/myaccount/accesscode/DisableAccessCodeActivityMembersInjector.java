/*
 * Supplies a DisableAccessCodeActivity with its UserManager by writing directly into the
 * activity's userManager field.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class DisableAccessCodeActivityMembersInjector implements MembersInjector<DisableAccessCodeActivity> {
  /**
   * Static, so callers need no injector object; the argument is stored unchecked, so null passes
   * through.
   */
  public static void injectUserManager(DisableAccessCodeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
