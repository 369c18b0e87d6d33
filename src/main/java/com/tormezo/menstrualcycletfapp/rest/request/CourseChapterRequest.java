/*
 * Request body naming a course, chapter and topic by integer ids, stored as given without
 * validation.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class CourseChapterRequest {
    int courseId;
    int chapterId;
    int topicId;

    public CourseChapterRequest(int courseId, int chapterId, int topicId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.topicId = topicId;
    }
}
