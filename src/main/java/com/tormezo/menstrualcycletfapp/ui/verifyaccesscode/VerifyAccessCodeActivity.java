/*
 * Gates entry behind a four-digit access code typed on an on-screen keypad. onCreate first logs
 * any notification click carried by the intent. It then either finishes at once, when UserManager
 * holds no stored code, or shows the keypad. Each key press goes through appendDigit, and the
 * fourth digit triggers checkEnteredCode, which compares against the stored code and otherwise
 * asks the server through verifyMasterCode. The forgotten-code routes (the login info screen, the
 * security question, the support mail) and a server-accepted code end in onVerificationSuccess,
 * which clears the stored code before finishVerification optionally opens the home screen and
 * finishes the activity.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleRecalculator;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.StatusBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceFcmEvents;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.VerifyMasterCodeRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.CloseActivity;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

/**
 * Activity that verifies the access code.
 */
public class VerifyAccessCodeActivity extends BaseActivity {

    /**
     * Component able to inject this activity; VerifyAccessCodeComponentImpl implements it and is
     * built in initContent.
     */
    interface VerifyAccessCodeComponent extends AppComponent {
        void inject(VerifyAccessCodeActivity activity);
    }

    /**
     * One flag shared by all instances: onCreate sets it and onDestroy clears it, so the last of
     * these calls across instances decides what isActive reports.
     */
    private static boolean active;

    /**
     * These four fields are filled by inject in initContent; later methods read them without null
     * checks.
     */
    @Inject
    UserManager userManager;
    @Inject
    ApiRouter apiService;
    @Inject
    CycleRecalculator appSession;
    @Inject
    AppPreferences appPreferences;

    private StatusBinding binding;
    private ProgressDialogHelper progressDialog;

    /**
     * Digits typed so far, from zero to four characters; showIncorrectCode resets it to empty.
     */
    private String enteredCode = "";
    /**
     * Cached by hasAccessCode in onCreate. The keypad is only set up after that check passed, so
     * every keypad and forgot-code path sees a non-null code here.
     */
    private AccessCode accessCode;
    /**
     * When true, finishVerification skips both the new-user preference update and the home screen,
     * and only finishes.
     */
    private boolean disableRedirectToHome;

    /**
     * Also carries the notification type and its origin, which onCreate uses to log the click as
     * an FCM or a device notification.
     */
    public static Intent createIntentWithNotification(
            Context context,
            String notificationType,
            boolean triggeredByFcm,
            boolean disableRedirectToHome) {

        Intent intent = new Intent(context, VerifyAccessCodeActivity.class);
        intent.putExtra("extra_notification_type_click", notificationType);
        intent.putExtra("extra_notification_fcm_click", triggeredByFcm);
        intent.putExtra("extra_disable_redirect_to_home_screen", disableRedirectToHome);
        return intent;
    }


    /**
     * Creates an {@link Intent} to open this activity.
     *
     * @param context the current context.
     * @param disableRedirectToHome pass <code>true</code> if the user should never be redirected
     *                              to the home screen when the code is verified.
     */
    public static Intent createIntent(Context context, boolean disableRedirectToHome) {
        Intent intent = new Intent(context, VerifyAccessCodeActivity.class);
        intent.putExtra("extra_disable_redirect_to_home_screen", disableRedirectToHome);
        return intent;
    }

    /**
     * A missing extra reads as false, so plain intents redirect home after verification.
     */
    private void readIntentExtras() {
        disableRedirectToHome = getIntent().getBooleanExtra(
                "extra_disable_redirect_to_home_screen", false);
    }

    /**
     * Has the side effect of refreshing accessCode; returns true only for a non-null code whose
     * code string is non-empty.
     */
    private boolean hasAccessCode() {
        accessCode = userManager.getAccessCode();
        return accessCode != null && !TextUtils.isEmpty(accessCode.getCode());
    }

    /**
     * Builds the screen's component on top of the app-wide one and injects the fields; it does
     * nothing when the Injector has no app component.
     */
    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            VerifyAccessCodeComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Login access code";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts CloseActivity after the default back handling.
        startActivity(CloseActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;

        readIntentExtras();
        String notificationType = getIntent().getStringExtra("extra_notification_type_click");
        // Click logging happens only when a non-empty notification type was passed, whatever the
        // code state is.
        if (!TextUtils.isEmpty(notificationType)) {
            boolean triggeredByFcm = getIntent().getBooleanExtra(
                    "extra_notification_fcm_click", false);
            if (triggeredByFcm) {
                DeviceFcmEvents.logFcmClick(notificationType);
            } else {
                DeviceFcmEvents.logDeviceClick(notificationType);
            }
        }

        // With no stored code there is nothing to check, so the screen finishes before the layout
        // is set, and no keypad or binding method ever runs.
        if (!hasAccessCode()) {
            finishVerification();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_access_code);
        applyWindowInsets(binding.getRoot());
        progressDialog = new ProgressDialogHelper(this);
        setupKeypad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
    }

