/*
 * Robolectric tests of an app upgrade. One test calls the application's upgrade hook directly with
 * a current and a stored version, then checks how the stored reminders and the preference flags
 * change. The other lets the main screen's authentication reach a server set to demand an update,
 * and checks that the update alert opens with the server's message.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class AppVersionUpgradeNotifierTest {

    @Test
    public void upgradeFromAnOldVersionMovesThePillReminderAndSetsItsFlags() {
        // The runtime application is the test subclass, which extends MenstrualCycleTFApp, so the
        // cast holds.
        MenstrualCycleTFApp app = (MenstrualCycleTFApp) RuntimeEnvironment.getApplication();
        UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        userManager.login(new User());
        // an oral contraceptive kept as a pill reminder, as versions before 15 stored it
        userManager.setReminders(JsonUtils.fromJson("{\"pillReminders\":[{\"id\":\"p1\",\"pill\":\"Yaz\",\"numberOfOCPills\":21,"
                + "\"reminders\":[{\"id\":\"r1\",\"hour24Format\":21,\"minute\":0}]}]}", Reminders.class));

        // the notifier hands (current version, stored version) to the listener
        assertTrue(app.shouldUpgrade(56, 10));

        Reminders reminders = userManager.getReminders();
        // A pill list that is either null or empty counts as moved.
        assertTrue(reminders.getPillReminders() == null || reminders.getPillReminders().isEmpty());
        assertEquals("Yaz", reminders.getContraceptiveReminder().getName());
        assertEquals(21, reminders.getContraceptiveReminder().getHour24Format());
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = app.getSharedPreferences("menstrual_cycle_preferences", 0);
        assertTrue(Injector.INSTANCE.appComponent().getAppPreferences().isDataUpgradeRequired());
        assertTrue(prefs.getBoolean("pill_reminders_upgraded", false));
        assertTrue(prefs.getBoolean("symptoms_prompt_pending", false));
        assertTrue(prefs.getBoolean("whats_new_pending", false));
    }

    @Test
    public void authenticationAnsweredGoneOpensTheUpdateAlert() throws Exception {
        AppComponent app = ReturningUser.login(28);
        app.getUserManager().setGuestUserCreated(true);
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            // The server is set to demand an update with this message, and the alert is expected
            // to carry the same text.
            server.requireUpdate("Please update");
            ReturningUser.startMain();
            // the main screen authenticates 4 seconds after it starts
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // A one-slot array lets the lambda store the intent, because a local variable it
            // captures must be effectively final.
            Intent[] alert = new Intent[1];
            ReturningUser.waitFor(() -> {
                // Drains every queued started activity, since others may start before the alert,
                // and keeps only the alert's intent.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (AppUpdateAlertActivity.class.getName().equals(i.getComponent().getClassName())) alert[0] = i;
                }
                return alert[0] != null;
            });
            assertEquals("Please update", alert[0].getStringExtra("extra_message"));
        } finally {
            // Stopped in finally so the port is free for the next test even when an assertion
            // fails.
            server.stop();
        }
    }
}
