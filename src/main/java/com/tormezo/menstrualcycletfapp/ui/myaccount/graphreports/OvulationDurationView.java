/*
 * Draws a small circular dial for one cycle: a ring, one dot per day spaced clockwise from the
 * top, a round marker on the chosen day, and that day's number with a unit label in the centre.
 * setCycleDays stores the day count and the chosen day, lays out the dots, then looks up the
 * chosen dot and builds its marker path. onMeasure sets size, centre and radius and rebuilds dots
 * and marker, and onDraw only paints what these left in the fields. Positions computed before the
 * first measure use a zero centre and radius, and are corrected when onMeasure runs.
 */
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

import java.util.TreeMap;

public class OvulationDurationView extends View {
  private final int dayTextSize = DisplayUtils.dpToPx(getContext(), 23);
  private final int unitTextSize = DisplayUtils.dpToPx(getContext(), 11);
  private final int maxSize = DisplayUtils.dpToPx(getContext(), 108);
  private final int ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 11);
  private final int dotRadius = DisplayUtils.dpToPx(getContext(), 0.6f);
  private int dotColor = ContextCompat.getColor(getContext(), R.color.cycle_duration_dot);
  private int ringColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_circle);
  private int selectedColor = ContextCompat.getColor(getContext(), R.color.ovulation_duration_selected);
  private float centerX, centerY, radius;
  private Paint ringPaint, dotPaint, selectedPaint, textPaint;
  private Typeface typeface;
  private RectF outerRect, innerRect, dotRect;

  private int dayCount = 28;
  /**
   * Dots are keyed by day number from 1 to dayCount as boxed Integers, so the TreeMap keeps them
   * in day order for drawing.
   */
  private TreeMap<Number, CycleDayPoint> dots;
  private int selectedDay = 14;
  private CycleDayPoint selectedDot;
  private Path selectionPath;

  public OvulationDurationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    typeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));
    dots = new TreeMap<>();
    textPaint = new Paint();

    initPaints();
  }

  /**
   * Maps day 1 to -90° (the top) and moves clockwise, since canvas y grows downward, with results
   * normalised to [-90, 270). With 28 days, day 8 gives -90 + 360·7/28 = 0 (right), day 15 gives
   * 90 (bottom) and day 22 gives 180 (left); day 1 goes -90 → 270 → -90.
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
   * Draw all cycle dots considering the data struct class CycleDayPoint
   * @param canvas canvas to draw on
   * @param dotRadius dot size
   */
  private void drawDots(Canvas canvas, int dotRadius) {
    for (CycleDayPoint dot : dots.values()) { // iterate over each dot
      canvas.drawCircle(dot.x, dot.y, dotRadius, dotPaint);
    }
  }

  /***
   * Init all paints, the selection path and the rects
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

    selectionPath = new Path();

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
      // Dots sit half a stroke inside the measured radius; ringStrokeWidth / 2 is integer
      // division, so an odd stroke width drops half a pixel.
      float x = (float) (centerX + (radius - ringStrokeWidth / 2) * Math.cos(Math.toRadians(angle)));
      float y = (float) (centerY + (radius - ringStrokeWidth / 2) * Math.sin(Math.toRadians(angle)));
      CycleDayPoint p = new CycleDayPoint(day, 0, angle, x, y);
      dots.put(day, p);
    }
    postInvalidate();
  }

  /***
   * @see CycleDayPoint
   * Looks up the dot of the selected day and rebuilds the selection path
   */
  private void selectDot() {
    try {
      // A selectedDay outside 1..dayCount has no entry, so selectedDot becomes null and
      // buildSelectionPath empties the marker path.
      selectedDot = dots.get(selectedDay);
    } catch (Exception e) {
      selectedDot = null;
    }

    buildSelectionPath();
  }

  private void buildSelectionPath() {
    if (selectedDot != null) {
      selectionPath.reset();

      int rounededRing = ringStrokeWidth / 2;

      // This is the same radius as the ring drawn in onDraw (width/2 minus 1.4 strokes, since
      // radius is width/2 after measuring), so the marker lands on the ring at the chosen day's
      // angle.
      int ringRadius = (int) (radius - ringStrokeWidth * 1.4); // radius minus 1.4 stroke widths
      float x = (float) (centerX + ringRadius * Math.cos(Math.toRadians(selectedDot.angle)));
      float y = (float) (centerY + ringRadius * Math.sin(Math.toRadians(selectedDot.angle)));

      dotRect.set(x - rounededRing, y - rounededRing, x + rounededRing, y + rounededRing);
      selectionPath.addRoundRect(dotRect, rounededRing, rounededRing, Path.Direction.CW);
    } else {
      // An empty path leaves onDraw nothing to fill, so no marker shows.
      selectionPath = new Path();
    }

    postInvalidate();
  }

  /**
   * The ovulation day is still printed as the centre number when it lies outside 1..cycleDays;
   * only the marker is dropped then.
   */
  public void setCycleDays(int cycleDays, int ovulationDay) {
    dayCount = cycleDays;
    selectedDay = ovulationDay;

    layoutDots();
    selectDot();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The ring radius comes from the current width, not the radius field, and matches the marker
    // radius used in buildSelectionPath.
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
        (int) (getWidth() / 2f - ringStrokeWidth * 1.4),
        ringPaint);

    drawDots(canvas, dotRadius);

    if (selectionPath != null) {
      selectedPaint.setColor(selectedColor);

      canvas.drawPath(selectionPath, selectedPaint);
    }

    textPaint.setTextSize(dayTextSize);

    canvas.drawText(String.valueOf(selectedDay), centerX, centerY + 5, textPaint);

    textPaint.setTextSize(unitTextSize);

    String unitStr = getContext().getString(R.string.day);

    canvas.drawText(unitStr, centerX, centerY + unitTextSize + 10, textPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } catch (IllegalStateException ex) {
      DisplayUtils.logException(ex);
    }

    // Width is capped at 108 dp and the view is forced square below; a zero width leaves centre
    // and radius at their previous values.
    int width = Math.min(getMeasuredWidth(), maxSize);

    if (width > 0) {
      radius = (float) width / 2f;

      centerX = radius;
      centerY = radius;
    }

    float sidePadding = 2f;
    float radius = (float) width / 2f;
    float outerOffset = radius - ringStrokeWidth + sidePadding;
    outerRect.set(centerX - outerOffset, centerY - outerOffset, centerX + outerOffset, centerY + outerOffset);
    innerRect.set(
            outerRect.left + ringStrokeWidth, outerRect.top + ringStrokeWidth,
            outerRect.right - ringStrokeWidth, outerRect.bottom - ringStrokeWidth);

    setMeasuredDimension(width, width);

    // Dots and marker are rebuilt with the new geometry; selectedDot is not looked up again, but
    // its angle does not depend on size, so the old point still places the marker correctly.
    layoutDots();
    buildSelectionPath();
  }
}
