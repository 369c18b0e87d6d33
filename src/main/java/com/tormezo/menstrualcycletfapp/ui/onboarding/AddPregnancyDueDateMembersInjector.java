/*
 * Holds seven static setters that each write one injected dependency into a separate field of an
 * AddPregnancyDueDateActivity. Because no two setters share a field, they can run in any order.
 * None of them checks for null, so whatever is passed is stored as given. The activity's field
 * names differ from the setter and parameter names, so follow each body to see where a value
 * lands.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;

import dagger.MembersInjector;

public abstract class AddPregnancyDueDateMembersInjector implements MembersInjector<AddPregnancyDueDateActivity> {

    /**
     * The ApiRouter ends up in userRestService.
     */
    public static void injectRestApi(AddPregnancyDueDateActivity instance, ApiRouter restApi) {
        instance.userRestService = restApi;
    }

    /**
     * The CycleDao goes into stmDataStore, while the DayRecordDao of the next setter goes into
     * dayRecordDao.
     */
    public static void injectStmDatabase(AddPregnancyDueDateActivity instance, CycleDao stmDatabase) {
        instance.stmDataStore = stmDatabase;
    }

    public static void injectStmDao(AddPregnancyDueDateActivity instance, DayRecordDao stmDao) {
        instance.dayRecordDao = stmDao;
    }

    public static void injectPregnancyRepository(AddPregnancyDueDateActivity instance, PregnancyInfoRepository pregnancyRepository) {
        instance.pregnancyInfoDao = pregnancyRepository;
    }

    /**
     * The CycleRecalculator is stored as periodTrackingManager.
     */
    public static void injectCycleCalculator(AddPregnancyDueDateActivity instance, CycleRecalculator cycleCalculator) {
        instance.periodTrackingManager = cycleCalculator;
    }

    public static void injectStmPreferences(AddPregnancyDueDateActivity instance, STMPreferences stmPreferences) {
        instance.stmPreferences = stmPreferences;
    }

    public static void injectUserManager(AddPregnancyDueDateActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

}
