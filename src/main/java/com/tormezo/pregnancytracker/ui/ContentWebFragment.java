/*
 * Hosts a WebView that shows content pages from a base URL, taken from the arguments or a default,
 * with JavaScript enabled. onCreate picks the base URL and whether the fragment is standalone,
 * meaning its host activity is not a ProgressListener. onCreateView inflates the binding,
 * configures the WebView, loads the base URL and wires a retry button. The page client keeps
 * same-origin navigation in the view, hands other links to other apps, shows an error view when
 * the current URL fails offline, and copies a login cookie after each page. A JavaScript bridge
 * named Android reloads the page after login and resets it after logout.
 */
package com.tormezo.pregnancytracker.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebViewBinding;
import app.util.CommonUtils;

import com.tormezo.pregnancytracker.AppCallbacks;
import com.tormezo.pregnancytracker.PTInjector;

public class ContentWebFragment extends BaseFragment {

    /**
     * Null until onCreateView inflates successfully. loadUrl and handleBackPress check for null;
     * the other callbacks assume the binding exists.
     */
    private WebViewBinding binding;
    /**
     * Used both for the same-origin check in the page client and as the prefix that decides
     * whether tracking parameters are added.
     */
    private String baseUrl;
    /**
     * Holds the URL as last passed through appendTrackingParams, with query parameters appended.
     * Retry, reload, the login bridge and the error check all use it.
     */
    private String currentUrl;
    /**
     * When true this fragment shows its own progress bar. Otherwise page progress is forwarded to
     * the host activity.
     */
    private boolean isStandalone;

    /**
     * Reads the cookies stored for the login page URL and, when there are any, passes them to
     * saveLoginCookies. The page client calls this after every finished page.
     */
    private void restoreSession() {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookiesString = cookieManager.getCookie("https://www.content-site.example/conteudo/login-ferramenta-semanas/");
        if (cookiesString == null) {
            return;
        }
        saveLoginCookies(cookiesString);
    }

