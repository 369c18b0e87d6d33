/*
 * Gives the same pressed and normal pill-shaped background as the larger round button. Padding is
 * fixed at 10 dp across and 6 dp top and bottom, with no minimum size. Helpers set the text size
 * in sp or dp.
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

public class NRoundSidedButtonSmall extends AppCompatTextView {
    private GradientDrawable normalDrawable;
    private GradientDrawable pressedDrawable;

    public NRoundSidedButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    private void initBackground() {
        final int horizontal = DisplayUtils.dpToPx(getContext(), 10f);
        final int vertical = DisplayUtils.dpToPx(getContext(), 6f);
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);

        normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);

        pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);

        // Called only after both drawables are created, because it sets their colors.
        setButtonColors(ContextCompat.getColor(getContext(), R.color.bg_button),
                ContextCompat.getColor(getContext(), R.color.bg_button_pressed));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters here: the first matching state wins, and the empty set matches every
        // state.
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
        // Half the measured height, so a 40 px tall button gets a 20 px radius and round ends. A
        // radius set earlier by setCornerRadius is replaced on the next measure.
        setCornerRadius(getMeasuredHeight() / 2f);
    }

    public void setCornerRadius(float radius) {
        normalDrawable.setCornerRadius(radius);
        pressedDrawable.setCornerRadius(radius);
    }

    /**
     * An int argument selects this overload over TextView's float version; both use sp, which
     * follows the user's font scale.
     */
    public void setTextSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Sizes in dp do not follow the user's font scale setting.
     */
    public void setTextSizeDp(int dp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }
}
