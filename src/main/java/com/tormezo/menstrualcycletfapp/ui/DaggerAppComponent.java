/*
 * Builds the component that injects WebViewFragment, the two graphical cycle views and the
 * application class, taking every dependency from a parent AppComponent handed to its Builder.
 * Each getter forwards to the getter of the same name on that parent and passes the result through
 * Preconditions.checkNotNullFromComponent. A null from the parent therefore fails at once with a
 * NullPointerException instead of reaching the caller. Nothing is cached here, so each call asks
 * the parent again and instance lifetimes are whatever the parent gives. Instances come from
 * calling builder(), appComponent(...) and build() in that order.
 */
package com.tormezo.menstrualcycletfapp.ui;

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
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerAppComponent implements WebViewFragment.WebViewFragmentComponent {
  private final DaggerAppComponent daggerAppComponent = this;

  /**
   * The sole source of dependencies; set once in the constructor and never replaced.
   */
  private final AppComponent appComponent;

  /**
   * Private so that instances come from Builder.build, which first checks that a parent component
   * was supplied.
   */
  private DaggerAppComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the legend view's UserManager from the parent and returns the same instance it was given.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Sets six fields of the application object in turn, each taken from the parent; if a parent
   * getter returns null the check throws there, and fields set before that point stay set.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(
      MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Sets the fragment's userManager, which its cookie code reads; WebViewFragment reaches this
   * through inject from its injectDependencies.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Every getter from here on follows one pattern: forward to the parent and throw if it returned
   * null, so a change to what the parent supplies takes effect here without edits.
   */
  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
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
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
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
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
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
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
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
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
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
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  /**
   * The public inject entry points discard the instance that the private helpers return.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView arg0) {
    injectGraphicalCycleLegendView(arg0);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView arg0) {
    injectGraphicalCycleValueView(arg0);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp arg0) {
    injectMenstrualCycleTFApp(arg0);
  }

  @Override
  public void inject(WebViewFragment arg0) {
    injectWebViewFragment(arg0);
  }

  /**
   * Holds the parent component until build; appComponent rejects null with a NullPointerException,
   * and build throws IllegalStateException if appComponent was never called.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call makes a new component over the same parent; callers see it only through the
     * WebViewFragmentComponent interface.
     */
    public WebViewFragment.WebViewFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppComponent(appComponent);
    }
  }
}
