package com.tormezo.menstrualcycletfapp.ui.consultation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ToolbarContainerBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebViewFragment;
import com.tormezo.paula.R;

/**
 * Shows the pregnancy consultation page in a WebViewFragment, under the main screen's bottom bar.
 * Each bottom tab closes the screen with its own result code (41 today, 42 graph, 43 my baby,
 * 44 more, 45 shop) for the main screen to act on.
 */
public class ConsultationActivity extends BaseActivity implements WebViewFragment.ProgressListener {

    private ToolbarContainerBinding binding;
    private WebViewFragment fragment;

    /**
     * The drawable id is passed so the bottom bar can match the calling screen. The no-animation
     * flag here, together with overridePendingTransition(0, 0) on back, makes opening and closing
     * happen without a transition.
     */
    public static Intent createIntent(Context context, int drawableRes) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("extra_bottom_drawable_res", drawableRes);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "Consultation";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultation);
        applyWindowInsets(binding.getRoot());

        binding.title.setText(R.string.title_consultation);
        binding.iconBack.setOnClickListener(v -> onBackPressed());
        // fragment is assigned further down in onCreate, before any click can be delivered, so
        // this handler and onBackPressed always find it set.
        binding.actionRefresh.setOnClickListener(v -> fragment.reload());

        // The bottom bar takes the drawable the main screen was showing, as the graph screen does.
        int drawableRes = getIntent().getIntExtra("extra_bottom_drawable_res", -1);
        // A missing extra gives -1, and 0 is never a valid resource id, so only positive ids are
        // resolved. In every other case the layout's own background stays.
        Drawable background = drawableRes > 0 ? ContextCompat.getDrawable(this, drawableRes) : null;
        if (background != null) {
            binding.bottomNavigationBar.getRoot().setBackground(background);
        }
        // Result codes by tab: today 41, calendar 42, graph 43, shop 44, my baby 45. The caller
        // receives the code set just before finish.
        binding.bottomNavigationBar.todayTab.setOnClickListener(v -> finishWithResult(41));
        binding.bottomNavigationBar.calendarTab.setOnClickListener(v -> finishWithResult(42));
        binding.bottomNavigationBar.graphTab.setOnClickListener(v -> finishWithResult(43));
        binding.bottomNavigationBar.myBabyTab.setOnClickListener(v -> finishWithResult(45));
        binding.bottomNavigationBar.shopTab.setOnClickListener(v -> finishWithResult(44));

        fragment = WebViewFragment.newInstance(
                Injector.INSTANCE.appComponent().getDataDatabaseHelper().getPregnancyConsultationUrl());
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment)
                .commit();
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onProgress(int progress) {
        // The bar hides only at 100 and shows for any lower value, so a later load brings it back.
        binding.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        binding.progressBar.setProgress(progress);
    }

    @Override
    public void onBackPressed() {
        // The page history is walked back first; the screen closes once it is empty.
        if (fragment != null && fragment.goBackIfPossible()) {
            return;
        }
        super.onBackPressed();
        // Suppresses the closing transition, to match the no-animation open.
        overridePendingTransition(0, 0);
    }
}
