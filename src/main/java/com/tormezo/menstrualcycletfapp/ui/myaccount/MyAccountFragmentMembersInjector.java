/*
 * Static helpers that set each of the four @Inject fields of MyAccountFragment directly, which
 * works because the fields are package-private in this same package. The abstract class only holds
 * these methods, and each one overwrites a single field without checks.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

public abstract class MyAccountFragmentMembersInjector implements MembersInjector<MyAccountFragment> {
  public static void injectUserManager(MyAccountFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCycleDatabase(MyAccountFragment instance, CycleDao cycleDatabase) {
    instance.cycleDatabase = cycleDatabase;
  }

  public static void injectLogManager(MyAccountFragment instance, LogFile logManager) {
    instance.logManager = logManager;
  }

  public static void injectAppPreferences(MyAccountFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

}
