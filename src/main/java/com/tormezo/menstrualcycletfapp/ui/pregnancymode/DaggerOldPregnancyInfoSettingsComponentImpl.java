/*
 * Gives the old pregnancy-info settings activity, the two graph views and the application object
 * their dependencies, all drawn from a parent AppComponent. The component keeps nothing but that
 * parent. Each provision call re-asks the parent and throws instead of returning null. Each inject
 * method then writes a fixed list of those results into the target through its generated members
 * injector. The parent must be passed to Builder before build(), and only then can any injection
 * run.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecordProcessor;
import app.cycle.CycleRecalculator;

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

final class DaggerOldPregnancyInfoSettingsComponentImpl implements OldPregnancyInfoSettingsActivity.OldPregnancyInfoSettingsComponent {
  /**
   * The one dependency this component holds. Builder guarantees it is non-null, and the
   * constructor stores it once.
   */
  private final AppComponent appComponent;

  private final DaggerOldPregnancyInfoSettingsComponentImpl oldPregnancyInfoSettingsComponentImpl = this;

  /**
   * Reachable only from Builder.build(), after the parent has passed its checks.
   */
  private DaggerOldPregnancyInfoSettingsComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Starts the only creation path: builder().appComponent(parent).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provision methods all work alike: fetch from appComponent on every call, with no local copy,
   * and let checkNotNullFromComponent throw NullPointerException when the parent hands back null.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  /**
   * This CycleRecalculator feeds two targets: the settings activity's injectSettingsStore and the
   * application's injectAnalyticsTracker.
   */
  @Override
  public CycleRecalculator getCycleRecalculator() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public LogFile getLogger() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * The DayRecordDao from here reaches the settings activity through injectStmDao.
   */
  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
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
  public WorkManager getWorkManager() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  /**
   * Consumed only by the settings activity's injection, which stores it through
   * injectStmPreferences.
   */
  @Override
  public CycleDao getStmDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Both graph views and the application object draw their UserManager from this method.
   */
  @Override
  public UserManager getUserManager() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public ThemePreferences getDataDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  /**
   * Source of the PregnancyInfoRepository that injectDataStore places in the settings activity.
   */
  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Here AppPreferences reaches only the application object; the settings activity's injection
   * does not ask for it.
   */
  @Override
  public AppPreferences getAppPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ApiRouter getRestService() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  /**
   * Public entry for the settings activity. The filled instance returned by the helper is dropped,
   * so the activity has to call this before touching its injected fields.
   */
  @Override
  public void injectOldPregnancyInfoSettingsActivity(
      OldPregnancyInfoSettingsActivity oldPregnancyInfoSettingsActivity) {
    injectOldPregnancyInfoSettingsActivityFields(oldPregnancyInfoSettingsActivity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectLegendViewFields(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectValueViewFields(valueView);
  }

  /**
   * Also serves the application object, delegating to the six assignments in injectAppFields.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  /**
   * Writes five fields in the order listed, with a separate getter call for each. A
   * NullPointerException from one getter stops the sequence, leaving earlier fields written and
   * later ones unset.
   */
  private OldPregnancyInfoSettingsActivity injectOldPregnancyInfoSettingsActivityFields(
      OldPregnancyInfoSettingsActivity instance) {
    OldPregnancyInfoSettingsMembersInjector.injectDataStore(instance, getDataDaoHelper());
    // The field written by injectStmPreferences receives a CycleDao, and the one written by
    // injectStmDao below receives a DayRecordDao. Wiring follows the parameter types, so check
    // those before swapping getters.
    OldPregnancyInfoSettingsMembersInjector.injectStmPreferences(instance, getStmDao());
    OldPregnancyInfoSettingsMembersInjector.injectStmDao(instance, getStmDatabaseHelper());
    // The settings store is filled with the CycleRecalculator.
    OldPregnancyInfoSettingsMembersInjector.injectSettingsStore(instance, getCycleRecalculator());
    OldPregnancyInfoSettingsMembersInjector.injectEventBus(instance, getEventBus());
    return instance;
  }

  /**
   * The legend view is complete after its single UserManager assignment.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Mirrors the legend view: one UserManager assignment, through the value view's injector.
   */
  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Six application fields are assigned in sequence, each from its own provision call. A null from
   * the parent halts the remaining assignments.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    // The initializer field gets the ActivityLifecycleTracker. Two lines down, the analytics
    // tracker field gets the CycleRecalculator, as the injector parameter types require.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, getActivityLifecycleTracker());
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, getUserManager());
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, getCycleRecalculator());
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, getAppPreferences());
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, getSyncDataPreferences());
    // The notification handler field receives the ReminderNotifier from getNotificationHelper.
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, getNotificationHelper());
    return instance;
  }

  /**
   * Collects the parent before any component exists. Because of the private constructor, builder()
   * is the only way to obtain one.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null fails here immediately with NullPointerException. The method returns this for chaining,
     * and calling it again overwrites the stored parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OldPregnancyInfoSettingsActivity.OldPregnancyInfoSettingsComponent build() {
      // If appComponent(...) was skipped, this throws IllegalStateException; for example,
      // builder().build() fails here. Every successful build yields a fresh component around the
      // same parent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOldPregnancyInfoSettingsComponentImpl(appComponent);
    }
  }
}
