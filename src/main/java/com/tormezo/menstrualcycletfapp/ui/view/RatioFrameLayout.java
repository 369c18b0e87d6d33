/*
 * A frame layout whose height is its measured width times ratio, truncated to an int. With ratio
 * 0.5, a layout 300 px wide is 150 px tall; the default of 1 makes it square.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {

    private float ratio = 1f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int) (ratio * width));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
