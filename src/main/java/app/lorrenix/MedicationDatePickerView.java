/*
 * Shows a collapsible date picker made of three wheel pickers for day, month and year. It is
 * backed by three DateValue fields with 1-based months: the lower bound, the upper bound and the
 * current selection. Each wheel is rebuilt from the selection and the bounds. A pick on one wheel
 * updates the selection, rebuilds the wheels that depend on it, refreshes the title text and
 * passes a Calendar to the listener. setRange and setSelectedDate clamp the selection into the
 * bounds before rebuilding. Without a range, the bounds run from January 1 a hundred years before
 * the year of DateFormats.getCalendar() to January 1 a hundred years after it.
 */
package app.lorrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.DateSelectedListener;

import app.common.AppConfig;
import app.common.DateFormats;

import app.databinding.MedicationDatePickerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MedicationDatePickerView extends LinearLayout {

    private DateSelectedListener callback;
    private DateValue minDate;
    private DateValue maxDate;
    private DateValue selected;
    private String title;
    /**
     * Raw map from month number 1 to 12 to day count; February's 28 is never read, because
     * updateDayWheel handles February with the leap-year check.
     */
    private Map daysInMonth;
    public MedicationDatePickerBinding binding;
    /**
     * Defaults to a random value from 0 to 9999 set in init; setViewId replaces it.
     */
    public int viewId;

    public MedicationDatePickerView(Context context) {
        super(context);
        init();
    }

    /**
     * The month is shifted to Calendar's 0-based month, e.g. day 15, month 3, year 2024 becomes
     * set(2024, 2, 15). The time of day stays at the moment of the call.
     */
    private Calendar toCalendar(DateValue dateValue) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateValue.year, dateValue.month - 1, dateValue.day);
        return calendar;
    }

    private DateValue toDateValue(Calendar calendar) {
        return new DateValue(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR)
        );
    }

    /**
     * Runs once from the constructor, so the three date fields are always null here and get their
     * defaults. setSelectedToToday notifies before refreshPickers builds the wheels, while no
     * callback is registered yet.
     */
    private void init() {
        removeAllViews();
        binding = MedicationDatePickerBinding.inflate(LayoutInflater.from(getContext()));
        View inflated = binding.getRoot();
        addView(inflated);
        LayoutParams params = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        inflated.setLayoutParams(params);
        viewId = (new Random()).nextInt(10000);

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

        if (minDate == null) {
            setMinDate();
        }

        if (maxDate == null) {
            setMaxDate();
        }

        if (selected == null) {
            setSelectedToToday();
        }

        refreshPickers();
    }

    private Calendar getSelectedDate() {
        return toCalendar(selected);
    }

    private void refreshPickers() {
        updateDayWheel();
        updateMonthWheel();
        updateYearWheel();
        binding.unitText.setText(title);
        updateText();
        binding.titleText.setOnClickListener(this::toggleDropdown);
    }

    /**
     * Gregorian rule: 2024 is divisible by 4 but not by 100, so true; 1900 is divisible by 100 but
     * not by 400, so false; 2000 is divisible by 400, so true.
     */
    private boolean isLeapYear(int year) {
        if (year % 4 != 0) {
            return false;
        } else if (year % 400 == 0) {
            return true;
        } else {
            return year % 100 != 0;
        }
    }

    /**
     * Opening the frame turns the icon 90 degrees, and closing it turns the icon back to 0.
     */
    private void toggleDropdown(final View view) {
        binding.pickerFrame.setVisibility(
            binding.pickerFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
        );
        binding.iconImage.setRotation(binding.pickerFrame.getVisibility() == View.VISIBLE ? (float) 90 : (float) 0);
    }

    /**
     * The index refers to the list built by the last updateDayWheel, which can start above 1; with
     * min 10, index 2 gives day 12.
     */
    private void onDayPicked(List daysList, WheelPicker picker, Object item, int index) {
        selected.day = (Integer) daysList.get(index);
        notifyChanged();
    }

    /**
     * The month wheel starts at minMonth, so with minMonth 3, index 2 means May. The day wheel is
     * then rebuilt because the month length and bounds may change.
     */
    private void onMonthPicked(int minMonth, WheelPicker picker, Object item, int index) {
        selected.month = minMonth + index;
        updateDayWheel();
        notifyChanged();
    }

    /**
     * The year wheel always starts at minDate.year. The month wheel is rebuilt before the day
     * wheel, so the day wheel sees any month that the month wheel clamped.
     */
    private void onYearPicked(WheelPicker picker, Object item, int index) {
        selected.year = minDate.year + index;
        updateMonthWheel();
        updateDayWheel();
        notifyChanged();
    }

    /**
     * The callback gets a new Calendar each time, and is skipped while no listener is set.
     */
    private void notifyChanged() {
        updateText();
        if (callback != null && selected != null) {
            callback.onDateSelected(toCalendar(selected));
        }
    }

    /**
     * The bound is January 1, so the upper bound excludes the rest of that last year.
     */
    private void setMaxDate() {
        maxDate = new DateValue(1, 1, DateFormats.getCalendar().get(Calendar.YEAR) + 100);
    }

    private void setMinDate() {
        minDate = new DateValue(1, 1, DateFormats.getCalendar().get(Calendar.YEAR) - 100);
    }

    private void setSelectedToToday() {
        selected = toDateValue(DateFormats.getCalendar());
        notifyChanged();
    }

    /**
     * The listener is removed while the data and position are reset, then added back at the end,
     * capturing this call's day list.
     */
    private void updateDayWheel() {
        binding.firstPicker.setOnItemSelectedListener(null);
        int min = 1;
        int max = 30;

        // A month outside 1 to 12 makes the map return null, the unboxing throws
        // NullPointerException, and max stays 30.
        try {
            max = selected.month == 2
                ? (isLeapYear(selected.year) ? 29 : 28)
                : (int) daysInMonth.get(selected.month);
        } catch (NullPointerException e) {
        }

        // Limits are narrowed only when the selected year and month equal a bound's year and
        // month.
        if (selected.year == minDate.year && selected.month == minDate.month) {
            min = minDate.day;
        }

        if (selected.year == maxDate.year && selected.month == maxDate.month) {
            max = maxDate.day;
        }

        List<Integer> days = new ArrayList();
        int selectedIndex = -1;

        for (int i = min; i <= max; ++i) {
            days.add(i);
            if (i == selected.day) {
                selectedIndex = days.size() - 1;
            }
        }

        binding.firstPicker.setData(days);
        // If the selected day is outside the list, it is reset to the first entry; e.g. March 31
        // switched to April gives days 1 to 30, so the day becomes 1, not 30.
        if (selectedIndex >= 0) {
            binding.firstPicker.setSelectedItemPosition(selectedIndex);
        } else if (!days.isEmpty()) {
            binding.firstPicker.setSelectedItemPosition(0);
            selected.day = min;
        }

        binding.firstPicker.setOnItemSelectedListener(
            (picker, item, index) -> onDayPicked(days, picker, item, index)
        );
    }

    private void updateMonthWheel() {
        binding.secondPicker.setOnItemSelectedListener(null);
        // Uses abbreviated month names in the app locale, with the first letter upper-cased below.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM.", AppConfig.getAppLocale());
        // The calendar is moved to the first day of the month, so that setting a shorter month
        // does not roll over into the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = new Date();
        int min = 1;
        int max = 12;

        // The month range narrows only in the bound years; e.g. with the default bounds, the last
        // year offers January only.
        if (selected.year == minDate.year) {
            min = minDate.month;
        }

        if (selected.year == maxDate.year) {
            max = maxDate.month;
        }

        List<String> months = new ArrayList();
        int selectedIndex = -1;

        for (int i = min; i <= max; ++i) {
            calendar.set(Calendar.MONTH, i - 1);
            date.setTime(calendar.getTimeInMillis());
            String formatted = formatter.format(date);
            months.add(formatted.substring(0, 1).toUpperCase() + formatted.substring(1));
            if (i == selected.month) {
                selectedIndex = months.size() - 1;
            }
        }

        binding.secondPicker.setData(months);
        // A selected month outside the range falls back to the first month shown.
        if (selectedIndex >= 0) {
            binding.secondPicker.setSelectedItemPosition(selectedIndex);
        } else if (!months.isEmpty()) {
            binding.secondPicker.setSelectedItemPosition(0);
            selected.month = min;
        }

        final int minMonth = min;
        binding.secondPicker.setOnItemSelectedListener(
            (picker, item, index) -> onMonthPicked(minMonth, picker, item, index)
        );
    }

    /**
     * Returns quietly when no binding exists; otherwise the title shows the selection as a
     * localized date.
     */
    private void updateText() {
        if (binding == null) {
            return;
        }
        Calendar calendar = getSelectedDate();
        String formatted = DateFormats.formatLocalizedDate(calendar.getTimeInMillis());
        binding.titleText.setText(formatted);
    }

    private void updateYearWheel() {
        binding.thirdPicker.setOnItemSelectedListener(null);
        List<String> years = new ArrayList();
        int selectedIndex = -1;

        // With the default bounds this spans 201 years.
        for (int i = minDate.year; i <= maxDate.year; ++i) {
            years.add(String.valueOf(i));
            if (selected.year == i) {
                selectedIndex = years.size() - 1;
            }
        }

        binding.thirdPicker.setData(years);
        if (selectedIndex >= 0) {
            binding.thirdPicker.setSelectedItemPosition(selectedIndex);
        } else if (!years.isEmpty()) {
            binding.thirdPicker.setSelectedItemPosition(0);
            selected.year = minDate.year;
        }

        binding.thirdPicker.setOnItemSelectedListener(this::onYearPicked);
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * The bounds are reset to the defaults first, so a null argument takes the default for that
     * end rather than a previous range.
     */
    public void setRange(Calendar start, Calendar end) {
        setMinDate();
        setMaxDate();
        boolean invertedRange = false;

        if (start == null) {
            start = toCalendar(minDate);
            invertedRange = true;
        }

        if (end == null) {
            end = toCalendar(maxDate);
        }

        // When the range is inverted, a defaulted start moves to end; otherwise end collapses onto
        // start, giving a single-day range.
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            if (invertedRange) {
                start = end;
            } else {
                end = start;
            }
        }

        minDate = toDateValue(start);
        maxDate = toDateValue(end);
        if (selected == null) {
            setSelectedToToday();
        }

        // The selection is clamped to the range, the listener is told, and then the wheels are
        // rebuilt in year, month, day order.
        Calendar selectedCalendar = toCalendar(selected);
        long selectedTime = selectedCalendar.getTimeInMillis();
        if (selectedTime < start.getTimeInMillis()) {
            selectedCalendar = start;
        } else if (selectedTime > end.getTimeInMillis()) {
            selectedCalendar = end;
        }

        selected = toDateValue(selectedCalendar);
        notifyChanged();
        if (binding != null) {
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }
    }

    public void setDatePickerCallback(DateSelectedListener listener) {
        callback = listener;
    }

    /**
     * Unlike setRange, this keeps the current bounds and only clamps the given date into them.
     */
    public void setSelectedDate(Calendar selectedDate) {
        if (minDate == null) {
            setMinDate();
        }

        if (maxDate == null) {
            setMaxDate();
        }

        Calendar minCalendar = toCalendar(minDate);
        Calendar maxCalendar = toCalendar(maxDate);
        Calendar chosenDate = selectedDate;
        long selectedTime = selectedDate.getTimeInMillis();

        if (selectedTime < minCalendar.getTimeInMillis()) {
            chosenDate = minCalendar;
        } else if (selectedTime > maxCalendar.getTimeInMillis()) {
            chosenDate = maxCalendar;
        }

        selected = toDateValue(chosenDate);
        notifyChanged();
        if (binding != null) {
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }
    }

    /**
     * Stored for refreshPickers, and also shown right away when the binding exists.
     */
    public void setTitle(String titleText) {
        title = titleText;
        if (binding != null) {
            binding.unitText.setText(titleText);
        }
    }

    public void setViewId(int id) {
        viewId = id;
    }

    /**
     * Mutable holder with a 1-based month, matching toDateValue and toCalendar.
     */
    private static class DateValue {
        int day;
        int month;
        int year;

        DateValue(int dayOfMonth, int monthOfYear, int yearValue) {
            day = dayOfMonth;
            month = monthOfYear;
            year = yearValue;
        }
    }
}
