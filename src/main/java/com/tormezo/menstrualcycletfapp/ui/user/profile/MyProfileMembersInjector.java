/*
 * Static Dagger member-injection methods that assign nine dependencies to fields of a
 * MyProfileActivity, one per method. Several method names do not match what they store:
 * injectRestService fills userApi, injectReminderScheduler stores a CycleRecordProcessor in
 * syncService, injectNotificationScheduler stores a CycleRecalculator in syncManager, and
 * injectSettingsStore stores a ThemePreferences in themePreferences. The fields are written
 * directly, so they must stay non-private. When adding or changing one, go by the parameter type
 * and the field, not the method name.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class MyProfileMembersInjector implements MembersInjector<MyProfileActivity> {
  public static void injectRestService(MyProfileActivity instance, ApiRouter restService) {
    instance.userApi = restService;
  }

  public static void injectAppPreferences(MyProfileActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectCycleRepository(MyProfileActivity instance,
      CycleDao cycleRepository) {
    instance.cycleRepository = cycleRepository;
  }

  public static void injectEventBus(MyProfileActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectReminderPreferences(MyProfileActivity instance,
      ReminderPreferences reminderPreferences) {
    instance.reminderPreferences = reminderPreferences;
  }

  public static void injectReminderScheduler(MyProfileActivity instance,
      CycleRecordProcessor syncService) {
    instance.syncService = syncService;
  }

  public static void injectNotificationScheduler(MyProfileActivity instance,
      CycleRecalculator syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectSettingsStore(MyProfileActivity instance,
      ThemePreferences themePreferences) {
    instance.themePreferences = themePreferences;
  }

  public static void injectUserManager(MyProfileActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
