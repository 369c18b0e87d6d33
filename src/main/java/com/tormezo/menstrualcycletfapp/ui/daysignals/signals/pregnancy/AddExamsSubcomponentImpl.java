/*
 * Supplies the dependencies of AddExamsActivity's component by forwarding every request to a
 * wrapped AppComponent. A caller gets an instance through builder(), must pass a non-null
 * AppComponent to setAppComponent and then calls build(); the resulting object holds only that
 * parent reference. Each getter and each inject method asks the parent again on every call and
 * routes the value through Preconditions.checkNotNullFromComponent, so a null from the parent
 * throws here instead of becoming an empty field later. The inject methods hand the values to
 * per-class members injectors, which assign them into the target's fields.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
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

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class AddExamsSubcomponentImpl implements AddExamsActivity.ActivityComponent {
  /**
   * Sole dependency source. Nothing is cached in this class, so whether two calls return the same
   * object depends entirely on how the parent provides it.
   */
  private final AppComponent appComponent;

  private final AddExamsSubcomponentImpl self = this;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * parent is present.
   */
  private AddExamsSubcomponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddExamsActivity activity) {
    injectExamsActivityMembers(activity);
  }

  /**
   * Sets four fields on the activity: the DayRecordDao from getStmDatabaseHelper, the user
   * manager, the app preferences and the event tracker. Each value is checked in order, so a null
   * from the parent throws a NullPointerException before any later field is assigned.
   */
  private AddExamsActivity injectExamsActivityMembers(AddExamsActivity instance) {
    ExamsActivityMembersInjector.injectExamDao(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    ExamsActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    ExamsActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    ExamsActivityMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventTracker()));
    return instance;
  }

  /**
   * Both graph views receive only the user manager; the two helpers differ just in their target
   * type.
   */
  private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Gives the application object six dependencies. The CycleRecalculator is handed over through
   * injectAnalyticsTracker, the ActivityLifecycleTracker through injectInitializer and the
   * ReminderNotifier through injectNotificationHandler.
   */
  private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Like every getter below, this forwards straight to the parent and throws a
   * NullPointerException if the parent returns null, rather than returning null to the caller.
   */
  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  /**
   * Getter names follow the interface, not the returned types: getStmDatabaseHelper yields a
   * DayRecordDao and getStmDao yields a CycleDao.
   */
  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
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
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  /**
   * Here too the name does not describe the type: getDataDaoHelper returns the
   * PregnancyInfoRepository, getDataDao returns the ThemePreferences and getDataDatabaseHelper
   * returns the PaulaSettingsPreferences.
   */
  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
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
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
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
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  /**
   * Public injection entry points. Each one delegates to a private helper that returns its
   * argument, and that return value is discarded here.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppMembers(app);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectLegendViewMembers(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectValueViewMembers(valueView);
  }

  /**
   * Collects the single required parent before construction. Its field is not reset, so calling
   * build twice yields two components that share the same parent.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument is reported at this call
     * rather than at build time.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if setAppComponent was never called, for example when
     * builder().build() is called on its own.
     */
    public AddExamsActivity.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddExamsSubcomponentImpl(appComponent);
    }
  }
}
