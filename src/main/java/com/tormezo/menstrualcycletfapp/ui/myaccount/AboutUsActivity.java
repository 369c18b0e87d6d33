/*
 * Shows the about page inside a WebView, taking its address from the page key and the language
 * stored in app preferences. onCreate inflates the layout, wires the back arrow and title,
 * configures the WebView and loads the page, and returns early if inflation fails. Links followed
 * from inside the page are not loaded in place but opened in WebUrlViewActivity.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.InfoTextBuilder;
import app.databinding.ActivityWebViewBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.paula.R;

public class AboutUsActivity extends BaseActivity {

    private ActivityWebViewBinding binding;
    private static String pageKey = "about_us";


    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "About us";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation is guarded because creating the layout that holds the WebView can throw. A
        // message mentioning WebView shows a dedicated error and anything else closes the screen;
        // both paths return before binding is used.
        try {
            binding =
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_web_view, null, false);
            setContentView(binding.getRoot());
            applyWindowInsets(binding.getRoot());
        } catch (Exception e) {
            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {
                DisplayUtils.showWebViewError(this);
            } else {
                finish();
            }
            return;
        }

        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbar.title.setText(R.string.title_app_method);

        WebSettings wSettings = binding.webView.getSettings();
        wSettings.setJavaScriptEnabled(true);

        // A cached copy is used whenever one exists, even if stale; the network is used only when
        // nothing is cached.
        wSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wSettings.setAllowContentAccess(true);
        wSettings.setSupportMultipleWindows(true);

        binding.webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Open links in WebUrlViewActivity
                        Intent intent = WebUrlViewActivity.newIntent(AboutUsActivity.this, url);
                        startActivity(intent);
                        // Returning true keeps this WebView from navigating, so the about page
                        // stays loaded behind the new screen.
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(
                            WebView view, WebResourceRequest request) {
                        // Newer platform versions call this overload; it forwards the request URL
                        // to the string version so both paths behave the same.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });

        // Page URL for the current language
        String url =
                InfoTextBuilder.getAboutUsUrl(
                        pageKey, Injector.INSTANCE.appComponent().getAppPreferences().getLanguage());
        // loadUrl does not pass through shouldOverrideUrlLoading, so this first page loads here
        // rather than in WebUrlViewActivity.
        binding.webView.loadUrl(url);
    }
}
