package com.tormezo.menstrualcycletfapp;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * Robolectric creates this in place of the manifest's MenstrualCycleTFApp (its "Test" prefix
 * convention). It does what the host's androidx.startup provider does before Application.onCreate
 * on a device, which Robolectric does not: initialise WorkManager, here with a synchronous
 * executor so that the workers the app enqueues run at once, and start the process lifecycle
 * (ProcessLifecycleInitializer), so the app sees when it goes to the background and comes back.
 */
public class TestMenstrualCycleTFApp extends MenstrualCycleTFApp {
    @Override
    public void onCreate() {
        // Robolectric keeps static state between tests; each test's application starts with empty
        // injectors, a new event bus, no planted log trees, no cached FileProvider roots, no screen
        // flagged open and its own storage path, as a new process would.
        clear(Injector.INSTANCE, "appComponent");
        // The second injector is cleared as well, so neither keeps a component from an earlier
        // test.
        clear(com.tormezo.pregnancytracker.PTInjector.INSTANCE, "ptComponent");
        // Without this, trees planted by earlier applications would pile up and each message would
        // be logged several times.
        timber.log.Timber.uprootAll();
        // The cached roots point at the previous test's directories.
        clearFileProviderRoots();
        // A null default instance makes EventBus.getDefault() build a new bus with no earlier
        // subscribers.
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // no splash, PIN or update screen open, which the foreground checks look at
        setStatic(com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity.class, "visible", false);
        setStatic(com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity.class, "active", false);
        setStatic(com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity.class, "isShowing", false);
        app.common.AppConfig.storagePath = android.os.Environment.getExternalStorageDirectory().getPath() + java.io.File.separator + "Paula";
        // This must come before super.onCreate so the app's own start already finds WorkManager
        // set up. Because the executor is synchronous, work that becomes runnable runs within the
        // calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // This also precedes super.onCreate, so the first activity's start is seen.
        startProcessLifecycle();
        // A device always has an ANDROID_ID (the app's requests carry it); Robolectric has none.
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // All the resetting above happens first, so the app's own onCreate sees a fresh process.
        super.onCreate();
    }

    /**
     * What ProcessLifecycleInitializer does, on this application. Its dispatcher and owner are
     * static: the dispatcher is let register again, and the owner is given a new owner's counters
     * and a registry without the last application's observers.
     */
    private void startProcessLifecycle() {
        try {
            // init returns at once while this flag is set, so it is cleared to let the callbacks
            // register on this application.
            java.lang.reflect.Field initialized = androidx.lifecycle.LifecycleDispatcher.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The fields set next restore a new owner's state: no started or resumed activities, and
        // pause and stop counted as already sent.
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        set(owner, "startedCounter", 0);
        set(owner, "resumedCounter", 0);
        set(owner, "pauseSent", true);
        set(owner, "stopSent", true);
        set(owner, "registry", new androidx.lifecycle.LifecycleRegistry(owner));
        androidx.lifecycle.LifecycleDispatcher.init(this);
        androidx.lifecycle.ProcessLifecycleOwner.init$lifecycle_process_release(this);
    }

    private static void set(Object target, String field, Object value) {
        try {
            // Only fields declared on the runtime class itself are found. A missing field fails as
            // an IllegalStateException.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String field) {
        setStatic(type, field, null);
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field instance = type.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The enum singleton outlives the test, so the component field is nulled in place.
     */
    private static void clear(Enum<?> injector, String field) {
        set(injector, field, null);
    }
}
