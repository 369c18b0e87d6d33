/*
 * Supplies the cycle-and-period-length activity, the two cycle graph views and the application
 * object with their dependencies, and re-exposes every AppComponent accessor for code that holds
 * only this component. A caller gets a Builder from newBuilder, hands it the AppComponent and
 * calls build. The resulting instance keeps that AppComponent as its only working state and
 * forwards each request to it. Each public inject method hands off to a private helper that passes
 * values from the AppComponent to the target's members injector one member at a time. Nothing is
 * cached here, so every getter or injection asks the AppComponent again.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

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
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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

final class CycleLengthComponentImpl implements CycleAndPeriodLengthActivity.CycleAndPeriodLengthActivityComponent {
  /**
   * The parent every getter and injection reads from; it is set once in the constructor and never
   * reassigned, so an instance stays bound to one AppComponent for its whole life.
   */
  private final AppComponent component;

  private final CycleLengthComponentImpl self = this;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; the constructor itself checks nothing.
   */
  private CycleLengthComponentImpl(AppComponent appComponentParam) {
    this.component = appComponentParam;
  }

  /**
   * Returns a fresh Builder on each call; builders are not shared, so two callers configuring at
   * once do not see each other's AppComponent.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(CycleAndPeriodLengthActivity activity) {
    // The helper fills the activity in place and its return value is dropped here; once this
    // returns, all five of the activity's injected members are set.
    injectCycleAndPeriodLengthActivity(activity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    // The legend view needs only the UserManager, so this injection touches no other parent
    // accessor.
    injectGraphicalCycleLegendView(view);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Sets six members on the application object; see the helper for which parent accessor feeds
    // each one.
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    // Every accessor below follows this shape: ask the AppComponent on each call, then pass the
    // result through Dagger's checkNotNullFromComponent, which throws NullPointerException on
    // null, so these getters never return null to callers.
    return Preconditions.checkNotNullFromComponent(component.getWorkFlowCache());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(component.getCoursePreferences());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(component.getUserManager());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(component.getLogger());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(component.getEventTracker());
  }

  /**
   * Accessor names here do not match the types they return: this one returns
   * PaulaSettingsPreferences. The names come from the interface, so go by the return type when
   * wiring callers.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDaoHelper());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getStmDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(component.getStmDao());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(component.getEventBus());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(component.getRestService());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(component.getDataDao());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    // The same CycleRecalculator accessor also feeds the activity's cycle-notifier member and the
    // application's analytics-tracker member in the helpers below.
    return Preconditions.checkNotNullFromComponent(component.getCycleRecalculator());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(component.getWorkManager());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(component.getContext());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getStmPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSymptomsSettingsPreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(component.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getAppPreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getReminderPreferences());
  }

  private CycleAndPeriodLengthActivity injectCycleAndPeriodLengthActivity(
      CycleAndPeriodLengthActivity instance) {
    // Each value goes through the same null check as the getters; if a later accessor returns
    // null, the exception comes after earlier members were already set, leaving the activity
    // partly injected.
    CycleAndPeriodLengthActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    // The activity's cycle-service member receives the CycleRecordProcessor that getWorkFlowCache
    // returns.
    CycleAndPeriodLengthActivityMembersInjector.injectCycleService(instance, Preconditions.checkNotNullFromComponent(component.getWorkFlowCache()));
    // The cycle-notifier member receives the CycleRecalculator instance.
    CycleAndPeriodLengthActivityMembersInjector.injectCycleNotifier(instance, Preconditions.checkNotNullFromComponent(component.getCycleRecalculator()));
    CycleAndPeriodLengthActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(component.getEventBus()));
    CycleAndPeriodLengthActivityMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    return instance;
  }

  /**
   * Takes the view and returns the same object after setting its one injected member.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    // The value view gets exactly the same single UserManager member as the legend view.
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // Six members are set in this order; the initializer member receives the
    // ActivityLifecycleTracker.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    // The analytics-tracker member is given the CycleRecalculator, the same type the activity
    // receives as its cycle notifier.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(component.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(component.getNotificationHelper()));
    return instance;
  }

  /**
   * Holds the one required input until build is called; appComponent may be called more than once,
   * and the last non-null value wins.
   */
  static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder appComponent(AppComponent component) {
      // Throws NullPointerException at once for null, so a null argument never reaches the
      // requirement check in build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public CycleAndPeriodLengthActivity.CycleAndPeriodLengthActivityComponent build() {
      // If appComponent was never called, for example newBuilder().build(), this throws
      // IllegalStateException naming AppComponent instead of creating a component with no parent.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      // Each build call returns a new instance; calling build twice on one builder gives two
      // components backed by the same AppComponent.
      return new CycleLengthComponentImpl(component);
    }
  }
}