    /**
     * Wires ten views to the digits 0 to 9 (for example actionView to "0" and countView to "9"),
     * iconView to backspace and titleView to the forgot-code flow.
     */
    private void setupKeypad() {
        binding.actionView.setOnClickListener(this::onZeroClicked);
        binding.labelView.setOnClickListener(this::onOneClicked);
        binding.detailView.setOnClickListener(this::onTwoClicked);
        binding.captionView.setOnClickListener(this::onThreeClicked);
        binding.valueView.setOnClickListener(this::onFourClicked);
        binding.hintView.setOnClickListener(this::onFiveClicked);
        binding.footerView.setOnClickListener(this::onSixClicked);
        binding.tagsView.setOnClickListener(this::onSevenClicked);
        binding.badgeView.setOnClickListener(this::onEightClicked);
        binding.countView.setOnClickListener(this::onNineClicked);
        binding.iconView.setOnClickListener(this::onBackspaceClicked);
        binding.titleView.setOnClickListener(this::onForgotCodeClicked);
    }

    public static boolean isActive() {
        return active;
    }

    private void showForgotCodeDialog() {
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.msg_forget_code_ask_help_dialog)
                .setSecondaryMessage(R.string.msg_forget_code_ask_help_dialog_2)
                .setPositiveButton(R.string.action_contact_support,
                        this::contactSupport)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    private void contactSupport(AlertDialogFragment dialog) {
        sendContactEmail();
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher loginInfoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onLoginInfoResult
            );

    private void openVerifyLoginInfo() {
        Intent intent = new Intent(this, VerifyLoginInfoActivity.class);
        loginInfoLauncher.launch(intent);
    }

    /**
     * The question text follows the language stored in AppPreferences, and confirming hands the
     * typed text to checkSecurityAnswer.
     */
    private void showSecurityQuestionDialog() {
        new InputDialogFragment.InputDialogBuilder(this)
                .setTitle(R.string.title_verify_security_question)
                .setMessageText(accessCode.getLocalizedQuestion(appPreferences.getLanguage()))
                .setSingleLine(true)
                .setConfirmButton(R.string.action_continue, this::checkSecurityAnswer)
                .setExtraButton(R.string.action_cancel, null)
                .show();
        EventTrackerUtils.trackScreen("Reset code answer dialog");
    }

    /**
     * The comparison ignores case, so "Paris" matches a stored "paris". Only the matching branch
     * dismisses the dialog and counts as success.
     */
    private void checkSecurityAnswer(InputDialogFragment dialog, String answer) {
        hideKeyboard();
        if (TextUtils.isEmpty(answer)) {
            showToast(R.string.empty_security_answer);
        } else if (!answer.equalsIgnoreCase(accessCode.getAnswer())) {
            showToast(R.string.error_incorrect_answer);
        } else {
            dialog.dismiss();
            onVerificationSuccess();
        }
    }

    /**
     * Sends the typed digits to the server as an int, so "0420" goes out as 420. doOnTerminate
     * hides the loading state on both success and error, and the subscription is kept in
     * disposables.
     */
    private void verifyMasterCode() {
        int masterCode;
        try {
            masterCode = Integer.parseInt(enteredCode);
        } catch (NumberFormatException exception) {
            showIncorrectCode();
            return;
        }

        VerifyMasterCodeRequest request = new VerifyMasterCodeRequest(masterCode);
        progressDialog.setLoading(true);
        disposables.add(
                apiService.verifyMasterCode(request)
                        .compose(new ErrorHandlingTransformer<>(this,
                                "verifyMasterCode",
                                JsonUtils.toJson(request)))
                        .doOnTerminate(this::hideLoading)
                        .subscribe(this::onVerifyMasterCodeResponse,
                                this::onVerifyMasterCodeError));
    }

    private void hideLoading() {
        progressDialog.setLoading(false);
    }

