/*
 * Lets the user request a password-reset email and then continue to the reset screen. The submit
 * button shows only while the field holds a valid email. Submitting sends the email with the app's
 * language code to the forgot-password endpoint while a progress dialog is shown. On success, a
 * non-cancelable dialog confirms the email was sent, and dismissing it launches
 * ResetPasswordActivity for that email. When that screen reports RESULT_OK, this activity also
 * returns RESULT_OK and finishes.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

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

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.ForgotPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.InputFieldBinding;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity {

    @Inject
    ApiRouter apiClient;

    @Inject
    AppPreferences appPreferences;

    private ProgressDialogHelper progressDialog;
    private InputFieldBinding binding;


    @Override
    protected String getScreenName() {
        return "Forgot password";
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise apiClient and
        // appPreferences stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerForgotPasswordInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before setupViews, which wires listeners onto its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        applyWindowInsets(binding.getRoot());
        progressDialog = new ProgressDialogHelper(this);
        setupViews();
    }

    private void setupViews() {
        binding.includedSymptomInfo.backIcon.setOnClickListener(this::onBackClicked);
        binding.includedSymptomInfo.title.setText(R.string.title_forgot_password);

        binding.inputText.addTextChangedListener(emailWatcher);
        binding.actionButton.setOnClickListener(this::onNextClicked);
        // Hidden at start because the field is empty; emailWatcher toggles it afterwards.
        setNextVisible(false);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onNextClicked(View v) {
        submitRequest();
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> resetPasswordLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onResetResult);

    /**
     * Only RESULT_OK is passed on; a cancelled reset leaves the user on this screen to try again.
     */
    private void onResetResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void hideLoading() {
        progressDialog.setLoading(false);
    }

    /**
     * A success shows the confirmation dialog and a server-side failure shows the server's
     * message. Transport errors reach onForgotPasswordError instead.
     */
    private void onForgotPasswordResponse(String email, RestResponse restResponse) {
        if (restResponse.isSuccess()) {
            showEmailSentDialog(email);

        } else {
            showAlert(restResponse.getMessage());
        }
    }

    private void onForgotPasswordError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    private void onEmailSentConfirmed(String email) {
        openResetPassword(email);
    }

    private void submitRequest() {
        hideKeyboard();
        final String email = binding.inputText.getText().toString().trim();
        progressDialog.setLoading(true);

        String language = appPreferences.getLanguage();
        // Reduces a locale such as pt_BR to pt; a value without an underscore is sent as is.
        // getLanguage must not return null here.
        final String parsedLanguage = language.contains("_") ?
                language.split("_")[0] : language;
        final ForgotPasswordRequest request = new ForgotPasswordRequest(email, parsedLanguage);

        // The email captured at submit time is passed to the response handler, so later edits do
        // not change the dialog text. doFinally hides the progress dialog on both success and
        // error.
        disposables.add(apiClient.forgotPassword(request)
                .compose(new ErrorHandlingTransformer<>(this, "forgotPassword", JsonUtils.toJson(request)))
                .doFinally(this::hideLoading)
                .subscribe(
                        (restResponse) -> this.onForgotPasswordResponse(email, restResponse),
                        this::onForgotPasswordError));
    }

    private void showEmailSentDialog(String email) {
        // The OK button has no listener of its own, so any dismissal triggers the move to the
        // reset screen.
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_email_sent)
                .setMessage(getString(R.string.msg_email_sent, email))
                .setPositiveButton(R.string.action_ok, null)
                .setCancelable(false)
                .setOnDismissListener(() -> onEmailSentConfirmed(email))
                .show();
    }

    private void openResetPassword(String email) {
        final Intent intent = ResetPasswordActivity.createIntent(this, email);
        resetPasswordLauncher.launch(intent);
    }

    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-validates after every edit, so the button shows only for a non-empty trimmed
            // address that matches the email pattern.
            setNextVisible(isEmailValid());
        }
    };

    private void setNextVisible(boolean nextVisible) {
        binding.actionButton.setVisibility(nextVisible ? View.VISIBLE : View.GONE);
    }

    private boolean isEmailValid() {
        String email = binding.inputText.getText().toString().trim();
        // The text is trimmed so surrounding spaces do not hide the button; submitRequest trims
        // the same way.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    interface ForgotPasswordComponent extends AppComponent {
        void inject(ForgotPasswordActivity activity);
    }

}
