/*
 * One static setter stores the given UserManager in a VerifyLoginInfoActivity's userManager field,
 * without a null check.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class VerifyLoginInfoMembersInjector implements MembersInjector<VerifyLoginInfoActivity> {
    public static void injectUserManager(VerifyLoginInfoActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
