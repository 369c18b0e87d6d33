/*
 * Static setters that copy four dependencies into fields of an EditSymptomSequenceActivity, one
 * field per method, without checking for null; the class is abstract and used only through these
 * static methods.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class EditSymptomSequenceMembersInjector implements MembersInjector<EditSymptomSequenceActivity> {
    public static void injectAppPreferences(EditSymptomSequenceActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The DayRecordDao parameter, named stmRepository, is stored in the activity's
     * dayRecordRepository field.
     */
    public static void injectStmRepository(EditSymptomSequenceActivity instance, DayRecordDao stmRepository) {
        instance.dayRecordRepository = stmRepository;
    }

    public static void injectSymptomsSettings(EditSymptomSequenceActivity instance, SymptomsSettingsPreferences symptomsSettings) {
        instance.symptomsSettingsPreferences = symptomsSettings;
    }

    public static void injectUserManager(EditSymptomSequenceActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
