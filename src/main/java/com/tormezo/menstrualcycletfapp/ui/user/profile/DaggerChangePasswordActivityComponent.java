/*
 * Builds the Dagger component for ChangePasswordActivity from an AppComponent, which is its only
 * state. The Builder must be given the AppComponent before build, and build checks that it was
 * set. Provision methods pass each request straight to the AppComponent and throw
 * NullPointerException on a null answer. Injecting the activity needs just the UserManager and the
 * ApiRouter, while the application object and the two graph views are filled by the same steps as
 * in the back-up component.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;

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
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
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
 * Holds no instances of its own; every dependency is looked up in the AppComponent on each
 * request, so the AppComponent decides whether objects are shared.
 */
final class DaggerChangePasswordActivityComponent implements ChangePasswordActivity.ChangePasswordComponent {
  /**
   * Assigned only in the constructor, from a Builder that has already checked it is non-null.
   */
  private final AppComponent appComponent;

  private final DaggerChangePasswordActivityComponent self = this;

  /**
   * Private: instances come only from Builder.build.
   */
  private DaggerChangePasswordActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Starts the only creation path: builder, then appComponent, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the activity's fields in place; the instance returned by the private helper is discarded.
   */
  @Override
  public void inject(ChangePasswordActivity factory) {
    injectChangePasswordActivity(factory);
  }

  /**
   * Like the other inject methods, this forwards to a private helper that returns its argument.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp cycleTrackerApp) {
    injectMenstrualCycleTFApp(cycleTrackerApp);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  /**
   * Every getter from here on follows one rule: fetch from the AppComponent and throw
   * NullPointerException if the result is null. A missing binding therefore fails at the call
   * rather than later.
   */
  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * ApiRouter reaches ChangePasswordActivity through injectRestService but is not given to the
   * application object or the graph views.
   */
  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public androidx.work.WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  /**
   * UserManager is the one dependency used by all four inject paths in this component.
   */
  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences getDataDatabaseHelper(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Hands out the AppComponent's Context as is.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  /**
   * Only two fields are filled, UserManager first and ApiRouter second. If the UserManager lookup
   * returns null, the NullPointerException is thrown before getRestService is called, so the
   * ApiRouter field is left untouched.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    ChangePasswordMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    return instance;
  }

  /**
   * Six lookups in a fixed order. A null from, say, getCycleRecalculator throws after the
   * initializer and UserManager fields are already set, and before the remaining three are
   * touched.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Each graph view gets its own UserManager lookup, so the view holds the same object as the
   * activity only if the AppComponent returns the same one.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Mirrors the legend view: one field, UserManager.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Requires exactly one input, the AppComponent.
   */
  static final class Builder {
    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is refused here with NullPointerException. Calling again overwrites the earlier value,
     * and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent when appComponent was never set; otherwise
     * it returns a new component each time.
     */
    public ChangePasswordActivity.ChangePasswordComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerChangePasswordActivityComponent(applicationComponent);
    }
  }
}
