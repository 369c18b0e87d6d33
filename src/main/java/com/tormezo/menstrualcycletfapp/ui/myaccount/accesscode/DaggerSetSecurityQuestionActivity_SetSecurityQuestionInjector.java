/*
 * Implements SetSecurityQuestionActivity.SetSecurityQuestionInjector by passing work through to a
 * single AppComponent. Each getter returns the result of the AppComponent method of the same name.
 * Each inject method fills fields on the activity, a graph view or the application via that
 * target's MembersInjector helper. The one stored AppComponent is read on every call and nothing
 * else is kept, so this class holds no other objects of its own. Creation requires builder(), then
 * appComponent(...), then build(), and a null from any parent lookup is raised as
 * NullPointerException.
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
 * Final and package-private. Its private constructor, placed near the end, is called only by
 * SetSecurityQuestionInjectorBuilder.
 */
final class DaggerSetSecurityQuestionActivity_SetSecurityQuestionInjector implements SetSecurityQuestionActivity.SetSecurityQuestionInjector {
  /**
   * Shared by every method and set once in the constructor. It is the only value any method here
   * depends on.
   */
  private final AppComponent appComponent;

  private final DaggerSetSecurityQuestionActivity_SetSecurityQuestionInjector self = this;

  /**
   * Each call gives a fresh builder with no component yet.
   */
  public static SetSecurityQuestionInjectorBuilder builder() {
    return new SetSecurityQuestionInjectorBuilder();
  }

  /**
   * Sets the legend view's UserManager and hands back the same view, which injectLegendView does
   * not use.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    // The parent value is checked before assignment, so a null throws with the view unchanged.
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same one-field sequence for the value view.
   */
  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Writes six application fields in a fixed sequence, checking each value just before its setter.
   * A null partway stops there, with prior fields already assigned. For example, a null from
   * getUserManager() throws after only the initializer is set.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    // The initializer slot takes the parent's ActivityLifecycleTracker.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // The analytics tracker slot takes the parent's CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Populates only the activity's UserManager. This is the work behind
   * inject(SetSecurityQuestionActivity).
   */
  private SetSecurityQuestionActivity injectActivityFields(SetSecurityQuestionActivity instance) {
    SetSecurityQuestionActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Override order here carries no meaning. Each method is independent and reads only
   * appComponent.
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
   * Forwards the parent's WorkManager unchanged, throwing NullPointerException if the parent
   * returns null.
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
   * Runs the application helper; a failure partway leaves the application partly populated.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  /**
   * Until the activity is passed here, its UserManager field keeps whatever value it already held.
   */
  @Override
  public void inject(SetSecurityQuestionActivity activity) {
    injectActivityFields(activity);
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
   * Called only by build() after the component requirement passes, so the stored field is never
   * null.
   */
  private DaggerSetSecurityQuestionActivity_SetSecurityQuestionInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  /**
   * Holds the required AppComponent until an injector is built.
   */
  static final class SetSecurityQuestionInjectorBuilder {
    /**
     * Null until appComponent(...) is called; build() checks this.
     */
    private AppComponent appComponent;

    /**
     * Throws NullPointerException on a null argument. A later call replaces the stored component,
     * and it returns this so calls can be chained.
     */
    public SetSecurityQuestionInjectorBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent when no component was given. Otherwise each
     * call builds a new injector, and repeated calls share the same AppComponent.
     */
    public SetSecurityQuestionActivity.SetSecurityQuestionInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetSecurityQuestionActivity_SetSecurityQuestionInjector(appComponent);
    }

    /**
     * Private, so instances come only from builder().
     */
    private SetSecurityQuestionInjectorBuilder() {}
  }
}
