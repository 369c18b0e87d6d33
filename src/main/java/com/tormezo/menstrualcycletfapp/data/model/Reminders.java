/*
 * Holds one Reminder per named event slot, one ContraceptiveReminder, and a list of PillReminder
 * entries. The slots are plain get/set pairs, while addOrUpdatePillReminder and removePillReminder
 * find list entries by id.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Reminders {

	Reminder periodStartAdvanceReminder;

	ContraceptiveReminder contraceptiveReminder;

	Reminder periodStartReminder;

	Reminder periodEndReminder;

	// special case - has to support multiple reminders
	List<PillReminder> pillReminders;

	Reminder ovulationDateReminder;

	Reminder bbtReminder;



	/**
	 * Replaces the first entry whose id equals the given reminder's id and otherwise appends. A
	 * null argument is ignored, and a null list is created on first use. Example: with ids [a, b],
	 * adding one with id b replaces index 1 and the size stays 2. The argument's id must not be
	 * null, since equals is called on it.
	 */
	public void addOrUpdatePillReminder(PillReminder pillReminder) {

		if (pillReminder == null) {
			return;
		}

		if (pillReminders != null) {

			boolean added = false;

			for (int i = 0; i < pillReminders.size(); i++) {
				PillReminder p = pillReminders.get(i);
				if (pillReminder.getId().equals(p.getId())) {
					pillReminders.set(i, pillReminder);
					added = true;
					break;
				}
			}

			if (!added) {
				pillReminders.add(pillReminder);
			}

			return;

		}

		pillReminders = new ArrayList<>();
		pillReminders.add(pillReminder);

	}

	public Reminder getBbtReminder() {
		return bbtReminder;
	}

	public ContraceptiveReminder getContraceptiveReminder() {
		return contraceptiveReminder;
	}

	public Reminder getOvulationDateReminder() {
		return ovulationDateReminder;
	}

	public Reminder getPeriodEndReminder() {
		return periodEndReminder;
	}

	public Reminder getPeriodStartAdvanceReminder() {
		return periodStartAdvanceReminder;
	}

	public Reminder getPeriodStartReminder() {
		return periodStartReminder;
	}

	public List<PillReminder> getPillReminders() {
		// Returns the stored list itself, so changes the caller makes affect this object.
		return pillReminders;
	}


	public void removePillReminder(PillReminder pillReminder) {

		// A null argument, a null list or an empty list all leave the list unchanged.
		if (pillReminder == null || pillReminders == null || pillReminders.isEmpty()) {
			return;
		}

		// Only the first entry with a matching id is removed, and any further duplicates stay.
		for (int i = 0; i < pillReminders.size(); i++) {
			PillReminder p = pillReminders.get(i);
			if (pillReminder.getId().equals(p.getId())) {
				pillReminders.remove(i);
				break;
			}
		}

	}

	public void setBbtReminder(Reminder bbtReminder) {
		this.bbtReminder = bbtReminder;
	}

	public void setContraceptiveReminder(ContraceptiveReminder contraceptiveReminder) {
		this.contraceptiveReminder = contraceptiveReminder;
	}

	public void setOvulationDateReminder(Reminder ovulationDateReminder) {
		this.ovulationDateReminder = ovulationDateReminder;
	}

	public void setPeriodEndReminder(Reminder periodEndReminder) {
		this.periodEndReminder = periodEndReminder;
	}

	public void setPeriodStartAdvanceReminder(Reminder periodStartAdvanceReminder) {
		this.periodStartAdvanceReminder = periodStartAdvanceReminder;
	}

	public void setPeriodStartReminder(Reminder periodStartReminder) {
		this.periodStartReminder = periodStartReminder;
	}

	public void setPillReminders(List<PillReminder> pillReminders) {
		this.pillReminders = pillReminders;
	}

}
