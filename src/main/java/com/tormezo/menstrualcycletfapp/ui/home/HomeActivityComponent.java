/*
 * Supplies dependencies for the dialog activity and a few other classes by wrapping an
 * AppComponent. Every getter calls the AppComponent method of the same name and passes the result
 * through Dagger's checkNotNullFromComponent, which throws NullPointerException if the parent
 * returns null. The four inject methods hand MenstrualCycleTFApp, the two graph views and
 * PregnancyDueDateExpiredDialogActivity to private helpers that set fields through static
 * MembersInjector methods. Instances come only from builder(), and setAppComponent must be called
 * before build(). Nothing is cached here, so every call asks the AppComponent again.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;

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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the dialog activity's ActivityComponent; the constructor is private, so
 * ComponentBuilder.build is the only way to create one.
 */
final class HomeActivityComponent implements PregnancyDueDateExpiredDialogActivity.ActivityComponent {
  /**
   * Source of every object this component hands out; set once in the constructor and never null,
   * because the builder rejects null and refuses to build without it.
   */
  private final AppComponent appComponent;

  private final HomeActivityComponent self = this;

  private HomeActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Returns a new builder on each call, so no state is shared between builders.
   */
  public static ComponentBuilder builder(
      ) {
    return new ComponentBuilder();
  }

  /**
   * Injection happens in place on the given instance; the helper's return value is dropped.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppDeps(app);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectValueViewDeps(valueView);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectLegendViewDeps(legendView);
  }

  @Override
  public void injectActivity(PregnancyDueDateExpiredDialogActivity activity) {
    injectActivityDeps(activity);
  }

  @Override
  public LogFile getLogger() {
    // This is the pattern for every getter down to getCycleRecalculator: forward the call,
    // null-check the result, return it. A null from AppComponent shows up here as
    // NullPointerException instead of later in the caller.
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public androidx.work.WorkManager getWorkManager() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ApiRouter getRestService() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Some getter names do not match their types, and callers receive the declared return type; for
   * example, getDataDao yields ThemePreferences.
   */
  @Override
  public ThemePreferences getDataDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public UserManager getUserManager() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public CycleDao getStmDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  /**
   * Sets six fields of the application in a fixed order, fetching each value from AppComponent at
   * that moment. If any getter returns null, the NullPointerException leaves the earlier fields
   * set and the later ones untouched.
   */
  private MenstrualCycleTFApp injectAppDeps(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // injectAnalyticsTracker receives the CycleRecalculator, the object that getCycleRecalculator
    // returns.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Both graph views need only the UserManager, and the same getter feeds both of them.
   */
  private GraphicalCycleValueView injectValueViewDeps(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleLegendView injectLegendViewDeps(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Uses HomeActivityMembersInjector, which writes the activity's fields directly;
   * injectNotificationHelper here stores the PregnancyInfoRepository from getDataDaoHelper.
   */
  private PregnancyDueDateExpiredDialogActivity injectActivityDeps(PregnancyDueDateExpiredDialogActivity instance) {
    HomeActivityMembersInjector.injectNotificationHelper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    HomeActivityMembersInjector.injectEventBus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    HomeActivityMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * Holds the one required input, the AppComponent, until a component is built.
   */
  static final class ComponentBuilder {
    private AppComponent appComponent;

    private ComponentBuilder() {
    }

    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build never sees a null from this
      // setter.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PregnancyDueDateExpiredDialogActivity.ActivityComponent build() {
      // Throws IllegalStateException if setAppComponent was never called; otherwise each build
      // returns a new component over the same AppComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeActivityComponent(appComponent);
    }
  }
}
