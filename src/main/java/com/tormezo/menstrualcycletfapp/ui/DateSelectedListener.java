package com.tormezo.menstrualcycletfapp.ui;

import java.util.Calendar;

/**
 * Listener for a date picked in the UI.
 */
public interface DateSelectedListener {
	/**
	 * Callback invoked when a date is selected.
	 *
	 * @param date selected date as a {@link Calendar} instance
	 */
	void onDateSelected(Calendar date);
}