    /**
     * A response that is not a success is shown as a wrong code, the same as a network error in
     * onVerifyMasterCodeError.
     */
    private void onVerifyMasterCodeResponse(RestResponse response) {
        if (response.isSuccess()) {
            onVerificationSuccess();
        } else {
            showIncorrectCode();
        }
    }

    private void onVerifyMasterCodeError(Throwable e) {
        showIncorrectCode();
    }

    private void onZeroClicked(View v) {
        appendDigit("0");
    }

    private void onOneClicked(View v) {
        appendDigit("1");
    }

    /**
     * "b" is the sentinel that appendDigit treats as deleting the last digit.
     */
    private void onBackspaceClicked(View v) {
        appendDigit("b");
    }

    private void onForgotCodeClicked(View v) {
        handleForgotCode();
    }

    private void onTwoClicked(View v) {
        appendDigit("2");
    }

    private void onThreeClicked(View v) {
        appendDigit("3");
    }

    private void onFourClicked(View v) {
        appendDigit("4");
    }

    private void onFiveClicked(View v) {
        appendDigit("5");
    }

    private void onSixClicked(View v) {
        appendDigit("6");
    }

    private void onSevenClicked(View v) {
        appendDigit("7");
    }

    private void onEightClicked(View v) {
        appendDigit("8");
    }

    private void onNineClicked(View v) {
        appendDigit("9");
    }

    /**
     * Only RESULT_OK counts; a cancelled login info screen leaves the keypad as it was.
     */
    private void onLoginInfoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            onVerificationSuccess();
        }
    }

    /**
     * Opens a mail intent from DisplayUtils that names the app and adds a contact hint text.
     */
    private void sendContactEmail() {
        Intent intent = DisplayUtils.createEmailIntent("support@mail.example",
                getString(com.tormezo.paula.R.string.app_name) + " 1.7.30 (Android)",
                "",
                getString(R.string.hint_contact_through_email));
        startActivity(intent);
    }

    /**
     * Picks the route in order: an account email on file leads to the login info check; with no
     * email and no security question, the support dialog; otherwise, the security question.
     */
    private void handleForgotCode() {
        if (userManager.hasUserEmail()) {
            openVerifyLoginInfo();
        } else if (!accessCode.hasQuestion()) {
            showForgotCodeDialog();
        } else {
            showSecurityQuestionDialog();
        }
    }

    // "b" removes the last digit; a full code has four digits
    private void appendDigit(String digit) {
        // A null digit changes nothing and triggers no redraw or check.
        if (digit == null) {
            return;
        }

        // A backspace on an empty entry leaves it empty.
        if (digit.equals("b")) {
            if (enteredCode.length() > 0) {
                enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
            }
        } else {
            // Digits beyond four are dropped. While a server check is pending the entry stays at
            // four characters, so a backspace followed by a digit starts a new check.
            if (enteredCode.length() < 4) {
                enteredCode += digit;
            }
        }
        // Pushes the current length into the binding and executes it at once, so the shown state
        // matches before any check runs.
        binding.setDayIndex(enteredCode.length());
        binding.executePendingBindings();

        // For example, "123" plus "4" reaches four and is checked immediately.
        if (enteredCode.length() == 4) {
            checkEnteredCode();
        }
    }

    /**
     * A local match finishes without clearing the stored code, unlike onVerificationSuccess; any
     * mismatch falls back to the server master-code check.
     */
    private void checkEnteredCode() {
        if (enteredCode.equals(accessCode.getCode())) {
            finishVerification();
        } else {
            verifyMasterCode();
        }
    }

    /**
     * finish runs on every path, including when redirection is disabled.
     */
    private void finishVerification() {
        if (!disableRedirectToHome) {
            if (userManager.isNewUser()) {
                // The access-code-verified preference is updated only for a new user, and only
                // when redirection is enabled.
                appPreferences.onAccessCodeVerified();
            }
            navigateHome();
        }
        finish();
    }

    private void showIncorrectCode() {
        binding.subtitleView.setVisibility(View.VISIBLE);
        // Clears the entry and redraws, so the user starts the four digits again.
        enteredCode = "";
        binding.setDayIndex(enteredCode.length());
        binding.executePendingBindings();
    }

    private void navigateHome() {
        // Tells the home screen whether the cycle recalculator has a pending recalculation.
        startActivity(MainActivity.createIntent(this, appSession.hasPendingRecalculation()));
    }

    private void onVerificationSuccess() {
        // Clearing the stored code means a later hasAccessCode returns false, so this screen
        // finishes at once next time.
        userManager.setAccessCode(null);
        finishVerification();
    }

}
