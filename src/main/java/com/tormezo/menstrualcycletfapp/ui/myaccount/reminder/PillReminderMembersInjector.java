/*
 * Assigns each dependency of the pill reminder activity through one static method per field,
 * writing straight into the activity's package-visible fields. No checks are made, so a null
 * argument is stored as is, and the methods may be called in any order.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class PillReminderMembersInjector implements MembersInjector<AddPillReminderActivity> {

  public static void injectRestService(AddPillReminderActivity instance, ApiRouter restService) {
    instance.reminderApi = restService;
  }

  /**
   * The DayRecordDao is stored in the activity's reminderDatabase field.
   */
  public static void injectStmDatabase(AddPillReminderActivity instance, DayRecordDao stmDatabase) {
    instance.reminderDatabase = stmDatabase;
  }

  public static void injectEventBus(AddPillReminderActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectReminderPreferences(AddPillReminderActivity instance,
      ReminderPreferences reminderPreferences) {
    instance.reminderPreferences = reminderPreferences;
  }

  public static void injectUserManager(AddPillReminderActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
