package com.tormezo.menstrualcycletfapp.ui.user.login;

import static dagger.internal.Preconditions.b;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.d;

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
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SettingsPreferences;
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

final class RestoreDataComponentImpl implements RestoreDataActivity.RestoreDataInjector {
  private final AppComponent appComponent;

  private final RestoreDataComponentImpl self = this;

  private RestoreDataComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static RestoreDataComponentBuilder builder() {
    return new RestoreDataComponentBuilder();
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, d(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, d(appComponent.getUserManager()));
    return instance;
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, d(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, d(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, d(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, d(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, d(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, d(appComponent.getNotificationHelper()));
    return instance;
  }

  private RestoreDataActivity injectRestoreDataActivity(RestoreDataActivity instance) {
    RestoreDataActivityMembersInjector.injectDayRecordDao(instance, d(appComponent.getStmDatabaseHelper()));
    RestoreDataActivityMembersInjector.injectPregnancyInfoDao(instance, d(appComponent.getDataDaoHelper()));
    RestoreDataActivityMembersInjector.injectApiService(instance, d(appComponent.getRestService()));
    RestoreDataActivityMembersInjector.injectSyncDataPreferences(instance, d(appComponent.getSyncDataPreferences()));
    RestoreDataActivityMembersInjector.injectSession(instance, d(appComponent.getCycleRecalculator()));
    RestoreDataActivityMembersInjector.injectStmPreferences(instance, d(appComponent.getStmPreferences()));
    RestoreDataActivityMembersInjector.injectCoursePreferences(instance, d(appComponent.getCoursePreferences()));
    return instance;
  }

  @Override
  public void injectInto(RestoreDataActivity activity) {
    injectRestoreDataActivity(activity);
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return d(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return d(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return d(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return d(appComponent.getCycleRecalculator());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return d(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return d(appComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return d(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return d(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return d(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return d(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return d(appComponent.getEventTracker());
  }

  @Override
  public q_2 getWorkManager() {
    return d(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return d(appComponent.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return d(appComponent.getAppPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return d(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return d(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return d(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmDao() {
    return d(appComponent.getStmDao());
  }

  @Override
  public ThemePreferences getDataDao() {
    return d(appComponent.getDataDao());
  }

  @Override
  public SettingsPreferences getDataDatabaseHelper() {
    return d(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return d(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return d(appComponent.getDataDaoHelper());
  }

  static final class RestoreDataComponentBuilder {
    private AppComponent appComponent;

    private RestoreDataComponentBuilder() {
    }

    public RestoreDataComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = b(appComponent);
      return this;
    }

    public RestoreDataActivity.RestoreDataInjector build() {
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new RestoreDataComponentImpl(appComponent);
    }
  }
}