    private void configureCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled only for this WebView instance.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

    }

    private void configureWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached pages are used only while they are still valid; otherwise they are loaded from
        // the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setAllowContentAccess(true);
        settings.setSupportMultipleWindows(true);
        // Popup windows are never created. The link under the last touch is opened with
        // ACTION_VIEW in another app, and returning false tells the WebView that no window was
        // made.
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                if (result != null) {
                    String data = result.getExtra();
                    if (!TextUtils.isEmpty(data)) {
                        Context context = view.getContext();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        // As in shouldOverrideUrlLoading, a link no app can open is ignored.
                        try {
                            context.startActivity(browserIntent);
                        } catch (ActivityNotFoundException ignored) {
                            // no app available to open this link
                        }
                    }
                }
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is forwarded only when the host implements ProgressListener, the same
                // test that sets isStandalone to false.
                if (getActivity() instanceof ProgressListener) {
                    ((ProgressListener) getActivity()).onProgress(newProgress);
                }
            }

        });
        binding.webView.setWebViewClient(webViewClient);
        // Page scripts reach JsBridge through a global named Android, and only its
        // @JavascriptInterface methods are exposed.
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
    }

    /**
     * Nothing happens before the view is inflated or when the URL is empty. appendTrackingParams
     * stores the decorated URL in currentUrl, and that URL, not the argument, is what gets loaded.
     */
    private void loadUrl(String url) {

        if (binding != null) {
            if (!TextUtils.isEmpty(url)) {
                appendTrackingParams(url);
                binding.webView.loadUrl(currentUrl);
            }
        }
    }

    public static ContentWebFragment newInstance(String url) {
        ContentWebFragment fragment = new ContentWebFragment();
        Bundle args = new Bundle();
        // This argument becomes baseUrl in onCreate.
        args.putString("extra_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // With a null callback the removal runs asynchronously and gives no completion notice.
        cookieManager.removeAllCookies(null);
    }

    /**
     * If a WordPress login cookie is present, replaces all cookies with it
     * for the content pages.
     *
     * @param cookiesString - cookies string from web login
     **/
    private void saveLoginCookies(String cookiesString) {

        if (cookiesString == null) {
            return;
        }
        // Pega os cookies locais e os armazena no gerenciador de cookies do WebView
        String[] cookies = cookiesString.split(";");
        // For the string "a=1; wordpress_logged_in_x=y", the split yields "a=1" and "
        // wordpress_logged_in_x=y". The first piece containing the marker, leading space included,
        // is set on both paths after all cookies are cleared, and the loop stops at that first
        // match.
        for (String cookie : cookies) {
            if (cookie.contains("wordpress_logged_in_")) {
                clearCookies();
                CookieManager.getInstance().setCookie("https://www.content-site.example/conteudo/", cookie);
                CookieManager.getInstance().setCookie("https://www.content-site.example/conteudo/login-ferramenta-semanas/", cookie);
                break;
            }
        }
    }

    private void showOfflineView() {
        boolean hasInternet = CommonUtils.hasInternetAccess(requireContext());
        // The error view appears only when the connectivity check fails, so a load error while
        // online leaves the page as it is.
        if (!hasInternet) {
            binding.errorLayout.errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created as a field initializer, so it already exists when configureWebView installs it.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        boolean hasInternet = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload delegates to the string version, so both callback paths follow
            // the same rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with the same scheme, host and port as the base is reloaded through loadUrl so
            // that it gets the query parameters. Returning true stops the WebView from loading the
            // raw URL itself. Any other non-empty URL goes to an external app, and true keeps it
            // out of this view.
            if (isSameOriginAsBase(url)) {
                loadUrl(url);
                return true;
            }
            if (!TextUtils.isEmpty(url)) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(browserIntent);
                } catch (ActivityNotFoundException ignored) {
                    // no app available to open this link
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
            // The login cookie is copied again after every finished page.
            restoreSession();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reaching the logout URL triggers back navigation through handleBackPress and skips
            // the progress and error-view updates below.
            if (url.contains("https://www.content-site.example/conteudo/wp-login.php?action=logout")) {
                handleBackPress();
                return;
            }
            hasInternet = CommonUtils.hasInternetAccess(requireContext());
            if (isStandalone) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            // Clears the error view left by an earlier failure at the start of each new page.
            binding.errorLayout.errorView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The newer overload funnels into the older signature, so errors are handled in one
            // place.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a failure of the exact URL last loaded through loadUrl shows the error view.
            // Failed subresources and pages reached by other means are ignored.
            if (currentUrl.equals(failingUrl)) {
                showOfflineView();
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    private boolean isSameOriginAsBase(String url) {
        if (baseUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    private void appendTrackingParams(String url) {
        currentUrl = url;
        // The utm parameters are skipped when the exact utm string is already present.
        if (url.startsWith(baseUrl) && !currentUrl.contains("utm_source=app-android&utm_medium=app-android&utm_campaign=app")) {
            if (currentUrl.contains("?")) {
                currentUrl += "&";
            } else {
                currentUrl += "?";
            }
            currentUrl += "utm_source=app-android&utm_medium=app-android&utm_campaign=app";
        }
        // The separator is chosen after the utm step, so it is "&" whenever any query already
        // exists.
        if (currentUrl.contains("?")) {
            currentUrl += "&";
        } else {
            currentUrl += "?";
        }
        currentUrl += "device=paula-mobile";

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            baseUrl = getArguments().getString("extra_url");
        } else {
            baseUrl = "https://www.content-site.example/conteudo/";
        }
        // The host activity is checked once, at onCreate.
        isStandalone = !(getActivity() instanceof ProgressListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If inflation throws, for example when WebView cannot be created, an empty View is
            // returned and binding stays null, so loadUrl and handleBackPress do nothing. Errors
            // whose message mentions webview are also reported to the handler when one is set.
            binding = WebViewBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                if (AppCallbacks.webViewErrorHandler != null) {
                    AppCallbacks.webViewErrorHandler.onWebViewError(getActivity());
                }
            }
            return new View(requireContext());
        }

        // The clients and the bridge are installed before the first load, so the base page already
        // gets them.
        configureWebView();
        loadUrl(baseUrl);
        configureCookies();
        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads currentUrl only when the connectivity check passes. Otherwise the
                // tap does nothing.
                boolean hasInternet = CommonUtils.hasInternetAccess(requireContext());
                if (hasInternet) {
                    loadUrl(currentUrl);
                }
            }
        });
        // The progress bar starts visible only in standalone mode. onPageFinished hides it again.
        binding.progressBar.setVisibility(isStandalone ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    protected void injectDependencies() {
        PTInjector.INSTANCE.ptComponent().inject(this);
    }

    @Override
    protected boolean shouldReloadOnStart() {
        return true;
    }

    /**
     * Returns true when it navigated back inside the WebView. It returns false, leaving the back
     * press to the host, when there is no history or when currentUrl is exactly the login page
     * URL. If the previous entry is the logout URL it steps back two: with history A, logout, B
     * and the view at B, it lands on A.
     */
    public boolean handleBackPress() {
        if (binding != null && binding.webView.canGoBack()) {
            WebBackForwardList history = binding.webView.copyBackForwardList();
            if (history == null) {
                return false;
            }

            if (currentUrl != null && currentUrl.equals("https://www.content-site.example/conteudo/login-ferramenta-semanas/")) {
                return false;
            }

            // canGoBack has returned true, so the current index is at least 1 and the index - 1
            // lookup stays in range.
            String previousPage = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
            if (previousPage.contains("https://www.content-site.example/conteudo/wp-login.php?action=logout")) {
                binding.webView.goBackOrForward(-2);
            } else {
                binding.webView.goBack();
            }
            return true;
        }
        return false;
    }

    public interface ProgressListener {

        void onProgress(int newProgress);
    }

    public void reload() {
        // Goes through loadUrl, so currentUrl is passed through appendTrackingParams again before
        // loading.
        loadUrl(currentUrl);
    }

    public class JsBridge {

        /**
         * Bridge methods are called on a WebView background thread, so WebView work is posted to
         * the UI thread.
         */
        @JavascriptInterface
        public void loginSuccessful() {
            // Reload the current URL now that the user is logged in.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.webView.loadUrl(currentUrl);
                }
            });
        }

        @JavascriptInterface
        public void logoutSuccessful() {
            clearCookies();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.webView.clearCache(true);
                            binding.webView.clearHistory();
                            binding.webView.loadUrl(baseUrl);
                        }
                    });
                }
            }, 2000);
        }
    }
}
