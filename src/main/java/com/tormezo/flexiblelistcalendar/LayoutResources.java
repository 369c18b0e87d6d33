package com.tormezo.flexiblelistcalendar;

/**
 * Wrapper class for managing layout resources.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    /**
     * Layout ids for the month grid and day cells.
     */
    public static final int monthLayout =  R.layout.flca_month_layout;

    public static final int dayLayout = R.layout.flca_day_layout;
}
