/*
 * Implements the logout dialog's component by forwarding every request to a parent AppComponent,
 * which is the only state it keeps. A caller gets a builder from builder(), passes the
 * AppComponent, and calls build(). The result either hands out single objects through its getters
 * or fills in a LogoutDialogActivity, the two graph views or the application object through their
 * members injectors. Each value read from the AppComponent goes through
 * Preconditions.checkNotNullFromComponent, so a null provision throws at the moment it is
 * requested. Nothing is cached here: every call asks the AppComponent again, so instance sharing
 * depends entirely on that component.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;

import app.cycle.CycleRecordProcessor;
import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.AppComponent;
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
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers reach this class only through the LogoutDialogComponent interface and the nested
 * builder.
 */
final class DaggerLogoutDialogComponentImpl implements LogoutDialogActivity.LogoutDialogComponent {
  /**
   * Every getter and inject method reads from this component. It is set once in the constructor
   * and is never null when the object is built through the builder, because build() refuses a
   * missing component.
   */
  private final AppComponent appComponent;

  private final DaggerLogoutDialogComponentImpl logoutDialogComponentImpl = this;

  /**
   * This constructor is private, so LogoutDialogComponentBuilder.build() is the only way to create
   * an instance.
   */
  private DaggerLogoutDialogComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static LogoutDialogComponentBuilder builder() {
    return new LogoutDialogComponentBuilder();
  }

  /**
   * Only the UserManager is supplied. The same view object is returned, so the caller keeps its
   * own reference.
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
   * Three independent values are looked up and set in turn: UserManager, the ApiRouter as rest
   * service, and SyncDataPreferences. If the AppComponent returns null for the second or third,
   * the null check throws after the earlier injections have already run, which leaves the activity
   * partly filled.
   */
  private LogoutDialogActivity injectLogoutDialogActivity(LogoutDialogActivity instance) {
    LogoutDialogMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    LogoutDialogMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    LogoutDialogMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    return instance;
  }

  /**
   * Six values are pushed into the application object. The initializer slot receives the
   * ActivityLifecycleTracker and the analytics tracker slot receives the CycleRecalculator,
   * exactly as the getters named here provide them.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * This getter and each one below forwards to the AppComponent method of the same name. It
   * returns that object unchanged, or throws if the AppComponent returns null.
   */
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
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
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
  public androidx.work.WorkManager getWorkManager() {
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

  /**
   * This is the public entry point for the legend view. It discards the instance returned by the
   * private helper.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  /**
   * The activity passes itself in here. Its injected values become available only after this call
   * returns.
   */
  @Override
  public void inject(LogoutDialogActivity logoutDialogActivity) {
    injectLogoutDialogActivity(logoutDialogActivity);
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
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
   * A single-use assembly step: set the AppComponent, then call build().
   */
  static final class LogoutDialogComponentBuilder {
    private AppComponent appComponent;

    private LogoutDialogComponentBuilder() {
    }

    /**
     * Null is rejected at once by checkNotNull. A second call replaces the stored component, and
     * the builder itself is returned so calls can be chained.
     */
    public LogoutDialogComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * This throws IllegalStateException, naming AppComponent, if appComponent() was never called.
     * Each build creates a new component around the same AppComponent.
     */
    public LogoutDialogActivity.LogoutDialogComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLogoutDialogComponentImpl(appComponent);
    }
  }
}
