/*
 * Dagger component for the period length onboarding step. It holds only the parent AppComponent
 * and creates nothing itself. Every provision method forwards to the parent getter of the same
 * name and passes the result through checkNotNullFromComponent, which throws NullPointerException
 * when the parent returns null. The inject methods fill fields through the MembersInjector static
 * setters, again taking each value from the parent. A component is obtained only through Builder,
 * which must be given the AppComponent before build.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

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
 * Component for the period length onboarding step; every binding comes from the parent
 * AppComponent.
 */
final class DaggerAddAveragePeriodLengthComponentImpl implements AddAveragePeriodLengthActivity.PeriodLengthActivityComponent {
  /**
   * The only state. Each getter call goes back to it, so instances are reused only as far as the
   * parent reuses them.
   */
  private final AppComponent appComponent;

  /**
   * Private, so construction goes through Builder, which checks that the parent is set.
   */
  private DaggerAddAveragePeriodLengthComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The activity receives just its UserManager; a null from the parent fails here rather than
   * later inside the activity.
   */
  private AddAveragePeriodLengthActivity injectActivity(AddAveragePeriodLengthActivity instance) {
    AddAveragePeriodLengthMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * The legend view and the value view each get only the UserManager.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Sets six application fields in this order, each setter taking the parent getter written beside
   * it; for example, injectAnalyticsTracker takes getCycleRecalculator.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(
        instance, checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(
        instance, checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(
        instance, checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(
        instance, checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(
        instance, checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }
  /**
   * Public entry point for the activity; the instance returned by the private helper is dropped
   * here.
   */
  @Override
  public void inject(AddAveragePeriodLengthActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView GraphicalCycleLegendView) {
    injectLegendViewFields(GraphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView GraphicalCycleValueView) {
    injectValueViewFields(GraphicalCycleValueView);
  }

  /**
   * Fills the application object by delegating to injectAppFields.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }
  /**
   * This getter and the ones after it are plain pass-throughs: the same name on the parent, a null
   * check, and no caching.
   */
  @Override
  public Context getContext() {
    return checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public UserManager getUserManager() {
    return checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public LogFile getLogger() {
    return checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Returns whatever the app component's getStmDatabaseHelper returns; ConsentScreenActivity uses
   * that getter to write period days.
   */
  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public EventBus getEventBus() {
    return checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ApiRouter getRestService() {
    return checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  /**
   * Forwards to the parent getter that ConsentScreenActivity uses to mark a changed day record.
   */
  @Override
  public CycleRecalculator getCycleRecalculator() {
    return checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return checkNotNullFromComponent(appComponent.getNotificationHelper());
  }
  /**
   * Collects the single required dependency; a second setter call replaces the earlier value.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null parent right away with NullPointerException.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public AddAveragePeriodLengthActivity.PeriodLengthActivityComponent build() {
      // Throws IllegalStateException if appComponent was never set, so build cannot produce a
      // component without a parent.
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerAddAveragePeriodLengthComponentImpl(appComponent);
    }
  }
}
