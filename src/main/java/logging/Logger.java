package logging;

import timber.log.Timber;

/**
 * The app's log calls, handed on to Timber and so to every tree the app plants (the file log
 * among them). Errors here are only logged; crash reporting goes through DisplayUtils.
 */
public class Logger {

    public static void d(Throwable throwable) {
        Timber.d(throwable);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void log(Throwable throwable) {
        Timber.d(throwable);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void recordException(Throwable throwable) {
        Timber.e(throwable);
    }
}
