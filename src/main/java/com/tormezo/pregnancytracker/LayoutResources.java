/*
 * Re-exports eight of the module's layout IDs as constants; three use names unlike their
 * resources: layoutWebUrl, layoutTitle and layoutArticleDetail. layout_day_card, which
 * DataBinderMapperImpl also binds, has no constant here.
 */
package com.tormezo.pregnancytracker;

/**
 * Wrapper class for managing layout resources.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int fragmentPager = R.layout.fragment_pager;

    public static final int fragmentLinks = R.layout.fragment_links;

    public static final int fragmentContentWeb = R.layout.fragment_content_web;

    public static final int fragmentWeekDetail = R.layout.fragment_week_detail;

    public static final int layoutInternetErrorPt = R.layout.layout_internet_error_pt;

    public static final int layoutWebUrl = R.layout.activity_web_url_view_pt;

    public static final int layoutTitle = R.layout.item_article_media;

    public static final int layoutArticleDetail = R.layout.activity_article_detail;
}
