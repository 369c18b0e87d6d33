/*
 * Static setters that each copy one supplied dependency into a field of an AddDaySignalsActivity;
 * DaggerAddDaySignalsComponent calls all eight, once each, when it injects the activity. None
 * checks its argument, so whatever is passed, null included, is stored as is, and the activity's
 * fields must be reachable from this package.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Declared abstract with only static methods, so it is used without creating an instance.
 */
public abstract class AddDaySignalsMembersInjector implements MembersInjector<AddDaySignalsActivity> {
    public static void injectAppPreferences(AddDaySignalsActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The parameter is a CycleDao despite its name, and it ends up in the activity's cycleDao
     * field.
     */
    public static void injectStmDatabase(AddDaySignalsActivity instance, CycleDao stmDatabase) {
        instance.cycleDao = stmDatabase;
    }

    public static void injectStmRepository(AddDaySignalsActivity instance, DayRecordDao stmRepository) {
        instance.dayRecordDao = stmRepository;
    }

    public static void injectEventBus(AddDaySignalsActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The PregnancyInfoRepository passed as dayRecordStore is stored in the activity's
     * pregnancyInfoRepository field.
     */
    public static void injectDayRecordStore(AddDaySignalsActivity instance, PregnancyInfoRepository dayRecordStore) {
        instance.pregnancyInfoRepository = dayRecordStore;
    }

    public static void injectScreenRouter(AddDaySignalsActivity instance, CycleRecalculator screenRouter) {
        instance.cycleRecalculator = screenRouter;
    }

    public static void injectSymptomsSettings(AddDaySignalsActivity instance, SymptomsSettingsPreferences symptomsSettings) {
        instance.symptomsSettingsPreferences = symptomsSettings;
    }

    public static void injectUserManager(AddDaySignalsActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
