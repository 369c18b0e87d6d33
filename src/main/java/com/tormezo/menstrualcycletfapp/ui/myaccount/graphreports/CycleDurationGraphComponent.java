/*
 * Supplies the dependencies of the cycle duration graph screen by forwarding every provision
 * getter of CycleDurationGraphInjector to a wrapped AppComponent and passing each result through
 * Preconditions.checkNotNullFromComponent, so a null from the parent fails at the call instead of
 * later. The four inject entry points hand their target to a private helper that calls static
 * members-injector methods, each writing one dependency into the target through the matching
 * getter. The only state is the AppComponent reference, which the Builder must set before build.
 * No instance is cached here, so whether repeated calls yield the same object depends entirely on
 * AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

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
 * Package-private and final, so code outside this package reaches it only through Builder and the
 * CycleDurationGraphInjector type that build returns.
 */
final class CycleDurationGraphComponent implements CycleDurationGraphActivity.CycleDurationGraphInjector {
    /**
     * Parent component that every getter reads from; set once in the constructor and never null,
     * because setAppComponent rejects null and build refuses an unset value.
     */
    private final AppComponent appComponent;

    private final CycleDurationGraphComponent self = this;

    /**
     * Private so that creation goes through Builder, which validates the parent first.
     */
    private CycleDurationGraphComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SyncDataPreferences getSyncDataPreferences() {
        // checkNotNullFromComponent throws NullPointerException when the parent returns null; the
        // same guard wraps every getter below, so none of them can return null.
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
     * The getter names do not follow their types. getStmDatabaseHelper returns the DayRecordDao,
     * getDataDao returns ThemePreferences, getDataDatabaseHelper returns
     * PaulaSettingsPreferences and getDataDaoHelper returns the PregnancyInfoRepository.
     */
    @Override
    public DayRecordDao getStmDatabaseHelper() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
    }

    @Override
    public LogFile getLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

    @Override
    public CycleDao getStmDao() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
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
    public ReminderPreferences getReminderPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
    }

    @Override
    public PregnancyInfoRepository getDataDaoHelper() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
    }

    /**
     * Fills four activity fields: the cycle data source gets the CycleDao, the cycle repository
     * the DayRecordDao, the symptoms field the PregnancyInfoRepository and the user field the
     * UserManager. Each value is fetched from the parent at this moment, and the same instance is
     * returned.
     */
    private CycleDurationGraphActivity injectCycleDurationGraphActivity(CycleDurationGraphActivity instance) {
        CycleDurationGraphActivity_MembersInjector.injectCycleDataSource(instance, getStmDao());
        CycleDurationGraphActivity_MembersInjector.injectCycleRepository(instance, getStmDatabaseHelper());
        CycleDurationGraphActivity_MembersInjector.injectSymptomsDao(instance, getDataDaoHelper());
        CycleDurationGraphActivity_MembersInjector.injectUserManager(instance, getUserManager());
        return instance;
    }

    /**
     * The legend view depends only on UserManager.
     */
    private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, getUserManager());
        return instance;
    }

    /**
     * Like the legend view, the value view receives only UserManager.
     */
    private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(instance, getUserManager());
        return instance;
    }

    /**
     * Sets six application fields. The initializer receives ActivityLifecycleTracker, the
     * analytics tracker receives CycleRecalculator and the notification handler receives
     * ReminderNotifier; the rest match their types.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectInitializer(instance, getActivityLifecycleTracker());
        MenstrualCycleTFAppMembersInjector.injectUserManager(instance, getUserManager());
        MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, getCycleRecalculator());
        MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, getAppPreferences());
        MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, getSyncDataPreferences());
        MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, getNotificationHelper());
        return instance;
    }

    /**
     * Call this before the activity reads the four fields that injectCycleDurationGraphActivity
     * writes.
     */
    @Override
    public void inject(CycleDurationGraphActivity cycleDurationGraphActivity) {
        injectCycleDurationGraphActivity(cycleDurationGraphActivity);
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
     * Injects the application object through this screen's component, using the same parent-backed
     * getters as the screens.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp menstrualCycleTFApp) {
        injectMenstrualCycleTFApp(menstrualCycleTFApp);
    }

    /**
     * Collects the single required AppComponent; each build call returns a new component around
     * whatever parent is set at that time.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on null, so a bad argument fails here
            // rather than in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CycleDurationGraphActivity.CycleDurationGraphInjector build() {
            // Throws IllegalStateException naming AppComponent when setAppComponent was never
            // called.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new CycleDurationGraphComponent(appComponent);
        }
    }
}
