/*
 * Dagger subcomponent implementation for the courses screen that holds no bindings of its own.
 * Each provision getter and each member-injection helper fetches its value from the parent
 * AppComponent at the moment it is called. The builder takes that parent, and build() refuses to
 * run without it. The built object injects CoursesActivity, the two graphical cycle views and the
 * application class by passing parent values to their MembersInjector setters.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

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

final class CoursesComponentImpl implements CoursesActivity.CoursesComponent {
  /**
   * The parent is the component's only state, and every getter and helper reads through it, so
   * this class keeps no cached instances.
   */
  private final AppComponent appComponent;

  private final CoursesComponentImpl self = this;

  /**
   * The constructor is private, so instances come only from CoursesComponentBuilder.build, which
   * has already checked that the parent is present.
   */
  private CoursesComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a new builder, so separate components can be built over the same parent or
   * over different parents.
   */
  public static CoursesComponentBuilder builder() {
    return new CoursesComponentBuilder();
  }

  /**
   * The public inject entry points only forward to the private helpers below, which fill and
   * return the same instance.
   */
  @Override
  public void inject(CoursesActivity activity) {
    injectCoursesActivity(activity);
  }

  /**
   * The graphical cycle views call these entry points to receive the parent's UserManager.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  /**
   * Lets the application object be filled through this component as well.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  /**
   * If the parent returns null, checkNotNullFromComponent throws a NullPointerException instead of
   * passing null on. The same holds for each getter and injection helper below.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    // Every provision getter wraps the parent's result in Preconditions.checkNotNullFromComponent, so a value the parent
    // supplies is passed through unchanged per call rather than cached here.
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  /**
   * getWorkFlowCache hands out the parent's CycleRecordProcessor, getStmDatabaseHelper a
   * DayRecordDao, and getDataDao a ThemePreferences. Go by the type in each signature.
   */
  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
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

  private CoursesActivity injectCoursesActivity(CoursesActivity instance) {
    // Two separate parent lookups, one for the ApiRouter and one for CoursePreferences, are each
    // written into the activity by its MembersInjector.
    CoursesActivityMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    CoursesActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences()));
    return instance;
  }

  /**
   * The legend view and the value view each need only the parent's UserManager.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * The application's analytics tracker is filled from getCycleRecalculator and its initializer
   * from getActivityLifecycleTracker, so changing either parent binding changes what the app
   * receives here.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    // Each of the six setters gets its own fresh lookup on the parent.
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Holds the parent AppComponent until build(). Only CoursesComponentImpl.builder() can create
   * one.
   */
  static final class CoursesComponentBuilder {
    private AppComponent appComponent;

    private CoursesComponentBuilder() {
    }

    public CoursesComponentBuilder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull is applied to the argument as it is stored, before build() checks that a
      // value was set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoursesActivity.CoursesComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      // The builder is not cleared afterward, so calling build() again gives another component
      // over the same parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CoursesComponentImpl(appComponent);
    }
  }
}
