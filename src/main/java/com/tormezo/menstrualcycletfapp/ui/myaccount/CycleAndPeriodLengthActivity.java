/*
 * Lets the user set the average cycle length and period length with two wheel pickers, then saves
 * them. onCreate reads the stored CycleBasicInfo into cycleInfo, and each picker edits that one
 * object in memory while updating its label. Save writes cycleInfo through UserManager, schedules
 * a sync, sets the preference flag, then reloads all cycles while a loading dialog shows; it
 * finishes with result code 51 whether the reload succeeds or fails. An intent extra adds a hint
 * text and tooltip for the after-pregnancy case.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;
import app.common.ProgressDialogHelper;
import app.databinding.DualWheelPickerBinding;
import app.util.IntroTooltip;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import logging.Logger;
import target.ViewTarget;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CycleAndPeriodLengthActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Inject
    CycleRecordProcessor cycleService;

    @Inject
    CycleRecalculator cycleNotifier;

    @Inject
    EventBus eventBus;

    @Inject
    AppPreferences appPreferences;

    private DualWheelPickerBinding binding;
    private CycleBasicInfo cycleInfo;
    /**
     * Read in onCreate; when true, showPregnancyHint runs after the views are set up.
     */
    private static final String EXTRA_SHOW_HINT_AFTER_PREGNANCY = "extra_show_hint_after_pregnancy";
    private ProgressDialogHelper loadingDialog;

    public static Intent newIntent(Context context, boolean showHintAfterPregnancy) {
        Intent intent = new Intent(context, CycleAndPeriodLengthActivity.class);
        intent.putExtra(EXTRA_SHOW_HINT_AFTER_PREGNANCY, showHintAfterPregnancy);
        return intent;
    }

    @Override
    protected void initContent() {
        // The @Inject fields are filled only when the app component exists; otherwise they stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            CycleLengthComponentImpl.newBuilder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_and_period_length);
        applyWindowInsets(binding.getRoot());

        // cycleInfo is the single working copy: picker callbacks change it and saveCycleInfo
        // persists it, so nothing is stored until save.
        cycleInfo = userManager.getCycleBasicInfo();
        loadingDialog = new ProgressDialogHelper(this);

        setupViews();
        if (getIntent().getBooleanExtra(EXTRA_SHOW_HINT_AFTER_PREGNANCY, false)) {
            showPregnancyHint();
        }
    }

    private void setupViews() {
        // Toolbar
        binding.toolbarInclude.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbarInclude.title.setText(R.string.title_cycle_and_period_length);

        setupCycleLengthPicker();
        setupPeriodLengthPicker();

        binding.actionNext.setOnClickListener(this::onSaveClick);
    }

    private void setupCycleLengthPicker() {
        binding.textFirst.setOnClickListener(this::toggleCycleLengthPicker);

        // Cycle length from 21~100
        int avgCycleLength = cycleInfo.getAvgDefaultCycleLength();
        // A missing or non-positive average falls back to 28 so the wheel has a starting value.
        if (avgCycleLength <= 0) avgCycleLength = 28;

        int selectedPosition = 0;
        List<String> values = new ArrayList<>();
        // Builds 80 entries, "21" to "100"; an average of 28 lands at index 7. An average outside
        // this range never matches, so the wheel stays at index 0 while the label shows the stored
        // number.
        for (int i = 21; i <= 100; i++) {
            values.add(String.valueOf(i));
            if (avgCycleLength == i) selectedPosition = values.size() - 1;
        }

        binding.pickerFirst.setData(values);
        binding.pickerFirst.setSelectedItemPosition(selectedPosition);
        String displayValue = avgCycleLength + " " + (avgCycleLength == 1 ? getString(R.string.day) : getString(R.string.days));
        binding.textFirst.setText(displayValue);

        // The listener captures this values list so the chosen position can be mapped back to its
        // number.
        binding.pickerFirst.setOnItemSelectedListener((picker, selectedVal, position) -> onCycleLengthSelected(values, picker, selectedVal,
                position));
    }

    private void setupPeriodLengthPicker() {
        binding.textThird.setOnClickListener(this::togglePeriodLengthPicker);

        // Period length from 1~12
        int avgPeriodLength = cycleInfo.getAvgDefaultPeriodLength();
        // Falls back to 5 when no positive average is stored; the 12 entries "1" to "12" put 5 at
        // index 4.
        if (avgPeriodLength <= 0) avgPeriodLength = 5;

        int selectedPosition = 0;
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= 12;
             i++) {
            values.add(String.valueOf(i));
            if (avgPeriodLength == i) selectedPosition = values.size() - 1;
        }

        binding.pickerSecond.setData(values);
        binding.pickerSecond.setSelectedItemPosition(selectedPosition);
        String displayValue = avgPeriodLength + " " + (avgPeriodLength == 1 ? getString(R.string.day) : getString(R.string.days));
        binding.textThird.setText(displayValue);

        binding.pickerSecond.setOnItemSelectedListener((picker, selectedVal, position) -> onPeriodLengthSelected(values, picker, selectedVal,
                position));
    }

    private void toggleCycleLengthPicker(View view) {
        // Flips the picker frame between shown and gone. The arrow icon turns 90 degrees when the
        // frame is open and back to 0 when it is closed, because the rotation reads the visibility
        // after it has changed.
        binding.frameFirst.setVisibility(
                binding.frameFirst.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.iconBack.setRotation(binding.frameFirst.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    private void onCycleLengthSelected(List<String> values, WheelPicker picker, Object data,
                                       int position) {
        try {
            // The number comes from the captured list at position, not from the data argument; a
            // parse failure leaves cycleInfo and the label unchanged.
            int selectedValue = Integer.parseInt(values.get(position));
            cycleInfo.setAvgDefaultCycleLength(selectedValue);

            String displayValue =
                    selectedValue + " " + (selectedValue == 1 ? getString(R.string.day) :
                            getString(R.string.days));
            binding.textFirst.setText(displayValue);
        } catch (NumberFormatException ignored) {
        }
    }

    private void togglePeriodLengthPicker(View view) {
        binding.frameSecond.setVisibility(
                binding.frameSecond.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.iconForward.setRotation(binding.frameSecond.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    private void onPeriodLengthSelected(List<String> values, WheelPicker picker, Object data, int position) {
        try {
            // Same mapping as the cycle picker, writing the period length instead.
            int selectedValue = Integer.parseInt(values.get(position));
            cycleInfo.setAvgDefaultPeriodLength(selectedValue);

            String displayValue =
                    selectedValue + " " + (selectedValue == 1 ? getString(R.string.day) :
                            getString(R.string.days));
            binding.textThird.setText(displayValue);
        } catch (NumberFormatException ignored) {
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSaveClick(View v) {
        saveCycleInfo();
    }

    private float getPopupWidth() {
        // Tooltip width is two thirds of the cycle label's measured width, for example 300 px
        // gives 200 px; it is 0 if the label has not been measured.
        return binding.textFirst.getMeasuredWidth() / 1.5f;
    }

    private void hideLoading() {
        loadingDialog.setLoading(false);
    }

    /**
     * The event is posted even when success is false; only a true result also calls
     * markCalculationNow before finishing.
     */
    private void onSaveSuccess(Boolean success) {
        eventBus.post(new CycleUpdatedEvent());

        if (success) cycleNotifier.markCalculationNow();

        finishWithResult();
    }

    /**
     * A failed reload is only logged; the screen still finishes with the same result as on
     * success.
     */
    private void onSaveError(Throwable e) {
        Logger.d(e);
        finishWithResult();
    }

    /**
     * Order: the new values are stored locally, a background sync is scheduled, the preference
     * flag is set, and only then are cycles reloaded. A null cycleInfo skips all of this and just
     * finishes.
     */
    private void saveCycleInfo() {
        if (cycleInfo != null) {
            userManager.setCycleBasicInfo(cycleInfo);

            // Schedule sync of the cycle basic info
            SyncCycleBasicInfoJob.scheduleSync();
            appPreferences.setCycleBasicInfo(true);
            saveAndNotify();
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The save and error paths both end here with result code 51, which the caller can read as
        // the activity result.
        setResult(51);
        finish();
    }

    private void showPregnancyHint() {
        // The hint text is set even if the activity is finishing; only the tooltip is skipped
        // then.
        binding.textSecond.setText(R.string.hint_cycle_period_length_after_pregnancy);
        if (isFinishing()) return;
        try {
            new IntroTooltip.Builder(this)
                    .setTarget(new ViewTarget(binding.dividerView))
                    .setPopupWidth(this::getPopupWidth)
                    .setText(getString(R.string.hint_popout_cycle_period_length_after_pregnancy))
                    .build()
                    .show(this);

        } catch (Exception ex) {
            // The hint popup is optional
        }
    }

    private void saveAndNotify() {
        // The dialog shows before subscribing. doOnTerminate hides it on both completion and
        // error, and the subscription is added to the activity's disposables.
        loadingDialog.setLoading(true);
        disposables.add(cycleService.loadAllCycles()
                .doOnTerminate(this::hideLoading)
                .subscribe(this::onSaveSuccess, this::onSaveError));
    }

    @Override
    protected String getScreenName() {
        return "Update cycle and period length";
    }

    interface CycleAndPeriodLengthActivityComponent extends AppComponent {
        void inject(CycleAndPeriodLengthActivity activity);
    }

}
