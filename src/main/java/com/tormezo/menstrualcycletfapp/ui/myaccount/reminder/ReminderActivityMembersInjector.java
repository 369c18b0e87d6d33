/*
 * Static setters, one for each dependency (the day-record DAO, reminder preferences, event bus and
 * user manager), each writing that dependency straight into the matching field of an
 * AddContraceptiveReminderActivity and overwriting what the field held. The class is abstract, so
 * callers use only the static methods.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class ReminderActivityMembersInjector implements MembersInjector {

    /**
     * The DAO goes into the field named dayRecordDao, though the method is named injectDatabase.
     */
    public static void injectDatabase(AddContraceptiveReminderActivity addContraceptiveReminderActivity, DayRecordDao dao) {
        addContraceptiveReminderActivity.dayRecordDao = dao;
    }

    public static void injectReminderPreferences(AddContraceptiveReminderActivity addContraceptiveReminderActivity, ReminderPreferences pref) {
        addContraceptiveReminderActivity.reminderPreferences = pref;
    }

    public static void injectEventBus(AddContraceptiveReminderActivity addContraceptiveReminderActivity, EventBus bus) {
        addContraceptiveReminderActivity.eventBus = bus;
    }

    public static void injectUserManager(AddContraceptiveReminderActivity addContraceptiveReminderActivity, UserManager manager) {
        addContraceptiveReminderActivity.userManager = manager;
    }
}
