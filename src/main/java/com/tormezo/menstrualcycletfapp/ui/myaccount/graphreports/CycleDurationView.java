/*
 * Draws a square gauge: a stroked ring with one small dot per cycle day, spaced evenly from the
 * top, and the day count with a day or days label in the middle. setCycleDays stores the count and
 * schedules a redraw. onMeasure keeps the view square and no larger than 108 dp, and onDraw
 * derives every position from the width.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

import com.tormezo.paula.R;

/**
 * Circular gauge of the average cycle: a full ring with one dot per cycle day and the cycle
 * length in the centre, sized like PeriodDurationView and OvulationDurationView.
 */
public class CycleDurationView extends View {
  /**
   * Sizes are converted from dp to pixels once, when the view is created.
   */
  private final int dayTextSize = DisplayUtils.dpToPx(getContext(), 23);
  private final int unitTextSize = DisplayUtils.dpToPx(getContext(), 11);
  private final int maxSize = DisplayUtils.dpToPx(getContext(), 108);
  private final int ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 11);
  private final int dotRadius = DisplayUtils.dpToPx(getContext(), 0.6f);
  private final Paint ringPaint = new Paint();
  private final Paint dotPaint = new Paint();
  private final Paint textPaint = new Paint();

  /**
   * Shown until setCycleDays is called.
   */
  private int dayCount = 28;

  public CycleDurationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ringPaint.setAntiAlias(true);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(ringStrokeWidth);
    ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle_duration_circle));
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle_duration_dot));
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_2));
    textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold)));
  }

  /**
   * Takes any value, and postInvalidate allows calling from a non-UI thread. With 0 or less, no
   * dots are drawn and the label is the singular day.
   */
  public void setCycleDays(int cycleDays) {
    dayCount = cycleDays;
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float center = getWidth() / 2f;
    // The ring is inset by 1.4 stroke widths so that its stroke, half of which lies outside the
    // radius, stays inside the view. At 108 dp wide with an 11 dp stroke, the radius is 54 - 15.4
    // = 38.6 dp.
    float ringRadius = center - ringStrokeWidth * 1.4f;
    canvas.drawCircle(center, center, ringRadius, ringPaint);

    // Day 1 sits at the top; the dots run clockwise on the ring's centre line
    for (int day = 1; day <= dayCount; day++) {
      // With 28 days, day 8 gives -90 + 360 * 7 / 28 = 0 degrees, the rightmost point of the ring.
      double angle = Math.toRadians(-90f + 360f * (day - 1) / dayCount);
      canvas.drawCircle((float) (center + ringRadius * Math.cos(angle)), (float) (center + ringRadius * Math.sin(angle)), dotRadius, dotPaint);
    }

    textPaint.setTextSize(dayTextSize);
    // The number's baseline sits 5 px below the centre, and the unit label sits one unit text size
    // plus 10 px lower.
    canvas.drawText(String.valueOf(dayCount), center, center + 5, textPaint);
    textPaint.setTextSize(unitTextSize);
    canvas.drawText(getContext().getString(dayCount > 1 ? R.string.days : R.string.day), center, center + unitTextSize + 10, textPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height follows width, which is why onDraw can use the same center for x and y.
    int width = Math.min(getMeasuredWidth(), maxSize);
    setMeasuredDimension(width, width);
  }
}
