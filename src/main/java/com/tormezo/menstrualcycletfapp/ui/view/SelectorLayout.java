/*
 * Frames its content in a card that shows a soft shadow when unselected and a thin outlined border
 * when selected. The constructor inserts a ShadowView behind all children. onSizeChanged keeps
 * that view's drawing rectangle matched to this layout's size. dispatchDraw reuses the same
 * rectangle and corner radius for the border, so the outline and the card line up. Height follows
 * the tallest real child, not the full-size shadow view.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

public class SelectorLayout extends FrameLayout {

    /**
     * Used as the shadow colour while selected, which hides the shadow.
     */
    private final int transparentColor = ContextCompat.getColor(getContext(), R.color.transparent_full);
    private final int selectedColor = ContextCompat.getColor(getContext(), R.color.selected_box);
    /**
     * One dp converted to pixels, used as the border stroke width.
     */
    private final int strokeWidth = DisplayUtils.dpToPx(getContext(), 1.0F);
    private Paint strokePaint;
    private ShadowView shadowView;
    private float cornerRadius;

    public SelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    /**
     * Static entry point that forwards to the private setter, which cannot be called from outside.
     */
    public static void applyCornerRadius(SelectorLayout v, float finalRadius) {
        v.setCornerRadius(finalRadius);
    }

    private void setupViews() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(selectedColor);
        shadowView = new ShadowView(getContext());

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        shadowView.setLayoutParams(lp);
        // Index 0 puts the shadow first in drawing order, so every other child draws on top of it.
        addView(shadowView, 0);

        if (cornerRadius > 0) {
            shadowView.setCornerRadius(cornerRadius);
        }
    }

    /**
     * Stores the value and passes it on; ShadowView converts it from dp to pixels before drawing
     * with it.
     */
    private void setCornerRadius(float px) {
        cornerRadius = px;
        if (shadowView != null) {
            shadowView.setCornerRadius(px);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The border is drawn after super, so it sits above the children. It uses the shadow's
        // inset rectangle and radius, so it traces the card edge rather than the view bounds.
        super.dispatchDraw(canvas);
        if (isSelected()) {
            canvas.drawRoundRect(shadowView.getRectF(), shadowView.getCornerRadius(), shadowView.getCornerRadius(), strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures the children first. The ShadowView is skipped because it matches the
        // parent and would only repeat the current height. If the tallest other child is 40px and
        // super measured 120px, the layout becomes 40px tall. If no child reports a height,
        // super's value stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int largestHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (!(child instanceof ShadowView) && (child.getMeasuredHeight() > largestHeight)) {
                largestHeight = child.getMeasuredHeight();
            }
        }

        int h = getMeasuredHeight();
        if (largestHeight > 0) {
            h = largestHeight;
        }

        setMeasuredDimension(getMeasuredWidth(), h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shadowView != null) {
            // Passes the new size on so the shadow rectangle is inset again from the new edges.
            shadowView.resize(getWidth(), getHeight());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting swaps the shadow colour to transparent, so only the border from dispatchDraw
        // shows. Unselecting restores the ShadowView's current shadowColor, so a colour set
        // through setShadowColor takes effect here.
        if (selected) {
            shadowView.getShadowPaint().setShadowLayer(
                    shadowView.shadowRadius,
                    0,
                    0,
                    transparentColor);
        } else {
            shadowView.getShadowPaint().setShadowLayer(
                    shadowView.shadowRadius,
                    0,
                    0,
                    shadowView.shadowColor);
        }
        // Both the shadow paint and the isSelected check in dispatchDraw have changed, so a redraw
        // is requested.
        postInvalidate();
    }

}
