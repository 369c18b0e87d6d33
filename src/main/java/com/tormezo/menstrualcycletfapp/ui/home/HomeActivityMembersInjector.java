/*
 * Static setters that each write one field of PregnancyDueDateExpiredDialogActivity directly; the
 * fields must be visible from this package, and no null check is done here.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class HomeActivityMembersInjector implements MembersInjector {

  public static void injectPreferences(PregnancyDueDateExpiredDialogActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  public static void injectEventBus(PregnancyDueDateExpiredDialogActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Writes the pregnancyRepository field; callers pass the PregnancyInfoRepository.
   */
  public static void injectNotificationHelper(PregnancyDueDateExpiredDialogActivity instance, PregnancyInfoRepository pregnancyRepository) {
    instance.pregnancyRepository = pregnancyRepository;
  }
}
