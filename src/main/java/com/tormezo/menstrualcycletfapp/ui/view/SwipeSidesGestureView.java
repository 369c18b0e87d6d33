/*
 * Turns a touch down and up pair on this view into left or right swipe callbacks. The view
 * registers itself as its own touch listener and records the down position. On release it compares
 * the movement against fixed thresholds before notifying the optional listener.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Class for detecting left and right swipe gestures that contains an interface for reporting swipes to a listener.
 */

public class SwipeSidesGestureView extends View implements View.OnTouchListener {
    private float downX, downY, upX, upY;
    private SwipeListener listener;

    public SwipeSidesGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    private void initTouchListener() {
        setOnTouchListener(this);
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Returning true on down keeps the later events of the same gesture coming to this
                // listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                float deltaX = upX - downX;
                float deltaY = upY - downY;

                // Movements are in pixels: a swipe needs under 150 vertical and over 150
                // horizontal movement. Down at (100,200) and up at (300,250) gives deltaX 200 and
                // deltaY 50, so onSwipeRight fires; the reverse path fires onSwipeLeft.
                if (Math.abs(deltaY) < 150) {
                    if (Math.abs(deltaX) > 150) {
                        if (upX > downX) {
                            if (listener != null)
                                listener.onSwipeRight();
                        } else {
                            if (listener != null)
                                listener.onSwipeLeft();
                        }
                    }
                }

                break;
            }
        }
        // For every action except down, the result comes from the view's normal touch handling.
        return super.onTouchEvent(event);
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public interface SwipeListener {
        void onSwipeRight();

        void onSwipeLeft();
    }
}
