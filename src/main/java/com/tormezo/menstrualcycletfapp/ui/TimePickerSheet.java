/*
 * Lets the user pick an hour and a minute on two wheel pickers in a bottom sheet and reports them
 * through OnTimeSetListener on confirm. A TimeSelection holds the current values. It starts from
 * DateFormats.getCalendar() or from setTime, the wheels are filled from it, and wheel scrolls
 * write back into it. setTime and setTitle work before or after the view exists; if called before,
 * their values wait in fields until onCreateView applies them.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.DateFormats;

import app.databinding.TimePickerDialogBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerSheet extends BottomSheetDialogFragment {
	private TimePickerDialogBinding binding;
	private OnTimeSetListener listener;
	/**
	 * Created lazily by setTime or onCreateView; onConfirm reads it, so it must exist before the
	 * confirm tap.
	 */
	private TimeSelection selection;
	private String title;

	private class TimeSelection {
		int hour;
		int minute;

		public TimeSelection(int hour, int minute) {
			this.hour = hour;
			this.minute = minute;
		}
	}

	public interface OnTimeSetListener {
		void onTimeSet(int hour, int minute);
	}

	private void onCancelClicked(View view) {
		dismiss();
	}

	private void onConfirmClicked(View view) {
		onConfirm();
	}

	/**
	 * The hour list runs 0 to 23 in order, so the position equals the hour: position 7 stores 7.
	 * The minute wheel works the same way with 0 to 59.
	 */
	private void onHourSelected(WheelPicker picker, Object data, int position) {
		selection.hour = position;
	}

	private void onMinuteSelected(WheelPicker picker, Object data, int position) {
		selection.minute = position;
	}

	public static TimePickerSheet newInstance() {
		return new TimePickerSheet();
	}

	private void onConfirm() {
		if (listener != null) {
			// The listener gets the values held in selection; they are not read back from the
			// wheels.
			listener.onTimeSet(selection.hour, selection.minute);
		}
		dismiss();
	}

	private void createSelection() {
		Calendar calendar = DateFormats.getCalendar();
		selection = new TimeSelection(calendar.get(11), calendar.get(12));
	}

	private void populateHours() {
		// The listener is cleared while the data and position change and is attached again at the
		// end, so only later selections write into selection through it.
		binding.hourPicker.setOnItemSelectedListener(null);
		List<Object> hours = new ArrayList<>();
		int selectedItemIndex = -1;
		int hour = 0;
		while (true) {
			if (hour > 23) {
				break;
			}
			hours.add(String.valueOf(hour));
			// Records the index whose value matches selection.hour; an hour outside 0..23 leaves
			// the index at -1 and takes the else branch.
			if (selection.hour == hour) {
				selectedItemIndex = hours.size() - 1;
			}
			hour++;
		}
		binding.hourPicker.setData(hours);
		if (selectedItemIndex >= 0) {
			binding.hourPicker.setSelectedItemPosition(selectedItemIndex);
		} else if (!hours.isEmpty()) {
			binding.hourPicker.setSelectedItemPosition(0);
			selection.hour = 1;
		}
		binding.hourPicker.setOnItemSelectedListener((picker, data, position) -> onHourSelected(picker, data, position));
	}

	private void populateMinutes() {
		binding.minutePicker.setOnItemSelectedListener(null);
		List<Object> minutes = new ArrayList<>();
		int selectedItemIndex = -1;
		int minute = 0;
		while (true) {
			if (minute > 59) {
				break;
			}
			minutes.add(String.valueOf(minute));
			if (selection.minute == minute) {
				selectedItemIndex = minutes.size() - 1;
			}
			minute++;
		}
		binding.minutePicker.setData(minutes);
		if (selectedItemIndex >= 0) {
			binding.minutePicker.setSelectedItemPosition(selectedItemIndex);
		} else if (!minutes.isEmpty()) {
			binding.minutePicker.setSelectedItemPosition(0);
			selection.minute = 0;
		}
		binding.minutePicker.setOnItemSelectedListener((picker, data, position) -> onMinuteSelected(picker, data, position));
	}

	public TimePickerSheet setTime(int hour, int minute) {
		if (selection == null) {
			// When called before the view exists, this creates the selection so that onCreateView
			// keeps these values instead of the current time.
			createSelection();
		}
		selection.hour = hour;
		selection.minute = minute;
		// Once the view exists, the wheels are rebuilt so the new time shows immediately.
		if (binding != null) {
			populateHours();
			populateMinutes();
		}
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = TimePickerDialogBinding.inflate(inflater, container, false);
		if (selection == null) {
			createSelection();
		}
		populateHours();
		populateMinutes();
		binding.confirmText.setText(title);
		// A tap on titleText cancels and a tap on cancelText confirms, while confirmText shows the
		// title.
		binding.titleText.setOnClickListener(view -> onCancelClicked(view));
		binding.cancelText.setOnClickListener(view -> onConfirmClicked(view));
		return binding.getRoot();
	}

	public TimePickerSheet setListener(OnTimeSetListener listener) {
		this.listener = listener;
		return this;
	}

	public TimePickerSheet setTitle(String title) {
		this.title = title;
		if (binding != null) {
			binding.confirmText.setText(title);
		}
		return this;
	}
}
