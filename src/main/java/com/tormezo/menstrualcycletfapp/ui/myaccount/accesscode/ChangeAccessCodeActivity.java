/*
 * Runs a three-step, four-digit keypad flow that replaces the stored access code. Step 1 checks
 * the old code against the value cached from UserManager, step 2 takes the new code, and step 3
 * must repeat it. Every key feeds appendDigit, which edits the current step's buffer and updates
 * the digit indicator. Once four digits are in, it advances to the next step or verifies. On a
 * full match the code is written back and the screen finishes with RESULT_OK; a mismatch clears
 * only the failing buffer and shows an error.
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
 * An activity to change the access code by first verifying the old code.
 */
public class ChangeAccessCodeActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    private SymptomsBindingBase binding;
    /**
     * 1 means old code, 2 new code and 3 confirmation; any other value makes key presses edit a
     * throwaway empty buffer.
     */
    private int step;
    private String oldEntry = "";
    private String newEntry = "";
    private String confirmEntry = "";
    /**
     * Set only by hasExistingCode, so onCreate must call that before any verification can compare
     * against it.
     */
    private String storedCode;

    /**
     * Caches the stored code as a side effect; an AccessCode whose code is null or empty counts as
     * none.
     */
    private boolean hasExistingCode() {
        AccessCode accessCode = userManager.getAccessCode();
        if (accessCode == null) {
            return false;
        }
        storedCode = accessCode.getCode();
        return !TextUtils.isEmpty(storedCode);
    }

    /**
     * Hides the caption and any error text, so an earlier incorrect-old-code message does not
     * carry into step 2.
     */
    private void resetToNewEntry() {
        newEntry = "";
        binding.detailText.setText(R.string.title_enter_new_code);
        binding.captionText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.setPosition(newEntry.length());
        binding.executePendingBindings();
        step = 2;
    }

    private void resetToConfirmEntry() {
        confirmEntry = "";
        binding.detailText.setText(R.string.title_reenter_new_code);
        binding.setPosition(confirmEntry.length());
        binding.executePendingBindings();
        step = 3;
    }

    private void setupKeypad() {
        binding.primaryIcon.setOnClickListener(this::onBackClick);
        binding.subtitleText.setOnClickListener(this::onDigit0Click);
        binding.secondaryIcon.setOnClickListener(this::onBackspaceClick);
        binding.valueText.setOnClickListener(this::onDigit1Click);
        binding.unitText.setOnClickListener(this::onDigit2Click);
        binding.startText.setOnClickListener(this::onDigit3Click);
        binding.endText.setOnClickListener(this::onDigit4Click);
        binding.hintText.setOnClickListener(this::onDigit5Click);
        binding.footerText.setOnClickListener(this::onDigit6Click);
        binding.statusText.setOnClickListener(this::onDigit7Click);
        binding.actionText.setOnClickListener(this::onDigit8Click);
        binding.lastDigitText.setOnClickListener(this::onDigit9Click);
    }

    private void onBackClick(View view) { onBackPressed(); }
    private void onDigit0Click(View view) { appendDigit("0"); }
    private void onDigit9Click(View view) { appendDigit("9"); }
    /**
     * The letter "b" is the backspace marker that appendDigit recognises.
     */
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
     * Example: in step 2 with newEntry "12", pressing 5 gives "125", and pressing 7 gives "1257",
     * which moves to step 3; a fifth digit is ignored, and backspace on an empty buffer does
     * nothing.
     */
    private void appendDigit(String digit) {
        if (digit == null) return;

        String current;
        if (step == 1){
            current = oldEntry;
        } else if (step == 2){
            current = newEntry;
        } else if (step == 3){
            current = confirmEntry;
        } else {
            current = "";
        }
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
            oldEntry = current;
        } else if (step == 2) {
            newEntry = current;
        } else if (step == 3) {
            confirmEntry = current;
        }
        // position is the count of entered digits for the indicator; executePendingBindings
        // applies it immediately instead of on the next frame.
        binding.setPosition(current.length());
        binding.executePendingBindings();

        // Reaching four digits triggers the step's action at once; there is no confirm key.
        if (current.length() == 4){
            if (step == 1) {
                verifyOldCode();
            } else if (step == 2) {
                resetToConfirmEntry();
            } else if (step == 3) {
                verifyNewCode();
            }
        }
    }

    /**
     * A wrong old code clears only oldEntry and stays in step 1, so the user can retry.
     */
    private void verifyOldCode() {
        if (oldEntry.equals(storedCode)) {
            resetToNewEntry();
        } else {
            binding.titleText.setText(R.string.error_incorrect_old_code);
            binding.titleText.setVisibility(View.VISIBLE);
            oldEntry = "";
            binding.setPosition(oldEntry.length());
            binding.executePendingBindings();
        }
    }

    /**
     * On mismatch only the confirmation is cleared; the new code from step 2 is kept and the user
     * re-enters it in step 3.
     */
    private void verifyNewCode() {
        if (newEntry.equals(confirmEntry)) {
            saveNewCode();
            setResult(RESULT_OK);
            finish();
        } else {
            binding.titleText.setText(R.string.error_code_not_match);
            binding.titleText.setVisibility(View.VISIBLE);
            confirmEntry = "";
            binding.setPosition(confirmEntry.length());
            binding.executePendingBindings();
        }
    }

    /**
     * The existing AccessCode is updated in place, so the other fields set on it elsewhere, such
     * as the question and answer, are written back with the new code; the null branch builds a
     * fresh one.
     */
    private void saveNewCode() {
        AccessCode existingCode = userManager.getAccessCode();
        if (existingCode == null) {
            userManager.setAccessCode(new AccessCode(newEntry));
        } else {
            existingCode.setCode(newEntry);
            userManager.setAccessCode(existingCode);
        }
    }

    @Override
    protected String getScreenName() {
        return "Change access code";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerChangeAccessCodeActivity_ChangeAccessCodeInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a non-empty stored code there is nothing to change, so the screen closes before
        // inflating the layout; this call also fills storedCode.
        if (!hasExistingCode()) {
            finish();
            return;
        }
        // Shares its layout with the set and disable screens; the caption is shown only during
        // step 1.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_access_code);
        applyWindowInsets(binding.getRoot());
        setupKeypad();
        step = 1;
        binding.detailText.setText(R.string.title_enter_old_code);
        binding.captionText.setText(R.string.hint_change_old_code);
        binding.captionText.setVisibility(View.VISIBLE);
    }

    interface ChangeAccessCodeInjector extends AppComponent {
        void inject(ChangeAccessCodeActivity activity);
    }
}
