package com.tormezo.menstrualcycletfapp.service.syncdata;

import androidx.work.WorkInfo;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.common.DateFormats;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Test
    public void allJobs() throws Exception {
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            AppComponent app = Injector.INSTANCE.appComponent();
            User user = new User("Ana", "Lima", "ana@example.com");
            String token = app.getRestService().registerUser(new RegisterUserRequest(app.getContext(), user, null, null))
                    .blockingFirst().getData().getSessionToken();
            app.getUserManager().login(user);
            app.getUserManager().setUserToken(token);
            app.getUserManager().setReminders(new Reminders());
            app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
            Cycle c = new Cycle(DateFormats.getDayStartMillis() - 5 * 86400000L);
            app.getStmDao().saveCycle(c);
            SyncCyclesJob.markCyclesChanged(Collections.singletonList(c));
            PregnancyInfo p = new PregnancyInfo(DateFormats.getDayStartMillis(), DateFormats.getDayStartMillis() + 200 * 86400000L);
            app.getDataDaoHelper().save(p);
            SyncPregnancyInfosJob.queuePregnancyInfoUpdates(Collections.singletonList(p));
            app.getCoursePreferences().setBookmark(1, null);
            SyncCourseHistoryJob.scheduleSync();
            SyncUserJob.schedule();
            SyncUserLanguageJob.scheduleLanguageSync();
            SyncRemindersJob.schedule();
            SyncCycleBasicInfoJob.scheduleSync();
            CheckGuestUserMigratedJob.schedule();
            TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app.getContext());
            for (String name : new String[]{"SyncCyclesJob", "SyncPregnancyInfosJob", "SyncCourseHistoryJob", "SyncUserJob", "SyncUserLanguageJob", "SyncRemindersJob", "SyncCycleBasicInfoJob", "CheckGuestUserMigratedJob"}) {
                for (WorkInfo w : app.getWorkManager().getWorkInfosForUniqueWork(name).get()) {
                    try { driver.setAllConstraintsMet(w.getId()); } catch (Exception e) { System.out.println("SMOKE " + e); }
                    try { driver.setInitialDelayMet(w.getId()); } catch (Exception e) { }
                    System.out.println("SMOKE " + name + " " + app.getWorkManager().getWorkInfoById(w.getId()).get());
                }
            }
            System.out.println("SMOKE pending courses " + app.getCoursePreferences().getPendingSyncCourseHistory() + " " + app.getWorkManager().getWorkInfosByTag("SyncCourseHistoryJob").get());
        } finally {
            server.stop();
        }
    }
}
