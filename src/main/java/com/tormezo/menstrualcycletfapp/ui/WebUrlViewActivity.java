/*
 * Shows a URL in a WebViewFragment under a toolbar with back, refresh and share icons, configured
 * through the extras that newIntent writes. onCreate reads the extras, sets up the toolbar and
 * hosts the fragment in the container. The fragment then reports load progress back through
 * onProgress. Back presses go first to the fragment's own page history before leaving the screen.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.ImageProgressBindingBase;

public class WebUrlViewActivity extends BaseActivity implements WebViewFragment.ProgressListener {
	private ImageProgressBindingBase binding;
	private String url;
	private Fragment fragment;

	private void reloadFragment() {
		Fragment fragment = this.fragment;
		// Does nothing until onCreate has created the fragment.
		if (fragment == null || !(fragment instanceof WebViewFragment)) {
			return;
		}
		((WebViewFragment)fragment).reload();
	}

	private void shareUrl() {
		startActivity(DisplayUtils.createTextShareIntent(getString(R.string.app_name), null, url));
	}

	public static Intent newIntent(Context context, String url) {
		// Short form: no title, with refresh and share both shown.
		return newIntent(context, url, null, true, true);
	}

	public static Intent newIntent(Context context, String url, String title, boolean enableRefresh,
	                               boolean enableShare) {
		Intent intent = new Intent(context, WebUrlViewActivity.class);
		intent.putExtra("extra_web_url", url);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_enable_refresh", enableRefresh);
		intent.putExtra("extra_enable_share", enableShare);
		return intent;
	}

	private void onBackClicked(View view) {
		onBackPressed();
	}

	private void onRefreshClicked(View view) {
		reloadFragment();
	}

	private void onShareClicked(View view) {
		shareUrl();
	}

	@Override
	public void onProgress(int progress) {
		binding.progressBar.setProgress(progress);
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = this.fragment;
		// When the page has history, goBackIfPossible steps back and the press is consumed;
		// otherwise the activity finishes.
		if (fragment != null && fragment instanceof WebViewFragment) {
			if (((WebViewFragment)fragment).goBackIfPossible()) {
				return;
			}
			finish();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra("extra_web_url");
		// An empty or missing URL ends the activity before any layout is set, so binding stays
		// null.
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, com.tormezo.paula.R.layout.activity_web_url_view);
		applyWindowInsets(binding.getRoot());
		String title = getIntent().getStringExtra("extra_title");
		binding.labelText.setText(title);
		binding.icon3.setOnClickListener(view -> onBackClicked(view));
		binding.icon1.setOnClickListener(view -> onRefreshClicked(view));
		binding.icon2.setOnClickListener(view -> onShareClicked(view));
		// Missing extras default to true, so both icons show unless a caller turns them off.
		if (!getIntent().getBooleanExtra("extra_enable_refresh", true)) {
			binding.icon1.setVisibility(View.GONE);
		}
		if (!getIntent().getBooleanExtra("extra_enable_share", true)) {
			binding.icon2.setVisibility(View.GONE);
		}
		// replace puts the fragment into the container, and the field keeps a reference to it for
		// reload and back handling.
		fragment = WebViewFragment.newInstance(url);
		getSupportFragmentManager().beginTransaction().replace(com.tormezo.paula.R.id.container, fragment).commit();
	}

	@Override
	protected boolean shouldTrackScreen() {
		return false;
	}
}
