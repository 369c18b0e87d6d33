/*
 * Sets up a returning user with a stored access code of "1212" and launches the splash screen,
 * which should lead to the code entry screen. The test first enters four presses of one key and
 * checks that the error view shows and that the screen neither finishes nor starts another
 * activity. It then enters a second sequence, after which the screen finishes and MainActivity
 * follows. The local AppServer runs for the whole test and is stopped in finally, so the port is
 * freed even when an assertion fails.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import static com.tormezo.menstrualcycletfapp.StartApp.bound;
import static com.tormezo.menstrualcycletfapp.StartApp.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.StartApp;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyAccessCodeTest {

    /**
     * Each name is looked up with StartApp.bound and clicked in the order given, so the order of
     * the names is the order of the key presses.
     */
    private static void enter(Activity screen, String... keys) throws Exception {
        for (String key : keys) bound(screen, key).performClick();
    }

    @Test
    public void returningUserWithAPinIsLetInOnlyWithTheRightOne() throws Exception {
        ReturningUser.login(28);
        Injector.INSTANCE.appComponent().getUserManager().setAccessCode(new AccessCode("1212"));
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            Activity screen = follow(StartApp.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)));
            assertTrue(screen instanceof VerifyAccessCodeActivity);
            assertFalse(screen.isFinishing());

            enter(screen, "actionView", "actionView", "actionView", "actionView");
            View incorrect = bound(screen, "subtitleView");
            // The error view may change after the click returns, so the test waits for it before
            // asserting.
            ReturningUser.waitFor(() -> incorrect.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, incorrect.getVisibility());
            assertFalse(screen.isFinishing());
            // Null here means that the wrong entry started no activity.
            assertNull(shadowOf(screen).getNextStartedActivity());

            enter(screen, "labelView", "detailView", "labelView", "detailView");
            // The right entry makes the code screen finish itself, and follow then yields the
            // activity that the screen started.
            assertTrue(screen.isFinishing());
            Activity main = follow(screen);
            assertTrue(main instanceof MainActivity);
            assertFalse(main.isFinishing());
        } finally {
            server.stop();
        }
    }
}
