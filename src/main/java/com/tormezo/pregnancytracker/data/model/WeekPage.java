/*
 * OrmLite-mapped page for one pregnancy week. Its first-day box is stored as flat columns, and
 * days two to seven are packed into one serialized Card column. getFirstDay rebuilds a WeekDay
 * from the firstbox columns. getArticleIds walks that day and then the Card's days in order to
 * list the articles the page links to. The id starts as a random hash, and WeekPageStore
 * overwrites it with a week-and-mode key when saving.
 */
package com.tormezo.pregnancytracker.data.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class WeekPage {

    public static final String FIELD_ID = "id";
    public static final String FIELD_WEEK = "week";

    @DatabaseField
    String babySize;

    @DatabaseField
    String babysizeIcon;

    @DatabaseField
    String bgimage;

    /**
     * Kept through Java serialization in a single column, unlike the flat fields around it.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Card cards;

    @DatabaseField
    String firstboxButtonText;

    @DatabaseField
    String firstboxDesc;

    @DatabaseField
    String firstboxImage;

    @DatabaseField
    String firstboxReadmoreArticleId;

    @DatabaseField
    String firstboxSubtitle;

    @DatabaseField(id = true)
    String id = CommonUtils.randomHash();

    @DatabaseField
    String subtitle;

    @DatabaseField
    String title;

    /**
     * saveWeekPage reads this value to build the row id.
     */
    @DatabaseField
    int week;

    public String getBabySize() {
        return babySize;
    }

    public String getBabysizeIcon() {
        return babysizeIcon;
    }

    public Card getCards() {
        return cards;
    }

    /**
     * Builds a new WeekDay on each call, so the result is never null, though its fields may be.
     */
    public WeekPage.WeekDay getFirstDay() {
        return new WeekPage.WeekDay(firstboxSubtitle, firstboxDesc, firstboxImage, firstboxButtonText, firstboxReadmoreArticleId);
    }

    public int getWeek() {
        return week;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public WeekPage(int week) {
        this.week = week;
    }

    public WeekPage() {
    }

    /**
     * Returns an empty list when the Card or its Day is missing, even if the first-day box has an
     * article. Otherwise it collects non-empty article ids in day order, skipping null days and
     * empty ids, and keeps duplicates. For example, first box "a", day 3 "b" and day 5 empty give
     * ["a", "b"].
     */
    public List getArticleIds() {
        List<String> articleList = new ArrayList<>();

        if (cards == null || cards.day == null) {
            return articleList;
        }

        WeekDay day1 = getFirstDay();
        if (!TextUtils.isEmpty(day1.getArticleId())) {
            articleList.add(day1.getArticleId());
        }

        WeekDay day2 = cards.day.day2;
        if (day2 != null && !TextUtils.isEmpty(day2.getArticleId())) {
            articleList.add(cards.day.day2.getArticleId());
        }

        WeekDay day3 = cards.day.day3;
        if (day3 != null && !TextUtils.isEmpty(day3.getArticleId())) {
            articleList.add(cards.day.day3.getArticleId());
        }

        WeekDay day4 = cards.day.day4;
        if (day4 != null && !TextUtils.isEmpty(day4.getArticleId())) {
            articleList.add(cards.day.day4.getArticleId());
        }

        WeekDay day5 = cards.day.day5;
        if (day5 != null && !TextUtils.isEmpty(day5.getArticleId())) {
            articleList.add(cards.day.day5.getArticleId());
        }

        WeekDay day6 = cards.day.day6;
        if (day6 != null && !TextUtils.isEmpty(day6.getArticleId())) {
            articleList.add(cards.day.day6.getArticleId());
        }

        WeekDay day7 = cards.day.day7;
        if (day7 != null && !TextUtils.isEmpty(day7.getArticleId())) {
            articleList.add(cards.day.day7.getArticleId());
        }

        return articleList;
    }


    public class Card implements Serializable {
        static final long serialVersionUID = 1;
        WeekPage.Day day;

        public WeekPage.Day getDay() {
            return day;
        }

    }

    public class Day implements Serializable {
        static final long serialVersionUID = 1;

        /**
         * Gson maps the JSON keys "2" through "7" onto these day fields.
         */
        @SerializedName("2")
        WeekPage.WeekDay day2;

        @SerializedName("3")
        WeekPage.WeekDay day3;

        @SerializedName("4")
        WeekPage.WeekDay day4;

        @SerializedName("5")
        WeekPage.WeekDay day5;

        @SerializedName("6")
        WeekPage.WeekDay day6;

        @SerializedName("7")
        WeekPage.WeekDay day7;

        public WeekPage.WeekDay getDay2() {
            return day2;
        }

        public WeekPage.WeekDay getDay3() {
            return day3;
        }

        public WeekPage.WeekDay getDay4() {
            return day4;
        }

        public WeekPage.WeekDay getDay5() {
            return day5;
        }

        public WeekPage.WeekDay getDay6() {
            return day6;
        }

        public WeekPage.WeekDay getDay7() {
            return day7;
        }
    }

    /**
     * One day's card: subtitle, description, button label, linked article, and a media link that
     * may be an image or a YouTube URL.
     */
    public class WeekDay implements Serializable {
        static final long serialVersionUID = 1;
        String articleId;
        String buttonText;
        String description;
        String imageLink;
        String subtitle;

        public String getArticleId() {
            return articleId;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getDescription() {
            return description;
        }

        /**
         * When a YouTube video id can be taken from the link, the thumbnail URL for that id is
         * returned instead, so a video card still shows an image. Otherwise the link is returned
         * unchanged.
         */
        public String getImageLink() {

            String videoId = CommonUtils.getYoutubeVideoId(imageLink);
            if (!TextUtils.isEmpty(videoId)) {
                return CommonUtils.getYoutubeThumbnailUrl(videoId);
            }

            return imageLink;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public WeekDay() {
        }

        public WeekDay(String subtitle, String description, String imageLink, String buttonText, String articleId) {
            this.subtitle = subtitle;
            this.description = description;
            this.imageLink = imageLink;
            this.buttonText = buttonText;
            this.articleId = articleId;
        }

        /**
         * Returns the stored link as is, without the thumbnail substitution that getImageLink
         * does.
         */
        public String getVideoLink() {
            return imageLink;
        }

        public boolean isVideo() {
            return CommonUtils.isYoutubeUrl(imageLink);
        }

    }

}
