/*
 * Implements DisableAccessCodeActivity.DisableAccessCodeInjector on top of one AppComponent. The
 * inject methods copy parent-provided objects into the fields of the activity, the two graph views
 * and the application. The provision methods hand parent objects straight through. The
 * AppComponent is the only state and is read on every call, so this class itself caches nothing.
 * Construction must go builder(), then appComponent(...), then build(). Any null coming back from
 * the parent becomes a NullPointerException at the point it is requested.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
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
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Final and package-private, with a private constructor, so instances exist only through the
 * nested builder.
 */
final class DaggerDisableAccessCodeActivity_DisableAccessCodeInjector implements DisableAccessCodeActivity.DisableAccessCodeInjector {
  /**
   * Fixed at construction and shared by every method below, with no other state to keep in step.
   */
  private final AppComponent applicationComponent;

  private final DaggerDisableAccessCodeActivity_DisableAccessCodeInjector self = this;

  /**
   * Only build() calls this, after the component has been checked, so a null never gets stored.
   */
  private DaggerDisableAccessCodeActivity_DisableAccessCodeInjector(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  /**
   * Every call yields an independent builder with no component set yet.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Fills the activity's UserManager and returns the activity itself. inject ignores the return
   * value, so callers see only the side effect.
   */
  private DisableAccessCodeActivity injectActivityMembers(
      DisableAccessCodeActivity instance) {
    // The parent is queried, and its value rejected if null, before the setter is called. A null
    // therefore throws with the activity unchanged.
    DisableAccessCodeActivityMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  /**
   * Until the activity passes itself here, its UserManager field holds whatever it had before;
   * nothing else in this class assigns it.
   */
  @Override
  public void inject(DisableAccessCodeActivity activity) {
    injectActivityMembers(activity);
  }

  /**
   * The legend view gets just one field, the UserManager, by the same fetch-check-set sequence.
   */
  private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    injectGraphicalCycleLegendView(view);
  }

  /**
   * Same as the legend-view helper, applied to the value view.
   */
  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    return instance;
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  /**
   * Six setters run in sequence, each preceded by its own fetch and null check. A null midway
   * stops the sequence with earlier fields already written. For example, a null notification
   * helper leaves the first five fields assigned and only the notification handler unset.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // The initializer slot takes the parent's ActivityLifecycleTracker.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance,
        checkNotNullFromComponent(applicationComponent.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance,
        checkNotNullFromComponent(applicationComponent.getUserManager()));
    // The analytics tracker slot takes the parent's CycleRecalculator.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance,
        checkNotNullFromComponent(applicationComponent.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance,
        checkNotNullFromComponent(applicationComponent.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance,
        checkNotNullFromComponent(applicationComponent.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance,
        checkNotNullFromComponent(applicationComponent.getNotificationHelper()));
    return instance;
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  /**
   * From here to the builder, each method returns the AppComponent method of the same name. A null
   * result throws NullPointerException instead of being returned.
   */
  @Override
  public ApiRouter getRestService() {
    return checkNotNullFromComponent(applicationComponent.getRestService());
  }

  @Override
  public EventBus getEventBus() {
    return checkNotNullFromComponent(applicationComponent.getEventBus());
  }

  @Override
  public UserManager getUserManager() {
    return checkNotNullFromComponent(applicationComponent.getUserManager());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return checkNotNullFromComponent(applicationComponent.getStmDatabaseHelper());
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return checkNotNullFromComponent(applicationComponent.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return checkNotNullFromComponent(applicationComponent.getDataDaoHelper());
  }

  @Override
  public ThemePreferences getDataDao() {
    return checkNotNullFromComponent(applicationComponent.getDataDao());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return checkNotNullFromComponent(applicationComponent.getActivityLifecycleTracker());
  }

  /**
   * Takes no arguments, like the other getters, and forwards in the same way.
   */
  @Override
  public WorkManager getWorkManager(
      ) {
    return checkNotNullFromComponent(applicationComponent.getWorkManager());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return checkNotNullFromComponent(applicationComponent.getNotificationHelper());
  }

  @Override
  public Context getContext() {
    return checkNotNullFromComponent(applicationComponent.getContext());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return checkNotNullFromComponent(applicationComponent.getReminderPreferences());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return checkNotNullFromComponent(applicationComponent.getCoursePreferences());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return checkNotNullFromComponent(applicationComponent.getAppPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return checkNotNullFromComponent(applicationComponent.getSyncDataPreferences());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return checkNotNullFromComponent(applicationComponent.getEventTracker());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return checkNotNullFromComponent(applicationComponent.getSymptomsSettingsPreferences());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return checkNotNullFromComponent(applicationComponent.getCycleRecalculator());
  }

  @Override
  public CycleDao getStmDao() {
    return checkNotNullFromComponent(applicationComponent.getStmDao());
  }

  @Override
  public LogFile getLogger() {
    return checkNotNullFromComponent(applicationComponent.getLogger());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return checkNotNullFromComponent(applicationComponent.getStmPreferences());
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return checkNotNullFromComponent(applicationComponent.getWorkFlowCache());
  }

  /**
   * Gathers the required AppComponent and produces the injector.
   */
  static final class ComponentBuilder {
    /**
     * Unset until appComponent(...) runs; build() refuses to proceed while it is null.
     */
    private AppComponent applicationComponent;

    /**
     * A null argument fails here with NullPointerException rather than later in build(). Repeated
     * calls overwrite the stored component, and it returns this so calls can be chained.
     */
    public ComponentBuilder appComponent(AppComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If appComponent(...) was skipped, throws IllegalStateException naming AppComponent.
     * Otherwise it returns a new injector each time, all wrapping whatever component is currently
     * stored.
     */
    public DisableAccessCodeActivity.DisableAccessCodeInjector build() {
      checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerDisableAccessCodeActivity_DisableAccessCodeInjector(applicationComponent);
    }

  /**
   * Instances come only from DaggerDisableAccessCodeActivity_DisableAccessCodeInjector.builder().
   */
  private ComponentBuilder() {}
  }
}
