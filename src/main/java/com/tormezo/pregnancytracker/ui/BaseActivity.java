/*
 * Shared base for the app's activities. The base context is wrapped by LocaleContextWrapper before
 * it is attached, and subclasses get an onSetup hook inside onCreate plus a CompositeDisposable
 * that is disposed in onDestroy. The last started action mode is kept so that onPause can close
 * it. Snackbar helpers anchor to the window's content root.
 */
package com.tormezo.pregnancytracker.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.common.LocaleContextWrapper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Subscriptions added here are disposed once in onDestroy. A disposed CompositeDisposable
     * disposes anything added to it afterwards straight away, so subscriptions must be added
     * before the activity is destroyed.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private Toast currentToast;
    private ActionMode actionMode;

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap happens before super, so every resource lookup made through this activity goes
        // through the wrapped context.
        Context context = LocaleContextWrapper.wrapContext(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (currentToast != null && currentToast.getView().isShown()) {
            currentToast.cancel();
        }
        // An IllegalArgumentException thrown while dispatching is swallowed, and the touch is
        // reported as not handled instead of crashing the activity.
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * Empty by default. It runs from onCreate right after super.onCreate, so saved state has
     * already been restored when it runs.
     */
    protected void onSetup() {
    }

    public void showSnackbar(int resId) {
        Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbarMessage(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    protected boolean shouldReloadOnStart() {
        return false;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        // Only the most recent mode is remembered, so onPause can finish it.
        actionMode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetup();
    }

    @Override
    protected void onDestroy() {
        // Pending subscriptions are disposed before the framework tears the activity down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any open action mode is closed whenever the activity leaves the foreground.
        finishActionMode();
    }

    @Override
    protected void onStart() {
        super.onStart();
        shouldReloadOnStart();
    }
}
