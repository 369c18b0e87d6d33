/*
 * A NestedScrollView whose touch delivery to its children can be switched off through
 * setFocusable.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class TouchInterceptorScrollView extends NestedScrollView {

    boolean touchEnabled = true;

    public TouchInterceptorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, every touch is intercepted, so children receive none.
        return !touchEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Super is not called, so the view's real focusable state stays unchanged.
        touchEnabled = focusable;
    }

}
