/*
 * Wraps the platform NotificationChannel constructor in one static helper that builds a channel
 * from an id, a name and an importance.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
