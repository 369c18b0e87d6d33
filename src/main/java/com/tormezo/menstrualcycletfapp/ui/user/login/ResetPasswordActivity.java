/*
 * Lets a user set a new password by entering a numeric reset code, with the email coming from the
 * launching intent. Typing in either field re-runs isFormValid, and the submit button shows only
 * for a positive integer code and a non-empty password. Submitting hashes the trimmed password and
 * posts it with the code and email. On success it stores the hashed password in the local user,
 * schedules a user sync, and returns RESULT_OK once the dialog is dismissed.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.EditTextFormBindingBase;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.ResetPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity {

    private EditTextFormBindingBase binding;
    private ProgressDialogHelper passwordHelper;
    /**
     * Read from the launching intent in hasEmailExtra; it is never empty once onCreate gets past
     * its check.
     */
    private String email;

    @Inject
    ApiRouter restApi;

    @Inject
    UserManager userManager;

    /**
     * Shared by both inputs, so an edit in either field rechecks the whole form.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setSubmitVisible(isFormValid());
        }
    };

    /**
     * The extra key must match the one hasEmailExtra reads.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("extra_email", email);
        return intent;
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise restApi and userManager
        // stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerResetPasswordComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectInto(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an email there is nothing to reset, so the screen closes before any layout is
        // inflated.
        if (!hasEmailExtra()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        applyWindowInsets(binding.getRoot());
        passwordHelper = new ProgressDialogHelper(this);
        setupViews();
    }

    @Override
    protected String getScreenName() {
        return "Reset password";
    }

    private boolean hasEmailExtra() {
        email = getIntent().getStringExtra("extra_email");
        return !TextUtils.isEmpty(email);
    }

    private void setupViews() {
        binding.viewModel.backIcon.setOnClickListener(this::onBackClicked);
        binding.viewModel.title.setText(R.string.title_reset_password);
        binding.firstInput.addTextChangedListener(formWatcher);
        binding.secondInput.addTextChangedListener(formWatcher);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        // The button starts hidden because both fields start empty.
        setSubmitVisible(false);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSubmitClicked(View view) {
        submitReset();
    }

    private void hideProgress() {
        passwordHelper.setLoading(false);
    }

    /**
     * pass is the hashed value, so the local user keeps the same form that was sent to the server.
     */
    private void onResetResponse(String pass, RestResponse response) {
        if (response.isSuccess()) {
            // The local copy is only updated when a user email is stored; the success dialog shows
            // either way.
            if (userManager.hasUserEmail()) {
                User u = userManager.getUserInfo();
                u.setPassword(pass);
                userManager.saveUserInfo(u);
                SyncUserJob.scheduleUserSync();
            }
            showSuccessDialog();
        } else {
            showAlert(response.getMessage());
        }
    }

    /**
     * Any thrown error, whatever its cause, gets the same incorrect-code message.
     */
    private void onResetError(Throwable error) {
        showToast(R.string.reset_code_incorrect);
    }

    /**
     * The dialog cannot be cancelled, so every exit goes through its dismiss listener and returns
     * RESULT_OK.
     */
    private void showSuccessDialog() {
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.msg_password_reset_successfully)
                .setPositiveButton(R.string.action_ok, null)
                .setCancelable(false)
                .setOnDismissListener(this::finishWithResult)
                .show();
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The form is already valid here because the button only shows when it is, so the 0 fallback
     * for the code is not expected to be sent.
     */
    private void submitReset() {
        hideKeyboard();
        String code = binding.firstInput.getText().toString().trim();
        String pass = DisplayUtils.hash(binding.secondInput.getText().toString().trim());
        int passCode = 0;
        try {
            passCode = Integer.parseInt(code);
        } catch (NumberFormatException ignore) {
        }
        passwordHelper.setLoading(true);
        ResetPasswordRequest request = new ResetPasswordRequest(this, email, passCode, pass);
        Logger.debug("---Reset password");
        // doOnTerminate hides the progress dialog after both success and error.
        disposables.add(restApi.resetPassword(request)
                .compose(new ErrorHandlingTransformer<>(this, "resetPassword", JsonUtils.toJson(request)))
                .doOnTerminate(this::hideProgress)
                .subscribe(o -> onResetResponse(pass, o), this::onResetError));
    }

    /**
     * Examples: "0012" parses to 12 and is valid, "abc" fails to parse, and "0" or "-5" are
     * rejected as non-positive.
     */
    private boolean isFormValid() {
        String code = binding.firstInput.getText().toString().trim();
        String pass = binding.secondInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        int n = 0;
        try {
            n = Integer.parseInt(code);
        } catch (NumberFormatException ignore) {
            return false;
        }
        if (n <= 0) {
            return false;
        }
        return !TextUtils.isEmpty(pass);
    }

    private void setSubmitVisible(boolean visible) {
        binding.submitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    interface ResetPasswordInjector extends AppComponent {
        void injectInto(ResetPasswordActivity subject);
    }
}
