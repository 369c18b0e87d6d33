/*
 * Holds a course chapter's background image URL and content text, read through getters.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

public class CourseChapterResponse {


    String bgImageUrl;
    String content;

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getContent() {
        return content;
    }
}
