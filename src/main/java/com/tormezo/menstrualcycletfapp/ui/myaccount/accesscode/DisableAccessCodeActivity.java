/*
 * Asks for the current four-digit access code and, if it matches the stored one, removes it and
 * finishes with RESULT_OK. Each keypad key funnels into appendDigit, which edits a single buffer
 * and verifies as soon as the buffer holds four digits. A wrong code clears the buffer and shows
 * an error, leaving the code stored. onCreate closes the screen at once when no non-empty code
 * exists, and that same check caches the value verifyCode compares against.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.SymptomsBindingBase;

import javax.inject.Inject;

/**
 * An activity to prompt the user to verify the existing code before disabling it.
 */
public class DisableAccessCodeActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    private String enteredCode = "";
    /**
     * Filled only by hasAccessCode in onCreate; verifyCode relies on it.
     */
    private String storedCode;
    private SymptomsBindingBase binding;

    /**
     * A stored AccessCode whose code is null or empty counts as none.
     */
    private boolean hasAccessCode() {
        AccessCode accessCode = userManager.getAccessCode();
        if (accessCode == null) {
            return false;
        }
        storedCode = accessCode.getCode();
        return !TextUtils.isEmpty(storedCode);
    }

    private void setupKeypad() {
        binding.primaryIcon.setOnClickListener(this::onBackClick);
        binding.subtitleText.setOnClickListener(this::onDigit0Click);
        binding.valueText.setOnClickListener(this::onDigit1Click);
        binding.unitText.setOnClickListener(this::onDigit2Click);
        binding.startText.setOnClickListener(this::onDigit3Click);
        binding.endText.setOnClickListener(this::onDigit4Click);
        binding.hintText.setOnClickListener(this::onDigit5Click);
        binding.footerText.setOnClickListener(this::onDigit6Click);
        binding.statusText.setOnClickListener(this::onDigit7Click);
        binding.actionText.setOnClickListener(this::onDigit8Click);
        binding.lastDigitText.setOnClickListener(this::onDigit9Click);
        binding.secondaryIcon.setOnClickListener(this::onBackspaceClick);
    }

    private void onBackClick(View view) { onBackPressed(); }
    private void onDigit0Click(View view) { appendDigit("0"); }
    private void onDigit9Click(View view) { appendDigit("9"); }
    private void onBackspaceClick(View view) { appendDigit("b"); }
    private void onDigit1Click(View view) { appendDigit("1"); }
    private void onDigit2Click(View view) { appendDigit("2"); }
    private void onDigit3Click(View view) { appendDigit("3"); }
    private void onDigit4Click(View view) { appendDigit("4"); }
    private void onDigit5Click(View view) { appendDigit("5"); }
    private void onDigit6Click(View view) { appendDigit("6"); }
    private void onDigit7Click(View view) { appendDigit("7"); }
    private void onDigit8Click(View view) { appendDigit("8"); }

    /**
     * Example: "123" plus 4 gives "1234" and triggers verification; a fifth digit is never added,
     * and "b" on an empty buffer leaves it empty.
     */
    private void appendDigit(String digit) {
        if (digit == null) return;
        if (digit.equals("b")) {
            if (enteredCode.length() > 0) {
                enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
            }
        } else {
            if (enteredCode.length() < 4) {
                enteredCode += digit;
            }
        }
        // position drives the digit indicator; executePendingBindings updates it before any
        // verification result is shown.
        binding.setPosition(enteredCode.length());
        binding.executePendingBindings();
        if (enteredCode.length() == 4) {
            verifyCode();
        }
    }

    /**
     * Only the exact four-digit string matches; the error text stays visible while the user
     * retries.
     */
    private void verifyCode() {
        if (enteredCode.equals(storedCode)) {
            removeAccessCode();
            setResult(RESULT_OK);
            finish();
        } else {
            binding.titleText.setText(R.string.error_incorrect_disable_code);
            binding.titleText.setVisibility(View.VISIBLE);
            enteredCode = "";
            binding.setPosition(enteredCode.length());
            binding.executePendingBindings();
        }
    }

    /**
     * Replaces the whole AccessCode object with null rather than clearing only its code.
     */
    private void removeAccessCode() {
        userManager.setAccessCode(null);
    }

    @Override
    protected String getScreenName() {
        return "Disable Access code";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerDisableAccessCodeActivity_DisableAccessCodeInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the screen closes here, binding stays null and no keypad listener is attached, and
        // the caller gets the default RESULT_CANCELED.
        if (!hasAccessCode()) {
            finish();
            return;
        }
        // Reuses the set-code layout; only the caption text differs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);
        applyWindowInsets(binding.getRoot());
        setupKeypad();
        binding.captionText.setText(R.string.hint_disable_code);
        binding.captionText.setVisibility(View.VISIBLE);
    }

    interface DisableAccessCodeInjector extends AppComponent {
        void inject(DisableAccessCodeActivity activity);
    }
}
