/*
 * Implements the injector for RegisterUserActivity by delegating to a parent AppComponent. The
 * builder must receive the AppComponent before build() will create an instance. Once built, each
 * getter forwards to the AppComponent and rejects a null result with
 * Preconditions.checkNotNullFromComponent. The inject methods pull values the same way and pass
 * them to the members injectors of the registration activity, the two graph views and the
 * application object. The class keeps no copies of the objects it serves, so every request goes
 * back to the AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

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

/**
 * Clients use it only through the RegisterUserActivityInjector interface.
 */
final class DaggerRegisterUserSubcomponentImpl implements RegisterUserActivity.RegisterUserActivityInjector {
  /**
   * This is the single backing component for all lookups. It is assigned once and, when built
   * through the builder, is guaranteed non-null.
   */
  private final AppComponent appComponent;

  private final DaggerRegisterUserSubcomponentImpl self = this;

  /**
   * The constructor is private, so instances come only from
   * RegisterUserSubcomponentBuilder.build().
   */
  private DaggerRegisterUserSubcomponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static RegisterUserSubcomponentBuilder builder() {
    return new RegisterUserSubcomponentBuilder();
  }

  /**
   * This getter and each one that follows asks the AppComponent for the object and throws if the
   * answer is null.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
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
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * The activity calls this with itself. Its fields are filled only once this returns.
   */
  @Override
  public void inject(RegisterUserActivity registerUserActivity) {
    injectRegisterUserActivity(registerUserActivity);
  }

  /**
   * The graph views and the application object are injected through private helpers further down.
   * The returned instances are not used.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  /**
   * Sets UserManager, the ApiRouter as rest service, and SyncDataPreferences, in that order. A
   * null from a later lookup throws after the earlier values are already set.
   */
  private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
    RegisterUserActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    RegisterUserActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    RegisterUserActivityMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    return instance;
  }

  /**
   * Legend and value views each get only the UserManager. The instance passed in is returned
   * unchanged.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * The application object gets six values. The initializer slot receives the
   * ActivityLifecycleTracker and the analytics tracker slot receives the CycleRecalculator. Any
   * null lookup aborts the sequence at that point.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Holds the required AppComponent until build() is called.
   */
  static final class RegisterUserSubcomponentBuilder {
    private AppComponent appComponent;

    private RegisterUserSubcomponentBuilder() {
    }

    /**
     * Null is rejected right away by checkNotNull. The builder is returned for chaining, and a
     * repeated call overwrites the stored component.
     */
    public RegisterUserSubcomponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if it was never supplied. Each call returns
     * a new injector backed by the same AppComponent.
     */
    public RegisterUserActivity.RegisterUserActivityInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterUserSubcomponentImpl(appComponent);
    }
  }
}
