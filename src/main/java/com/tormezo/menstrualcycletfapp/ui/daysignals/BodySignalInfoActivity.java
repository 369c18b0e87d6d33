/*
 * Shows a help page for a body signal in a WebView inside a card that slides up. createIntent
 * packs a title and a URL into extras. onCreate closes the screen when the URL is empty; otherwise
 * it inflates the layout, configures the WebView and loads the URL. Links the page tries to open
 * are sent to WebUrlViewActivity instead of loading in place, and page script can call the
 * JSBridge object to open images in ImageGalleryActivity.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.databinding.WebViewBinding;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.ImageGalleryActivity;
import com.tormezo.paula.R;

public class BodySignalInfoActivity extends BaseActivity {


    private Animation slideAnimation;

    private WebViewBinding binding;

    private String title;

    private String infoUrl;

    /**
     * The extra keys must match the ones readIntentExtras reads back.
     */
    public static Intent createIntent(Context ctx, String title, String infoUrl) {
        Intent i = new Intent(ctx, BodySignalInfoActivity.class);
        i.putExtra("extra_title", title);
        i.putExtra("extra_info_url", infoUrl);
        return i;
    }

    /**
     * Only the URL is required. The title may be null or empty and is stored without any check.
     */
    private boolean readIntentExtras() {
        title = getIntent().getStringExtra("extra_title");
        infoUrl = getIntent().getStringExtra("extra_info_url");
        return !TextUtils.isEmpty(infoUrl);
    }

    /**
     * Handle on back clicked event.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "Body signal description";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!readIntentExtras()) {
            finish();
            return;
        }

        // Inflation is guarded because creating the WebView can throw. An exception whose message
        // mentions webview or WebView shows the WebView error, and any other exception finishes
        // the screen. Both paths return before binding is used below.
        try {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_body_signal_info, null, false);
            setContentView(binding.getRoot());
            applyWindowInsets(binding.getRoot());

        } catch (Exception ex) {
            if (ex.getMessage() != null && (ex.getMessage().contains("webview") || ex.getMessage().contains("WebView"))) {
                DisplayUtils.showWebViewError(this);
            } else {
                finish();
            }
            return;
        }

        // The slide-in animation starts 400 ms after it is triggered.
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        slideAnimation.setStartOffset(400);
        binding.cardView.startAnimation(slideAnimation);

        binding.actionClose.setOnClickListener(this::onBackClicked);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportMultipleWindows(true);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Page script reaches showGalleryInNative through the global name JSBridge.
        binding.webView.addJavascriptInterface(new BodySignalJsBridge(this), "JSBridge");
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(WebUrlViewActivity.newIntent(BodySignalInfoActivity.this, url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        binding.webView.loadUrl(infoUrl);
    }

    public class BodySignalJsBridge {

        private Context context;

        public BodySignalJsBridge(Context ctx) {
            context = ctx;
        }

        /**
         * Does nothing for a null or empty image array. descriptions and startIndex are passed on
         * without checks.
         */
        @JavascriptInterface
        public void showGalleryInNative(String[] images, String[] descriptions, int startIndex) {
            if (images != null && images.length != 0) {
                for (int i = 0; i < images.length; i++) {
                    String image = images[i];
                    if (!TextUtils.isEmpty(image) && image.startsWith("../")) {
                        images[i] = image.replace("../", "file:///android_asset/web/signals/");
                    }
                }

                context.startActivity(ImageGalleryActivity.createIntent(context, images, descriptions, startIndex));
            }
        }
    }

}
