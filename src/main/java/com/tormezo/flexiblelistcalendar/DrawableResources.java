package com.tormezo.flexiblelistcalendar;

/**
 * Wrapper class for managing drawable resources.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    /**
     * Image shown in blank cells when days outside the month are hidden.
     */
    public static final int blankDayIcon = R.drawable.ic_calendar;

}
