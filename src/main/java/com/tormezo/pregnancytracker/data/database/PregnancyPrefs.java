/*
 * Stores the user's pregnancy settings in the shared preferences file that ArticleStore also uses:
 * the start day in milliseconds, completed-week mode, and pregnancy mode. Each getter gives its
 * own default when nothing is stored. Each setter writes through apply, so readers see the new
 * value at once while the disk write happens in the background.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PregnancyPrefs {

    private final SharedPreferences preferences;

    @Inject
    PregnancyPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
    }

    public long getPregnancyStartDayMillis() {
        // Returns 0 when no start day has been stored.
        return preferences.getLong("pregnancy_start_day_millis", 0L);
    }

    public boolean isCompletedWeekMode() {
        return preferences.getBoolean("is_completed_week_mode", false);
    }

    public boolean isPregnancyModeOn() {
        // Unlike completed-week mode, pregnancy mode reads as on when nothing has been stored.
        return preferences.getBoolean("is_pregnancy_mode_on", true);
    }

    public void setCompletedWeekMode(boolean isCompletedWeekMode) {
        preferences.edit().putBoolean("is_completed_week_mode", isCompletedWeekMode).apply();
    }

    public void setPregnancyModeOn(boolean isPregnancyModeOn) {
        preferences.edit().putBoolean("is_pregnancy_mode_on", isPregnancyModeOn).apply();
    }

    public void setPregnancyStartDayMillis(long pregnancyStartDayMillis) {
        preferences.edit().putLong("pregnancy_start_day_millis", pregnancyStartDayMillis).apply();
    }
}
