/*
 * Holds a local hour and minute together with UTC values. The constructor sets only the local
 * pair, so the UTC fields stay zero until their setters are called.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class Time {

	int hour24Format;

	int hour24FormatUTC;

	int minute;

	int minuteUTC;

	public Time(int hour24Format, int minute) {
		this.hour24Format = hour24Format;
		this.minute = minute;
	}

	public int getHour24Format() {
		return hour24Format;
	}

	public int getHour24FormatUTC() {
		return hour24FormatUTC;
	}

	public int getMinute() {
		return minute;
	}

	public int getMinuteUTC() {
		return minuteUTC;
	}

	public void setHour24FormatUTC(int hour24FormatUTC) {
		this.hour24FormatUTC = hour24FormatUTC;
	}

	public void setMinuteUTC(int minuteUTC) {
		this.minuteUTC = minuteUTC;
	}

}
