/*
 * Static setters that write injected values straight into HomeFragment's fields.
 * DaggerHomeComponent.injectHomeFragment calls each one with a value it has already null-checked,
 * so the setters themselves check nothing.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract, so it cannot be instantiated directly; callers use only the static methods.
 */
public abstract class HomeMembersInjector implements MembersInjector<HomeFragment> {
	public static void injectAppPreferences(HomeFragment instance, AppPreferences appPreferences) {
		instance.appPreferences = appPreferences;
	}

	/**
	 * Stores the PaulaSettingsPreferences in localDatabase.
	 */
	public static void injectDataStore(HomeFragment instance, PaulaSettingsPreferences localDatabase) {
		instance.localDatabase = localDatabase;
	}

	/**
	 * Field names differ from setter names: this stores the CycleDao in cycleRepository, and the
	 * next setter stores the DayRecordDao in dayRecordRepository.
	 */
	public static void injectStmStore(HomeFragment instance, CycleDao stmStore) {
		instance.cycleRepository = stmStore;
	}

	public static void injectStmPreferences(HomeFragment instance, DayRecordDao stmPreferences) {
		instance.dayRecordRepository = stmPreferences;
	}

	public static void injectEventBus(HomeFragment instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}

	/**
	 * Stores the PregnancyInfoRepository in pregnancyRepository.
	 */
	public static void injectReminderPreferences(HomeFragment instance, PregnancyInfoRepository reminderPreferences) {
		instance.pregnancyRepository = reminderPreferences;
	}

	/**
	 * Stores the CycleRecordProcessor in the cycleStore field.
	 */
	public static void injectEventTracker(HomeFragment instance, CycleRecordProcessor eventTracker) {
		instance.cycleStore = eventTracker;
	}

	public static void injectSyncDataPreferences(HomeFragment instance, SyncDataPreferences syncPreferences) {
		instance.syncPreferences = syncPreferences;
	}

	/**
	 * Stores the ThemePreferences in the settings field.
	 */
	public static void injectThemePreferences(HomeFragment instance, ThemePreferences settings) {
		instance.settings = settings;
	}

	public static void injectUserManager(HomeFragment instance, UserManager userManager) {
		instance.userManager = userManager;
	}
}
