/*
 * Builds the dependency component for the symptom-sequence editing screen on top of an
 * AppComponent. Each getter forwards to the AppComponent getter of the same name and passes the
 * result through checkNotNullFromComponent, so nothing is cached here and a null from the
 * AppComponent fails at once with a NullPointerException. The private inject methods give the same
 * AppComponent values to the editing screen, the two graph views and the application object
 * through their members injectors. Callers must go through builder().appComponent(...).build()
 * before any other call, because the constructor is reachable only from the Builder.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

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
 * Implements the screen's component interface by delegation only; the AppComponent is its single
 * source of every dependency it hands out.
 */
final class DaggerEditSymptomSequenceComponentImpl implements EditSymptomSequenceActivity.EditSymptomSequenceComponent {
  /**
   * Set once by the constructor and never null, because the Builder rejects null and refuses to
   * build without it.
   */
  private final AppComponent appComponent;

  private final DaggerEditSymptomSequenceComponentImpl editSymptomSequenceComponentImpl = this;

  /**
   * Private, so the Builder is the only way in, and its null checks are the only guard on
   * appComponentParam.
   */
  private DaggerEditSymptomSequenceComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException here, before build is ever reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditSymptomSequenceActivity.EditSymptomSequenceComponent build() {
      // If appComponent(...) was never called, this throws an IllegalStateException that names
      // AppComponent instead of building a component with a null delegate.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditSymptomSequenceComponentImpl(appComponent);
    }
  }

  /**
   * Sets four fields on the screen. Each value is read from the AppComponent on this call, so
   * injecting twice asks the AppComponent twice.
   */
  private EditSymptomSequenceActivity injectEditSymptomSequenceActivity(
      EditSymptomSequenceActivity instance) {
    EditSymptomSequenceMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    EditSymptomSequenceMembersInjector.injectStmRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    EditSymptomSequenceMembersInjector.injectSymptomsSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences()));
    EditSymptomSequenceMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * Legend and value views take only the UserManager, so these views can be injected without the
   * screen.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(
      GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Fills six members of the application object. Each injector slot receives the AppComponent
   * value listed on its line, whatever the slot's own name says.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // The initializer slot is filled with the ActivityLifecycleTracker.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // The slot named analytics tracker receives the AppComponent's CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    // The notification handler slot receives the ReminderNotifier returned by
    // getNotificationHelper.
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Works on the given instance in place; the returned instance from the private helper is
   * dropped.
   */
  @Override
  public void inject(EditSymptomSequenceActivity editSymptomSequenceActivity) {
    injectEditSymptomSequenceActivity(editSymptomSequenceActivity);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  /**
   * Returns whatever Context the AppComponent gives; a null result throws here instead of reaching
   * the caller.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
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
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  /**
   * Returns the AppComponent's PaulaSettingsPreferences under this getter's name; getDataDao and
   * getDataDaoHelper below work the same way with their own types.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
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
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
  }

  /**
   * Returns the CycleRecordProcessor that the AppComponent exposes as getWorkFlowCache.
   */
  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }
}
