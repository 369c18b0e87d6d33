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
        // Robolectric keeps static state between tests; each test's application starts with empty
        // injectors, a new event bus, no planted log trees, no cached FileProvider roots and its
        // own storage path, as a new process would.
        clear(Injector.INSTANCE, "appComponent");
        clear(com.tormezo.pregnancytracker.PTInjector.INSTANCE, "ptComponent");
        timber.log.Timber.uprootAll();
        clearFileProviderRoots();
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        app.common.AppConfig.storagePath = android.os.Environment.getExternalStorageDirectory().getPath() + java.io.File.separator + "Paula";
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // A device always has an ANDROID_ID (the app's requests carry it); Robolectric has none.
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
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
        try {
            java.lang.reflect.Field instance = type.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Enum<?> injector, String field) {
        try {
            java.lang.reflect.Field component = injector.getClass().getDeclaredField(field);
            component.setAccessible(true);
            component.set(injector, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
