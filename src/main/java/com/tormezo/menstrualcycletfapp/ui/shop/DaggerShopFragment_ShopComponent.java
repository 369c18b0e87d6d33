/*
 * Provides the shop screen's dependencies by forwarding each request to a wrapped AppComponent.
 * Nothing is cached here: every getter and injection helper calls the AppComponent afresh and
 * routes the value through Dagger's Preconditions check, which throws NullPointerException on
 * null. A caller builds the component with builder().appComponent(...).build() and then passes an
 * existing ShopFragment to inject, or passes the application or a graph view to the other inject
 * methods.
 */
package com.tormezo.menstrualcycletfapp.ui.shop;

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
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/** Component for the shop screen; every dependency comes from the AppComponent. */
final class DaggerShopFragment_ShopComponent implements ShopFragment.ShopComponent {
  private final DaggerShopFragment_ShopComponent self = this;
  /**
   * Set once by the private constructor after Builder.build() has confirmed it is present, so it
   * is never null inside this component.
   */
  private final AppComponent appComponent;

  /**
   * Static entry point; the private constructor leaves no other way to get an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Legend views get a single member, the UserManager.
   */
  private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView view) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return view;
  }

  /**
   * Applies the same single UserManager injection to value views.
   */
  private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView view) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    return view;
  }

  /**
   * Injects six application members in order, each fetched when it is needed. A null partway
   * throws and leaves the rest unset. For example, a null AppPreferences leaves the initializer,
   * user manager and analytics tracker set, but not the sync preferences or the notification
   * handler.
   */
  private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(app, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(app, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    // The analytics-tracker slot receives the CycleRecalculator that appComponent provides.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(app, Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(app, Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
    return app;
  }

  /**
   * Fills four fragment members in order: the UserManager, the LogFile as event logger,
   * AppPreferences, and the PregnancyInfoRepository from getDataDaoHelper as the database. A null
   * from any getter throws NullPointerException, and the members after it stay unset.
   */
  private ShopFragment injectFragmentMembers(ShopFragment fragment) {
    ShopMembersInjector.injectUserManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
    ShopMembersInjector.injectEventLogger(fragment, Preconditions.checkNotNullFromComponent(appComponent.getLogger()));
    ShopMembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
    ShopMembersInjector.injectDatabase(fragment, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
    return fragment;
  }

  /**
   * Each getter here forwards to the AppComponent method of the same name and never returns null;
   * a null from upstream becomes a NullPointerException.
   */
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

  /**
   * Public hook for legend views; the private helper does the work.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectLegendViewMembers(view);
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

  /**
   * Public hook for value views; it also injects only the UserManager.
   */
  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectValueViewMembers(view);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
  }

  /**
   * Runs the six-step application injection against the given app instance.
   */
  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppMembers(app);
  }

  /**
   * Entry point for the shop fragment. The fragment must already exist; it is filled in place and
   * the returned reference is ignored.
   */
  @Override
  public void inject(ShopFragment fragment) {
    injectFragmentMembers(fragment);
  }

  @Override
  public CycleDao getStmDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
  }

  /**
   * Returns ThemePreferences despite the DAO-style name, exactly as the AppComponent getter of the
   * same name does.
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
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
  }

  /**
   * Private so that only Builder.build() constructs this, after checking the AppComponent.
   */
  private DaggerShopFragment_ShopComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /** Builder for creating the component */
  static final class Builder {
    /**
     * Null until appComponent(...) is called.
     */
    private AppComponent appComponent;

    /* Set AppComponent reference so we can navigate its injection tree */
    public Builder appComponent(AppComponent component) {
      // Rejects null immediately with NullPointerException; a second call replaces the stored
      // component.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /* Fails if the AppComponent was not set */
    public ShopFragment.ShopComponent build() {
      // Throws IllegalStateException when no AppComponent was set. Otherwise it returns a fresh
      // component, so repeated builds share the AppComponent but not the wrapper.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopFragment_ShopComponent(appComponent);
    }

    private Builder() {}
  }
}
