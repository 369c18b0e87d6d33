/*
 * A time-of-day reminder holding a local hour and minute plus their UTC equivalents, a text, flags
 * and a data version. setTime and the public constructor recompute the UTC pair through
 * setUTCTime, so local and UTC values stay consistent. upgradeData refreshes the UTC pair for
 * older data and stamps CURRENT_VERSION.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import app.common.DateFormats;
import app.common.DisplayUtils;

import org.parceler.Parcel;

@Parcel
public class Reminder {

	private static final int CURRENT_VERSION = 2;

	protected Reminder() {
	}

	String id;

	int hour24Format;

	int hour24FormatUTC;

	int minute;

	int minuteUTC;

	int version;

	boolean dailyReminder;

	boolean isDeactivated;

	String text;

	public int getHour24Format() {
		return hour24Format;
	}

	public String getId() {
		return id;
	}

	public int getMinute() {
		return minute;
	}

	public String getText() {
		return text;
	}

	public boolean isDailyReminder() {
		return dailyReminder;
	}

	public boolean isDeactivated() {
		return isDeactivated;
	}

	public void setDailyReminder(boolean dailyReminder) {
		this.dailyReminder = dailyReminder;
	}

	public void setDeactivated(boolean deactivated) {
		isDeactivated = deactivated;
	}

	public void setText(String text) {
		if (text == null) {
			// Null text becomes empty text, so text is never null after this setter runs.
			text = "";
		}
		this.text = text;
	}

	private void setUTCTime() {
		Time t = new Time(hour24Format, minute);
		t = DateFormats.normalizeTime(t);
		this.hour24FormatUTC = t.getHour24FormatUTC();
		this.minuteUTC = t.getMinuteUTC();
	}

	public void setTime(int hour24Format, int minute) {
		this.hour24Format = hour24Format;
		this.minute = minute;
		setUTCTime();
	}

	{
		// Runs before every constructor body, so each new instance gets its own random id,
		// including those built through the protected constructor.
		id = DisplayUtils.createRandomId();
	}

	public Reminder(int hour24Format, int minute) {
		this.hour24Format = hour24Format;
		this.minute = minute;
		this.dailyReminder = true;
		this.text = "";
		this.version = CURRENT_VERSION;
		setUTCTime();
	}

	public void upgradeData() {
		setUTCTime();
		this.version = CURRENT_VERSION;
	}

}
