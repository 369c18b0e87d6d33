/*
 * Builds the dependency wiring for the onboarding contraceptive reminder screen on top of a shared
 * AppComponent. Provision methods forward one by one to the parent and refuse null results via
 * Dagger's Preconditions. The inject methods fill in the graph views, the application object and
 * the reminder activity. The activity is injected in two passes, first through
 * ReminderActivityMembersInjector and then through OnboardingReminderMembersInjector, so it
 * receives the fields of both. A Builder holding a non-null AppComponent is the only way to create
 * an instance.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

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
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.ReminderActivityMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the ActivityComponent contract of AddOnboardingContraceptiveReminderActivity; all of
 * its behaviour depends on the one AppComponent it wraps.
 */
final class OnboardingContraceptiveReminderComponent implements AddOnboardingContraceptiveReminderActivity.ActivityComponent {
  /**
   * Source for every returned object; non-null and fixed once the constructor runs.
   */
  private final AppComponent component;

  private final OnboardingContraceptiveReminderComponent self = this;

  /**
   * Called only from Builder.build(), after both null checks on the AppComponent.
   */
  private OnboardingContraceptiveReminderComponent(AppComponent appComponent) {
    this.component = appComponent;
  }

  /**
   * Starts a fresh Builder; build() fails until component(...) supplies a parent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Forwards to the AppComponent and passes the result through checkNotNullFromComponent, which
   * throws a NullPointerException instead of returning null; the getters below all share this
   * rule.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getStmPreferences());
  }

  /**
   * The EventBus from this getter comes from the same component.getEventBus() call that feeds
   * ReminderActivityMembersInjector.injectEventBus during activity injection.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(component.getEventBus());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(component.getWorkFlowCache());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(component.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSymptomsSettingsPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(component.getCycleRecalculator());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(component.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(component.getEventTracker());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(component.getWorkManager());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(component.getCoursePreferences());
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
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(component.getRestService());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectGraphicalCycleLegendView(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectGraphicalCycleValueView(valueView);
  }

  /**
   * Must be called before the activity uses any injected field; it runs all nine setters in
   * injectAddOnboardingContraceptiveReminderActivity.
   */
  @Override
  public void inject(AddOnboardingContraceptiveReminderActivity activity) {
    injectAddOnboardingContraceptiveReminderActivity(activity);
  }

  /**
   * This DayRecordDao is fetched twice during activity injection, once for each of the two
   * injectors.
   */
  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(component.getLogger());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(component.getStmDao());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(component.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDatabaseHelper());
  }

  /**
   * ReminderPreferences reaches the activity only through
   * ReminderActivityMembersInjector.injectReminderPreferences.
   */
  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getReminderPreferences());
  }

  /**
   * The application object may be injected through this component as well; the six fields are set
   * by injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * The value and legend views each get only a UserManager, filled in place; the returned instance
   * is the same object.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  /**
   * Runs six setters in the written order, each fetching anew from the AppComponent; if a fetch
   * throws, the fields already set stay set and the rest are skipped.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(component.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(component.getNotificationHelper()));
    return instance;
  }

  /**
   * Two passes run here: the four ReminderActivityMembersInjector setters first, then the five
   * OnboardingReminderMembersInjector ones. A null from any fetch throws and stops every later
   * setter, so a failure in the first pass leaves all five onboarding fields unassigned.
   */
  private AddOnboardingContraceptiveReminderActivity injectAddOnboardingContraceptiveReminderActivity(
      AddOnboardingContraceptiveReminderActivity instance) {
    ReminderActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    ReminderActivityMembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(component.getStmDatabaseHelper()));
    ReminderActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(component.getEventBus()));
    ReminderActivityMembersInjector.injectReminderPreferences(instance, Preconditions.checkNotNullFromComponent(component.getReminderPreferences()));
    // The UserManager and DayRecordDao are fetched again for this pass and stored in the
    // activity's userManager2 and dayRecordDao2 fields.
    OnboardingReminderMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    OnboardingReminderMembersInjector.injectDayRecordDao(instance, Preconditions.checkNotNullFromComponent(component.getStmDatabaseHelper()));
    // The CycleRecalculator is what the activity receives as recordRepository, and the ApiRouter
    // from getRestService becomes userApi.
    OnboardingReminderMembersInjector.injectRecordRepository(instance, Preconditions.checkNotNullFromComponent(component.getCycleRecalculator()));
    OnboardingReminderMembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(component.getRestService()));
    OnboardingReminderMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    return instance;
  }

  /**
   * Keeps the AppComponent until build(); calling build() again yields another component over the
   * same parent.
   */
  static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    /**
     * Throws a NullPointerException for null right away and returns this so calls can chain.
     */
    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException if component(...) was skipped; otherwise returns a new instance
     * typed as the ActivityComponent interface.
     */
    public AddOnboardingContraceptiveReminderActivity.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new OnboardingContraceptiveReminderComponent(component);
    }
  }
}
