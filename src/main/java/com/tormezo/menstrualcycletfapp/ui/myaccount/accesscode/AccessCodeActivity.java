/*
 * Shows a settings screen whose switch reflects whether a non-empty access code is stored, and
 * turns user flips of that switch into launches of the set or disable screens. Both screens are
 * opened through result launchers. On return, the switch is re-read from UserManager rather than
 * kept as the user flipped it, so a cancelled or failed flow snaps it back. The same refresh
 * decides which rows are visible: the security-question row only when a code is on and no user
 * email exists, and the change-code row whenever a code is on. A successful set may then open the
 * backup dialog.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.SettingsSwitchBinding;

import javax.inject.Inject;

public class AccessCodeActivity extends BaseActivity {
    private SettingsSwitchBinding binding;
    /**
     * While true, a toggle change counts as a user action and launches a flow; refreshToggleState
     * sets it false only around its own setChecked call, so that programmatic update launches
     * nothing.
     */
    private boolean suppressToggleEvents = true;
    /**
     * Both launchers are registered at construction, before the activity starts, as the activity
     * result API requires.
     */
    private final ActivityResultLauncher<Intent> disableLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onDisableResult
    );
    private final ActivityResultLauncher<Intent> setLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSetResult
    );

    @Inject
    UserManager userManager;

    /**
     * Runs whether the disable screen succeeded or was backed out of, because the switch is
     * re-read from storage: a wrong or abandoned code leaves it on.
     */
    private void onDisableResult(ActivityResult result) {
        refreshToggleState();
        updateButtonVisibility();
    }

    /**
     * Refreshes regardless of result code, so a cancelled set flips the toggle back to off.
     */
    private void onSetResult(ActivityResult result) {
        refreshToggleState();
        updateButtonVisibility();
        if (result.getResultCode() == RESULT_OK) {
            showBackupDialog();
        }
    }

    private void openChangeCode() {
        Intent intent = new Intent(this, ChangeAccessCodeActivity.class);
        startActivity(intent);
    }

    /**
     * When a user email is known, no backup prompt is shown after a new code is set.
     */
    private void showBackupDialog() {
        if (userManager.hasUserEmail()) {
            return;
        }
        Intent intent = new Intent(this, AskForgetCodeBackupDialogActivity.class);
        startActivity(intent);
    }

    private void launchDisable() {
        Intent intent = new Intent(this, DisableAccessCodeActivity.class);
        disableLauncher.launch(intent);
    }

    private void launchSet() {
        Intent intent = new Intent(this, SetAccessCodeActivity.class);
        setLauncher.launch(intent);
    }

    private void openSecurityQuestion() {
        Intent intent = new Intent(this, SetSecurityQuestionActivity.class);
        startActivity(intent);
    }

    /**
     * Example: no stored AccessCode, or one whose code is empty, gives unchecked, while a stored
     * code of "1234" gives checked.
     */
    private void refreshToggleState() {
        AccessCode accessCode = userManager.getAccessCode();
        suppressToggleEvents = false;
        binding.toggle.setChecked(accessCode != null && !TextUtils.isEmpty(accessCode.getCode()));
        suppressToggleEvents = true;
    }

    private void updateButtonVisibility() {
        // The security-question row needs both an enabled code and no user email; the change-code
        // row below needs only an enabled code.
        int visibility = binding.toggle.isChecked() && !userManager.hasUserEmail() ? View.VISIBLE : View.GONE;
        binding.container.setVisibility(visibility);

        visibility = binding.toggle.isChecked() ? View.VISIBLE : View.GONE;
        binding.title.setVisibility(visibility);
    }

    private void setupListeners() {
        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbar.title.setText(R.string.title_secure_access);

        binding.toggle.setOnCheckedChangeListener(this::onAccessCodeToggled);
        binding.container.setOnClickListener(this::onSecurityQuestionClick);
        binding.title.setOnClickListener(this::onChangeCodeClick);
    }

    private void onAccessCodeToggled(CompoundButton buttonView, boolean isChecked) {
        if (suppressToggleEvents) {
            if (isChecked) {
                launchSet();
            } else {
                launchDisable();
            }
        }
    }

    private void onSecurityQuestionClick(View view) {
        openSecurityQuestion();
    }

    private void onChangeCodeClick(View view) {
        openChangeCode();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "Access code settings";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAccessCodeActivity_AccessCodeInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access_code);
        applyWindowInsets(binding.getRoot());
        // The switch state is set before the visibility step reads it, and listeners are attached
        // last, so the initial setChecked cannot reach onAccessCodeToggled even apart from the
        // flag.
        refreshToggleState();
        updateButtonVisibility();
        setupListeners();
    }

    /**
     * Injector that fills the fields of {@link AccessCodeActivity}.
     */
    interface AccessCodeInjector extends AppComponent {
        void inject(AccessCodeActivity activity);
    }
}
