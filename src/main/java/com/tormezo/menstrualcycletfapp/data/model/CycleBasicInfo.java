package com.tormezo.menstrualcycletfapp.data.model;

import org.parceler.Parcel;

/**
 * The user's cycle averages. The avg* values are recomputed from the recorded cycles; the
 * avgDefault* values are the lengths the user entered, 0 while none was given. A blank instance
 * starts from the usual 28-day cycle with a 5-day period.
 */
@Parcel
public class CycleBasicInfo {

	/**
	 * These two defaults apply to new instances; a parcel read overwrites them with the stored
	 * values.
	 */
	int avgCycleLength = 28;

	int avgPeriodLength = 5;

	/**
	 * 0 until a luteal phase length is set, and the getter then returns the caller's default.
	 */
	int avgLutealPhaseLength;

	int avgDefaultCycleLength;

	int avgDefaultPeriodLength;

	public CycleBasicInfo() {
	}

	public int getAvgCycleLength() {
		return avgCycleLength;
	}

	public int getAvgDefaultCycleLength() {
		return avgDefaultCycleLength;
	}

	public int getAvgDefaultPeriodLength() {
		return avgDefaultPeriodLength;
	}

	/**
	 * Returns defaultLength while no luteal phase has been computed yet.
	 */
	public int getAvgLutealPhaseLength(int defaultLength) {
		// Any value of 0 or less counts as unset, so 0 with a default of 14 returns 14.
		return avgLutealPhaseLength > 0 ? avgLutealPhaseLength : defaultLength;
	}

	public int getAvgPeriodLength() {
		return avgPeriodLength;
	}

	public void setAvgCycleLength(int avgCycleLength) {
		this.avgCycleLength = avgCycleLength;
	}

	public void setAvgDefaultCycleLength(int avgDefaultCycleLength) {
		this.avgDefaultCycleLength = avgDefaultCycleLength;
	}

	public void setAvgDefaultPeriodLength(int avgDefaultPeriodLength) {
		this.avgDefaultPeriodLength = avgDefaultPeriodLength;
	}

	public void setAvgLutealPhaseLength(int avgLutealPhaseLength) {
		this.avgLutealPhaseLength = avgLutealPhaseLength;
	}

	public void setAvgPeriodLength(int avgPeriodLength) {
		this.avgPeriodLength = avgPeriodLength;
	}
}
