/*
 * Forwards notification events to EventTrackerUtils.trackNotification, each static method pairing
 * a fixed event name (FCM show, click or receive, device click or show) with the caller's
 * notification type; the methods keep no state and may be called in any order.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

public class DeviceFcmEvents {

    public static void logFcmShow(String notificationType) {
        EventTrackerUtils.trackNotification("FCM_show", notificationType);
    }

    public static void logFcmClick(String notificationType) {
        EventTrackerUtils.trackNotification("FCM_click", notificationType);
    }

    public static void logFcmReceive(String notificationType) {
        EventTrackerUtils.trackNotification("FCM_receive", notificationType);
    }

    public static void logDeviceClick(String notificationType) {
        EventTrackerUtils.trackNotification("device_click", notificationType);
    }

    public static void logDeviceShow(String notificationType) {
        EventTrackerUtils.trackNotification("device_show", notificationType);
    }
}
