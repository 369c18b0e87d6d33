/*
 * Static helpers that each assign one injected dependency directly to the matching package-private
 * field of VerifyDueDateActivity. Six dependencies are covered: cycle and day-record DAOs, the
 * event bus, the pregnancy info repository, the cycle recalculator and the user manager. Each
 * method only stores the given value and does no checking.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract and never instantiated, so the static methods are called on the class.
 */
public abstract class VerifyDueDateMembersInjector implements MembersInjector<VerifyDueDateActivity> {
    public static void injectCycleDao(VerifyDueDateActivity instance, CycleDao cycleDao) {
        instance.cycleDao = cycleDao;
    }

    public static void injectDayRecordDao(VerifyDueDateActivity instance, DayRecordDao dayRecordDao) {
        instance.dayRecordDao = dayRecordDao;
    }

    public static void injectEventBus(VerifyDueDateActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPregnancyInfoDao(VerifyDueDateActivity instance,
                                              PregnancyInfoRepository pregnancyInfoDao) {
        instance.pregnancyInfoDao = pregnancyInfoDao;
    }

    public static void injectCycleSyncer(VerifyDueDateActivity instance, CycleRecalculator cycleSyncer) {
        instance.cycleSyncer = cycleSyncer;
    }

    public static void injectUserManager(VerifyDueDateActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
