/*
 * Supplies the data upgrade screen, the two graph views and the application object with shared
 * objects, all taken from a parent AppComponent kept in one final field. Each getter asks the
 * parent for the matching object and passes it through Preconditions.checkNotNullFromComponent, so
 * a null from the parent fails at that call instead of surfacing later. The inject methods write
 * the same parent-supplied objects into the target's fields through the static MembersInjector
 * helpers. Nothing is cached here: every call asks the parent again, so whether the same instance
 * comes back each time is decided by AppComponent. An instance can be obtained only through
 * ComponentBuilder, which insists on a parent before building.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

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

final class DaggerDataUpgradeComponent implements DataUpgradeActivity.DataUpgradeComponent {
  /**
   * Source of every object this component hands out; assigned once in the constructor and never
   * replaced.
   */
  private final AppComponent appComponent;

  private final DaggerDataUpgradeComponent selfReference = this;

  /**
   * Private so that creation goes through newBuilder().appComponent(...).build(), where the parent
   * is checked; the constructor itself accepts whatever it is given.
   */
  private DaggerDataUpgradeComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static ComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  /**
   * Fills six fields on the activity, each fetched fresh from the parent. Pair helpers with
   * objects by parameter type rather than by name: injectStmStore receives the DayRecordDao from
   * getStmDatabaseHelper, and injectStmRepository receives the CycleDao from getStmDao.
   */
  private DataUpgradeActivity injectDataUpgradeActivity(DataUpgradeActivity instance) {
    DataUpgradeActivityMembersInjector.injectStmStore(instance, (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    DataUpgradeActivityMembersInjector.injectStmRepository(instance, (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    DataUpgradeActivityMembersInjector.injectAppPreferences(instance, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    DataUpgradeActivityMembersInjector.injectSyncDataPreferences(instance, (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    DataUpgradeActivityMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    DataUpgradeActivityMembersInjector.injectSymptomsSettingsPreferences(instance, (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences()));
    return instance;
  }

  /**
   * The legend view and the value view below each need only the UserManager.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Fills six fields on the application object, again matched by type: the CycleRecalculator goes
   * through injectAnalyticsTracker, the ActivityLifecycleTracker through injectInitializer and the
   * ReminderNotifier through injectNotificationHandler.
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
   * Every getter from here on follows one pattern: call the parent getter with the same name,
   * reject a null result with a NullPointerException via checkNotNullFromComponent, and cast the
   * value to this method's return type.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return (STMPreferences) Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  /**
   * Hands on the parent's Context unchanged; whether it is an application or activity context
   * depends on AppComponent.
   */
  @Override
  public Context getContext() {
    return (Context) Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public WorkManager getWorkManager() {
    // WorkManager is the type AppComponent.getWorkManager returns, and it is passed through without
    // change.
    return (WorkManager) Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return (LogFile) Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmDao() {
    return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * The parent exposes ThemePreferences under the name getDataDao, PaulaSettingsPreferences under
   * getDataDatabaseHelper and PregnancyInfoRepository under getDataDaoHelper, so look these three
   * up by return type.
   */
  @Override
  public ThemePreferences getDataDao() {
    return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return (ReminderPreferences) Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public void inject(DataUpgradeActivity activity) {
    injectDataUpgradeActivity(activity);
  }

  /**
   * Holds the single required dependency until build() is called.
   */
  static final class ComponentBuilder {
    private AppComponent component;

    private ComponentBuilder() {
    }

    public ComponentBuilder appComponent(AppComponent component) {
      // Rejects null straight away with a NullPointerException, so a missing parent is reported
      // here rather than later at build().
      this.component = (AppComponent) Preconditions.checkNotNull(component);
      return this;
    }

    public DataUpgradeActivity.DataUpgradeComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called, which keeps a
      // component without a parent from being built.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      // Every build() call returns a new component, but all of them forward to the same parent.
      return new DaggerDataUpgradeComponent(component);
    }
  }
}
