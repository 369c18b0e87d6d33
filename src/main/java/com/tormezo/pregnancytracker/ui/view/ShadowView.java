/*
 * View that draws a white rounded card with a soft shadow on every side. The card is inset by the
 * shadow radius so the blur fits inside the view. A software layer is used because older hardware
 * rendering does not draw shadow layers on shapes. setCornerRadius takes dp, as does the static
 * applyCornerRadius helper that forwards to it.
 */
package com.tormezo.pregnancytracker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tormezo.pregnancytracker.NetworkUtils;

import app.util.CommonUtils;

public class ShadowView extends View {

    /**
     * These dp values are converted to pixels once per instance: 8 dp for the shadow inset and 14
     * dp for the default corner radius.
     */
    protected final int shadowRadius = CommonUtils.dpToPx(getContext(), 8);
    protected int shadowColor = ContextCompat.getColor(getContext(), NetworkUtils.shadowColor);
    protected float cornerRadius = CommonUtils.dpToPx(getContext(), 14);

    protected Paint shadowPaint;
    protected RectF bounds;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow();
    }

    public static void applyCornerRadius(ShadowView view, float radius) {
        view.setCornerRadius(radius);
    }

    private void initShadow() {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        // Define a sombra com ajustes para dar uma sensação flutuante
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        // Shadow layers on shapes are drawn only in software rendering on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        bounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // For a 100x60 px view with a 16 px shadow radius, the bounds are (16, 16, 84, 44).
        bounds.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
    }

    public void setCornerRadius(float radius) {
        // The radius is converted from dp to pixels before it is stored.
        cornerRadius = CommonUtils.dpToPx(getContext(), radius);
        postInvalidate();
    }
}
