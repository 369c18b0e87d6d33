/*
 * Adapts an existing AppComponent to the CalendarFragment.CalendarComponent interface by
 * forwarding every call to it. Its only state is the AppComponent reference, fixed in the private
 * constructor. So each getter or inject call asks AppComponent afresh, and any sharing or caching
 * of objects depends on how AppComponent provides them. The four inject methods write dependencies
 * into a CalendarFragment, the application object or one of two graph views through the matching
 * MembersInjector helpers. Instances come only from builder(), which needs appComponent(...)
 * before build().
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Final and package-private with a private constructor, so CalendarComponentBuilder.build is the
 * only way to get one; callers hold it as CalendarFragment.CalendarComponent.
 */
final class DaggerCalendarFragment_CalendarComponent implements CalendarFragment.CalendarComponent {
	/**
	 * Never null: the builder rejects a null argument and refuses to build without one.
	 */
	private final AppComponent appComponent;

	private final DaggerCalendarFragment_CalendarComponent self = this;

	/**
	 * Sets seven fields on the fragment, each fetched from appComponent and checked for null
	 * before it is written. A null from AppComponent throws NullPointerException, which leaves the
	 * fields already written in place and the rest unset. The setters are independent of each
	 * other, so their order carries no meaning. Returns the same fragment it was given.
	 */
	private CalendarFragment injectCalendarFragmentFields(
			CalendarFragment calendarFragment) {
		CalendarFragmentMembersInjector.injectDayRecordStore(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
		CalendarFragmentMembersInjector.injectStmDatabase(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
		CalendarFragmentMembersInjector.injectUserSettings(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
		CalendarFragmentMembersInjector.injectCycleRepository(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache()));
		CalendarFragmentMembersInjector.injectUserManager(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
		CalendarFragmentMembersInjector.injectEventBus(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
		CalendarFragmentMembersInjector.injectAppPreferences(calendarFragment,
				Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
		return calendarFragment;
	}

	/**
	 * The legend view needs only the UserManager; the value view below is filled the same way.
	 */
	private GraphicalCycleLegendView injectLegendViewFields(
			GraphicalCycleLegendView legendView) {
		GraphicalCycleLegendViewMembersInjector.injectUserManager(legendView,
				Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
		return legendView;
	}

	private GraphicalCycleValueView injectValueViewFields(
			GraphicalCycleValueView valueView) {
		GraphicalCycleValueViewMembersInjector.injectUserManager(valueView,
				Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
		return valueView;
	}

	/**
	 * Fills six fields of the application object from appComponent: lifecycle tracker, user
	 * manager, cycle recalculator, app preferences, sync data preferences and notification helper.
	 * As with the fragment, a null value stops injection with NullPointerException at that field.
	 */
	private MenstrualCycleTFApp injectAppFields(
			MenstrualCycleTFApp menstrualCycleTFApp) {
		MenstrualCycleTFAppMembersInjector.injectInitializer(
				menstrualCycleTFApp,
				Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
		MenstrualCycleTFAppMembersInjector.injectUserManager(menstrualCycleTFApp,
				Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
		MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(
				menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
		MenstrualCycleTFAppMembersInjector.injectAppPreferences(menstrualCycleTFApp,
				Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
		MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(
				menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
		MenstrualCycleTFAppMembersInjector.injectNotificationHandler(
				menstrualCycleTFApp, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
		return menstrualCycleTFApp;
	}

	private DaggerCalendarFragment_CalendarComponent(AppComponent appComponent) {
		this.appComponent = appComponent;
	}

	/**
	 * Each call returns a new builder with no AppComponent set.
	 */
	public static CalendarComponentBuilder builder() {
		return new CalendarComponentBuilder();
	}

	/**
	 * The public inject methods drop the instance the helper returns; the object passed in is
	 * changed in place.
	 */
	@Override
	public void inject(CalendarFragment calendarFragment) {
		injectCalendarFragmentFields(calendarFragment);
	}

	@Override
	public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
		injectAppFields(menstrualCycleTFApp);
	}

	@Override
	public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
		injectValueViewFields(graphicalCycleValueView);
	}

	@Override
	public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
		injectLegendViewFields(graphicalCycleLegendView);
	}

	/**
	 * Every getter from here to the builder forwards to the same-named AppComponent method and
	 * passes the result through checkNotNullFromComponent. That call returns the value unchanged
	 * or throws NullPointerException when it is null, so callers of this component never receive
	 * null.
	 */
	@Override
	public Context getContext() {
		return Preconditions.checkNotNullFromComponent(appComponent.getContext());
	}

	@Override
	public CoursePreferences getCoursePreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
	}

	@Override
	public WorkManager getWorkManager() {
		return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
	}

	@Override
	public ReminderNotifier getNotificationHelper() {
		return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
	}

	@Override
	public CycleDao getStmDao() {
		return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
	}

	@Override
	public LogFile getLogger() {
		return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
	}

	@Override
	public PaulaSettingsPreferences getDataDatabaseHelper() {
		return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
	}

	@Override
	public DayRecordDao getStmDatabaseHelper() {
		return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
	}

	@Override
	public PregnancyInfoRepository getDataDaoHelper() {
		return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
	}

	@Override
	public AppPreferences getAppPreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
	}

	@Override
	public STMPreferences getStmPreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
	}

	@Override
	public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
	}

	@Override
	public ThemePreferences getDataDao() {
		return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
	}

	@Override
	public ReminderPreferences getReminderPreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
	}

	@Override
	public CycleRecordProcessor getWorkFlowCache() {
		return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
	}

	@Override
	public EventBus getEventBus() {
		return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
	}

	@Override
	public ApiRouter getRestService() {
		return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
	}

	@Override
	public CycleRecalculator getCycleRecalculator() {
		return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
	}

	@Override
	public EventTrackerPrefs getEventTracker() {
		return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
	}

	@Override
	public UserManager getUserManager() {
		return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
	}

	@Override
	public SyncDataPreferences getSyncDataPreferences() {
		return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
	}

	@Override
	public ActivityLifecycleTracker getActivityLifecycleTracker() {
		return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
	}

	/**
	 * Collects the single required AppComponent. A builder can be configured and built more than
	 * once, and each build() returns a new component around the AppComponent most recently given.
	 */
	static final class CalendarComponentBuilder {
		private AppComponent appComponent;

		private CalendarComponentBuilder() {
		}

		public CalendarComponentBuilder appComponent(AppComponent appComponent) {
			// A null argument fails here with NullPointerException rather than later at build(),
			// and a second call replaces the earlier value. Returning this lets calls chain, as in
			// builder().appComponent(c).build().
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * Throws if appComponent was never called.
		 */
		public CalendarFragment.CalendarComponent build() {
			// The failure is an IllegalStateException that names the AppComponent class.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			// The component shares the builder's AppComponent reference; a later appComponent(...)
			// call on this builder does not reach components already built.
			return new DaggerCalendarFragment_CalendarComponent(appComponent);
		}
	}
}
