package ui.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.TextPagerBinding;
import com.tormezo.pregnancytracker.ui.BaseFragment;
import logging.Logger;

/**
 * Shows 2 pages that the user can switch between:
 * a FirstPageFragment and a LinksFragment with links to web pages.
 */
public class PagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    
    private TextPagerBinding binding;
    private FragmentAdapter adapter;
    private FirstPageFragment.PageListener pageListener;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Crash safe
        try {
            // If inflation fails, the error is logged, getActivity() is finished when present, and an empty
            // View is returned. setupTabs is skipped, so binding and adapter stay unset.
            binding = TextPagerBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            Logger.logException(e);
            if(getActivity() != null) {
                getActivity().finish();
            }
            return new View(requireContext());
        }
        
        setupTabs();
        return binding.getRoot();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Edit mode follows visibility, but only once the first page has been created.
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null) {
            Fragment f = adapter.getFragmentAt(0);
            if (f != null && f instanceof FirstPageFragment) {
                ((FirstPageFragment)f).setEditMode(isVisibleToUser);
            }
        }
    }
    
    public boolean isFirstPageInEditMode() {
        if (adapter != null) {
            Fragment f = adapter.getFragmentAt(0);
            if (f != null && f instanceof FirstPageFragment) {
                return ((FirstPageFragment)f).isEditMode();
            }
        }
        // Also false before the adapter or its first page exists.
        return false;
    }
    
    public void setFirstPageListener(FirstPageFragment.PageListener pageListener) {
        // The listener is kept so that a first page created later also receives it in getItem().
        this.pageListener = pageListener;
        if (adapter != null) {
            Fragment f = adapter.getFragmentAt(0);
            if (f != null && f instanceof FirstPageFragment) {
                ((FirstPageFragment)f).setPageListener(pageListener);
            }
        }
    }
    
    private void setupTabs() {
        adapter = new FragmentAdapter(getChildFragmentManager(), 1);
        
        binding.slider.setAdapter(adapter);
        binding.slider.addOnPageChangeListener(this);
        // Adding the listener does not report the starting page, so page 0's tab highlight is set
        // here once.
        onPageSelected(0);
        
        binding.explanationTop.setOnClickListener(this::showFirstPage);
        binding.hint.setOnClickListener(this::showSecondPage);
    }
    
    private void showFirstPage(View v) {
        binding.slider.setCurrentItem(0);
    }
    
    private void showSecondPage(View v) {
        binding.slider.setCurrentItem(1);
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    @Override
    public void onPageSelected(int position) {
        // No highlight change is made while getContext() returns null.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Any position other than 0 highlights the second tab.
        if (position == 0) {
            binding.explanationTop.setSelected(true);
            binding.hint.setSelected(false);
        } else {
            binding.explanationTop.setSelected(false);
            binding.hint.setSelected(true);
        }
    
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    class FragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * The array length fixes the page count at 2. Slots stay null until getItem() builds that page.
         */
        private Fragment[] pages = new Fragment[2];
        
        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }
        
        // Creates the page for the given position and remembers it
        @Override
        public Fragment getItem(int position) {
            BaseFragment f;
            switch (position) {
                case 0:
                    FirstPageFragment firstPage = new FirstPageFragment();
                    firstPage.setPageListener(pageListener);
                    f = firstPage;
                    break;
                case 1:
                    f = new LinksFragment();
                    break;
                default:
                    // Only positions 0 and 1 exist, matching getCount.
                    throw new IllegalStateException("Not implemented");
            }
            // A later call for the same position replaces the remembered page.
            pages[position] = f;
            return f;
        }
        
        // Also remembers pages brought back from saved state, which skip getItem()
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                pages[position] = (Fragment) item;
                if (item instanceof FirstPageFragment) {
                    ((FirstPageFragment) item).setPageListener(pageListener);
                }
            }
            return item;
        }
        
        public Fragment getFragmentAt(int index) {
            if (index < 0 || index >= pages.length) {
                return null;
            }
            return pages[index];
        }
        
        @Override
        public int getCount() {
            return pages.length;
        }
        
        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE for every page makes the pager treat each one as removed
            // when its data set changes, so pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
