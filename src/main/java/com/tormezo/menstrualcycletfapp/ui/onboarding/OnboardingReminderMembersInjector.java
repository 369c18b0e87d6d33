/*
 * Static setters that write dependencies straight into fields of an
 * AddOnboardingContraceptiveReminderActivity; OnboardingContraceptiveReminderComponent calls all
 * five after the ReminderActivityMembersInjector setters.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

/**
 * Only the static methods are used. Each plain assignment compiles only while the target field
 * stays non-private and visible from this package.
 */
public abstract class OnboardingReminderMembersInjector implements MembersInjector {
	public static void injectUserApi(AddOnboardingContraceptiveReminderActivity activity, ApiRouter userApi) {
		activity.userApi = userApi;
	}

	public static void injectAppPreferences(AddOnboardingContraceptiveReminderActivity activity, AppPreferences appPreferences) {
		activity.appPreferences = appPreferences;
	}

	public static void injectDayRecordDao(AddOnboardingContraceptiveReminderActivity activity, DayRecordDao dayRecordDao2) {
		activity.dayRecordDao2 = dayRecordDao2;
	}

	/**
	 * Stores a CycleRecalculator in the field named recordRepository.
	 */
	public static void injectRecordRepository(AddOnboardingContraceptiveReminderActivity activity, CycleRecalculator recordRepository) {
		activity.recordRepository = recordRepository;
	}

	public static void injectUserManager(AddOnboardingContraceptiveReminderActivity activity, UserManager userManager2) {
		activity.userManager2 = userManager2;
	}
}
