/*
 * Assigns a UserManager to an AddUserPurposeActivity's userManager field through one static
 * helper, with nothing else checked or done.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class AddUserPurposeMembersInjector implements MembersInjector<AddUserPurposeActivity> {

    public static void injectUserManager(AddUserPurposeActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

}
