/*
 * Tests that the sync job uploads a saved day record to a local server and that a later restore
 * brings it back. It also checks that a refused upload stays queued for retry. The server is
 * started before each test and stopped after it. saveAndSync logs in with the given token, saves a
 * noted day, queues it and runs the queued work.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.ui.user.login.RestoreDataActivity;
import com.tormezo.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.common.DateFormats;

@RunWith(RobolectricTestRunner.class)
public class SyncDayRecordsJobTest {
    private AppServer server;
    private final AppComponent app = Injector.INSTANCE.appComponent();
    /**
     * Computed once per test instance, so the saved, synced and restored records all use the same
     * day start.
     */
    private final long day = DateFormats.getDayStartMillis();
    private final User user = new User("Ana", "Lima", "ana@example.com");

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(AppServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in with the token, saves a day with a note as the screens do and runs the job they queue. */
    private WorkInfo.State saveAndSync(String token) throws Exception {
        app.getUserManager().login(user);
        app.getUserManager().setUserToken(token);
        DayRecord record = new DayRecord(day);
        Notes notes = new Notes();
        notes.setText("cramps");
        record.setNotes(notes);
        app.getStmDatabaseHelper().saveRecord(record);
        // Queues the record's day for sync; the lookup below expects this call to have enqueued
        // the SyncDayRecordsJob unique work.
        SyncDayRecordsJob.addPendingDayRecords(Collections.singletonList(record));
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app.getContext());
        WorkInfo work = app.getWorkManager().getWorkInfosForUniqueWork("SyncDayRecordsJob").get().get(0);
        // The work waits on its constraints as well as on its initial delay, and marking only one
        // of them would leave it enqueued.
        driver.setAllConstraintsMet(work.getId());
        driver.setInitialDelayMet(work.getId());
        // The state is read after the run: SUCCEEDED when the upload went through, ENQUEUED when
        // the worker asked to be retried.
        return app.getWorkManager().getWorkInfoById(work.getId()).get().getState();
    }

    @Test
    public void savedDayReachesServerAndIsRestored() throws Exception {
        // Registering on the local server gives a real session token for this account.
        String token = app.getRestService().registerUser(new RegisterUserRequest(app.getContext(), user, null, null))
                .blockingFirst().getData().getSessionToken();
        assertEquals(WorkInfo.State.SUCCEEDED, saveAndSync(token));
        // After a successful upload no day millis are left pending.
        assertEquals(Collections.emptyList(), app.getSyncDataPreferences().getSyncDayRecordMillis());

        // a new install of the same account: the local data is gone until the restore brings it back
        app.getUserManager().logout();
        // Logging out removes the local record, which the restore must bring back.
        assertNull(app.getStmDatabaseHelper().getRecordByDay(day));
        app.getUserManager().login(user);
        app.getUserManager().setUserToken(token);
        Robolectric.buildActivity(RestoreDataActivity.class).setup();
        // Polls for up to about 5 seconds, idling the main looper, until the restore screen has
        // written the day back.
        for (int i = 0; i < 500 && app.getStmDatabaseHelper().getRecordByDay(day) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("cramps", app.getStmDatabaseHelper().getRecordByDay(day).getNotes().getText());
    }

    @Test
    public void refusedDayStaysPendingForRetry() throws Exception {
        // The server does not accept this token, so the worker asks for a retry and the work goes
        // back to ENQUEUED instead of failing.
        assertEquals(WorkInfo.State.ENQUEUED, saveAndSync("ended-session"));
        assertEquals(Collections.singletonList(day), app.getSyncDataPreferences().getSyncDayRecordMillis());
        // One refused run counts as one sync failure.
        assertEquals(1, app.getSyncDataPreferences().getSyncFailureCount());
    }
}
