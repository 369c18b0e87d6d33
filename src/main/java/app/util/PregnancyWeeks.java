package app.util;

import app.common.DateFormats;

/**
 * Pregnancy weeks counted from the pregnancy start (the first day of the last period): the start
 * day is week 1, day 1. A pregnancy lasts 280 days (due date = start + 279 days), or 301 days
 * when that date has already passed.
 */
public class PregnancyWeeks {

    private static final long DAY_IN_MILLIS = 86400000L;

    /**
     * 1-based week of dayMillis; the 8th day after the start is week 2.
     */
    public static int weeksBetween(long startMillis, long dayMillis) {
        // Rounding the day count absorbs a daylight-saving hour. For example, 6 days and 23 hours
        // counts as 7 days, which is week 2.
        return (int) (Math.round((dayMillis - startMillis) / (double) DAY_IN_MILLIS) / 7) + 1;
    }

    /**
     * 1-based day within the week (1 to 7); day 1 is the weekday of the start.
     */
    public static int dayOfWeekBetween(long startMillis, long dayMillis) {
        return (int) (Math.round((dayMillis - startMillis) / (double) DAY_IN_MILLIS) % 7) + 1;
    }

    public static int getWeeksSince(long startMillis) {
        return weeksBetween(startMillis, DateFormats.getDayStartMillis());
    }

    public static int getDayOfWeekSince(long startMillis) {
        return dayOfWeekBetween(startMillis, DateFormats.getDayStartMillis());
    }

    /**
     * The trimester (1 to 3) of a pregnancy week: weeks up to 13, 14 to 27, 28 on.
     */
    public static int getWeekBucket(int weeks) {
        if (weeks <= 13) {
            return 1;
        }
        return weeks <= 27 ? 2 : 3;
    }

    /**
     * The regular end: 280 days from the start.
     */
    public static long estimateEndDayMillis(long startDayMillis) {
        // 279 days after the start, because the start itself is day 1; day 280 is the due date.
        return startDayMillis + 280 * DAY_IN_MILLIS - DAY_IN_MILLIS;
    }

    /**
     * The earliest due date still ahead: 280 days from the start, or 301 days when that is
     * already past.
     */
    public static long getMinimumDueDate(long startDayMillis) {
        long dueDateMillis = estimateEndDayMillis(startDayMillis);
        // The due date is compared with the start of today, so a due date that falls today still
        // counts as ahead.
        if (dueDateMillis < DateFormats.getDayStartMillis()) {
            // Counted the same way: day 301 is 300 days after the start.
            dueDateMillis = startDayMillis + 301 * DAY_IN_MILLIS - DAY_IN_MILLIS;
        }
        return dueDateMillis;
    }
}
