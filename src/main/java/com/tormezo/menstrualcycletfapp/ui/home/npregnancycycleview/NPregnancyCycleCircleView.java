/*
 * Draws a circular cycle ring from per-day point maps. Cycle type 2 gets up to five week-long ring
 * bands plus a band for the next phase, and other types get a plain stroked ring; a shadowed inner
 * disc, day dots, a period band with its dots, next-phase dots and a due-date dot follow. Callers
 * hand data in through the setters, which store it and post a redraw, and the cycle, next-phase
 * and period setters also rebuild the Paths that depend on it, so onDraw only paints prebuilt
 * shapes and stored points. The ring geometry comes from onMeasure, and onSizeChanged rebuilds the
 * Paths once that geometry exists. The selected day and the theme decide the colors.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.paula.R;

import app.common.DisplayUtils;

import model.CycleDayPoint;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

public class NPregnancyCycleCircleView extends View {

    /**
     * Band width in pixels, from 20 dp; halved, it is also the offset that puts dots mid-band and
     * the size of the rounded band ends.
     */
    public final int margin;
    /**
     * Radius of every day dot, from 4 dp.
     */
    private final int dotRadius;

    private Paint ringPaint;
    private Paint shadowPaint;
    private Paint dotPaint;

    /**
     * Outer radius of the ring band, set in onMeasure; it is 0 until then, and the week and
     * next-phase builders skip the rounded ends while it is 0.
     */
    int radius;
    private Paint arcPaint;

    private int cycleType; // 2 - pregnancy

    private int selectedDay;

    /**
     * Field initializers run after the super constructor, so getContext() already works here;
     * updateColors, called from initPaints, replaces these defaults.
     */
    private int pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dot);
    private int pregnancyLightColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_light);
    private int pregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dark);

    /**
     * Day key of the due date; 0 or a key missing from cycleDays means no due-date dot.
     */
    private int dueDay;
    /**
     * Raw maps keyed by day number holding CycleDayPoint values; keys are cast to Integer, values
     * to CycleDayPoint, and sorted order gives firstKey and lastKey.
     */
    private TreeMap cycleDays = new TreeMap<>();
    private SortedMap periodDays = new TreeMap<>();
    private SortedMap nextPhaseDays = new TreeMap<>();

    private int dueDateDotColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot);
    private int dueDateDotBgColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot_bg);
    private int dueDateLightColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_light);
    private int dueDateDarkColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dark);

    private int periodDotColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
    private int periodBgColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
    private int periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);
    private int periodLightColor = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
    private int periodDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);

    private int normalDotColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
    private int normalLightColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
    private int normalDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);

    /**
     * Band behind the period days; buildPeriodPath rebuilds it, or swaps in a new empty Path when
     * there is no usable period data.
     */
    private Path periodPath;
    private Path nextPhasePath;
    private RectF outerRect;
    private RectF innerRect;
    private RectF dotRect;
    private Paint eraserPaint;
    /**
     * Set by setEmpty and cleared by setCycleData; while set, onDraw falls through to the normal
     * colors.
     */
    private boolean empty = false;

    /**
     * One annular band per pregnancy week, filled by buildCyclePaths; any week outside the span
     * stays an empty path.
     */
    private Path firstWeekPath;
    private Path secondWeekPath;
    private Path thirdWeekPath;
    private Path fourthWeekPath;
    private Path fifthWeekPath;

    /**
     * Set in onMeasure: ringRect and ringInnerRect bound the outer and inner arcs of the week and
     * next-phase bands, and dotBounds is scratch space reused for each rounded end.
     */
    private RectF ringRect;
    private RectF ringInnerRect;
    private RectF dotBounds;

    /**
     * Pregnancy span in weeks; times 7 it gives the span in days when no next phase cuts it short.
     */
    private int cycleWeeks;

    public NPregnancyCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        margin = DisplayUtils.dpToPx(getContext(), 20);
        dotRadius = DisplayUtils.dpToPx(getContext(), 4);

        initPaints();
    }

    /**
     * Absolute difference, so the sweep is never negative and argument order does not matter: 30
     * and 120, or 120 and 30, both give 90.
     */
    private float angleDiff(float a, float b) {
        return Math.abs(a - b);
    }

    private void drawCycleDots(Canvas canvas) {
        // Every cycle day gets a plain dot first, so the period, next-phase and due-date dots
        // drawn later cover it.
        dotPaint.setColor(this.cycleType == 2 ? pregnancyDotColor : normalDotColor);

        Collection<CycleDayPoint> cycleDaysList = cycleDays.values();
        for (CycleDayPoint dayPoint : cycleDaysList) {
            canvas.drawCircle(dayPoint.x, dayPoint.y, dotRadius, dotPaint);
        }
    }

    /**
     * Angles are in degrees from three o'clock and grow clockwise on screen because canvas y grows
     * downward; with radius 94 and margin 40, angle 90 gives x = centerX, and pointY gives centerY
     * + 74, the middle of the band.
     */
    private float pointX(float angle, float centerX) {
        int offsetMargin = margin / 2;  // to place the dots in the middle of the ring
        float x_offset = radius - offsetMargin;
        return (float) (centerX + x_offset * Math.cos(Math.toRadians(angle)));
    }

    private float pointY(float angle, float centerY) {
        int offsetMargin = margin / 2;  // to place the dots in the middle of the ring
        float y_offset = radius - offsetMargin;
        return (float) (centerY + y_offset * Math.sin(Math.toRadians(angle)));
    }

    private void initPaints() {
        ringPaint = new Paint();
        // onDraw centers this stroke on radius - margin/2, so a width of margin covers the same
        // band as the week paths.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(margin);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        // Uses the default pregnancy dark color because updateColors has not run yet; onDraw sets
        // the shadow layer again on each draw.
        shadowPaint.setShadowLayer(margin / 2, 0, 0, pregnancyDarkColor);
        // A shadow layer on shapes is not drawn by the hardware renderer on older Android
        // versions, so the whole view draws on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);

        dotPaint = new Paint();
        dotPaint.setColor(pregnancyLightColor);
        dotPaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.FILL);

        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source times (1 - destination alpha); with a fully transparent source
        // every covered pixel ends at zero alpha, so a shape drawn with this paint clears what it
        // covers.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        periodPath = new Path();
        firstWeekPath = new Path();
        secondWeekPath = new Path();
        thirdWeekPath = new Path();
        fourthWeekPath = new Path();
        fifthWeekPath = new Path();
        nextPhasePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        dotRect = new RectF();

        ringRect = new RectF();
        ringInnerRect = new RectF();
        dotBounds = new RectF();

        // Loads the theme colors before the first draw, and posts a redraw.
        updateColors();
    }

    /** Builds the ring band for the next phase, from its first to its last day, with rounded ends. */
    private void buildNextPhasePath() {
        // Cleared first so every early return leaves no next-phase band.
        nextPhasePath.reset();

        if (nextPhaseDays == null || nextPhaseDays.isEmpty()) {
            return;
        }

        try {
            CycleDayPoint firstPoint = (CycleDayPoint) nextPhaseDays.get(nextPhaseDays.firstKey());
            CycleDayPoint lastPoint = (CycleDayPoint) nextPhaseDays.get(nextPhaseDays.lastKey());
            if (firstPoint == null || lastPoint == null) {
                return;
            }
            float startAngle = firstPoint.angle;
            float sweepAngle = angleDiff(startAngle, lastPoint.angle);

            nextPhasePath.reset();
            // Outer arc forward, then the inner arc back over the same angles, joined by a line
            // (forceMoveTo false) and closed, gives an annular sector between radius and radius -
            // margin.
            nextPhasePath.arcTo(ringRect, startAngle, sweepAngle, false);
            nextPhasePath.arcTo(ringInnerRect, startAngle + sweepAngle, -sweepAngle, false);
            nextPhasePath.close();

            // Each rounded end is a margin-sized square with corner radius margin/2, a circle as
            // wide as the band, centered mid-band at the end day's angle.
            if (radius > 0) {
                int offsetMargin = margin / 2;
                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;
                float left = pointX(firstPoint.angle, centerX) - offsetMargin;
                float top = pointY(firstPoint.angle, centerY) - offsetMargin;
                float right = pointX(firstPoint.angle, centerX) + offsetMargin;
                float bottom = pointY(firstPoint.angle, centerY) + offsetMargin;
                dotBounds.set(left, top, right, bottom);
                nextPhasePath.addRoundRect(dotBounds, offsetMargin, offsetMargin, Path.Direction.CW);
                left = pointX(lastPoint.angle, centerX) - offsetMargin;
                top = pointY(lastPoint.angle, centerY) - offsetMargin;
                right = pointX(lastPoint.angle, centerX) + offsetMargin;
                bottom = pointY(lastPoint.angle, centerY) + offsetMargin;
                dotBounds.set(left, top, right, bottom);
                nextPhasePath.addRoundRect(dotBounds, offsetMargin, offsetMargin, Path.Direction.CW);
            }
        } catch (Exception e) {
            // keep whatever was built so far
        }
    }

    /** Resets {@code dest} and fills it with the ring band between {@code fromPoint} and
     * {@code toPoint}, with rounded ends at both points. */
    private void addSegmentPath(CycleDayPoint fromPoint, CycleDayPoint toPoint, Path dest) {
        if (fromPoint == null || toPoint == null || dest == null) {
            return;
        }
        // Reset only after the null check, so null input leaves dest unchanged; buildCyclePaths
        // has already reset every week path.
        dest.reset();
        // Compared by reference: when both ends are the same map value, as in a one-day week, no
        // arc is built and the two round ends draw a single band-wide dot.
        if (fromPoint != toPoint) {
            float startAngle = fromPoint.angle;
            float sweepAngle = angleDiff(startAngle, toPoint.angle);
            dest.arcTo(ringRect, startAngle, sweepAngle, false);
            dest.arcTo(ringInnerRect, startAngle + sweepAngle, -sweepAngle, false);
            dest.close();
        }

        if (radius > 0) {
            int offsetMargin = margin / 2;  // to place the dots in the center of the rings
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;
            float left = pointX(fromPoint.angle, centerX) - offsetMargin;
            float top = pointY(fromPoint.angle, centerY) - offsetMargin;
            float right = pointX(fromPoint.angle, centerX) + offsetMargin;
            float bottom = pointY(fromPoint.angle, centerY) + offsetMargin;
            dotBounds.set(left, top, right, bottom);
            dest.addRoundRect(dotBounds, offsetMargin, offsetMargin, Path.Direction.CW);

            left = pointX(toPoint.angle, centerX) - offsetMargin;
            top = pointY(toPoint.angle, centerY) - offsetMargin;
            right = pointX(toPoint.angle, centerX) + offsetMargin;
            bottom = pointY(toPoint.angle, centerY) + offsetMargin;
            dotBounds.set(left, top, right, bottom);
            dest.addRoundRect(dotBounds, offsetMargin, offsetMargin, Path.Direction.CW);
        }
    }

    /** Splits the pregnancy span into up to five week-long ring bands, and builds the next-phase
     * band when the next phase starts before the end of the span. */
    private void buildCyclePaths() {
        // Everything is cleared first so an early return or exception leaves no bands from earlier
        // data.
        firstWeekPath.reset();
        secondWeekPath.reset();
        thirdWeekPath.reset();
        fourthWeekPath.reset();
        fifthWeekPath.reset();
        nextPhasePath.reset();

        // Only cycle type 2 gets week bands; onDraw draws other types as a plain ring.
        if (cycleDays == null || cycleDays.isEmpty() || cycleType != 2) {
            return;
        }

        try {
            boolean firstPhaseAvailable = nextPhaseDays != null && !nextPhaseDays.isEmpty();
            // The span ends the day before the next phase; a next phase starting on day 1 gives 0,
            // which is treated as no next phase.
            int firstPhaseFirstDay = firstPhaseAvailable ? ((Integer) nextPhaseDays.firstKey()) - 1 : 0;
            // Example: a next phase from day 30 gives spanDays 29; with no next phase and
            // cycleWeeks 6 it is 42.
            int spanDays = firstPhaseFirstDay > 0 ? firstPhaseFirstDay : cycleWeeks * 7;

            // Weeks count from the first cycle key: firstDay 1 and spanDays 29 give 1-7, 8-14,
            // 15-21, 22-28 and 29-29, the last a single dot. Days after the fifth week get no
            // band.
            int firstDay = (Integer) cycleDays.firstKey();
            int week2Start = firstDay + 7;
            // Clamped so a span shorter than a week still ends on its last day; a key missing from
            // cycleDays makes addSegmentPath return, leaving that week empty.
            int week1End = Math.min(week2Start - 1, spanDays);
            addSegmentPath((CycleDayPoint) cycleDays.get(firstDay), (CycleDayPoint) cycleDays.get(week1End), firstWeekPath);
            // Each later week is built only if it starts inside the span, so building stops at the
            // first week past it.
            if (week2Start <= spanDays) {
                int week2End = Math.min(week2Start + 7 - 1, spanDays);
                addSegmentPath((CycleDayPoint) cycleDays.get(week2Start), (CycleDayPoint) cycleDays.get(week2End), secondWeekPath);
                int week3Start = week2Start + 7;
                if (week3Start <= spanDays) {
                    int week3End = Math.min(week3Start + 7 - 1, spanDays);
                    addSegmentPath((CycleDayPoint) cycleDays.get(week3Start), (CycleDayPoint) cycleDays.get(week3End), thirdWeekPath);
                    int week4Start = week3Start + 7;
                    if (week4Start <= spanDays) {
                        int week4End = Math.min(week4Start + 7 - 1, spanDays);
                        addSegmentPath((CycleDayPoint) cycleDays.get(week4Start), (CycleDayPoint) cycleDays.get(week4End), fourthWeekPath);
                        int week5Start = week4Start + 7;
                        if (week5Start <= spanDays) {
                            int week5End = Math.min(week5Start + 7 - 1, spanDays);
                            addSegmentPath((CycleDayPoint) cycleDays.get(week5Start), (CycleDayPoint) cycleDays.get(week5End), fifthWeekPath);
                        }
                    }
                }
            }

            // the next phase starts before the end of the full span
            if (spanDays < cycleWeeks * 7) {
                buildNextPhasePath();
            }
        } catch (Exception e) {
        }
    }

    public void updateColors() {
        // Theme 2 and theme 3 pick their own color resources; any other value uses the same
        // defaults as the field initializers.
        int theme = Injector.INSTANCE.appComponent().themePreferences().getTheme();

        if (theme == 2) {
            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_dot);
            pregnancyLightColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_light);
            pregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_pregnancy_dark);

            dueDateDotColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dot);
            dueDateDotBgColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dot_bg);
            dueDateLightColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_light);
            dueDateDarkColor = ContextCompat.getColor(getContext(), R.color.active_pregnancy_cycle_due_date_dark);

            periodDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg_selected);
            periodLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_light);
            periodDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dark);

            normalDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dot);
            normalLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_light);
            normalDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dark);
        } else if (theme == 3) {
            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_dot);
            pregnancyLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_light);
            pregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_pregnancy_dark);

            dueDateDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dot);
            dueDateDotBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dot_bg);
            dueDateLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_light);
            dueDateDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_pregnancy_cycle_due_date_dark);

            periodDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg_selected);
            periodLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_light);
            periodDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dark);

            normalDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dot);
            normalLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_light);
            normalDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dark);
        } else {
            pregnancyDotColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dot);
            pregnancyLightColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_light);
            pregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_pregnancy_dark);

            dueDateDotColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot);
            dueDateDotBgColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dot_bg);
            dueDateLightColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_light);
            dueDateDarkColor = ContextCompat.getColor(getContext(), R.color.pregnancy_cycle_due_date_dark);

            periodDotColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
            periodBgColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
            periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);
            periodLightColor = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
            periodDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);

            normalDotColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
            normalLightColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
            normalDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);
        }

        // The paints pick up these colors only in onDraw, so a redraw is enough; postInvalidate
        // also works off the UI thread.
        postInvalidate();
    }

    /**
     * Keeps the map as given. The week bands get real geometry only after onMeasure; onSizeChanged
     * rebuilds them then.
     */
    public void setCycleData(TreeMap cycleDays, int cycleType, int cycleWeeks) {
        this.empty = false;
        this.cycleDays = cycleDays;
        this.cycleType = cycleType;
        this.cycleWeeks = cycleWeeks;

        buildCyclePaths();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = (float) getWidth() / 2;
        float centerY = (float) getHeight() / 2;

        // Priority: a selected period day, then the due day, then pregnancy type, then normal.
        // With selectedDay and dueDay both 0 and no period key 0, the due-day branch wins unless
        // the view is empty.
        if (!empty && periodDays != null && !periodDays.isEmpty() && periodDays.containsKey(selectedDay)) {
            ringPaint.setColor(periodLightColor);
            // Period and normal shadows blur by margin/2; due-date and pregnancy shadows blur by
            // margin/3.
            shadowPaint.setShadowLayer((float) margin / 2, 0, 0, periodDarkColor);
        } else if (!empty && selectedDay == dueDay) {
            arcPaint.setColor(dueDateLightColor);
            ringPaint.setColor(dueDateLightColor);
            shadowPaint.setShadowLayer((float) margin / 3, 0, 0, dueDateDarkColor);
        } else if (!empty && cycleType == 2) {
            arcPaint.setColor(pregnancyLightColor);
            ringPaint.setColor(pregnancyLightColor);
            shadowPaint.setShadowLayer((float) margin / 3, 0, 0, pregnancyDarkColor);
        } else {
            ringPaint.setColor(normalLightColor);
            shadowPaint.setShadowLayer((float) margin / 2, 0, 0, normalDarkColor);
        }

        // Other types get one stroked ring at the band's middle radius, radius - margin/2.
        if (cycleType != 2) {
            canvas.drawCircle(centerX, centerY, radius - (float) margin / 2, ringPaint);
        } else {
            // the pregnancy span, one ring band per week (see buildCyclePaths())
            canvas.drawPath(firstWeekPath, arcPaint);
            canvas.drawPath(secondWeekPath, arcPaint);
            canvas.drawPath(thirdWeekPath, arcPaint);
            canvas.drawPath(fourthWeekPath, arcPaint);
            canvas.drawPath(fifthWeekPath, arcPaint);

            // the next phase band in the normal color
            arcPaint.setColor(normalLightColor);
            canvas.drawPath(nextPhasePath, arcPaint);
        }

        // White disc out to the band's inner edge; its shadow glows along the inside of the ring,
        // and the eraser clears its interior at the end.
        canvas.drawCircle(centerX, centerY, radius - margin, shadowPaint);

        drawCycleDots(canvas);

        // The period band and dots cover the cycle dots, and the band takes the selected
        // background color when the selected day is a period day.
        if (!empty && periodPath != null && periodDays != null && !periodDays.isEmpty()) {
            arcPaint.setColor(periodDays.containsKey(selectedDay) ? periodBgSelectedColor : periodBgColor);
            canvas.drawPath(periodPath, arcPaint);

            dotPaint.setColor(periodDotColor);
            Collection<CycleDayPoint> periodDaysList = periodDays.values();
            for (CycleDayPoint dayPoint : periodDaysList) {
                canvas.drawCircle(dayPoint.x, dayPoint.y, dotRadius, dotPaint);
            }
        }

        if (!empty && nextPhaseDays != null && !nextPhaseDays.isEmpty()) {
            // Next-phase dots use the pregnancy dot color only for cycle type 1, otherwise the
            // normal dot color.
            dotPaint.setColor(cycleType == 1 ? pregnancyDotColor : normalDotColor);
            Collection<CycleDayPoint> nextPhaseDaysList = nextPhaseDays.values();
            for (CycleDayPoint dayPoint : nextPhaseDaysList) {
                canvas.drawCircle(dayPoint.x, dayPoint.y, dotRadius, dotPaint);
            }
        }

        // Drawn last among the dots so the due date shows over period and phase dots.
        if (!empty && dueDay > 0 && cycleDays.containsKey(dueDay)) {
            CycleDayPoint dayPoint = (CycleDayPoint) cycleDays.get(dueDay);
            if (dayPoint != null) {
                dotPaint.setColor(dueDateDotColor);
                canvas.drawCircle(dayPoint.x, dayPoint.y, dotRadius, dotPaint);
            }
        }

        // Clears everything inside radius - margin, including the white fill of the shadow disc.
        canvas.drawCircle(centerX, centerY, radius - margin, eraserPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // The view becomes square on its smaller measured side, and all ring geometry derives from
        // that side.
        final int mSize = Math.min(width, height);
        // Only buildPeriodPath uses outerRect and innerRect, so the period band lies between half
        // and half - margin, outside the week ring.
        outerRect.set(0, 0, mSize, mSize);
        innerRect.set(margin, margin, mSize - margin, mSize - margin);
        int half = mSize / 2;
        // Example: side 300 and margin 40 give half 150 and radius (int)(150 - 56.0) = 94, so
        // ringRect spans 56 to 244 and ringInnerRect 96 to 204, a band from radius 94 down to 54.
        radius = (int) (half - margin * 1.4);
        ringRect.set(half - radius, half - radius, half + radius, half + radius);
        ringInnerRect.set(half - radius + margin, half - radius + margin, half + radius - margin, half + radius - margin);
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the Paths now that the rects and radius are set; Paths built by earlier setters
        // may have used zero-size rects.
        buildCyclePaths();
        buildPeriodPath();
    }

    /**
     * Only stored and redrawn; no Path depends on it.
     */
    public void setDueDay(int dueDay) {
        this.dueDay = dueDay;
        postInvalidate();
    }

    /**
     * Empty stays set until the next setCycleData call, and until then the period, phase and
     * due-day marks are not drawn.
     */
    public void setEmpty(TreeMap<Integer, CycleDayPoint> cycleDays) {
        // Only the flag and the map change; the week, next-phase and period Paths are not rebuilt.
        this.empty = true;
        this.cycleDays = cycleDays;
        this.postInvalidate();
    }

    public void setNextPhaseData(SortedMap<Integer, CycleDayPoint> nextPhaseDays) {
        this.nextPhaseDays = nextPhaseDays;
        buildCyclePaths();   // the week bands depend on this
        this.postInvalidate();
    }

    public void setPeriodData(SortedMap<Integer, CycleDayPoint> periodDays) {
        this.periodDays = periodDays;

        buildPeriodPath();
        postInvalidate();
    }

    /**
     * onDraw looks this up in periodDays and compares it with dueDay to pick colors.
     */
    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        postInvalidate();
    }

    /**
     * Builds the band for the period phase between the outer arc ({@code outerRect}) and the
     * inner arc ({@code innerRect}), with rounded ends at the first and last period day.
     * Falls back to an empty path when there is no period data.
     */
    private void buildPeriodPath() {
        boolean valid = periodDays != null && !periodDays.isEmpty();
        if (valid) {
            try {
                CycleDayPoint firstPoint = (CycleDayPoint) periodDays.get(periodDays.firstKey());
                CycleDayPoint lastPoint = (CycleDayPoint) periodDays.get(periodDays.lastKey());
                if (firstPoint != null && lastPoint != null) {
                    float startAngle = firstPoint.angle;
                    float sweepAngle = angleDiff(startAngle, lastPoint.angle);

                    periodPath.reset();
                    // Same annular-sector construction as the week bands, but on outerRect and
                    // innerRect.
                    periodPath.arcTo(outerRect, startAngle, sweepAngle, false);
                    periodPath.arcTo(innerRect, startAngle + sweepAngle, -sweepAngle, false);
                    periodPath.close();

                    int offsetMargin = margin / 2;
                    // The rounded ends sit on the stored x and y of the first and last period day,
                    // not on positions from pointX and pointY.
                    dotRect.set(
                            firstPoint.x - offsetMargin,
                            firstPoint.y - offsetMargin,
                            firstPoint.x + offsetMargin,
                            firstPoint.y + offsetMargin
                    );
                    periodPath.addRoundRect(dotRect, offsetMargin, offsetMargin, Path.Direction.CW);

                    dotRect.set(
                            lastPoint.x - offsetMargin,
                            lastPoint.y - offsetMargin,
                            lastPoint.x + offsetMargin,
                            lastPoint.y + offsetMargin
                    );
                    periodPath.addRoundRect(dotRect, offsetMargin, offsetMargin, Path.Direction.CW);
                } else {
                    valid = false;
                }
            } catch (Exception e) {
                // A failed cast or lookup lands here and falls through to the empty Path below.
                valid = false;
            }
        }

        if (!valid) {
            // A fresh Path rather than a reset, so onDraw still gets a non-null, empty period
            // band.
            periodPath = new Path();
        }
    }
}
