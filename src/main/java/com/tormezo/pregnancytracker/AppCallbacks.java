package com.tormezo.pregnancytracker;

import androidx.fragment.app.FragmentActivity;

/**
 * Callbacks the host app registers with the pregnancy module (see WebViewHelper.Builder.start).
 */
public final class AppCallbacks {

    /**
     * Told when a WebView of the module cannot be created, so the host can react (e.g. fix the
     * display setup); the screen closes afterwards.
     */
    public interface WebViewErrorHandler {
        void onWebViewError(FragmentActivity activity);
    }

    /**
     * Null when the host set no handler, so readers must check before calling;
     * WebViewHelper.Builder.start assigns it.
     */
    public static WebViewErrorHandler webViewErrorHandler;

    private AppCallbacks() {
    }
}
