/*
 * Supplies the old pregnancy-info settings screen with its dependencies without owning any of its
 * own. Each provision method forwards to the parent AppComponent and refuses a null result. Each
 * inject method copies a fixed set of those objects into the target's fields through generated
 * members-injector helpers. An instance comes only from Builder, which must be given the parent
 * before build(). One instance can fill the edit activity, both graph views and the application
 * object, and because nothing is kept locally, every injection asks the parent again.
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

final class DaggerEditPregnancyModeComponent implements EditPregnancyModeActivity.PregnancyModeInjector {
  /**
   * Only source of every dependency. The constructor sets it once, and it is never null, because
   * Builder.appComponent rejects null and build() will not run without it.
   */
  private final AppComponent appComponent;

  private final DaggerEditPregnancyModeComponent editPregnancyModeComponentImpl = this;

  /**
   * Private, so construction goes only through Builder, which has already checked the parent.
   */
  private DaggerEditPregnancyModeComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Entry point: call appComponent(...) on the returned Builder, then build(). Skipping the first
   * call makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provision method here has this shape: ask appComponent on each call and pass the result
   * through checkNotNullFromComponent. That check throws NullPointerException if the parent
   * returned null, so callers never get null from this component.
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
   * The CycleRecalculator returned here goes both to the activity's injectSettingsStore and to the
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
   * This DayRecordDao is what the edit activity receives through injectStmDao.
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
   * Used only by the edit activity's injection. Neither the graph views nor the application take
   * it.
   */
  @Override
  public CycleDao getStmDao() {
    return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Feeds all three non-activity targets: both graph views and the application object get their
   * UserManager from here.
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
   * Supplies the PregnancyInfoRepository that the activity receives through injectDataStore.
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
   * Public injection entry for the edit activity. It delegates and discards the returned instance,
   * so the activity must call it before reading any injected field.
   */
  @Override
  public void injectEditPregnancyModeActivity(EditPregnancyModeActivity activity) {
    injectEditPregnancyModeActivityFields(activity);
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
   * Lets this component also fill the application object, running the six assignments in
   * injectAppFields.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  /**
   * Assigns six fields in the order written, calling a getter afresh for each. If one getter
   * throws because the parent returned null, fields set before it stay set and later ones stay
   * untouched.
   */
  private EditPregnancyModeActivity injectEditPregnancyModeActivityFields(
      EditPregnancyModeActivity instance) {
    EditPregnancyModeMembersInjector.injectDataStore(instance, getDataDaoHelper());
    // injectStmPreferences is given a CycleDao from getStmDao, and the next line gives
    // injectStmDao a DayRecordDao. The parameter types of the injector methods, not their names,
    // decide which getter feeds each field.
    EditPregnancyModeMembersInjector.injectStmPreferences(instance, getStmDao());
    EditPregnancyModeMembersInjector.injectStmDao(instance, getStmDatabaseHelper());
    // injectSettingsStore is fed the CycleRecalculator, the same object type the application later
    // gets as its analytics tracker.
    EditPregnancyModeMembersInjector.injectSettingsStore(instance, getCycleRecalculator());
    EditPregnancyModeMembersInjector.injectEventBus(instance, getEventBus());
    // AppPreferences goes to this activity and to the application object; the graph views do not
    // receive it.
    EditPregnancyModeMembersInjector.injectAppPreferences(instance, getAppPreferences());
    return instance;
  }

  /**
   * The legend view needs a single dependency, so one assignment completes it.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Same single UserManager assignment as the legend view, made through the value view's own
   * injector.
   */
  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, getUserManager());
    return instance;
  }

  /**
   * Fills six application fields in order, each from a fresh provision call. As with the activity,
   * a failing getter leaves the later fields unset.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    // injectInitializer receives the ActivityLifecycleTracker, and injectAnalyticsTracker below
    // receives the CycleRecalculator. The parameter types fix these pairings.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, getActivityLifecycleTracker());
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, getUserManager());
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, getCycleRecalculator());
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, getAppPreferences());
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, getSyncDataPreferences());
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, getNotificationHelper());
    return instance;
  }

  /**
   * Holds the one required parent until a component is built. Its constructor is private, so
   * instances come only from builder().
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build(). It returns
     * this for chaining, and a second call replaces the earlier parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditPregnancyModeActivity.PregnancyModeInjector build() {
      // Throws IllegalStateException when appComponent(...) was never called; for example,
      // builder().build() fails here. Each successful build returns a new component wrapping the
      // same parent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditPregnancyModeComponent(appComponent);
    }
  }
}
