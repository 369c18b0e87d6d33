/*
 * Wires the pregnancy-mode activity, the two graph views and the application object from a parent
 * AppComponent. The component stores only that parent. Every provision method fetches from it on
 * demand and throws rather than pass on null. Each inject method copies its target's required
 * objects in through generated members-injector helpers. Construction goes through Builder, which
 * insists on the parent being set before build() returns a component.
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

final class DaggerPregnancyModeComponentImpl implements PregnancyModeActivity.PregnancyModeComponent {
  /**
   * Backs every getter in this class. It is set only in the constructor and cannot be null,
   * because Builder checks it twice.
   */
  private final AppComponent appComponent;

  private final DaggerPregnancyModeComponentImpl pregnancyModeComponentImpl = this;

  /**
   * Private, so the only caller is Builder.build(), after validation.
   */
  private DaggerPregnancyModeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Use as builder().appComponent(parent).build(). Omitting the middle call makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All provision methods follow this pattern: call appComponent each time, keep no result, and
   * let checkNotNullFromComponent turn a null from the parent into a NullPointerException.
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
   * One CycleRecalculator source serves both the activity's settings store and the application's
   * analytics tracker field.
   */
  @Override
  public CycleRecalculator getCycleRecalculator() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public LogFile getLogger() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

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
   * The CycleDao from here is what the pregnancy-mode activity stores through
   * injectStmPreferences.
   */
  @Override
  public CycleDao getStmDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Both graph views and the application take their UserManager from this getter.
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
   * Supplies the PregnancyInfoRepository for the activity's injectDataStore.
   */
  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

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
   * Public injection entry for the pregnancy-mode activity. It ignores the helper's return value,
   * so the activity must call it before using any injected field.
   */
  @Override
  public void injectPregnancyModeActivity(PregnancyModeActivity pregnancyModeActivity) {
    injectPregnancyModeActivityFields(pregnancyModeActivity);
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
   * The application object can be filled from this component too, via the six assignments in
   * injectAppFields.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  /**
   * Fills four fields in the listed order, each from a separate provision call. If a getter
   * throws, the fields already written stay set and the rest are skipped.
   */
  private PregnancyModeActivity injectPregnancyModeActivityFields(
      PregnancyModeActivity instance) {
    PregnancyModeMembersInjector.injectDataStore(instance, getDataDaoHelper());
    // The parameter of injectStmPreferences is a CycleDao, so getStmDao rather than
    // getStmPreferences feeds it. Match by type when changing this wiring.
    PregnancyModeMembersInjector.injectStmPreferences(instance, getStmDao());
    // The settings store field is given the CycleRecalculator.
    PregnancyModeMembersInjector.injectSettingsStore(instance, getCycleRecalculator());
    PregnancyModeMembersInjector.injectEventBus(instance, getEventBus());
    return instance;
  }

  /**
   * A single UserManager assignment fully injects the legend view.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Same as the legend view: one UserManager assignment, via the value view's own injector.
   */
  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Assigns six application fields one after another, each from its own provision call. A null
   * from the parent stops the remaining ones.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    // The initializer receives the ActivityLifecycleTracker, and the analytics tracker two lines
    // down receives the CycleRecalculator, as the injector parameter types dictate.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, getActivityLifecycleTracker());
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, getUserManager());
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, getCycleRecalculator());
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, getAppPreferences());
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, getSyncDataPreferences());
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, getNotificationHelper());
    return instance;
  }

  /**
   * Holds the required parent until build(). Its private constructor leaves builder() as the only
   * way in.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with NullPointerException on null, returns this for chaining, and lets a later
     * call replace the stored parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PregnancyModeActivity.PregnancyModeComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called; for example,
      // builder().build() fails here. Each successful build produces a new component over the same
      // parent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPregnancyModeComponentImpl(appComponent);
    }
  }
}
