/*
 * Implements ChapterActivity.ChapterComponent by forwarding to an AppComponent supplied through
 * ChapterComponentBuilder. The builder is the only way to create one, since the constructor is
 * private. The stored AppComponent is the whole state and no provided object is cached here, so
 * every getter or inject call asks AppComponent again. The inject methods fill ChapterActivity's
 * three fields, a graph view's UserManager or the application object's six fields, each value
 * checked for null before it is written. It has the same getters and the same application and
 * graph-view injection as DaggerCalendarFragment_CalendarComponent, with ChapterActivity as its
 * activity target.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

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
 * Final and package-private; handed out by the builder only as ChapterActivity.ChapterComponent.
 */
final class DaggerChapterActivity_ChapterComponent implements ChapterActivity.ChapterComponent {
    /**
     * Set once in the constructor and never null, since the builder rejects null and refuses to
     * build without a value.
     */
    private final AppComponent appComponent;

    private final DaggerChapterActivity_ChapterComponent self = this;

    /**
     * Each call returns a new builder with no AppComponent set.
     */
    public static ChapterComponentBuilder builder() {
        return new ChapterComponentBuilder();
    }

    /**
     * Private, so a component can only be made by ChapterComponentBuilder.build, which has already
     * checked the argument.
     */
    private DaggerChapterActivity_ChapterComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    /**
     * checkNotNullFromComponent returns the value unchanged or throws NullPointerException when
     * appComponent gives null, so no getter here ever returns null.
     */
    @Override
    public SyncDataPreferences getSyncDataPreferences() {
        // Every getter below follows the same pattern: fetch from appComponent, pass through
        // Preconditions.checkNotNullFromComponent, and cast to the declared type.
        return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences());
    }

    @Override
    public CoursePreferences getCoursePreferences() {
        return (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences());
    }

    @Override
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker());
    }

    @Override
    public CycleRecalculator getCycleRecalculator() {
        return (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator());
    }

    @Override
    public Context getContext() {
        return (Context) Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public WorkManager getWorkManager() {
        return (WorkManager) Preconditions.checkNotNullFromComponent(appComponent.getWorkManager());
    }

    @Override
    public LogFile getLogger() {
        return (LogFile) Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

    @Override
    public AppPreferences getAppPreferences() {
        return (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
    }

    @Override
    public DayRecordDao getStmDatabaseHelper() {
        return (DayRecordDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDatabaseHelper());
    }

    @Override
    public CycleRecordProcessor getWorkFlowCache() {
        return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(appComponent.getWorkFlowCache());
    }

    @Override
    public CycleDao getStmDao() {
        return (CycleDao) Preconditions.checkNotNullFromComponent(appComponent.getStmDao());
    }

    @Override
    public ThemePreferences getDataDao() {
        return (ThemePreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDao());
    }

    @Override
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getDataDatabaseHelper());
    }

    @Override
    public PregnancyInfoRepository getDataDaoHelper() {
        return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(appComponent.getDataDaoHelper());
    }

    @Override
    public ReminderPreferences getReminderPreferences() {
        return (ReminderPreferences) Preconditions.checkNotNullFromComponent(appComponent.getReminderPreferences());
    }

    /**
     * Reads the same appComponent method that injectChapterActivity uses for the activity's API
     * router. Both therefore get whatever AppComponent hands out at the moment of the call.
     */
    @Override
    public ApiRouter getRestService() {
        return (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService());
    }

    @Override
    public UserManager getUserManager() {
        return (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager());
    }

    @Override
    public EventBus getEventBus() {
        return (EventBus) Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
    }

    @Override
    public ReminderNotifier getNotificationHelper() {
        return (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper());
    }

    @Override
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSymptomsSettingsPreferences());
    }

    @Override
    public STMPreferences getStmPreferences() {
        return (STMPreferences) Preconditions.checkNotNullFromComponent(appComponent.getStmPreferences());
    }

    @Override
    public EventTrackerPrefs getEventTracker() {
        return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
    }

    /**
     * Writes the API router, course preferences and user manager into the activity. The three are
     * independent of each other. A null from AppComponent stops the method with
     * NullPointerException, which leaves earlier fields set and later ones not. Returns the same
     * instance it was given.
     */
    private ChapterActivity injectChapterActivity(ChapterActivity instance) {
        ChapterActivityMembersInjector.injectApiService(instance, (ApiRouter) Preconditions.checkNotNullFromComponent(appComponent.getRestService()));
        ChapterActivityMembersInjector.injectCoursePreferences(instance, (CoursePreferences) Preconditions.checkNotNullFromComponent(appComponent.getCoursePreferences()));
        ChapterActivityMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
        return instance;
    }

    /**
     * Graph views get only the UserManager; the legend view below is filled the same way.
     */
    private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
        return instance;
    }

    private GraphicalCycleLegendView injectGraphicalCycleLegendView(GraphicalCycleLegendView instance) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
        return instance;
    }

    /**
     * Six application fields, with the same set and sources as the calendar component's
     * injectAppFields: lifecycle tracker, user manager, cycle recalculator, app preferences, sync
     * data preferences and notification helper.
     */
    private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
        MenstrualCycleTFAppMembersInjector.injectInitializer(instance, (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(appComponent.getActivityLifecycleTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserManager(instance, (UserManager) Preconditions.checkNotNullFromComponent(appComponent.getUserManager()));
        MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, (CycleRecalculator) Preconditions.checkNotNullFromComponent(appComponent.getCycleRecalculator()));
        MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));
        MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, (SyncDataPreferences) Preconditions.checkNotNullFromComponent(appComponent.getSyncDataPreferences()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, (ReminderNotifier) Preconditions.checkNotNullFromComponent(appComponent.getNotificationHelper()));
        return instance;
    }

    /**
     * The public inject methods drop the instance the helper returns; the object passed in is
     * changed in place and is the one the caller keeps.
     */
    @Override
    public void inject(ChapterActivity activity) {
        injectChapterActivity(activity);
    }

    @Override
    public void injectValueView(GraphicalCycleValueView view) {
        injectGraphicalCycleValueView(view);
    }

    @Override
    public void injectLegendView(GraphicalCycleLegendView view) {
        injectGraphicalCycleLegendView(view);
    }

    /**
     * Needs nothing from ChapterActivity; the application object is filled from the same
     * appComponent as everything else here.
     */
    @Override
    public void injectApp(MenstrualCycleTFApp app) {
        injectMenstrualCycleTFApp(app);
    }

    /**
     * Holds the one required AppComponent. A builder can be reused: each build() wraps the value
     * most recently set, and later changes do not reach components already built.
     */
    static final class ChapterComponentBuilder {
        private AppComponent appComponent;

        private ChapterComponentBuilder() {
        }

        public ChapterComponentBuilder appComponent(AppComponent appComponent) {
            // The argument is passed through Preconditions.checkNotNull before it is stored.
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            // Returning this allows builder().appComponent(c).build() in one chain; calling it
            // again replaces the stored value.
            return this;
        }

        /**
         * Returned as the interface type, so callers see only ChapterActivity.ChapterComponent's
         * methods.
         */
        public ChapterActivity.ChapterComponent build() {
            // Throws IllegalStateException naming AppComponent if appComponent(...) was never
            // called, so a component never holds a null AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The new component shares the builder's AppComponent reference; nothing is copied.
            return new DaggerChapterActivity_ChapterComponent(appComponent);
        }
    }

}
