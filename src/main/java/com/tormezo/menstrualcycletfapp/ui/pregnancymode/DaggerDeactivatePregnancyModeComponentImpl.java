/*
 * Dagger component for the pregnancy mode deactivation screen, built on top of AppComponent. Every
 * getter forwards to the parent getter of the same name and wraps it in checkNotNullFromComponent,
 * so a null from the parent surfaces as a NullPointerException at the call. The inject methods run
 * private helpers that pass parent values to the MembersInjector static setters of the activity,
 * the application and the two graph views. Instances come only from builder(), whose
 * DeactivatePregnancyModeComponentBuilder requires the AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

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
 * Creates and caches no objects; all values come from the parent on each call.
 */
final class DaggerDeactivatePregnancyModeComponentImpl implements DeactivatePregnancyModeActivity.DeactivatePregnancyModeComponent {
    /**
     * The parent component that every getter and injector reads from.
     */
    private final AppComponent appComponent;
    private final DaggerDeactivatePregnancyModeComponentImpl deactivatePregnancyModeComponentImpl = this;

    /**
     * Private, so only DeactivatePregnancyModeComponentBuilder.build creates instances, and only
     * after checking the parent.
     */
    private DaggerDeactivatePregnancyModeComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }


    /**
     * This getter and those that follow return the parent's value unchanged once it is non-null;
     * their order in the class has no effect.
     */
    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public ReminderNotifier getNotificationHelper() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
    }

    @Override
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
    }

    @Override
    public ThemePreferences getDataDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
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
    public AppPreferences getAppPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
    }

    @Override
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
    }

    @Override
    public ReminderPreferences getReminderPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
    }

    @Override
    public CycleRecalculator getCycleRecalculator() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
    }

    @Override
    public CycleRecordProcessor getWorkFlowCache() {
        return Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
    }

    @Override
    public WorkManager getWorkManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
    }

    @Override
    public UserManager getUserManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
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
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
    }

    @Override
    public ApiRouter getRestService() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRestService());
    }

    @Override
    public SyncDataPreferences getSyncDataPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
    }

    @Override
    public LogFile getLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

    /**
     * Fills the application object through injectMenstrualCycleTFApp.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectMenstrualCycleTFApp(menstrualCycleTFApp);
    }

    @Override
    public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
        injectGraphicalCycleValueView(graphicalCycleValueView);
    }

    @Override
    public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
        injectGraphicalCycleLegendView(graphicalCycleLegendView);
    }

    /**
     * Six setters run in order, each with one parent getter; for example, injectInitializer takes
     * getActivityLifecycleTracker and injectAnalyticsTracker takes getCycleRecalculator.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectInitializer(instance, Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator()));
        MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper()));
        return instance;
    }

    /**
     * Both graph views receive only the UserManager.
     */
    private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return instance;
    }

    private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return instance;
    }

    /**
     * The activity gets three fields: injectDataStore takes getDataDaoHelper, injectStmPreferences
     * takes getStmDao, and injectEventBus takes getEventBus. A null from any of these stops
     * injection with NullPointerException before the later setters run.
     */
    private DeactivatePregnancyModeActivity injectDeactivatePregnancyModeActivity(DeactivatePregnancyModeActivity instance) {
        DeactivatePregnancyModeMembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper()));
        DeactivatePregnancyModeMembersInjector.injectStmPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getStmDao()));
        DeactivatePregnancyModeMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
        return instance;
    }

    /**
     * Public entry point; the instance the helper returns is not used.
     */
    @Override
    public void inject(DeactivatePregnancyModeActivity deactivatePregnancyModeActivity) {
        injectDeactivatePregnancyModeActivity(deactivatePregnancyModeActivity);
    }

    /**
     * Holds the one required dependency until build; setting it again replaces it.
     */
    static final class DeactivatePregnancyModeComponentBuilder {
        private AppComponent appComponent;

        private DeactivatePregnancyModeComponentBuilder() {
        }

        public DeactivatePregnancyModeComponentBuilder appComponent(AppComponent appComponent) {
            // A null parent is rejected here with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DeactivatePregnancyModeActivity.DeactivatePregnancyModeComponent build() {
            // Fails with IllegalStateException when appComponent was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDeactivatePregnancyModeComponentImpl(appComponent);
        }
    }

    /**
     * The only way to start creating this component from outside the class.
     */
    public static DeactivatePregnancyModeComponentBuilder builder() {
        return new DeactivatePregnancyModeComponentBuilder();
    }

    /**
     * These last getters follow the same pass-through rule; this one forwards to the parent getter
     * that ConsentScreenActivity uses to write period days.
     */
    @Override
    public DayRecordDao getStmDatabaseHelper() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
    }

    @Override
    public STMPreferences getStmPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
    }

    @Override
    public CoursePreferences getCoursePreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
    }
}
