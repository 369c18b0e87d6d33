/*
 * Decides where the overlay's highlight goes once the window has been laid out. If the anchor is a
 * ViewTarget, it waits for that view's layout and hands off to PositionCallback. Otherwise it sets
 * anchorPoint and touchRadius straight away and attaches the overlay to the group.
 * PositionCallback reads its three fields to repeat those same steps later.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import shape.Shape;

import target.ViewTarget;

import utils.LayoutUtils;

class MeasureCallback implements LayoutUtils.OnReadyListener {

    final Activity activity;
    final CardOverlayView overlay;
    final ViewGroup group;

    MeasureCallback(CardOverlayView overlay, Activity activity, ViewGroup group) {
        this.overlay = overlay;
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onReady() {
        List<View> viewsToMeasure = new ArrayList<>();

        if (overlay.anchorProvider != null &&
                overlay.anchorProvider instanceof ViewTarget) {
            // The anchor view must be laid out before getPoint can report its final position.
            viewsToMeasure.add(((ViewTarget) overlay.anchorProvider).getView());
        }

        if (overlay.sizeProvider != null) {
            Shape shape = overlay.sizeProvider;
        }

        if (!viewsToMeasure.isEmpty())
            LayoutUtils.waitForLayouts(viewsToMeasure, new PositionCallback(this));
        else {
            // provide target if there are no views to measure
            overlay.anchorPoint = overlay.anchorProvider.getPoint(activity);
            overlay.touchRadius = overlay.sizeProvider.getRadius();
            overlay.attachTo(group);
        }
    }
}
