package com.tormezo.flexiblelistcalendar;

/**
 * A clicked day of the month grid; month is 0-based as in Calendar.
 */
public class SelectedDay {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Values are kept as given, with no range check, and cannot change after construction.
     */
    public SelectedDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
