/*
 * Static helpers that write dependencies straight into package-visible fields of
 * AddUltrasoundActivity, one field per method, with no null checks, so a null argument is stored
 * as is.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public abstract class AddUltrasoundActivityMembersInjector implements MembersInjector<AddUltrasoundActivity> {
  public static void injectPreferences(AddUltrasoundActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  /**
   * The DayRecordDao argument, named stmDatabaseHelper, is stored in the activity's
   * dayRecordRepository field.
   */
  public static void injectStmDatabase(AddUltrasoundActivity instance,
      DayRecordDao stmDatabaseHelper) {
    instance.dayRecordRepository = stmDatabaseHelper;
  }

  public static void injectEventTracker(AddUltrasoundActivity instance, EventTrackerPrefs eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectUserManager(AddUltrasoundActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
