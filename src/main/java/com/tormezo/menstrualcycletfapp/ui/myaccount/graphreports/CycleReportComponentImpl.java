/*
 * Supplies dependencies to the cycle report screen and to the two graph views by forwarding every
 * request to one AppComponent. A caller gets a Builder from builder(), passes the AppComponent to
 * setAppComponent, and then calls build. build fails if the setter was never called. After that,
 * the getters return whatever the AppComponent returns, and the inject methods write AppComponent
 * values into the fields of an object that already exists, through the matching MembersInjector
 * helpers. The injector holds no state besides that one reference, so nothing is cached here: each
 * call asks the AppComponent again.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;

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

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class CycleReportComponentImpl implements CycleReportActivity.CycleReportInjector {
  /**
   * Source of every object this injector hands out. It is set once in the constructor and never
   * replaced.
   */
  private final AppComponent appComponent;

  private final CycleReportComponentImpl cycleReportComponentImpl = this;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; the constructor itself does no check.
   */
  private CycleReportComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Writes the activity's two dependencies in order, first the CycleDao and then the UserManager.
   * If the AppComponent yields null for the second, checkNotNullFromComponent throws after the
   * first write has already happened. The argument itself is returned, so no new activity is
   * created.
   */
  private CycleReportActivity injectCycleReportActivity(CycleReportActivity instance) {
    CycleReportActivityMembersInjector.injectStmDatabase(instance, (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    CycleReportActivityMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Only the UserManager goes into the legend view, taken fresh from the AppComponent on this
   * call.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same single UserManager write as the legend view, applied to the value view.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Makes six writes into the application object in a fixed order, each value looked up separately
   * from the AppComponent. The slot named injectAnalyticsTracker is filled from
   * appComponent.getCycleRecalculator(), the same source that getCycleRecalculator below reads. A
   * null at any step throws and skips the writes after it.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Every getter from here on has one shape: it calls the like-named AppComponent method and
   * passes the result through checkNotNullFromComponent. That call throws NullPointerException
   * instead of returning null, so callers can count on a non-null value.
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

  /**
   * Public entry for legend views; it delegates to the private helper and drops the returned
   * reference, which is the caller's own object anyway.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView instance) {
    injectGraphicalCycleLegendView(instance);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  /**
   * The report activity passes itself here, and injection fills that object in place.
   */
  @Override
  public void inject(CycleReportActivity target) {
    injectCycleReportActivity(target);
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

  /**
   * This class holds no Context of its own, so the one returned is whatever the AppComponent
   * provides.
   */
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
  public void injectValueView(GraphicalCycleValueView instance) {
    injectGraphicalCycleValueView(instance);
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
   * Lets the application object be injected through this screen-level injector as well, with the
   * same six writes as injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp instance) {
    injectMenstrualCycleTFApp(instance);
  }

  @Override
  public CycleDao getStmDao() {
    return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * The return type is fixed by AppComponent.getDataDao, which this forwards unchanged. Changing
   * either side means changing the interface method this overrides too.
   */
  @Override
  public ThemePreferences getDataDao() {
    return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return (ReminderPreferences) Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Holds the one required input until build. Each build call creates a new, separate injector
   * around the stored AppComponent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects null with NullPointerException right away, so a bad argument fails here
     * rather than at build. A second call replaces the stored component.
     */
    public Builder setAppComponent(AppComponent builderAppComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if setAppComponent was never called.
     * Otherwise it returns a new injector typed only as the activity's CycleReportInjector
     * interface.
     */
    public CycleReportActivity.CycleReportInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleReportComponentImpl(appComponent);
    }
  }
}
