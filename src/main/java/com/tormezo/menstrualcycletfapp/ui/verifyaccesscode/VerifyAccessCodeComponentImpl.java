/*
 * Serves as the dependency component for VerifyAccessCodeActivity by forwarding every lookup to a
 * wrapped AppComponent. It can only be made through Builder, which demands a non-null
 * AppComponent. Each getter calls the same-named method on the parent and passes the result
 * through Preconditions.checkNotNullFromComponent, so a null provision fails at the call instead
 * of being handed on. inject fills the activity's four fields through
 * VerifyAccessCodeMembersInjector, while injectApp and the two graph-view methods fill their
 * targets the same way from the parent's getters.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecordProcessor;
import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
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
 * Keeps no state except the parent component and caches nothing, so every lookup reaches the
 * parent again.
 */
final class VerifyAccessCodeComponentImpl implements VerifyAccessCodeActivity.VerifyAccessCodeComponent {
  /**
   * The only source of bindings for this component; set once by the constructor.
   */
  private final AppComponent appComponent;

  private final VerifyAccessCodeComponentImpl verifyAccessCodeComponentImpl = this;

  /**
   * Private so that Builder.build, after its checks, is the only way to create one.
   */
  private VerifyAccessCodeComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets only the user manager on the legend view; injectValueView does the same for the value
   * view.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectGraphicalCycleLegendView(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectGraphicalCycleValueView(valueView);
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Collects the parent component. Its setter rejects null at once through checkNotNull, and build
   * fails through checkBuilderRequirement if the setter was never called.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the interface type, so callers see only the VerifyAccessCodeComponent methods.
     */
    public VerifyAccessCodeActivity.VerifyAccessCodeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyAccessCodeComponentImpl(appComponent);
    }
  }

  /**
   * Sets six members on the application from the parent's lifecycle tracker, user manager, cycle
   * recalculator, app preferences, sync data preferences and notification helper, in that order.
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
   * Fills the activity's user manager, REST service, cycle recalculator and app preferences; each
   * value is checked non-null before it is set.
   */
  private VerifyAccessCodeActivity injectActivity(VerifyAccessCodeActivity instance) {
    VerifyAccessCodeMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    VerifyAccessCodeMembersInjector.injectRestClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    VerifyAccessCodeMembersInjector.injectSessionClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    VerifyAccessCodeMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * Like every provision method here, this one returns whatever the parent returns on each call,
   * after the non-null check.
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

  /**
   * The Context comes from the parent, not from the activity that is being injected.
   */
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
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Delegates to injectMenstrualCycleTFApp and discards the returned instance.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp application) {
    injectMenstrualCycleTFApp(application);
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
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  /**
   * The entry point VerifyAccessCodeActivity.initContent calls; the injection itself is in
   * injectActivity.
   */
  @Override
  public void inject(VerifyAccessCodeActivity verifyAccessCodeActivity) {
    injectActivity(verifyAccessCodeActivity);
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }
}
