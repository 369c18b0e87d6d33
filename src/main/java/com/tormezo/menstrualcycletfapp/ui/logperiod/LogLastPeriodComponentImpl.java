/*
 * Subcomponent that serves the log-period activity, two graph views and the application object by
 * reading every dependency from a parent AppComponent. Each getter and inject helper asks
 * appComponent afresh at call time. It passes the result through
 * Preconditions.checkNotNullFromComponent, so a null from the parent fails at once with a
 * NullPointerException instead of being stored. Instances come only from the nested builder: call
 * appComponent(...) and then build(). Nothing is cached here, so whether callers share one object
 * depends on how the parent provides it.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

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
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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

final class LogLastPeriodComponentImpl implements LogLastPeriodActivity.LogLastPeriodComponent {
  /**
   * The only source of dependencies; the builder sets it once and it is never replaced.
   */
  private final AppComponent appComponent;

  private final LogLastPeriodComponentImpl self = this;

  /**
   * Private so that construction has to go through LogLastPeriodComponentBuilder, which has
   * already checked that the parent is non-null.
   */
  private LogLastPeriodComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;

  }

  /**
   * Returns a new, empty builder on each call, so nothing is shared between builders.
   */
  public static LogLastPeriodComponentBuilder builder() {
    return new LogLastPeriodComponentBuilder();
  }

  /**
   * The activity must call this before it reads any injected field.
   */
  @Override
  public void inject(LogLastPeriodActivity arg0) {
    injectLogLastPeriodActivity(arg0);
  }

  /**
   * Routes the application object through the same parent-backed lookups that the activity uses.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp arg0) {
    injectMenstrualCycleTFApp(arg0);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView arg0) {
    injectGraphicalCycleLegendView(arg0);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView arg0) {
    injectGraphicalCycleValueView(arg0);
  }

  /**
   * Every getter below has this shape: delegate to the parent method of the same name and fail
   * fast on null, so callers never receive a null dependency.
   */
  @Override
  public Context getContext() {
    return (Context) Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ThemePreferences getDataDao() {
    return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return (ReminderPreferences) Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return (STMPreferences) Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public EventBus getEventBus() {
    return (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public LogFile getLogger() {
    return (LogFile) Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public UserManager getUserManager() {
    return (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  /**
   * Same pattern without a cast, because the generic check already returns a WorkManager.
   */
  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public ApiRouter getRestService() {
    return (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  /**
   * Sets five activity fields, one call each, in this order. Each value is fetched and
   * null-checked just before its setter runs, so a failing provision leaves the earlier fields set
   * and the later ones untouched. Example: if getUserManager() returns null, dayRecordDao,
   * cycleTracker and eventBus are already assigned but apiService is not.
   */
  private LogLastPeriodActivity injectLogLastPeriodActivity(LogLastPeriodActivity instance) {
    LogLastPeriodActivity_MembersInjector.injectStmDatabase(instance, (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    LogLastPeriodActivity_MembersInjector.injectCycleRecalculator(instance, (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    LogLastPeriodActivity_MembersInjector.injectEventBus(instance, (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    LogLastPeriodActivity_MembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    LogLastPeriodActivity_MembersInjector.injectRestClient(instance, (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    return instance;
  }

  /**
   * Both graph views need only the UserManager.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Sets six fields on the application object; the CycleRecalculator goes to the setter named
   * injectAnalyticsTracker.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Collects the one required input, the parent AppComponent; if the setter is called more than
   * once, the last value wins.
   */
  static final class LogLastPeriodComponentBuilder {
    private AppComponent appComponent;

    private LogLastPeriodComponentBuilder() {
    }

    public LogLastPeriodComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null here with a NullPointerException, so a null parent is caught at the call that
      // supplies it.
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LogLastPeriodActivity.LogLastPeriodComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called;
      // each build() makes a new component holding the same parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LogLastPeriodComponentImpl(appComponent);
    }
  }
}
