/*
 * Keeps the module's component and context in the enum's single instance, so every caller shares
 * them for the process lifetime.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;
import android.util.Log;

/**
 * Single-element enum holding the pregnancy module's component; ptComponent() throws until init
 * has run.
 */
public enum PTInjector {
    INSTANCE;

    private PTComponent ptComponent;
    private Context context;

    /**
     * Later calls only log a warning and keep the first component, even if they pass a different
     * context.
     */
    public static void init(Context context) {
        PTInjector injector = PTInjector.INSTANCE;
        if (injector.ptComponent != null) {
            Log.w("PTInjector", "Init called twice, ignoring...");
            return;
        }
        // Prefers the application context, falling back to the given one when
        // getApplicationContext returns null.
        injector.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        injector.ptComponent = DaggerPTComponent.builder().context(injector.context).build();
    }

    public PTComponent ptComponent() {
        if (ptComponent == null) {
            throw new IllegalStateException("PTInjector is not initialized yet");
        }
        return ptComponent;
    }

    /**
     * Unlike ptComponent, this returns null instead of throwing before init.
     */
    public Context getContext() {
        return context;
    }
}
