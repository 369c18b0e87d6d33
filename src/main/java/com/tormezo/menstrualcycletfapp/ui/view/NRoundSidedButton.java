/*
 * A text-view button with a pill-shaped background that changes when pressed. Two rectangle
 * drawables sit in a StateListDrawable, and after each measure their corner radius is set to half
 * the measured height, so the ends are semicircles. Colors and radius always apply to both
 * drawables together.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;

import com.tormezo.paula.R;

public class NRoundSidedButton extends AppCompatTextView {
    private GradientDrawable normalDrawable;
    private GradientDrawable pressedDrawable;

    public NRoundSidedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    private void initBackground() {
        // The minimum size is 100 by 32 dp, converted to pixels with DisplayUtils.dpToPx.
        setMinWidth(DisplayUtils.dpToPx(getContext(), 100f));
        setMinHeight(DisplayUtils.dpToPx(getContext(), 32f));
        setHorizontalPadding(24);
        setGravity(Gravity.CENTER);

        normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);

        pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);

        // Must come after both drawables exist, because setButtonColors writes to them.
        setButtonColors(ContextCompat.getColor(getContext(), R.color.bg_button),
                ContextCompat.getColor(getContext(), R.color.bg_button_pressed));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches; the empty state set matches every state, so it must be last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        setBackground(stateListDrawable);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }

    public void setButtonColors(int normalColor, int pressedColor) {
        normalDrawable.setColor(normalColor);
        pressedDrawable.setColor(pressedColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured height of 96 px gives a 48 px radius, and any radius set earlier through
        // setCornerRadius is replaced here.
        setCornerRadius(getMeasuredHeight() / 2f);
    }

    public void setCornerRadius(float radius) {
        normalDrawable.setCornerRadius(radius);
        pressedDrawable.setCornerRadius(radius);
    }

    /**
     * Takes dp rather than pixels and clears the top and bottom padding; the constructor passes
     * 24.
     */
    public void setHorizontalPadding(int paddingDp) {
        int horizontal = DisplayUtils.dpToPx(getContext(), paddingDp);
        setPadding(horizontal, 0, horizontal, 0);
    }
}
