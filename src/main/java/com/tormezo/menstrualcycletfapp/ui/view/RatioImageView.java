/*
 * An image view whose height is forced to ratio times its measured width after the normal measure.
 * For example, ratio 1.5 on a 200 px width gives a height of 300 px. setRatio takes effect at the
 * next measure.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {

    private float ratio = 1f;

    public RatioImageView(Context context, AttributeSet attrs) {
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
