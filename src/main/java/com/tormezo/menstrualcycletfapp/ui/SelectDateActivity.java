/*
 * Lets the user pick one day in a month calendar and returns it as midnight millis. Extras give an
 * optional preselected day, bounds, title and highlight colour. setupCalendar turns the bounds
 * into the shown month range and the selectable range, and supplies a factory that styles each day
 * cell. A click passes through onDateClick and selectDate, which store the millis, refresh the
 * cells and reveal the confirm button. Highlighting relies on day millis always being built from a
 * cleared calendar set to year, month and day.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.databinding.CalendarBinding;
import app.ui.CalendarDayView;

import java.util.Calendar;

public class SelectDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {
    private CalendarBinding binding;
    private Context context;

    private long selectedMillis;
    private Calendar minDate;
    private Calendar maxDate;
    private String title;
    private int selectedColor;

    private Animation fadeAnimation;

    private void setupCalendar(){
        binding.calendar.setOnDateClickListener(this);
        binding.calendar.setStartDayOfTheWeek(Calendar.MONDAY);
        Calendar minMonthCalendar = DateFormats.getCalendar();
        if (minDate !=null){
            minMonthCalendar.setTimeInMillis(minDate.getTimeInMillis());
        }
        else {
            // Subtracting the month index lands on January of this year, then 60 more months go
            // back five years. Example: month index 5 minus 5 gives January, and minus 60 gives
            // January five years earlier.
            minMonthCalendar.add(Calendar.MONTH, -minMonthCalendar.get(Calendar.MONTH));
            minMonthCalendar.add(Calendar.MONTH, -60);
        }
        // The first shown month always starts on day 1, whether it came from minDate or the
        // default.
        minMonthCalendar.set(Calendar.DATE,1);
        binding.calendar.setMinMonthCalendar(minMonthCalendar);
        if (minDate !=null){
            binding.calendar.setMinDateCalendar(minDate);
        }
        else {
            binding.calendar.setMinDateCalendar(minMonthCalendar);
        }

        Calendar maxMonthCalendar = DateFormats.getCalendar();
        if (maxDate!=null) {
            maxMonthCalendar.setTimeInMillis(maxDate.getTimeInMillis());
        }
        else {
            // The same January step, then 24 months ahead gives January two years on; the day of
            // month is not reset here.
            maxMonthCalendar.add(Calendar.MONTH, -maxMonthCalendar.get(Calendar.MONTH));
            maxMonthCalendar.add(Calendar.MONTH, 24);
        }
        binding.calendar.setMaxMonthCalendar(maxMonthCalendar);
        // Without maxDate, the last selectable day is that default month calendar's own day.
        if (maxDate!=null){
            binding.calendar.setMaxDateCalendar(maxDate);
        }
        else {
            binding.calendar.setMaxDateCalendar(maxMonthCalendar);
        }
        binding.calendar.setShowMonthTopSeparator(false);
        binding.calendar.setShowMonthTitleSpace(true);
        Calendar today = DateFormats.getCalendar();

        Calendar dayCalendar = DateFormats.getCalendar();
        // Clearing first zeroes the time fields. set(year, month, day) then gives midnight,
        // matching the millis produced in onDateSet. This one calendar is reused for every cell.
        dayCalendar.clear();

        binding.calendar.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView getView(int position, View convertView, ViewGroup parent, int horizontalType, int day, int month, int year) {
                dayCalendar.set(year,month,day);
                CalendarDayView view = (CalendarDayView) convertView;
                if (view == null) {
                    // A recycled cell is used as passed in; a new CalendarDayView is made only
                    // when none is given.
                    view = new CalendarDayView(context);
                }
                view.setTodayTextColor(ContextCompat.getColor(context,R.color.text_black_dark));
                view.setSelectedViewColor(selectedColor!=0?selectedColor:ContextCompat.getColor(context,R.color.colorAccent));
                if (dayCalendar.getTimeInMillis()!=today.getTimeInMillis()){
                    view.setTextSize(DisplayUtils.dpToPx(SelectDateActivity.this,14));
                }

                // Horizontal types 2, 3 and 4 get the light text colour, and types 3 and 4 are
                // also made unselectable below.
                if (horizontalType==4||horizontalType==3||horizontalType==2){
                    view.setTextColor(ContextCompat.getColor(context,R.color.text_black_light2));
                }

                long millis = dayCalendar.getTimeInMillis();
                // Matches only when selectedMillis is exactly this cell's midnight; a preselected
                // Calendar carrying a time of day is not highlighted.
                if (selectedMillis==millis){
                    view.addExtraState(21);
                }

                view.setAllowSelect(horizontalType!=4&&horizontalType!=3);
                return view;
            }
        });
        binding.calendar.initCalendar();
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    private void onConfirmClicked(View view){
        returnSelectedDate();
    }

    /**
     * Returns RESULT_OK with the stored millis; leaving by back sets no result, which the caller
     * sees as canceled.
     */
    private void returnSelectedDate(){
        Intent intent = new Intent();
        intent.putExtra("result_extra_selected_day_millis",selectedMillis);
        setResult(RESULT_OK,intent);

        finish();
    }


    /**
     * Days outside minDate or maxDate are ignored, compared as raw millis, and a missing bound
     * sets no limit. The confirm button shows once selectedMillis is positive.
     */
    private void selectDate(long millis){
        if (maxDate!=null&&millis>maxDate.getTimeInMillis()){
            return;
        }

        if (minDate!=null&&millis<minDate.getTimeInMillis()){
            return;
        }

        this.selectedMillis = millis;
        binding.calendar.refresh();
        updateConfirmVisibility(selectedMillis>0);
    }

    private void updateConfirmVisibility(boolean show){
        // INVISIBLE keeps the button's space in the layout, so the calendar does not shift when it
        // appears.
        binding.frameLayout.setVisibility(show?View.VISIBLE: View.INVISIBLE);
    }

    private void startFadeIn(){
        binding.calendar.startAnimation(fadeAnimation);
    }

    public static Intent createIntent(Context context, Calendar selectedDate,Calendar minDate, Calendar maxDate,String title, int selectedColor){
        Intent intent = new Intent(context,SelectDateActivity.class);
        intent.putExtra("extra_selected_date",selectedDate);
        intent.putExtra("extra_min_date",minDate);
        intent.putExtra("extra_max_date",maxDate);
        intent.putExtra("extra_title",title);
        intent.putExtra("extra_selected_day_color",selectedColor);
        return intent;
    }

    /**
     * All extras are optional; with none, there are no bounds, no preselected day and colour 0,
     * which the cells replace with the accent colour.
     */
    private void readExtras(){
        if (getIntent().getExtras()!=null){
            this.minDate = (Calendar) getIntent().getSerializableExtra("extra_min_date");
            this.maxDate = (Calendar) getIntent().getSerializableExtra("extra_max_date");
            Calendar selectedDate = (Calendar) getIntent().getSerializableExtra("extra_selected_date");
            if (selectedDate!=null) {
                this.selectedMillis = selectedDate.getTimeInMillis();
            }
            title = getIntent().getStringExtra("extra_title");
            selectedColor = getIntent().getIntExtra("extra_selected_day_color",0);
        }
    }

    @Override
    protected String getScreenName() {
        return "SelectDateActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_date);
        applyWindowInsets(binding.getRoot());

        // Must be set before setupCalendar, whose day factory creates views and looks up colours
        // with this context.
        context = this;

        binding.iconView.setOnClickListener(this::onBackClicked);

        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        }

        fadeAnimation= AnimationUtils.loadAnimation(this,R.anim.fade_in_log_period_calendar);
        startFadeIn();


        setupCalendar();

        binding.button.setOnClickListener(this::onConfirmClicked);

        // The confirm button starts hidden even when a day is preselected; it appears only after a
        // click passes selectDate.
        updateConfirmVisibility(false);
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // Clearing before set gives midnight, so the value equals the matching cell's millis and
        // that cell is highlighted.
        Calendar calendar = DateFormats.getCalendar();
        calendar.clear();
        calendar.set(year,month,day);
        selectDate(calendar.getTimeInMillis());
    }
}
