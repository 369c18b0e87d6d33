/*
 * Builds the Dagger component for BackUpDataActivity on top of an AppComponent, which is its only
 * state. A caller gets a Builder, supplies the AppComponent, then calls build, and no other path
 * creates the component. Each provision method forwards to the AppComponent method of the same
 * name and rejects a null result, so the component owns no objects of its own. The inject methods
 * fill the fields of a BackUpDataActivity, the MenstrualCycleTFApp and the two graph views by
 * pulling each dependency from the AppComponent at the moment of injection.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;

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
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivityMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Nothing is cached here: two requests for the same dependency reach the AppComponent twice, and
 * the AppComponent decides whether they return one shared object.
 */
final class DaggerBackUpDataActivityComponent implements BackUpDataActivity.BackUpDataComponent {
  /**
   * Set once by the constructor and never reassigned; it is non-null because Builder.build refuses
   * to run without it.
   */
  private final AppComponent appComponent;

  private final DaggerBackUpDataActivityComponent self = this;

  /**
   * Private, so Builder.build is the only way to create an instance.
   */
  private DaggerBackUpDataActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a fresh Builder with no AppComponent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to injectBackUpDataActivity and drops the instance it returns; the activity's fields
   * are set in place.
   */
  @Override
  public void inject(BackUpDataActivity factory) {
    injectBackUpDataActivity(factory);
  }

  /**
   * Fills six fields of the application object; see injectMenstrualCycleTFApp for the order.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp cycleTrackerApp) {
    injectMenstrualCycleTFApp(cycleTrackerApp);
  }

  /**
   * The legend view and the value view each receive only the UserManager.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  /**
   * Every getter below follows the same pattern. It asks the AppComponent, then
   * checkNotNullFromComponent throws NullPointerException if the answer was null, so callers of
   * this component never receive null.
   */
  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.rest.ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public androidx.work.WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.log.LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences getDataDatabaseHelper(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Whatever Context the AppComponent holds is handed out as the same reference; this component
   * neither wraps nor stores it.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  /**
   * Fills the activity in two groups: the six calls through
   * SaveDataAtServerActivityMembersInjector run first, then the five through
   * BackUpDataMembersInjector. Several dependencies go through both groups. For example,
   * getStmDatabaseHelper is called once for injectDayRecordStore and again for
   * injectCycleDataStore, so those two fields hold the same object only if the AppComponent
   * returns the same one each time. If any lookup yields null, a NullPointerException stops the
   * method and the fields already set stay set.
   */
  private BackUpDataActivity injectBackUpDataActivity(BackUpDataActivity instance) {
    SaveDataAtServerActivityMembersInjector.injectDayRecordStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    SaveDataAtServerActivityMembersInjector.injectPregnancyInfoStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    SaveDataAtServerActivityMembersInjector.injectCycleStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    SaveDataAtServerActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    SaveDataAtServerActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    SaveDataAtServerActivityMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    // BackUpDataMembersInjector repeats the DayRecordDao, PregnancyInfoRepository, CycleDao,
    // SyncDataPreferences and ApiRouter lookups but not UserManager, which only the first group
    // receives.
    BackUpDataMembersInjector.injectCycleDataStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    BackUpDataMembersInjector.injectPregnancyPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    BackUpDataMembersInjector.injectCycleRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    BackUpDataMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    BackUpDataMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    // Returned for the caller's convenience; inject ignores it.
    return instance;
  }

  /**
   * Six fields of the application object, each fetched from the AppComponent at this moment. A
   * null from any of them throws and leaves the earlier fields already set.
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

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Collects the single required input, the AppComponent, before build.
   */
  static final class Builder {
    private AppComponent applicationComponent;

    /**
     * Private constructor; callers start from the static builder method.
     */
    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build; a second call
     * replaces the stored AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never called. Each call creates a new
     * component, and every component built this way shares the same AppComponent.
     */
    public BackUpDataActivity.BackUpDataComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerBackUpDataActivityComponent(applicationComponent);
    }
  }
}
