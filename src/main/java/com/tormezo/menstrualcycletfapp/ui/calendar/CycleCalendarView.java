/*
 * Draws one day cell of a cycle calendar on top of DayView. Integer sub-states collected through
 * addSubState decide which bars, circles and star icon drawExtras paints behind the day number.
 * For theme 2 they also decide the colour and weight onDraw gives the number. initPaints must run
 * first, because it builds the paints and the dayStates set and reads the theme to fill the colour
 * fields from resources. Each draw pass reads dayStates and DayView's own state set, recolours the
 * shared paints, then paints period, fertile and pregnancy bars, the birth circle, the selection
 * circle and the star in that order, so later shapes cover earlier ones.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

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
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.TypefaceCache;

import java.util.HashSet;
import java.util.Set;

/**
 * DayView supplies textPaint, symbolPaint, text, dotRadius, textOffsetY, dayTextY, getStateSet and
 * getTextYCenter; this subclass adds state-driven shapes and text styling on top of them.
 */
public class CycleCalendarView extends DayView {

    /**
     * Loaded once in initPaints; onDraw switches textPaint between these three faces per cell.
     */
    private Typeface regularTypeface;

    private Typeface semiBoldTypeface;

    private Typeface mediumTypeface;

    // Theme
    private int themeType;

    /**
     * Sub-state integers for this cell, filled by addSubState; drawExtras and onDraw branch purely
     * on membership. It is separate from DayView's getStateSet, which is read only for the font
     * choice and the star bitmap.
     */
    private Set dayStates;

    /**
     * Set by useCompactLayout; when true, drawEvents skips DayView's event drawing.
     */
    private boolean drawingDisabled;

    private Paint starPaint;

    /**
     * Decoded again by loadStarBitmap on each draw pass that shows a star.
     */
    private Bitmap starBitmap;

    private Paint circlePaint;

    /**
     * Height in px of every range bar; it also feeds circleRadius and the text baseline set in
     * onSizeChanged.
     */
    private int barHeight;

    /**
     * Half of barHeight, so end-cap circles and the selection circle match the bar height; e.g. 36
     * px gives 18.
     */
    private int circleRadius;

    /**
     * Shared by the period and fertile sections, each of which sets its own dashed colour before
     * drawing.
     */
    private Paint strokePaint;

    /**
     * Integer px width of dashed strokes; halved to pull dashed lines inside the bar.
     */
    private int strokeWidth;

    /**
     * Reused for every dashed segment and reset before each one, so earlier segments are not drawn
     * again.
     */
    private Path rangePath;

    /**
     * Side of the square the star bitmap is scaled into: 30 dp normally, 12 dp after
     * useCompactLayout.
     */
    private int starSize = dpToPx(30);

    /**
     * Shared fill paint; each drawExtras section sets its own colour before drawing with it.
     */
    private Paint fillPaint;

    private int periodColor;

    private int predictedPeriodColor;

    private int fertileColor;

    private int predictedFertileColor;

    private int fertileWantPregnancyColor;

    private int predictedFertileWantPregnancyColor;

    private int fertileContraceptionColor;

    private int predictedFertileContraceptionColor;

    private int ovulationColor;

    private int ovulationWantPregnancyColor;

    private int ovulationContraceptionColor;

    private int predictedOvulationColor;

    private int predictedOvulationWantPregnancyColor;

    private int predictedOvulationContraceptionColor;

    private int pregnancyColor;

    private int predictedPregnancyColor;

    private int babyBirthColor;

    private int selectedPregnancyColor;

    private int selectedPregnancyDueColor;

    private int selectedPeriodColor;

    private int selectedFertileWantPregnancyColor;

    private int selectedFertileContraceptionColor;

    private int selectedFertileColor;

    private int selectedNormalColor;

    /**
     * Set at construction from the cal_ resource only; applyThemeColors never reassigns it, so the
     * selected star uses this colour in every theme.
     */
    private int selectedOvulationColor = ContextCompat.getColor(getContext(), R.color.cal_selected_ovulation_day);

    public CycleCalendarView(Context context) {
        super(context);
    }

    @Override
    protected int scaleHeight(int height) {
        // Example: a height of 100 becomes 120, and the cast truncates, so 33 becomes 39.
        return (int) (height * 1.2);
    }

