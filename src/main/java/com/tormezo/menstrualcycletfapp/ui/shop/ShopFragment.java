/*
 * Shows the shop website inside an embedded WebView and picks a landing category and a UTM medium
 * from the signed-in user's purpose value. When the view is created, the fragment reads the
 * purpose, builds the start URL from the shop_url string plus a category path, configures the
 * WebView, loads the page and then reapplies a stored login cookie. In-page navigation, other than
 * WhatsApp links, is routed back through loadUrl. That method rewrites currentUrl with tracking
 * parameters, sends custom headers and logs the URL, so currentUrl holds the last non-empty URL
 * passed to loadUrl along with any appended parameters.
 */
package com.tormezo.menstrualcycletfapp.ui.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.WebViewFragment;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.ShopFragmentBinding;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ShopFragment extends BaseFragment {

    /**
     * Supplies the user's purpose in onCreateView and reads and writes the login cookie stored per
     * shop host.
     */
    @Inject
    UserManager userManager;

    @Inject
    LogFile eventLogger;

    @Inject
    AppPreferences appPreferences;

    @Inject
    PregnancyInfoRepository database;

    private ShopFragmentBinding binding;

    /**
     * Starts empty and is overwritten by appendTrackingParams on each load. restoreSession and
     * setLoginCookie derive the cookie host from it, so it must be set before they run.
     */
    private String currentUrl = "";
    /**
     * Prefix of the campaign query. appendTrackingParams checks currentUrl for it so it is not
     * added twice, then appends the medium from getUtmMedium; for example, purpose 4 adds the
     * medium pregnancy.
     */
    private String utmParams = "utm_source=paula&utm_medium=";

    private final String cartPath = "carrinho-de-compras";
    private final String checkoutPath = "finalizacao-de-compra";
    /**
     * Holds the WebView's URL from just before each load and is sent as the X-Previous-URL header.
     * It can be null before any page has loaded.
     */
    private String previousUrl = "";
    /**
     * One-way flag. Once the device parameter has been appended during one load, later loads in
     * this fragment instance get neither the UTM parameters nor the device parameter.
     */
    private boolean deviceParamAdded = false;


    @Override
    protected String getScreenName() {
        return "Shop";
    }

    @Override
    protected void injectDependencies() {
        // Injection runs only when the app component exists; otherwise every @Inject field stays
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerShopFragment_ShopComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected boolean isScreenTrackingEnabled() {
        // Automatic screen tracking is off here because setUserVisibleHint calls trackScreen
        // itself whenever the fragment becomes visible.
        return false;
    }

    /**
     * Extra request headers reused across loads. loadUrl overwrites the X-Requested-With and
     * X-Previous-URL entries on each call instead of adding new keys.
     */
    Map headers = new HashMap();
    /**
     * Stays 0 when no user is stored, which sends getUtmMedium and getCategoryPath to their
     * default branch.
     */
    private int purpose;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ShopFragmentBinding.inflate(inflater, container, false);

        final User userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            purpose = userInfo.getPurpose();
        }

        // For example, purpose 4 gives shop_url followed by
        // categoria-produto/mamae-e-bebe/gravidez/. The path is appended with no slash, so the
        // base URL resource must end with one.
        currentUrl = getString(R.string.shop_url) + getCategoryPath();

        // configureWebView must come before loadUrl so the settings and client apply to the first
        // page. restoreSession runs after loadUrl because it reads currentUrl, which loadUrl sets.
        configureWebView();
        loadUrl(currentUrl);
        restoreSession();

        return binding.getRoot();
    }

    private String getBaseUrl(String url) {
        try {
            final URL url1 = new URL(url);
            url = url1.getProtocol() + "://" + url1.getHost();
        } catch (MalformedURLException e) {
            // Continue with url
        }
        return url;
    }

    /**
     * Purpose 2 and 4 map to their own mediums; any other value, including 0 when no user is
     * stored, falls to the default.
     */
    private String getUtmMedium() {
        switch (purpose) {
            case 2:
                return "trackmycycle";
            case 4:
                return "pregnancy";
            default:
                return "iwanttogetpregnant";
        }
    }


    /**
     * Uses the same purpose cases as getUtmMedium so the landing category and the campaign medium
     * match. The result is a relative path with no leading slash.
     */
    private String getCategoryPath() {
        switch (purpose) {
            case 2:
                return "produtos/";
            case 4:
                return "categoria-produto/mamae-e-bebe/gravidez/";
            default:
                return "categoria-produto/fertilidade/";
        }
    }

    /**
     * Keeps all navigation inside this fragment by overriding URL loading. The request-based
     * overloads of shouldOverrideUrlLoading and onReceivedError delegate to the string-based
     * versions.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        boolean networkAvailable = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            networkAvailable = DisplayUtils.isNetworkAvailable(getContext());
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs currentUrl, which is the page being left, not the target url; the target is
            // logged by loadUrl once it has been rewritten.
            EventTrackerUtils.trackExternalUrl("WebView", currentUrl);

            // Open WhatsApp links in the external app
            if (url != null && url.startsWith("whatsapp://")) {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }

            // Other links go through loadUrl so tracking parameters and headers apply. Returning
            // true stops the WebView from also loading the unmodified URL itself.
            loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Adapts the request-based error callback to the legacy signature, which only defers
            // to the default handling.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Adapts the request-based override to the string version so both callback forms share
            // one path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    };


    /**
     * Enables first-party and third-party cookies for this WebView, then looks up the cookie
     * string stored for the shop host and reapplies its login cookie with save set to false, so
     * nothing is written back.
     */
    private void restoreSession() {
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        final String url = getBaseUrl(currentUrl);
        final String cookie = userManager.getWebCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            setLoginCookie(cookie, false);
        }
    }

    /**
     * Records a screen view each time the fragment becomes visible to the user, replacing the base
     * class's automatic tracking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewState();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        final WebSettings settings = binding.webView.getSettings();
        // The custom user agent identifies the app to the shop site. Wide viewport with overview
        // mode fits pages to the screen width, and JavaScript, DOM storage and multiple windows
        // are enabled for the site's scripts.
        final String customUserAgent = "PaulaApp/1.0 (Android; WebView)";
        settings.setUserAgentString(customUserAgent);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadsImagesAutomatically(true);


        headers.put("X-Requested-With", "Paula");

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress is forwarded only when the parent fragment implements the listener;
                // otherwise updates are dropped.
                if (getParentFragment() instanceof WebViewFragment.ProgressListener) {
                    ((WebViewFragment.ProgressListener) getParentFragment()).onProgress(progress);
                }
            }
        });

        binding.webView.setWebViewClient(webViewClient);
    }


    /**
     * Returns silently when the view binding is gone or the URL is null or empty. Otherwise it
     * rewrites currentUrl through appendTrackingParams and loads that rewritten value, not the
     * argument.
     */
    private void loadUrl(String url) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        appendTrackingParams(url);
        headers.put("X-Requested-With", "Paula");

        // Captured before loading so the header names the page being left.
        previousUrl = binding.webView.getUrl();
        headers.put("X-Previous-URL", previousUrl);


        // Loads currentUrl rather than url because appendTrackingParams has just written the
        // possibly extended URL there.
        binding.webView.loadUrl(currentUrl, headers);
        EventTrackerUtils.trackExternalUrl("WebView", currentUrl);
    }


    private void clearViewState() {
    }


    // Only the WordPress login cookie is applied (and optionally stored)
    private void setLoginCookie(String cookies, boolean save) {
        // Splits the string on semicolons and applies only the first part that contains the login
        // prefix, setting it against currentUrl. With save set to true, that part is also stored
        // under the base host, where restoreSession looks it up. A string with no such part
        // changes nothing.
        if (cookies == null) {
            return;
        }

        final String[] split = cookies.split(";");
        for (String cookie : split) {
            if (cookie.contains("wordpress_logged_in_")) {
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setCookie(currentUrl, cookie);
                if (save) {
                    userManager.putWebCookie(getBaseUrl(currentUrl), cookie);
                }
                break;
            }
        }
    }


    // Tracking and device params are appended only once, while the shop tab is selected
    private void appendTrackingParams(String url) {
        final String utmMedium = getUtmMedium();

        // The incoming url becomes currentUrl unchanged unless the shop tab is selected and the
        // flag is still false.
        currentUrl = url;

        // Requires the fragment to be hosted by MainActivity; the cast throws for any other host
        // activity.
        if (((MainActivity) getActivity()).isShopTabSelected()) {

            if (!deviceParamAdded) {
                // For example, a category URL with purpose 0 ends up as
                // ...fertilidade/?utm_source=...&utm_medium=iwanttogetpregnant&device=paula-mobile.
                // If the UTM prefix is already present, only the device parameter is added.
                if (!currentUrl.contains(utmParams)) {
                    // Chooses & when a query string already exists and ? otherwise.
                    currentUrl += currentUrl.contains("?") ? "&" : "?";
                    currentUrl += utmParams + utmMedium;
                }

                currentUrl += currentUrl.contains("?") ? "&" : "?";
                currentUrl += "device=paula-mobile";
                deviceParamAdded = true;
            }
        }
    }


    interface ShopComponent extends AppComponent {
        void inject(ShopFragment fragment);
    }
}
