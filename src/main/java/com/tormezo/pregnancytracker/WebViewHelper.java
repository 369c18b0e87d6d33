package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.TimeZone;

/**
 * Starts the pregnancy module for the host app: its injector, the screen it returns to and the
 * handler of WebView failures; also holds the host's time zone and start offset.
 */
public final class WebViewHelper {

    public interface WebViewErrorHandler {
        void onError(FragmentActivity activity);
    }

    /**
     * Taken from the device when the class loads and not updated afterwards unless setTimeZone is
     * called.
     */
    private static TimeZone timeZone = TimeZone.getDefault();
    private static long startOffset;
    private static String screen;

    private WebViewHelper() {
    }

    public static void setTimeZone(TimeZone zone) {
        timeZone = zone;
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Stored in milliseconds as given; defaults to 0.
     */
    public static void setStartOffset(long offsetMillis) {
        startOffset = offsetMillis;
    }

    public static long getStartOffset() {
        return startOffset;
    }

    public static String getScreen() {
        return screen;
    }

    public static class Builder {
        private final Context context;
        private String screen;
        private WebViewErrorHandler errorHandler;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setScreen(String screen) {
            this.screen = screen;
            return this;
        }

        public Builder setErrorHandler(WebViewErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        /**
         * Each call overwrites the screen and the error handler, but PTInjector.init keeps the
         * first context, so the component is built once.
         */
        public void start() {
            WebViewHelper.screen = screen;
            final WebViewErrorHandler handler = errorHandler;
            // Adapts the host handler to AppCallbacks' interface; a null handler clears any
            // earlier one.
            AppCallbacks.webViewErrorHandler = handler == null ? null : handler::onError;
            PTInjector.init(context);
        }
    }
}
