/*
 * A day, month and year wheel picker bounded by a minimum and maximum date, with each date held as
 * day, 1-based month and year. The constructor fills in defaults: 1 January a hundred years before
 * and after the current year, with today selected. It then builds the wheels. Picking on a wheel
 * updates the selected date, rebuilds the wheels that depend on it and reports a Calendar to the
 * listener. setDateRange and setSelectedDate clamp the selection into range and rebuild all three
 * wheels.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.common.AppConfig;
import app.common.DateFormats;
import app.databinding.DatePickerBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatePickerView extends LinearLayout {
    /**
     * May fire several times for one change, since a rebuild that moves the selection also
     * notifies.
     */
    public interface OnDateSelectedListener {
        void onDateChanged(Calendar selectedDate);
    }

    private OnDateSelectedListener listener;

    /**
     * Month runs 1 to 12, unlike Calendar.MONTH; the wheel listeners change these fields in place.
     */
    private static class DateFields {
        int day;
        int month;
        int year;

        public DateFields(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }

    private DatePickerBinding binding;
    private DateFields minDate;
    private DateFields maxDate;
    private DateFields selectedDate;
    /**
     * Day count per 1-based month; for February, updateDayWheel uses isLeapYear instead of this
     * map.
     */
    private Map daysInMonth;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Hour, minute and second keep the current time, and the range checks compare getTimeInMillis
     * including that time. Example: DateFields(15, 3, 2024) gives Calendar.MONTH 2.
     */
    private Calendar toCalendar(DateFields dateFields){
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateFields.year, dateFields.month - 1, dateFields.day);
        return calendar;
    }

    private DateFields fromCalendar(Calendar calendar){
        return new DateFields(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    /**
     * Called only from the constructor, when all three dates are still null, so the defaults are
     * always set before the wheels are built.
     */
    private void initViews(){
        this.removeAllViews();
        binding = DatePickerBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        daysInMonth = new HashMap();
        daysInMonth.put(1, 31);
        daysInMonth.put(2, 28);
        daysInMonth.put(3, 31);
        daysInMonth.put(4, 30);
        daysInMonth.put(5, 31);
        daysInMonth.put(6, 30);
        daysInMonth.put(7, 31);
        daysInMonth.put(8, 31);
        daysInMonth.put(9, 30);
        daysInMonth.put(10, 31);
        daysInMonth.put(11, 30);
        daysInMonth.put(12, 31);

        if(minDate == null){
            initMinDate();
        }

        if(maxDate == null){
            initMaxDate();
        }

        if(selectedDate == null){
            initSelectedDate();
        }

        updateDayWheel();
        updateMonthWheel();
        updateYearWheel();
    }

    /**
     * 2024 and 2000 are leap years; 1900 is not, being divisible by 100 but not by 400.
     */
    private boolean isLeapYear(int year) {
        if (year % 4 != 0) {
            return false;
        } else if (year % 400 == 0) {
            return true;
        } else if (year % 100 == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The position is looked up in the list shown, so a list starting at day 5 maps position 2 to
     * day 7.
     */
    private void onDaySelected(List days, WheelPicker WheelPicker, Object data, int position) {
        selectedDate.day = (Integer) days.get(position);
        notifyListener();
    }

    /**
     * Example: a list starting at March maps position 2 to month 5. The day count may change, so
     * the day wheel is rebuilt.
     */
    private void onMonthSelected(int startFrom, WheelPicker WheelPicker, Object data, int position) {
        selectedDate.month = startFrom + position;
        updateDayWheel();
        notifyListener();
    }

    /**
     * The year list starts at minDate.year. Months are rebuilt before days because resetting the
     * month changes the day range.
     */
    private void onYearSelected(WheelPicker WheelPicker, Object data, int position) {
        selectedDate.year = minDate.year + position;
        updateMonthWheel();
        updateDayWheel();
        notifyListener();
    }

    private void notifyListener(){
        if(listener != null){
            listener.onDateChanged(toCalendar(selectedDate));
        }
    }

    /**
     * Defaults the maximum to 1 January, a hundred years after the year from
     * DateFormats.getCalendar().
     */
    private void initMaxDate(){
        Calendar calendar = DateFormats.getCalendar();
        maxDate = new DateFields(1, 1, calendar.get(Calendar.YEAR) + 100);
    }

    private void initMinDate(){
        Calendar calendar = DateFormats.getCalendar();
        minDate = new DateFields(1, 1, calendar.get(Calendar.YEAR) - 100);
    }

    private void initSelectedDate(){
        Calendar calendar = DateFormats.getCalendar();
        selectedDate = fromCalendar(calendar);
    }

    /**
     * The listener is detached during the update and reattached at the end, bound to the new list,
     * so day lookups match what is shown.
     */
    private void updateDayWheel(){
        binding.dayPicker.setOnItemSelectedListener(null);
        // Stays 30 for a month outside 1 to 12: the map returns null, unboxing it throws a
        // NullPointerException, and the catch keeps the default.
        int lastDay = 30;
        try {
            if(selectedDate.month == 2){
                lastDay = isLeapYear(selectedDate.year)?29:28;
            }else{
                lastDay = (int)daysInMonth.get(selectedDate.month);
            }
        }catch (NullPointerException e){
        }
        int firstDay = 1;

        // Boundary months are cut at the range limit; with the default maximum of 1 January, that
        // January shows only day 1.
        if(selectedDate.year == minDate.year && selectedDate.month == minDate.month){
            firstDay = minDate.day;
        }

        if(selectedDate.year == maxDate.year && selectedDate.month == maxDate.month){
            lastDay = maxDate.day;
        }

        List data = new ArrayList();
        int index = -1;
        for(int i = firstDay;i <= lastDay;i++){
            data.add(i);
            if(i == selectedDate.day){
                index = data.size() - 1;
            }
        }

        binding.dayPicker.setData(data);
        // A day missing from the new list, such as 31 after moving to April, becomes firstDay, and
        // the listener is told.
        if(index >= 0){
            binding.dayPicker.setSelectedItemPosition(index);
        } else if(!data.isEmpty()){
            binding.dayPicker.setSelectedItemPosition(0);
            selectedDate.day = firstDay;
            notifyListener();
        }

        binding.dayPicker.setOnItemSelectedListener((WheelPicker, data1, position) -> onDaySelected(
                data,
                WheelPicker,
                data1,
                position
        ));
    }


    private void updateMonthWheel(){
        binding.monthPicker.setOnItemSelectedListener(null);
        // Abbreviated month names in the app locale, each given an upper-case first letter.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM.", AppConfig.getAppLocale());
        Calendar gCal = Calendar.getInstance();
        // keep the day valid in every month so setting the month does not roll over
        gCal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = new Date();
        int firstMonth = 1;
        int lastMonth = 12;
        if(selectedDate.year == minDate.year){
            firstMonth = minDate.month;
        }

        if(selectedDate.year == maxDate.year){
            lastMonth = maxDate.month;
        }

        List data = new ArrayList();
        int index = -1;
        for(int i = firstMonth; i <= lastMonth;i++){
            gCal.set(Calendar.MONTH, i - 1);
            date.setTime(gCal.getTimeInMillis());
            String monthName = dateFormat.format(date);
            data.add(monthName
                    .substring(0, 1)
                    .toUpperCase() +
                    monthName.substring(1));
            if(i == selectedDate.month){
                index = data.size() - 1;
            }
        }

        binding.monthPicker.setData(data);
        if(index >= 0){
            binding.monthPicker.setSelectedItemPosition(index);
        } else if(!data.isEmpty()){
            binding.monthPicker.setSelectedItemPosition(0);
            selectedDate.month = firstMonth;
            notifyListener();
        }

        final int startMonth = firstMonth;
        binding.monthPicker.setOnItemSelectedListener((WheelPicker, data1, position) -> onMonthSelected(
                startMonth,
                WheelPicker,
                data1,
                position
        ));
    }

    /**
     * Years from minDate.year to maxDate.year inclusive, which is 201 strings with the defaults.
     */
    private void updateYearWheel(){
        binding.yearPicker.setOnItemSelectedListener(null);
        List data = new ArrayList();
        int index = -1;
        for(int i = minDate.year;i <= maxDate.year;i++){
            data.add(String.valueOf(i));
            if(selectedDate.year == i){
                index = data.size() - 1;
            }
        }
        binding.yearPicker.setData(data);
        if(index >= 0){
            binding.yearPicker.setSelectedItemPosition(index);
        } else if(!data.isEmpty()){
            binding.yearPicker.setSelectedItemPosition(0);
            selectedDate.year = minDate.year;
            notifyListener();
        }

        binding.yearPicker.setOnItemSelectedListener((WheelPicker, data1, position) -> onYearSelected(
                WheelPicker,
                data1,
                position
        ));

    }

    /**
     * A null bound takes its default, and both bounds are reset first, so no earlier custom range
     * carries over. If the bounds are reversed, the defaulted bound yields: a null minimum drops
     * to the maximum, otherwise the maximum rises to the minimum, giving a one-day range. The
     * selection is then clamped, the wheels are rebuilt year first, and the listener is notified
     * even if nothing moved.
     */
    public void setDateRange(Calendar minCal, Calendar maxCal){
        initMinDate();
        initMaxDate();

        boolean invertMax = false;
        if(minCal == null){
            minCal = toCalendar(minDate);
            invertMax = true;
        }
        if(maxCal == null){
            maxCal = toCalendar(maxDate);
        }

        if(minCal.getTimeInMillis() > maxCal.getTimeInMillis()){
            if (invertMax) {
                minCal = maxCal;
            } else {
                maxCal = minCal;
            }
        }
        minDate = fromCalendar(minCal);
        maxDate = fromCalendar(maxCal);

        if(selectedDate == null){
            initSelectedDate();
        }

        Calendar selectedData = toCalendar(selectedDate);
        if(selectedData.getTimeInMillis() < minCal.getTimeInMillis()){
            selectedData = minCal;
        }else if(selectedData.getTimeInMillis() > maxCal.getTimeInMillis()){
            selectedData = maxCal;
        }
        selectedDate = fromCalendar(selectedData);

        if(binding != null){
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }

        notifyListener();
    }

    public void setDatePickerCallback(OnDateSelectedListener calendarCallback) {
        this.listener = calendarCallback;
    }

    /**
     * The argument must not be null. A date past maxDate becomes maxDate, and one before minDate
     * becomes minDate.
     */
    public void setSelectedDate(Calendar calendar) {
        if (minDate == null) {
            initMinDate();
        }
        if (maxDate == null) {
            initMaxDate();
        }

        Calendar minCalendar = toCalendar(minDate);
        Calendar maxCalendar = toCalendar(maxDate);

        Calendar selectedCalendar = calendar;
        if (selectedCalendar.getTimeInMillis() < minCalendar.getTimeInMillis()) {
            selectedCalendar = minCalendar;
        } else if (selectedCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            selectedCalendar = maxCalendar;
        }

        selectedDate = fromCalendar(selectedCalendar);

        if (binding != null) {
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }

        notifyListener();
    }
}
