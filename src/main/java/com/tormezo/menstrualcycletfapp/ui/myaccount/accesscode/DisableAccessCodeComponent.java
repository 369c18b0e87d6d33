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
 * Activity-level component for disabling the access code. It holds only its AppComponent
 * reference, and every binding it hands out is fetched from there on each request.
 */
final class DisableAccessCodeComponent implements DisableAccessCodeActivity.DisableAccessCodeInjector {
  private final AppComponent applicationComponent;

  private final DisableAccessCodeComponent self = this;

  /**
   * Only ComponentBuilder.build() calls this, after it has checked that the AppComponent is
   * present.
   */
  private DisableAccessCodeComponent(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Writes just the UserManager field of DisableAccessCodeActivity. Other injected fields on the
   * activity need their own line here, or they stay unset.
   */
  private DisableAccessCodeActivity injectActivityMembers(
      DisableAccessCodeActivity instance) {
    DisableAccessCodeActivityMembersInjector.injectUserManager(instance,
        d(applicationComponent.getUserManager()));
    return instance;
  }

  /**
   * Must run before the activity uses its UserManager field. Until then the field holds nothing.
   */
  @Override
  public void injectDisableAccessCodeActivity(DisableAccessCodeActivity activity) {
    injectActivityMembers(activity);
  }

  /**
   * Legend views injected through this component share the UserManager that AppComponent supplies.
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
   * Mirrors the legend view: one field, taken from AppComponent at the moment of the call.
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
   * Fills six application fields in this order and finishes before returning. Nothing here checks
   * whether the app was already injected, so a second call overwrites every field with fresh
   * values from AppComponent.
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
    // ReminderNotifier is obtained through getNotificationHelper(), the name AppComponent uses for
    // it.
    MenstrualCycleTFAppMembersInjector.injectReminderNotifier(instance,
        d(applicationComponent.getNotificationHelper()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * From here on, each getter forwards one call to AppComponent with no caching or transformation
   * in this class.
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
   * Use setApplicationComponent before build(). build() throws IllegalStateException through
   * checkBuilderRequirement when it was never set.
   */
  static final class ComponentBuilder {
    private AppComponent applicationComponent;

    public ComponentBuilder setApplicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = b(applicationComponent);
      return this;
    }

    /**
     * Exposes only the DisableAccessCodeInjector interface to callers.
     */
    public DisableAccessCodeActivity.DisableAccessCodeInjector build() {
      checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DisableAccessCodeComponent(applicationComponent);
    }

  /**
   * Instances come only from DisableAccessCodeComponent.builder().
   */
  private ComponentBuilder() {}
  }
}
