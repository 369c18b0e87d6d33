/*
 * Builds the injector for the day-signals screen on top of an AppComponent. It makes no objects of
 * its own and answers every request by forwarding to the same-named AppComponent getter. The
 * builder must be given an AppComponent before build is called. After that, the inject methods
 * fill the fields of the app object, the AddDaySignalsActivity and two graph views by pulling each
 * dependency from appComponent and handing it to the matching members-injector setter. The only
 * state used is the AppComponent reference, fixed at construction and shared by every method.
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
 * Implements the activity's nested component interface, which requires both the inject methods and
 * the many getters below.
 */
final class DaggerAddDaySignalsComponent implements AddDaySignalsActivity.AddDaySignalsComponent {
    /**
     * Sole source of every dependency; it is set once in the constructor and cannot be null, since
     * the builder rejects null before construction.
     */
    private final AppComponent appComponent;
    private final DaggerAddDaySignalsComponent self;

    /**
     * Entry point for creating a component; it returns a fresh builder each time, with no
     * AppComponent set yet.
     */
    public static AddDaySignalsComponentBuilder builder() {
        return new AddDaySignalsComponentBuilder();
    }

    /**
     * Private so that instances come only from the builder, which has already checked
     * appComponent.
     */
    private DaggerAddDaySignalsComponent(AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
    }

    /**
     * Sets six fields on the app object, taking each from appComponent and null-checking it first;
     * the setter named injectAnalyticsTracker receives the CycleRecalculator and injectInitializer
     * receives the ActivityLifecycleTracker. If any getter yields null, checkNotNullFromComponent
     * throws NullPointerException at that step, so fields set before it keep their values and
     * later ones stay unset.
     */
    private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator()));
        MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper()));
        return instance;
    }

    /**
     * Calls each of the activity's eight setters once. The order matters only on failure: a null
     * from getEventBus, for example, throws after userManager, cycleDao, dayRecordDao and
     * pregnancyInfoRepository are already set, leaving eventBus, appPreferences,
     * symptomsSettingsPreferences and cycleRecalculator untouched.
     */
    private AddDaySignalsActivity injectActivityMembers(AddDaySignalsActivity instance) {
        AddDaySignalsMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        AddDaySignalsMembersInjector.injectStmDatabase(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getStmDao()));
        AddDaySignalsMembersInjector.injectStmRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper()));
        AddDaySignalsMembersInjector.injectDayRecordStore(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper()));
        AddDaySignalsMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
        AddDaySignalsMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        AddDaySignalsMembersInjector.injectSymptomsSettings(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSymptomsSettingsPreferences()));
        // The activity gets the same getCycleRecalculator value that the app object receives
        // through injectAnalyticsTracker.
        AddDaySignalsMembersInjector.injectScreenRouter(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator()));
        return instance;
    }

    /**
     * Each graph view receives only the UserManager; no other field of these views is touched
     * here.
     */
    private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView instance) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return instance;
    }

    private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView instance) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return instance;
    }

    /**
     * The public inject methods only delegate to the private helpers above and discard the
     * returned instance, which is the same object passed in.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        injectAppMembers(app);
    }

    @Override
    public void injectAddDaySignalsActivity(AddDaySignalsActivity activity) {
        injectActivityMembers(activity);
    }

    @Override
    public void injectValueView(GraphicalCycleValueView valueView) {
        injectValueViewMembers(valueView);
    }

    @Override
    public void injectLegendView(GraphicalCycleLegendView legendView) {
        injectLegendViewMembers(legendView);
    }

    /**
     * This and each getter below return appComponent's value for the same dependency after a null
     * check. Nothing is cached, so every call asks appComponent again, and whether the same object
     * comes back each time is up to appComponent.
     */
    @Override
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker());
    }

    @Override
    public AppPreferences getAppPreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences());
    }

    @Override
    public CoursePreferences getCoursePreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCoursePreferences());
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    /**
     * Same source that injectDayRecordStore uses to fill the activity's pregnancyInfoRepository.
     */
    @Override
    public PregnancyInfoRepository getDataDaoHelper() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper());
    }

    @Override
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDataDatabaseHelper());
    }

    @Override
    public ThemePreferences getDataDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDataDao());
    }

    @Override
    public EventBus getEventBus() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    @Override
    public EventTrackerPrefs getEventTracker() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override
    public CycleRecalculator getCycleRecalculator() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator());
    }

    @Override
    public LogFile getLogger() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override
    public ReminderNotifier getNotificationHelper() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper());
    }

    @Override
    public ReminderPreferences getReminderPreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences());
    }

    @Override
    public ApiRouter getRestService() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getRestService());
    }

    /**
     * Same CycleDao the activity receives through injectStmDatabase.
     */
    @Override
    public CycleDao getStmDao() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmDao());
    }

    /**
     * Same DayRecordDao the activity receives through injectStmRepository.
     */
    @Override
    public DayRecordDao getStmDatabaseHelper() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper());
    }

    @Override
    public STMPreferences getStmPreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getStmPreferences());
    }

    @Override
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getSymptomsSettingsPreferences());
    }

    @Override
    public SyncDataPreferences getSyncDataPreferences() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences());
    }

    @Override
    public UserManager getUserManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager());
    }

    @Override
    public CycleRecordProcessor getWorkFlowCache() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getWorkFlowCache());
    }

    @Override
    public WorkManager getWorkManager() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    /**
     * One-shot setup object: set appComponent, then call build. build does not clear the field, so
     * calling it again yields a second component sharing the same AppComponent.
     */
    static final class AddDaySignalsComponentBuilder {
        private AppComponent appComponent;

        private AddDaySignalsComponentBuilder() {
        }

        public AddDaySignalsComponentBuilder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so a missing value is caught here
            // instead of at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AddDaySignalsActivity.AddDaySignalsComponent build() {
            // Throws IllegalStateException naming AppComponent if the setter above was never
            // called.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerAddDaySignalsComponent(this.appComponent);
        }
    }
}
