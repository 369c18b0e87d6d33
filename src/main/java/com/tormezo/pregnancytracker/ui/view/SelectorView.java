/*
 * ShadowView variant that marks the selected state. When selected, the shadow switches to a
 * selected color and a 1 dp outline is drawn over the card shape. Deselecting restores the normal
 * shadow color.
 */
package com.tormezo.pregnancytracker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.tormezo.pregnancytracker.NetworkUtils;

import app.util.CommonUtils;

public class SelectorView extends ShadowView {

    private Paint strokePaint;
    /**
     * These colors are resolved from resource IDs held in NetworkUtils, after ShadowView's
     * constructor has run.
     */
    private final int selectedColor = ContextCompat.getColor(getContext(), NetworkUtils.selectedShadowColor);
    private final int strokeColor = ContextCompat.getColor(getContext(), NetworkUtils.strokeColor);
    private final int strokeWidth = CommonUtils.dpToPx(getContext(), 1);

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStroke();
    }

    private void initStroke() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // The outline uses the bounds and corner radius that ShadowView's onDraw has just
            // computed, so it traces the card edge.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Only the shadow color changes. The radius and the zero offset stay the same as in
            // ShadowView.
            shadowPaint.setShadowLayer(shadowRadius, 0, 0, selectedColor);
        } else {
            shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }
        postInvalidate();
    }

}
