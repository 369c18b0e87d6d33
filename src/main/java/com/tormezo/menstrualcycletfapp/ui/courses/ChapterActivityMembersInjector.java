/*
 * Static setters that write a ChapterActivity's dependencies straight into its fields, one field
 * per call, for a generated component to run during injection.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class ChapterActivityMembersInjector implements MembersInjector<ChapterActivity> {
  public static void injectApiService(ChapterActivity instance, ApiRouter apiService) {
    // The ApiRouter argument is stored in the activity's courseService field, not in a field named
    // after the parameter.
    instance.courseService = apiService;
  }

  public static void injectCoursePreferences(ChapterActivity instance,
      CoursePreferences coursePreferences) {
    instance.coursePreferences = coursePreferences;
  }

  public static void injectUserManager(ChapterActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
