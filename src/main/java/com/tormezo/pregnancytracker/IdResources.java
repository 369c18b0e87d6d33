package com.tormezo.pregnancytracker;

/**
 * Wrapper class for managing view id resources.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int A = R.id.icon4;

    public static final int B = R.id.icon5;

    public static final int C = R.id.icon6;

    public static final int F = R.id.sLayout2Card1;

    public static final int H = R.id.progressBar;

    public static final int I = R.id.scrollView;

    public static final int J = R.id.sLayout2Card2;

    public static final int K = R.id.titleText;

    public static final int L = R.id.closeIcon;

    public static final int M = R.id.slider;

    public static final int N = R.id.webView;

    public static final int P = R.id.sLayout2Card3;

    public static final int c = R.id.explanationTop;

    public static final int f = R.id.topImage;

    public static final int g = R.id.bottomImage;

    public static final int h = R.id.hint;

    public static final int i = R.id.leftLayout;

    public static final int m = R.id.leftMiddleLayout;

    public static final int q = R.id.frame;

    public static final int r = R.id.contentLayout;

    public static final int t = R.id.rightLayout;

    public static final int w = R.id.icon1;

    public static final int x = R.id.iconImage;

    public static final int y = R.id.icon2;

    public static final int z = R.id.icon3;

    public static final int errorView = R.id.errorView;

    public static final int retryButton = R.id.retryButton;

    /**
     * The frame of the web page screen, which holds the page fragment.
     */
    public static final int fragmentContainer = R.id.frame;
}
