/*
 * Serves as the injector for SaveDataAtServerActivity, two graph views and the app object by
 * forwarding to a parent AppComponent. Every getter calls the getter of the same name on
 * appComponent and passes the result through Dagger's checkNotNullFromComponent, which throws a
 * NullPointerException if the parent returns null. The four inject methods hand off to private
 * helpers that fetch values the same way and write them through generated members injectors.
 * Nothing is cached here, so how many instances exist depends only on the parent. An instance is
 * obtained only through builder(), which refuses to build without a component.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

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
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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
 * Holds no bindings of its own; the AppComponent passed in is the only state it uses.
 */
final class DaggerSaveDataAtServerSubcomponent implements SaveDataAtServerActivity.ActivityInjector {
  private final AppComponent appComponent;

  private final DaggerSaveDataAtServerSubcomponent self = this;

  /**
   * Private so that instances come only from the builder, whose build call has already checked
   * that appComponent is set.
   */
  private DaggerSaveDataAtServerSubcomponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Each call makes a fresh builder, so separate builds yield separate injectors that can share
   * the same parent.
   */
  public static SaveDataAtServerSubcomponentBuilder builder() {
    return new SaveDataAtServerSubcomponentBuilder();
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    // Each getter asks the parent again on every call, so repeated calls return whatever the
    // parent's getter returns, which may or may not be the same object.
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
    // The getter name and return type differ here, as in getDataDao, getDataDatabaseHelper and
    // getDataDaoHelper; the parent getter of the same name decides which object comes back, so
    // callers should go by the return type.
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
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

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * The helper returns the activity, but the result is dropped because injection works in place on
   * the passed object.
   */
  @Override
  public void injectActivity(SaveDataAtServerActivity saveDataAtServerActivity) {
    injectSaveDataAtServerActivity(saveDataAtServerActivity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    // Only the user manager is injected into the legend view; the value view below receives the
    // same single dependency.
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // Members are set one at a time in this order; if a parent getter returns null, the check
    // throws before later members are assigned, leaving the earlier ones already set. The
    // injectAnalyticsTracker slot receives the CycleRecalculator from appComponent.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Supplies the activity with the day record, pregnancy info and cycle stores, the user manager,
   * the REST router and the sync preferences, each fetched from appComponent during this call.
   */
  private SaveDataAtServerActivity injectSaveDataAtServerActivity(SaveDataAtServerActivity instance) {
    SaveDataAtServerActivityMembersInjector.injectDayRecordStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    SaveDataAtServerActivityMembersInjector.injectPregnancyInfoStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    SaveDataAtServerActivityMembersInjector.injectCycleStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    SaveDataAtServerActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    SaveDataAtServerActivityMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    SaveDataAtServerActivityMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    return instance;
  }

  /**
   * Collects the single required input; there is no other setter, so the built injector depends
   * only on the AppComponent given here.
   */
  static final class SaveDataAtServerSubcomponentBuilder {
    private AppComponent appComponent;

    private SaveDataAtServerSubcomponentBuilder() {
    }

    public SaveDataAtServerSubcomponentBuilder appComponent(AppComponent appComponent) {
      // Fails at once with a NullPointerException on null, so a missing component is reported at
      // the setter rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SaveDataAtServerActivity.ActivityInjector build() {
      // Throws IllegalStateException when appComponent was never set, so build cannot return an
      // injector that would fail on its first getter.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSaveDataAtServerSubcomponent(appComponent);
    }
  }
}
