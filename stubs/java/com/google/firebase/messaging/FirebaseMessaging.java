/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; its dependency
 * firebase-installations is not served here). A push service can't be had: the token is one made
 * for this installation and kept in memory for the process.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Random per process; real FCM tokens persist.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
