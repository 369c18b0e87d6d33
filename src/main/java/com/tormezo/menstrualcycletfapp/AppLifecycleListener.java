/*
 * Observes the whole process's lifecycle and forwards its foreground and background transitions to
 * ActivityLifecycleTracker, logging each one.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.Logger;

public class AppLifecycleListener implements DefaultLifecycleObserver {

    /**
     * onCreate passes the application itself, so the tracker starts the verify screen from a
     * context that is not an activity.
     */
    private final Context context;
    private final ActivityLifecycleTracker tracker;

    public AppLifecycleListener(Context context, ActivityLifecycleTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        tracker.startVerifyAccessCodeIfNeeded(context);
        Logger.log("------ onStart: app foreground..");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        tracker.markBackground();
        Logger.log("------ onStop: app background..");
    }
}
