/*
 * Shows a web page from a URL extra inside a card that slides up. The WebView is not part of the
 * layout: onResume creates a fresh one, adds it to the card and loads the URL without cache, while
 * onPause and onDestroy tear it down. Each return to the screen therefore reloads the page.
 * Subclasses can adjust the view before loading through onBeforeLoad.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.CardBinding;

public class InfoDialogActivity extends BaseActivity{
    protected CardBinding binding;
    protected WebView webView;

    private String url;

    /**
     * Blanks the page before destroy and removes it from the card; the null check makes a second
     * call, such as onDestroy after onPause, do nothing.
     */
    private void releaseWebView(){
        if (webView!=null){
            webView.loadUrl("about:blank");
            webView.destroy();
            binding.cardView.removeAllViews();
            webView=null;
        }
    }

    public static Intent createIntent(Context context, String url){
        Intent intent = new Intent(context,InfoDialogActivity.class);
        intent.putExtra("extra_info_url",url);
        return intent;
    }

    /**
     * Also caches the extra in url for onResume; null or empty means there is nothing to show.
     */
    private boolean hasUrl(){
        url = getIntent().getStringExtra("extra_info_url");
        return !TextUtils.isEmpty(url);
    }

    private void onCloseClicked(View view){
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Info dialog";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!hasUrl()){
            finish();
            return;
        }
        try {
            binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.dialog_info,null,false);
            setContentView(binding.getRoot());
        }catch (Exception e){
            // Inflating fails when the system WebView is missing or broken
            if (e.getMessage()!=null&&(e.getMessage().contains("webview")||e.getMessage().contains("WebView"))){
                DisplayUtils.showWebViewError(this);
            }else {
                finish();
            }
            return;
        }


        Animation animation = AnimationUtils.loadAnimation(this,R.anim.slide_in_up);
        animation.setStartOffset(200);
        binding.rootLayout.startAnimation(animation);

        binding.iconView.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases any leftover view first, so two WebViews never sit in the card together.
        releaseWebView();
        webView = new WebView(this);

        binding.cardView.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        onBeforeLoad();
        webView.loadUrl(url);
    }

    /**
     * Empty hook, called after settings are applied and just before loadUrl, while webView is
     * non-null.
     */
    protected void onBeforeLoad(){

    }
}
