/*
 * Supplies dependencies to the PDF report activity and to the two graph views by forwarding each
 * request to one AppComponent. Callers get a Builder from builder(), give it the AppComponent
 * through its appComponent method, and call build, which fails if that step was skipped. The
 * getters return the AppComponent's values after a null check. The inject methods write those
 * values into existing objects through the MembersInjector helpers. No value is cached, so every
 * call reaches the AppComponent again.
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

final class GenerateCycleReportPDFComponentImpl implements GenerateCycleReportPDFActivity.ActivityInjector {
  /**
   * Single source for everything this injector supplies. It is assigned once in the constructor
   * and never reassigned.
   */
  private final AppComponent appComponent;

  private final GenerateCycleReportPDFComponentImpl generateCycleReportPDFComponentImpl = this;

  /**
   * Reachable only through Builder.build, which guarantees a non-null argument before this runs.
   */
  private GenerateCycleReportPDFComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Writes four values in order: the DayRecordDao into the cycle-repository slot, the
   * PregnancyInfoRepository into the symptoms-DAO slot, then the UserManager and the
   * SymptomsSettingsPreferences. A null from the AppComponent at any step throws
   * NullPointerException and stops the writes after it, while the earlier ones stay in place.
   */
  private GenerateCycleReportPDFActivity injectGenerateCycleReportPDFActivity(
      GenerateCycleReportPDFActivity instance) {
    GenerateCycleReportPDFActivity_MembersInjector.injectCycleRepository(instance, (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    GenerateCycleReportPDFActivity_MembersInjector.injectSymptomsDao(instance, (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    GenerateCycleReportPDFActivity_MembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    GenerateCycleReportPDFActivity_MembersInjector.injectSymptomsSettings(instance, (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences()));
    return instance;
  }

  /**
   * Gives the legend view only its UserManager, looked up anew on every call.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same single UserManager write, applied to the value view.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Makes the same six application writes as the cycle report injector, in the same order. Each
   * value is fetched from the AppComponent on the spot, and the analytics-tracker slot receives
   * the result of getCycleRecalculator().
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
   * Each getter below forwards to the like-named AppComponent method and checks the result.
   * checkNotNullFromComponent throws NullPointerException rather than passing a null back to the
   * caller.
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
   * The Context is the AppComponent's, since this class keeps no Context of its own.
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

  /**
   * Public entry for value views; it discards the helper's return value because that value is the
   * caller's own instance.
   */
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
   * The PDF activity passes itself here, and its four fields are filled in place.
   */
  @Override
  public void inject(GenerateCycleReportPDFActivity instance) {
    injectGenerateCycleReportPDFActivity(instance);
  }

  /**
   * Lets the application object be injected through this injector as well, with the same writes as
   * injectMenstrualCycleTFApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp instance) {
    injectMenstrualCycleTFApp(instance);
  }

  @Override
  public CycleDao getStmDao() {
    return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public ThemePreferences getDataDao() {
    return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  /**
   * Forwards AppComponent.getDataDatabaseHelper unchanged, so the PaulaSettingsPreferences type
   * comes from that method, not from this class.
   */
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
   * Holds the AppComponent until build. Calling build more than once yields separate injectors
   * around the same stored component.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Unlike the cycle report builder, the setter here is named appComponent. It rejects null at
     * once with NullPointerException and overwrites any component set earlier.
     */
    public Builder appComponent(AppComponent builderAppComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent when no component was set. Otherwise it
     * returns a new injector exposed only as GenerateCycleReportPDFActivity.ActivityInjector.
     */
    public GenerateCycleReportPDFActivity.ActivityInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GenerateCycleReportPDFComponentImpl(appComponent);
    }
  }
}
