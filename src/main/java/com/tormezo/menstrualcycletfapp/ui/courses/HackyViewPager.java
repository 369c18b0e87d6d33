package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The image gallery's pager. A zoomable photo page can hand the pager a pointer index that is no
 * longer valid while a pinch ends; that touch is dropped instead of crashing the gallery.
 */
public class HackyViewPager extends ViewPager {

    /**
     * Used when the pager is created from code.
     */
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False only means the pager does not take this one event, so it goes on to the page.
            return false;
        }
    }
}
