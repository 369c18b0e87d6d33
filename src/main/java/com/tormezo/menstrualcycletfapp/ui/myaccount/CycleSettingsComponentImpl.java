/*
 * Supplies the my-account fragment, the two cycle graph views and the application object with
 * their dependencies, and exposes the full set of AppComponent accessors through the fragment's
 * component interface. Construction runs only through the nested Builder: newBuilder, then
 * appComponent, then build. The component's only working state is the AppComponent it was built
 * with, and every getter and injection reads from it anew. Each inject method delegates to a
 * private helper that hands checked values to the target's members injector. Graph-view and
 * application injection match the activity component beside this one; only the fragment's own set
 * of members differs.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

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
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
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

final class CycleSettingsComponentImpl implements MyAccountFragment.MyAccountFragmentComponent {
  /**
   * Assigned only in the constructor and final, so it cannot be swapped after build; every method
   * depends on it being non-null, which the builder guarantees.
   */
  private final AppComponent component;

  private final CycleSettingsComponentImpl self = this;

  /**
   * Reachable only through Builder.build, which is where the missing-parent check lives.
   */
  private CycleSettingsComponentImpl(AppComponent appComponentParam) {
    this.component = appComponentParam;
  }

  /**
   * Each call yields an independent Builder with no AppComponent set yet.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    // The fragment is changed in place and the helper's returned reference is ignored; afterwards
    // its four injected members hold values from the parent.
    injectCycleSettingsFragment(fragment);
  }

  @Override
  public void injectLegendView(GraphicalCycleLegendView view) {
    // Only the UserManager is requested from the parent for the legend view.
    injectGraphicalCycleLegendView(view);
  }

  @Override
  public void injectValueView(GraphicalCycleValueView view) {
    injectGraphicalCycleValueView(view);
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    // Populates six application members; the helper lists which parent accessor backs each one.
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    // Like every accessor here, this asks the AppComponent each time and runs the result through
    // checkNotNullFromComponent, which throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromComponent(component.getWorkFlowCache());
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return Preconditions.checkNotNullFromComponent(component.getCoursePreferences());
  }

  @Override
  public UserManager getUserManager() {
    return Preconditions.checkNotNullFromComponent(component.getUserManager());
  }

  @Override
  public LogFile getLogger() {
    return Preconditions.checkNotNullFromComponent(component.getLogger());
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker());
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return Preconditions.checkNotNullFromComponent(component.getEventTracker());
  }

  /**
   * As in the sibling component, accessor names do not match their return types. Here
   * PaulaSettingsPreferences, PregnancyInfoRepository, DayRecordDao, CycleDao and ThemePreferences
   * come back from getters with other names.
   */
  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDatabaseHelper());
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return Preconditions.checkNotNullFromComponent(component.getDataDaoHelper());
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(component.getStmDatabaseHelper());
  }

  @Override
  public CycleDao getStmDao() {
    // The fragment's cycle-database member is fed from this accessor, so it receives a CycleDao.
    return Preconditions.checkNotNullFromComponent(component.getStmDao());
  }

  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNullFromComponent(component.getEventBus());
  }

  @Override
  public ApiRouter getRestService() {
    return Preconditions.checkNotNullFromComponent(component.getRestService());
  }

  @Override
  public ThemePreferences getDataDao() {
    return Preconditions.checkNotNullFromComponent(component.getDataDao());
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return Preconditions.checkNotNullFromComponent(component.getCycleRecalculator());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(component.getWorkManager());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(component.getContext());
  }

  @Override
  public STMPreferences getStmPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getStmPreferences());
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences());
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getSymptomsSettingsPreferences());
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return Preconditions.checkNotNullFromComponent(component.getNotificationHelper());
  }

  @Override
  public AppPreferences getAppPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getAppPreferences());
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return Preconditions.checkNotNullFromComponent(component.getReminderPreferences());
  }

  private MyAccountFragment injectCycleSettingsFragment(MyAccountFragment instance) {
    // Four members are set in sequence, each after its own null check; a null from a later
    // accessor throws after the earlier members are already assigned.
    MyAccountFragmentMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    // The cycle-database member is given the CycleDao obtained through getStmDao.
    MyAccountFragmentMembersInjector.injectCycleDatabase(instance, Preconditions.checkNotNullFromComponent(component.getStmDao()));
    // The log-manager member is given the LogFile returned by getLogger.
    MyAccountFragmentMembersInjector.injectLogManager(instance, Preconditions.checkNotNullFromComponent(component.getLogger()));
    // AppPreferences is injected last, after the cycle, user and log dependencies.
    MyAccountFragmentMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    return instance;
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    // Sets the legend view's single UserManager member and returns that same view.
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    // Same single-member injection as the legend view, using the same UserManager accessor.
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    return instance;
  }

  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    // The application's six members are filled in this fixed order, starting with the
    // ActivityLifecycleTracker as its initializer member.
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(component.getActivityLifecycleTracker()));
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserManager()));
    // The analytics-tracker member receives the CycleRecalculator instance from the parent.
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(component.getCycleRecalculator()));
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.getAppPreferences()));
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(component.getSyncDataPreferences()));
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(component.getNotificationHelper()));
    return instance;
  }

  /**
   * Collects the required AppComponent before build; repeated appComponent calls overwrite the
   * stored value.
   */
  static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder appComponent(AppComponent component) {
      // A null argument fails here with NullPointerException, before anything is stored.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public MyAccountFragment.MyAccountFragmentComponent build() {
      // Throws IllegalStateException naming AppComponent if build runs before appComponent, so a
      // component never exists without a parent.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      // A new component is created on every build, and all of them share whichever AppComponent
      // the builder holds.
      return new CycleSettingsComponentImpl(component);
    }
  }
}
