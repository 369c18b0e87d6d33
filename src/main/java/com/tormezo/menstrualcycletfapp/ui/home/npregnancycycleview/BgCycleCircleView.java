/*
 * Fills a white disc centered in a view that onMeasure forces square on its smaller measured side,
 * with the disc's size derived from a 20 dp margin.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.common.DisplayUtils;

public class BgCycleCircleView extends View {

    public final int margin;

    private Paint paint;
    private int radius;

    public BgCycleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        margin = DisplayUtils.dpToPx(getContext(), 20);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, radius - margin, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int mSize = Math.min(width, height);
        // Same formula as in NPregnancyCycleCircleView, and onDraw uses radius - margin, so side
        // 300 with margin 40 gives radius (int)(150 - 56.0) = 94 and a disc of radius 54.
        radius = (int) (mSize / 2 - margin * 1.4);
        setMeasuredDimension(mSize, mSize);
    }
}
