/*
 * Static setters that assign dependencies straight into fields of the application object. The
 * component's injectMenstrualCycleTFApp calls them in turn with its cached instances. Several
 * target fields are named differently from their setters; for example, injectAnalyticsTracker
 * writes dataHelper and injectInitializer writes activityTracker.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;

import app.cycle.CycleRecalculator;

import dagger.MembersInjector;

/**
 * Declared abstract, so it is used only through its static methods. Each method overwrites its
 * field without a null check.
 */
public abstract class MenstrualCycleTFAppMembersInjector implements MembersInjector<MenstrualCycleTFApp> {
  public static void injectInitializer(MenstrualCycleTFApp instance,
      ActivityLifecycleTracker initializer) {
    instance.activityTracker = initializer;
  }

  public static void injectAppPreferences(MenstrualCycleTFApp instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectNotificationHandler(MenstrualCycleTFApp instance,
      ReminderNotifier notificationHandler) {
    instance.notificationHelper = notificationHandler;
  }

  public static void injectAnalyticsTracker(MenstrualCycleTFApp instance,
      CycleRecalculator analyticsTracker) {
    instance.dataHelper = analyticsTracker;
  }

  public static void injectSyncDataPreferences(MenstrualCycleTFApp instance,
      SyncDataPreferences syncDataPreferences) {
    instance.syncDataPreferences = syncDataPreferences;
  }

  public static void injectUserManager(MenstrualCycleTFApp instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
