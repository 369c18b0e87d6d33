/*
 * Robolectric tests of the REST calls against a local AppServer, started before each test and
 * stopped after it. call subscribes through ErrorHandlingTransformer as the screens do, then polls
 * the main looper until a response or an error arrives, so each test can read the answer in
 * sequence. The tests cover registering and logging in, including answer codes the screens handle
 * themselves, and a 403 answer that logs the user out and restarts the app at the splash screen.
 */
package com.tormezo.menstrualcycletfapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.common.DisplayUtils;
import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiRouterTest {
    private AppServer server;
    /**
     * Taken per test instance, after the test application has reset the injector.
     */
    private final AppComponent app = Injector.INSTANCE.appComponent();
    private final Context context = app.getContext();

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(AppServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Subscribes as the screens do and idles the main looper until the answer is delivered there. */
    private Object call(Observable<?> call, String endpoint) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error both go into the same reference, so the caller gets either a response
        // or a Throwable and casts it as it expects.
        call.compose(new ErrorHandlingTransformer<>(context, endpoint, "")).subscribe(result::set, result::set);
        // Up to 500 rounds of 10 ms, about 5 seconds in all; each round runs whatever the answer
        // posted to the main looper, and a null return means nothing arrived in time.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        User user = new User("Ana", "Lima", "ana@example.com");
        // The password is hashed before it goes into the request, and the login below sends that
        // same hash.
        user.setPassword(DisplayUtils.hash("secret1"));
        RestResponse registered = (RestResponse) call(app.getRestService().registerUser(new RegisterUserRequest(context, user, null, null)), "registerUser");
        assertTrue(registered.isSuccess());
        // the codes the screens answer themselves come through as responses, not errors
        RestResponse again = (RestResponse) call(app.getRestService().registerUser(new RegisterUserRequest(context, user, null, null)), "registerUser");
        // Registering the same address a second time is answered with 423.
        assertEquals(423, again.getCode());
        RestResponse wrong = (RestResponse) call(app.getRestService().login(new LoginRequest(context, "ana@example.com", DisplayUtils.hash("other"))), "login");
        assertEquals(409, wrong.getCode());

        // Logging in with the stored hash returns the user and a non-empty session token.
        RestResponse login = (RestResponse) call(app.getRestService().login(new LoginRequest(context, "ana@example.com", user.getPassword())), "login");
        LoginResponse data = (LoginResponse) login.getData();
        assertEquals("Ana", data.getUser().getFirstName());
        assertFalse(data.getSessionToken().isEmpty());
    }

    @Test
    public void forbiddenAnswerLogsOutAndRestarts() throws Exception {
        app.getUserManager().login(new User("Ana", "Lima", "ana@example.com"));
        // A token the server does not accept, so the next authenticated call is answered with 403.
        app.getUserManager().setUserToken("ended-session");
        // A plain activity is created and resumed before the call is made.
        Robolectric.buildActivity(Activity.class).setup();

        RestResponse answer = (RestResponse) call(app.getRestService().getOldestDayRecord(), "getOldestDayRecordMillis");

        assertEquals(403, answer.getCode());
        assertFalse(app.getUserManager().isUserLoggedIn());
        // The restart shows up as the next started activity, the splash screen.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
    }
}
