package app.common;

import android.os.Environment;

import com.tormezo.flexiblelistcalendar.LocaleHelper;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Process-wide settings fixed at startup: the app's time zone with its offsets, and the storage
 * directory for generated files.
 */
public class AppConfig {

    /**
     * Fixed-offset zone taken from the device zone at startup; day keys are day starts in it.
     */
    public static TimeZone timeZone = TimeZone.getDefault();

    public static long startOffsetMillis;

    /**
     * DateFormats casts this to int and uses it as the raw offset of its reference zone. For
     * example, 3600000 gives UTC+01:00.
     */
    public static long endOffsetMillis;

    /**
     * Built once, when the class loads.
     */
    public static String storagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Paula";

    /**
     * The locale of the language chosen in the app, not the device locale.
     */
    public static Locale getAppLocale() {
        return LocaleHelper.getCurrentLocale();
    }
}
