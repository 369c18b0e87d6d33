/*
 * Collects a name, an email and a password, first asks the server to turn the current guest
 * account into a registered one, and falls back to a plain registration call when that attempt
 * fails with anything other than code 423. The save button is shown only while the shared text
 * watcher finds the form valid. submitRegistration splits the name, migrateToActualUser builds the
 * user and calls the migrate endpoint, and both response paths end in handleRegisterSuccess, which
 * stores the user and session token, schedules background jobs and opens SaveDataAtServerActivity.
 * When that screen returns, this activity finishes with result code 21. The static
 * AppSyncState.syncInProgress flag is raised during migration and cleared when the call ends or
 * the activity is destroyed.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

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
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.RegisterFCMJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CheckGuestUserMigratedJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.paula.R;

import app.common.JsonUtils;
import app.common.DisplayUtils;
import app.common.ProgressDialogHelper;

import app.databinding.PinSetupBinding;

import logging.Logger;

import syncstate.AppSyncState;

import javax.inject.Inject;

public class RegisterUserActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Inject
    ApiRouter apiService;

    @Inject
    SyncDataPreferences syncDataPreferences;

    interface RegisterUserActivityInjector extends AppComponent {
        void inject(RegisterUserActivity activity);
    }

    private PinSetupBinding binding;

    private ProgressDialogHelper loadingIndicator;

    /**
     * One watcher serves all three inputs, so any edit re-runs the full validation and shows or
     * hides the save button.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setRegisterButtonVisible(isFormValid());
        }
    };

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; any result from the save screen, whatever its code, ends this screen.
     */
    private final ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSaveDataResult
    );

    @Override
    protected String getScreenName() {
        return "Register user";
    }

    @Override
    protected void initContent() {
        // When no app component exists, injection is skipped and the injected fields stay null, so
        // any later use of them would fail.
        if(Injector.INSTANCE.appComponent() != null) {
            DaggerRegisterUserSubcomponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject( this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_user);
        applyWindowInsets(binding.getRoot());

        loadingIndicator = new ProgressDialogHelper(this);

        setupViews();
    }

    private void setupViews() {
        binding.toolbarBinding.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbarBinding.title.setText(R.string.title_register);
        binding.confirmInput.addTextChangedListener(textWatcher);
        binding.codeInput.addTextChangedListener(textWatcher);
        binding.hintInput.addTextChangedListener(textWatcher);

        binding.saveButton.setOnClickListener(this::onRegisterClick);

        setRegisterButtonVisible(false);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onRegisterClick(View v) {
        submitRegistration();
    }

    private void onSaveDataResult(ActivityResult activityResult) {
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag on destroy as well, so it does not stay raised if the screen
        // closes while a migration is still pending.
        AppSyncState.syncInProgress = false;
    }

    private void hideLoading() {
        loadingIndicator.setLoading(false);
    }

    /**
     * Success passes isNewUserRegistered as true; a failure with code 423 offers the login dialog,
     * and any other failure only shows the server message.
     */
    private void handleRegisterResponse(User user, RestResponse response) {
        if (response.isSuccess()) {
            handleRegisterSuccess(response, user, "registerUser", true);
        } else {
            if (response.getCode() == 423)
            {
                showAlreadyRegisteredDialog();
            }
            else
            {
                showToast(response.getMessage());
            }
        }
    }

    /**
     * The loading indicator is hidden by the doFinally in sendRegisterRequest, not here.
     */
    private void handleRegisterError(Throwable e) {
        showToast(e.getLocalizedMessage());
        Logger.error(new Exception("---API error: ", e));
    }

    /**
     * Static so it can be passed to doFinally as a method reference that captures nothing.
     */
    private static void resetSyncFlag() {
        AppSyncState.syncInProgress = false;
    }


    /**
     * The migrate chain has no doFinally that hides loading, so the branches that end the flow
     * hide it here; the fallback branch leaves it showing because sendRegisterRequest shows it
     * again and hides it when that call ends.
     */
    private void handleMigrateResponse(User user, RestResponse response) {
        if (response.isSuccess()) {
            handleRegisterSuccess(response, user, "migrateToActualUser", false);
            hideLoading();
        } else {
            if (response.getCode() == 423)
            {
                hideLoading();
                showAlreadyRegisteredDialog();
            }
            else
            {
                sendRegisterRequest(user);
            }
        }
    }

    /**
     * Any error from the migrate call, not only a failed response, retries as a plain registration
     * with the same user.
     */
    private void handleMigrateError(User user, Throwable e) {
        Logger.error(new Exception("---API error: ", e));
        sendRegisterRequest(user); // fallback to register
    }


    /**
     * Login opens on top, so this screen stays on the back stack beneath it.
     */
    private void onLoginDialogConfirmed(AlertDialogFragment dialog) {
        openLogin();
        dialog.dismiss();
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void submitRegistration() {
        hideKeyboard();

        // Taps while a request is in flight are ignored, which prevents duplicate server calls.
        if (loadingIndicator.isShowing()) {
            return;
        }

        String confirmInput = binding.confirmInput.getText().toString().trim();

        // Process first and last name
        String firstName;
        String lastName;

        // The split uses the last space, so "Ana Maria Lopez" gives first name "Ana Maria" and
        // last name "Lopez", "Ana" gives "Ana" and a null last name, and "Ana  Lopez" keeps a
        // trailing space in the first name "Ana ".
        int lastSpaceIndex = confirmInput.lastIndexOf(' ');
        if (lastSpaceIndex == -1) {
            // No space found, so no last name
            firstName = confirmInput;
            lastName = null;
        } else {
            // Split the input into first and last name based on the last occurrence of space
            firstName = confirmInput.substring(0, lastSpaceIndex);
            lastName = confirmInput.substring(lastSpaceIndex + 1);
        }

        String email = binding.codeInput.getText().toString().trim();
        // The password is trimmed before it is hashed, so leading and trailing spaces never count
        // toward it.
        String password = binding.hintInput.getText().toString().trim();

        migrateToActualUser(firstName, lastName, email, password);
    }

    /**
     * The request combines the user with the stored reminders and basic cycle info; doFinally
     * hides loading after success, error or disposal.
     */
    private void sendRegisterRequest( User user) {
        loadingIndicator.setLoading(true);

        RegisterUserRequest request = new RegisterUserRequest(
                this,
                user,
                userManager.getReminders(),
                userManager.getCycleBasicInfo()
        );

        disposables.add(
                apiService.registerUser(request)
                        .compose(new ErrorHandlingTransformer<>(this, "registerUser", JsonUtils.toJson(request)))
                        .doFinally(this::hideLoading)
                        .subscribe(response -> handleRegisterResponse(user, response), this::handleRegisterError)
        );
    }

    /**
     * A successful response without data or with an empty session token is treated as a server
     * error and returns before anything is saved; the cast assumes the data is a
     * RegisterUserResponse.
     */
    private void handleRegisterSuccess(RestResponse response, User user, String tag, boolean isNewUserRegistered) {
        if (response.getData() == null || TextUtils.isEmpty(((RegisterUserResponse) response.getData()).getSessionToken())) {
            showToast(R.string.error_server);
            DisplayUtils.logApiError(tag, JsonUtils.toJson(user), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            return;
        }

        userManager.saveUserInfo(user);
        userManager.setUserToken(((RegisterUserResponse) response.getData()).getSessionToken());
        syncDataPreferences.setRestoredData(true);

        EventTrackerUtils.trackSignUp(user.getEmail());
        EventTrackerUtils.trackNewUsers();
        Logger.info("register success, isNewUserRegistered: " + isNewUserRegistered);

        // A fresh registration marks guest data as migrated and schedules a language sync, while a
        // migrated account marks it as not migrated and schedules a job that checks the migration
        // later; both paths schedule push registration and open the save screen.
        if (isNewUserRegistered) {
            userManager.setGuestUserDataMigrated(true);

            RegisterFCMJob.scheduleRegistration();
            SyncUserLanguageJob.scheduleLanguageSync();

            openSaveDataScreen();
        } else {
            syncDataPreferences.setSyncedData(true);

            userManager.setGuestUserDataMigrated(false);
            CheckGuestUserMigratedJob.scheduleMigrationCheck();

            RegisterFCMJob.scheduleRegistration();
            openSaveDataScreen();
        }
    }

    private void finishWithResult() {
        // The caller that started this screen receives result code 21.
        setResult(21);
        finish();
    }

    private void migrateToActualUser(String firstName, String lastName, String email, String password) {
        // The stored guest user is reused when present, so its other fields travel with the
        // migrate call; otherwise a new user is built from the form.
        User user = userManager.getUserInfo();
        if (user == null) {
            user = new User(firstName, lastName, email);
        } else {
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setEmail(email);
        }

        // Only the hash of the password is set on the user, and the same hashed user is reused if
        // the flow falls back to registration.
        user.setPassword(DisplayUtils.hash(password));

        // An effectively final copy is needed because the lambdas below capture it.
        User finalUser = user;
        // Raised before the call and reset by the doFinally below when the migrate call ends.
        AppSyncState.syncInProgress = true;

        loadingIndicator.setLoading(true);
        disposables.add(
                apiService.migrateGuestToUser(user)
                        .compose(new ErrorHandlingTransformer<>(this, "migrateToActualUser", JsonUtils.toJson(finalUser)))
                        .doFinally(RegisterUserActivity::resetSyncFlag)
                        .subscribe(response -> handleMigrateResponse(finalUser, response), t -> handleMigrateError(finalUser, t))
        );
    }

    private void openSaveDataScreen() {
        // The synced-data flag is set to false right before the save screen opens.
        syncDataPreferences.setSyncedData(false);
        registerLauncher.launch(new Intent(this, SaveDataAtServerActivity.class));
    }

    private void setRegisterButtonVisible(boolean visible) {
        // GONE also removes the button from the layout, not just from view.
        binding.saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showAlreadyRegisteredDialog() {
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.msg_user_already_registered_login)
                .setSecondaryMessage(R.string.msg_user_already_registered_login_2)
                .setPositiveButton(R.string.action_login, this::onLoginDialogConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private boolean isFormValid() {
        String confirm = binding.confirmInput.getText().toString().trim();
        if (TextUtils.isEmpty(confirm)) return false;

        String code = binding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code) || !Patterns.EMAIL_ADDRESS.matcher(code).matches())
            return false;

        String hint = binding.hintInput.getText().toString().trim();
        if (TextUtils.isEmpty(hint)) return false;

        return true;
    }
}
