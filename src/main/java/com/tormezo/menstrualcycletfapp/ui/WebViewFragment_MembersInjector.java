/*
 * Writes UserManager straight into WebViewFragment's package-visible userManager field when
 * DaggerAppComponent injects the fragment.
 */
package com.tormezo.menstrualcycletfapp.ui;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class WebViewFragment_MembersInjector implements MembersInjector {

    public static void injectUserManager(WebViewFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
