/*
 * Shows a web page in a WebView and keeps the user's login cookie for that site across sessions.
 * onCreate reads the start URL from the arguments. onCreateView inflates the layout, configures
 * the WebView, loads the page and restores a stored cookie into the CookieManager. Loads go
 * through loadPage, which appends the UTM and device parameters and keeps the result in
 * currentUrl; links whose host is not the start host or one of its subdomains are handed to other
 * apps. When a page finishes, the login cookie is saved through UserManager if none is stored yet,
 * and page scripts can call the Android interface after login or logout.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

import app.common.DisplayUtils;

import app.databinding.FragmentWebViewBinding;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment {

    /**
     * The URL goes into the argument bundle so that it is read back in onCreate after the fragment is
     * recreated.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", url);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected boolean isScreenTrackingEnabled() {
        // Tracking is switched off, so the name below is not reported from onStart; it applies
        // only if trackScreen is called directly.
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Webview fragment";
    }
    @Override
    protected void injectDependencies() {
        // Skipped when the injector has no AppComponent; userManager is then null, and
        // restoreCookies, which onCreateView calls, dereferences it.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAppComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build().inject(this);
        }
    }

    @Inject
    UserManager userManager;

    private FragmentWebViewBinding binding;

    private String url;
    private String currentUrl;
    /**
     * Appended to every loaded URL unless already present; setUtmParams replaces it for later
     * loads only.
     */
    private String utmParams = "utm_source=app-android&utm_medium=app-android&utm_campaign=app";

    public interface ProgressListener {
        void onProgress(int progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs injectDependencies first, so userManager is set before any cookie code in
        // this fragment runs.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without this key gives null here, and loadPage then loads nothing.
            url = getArguments().getString("extra_url");
        } else {
            // Used when the fragment was created without arguments rather than through
            // newInstance.
            url = "home.cycle-tracker.example";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any inflation exception returns an empty placeholder View, with the WebView error
            // shown only when the message mentions the WebView; binding then stays null, which
            // loadPage and goBackIfPossible check for.
            binding = FragmentWebViewBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                DisplayUtils.showWebViewError(getActivity());
            }
            return new View(requireContext());
        }

        // setupWebView runs first so the clients and the script interface are attached before the
        // first load starts.
        setupWebView();
        loadPage(url);
        restoreCookies();

        // Retry Button click handler
        binding.toolbar.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplayUtils.isNetworkAvailable(requireContext())) {
                    loadPage(currentUrl);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Saves the login cookie to the database if none is stored yet for this site.
     */
    private void persistCookieIfMissing() {
        // Cookies are read for the start URL, not the page that just finished, and stored under
        // the start URL's protocol-and-host key.
        String CurrentCookie = CookieManager.getInstance().getCookie(url);
        if (CurrentCookie == null) {
            return;
        }

        String baseUrl = toBaseUrl(url);
        String previousCookie = userManager.getWebCookie(baseUrl);

        // A stored cookie is never overwritten here; only clearUser removes it so that a new one
        // can be saved.
        if (!TextUtils.isEmpty(previousCookie)) {
            return;
        }

        storeLoginCookie(CurrentCookie, true);
    }

    /**
     * Reduces a URL to protocol and host; returns it unchanged if it cannot be parsed.
     */
    private String toBaseUrl(String url) {
        try {
            URL parsedUrl = new URL(url);
            return parsedUrl.getProtocol() + "://" + parsedUrl.getHost();
        } catch (MalformedURLException xException) {
            // A string without a scheme cannot be parsed, so it is returned whole and used as the
            // key as is.
            return url;
        }
    }

    /**
     * Returns true if the given URL points to the host of the start page or one of its subdomains.
     */
    private boolean isStartSiteUrl(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) {
            return false;
        }
        String baseHost = Uri.parse(url).getHost();
        String host = Uri.parse(target).getHost();
        if (baseHost == null || host == null) {
            return false;
        }
        baseHost = baseHost.toLowerCase(Locale.ROOT);
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(baseHost) || host.endsWith("." + baseHost);
    }

    private void restoreCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only; a stored cookie is then applied
        // again with saveDb false so it is not written back.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        String baseUrl = toBaseUrl(url);
        String cookie = userManager.getWebCookie(baseUrl);
        if (!TextUtils.isEmpty(cookie)) {
            storeLoginCookie(cookie, false);
        }
    }

    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached pages are used only while they are still valid; otherwise they are loaded from
        // the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress reaches the hosting activity only if it implements ProgressListener;
                // otherwise it is dropped.
                if (getActivity() instanceof ProgressListener) {
                    ((ProgressListener) getActivity()).onProgress(progress);
                }
            }
        });

        binding.webView.setWebViewClient(webViewClient);
        // Page scripts reach WebAppInterface under the name Android.
        binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");

    }

    private void loadPage(String url) {
        // Does nothing while binding is null, before the view exists or after a failed inflation,
        // or for a null or empty URL.
        if (binding == null || TextUtils.isEmpty(url))
            return;

        buildTrackingUrl(url);
        binding.webView.loadUrl(currentUrl);
        EventTrackerUtils.trackExternalUrl("WebView", currentUrl);
    }

    /**
     * JavascriptInterface methods are called off the UI thread, so each WebView call here is
     * posted to the UI thread through the activity.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void loginSuccessful() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads the last parameterised URL after the page reports a login.
                        binding.webView.loadUrl(currentUrl);
                    }
                });
            }
        }

        @JavascriptInterface
        public void logoutSuccessful() {
            // Drops the stored login cookie, then reloads the start page after a delay
            clearUser();
            // After 2000 ms the cache and history are cleared and the plain start URL is loaded
            // directly, without tracking parameters, since loadPage is bypassed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.webView.clearCache(true);
                                binding.webView.clearHistory();
                                binding.webView.loadUrl(url);
                            }
                        });
                    }
                }
            }, 2000);
        }
    }

    private void clearUser() {
        userManager.clearWebCookies();
    }

    /**
     * Splits on ';' alone and acts on the first part containing the login-cookie prefix, keeping
     * its leading space. Example: for "a=1; P=2", where P starts with the prefix, " P=2" is set on
     * both the start URL and currentUrl. With saveDb true it is also stored under the start URL's
     * base; parts without the prefix are ignored.
     */
    private void storeLoginCookie(String cookie, boolean saveDb) {
        if (cookie == null) {
            return;
        }

        String[] cookieArray = cookie.split(";");

        for (String cook : cookieArray) {
            if (cook.contains("wordpress_logged_in_")) {
                CookieManager.getInstance().setCookie(url, cook);
                CookieManager.getInstance().setCookie(currentUrl, cook);

                if (saveDb) {
                    String baseUrl = toBaseUrl(url);
                    userManager.putWebCookie(baseUrl, cook);
                }
                break;
            }
        }
    }

    private void showOfflineView() {
        // Shows the offline container only when no network is available; onPageStarted hides it
        // again on the next load.
        boolean connected = DisplayUtils.isNetworkAvailable(requireContext());
        if (!connected) {
            binding.toolbar.containerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends UTM and device parameters to the page URL and keeps the result as the current URL.
     *
     * @param baseUrl the URL to load
     */
    private void buildTrackingUrl(String baseUrl) {
        this.currentUrl = baseUrl;

        if (!currentUrl.contains(utmParams)) {
            if (currentUrl.contains("?"))
                currentUrl += "&";
            else
                currentUrl += "?";

            currentUrl += utmParams;
        }

        if (!currentUrl.contains("device=paula-mobile")) {
            if (currentUrl.contains("?"))
                currentUrl += "&";
            else
                currentUrl += "?";

            currentUrl += "device=paula-mobile";
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        boolean connected = false;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only an error on the main URL shows the offline view; failures of the page's other
            // resources have different URLs and are ignored.
            if (currentUrl.equals(failingUrl)) {
                showOfflineView();
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The newer callback fires for every resource, so it is funnelled into the older one,
            // where the currentUrl filter applies.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), (request.getUrl().toString()));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            EventTrackerUtils.trackExternalUrl("WebView", currentUrl);

            // Links with this app scheme go straight to an ACTION_VIEW intent instead of the
            // WebView.
            if (url != null && url.startsWith("whatsapp://")) {
                Intent wap = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(wap);
                return true;
            }

            // Any link off the start site opens in another app, or is dropped when no app can
            // handle it; true is returned either way so the WebView never loads it.
            if (url != null && !isStartSiteUrl(url)) {
                try {
                    Intent external = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(external);
                } catch (ActivityNotFoundException e) {
                    // No app available to handle this link
                }
                return true;
            }

            // Start-site links go through loadPage so they also get the tracking parameters;
            // returning true cancels the WebView's own load of the bare URL.
            loadPage(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start hides the offline container, so a successful retry clears the error
            // view left by an earlier failure.
            connected = DisplayUtils.isNetworkAvailable(requireContext());
            binding.toolbar.containerLayout.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, so the login cookie is saved on the first page load
            // after it appears.
            persistCookieIfMissing();
        }
    };

    /**
     * @return true if the WebView consumed the back press by navigating back;
     * false if there is no history.
     */
    public boolean goBackIfPossible() {
        // binding is null after a failed inflation, and the back press is then not consumed.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Loads the current URL again through {@link #loadPage(String)}.
     */
    public void reload() {
        // Passes the already parameterised currentUrl; loadPage finds both parameters present and
        // does not append them twice.
        loadPage(currentUrl);
    }

    /**
     * The component that DaggerAppComponent builds; besides inject it exposes everything
     * AppComponent declares.
     */
    interface WebViewFragmentComponent extends AppComponent {
        void inject(WebViewFragment fragment);
    }

    public void setUtmParams(String utmParams) {
        // Takes effect on the next loadPage; a URL loaded earlier keeps the old string, and
        // reloading it appends the new one too, because the check looks only for the new value.
        this.utmParams = utmParams;
    }


}
