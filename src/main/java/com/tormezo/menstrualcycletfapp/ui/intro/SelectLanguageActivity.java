/*
 * Lets a new user pick the app language. Each label is looked up in LANGUAGES by its view id, and
 * both the label and its parent selector call onLanguageSelected with that code. The save button
 * stays hidden until the first pick. saveAndContinue stores the code, applies it through
 * LocaleHelper and replaces the whole task with IntroductionActivity.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ExamFormBinding;

import com.tormezo.flexiblelistcalendar.LocaleHelper;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

/**
 * First screen of a new user: the app language, picked from thirteen selectors (each holding its
 * language label), is stored and applied before the introduction.
 */
public class SelectLanguageActivity extends BaseActivity {

    /**
     * Maps label view ids to language codes, either a bare language or language_region such as
     * es_AR; a label whose id is missing here gets null from get.
     */
    private static final SparseArray<String> LANGUAGES = new SparseArray<>();

    static {
        LANGUAGES.put(R.id.textSpanishEs, "es_ES");
        LANGUAGES.put(R.id.textSpanish, "es");
        LANGUAGES.put(R.id.textSpanishArgentina, "es_AR");
        LANGUAGES.put(R.id.textSpanishMexico, "es_MX");
        LANGUAGES.put(R.id.textPortuguese, "pt");
        LANGUAGES.put(R.id.textPortugueseBr, "pt_BR");
        LANGUAGES.put(R.id.textEnglish, "en");
        LANGUAGES.put(R.id.textEnglishUs, "en_US");
        LANGUAGES.put(R.id.textEnglishGb, "en_GB");
        LANGUAGES.put(R.id.textFrench, "fr");
        LANGUAGES.put(R.id.textGerman, "de");
        LANGUAGES.put(R.id.textChinese, "zh_CN");
        LANGUAGES.put(R.id.textHindi, "hi");
    }

    private ExamFormBinding binding;
    private AppPreferences appPreferences;
    private View selectedView;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the app component directly rather than by field injection; only
        // saveAndContinue uses it.
        appPreferences = Injector.INSTANCE.appComponent().getAppPreferences();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language);
        applyWindowInsets(binding.getRoot());
        TextView[] labels = {binding.labelOne, binding.labelTwo, binding.labelThree, binding.labelFour,
                binding.labelFive, binding.labelSix, binding.labelSeven, binding.labelEight, binding.labelNine,
                binding.labelTen, binding.labelEleven, binding.labelTwelve, binding.labelThirteen};
        for (TextView label : labels) {
            String code = LANGUAGES.get(label.getId());
            // The label's parent is the selector that shows the selected state; it must be a View
            // for this cast to succeed.
            View selector = (View) label.getParent();
            selector.setOnClickListener(v -> onLanguageSelected(selector, code));
            // The label gets its own listener as well, so a tap on the text selects just like a
            // tap on the surrounding selector.
            label.setOnClickListener(v -> onLanguageSelected(selector, code));
        }
        binding.saveButton.setOnClickListener(v -> saveAndContinue());
        binding.saveButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Keeps a single selection: the previous selector is cleared before the new one is marked, and
     * tapping the same selector again just marks it again.
     */
    private void onLanguageSelected(View selector, String code) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = selector;
        selector.setSelected(true);
        language = code;
        // The first pick reveals the save button, and nothing hides it again.
        binding.saveButton.setVisibility(View.VISIBLE);
    }

    private void saveAndContinue() {
        // Stops a save with no code, which also covers a label missing from LANGUAGES.
        if (language == null) {
            return;
        }
        // The code is stored in preferences and applied before the next screen is launched.
        appPreferences.setLanguage(language);
        LocaleHelper.setLanguage(language);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the
        // introduction does not return here; finish is then called on this instance as well.
        startActivity(new Intent(this, IntroductionActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected String getScreenName() {
        return "OB: select language";
    }
}
