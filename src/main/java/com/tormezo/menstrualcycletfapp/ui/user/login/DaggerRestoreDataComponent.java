/*
 * Supplies RestoreDataActivity with the DAOs, API router, preferences and recalculator it uses,
 * and gives the graph views and application object their members, by forwarding each request to a
 * wrapped AppComponent. The builder takes the AppComponent and build() wraps it. injectInto(...)
 * fills the activity's seven fields, and the getters hand back single objects. Every value is
 * fetched anew and null-checked through the statically imported Dagger helpers. So shared
 * instances depend on the app component, and a null provision throws NullPointerException at the
 * request.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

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

import org.greenrobot.eventbus.EventBus;

final class DaggerRestoreDataComponent implements RestoreDataActivity.RestoreDataInjector {
  /**
   * The only dependency, assigned once by the constructor and read by every helper and getter.
   */
  private final AppComponent appComponent;

  private final DaggerRestoreDataComponent self = this;

  /**
   * Private, so instances come only from RestoreDataComponentBuilder.build(), which has already
   * confirmed this argument is set.
   */
  private DaggerRestoreDataComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Creates a fresh builder; its appComponent(...) must be called before build() or build()
   * throws.
   */
  public static RestoreDataComponentBuilder builder() {
    return new RestoreDataComponentBuilder();
  }

  /**
   * The UserManager is fetched and null-checked before the members injector assigns it to the
   * view; the value view below uses the same source.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Six application members are set in order; a null from any provision throws after the members
   * before it were already assigned.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * The slot names differ from the getter names: dayRecordDao comes from getStmDatabaseHelper,
   * pregnancyInfoDao from getDataDaoHelper, and session from getCycleRecalculator. The seven
   * fields are assigned in this order, so a null from a later provision leaves the earlier fields
   * set on the activity.
   */
  private RestoreDataActivity injectRestoreDataActivity(RestoreDataActivity instance) {
    RestoreDataActivityMembersInjector.injectDayRecordDao(instance, checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    RestoreDataActivityMembersInjector.injectPregnancyInfoDao(instance, checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    RestoreDataActivityMembersInjector.injectApiService(instance, checkNotNullFromComponent(appComponent.getRestService()));
    RestoreDataActivityMembersInjector.injectSyncDataPreferences(instance, checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    RestoreDataActivityMembersInjector.injectSession(instance, checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    RestoreDataActivityMembersInjector.injectStmPreferences(instance, checkNotNullFromComponent(appComponent.getStmPreferences()));
    RestoreDataActivityMembersInjector.injectCoursePreferences(instance, checkNotNullFromComponent(appComponent.getCoursePreferences()));
    return instance;
  }

  /**
   * The activity is filled in place, so the helper's return value is not needed here.
   */
  @Override
  public void injectInto(RestoreDataActivity activity) {
    injectRestoreDataActivity(activity);
  }

  /**
   * Same app component method that fills the activity's syncDataPreferences field; like every
   * getter here, it fetches on each call and throws NullPointerException on null.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  /**
   * The same recalculator source feeds the activity's session field and the app's analytics
   * tracker member.
   */
  @Override
  public CycleRecalculator getCycleRecalculator() {
    return checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return checkNotNullFromComponent(appComponent.getEventBus());
  }

  /**
   * Same source as the UserManager injected into both graph views and the app.
   */
  @Override
  public UserManager getUserManager() {
    return checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public WorkManager getWorkManager() {
    return checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  /**
   * Same app component method as the activity's apiService field.
   */
  @Override
  public ApiRouter getRestService() {
    return checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  /**
   * The app component's getStmDatabaseHelper also fills the activity's dayRecordDao field.
   */
  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmDao() {
    return checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public ThemePreferences getDataDao() {
    return checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  /**
   * The app component's getDataDaoHelper also fills the activity's pregnancyInfoDao field.
   */
  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Holds the single required dependency; each build() returns a new component wrapping whichever
   * AppComponent was set last.
   */
  static final class RestoreDataComponentBuilder {
    private AppComponent appComponent;

    private RestoreDataComponentBuilder() {
    }

    public RestoreDataComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the point where it is passed rather
      // than at build time.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public RestoreDataActivity.RestoreDataInjector build() {
      // Throws IllegalStateException if appComponent(...) was never called, because the field
      // would still be null.
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRestoreDataComponent(appComponent);
    }
  }
}
