package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class ThemePreferences {
   private final SharedPreferences preferences;

   @Inject
   ThemePreferences(Context context) {
      // The application context is used so the preferences do not hold on to a shorter-lived
      // context.
      this.preferences = context.getApplicationContext().getSharedPreferences("paula_theme_preferences", Context.MODE_PRIVATE);
   }

   public int getTheme() {
      // Returns 2 when no theme has been saved yet.
      return this.preferences.getInt("current_theme", 2);
   }

   public void setTheme(int theme) {
      // apply() writes asynchronously, but a getTheme() right after it already sees the new value.
      this.preferences.edit().putInt("current_theme", theme).apply();
   }
}
