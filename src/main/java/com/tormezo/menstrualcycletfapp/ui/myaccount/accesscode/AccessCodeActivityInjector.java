package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.content.Context;

import androidx.work.q_2;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.DatabaseHelper;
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
 * Component for the access-code screen. It holds only appComponent and forwards every accessor and
 * injection to it.
 */
final class AccessCodeActivityInjector implements AccessCodeActivity.AccessCodeInjector {
  private final AppComponent appComponent;

  /**
   * Self-reference field. Nothing in this class reads it.
   */
  private final AccessCodeActivityInjector self = this;

  /**
   * Public way to obtain the builder, whose constructor is private.
   */
  public static AccessCodeInjectorBuilder builder() {
    return new AccessCodeInjectorBuilder();
  }

  /**
   * The screen receives userManager and nothing else. Other dependencies come through the getters.
   */
  private AccessCodeActivity injectAccessCodeActivityFields(AccessCodeActivity instance) {
    AccessCodeActivityMembersInjector.injectUserManager(instance, Preconditions.d(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Views and activity draw from one source, appComponent.getUserManager.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.d(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.d(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Application injection in a fixed order, with the recalculator going into the analytics slot.
   * Each value passes through Preconditions.d.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.d(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.d(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.d(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.d(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.d(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.d(appComponent.getNotificationHelper()));
    return instance;
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    // The getters share the Preconditions.d wrapper. Keep them consistent when changing one.
    return Preconditions.d(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.d(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.d(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.d(appComponent.getCycleRecalculator());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectLegendViewFields(view);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.d(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.d(appComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.d(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.d(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.d(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return Preconditions.d(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.d(appComponent.getEventTracker());
  }

  @Override
  public q_2 getWorkManager() {
    return Preconditions.d(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.d(appComponent.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.d(appComponent.getAppPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.d(appComponent.getRestService());
  }

  /**
   * Routes to AccessCodeActivityMembersInjector, which sets only userManager.
   */
  @Override
  public void inject(AccessCodeActivity activity) {
    injectAccessCodeActivityFields(activity);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectValueViewFields(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.d(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.d(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.d(appComponent.getStmDao());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.d(appComponent.getDataDao());
  }

  @Override
  public DatabaseHelper getDataDatabaseHelper() {
    return Preconditions.d(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.d(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.d(appComponent.getDataDaoHelper());
  }

  /**
   * Private constructor. It runs only from build, after appComponent has been checked.
   */
  private AccessCodeActivityInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  /**
   * Builder with one required input, appComponent.
   */
  static final class AccessCodeInjectorBuilder {
    private AppComponent appComponent;

    public AccessCodeInjectorBuilder appComponent(AppComponent appComponent) {
      // The argument goes through Preconditions.b before it is stored.
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    public AccessCodeActivity.AccessCodeInjector build() {
      // Fails fast with AppComponent named when appComponent was never set, so no half-built
      // component is returned.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccessCodeActivityInjector(appComponent);
    }

    private AccessCodeInjectorBuilder() {}
  }
}
