/*
 * Supplies the bindings the component cannot build by itself: the application context, ORMLite
 * DAOs for three model types taken from PaulaDatabaseHelper, the default EventBus, a file log tree
 * and WorkManager. Every provider is marked @Singleton, so each binding is created once per
 * component.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.data.database.PaulaDatabaseHelper;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Held for the component's lifetime and also passed to WorkManager.getInstance.
     */
    private final Context context;

    AppModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides @Singleton
    RuntimeExceptionDao<Cycle, String> provideCycleDao(PaulaDatabaseHelper databaseHelper) {
        // getRuntimeExceptionDao wraps ORMLite's checked SQLException in runtime exceptions, so
        // callers need no try blocks; String is the id type.
        return databaseHelper.getRuntimeExceptionDao(Cycle.class);
    }

    @Provides @Singleton
    RuntimeExceptionDao<DayRecord, String> provideDayRecordDao(PaulaDatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(DayRecord.class);
    }

    @Provides @Singleton
    EventBus provideEventBus() {
        // Returns the process-wide default bus, so code that calls EventBus.getDefault() directly
        // shares this instance.
        return EventBus.getDefault();
    }

    @Provides @Singleton
    RuntimeExceptionDao<PregnancyInfo, String> providePregnancyInfoDao(PaulaDatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(PregnancyInfo.class);
    }

    @Provides @Singleton
    FileLogTree provideLogger(LogFile logFile) {
        return new FileLogTree(logFile);
    }

    @Provides @Singleton
    WorkManager provideWorkManager() {
        return WorkManager.getInstance(context);
    }
}
