/*
 * Exposes the drawable resource IDs of the six links page icons as compile-time constants,
 * numbered 1 to 6 to match the drawables; the private constructor keeps the class from being
 * instantiated.
 */
package com.tormezo.pregnancytracker;

/**
 * Wrapper class for the drawable resources of the links page icons.
 */
public final class ActivityComponentBuilder {
    private ActivityComponentBuilder() {
    }

    public static final int icon1Image = R.drawable.links_icon_1;

    public static final int icon2Image = R.drawable.links_icon_2;

    public static final int icon3Image = R.drawable.links_icon_3;

    public static final int icon4Image = R.drawable.links_icon_4;

    public static final int icon5Image = R.drawable.links_icon_5;

    public static final int icon6Image = R.drawable.links_icon_6;
}
