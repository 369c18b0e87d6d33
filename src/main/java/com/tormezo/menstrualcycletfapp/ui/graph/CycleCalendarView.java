/*
 * Draws the header row above the cycle graph, one column per date, centred at startMargin + i *
 * gridWidth. setData swaps in new lists and asks for a new layout and a redraw, because the
 * measured width follows the number of dates. onDraw walks the dates in order and reuses a single
 * Calendar to get each day and month name.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;

import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Header row of the graph: the day of the month of every column, with the month's short name over
 * the first column and over each first of a month. Days of the current period get a filled
 * circle, days of the last period an outlined one, and today's column is written in bold.
 */
public class CycleCalendarView extends View {
    private final int startMargin;
    private final int gridWidth;
    /**
     * The height is fixed at 44dp and ignores the parent's height spec.
     */
    private final int viewHeight = DisplayUtils.dpToPx(getContext(), 44);
    private final int circleRadius = DisplayUtils.dpToPx(getContext(), 10);
    private final Paint textPaint = new Paint();
    private final Paint monthPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint lastPeriodPaint = new Paint();

    /**
     * Never null: setData replaces a null argument with an empty list.
     */
    private List<Long> dates = new ArrayList<>();
    private List<Long> currentPeriodDates = new ArrayList<>();
    private List<Long> lastPeriodDates = new ArrayList<>();
    /**
     * Counts columns from 1, so 0 marks no column as today.
     */
    private int todayIndex = 0;

    public CycleCalendarView(Context context, int startMargin, int gridWidth) {
        super(context);
        this.startMargin = startMargin;
        this.gridWidth = gridWidth;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 11));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark2));
        // Copies the day-number paint (colour, centring, anti-aliasing) and then shrinks only its
        // size.
        monthPaint.set(textPaint);
        monthPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 9));
        periodPaint.setAntiAlias(true);
        periodPaint.setStyle(Paint.Style.FILL);
        periodPaint.setColor(ContextCompat.getColor(getContext(), R.color.period_duration_selected));
        // Starts as a copy of the filled period paint and is turned into a 1dp outline of the same
        // colour.
        lastPeriodPaint.set(periodPaint);
        lastPeriodPaint.setStyle(Paint.Style.STROKE);
        lastPeriodPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
    }

    /**
     * The scroll index, screen fit flag and heading mode are accepted for the caller's sake; the
     * header always labels every column.
     */
    public void setData(List<Long> dates, int todayIndex, List<Long> currentPeriodDates, List<Long> lastPeriodDates,
                        long scrollIndex, boolean adjustToScreenSize, int columnHeadingLabels) {
        this.dates = dates != null ? dates : new ArrayList<>();
        this.todayIndex = todayIndex;
        this.currentPeriodDates = currentPeriodDates != null ? currentPeriodDates : new ArrayList<>();
        this.lastPeriodDates = lastPeriodDates != null ? lastPeriodDates : new ArrayList<>();
        // requestLayout is needed because onMeasure derives the width from dates.size();
        // invalidating alone would keep the old width.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar calendar = Calendar.getInstance();
        // The circle's bottom sits 4dp above the view's bottom edge.
        float circleY = viewHeight - circleRadius - DisplayUtils.dpToPx(getContext(), 4);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the digits are vertically centred on the circle.
        float textY = circleY - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < dates.size(); i++) {
            long date = dates.get(i);
            // x is the column centre: with startMargin 20 and gridWidth 30, column 2 is at 80.
            float x = startMargin + i * gridWidth;
            calendar.setTimeInMillis(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The month name goes over the first column and over every first of a month, so a
            // range crossing one month boundary shows two names.
            if (i == 0 || day == 1) {
                String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale);
                canvas.drawText(month != null ? month : "", x, monthPaint.getTextSize() + DisplayUtils.dpToPx(getContext(), 2), monthPaint);
            }
            // Matching is by equal millisecond values, so a period date must carry exactly the
            // same timestamp as the column. A date in both lists gets only the filled circle.
            if (currentPeriodDates.contains(date)) {
                canvas.drawCircle(x, circleY, circleRadius, periodPaint);
            } else if (lastPeriodDates.contains(date)) {
                canvas.drawCircle(x, circleY, circleRadius, lastPeriodPaint);
            }
            // todayIndex counts columns from 1; 0 means no today column
            textPaint.setFakeBoldText(i + 1 == todayIndex);
            canvas.drawText(String.valueOf(day), x, textY, textPaint);
        }
        // Resets bold so that the next draw does not start with today's style still applied.
        textPaint.setFakeBoldText(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first and last centres are startMargin and startMargin + (n - 1) * gridWidth, and
        // each end gets a margin. Five dates with gridWidth 30 and startMargin 20 give 4 * 30 + 40
        // = 160. No dates gives just 2 * startMargin.
        int width = gridWidth * Math.max(dates.size() - 1, 0) + 2 * startMargin;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), viewHeight);
    }
}
