/*
 * Shows a logout dialog with a register button, two continue buttons that lead to a server logout
 * followed by a local sign-out, and two close controls. When a signed-in user has data not fully
 * synced, chooseNextStep first opens BackUpDataActivity and logs out only if that screen returns
 * RESULT_OK. performLogout sends the request. onLogoutResponse, onLogoutFinished and
 * goHomeIfSignedIn then share the local sign-out and the jump to MainActivity.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.CycleInfoBindingBase;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

public class LogoutDialogActivity extends BaseActivity {

    @Inject UserManager userManager;
    @Inject ApiRouter restService;
    @Inject SyncDataPreferences syncDataPreferences;

    private ProgressDialogHelper loadingDialog;

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is started.
     */
    private final ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onRegisterResult(result));
    private final ActivityResultLauncher<Intent> backUpLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onBackUpResult(result));

    private void onRegisterResult(ActivityResult result) {
        // Result code 21 from registration is passed on to this dialog's caller. Any other code
        // finishes with no result set, which Android reports as RESULT_CANCELED.
        if (result.getResultCode() == 21) {
            setResult(result.getResultCode());
        }
        finish();
    }

    private void onBackUpResult(ActivityResult result) {
        // A backup that does not return RESULT_OK, for example a cancelled one, closes the dialog
        // and leaves the user signed in.
        if (result.getResultCode() == RESULT_OK) {
            performLogout();
        } else {
            finish();
        }
    }

    interface LogoutDialogComponent extends AppComponent {

        void inject(LogoutDialogActivity instance);
    }

    @Override protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            // Injection is skipped when no app component exists. onCreate reads userManager, so
            // the component must be present by then.
            DaggerLogoutDialogComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CycleInfoBindingBase binding = DataBindingUtil.setContentView(this, R.layout.dialog_logout);
        applyWindowInsets(binding.getRoot());

        // Initialize loading dialog
        loadingDialog = new ProgressDialogHelper(this);

        // setHighlighted gets whether an email is stored. valueText3 and valueText4 both lead to
        // chooseNextStep; valueText2 and icon only close.
        binding.setHighlighted(userManager.hasUserEmail());
        binding.valueText1.setOnClickListener(this::onRegisterClick);
        binding.valueText3.setOnClickListener(this::onContinueClick);
        binding.valueText4.setOnClickListener(this::onContinueClick2);
        binding.valueText2.setOnClickListener(this::onCloseClick);
        binding.icon.setOnClickListener(this::onCancelClick);
    }

    private void onRegisterClick(View view) {
        registerLauncher.launch(new Intent(this, RegisterUserActivity.class));
    }

    private void onContinueClick(View view) {
        chooseNextStep();
    }

    private void onContinueClick2(View view) {
        chooseNextStep();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    /*** This is the response of logout ***/
    private void onLogoutFinished() {
        // Runs when the logout stream ends, by success or by error. It hides the loader and
        // completes the local sign-out if no email remains.
        loadingDialog.setLoading(false);
        if (!userManager.hasUserEmail()) {
            goHomeIfSignedIn();
        }
    }

    private void onLogoutResponse(String email, LogoutRequest logoutRequest,
            RestResponse response) {
        // Pairs with onLogoutFinished: this branch signs out while an email is still stored, and
        // the terminate step does so when none is left.
        if (response.isSuccess()) {
            EventTrackerUtils.trackLogout(email);
            if (userManager.hasUserEmail()) {
                goHomeIfSignedIn();
            }
        }
        else {
            showToast(response.getMessage());
            DisplayUtils.logApiError("logout", JsonUtils.toJson(logoutRequest),
                    new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            finish();
        }
    }

    private void onLogoutError(Throwable err) {
        // A failed stream closes the dialog and the user stays signed in.
        showToast(err.getLocalizedMessage());
        finish();
    }

    // -----------------------------------------------------------------------------------
    // [START logout_action]
    // -----------------------------------------------------------------------------------
    private void chooseNextStep() {
        // If user is logged in and there are changes not synced to remote
        if (userManager.hasUserEmail() && !syncDataPreferences.isFullySynced()) {
            launchBackUp();
            return;
        }

        // Reached when the user is signed out or fully synced. A signed-out user sends no request
        // and only goes through goHomeIfSignedIn.
        performLogout();
    }

    private void goHomeIfSignedIn() {
        // MainActivity opens only when userManager.logout() returns true.
        if (userManager.logout()) {
            goToMainActivity();
        }
    }

    private void performLogout() {
        // If user is not logged in, go back home
        if (!userManager.hasUserEmail()) {
            goHomeIfSignedIn();
            return;
        }

        // Show loading dialog
        loadingDialog.setLoading(true);
        String email = userManager.getUserInfo().getEmail();
        // The email is kept in a local variable, so tracking in onLogoutResponse uses the account
        // that sent the request.
        final LogoutRequest logoutRequest = new LogoutRequest(this, email);

        disposables.add(restService.logout(logoutRequest)
                .compose(new ErrorHandlingTransformer<>(this, "logout",
                        JsonUtils.toJson(logoutRequest)))
                .doOnTerminate(this::onLogoutFinished)
                .subscribe(response -> onLogoutResponse(email, logoutRequest, response),
                        this::onLogoutError));
    }

    private void goToMainActivity() {
        // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot reach screens
        // of the signed-out account.
        Intent intent = new Intent(this, MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void launchBackUp() {
        // The reply from the backup screen arrives in onBackUpResult.
        backUpLauncher.launch(BackUpDataActivity.createIntent(this, true));
    }
    // -----------------------------------------------------------------------------------
    // [END logout_action]
    // -----------------------------------------------------------------------------------

    @Override
    protected boolean shouldTrackScreen() {
        // Records the screen under a fixed label on every call.
        EventTrackerUtils.trackScreenWithClass("Logout dialog", getClass());
        return false;
    }

}
