/*
 * Static date helpers for the calendar. One helper reads the locale from a context's configuration
 * and builds a Calendar from it. Others turn epoch milliseconds into month, month-and-year, day or
 * year text in the locale chosen by LocaleHelper. Two more step a zero-based year/month pair
 * forward or back, writing the result into an array the caller passes in.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils {

    /**
     * Read once when the class loads, so later changes to the default time zone are not seen here.
     */
    public static TimeZone timeZone = TimeZone.getDefault();

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static Calendar getCalendar(Context context) {

        return Calendar.getInstance(getLocale(context));
    }

    public static String formatMonthName(long milliSeconds) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. It formats in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("MMMM",
                LocaleHelper.getCurrentLocale());
        return df.format(new Date(milliSeconds));
    }

    public static String formatMonthYear(long milliSeconds) {
        SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy",
                LocaleHelper.getCurrentLocale());
        return df.format(new Date(milliSeconds));
    }

    /**
     * Weekday, day and month of the given day, for example "Sunday, 13 December".
     */
    public static String formatDay(long milliSeconds) {
        SimpleDateFormat df = new SimpleDateFormat("EEEE, d MMMM",
                LocaleHelper.getCurrentLocale());
        return df.format(new Date(milliSeconds));
    }

    public static String formatYear(long milliSeconds) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy",
                LocaleHelper.getCurrentLocale());
        return df.format(new Date(milliSeconds));
    }

    /**
     * The month is zero-based and newYM needs at least two slots; slot 0 gets the year and slot 1
     * the month. For example (y, 11) gives (y + 1, 0), and (y, 4) gives (y, 5).
     */
    public static void nextMonth(int year, int month, int[] newYM) {
        int nextMonth = month + 1;
        int nextYear = year;
        if (month == 11) {
            nextMonth = 0;
            nextYear = year + 1;
        } else {
            nextMonth = month + 1;
        }
        newYM[0] = nextYear;
        newYM[1] = nextMonth;
    }

    /**
     * The mirror of nextMonth: (y, 0) gives (y - 1, 11), and (y, 4) gives (y, 3).
     */
    public static void previousMonth(int year, int month, int[] newYM) {
        int nextMonth = month - 1;
        int nextYear = year;
        if (month == 0) {
            nextMonth = 11;
            nextYear = year - 1;
        } else {
            nextMonth = month - 1;
        }
        newYM[0] = nextYear;
        newYM[1] = nextMonth;
    }

}
