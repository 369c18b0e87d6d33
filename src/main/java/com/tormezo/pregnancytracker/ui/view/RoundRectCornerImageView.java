/*
 * Image view that clips its content to a rounded rectangle with a separate radius for each corner.
 * Radii given in dp, through the setters or the static apply helpers, are converted and stored in
 * an eight-value array. onMeasure sizes the clip rectangle, and onDraw clips the canvas to that
 * shape before the image is drawn.
 */
package com.tormezo.pregnancytracker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.CommonUtils;

public class RoundRectCornerImageView extends AppCompatImageView {

    private Path path;
    private RectF rect;
    /**
     * The layout follows Path.addRoundRect: x and y radius pairs for top-left, top-right,
     * bottom-right and bottom-left. Each setter writes the same value to both halves of its pair,
     * so every corner is circular.
     */
    private float[] radii = new float[8];

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        path = new Path();
        // The size is still 0 at construction, and onMeasure sets the real bounds.
        rect = new RectF(0, 0, getWidth(), getHeight());
        if(isHardwareAccelerated()){
            // Drawing moves to a software layer because older hardware-accelerated canvases do not
            // support clipPath.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static void applyTopLeftRadius(RoundRectCornerImageView view, float radius) {
        view.setTopLeftRadius(radius);
    }

    public static void applyTopRightRadius(RoundRectCornerImageView view, float radius) {
        view.setTopRightRadius(radius);
    }

    public static void applyBottomLeftRadius(RoundRectCornerImageView view, float radius) {
        view.setBottomLeftRadius(radius);
    }

    public static void applyBottomRightRadius(RoundRectCornerImageView view, float radius) {
        view.setBottomRightRadius(radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        try {
            canvas.clipPath(path);
        }catch (UnsupportedOperationException ex){
            // clipPath is unsupported here; draw without clipping
        }
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setTopLeftRadius(float radius) {
        // The argument is taken in dp and converted to pixels by CommonUtils.dpToPx before it is
        // stored.
        radius = CommonUtils.dpToPx(getContext(), radius);
        radii[0] = radius;
        radii[1] = radius;
        // postInvalidate lets this setter be called from any thread.
        postInvalidate();
    }

    public void setTopRightRadius(float radius) {
        radius = CommonUtils.dpToPx(getContext(), radius);
        radii[2] = radius;
        radii[3] = radius;
        postInvalidate();
    }

    public void setBottomRightRadius(float radius) {
        radius = CommonUtils.dpToPx(getContext(), radius);
        radii[4] = radius;
        radii[5] = radius;
        postInvalidate();
    }

    public void setBottomLeftRadius(float radius) {
        radius = CommonUtils.dpToPx(getContext(), radius);
        radii[6] = radius;
        radii[7] = radius;
        postInvalidate();
    }

}
