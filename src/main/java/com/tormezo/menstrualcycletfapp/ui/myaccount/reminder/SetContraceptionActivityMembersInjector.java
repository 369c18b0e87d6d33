/*
 * Supplies Dagger-style static setters that write a UserManager, an ApiRouter and AppPreferences
 * straight into package-visible fields of a SetContraceptionActivity. Each setter touches its own
 * field, so the calls may come in any order.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class SetContraceptionActivityMembersInjector implements MembersInjector<SetContraceptionActivity> {
    public static void injectSetUserManager(SetContraceptionActivity setContraceptionActivity, UserManager userManager) {
        setContraceptionActivity.userManager = userManager;
    }

    public static void injectSetApiClient(SetContraceptionActivity setContraceptionActivity, ApiRouter apiRouter) {
        // The router lands in restService, so the activity reaches the REST router through that
        // field.
        setContraceptionActivity.restService = apiRouter;
    }

    public static void injectSetAppPreferences(SetContraceptionActivity setContraceptionActivity, AppPreferences appPreferences) {
        setContraceptionActivity.appPreferences = appPreferences;
    }
}
