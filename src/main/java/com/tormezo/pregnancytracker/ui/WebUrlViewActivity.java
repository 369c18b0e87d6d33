/*
 * Screen that shows one URL inside ContentWebFragment, with a bar holding back, reload and share
 * buttons. The URL, title and two button switches travel as intent extras built by
 * createIntentWithOptions, and reload or share is hidden when its switch is false. The fragment
 * reports loading progress through onProgress, which drives the progress bar, and it gets the
 * first chance to handle a back press.
 */
package com.tormezo.pregnancytracker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ProgressImageBinding;
import app.util.CommonUtils;

import com.tormezo.pregnancytracker.IdResources;
import com.tormezo.pregnancytracker.LayoutResources;
import com.tormezo.pregnancytracker.StringResources;

public class WebUrlViewActivity extends BaseActivity implements ContentWebFragment.ProgressListener {

    private String url;
    private ProgressImageBinding binding;
    private Fragment fragment;

    /**
     * Both reload and share are enabled.
     */
    public static Intent createIntent(Context context, String url, String webTitle) {
        return createIntentWithOptions(context, url, webTitle, true, true);
    }

    public static Intent createIntentWithOptions(Context context, String url, String webTitle, boolean enableReload, boolean enableShare) {

        Intent intent = new Intent(context, WebUrlViewActivity.class);
        intent.putExtra(KEY_WEB_URL, url);
        intent.putExtra(KEY_WEB_TITLE, webTitle);
        intent.putExtra(KEY_ENABLE_RELOAD, enableReload);
        intent.putExtra(KEY_ENABLE_SHARE, enableShare);

        return intent;
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onRefreshClick(View v){
        refreshFragment();
    }

    private void onShareClick(View v){
        shareUrl();
    }

    @Override
    protected boolean shouldReloadOnStart() {
        return true;
    }

    /**
     * Only a ContentWebFragment can reload; with any other fragment the tap does nothing.
     */
    private void refreshFragment() {

        if (fragment != null && fragment instanceof ContentWebFragment) {
            ((ContentWebFragment) fragment).reload();
        }
    }

    /**
     * Shares the URL the screen was opened with, not any page the fragment has moved to since.
     */
    private void shareUrl() {

        String shareText = this.getString(StringResources.shareText) + "\n\n" + url;
        startActivity(CommonUtils.createShareIntent(this.getString(StringResources.shareSubject), shareText));
    }

    @Override
    public void onProgress(int progress) {

        binding.progressBar2.setProgress(progress);
    }

    /**
     * If the fragment consumes the back press, nothing else happens; otherwise finish() is called
     * and super.onBackPressed runs as well.
     */
    @Override
    public void onBackPressed() {

        if (fragment != null && fragment instanceof ContentWebFragment) {

            if (((ContentWebFragment) fragment).handleBackPress()) {
                return;
            }
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty URL closes the screen before any layout is set.
        url = getIntent().getStringExtra(KEY_WEB_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutResources.layoutWebUrl);

        String title = getIntent().getStringExtra(KEY_WEB_TITLE);
        // A null title leaves the text empty.
        binding.percentText.setText(title);

        binding.imageView2.setOnClickListener((view) -> onBackClick(view));
        binding.topImage.setOnClickListener((view) -> onRefreshClick(view));
        binding.bottomImage.setOnClickListener((view) -> onShareClick(view));

        // Missing extras count as enabled, so intents without these extras show both buttons.
        if (!getIntent().getBooleanExtra(KEY_ENABLE_RELOAD, true)) {
            binding.topImage.setVisibility(View.GONE);
        }
        if (!getIntent().getBooleanExtra(KEY_ENABLE_SHARE, true)) {
            binding.bottomImage.setVisibility(View.GONE);
        }

        // A new fragment is created on every onCreate and replaces any fragment the fragment
        // manager restored.
        fragment = ContentWebFragment.newInstance(url);

        getSupportFragmentManager().beginTransaction()

                .replace(IdResources.fragmentContainer, fragment)
                .commit();

    }

    private final static String KEY_WEB_URL = "extra_web_url";
    private final static String KEY_WEB_TITLE = "extra_title";
    private final static String KEY_ENABLE_RELOAD = "extra_enable_refresh";
    private final static String KEY_ENABLE_SHARE = "extra_enable_share";
}
