/*
 * Runs the introduction pager. An inline PagerAdapter inflates each page layout from PAGES when
 * the ViewPager asks for it and removes it when the page is released. A page-change listener calls
 * showPage, so the indicators and arrows follow swipes as well as arrow taps. showPage(0) at the
 * end of onCreate sets the first state, since the listener only reacts to later changes. The
 * action button starts onboarding from any page.
 */
package com.tormezo.menstrualcycletfapp.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.OnboardingBinding;

import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddUserPurposeActivity;
import com.tormezo.paula.R;

/**
 * Three introduction pages with an indicator each and previous/next arrows; the action button
 * starts the onboarding with a new user.
 */
public class IntroductionActivity extends BaseActivity {

    /**
     * Order here is page order and the length is the page count. showPage handles exactly three
     * indicators, so adding a page also needs another one there.
     */
    private static final int[] PAGES = {R.layout.layout_intro_1, R.layout.layout_intro_2, R.layout.layout_intro_3};

    private OnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        applyWindowInsets(binding.getRoot());
        binding.pagerFirst.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching, so the container's layout params apply, then added
                // by hand; destroyItem undoes this.
                View page = LayoutInflater.from(container.getContext()).inflate(PAGES[position], container, false);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.pagerFirst.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // iconCenter steps back and iconStart steps forward. showPage hides each arrow at its end,
        // so a tap never moves the index outside 0..2.
        binding.iconCenter.setOnClickListener(v -> binding.pagerFirst.setCurrentItem(binding.pagerFirst.getCurrentItem() - 1));
        binding.iconStart.setOnClickListener(v -> binding.pagerFirst.setCurrentItem(binding.pagerFirst.getCurrentItem() + 1));
        binding.actionButton.setOnClickListener(v -> startOnboarding());
        showPage(0);
    }

    private void showPage(int position) {
        binding.overlayFirst.setSelected(position == 0);
        binding.overlaySecond.setSelected(position == 1);
        binding.overlayThird.setSelected(position == 2);
        // INVISIBLE rather than GONE keeps the arrow's space, so the other controls do not shift
        // between pages.
        binding.iconCenter.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.iconStart.setVisibility(position < PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void startOnboarding() {
        // Starts with an empty User. This activity is not finished, so back returns to the
        // introduction.
        startActivity(AddUserPurposeActivity.createIntent(this, new User()));
    }

    @Override
    protected String getScreenName() {
        return "OB: introduction";
    }
}
