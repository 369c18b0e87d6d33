/*
 * Implements SetAccessCodeActivity.SetAccessCodeInjector by delegating to a single AppComponent.
 * Private helpers write parent-provided objects into fields of the activity, the two graph views
 * and the application. The public inject methods call those helpers, and the getters forward to
 * the AppComponent method of the same name. The stored AppComponent is the only state and is read
 * on every call, so no object is held here between calls. An instance comes from builder(),
 * appComponent(...) and build(), in that order, and every value obtained from the parent is
 * null-checked with NullPointerException on failure.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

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

/**
 * Final and package-private, with its constructor near the end of the class and private, so
 * SetAccessCodeInjectorBuilder is the only way to create one.
 */
final class DaggerSetAccessCodeActivity_SetAccessCodeInjector implements SetAccessCodeActivity.SetAccessCodeInjector {
  /**
   * The only field read by the methods. It is assigned once in the constructor and not changed
   * afterwards.
   */
  private final AppComponent appComponent;

  private final DaggerSetAccessCodeActivity_SetAccessCodeInjector self = this;

  /**
   * A new builder per call, so one caller's half-configured builder never affects another's.
   */
  public static SetAccessCodeInjectorBuilder builder() {
    return new SetAccessCodeInjectorBuilder();
  }

  /**
   * Writes only the UserManager into the legend view. injectLegendView discards the returned
   * reference.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    // The parent's value is null-checked before the setter, so a null throws and leaves the view's
    // field as it was.
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same fetch-check-set step for the value view, again limited to the UserManager.
   */
  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Six fields are written top to bottom, each right after its own fetch and check. Whatever
   * precedes a failing lookup stays written. For example, a null from getAppPreferences() throws
   * with the initializer, user manager and analytics tracker already set and the last three not.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    // The initializer slot receives the parent's ActivityLifecycleTracker.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // The analytics tracker slot receives the parent's CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * The activity gets only its UserManager here. Nothing else in the class writes to it.
   */
  private SetAccessCodeActivity injectActivityFields(SetAccessCodeActivity instance) {
    SetAccessCodeActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Overrides appear in no particular grouping. Declaration order has no effect, because each
   * reads only appComponent and none depends on another.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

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

  /**
   * Delegates to the private legend-view helper.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectLegendViewFields(view);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  /**
   * The activity's UserManager field is filled only when this is invoked. An activity not passed
   * here keeps its earlier value.
   */
  @Override
  public void inject(SetAccessCodeActivity activity) {
    injectActivityFields(activity);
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

  /**
   * The WorkManager type is returned as provided. This class only forwards it.
   */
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

  /**
   * Forwards to the parent each time, so whether one ApiRouter is shared across calls depends on
   * AppComponent, not on this class.
   */
  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectValueViewFields(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Runs the six-field application helper; a partial failure there leaves the application partly
   * filled.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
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
   * Reached only from build(), which has already required a non-null component, so appComponent is
   * never null.
   */
  private DaggerSetAccessCodeActivity_SetAccessCodeInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  /**
   * Carries the required AppComponent between the builder() call and build().
   */
  static final class SetAccessCodeInjectorBuilder {
    /**
     * Remains null until appComponent(...) supplies a value.
     */
    private AppComponent appComponent;

    /**
     * Null is rejected here with NullPointerException. Calling it again swaps in the newer
     * component, and it returns this so calls can be chained.
     */
    public SetAccessCodeInjectorBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if no component was set. Each call
     * otherwise yields a new injector over the current component.
     */
    public SetAccessCodeActivity.SetAccessCodeInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetAccessCodeActivity_SetAccessCodeInjector(appComponent);
    }

    /**
     * Private, so builder() is the only way to get a builder.
     */
    private SetAccessCodeInjectorBuilder() {}
  }
}
