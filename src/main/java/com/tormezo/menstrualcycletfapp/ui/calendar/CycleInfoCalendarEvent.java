/*
 * Carries the color, optional icon resource and symbol that a calendar day's event marker exposes.
 * The single-argument constructor leaves the icon at 0, and since nothing assigns letter,
 * getSymbol always returns the zero char.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import com.tormezo.flexiblelistcalendar.EventMarker;

public class CycleInfoCalendarEvent implements EventMarker {
	private int color;
	private int drawableRes;
	private char letter;

	public CycleInfoCalendarEvent(int color) {
		this.color = color;
	}

	public CycleInfoCalendarEvent(int color, int drawableRes) {
		this.color = color;
		this.drawableRes = drawableRes;
	}

	@Override
	public int getIconRes() {
		return this.drawableRes;
	}

	@Override
	public int getColor() {
		return this.color;
	}

	@Override
	public char getSymbol() {
		return this.letter;
	}
}
