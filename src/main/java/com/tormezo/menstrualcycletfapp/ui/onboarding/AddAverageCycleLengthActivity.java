/*
 * Onboarding step that asks for the average cycle length on a wheel picker, or lets the user tick
 * an "unknown" box instead. It receives the user, the cycle info and the last-period start through
 * intent extras, writes the chosen length into that cycle info, and forwards all three to the
 * birthday screen. The wheel starts on a "select" placeholder, and the first scroll away from it
 * rebuilds the list without the placeholder. The Next button stays hidden until a numeric length
 * is picked or "unknown" is ticked.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.WheelPickerDialogBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AddAverageCycleLengthActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_CYCLE_INFO = "extra_cycle_basic_info";
    private static final String EXTRA_LAST_PERIOD = "extra_last_period_start_millis";

    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;
    /**
     * Index of the placeholder in the wheel, or -1 once the list has been rebuilt without it;
     * onItemSelected uses it to tell the placeholder from real values.
     */
    private int selectedPosition = -1;
    /**
     * Cycle length in days parsed from the wheel; -1 means nothing valid is chosen, which keeps
     * Next hidden unless "unknown" is ticked.
     */
    private int selectedLength = -1;

    private WheelPickerDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without valid extras there is nothing to save or forward, so the screen closes before
        // any view is bound.
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_average_cycle_length);
        applyWindowInsets(binding.getRoot());
        binding.iconImage.setOnClickListener(this::onBackClicked);
        setupProgress();
        setupWheelPicker();

        binding.messageText.setText(getString(R.string.default_cycle_length, 28));

        // Tapping the row flips the checkbox, which in turn fires onUnknownCheckedChanged.
        binding.rootLayout.setOnClickListener(this::toggleUnknownCheckbox);
        binding.radioButton.setOnCheckedChangeListener(this::onUnknownCheckedChanged);
        binding.confirmButton.setOnClickListener(this::onNextClicked);

        setNextButtonVisible(false);
    }

    private void toggleUnknownCheckbox(View button) {
        boolean isChecked = binding.radioButton.isChecked();
        binding.radioButton.setChecked(!isChecked);
    }

    private void onUnknownCheckedChanged(CompoundButton button, boolean enabled) {
        binding.contentLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.messageText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Unticking brings the wheel back, and Next then reappears only if a length was already
        // picked.
        setNextButtonVisible(enabled || selectedLength > 0);
    }

    private void onNextClicked(View button) {
        saveCycleLengthAndContinue();
    }

    private void saveCycleLengthAndContinue() {
        boolean isUnknown = binding.radioButton.isChecked();
        if (!isUnknown) {
            cycleBasicInfo.setAvgCycleLength(selectedLength);
            cycleBasicInfo.setAvgDefaultCycleLength(selectedLength);
        } else {
            cycleBasicInfo.setAvgCycleLength(28);
            cycleBasicInfo.setAvgDefaultCycleLength(0);
        }
        openBirthdayScreen();
    }

    private void openBirthdayScreen() {
        Intent intent = AddBirthdayActivity.createIntent(this, user, cycleBasicInfo, lastPeriodStartMillis);
        startActivity(intent);
    }

    private void setNextButtonVisible(boolean visible) {
        binding.confirmButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populateCycleLengthWheel(boolean val) {
        List<String> values = new ArrayList<>();
        // Lengths 21 to 100 give 80 entries; inserting the placeholder at index 7 puts it between
        // 27 and 28, so 28 moves to index 8.
        for (int i = 21; i <= 100; i++) {
            values.add(String.valueOf(i));
        }
        if (val) {
            int mid = 7;
            selectedPosition = mid;
            values.add(mid, getString(R.string.select));
        } else {
            selectedPosition = -1;
        }
        binding.wheelPicker.setData(values);
        // The wheel is moved to the placeholder and the title hidden only when a placeholder was
        // inserted; after a rebuild the title shows.
        if (selectedPosition > 0) {
            binding.wheelPicker.setSelectedItemPosition(selectedPosition);
            binding.titleText.setVisibility(View.INVISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    public static Intent createIntent(Context context, User user, CycleBasicInfo cycleBasicInfo, long lastPeriodStartMillis) {
        Intent intent = new Intent(context, AddAverageCycleLengthActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        intent.putExtra(EXTRA_CYCLE_INFO, Parcels.wrap(cycleBasicInfo));
        intent.putExtra(EXTRA_LAST_PERIOD, lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        this.user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        this.cycleBasicInfo = Parcels.unwrap(intent.getParcelableExtra(EXTRA_CYCLE_INFO));
        this.lastPeriodStartMillis = intent.getLongExtra(EXTRA_LAST_PERIOD, 0);
        // A missing long extra reads as 0, which fails the positive check just as a missing user
        // or cycle info does.
        return user != null && cycleBasicInfo != null && lastPeriodStartMillis > 0;
    }

    private void setupWheelPicker() {
        populateCycleLengthWheel(true);
        Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium));
        binding.wheelPicker.setTypeface(tf);
        binding.wheelPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Scrolling to any index other than the placeholder's drops the placeholder. Example: with
        // it at 7, landing on 9 ("29") rebuilds the list, where "29" now sits at 8, so the wheel
        // is moved to 8 to keep the same value. Positions below 7 hold the same value in both
        // lists, so no shift is made.
        boolean isReset = selectedPosition > 0 && position != selectedPosition;
        if (isReset) {
            boolean replaceSelected;
            if (position > 0 && position > selectedPosition) {
                replaceSelected = true;
            } else {
                replaceSelected = false;
            }
            populateCycleLengthWheel(false);
            if (replaceSelected) {
                binding.wheelPicker.setSelectedItemPosition(position - 1);
            }
        }
        try {
            // After a rebuild selectedPosition is -1, so the value is always parsed; resting on
            // the placeholder yields -1. A non-numeric value leaves the previous length unchanged.
            selectedLength = (selectedPosition != position)
                    ? Integer.parseInt(String.valueOf(data))
                    : -1;
        } catch (NumberFormatException ignored) {
        }
        setNextButtonVisible(selectedLength > 0);
    }

    private void onBackClicked(View button) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "OB: average cycle length";
    }

    protected void setupProgress() {
        int maxValue;
        if (user.getHormonalContraception() == 1) {
            int ignored = user.getPurpose();
            maxValue = 7;
        } else {
            int ignored = user.getPurpose();
            maxValue = 6;
        }
        int current = 4;
        // Step 4 of 7 gives 57 percent when hormonal contraception is 1; otherwise step 4 of 6
        // gives 66 percent, using integer division.
        binding.progressBar.setProgress((current * 100) / maxValue);
        binding.setCurrentIndex(current);
        binding.setSelectionLimit(maxValue);
    }
}
