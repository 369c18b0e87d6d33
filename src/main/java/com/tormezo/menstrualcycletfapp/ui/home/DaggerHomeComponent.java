/*
 * Supplies a HomeFragment injector that creates no dependencies of its own. Every provision getter
 * forwards to the shared AppComponent, and the inject methods copy selected AppComponent values
 * into the fields of a HomeFragment, the application object or the two graph views through their
 * static members-injector setters. Callers get an instance only through builder(), set the
 * AppComponent and then call build(); after that inject(...) may be called on any number of
 * targets. Each value is fetched from AppComponent when it is needed and passed through
 * Preconditions.checkNotNullFromComponent, so a null from AppComponent throws NullPointerException
 * at that call instead of ending up in a field.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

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
 * A delegating implementation of {@link HomeFragment.HomeFragmentInjector}.
 */
final class DaggerHomeComponent implements HomeFragment.HomeFragmentInjector {

  /**
   * The single source of every value handed out. It is set once by the constructor from the
   * Builder, which has already rejected null.
   */
  private final AppComponent appComponent;

  private final DaggerHomeComponent self = this;

  /**
   * Private so that the Builder's checks always run first; the argument is stored without further
   * checks.
   */
  private DaggerHomeComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Each call returns a new, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to injectHomeFragment and drops its return value, because the fragment is filled in
   * place.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * All getters below follow one pattern: call the AppComponent getter of the same name and pass
   * the result through checkNotNullFromComponent, which returns it unchanged or throws
   * NullPointerException if it is null. No result is cached, so each call asks AppComponent again.
   */
  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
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
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  /**
   * The type, not the name, tells what is returned: getDataDaoHelper yields a
   * PregnancyInfoRepository, getDataDao a ThemePreferences and getDataDatabaseHelper a
   * PaulaSettingsPreferences.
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
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
  }

  /**
   * Likewise, getStmDao yields the CycleDao and getStmDatabaseHelper the DayRecordDao;
   * injectHomeFragment feeds these two into the fragment's cycle and day-record fields.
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
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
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
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
  }

  /**
   * Lets a holder of this injector also fill the application object, using the same six
   * assignments as the main-activity component's injectApp.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
    injectMenstrualCycleTFApp(menstrualCycleTFApp);
  }

  /**
   * Both graph-view injectors set only the view's UserManager.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  /**
   * Assigns the UserManager and returns the same instance it received; the public caller ignores
   * the returned reference.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return instance;
  }

  /**
   * Assigns ten fields in a fixed order, fetching and null-checking each value just before its
   * setter. If one AppComponent getter returns null, the NullPointerException leaves the earlier
   * fields set and the later ones untouched. Setters are paired with values by type, not by name:
   * injectEventTracker gets the CycleRecordProcessor from getWorkFlowCache, and
   * injectReminderPreferences gets the PregnancyInfoRepository from getDataDaoHelper.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeMembersInjector.injectStmStore(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
    HomeMembersInjector.injectStmPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper()));
    HomeMembersInjector.injectReminderPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    HomeMembersInjector.injectUserManager(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    HomeMembersInjector.injectEventBus(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
    HomeMembersInjector.injectEventTracker(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache()));
    HomeMembersInjector.injectAppPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    HomeMembersInjector.injectSyncDataPreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    HomeMembersInjector.injectThemePreferences(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getDataDao()));
    HomeMembersInjector.injectDataStore(instance,
        Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper()));
    return instance;
  }

  /**
   * Fills six fields of the application object the same way. injectInitializer receives the
   * ActivityLifecycleTracker, injectAnalyticsTracker the CycleRecalculator and
   * injectNotificationHandler the ReminderNotifier.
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
   * Collects the one required dependency; appComponent(...) must be called before build().
   */
  static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if appComponent(...) was never called.
     * Otherwise each call returns a new component over the same AppComponent.
     */
    public HomeFragment.HomeFragmentInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent);
    }
  }
}
