/*
 * Lets a logged-in user re-prove their identity with the account email and password, returning
 * RESULT_OK to the caller only when both match the stored user. onCreate finishes at once when no
 * user is logged in. Otherwise a TextWatcher on both fields shows the submit button only while the
 * input is valid. Submit hashes the trimmed password with DisplayUtils.hash and compares it and
 * the email with UserManager's user info. A forgot-password screen can be opened, and its
 * RESULT_OK clears the password field.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.EditTextUtils;

import app.databinding.InputFormBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.ForgotPasswordActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

public class VerifyLoginInfoActivity extends BaseActivity {

    interface VerifyLoginInfoComponent extends AppComponent {
        void inject(VerifyLoginInfoActivity activity);
    }

    @Inject
    UserManager userManager;

    private InputFormBinding binding;

    /**
     * Runs on every edit of either field; only afterTextChanged acts, by recomputing whether
     * submit is shown.
     */
    private TextWatcher emailPasswordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Unused
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Unused
        }

        @Override
        public void afterTextChanged(Editable s) {
            setSubmitVisible(isInputValid());
        }

    };

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            VerifyLoginInfoComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Access code verify login info";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing without setResult leaves the default RESULT_CANCELED, so the caller treats it
        // as not verified.
        if (!userManager.isUserLoggedIn()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_login_info);
        applyWindowInsets(binding.getRoot());

        setupViews();
    }

    private void setupViews() {
        binding.toolbarInclude.backIcon.setOnClickListener(this::onBackClicked);
        binding.toolbarInclude.title.setText(R.string.title_reset_access_code);

        // nameInput is read as the email and emailInput as the password throughout this class.
        binding.nameInput.addTextChangedListener(emailPasswordWatcher);
        binding.emailInput.addTextChangedListener(emailPasswordWatcher);

        binding.formLayout.setOnClickListener(this::onForgotPasswordClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);

        // Submit starts hidden until the watcher sees valid input.
        setSubmitVisible(false);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private boolean isInputValid() {
        String email = binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }

        String password = binding.emailInput.getText().toString().trim();
        return !TextUtils.isEmpty(password);
    }

    private void setSubmitVisible(boolean isVisible) {
        binding.submitButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void verifyLoginInfo() {
        hideKeyboard();
        String email = binding.nameInput.getText().toString().trim();
        // A null hash never matches, so it falls through to the error toast.
        String password = DisplayUtils.hash(
                binding.emailInput.getText().toString().trim());
        User user = userManager.getUserInfo();
        // The email comparison is exact and case-sensitive after trimming.
        if (email.equals(user.getEmail()) &&
                password != null && password.equals(user.getPassword())) {
            // VerifyAccessCodeActivity.onLoginInfoResult treats this result as a successful
            // verification.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(R.string.error_invalid_login_info);
        }
    }

    private void onSubmitClicked(View v) {
        verifyLoginInfo();
    }

    private void onForgotPasswordClicked(View v) {
        openForgotPassword();
    }

    private void openForgotPassword() {
        hideKeyboard();
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        forgotPasswordLauncher.launch(intent);
    }

    /**
     * Registered at construction, before the activity starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher forgotPasswordLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onForgotPasswordResult
            );

    private void onForgotPasswordResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Empties the password field and moves the cursor, and the watcher then hides submit
            // because the password is now empty.
            EditTextUtils.setTextAndMoveCursor(binding.emailInput, "");
        }
    }

}
