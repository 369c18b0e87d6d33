/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a Google service
 * that can't be reached here. Only the members the app calls; reports go to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; real Crashlytics queues a non-fatal report for upload.
     */
    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal for user " + userId + " " + customKeys, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, String.valueOf(value));
    }
}
