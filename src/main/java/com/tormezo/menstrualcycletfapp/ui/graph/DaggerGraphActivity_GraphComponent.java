/*
 * Supplies the graph screen's dependencies by passing every request on to the parent AppComponent
 * it is built with. Nothing is created or cached here, so each object lives as long as the parent
 * decides. Builder takes the parent and build creates the component. The inject methods then copy
 * bindings into the fields of GraphActivity, the two graph views and the application object
 * through their MembersInjector helpers. Every value fetched from the parent goes through
 * checkNotNullFromComponent, which throws NullPointerException when the parent returns null.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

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

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerGraphActivity_GraphComponent implements GraphActivity.GraphComponent {
  private final DaggerGraphActivity_GraphComponent component = this;

  /**
   * Only source of bindings; each getter and inject call asks it again, so every call returns
   * whatever the parent returns at that moment.
   */
  private final AppComponent appComponent;

  /**
   * Private, so the only way to create one is Builder, which has already rejected a missing
   * parent.
   */
  private DaggerGraphActivity_GraphComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets six fields in this order. If a parent getter returns null, the check throws and the
   * fields set before it stay assigned. Setter names and supplied types differ:
   * injectStmRepository gets the DayRecordDao from getStmDatabaseHelper, and injectSymptomsHelper
   * gets the PregnancyInfoRepository from getDataDaoHelper.
   */
  private GraphActivity injectGraphActivity(GraphActivity instance) {
    GraphActivityMembersInjector.injectUserManager(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    GraphActivityMembersInjector.injectStmDao(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    GraphActivityMembersInjector.injectStmRepository(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    GraphActivityMembersInjector.injectSymptomsHelper(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    GraphActivityMembersInjector.injectSymptomsSettings(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences()));
    GraphActivityMembersInjector.injectPreferences(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * The legend view needs only the UserManager.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same single binding as the legend view.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Wires the application object: the initializer slot gets the ActivityLifecycleTracker, the
   * analytics slot the CycleRecalculator and the notification slot the ReminderNotifier.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance,
            Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Sets the activity's members in place and returns nothing.
   */
  @Override
  public void inject(GraphActivity activity) {
    injectGraphActivity(activity);
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  /**
   * Several getters return types that differ from their names: this one hands out
   * ThemePreferences, getDataDatabaseHelper PaulaSettingsPreferences and getDataDaoHelper
   * PregnancyInfoRepository. Callers receive the type in the signature.
   */
  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  /**
   * CycleDao here and DayRecordDao below are the same parent bindings that injectGraphActivity
   * puts into the stmDao and stmRepository fields.
   */
  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  /**
   * Returns the parent's WorkManager binding unchanged, apart from the null check.
   */
  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  /**
   * Lets a value view created outside the activity get its UserManager from the same parent.
   */
  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  /**
   * The application receives the parent's bindings; whether these are the same instances the app
   * already holds depends on the parent's scoping.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  /**
   * Holds the one required parent. build does not clear it, so each build call returns a new
   * component over the same parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build never sees a null that was set
      // explicitly.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GraphActivity.GraphComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGraphActivity_GraphComponent(appComponent);
    }
  }
}
