/*
 * Supplies a Dagger-style injection helper for RemindersActivity with five static methods, each
 * storing one dependency directly into a package-visible field of the given activity. The methods
 * touch separate fields, so they need no particular call order, and none checks its arguments, so
 * a null is stored as given.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class RemindersActivityMembersInjector implements MembersInjector<RemindersActivity> {
    public static void injectSetUserManager(RemindersActivity remindersActivity, UserManager userManager) {
        remindersActivity.userManager = userManager;
    }

    /**
     * The repository goes into the activity's popupState field, not a field named for cycle
     * settings, so code reading popupState receives this PregnancyInfoRepository.
     */
    public static void injectSetCycleSettings(RemindersActivity remindersActivity, PregnancyInfoRepository pregnancyInfoRepository) {
        remindersActivity.popupState = pregnancyInfoRepository;
    }

    /**
     * The ApiRouter is stored in reminderService, so the activity reaches the REST router through
     * that field name.
     */
    public static void injectSetApiClient(RemindersActivity remindersActivity, ApiRouter apiRouter) {
        remindersActivity.reminderService = apiRouter;
    }

    public static void injectSetReminderPreferences(RemindersActivity remindersActivity, ReminderPreferences reminderPreferences) {
        remindersActivity.reminderPreferences = reminderPreferences;
    }

    public static void injectSetAppPreferences(RemindersActivity remindersActivity, AppPreferences appPreferences) {
        remindersActivity.appPreferences = appPreferences;
    }
}
