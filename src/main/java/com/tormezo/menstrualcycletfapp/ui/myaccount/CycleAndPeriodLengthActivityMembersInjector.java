/*
 * Static setters that assign each of the five @Inject fields of CycleAndPeriodLengthActivity from
 * a supplied instance. They work because those fields are package-private and this class is in the
 * same package. The class is abstract and only declares these helpers; each method overwrites one
 * field and does no null check.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class CycleAndPeriodLengthActivityMembersInjector implements MembersInjector<CycleAndPeriodLengthActivity> {
  public static void injectUserManager(CycleAndPeriodLengthActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCycleService(CycleAndPeriodLengthActivity instance,
      CycleRecordProcessor cycleService) {
    instance.cycleService = cycleService;
  }

  public static void injectCycleNotifier(CycleAndPeriodLengthActivity instance,
      CycleRecalculator cycleNotifier) {
    instance.cycleNotifier = cycleNotifier;
  }

  public static void injectEventBus(CycleAndPeriodLengthActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAppPreferences(CycleAndPeriodLengthActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

}
