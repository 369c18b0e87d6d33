package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import model.CycleDayPoint;

/**
 * Runs on the main thread after a touch and selects the day whose arc contains the touch angle.
 */
class SelectDayRunnable implements Runnable {

    final TouchHandler touchHandler;

    SelectDayRunnable(TouchHandler view) {
        this.touchHandler = view;
    }

    @Override
    public void run() {
        double angle = Math.toDegrees(Math.atan2(
                touchHandler.touchY - touchHandler.view.pointerCenterY,
                touchHandler.touchX - touchHandler.view.pointerCenterX));
        CycleDayPoint nearest = touchHandler.view.pointAtAngle(angle);
        // Skips the lookup when the touch lands on the day already selected.
        if (nearest == null || touchHandler.view.selectedDayMillis == nearest.dayMillis) return;

        // Remember the day so a tap selects it on release.
        touchHandler.pendingDayMillis = nearest.dayMillis;

        // Days in the trailing arc snap to its first day and keep the current selection.
        if (touchHandler.view.nextPhaseDay > 0
                && nearest.dayNumber >= touchHandler.view.nextPhaseDay) {
            CycleDayPoint anchor = touchHandler.view.dayPoints.get(touchHandler.view.nextPhaseDay);
            if (anchor != null) {
                touchHandler.pendingDayMillis = anchor.dayMillis;
            }
            return;
        }

        touchHandler.view.selectDayPoint(nearest);
    }
}
