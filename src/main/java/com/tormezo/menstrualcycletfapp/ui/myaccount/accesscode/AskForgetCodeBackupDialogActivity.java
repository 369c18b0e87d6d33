/*
 * Offers, as a dialog-styled screen, two ways to back up an access code (registering a user or
 * picking a security question), plus a cancel. Each choice starts the matching screen and then
 * finishes itself, so returning from that screen does not show this dialog again.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.paula.R;

import app.databinding.DayInfoHeaderBinding;

/**
 * A dialog activity asking the user to back up the access code, either by registering
 * or by setting a security question.
 */
public class AskForgetCodeBackupDialogActivity extends BaseActivity {

    private void onRegisterClick(View view) {
        openRegisterUser();
    }

    private void onSecurityQuestionClick(View view) {
        openSecurityQuestion();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void openSecurityQuestion() {
        Intent intent = new Intent(this, SetSecurityQuestionActivity.class);
        startActivity(intent);
        finish();
    }

    private void openRegisterUser() {
        Intent intent = new Intent(this, RegisterUserActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DayInfoHeaderBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_ask_forget_code_backup);
        applyWindowInsets(binding.getRoot());
        // subtitleText opens registration, titleText opens the security question and valueText
        // cancels.
        binding.subtitleText.setOnClickListener(this::onRegisterClick);
        binding.titleText.setOnClickListener(this::onSecurityQuestionClick);
        binding.valueText.setOnClickListener(this::onCancelClick);

    }

    @Override
    protected boolean shouldTrackScreen() {
        // Sends the screen event itself under a fixed name through EventTrackerUtils, then returns
        // false.
        EventTrackerUtils.trackScreenWithClass("Access code set backup dialog", getClass());
        return false;
    }
}
