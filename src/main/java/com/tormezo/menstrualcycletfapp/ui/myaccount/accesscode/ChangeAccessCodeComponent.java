package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import static dagger.internal.Preconditions.b;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.d;

import android.content.Context;

import androidx.work.q_2;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.FeatureSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.log.LogFile;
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
 * Activity-level component that owns no bindings of its own: every getter and injector asks the
 * AppComponent it was built with, so a value's lifetime and identity are whatever AppComponent
 * gives for it.
 */
final class ChangeAccessCodeComponent implements ChangeAccessCodeActivity.ChangeAccessCodeInjector {
  private final AppComponent applicationComponent;

  private final ChangeAccessCodeComponent self = this;

  /**
   * Private so that instances only come from ComponentBuilder.build(), which checks that an
   * AppComponent was supplied.
   */
  private ChangeAccessCodeComponent(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Only the UserManager field is filled in. Any other injected field the activity declares stays
   * unset until this method also writes it.
   */
  private ChangeAccessCodeActivity injectChangeAccessCodeActivity(
      ChangeAccessCodeActivity instance) {
    ChangeAccessCodeActivityMembersInjector.injectUserManager(instance,
        d(applicationComponent.getUserManager()));
    return instance;
  }

  /**
   * Entry point for the activity. Call it before the activity first reads its UserManager field,
   * or that field is still unset.
   */
  @Override
  public void inject(ChangeAccessCodeActivity activity) {
    injectChangeAccessCodeActivity(activity);
  }

  /**
   * The legend view gets the same UserManager that AppComponent provides, not a copy owned by this
   * component.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
        d(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  /**
   * Same single-field injection as the legend view. A new injected field on
   * GraphicalCycleValueView needs a matching line here.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
        d(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  /**
   * Six fields are written one after another, all before the instance is returned. A field added
   * to MenstrualCycleTFApp that is left out here stays unset.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectActivityLifecycleTracker(instance,
        d(applicationComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance,
        d(applicationComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectCycleRecalculator(instance,
        d(applicationComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance,
        d(applicationComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance,
        d(applicationComponent.getSyncDataPreferences()));
    // The reminder notifier comes from getNotificationHelper(), because AppComponent exposes
    // ReminderNotifier under that name.
    MenstrualCycleTFAppMembersInjector.injectReminderNotifier(instance,
        d(applicationComponent.getNotificationHelper()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * This getter and all those below it pass straight through to AppComponent, so each call asks it
   * again rather than caching the result here.
   */
  @Override
  public ApiRouter getRestService() {
    return d(applicationComponent.getRestService());
  }

  @Override
  public EventBus getEventBus() {
    return d(applicationComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return d(applicationComponent.getUserManager());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return d(applicationComponent.getStmDatabaseHelper());
  }

  @Override
  public FeatureSettingsPreferences getDataDatabaseHelper() {
    return d(applicationComponent.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return d(applicationComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return d(applicationComponent.getDataDao());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return d(applicationComponent.getActivityLifecycleTracker());
  }

  @Override
  public q_2 getWorkManager(
      ) {
    return d(applicationComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return d(applicationComponent.getNotificationHelper());
  }

  @Override
  public Context getContext() {
    return d(applicationComponent.getContext());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return d(applicationComponent.getReminderPreferences());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return d(applicationComponent.getCoursePreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return d(applicationComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return d(applicationComponent.getSyncDataPreferences());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return d(applicationComponent.getEventTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return d(applicationComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return d(applicationComponent.getCycleRecalculator());
  }

  @Override
  public CycleDao getStmDao() {
    return d(applicationComponent.getStmDao());
  }

  @Override
  public LogFile getLogger() {
    return d(applicationComponent.getLogger());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return d(applicationComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return d(applicationComponent.getWorkFlowCache());
  }

  /**
   * Build steps: call setApplicationComponent, then build(). Calling build() without the setter
   * makes checkBuilderRequirement throw IllegalStateException.
   */
  static final class ComponentBuilder {
    private AppComponent applicationComponent;

    public ComponentBuilder setApplicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = b(applicationComponent);
      return this;
    }

    /**
     * Returns the interface type, so callers never depend on this class directly.
     */
    public ChangeAccessCodeActivity.ChangeAccessCodeInjector build() {
      checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new ChangeAccessCodeComponent(applicationComponent);
    }

  /**
   * Reachable only through ChangeAccessCodeComponent.builder().
   */
  private ComponentBuilder() {}
  }
}
