/*
 * Implements the component behind UpdateUserPurposeActivity as a thin layer over a parent
 * AppComponent. The caller obtains it through builder().appComponent(...).build(). After that, the
 * component serves each dependency by calling the AppComponent's method of the same name and
 * checking the result for null with Preconditions.checkNotNullFromComponent. It can also inject
 * the activity, both cycle graph views and the application object, by collecting values from the
 * AppComponent and passing them to the matching members injectors. No objects are stored apart
 * from the AppComponent reference, so repeated calls fetch afresh.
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

final class DaggerUpdateUserPurposeComponentImpl implements UpdateUserPurposeActivity.UpdateUserPurposeComponent {
  /**
   * This reference is the only dependency source. Every method depends on it, and the builder
   * guarantees it is non-null.
   */
  private final AppComponent appComponent;

  private final DaggerUpdateUserPurposeComponentImpl updateUserPurposeComponentImpl = this;

  /**
   * The constructor is reachable only from UpdateUserPurposeComponentBuilder.build().
   */
  private DaggerUpdateUserPurposeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static UpdateUserPurposeComponentBuilder builder() {
    return new UpdateUserPurposeComponentBuilder();
  }

  /**
   * The legend view receives one dependency, the UserManager. The same instance comes back.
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
   * The application object is populated in a fixed sequence of six lookups. The initializer takes
   * the ActivityLifecycleTracker and the analytics tracker takes the CycleRecalculator. A null
   * from any lookup throws and skips the injections after it.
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
   * Four values are wired into the activity. The pregnancy preferences slot is filled with the
   * PregnancyInfoRepository from getDataDaoHelper, and the cycle repository slot with the CycleDao
   * from getStmDao. A null at any step throws before the remaining slots are set.
   */
  private UpdateUserPurposeActivity injectUpdateUserPurposeActivity(
      UpdateUserPurposeActivity instance) {
    UpdateUserPurposeActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    UpdateUserPurposeActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    UpdateUserPurposeActivityMembersInjector.injectPregnancyPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    UpdateUserPurposeActivityMembersInjector.injectCycleRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    return instance;
  }

  /**
   * This is the public injection entry for the activity. It delegates to the private helper and
   * ignores its return value.
   */
  @Override
  public void inject(UpdateUserPurposeActivity updateUserPurposeActivity) {
    injectUpdateUserPurposeActivity(updateUserPurposeActivity);
  }

  /**
   * This getter and the ones below all follow one pattern: call the AppComponent, then throw if
   * the result is null, otherwise return it as is.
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
   * Fills a legend view with the UserManager through the private helper.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  /**
   * Fills a value view the same way as the legend view.
   */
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
   * Collects the one required input, the AppComponent, before creating the component.
   */
  static final class UpdateUserPurposeComponentBuilder {
    private AppComponent appComponent;

    private UpdateUserPurposeComponentBuilder() {
    }

    /**
     * Passing null throws immediately from checkNotNull. Calling this twice keeps the last value.
     */
    public UpdateUserPurposeComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * This fails with IllegalStateException when appComponent() was skipped. Otherwise it returns
     * a new component wrapping the stored AppComponent.
     */
    public UpdateUserPurposeActivity.UpdateUserPurposeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUpdateUserPurposeComponentImpl(appComponent);
    }
  }
}
