/*
 * Onboarding step that asks for the birth year on a wheel picker, stores it in the user, and then
 * opens the consent screen. It reads the user, the cycle info and the last-period start from the
 * intent, but only the user is required; the other two are passed on to the consent screen as
 * received. The year list runs from 90 to 12 years before the current year and starts on a
 * "select" placeholder. It drops that placeholder on the first scroll away, as on the length
 * screens.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.PeriodLengthPickerBindingBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

public class AddBirthdayActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_IS_BASIC_INFO = "extra_cycle_basic_info";
    private static final String EXTRA_LAST_PERIOD_MILLIS = "extra_last_period_start_millis";

    /**
     * The user.
     */
    protected User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;
    /**
     * Placeholder index in yearOptions, or -1 after the list has been rebuilt without it.
     */
    private int selectedPosition = -1;
    /**
     * The selected year.
     */
    protected int selectedYear = -1;
    /**
     * The available year options.
     */
    protected List yearOptions;

    /**
     * The binding.
     */
    protected PeriodLengthPickerBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_birthday);
        applyWindowInsets(binding.getRoot());
        binding.iconBack.setOnClickListener(this::onBackClicked);
        setupProgress();
        setupWheelPicker();

        binding.actionNext.setText(R.string.action_next);
        binding.actionNext.setOnClickListener(this::onNextClicked);

        setNextButtonVisible(false);
    }

    private void onNextClicked(View button) {
        saveAndContinue();
    }

    /**
     * Save and continue.
     */
    protected void saveAndContinue() {
        // The year is written first so that the user passed to the consent screen already holds
        // it.
        saveBirthYear();
        openConsentScreen();
    }

    /**
     * Save the birth year.
     */
    protected void saveBirthYear() {
        // Next is visible only while selectedYear is positive, so a parsed year is stored here.
        user.setBirthYear(selectedYear);
    }

    private void openConsentScreen() {
        Intent intent = ConsentScreenActivity.createIntentWithUser(this, user, cycleBasicInfo, lastPeriodStartMillis);
        startActivity(intent);
    }

    private void setNextButtonVisible(boolean visible) {
        binding.actionNext.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populateYearWheel(boolean val) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearOptions = new ArrayList<>();

        // Years from 90 to 12 years ago; the placeholder goes at the year 21 years ago
        int idx = 0;
        int startYear = currentYear - 90;
        // If the current year is Y, the loop adds Y-90 through Y-12, 79 entries, and Y-21 lands at
        // index 69, which becomes idx.
        for (int i = startYear; i <= currentYear - 12; i++) {
            yearOptions.add(String.valueOf(i));
            if (i == currentYear - 21) {
                idx = yearOptions.size() - 1;
            }
        }

        if (val) {
            selectedPosition = idx;
            // Inserting at 69 pushes Y-21 to index 70, so the placeholder sits between Y-22 and
            // Y-21.
            yearOptions.add(idx, getString(R.string.select));
        } else {
            selectedPosition = -1;
        }
        binding.periodLengthPicker.setData(yearOptions);

        // On the first build the wheel is moved to the placeholder; after a rebuild it stays where
        // onItemSelected sets it.
        if (selectedPosition > 0) {
            binding.periodLengthPicker.setSelectedItemPosition(selectedPosition);
        }
    }

    /**
     * Create intent.
     *
     * @param context the context
     * @param user the user
     * @param cycleBasicInfo the cycle basic info
     * @param lastPeriodStartMillis the last period start millis
     * @return the intent
     */
    public static Intent createIntent(Context context, User user, CycleBasicInfo cycleBasicInfo, long lastPeriodStartMillis) {
        Intent intent = new Intent(context, AddBirthdayActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        intent.putExtra(EXTRA_IS_BASIC_INFO, Parcels.wrap(cycleBasicInfo));
        intent.putExtra(EXTRA_LAST_PERIOD_MILLIS, lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        this.user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        this.cycleBasicInfo = Parcels.unwrap(intent.getParcelableExtra(EXTRA_IS_BASIC_INFO));
        this.lastPeriodStartMillis = intent.getLongExtra(EXTRA_LAST_PERIOD_MILLIS, 0);
        // Only the user is checked; a missing cycle info arrives as null and a missing start time
        // as 0, and both are still forwarded.
        return user != null;
    }

    private void setupWheelPicker() {
        populateYearWheel(true);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), getString(R.string.app_font_medium));

        binding.periodLengthPicker.setTypeface(tf);
        binding.periodLengthPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // With the placeholder at 69, landing on 70 (Y-21) rebuilds the list without it and moves
        // the wheel to 69, where Y-21 now sits; lower positions hold the same values in both lists
        // and are not shifted.
        boolean isReset = selectedPosition > 0 && position != selectedPosition;
        if (isReset) {
            boolean replaceSelected;
            if (position > 0 && position > selectedPosition) {
                replaceSelected = true;
            } else {
                replaceSelected = false;
            }
            populateYearWheel(false);
            if (replaceSelected) {
                binding.periodLengthPicker.setSelectedItemPosition(position - 1);
            }
        }
        try {
            // Resting on the placeholder sets -1 and hides Next; a non-numeric value leaves the
            // previous year unchanged.
            selectedYear = (selectedPosition != position)
                    ? Integer.parseInt(String.valueOf(data))
                    : -1;
        } catch (NumberFormatException ignored) {
        }
        setNextButtonVisible(selectedYear > 0);
    }

    private void onBackClicked(View button) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "OB: birthday";
    }

    /**
     * Setup progress.
     */
    protected void setupProgress() {
        int total;
        if (user.getHormonalContraception() == 1) {
            int purpose = user.getPurpose();
            total = 5 + 2;
        } else {
            int purpose = user.getPurpose();
            total = 5 + 1;
        }

        int current = 5;
        // Step 5 of 7 gives 71 percent when hormonal contraception is 1; otherwise step 5 of 6
        // gives 83 percent. The step goes into setPeriodLength and the total into setStepIndex.
        binding.progress.setProgress((current * 100) / total);
        binding.setPeriodLength(current);
        binding.setStepIndex(total);
    }
}
