/*
 * Calendar day cell that draws its number and a circle around it. The circle's fill, outline, dash
 * and color come from two sets of integer states: the base DayView state set, read through
 * getStateSet(), and a local dayStates set filled through addDayState. onDraw sets the text size,
 * weight and color before calling the base draw, and drawExtras picks the circle. The
 * allowAddPeriod flag switches between the stronger and the muted colors. initPaints must run
 * before addDayState or any drawing, because it creates dayStates and paint.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.common.TypefaceCache;

import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.paula.R;

import java.util.HashSet;
import java.util.Set;

public class PeriodDayCalendarView extends DayView {
    private final int circleRadius = dpToPx(7.0F);
    private final int selectedTextSize = dpToPx(18.0F);
    private final int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
    private final int pregnancyDaysColor = ContextCompat.getColor(getContext(),R.color.pregnancy_days);
    private final int grey500Color = ContextCompat.getColor(getContext(),R.color.grey_500);
    private final int grey350Color = ContextCompat.getColor(getContext(),R.color.grey_350);
    private final int predictPeriodTextColor = ContextCompat.getColor(getContext(),R.color.predict_period_days);
    private final int periodDaysColor = ContextCompat.getColor(getContext(),R.color.period_days);
    private final int predictPeriodFillColor = ContextCompat.getColor(getContext(), R.color.predict_period_days);
    /**
     * Dashes and gaps of 5 pixels each, starting 1 pixel into the pattern; used only for the
     * outline in the state-14 branch.
     */
    private DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5,5}, 1);
    private int textSize = dpToPx(15.0F);
    private Set dayStates;
    private int circleOffset;
    private Paint paint;
    private boolean allowAddPeriod;

    public PeriodDayCalendarView(Context context) {
        super(context);
    }

    @Override
    protected int scaleHeight(int height) {
        // Cells are 40% taller than the base height: 100 pixels become 140, and the cast
        // truncates, so 101 gives 141.
        return (int) (height * 1.4);
    }

    @Override
    public void initPaints() {
        super.initPaints();
        // Recreated on every initPaints call, which discards any states added before that call.
        dayStates = new HashSet<>(1);
        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font)));
        paint = new Paint();
        paint.setAntiAlias(true);
        circleOffset = dpToPx(10.0F);
    }

    @Override
    protected void drawDivider(android.graphics.Canvas canvas) {
    }

    @Override
    protected void drawSelection(Canvas canvas) {
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Set<Integer> stateSet = getStateSet();
        if (stateSet != null) {
            int corner = 0;
            // State 14 draws no circle when adding is off, or when local state 22 is present.
            if (!allowAddPeriod && stateSet.contains(14)) {
                return;
            }
            if (dayStates.contains(22) && stateSet.contains(14)) {
                return;
            }

            // Without state 14, local state 21 gives a fill one dp larger than circleRadius.
            // Otherwise a 1 dp outline is drawn, in the lighter grey when adding is off.
            if (!stateSet.contains(14)) {
                paint.setPathEffect(null);
                if (dayStates.contains(21)) {
                    if (allowAddPeriod && !dayStates.contains(22)){
                        paint.setColor(periodDaysColor);
                    }else {
                        paint.setColor(predictPeriodFillColor);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    corner = circleRadius + dpToPx(1.0F);
                } else {
                    if (!allowAddPeriod) {
                        paint.setColor(grey350Color);
                    } else {
                        paint.setColor(grey500Color);
                    }
                    paint.setStrokeWidth(dpToPx(1.0F));
                    paint.setStyle(Paint.Style.STROKE);
                    corner = circleRadius;
                }
            } else if (allowAddPeriod) {
                // The dash is set here and cleared in the other branch because the same paint
                // object is reused on every draw.
                paint.setPathEffect(dashPathEffect);
                if (dayStates.contains(21)) {
                    paint.setColor(predictPeriodFillColor);
                } else {
                    paint.setColor(grey500Color);
                }
                paint.setStrokeWidth(dpToPx(1.5F));
                paint.setStyle(Paint.Style.STROKE);
                corner = circleRadius;
            }

            if (corner > 0) {
                // The circle is centered horizontally and sits circleOffset (10 dp) below the
                // vertical middle, under the number.
                int cx = getWidth() / 2;
                int cy = getHeight() / 2 + circleOffset;
                canvas.drawCircle(cx, cy, corner, paint);
            }
        }
    }

    public void addDayState(int stateType) {
        // Duplicates are ignored, and this class only ever adds states.
        if (dayStates.contains(stateType)) {
            return;
        }
        dayStates.add(stateType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset to the normal size first, so a cell that has lost state 12 shrinks back.
        textPaint.setTextSize(textSize);

        Set<Integer> stateSet = getStateSet();
        if (stateSet != null) {
            if (stateSet.contains(12)) {
                textPaint.setTextSize(selectedTextSize);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setColor(dayStates.contains(22) ? pregnancyDaysColor : accentColor);
            }
            // Runs after the state-12 block and overrides its color. Example: states 12 and 21,
            // with adding allowed and no 22, give the period color instead of the accent.
            if (dayStates.contains(21) && !stateSet.contains(14) && !dayStates.contains(22)) {
                if(allowAddPeriod){
                    textPaint.setColor(periodDaysColor);
                }else {
                    textPaint.setColor(predictPeriodTextColor);
                }
            }
        }

        super.onDraw(canvas);
    }

    public void setAllowAddPeriod(boolean allowAddPeriod) {
        this.allowAddPeriod = allowAddPeriod;
    }

    public void setTextSize(int pixels) {
        textSize = pixels;
    }
}
