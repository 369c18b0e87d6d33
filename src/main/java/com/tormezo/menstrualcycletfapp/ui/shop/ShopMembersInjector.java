/*
 * Static setters, in the form Dagger's member injection uses, that assign each dependency directly
 * to a ShopFragment field.
 */
package com.tormezo.menstrualcycletfapp.ui.shop;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.log.LogFile;

import dagger.MembersInjector;

/**
 * Holds only static methods, so it is never instantiated. The setters can reach the fragment's
 * package-private fields because both classes share a package.
 */
public abstract class ShopMembersInjector implements MembersInjector<ShopFragment> {
  public static void injectUserManager(ShopFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectEventLogger(ShopFragment instance, LogFile eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAppPreferences(ShopFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectDatabase(ShopFragment instance, PregnancyInfoRepository database) {
    instance.database = database;
  }
}
