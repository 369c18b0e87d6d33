/*
 * Onboarding step that asks for the average period length, from 1 to 12 days, or lets the user
 * tick "unknown" for a default of 5. Unlike the neighbouring screens it takes only the user and
 * the last-period start from the intent. It reads the cycle info from the injected UserManager,
 * which initContent fills through a Dagger component. Picking follows the same placeholder scheme
 * as the cycle-length screen, and Next writes the length into the cycle info and opens the
 * cycle-length screen with the user, the cycle info and the last-period start.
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
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.WheelPickerPanelBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AddAveragePeriodLengthActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_LAST_PERIOD = "extra_last_period_start_millis";

    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;
    private int selectedPosition = -1;
    private int selectedLength = -1;
    /**
     * Must be injected before onCreate reads the cycle info from it; if initContent finds no app
     * component, nothing is injected and this stays null.
     */
    @Inject
    UserManager userManager;

    private WheelPickerPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_average_period_length);
        applyWindowInsets(binding.getRoot());
        // The cycle info comes from UserManager, not from the intent, and is read only after the
        // extras check has passed.
        cycleBasicInfo = userManager.getCycleBasicInfo();

        binding.iconImage.setOnClickListener(this::onBackClicked);
        setupProgress();
        setupWheelPicker();

        binding.labelTwo.setText(getString(R.string.default_period_length, 5));
        binding.rootLayout.setOnClickListener(this::toggleUnknownCheckbox);
        binding.radioButton.setOnCheckedChangeListener(this::onUnknownCheckedChanged);
        binding.nextButton.setOnClickListener(this::onNextClicked);

        setNextButtonVisible(false);
    }

    private void toggleUnknownCheckbox(View button) {
        boolean isChecked = binding.radioButton.isChecked();
        binding.radioButton.setChecked(!isChecked);
    }

    private void onUnknownCheckedChanged(CompoundButton button, boolean enabled) {
        // Ticking "unknown" hides the wheel and shows the default-length message instead.
        binding.contentLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.labelTwo.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setNextButtonVisible(enabled || selectedLength > 0);
    }

    private void onNextClicked(View button) {
        savePeriodLengthAndContinue();
    }

    private void savePeriodLengthAndContinue() {
        boolean isUnknown = binding.radioButton.isChecked();
        // Both the default and the average period length get the same value: 5 when unknown,
        // otherwise the picked length.
        int length = isUnknown ? 5 : selectedLength;
        cycleBasicInfo.setAvgDefaultPeriodLength(length);
        cycleBasicInfo.setAvgPeriodLength(length);
        openCycleLengthScreen();
    }

    private void openCycleLengthScreen() {
        Intent intent = AddAverageCycleLengthActivity.createIntent(this, user, cycleBasicInfo, lastPeriodStartMillis);
        startActivity(intent);
    }

    private void setNextButtonVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void populatePeriodLengthWheel(boolean val) {
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            values.add(String.valueOf(i));
        }

        if (val) {
            // Twelve entries give index 12 / 2 = 6, so the placeholder sits between 6 and 7, and
            // the value 7 moves to index 7.
            selectedPosition = values.size() / 2;
            values.add(selectedPosition, getString(R.string.select));
        } else {
            selectedPosition = -1;
        }
        binding.wheelPicker.setData(values);

        if (selectedPosition > 0) {
            binding.wheelPicker.setSelectedItemPosition(selectedPosition);
            binding.titleText.setVisibility(View.INVISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    private void setupProgress() {
        int total;
        if (user.getHormonalContraception() == 1) {
            int ignored = user.getPurpose();
            total = 7;
        } else {
            int ignored = user.getPurpose();
            total = 6;
        }

        int current = 3;
        // Step 3 of 7 gives 42 percent when hormonal contraception is 1; otherwise step 3 of 6
        // gives 50 percent.
        binding.progressBar.setProgress((current * 100) / total);
        binding.setSelectedIndex(current);
        binding.setMaxValue(total);
    }

    public static Intent createIntent(Context context, User user, long lastPeriodStartMillis) {
        Intent intent = new Intent(context, AddAveragePeriodLengthActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        intent.putExtra(EXTRA_LAST_PERIOD, lastPeriodStartMillis);
        return intent;
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        this.user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        this.lastPeriodStartMillis = intent.getLongExtra(EXTRA_LAST_PERIOD, 0);
        // No cycle info is read here; a missing user or a non-positive start time still closes the
        // screen.
        return user != null && lastPeriodStartMillis > 0;
    }

    private void setupWheelPicker() {
        populatePeriodLengthWheel(true);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), getString(R.string.app_font_medium));

        binding.wheelPicker.setTypeface(tf);
        binding.wheelPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // With the placeholder at 6, landing on 7 ("7") rebuilds the list without it and shifts
        // the wheel to 6, where "7" now sits; positions 0 to 5 hold the same values in both lists
        // and are not shifted.
        boolean isReset = selectedPosition > 0 && position != selectedPosition;
        if (isReset) {
            boolean replaceSelected;
            if (position > 0 && position > selectedPosition) {
                replaceSelected = true;
            } else {
                replaceSelected = false;
            }

            populatePeriodLengthWheel(false);
            if (replaceSelected) {
                binding.wheelPicker.setSelectedItemPosition(position - 1);
            }
        }
        try {
            // Parsing is skipped only while the wheel rests on the placeholder; a failed parse
            // keeps the earlier length.
            selectedLength = (selectedPosition != position)
                    ? Integer.parseInt(String.valueOf(data))
                    : -1;
        } catch (NumberFormatException ignored) {
        }
        setNextButtonVisible(selectedLength > 0);
    }

    @Override
    protected void initContent() {
        Injector injector = Injector.INSTANCE;
        // The component is built on the shared app component and injects userManager into this
        // activity; without an app component the step is skipped and no field is injected.
        if (injector.appComponent() != null) {
            DaggerAddAveragePeriodLengthComponentImpl.builder()
                    .appComponent(injector.appComponent())
                    .build()
                    .inject(this);
        }
    }

    private void onBackClicked(View button) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "OB: average period length";
    }

    /**
     * Declares the injection target for this activity on top of the app-wide component.
     */
    interface PeriodLengthActivityComponent extends AppComponent {
        void inject(AddAveragePeriodLengthActivity activity);
    }
}
