package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsTracker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Common super class for fragments.
 *
 */
public class BaseFragment extends Fragment {

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fields are set before any subclass code that uses
        // them.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        // After this, subscriptions added in later lifecycle steps are disposed right away.
        disposables.dispose();
        super.onDestroy();
    }

    protected void injectDependencies() {

    }

    protected String getScreenName() {
        return null;
    }

    protected void showToast(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }

        Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking runs at every onStart call, so a screen is reported again each time it returns.
        if (isScreenTrackingEnabled()) {
            trackScreen();
        }
    }

    protected void trackScreen() {
        String screenName = getScreenName();
        AnalyticsTracker.dispatchScreen(
                TextUtils.isEmpty(screenName) ? getClass().getSimpleName() : screenName,
                null);
    }

    protected boolean isScreenTrackingEnabled() {
        return true;
    }

}
