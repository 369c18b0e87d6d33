/*
 * Supplies the contraception settings screen, the app object and two graph views with their
 * collaborators, taking every object from a parent AppComponent. Each provision method forwards to
 * the parent getter with the same name and rejects a null result through
 * Preconditions.checkNotNullFromComponent. The inject methods pass their target to a private
 * helper that fills its fields through the matching MembersInjector, asking the parent for each
 * value at that moment. A component is obtained only through Builder.setComponent followed by
 * build.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecordProcessor;
import app.cycle.CycleRecalculator;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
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
 * Keeps nothing but a reference to the parent: no getter or injector stores its result, so
 * instance sharing between calls is decided by AppComponent alone. The provision methods match
 * DaggerRemindersActivity_RemindersComponent one for one; only the builder method name and the
 * activity injection differ.
 */
final class DaggerSetContraceptionComponentImpl implements SetContraceptionActivity.SetContraceptionComponent {
    /**
     * Assigned once in the private constructor and final. Builder guarantees it is non-null
     * because both setComponent and build refuse null.
     */
    private final AppComponent appComponent;
    private final DaggerSetContraceptionComponentImpl self;

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public Context getContext() {
        // Throws NullPointerException rather than returning null if the parent yields no context.
        // The same check guards each getter that follows, and the cast only repeats the return
        // type.
        return (Context) Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public EventTrackerPrefs getEventTracker() {
        return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public WorkManager getWorkManager() {
        return (WorkManager) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public ReminderNotifier getNotificationHelper() {
        return (ReminderNotifier) Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public ReminderPreferences getReminderPreferences() {
        return (ReminderPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public UserManager getUserManager() {
        return (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public EventBus getEventBus() {
        return (EventBus) Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public AppPreferences getAppPreferences() {
        return (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public SyncDataPreferences getSyncDataPreferences() {
        return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public CoursePreferences getCoursePreferences() {
        return (CoursePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getCoursePreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public ApiRouter getRestService() {
        return (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public CycleRecalculator getCycleRecalculator() {
        return (CycleRecalculator) Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public DayRecordDao getStmDatabaseHelper() {
        // The method names here and in getDataDaoHelper, getStmDao, getDataDatabaseHelper,
        // getDataDao and getWorkFlowCache differ from the names of the types they return. Each
        // forwards to the parent method of the same name, so changing one name means changing it
        // on AppComponent and SetContraceptionComponent as well.
        return (DayRecordDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public STMPreferences getStmPreferences() {
        return (STMPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getStmPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public PregnancyInfoRepository getDataDaoHelper() {
        return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public CycleDao getStmDao() {
        return (CycleDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSymptomsSettingsPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public LogFile getLogger() {
        return (LogFile) Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public ThemePreferences getDataDao() {
        return (ThemePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public CycleRecordProcessor getWorkFlowCache() {
        return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkFlowCache());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public void injectValueView(GraphicalCycleValueView view) {
        // The helper's return value is ignored; only the user manager written into the view
        // matters.
        injectValueViewMembers(view);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public void injectLegendView(GraphicalCycleLegendView view) {
        // Works like injectValueView, writing only the user manager into the legend view.
        injectLegendViewMembers(view);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public void injectApp(MenstrualCycleTFApp app) {
        // Fills six fields of the app object; a failed lookup part-way leaves earlier fields set,
        // as described at injectAppMembers.
        injectAppMembers(app);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.SetContraceptionActivity.SetContraceptionComponent
    public void inject(SetContraceptionActivity activity) {
        // Sets only three fields on this activity, fewer than the reminders screen receives;
        // nothing else in this class assigns them.
        injectSetContraceptionActivityMembers(activity);
    }

    /**
     * The constructor is private, so this is the only way to obtain a component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Called only by Builder.build, once the AppComponent requirement has been checked.
     */
    private DaggerSetContraceptionComponentImpl(AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
    }

    /**
     * Holds the one required input until build. Its setter is named setComponent, and a second
     * call overwrites the first value.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException right here instead of at build time.
            // Returning this lets calls chain, as in builder().setComponent(parent).build().
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SetContraceptionActivity.SetContraceptionComponent build() {
            // Throws IllegalStateException naming AppComponent when setComponent was never called.
            // Every build call creates a fresh component, yet components built on the same parent
            // receive whatever objects that parent returns.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerSetContraceptionComponentImpl(this.appComponent);
        }
    }

    /**
     * Asks the parent for the user manager on every injection rather than keeping it, so each view
     * gets whatever the parent returns at that moment.
     */
    private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView graphicalCycleValueView) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(graphicalCycleValueView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleValueView;
    }

    /**
     * Same lookup as injectValueViewMembers, written through the legend view's own injector.
     */
    private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView graphicalCycleLegendView) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(graphicalCycleLegendView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleLegendView;
    }

    /**
     * Writes the initializer, user manager, analytics tracker, app preferences, sync preferences
     * and notification handler in that order. The analytics tracker slot is filled with the
     * CycleRecalculator from getCycleRecalculator. If a later parent getter returns null, the
     * NullPointerException arrives after the earlier fields have already been written.
     */
    private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp menstrualCycleTFApp) {
        MenstrualCycleTFAppMembersInjector.injectInitializer(menstrualCycleTFApp, (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker()));
        MenstrualCycleTFAppMembersInjector.injectUserManager(menstrualCycleTFApp, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(menstrualCycleTFApp, (CycleRecalculator) Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator()));
        MenstrualCycleTFAppMembersInjector.injectAppPreferences(menstrualCycleTFApp, (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(menstrualCycleTFApp, (SyncDataPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences()));
        MenstrualCycleTFAppMembersInjector.injectNotificationHandler(menstrualCycleTFApp, (ReminderNotifier) Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper()));
        return menstrualCycleTFApp;
    }

    /**
     * The activity receives the user manager, then the ApiRouter from getRestService as its API
     * client, then the app preferences. If getRestService returns null, the user manager is
     * already set when the NullPointerException is thrown, while the API client and app
     * preferences stay as they were.
     */
    private SetContraceptionActivity injectSetContraceptionActivityMembers(SetContraceptionActivity setContraceptionActivity) {
        SetContraceptionActivityMembersInjector.injectSetUserManager(setContraceptionActivity, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        SetContraceptionActivityMembersInjector.injectSetApiClient(setContraceptionActivity, (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService()));
        SetContraceptionActivityMembersInjector.injectSetAppPreferences(setContraceptionActivity, (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        return setContraceptionActivity;
    }
}
