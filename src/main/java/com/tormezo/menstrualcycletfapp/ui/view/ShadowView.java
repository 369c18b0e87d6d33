/*
 * Draws a white rounded rectangle with a blurred shadow around it. The rectangle is inset from the
 * view's own bounds by the shadow radius so the blur fits inside the view. onMeasure and resize
 * both recompute that inset rectangle. onDraw paints it with a single Paint that other views reach
 * through getShadowPaint to change the shadow.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

public class ShadowView extends View {

    /**
     * Eight dp in pixels, used both as the blur radius and as the inset on every side of the
     * rectangle.
     */
    public final int shadowRadius = DisplayUtils.dpToPx(getContext(), 8.0F);
    public int shadowColor = ContextCompat.getColor(getContext(), R.color.shadow);
    /**
     * Default corner radius of 14 dp, already converted to pixels.
     */
    private float cornerRadius = DisplayUtils.dpToPx(getContext(), 14.0F);
    private Paint shadowPaint;
    private RectF rect;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ShadowView(Context context) {
        super(context);
        initPaint();
    }

    public static void applyCornerRadius(ShadowView v, float finalRadius) {
        v.setCornerRadius(finalRadius);
    }

    private void initPaint() {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0xFFFFFFFF);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        // A shadow layer on a shape is rendered by the software pipeline, so the view gets a
        // software layer with this paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        rect = new RectF();
    }

    public void resize(int w, int h) {
        // Writes the size into the layout params and insets the rectangle by shadowRadius. At
        // density 2 the inset is 16px, so a 200x100 view gets the rectangle from 16,16 to 184,84.
        // Layout params must already be set, as SelectorLayout does when it adds this view.
        getLayoutParams().width = w;
        getLayoutParams().height = h;
        int shadowOffset = shadowRadius;
        rect.set(
                shadowOffset,
                shadowOffset,
                w - shadowOffset,
                h - shadowOffset);
        invalidate();
    }

    /**
     * Returns [float] corner radius for the shadow view
     *
     * @return float.
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Returns [RectF]
     *
     * @return RectF.
     */
    public RectF getRectF() {
        return rect;
    }

    public Paint getShadowPaint() {
        // The same Paint object that onDraw uses is returned, so shadow changes made through it
        // show on the next draw.
        return shadowPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Uses the same inset as resize, so the rectangle is valid from the first draw even before
        // resize is called.
        rect.set(
                shadowRadius,
                shadowRadius,
                w - shadowRadius,
                h - shadowRadius);
        setMeasuredDimension(w, h);
    }

    public void setCornerRadius(float px) {
        // The argument is converted from dp to pixels, so passing 14 gives the same radius as the
        // default.
        cornerRadius = DisplayUtils.dpToPx(getContext(), px);
        postInvalidate();
    }

    /**
     * Set shadow color for view
     *
     * @param color color as Integer.
     */
    public void setShadowColor(int color) {
        // Only stores the colour. The paint keeps its old shadow until setShadowLayer is called
        // again, as SelectorLayout.setSelected does.
        shadowColor = color;
    }

}
