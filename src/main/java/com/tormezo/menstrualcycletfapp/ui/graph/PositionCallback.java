/*
 * Runs once the anchor view has been laid out, so getPoint sees its final position. It then sets
 * anchorPoint and touchRadius on the overlay and attaches it to the group kept by MeasureCallback.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import utils.LayoutUtils;

class PositionCallback implements LayoutUtils.OnReadyListener {

    final MeasureCallback measureCallback;

    PositionCallback(MeasureCallback measureCallback) {
        this.measureCallback = measureCallback;
    }

    @Override
    public void onReady() {
        measureCallback.overlay.anchorPoint = measureCallback.overlay.anchorProvider.getPoint(measureCallback.activity);
        measureCallback.overlay.touchRadius = measureCallback.overlay.sizeProvider.getRadius();
        measureCallback.overlay.attachTo(measureCallback.group);
    }
}
