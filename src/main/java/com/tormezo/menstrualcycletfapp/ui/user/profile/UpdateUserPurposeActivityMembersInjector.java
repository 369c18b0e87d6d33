/*
 * Static setters that each write one dependency straight into the matching field of an
 * UpdateUserPurposeActivity, skipping any check. A null argument is stored as given. Nothing fills
 * the fields unless a caller runs these setters before the activity uses them.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

public abstract class UpdateUserPurposeActivityMembersInjector implements MembersInjector<UpdateUserPurposeActivity> {
  public static void injectRestService(UpdateUserPurposeActivity instance, ApiRouter restService) {
    instance.restService = restService;
  }

  public static void injectCycleRepository(UpdateUserPurposeActivity instance,
      CycleDao stmDatabaseHelper) {
    instance.cycleRepository = stmDatabaseHelper;
  }

  public static void injectPregnancyPreferences(UpdateUserPurposeActivity instance, PregnancyInfoRepository dataDaoHelper) {
    instance.pregnancyPreferences = dataDaoHelper;
  }

  public static void injectUserManager(UpdateUserPurposeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
