/*
 * Hands ForgotPasswordActivity, the application object and two graph views their dependencies by
 * delegating to an AppComponent. The component owns no instances: each injection helper and
 * provision method calls the matching AppComponent getter every time and passes the result through
 * Dagger's Preconditions, which turns a null into a NullPointerException. An instance comes only
 * from builder(), which requires appComponent(...) before build(). After that, the public inject
 * methods fill objects the caller already holds.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

// Component for ForgotPasswordActivity; every provision is delegated to the app component.
@SuppressWarnings("all")
final class DaggerForgotPasswordInjector implements ForgotPasswordActivity.ForgotPasswordComponent {
  /**
   * The only state; written once in the private constructor and guaranteed non-null by the builder
   * check.
   */
  private final AppComponent appComponent;

  private final DaggerForgotPasswordInjector self = this;

  /**
   * Static factory for the builder; the constructor being private makes this the only creation
   * path.
   */
  public static ForgotPasswordInjectorBuilder builder() {
    return new ForgotPasswordInjectorBuilder();
  }

  /**
   * Injects only the UserManager into a legend view and returns the same view.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Same single UserManager injection, applied to value views.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * The activity needs only two members. First it receives the ApiRouter from getRestService as
   * its API service, then AppPreferences; a null from the first getter throws before
   * AppPreferences is set.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivityMembersInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
    ForgotPasswordActivityMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    return instance;
  }

  /**
   * Sets six application members in order, each fetched from appComponent at that moment. A null
   * partway throws NullPointerException and leaves the remaining members unset.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // This slot is filled from getCycleRecalculator, so the application's analytics tracker is a
    // CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return instance;
  }

  /**
   * Public hooks delegate to the private helpers and ignore their return values.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView arg0) {
    injectGraphicalCycleLegendView(arg0);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView arg0) {
    injectGraphicalCycleValueView(arg0);
  }

  /**
   * Entry point for the activity; it injects the given instance in place with the two members
   * above.
   */
  @Override
  public void inject(ForgotPasswordActivity arg0) {
    injectForgotPasswordActivity(arg0);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp arg0) {
    injectMenstrualCycleTFApp(arg0);
  }

  /**
   * Every getter from here on forwards to the AppComponent method of the same name and never
   * returns null.
   */
  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  /**
   * Returns ThemePreferences, the type the AppComponent's getDataDao provides.
   */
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
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  /**
   * Returns PaulaSettingsPreferences, as the AppComponent getter of the same name does.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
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
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Reached only through ForgotPasswordInjectorBuilder.build(), which has already confirmed the
   * argument is non-null.
   */
  private DaggerForgotPasswordInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Collects the AppComponent before construction; its private constructor means only builder()
   * creates one.
   */
  static final class ForgotPasswordInjectorBuilder {
    private AppComponent appComponent;

    public ForgotPasswordInjectorBuilder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException; a repeated call overwrites the
      // earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgotPasswordActivity.ForgotPasswordComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called. Each successful call
      // returns a new component wrapping the same AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgotPasswordInjector(appComponent);
    }

    private ForgotPasswordInjectorBuilder() {
    }
  }
}
