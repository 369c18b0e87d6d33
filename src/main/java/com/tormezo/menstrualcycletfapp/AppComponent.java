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
    SyncDataPreferences syncDataPreferences();
    STMPreferences stmPreferences();
    CycleRecordProcessor cycleRecordProcessor();
    CycleRecalculator cycleRecalculator();
    void injectLegendView(GraphicalCycleLegendView legendView);
    CoursePreferences coursePreferences();
    EventBus eventBus();
    UserManager userManager();
    ActivityLifecycleTracker activityLifecycleTracker();
    SymptomsSettingsPreferences symptomsSettingsPreferences();
    /**
     * Returns the Context given to AppModule, which onCreate passes as the Application.
     */
    Context context();
    EventTrackerPrefs eventTrackerPrefs();
    WorkManager workManager();
    ReminderNotifier reminderNotifier();
    AppPreferences appPreferences();
    ApiRouter apiRouter();
    void injectValueView(GraphicalCycleValueView valueView);
    DayRecordDao dayRecordDao();
    LogFile logFile();
    void inject(MenstrualCycleTFApp app);
    CycleDao cycleDao();
    ThemePreferences themePreferences();
    PaulaSettingsPreferences paulaSettingsPreferences();
    ReminderPreferences reminderPreferences();
    PregnancyInfoRepository pregnancyInfoRepository();

}
