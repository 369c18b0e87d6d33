package com.tormezo.menstrualcycletfapp.ui.shop;

import android.content.Context;

import androidx.work.q_2;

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
import com.tormezo.menstrualcycletfapp.data.database.SettingsPreferences;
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
final class ShopComponent implements ShopFragment.ShopComponent {
  /**
   * Never read in the shown code; all lookups go through appComponent.
   */
  private final ShopComponent self = this;
  /**
   * The sole dependency source. Each provision re-queries the parent rather than holding its own
   * instances.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView view) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    return view;
  }

  private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView view) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    return view;
  }

  /**
   * Same six app injections as the pregnancy-mode component. A null from the parent throws before
   * the later fields are set.
   */
  private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp app) {
    MenstrualCycleTFAppMembersInjector.injectActivityLifecycleTracker(app, Preconditions.checkNotNullFromComponent(appComponent.activityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(app, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    MenstrualCycleTFAppMembersInjector.injectCycleRecalculator(app, Preconditions.checkNotNullFromComponent(appComponent.cycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(app, Preconditions.checkNotNullFromComponent(appComponent.syncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectReminderNotifier(app, Preconditions.checkNotNullFromComponent(appComponent.reminderNotifier()));
    return app;
  }

  /**
   * The fragment receives four parent bindings. The order only matters if one is null: the fields
   * set before it stay set.
   */
  private ShopFragment injectFragmentMembers(ShopFragment fragment) {
    ShopFragmentMembersInjector.injectUserManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    ShopFragmentMembersInjector.injectLogFile(fragment, Preconditions.checkNotNullFromComponent(appComponent.logFile()));
    ShopFragmentMembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
    ShopFragmentMembersInjector.injectPregnancyInfoRepository(fragment, Preconditions.checkNotNullFromComponent(appComponent.pregnancyInfoRepository()));
    return fragment;
  }

  @Override
  public SyncDataPreferences syncDataPreferences() {
    // Forwards to the parent with a null check; a null result throws here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromComponent(appComponent.syncDataPreferences());
  }

  @Override
  public STMPreferences stmPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.stmPreferences());
  }

  @Override
  public CycleRecordProcessor cycleRecordProcessor() {
    return Preconditions.checkNotNullFromComponent(appComponent.cycleRecordProcessor());
  }

  @Override
  public CycleRecalculator cycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(appComponent.cycleRecalculator());
  }

  @Override
  public void injectGraphicalCycleLegendView(GraphicalCycleLegendView view) {
    injectLegendViewMembers(view);
  }

  @Override
  public CoursePreferences coursePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.coursePreferences());
  }

  @Override
  public EventBus eventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
  }

  @Override
  public UserManager userManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.userManager());
  }

  @Override
  public ActivityLifecycleTracker activityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.activityLifecycleTracker());
  }

  @Override
  public SymptomsSettingsPreferences symptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.symptomsSettingsPreferences());
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(appComponent.context());
  }

  @Override
  public EventTrackerPrefs eventTrackerPrefs() {
    return Preconditions.checkNotNullFromComponent(appComponent.eventTrackerPrefs());
  }

  @Override
  public q_2 workManager() {
    // The q_2 type is passed through exactly as the parent declares it.
    return Preconditions.checkNotNullFromComponent(appComponent.workManager());
  }

  @Override
  public ReminderNotifier reminderNotifier() {
    return Preconditions.checkNotNullFromComponent(appComponent.reminderNotifier());
  }

  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.appPreferences());
  }

  @Override
  public ApiRouter apiRouter() {
    return Preconditions.checkNotNullFromComponent(appComponent.apiRouter());
  }

  @Override
  public void injectGraphicalCycleValueView(GraphicalCycleValueView view) {
    injectValueViewMembers(view);
  }

  @Override
  public DayRecordDao dayRecordDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.dayRecordDao());
  }

  @Override
  public LogFile logFile() {
    return Preconditions.checkNotNullFromComponent(appComponent.logFile());
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectAppMembers(app);
  }

  @Override
  public void injectShopFragment(ShopFragment fragment) {
    injectFragmentMembers(fragment);
  }

  @Override
  public CycleDao cycleDao() {
    return Preconditions.checkNotNullFromComponent(appComponent.cycleDao());
  }

  @Override
  public ThemePreferences themePreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.themePreferences());
  }

  @Override
  public SettingsPreferences settingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.settingsPreferences());
  }

  @Override
  public ReminderPreferences reminderPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.reminderPreferences());
  }

  @Override
  public PregnancyInfoRepository pregnancyInfoRepository() {
    return Preconditions.checkNotNullFromComponent(appComponent.pregnancyInfoRepository());
  }

  /**
   * Reachable only through the Builder, which guarantees that appComponent is non-null.
   */
  private ShopComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /** Builder for creating the component */
  static final class Builder {
    private AppComponent appComponent;

    /* Set AppComponent reference so we can navigate its injection tree */
    public Builder appComponent(AppComponent component) {
      // Fails immediately on null, so build() can only fail when this setter was never called.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /* Fails if the AppComponent was not set */
    public ShopFragment.ShopComponent build() {
      // Throws if appComponent was never set, so the constructor never receives null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ShopComponent(appComponent);
    }

    private Builder() {}
  }
}
