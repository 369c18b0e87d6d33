/*
 * Supplies a SetSecurityQuestionActivity with its UserManager by writing directly into the
 * activity's userManager field.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class SetSecurityQuestionActivityMembersInjector implements MembersInjector<SetSecurityQuestionActivity> {
  /**
   * Static, so callers need no injector object; the argument is stored unchecked, and repeated
   * calls overwrite it.
   */
  public static void injectUserManager(SetSecurityQuestionActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
