/*
 * Declares the application's dependency graph as an interface. Each dependency has an abstract
 * getter plus a default short-named alias that only forwards to it, and the inject methods fill
 * the @Inject fields of an object that already exists. Injector builds the implementation from
 * AppModule and hands it out through appComponent(). ActivityLifecycleTracker and
 * MenstrualCycleTFApp reach dependencies through the short aliases, and MenstrualCycleTFApp also
 * through getLogger().
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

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
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;

import org.greenrobot.eventbus.EventBus;

public interface AppComponent {
    SyncDataPreferences getSyncDataPreferences();
    default SyncDataPreferences syncDataPreferences() { return getSyncDataPreferences(); }
    STMPreferences getStmPreferences();
    default STMPreferences stmPreferences() { return getStmPreferences(); }
    /**
     * The getter's name does not match its type: it returns the CycleRecordProcessor that
     * cycleRecordProcessor() forwards.
     */
    CycleRecordProcessor getWorkFlowCache();
    default CycleRecordProcessor cycleRecordProcessor() { return getWorkFlowCache(); }
    CycleRecalculator getCycleRecalculator();
    default CycleRecalculator cycleRecalculator() { return getCycleRecalculator(); }
    /**
     * Fills the injectable fields of a legend view the caller has already built; it returns
     * nothing.
     */
    void injectLegendView(GraphicalCycleLegendView legendView);
    CoursePreferences getCoursePreferences();
    default CoursePreferences coursePreferences() { return getCoursePreferences(); }
    EventBus getEventBus();
    default EventBus eventBus() { return getEventBus(); }
    UserManager getUserManager();
    default UserManager userManager() { return getUserManager(); }
    /**
     * Source of the tracker that onCreate registers for activity callbacks and also hands to
     * AppLifecycleListener.
     */
    ActivityLifecycleTracker getActivityLifecycleTracker();
    default ActivityLifecycleTracker activityLifecycleTracker() { return getActivityLifecycleTracker(); }
    SymptomsSettingsPreferences getSymptomsSettingsPreferences();
    default SymptomsSettingsPreferences symptomsSettingsPreferences() { return getSymptomsSettingsPreferences(); }
    /**
     * Returns the Context given to AppModule, which in onCreate is the application itself.
     */
    Context getContext();
    default Context context() { return getContext(); }
    EventTrackerPrefs getEventTracker();
    default EventTrackerPrefs eventTrackerPrefs() { return getEventTracker(); }
    WorkManager getWorkManager();
    default WorkManager workManager() { return getWorkManager(); }
    ReminderNotifier getNotificationHelper();
    default ReminderNotifier reminderNotifier() { return getNotificationHelper(); }
    AppPreferences getAppPreferences();
    default AppPreferences appPreferences() { return getAppPreferences(); }
    ApiRouter getRestService();
    default ApiRouter apiRouter() { return getRestService(); }
    void injectValueView(GraphicalCycleValueView valueView);
    /**
     * Several getters from here on carry names unrelated to their types. getStmDatabaseHelper
     * returns DayRecordDao, getStmDao returns CycleDao, getDataDao returns ThemePreferences,
     * getDataDatabaseHelper returns PaulaSettingsPreferences and getDataDaoHelper returns
     * PregnancyInfoRepository. The short aliases follow the types.
     */
    DayRecordDao getStmDatabaseHelper();
    default DayRecordDao dayRecordDao() { return getStmDatabaseHelper(); }
    LogFile getLogger();
    default LogFile logFile() { return getLogger(); }
    void injectApp(MenstrualCycleTFApp app);
    default void inject(MenstrualCycleTFApp app) { injectApp(app); }
    CycleDao getStmDao();
    default CycleDao cycleDao() { return getStmDao(); }
    ThemePreferences getDataDao();
    default ThemePreferences themePreferences() { return getDataDao(); }
    PaulaSettingsPreferences getDataDatabaseHelper();
    default PaulaSettingsPreferences paulaSettingsPreferences() { return getDataDatabaseHelper(); }
    ReminderPreferences getReminderPreferences();
    default ReminderPreferences reminderPreferences() { return getReminderPreferences(); }
    PregnancyInfoRepository getDataDaoHelper();
    default PregnancyInfoRepository pregnancyInfoRepository() { return getDataDaoHelper(); }

}
