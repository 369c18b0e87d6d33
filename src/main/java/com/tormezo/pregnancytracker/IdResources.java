/*
 * Re-exports view ID resources of the module's layouts as named constants for code that uses these
 * names instead of the R class. fragmentContainer is not a separate ID: it holds R.id.frame, the
 * same value as frame, so both names address one view.
 */
package com.tormezo.pregnancytracker;

/**
 * Wrapper class for managing view id resources.
 */
public final class IdResources {
    /**
     * Private so the class serves only as a holder of constants.
     */
    private IdResources() {
    }

    public static final int icon4 = R.id.icon4;

    public static final int icon5 = R.id.icon5;

    public static final int icon6 = R.id.icon6;

    public static final int sLayout2Card1 = R.id.sLayout2Card1;

    public static final int progressBar = R.id.progressBar;

    public static final int scrollView = R.id.scrollView;

    public static final int sLayout2Card2 = R.id.sLayout2Card2;

    public static final int titleText = R.id.titleText;

    public static final int closeIcon = R.id.closeIcon;

    public static final int slider = R.id.slider;

    public static final int webView = R.id.webView;

    public static final int sLayout2Card3 = R.id.sLayout2Card3;

    public static final int explanationTop = R.id.explanationTop;

    public static final int topImage = R.id.topImage;

    public static final int bottomImage = R.id.bottomImage;

    public static final int hint = R.id.hint;

    public static final int leftLayout = R.id.leftLayout;

    public static final int leftMiddleLayout = R.id.leftMiddleLayout;

    /**
     * Equal to fragmentContainer, since both read R.id.frame; a lookup by either name finds the
     * same view.
     */
    public static final int frame = R.id.frame;

    public static final int contentLayout = R.id.contentLayout;

    public static final int rightLayout = R.id.rightLayout;

    public static final int icon1 = R.id.icon1;

    public static final int iconImage = R.id.iconImage;

    public static final int icon2 = R.id.icon2;

    public static final int icon3 = R.id.icon3;

    public static final int errorView = R.id.errorView;

    public static final int retryButton = R.id.retryButton;

    /**
     * The frame of the web page screen, which holds the page fragment.
     */
    public static final int fragmentContainer = R.id.frame;
}
