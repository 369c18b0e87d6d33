/*
 * Lets the user pick the day a baby was born and returns that day to the caller. The caller passes
 * a pregnancy start and due day as millisecond extras. onCreate takes today's day start and checks
 * the extras, closing at once if they fail. Otherwise it builds a month calendar that limits
 * choices to days from twenty weeks after the start through today. Each valid tap stores the day,
 * redraws the calendar so the day is marked, and enables the confirm button. Confirm sends the
 * stored value back with RESULT_OK.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.databinding.CalendarDayBinding;
import app.ui.CalendarDayView;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import java.util.Calendar;

public class SelectBabyBornDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    private CalendarDayBinding binding;
    /**
     * Start and due day in epoch millis from the launching intent; the due value takes part only
     * in the checks of readIntentExtras.
     */
    private long pregnancyStartMillis;
    private long pregnancyDueMillis;
    /**
     * Today's day start, taken in onCreate before the extras are checked and again in onResume;
     * the selectable range is built from it only once, in setupCalendar, so a later refresh does
     * not move the bounds.
     */
    private long nowMillis;

    /**
     * Zero until a valid day is tapped; confirm stays disabled until then, so the returned value
     * has always passed the range check in onDateClick.
     */
    private long selectedBornMillis;
    /**
     * Inclusive bounds in millis that onDateClick checks taps against, both set in setupCalendar.
     */
    private long minSelectableMillis;
    private long maxSelectableMillis;
    private Animation fadeAnimation;

    private Calendar todayCalendar = DateFormats.getCalendar();
    private Context context;

    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(2);

        // Earliest selectable birth date: 20 weeks after the pregnancy start
        minSelectableMillis = pregnancyStartMillis + 12096000000L;
        maxSelectableMillis = nowMillis;

        // readIntentExtras already requires today to be no more than one day before the
        // twenty-week mark, so this clamp only acts on that last day: with start at day 0 and
        // today at day 139, min is day 140 and is pulled back to day 139, leaving today as the
        // single selectable day.
        if (minSelectableMillis > maxSelectableMillis) {
            minSelectableMillis = maxSelectableMillis;
        }

        Calendar minDate = DateFormats.getCalendar();
        minDate.setTimeInMillis(minSelectableMillis);

        // Same instant moved to the first of its month, so the calendar's month list starts at the
        // month holding the earliest selectable day.
        Calendar minMonth = DateFormats.getCalendar();
        minMonth.setTimeInMillis(minSelectableMillis);
        minMonth.set(Calendar.DAY_OF_MONTH, 1);

        binding.calendarView.setMinDateCalendar(minDate);
        binding.calendarView.setMinMonthCalendar(minMonth);

        // The upper limit shown by the calendar comes from todayCalendar, while onDateClick checks
        // taps against maxSelectableMillis.
        binding.calendarView.setMaxDateCalendar(todayCalendar);
        binding.calendarView.setMaxMonthCalendar(todayCalendar);

        binding.calendarView.setShowMonthTopSeparator(true);
        binding.calendarView.setShowMonthTitleSpace(true);

        Calendar calendarUtil = DateFormats.getCalendar();
        calendarUtil.clear();
        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView getView(int dayOfWeek, View convertView, ViewGroup parent, int state, int day, int month, int year){
                // set() leaves the time-of-day fields as they are, so currentTime only equals
                // day-start values if this Calendar's time fields stay at zero, as clear() left
                // them.
                calendarUtil.set(year, month, day);
                // convertView is a recycled day cell when the calendar passes one in; a new
                // CalendarDayView is built only when it is null, so the settings below are applied
                // to recycled cells as well.
                CalendarDayView view = (CalendarDayView) convertView;
                if (view == null) {
                    view = new CalendarDayView(SelectBabyBornDateActivity.this.context);
                }

                long currentTime = calendarUtil.getTimeInMillis();
                view.setTodayTextColor(ContextCompat.getColor(context, R.color.pregnancy_days));
                view.setSelectedViewColor(ContextCompat.getColor(context, R.color.pregnancy_days));
                // Every day except the one whose millis equal todayCalendar gets a 14dp text size,
                // converted to pixels by DisplayUtils.
                if (currentTime != todayCalendar.getTimeInMillis()) {
                    view.setTextSize(DisplayUtils.dpToPx(context, 14f));
                }

                // States 4, 3 and 2 get the lighter text colour, and of these only 4 and 3 are
                // also blocked from selection below.
                if (state == 4 || state == 3 || state == 2) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                // Marks the stored birth day; onDateClick calls refresh so this check runs again
                // after each new choice.
                if (selectedBornMillis == currentTime) {
                    view.addExtraState(21);
                }

                view.setAllowSelect(state != 4 && state != 3);
                return view;
            }
        });
        binding.calendarView.initCalendar();
    }

    private void setupViews() {
        binding.iconImage.setOnClickListener(this::onBackClick);

        binding.subtitleText.setText(R.string.title_select_baby_born_date);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);

        setConfirmEnabled(false);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);
        startCalendarAnimation();
        setupCalendar();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        returnResult();
    }

    /**
     * The caller reads the day under the key birth_date_millis; finishing right after setResult
     * hands it back.
     */
    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("birth_date_millis", selectedBornMillis);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    private void startCalendarAnimation() {
        binding.calendarView.startAnimation(fadeAnimation);
    }

    /**
     * The extra keys written here are the ones readIntentExtras reads back.
     */
    public static Intent createIntent(Context context, long pregnancyStartMillis, long pregnancyDueMillis) {
        Intent intent = new Intent(context, SelectBabyBornDateActivity.class);
        intent.putExtra("pregnancy_start_day_millis", pregnancyStartMillis);
        intent.putExtra("pregnancy_due_day_millis", pregnancyDueMillis);
        return intent;
    }

    /**
     * Returns false, which makes onCreate finish, when either extra is missing or not positive
     * (getLongExtra falls back to 0) or the start falls after the due day. Otherwise both the due
     * day and today must reach one day before the twenty-week mark: with start at day 0 the limit
     * is day 139, so a due day of 139 passes and 138 fails.
     */
    private boolean readIntentExtras() {
        pregnancyStartMillis = getIntent().getLongExtra("pregnancy_start_day_millis", 0L);
        pregnancyDueMillis = getIntent().getLongExtra("pregnancy_due_day_millis", 0L);
        if (pregnancyStartMillis <= 0 || pregnancyDueMillis <= 0 || pregnancyStartMillis > pregnancyDueMillis) {
            return false;
        }
        // One day before the 20-week mark after the pregnancy start
        long minDueMillis = pregnancyStartMillis + 12096000000L - DateUtils.DAY_IN_MILLIS;
        return pregnancyDueMillis >= minDueMillis && nowMillis >= minDueMillis;
    }

    @Override
    protected String getScreenName() {
        return "Select baby born date";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nowMillis must be set before readIntentExtras, which compares it with the twenty-week
        // limit.
        nowMillis = DateFormats.getDayStartMillis();
        if (!readIntentExtras()) {
            // Finishing before setContentView leaves binding null; the return keeps setupViews
            // from running on it.
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_end_date);
        applyWindowInsets(binding.getRoot());

        // The day factory uses context for colours, sizes and new cells, so it is set before
        // setupViews builds the calendar.
        context = SelectBabyBornDateActivity.this;

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nowMillis = DateFormats.getDayStartMillis();
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        Calendar selectedCalendar = DateFormats.getCalendar();
        selectedCalendar.set(year, month, day);
        // DateFormats.alignToNextDayStart turns the tapped date into millis, which must lie inside
        // the inclusive bounds; a tap outside them changes nothing, keeping any earlier choice and
        // the button state.
        long selectedMillis = DateFormats.alignToNextDayStart(selectedCalendar);
        if (selectedMillis < minSelectableMillis || selectedMillis > maxSelectableMillis) {
            return;
        }
        selectedBornMillis = selectedMillis;
        // refresh redraws the cells so getView can mark the newly stored day.
        binding.calendarView.refresh();
        setConfirmEnabled(true);
    }
}
