/*
 * Static setters that write each dependency straight into the matching field of a
 * VerifyAccessCodeActivity, one call per dependency, with no null check and no required order.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class VerifyAccessCodeMembersInjector implements MembersInjector<VerifyAccessCodeActivity> {
    public static void injectRestClient(VerifyAccessCodeActivity instance, ApiRouter restClient) {
        instance.apiService = restClient;
    }

    public static void injectAppPreferences(VerifyAccessCodeActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The CycleRecalculator passed as sessionClient is stored in the activity's appSession field,
     * and injectRestClient writes apiService.
     */
    public static void injectSessionClient(VerifyAccessCodeActivity instance,
                                           CycleRecalculator sessionClient) {
        instance.appSession = sessionClient;
    }

    public static void injectUserManager(VerifyAccessCodeActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
