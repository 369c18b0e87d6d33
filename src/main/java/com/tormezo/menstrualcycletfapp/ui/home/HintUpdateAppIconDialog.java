/*
 * Shows a full-screen hint about updating the app icon and records that it was shown: each
 * onCreate stores today's day start and increments a shown counter in AppPreferences. Back presses
 * are swallowed, so the two clickable views, both of which just finish, are the way to leave.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.ImageLoader;
import app.databinding.SymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

public class HintUpdateAppIconDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SymptomItemBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_hint_update_app_icon);
        applyWindowInsets(binding.getRoot());
        ImageLoader.loadFallbackImage(binding.arrow, R.raw.paula_new);

        binding.icon.setOnClickListener(v -> onLaterClicked(v));
        binding.label.setOnClickListener(v -> onCloseClicked(v));

        AppPreferences appPreferences = Injector.INSTANCE.appComponent().getAppPreferences();
        // This runs on every onCreate, including recreation, so one showing can raise the counter
        // more than once.
        appPreferences.setLastIconUpdateHintDayMillis(DateFormats.getDayStartMillis());
        appPreferences.incrementIconUpdateHintTimes();
    }

    @Override
    public void onBackPressed() {
        // disable
    }

    private void onLaterClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }
}
