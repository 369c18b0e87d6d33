/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging can't
 * load here). A plain Service: whoever delivers a message calls onMessageReceived, a new token
 * onNewToken, as the real service's host does.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onNewToken(String token) {}
}
