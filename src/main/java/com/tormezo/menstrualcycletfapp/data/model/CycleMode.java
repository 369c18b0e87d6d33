package com.tormezo.menstrualcycletfapp.data.model;

import com.tormezo.menstrualcycletfapp.stm.model.Cycle;

/**
 * The mode a cycle had on the server, kept by its start and end day while restored data waits
 * to be synced.
 */
public class CycleMode {

    long startDayMillis;

    long endDayMillis;

    int mode;

    public CycleMode(long startDayMillis, long endDayMillis, int mode) {
        this.startDayMillis = startDayMillis;
        this.endDayMillis = endDayMillis;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * True for the cycle with the same start and end day.
     */
    public boolean matches(Cycle cycle) {
        // Needs exact millisecond equality of both days; a null cycle never matches.
        return cycle != null && cycle.getStartDayMillis() == startDayMillis && cycle.getEndDayMillis() == endDayMillis;
    }
}
