/*
 * Draws one row of a cycle report. The row shows a date label at the upper left and the cycle
 * length in days at the right. Between them is a horizontal timeline of rounded bars for the whole
 * cycle, the period, and either an ovulation marker or a pregnancy span, with small captions below
 * the bars and an optional vertical average-cycle line. A setter stores the row data and requests
 * a redraw. onMeasure turns that data into pixel rectangles, the average line position and the
 * label baseline, and onDraw only paints those precomputed values. All horizontal positions share
 * one scale: the width left after paddingLeft and rightMargin, divided by maxDays.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

public class CycleReportRowView extends View {

    /**
     * Sizes are converted from dp once at construction; field initializers run after
     * super(context), so getContext() is already usable here.
     */
    private final int viewHeight = DisplayUtils.dpToPx(getContext(), 80);
    private final int paddingLeft = DisplayUtils.dpToPx(getContext(), 16);
    private final int paddingRight = DisplayUtils.dpToPx(getContext(), 20);
    private final int rightMargin = DisplayUtils.dpToPx(getContext(), 80);
    private final int cycleBarRadius = DisplayUtils.dpToPx(getContext(), 7);
    private final int periodBarRadius = DisplayUtils.dpToPx(getContext(), 13);
    private final int ovulationBarRadius = DisplayUtils.dpToPx(getContext(), 13);
    private final int pregnancyBarRadius = DisplayUtils.dpToPx(getContext(), 13);
    private final int titleTextSize = DisplayUtils.dpToPx(getContext(), 12);
    private final int valueTextSize = DisplayUtils.dpToPx(getContext(), 12);
    private final int smallTextSize = DisplayUtils.dpToPx(getContext(), 9);
    private final int textGap = DisplayUtils.dpToPx(getContext(), 12);
    private final int averageLineWidth = DisplayUtils.dpToPx(getContext(), 1);
    private final int separatorWidth = DisplayUtils.dpToPx(getContext(), 1);

    /**
     * Colors are resolved from resources at construction and copied into the paints by initPaints;
     * changing these fields later does not recolor anything.
     */
    private int cycleColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_circle);
    private int periodColor = ContextCompat.getColor(getContext(), R.color.period_duration_selected);
    private int ovulationColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_selected);
    private int pregnancyColor = ContextCompat.getColor(getContext(), R.color.pregnancy_duration);
    private int titleTextColor = ContextCompat.getColor(getContext(), R.color.text_black_dark);
    private int valueTextColor = ContextCompat.getColor(getContext(), R.color.text_black_dark);
    private int smallTextColor = ContextCompat.getColor(getContext(), R.color.text_black_light7);
    private int averageLineColor = ContextCompat.getColor(getContext(), R.color.avg_cycle_days_line);
    private int separatorColor = ContextCompat.getColor(getContext(), R.color.separator);

    /**
     * Bar paints and rectangles are created in initPaints; the rectangles are filled in by
     * onMeasure and read by onDraw.
     */
    private Paint cycleBarPaint;
    private RectF cycleBarRect;
    private Paint periodBarPaint;
    private RectF periodBarRect;
    private Paint pregnancyBarPaint;
    private RectF pregnancyBarRect;
    private Paint ovulationBarPaint;
    private RectF ovulationBarRect;
    private Paint titlePaint = new Paint();
    private Paint valuePaint = new Paint();
    private Paint smallTextPaint = new Paint();
    /**
     * Baseline shared by the date label and the average label, set in onMeasure to textGap above
     * the period bar's top.
     */
    private float textBaselineY;
    private Paint averageLinePaint = new Paint();
    /**
     * X of the average line, paddingLeft plus averageCycleDays on the day scale; set in onMeasure.
     */
    private float averageLineX;
    private RectF averageLineTopRect;
    private RectF averageLineBottomRect;
    private Paint averageLabelPaint = new Paint();
    private Paint averageTopGradientPaint = new Paint();
    private Paint averageBottomGradientPaint = new Paint();
    private Paint separatorPaint = new Paint();
    /**
     * Scratch rectangle reused for text measurement in onDraw, so no Rect is allocated per frame.
     */
    private Rect textBoundsRect;

    private boolean hideSeparator = false;

    /**
     * Defaults used until a setter is called.
     */
    private String dateLabel = "Date";
    private int maxDays = 28;
    private int cycleDays = 28;
    private int periodDays = 5;
    private int ovulationDay = 14;
    /**
     * Only setPeriodCycleData updates this flag and the two pregnancy days; setOvulationCycleData
     * leaves all three as they were.
     */
    private boolean isPregnancyCycle;
    private int pregnancyStartDay;
    private int pregnancyEndDay;
    private int averageCycleDays = 28;
    private boolean hasAverageCycle;
    private boolean showsAverageEnd;

    public CycleReportRowView(Context context) {
        super(context);

        // Runs after all field initializers, so the sizes and colors it reads are already
        // resolved.
        initPaints();
    }

    private void initPaints() {
        cycleBarPaint = new Paint();
        cycleBarPaint.setStyle(Paint.Style.FILL);
        cycleBarPaint.setColor(cycleColor);
        cycleBarRect = new RectF();

        periodBarPaint = new Paint();
        periodBarPaint.setStyle(Paint.Style.FILL);
        periodBarPaint.setColor(periodColor);
        periodBarRect = new RectF();

        ovulationBarPaint = new Paint();
        ovulationBarPaint.setStyle(Paint.Style.FILL);
        ovulationBarPaint.setColor(ovulationColor);
        ovulationBarRect = new RectF();

        pregnancyBarPaint = new Paint();
        pregnancyBarPaint.setStyle(Paint.Style.FILL);
        pregnancyBarPaint.setColor(pregnancyColor);
        pregnancyBarRect = new RectF();

        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(titleTextColor);
        titlePaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTextAlign(Paint.Align.RIGHT);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextSize(smallTextSize);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(smallTextColor);
        smallTextPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        averageLinePaint.setStyle(Paint.Style.STROKE);
        averageLinePaint.setStrokeWidth(averageLineWidth);
        averageLinePaint.setColor(averageLineColor);

        averageLabelPaint.setAntiAlias(true);
        averageLabelPaint.setTextSize(smallTextSize);
        averageLabelPaint.setTextAlign(Paint.Align.CENTER);
        averageLabelPaint.setStyle(Paint.Style.FILL);
        averageLabelPaint.setColor(averageLineColor);
        averageLabelPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font)));

        averageLineTopRect = new RectF();
        averageLineBottomRect = new RectF();

        separatorPaint.setStyle(Paint.Style.STROKE);
        separatorPaint.setStrokeWidth(separatorWidth);
        separatorPaint.setColor(separatorColor);

        textBoundsRect = new Rect();
    }

    /**
     * A row counts as a pregnancy cycle only when pregnancyStartDay < pregnancyEndDay, so equal
     * days such as 0 and 0 give a normal row with an ovulation marker.
     */
    public void setPeriodCycleData(String dateLabel, int maxDays, int cycleDays, int periodDays,
                                   int pregnancyStartDay, int pregnancyEndDays, int averageCycleDays, boolean hasAverageCycle, boolean showsAverageEnd) {
        this.dateLabel = dateLabel;
        this.maxDays = maxDays;
        this.cycleDays = cycleDays;
        this.periodDays = periodDays;
        this.pregnancyStartDay = pregnancyStartDay;
        this.pregnancyEndDay = pregnancyEndDays;
        this.averageCycleDays = averageCycleDays;
        this.hasAverageCycle = hasAverageCycle;
        this.showsAverageEnd = showsAverageEnd;
        // Compares against the field assigned a few lines above, so that assignment must stay
        // before this one.
        this.isPregnancyCycle = pregnancyStartDay < pregnancyEndDay;

        // Only schedules a redraw; bar positions are recalculated in onMeasure, not here.
        postInvalidate();
    }

    /**
     * Stores ovulation-view data; ovulationDay positions both the marker and its caption.
     */
    public void setOvulationCycleData(String dateLabel, int maxDays, int cycleDays, int periodDays, int ovulationDay, int averageCycleDays, boolean hasAverageCycle, boolean showsAverageEnd) {
        this.dateLabel = dateLabel;
        this.maxDays = maxDays;
        this.cycleDays = cycleDays;
        this.periodDays = periodDays;
        this.ovulationDay = ovulationDay;
        this.averageCycleDays = averageCycleDays;
        this.hasAverageCycle = hasAverageCycle;
        this.showsAverageEnd = showsAverageEnd;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The cycle bar is drawn first so the period bar and the ovulation or pregnancy bar paint
        // over it.
        canvas.drawRoundRect(cycleBarRect, cycleBarRadius, cycleBarRadius, cycleBarPaint);
        canvas.drawRoundRect(periodBarRect, periodBarRadius, periodBarRadius, periodBarPaint);
        if (isPregnancyCycle) {
            canvas.drawRoundRect(pregnancyBarRect, pregnancyBarRadius, pregnancyBarRadius, pregnancyBarPaint);
        } else {
            canvas.drawRoundRect(ovulationBarRect, ovulationBarRadius, ovulationBarRadius, ovulationBarPaint);
        }

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int textHalfHeight = measuredHeight / 2;
        canvas.drawText(dateLabel, paddingLeft, textBaselineY, titlePaint);
        // Right-aligned at the right padding; the baseline sits a quarter of the text size below
        // the vertical middle so the digits appear roughly centered.
        canvas.drawText(cycleDays + " " + getContext().getString(R.string.days), measuredWidth - paddingRight, textHalfHeight + valueTextSize / 4.0f, valuePaint);

        // Stays empty when the period caption is skipped.
        String text = "";
        // The period caption is skipped only for a pregnancy row with no period days; every other
        // row shows it.
        if (!(isPregnancyCycle && periodDays <= 0)) {
            text = getContext().getString(R.string.title_period_cycle_duration) + " " + getContext().getString(R.string.value_period_cycle_duration, periodDays);
            canvas.drawText(text, periodBarRect.left, periodBarRect.bottom + textGap + smallTextSize / 2.0f, smallTextPaint);
        }

        if (!isPregnancyCycle){
            // This branch runs only for a row that is not a pregnancy row, so text always holds
            // the period caption being measured here.
            smallTextPaint.getTextBounds(text, 0, text.length(), textBoundsRect);
            // Example: with the period bar starting at 16 px, a period caption 90 px wide and
            // paddingLeft 16 px, the ovulation caption starts no further left than 122 px, even
            // when the marker is further left, so the two captions do not overlap.
            float ovulationTextX = Math.max(ovulationBarRect.left, periodBarRect.left + textBoundsRect.width() + paddingLeft);
            canvas.drawText(getContext().getString(R.string.title_ovulation_cycle_duration) + " " + ovulationDay, ovulationTextX, ovulationBarRect.bottom + textGap + smallTextSize / 2.0f, smallTextPaint);
        }

        if (!hideSeparator) {
            canvas.drawLine(0, measuredHeight, measuredWidth, measuredHeight, separatorPaint);
        }

        // When hasAverageCycle and showsAverageEnd are both true, no average line is drawn.
        // Otherwise the line starts at the top fade rectangle or the top edge, and ends at the
        // bottom fade rectangle or the bottom edge.
        if (!hasAverageCycle || !showsAverageEnd) {
            canvas.drawLine(averageLineX, hasAverageCycle ? averageLineTopRect.top : 0.0f, averageLineX, showsAverageEnd ? averageLineBottomRect.bottom : measuredHeight, averageLinePaint);
            if (hasAverageCycle) {
                // Paints a white-to-transparent gradient over the line's upper end so it fades in
                // below the label.
                canvas.drawRect(averageLineTopRect, averageTopGradientPaint);

                String text2 = getContext().getString(R.string.avg_cycle_duration);
                titlePaint.getTextBounds(dateLabel, 0, dateLabel.length(), textBoundsRect);
                int firstFragmentWidth = textBoundsRect.width();
                averageLabelPaint.getTextBounds(text2, 0, text2.length(), textBoundsRect);
                // The average label is centered on the line, so only half its width is added when
                // checking against the end of the date label.
                float secondFragmentHalfWidth = textBoundsRect.width() / 2.0f;

                // the label is drawn only when it does not overlap the date label
                if (paddingLeft + firstFragmentWidth + secondFragmentHalfWidth < averageLineX) {
                    canvas.drawText(text2, averageLineX, textBaselineY, averageLabelPaint);
                }
            }
            if (showsAverageEnd) {
                // A transparent-to-white gradient over the lower end fades the line out before the
                // bottom of the row.
                canvas.drawRect(averageLineBottomRect, averageBottomGradientPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An IllegalStateException from the default measurement is logged as non-fatal, and
        // measurement continues with whatever width was last recorded.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logNonFatal(e);
        }
        final int measuredWidth = getMeasuredWidth();

        // The parent's height request is ignored; every row is viewHeight tall.
        final int measuredHeight = viewHeight;
        final float parentHeightHalf = measuredHeight / 2.0f;

        // Pixels per day. Example at a density where 1 dp is 1 px: a 360 px row with maxDays 28
        // gives (360 − 16 − 80) / 28 ≈ 9.43 px per day.
        final float pointsPerUnitX = (measuredWidth - paddingLeft - rightMargin) / (float) maxDays;

        // A cycle longer than maxDays is capped at the full timeline width. With the example scale
        // a 30-day cycle still spans 264 px, while a 25-day cycle spans about 235.7 px.
        float maxWidth = (cycleDays > maxDays) ? (measuredWidth - paddingLeft - rightMargin) : pointsPerUnitX * cycleDays;
        cycleBarRect.left = paddingLeft;
        cycleBarRect.right = paddingLeft + maxWidth;
        // Each bar is as tall as its radius value and centered on the row's middle.
        cycleBarRect.top = parentHeightHalf - cycleBarRadius / 2.0f;
        cycleBarRect.bottom = parentHeightHalf - cycleBarRadius / 2.0f + cycleBarRadius;

        maxWidth = periodDays * pointsPerUnitX;
        periodBarRect.left = paddingLeft;
        periodBarRect.right = paddingLeft + maxWidth;
        periodBarRect.top = parentHeightHalf - periodBarRadius / 2.0f;
        periodBarRect.bottom = parentHeightHalf - periodBarRadius / 2.0f + periodBarRadius;

        // The ovulation marker is a square of side ovulationBarRadius centered on the ovulation
        // day. Day 14 at 9.43 px per day puts its center at 148 px and its edges at 141.5 and
        // 154.5 px.
        maxWidth = ovulationDay * pointsPerUnitX;
        ovulationBarRect.left = paddingLeft + maxWidth - ovulationBarRadius / 2.0f;
        ovulationBarRect.right = paddingLeft + maxWidth - ovulationBarRadius / 2.0f + ovulationBarRadius;
        ovulationBarRect.top = parentHeightHalf - ovulationBarRadius / 2.0f;
        ovulationBarRect.bottom = parentHeightHalf - ovulationBarRadius / 2.0f + ovulationBarRadius;

        if (isPregnancyCycle) {
            // A start on day 0 puts the pregnancy bar flush with paddingLeft, while any later
            // start is shifted left by half the radius, like the ovulation marker. The end is
            // clamped to maxDays so the bar stays inside the timeline.
            float startX = pregnancyStartDay == 0 ? 0.0f : pregnancyStartDay * pointsPerUnitX;
            startX = (startX == 0.0f) ? paddingLeft : paddingLeft + startX - pregnancyBarRadius / 2.0f;
            float endX = Math.min(pregnancyEndDay, maxDays) * pointsPerUnitX;
            endX = paddingLeft + endX;
            pregnancyBarRect.left = startX;
            pregnancyBarRect.right = endX;
            // Uses the period bar's height so both spans line up.
            pregnancyBarRect.top = parentHeightHalf - periodBarRadius / 2.0f;
            pregnancyBarRect.bottom = parentHeightHalf - periodBarRadius / 2.0f + periodBarRadius;
        }

        averageLineX = paddingLeft + averageCycleDays * pointsPerUnitX;
        // With an 80 px row and a 13 px period bar, the bar's top is at 33.5 px, and a 12 px gap
        // puts the label baseline at 21.5 px.
        textBaselineY = periodBarRect.top - textGap;
        // The top fade rectangle runs from just below the label baseline to the row middle,
        // separatorWidth wide and centered on the average line.
        averageLineTopRect.set(averageLineX - separatorWidth / 2.0f, textBaselineY + smallTextSize / 2.0f, averageLineX + separatorWidth / 2.0f, parentHeightHalf);
        // Shaders are rebuilt on each measure because their end points depend on the rectangles
        // just computed.
        averageTopGradientPaint.setShader(new LinearGradient(0.0f, averageLineTopRect.top, 0.0f, averageLineTopRect.bottom, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        // The bottom fade rectangle runs from below the cycle bar down to cycleBarRadius above the
        // row bottom.
        averageLineBottomRect.set(averageLineX - separatorWidth / 2.0f, parentHeightHalf + cycleBarRadius, averageLineX + separatorWidth / 2.0f, viewHeight - cycleBarRadius);
        averageBottomGradientPaint.setShader(new LinearGradient(0.0f, averageLineBottomRect.top, 0.0f, averageLineBottomRect.bottom, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Toggles the line drawn along the bottom edge; no geometry depends on it, so a redraw is
     * enough.
     */
    public void setHideSeparator(boolean hide) {
        this.hideSeparator = hide;

        postInvalidate();
    }
}
