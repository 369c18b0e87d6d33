/*
 * Lets the user pick one of three preset security questions and type an answer, storing both on
 * the existing AccessCode. Picking a row writes that question's text in five locales onto the
 * cached AccessCode, then opens an input dialog. Only a non-empty saved answer writes the object
 * back through UserManager and closes the screen. The screen closes at once when no AccessCode is
 * stored.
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
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.SummaryCardBinding;

import java.util.Locale;

import javax.inject.Inject;

/**
 * An activity that allows users to set a security question and answer for their access code.
 */
public class SetSecurityQuestionActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    /**
     * Loaded once in onCreate and changed in place; the question fields set on a pick are
     * persisted only together with an answer.
     */
    private AccessCode accessCode;
    private SummaryCardBinding binding;

    private void onQuestion1Click(View view) {
        showSecurityQuestionDialog(R.string.security_question_1);
    }

    private void onQuestion2Click(View view) {
        showSecurityQuestionDialog(R.string.security_question_2);
    }

    private void onQuestion3Click(View view) {
        showSecurityQuestionDialog(R.string.security_question_3);
    }

    /**
     * Confirm callback from the input dialog; the dialog argument is not used.
     */
    private void onAnswerSaved(InputDialogFragment dialog, String answer) {
        saveAnswer(answer);
    }

    private void saveAnswer(String answer) {
        hideKeyboard();
        // An empty answer shows a toast and keeps the screen open, and nothing is written.
        if (TextUtils.isEmpty(answer)) {
            showToast(R.string.empty_security_answer);
            return;
        }
        accessCode.setAnswer(answer);
        userManager.setAccessCode(accessCode);
        finish();
    }

    /**
     * Stores the resource text in each of five fixed locales, regardless of the current device
     * locale; picking another question before saving overwrites all five.
     */
    private void showSecurityQuestionDialog(int titleResId) {
        accessCode.setQuestionEn(DisplayUtils.getLocalizedString(new Locale("en"), titleResId, this));
        accessCode.setQuestionPt(DisplayUtils.getLocalizedString(new Locale("pt"), titleResId, this));
        accessCode.setQuestionEs(DisplayUtils.getLocalizedString(new Locale("es"), titleResId, this));
        accessCode.setQuestionEsAr(DisplayUtils.getLocalizedString(new Locale("es", "AR"), titleResId, this));
        accessCode.setQuestionEsMx(DisplayUtils.getLocalizedString(new Locale("es", "MX"), titleResId, this));

        InputDialogFragment.InputDialogBuilder builder = new InputDialogFragment.InputDialogBuilder(this);
        // Cancel has no callback, so the question fields stay changed on the cached object but
        // unsaved.
        builder.setTitle(titleResId)
                .setSingleLine(true)
                .setConfirmButton(R.string.action_save, this::onAnswerSaved)
                .setExtraButton(R.string.action_cancel, null)
                .show();

        // Logs the input dialog as its own screen each time it opens.
        EventTrackerUtils.trackScreen("Security question input dialog");
    }

    private void setupListeners() {
        binding.headerBinding.backIcon.setOnClickListener(this::onBackClick);
        binding.headerBinding.title.setText(R.string.title_select_security_question);
        binding.columnOne.setOnClickListener(this::onQuestion1Click);
        binding.columnTwo.setOnClickListener(this::onQuestion2Click);
        binding.columnThree.setOnClickListener(this::onQuestion3Click);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "Set access code security question";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerSetSecurityQuestionActivity_SetSecurityQuestionInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a missing AccessCode closes the screen; an AccessCode with an empty code is still
        // accepted here.
        accessCode = userManager.getAccessCode();
        if (accessCode == null) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_security_question);
        applyWindowInsets(binding.getRoot());
        setupListeners();
    }

    interface SetSecurityQuestionInjector extends AppComponent {
        void inject(SetSecurityQuestionActivity activity);
    }
}
