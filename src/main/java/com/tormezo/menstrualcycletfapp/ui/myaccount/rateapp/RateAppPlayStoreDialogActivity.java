package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.ImageLoader;

import app.databinding.DialogRateAppPlayStoreBinding;

/**
 * Second step after a five-star rating: asks the user to rate in the Play Store and tracks whether
 * they went there.
 */
public class RateAppPlayStoreDialogActivity extends BaseActivity {

    private static final String EXTRA_IS_AUTO_POPUP = "extra_is_auto_popup";
    private static final String EXTRA_STARS = "extra_stars";

    private DialogRateAppPlayStoreBinding binding;
    private int stars;
    private boolean autoPopup = false;
    /**
     * Once true, onDestroy does not log "Give star" again after the "Open Play Store" event.
     */
    private boolean storeOpened = false;

    /**
     * Instantiates and returns a new intent for this activity.
     *
     * @param context will be used as a context
     * @return a new intent for this activity
     */
    public static Intent createIntent(Context context, int stars, boolean autoPopup) {
        Intent intent = new Intent(context, RateAppPlayStoreDialogActivity.class);
        intent.putExtra(EXTRA_STARS, stars);
        intent.putExtra(EXTRA_IS_AUTO_POPUP, autoPopup);
        return intent;
    }

    /**
     * Closes the dialog.
     *
     * @param view is ignored by the method
     */
    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Click handler for sending the user to the Store so they can provide a
     * rating of the app.
     *
     * @param view is ignored by the method
     */
    private void onOpenStoreClicked(View view) {
        openPlayStore();
    }

    /**
     * Opens the app in the Play Store and closes this rating dialog.
     */
    private void openPlayStore() {
        if (autoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Open Play Store");
        }
        EventTrackerUtils.trackRateApp(stars, "Rating: Open Play Store");
        // Set before finish so onDestroy sees it and does not log a second event.
        storeOpened = true;
        DisplayUtils.openAppStore(this);
        finish();
    }

    /**
     * Consumes clicks on the action layout without doing anything.
     *
     * @param view is ignored by the method
     */
    private static void ignoreClick(@SuppressWarnings("unused") View view) {
        // eat the click
    }

    @Override
    protected boolean shouldTrackScreen() {
        EventTrackerUtils.trackScreenWithClass("Rate app play store dialog", getClass());
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_rate_app_play_store);
        applyWindowInsets(binding.getRoot());
        // Defaults to 5 when the extra is missing, the only value RateAppDialogActivity passes.
        stars = getIntent().getIntExtra(EXTRA_STARS, 5);
        autoPopup = getIntent().getBooleanExtra(EXTRA_IS_AUTO_POPUP, false);
        ImageLoader.loadFallbackImage(binding.centerIcon, R.raw.icon_rate_app_play_store);
        ImageLoader.loadFallbackImage(binding.rightIcon, R.raw.icon_rate_app_play_store_arrow);

        // Clicks in the action layout are consumed so they do not reach the views behind it.
        binding.actionLayout.setOnClickListener((view) -> ignoreClick(view));
        binding.leftIcon.setOnClickListener((view) -> onCloseClicked(view));
        binding.leftText.setOnClickListener((view) -> onOpenStoreClicked(view));
    }

    @Override
    protected void onDestroy() {
        // Leaving without opening the store still tracks the stars given, as "Give star".
        if (!storeOpened) {
            if (autoPopup) {
                EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Give star");
            }
            EventTrackerUtils.trackRateApp(stars, "Rating: Give star");
        }
        super.onDestroy();
    }
}
