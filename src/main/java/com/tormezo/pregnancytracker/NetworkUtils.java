package com.tormezo.pregnancytracker;

/**
 * Wrapper class for the colour resources of the module's selector and shadow views.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static final int selectedShadowColor = R.color.selected_shadow_color;

    public static final int strokeColor = R.color.stroke_color;

    public static final int shadowColor = R.color.shadow_color;
}
