/*
 * Assigns dependencies into CalendarFragment's package-visible fields, one static method per
 * field, in the shape Dagger's MembersInjector expects; the class is abstract and defines no
 * instance method. Some method names differ from the field they fill: injectStmDatabase sets
 * cycleDao, injectDayRecordStore sets dayRecordDao, injectUserSettings sets pregnancyDao and
 * injectCycleRepository sets cycleRepository.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public abstract class CalendarFragmentMembersInjector
		implements MembersInjector<CalendarFragment> {
	public static void injectAppPreferences(CalendarFragment calendarFragment,
			AppPreferences appPreferences) {
		calendarFragment.appPreferences = appPreferences;
	}

	public static void injectStmDatabase(CalendarFragment calendarFragment,
			CycleDao cycleDao) {
		calendarFragment.cycleDao = cycleDao;
	}

	public static void injectDayRecordStore(CalendarFragment calendarFragment,
			DayRecordDao dayRecordDao) {
		calendarFragment.dayRecordDao = dayRecordDao;
	}

	public static void injectEventBus(CalendarFragment calendarFragment,
			EventBus eventBus) {
		calendarFragment.eventBus = eventBus;
	}

	public static void injectUserSettings(CalendarFragment calendarFragment,
			PregnancyInfoRepository pregnancyInfoRepository) {
		calendarFragment.pregnancyDao = pregnancyInfoRepository;
	}

	public static void injectCycleRepository(CalendarFragment calendarFragment,
			CycleRecordProcessor cycleRecordProcessor) {
		calendarFragment.cycleRepository = cycleRecordProcessor;
	}

	public static void injectUserManager(CalendarFragment calendarFragment,
			UserManager userManager) {
		calendarFragment.userManager = userManager;
	}
}
