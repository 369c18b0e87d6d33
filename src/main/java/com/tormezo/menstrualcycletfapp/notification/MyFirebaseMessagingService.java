/*
 * Receives Firebase Cloud Messaging pushes, parses a JSON Notification from the payload's
 * "message" entry, and dispatches it by type to NotificationHandler: logout, compulsory or
 * recommended app update, or reminder. onCreate fetches the UserManager from the app component and
 * builds the handler, so both fields are set before any message is processed. Messages are handled
 * only while a user is logged in. A token change schedules a registration job instead of
 * registering inline.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceFcmEvents;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.common.JsonUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private UserManager userManager;
    private NotificationHandler notificationHandler;


    /**
     * A type outside the four constants matches no case and is ignored. The two update cases
     * differ only in the force flag they pass. An update request is saved only when its data
     * parses and minVersion is positive, so a missing data element or a minVersion of 0 changes
     * nothing.
     */
    private void handleNotification(Notification notification) {
        timber.log.Timber.d("-----" + JsonUtils.toJson(notification));
        switch (notification.getType()) {
            case Notification.TYPE_LOGOUT:
                DeviceFcmEvents.logFcmReceive("Logout");
                notificationHandler.handleLogout();
                break;
            case Notification.TYPE_APP_UPDATE_COMPULSORY:
                DeviceFcmEvents.logFcmReceive("Update app compulsory");
                Notification.AppUpdateData appUpdateData = (Notification.AppUpdateData) JsonUtils.fromJsonElement(notification.getData(), Notification.AppUpdateData.class);
                if (appUpdateData != null && appUpdateData.getMinVersion() > 0) {
                    notificationHandler.saveAppUpdateRequest(notification.getTitle(), notification.getMessage(), appUpdateData.getMinVersion(), true);
                }
                break;
            case Notification.TYPE_APP_UPDATE_RECOMMENDED:
                DeviceFcmEvents.logFcmReceive("Update app recommended");
                Notification.AppUpdateData appUpdateRecommended = (Notification.AppUpdateData) JsonUtils.fromJsonElement(notification.getData(), Notification.AppUpdateData.class);
                if (appUpdateRecommended != null && appUpdateRecommended.getMinVersion() > 0) {
                    notificationHandler.saveAppUpdateRequest(notification.getTitle(), notification.getMessage(), appUpdateRecommended.getMinVersion(), false);
                }
                break;
            case Notification.TYPE_REMINDER:
                // No receive event is logged here, because handleReminder logs one per reminder
                // type when given true. The login check is repeated even though onMessageReceived
                // already required it.
                Notification.ReminderData reminderData = (Notification.ReminderData) JsonUtils.fromJsonElement(notification.getData(), Notification.ReminderData.class);
                if (userManager.isUserLoggedIn() && reminderData != null) {
                    notificationHandler.handleReminder(reminderData, true);
                }
                break;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Any message that arrives while no user is logged in is dropped, including a logout
        // message.
        if (remoteMessage.getData() != null && userManager.isUserLoggedIn()) {
            timber.log.Timber.d("FCM message : %s", remoteMessage.getData().toString());
            // The notification travels as a JSON string under the "message" key. A missing or
            // empty value is skipped before parsing.
            String message = (String) remoteMessage.getData().get("message");
            if (!TextUtils.isEmpty(message)) {
                Notification notification = (Notification) JsonUtils.fromJson(message, Notification.class);
                handleNotification(notification);
            }
        }
    }

    @Override
    public void onNewToken(String t) {
        super.onNewToken(t);
        RegisterFCMJob.scheduleRegistration();
    }


    /**
     * Dependencies are resolved here, not in field initializers, so the injector is read only once
     * the service is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        userManager = appComponent.getUserManager();
        notificationHandler = new NotificationHandler(getApplicationContext());
    }
}
