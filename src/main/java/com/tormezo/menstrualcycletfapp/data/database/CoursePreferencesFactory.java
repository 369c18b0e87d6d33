/*
 * Supplies CoursePreferences for injection: each get() asks the held provider for a Context and
 * constructs a new CoursePreferences from it through newInstance.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class CoursePreferencesFactory implements Provider {
   private final Provider contextProvider;

   public CoursePreferencesFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static CoursePreferencesFactory create(Provider provider) {
      return new CoursePreferencesFactory(provider);
   }

   public static CoursePreferences newInstance(Context context) {
      return new CoursePreferences(context);
   }

   @Override
   public CoursePreferences get() {
      // The raw provider is cast at call time, so a provider of the wrong type fails here, not at
      // construction.
      return newInstance((Context)this.contextProvider.get());
   }
}
