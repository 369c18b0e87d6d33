/*
 * Supplies the due date verification screen with its dependencies by forwarding each request to a
 * wrapped AppComponent. The class keeps no objects of its own. Every provision method and every
 * member-injection helper asks appComponent again on each call and passes the result through
 * Dagger's Preconditions null check, so whether two calls return the same instance is decided by
 * the AppComponent. Callers get an instance through builder(), must set appComponent(...) before
 * build(), and then call inject, injectApp, injectLegendView or injectValueView on objects that
 * already exist.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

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

/** Component for the due date verification screen; every dependency comes from the AppComponent. */
final class DaggerVerifyDueDateActivity_VerifyDueDateComponent implements VerifyDueDateActivity.VerifyDueDateComponent {
  private final DaggerVerifyDueDateActivity_VerifyDueDateComponent self = this;
  /**
   * The only source of dependencies. The private constructor assigns it once, and only
   * Builder.build() calls that constructor after checking the value was set, so it is never null
   * while this component exists.
   */
  private final AppComponent appComponent;

  /**
   * The only way to create this component from outside, since the constructor is private; the
   * returned builder starts with no AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Legend views receive only a UserManager. The view is returned so the helper can be chained,
   * but injectLegendView ignores the return value.
   */
  private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView view) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return view;
  }

  private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView view) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return view;
  }

  /**
   * Sets six members in a fixed order, fetching each from appComponent at that moment. If a fetch
   * yields null, checkNotNullFromComponent throws NullPointerException and the later members stay
   * unset. For example, a null SyncDataPreferences leaves the first four members injected and the
   * notification handler untouched.
   */
  private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(app, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(app, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // The analytics-tracker member is filled with the CycleRecalculator from appComponent, the
    // same getter that supplies the activity's cycle syncer below.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(app, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(app, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return app;
  }

  /**
   * Wires the six activity members. The DAO slots come from AppComponent getters with different
   * names: the cycle DAO from getStmDao, the day record DAO from getStmDatabaseHelper, and the
   * pregnancy info DAO from getDataDaoHelper.
   */
  private VerifyDueDateActivity injectActivityMembers(VerifyDueDateActivity activity) {
    VerifyDueDateMembersInjector.injectCycleDao(activity, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    VerifyDueDateMembersInjector.injectDayRecordDao(activity, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    VerifyDueDateMembersInjector.injectPregnancyInfoDao(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    VerifyDueDateMembersInjector.injectCycleSyncer(activity, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    VerifyDueDateMembersInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    VerifyDueDateMembersInjector.injectUserManager(activity, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return activity;
  }

  /**
   * Like every getter in this class, this forwards to the AppComponent method of the same name and
   * throws NullPointerException rather than return null.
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
    // Public hook for legend views; it delegates to the private helper above.
    injectLegendViewMembers(view);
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

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  /**
   * Entry point for the screen itself. It injects the given activity in place, and a null from any
   * of the six getters stops injection partway.
   */
  @Override
  public void inject(VerifyDueDateActivity activity) {
    injectActivityMembers(activity);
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
    // Public hook for value views, which also receive only a UserManager.
    injectValueViewMembers(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Lets this component also populate the application object, using the same six-step order as
    // injectAppMembers.
    injectAppMembers(app);
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Note the return types: getDataDao yields ThemePreferences and getDataDatabaseHelper yields
   * PaulaSettingsPreferences, each taken from the AppComponent getter of the same name.
   */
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
   * Private, so construction has to go through Builder, which guarantees appComponent is non-null.
   */
  private DaggerVerifyDueDateActivity_VerifyDueDateComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /** Builder for creating the component */
  static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it.
     */
    private AppComponent appComponent;

    /* Set AppComponent reference so we can navigate its injection tree */
    public Builder appComponent(AppComponent component) {
      // A null argument throws NullPointerException at once; calling this twice keeps only the
      // last component.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /* Fails if the AppComponent was not set */
    public VerifyDueDateActivity.VerifyDueDateComponent build() {
      // Throws IllegalStateException if appComponent was never set. Each call to build() creates a
      // new component over the same AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVerifyDueDateActivity_VerifyDueDateComponent(appComponent);
    }

    private Builder() {}
  }
}
