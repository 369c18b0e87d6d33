/*
 * Data holder for a course with its chapters, each chapter holding ordered topics; courses sort by
 * categoryId, chapters and topics by index. Chapter and Topic carry Parceler's @Parcel annotation
 * and are serialized by the matching wrapper classes, which read and write their package-private
 * fields directly.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class Course implements Comparable<Course>, Cloneable {
  String approxCourseTime, bgImageURL, descText, descTitle, name;
  int id, totalChapters, categoryId, version;
  float price;
  ArrayList<Chapter> chapters;
  Category category;

  /**
   * Orders by category only, so courses with equal categoryId compare as equal whatever their id.
   */
  @Override
  public int compareTo(Course other) {
    return Integer.compare(this.categoryId, other.categoryId);
  }

  /**
   * Object.clone makes a shallow copy: the clone shares the chapters list and category with this
   * course.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public String getApproxCourseTime() {
    return approxCourseTime;
  }

  public String getBgImageURL() {
    return bgImageURL;
  }

  /**
   * Returns the live list as a raw type, so callers need a cast and any change affects this
   * course.
   */
  public ArrayList getChapters() {
    return chapters;
  }

  public String getDescText() {
    return descText;
  }

  public String getDescTitle() {
    return descTitle;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getTotalChapters() {
    return totalChapters;
  }

  public int getVersion() {
    return version;
  }

  public boolean isFree() {
    return isFree;
  }

  boolean isFree;

  /**
   * Category has no accessors; its fields are reachable only from this package.
   */
  public static class Category {
    int id;
    String name;
  }

  @Parcel
  public static class Chapter implements Comparable<Chapter> {
    List<Topic> topics;
    int index, id, courseId;
    String title;
    String description;

    public int getCourseId() {
      return courseId;
    }

    public String getDescription() {
      return description;
    }

    public int getId() {
      return id;
    }

    public int getIndex() {
      return index;
    }

    public String getTitle() {
      return title;
    }

    public List<Topic> getTopics() {
      return topics;
    }

    @Override
    public int compareTo(Chapter other) {
      return Integer.compare(this.index, other.index);
    }

    @Parcel
    public static class Topic implements Comparable<Topic> {
      int index, chapterId, id;
      String title, description;

      public int getChapterId() {
        return chapterId;
      }

      public String getDescription() {
        return description;
      }

      public int getId() {
        return id;
      }

      public int getIndex() {
        return index;
      }

      public String getTitle() {
        return title;
      }

      @Override
      public int compareTo(Topic other) {
        return Integer.compare(this.index, other.index);
      }
    }
  }
}
