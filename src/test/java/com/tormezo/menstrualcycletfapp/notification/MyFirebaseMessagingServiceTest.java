/*
 * Robolectric tests of the push message service. A JSON payload is put under the message key of a
 * RemoteMessage and passed straight to onMessageReceived on a service that Robolectric has
 * created. The tests then check the notification the service posts, or the logout it performs.
 */
package com.tormezo.menstrualcycletfapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();

    private void receive(String json) {
        Bundle data = new Bundle();
        data.putString("message", json);
        // The service goes through Robolectric's create step, but the message arrives by a direct
        // call rather than through Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void reminderMessageShowsTheReminder() {
        userManager.login(new User());
        Reminders reminders = new Reminders();
        Reminder ovulation = new Reminder(9, 0);
        ovulation.setText("Ovulation today");
        reminders.setOvulationDateReminder(ovulation);
        userManager.setReminders(reminders);

        // The reminder id matches the stored ovulation reminder, and reminderTime is the current
        // time.
        receive("{\"type\":4,\"data\":{\"reminderType\":5,\"reminderId\":\"" + ovulation.getId()
                + "\",\"reminderTime\":" + System.currentTimeMillis() + "}}");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under id 7014 carries the reminder's own text.
        assertEquals("Ovulation today", shadowOf(shadowOf(nm).getNotification(7014)).getContentText().toString());
    }

    @Test
    public void logoutMessageLogsOutARegisteredUser() {
        User user = new User();
        user.setEmail("push@example.com");
        userManager.login(user);
        // The user is marked as registered for push before the type 1 message arrives.
        userManager.setFcmRegistered(true);

        receive("{\"type\":1}");

        assertFalse(userManager.isUserLoggedIn());
        assertNull(userManager.getUserInfo());
    }
}
