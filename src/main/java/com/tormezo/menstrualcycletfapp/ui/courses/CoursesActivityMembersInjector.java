/*
 * Static helpers that write an ApiRouter into a CoursesActivity's courseService field and
 * CoursePreferences into its preferences field, overwriting any earlier values.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public abstract class CoursesActivityMembersInjector implements MembersInjector {
    public static void injectApiService(CoursesActivity instance, ApiRouter apiService) {
        instance.courseService = apiService;
    }

    public static void injectPreferences(CoursesActivity instance, CoursePreferences preferences) {
        instance.preferences = preferences;
    }
}
