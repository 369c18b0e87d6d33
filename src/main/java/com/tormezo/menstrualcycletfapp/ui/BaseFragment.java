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
    public void A0(Bundle savedInstanceState) {
        // Injection runs before super.A0 so that fields are set before any subclass code that uses
        // them.
        injectDependencies();
        super.A0(savedInstanceState);
    }

    @Override
    public void F0()
    {
        // After this, subscriptions added in later lifecycle steps are disposed right away.
        disposables.d();
        super.F0();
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

        Toast.makeText(B(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void X0() {
        super.X0();
        // Tracking runs at every X0 call, so a screen is reported again each time it returns.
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
