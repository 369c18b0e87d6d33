/*
 * Shows the ultrasound day card with its title and icon. Tapping the card opens
 * AddUltrasoundActivity through a result launcher the caller supplies, passing the day's time in
 * milliseconds.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.paula.R;

import app.common.ImageLoader;

import app.databinding.SimpleDayInfoBinding;

public class UltrasoundSignal {

    public static void bind(
            AppCompatActivity activity, SimpleDayInfoBinding binding,
            DaySignalCallbacks callbacks, ActivityResultLauncher<Intent> resultLauncher
    ) {
        binding.titleText.setText(R.string.ultrasound);
        ImageLoader.loadFallbackImage(binding.rightIcon, R.raw.icon_regular_ultrasound);

        // The launcher comes from the caller, so whoever registered it handles the activity's
        // result.
        binding.card.setOnClickListener((view) -> launchAddUltrasound(resultLauncher, activity, callbacks, view));
    }

    private static void launchAddUltrasound(ActivityResultLauncher<Intent> resultLauncher, AppCompatActivity activity, DaySignalCallbacks callbacks, View view) {
        // The day is read when the card is tapped, not at bind time, so the intent carries the
        // record the callbacks hold at that moment.
        resultLauncher.launch(AddUltrasoundActivity.newIntent(activity, callbacks.getDayRecord().getDayInMillis()));
    }
}
