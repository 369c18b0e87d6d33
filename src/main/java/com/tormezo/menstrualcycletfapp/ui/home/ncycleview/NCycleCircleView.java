/*
 * Draws a circular cycle ring with a soft glow, a dot for each cycle day, and highlighted bands
 * for the period and fertile ranges, with a star icon on one fertile day. Callers push state
 * through the public setters, each of which schedules a redraw with postInvalidate. setPeriodData
 * and setFertileData also rebuild cached Path shapes from the first and last entries of their
 * maps, using the rectangles that onMeasure computes, so their arcs match the view only when they
 * are called after measuring. updateColors loads a palette chosen by the stored theme and the
 * contraception flag. onDraw then picks ring, band and dot colors from that palette, the selected
 * day and the mode.
 */
package com.tormezo.menstrualcycletfapp.ui.home.ncycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.paula.R;

import model.CycleDayPoint;

import app.common.DisplayUtils;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Custom View that keeps everything it draws in fields set by the setters, so onDraw only reads
 * state and allocates nothing but the star's color filter.
 */
public class NCycleCircleView extends View {
    /**
     * Ring thickness in pixels, 20 dp converted by DisplayUtils.dpToPx. It also sets the band
     * width and the glow radius, which is half of it.
     */
    public final int ringStrokeWidth;
    /**
     * Normal day-dot radius. It also sets the half-width of the thin dot band built by onMeasure
     * and the path builders.
     */
    private final int dotRadius;
    private final int wideDotRadius;
    /**
     * Used by onDraw as the full side length of the star icon, not as a radius, when the cycle has
     * fewer than 51 days.
     */
    private final int narrowDotRadius;
    private final int compactDotRadius;
    /**
     * Day points keyed by integer; only their x and y values are read here, to place the plain day
     * dots. It is replaced wholesale by setCycleData, setCycleDataAt and setEmpty.
     */
    private TreeMap<Integer, CycleDayPoint> cycleData;
    /**
     * Only the first and last keys matter for the band shape. Any key equal to selectedDay
     * switches the ring and band to the period colors.
     */
    private SortedMap<Integer, CycleDayPoint> periodData;
    private SortedMap<Integer, CycleDayPoint> fertileData;

    private Paint ringPaint, glowPaint;
    /**
     * Outer and inner bounds of the ring band, set in onMeasure. Arcs along both of them, joined,
     * form a closed ring segment.
     */
    private RectF outerRect, innerRect;
    private Paint dotPaint;
    private Paint pathPaint;
    private Path periodPath, periodDotPath;
    private Path fertilePath, fertileDotPath;
    /**
     * dotRect is a scratch rectangle reused for every end cap. outerDotRect and innerDotRect bound
     * the thinner band that joins the dots.
     */
    private RectF dotRect, outerDotRect, innerDotRect;

    private Bitmap starBitmap;
    private Rect iconBounds;
    private Paint iconPaint;

    /**
     * Compared against the map keys, not against CycleDayPoint.dayNumber, to decide which colors
     * count as selected.
     */
    private int selectedDay;
    private int today = 0;
    /**
     * When mode is 1, the want-pregnancy colors and star drawable are used in place of the fertile
     * ones.
     */
    private int mode;

    /**
     * The fertile entry whose dayNumber matches this one is drawn as the star icon instead of a
     * dot. When it is null, every fertile day gets a dot.
     */
    private CycleDayPoint currentEntry;
    private boolean contraception;

    /**
     * Set by setEmpty and cleared by setCycleData. While it is true, the ring uses the normal
     * colors and neither band is drawn, whatever the period and fertile maps hold.
     */
    private boolean empty = false;
    private int normalDotColor;
    private int normalLightColor;
    private int normalDarkColor;
    private int periodLightColor;
    private int periodDarkColor;
    private int periodDotColor;
    private int periodBgColor;
    private int periodBgSelectedColor;
    private int fertileLightColor;
    private int fertileDarkColor;
    private int fertileDotColor;
    private int fertileBgColor;
    private int fertileBgSelectedColor;
    private int wantPregnancyLightColor;
    private int wantPregnancyDarkColor;
    private int wantPregnancyDotColor;
    private int wantPregnancyBgColor;
    private int wantPregnancyBgSelectedColor;

