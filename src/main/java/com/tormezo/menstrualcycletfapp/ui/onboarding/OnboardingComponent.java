/*
 * Supplies the consent screen and a few other classes with their dependencies by forwarding every
 * lookup to a parent AppComponent. An instance comes only from
 * builder().setAppComponent(parent).build(), which stores the parent in one final field. The four
 * inject methods hand their target to private helpers, and these call static MembersInjector
 * setters one field at a time. The provision getters forward to the parent getter of the same
 * name. Nothing is created or cached here, so AppComponent decides how long each dependency lives
 * and whether it is shared.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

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

final class OnboardingComponent implements ConsentScreenActivity.ConsentScreenComponent {
  /**
   * This is the only source of dependencies. It is set once by the constructor and never replaced,
   * so all injections and getters of one component read the same parent.
   */
  private final AppComponent appComponent;

  private final OnboardingComponent component = this;

  /**
   * Private, so instances come only from Builder.build(), which has already verified that the
   * parent is present.
   */
  private OnboardingComponent(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  /**
   * Returns a fresh Builder on each call, starting with no parent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  private ConsentScreenActivity injectConsentScreenFields(ConsentScreenActivity instance) {
    // Each parent value goes through checkNotNullFromComponent(), so a null from AppComponent fails here at injection
    // time. It does not fail later at first use.
    ConsentScreenActivityMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    ConsentScreenActivityMembersInjector.injectAppPreferences(
        instance, checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * The graph legend view and the graph value view each get only the UserManager from the parent.
   * No other field of theirs is touched here.
   */
  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Six fields are set in this order. A null from a later getter makes checkNotNullFromComponent()
   * throw, which stops the sequence and leaves the earlier fields of the app already assigned. The
   * setter names don't match what they receive: injectInitializer gets the
   * ActivityLifecycleTracker, injectAnalyticsTracker gets the CycleRecalculator and
   * injectNotificationHandler gets the ReminderNotifier.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(
        instance, checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(
        instance, checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(
        instance, checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(
        instance, checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(
        instance, checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(
        instance, checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * The helper returns the same instance it was given. That value is dropped because the fields
   * are set on the caller's object in place.
   */
  @Override
  public void inject(ConsentScreenActivity ConsentScreenActivity) {
    injectConsentScreenFields(ConsentScreenActivity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView GraphicalCycleLegendView) {
    injectLegendViewFields(GraphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView GraphicalCycleValueView) {
    injectValueViewFields(GraphicalCycleValueView);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppFields(app);
  }

  /**
   * Every provision method re-reads the parent on each call. Scoping and instance reuse are
   * whatever AppComponent provides, and null results are rejected by checkNotNullFromComponent().
   */
  @Override
  public Context getContext() {
    return checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public UserManager getUserManager() {
    return checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public LogFile getLogger() {
    return checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  /**
   * The getter name and the returned type differ here, as they also do for getStmDao,
   * getStmDatabaseHelper, getDataDaoHelper and getDataDao. Each one forwards to the parent getter
   * of its own name, so the declared return type is what a caller receives.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public EventBus getEventBus() {
    return checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  /**
   * Returns the parent's CycleRecordProcessor under this getter's name.
   */
  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public WorkManager getWorkManager() {
    return checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ApiRouter getRestService() {
    return checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  /**
   * Holds the parent until build(). build() may be called more than once, and each call makes a
   * new component that shares the same parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull() rejects a null argument right away. A null parent therefore fails at the setter, not
      // later in build().
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement() fails when setAppComponent() was never called, so no component can
     * be made without a parent. The result is typed as the ConsentScreenComponent interface, which
     * keeps this class hidden from callers.
     */
    public ConsentScreenActivity.ConsentScreenComponent build() {
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new OnboardingComponent(appComponent);
    }
  }
}
