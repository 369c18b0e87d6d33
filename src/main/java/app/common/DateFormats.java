package app.common;

import android.content.Context;
import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.data.model.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Day keys and date texts in the app's fixed time zone (AppConfig.timeZone) and chosen language.
 * A day key is the millis of the day's start in that zone, so consecutive days differ by exactly
 * 86400000 ms.
 */
public class DateFormats {

    /**
     * A fixed 24 hours. The day arithmetic here assumes every day in the app zone has this length.
     */
    private static final long DAY_MILLIS = 86400000L;

    public static SimpleDateFormat dayOfMonthMonthNameFormat;

    public static SimpleDateFormat spanishLongDateFormat;

    private static SimpleDateFormat timeFormat;

    private static SimpleDateFormat dateFormat;

    private static SimpleDateFormat dayMonthFormat;

    private static SimpleDateFormat dayMonthYearFormat;

    private static SimpleDateFormat dayNumberFormat;

    static {
        // The formats read the zone and language when the class loads. Later changes show only
        // after refreshFormats runs.
        refreshFormats();
    }

    /**
     * Rebuilds the formats for the current language and zone; called at startup and whenever
     * either changes.
     */
    public static void refreshFormats() {
        Locale locale = AppConfig.getAppLocale();
        dayOfMonthMonthNameFormat = create("MMMM d, yyyy", locale);
        spanishLongDateFormat = create("d 'de' MMMM 'de' yyyy", locale);
        timeFormat = create("HH:mm", locale);
        dateFormat = create("dd/MM/yyyy", locale);
        dayMonthFormat = create("d MMM", locale);
        dayMonthYearFormat = create("d MMM yyyy", locale);
        dayNumberFormat = create("d", locale);
    }

    private static SimpleDateFormat create(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(AppConfig.timeZone);
        return format;
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A new instance on every call, so callers may change it freely.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(AppConfig.timeZone, AppConfig.getAppLocale());
    }

    /**
     * Today's day key.
     */
    public static long getDayStartMillis() {
        return alignToNextDayStart(getCalendar());
    }

    public static long getTodayMillis() {
        return getDayStartMillis();
    }

    /**
     * The last millisecond of today.
     */
    public static long getDayEndMillis() {
        return getDayStartMillis() + DAY_MILLIS - 1;
    }

    /**
     * The last millisecond of tomorrow.
     */
    public static long getNextDayEndMillis() {
        return getDayEndMillis() + DAY_MILLIS;
    }

    /**
     * The day key of the calendar's date: its time of day is cut to 00:00:00.000 in the app zone.
     * The calendar passed in is not changed.
     */
    public static long alignToNextDayStart(Calendar calendar) {
        // clear() zeroes every field, and then only the date is set. For a calendar at 13 Dec
        // 15:30, the result is the key of 13 Dec 00:00. The date is read in the passed calendar's
        // own zone.
        Calendar day = getCalendar();
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }

    /**
     * The same instant in UTC.
     */
    public static Calendar alignToDayStart(Calendar source) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(source.getTimeInMillis());
        return utc;
    }

    /**
     * The same instant in the reference zone whose offset AppConfig.endOffsetMillis holds.
     */
    public static Calendar alignToDayEnd(Calendar source) {
        Calendar reference = Calendar.getInstance(referenceZone());
        reference.setTimeInMillis(source.getTimeInMillis());
        return reference;
    }

    private static TimeZone referenceZone() {
        // The int cast holds offsets up to about 24 days. No daylight rule is given, so the offset
        // never shifts.
        return new SimpleTimeZone((int) AppConfig.endOffsetMillis, "reference");
    }

    /**
     * Fills the UTC hour and minute of a local time of today and returns the same Time.
     */
    public static Time normalizeTime(Time time) {
        Calendar local = getCalendar();
        // The date stays today's, so the conversion uses today's offset. In a UTC+2 zone, 08:15
        // gives 06:15 UTC and 01:00 gives 23:00 UTC.
        local.set(Calendar.HOUR_OF_DAY, time.getHour24Format());
        local.set(Calendar.MINUTE, time.getMinute());
        Calendar utc = alignToDayStart(local);
        time.setHour24FormatUTC(utc.get(Calendar.HOUR_OF_DAY));
        time.setMinuteUTC(utc.get(Calendar.MINUTE));
        return time;
    }

    public static String getCurrentTimeString() {
        return timeFormat.format(new Date(nowMillis()));
    }

    public static String getCurrentTimeNormalized() {
        return formatTimeIn(TimeZone.getTimeZone("UTC"));
    }

    public static String getDayEndTimeString() {
        return formatTimeIn(referenceZone());
    }

    private static String formatTimeIn(TimeZone zone) {
        // Locale.US keeps ASCII digits whatever the app language. A new format is made per call,
        // so none is shared.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(nowMillis()));
    }

    public static String formatTime(long millis) {
        return timeFormat.format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return dateFormat.format(new Date(millis));
    }

    /**
     * The medium date form of the app's language, for example "Dec 13, 2026".
     */
    public static String formatLocalizedDate(long millis) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, AppConfig.getAppLocale());
        format.setTimeZone(AppConfig.timeZone);
        return format.format(new Date(millis));
    }

    /**
     * "13 Dec" for a date of the current year, "13 Dec 2025" otherwise.
     */
    public static String formatDateWithOptionalYear(long millis) {
        Calendar calendar = getCalendar();
        // The current year must be read before setTimeInMillis reuses the same calendar. Swapping
        // these lines would compare the date's year with itself.
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == currentYear
                ? dayMonthFormat.format(new Date(millis))
                : dayMonthYearFormat.format(new Date(millis));
    }

    public static String formatDateWithYear(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The day of the month, without a leading zero.
     */
    public static String formatDayNumber(long millis) {
        return dayNumberFormat.format(new Date(millis));
    }

    /**
     * Day-month-year with dashes in the given language, safe for file names.
     */
    public static String formatDateForLanguage(long millis, String language) {
        // The pattern has only digits and dashes, so the language changes at most the digit
        // characters.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", new Locale(language));
        format.setTimeZone(AppConfig.timeZone);
        return format.format(new Date(millis));
    }

    /**
     * Weekday name followed by the date in the given java.text.DateFormat style (2 medium,
     * 3 short).
     */
    public static String formatWeekdayDate(long millis, int style) {
        SimpleDateFormat weekday = create("EEEE", AppConfig.getAppLocale());
        DateFormat date = DateFormat.getDateInstance(style, AppConfig.getAppLocale());
        date.setTimeZone(AppConfig.timeZone);
        return weekday.format(new Date(millis)) + ", " + date.format(new Date(millis));
    }

    /**
     * "Today", "Yesterday" or "Tomorrow" within a day of today, else the weekday date.
     */
    public static String formatRelativeDate(Context context, long dayMillis, int style) {
        long today = getDayStartMillis();
        // The bound is inclusive. A key exactly one day before or after today still gets a
        // relative word, and a key two days away falls through to the weekday date.
        if (Math.abs(dayMillis - today) <= DAY_MILLIS) {
            // DAY_IN_MILLIS as the minimum resolution gives whole-day words rather than hours.
            return DateUtils.getRelativeTimeSpanString(dayMillis, today, DateUtils.DAY_IN_MILLIS).toString();
        }
        return formatWeekdayDate(dayMillis, style);
    }
}
