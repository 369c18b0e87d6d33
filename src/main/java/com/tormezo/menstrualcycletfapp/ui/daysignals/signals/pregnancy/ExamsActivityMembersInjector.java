/*
 * Static methods that each write one dependency straight into a field of an AddExamsActivity. The
 * methods do not depend on each other, so their order does not matter, but each field stays unset
 * until its method runs.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class ExamsActivityMembersInjector implements MembersInjector<AddExamsActivity> {

    public static void injectPreferences(AddExamsActivity activity, AppPreferences preferences) {
        activity.appPreferences = preferences;
    }

    public static void injectExamDao(AddExamsActivity activity, DayRecordDao dao) {
        activity.dayRecordDao = dao;
    }

    public static void injectEventTracker(AddExamsActivity activity, EventTrackerPrefs prefs) {
        activity.eventTracker = prefs;
    }

    public static void injectUserManager(AddExamsActivity activity, UserManager manager) { activity.userManager = manager; }
}
