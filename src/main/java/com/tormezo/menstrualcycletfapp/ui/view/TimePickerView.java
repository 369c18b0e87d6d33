/*
 * Shows two wheels, hours 0 to 23 and minutes 0 to 59, and reports the chosen time to an optional
 * listener. The constructor inflates the layout and seeds the time from the current clock. Each
 * wheel setup rebuilds its list and selects the entry matching the stored time. It then attaches a
 * listener that copies the wheel position back into that time. setTime writes new values and
 * reruns both setups.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import app.common.DateFormats;

import app.databinding.TimePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends LinearLayout {

    private TimePickerBinding binding;
    private TimeValue time;
    private TimeChangeListener callback;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Clears any children so the inflated root is the only child.
        removeAllViews();
        binding = TimePickerBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);

        // During construction time is still null, so the wheels start at the current hour and
        // minute from DateFormats.getCalendar.
        if (time == null) {
            initTimeToNow();
        }
        setupHourWheel();
        setupMinuteWheel();
    }

    private void onHourSelected(WheelPicker wp, Object o, int pos) {
        // The position doubles as the hour because the list holds 0 to 23 in order.
        time.hour = pos;
        notifyCallback();
    }

    private void onMinuteSelected(WheelPicker wp, Object o, int pos) {
        time.minute = pos;
        notifyCallback();
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onTimeChanged(time.hour, time.minute);
        }
    }

    private void initTimeToNow() {
        Calendar now = DateFormats.getCalendar();
        time = new TimeValue(
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE)
        );
    }

    private void setupHourWheel() {
        // The listener is detached while the data and position are replaced and reattached at the
        // end. This keeps events fired during the reset away from onHourSelected.
        binding.picker1.setOnItemSelectedListener(null);

        List items = new ArrayList<String>();
        int count = 0;
        int position = -1;
        // count always equals hour, so position ends as the stored hour whenever that hour lies in
        // 0 to 23.
        for (int hour = 0; hour <= 23; hour++) {
            items.add(String.valueOf(hour));
            if (time.hour == hour) {
                position = count;
            }
            count += 1;
        }
        binding.picker1.setData(items);
        if (position >= 0) {
            binding.picker1.setSelectedItemPosition(position);
        } else if (!items.isEmpty()) {
            binding.picker1.setSelectedItemPosition(0);
            time.hour = 0;
            notifyCallback();
        }
        binding.picker1.setOnItemSelectedListener((picker, data, pos) -> onHourSelected(picker, data, pos));
    }

    private void setupMinuteWheel() {
        binding.picker2.setOnItemSelectedListener(null);

        List items = new ArrayList<String>();
        int count = 0;
        int position = -1;
        // Same scheme as the hour wheel, with the loop running over minutes 0 to 59, so a stored
        // minute of 75 falls back to 0.
        for (int hour = 0; hour <= 59; hour++) {
            items.add(String.valueOf(hour));
            if (time.minute == hour) {
                position = count;
            }
            count += 1;
        }
        binding.picker2.setData(items);
        if (position >= 0) {
            binding.picker2.setSelectedItemPosition(position);
        } else if (!items.isEmpty()) {
            binding.picker2.setSelectedItemPosition(0);
            time.minute = 0;
            notifyCallback();
        }
        binding.picker2.setOnItemSelectedListener((picker, data, pos) -> onMinuteSelected(picker, data, pos));
    }

    public void setTime(int hour, int minute) {
        if (time == null) {
            initTimeToNow();
        }
        time.hour = hour;
        time.minute = minute;

        if (binding != null) {
            setupHourWheel();
            setupMinuteWheel();
            // The setups notify only when they reset an out-of-range value. This final call makes
            // sure the listener hears valid times too, so it can be told more than once.
            notifyCallback();
        }

    }

    public void setTimePickerCallback(TimeChangeListener listener) {
        callback = listener;
    }

    public interface TimeChangeListener {
        void onTimeChanged(int hour, int minute);
    }

    /**
     * Mutable holder shared by the wheel handlers and setTime.
     */
    private class TimeValue {
        int hour;
        int minute;

        public TimeValue(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }
    }
}
