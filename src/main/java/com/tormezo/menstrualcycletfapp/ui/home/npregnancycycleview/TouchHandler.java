/*
 * Turns touches on the ring into day selection. Each down or move that lands on the ring cancels
 * any pending SelectDayRunnable and posts a new one, which maps the touch angle to a day and
 * stores it in pendingDayMillis. On release, a movement within the slop counts as a tap and
 * selects that day through selectDay; a longer drag just reports the current selection. The parent
 * is kept from intercepting from the first event until release or cancel.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.common.DisplayUtils;

class TouchHandler implements View.OnTouchListener {

    final NPregnancyCycleView view;
    private Handler handler;
    private Runnable selectRunnable;
    private float downX;
    private float downY;
    /**
     * 12dp by which the hit ring extends both outside and inside the pointer circle.
     */
    int touchMarginPx;
    boolean isHandling;
    /**
     * Written by SelectDayRunnable and read on release.
     */
    long pendingDayMillis;
    double touchX;
    double touchY;
    /**
     * A tap may move at most 5 raw pixels on each axis.
     */
    private int tapSlopPx;

    TouchHandler(NPregnancyCycleView view) {
        this.view = view;
        tapSlopPx = 5;
        isHandling = false;
        touchMarginPx = DisplayUtils.dpToPx(view.getContext(), 12);
        handler = new Handler();
        selectRunnable = new SelectDayRunnable(this);
    }

    private boolean isTapWithinSlop(float startX, float endX, float startY, float endY) {
        return Math.abs(startX - endX) <= tapSlopPx
                && Math.abs(startY - endY) <= tapSlopPx;
    }

    /**
     * Hit test for the ring band. For example, pointerRadius 300, margin 36 and indicatorSizePx 60
     * accept distances over 204 and up to 336 from the center.
     */
    private boolean isInsideRing(double x, double y) {
        double deltaX = x - view.pointerCenterX;
        double deltaY = y - view.pointerCenterY;
        float outerRadius = view.pointerRadius + touchMarginPx;
        boolean insideOuter = deltaX * deltaX + deltaY * deltaY <= outerRadius * outerRadius;
        float innerRadius = view.pointerRadius - view.indicatorSizePx - touchMarginPx;
        boolean outsideInner = deltaX * deltaX + deltaY * deltaY > innerRadius * innerRadius;
        return insideOuter && outsideInner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.view.getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        // Events other than down, up, move and cancel are not consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float upX = event.getX();
                float upY = event.getY();
                // A release within the slop selects the day last found under the finger.
                if (isTapWithinSlop(downX, upX, downY, upY)) {
                    this.view.selectDay(pendingDayMillis);
                } else if (this.view.daySelectedListener != null
                        && this.view.selectedDayMillis > 0) {
                    this.view.daySelectedListener.onDaySelected(this.view.selectedDayMillis);
                }
                this.view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                this.view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        } else {
            downX = event.getX();
            downY = event.getY();
        }

        // On down or move, post the angle lookup when the touch lies on the ring.
        if (isHandling) {
            // isHandling is set and cleared within one call, so this check never sees true from an
            // earlier event.
            return false;
        }

        float eventX = event.getX();
        float eventY = event.getY();
        // The geometry is measured first so the ring test uses a real center and radius.
        this.view.pointerGeometry.measure2();
        if (!isInsideRing(eventX, eventY)) {
            return false;
        }

        isHandling = true;
        // Only the latest touch position is processed, because any selection still queued is
        // dropped first.
        handler.removeCallbacks(selectRunnable);
        touchX = eventX;
        touchY = eventY;
        handler.post(selectRunnable);
        isHandling = false;
        return true;
    }
}
