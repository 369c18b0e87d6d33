/*
 * Draws the cycle day numbers as centred text, one per column, and sizes itself with the same
 * width formula as CycleMarkersView, so the columns of both line up when given equal startMargin
 * and gridWidth.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

import com.tormezo.paula.R;

/**
 * Strip of cycle day numbers 1..totalDays, one per graph column, centred on the column at
 * startMargin + index * gridWidth like the other rows of GraphicalCycleValueView.
 */
public class DayNumbersView extends View {
    private final int startMargin;
    private final int gridWidth;
    /**
     * Field initialisers run after super(context), so getContext() already works here. 26 dp is
     * both the fixed height set in onMeasure and the band the numbers are centred in.
     */
    private final int viewHeight = DisplayUtils.dpToPx(getContext(), 26);
    private final Paint textPaint = new Paint();
    /**
     * Zero until setTotalDays is called: nothing is drawn and the width is 2 * startMargin.
     */
    private int totalDays = 0;

    public DayNumbersView(Context context, int startMargin, int gridWidth) {
        super(context);
        this.startMargin = startMargin;
        this.gridWidth = gridWidth;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 11));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark2));
        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Baseline that puts the middle of the text at half the view height, the same centring
        // CycleMarkersView uses.
        float y = viewHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < totalDays; i++) {
            canvas.drawText(String.valueOf(i + 1), startMargin + i * gridWidth, y, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 30 days, gridWidth 30 and startMargin 20 give 30 * 29 + 40 = 910 pixels.
        int width = gridWidth * Math.max(totalDays - 1, 0) + 2 * startMargin;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), viewHeight);
    }
}
