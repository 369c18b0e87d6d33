/*
 * Static setters that assign injected values directly to MainActivity's fields.
 * DaggerMainActivityComponent.injectMainActivity supplies each value after null-checking it, so no
 * checks happen here.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract, so it cannot be instantiated directly; only its static setters are called.
 */
public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
	/**
	 * Stores the ApiRouter in apiClient.
	 */
	public static void injectRestClient(MainActivity instance, ApiRouter restClient) {
		instance.apiClient = restClient;
	}

	public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
		instance.appPreferences = appPreferences;
	}

	/**
	 * Writes the PaulaSettingsPreferences to database; the next two setters write the CycleDao to
	 * cycleDao and the DayRecordDao to dayRecordRepository.
	 */
	public static void injectDataStore(MainActivity instance, PaulaSettingsPreferences dataStore) {
		instance.database = dataStore;
	}

	public static void injectStmStore(MainActivity instance, CycleDao stmStore) {
		instance.cycleDao = stmStore;
	}

	public static void injectStmPreferences(MainActivity instance, DayRecordDao stmPreferences) {
		instance.dayRecordRepository = stmPreferences;
	}

	public static void injectEventBus(MainActivity instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}

	/**
	 * Stores the PregnancyInfoRepository in pregnancyRepository.
	 */
	public static void injectReminderPreferences(MainActivity instance, PregnancyInfoRepository reminderPreferences) {
		instance.pregnancyRepository = reminderPreferences;
	}

	/**
	 * Stores the CycleRecalculator in the guestSession field; the parameter type, not its name,
	 * tells what arrives.
	 */
	public static void injectNotifier(MainActivity instance, CycleRecalculator notifier) {
		instance.guestSession = notifier;
	}

	public static void injectSyncDataPreferences(MainActivity instance, SyncDataPreferences syncDataPreferences) {
		instance.syncDataPreferences = syncDataPreferences;
	}

	public static void injectUserManager(MainActivity instance, UserManager userManager) {
		instance.userManager = userManager;
	}
}
