/*
 * Supplies the reminders screen, the app object and two graph views with their collaborators by
 * delegating every lookup to a parent AppComponent held in one field. Each provision method calls
 * the getter of the same name on that parent. It passes the result through
 * Preconditions.checkNotNullFromComponent, so a null from the parent fails at the point of
 * request. The inject methods hand their target to a private helper that writes fields through the
 * matching MembersInjector, fetching each value fresh from the parent. Instances come only from
 * Builder, which needs a non-null AppComponent before build.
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
 * Holds no objects of its own and caches nothing: every getter and injector asks appComponent
 * again on each call. Whether two calls see the same instance therefore depends entirely on how
 * AppComponent provides it.
 */
final class DaggerRemindersActivity_RemindersComponent implements RemindersActivity.RemindersComponent {
    /**
     * The only dependency source. The private constructor sets it once from Builder and it is
     * never reassigned. It is known to be non-null because Builder.appComponent and build both
     * reject null.
     */
    private final AppComponent appComponent;
    private final DaggerRemindersActivity_RemindersComponent self;

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public Context getContext() {
        // Like every getter below, this throws NullPointerException if the parent returns null
        // instead of passing null on; the cast only restates the declared return type.
        return (Context) Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public EventTrackerPrefs getEventTracker() {
        return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public WorkManager getWorkManager() {
        return (WorkManager) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public ReminderNotifier getNotificationHelper() {
        return (ReminderNotifier) Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public ReminderPreferences getReminderPreferences() {
        return (ReminderPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public UserManager getUserManager() {
        return (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public EventBus getEventBus() {
        return (EventBus) Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public AppPreferences getAppPreferences() {
        return (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public SyncDataPreferences getSyncDataPreferences() {
        return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public CoursePreferences getCoursePreferences() {
        return (CoursePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getCoursePreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public ApiRouter getRestService() {
        return (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public CycleRecalculator getCycleRecalculator() {
        return (CycleRecalculator) Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator());
    }

    /**
     * Here and in getDataDaoHelper, getStmDao, getDataDatabaseHelper, getDataDao and
     * getWorkFlowCache, the method name differs from the name of the type it returns. Each one
     * forwards to the parent method of the same name, so renaming one means renaming the matching
     * AppComponent method and the RemindersComponent declaration together.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public DayRecordDao getStmDatabaseHelper() {
        return (DayRecordDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public STMPreferences getStmPreferences() {
        return (STMPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getStmPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public PregnancyInfoRepository getDataDaoHelper() {
        return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public CycleDao getStmDao() {
        return (CycleDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSymptomsSettingsPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public LogFile getLogger() {
        return (LogFile) Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public ThemePreferences getDataDao() {
        return (ThemePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public CycleRecordProcessor getWorkFlowCache() {
        return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkFlowCache());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public void injectValueView(GraphicalCycleValueView view) {
        // Discards the view the helper returns; the call matters only for its side effect of
        // setting the view's user manager.
        injectValueViewMembers(view);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public void injectLegendView(GraphicalCycleLegendView view) {
        injectLegendViewMembers(view);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public void injectApp(MenstrualCycleTFApp app) {
        // Writes six fields on the app object in a fixed order; injectAppMembers shows what
        // happens if one lookup fails part-way.
        injectAppMembers(app);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity.RemindersComponent
    public void inject(RemindersActivity activity) {
        // Sets five fields on the activity from the parent component; within this class this is
        // the only path that assigns them.
        injectRemindersActivityMembers(activity);
    }

    /**
     * Entry point for creating a component; the constructor is private, so a Builder is the only
     * way to get an instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only from Builder.build, after the requirement check on appComponent has passed.
     */
    private DaggerRemindersActivity_RemindersComponent(AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
    }

    /**
     * Collects the single required input. It can be configured repeatedly, and a later
     * appComponent call replaces the earlier value.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException at once on a null argument,
            // so the field is either unset or non-null, never set to null. Returns this so calls
            // can chain, for example builder().appComponent(parent).build().
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RemindersActivity.RemindersComponent build() {
            // If appComponent was never called, checkBuilderRequirement throws
            // IllegalStateException naming AppComponent. Each build returns a new component, but
            // all components built from the same parent share whatever that parent returns.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerRemindersActivity_RemindersComponent(this.appComponent);
        }
    }

    /**
     * Only the user manager is injected into this view; the lookup is repeated on each call, not
     * stored.
     */
    private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView graphicalCycleValueView) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(graphicalCycleValueView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleValueView;
    }

    /**
     * Same as the value view: fetches the user manager from the parent and writes it through the
     * legend view's injector.
     */
    private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView graphicalCycleLegendView) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(graphicalCycleLegendView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleLegendView;
    }

    /**
     * Fields are written one by one in this order. If a later parent getter returns null, the
     * NullPointerException leaves the earlier fields already set on the app object. The analytics
     * tracker slot receives the CycleRecalculator and the initializer slot the
     * ActivityLifecycleTracker, exactly as the parent provides them.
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
     * The cycle settings slot receives the PregnancyInfoRepository from getDataDaoHelper, and the
     * API client slot receives the ApiRouter from getRestService. As with the app object, a null
     * from a later getter throws after earlier fields have been written. For example, a null from
     * getReminderPreferences leaves the user manager, cycle settings and API client set, but not
     * the reminder or app preferences.
     */
    private RemindersActivity injectRemindersActivityMembers(RemindersActivity remindersActivity) {
        RemindersActivityMembersInjector.injectSetUserManager(remindersActivity, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        RemindersActivityMembersInjector.injectSetCycleSettings(remindersActivity, (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper()));
        RemindersActivityMembersInjector.injectSetApiClient(remindersActivity, (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService()));
        RemindersActivityMembersInjector.injectSetReminderPreferences(remindersActivity, (ReminderPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences()));
        RemindersActivityMembersInjector.injectSetAppPreferences(remindersActivity, (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences()));
        return remindersActivity;
    }
}
