/*
 * Supplies ActivityLifecycleTracker instances: create() returns one shared factory through a
 * lazily loaded holder class, while get() and newInstance() build a fresh tracker on every call.
 */
package com.tormezo.menstrualcycletfapp;

import javax.inject.Provider;

public final class ActivityLifecycleTracker_Factory implements Provider {
    private static final class SingletonHolder {
        private static final ActivityLifecycleTracker_Factory INSTANCE = new ActivityLifecycleTracker_Factory();
    }

    public static ActivityLifecycleTracker_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ActivityLifecycleTracker newInstance() {
        return new ActivityLifecycleTracker();
    }

    @Override
    public ActivityLifecycleTracker get() {
        return newInstance();
    }
}
