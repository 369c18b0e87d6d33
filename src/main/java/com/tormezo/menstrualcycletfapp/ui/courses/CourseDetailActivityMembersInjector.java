/*
 * Static setters that write the ApiRouter and CoursePreferences a component supplies directly into
 * a CourseDetailActivity's fields.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
  public static void injectApiService(CourseDetailActivity instance, ApiRouter apiService) {
    instance.courseService = apiService;
  }

  public static void injectCoursePreferences(CourseDetailActivity instance,
      CoursePreferences coursePreferences) {
    // The CoursePreferences value goes into the field named preferences.
    instance.preferences = coursePreferences;
  }
}
