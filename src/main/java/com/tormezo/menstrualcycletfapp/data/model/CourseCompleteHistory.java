/*
 * For one course id, holds lists of chapter and topic ids, a course version and a Bookmark with
 * chapter and topic indexes. The constructor starts both lists empty, the version at 1 and the
 * bookmark at chapter 1, topic 0.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

public class CourseCompleteHistory {
  int courseId, courseVersion;
  List<Integer> chapterIds, topicIds;
  Bookmark bookmark;

  public CourseCompleteHistory(int courseId) {
    this.courseId = courseId;
    this.chapterIds = new ArrayList<>();
    this.topicIds = new ArrayList<>();
    bookmark = new Bookmark();
    this.courseVersion = 1;
  }

  public Bookmark getBookmark() {
    return bookmark;
  }

  /**
   * Returns the stored list itself as a raw List, so adding to it changes this history.
   */
  public List getChapterIds() {
    return chapterIds;
  }

  public int getCourseId() {
    return courseId;
  }

  public int getCourseVersion() {
    return courseVersion;
  }

  public List getTopicIds() {
    return topicIds;
  }

  public void setBookmark(Bookmark bookmark) {
    this.bookmark = bookmark;
  }

  /**
   * The setters replace the list without copying; passing null leaves the matching getter
   * returning null.
   */
  public void setChapterIds(List chapterIds) {
    this.chapterIds = chapterIds;
  }

  public void setCourseVersion(int courseVersion) {
    this.courseVersion = courseVersion;
  }

  public void setTopicIds(List topicIds) {
    this.topicIds = topicIds;
  }

  public static class Bookmark {
    int chapterIndex, topicIndex;

    public Bookmark() {
      chapterIndex = 1;
      topicIndex = 0;
    }

    public int getChapterIndex() {
      return chapterIndex;
    }

    public int getTopicIndex() {
      return topicIndex;
    }

    public void setChapterIndex(int chapterIndex) {
      this.chapterIndex = chapterIndex;
    }

    public void setTopicIndex(int topicIndex) {
      this.topicIndex = topicIndex;
    }
  }
}
