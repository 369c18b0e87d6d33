/*
 * Gives every activity that extends it the same shared behaviour: the base context is wrapped for
 * locale, touches dismiss a showing toast, and there are helpers for insets, keyboard, title,
 * alerts and toasts. onCreate calls initContent before setupToolbar, so a layout and action bar
 * set up in initContent are there when the custom title view is attached. setSubtitle does nothing
 * until setupToolbar has created that title view. onStart reports the screen each time the
 * activity becomes visible. onDestroy disposes the shared CompositeDisposable so subclass
 * subscriptions end with the activity.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsTracker;
import com.tormezo.paula.R;

import app.common.LocaleContextWrapper;
import app.common.DisplayUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    private TextView titleView;
    private TextView subtitleView;
    private ActionMode actionMode;

    private Toast toast;

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException or IndexOutOfBoundsException thrown while dispatching is
        // swallowed, and a NullPointerException is logged; in each of these cases the event is
        // reported as not handled by returning false.
        try {
            if (toast != null && toast.getView().isShown()) {
                toast.cancel();
            }

            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {

        } catch (NullPointerException xException) {
            DisplayUtils.logException(xException);
        }

        return false;
    }

    /**
     * Pads the view by the system bar insets each time insets are dispatched, replacing any
     * padding it had; the insets are returned unconsumed so child views still receive them.
     */
    protected void applyWindowInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource lookup of this activity goes
        // through the context returned by LocaleContextWrapper.wrapContext.
        super.attachBaseContext(LocaleContextWrapper.wrapContext(newBase));
    }

    /**
     * Null means no explicit name: onStart then reports the class's simple name and leaves
     * ActivityLifecycleTracker.screenName unchanged.
     */
    protected String getScreenName() {
        return null;
    }

    /**
     * Returning false skips only the analytics report in onStart; the lifecycle tracker's screen
     * name is still set when getScreenName is non-empty.
     */
    protected boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Content that would be set up/added within.
     */
    protected void initContent() {

    }

    /**
     * Acts only when some view holds focus, because that view's window token is what the input
     * method manager needs to close the keyboard.
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * SHOW_IMPLICIT marks the request as not made directly by the user; this method does not
     * request focus, so the field is expected to have it already.
     */
    protected void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * With no support action bar this returns early, and titleView and subtitleView stay null, so
     * later setSubtitle calls are ignored.
     */
    protected void setupToolbar() {
        if (getSupportActionBar() == null)
            return;

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        View customTitleView = LayoutInflater.from(this).inflate(R.layout.toolbar_titleview, null);
        titleView = (TextView) customTitleView.findViewById(R.id.title);
        subtitleView = (TextView) customTitleView.findViewById(R.id.subtitle);
        titleView.setText(getTitle());
        // Routed through setSubtitle so an existing empty subtitle hides the subtitle view instead
        // of leaving blank space.
        setSubtitle(getSupportActionBar().getSubtitle());
        getSupportActionBar().setCustomView(customTitleView);
    }

    protected void setSubtitle(CharSequence subtitle) {
        if (subtitleView == null) {
            return;
        }

        // Null or empty sets the view to GONE so the title alone takes the space.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    public void showAlert(String message) {
        // Null or empty messages show nothing; otherwise a cancelable dialog opens whose single OK
        // button only dismisses it.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        new AlertDialogFragment.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .show();
    }

    public void showToast(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String string, boolean isLong) {
        Toast.makeText(this, string, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private void finishActionMode() {
        // Only the most recently started action mode is held, and onPause closes it so a selection
        // mode does not stay open behind a hidden screen.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        this.actionMode = mode;
    }

    @Override
    protected void onPause() {
        super.onPause();
        finishActionMode();
    }

    @Override
    protected void onStart() {
        super.onStart();

        String screenName = getScreenName();

        // Example: when getScreenName returns null, a subclass named FooActivity is reported as
        // FooActivity.
        if (shouldTrackScreen()) {
            AnalyticsTracker.dispatchScreen(
                    TextUtils.isEmpty(screenName) ? getClass().getSimpleName() : screenName,
                    null);
        }

        if (!TextUtils.isEmpty(screenName)) {
            // getScreenName is called a second time here, so an override should return the same
            // value on each call.
            ActivityLifecycleTracker.screenName = getScreenName();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops subscriptions from delivering into the activity
        // while it is torn down; a disposed CompositeDisposable also disposes anything added to it
        // later.
        disposables.dispose();
        super.onDestroy();
    }
}
