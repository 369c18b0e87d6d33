package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

import com.tormezo.paula.R;

import model.CycleDayPoint;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Circular gauge that highlights days 1..selectedDay as an arc with round ends. The period length
 * is shown in the centre.
 */
public class PeriodDurationView extends View {
  private final int dayTextSize = DisplayUtils.dpToPx(getContext(), 23);
  private final int unitTextSize = DisplayUtils.dpToPx(getContext(), 11);
  private final int maxSize = DisplayUtils.dpToPx(getContext(), 108);
  private final int ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 11);
  private final int dotRadius = DisplayUtils.dpToPx(getContext(), 0.6f);
  private int dotColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_dot);
  private int ringColor = ContextCompat.getColor(getContext(), R.color.period_duration_circle);
  private int selectedColor = ContextCompat.getColor(getContext(), R.color.period_duration_selected);
  private float centerX, centerY, radius;
  private Paint ringPaint, dotPaint, selectedPaint, textPaint;
  private Typeface typeface;
  private RectF outerRect, innerRect, dotRect;

  private int dayCount = 28;
  private TreeMap<Number, CycleDayPoint> dots;
  private int selectedDay = 5;
  private SortedMap<Number, CycleDayPoint> selectedRange;
  private Path rangePath;

  public PeriodDurationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    typeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));
    dots = new TreeMap<>();
    selectedRange = new TreeMap<>();
    textPaint = new Paint();

    initPaints();
  }

  /***
   * return the angle for the given day in the cycle
   * @param day day of the cycle, starting at 1
   * @param dayCount number of days in the cycle
   * @return angle in degrees
   */
  private float angleForDay(int day, float dayCount) {
    float angle = -90f + 360f * (((float) day - 1) / dayCount);
    if (angle < 0) {
      angle += 360;
    }
    if (angle >= 270) {
      angle -= 360;
    }
    return angle;
  }


  /***
   * returns the angular distance between two given angles in the cycle
   * @param startPosition start angle in the cycle
   * @param endPosition end angle in the cycle
   * @return absolute difference of both angles
   */
  private float angularDistance(float startPosition, float endPosition) {
    // Plain absolute difference, with no wrap-around. This works because angles for days 1..N rise
    // steadily from -90 inside [-90, 270).
    return Math.abs(startPosition - endPosition);
  }

  /***
   * Draw all cycle dots
   * @param canvas paint canvas
   * @param dotRadius dot size
   */
  private void drawDots(Canvas canvas, int dotRadius) {
    for (CycleDayPoint dot : dots.values()) { // iterate over each dot
      canvas.drawCircle(dot.x, dot.y, dotRadius, dotPaint);
    }
  }

  /**
   * Init all paints, the range path and the rects
   */
  private void initPaints() {
    ringPaint = new Paint();
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(ringStrokeWidth);
    ringPaint.setColor(ringColor);

    dotPaint = new Paint();
    dotPaint.setColor(dotColor);
    dotPaint.setStyle(Paint.Style.FILL);

    selectedPaint = new Paint();
    selectedPaint.setAntiAlias(true);
    selectedPaint.setDither(true);
    selectedPaint.setStyle(Paint.Style.FILL);

    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_2));
    textPaint.setTypeface(typeface);

    rangePath = new Path();

    outerRect = new RectF();
    innerRect = new RectF();
    dotRect = new RectF();
  }

  /***
   * Build and calculate all dots for the cycle considering the cycle length (dayCount). Each dot position, in Cartesian plane x and y coordinates, is based on each one angle given by the circle length.
   */
  private void layoutDots() {
    dots.clear();
    for (int day = 1; day <= dayCount; day++) {
      float angle = angleForDay(day, dayCount);
      float x = (float) (centerX + (radius - ringStrokeWidth / 2) * Math.cos(Math.toRadians(angle)));
      float y = (float) (centerY + (radius - ringStrokeWidth / 2) * Math.sin(Math.toRadians(angle)));
      CycleDayPoint p = new CycleDayPoint(day, 0, angle, x, y);
      dots.put(day, p);
    }
    postInvalidate();
  }

  /***
   * Collects the dots of the period days and rebuilds the range path
   */
  private void updateSelectedRange() {
    // dots from day 1 up to the last period day
    try {
      // subMap upper bound is exclusive, so selectedDay + 1 includes the last period day. A
      // selectedDay below 1 makes fromKey greater than toKey and throws, which leaves an empty
      // range. Note: this is a live view of dots, so it follows later layoutDots changes.
      selectedRange = dots.subMap(1, selectedDay + 1);
    } catch (IllegalArgumentException e) {
      selectedRange = new TreeMap<>();
    }

    buildRangePath();
  }

  /***
   * Builds the highlighted arc for the period days with rounded caps at both ends
   */
  private void buildRangePath() {
    boolean isValidDraw = true;

    if (selectedRange != null && !selectedRange.isEmpty()) {
      try {
        CycleDayPoint selectedRangeStart = selectedRange.get(selectedRange.firstKey());
        CycleDayPoint selectedRangeEnd = selectedRange.get(selectedRange.lastKey());

        if (selectedRangeStart != null && selectedRangeEnd != null) {
          float startAngle = selectedRangeStart.angle;
          float endAngle = selectedRangeEnd.angle;
          float angleSpan = angularDistance(startAngle, endAngle);

          rangePath.reset();
          // Outer edge runs clockwise from the start angle. The inner edge then runs back, so
          // close() makes a ring segment.
          rangePath.arcTo(outerRect, startAngle, angleSpan, false);
          rangePath.arcTo(innerRect, startAngle + angleSpan, -angleSpan, false);
          rangePath.close();

          // Caps are squares rounded into circles that are one half-stroke wide, placed at both
          // ends of the range.
          int rounededRing = ringStrokeWidth / 2;

          // Same inset as the ring in onDraw. The caps are centred on that ring radius, not on the
          // arc rects.
          int ringRadius = (int) (radius - ringStrokeWidth * 1.4); // radius minus 1.4 stroke widths
          float x = (float) (centerX + ringRadius * Math.cos(Math.toRadians(startAngle)));
          float y = (float) (centerY + ringRadius * Math.sin(Math.toRadians(startAngle)));

          dotRect.set(x - rounededRing, y - rounededRing, x + rounededRing, y + rounededRing);
          rangePath.addRoundRect(dotRect, rounededRing, rounededRing, Path.Direction.CW);

          x = (float) (centerX + ringRadius * Math.cos(Math.toRadians(endAngle)));
          y = (float) (centerY + ringRadius * Math.sin(Math.toRadians(endAngle)));

          dotRect.set(x - rounededRing, y - rounededRing, x + rounededRing, y + rounededRing);
          rangePath.addRoundRect(dotRect, rounededRing, rounededRing, Path.Direction.CW);
        } else isValidDraw = false;
      } catch (Exception e) {
        isValidDraw = false;
      }
    } else isValidDraw = false;

    // Any failure or empty range leaves an empty path, so nothing stale is drawn.
    if (!isValidDraw) {
      rangePath = new Path();
    }

    postInvalidate();
  }

  /**
   * layoutDots must come before updateSelectedRange so the submap picks up the new angles.
   */
  public void setCycleDays(int cycleDays, int periodDays) {
    dayCount = cycleDays;
    selectedDay = periodDays;

    layoutDots();
    updateSelectedRange();
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
        (int) (getWidth() / 2f - ringStrokeWidth * 1.4),
        ringPaint);

    drawDots(canvas, dotRadius);

    if (rangePath != null && selectedRange != null && !selectedRange.isEmpty()) {
      selectedPaint.setColor(selectedColor);

      canvas.drawPath(rangePath, selectedPaint);
    }

    textPaint.setTextSize(dayTextSize);

    canvas.drawText(String.valueOf(selectedDay), centerX, centerY + 5, textPaint);

    textPaint.setTextSize(unitTextSize);

    // Plural label only when the value is above 1. Both 0 and 1 use the singular.
    int unit = selectedDay > 1 ? R.string.days : R.string.day;
    String unitStr = getContext().getString(unit);

    canvas.drawText(unitStr, centerX, centerY + unitTextSize + 10, textPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } catch (IllegalStateException ex) {
      DisplayUtils.logException(ex);
    }

    int width = Math.min(getMeasuredWidth(), maxSize);

    if (width > 0) {
      radius = (float) width / 2f;

      centerX = radius;
      centerY = radius;
    }

    float sidePadding = 2f;
    float radius = (float) width / 2f;
    // Outer arc edge sits one stroke width inside the view edge, plus 2px. The inner rect is one
    // more stroke width in.
    float outerOffset = radius - ringStrokeWidth + sidePadding;
    outerRect.set(centerX - outerOffset, centerY - outerOffset, centerX + outerOffset, centerY + outerOffset);
    innerRect.set(
        outerRect.left + ringStrokeWidth, outerRect.top + ringStrokeWidth,
        outerRect.right - ringStrokeWidth, outerRect.bottom - ringStrokeWidth);

    setMeasuredDimension(width, width);

    layoutDots();
    // Reuses the live selectedRange view, which now holds the freshly laid out dots.
    buildRangePath();
  }
}
