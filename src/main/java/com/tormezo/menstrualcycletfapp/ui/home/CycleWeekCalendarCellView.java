/*
 * Paints one day cell of a week calendar, layering cycle markings behind the day number. Markings
 * are chosen by integer state codes: codes added through addDayState go into dayStates, and the
 * base DayView's getStateSet supplies state 14, which switches filled shapes to dashed outlines.
 * initPaints must run before states are added or the cell is drawn, because it creates dayStates,
 * the paints and the typefaces, and loadColors fills the static color fields from the current
 * theme (2, 3 or default). onDraw picks the day number's font and color from the same states, and
 * drawExtras paints, in order, the birth circle, the period bar, the fertile bar, the selection
 * circle and the ovulation star, so each later layer covers the earlier ones.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.paula.R;

import java.util.HashSet;
import java.util.Set;

public class CycleWeekCalendarCellView extends DayView {

    /**
     * These color fields are static, so all cells share them, and each call to loadColors from any
     * cell overwrites them for every cell.
     */
    private static int periodColor;
    private static int predictedPeriodColor;
    private static int fertileColor;
    private static int predictedFertileColor;
    private static int fertileWantPregnancyColor;
    private static int predictedFertileWantPregnancyColor;
    private static int fertileContraceptionColor;
    private static int predictedFertileContraceptionColor;
    private static int ovulationColor;
    private static int ovulationWantPregnancyColor;
    private static int ovulationContraceptionColor;
    private static int predictedOvulationColor;
    private static int predictedOvulationWantPregnancyColor;
    private static int predictedOvulationContraceptionColor;
    private static int babyBirthColor;
    private static int selectedPregnancyColor;
    private static int selectedPeriodColor;
    private static int selectedFertileWantPregnancyColor;
    private static int selectedFertileContraceptionColor;
    private static int selectedFertileColor;
    private static int selectedNormalColor;

    private Typeface boldTypeface;
    private Typeface regularTypeface;

    private Paint circlePaint;
    private Paint strokePaint;
    private Paint fillPaint;

    private Set dayStates;
    /**
     * An instance field set once in the constructor from a single resource, so the theme never
     * changes it.
     */
    private int selectedOvulationColor;

    /**
     * The bar is 32dp tall and the circles have a 16dp radius, so a circle drawn at the bar's
     * center exactly matches the bar's height and can cap a bar end.
     */
    private final int barHeight = dpToPx(32);
    private final int circleRadius = dpToPx(16);

    private final int smallCircleRadius = dpToPx(16);
    private int strokeWidth;

    private final int iconSize = dpToPx(30);
    private Bitmap iconBitmap;

    private Paint iconPaint;
    private Path rangePath;
    private Typeface semiBoldTypeface;
    private int calendarType;

    public CycleWeekCalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

        selectedOvulationColor = ContextCompat.getColor(getContext(), R.color.cal_selected_ovulation_day);
    }

    /**
     * Any earlier bitmap is recycled and a new one is decoded on every call, and drawExtras calls
     * this on each draw of a state-23 cell. With state 20 set, the normal star is used even when
     * state 14 is set; otherwise state 14 picks the future star, and every other case uses the
     * normal star.
     */
    private void updateIcon() {
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
        }

        Set<Integer> stateSet = getStateSet();

        if (dayStates.contains(20)) {

            iconBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal);

        }
        else if (stateSet != null && stateSet.contains(14)) {
            iconBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal_future);
        }
        else {
            iconBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal);
        }
    }

    /**
     * Theme 2 and theme 3 read their own color resources, and every other theme value falls back
     * to the base cal_* resources.
     */
    private void loadColors() {
        // The theme is read only here. onDraw uses this cached value, so a preference
        // change appears only after initPaints runs again.
        calendarType = Injector.INSTANCE.appComponent().themePreferences().getTheme();

        if (calendarType == 2) {

            periodColor = ContextCompat.getColor(getContext(), R.color.active_cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.active_cal_ovulation_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_ovulation_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_ovulation_contraception_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.active_cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_pregnancy_day);
            selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_period_day);
            selectedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_contraception_day);
            selectedFertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_day);
            selectedNormalColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_normal_day);
            // This second assignment replaces the babyBirthColor set a few lines above, so theme 2
            // uses the week-calendar birth color.
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.active_week_cal_baby_birth_day);
        } else if (calendarType == 3) {

            periodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_ovulation_contraception_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_pregnancy_day);
            selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_period_day);
            selectedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_fertile_contraception_day);
            selectedFertileColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_fertile_day);
            selectedNormalColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_normal_day);
        } else {

            periodColor = ContextCompat.getColor(getContext(), R.color.cal_period_day);
            predictedPeriodColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_period_day);
            fertileColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_day);
            predictedFertileColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_day);
            fertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_want_pregnancy_day);
            predictedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_want_pregnancy_day);
            fertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_fertile_contraception_day);
            predictedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_fertile_contraception_day);
            ovulationColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_day);
            ovulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_want_pregnancy_day);
            ovulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_ovulation_contraception_day);
            predictedOvulationColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_day);
            predictedOvulationWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_want_pregnancy_day);
            predictedOvulationContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_ovulation_contraception_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_selected_pregnancy_day);
            selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.cal_selected_period_day);
            selectedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_contraception_day);
            selectedFertileColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_day);
            selectedNormalColor = ContextCompat.getColor(getContext(), R.color.cal_selected_normal_day);
        }
    }

    /**
     * Left empty so the base class draws no selection or divider; the selection here is the circle
     * painted in drawExtras.
     */
    @Override
    protected void drawSelection(Canvas canvas) {

    }

    @Override
    protected void drawDivider(Canvas canvas) {

    }

    /**
     * Every bar, circle and icon is centered on this value. For example, a 96px-tall cell puts
     * them at y = 48.
     */
    @Override
    protected float getTextYCenter() {
        return getHeight()/2f;
    }

    /**
     * Returns the height unchanged, so the cell keeps exactly the height it is given.
     */
    @Override
    protected int scaleHeight(int height) {
        return height;
    }

    /**
     * The base paints are set up first. The text is then set to 15dp in the regular app font, and
     * the cell's own paints and colors follow.
     */
    @Override
    public void initPaints() {
        super.initPaints();

        // A new set is made each time this runs, so any states added before a repeat call are
        // dropped; addDayState needs this to have run at least once.
        dayStates = new HashSet(1);
        // The bold and semi-bold typefaces are both loaded from the app_font_semi_bold string.
        boldTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));
        semiBoldTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));
        regularTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font));

        textPaint.setTextSize(dpToPx(15));

        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font)));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // dpToPx returns a whole number here, so later halvings of strokeWidth use integer
        // division. For example, a 3px stroke gives an inset of 1px.
        strokeWidth = dpToPx(1.5f);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // The intervals are in pixels: 15 on, then 8 off, twice over, so the dash pattern repeats
        // every 46px.
        float[] intervals = new float[] {15f, 8f, 15f, 8f};
        strokePaint.setPathEffect(new DashPathEffect(intervals, 0f));

        rangePath = new Path();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        iconPaint = new Paint();

        // With a software layer, this cell's drawing goes through an offscreen bitmap instead of
        // the GPU.
        if (isHardwareAccelerated()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        loadColors();
    }

    /**
     * A cell with empty text draws no markings at all, not even the birth circle.
     */
    @Override
    protected void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);

        if (TextUtils.isEmpty(text)) {
            return;
        }

        float centerX = getWidth()/2f;

        // States 25 and 26 draw the birth circle before the state-set check, so it appears even
        // when getStateSet returns null.
        if (dayStates.contains(25) ||
                dayStates.contains(26)) {

            circlePaint.setColor(babyBirthColor);
            canvas.drawCircle(centerX, getTextYCenter(), smallCircleRadius, circlePaint);
        }

        // When there is no base state set, only the birth circle is drawn, because the bars,
        // selection circle and star all need to test state 14.
        Set<Integer> stateSet = getStateSet();
        if (stateSet == null) {
            return;
        }

        // Days in state 14 get dashed outlines instead of filled bars and circles
        if (dayStates.contains(21) && !dayStates.contains(24) ) {

            // A period bar appears only when state 21 is set and state 24 is not. State 29 starts
            // the bar at mid-cell and state 30 ends it there. For example, in a 100px cell state
            // 29 gives left=50 and right=100, and state 30 gives left=0 and right=50.
            fillPaint.setColor(periodColor);
            strokePaint.setColor(predictedPeriodColor);

            int cY_24px = (int)getTextYCenter();
            int left = dayStates.contains(29) ? getWidth()/2 : 0;
            int right = dayStates.contains(30) ? getWidth()/2 : getWidth();
            int top = cY_24px - barHeight/2;
            int bottom = cY_24px + barHeight/2;

            if (!stateSet.contains(14)) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
            }
            else {
                // Each quadTo uses the same y for its control point and its end, so both edges
                // come out as straight horizontal dashed lines at top and bottom.
                rangePath.reset();
                rangePath.moveTo(left, top);
                rangePath.quadTo((right - left)/2f, top, right, top);
                canvas.drawPath(rangePath, strokePaint);

                rangePath.reset();
                rangePath.moveTo(left, bottom);
                rangePath.quadTo((right - left)/2f, bottom, right, bottom);
                canvas.drawPath(rangePath, strokePaint);
            }

            // A half-width bar gets a rounded end at mid-cell: a filled circle, or a dashed half
            // arc in state 14.
            if (dayStates.contains(29) ||
                    dayStates.contains(30)) {

                if (!stateSet.contains(14)) {
                    canvas.drawCircle(centerX, cY_24px, smallCircleRadius, fillPaint);
                }
                else {

                    RectF oval = new RectF();
                    oval.set(centerX - smallCircleRadius,
                            cY_24px - smallCircleRadius,
                            centerX + smallCircleRadius,
                            cY_24px + smallCircleRadius);

                    // Angles run clockwise from the 3 o'clock position. Starting at 90 and
                    // sweeping 180 draws the left half, which opens the bar in state 29; starting
                    // at 270 draws the right half, which closes it in state 30.
                    canvas.drawArc(oval, dayStates.contains(29) ? 90 : 270, 180, false, strokePaint);
                }
            }
        }

        if (dayStates.contains(22) ||
                dayStates.contains(23)) {

            // State 27 takes priority over 28 for both the fill and the dashed color. With neither
            // set, the plain fertile colors are used.
            fillPaint.setColor(dayStates.contains(27) ? fertileContraceptionColor :
                    dayStates.contains(28) ? fertileWantPregnancyColor : fertileColor);

            strokePaint.setColor(dayStates.contains(27) ? predictedFertileContraceptionColor :
                    dayStates.contains(28) ? predictedFertileWantPregnancyColor : predictedFertileColor);

            int cY_24px = (int)getTextYCenter();
            // States 31 and 32 trim the fertile bar the same way that 29 and 30 trim the period
            // bar.
            int left = dayStates.contains(31) ? getWidth()/2 : 0;
            int right = dayStates.contains(32) ? getWidth()/2 : getWidth();
            int top = cY_24px - barHeight/2;
            int bottom = cY_24px + barHeight/2;

            if (!stateSet.contains(14)) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
            }
            else {

                // Unlike the period outline, the dashed fertile edges are moved inward by half the
                // stroke width. For example, with a 3px stroke, top goes down by 1px and bottom
                // goes up by 1px, so the whole stroke stays inside the 32dp band.
                top = top + strokeWidth/2;
                bottom = bottom - strokeWidth/2;
                rangePath.reset();
                rangePath.moveTo(left, top);
                rangePath.quadTo((right - left)/2f, top, right, top);
                canvas.drawPath(rangePath, strokePaint);

                rangePath.reset();
                rangePath.moveTo(left, bottom);
                rangePath.quadTo((right - left)/2f, bottom, right, bottom);
                canvas.drawPath(rangePath, strokePaint);
            }

            if (dayStates.contains(31) ||
                    dayStates.contains(32)) {

                if (!stateSet.contains(14)) {
                    canvas.drawCircle(centerX, cY_24px, smallCircleRadius, fillPaint);
                }
                else {

                    // The arc radius shrinks by the same half-stroke, so its ends line up with the
                    // inset edges above.
                    int radius = smallCircleRadius - strokeWidth/2;
                    RectF oval = new RectF();
                    oval.set(centerX - radius,
                            cY_24px - radius,
                            centerX + radius,
                            cY_24px + radius);

                    canvas.drawArc(oval, dayStates.contains(31) ? 90 : 270, 180, false, strokePaint);
                }
            }
        }

        // The selection circle for state 20 is drawn over any bars. Its color is chosen in this
        // order: birth (25 or 26), then state 24, then fertile (22 or 23, with 27 before 28), then
        // period (21), then the normal selected color.
        if (dayStates.contains(20)) {
            if (dayStates.contains(25) ||
                    dayStates.contains(26)) {

                circlePaint.setColor(babyBirthColor);

            }
            else if (dayStates.contains(24)) {

                circlePaint.setColor(selectedPregnancyColor);
            }
            else if (dayStates.contains(22) ||
                    dayStates.contains(23)) {
                circlePaint.setColor(dayStates.contains(27) ? selectedFertileContraceptionColor :
                        dayStates.contains(28) ? selectedFertileWantPregnancyColor :
                                selectedFertileColor);
            }
            else if (dayStates.contains(21)) {
                circlePaint.setColor(selectedPeriodColor);
            }
            else {
                circlePaint.setColor(selectedNormalColor);
            }

            canvas.drawCircle(centerX, getTextYCenter(), circleRadius, circlePaint);
        }

        // The ovulation star is drawn last, so it sits above the selection circle.
        if (dayStates.contains(23)) {
            int cX = getWidth()/2;
            int cY = (int)getTextYCenter();
            // The icon is raised 5px and widened 1px on each side. For example, with cX=50 and
            // iconSize=60, the rect spans x 19 to 81, so it is 62 wide and 60 tall.
            cY -= 5;

            Rect rect = new Rect(cX- (iconSize/2) -1, cY - iconSize/2, cX + iconSize/2+1, cY + iconSize/2);

            updateIcon();

            // SRC_IN repaints every opaque pixel of the star in a single color. Selection (state
            // 20) takes priority, then predicted colors for state 14, and both color branches rank
            // 27 before 28.
            if (dayStates.contains(20)) {
                iconPaint.setColorFilter(new PorterDuffColorFilter(selectedOvulationColor, PorterDuff.Mode.SRC_IN));
            }
            else if (stateSet.contains(14)) {

                iconPaint.setColorFilter(new PorterDuffColorFilter(
                        dayStates.contains(27) ? predictedOvulationContraceptionColor :
                                dayStates.contains(28) ?
                                        predictedOvulationWantPregnancyColor : predictedOvulationColor, PorterDuff.Mode.SRC_IN));
            }
            else {
                iconPaint.setColorFilter(new PorterDuffColorFilter(
                        dayStates.contains(27) ? ovulationContraceptionColor :
                                dayStates.contains(28) ? ovulationWantPregnancyColor : ovulationColor,
                        PorterDuff.Mode.SRC_IN));
            }

            canvas.drawBitmap(iconBitmap, null, rect, iconPaint);
        }
    }

    /**
     * A duplicate state is ignored, so each code is stored at most once.
     */
    public void addDayState(int state) {
        if (dayStates.contains(state)) {
            return;
        }
        dayStates.add(state);
    }

    public void clearDayStates() {
        dayStates.clear();
    }

    /**
     * Font and color are set only when the base state set exists; otherwise the text keeps
     * whatever settings it had before. State 20 uses the bold typeface and all other cells use the
     * regular one.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (getStateSet() != null) {
            if (dayStates.contains(20)) {
                textPaint.setTypeface(boldTypeface);
            }
            else {
                textPaint.setTypeface(regularTypeface);
            }

            // The default text color is read from resources on every draw and applies to any theme
            // that does not change it below.
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));

            int type = calendarType;
            if (type == 2) {

                // In theme 2, a selected period or fertile day gets white text, unless state 23 or
                // state 24 is also set.
                if (dayStates.contains(20) &&
                        (dayStates.contains(21) ||
                                dayStates.contains(22))
                        && !dayStates.contains(23) &&
                        !dayStates.contains(24)) {
                    textPaint.setColor(Color.WHITE);
                }
                else {

                    // Theme 2 days that are not white use semi-bold text in the fertile color (22)
                    // or the period color (21), except when state 24 is set; fertile is checked
                    // first.
                    if (dayStates.contains(22) &&
                            !dayStates.contains(24)) {
                        textPaint.setColor(dayStates.contains(27) ? selectedFertileContraceptionColor :
                                dayStates.contains(28) ? selectedFertileWantPregnancyColor :
                                        selectedFertileColor);

                        textPaint.setTypeface(semiBoldTypeface);
                    } else if (dayStates.contains(21) &&
                            !dayStates.contains(24)) {
                        textPaint.setColor(selectedPeriodColor);
                        textPaint.setTypeface(semiBoldTypeface);
                    }
                }
            } else if (type == 3) {

                // Theme 3 has only the white-text case, and here state 24 does not block it; every
                // other theme-3 day keeps the default color.
                if (dayStates.contains(20) &&
                        (dayStates.contains(21) || dayStates.contains(22))
                        && !dayStates.contains(23)) {

                    textPaint.setColor(Color.WHITE);
                }
            }
        }

        // The text settings are applied before the base class draws.
        super.onDraw(canvas);
    }
}
