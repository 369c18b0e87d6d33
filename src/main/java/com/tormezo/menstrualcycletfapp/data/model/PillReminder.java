package com.tormezo.menstrualcycletfapp.data.model;

import app.common.DisplayUtils;

import java.util.List;

import org.parceler.Parcel;

/**
 * One pill or vitamin with up to three daily intake times, each a Reminder of its own. The id is
 * made once, on creation, and is what Reminders matches entries by.
 */
@Parcel
public class PillReminder {

	String id;

	String pill;

	String text;

	int iconType;

	/**
	 * May be null; upgradeData checks for null and empty.
	 */
	List<Reminder> reminders;

	boolean remindIntakeEndDate;

	long intakeStartDateMillis;

	long intakeEndDateMillis;

	/**
	 * Set only on pill reminders saved by older versions for oral contraceptives, which are moved
	 * to the contraceptive reminder by upgradeData.
	 */
	int numberOfOCPills;

	boolean isDeactivated;

	{
		// Runs for every instance, including ones built by the parcel reader, which then
		// overwrites the id.
		id = DisplayUtils.createRandomId();
	}

	public PillReminder() {
	}

	public int getIconType() {
		return iconType;
	}

	public String getId() {
		return id;
	}

	/**
	 * 0 when no intake end date is set.
	 */
	public long getIntakeEndDateMillis() {
		return intakeEndDateMillis;
	}

	public long getIntakeStartDateMillis() {
		return intakeStartDateMillis;
	}

	public String getPill() {
		return pill;
	}

	public List<Reminder> getReminders() {
		return reminders;
	}

	public String getText() {
		return text;
	}

	public boolean isDeactivated() {
		return isDeactivated;
	}

	public boolean isRemindIntakeEndDate() {
		return remindIntakeEndDate;
	}

	public void setDeactivated(boolean deactivated) {
		isDeactivated = deactivated;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public void setIntakeEndDateMillis(long intakeEndDateMillis) {
		this.intakeEndDateMillis = intakeEndDateMillis;
	}

	public void setIntakeStartDateMillis(long intakeStartDateMillis) {
		this.intakeStartDateMillis = intakeStartDateMillis;
	}

	public void setPill(String pill) {
		this.pill = pill;
	}

	public void setReminders(List<Reminder> reminders) {
		this.reminders = reminders;
	}

	public void setRemindIntakeEndDate(boolean remindIntakeEndDate) {
		this.remindIntakeEndDate = remindIntakeEndDate;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the contraceptive reminder this oral contraceptive pill reminder becomes, with the
	 * time and text of its first intake, or null for an ordinary pill.
	 */
	public ContraceptiveReminder upgradeData() {
		// An entry that is not an oral contraceptive, or one with no intake time, has nothing to
		// convert.
		if (numberOfOCPills <= 0 || reminders == null || reminders.isEmpty()) {
			return null;
		}
		// Only the first intake's time and text carry over; any further intake times are dropped.
		Reminder intake = reminders.get(0);
		ContraceptiveReminder converted = new ContraceptiveReminder(intake.getHour24Format(), intake.getMinute());
		converted.setType(0);
		converted.setName(pill);
		converted.setText(intake.getText());
		converted.setNumberOfOCPills(numberOfOCPills);
		converted.setIntakeStartDateMillis(intakeStartDateMillis);
		converted.setIntakeEndDateMillis(intakeEndDateMillis);
		converted.setRemindIntakeEndDate(remindIntakeEndDate);
		// Dates, the end-date reminder and the deactivation are copied unchanged.
		converted.setDeactivated(isDeactivated);
		return converted;
	}
}