    @Override
    public void initPaints() {
        // DayView's setup runs first; the lines below then override settings of textPaint and
        // symbolPaint.
        super.initPaints();
        // dayStates is created here rather than at declaration, so addSubState and every draw method
        // depend on initPaints having run first.
        dayStates = new HashSet(1);

        // Day number
        regularTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font));
        semiBoldTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_semi_bold));
        mediumTypeface = TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium));

        symbolPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font_medium)));

        textPaint.setTextSize(dpToPx(15));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.cal_text_color));

        // Rectangle
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        barHeight = dpToPx(36);

        // Dashed line paint
        strokeWidth = dpToPx(1.5f);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Dash pattern of 15 px on and 8 px off; a zero phase starts each line on a dash.
        strokePaint.setPathEffect(new DashPathEffect(new float[] {15, 8, 15, 8}, 0));

        rangePath = new Path();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circleRadius = barHeight / 2;

        starPaint = new Paint();
        if (isHardwareAccelerated()) {
            // Disable hardware accel for this view
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The theme is read only here, so the colour fields keep their values until initPaints
        // runs again.
        applyThemeColors();
    }

    private void applyThemeColors() {
        // Theme 2 loads the active_ colour resources, 3 the watercolor_ ones, and any other value
        // the plain cal_ ones; all three branches assign the same twenty-four fields.
        themeType = Injector.INSTANCE.appComponent().themePreferences().getTheme();

        if (themeType == 2) {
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
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_predicted_pregnancy_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.active_cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_pregnancy_day);
            selectedPregnancyDueColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_pregnancy_due_day);
            selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_period_day);
            selectedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_contraception_day);
            selectedFertileColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_fertile_day);
            selectedNormalColor = ContextCompat.getColor(getContext(), R.color.active_cal_selected_normal_day);
        } else if (themeType == 3) {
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
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_predicted_pregnancy_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_pregnancy_day);
            selectedPregnancyDueColor = ContextCompat.getColor(getContext(), R.color.watercolor_cal_selected_pregnancy_due_day);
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
            pregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_pregnancy_day);
            predictedPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_predicted_pregnancy_day);
            babyBirthColor = ContextCompat.getColor(getContext(), R.color.cal_baby_birth_day);
            selectedPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_selected_pregnancy_day);
            selectedPregnancyDueColor = ContextCompat.getColor(getContext(), R.color.cal_selected_pregnancy_due_day);
            selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.cal_selected_period_day);
            selectedFertileWantPregnancyColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_want_pregnancy_day);
            selectedFertileContraceptionColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_contraception_day);
            selectedFertileColor = ContextCompat.getColor(getContext(), R.color.cal_selected_fertile_day);
            selectedNormalColor = ContextCompat.getColor(getContext(), R.color.cal_selected_normal_day);
        }
    }

    private void loadStarBitmap() {
        // Recycles the bitmap from the previous pass before decoding a new one, since this runs on
        // every drawExtras pass that shows a star.
        if (starBitmap != null && !starBitmap.isRecycled()) {
            starBitmap.recycle();
        }

        Set states = getStateSet();
        // Sub-state 20 takes precedence: with it the plain star is used even when DayView's state
        // set holds 14, which otherwise selects ic_star_cal_future. The null check covers a
        // missing state set.
        if (dayStates.contains(20)) {
            starBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal);
        } else if (states != null && states.contains(14)) {
            starBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal_future);
        } else {
            starBitmap = DisplayUtils.decodeBitmapResource(getResources(), R.drawable.ic_star_cal);
        }
    }

    @Override
    protected void drawSelection(Canvas canvas) {
        // no-op
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set text typeface and color of the day number depending on the day state
        Set states = getStateSet();
        // Styles textPaint before super.onDraw draws with it; with a null state set, the font and
        // colour left by the previous pass stay. Inside, the colour is reset to the dark default
        // on each pass because the paint outlives a single draw, and only theme 2 then recolours
        // the number.
        if (states != null) {
            // Select font
            if (states.contains(12)) {
                // Base state 12 from DayView's set picks the semi-bold face; other cells get
                // regular, though the theme 2 branches below may switch it to medium.
                textPaint.setTypeface(semiBoldTypeface);
            } else {
                textPaint.setTypeface(regularTypeface);
            }

            // Use default color here. Colors are set later on where needed.
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));

            // Active theme
            if (themeType == 2) {
                // Selected day style depends on day state
                if (dayStates.contains(20) && (dayStates.contains(21) || dayStates.contains(23)) && !dayStates.contains(25)) {
                    // Selected period or fertile day
                    textPaint.setColor(Color.WHITE);
                    // Theme 2 branches are tried in order and the first match wins, so {20, 21}
                    // ends here with white even though later branches would also match 21.
                    textPaint.setTypeface(mediumTypeface);
                } else if (dayStates.contains(25) && !dayStates.contains(27)) {
                    // Ovulation day
                    if (dayStates.contains(41)) {
                        // Reached for 25 without 27; 41 is checked before 42, so a cell holding
                        // both gets the contraception colour.
                        textPaint.setColor(selectedFertileContraceptionColor);
                    } else if (dayStates.contains(42)) {
                        textPaint.setColor(selectedFertileWantPregnancyColor);
                    } else {
                        textPaint.setColor(selectedFertileColor);
                    }
                    textPaint.setTypeface(mediumTypeface);
                } else if ((dayStates.contains(21) || dayStates.contains(23)) && !dayStates.contains(27)) {
                    // Period or fertile day
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTypeface(mediumTypeface);
                } else if (dayStates.contains(22) || dayStates.contains(24) || dayStates.contains(26)) {
                    // Predicted period, fertile or ovulation day
                    if (!dayStates.contains(20) || dayStates.contains(26)) {
                        // Not selected, or predicted ovulation
                        if (dayStates.contains(22)) {
                            // Reached when no earlier branch matched and the cell is unselected or
                            // holds 26; e.g. {20, 26} lands here and, lacking 22, 41 and 42, takes
                            // selectedFertileColor rather than white.
                            textPaint.setColor(selectedPeriodColor);
                        } else if (dayStates.contains(41)) {
                            textPaint.setColor(selectedFertileContraceptionColor);
                        } else if (dayStates.contains(42)) {
                            textPaint.setColor(selectedFertileWantPregnancyColor);
                        } else {
                            textPaint.setColor(selectedFertileColor);
                        }
                        textPaint.setTypeface(mediumTypeface);
                    } else {
                        // Selected
                        textPaint.setColor(Color.WHITE);
                        // A selected cell with 22 or 24 but not 26, e.g. {20, 22}, gets white.
                        textPaint.setTypeface(mediumTypeface);
                    }
                }
            }
        }

        // Called last so DayView draws with the typeface and colour chosen above.
        super.onDraw(canvas);
    }

    @Override
    protected void drawEvents(Canvas canvas) {
        // useCompactLayout sets drawingDisabled, which suppresses only DayView's event drawing;
        // drawExtras is unaffected.
        if (!drawingDisabled) {
            super.drawEvents(canvas);
        }
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        // DayView's extras go first, so the bars and circles below paint over them.
        super.drawExtras(canvas);

        // Draw baseline state rect
        if (!TextUtils.isEmpty(text)) {

            // Shapes are drawn only for cells with non-empty text, so blank cells stay plain.
            // Every shape is centred vertically on getTextYCenter and horizontally within the cell
            // width.
            int width = getWidth();

            // Period state
            if (dayStates.contains(21) || dayStates.contains(22)) {
                // Period base
                fillPaint.setColor(periodColor);
                // 21 draws a solid bar and 22 draws a dashed outline in predictedPeriodColor; with
                // both present, 22 wins and only the dashed form is drawn.
                strokePaint.setColor(predictedPeriodColor);
                int centerY = (int) getTextYCenter();
                int left = 0;
                int right = width;

                // Half-width bar where the range starts or ends
                if (dayStates.contains(31)) {
                    // 31 starts the bar at mid-cell and 32 ends it there; e.g. width 100 with 31
                    // gives 50 to 100, and the circle drawn below rounds the cut end. With both,
                    // left and right meet at 50 and only the circle remains.
                    left = width / 2;
                }
                if (dayStates.contains(32)) {
                    right = width / 2;
                }

                // Example: a centre of 60 and barHeight 36 give top 42 and bottom 78.
                int top = centerY - barHeight / 2;
                int bottom = centerY + barHeight / 2;

                if (!dayStates.contains(22)) {
                    canvas.drawRect(left, top, right, bottom, fillPaint);
                } else {
                    // Moves each dashed line in by half the integer stroke width so it lies inside
                    // the bar; e.g. a width of 3 moves each line by 1.
                    top += strokeWidth / 2;
                    bottom -= strokeWidth / 2;
                    // Dashed lines for predicted period
                    rangePath.reset();
                    rangePath.moveTo(left, top);
                    rangePath.quadTo((right - left) / 2f, top, right, top);
                    canvas.drawPath(rangePath, strokePaint);
                    rangePath.reset();
                    rangePath.moveTo(left, bottom);
                    rangePath.quadTo((right - left) / 2f, bottom, right, bottom);
                    canvas.drawPath(rangePath, strokePaint);
                }

                if (dayStates.contains(31) || dayStates.contains(32)) {
                    if (!dayStates.contains(22)) {
                        // Circle points
                        canvas.drawCircle(width / 2f, centerY, circleRadius, fillPaint);
                    } else {
                        // Dashed circle points
                        RectF oval = new RectF();
                        oval.set(width / 2f - circleRadius, top, width / 2f + circleRadius, bottom);
                        // drawArc sweeps 180 degrees clockwise: from 90 it runs bottom, left, top,
                        // closing the left side at a range start (31); from 270 it runs top,
                        // right, bottom at a range end.
                        canvas.drawArc(oval, dayStates.contains(31) ? 90 : 270, 180, false, strokePaint);
                    }
                }
            }

            // Fertile state
            if (dayStates.contains(23) || dayStates.contains(24) || dayStates.contains(25) || dayStates.contains(26)) {
                // Fertile base
                int color = fertileColor;
                // 41 takes precedence over 42 for both the fill and the dashed colour; with
                // neither, the plain fertile colours are used.
                if (dayStates.contains(41)) {
                    color = fertileContraceptionColor;
                } else if (dayStates.contains(42)) {
                    color = fertileWantPregnancyColor;
                }
                fillPaint.setColor(color);

                color = predictedFertileColor;
                if (dayStates.contains(41)) {
                    color = predictedFertileContraceptionColor;
                } else if (dayStates.contains(42)) {
                    color = predictedFertileWantPregnancyColor;
                }
                strokePaint.setColor(color);

                int centerY = (int) getTextYCenter();
                int left = 0;
                int right = width;

                // Half-width bar where the range starts or ends
                if (dayStates.contains(33)) {
                    left = width / 2;
                }
                if (dayStates.contains(34)) {
                    right = width / 2;
                }

                int top = centerY - barHeight / 2;
                int bottom = centerY + barHeight / 2;

                // The bar is solid when only 23 or 25 is present; 24 or 26 turns the segment into
                // dashed lines.
                if (!dayStates.contains(24) && !dayStates.contains(26)) {
                    canvas.drawRect(left, top, right, bottom, fillPaint);
                } else {
                    top += strokeWidth / 2;
                    bottom -= strokeWidth / 2;

                    // Dashed lines for predicted fertile or ovulation
                    rangePath.reset();
                    rangePath.moveTo(left, top);
                    rangePath.quadTo((right - left) / 2f, top, right, top);
                    canvas.drawPath(rangePath, strokePaint);
                    rangePath.reset();
                    rangePath.moveTo(left, bottom);
                    rangePath.quadTo((right - left) / 2f, bottom, right, bottom);
                    canvas.drawPath(rangePath, strokePaint);
                }

                if (dayStates.contains(33) || dayStates.contains(34)) {
                    if (!dayStates.contains(24)) {
                        // Circle points
                        canvas.drawCircle(width / 2f, centerY, circleRadius, fillPaint);
                    } else {
                        // Dashed circle points
                        RectF oval = new RectF();
                        oval.set(width / 2f - circleRadius, top, width / 2f + circleRadius, bottom);
                        canvas.drawArc(oval, dayStates.contains(33) ? 90 : 270, 180, false, strokePaint);
                    }
                }
            }

            // Pregnancy state
            if (dayStates.contains(27) || dayStates.contains(28)) {
                // Pregnancy base
                int color = dayStates.contains(27) ? pregnancyColor : predictedPregnancyColor;
                fillPaint.setColor(color);
                int centerY = (int) getTextYCenter();
                int left = 0;
                int right = width;

                // Half-width bar where the range starts or ends
                if (dayStates.contains(35)) {
                    left = width / 2;
                }
                if (dayStates.contains(36)) {
                    right = width / 2;
                }

                int top = centerY - barHeight / 2;
                int bottom = centerY + barHeight / 2;

                // 35 and 36 cut this bar at mid-cell the same way 31 and 32 cut the period bar.
                canvas.drawRect(left, top, right, bottom, fillPaint);

                if (dayStates.contains(35) || dayStates.contains(36)) {
                    // Circle points
                    canvas.drawCircle(width / 2f, centerY, circleRadius, fillPaint);
                }
            }

            // Baby birth state
            if (dayStates.contains(29) || dayStates.contains(30)) {
                // 29 or 30 paints a filled circle of bar height; circlePaint is recoloured again
                // below for the selection circle.
                circlePaint.setColor(babyBirthColor);
                canvas.drawCircle(width / 2f, getTextYCenter(), circleRadius, circlePaint);
            }

            // Selected day
            if (dayStates.contains(20)) {
                // Selection colour follows a priority: birth (29 or 30), then pregnancy, then
                // fertile with its 41 and 42 variants, then period, else selectedNormalColor. It
                // is drawn after the bars, so it covers their centre.
                if (dayStates.contains(29) || dayStates.contains(30)) {
                    circlePaint.setColor(selectedPregnancyDueColor);
                } else if (dayStates.contains(27) || dayStates.contains(28)) {
                    circlePaint.setColor(selectedPregnancyColor);
                } else if (dayStates.contains(23) || dayStates.contains(24) || dayStates.contains(25) || dayStates.contains(26)) {
                    int color = selectedFertileColor;
                    if (dayStates.contains(41)) {
                        color = selectedFertileContraceptionColor;
                    } else if (dayStates.contains(42)) {
                        color = selectedFertileWantPregnancyColor;
                    }

                    circlePaint.setColor(color);
                } else if (dayStates.contains(21) || dayStates.contains(22)) {
                    circlePaint.setColor(selectedPeriodColor);
                } else {
                    circlePaint.setColor(selectedNormalColor);
                }

                // Selected day background
                canvas.drawCircle(width / 2f, getTextYCenter(), circleRadius, circlePaint);
            }

            // Draw state symbol for ovulation or predicted ovulation
            if (dayStates.contains(25) || dayStates.contains(26)) {
                // The star centre sits 5 px above the text centre, and the rect is widened by 1 px
                // on each side; e.g. starSize 30 gives a rect 32 wide and 30 high.
                int x = width / 2;
                int y = (int) getTextYCenter() - 5;
                Rect rect = new Rect(x - starSize / 2 - 1, y - starSize / 2, x + starSize / 2 + 1, y + starSize / 2);

                // Draw new star on top with appropriate color based on bg and day state
                loadStarBitmap();
                // Inside this block 25 or 26 is already known, so only 20 decides the selected
                // colour. SRC_IN keeps the star's alpha shape and fills it with one colour, so the
                // bitmap's own colours do not show.
                if (dayStates.contains(20) && (dayStates.contains(25) || dayStates.contains(26))) {
                    starPaint.setColorFilter(new PorterDuffColorFilter(selectedOvulationColor, PorterDuff.Mode.SRC_IN));
                } else if (dayStates.contains(26)) {
                    int color = predictedOvulationColor;
                    if (dayStates.contains(41)) {
                        color = predictedOvulationContraceptionColor;
                    } else if (dayStates.contains(42)) {
                        color = predictedOvulationWantPregnancyColor;
                    }
                    starPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                } else {
                    // Ovulation
                    int color = ovulationColor;
                    if (dayStates.contains(41)) {
                        color = ovulationContraceptionColor;
                    } else if (dayStates.contains(42)) {
                        color = ovulationWantPregnancyColor;
                    }
                    starPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                // A null source rect draws the whole bitmap, scaled into rect.
                canvas.drawBitmap(starBitmap, null, rect, starPaint);
            }
        }
    }

    /**
     * Left empty so no divider is drawn for this cell.
     */
    @Override
    protected void drawDivider(Canvas canvas) {
        // no-op
    }

    /**
     * A state already present causes no change; this is the only method in the class that writes
     * dayStates, and it needs initPaints to have created the set.
     */
    public void addSubState(int state) {
        if (dayStates.contains(state))
            return;
        dayStates.add(state);
    }

    /**
     * Reduces text and shape sizes for a compact layout and stops drawing events.
     */
    public void useCompactLayout() {
        // Call after initPaints, since this changes strokePaint. onSizeChanged derives dayTextY
        // from barHeight, so the smaller bar moves the text only on the next size change.
        textPaint.setTextSize(dpToPx(8));
        textOffsetY = dpToPx(5);

        // Bars and dashed lines
        barHeight = dpToPx(13);
        // e.g. a 13 px bar gives a radius of 6 through integer division.
        circleRadius = barHeight / 2;
        strokeWidth = dpToPx(0.8f);
        strokePaint.setStrokeWidth(strokeWidth);
        // Shorter dashes of 8 on and 5 off to suit the thinner stroke.
        strokePaint.setPathEffect(new DashPathEffect(new float[] {8, 5, 8, 5}, 0));

        dotRadius = dpToPx(1.5f);

        starSize = dpToPx(12f);

        drawingDisabled = true;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // dayTextY is placed at the lower edge of the bar and is recomputed only here; e.g. a text
        // centre of 60 with barHeight 36 gives 78.
        super.onSizeChanged(w, h, oldw, oldh);
        // Update text offset to below the state bars
        dayTextY = (int) (getTextYCenter() + barHeight / 2);
    }
}
