package com.tormezo.menstrualcycletfapp;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * Robolectric creates this in place of the manifest's MenstrualCycleTFApp (its "Test" prefix
 * convention). It does what the host's androidx.startup provider does before Application.onCreate
 * on a device, which Robolectric does not: initialise WorkManager, here with a synchronous
 * executor so that the workers the app enqueues run at once.
 */
public class TestMenstrualCycleTFApp extends MenstrualCycleTFApp {
    @Override
    public void onCreate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        super.onCreate();
    }
}
