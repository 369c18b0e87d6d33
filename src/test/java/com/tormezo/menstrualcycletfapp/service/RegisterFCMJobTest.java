/*
 * Checks that the push-token registration worker reports success for a user registered on a local
 * test server, and that it leaves the user manager marked as registered. The server is started on
 * its default port, and the finally block stops it even when an assertion fails, so the port is
 * free for other tests.
 */
package com.tormezo.menstrualcycletfapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.common.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class RegisterFCMJobTest {

    /** The worker runs on its own thread, as WorkManager runs it; the token's listener on the main looper. */
    @Test
    public void pushTokenIsRegisteredWithTheServer() throws Exception {
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            AppComponent app = Injector.INSTANCE.appComponent();
            Context context = app.getContext();
            User user = new User("Ana", "Lima", "ana@example.com");
            user.setPassword(DisplayUtils.hash("secret1"));
            // Registration goes through the app's own REST service against the local server, and
            // blockingFirst waits for the reply. Its session token is then stored so the worker's
            // own request carries this account's session.
            RegisterUserResponse registered = (RegisterUserResponse) app.getRestService()
                    .registerUser(new RegisterUserRequest(context, user, null, null)).blockingFirst().getData();
            app.getUserManager().login(user);
            app.getUserManager().setUserToken(registered.getSessionToken());

            // The worker is built directly rather than enqueued, so the test can call
            // fetchAndRegisterToken and get its Result.
            RegisterFCMJob job = TestListenableWorkerBuilder.from(context, RegisterFCMJob.class).build();
            AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
            // Running the worker on the test thread would block the only thread that idles the
            // main looper, so the token listener would never run.
            new Thread(() -> result.set(job.fetchAndRegisterToken())).start();
            // Polls at most 500 times with 10 ms sleeps, about 5 seconds, idling the main looper
            // on each pass. It stops as soon as the AtomicReference holds a result.
            for (int i = 0; i < 500 && result.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(ListenableWorker.Result.success(), result.get());
            assertTrue(app.getUserManager().isFcmRegistered());
        } finally {
            server.stop();
        }
    }
}
