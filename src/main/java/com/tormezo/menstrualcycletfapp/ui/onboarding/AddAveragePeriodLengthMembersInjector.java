/*
 * Writes the given UserManager straight into the activity's userManager field through one static
 * helper, with no null check or other logic.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

public abstract class AddAveragePeriodLengthMembersInjector implements MembersInjector<AddAveragePeriodLengthActivity> {

    public static void injectUserManager(AddAveragePeriodLengthActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

}
