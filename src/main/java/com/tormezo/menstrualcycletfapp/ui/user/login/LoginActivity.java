/*
 * Signs a user in with email and password, then hands off to the main screen. The login button
 * shows only when the email matches the email pattern and the password is non-empty. Pressing it
 * first asks the server whether the account has logged in before. A successful check shows a
 * confirmation dialog, while a non-success answer or an error goes straight to performLogin. A
 * successful login stores the user, token, reminders and cycle info, schedules push registration
 * and language sync, upgrades reminders, and restarts MainActivity in a new task.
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
import com.tormezo.menstrualcycletfapp.appupgrade.ReminderUpgrader;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.CheckUserLoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.ConfirmDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.EditTextUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.FormInputBinding;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {


    @Inject
    UserManager userManager;

    @Inject
    ApiRouter apiClient;

    @Inject
    SyncDataPreferences syncDataPreferences;

    private FormInputBinding binding;

    private ProgressDialogHelper progressDialog;

    @Override
    protected String getScreenName() {
        return "Login";
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise the @Inject fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerLoginInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        applyWindowInsets(binding.getRoot());
        progressDialog = new ProgressDialogHelper(this);
        setupViews();
    }


    private void setupViews() {
        binding.toolbar.backIcon.setOnClickListener(this::onBackClicked);
        binding.toolbar.title.setText(R.string.title_login);

        binding.firstInput.addTextChangedListener(textWatcher);
        binding.secondInput.addTextChangedListener(textWatcher);
        // A click on the form layout opens the forgot-password screen.
        binding.formLayout.setOnClickListener(this::onForgotPasswordClicked);
        binding.saveButton.setOnClickListener(this::onLoginClicked);
        // Stays hidden until textWatcher finds both inputs valid.
        setLoginButtonVisible(false);
    }


    /**
     * Only the first button continues to performLogin; the cancel button dismisses without logging
     * in.
     */
    private void showPreviousLoginDialog() {
        new ConfirmDialogFragment.Builder(this)
                .setMessage(R.string.msg_alert_user_previous_login)
                .setFirstButton(R.string.action_already_backed_up, this::onBackupDialogConfirmed)
                .setThirdButton(R.string.action_cancel, ConfirmDialogFragment::dismiss)
                .show();
    }


    /**
     * Starts the progress dialog without a doFinally. On the non-success and error paths it stays
     * up into performLogin, whose doFinally hides it; on success, onCheckUserResponse hides it
     * before showing the dialog.
     */
    private void checkUserLogin(String email) {
        progressDialog.setLoading(true);
        final CheckUserLoginRequest request = new CheckUserLoginRequest(email);
        disposables.add(apiClient.checkUserLogin(request)
                .compose(new ErrorHandlingTransformer<>(this, "checkUserLogin", JsonUtils.toJson(request)))
                .subscribe(
                        this::onCheckUserResponse,
                        this::onCheckUserError));
    }

    /**
     * Starts the login, then dismisses the dialog.
     */
    private void onBackupDialogConfirmed(ConfirmDialogFragment dialog) {
        performLogin();
        dialog.dismiss();
    }

    private void onCheckUserResponse(RestResponse restResponse) {
       // A success means the account has logged in before, so the user must confirm before the
       // login proceeds.
       if (restResponse.isSuccess()) {
           progressDialog.setLoading(false);
           showPreviousLoginDialog();

       } else {
           performLogin();
       }
    }

    /**
     * A failed check does not block sign-in and falls through to a normal login attempt.
     */
    private void onCheckUserError(Throwable throwable) {
        performLogin();
    }


    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onForgotPasswordClicked(View v) {
        openForgotPassword();
    }

    private void onLoginClicked(View v) {
        submitLogin();
    }

    private final ActivityResultLauncher<Intent> forgotPasswordLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onForgotPasswordResult);

    /**
     * After a completed reset, the old password is cleared so the user types the new one; the
     * email is kept.
     */
    private void onForgotPasswordResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            EditTextUtils.setTextAndMoveCursor(binding.secondInput, "");
        }
    }

    private void hideLoading() {
        progressDialog.setLoading(false);
    }


    /**
     * A success needs non-null data, a non-null user and a non-empty session token; otherwise it
     * shows a server-error toast and logs the response. HTTP 409 means a wrong password, and other
     * failures show the server's message.
     */
    private void onLoginResponse(String password, String email, LoginRequest request,
                                 RestResponse restResponse) {

        if (restResponse.isSuccess()) {
            final LoginResponse loginResponse = (LoginResponse) restResponse.getData();
            if (loginResponse != null && loginResponse.getUser() != null
                    && !TextUtils.isEmpty(loginResponse.getSessionToken())) {

                final User user = loginResponse.getUser();
                // The stored password is the hash computed in performLogin, not the typed text.
                user.setPassword(password);

                // Session state is saved before the jobs are scheduled and before
                // runAppUpgradeCheck, which reads the reminders stored here.
                userManager.login(user);
                userManager.setUserToken(loginResponse.getSessionToken());
                userManager.setReminders(loginResponse.getReminders());
                userManager.setCycleBasicInfo(loginResponse.getCycleBasicInfo());
                syncDataPreferences.setSyncedData(true);

                EventTrackerUtils.trackLogin(email);
                RegisterFCMJob.scheduleRegistration();
                SyncUserLanguageJob.scheduleLanguageSync();

                runAppUpgradeCheck();
                openMainActivity();

            } else {
                showToast(R.string.error_server);
                DisplayUtils.logApiError("login", JsonUtils.toJson(request), new Exception("API Fail: Response: "+JsonUtils.toJson(restResponse)));
            }
        } else if (restResponse.getCode() == HttpURLConnection.HTTP_CONFLICT) {
            showAlert(getString(R.string.wrong_password));

        } else {
            showAlert(restResponse.getMessage());
        }
    }

    /**
     * Transport failures only show a toast and leave the form filled in.
     */
    private void onLoginError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    private void openForgotPassword() {
        hideKeyboard();
        final Intent intent = new Intent(this, ForgotPasswordActivity.class);
        forgotPasswordLauncher.launch(intent);
    }

    private void submitLogin() {
        hideKeyboard();
        checkUserLogin(binding.firstInput.getText().toString().trim());
    }

    private void openMainActivity() {
        // Clearing the task means Back does not return to this login screen.
        final Intent intent = MainActivity.createIntent(this, true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Rereads both fields at call time, trimmed. The password is hashed with DisplayUtils.hash,
     * and that hash is both sent in the request and stored on success.
     */
    private void performLogin() {
        final String email = binding.firstInput.getText().toString().trim();
        final String encodedPassword =
                DisplayUtils.hash(binding.secondInput.getText().toString().trim());
        progressDialog.setLoading(true);

        final LoginRequest request = new LoginRequest(this, email, encodedPassword);
        // doFinally hides the progress dialog on both outcomes, including the one left running by
        // checkUserLogin.
        disposables.add(apiClient.login(request)
                .compose(new ErrorHandlingTransformer<>(this, "login", JsonUtils.toJson(request)))
                .doFinally(this::hideLoading)
                .subscribe(
                        (restResponse) -> this.onLoginResponse(encodedPassword, email, request, restResponse),
                        this::onLoginError));
    }

    private void setLoginButtonVisible(boolean nextVisible) {
        binding.saveButton.setVisibility(nextVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Does nothing when no reminders are stored. If upgradePillReminders returns true, it rechecks
     * and stops when none remain; otherwise it upgrades all reminders.
     */
    private void runAppUpgradeCheck() {
        if (userManager.getReminders() == null) return;

        if (ReminderUpgrader.upgradePillReminders()) {
            if (userManager.getReminders() == null) return;
        }

        ReminderUpgrader.upgradeAllReminders();
    }

    /**
     * For example, a valid email with a password of only spaces is invalid because the trimmed
     * password is empty. There is no length rule.
     */
    private boolean isLoginInputValid() {
        String email = binding.firstInput.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }

        String password = binding.secondInput.getText().toString().trim();
        return !TextUtils.isEmpty(password);
    }

    /**
     * Shared by both inputs, so editing either one re-evaluates the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setLoginButtonVisible(isLoginInputValid());
        }
    };

    interface LoginComponent extends AppComponent {
        void inject(LoginActivity activity);
    }
}
