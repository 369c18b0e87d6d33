package com.tormezo.menstrualcycletfapp.ui.onboarding;

import static dagger.internal.Preconditions.b;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.d;

import android.content.Context;

import androidx.work.q_2;

import cycle.CycleCalculator;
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
import com.tormezo.menstrualcycletfapp.eventtracker.AppEventTracker;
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

/**
 * Dagger-style component for the consent screen and two cycle graph views. It holds no bindings of
 * its own and forwards every request to the parent AppComponent.
 */
final class OnboardingComponent implements ConsentScreenActivity.ConsentScreenComponent {
  private final AppComponent appComponent;

  /**
   * Self-reference kept to match the component layout. Nothing in this class reads it.
   */
  private final OnboardingComponent component = this;

  /**
   * Private so that instances come only from Builder, which rejects a missing AppComponent first.
   */
  private OnboardingComponent(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ConsentScreenActivity injectConsentScreenFields(ConsentScreenActivity instance) {
    // Each parent value goes through d(), so a null from AppComponent fails here at injection
    // time. It does not fail later at first use.
    ConsentScreenActivityMembersInjector.injectUserManager(
        instance, d(appComponent.getUserManager()));
    ConsentScreenActivityMembersInjector.injectAppPreferences(
        instance, d(appComponent.getAppPreferences()));
    return instance;
  }

  private GraphicalCycleLegendView injectLegendViewFields(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(
        instance, d(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectValueViewFields(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(
        instance, d(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Fields are set one after another, so a null from any parent getter stops the sequence and
   * leaves the later fields unset.
   */
  private MenstrualCycleTFApp injectAppFields(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(
        instance, d(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(
        instance, d(appComponent.getUserManager()));
    // The analytics tracker slot is filled with the CycleCalculator binding, so both names point
    // to one object.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(
        instance, d(appComponent.getCycleCalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(
        instance, d(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(
        instance, d(appComponent.getSyncDataPreferences()));
    // The notification handler receives the ReminderNotifier that getNotificationHelper also
    // exposes.
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(
        instance, d(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * The public inject methods only delegate to the private field setters, so each target type has
   * exactly one injection path.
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
   * whatever AppComponent provides, and null results are rejected by d().
   */
  @Override
  public Context getContext() {
    return d(appComponent.getContext());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return d(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public UserManager getUserManager() {
    return d(appComponent.getUserManager());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return d(appComponent.getAppPreferences());
  }

  @Override
  public LogFile getLogger() {
    return d(appComponent.getLogger());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return d(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return d(appComponent.getSyncDataPreferences());
  }

  /**
   * The getter names do not match the returned types, such as PaulaSettingsPreferences from
   * getDataDatabaseHelper. Callers must go by the type, not the name.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return d(appComponent.getDataDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return d(appComponent.getStmDao());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return d(appComponent.getStmDatabaseHelper());
  }

  @Override
  public AppEventTracker getEventTracker() {
    return d(appComponent.getEventTracker());
  }

  @Override
  public EventBus getEventBus() {
    return d(appComponent.getEventBus());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return d(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return d(appComponent.getWorkFlowCache());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return d(appComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return d(appComponent.getDataDao());
  }

  @Override
  public q_2 getWorkManager() {
    return d(appComponent.getWorkManager());
  }

  @Override
  public ApiRouter getRestService() {
    return d(appComponent.getRestService());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return d(appComponent.getReminderPreferences());
  }

  @Override
  public CycleCalculator getCycleCalculator() {
    return d(appComponent.getCycleCalculator());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return d(appComponent.getCoursePreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return d(appComponent.getNotificationHelper());
  }

  /**
   * Builder must receive an AppComponent before build(). One builder can call build() more than
   * once, and each call makes a new component over the same parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // b() rejects a null argument right away. A null parent therefore fails at the setter, not
      // later in build().
      this.appComponent = b(appComponent);
      return this;
    }

    public ConsentScreenActivity.ConsentScreenComponent build() {
      // This guards against build() being called when setAppComponent was never invoked.
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new OnboardingComponent(appComponent);
    }
  }
}
