/*
 * Static setters that copy each dependency straight into a field of a LogLastPeriodActivity. Each
 * one only assigns its argument, so the calling component decides the order and does the null
 * checks.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class LogLastPeriodActivity_MembersInjector implements MembersInjector<LogLastPeriodActivity> {
  /**
   * The router lands in the field apiService, and at 27 the recalculator lands in cycleTracker;
   * neither field carries the method's name.
   */
  public static void injectRestClient(LogLastPeriodActivity instance, ApiRouter restClient) {
    instance.apiService = restClient;
  }

  public static void injectStmDatabase(LogLastPeriodActivity instance, DayRecordDao stmDatabase) {
    instance.dayRecordDao = stmDatabase;
  }

  public static void injectEventBus(LogLastPeriodActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCycleRecalculator(LogLastPeriodActivity instance, CycleRecalculator cycleRecalculator) {
    instance.cycleTracker = cycleRecalculator;
  }

  public static void injectUserManager(LogLastPeriodActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
