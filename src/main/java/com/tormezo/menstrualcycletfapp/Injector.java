/*
 * Holds the single application component for the process in an enum singleton. init builds it once
 * from AppModule, and appComponent() hands it out, throwing until init has run.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;
import android.util.Log;

import app.common.DisplayUtils;

import com.tormezo.pregnancytracker.WebViewHelper;

public enum Injector {
    INSTANCE;

    private AppComponent appComponent;
    private Context context;

    /**
     * Makes any access before init fail at once with IllegalStateException instead of a
     * NullPointerException at the caller.
     */
    private void checkInitialization() {
        if (appComponent == null) {
            throw new IllegalStateException("Injector is not initialized yet");
        }
    }

    /**
     * A second call returns early and keeps the first context and component, so the web view
     * helper is also started only once. The helper is started before the component is built.
     */
    public static void init(Context context) {
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent != null) {
            Log.w("Injector", "Init called twice, ignoring...");
            return;
        }
        injector.context = context;
        new WebViewHelper.Builder(context)
                .setScreen("MenstrualCycleTFApp.HOME")
                .setErrorHandler(new WebViewHelper.WebViewErrorHandler() {
                    @Override
                    public void onError(androidx.fragment.app.FragmentActivity activity) {
                        DisplayUtils.showWebViewError(activity);
                    }
                })
                .start();
        injector.appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(context)).build();
    }

    public AppComponent appComponent() {
        checkInitialization();
        return appComponent;
    }
}
