/*
 * A calendar day cell that draws its day number and a small circle below the centre, styled by the
 * base view's state set and by a separate set of extra states. Text size and colour are chosen in
 * onDraw before the base view draws. The circle is drawn in drawExtras, which replaces the base
 * view's selection and divider drawing with nothing. initPaints must run before drawing or adding
 * extra states, because it creates the extra-state set and the shared paint. The colour and size
 * setters only store values, which are read on the next draw.
 */
package app.ui;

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

public class CalendarDayView extends DayView {
    private Paint paint;
    private int todayTextColor;
    private int selectedColor2;
    private Set extraStates;
    private boolean allowSelect;
    /**
     * Dashes of 5px on and 5px off, with a phase of 1, used for the outline when the state set
     * holds 14 or 15.
     */
    private DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5}, 1);
    private int selectedOutsideRangeColor;
    /**
     * Both sizes are fixed once the object is created, while textSize can still be replaced
     * through setTextSize.
     */
    private final int circleRadius = dpToPx(7);
    private final int boldTextSize = dpToPx(18);
    private int textSize = dpToPx(15);
    private int dotOffset;
    private int unselectedColor;

    public CalendarDayView(Context context) {
        super(context);
        unselectedColor = ContextCompat.getColor(getContext(), R.color.grey_400);
        todayTextColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        selectedColor2 = ContextCompat.getColor(getContext(), R.color.colorAccent2);
        selectedOutsideRangeColor = ContextCompat.getColor(getContext(), R.color.colorAccent2Light);
    }

    @Override
    protected void drawSelection(Canvas canvas) {

    }

    @Override
    protected void drawDivider(Canvas canvas) {
    }

    @Override
    protected int scaleHeight(int itemHeight) {
        // Makes the cell 40% taller than the base height, for example 40px becomes 56px, with the
        // fraction cut off by the int cast.
        return (int) (itemHeight * 1.4);
    }

    @Override
    public void initPaints() {
        super.initPaints();
        // extraStates is created here, so addExtraState and drawing depend on initPaints having run
        // first.
        extraStates = new HashSet(1);
        textPaint.setTypeface(TypefaceCache.loadTypeface(getContext(), getContext().getString(R.string.app_font)));
        paint = new Paint();
        paint.setAntiAlias(true);
        dotOffset = dpToPx(10);
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        super.drawExtras(canvas);
        // The circle is drawn only when selection is allowed and the cell has text, so empty cells
        // stay blank.
        if (allowSelect && !TextUtils.isEmpty(text)) {
            int radius = circleRadius;
            Set<Integer> stateSet = getStateSet();
            if (stateSet != null) {
                // The paint is reused across draws, so the dash effect from an earlier cell must
                // be cleared before any style is chosen.
                paint.setPathEffect(null);
                // States 14 and 15 come first: with either one, extra state 21 changes only the
                // outline colour and never gives a filled circle.
                if (stateSet.contains(15) || stateSet.contains(14)) {
                    paint.setPathEffect(dashEffect);
                    paint.setColor(extraStates.contains(21) ? selectedOutsideRangeColor : unselectedColor);
                    paint.setStrokeWidth(dpToPx(1.5f));
                    paint.setStyle(Paint.Style.STROKE);
                } else if (extraStates.contains(21)) {
                    paint.setColor(selectedColor2);
                    paint.setStyle(Paint.Style.FILL);
                    // A filled circle is drawn 1dp larger than the outlined ones.
                    radius += dpToPx(1);
                } else {
                    paint.setColor(unselectedColor);
                    paint.setStrokeWidth(dpToPx(1));
                    paint.setStyle(Paint.Style.STROKE);
                }
                // Centred across the width and pushed dotOffset below the middle: with a height of
                // 100px and an offset of 30px, the centre is at y = 80.
                int centerY = (getHeight() / 2) + dotOffset;
                canvas.drawCircle((getWidth() / 2), centerY, radius, paint);
            }
        }
    }

    public void addExtraState(int val) {
        // Adding the same value twice leaves a single entry.
        if (extraStates.contains(val)) return;
        extraStates.add(val);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is reset on every draw, so the larger size used for state 12 does not carry
        // over to the next draw.
        textPaint.setTextSize(textSize);
        Set<Integer> stateSet = getStateSet();
        if (stateSet != null) {
            if (stateSet.contains(12)) {
                textPaint.setTextSize(boldTextSize);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setColor(todayTextColor);
            }
            // This runs after the state 12 branch, so with both 12 and 21 the text takes
            // selectedColor2 instead of todayTextColor.
            if (extraStates.contains(21) && !stateSet.contains(15) && !stateSet.contains(14)) {
                textPaint.setColor(selectedColor2);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * When this is false, drawExtras draws no circle at all.
     */
    public void setAllowSelect(boolean allowSelect) {
        this.allowSelect = allowSelect;
    }

    public void setSelectedViewColor(int selectedColor2) {
        this.selectedColor2 = selectedColor2;
    }

    public void setSelectedViewOutsideDateRangeColor(int selectedColor3) {
        this.selectedOutsideRangeColor = selectedColor3;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTodayTextColor(int todayTextColor) {
        this.todayTextColor = todayTextColor;
    }

    public void setUnselectedViewColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }
}
