/*
 * Color resource ids that DayView resolves for its selection circle, its bottom divider and its
 * day text.
 */
package com.tormezo.flexiblelistcalendar;

/**
 * Wrapper class for managing color resources.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int selectedCircleColor = R.color.selected_circle_color;

    public static final int dividerColor = R.color.day_divider;

    public static final int dayTextColor = R.color.day_text_color;

}
