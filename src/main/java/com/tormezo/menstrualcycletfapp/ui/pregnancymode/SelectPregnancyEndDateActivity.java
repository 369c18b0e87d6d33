/*
 * Lets the user pick the day a pregnancy ended and returns that day to the caller. The range is
 * counted from a start day passed in the intent. onCreate sets today's day start, then reads the
 * start, falling back to today when it is absent. It then builds a month calendar limited to days
 * from four weeks after the start to the lower of today and one day before the forty-three-week
 * mark. A tap inside those bounds is stored, the calendar is redrawn to mark it and confirm is
 * enabled. Confirm sends the stored millis back with RESULT_OK and closes.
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

public class SelectPregnancyEndDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    private CalendarDayBinding binding;
    private long pregnancyStartMillis;
    /**
     * Today's day start, set in onCreate before readStartDay may use it as the fallback start and
     * again in onResume; the bounds are computed from it once, in setupCalendar.
     */
    private long nowMillis;

    /**
     * Zero until a valid tap; confirm stays disabled before that, so only a value that passed the
     * range check is returned.
     */
    private long selectedEndMillis;
    private long minSelectableMillis;
    private long maxSelectableMillis;

    private Calendar todayCalendar = DateFormats.getCalendar();
    private Animation fadeAnimation;

    private Context context;

    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(2);

        // Selectable range: 4 weeks after the start up to one day before the 43-week mark, capped at today
        minSelectableMillis = pregnancyStartMillis + 2419200000L;
        // With start at day 0 and today at day 400, min is day 28 and the 43-week mark is day 301,
        // so max is day 300; with today at day 100, max becomes day 100.
        maxSelectableMillis = Math.min(nowMillis, pregnancyStartMillis + 26006400000L - DateUtils.DAY_IN_MILLIS);

        // When the start is less than four weeks back, min would pass max; pulling it down leaves
        // one selectable day. With the start defaulted to today, min would be 28 days ahead and
        // max today, so today is the only choice.
        if (minSelectableMillis > maxSelectableMillis) {
            minSelectableMillis = maxSelectableMillis;
        }

        Calendar minDate = DateFormats.getCalendar();
        minDate.setTimeInMillis(minSelectableMillis);

        // Moved to the first of its month so the month list begins where the earliest allowed day
        // falls.
        Calendar minMonth = DateFormats.getCalendar();
        minMonth.setTimeInMillis(minSelectableMillis);
        minMonth.set(Calendar.DAY_OF_MONTH, 1);

        // One Calendar serves as both the last selectable day and the last month shown.
        Calendar maxDate = DateFormats.getCalendar();
        maxDate.setTimeInMillis(maxSelectableMillis);

        binding.calendarView.setMinDateCalendar(minDate);
        binding.calendarView.setMinMonthCalendar(minMonth);
        binding.calendarView.setMaxDateCalendar(maxDate);
        binding.calendarView.setMaxMonthCalendar(maxDate);

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        // Shared by every getView call; clear() zeroes its time fields once here, and set() in the
        // factory only changes the date.
        Calendar calendarUtil = DateFormats.getCalendar();
        calendarUtil.clear();
        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView getView(int dayOfWeek, View convertView, ViewGroup parent, int state, int day, int month, int year) {
                calendarUtil.set(year, month, day);
                // A recycled cell is reused when given; otherwise a new CalendarDayView is built
                // with the activity context.
                CalendarDayView view = (CalendarDayView) convertView;
                if (view == null) {
                    view = new CalendarDayView(SelectPregnancyEndDateActivity.this.context);
                }

                long currentTime = calendarUtil.getTimeInMillis();
                // Days other than the one equal to todayCalendar get 14dp text, converted to
                // pixels.
                if (currentTime != todayCalendar.getTimeInMillis()) {
                    view.setTextSize(DisplayUtils.dpToPx(context, 14f));
                }

                // States 4, 3 and 2 share the lighter text colour; 4 and 3 are also made
                // unselectable below.
                if (state == 4 || state == 3 || state == 2) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                // After a tap, refresh makes this check run again so the stored end day receives
                // extra state 21.
                if (selectedEndMillis == currentTime) {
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
     * The caller reads the day under the key end_date_millis; finishing right after setResult
     * delivers it.
     */
    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("end_date_millis", selectedEndMillis);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    private void startCalendarAnimation() {
        binding.calendarView.startAnimation(fadeAnimation);
    }


    public static Intent createIntent(Context context, long startDateMillis) {
        Intent intent = new Intent(context, SelectPregnancyEndDateActivity.class);
        intent.putExtra("pregnancy_start_day_millis", startDateMillis);
        return intent;
    }

    /**
     * A missing extra reads as 0, and any value not above 0 is replaced by today, so nowMillis
     * must already be set when this runs.
     */
    private void readStartDay() {
        pregnancyStartMillis = getIntent().getLongExtra("pregnancy_start_day_millis", 0L);
        if (pregnancyStartMillis <= 0) {
            pregnancyStartMillis = nowMillis;
        }
    }

    @Override
    protected String getScreenName() {
        return "Select pregnancy end date";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_end_date);
        applyWindowInsets(binding.getRoot());
        nowMillis = DateFormats.getDayStartMillis();
        context = SelectPregnancyEndDateActivity.this;

        readStartDay();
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
        // the inclusive bounds; otherwise the tap is ignored and the earlier choice and button
        // state stay.
        long selectedMillis = DateFormats.alignToNextDayStart(selectedCalendar);
        if (selectedMillis < minSelectableMillis || selectedMillis > maxSelectableMillis) {
            return;
        }
        selectedEndMillis = selectedMillis;
        // refresh redraws the cells so getView can mark the new day.
        binding.calendarView.refresh();
        setConfirmEnabled(true);
    }
}
