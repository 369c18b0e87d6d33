/*
 * Implements the VerifyLoginInfoComponent by forwarding every request to a parent AppComponent
 * supplied through the Builder. Each getter asks the parent again on every call and passes the
 * result through Dagger's checkNotNullFromComponent, which throws a NullPointerException if the
 * parent returns null. The component keeps no instances of its own beyond the parent. The inject
 * methods hand these same parent-provided values to the members injectors to fill fields of an
 * activity, the application object or a graph view. A component exists only after
 * Builder.appComponent and then build have been called.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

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

final class VerifyLoginInfoComponentImpl implements VerifyLoginInfoActivity.VerifyLoginInfoComponent {
  private final VerifyLoginInfoComponentImpl verifyLoginInfoComponentImpl = this;

  /**
   * The only source of dependencies; it is set once in the constructor and never replaced.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the parent
   * is set.
   */
  private VerifyLoginInfoComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the legend view the parent's UserManager and returns the same view. A null manager from
   * the parent ends with a NullPointerException before the field is set.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView Instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(Instance,
        (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return Instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(
      GraphicalCycleValueView Instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(Instance,
        (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return Instance;
  }

  /**
   * Sets six fields on the application object in a fixed order; if any parent getter returns null,
   * the check throws and the later fields stay unset. The CycleRecalculator goes to
   * injectAnalyticsTracker, and the ReminderNotifier from getNotificationHelper goes to
   * injectNotificationHandler.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp Instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(Instance,
        (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(Instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(Instance,
        (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(Instance, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(Instance,
        (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(Instance,
        (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return Instance;
  }

  /**
   * The activity needs only a UserManager; inject calls this and discards the returned instance.
   */
  private VerifyLoginInfoActivity injectVerifyLoginInfoActivity(
      VerifyLoginInfoActivity Instance) {
    VerifyLoginInfoMembersInjector.injectUserManager(Instance,
        (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return Instance;
  }

  @Override
  public void inject(VerifyLoginInfoActivity activity) {
    injectVerifyLoginInfoActivity(activity);
  }

  /**
   * Like every provision method below, this asks the parent anew on each call, so whether callers
   * share one instance depends on how AppComponent provides it.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return (STMPreferences) Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public Context getContext() {
    return (Context) Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public WorkManager getWorkManager() {
    return (WorkManager) Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return (LogFile) Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * The application object receives its six fields here, in the order set by
   * injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmDao() {
    return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Returns the ThemePreferences that the parent exposes through getDataDao.
   */
  @Override
  public ThemePreferences getDataDao() {
    return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  /**
   * getDataDatabaseHelper yields PaulaSettingsPreferences.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return (ReminderPreferences) Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  /**
   * Returns the PregnancyInfoRepository that the parent exposes through getDataDaoHelper.
   */
  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Collects the one required parent. build may be called more than once, and each call yields a
   * new component around the same parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    /**
     * Rejects null at once with a NullPointerException, so later there is either a real parent or
     * none; a second call replaces the first.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when appComponent was never set, so
     * a component never wraps a null parent.
     */
    public VerifyLoginInfoActivity.VerifyLoginInfoComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyLoginInfoComponentImpl(appComponent);
    }

    /**
     * Private; a Builder is obtained through VerifyLoginInfoComponentImpl.builder().
     */
    private Builder() {
    }
  }
}
