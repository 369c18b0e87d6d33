/*
 * Paints a static placeholder grid: four rows of filled dots, 66 dp apart horizontally, each row
 * followed by a full-width divider line. Colours and offsets are read once in the constructor, and
 * onDraw recomputes the layout from the current width on each pass.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

public class PlaceholderView extends View {
    private final int dotColor;
    private Paint dotPaint;
    private int dotRadius;
    private final int horizontalStart;
    private final int lineColor;
    private Paint linePaint;
    private final int verticalStart;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dotColor = ContextCompat.getColor(getContext(), R.color.signal_icon_placeholder);
        this.lineColor = ContextCompat.getColor(getContext(), R.color.bg_add_day_info_screen);
        this.horizontalStart = DisplayUtils.dpToPx(getContext(), 16.0f);
        this.verticalStart = DisplayUtils.dpToPx(getContext(), 50.0f);
        initPaints();
    }

    /**
     * Dot radius is 25 dp and line width 1.2 dp, both converted to pixels for this view's context.
     */
    private void initPaints() {
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(this.dotColor);
        this.dotRadius = DisplayUtils.dpToPx(getContext(), 25.0f);
        this.linePaint = new Paint();
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startPositionX = this.horizontalStart + this.dotRadius;
        // In dp, before rounding, row centres fall at 75, 222, 369 and 516, since each step adds
        // 73 to reach the divider and 74 more to reach the next row.
        int positionY = this.verticalStart + this.dotRadius;
        int gapSize = DisplayUtils.dpToPx(getContext(), 66.0f);
        int endPositionX = getWidth();
        int i = 0;
        while (i < 4) {
            // If the first dot's right edge, at 41 dp plus 25 dp, already reaches the width, the
            // row gets no dots but its divider is still drawn.
            int positionX = startPositionX;
            int count = 0;
            while (true) {
                // Checks the previously drawn dot, so the last dot may reach past the edge
                if (this.dotRadius + positionX >= endPositionX) {
                    break;
                }
                positionX = startPositionX + (gapSize * count);
                canvas.drawCircle(positionX, positionY, this.dotRadius, this.dotPaint);
                count++;
            }
            int lineY = positionY + DisplayUtils.dpToPx(getContext(), 73.0f);
            canvas.drawLine(0.0f, lineY, endPositionX, lineY, this.linePaint);
            i++;
            positionY = lineY + DisplayUtils.dpToPx(getContext(), 74.0f);
        }
    }
}
