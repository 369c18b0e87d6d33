/*
 * Creates an access code through a two-step keypad flow: four digits are entered, then entered
 * again, and the code is saved only if both entries match. appendDigit edits the current step's
 * buffer and advances or verifies the moment four digits are in. On a match the code is written
 * through UserManager and the screen finishes with RESULT_OK, which lets AccessCodeActivity open
 * the backup dialog. Leaving any other way returns the default cancel result.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import android.os.Bundle;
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
 * An activity to create a new access code, requiring confirmation entry.
 */
public class SetAccessCodeActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    /**
     * 1 means first entry and 2 confirmation; onCreate sets it to 1 before any key can be pressed.
     */
    private int step;
    private String firstCode = "";
    private String confirmCode = "";
    private SymptomsBindingBase binding;

    /**
     * Clears the confirmation buffer and resets the indicator to zero before switching to step 2,
     * so the dots restart for the second entry.
     */
    private void showConfirmEntry() {
        confirmCode = "";
        binding.detailText.setText(R.string.title_reenter_code);
        binding.setPosition(confirmCode.length());
        binding.executePendingBindings();
        step = 2;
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
     * Any step other than 1 edits confirmCode. Example: entering "4821" completes step 1, and then
     * entering 4, 8, 2, 1 fills confirmCode and calls verifyCode; a fifth digit, or a backspace on
     * an empty buffer, is ignored.
     */
    private void appendDigit(String digit) {
        if (digit == null) return;

        String current = (step == 1) ? firstCode : confirmCode;
        if (digit.equals("b")) {
            if (current.length() > 0) {
                current = current.substring(0, current.length() - 1);
            }
        } else {
            if (current.length() < 4) {
                current += digit;
            }
        }
        if (step == 1) {
            firstCode = current;
        } else if (step == 2) {
            confirmCode = current;
        }
        binding.setPosition(current.length());
        binding.executePendingBindings();

        // There is no confirm key; the fourth digit alone ends the step.
        if (current.length() == 4) {
            if (step == 1) {
                showConfirmEntry();
            } else if (step == 2) {
                verifyCode();
            }
        }
    }

    /**
     * On mismatch only confirmCode is cleared and the step stays 2, so the first code is kept; no
     * path returns to step 1.
     */
    private void verifyCode() {
        if (firstCode.equals(confirmCode)) {
            saveAccessCode();
            setResult(RESULT_OK);
            finish();
        } else {
            binding.titleText.setText(R.string.error_code_not_match);
            binding.titleText.setVisibility(View.VISIBLE);
            confirmCode = "";
            binding.setPosition(confirmCode.length());
            binding.executePendingBindings();
        }
    }

    /**
     * An existing AccessCode is reused, so its other fields, such as any security question, are
     * written back with the new code; otherwise a fresh one is built.
     */
    private void saveAccessCode() {
        AccessCode existingCode = userManager.getAccessCode();
        if (existingCode == null) {
            userManager.setAccessCode(new AccessCode(firstCode));
        } else {
            existingCode.setCode(firstCode);
            userManager.setAccessCode(existingCode);
        }
    }

    @Override
    protected String getScreenName() {
        return "Set access code";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerSetAccessCodeActivity_SetAccessCodeInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the change and disable screens, no stored code is needed, so the layout is
        // inflated straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);
        applyWindowInsets(binding.getRoot());
        setupKeypad();
        step = 1;
    }

    interface SetAccessCodeInjector extends AppComponent {
        void inject(SetAccessCodeActivity activity);
    }
}
