/*
 * Supplies the contraceptive reminder screen, the application object and two graph views with
 * shared services by delegating to one wrapped AppComponent. Every provision getter asks that
 * component afresh and throws if the result is null, so nothing is cached or created here. Each
 * public inject method passes its target to a private helper, which hands services to a members
 * injector one field at a time. An instance can only be made through Builder, which must receive
 * the AppComponent before build is called.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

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
 * Implements the activity's component interface purely by forwarding, so everything it returns
 * lives as long as the wrapped AppComponent keeps it.
 */
final class ContraceptiveReminderComponent implements AddContraceptiveReminderActivity.ContraceptiveReminderActivityComponent {
  private final ContraceptiveReminderComponent contraceptiveReminderComponent = this;

  /**
   * Sole source of every dependency. The constructor sets it once, and it is never null because
   * Builder.build refuses to proceed without it.
   */
  private final AppComponent appComponent;

  /**
   * Private, so Builder, which has already checked the argument, is the only way to construct one.
   */
  private ContraceptiveReminderComponent(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the legend view the UserManager. A null from AppComponent throws NullPointerException
   * here rather than leaving the field empty, and the same instance is returned.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Like the legend view helper, this sets only the UserManager.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Fills six fields of the application object, and slots and sources do not match by name: the
   * initializer slot takes the ActivityLifecycleTracker, the analytics tracker slot the
   * CycleRecalculator and the notification handler slot the ReminderNotifier. Each value is
   * null-checked just before it is assigned, so a failure partway leaves the earlier fields set.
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
   * Uses ReminderActivityMembersInjector to set four services on the activity, with the
   * DayRecordDao going into its database slot.
   */
  private AddContraceptiveReminderActivity injectContraceptiveReminderActivity(
      AddContraceptiveReminderActivity instance) {
    ReminderActivityMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    ReminderActivityMembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    ReminderActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    ReminderActivityMembersInjector.injectReminderPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences()));
    return instance;
  }

  /**
   * All getters below follow one pattern: they call the same-named AppComponent method and pass
   * the result through checkNotNullFromComponent, which throws NullPointerException on null. Some
   * return types differ from their names, such as getDataDao yielding ThemePreferences, so go by
   * the declared type.
   */
  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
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
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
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
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  /**
   * Despite the name, this returns the CycleRecordProcessor that AppComponent provides under the
   * same method name.
   */
  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  /**
   * Public entry point for the activity. It delegates to the private helper and discards the
   * returned instance.
   */
  @Override
  public void inject(AddContraceptiveReminderActivity activity) {
    injectContraceptiveReminderActivity(activity);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView legendView) {
    injectGraphicalCycleLegendView(legendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView valueView) {
    injectGraphicalCycleValueView(valueView);
  }

  /**
   * Collects the one required input. Calling component twice keeps only the last value.
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once on a null argument, and returns this for chaining.
     */
    public Builder component(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if component was never called. Otherwise
     * each call yields a new instance wrapping the same AppComponent.
     */
    public AddContraceptiveReminderActivity.ContraceptiveReminderActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContraceptiveReminderComponent(appComponent);
    }
  }
}