    /**
     * Converts all sizes once, before initPaints runs, because initPaints reads ringStrokeWidth
     * for the stroke and glow. The three maps start empty so onDraw works before any data arrives.
     */
    public NCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 20.0f);
        dotRadius = DisplayUtils.dpToPx(getContext(), 4.0f);
        wideDotRadius = DisplayUtils.dpToPx(getContext(), 18.0f);
        narrowDotRadius = DisplayUtils.dpToPx(getContext(), 3.0f);
        compactDotRadius = DisplayUtils.dpToPx(getContext(), 12.0f);

        cycleData = new TreeMap<>();
        periodData = new TreeMap<>();
        fertileData = new TreeMap<>();

        initPaints();
    }

    private float absDiff(float a, float b) {
        return Math.abs(a - b);
    }

    /**
     * Paints every cycle day with the same normal dot color. The period and fertile dots are drawn
     * later, on top of these.
     */
    private void drawDots(Canvas canvas, int radius) {
        dotPaint.setColor(normalDotColor);
        for (CycleDayPoint d : cycleData.values()) {
            canvas.drawCircle(d.x, d.y, radius, dotPaint);
        }
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.WHITE);
        // Drop shadows on shapes only render in a software layer, so the whole view is switched to
        // one. The shadow color is set again on every onDraw.
        glowPaint.setShadowLayer(ringStrokeWidth / 2.0f, 0.0f, 0.0f, normalDarkColor);
        setLayerType(View.LAYER_TYPE_SOFTWARE, glowPaint);

        dotPaint = new Paint();
        dotPaint.setColor(normalLightColor);
        dotPaint.setStyle(Paint.Style.FILL);

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setStyle(Paint.Style.FILL);

        periodPath = new Path();
        fertilePath = new Path();
        periodDotPath = new Path();
        fertileDotPath = new Path();

        // The default star drawable. setMode replaces it with the drawable for its mode.
        starBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cycle);
        iconBounds = new Rect();
        iconPaint = new Paint();

        outerRect = new RectF();
        innerRect = new RectF();
        dotRect = new RectF();
        outerDotRect = new RectF();
        innerDotRect = new RectF();

        // Runs last, because it ends with postInvalidate and fills in every color field the paints
        // use during drawing.
        updateColors();
    }

    /**
     * Builds two shapes from the first and last fertile entries. fertilePath is a ring segment
     * across the full band with round caps at both ends, and fertileDotPath is the same span with
     * the thinner dot band and dot-sized caps. Any failure or missing entry leaves both paths
     * empty.
     */
    private void buildFertilePath() {
        boolean built = false;
        if (fertileData != null && !fertileData.isEmpty()) {
            try {
                CycleDayPoint startEntry = fertileData.get(fertileData.firstKey());
                CycleDayPoint endEntry = fertileData.get(fertileData.lastKey());
                if (startEntry != null && endEntry != null) {
                    float startAngle = startEntry.angle;
                    float startX = startEntry.x;
                    float startY = startEntry.y;
                    float endAngle = endEntry.angle;
                    float endX = endEntry.x;
                    float endY = endEntry.y;
                    // The sweep is the absolute angle gap, and the arc always starts at the first
                    // entry's angle. For example, start 90 and end 150 give a sweep of 60, so the
                    // outer arc runs from 90 to 150 and the inner arc runs back from 150 to 90.
                    float sweep = absDiff(startAngle, endAngle);
                    fertilePath.reset();
                    fertilePath.arcTo(outerRect, startAngle, sweep, false);
                    // Tracing the inner arc backwards, with forceMoveTo false, joins it to the end
                    // of the outer arc with a line. close then seals the segment into one fillable
                    // shape.
                    fertilePath.arcTo(innerRect, startAngle + sweep, -sweep, false);
                    fertilePath.close();
                    // Integer division, so an odd stroke width loses half a pixel. The cap circles
                    // are centred on the entries' own x and y, which are assumed to lie on the
                    // ring's middle line.
                    int radius = ringStrokeWidth / 2;
                    dotRect.set(startX - ((float) radius), startY - ((float) radius), startX + ((float) radius), startY + ((float) radius));
                    fertilePath.addOval(dotRect, Path.Direction.CW);
                    dotRect.set(endX - ((float) radius), endY - ((float) radius), endX + ((float) radius), endY + ((float) radius));
                    fertilePath.addOval(dotRect, Path.Direction.CW);
                    fertileDotPath.reset();
                    fertileDotPath.arcTo(outerDotRect, startAngle, sweep, false);
                    fertileDotPath.arcTo(innerDotRect, startAngle + sweep, -sweep, false);
                    fertileDotPath.close();
                    dotRect.set((startX - ((float) dotRadius)), (startY - ((float) dotRadius)), (startX + ((float) dotRadius)), (startY + ((float) dotRadius)));
                    fertileDotPath.addOval(dotRect, Path.Direction.CW);
                    dotRect.set((endX - ((float) dotRadius)), (endY - ((float) dotRadius)), (endX + ((float) dotRadius)), (endY + ((float) dotRadius)));
                    fertileDotPath.addOval(dotRect, Path.Direction.CW);
                    // Set only after both paths are fully rebuilt. If an exception is thrown
                    // halfway, the paths are swapped for empty ones instead of keeping a partial
                    // shape.
                    built = true;
                }
            } catch (Exception ignored) {
            }
        }

        if (!built) {
            resetFertilePaths();
        }
    }

    /**
     * Same shape as the fertile path, but the caps are added as round rectangles whose corner
     * radius equals half their side, which gives the same circles. The arcs use whatever outerRect
     * and innerRect held at call time.
     */
    private void buildPeriodPath() {
        boolean built = false;
        if (periodData != null && !periodData.isEmpty()) {
            try {
                CycleDayPoint startEntry = periodData.get(periodData.firstKey());
                CycleDayPoint endEntry = periodData.get(periodData.lastKey());
                if (startEntry != null && endEntry != null) {
                    float startAngle = startEntry.angle;
                    float endAngle = endEntry.angle;
                    float sweep = absDiff(startAngle, endAngle);
                    periodPath.reset();
                    periodPath.arcTo(outerRect, startAngle, sweep, false);
                    periodPath.arcTo(innerRect, startAngle + sweep, -sweep, false);
                    periodPath.close();
                    // The value is halved as an int before the cast, so a stroke of 61 px gives
                    // caps of radius 30, not 30.5.
                    float radius = (float) (ringStrokeWidth / 2);
                    dotRect.set(startEntry.x - radius, startEntry.y - radius, startEntry.x + radius, startEntry.y + radius);
                    periodPath.addRoundRect(dotRect, radius, radius, Path.Direction.CW);
                    dotRect.set(endEntry.x - radius, endEntry.y - radius, endEntry.x + radius, endEntry.y + radius);
                    periodPath.addRoundRect(dotRect, radius, radius, Path.Direction.CW);
                    periodDotPath.reset();
                    periodDotPath.arcTo(outerDotRect, startAngle, sweep, false);
                    periodDotPath.arcTo(innerDotRect, startAngle + sweep, -sweep, false);
                    periodDotPath.close();
                    // The scratch variable is reused for the smaller caps of the dot band.
                    radius = (float) dotRadius;
                    dotRect.set(startEntry.x - radius, startEntry.y - radius, startEntry.x + radius, startEntry.y + radius);
                    periodDotPath.addRoundRect(dotRect, radius, radius, Path.Direction.CW);
                    dotRect.set(endEntry.x - radius, endEntry.y - radius, endEntry.x + radius, endEntry.y + radius);
                    periodDotPath.addRoundRect(dotRect, radius, radius, Path.Direction.CW);
                    built = true;
                }
            } catch (Exception ignored) {
            }
        }

        if (!built) {
            resetPeriodPaths();
        }
    }

    /**
     * Reloads every color field from resources. The theme value from the injected preferences
     * selects the set: 2 and 3 pick their own resource families and any other value falls back to
     * the plain set. Within each set, contraception swaps only the five fertile colors.
     */
    public void updateColors() {
        int theme = Injector.INSTANCE.appComponent().themePreferences().getTheme();
        if (theme == 2) {
            this.normalDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dot);
            this.normalLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_light);
            this.normalDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_normal_dark);
            this.periodLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_light);
            this.periodDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dark);
            this.periodDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_dot);
            this.periodBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg);
            this.periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_period_bg_selected);
            this.wantPregnancyLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_light);
            this.wantPregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_dark);
            this.wantPregnancyDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_dot);
            this.wantPregnancyBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_bg);
            this.wantPregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_want_pregnancy_bg_selected);
            if (this.contraception) {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_contraception_fertile_bg_selected);
            } else {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.active_cycle_fertile_bg_selected);
            }
        } else if (theme == 3) {
            this.normalDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dot);
            this.normalLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_light);
            this.normalDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_normal_dark);
            this.periodLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_light);
            this.periodDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dark);
            this.wantPregnancyLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_light);
            this.wantPregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_dark);
            this.periodDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_dot);
            this.periodBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg);
            this.periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_period_bg_selected);
            if (this.contraception) {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_contraception_fertile_bg_selected);
            } else {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_bg_selected);
            }
            this.wantPregnancyDotColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_dot);
            this.wantPregnancyBgColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_bg);
            this.wantPregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.watercolor_cycle_fertile_want_pregnancy_bg_selected);
        } else {
            this.normalDotColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dot);
            this.normalLightColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_light);
            this.normalDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_normal_dark);
            this.periodLightColor = ContextCompat.getColor(getContext(), R.color.cycle_period_light);
            this.periodDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dark);
            this.wantPregnancyLightColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_light);
            this.wantPregnancyDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_dark);
            this.periodDotColor = ContextCompat.getColor(getContext(), R.color.cycle_period_dot);
            this.periodBgColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg);
            this.periodBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_period_bg_selected);
            this.wantPregnancyDotColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_dot);
            this.wantPregnancyBgColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_bg);
            this.wantPregnancyBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_want_pregnancy_bg_selected);
            if (this.contraception) {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_contraception_fertile_bg_selected);
            } else {
                this.fertileLightColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_light);
                this.fertileDarkColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_dark);
                this.fertileDotColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_dot);
                this.fertileBgColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_bg);
                this.fertileBgSelectedColor = ContextCompat.getColor(getContext(), R.color.cycle_fertile_bg_selected);
            }
        }

        // Colors only take effect on the next draw, since onDraw reads these fields on each pass.
        postInvalidate();
    }

    /**
     * Replaces the day map without touching empty, unlike setCycleData. The stored today value is
     * not read anywhere in the drawing code.
     */
    public void setCycleDataAt(int today, TreeMap<Integer, CycleDayPoint> data) {
        this.today = today;
        this.cycleData = data;
        postInvalidate();
    }

    /**
     * The path is built before the contraception check because it does not depend on colors. The
     * palette is reloaded only when the flag actually changes, so repeated calls with the same
     * flag skip the resource lookups.
     */
    public void setFertileData(SortedMap<Integer, CycleDayPoint> data, CycleDayPoint currentEntry, boolean contraception) {
        this.fertileData = data;
        this.currentEntry = currentEntry;
        buildFertilePath();
        if (this.contraception != contraception) {
            this.contraception = contraception;
            updateColors();
        }
        postInvalidate();
    }

    /**
     * Clears the empty state so the period and fertile bands show again.
     */
    public void setCycleData(TreeMap<Integer, CycleDayPoint> data) {
        this.empty = false;
        this.cycleData = data;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        // At 51 or more days the dots and star shrink so neighbours don't overlap. For example, a
        // 55-day cycle uses the 3 dp dot and the 12 dp star, while a 28-day one uses 4 dp and 18
        // dp.
        int dotSize = (cycleData != null && cycleData.size() >= 51) ? narrowDotRadius : dotRadius;
        int iconSize = (cycleData != null && cycleData.size() >= 51) ? compactDotRadius : wideDotRadius;
        // Long cycles draw the period/fertile ranges as solid paths instead of single dots
        boolean useSimplePaths = (cycleData != null && cycleData.size() >= 61);
        // Ring color priority: the period colors if selectedDay is a period key, else the fertile
        // or want-pregnancy colors if it is a fertile key, else the normal colors. The empty state
        // always forces the normal colors.
        if (empty || periodData == null || periodData.isEmpty() || !periodData.containsKey(selectedDay)) {
            if (empty || fertileData == null || fertileData.isEmpty() || !fertileData.containsKey(selectedDay)) {
                ringPaint.setColor(normalLightColor);
                glowPaint.setShadowLayer(ringStrokeWidth / 2.0f, 0.0f, 0.0f, normalDarkColor);
            } else {
                ringPaint.setColor(mode == 1 ? wantPregnancyLightColor : fertileLightColor);
                float glowRadius = ringStrokeWidth / 2.0f;
                glowPaint.setShadowLayer(glowRadius, 0.0f, 0.0f, mode == 1 ? wantPregnancyDarkColor : fertileDarkColor);
            }
        } else {
            ringPaint.setColor(periodLightColor);
            glowPaint.setShadowLayer(ringStrokeWidth / 2.0f, 0.0f, 0.0f, periodDarkColor);
        }
        // The ring sits inside the view with a margin of 1.4 stroke widths. For example, a width
        // of 1000 px and a stroke of 60 px give 500 - 84 = 416, so the ring circle has a radius of
        // 416 - 30 = 386 and the glow disc has a radius of 416 - 60 = 356.
        int cycleTextRadius = (int) (((double) (width / 2.0f)) - (((double) ringStrokeWidth) * 1.4d));
        float drawX = width / 2.0f;
        float drawY = height / 2.0f;
        canvas.drawCircle(drawX, drawY, cycleTextRadius - ringStrokeWidth / 2.0f, ringPaint);
        // A white disc whose shadow is the glow. It is drawn after the ring and overlaps its inner
        // half, since the ring stroke spans radii 356 to 416 in the example above.
        canvas.drawCircle(drawX, drawY, (float) (cycleTextRadius - ringStrokeWidth), glowPaint);
        if (!useSimplePaths) {
            drawDots(canvas, dotSize);
        }
        // The period band is drawn after the plain dots so it covers them, and the fertile band is
        // drawn after it, so where the two overlap the fertile colors stay on top.
        if (!(empty || periodPath == null || periodData == null || periodData.isEmpty())) {
            // The band darkens to its selected color when selectedDay falls inside the period
            // range.
            pathPaint.setColor(periodData.containsKey(Integer.valueOf(selectedDay)) ? periodBgSelectedColor : periodBgColor);
            canvas.drawPath(periodPath, pathPaint);

            if (!useSimplePaths) {
                dotPaint.setColor(periodDotColor);
                for (CycleDayPoint periodDays : periodData.values()) {
                    canvas.drawCircle(periodDays.x, periodDays.y, (float) dotSize, dotPaint);
                }
            } else if (periodDotPath != null) {
                pathPaint.setColor(periodDotColor);
                canvas.drawPath(periodDotPath, pathPaint);
            }
        }
        if (!(empty || fertilePath == null || fertileData == null || fertileData.isEmpty())) {
            // Four-way choice: the selected or plain band color, each taken from the
            // want-pregnancy set when mode is 1 and from the fertile set otherwise.
            int fertileRangeColor = fertileData.containsKey(Integer.valueOf(selectedDay)) ? mode == 1 ? wantPregnancyBgSelectedColor : fertileBgSelectedColor : mode == 1 ? wantPregnancyBgColor : fertileBgColor;
            pathPaint.setColor(fertileRangeColor);
            canvas.drawPath(fertilePath, pathPaint);

            if (!useSimplePaths) {
                dotPaint.setColor(mode == 1 ? wantPregnancyDotColor : fertileDotColor);
                for (CycleDayPoint fertileDays : fertileData.values()) {
                    // Days are matched on dayNumber, not on the map key or by reference.
                    if (currentEntry == null || currentEntry.dayNumber != fertileDays.dayNumber) {
                        canvas.drawCircle(fertileDays.x, fertileDays.y, (float) dotSize, dotPaint);
                    } else {
                        int cx = (int) fertileDays.x;
                        int cy = (int) fertileDays.y;
                        // The icon box is centred on the day point and widened by one pixel on
                        // each side. For example, iconSize 54 at (200, 300) gives left 172, right
                        // 228, top 273 and bottom 327.
                        iconBounds.left = (cx - (iconSize / 2)) - 1;
                        iconBounds.top = cy - (iconSize / 2);
                        iconBounds.right = cx + (iconSize / 2) + 1;
                        iconBounds.bottom = cy + (iconSize / 2);
                        // SRC_IN keeps the star's alpha shape but fills it with the current dot
                        // color, so one bitmap can serve every palette.
                        iconPaint.setColorFilter(new PorterDuffColorFilter(mode == 1 ? wantPregnancyDotColor : fertileDotColor, PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(starBitmap, null, iconBounds, iconPaint);
                    }
                }
            } else if (fertileDotPath != null) {
                pathPaint.setColor(mode == 1 ? wantPregnancyDotColor : fertileDotColor);
                canvas.drawPath(fertileDotPath, pathPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        outerRect.set(0.0f, 0.0f, (float) diameter, (float) diameter);
        innerRect.set((float) ringStrokeWidth, (float) ringStrokeWidth, (float) (diameter - ringStrokeWidth), (float) (diameter - ringStrokeWidth));
        float outerRadius = ((float) ringStrokeWidth) / 2.0f;
        // The dot band is centred on the ring's middle line and is 2 × dotRadius wide. For
        // example, a 60 px stroke and a 12 px dotRadius give insets of 30 - 12 = 18 for the outer
        // edge and 30 + 12 = 42 for the inner edge.
        outerDotRect.set(outerRadius - ((float) dotRadius), outerRadius - ((float) dotRadius), ((float) diameter) - (outerRadius - ((float) dotRadius)), ((float) diameter) - (outerRadius - ((float) dotRadius)));
        innerDotRect.set((((float) ringStrokeWidth) / 2.0f) + ((float) dotRadius), (((float) ringStrokeWidth) / 2.0f) + ((float) dotRadius), ((float) diameter) - ((((float) ringStrokeWidth) / 2.0f) + ((float) dotRadius)), ((float) diameter) - ((((float) ringStrokeWidth) / 2.0f) + ((float) dotRadius)));
        setMeasuredDimension(diameter, diameter);
    }

    /**
     * Keeps showing the day dots from data but hides both bands and the colored ring until
     * setCycleData is called.
     */
    public void setEmpty(TreeMap<Integer, CycleDayPoint> data) {
        this.empty = true;
        this.cycleData = data;
        postInvalidate();
    }

    /**
     * Each call recycles the current star bitmap and decodes a new one, even if the mode is
     * unchanged. onDraw only ever draws the new one.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (starBitmap != null && !starBitmap.isRecycled()) {
            starBitmap.recycle();
        }

        starBitmap = DisplayUtils.decodeBitmapResource(getResources(),
                mode == 1 ? R.drawable.ic_star_cycle_want_pregnancy
                        : R.drawable.ic_star_cycle);

        postInvalidate();
    }

    /**
     * The path is rebuilt right away from the current rectangles. A later resize does not rebuild
     * it, so the data must be set again for the arcs to follow a new size.
     */
    public void setPeriodData(SortedMap<Integer, CycleDayPoint> data) {
        this.periodData = data;
        buildPeriodPath();
        postInvalidate();
    }

    /**
     * Only the key is stored. onDraw recolors the ring and bands when it falls inside a range.
     */
    public void setSelectedDay(int selected) {
        this.selectedDay = selected;
        postInvalidate();
    }

    public void setToday(int today) {
        this.today = today;
        postInvalidate();
    }

    /**
     * Fresh empty Path objects are used instead of reset, so a failed build draws nothing rather
     * than a stale range.
     */
    private void resetPeriodPaths() {
        periodPath = new Path();
        periodDotPath = new Path();
    }

    private void resetFertilePaths() {
        fertilePath = new Path();
        fertileDotPath = new Path();
    }
}
