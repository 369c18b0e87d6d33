/*
 * Implements the ChangeAccessCodeActivity.ChangeAccessCodeInjector contract by wrapping a single
 * AppComponent. Each getter forwards to the AppComponent method of the same name. Each inject
 * method writes AppComponent-provided objects into the target's fields through the matching
 * MembersInjector helpers. The only state is that AppComponent reference, set once at
 * construction, so nothing is cached here and every call asks the parent again. An instance is
 * made with builder(), then appComponent(...) with a non-null component, then build(). A null from
 * any AppComponent method is turned into a NullPointerException by checkNotNullFromComponent
 * instead of being passed on.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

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
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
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
 * Package-private and final, with a private constructor, so builder() is the only way to obtain an
 * instance.
 */
final class DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector implements ChangeAccessCodeActivity.ChangeAccessCodeInjector {
  /**
   * The only dependency. All getters and inject helpers read it, and it is not reassigned after
   * construction.
   */
  private final AppComponent applicationComponent;

  private final DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector self = this;

  /**
   * Called only from ComponentBuilder.build(). That method has already rejected a missing or null
   * component, so this field is never null.
   */
  private DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  /**
   * Returns a new builder on each call, so separate builders never share a pending component.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Writes only the UserManager field and returns the same object it was given; the public inject
   * method discards that return value.
   */
  private ChangeAccessCodeActivity injectChangeAccessCodeActivity(
      ChangeAccessCodeActivity instance) {
    // The value is fetched and null-checked before the setter runs. If getUserManager() yields
    // null, NullPointerException is thrown and the activity's field is left untouched.
    ChangeAccessCodeActivityMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  /**
   * The activity's UserManager field is filled only when this runs. An activity never passed here
   * keeps whatever value that field already had.
   */
  @Override
  public void inject(ChangeAccessCodeActivity activity) {
    injectChangeAccessCodeActivity(activity);
  }

  /**
   * Same single-field pattern as the activity helper: the legend view receives only the parent's
   * UserManager.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  /**
   * Mirrors the legend-view helper for the value view, again writing only the UserManager.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  /**
   * Writes six fields in a fixed order: initializer, user manager, analytics tracker, app
   * preferences, sync data preferences, notification handler. Each value is checked just before
   * its own setter, so a failure part way leaves earlier fields set. For example, a null from
   * getSyncDataPreferences() throws after four fields are assigned and before the last two.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // The initializer slot receives the ActivityLifecycleTracker supplied by the parent.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance,
        checkNotNullFromComponent(applicationComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    // The analytics tracker slot is filled with the parent's CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance,
        checkNotNullFromComponent(applicationComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance,
        checkNotNullFromComponent(applicationComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance,
        checkNotNullFromComponent(applicationComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance,
        checkNotNullFromComponent(applicationComponent.getNotificationHelper()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * This and every getter below return the parent's result unchanged, or throw
   * NullPointerException if it is null. Whether repeated calls return one shared object depends on
   * how AppComponent provides that type.
   */
  @Override
  public ApiRouter getRestService() {
    return checkNotNullFromComponent(applicationComponent.getRestService());
  }

  @Override
  public EventBus getEventBus() {
    return checkNotNullFromComponent(applicationComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return checkNotNullFromComponent(applicationComponent.getUserManager());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return checkNotNullFromComponent(applicationComponent.getStmDatabaseHelper());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return checkNotNullFromComponent(applicationComponent.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return checkNotNullFromComponent(applicationComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return checkNotNullFromComponent(applicationComponent.getDataDao());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return checkNotNullFromComponent(applicationComponent.getActivityLifecycleTracker());
  }

  @Override
  public WorkManager getWorkManager(
      ) {
    return checkNotNullFromComponent(applicationComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return checkNotNullFromComponent(applicationComponent.getNotificationHelper());
  }

  @Override
  public Context getContext() {
    return checkNotNullFromComponent(applicationComponent.getContext());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return checkNotNullFromComponent(applicationComponent.getReminderPreferences());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return checkNotNullFromComponent(applicationComponent.getCoursePreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return checkNotNullFromComponent(applicationComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return checkNotNullFromComponent(applicationComponent.getSyncDataPreferences());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return checkNotNullFromComponent(applicationComponent.getEventTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return checkNotNullFromComponent(applicationComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return checkNotNullFromComponent(applicationComponent.getCycleRecalculator());
  }

  @Override
  public CycleDao getStmDao() {
    return checkNotNullFromComponent(applicationComponent.getStmDao());
  }

  @Override
  public LogFile getLogger() {
    return checkNotNullFromComponent(applicationComponent.getLogger());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return checkNotNullFromComponent(applicationComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return checkNotNullFromComponent(applicationComponent.getWorkFlowCache());
  }

  /**
   * Holds the one required input, the AppComponent, until build() is called.
   */
  static final class ComponentBuilder {
    /**
     * Null until appComponent(...) is called, which is what build() checks.
     */
    private AppComponent applicationComponent;

    /**
     * Throws NullPointerException at once on a null argument. A second call replaces the earlier
     * component, and it returns this so calls can be chained.
     */
    public ComponentBuilder appComponent(AppComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if appComponent(...) was never called. Each
     * call creates a new injector around the current component, so two build() calls give two
     * injectors sharing one AppComponent.
     */
    public ChangeAccessCodeActivity.ChangeAccessCodeInjector build() {
      checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector(applicationComponent);
    }

  /**
   * Reachable only through DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector.builder().
   */
  private ComponentBuilder() {}
  }
}
