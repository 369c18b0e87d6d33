/*
 * Supplies the onboarding purpose screen with objects from the app-wide AppComponent: each
 * provision method forwards to the parent method of the same name and guards the result with
 * Dagger's non-null check. Injection of the AddUserPurposeActivity itself is narrow and sets only
 * a UserManager, while the implemented contract also covers the two graph views and the
 * application object. Construction goes through Builder alone, which insists on a non-null
 * AppComponent before build().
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

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no copies of dependencies; the final component reference is the single piece of state, so
 * repeated calls reach the AppComponent each time.
 */
final class AddUserPurposeComponent implements AddUserPurposeActivity.ActivityInjector {
  /**
   * Set once by the constructor from a Builder that has already rejected null.
   */
  private final AppComponent component;

  private final AddUserPurposeComponent self = this;

  /**
   * Reachable only from Builder.build(), so the component argument has passed both null checks.
   */
  private AddUserPurposeComponent(AppComponent appComponent) {
    this.component = appComponent;
  }

  /**
   * Each call yields an independent Builder with no component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Forwards to the AppComponent. checkNotNullFromComponent throws a NullPointerException if the
   * parent hands back null, so neither this getter nor any of the ones like it returns null.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getStmPreferences());
  }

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

  /**
   * Returns whatever Context the AppComponent exposes; this class makes no choice of its own about
   * which Context is supplied.
   */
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

  /**
   * The legend view is filled in place with a UserManager; the helper returns it too, but that
   * value is discarded here.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectGraphicalCycleLegendView(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectGraphicalCycleValueView(valueView);
  }

  /**
   * Sets only the activity's UserManager; the activity must be passed here before it uses that
   * field.
   */
  @Override
  public void inject(AddUserPurposeActivity activity) {
    injectAddUserPurposeActivity(activity);
  }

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

  /**
   * getDataDao returns ThemePreferences, forwarded from the AppComponent method of the same name;
   * go by the return type rather than the name when choosing a getter.
   */
  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(component.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getReminderPreferences());
  }

  /**
   * Application injection is available through this screen's component too; see
   * injectMenstrualCycleTFApp for the six fields it sets.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  /**
   * Six setters run top to bottom, each fetching its value freshly from the AppComponent; a null
   * from any fetch throws and leaves the fields after it unset.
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
   * Returns the same activity it received, after one setter call; the UserManager comes from the
   * same getUserManager path that the public getter uses.
   */
  private AddUserPurposeActivity injectAddUserPurposeActivity(AddUserPurposeActivity instance) {
    AddUserPurposeMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  /**
   * Builder state is just the AppComponent; the Builder may be reused, and every build() creates a
   * new component over that parent.
   */
  static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException, before build() is ever reached.
     */
    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Declared to return the ActivityInjector interface, so callers cannot reach the private
     * helpers; throws IllegalStateException if no AppComponent was supplied.
     */
    public AddUserPurposeActivity.ActivityInjector build() {
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new AddUserPurposeComponent(component);
    }
  }
}
