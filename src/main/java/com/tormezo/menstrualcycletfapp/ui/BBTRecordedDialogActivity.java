/*
 * Shows a small dialog confirming a recorded temperature taken from the intent, and closes at once
 * when no positive temperature is passed; both the icon and the label only close it.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.paula.R;

import app.databinding.CycleInfoBinding;

public class BBTRecordedDialogActivity extends BaseActivity{
    private CycleInfoBinding binding;

    private float temperature;

    /**
     * Also stores the extra in temperature for onCreate; a missing extra reads as 0 and fails the
     * check.
     */
    private boolean hasTemperature(){
        temperature = getIntent().getFloatExtra("extra_temperature",0);
        return temperature>0;
    }

    private void onCloseClicked(View view){
        finish();
    }

    private void onDismissClicked(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing before setContentView leaves binding unset, so nothing below may run.
        if (!hasTemperature()){
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_bbt_recorded);
        applyWindowInsets(binding.getRoot());

        binding.valueText.setText(getString(R.string.temperature,temperature));

        binding.iconView.setOnClickListener(this::onCloseClicked);
        binding.labelText.setOnClickListener(this::onDismissClicked);
    }
    @Override
    protected boolean shouldTrackScreen() {
        EventTrackerUtils.trackScreenWithClass("BBT recorded dialog",this.getClass());
        return false;
    }
}
