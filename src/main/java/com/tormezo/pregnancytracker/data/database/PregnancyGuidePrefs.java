/*
 * Remembers in shared preferences whether the pregnancy week guide has been shown. It reads false
 * until a value is stored, and setPregnancyWeekGuideShown writes through apply, so the save
 * happens in the background.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PregnancyGuidePrefs {

    private final SharedPreferences preferences;

    @Inject
    PregnancyGuidePrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
    }

    public boolean isPregnancyWeekGuideShown() {
        return preferences.getBoolean("is_pregnancy_week_guide_shown", false);
    }

    public void setPregnancyWeekGuideShown(boolean shown) {
        preferences.edit().putBoolean("is_pregnancy_week_guide_shown", shown).apply();
    }
}
