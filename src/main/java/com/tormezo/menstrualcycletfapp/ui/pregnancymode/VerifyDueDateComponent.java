package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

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

/** Component for the due date verification screen; every dependency comes from the AppComponent. */
final class VerifyDueDateComponent implements VerifyDueDateActivity.VerifyDueDateComponent {
  /**
   * Set once and never read in the shown code; every provision below goes straight to
   * appComponent.
   */
  private final VerifyDueDateComponent self = this;
  /**
   * The only state this component holds, so every binding is looked up through the parent
   * AppComponent on each call. Nothing here is cached.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets only the user manager on the legend view; the view's other fields are left as they are.
   */
  private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView view) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    return view;
  }

  /**
   * Same single injection as the legend view, applied to the value view.
   */
  private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView view) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(view, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    return view;
  }

  /**
   * Fills six app fields from the parent graph. Each value is null-checked first, so a missing
   * parent binding fails here, before the app sees a partial set of fields.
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
   * Sets six activity fields in a fixed order. If a parent binding returns null, the fields set
   * before it keep their values and the ones after it stay unset.
   */
  private VerifyDueDateActivity injectActivityMembers(VerifyDueDateActivity activity) {
    VerifyDueDateMembersInjector.injectCycleDao(activity, Preconditions.checkNotNullFromComponent(appComponent.cycleDao()));
    VerifyDueDateMembersInjector.injectDayRecordDao(activity, Preconditions.checkNotNullFromComponent(appComponent.dayRecordDao()));
    VerifyDueDateMembersInjector.injectPregnancyInfoRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.pregnancyInfoRepository()));
    VerifyDueDateMembersInjector.injectCycleRecalculator(activity, Preconditions.checkNotNullFromComponent(appComponent.cycleRecalculator()));
    VerifyDueDateMembersInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
    VerifyDueDateMembersInjector.injectUserManager(activity, Preconditions.checkNotNullFromComponent(appComponent.userManager()));
    return activity;
  }

  @Override
  public SyncDataPreferences syncDataPreferences() {
    // Every provision method forwards to the parent, wrapped in checkNotNullFromComponent, so a
    // null from the AppComponent throws at this call instead of being passed on.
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
    // The return type is named q_2 and is used as it stands; it is whatever the parent returns
    // from workManager().
    return Preconditions.checkNotNullFromComponent(appComponent.workManager());
  }

  @Override
  public void injectVerifyDueDateActivity(VerifyDueDateActivity activity) {
    injectActivityMembers(activity);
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
   * Private, so instances come only from Builder.build(), which has already checked that the
   * AppComponent was set.
   */
  private VerifyDueDateComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /** Builder for creating the component */
  static final class Builder {
    private AppComponent appComponent;

    /* Set AppComponent reference so we can navigate its injection tree */
    public Builder appComponent(AppComponent component) {
      // Rejects a null argument at once, so a later build() failure can only mean this setter was
      // never called.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /* Fails if the AppComponent was not set */
    public VerifyDueDateActivity.VerifyDueDateComponent build() {
      // Throws when appComponent is still unset. This keeps the constructor from ever receiving
      // null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyDueDateComponent(appComponent);
    }

    private Builder() {}
  }
}
