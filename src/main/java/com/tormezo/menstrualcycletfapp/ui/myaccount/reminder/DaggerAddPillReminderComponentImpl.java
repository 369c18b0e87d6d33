/*
 * Implements AddPillReminderActivity.PillReminderComponent on top of an AppComponent. A caller
 * builds it with builder().appComponent(...).build() and then calls an inject method or a
 * provision method. Each of these asks the wrapped app component for the dependency at that moment
 * and fails with a NullPointerException if it returns null. Nothing is cached here, so whether two
 * calls yield the same instance depends on the app component. The private inject helpers write
 * fields through the MembersInjector classes, one call per injected field.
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

final class DaggerAddPillReminderComponentImpl implements AddPillReminderActivity.PillReminderComponent {
    /**
     * Set once by the constructor; every provision method and every inject helper reads it.
     */
    private final AppComponent appComponent;
    private final DaggerAddPillReminderComponentImpl self;

    /**
     * Every provision method below follows this pattern: it forwards to the same-named method of
     * appComponent, casts the result, and passes it through checkNotNullFromComponent, which
     * throws a NullPointerException when the app component hands back null.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public Context getContext() {
        return (Context) Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public EventTrackerPrefs getEventTracker() {
        return (EventTrackerPrefs) Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public WorkManager getWorkManager() {
        return (WorkManager) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public ReminderNotifier getNotificationHelper() {
        return (ReminderNotifier) Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public ReminderPreferences getReminderPreferences() {
        return (ReminderPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public UserManager getUserManager() {
        // The same UserManager lookup also feeds both view inject helpers, injectAppMembers and
        // injectAddPillReminderMembers.
        return (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public EventBus getEventBus() {
        return (EventBus) Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public AppPreferences getAppPreferences() {
        return (AppPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getAppPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public SyncDataPreferences getSyncDataPreferences() {
        return (SyncDataPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSyncDataPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public CoursePreferences getCoursePreferences() {
        return (CoursePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getCoursePreferences());
    }

    /**
     * Callers go by the declared return type, such as ApiRouter here, which is the type of the app
     * component's method of the same name.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public ApiRouter getRestService() {
        return (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public CycleRecalculator getCycleRecalculator() {
        return (CycleRecalculator) Preconditions.checkNotNullFromComponent(this.appComponent.getCycleRecalculator());
    }

    /**
     * Yields the DayRecordDao that injectAddPillReminderMembers also writes into the activity.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public DayRecordDao getStmDatabaseHelper() {
        return (DayRecordDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public STMPreferences getStmPreferences() {
        return (STMPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getStmPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public PregnancyInfoRepository getDataDaoHelper() {
        return (PregnancyInfoRepository) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDaoHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public CycleDao getStmDao() {
        return (CycleDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public PaulaSettingsPreferences getDataDatabaseHelper() {
        return (PaulaSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDatabaseHelper());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
        return (SymptomsSettingsPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getSymptomsSettingsPreferences());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public LogFile getLogger() {
        return (LogFile) Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return (ActivityLifecycleTracker) Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleTracker());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public ThemePreferences getDataDao() {
        return (ThemePreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getDataDao());
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public CycleRecordProcessor getWorkFlowCache() {
        return (CycleRecordProcessor) Preconditions.checkNotNullFromComponent(this.appComponent.getWorkFlowCache());
    }

    /**
     * The four inject methods hand off to private helpers that return the same instance; that
     * return value is dropped.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public void injectValueView(GraphicalCycleValueView view) {
        injectValueViewMembers(view);
    }

    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public void injectLegendView(GraphicalCycleLegendView view) {
        injectLegendViewMembers(view);
    }

    /**
     * The application instance can also be injected through this component; it receives the six
     * fields set in injectAppMembers.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public void injectApp(MenstrualCycleTFApp app) {
        injectAppMembers(app);
    }

    /**
     * Fills an AddPillReminderActivity's fields; each call fetches all five dependencies again.
     */
    @Override // com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity.PillReminderComponent
    public void inject(AddPillReminderActivity activity) {
        injectAddPillReminderMembers(activity);
    }

    /**
     * The only way to create the component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that creation goes through Builder, which has already checked appComponent.
     */
    private DaggerAddPillReminderComponentImpl(AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
    }

    /**
     * Holds the single required dependency until build. A Builder can build more than once, and
     * each time it wraps the same app component.
     */
    static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull rejects null at once with a NullPointerException, so a null app component
         * is reported here rather than at build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AddPillReminderActivity.PillReminderComponent build() {
            // checkBuilderRequirement throws IllegalStateException when appComponent was never
            // set, so build must come after appComponent.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerAddPillReminderComponentImpl(this.appComponent);
        }
    }

    /**
     * Only the UserManager field is injected into the value view; the legend view helper below
     * does the same.
     */
    private GraphicalCycleValueView injectValueViewMembers(GraphicalCycleValueView graphicalCycleValueView) {
        GraphicalCycleValueViewMembersInjector.injectUserManager(graphicalCycleValueView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleValueView;
    }

    private GraphicalCycleLegendView injectLegendViewMembers(GraphicalCycleLegendView graphicalCycleLegendView) {
        GraphicalCycleLegendViewMembersInjector.injectUserManager(graphicalCycleLegendView, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        return graphicalCycleLegendView;
    }

    /**
     * Sets six fields on the application. The analytics tracker field receives the
     * CycleRecalculator and the initializer field the ActivityLifecycleTracker.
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
     * Writes the activity's five fields: user manager, REST service, STM database, event bus and
     * reminder preferences. Each dependency is fetched at injection time, so a null from any
     * getter stops injection partway, with the fields before it already set.
     */
    private AddPillReminderActivity injectAddPillReminderMembers(AddPillReminderActivity addPillReminderActivity) {
        PillReminderMembersInjector.injectUserManager(addPillReminderActivity, (UserManager) Preconditions.checkNotNullFromComponent(this.appComponent.getUserManager()));
        PillReminderMembersInjector.injectRestService(addPillReminderActivity, (ApiRouter) Preconditions.checkNotNullFromComponent(this.appComponent.getRestService()));
        PillReminderMembersInjector.injectStmDatabase(addPillReminderActivity, (DayRecordDao) Preconditions.checkNotNullFromComponent(this.appComponent.getStmDatabaseHelper()));
        PillReminderMembersInjector.injectEventBus(addPillReminderActivity, (EventBus) Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
        PillReminderMembersInjector.injectReminderPreferences(addPillReminderActivity, (ReminderPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.getReminderPreferences()));
        return addPillReminderActivity;
    }
}
