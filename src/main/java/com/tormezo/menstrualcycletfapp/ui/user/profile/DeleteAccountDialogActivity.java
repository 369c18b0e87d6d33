/*
 * Shows a dialog that deletes the signed-in user's account on the server and then signs the user
 * out locally. A delete tap runs deleteAccountRemote, which sends deleteUser through
 * ErrorHandlingTransformer and passes the reply to onDeleteResponse or onDeleteError. On success,
 * goHomeIfSignedIn calls userManager.logout() and, when that returns true, restarts MainActivity
 * in a fresh task. A second path, requestLogout, sends a logout request when onResume finds
 * returnedFromEmail set. Each request's subscription is added to disposables.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.CycleInfoItemBinding;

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
import com.tormezo.paula.R;

import logging.Logger;

import javax.inject.Inject;

public class DeleteAccountDialogActivity extends BaseActivity {

    private String message = "";

    // flag for email returned
    private boolean returnedFromEmail = false;

    /**
     * Filled in initContent. onCreate reads userManager right after super.onCreate, so injection
     * must have happened by then.
     */
    @Inject UserManager userManager;
    @Inject ApiRouter restService;
    @Inject SyncDataPreferences syncDataPreferences;

    private ProgressDialogHelper loadingDialog;

    private void onDismissClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /*** This is the response of delete Me ***/
    private void onDeleteResponse(RestResponse response) {
        // The email is read for tracking before goHomeIfSignedIn runs userManager.logout().
        if (response.isSuccess()) {
            EventTrackerUtils.trackAccountDelete(userManager.getUserInfo().getEmail());
            if (userManager.hasUserEmail()) {
                goHomeIfSignedIn();
            }
        }
        else {
            // On failure the server message is shown, the response is logged as JSON under
            // "deleteMe", and the dialog closes.
            showToast(response.getMessage());
            DisplayUtils.logApiError("deleteMe", "",
                    new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            finish();
        }
    }


    interface DeleteAccountDialogComponent extends AppComponent {

        void inject(DeleteAccountDialogActivity instance);
    }

    @Override protected void initContent() {
        // Injection is skipped when no app component exists, which leaves every @Inject field
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerDeleteAccountDialogActivityComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CycleInfoItemBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_delete_account);
        applyWindowInsets(binding.getRoot());

        // Initialize loading dialog
        loadingDialog = new ProgressDialogHelper(this);

        // setActive gets whether an email is stored. labelOne deletes, labelTwo dismisses and
        // iconView closes.
        binding.setActive(userManager.hasUserEmail());
        binding.labelOne.setOnClickListener(this::onDeleteClick);
        binding.labelTwo.setOnClickListener(this::onDismissClick);
        binding.iconView.setOnClickListener(this::onCloseClick);
    }

    @Override protected void onResume() {
        super.onResume();

        // After returning from external email client
        if (returnedFromEmail) {
            Log.d("EMAIL", "User returned from email client");

            // Clearing the flag first keeps a later resume from sending a second logout.
            returnedFromEmail = false;
            requestLogout();
        }
    }

    /*** This is the response of logout ***/
    private void onLogoutFinished() {
        // Runs when the logout stream ends, by success or by error. It hides the loader and, if no
        // email is stored any more, completes the local sign-out.
        loadingDialog.setLoading(false);
        if (!userManager.hasUserEmail()) {
            goHomeIfSignedIn();
        }
    }

    private void onLogoutResponse(String email, LogoutRequest logoutRequest,
            RestResponse response) {
        // Together with onLogoutFinished this covers both states: this branch signs out while an
        // email is still stored, and the terminate step does so when none is left.
        // goHomeIfSignedIn navigates only if logout() returns true.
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
        // A stream error closes the dialog without a local sign-out.
        showToast(err.getLocalizedMessage());
        finish();
    }

    private void onDeleteError(Throwable err) {
        // The dialog stays open after a delete error, so the delete option can be tapped again.
        Logger.d(err);
        loadingDialog.setLoading(false);
        showToast(err.getLocalizedMessage());
    }

    private void goHomeIfSignedIn() {
        if (userManager.logout()) {
            goToMainActivity();
        }
    }

    private void deleteAccountRemote() {
        // With no stored email there is no server account to delete. Only the local sign-out runs,
        // and no request is sent.
        if (!userManager.hasUserEmail()) {
            goHomeIfSignedIn();
            return;
        }

        // Show loading dialog
        loadingDialog.setLoading(true);
        try {
            // Stream errors are logged, hide the loading dialog and show a message; there is no
            // doFinally step here as there is in requestLogout.
            disposables.add(restService.deleteUser()
                    .compose(new ErrorHandlingTransformer<>(this, "deleteMe", ""))
                    .subscribe(this::onDeleteResponse, this::onDeleteError));

        } catch (Exception ex) {
            // Catches only exceptions thrown while the request is built or subscribed. Errors
            // emitted later by the stream go to onDeleteError.
            Logger.d(ex);
        }
    }
    private void requestLogout() {
        // If user is not logged in, go back home
        if (!userManager.hasUserEmail()) {
            goHomeIfSignedIn();
            return;
        }

        // Show loading dialog
        loadingDialog.setLoading(true);
        // The email is kept in a local variable, so tracking in onLogoutResponse uses the account
        // that sent the request.
        String email = userManager.getUserInfo().getEmail();
        final LogoutRequest logoutRequest = new LogoutRequest(this, email);

        disposables.add(restService.logout(logoutRequest)
                .compose(new ErrorHandlingTransformer<>(this, "logout",
                        JsonUtils.toJson(logoutRequest)))
                .doOnTerminate(this::onLogoutFinished)
                .subscribe(response -> onLogoutResponse(email, logoutRequest, response),
                        this::onLogoutError));
    }

    private void goToMainActivity() {
        // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot return to
        // screens of the signed-out account.
        Intent intent = new Intent(this, MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Records the screen under a fixed label on every call.
        EventTrackerUtils.trackScreenWithClass("Delete Account dialog", getClass());
        return false;
    }
    // -----------------------------------------------------------------------------------
    // [START on_click_events]
    // -----------------------------------------------------------------------------------

    private void onDeleteClick(View view) {
        deleteAccountRemote();
    }

    // -----------------------------------------------------------------------------------
    // [END on_click_events]
    // -----------------------------------------------------------------------------------

}
