/*
 * Lets the user record an ultrasound for one day. The day comes from an intent extra, and its
 * stored DayRecord (or a new one) is loaded. Each part of its Ultrasound is bound to a control:
 * two formatted number fields, exclusive gender rows, multi-select position and movement rows, and
 * two collapsible radio sections. Any change, or focus on a number field, reveals Save; saving, or
 * pressing back while Save is shown, rebuilds a fresh Ultrasound from the controls, stores the
 * record and finishes with RESULT_OK. Each category maps its choices to small integer ids, and the
 * bind and collect methods must agree on them.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.ui.daysignals.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.AppConfig;
import app.common.EditTextUtils;
import app.common.DisplayUtils;

import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.FormBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddUltrasoundActivity extends BaseActivity {

    /**
     * Passed to DaySignalTexts.selectSignalText in showInfo as the three candidate info URLs
     * chosen by the user's purpose.
     */
    public static final String ultrasoundUrlPrimary = null;
    public static final String ultrasoundUrlSecondary = null;
    public static final String ultrasoundUrlTertiary = null;

    public static final String placeholderOne = null;
    public static final String placeholderTwo = null;
    public static final String placeholderThree = null;
    public static final String placeholderFour = null;
    public static final String placeholderFive = null;
    public static final String placeholderSix = null;

    /**
     * Filled by initContent. userManager and appPreferences serve the info page,
     * dayRecordRepository loads and saves the record, and eventTracker decides when the unique
     * symptom event fires.
     */
    @Inject UserManager userManager;
    @Inject DayRecordDao dayRecordRepository;
    @Inject AppPreferences appPreferences;
    @Inject EventTrackerPrefs eventTracker;

    private FormBinding binding;
    /**
     * Record for the intent's day, loaded in onCreate before the layout is bound; saveUltrasound
     * replaces its ultrasound as a whole.
     */
    private DayRecord dayRecord;

    /**
     * Rows created by the bind methods; the collect methods check each for null before reading its
     * state.
     */
    private DaySignalRow girlOption;
    private DaySignalRow boyOption;
    private DaySignalRow undefinedGenderOption;
    private DaySignalRow headBelowOption;
    private DaySignalRow headAboveOption;
    private DaySignalRow sleptOption;
    private DaySignalRow armsOption;
    private DaySignalRow legsOption;
    private DaySignalRow headMovementOption;
    private DaySignalRow bodyOption;
    private DaySignalRow grinOption;
    /**
     * Locale decimal separator and a regex that matches it, both set by bindMeasurements. A period
     * must be escaped, so for a period the escaped pattern is used, while another separator such
     * as a comma is used as a literal pattern.
     */
    private char decimalSeparator;
    private String decimalSeparatorPattern;

    private final char decimalPoint = '.';
    private final String decimalPointPattern = "\\.";
    /**
     * Set after the first onResume so the initial hiding of Save and the refocusing happen once;
     * later resumes, such as returning from the info page, keep the current Save state.
     */
    private boolean resumed = false;

    /**
     * Builds the launch intent; loadDayRecord reads the day in milliseconds back under the same
     * extra key.
     */
    public static Intent newIntent(Context context, long day) {
        Intent intent = new Intent(context, AddUltrasoundActivity.class);
        intent.putExtra("extra_day_millis", day);
        return intent;
    }

    /**
     * A missing extra yields day 0. When no record exists for the day, a new DayRecord is made,
     * and it reaches the repository only through saveUltrasound.
     */
    private void loadDayRecord() {
        long day = getIntent().getLongExtra("extra_day_millis", 0);
        dayRecord = dayRecordRepository.getRecordByDay(day);
        if (dayRecord == null) {
            dayRecord = new DayRecord(day);
        }
    }

    /**
     * Inflates one selectable row with its regular and selected icons and its label. The row is
     * not attached to a parent, so each caller adds its root view to a panel.
     */
    private static DaySignalRow createOption(Context context, int iconRef, int iconSelectedRef, int labelRef) {
        DayInfoSymptomItemBinding binding = DayInfoSymptomItemBinding.inflate(LayoutInflater.from(context));
        return new DaySignalRow(binding, context, iconRef, iconSelectedRef, context.getString(labelRef), null);
    }

    /**
     * Shows a stored size above zero with pattern 00.00 in the app locale, so 5.5 becomes 05.50,
     * or 05,50 with a comma locale. Zero or no value leaves the field empty with a 00.00 hint. The
     * text is set before the watcher is added, so the initial value is not reformatted.
     */
    private void bindBabySize(Ultrasound ultrasound) {
        float babySize = ultrasound != null ? ultrasound.getBabySize() : 0;
        if (babySize > 0) {
            DecimalFormat df = new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale()));
            EditTextUtils.setTextAndMoveCursor(binding.inputFirst, df.format(babySize));
        } else {
            binding.inputFirst.setText(null);
        }
        DecimalFormat df = new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale()));
        binding.inputFirst.setHint(df.format(0));
        binding.inputFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                String str = binding.inputFirst.getText().toString().trim();
                // Periods typed in a comma locale become the separator only in this local copy; if
                // the copy then holds a separator, the check below fails and the field keeps its
                // text.
                if (decimalSeparator != decimalPoint) {
                    str = str.replaceAll(decimalPointPattern, decimalSeparatorPattern);
                }
                // insert the decimal separator after the second digit
                if (str.length() > 2 && str.charAt(2) != decimalSeparator && !str.contains(String.valueOf(decimalSeparator))) {
                    // Reached only for three or more characters with no separator: typing 123
                    // gives 12, the separator, then 3, e.g. 12,3. The setText call re-enters this
                    // watcher, but the new text already contains the separator, so the second pass
                    // rewrites nothing and the recursion stops.
                    String formatted = str.replaceAll(decimalSeparatorPattern, "");
                    if (formatted.length() > 2) {
                        formatted = formatted.substring(0, 2) + decimalSeparator + formatted.substring(2);
                    }
                    binding.inputFirst.setText(formatted);
                    try {
                        // Moves the cursor to the end of the rewritten text; an
                        // IndexOutOfBoundsException here is swallowed.
                        binding.inputFirst.setSelection(formatted.length());
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
            }
        });
        // Gaining focus reveals Save even before any text changes.
        binding.inputFirst.setOnFocusChangeListener((v, hasFocus) -> onBabySizeFocusChanged(v, hasFocus));
    }

    private void bindMeasurements(Ultrasound ultrasound) {
        // Formatting 99.99 in the app locale gives text like 99.99 or 99,99, so the character at
        // index 2 is the locale's decimal separator.
        String str = String.format(AppConfig.getAppLocale(), "%.02f", 99.99f);
        decimalSeparator = str.charAt(2);
        decimalSeparatorPattern = decimalSeparator == decimalPoint ? decimalPointPattern : String.valueOf(decimalSeparator);

        // Must run after the separator is set: both field watchers, and the collect methods on
        // save, use decimalSeparator and its pattern.
        bindBabyWeight(ultrasound);
        bindBabySize(ultrasound);
    }

    /**
     * Same rules as the baby size field, but with four integer formatted. For example, 3200.5 is
     * shown as "3200.50", and while typing, "12345" becomes "1234.5".
     */
    private void bindBabyWeight(Ultrasound ultrasound) {
        // A stored weight of zero or none leaves the field empty with hint 0000.00 in the app
        // locale.
        float babyWeight = (ultrasound != null) ? ultrasound.getBabyWeight() : 0;
        if (babyWeight > 0) {
            DecimalFormat df = new DecimalFormat("0000.00", new DecimalFormatSymbols(AppConfig.getAppLocale()));
            EditTextUtils.setTextAndMoveCursor(binding.inputSecond, df.format(babyWeight));
        } else {
            binding.inputSecond.setText(null);
        }
        DecimalFormat df = new DecimalFormat("0000.00", new DecimalFormatSymbols(AppConfig.getAppLocale()));
        binding.inputSecond.setHint(df.format(0));
        binding.inputSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                String str = binding.inputSecond.getText().toString().trim();
                if (decimalSeparator != decimalPoint) {
                    // As in the size field, the period substitution affects only this local copy
                    // used for the check.
                    str = str.replaceAll(decimalPointPattern, decimalSeparatorPattern);
                }
                // insert the decimal separator after the fourth digit
                if (str.length() > 4 && str.charAt(4) != decimalSeparator && !str.contains(String.valueOf(decimalSeparator))) {
                    // Five or more characters with no separator trigger the split. The re-entry
                    // from setText sees the separator and stops.
                    String formatted = str.replaceAll(decimalSeparatorPattern, "");
                    if (formatted.length() > 4) {
                        formatted = formatted.substring(0, 4) + decimalSeparator + formatted.substring(4);
                    }
                    binding.inputSecond.setText(formatted);
                    try {
                        binding.inputSecond.setSelection(formatted.length());
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
            }
        });
        binding.inputSecond.setOnFocusChangeListener((v, hasFocus) -> onBabyWeightFocusChanged(v, hasFocus));
    }

    /**
     * Builds the three gender rows, with ids 1 girl, 2 boy and 3 undefined, matching
     * collectGender. Each row gets an exclusive listener over the same array, so selecting one
     * clears the other two. Needs a non-null ultrasound, which setupContent guarantees;
     * removeAllViews keeps a second bind from adding duplicate rows.
     */
    private void bindGender(Ultrasound ultrasound) {
        binding.leftPanel.removeAllViews();

        List<DaySignalRow> options = new ArrayList<>();

        girlOption = createOption(this, R.raw.icon_regular_gender_girl, R.raw.icon_selected_gender_girl, R.string.gender_girl);
        binding.leftPanel.addView(girlOption.binding.getRoot());
        options.add(girlOption);

        boyOption = createOption(this, R.raw.icon_regular_gender_boy, R.raw.icon_selected_gender_boy, R.string.gender_boy);
        binding.leftPanel.addView(boyOption.binding.getRoot());
        options.add(boyOption);

        undefinedGenderOption = createOption(this, R.raw.icon_regular_gender_undefined, R.raw.icon_selected_gender_undefined, R.string.gender_undefined);
        binding.leftPanel.addView(undefinedGenderOption.binding.getRoot());
        options.add(undefinedGenderOption);

        DaySignalRow[] optionArray = options.toArray(new DaySignalRow[0]);

        bindExclusiveSelection("Ultrasound Gender", girlOption, optionArray);
        bindExclusiveSelection("Ultrasound Gender", boyOption, optionArray);
        bindExclusiveSelection("Ultrasound Gender", undefinedGenderOption, optionArray);

        // Each stored id is activated in list order; ids outside 1 to 3 are skipped.
        List<Integer> gender = ultrasound.getGender();
        if (gender != null && !gender.isEmpty())
            for (int genderId : gender)
                switch (genderId) {
                    case 1:
                        girlOption.activate();
                        break;
                    case 2:
                        boyOption.activate();
                        break;
                    case 3:
                        undefinedGenderOption.activate();
                        break;
                }
    }

    /**
     * Movement ids 1 to 6 map to slept, arms, legs, head, body and grin, as collectMovements
     * writes them; any number of rows may be active at once.
     */
    private void bindMovements(Ultrasound ultrasound) {
        binding.rightPanel.removeAllViews();

        sleptOption = createOption(this, R.raw.icon_regular_movements_ultrasound_slept, R.raw.icon_selected_movements_ultrasound_slept, R.string.movement_slept);
        binding.rightPanel.addView(sleptOption.binding.getRoot());

        armsOption = createOption(this, R.raw.icon_regular_movements_ultrasound_arms, R.raw.icon_selected_movements_ultrasound_arms, R.string.movement_arms);
        binding.rightPanel.addView(armsOption.binding.getRoot());

        legsOption = createOption(this, R.raw.icon_regular_movements_ultrasound_legs, R.raw.icon_selected_movements_ultrasound_legs, R.string.movement_legs);
        binding.rightPanel.addView(legsOption.binding.getRoot());

        headMovementOption = createOption(this, R.raw.icon_regular_movements_ultrasound_head, R.raw.icon_selected_movements_ultrasound_head, R.string.movement_head);
        binding.rightPanel.addView(headMovementOption.binding.getRoot());

        bodyOption = createOption(this, R.raw.icon_regular_movements_ultrasound_body, R.raw.icon_selected_movements_ultrasound_body, R.string.movement_body);
        binding.rightPanel.addView(bodyOption.binding.getRoot());

        grinOption = createOption(this, R.raw.icon_regular_movements_ultrasound_grin, R.raw.icon_selected_movements_ultrasound_grin, R.string.movement_grin);
        binding.rightPanel.addView(grinOption.binding.getRoot());

        List<Integer> movements = ultrasound.getMovements();
        if (movements != null && !movements.isEmpty())
            for (int movementId : movements)
                switch (movementId) {
                    case 1:
                        sleptOption.activate();
                        break;
                    case 2:
                        armsOption.activate();
                        break;
                    case 3:
                        legsOption.activate();
                        break;
                    case 4:
                        headMovementOption.activate();
                        break;
                    case 5:
                        bodyOption.activate();
                        break;
                    case 6:
                        grinOption.activate();
                        break;
                }

        // Listeners are attached after the stored ids are activated. These rows only track events
        // and reveal Save, without clearing each other.
        bindSelectionTracking("Ultrasound Movements", sleptOption);
        bindSelectionTracking("Ultrasound Movements", armsOption);
        bindSelectionTracking("Ultrasound Movements", legsOption);
        bindSelectionTracking("Ultrasound Movements", headMovementOption);
        bindSelectionTracking("Ultrasound Movements", bodyOption);
        bindSelectionTracking("Ultrasound Movements", grinOption);
    }

    /**
     * Tapping a section title toggles its radio group. With stored data, performClick opens the
     * section before a radio is checked.
     */
    private void bindScans(Ultrasound ultrasound) {
        binding.subtitleText.setOnClickListener(view -> onNuchalToggleClick(view));
        binding.titleText.setOnClickListener(view -> onAmnioticToggleClick(view));
        if (ultrasound.getNuchalScan() != null && !ultrasound.getNuchalScan().isEmpty()) {
            binding.subtitleText.performClick();
            // Id 1 checks the second radio and id 2 the first, the same crossed mapping
            // collectNuchalScan uses; the amniotic block below follows the same pattern.
            for (int scanId : ultrasound.getNuchalScan())
                switch (scanId) {
                    case 1:
                        binding.choiceTwoRadio.setChecked(true);
                        break;
                    case 2:
                        binding.choiceOneRadio.setChecked(true);
                        break;
                }
        }
        if (ultrasound.getAmnioticLiquid() != null && !ultrasound.getAmnioticLiquid().isEmpty()) {
            binding.titleText.performClick();
            for (int liquidId : ultrasound.getAmnioticLiquid())
                switch (liquidId) {
                    case 1:
                        binding.optionTwoRadio.setChecked(true);
                        break;
                    case 2:
                        binding.optionOneRadio.setChecked(true);
                        break;
                }
        }
        // The checked listeners are attached only after restoring, so restoring sends no events
        // and does not show Save.
        binding.choiceGroup.setOnCheckedChangeListener((radioButton, isChecked) -> onNuchalChecked(radioButton, isChecked));
        binding.optionGroup.setOnCheckedChangeListener((radioButton, isChecked) -> onAmnioticChecked(radioButton, isChecked));
    }

    /**
     * Position ids are 1 for head below and 2 for head above, as collectPosition writes them. Both
     * rows may be active together, since they use selection tracking rather than exclusive
     * selection.
     */
    private void bindPosition(Ultrasound ultrasound) {
        binding.bottomLeftPanel.removeAllViews();

        headBelowOption = createOption(this, R.raw.icon_regular_position_head_below, R.raw.icon_selected_position_head_below, R.string.head_below);
        binding.bottomLeftPanel.addView(headBelowOption.binding.getRoot());

        headAboveOption = createOption(this, R.raw.icon_regular_position_head_above, R.raw.icon_selected_position_head_above, R.string.head_above);
        binding.bottomLeftPanel.addView(headAboveOption.binding.getRoot());

        List<Integer> position = ultrasound.getPosition();
        if (position != null && !position.isEmpty())
            for (int positionId : position)
                switch (positionId) {
                    case 1:
                        headBelowOption.activate();
                        break;
                    case 2:
                        headAboveOption.activate();
                        break;
                }

        bindSelectionTracking("Ultrasound Position", headBelowOption);
        bindSelectionTracking("Ultrasound Position", headAboveOption);
    }

    /**
     * Focusing either measurement field reveals Save; losing focus never hides it.
     */
    private void onBabySizeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            setSaveVisible(true);
    }

    private void onBabyWeightFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            setSaveVisible(true);
    }

    private void setupContent() {
        binding.iconStart.setOnClickListener(view -> onBackClick(view));
        binding.iconEnd.setOnClickListener(view -> onInfoClick(view));

        // A missing ultrasound becomes an empty one, so every bind method can read it without null
        // checks. The Save click is wired after all sections are bound.
        Ultrasound ultrasound = dayRecord.getUltrasound();
        if (ultrasound == null)
            ultrasound = new Ultrasound();
        bindMeasurements(ultrasound);
        bindGender(ultrasound);
        bindPosition(ultrasound);
        bindMovements(ultrasound);
        bindScans(ultrasound);

        binding.continueButton.setOnClickListener(view -> onSaveClick(view));
    }

    private void onNuchalToggleClick(View view) {
        toggleSection(binding.subtitleText, binding.choiceGroup);
    }

    private void onAmnioticToggleClick(View view) {
        toggleSection(binding.titleText, binding.optionGroup);
    }

    /**
     * A checked radio sends the nuchal event; any change, checked or not, shows Save.
     */
    private void onNuchalChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked)
            trackEvent("Ultrasound Nuchal Scan");
        setSaveVisible(true);
    }

    private void onAmnioticChecked(RadioButton radioButton, boolean isChecked) {
        if (isChecked)
            trackEvent("Ultrasound Amniotic Acid");
        setSaveVisible(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onInfoClick(View view) {
        showInfo();
    }

    private void onSaveClick(View view) {
        saveUltrasound();
    }

    /**
     * Picks one of three URLs by the user's purpose, using a fixed signal key, then adds the app
     * language to form the page that BodySignalInfoActivity shows under the ultrasound title.
     */
    private void showInfo() {
        String signalUrl = DaySignalTexts.selectSignalText(userManager.getUserInfo().getPurpose(), "ultrasound-ultrassonografia-pregnant", ultrasoundUrlPrimary, ultrasoundUrlSecondary, ultrasoundUrlTertiary);
        String pageUrl = DaySignalTexts.buildPageUrl(signalUrl, appPreferences.getLanguage());
        Intent intent = BodySignalInfoActivity.createIntent(this, getString(R.string.ultrasound), pageUrl);
        startActivity(intent);
    }

    /**
     * Builds a brand-new Ultrasound from the controls rather than editing the stored one, so
     * anything cleared in the form is dropped from the record. After saving, the record is passed
     * to SyncDayRecordsJob.deleteDayRecord.
     */
    private void saveUltrasound() {
        hideKeyboard();

        Ultrasound ultrasound = new Ultrasound();

        collectUltrasound(ultrasound);

        dayRecord.setUltrasound(ultrasound);
        dayRecordRepository.saveRecord(dayRecord);

        SyncDayRecordsJob.deleteDayRecord(dayRecord);

        // Size and weight are tracked only here, on save, and only when a positive value was
        // collected.
        if (!ultrasound.isEmpty() && ultrasound.getBabySize() > 0)
            trackEvent("Ultrasound Baby Size");
        if (!ultrasound.isEmpty() && ultrasound.getBabyWeight() > 0)
            trackEvent("Ultrasound Baby Weight");

        // Only this path sets RESULT_OK; back without a visible Save takes the default back path
        // instead.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A visible section is hidden and gets a right arrow; a hidden one is shown and gets a down
     * arrow, both on the title's end drawable.
     */
    private void toggleSection(TextView toggleView, LinearLayout sectionView) {
        int isVisible = sectionView.getVisibility() == View.VISIBLE ? 1 : 0;
        sectionView.setVisibility(isVisible != 0 ? View.GONE : View.VISIBLE);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isVisible == 0 ? R.drawable.ic_arrow_down_10dp : R.drawable.ic_arrow_right_10dp, 0);
    }

    /**
     * Every event is logged as a click on the fixed symptom id 34. The unique-type event fires
     * only when eventTracker allows it, and the symptom is then recorded through recordSymptom.
     */
    private void trackEvent(String eventType) {
        if (eventTracker.shouldTrackSymptom(34)) {
            EventTrackerUtils.trackUniqueSymptomType(34);
            eventTracker.recordSymptom(34);
        }
        EventTrackerUtils.trackSymptomClick(34, eventType);
    }

    /**
     * Each collector sets its field only when it has a value, so an untouched category stays at
     * the Ultrasound defaults.
     */
    private void collectUltrasound(Ultrasound ultrasound) {
        collectBabySize(ultrasound);
        collectBabyWeight(ultrasound);
        collectGender(ultrasound);
        collectMovements(ultrasound);
        collectPosition(ultrasound);
        collectNuchalScan(ultrasound);
        collectAmnioticLiquid(ultrasound);
    }

    /**
     * Mirrors bindScans: optionTwoRadio is id 1 and optionOneRadio is id 2.
     */
    private void collectAmnioticLiquid(Ultrasound ultrasound) {
        ArrayList<Integer> liquid = new ArrayList<>();
        if (binding.optionTwoRadio.isChecked())
            liquid.add(1);
        if (binding.optionOneRadio.isChecked())
            liquid.add(2);
        if (!liquid.isEmpty())
            ultrasound.setAmnioticLiquid(liquid);
    }

    /**
     * Turns the locale separator back into a period before parsing: with a comma locale, 12,5
     * becomes 12.5 and parses as 12.5f. Text that fails to parse, or a value of zero, leaves the
     * size unset.
     */
    private void collectBabySize(Ultrasound ultrasound) {
        String babySize = binding.inputFirst.getText().toString().trim();
        if (!TextUtils.isEmpty(babySize)) {
            babySize = babySize.replaceAll(decimalSeparatorPattern, ".");
            float babySizeFloat = 0;
            try {
                babySizeFloat = Float.parseFloat(babySize);
            } catch (NumberFormatException ignored) {
            }
            if (babySizeFloat > 0)
                ultrasound.setBabySize(babySizeFloat);
        }
    }

    /**
     * Parses the same way as collectBabySize: 1234,5 becomes 1234.5f, while unparseable or zero
     * input leaves the weight unset.
     */
    private void collectBabyWeight(Ultrasound ultrasound) {
        String babyWeight = binding.inputSecond.getText().toString().trim();
        if (!TextUtils.isEmpty(babyWeight)) {
            babyWeight = babyWeight.replaceAll(decimalSeparatorPattern, ".");
            float babyWeightFloat = 0;
            try {
                babyWeightFloat = Float.parseFloat(babyWeight);
            } catch (NumberFormatException ignored) {
            }
            if (babyWeightFloat > 0)
                ultrasound.setBabyWeight(babyWeightFloat);
        }
    }

    /**
     * Writes ids 1, 2 and 3 for girl, boy and undefined, the same ids bindGender reads.
     */
    private void collectGender(Ultrasound ultrasound) {
        ArrayList<Integer> gender = new ArrayList<>();
        if (girlOption != null && girlOption.isActive())
            gender.add(1);
        if (boyOption != null && boyOption.isActive())
            gender.add(2);
        if (undefinedGenderOption != null && undefinedGenderOption.isActive())
            gender.add(3);
        if (!gender.isEmpty())
            ultrasound.setGender(gender);
    }

    /**
     * Active movement rows are written in id order 1 to 6, whatever order they were selected in.
     */
    private void collectMovements(Ultrasound ultrasound) {
        ArrayList<Integer> movements = new ArrayList<>();
        if (sleptOption != null && sleptOption.isActive())
            movements.add(1);
        if (armsOption != null && armsOption.isActive())
            movements.add(2);
        if (legsOption != null && legsOption.isActive())
            movements.add(3);
        if (headMovementOption != null && headMovementOption.isActive())
            movements.add(4);
        if (bodyOption != null && bodyOption.isActive())
            movements.add(5);
        if (grinOption != null && grinOption.isActive())
            movements.add(6);
        if (!movements.isEmpty())
            ultrasound.setMovements(movements);
    }

    /**
     * For rows that may be selected together: selecting hides the keyboard, sends the event and
     * shows Save; deselecting does the same without an event.
     */
    private void bindSelectionTracking(String eventType, DaySignalRow row) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                trackEvent(eventType);
                setSaveVisible(true);
            }

            @Override
            public void onDeselected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                setSaveVisible(true);
            }
        });
    }

    /**
     * Mirrors bindScans: choiceTwoRadio is id 1 and choiceOneRadio is id 2.
     */
    private void collectNuchalScan(Ultrasound ultrasound) {
        ArrayList<Integer> nuchalScan = new ArrayList<>();
        if (binding.choiceTwoRadio.isChecked())
            nuchalScan.add(1);
        if (binding.choiceOneRadio.isChecked())
            nuchalScan.add(2);
        if (!nuchalScan.isEmpty())
            ultrasound.setNuchalScan(nuchalScan);
    }

    /**
     * Both positions can be written, as 1 then 2.
     */
    private void collectPosition(Ultrasound ultrasound) {
        ArrayList<Integer> position = new ArrayList<>();
        if (headBelowOption != null && headBelowOption.isActive())
            position.add(1);
        if (headAboveOption != null && headAboveOption.isActive())
            position.add(2);
        if (!position.isEmpty())
            ultrasound.setPosition(position);
    }

    /**
     * Save's visibility also serves as the unsaved-changes flag that onBackPressed reads.
     */
    private void setSaveVisible(boolean isVisible) {
        binding.continueButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The others array includes row itself, so the identity check skips it while every other row
     * is cleared before the event is tracked.
     */
    private void bindExclusiveSelection(String eventType, DaySignalRow row, DaySignalRow... others) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                if (others != null)
                    for (DaySignalRow otherRow : others)
                        if (otherRow != row)
                            otherRow.clearSelection();
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                trackEvent(eventType);
                setSaveVisible(true);
            }

            @Override
            public void onDeselected() {
                DisplayUtils.hideKeyboard(AddUltrasoundActivity.this);
                setSaveVisible(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record must be loaded before setupContent, which reads its ultrasound.
        loadDayRecord();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ultrasound);
        applyWindowInsets(binding.getRoot());

        setupContent();
    }

    /**
     * While Save is shown, back saves and finishes instead of leaving the edits unsaved; the
     * binding null check covers a back press before the layout is set.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.continueButton.getVisibility() == View.VISIBLE)
            saveUltrasound();
        else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume only, Save is hidden and focus moves to focusAnchor, so no number
        // field holds focus, since focus there would show Save again.
        if (!resumed) {
            setSaveVisible(false);
            binding.focusAnchor.requestFocus();
        }
        resumed = true;
    }

    @Override
    protected String getScreenName() {
        return "Add ultrasound";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null)
            PregnancyComponentImpl.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
    }

    /**
     * Component contract that declares this activity as an injection target.
     */
    interface AddUltrasoundComponent extends AppComponent {
        void inject(AddUltrasoundActivity activity);
    }
}
