/*
 * Lets the user pick the first day of the last period from a wheel of day-start timestamps, then
 * hands that day on. onCreate reads the extras, wires the buttons, sets the step indicator and
 * then builds the wheel. Wheel positions index into dayOptions, and every selection goes through
 * onDateSelected, which stores lastPeriodMillis and shows the next button. proceed then either
 * starts the period length step with the user and the day, or returns the day as a result and
 * finishes. Subclasses can override the protected steps, such as getInitialCalendar and
 * readIntentExtras.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.databinding.WheelPickerPanelBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

/**
 * Onboarding step for the first day of the last period, picked from the days between
 * getInitialCalendar() and today. In the onboarding chain it goes on to the period length screen;
 * otherwise the day goes back to the caller as result_extra_last_period_millis.
 */
public class AddLastPeriodInfoActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_SHOW_PROGRESS = "extra_show_progress";
    private static final String EXTRA_CONTINUE_ONBOARDING = "extra_continue_onboarding";
    /**
     * Key under which the picked day-start millis is returned with RESULT_OK when the onboarding
     * chain is not continued.
     */
    public static final String RESULT_EXTRA_LAST_PERIOD_MILLIS = "result_extra_last_period_millis";

    protected WheelPickerPanelBinding binding;
    protected User user;
    /**
     * Zero until a day is chosen; the next button and proceed both treat zero or less as no
     * choice.
     */
    protected long lastPeriodMillis;
    protected Calendar earliestDate;
    private boolean showProgress;
    private boolean continueOnboarding;
    /**
     * Day-start millis in the same order as the wheel labels, so a wheel position is an index into
     * this list.
     */
    private final List<Long> dayOptions = new ArrayList<>();

    public static Intent createIntent(Context context, User user, boolean showProgress, boolean continueOnboarding) {
        Intent intent = new Intent(context, AddLastPeriodInfoActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        intent.putExtra(EXTRA_SHOW_PROGRESS, showProgress);
        intent.putExtra(EXTRA_CONTINUE_ONBOARDING, continueOnboarding);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_last_period_info);
        // Must run before setupProgress, which dereferences user; without a user extra the screen
        // closes at once.
        if (!readIntentExtras()) {
            finish();
            return;
        }
        applyWindowInsets(binding.getRoot());
        binding.iconImage.setOnClickListener(v -> onBackPressed());
        binding.nextButton.setOnClickListener(v -> proceed());
        setupProgress();
        // Hidden first; setupCalendar shows it again once it selects today.
        setNextButtonVisible(false);
        setupCalendar();
    }

    protected boolean readIntentExtras() {
        Intent intent = getIntent();
        user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        showProgress = intent.getBooleanExtra(EXTRA_SHOW_PROGRESS, false);
        continueOnboarding = intent.getBooleanExtra(EXTRA_CONTINUE_ONBOARDING, false);
        return user != null;
    }

    /**
     * Step 2 of 7 (with hormonal contraception 1) or of 6 in the onboarding chain, as on the period
     * length screen; step 1 of 3 when the day goes back to the pregnancy onboarding.
     */
    protected void setupProgress() {
        // Worked: in the chain with hormonal contraception 1, step 2 of 7 gives 200 / 7 = 28
        // percent by integer division; without it, 2 of 6 gives 33; outside the chain, 1 of 3
        // gives 33.
        int total = continueOnboarding ? (user.getHormonalContraception() == 1 ? 7 : 6) : 3;
        int current = continueOnboarding ? 2 : 1;
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        binding.progressBar.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
        binding.progressBar.setProgress((current * 100) / total);
        binding.setSelectedIndex(current);
        binding.setMaxValue(total);
    }

    /**
     * The earliest day offered: 300 days before today.
     */
    protected Calendar getInitialCalendar() {
        Calendar calendar = DateFormats.getCalendar();
        // Starts from today's day start, so every offered day sits on a day boundary.
        calendar.setTimeInMillis(DateFormats.getDayStartMillis());
        calendar.add(Calendar.DATE, -300);
        return calendar;
    }

    /**
     * Fills the wheel with the days from the earliest day up to today, today selected last.
     */
    protected void setupCalendar() {
        earliestDate = getInitialCalendar();
        Calendar day = DateFormats.getCalendar();
        day.setTimeInMillis(earliestDate.getTimeInMillis());
        long todayMillis = DateFormats.getDayStartMillis();
        List<String> labels = new ArrayList<>();
        dayOptions.clear();
        // With the default initial calendar this runs from 300 days back through today inclusive,
        // 301 entries; each step adds one calendar day rather than a fixed millisecond count.
        while (day.getTimeInMillis() <= todayMillis) {
            dayOptions.add(day.getTimeInMillis());
            labels.add(DateFormats.formatLocalizedDate(day.getTimeInMillis()));
            day.add(Calendar.DATE, 1);
        }
        binding.wheelPicker.setData(labels);
        binding.wheelPicker.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));
        binding.wheelPicker.setOnItemSelectedListener(this);
        // Guards against an earliest day after today, which leaves the list empty and no day
        // selected.
        if (!dayOptions.isEmpty()) {
            binding.wheelPicker.setSelectedItemPosition(dayOptions.size() - 1);
            // Called directly so lastPeriodMillis and the next button reflect today as the default
            // choice, not only after the user moves the wheel.
            onDateSelected(dayOptions.get(dayOptions.size() - 1));
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Positions outside dayOptions are ignored, so the previous choice stays in place.
        if (position >= 0 && position < dayOptions.size()) {
            onDateSelected(dayOptions.get(position));
        }
    }

    protected void onDateSelected(long dateInMillis) {
        lastPeriodMillis = dateInMillis;
        setNextButtonVisible(lastPeriodMillis > 0);
    }

    protected void setNextButtonVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected void proceed() {
        // With no day chosen yet, the click does nothing.
        if (lastPeriodMillis <= 0) {
            return;
        }
        if (continueOnboarding) {
            // This activity is not finished here, so it stays on the back stack and going back
            // from the next step returns to it.
            startActivity(AddAveragePeriodLengthActivity.createIntent(this, user, lastPeriodMillis));
        } else {
            // The caller reads the day from RESULT_EXTRA_LAST_PERIOD_MILLIS.
            setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_EXTRA_LAST_PERIOD_MILLIS, lastPeriodMillis));
            finish();
        }
    }

    @Override
    protected String getScreenName() {
        return "OB: last period";
    }
}
