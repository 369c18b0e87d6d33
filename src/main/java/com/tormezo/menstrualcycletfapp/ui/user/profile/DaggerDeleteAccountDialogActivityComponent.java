/*
 * Builds the Dagger component for DeleteAccountDialogActivity, backed solely by an AppComponent
 * supplied through its Builder. Provision methods forward each request to the AppComponent and
 * fail with NullPointerException instead of returning null. Injecting the dialog activity sets
 * three fields, UserManager, ApiRouter and SyncDataPreferences, all taken from the AppComponent at
 * injection time. The application object and the two graph views are filled by the same steps as
 * in the change-password and back-up components.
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

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates nothing itself: each request reaches the AppComponent, and repeated requests return
 * shared objects only if the AppComponent does.
 */
final class DaggerDeleteAccountDialogActivityComponent implements DeleteAccountDialogActivity.DeleteAccountDialogComponent {
  /**
   * Final and set once in the private constructor; build guarantees it is non-null.
   */
  private final AppComponent appComponent;

  private final DaggerDeleteAccountDialogActivityComponent self = this;

  /**
   * Reached only through Builder.build.
   */
  private DaggerDeleteAccountDialogActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Returns a new, empty Builder; build fails until appComponent has been called on it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the activity in place and ignores the instance the helper returns.
   */
  @Override
  public void inject(DeleteAccountDialogActivity factory) {
    injectDeleteAccountDialogActivity(factory);
  }

  /**
   * Forwards to a private helper that sets six fields of the application object.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp cycleTrackerApp) {
    injectMenstrualCycleTFApp(cycleTrackerApp);
  }

  /**
   * The legend view and the value view both receive only the UserManager.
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
   * Every getter below asks the AppComponent and throws NullPointerException if it answers null,
   * so a caller of this component gets either a non-null value or an exception.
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

  /**
   * ApiRouter goes to the dialog activity through injectRestService; the application object and
   * the graph views do not receive it.
   */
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

  /**
   * SyncDataPreferences is injected into the dialog activity as well as the application object, so
   * both read the AppComponent's binding.
   */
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
   * Returns the AppComponent's Context reference itself, not a copy.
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
   * Three lookups run in order: UserManager, ApiRouter, SyncDataPreferences. A null from
   * getRestService throws after the UserManager field is set and before getSyncDataPreferences is
   * called, leaving the activity partly filled.
   */
  private DeleteAccountDialogActivity injectDeleteAccountDialogActivity(
      DeleteAccountDialogActivity instance) {
    DeleteAccountDialogMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    DeleteAccountDialogMembersInjector.injectRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    DeleteAccountDialogMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    return instance;
  }

  /**
   * Fills six application fields, each looked up anew from the AppComponent; a null from any
   * lookup throws and stops the rest.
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
   * One UserManager lookup per view; the view and the activity share an object only if the
   * AppComponent hands back the same one.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same single step as the legend view, with a separate lookup.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Holds the one required input until build.
   */
  static final class Builder {
    /**
     * Stays null until appComponent is called; build checks it.
     */
    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected here at once with NullPointerException; a later call replaces the stored
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if it was never set; each successful call
     * returns a new component over the same AppComponent.
     */
    public DeleteAccountDialogActivity.DeleteAccountDialogComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerDeleteAccountDialogActivityComponent(applicationComponent);
    }
  }
}
