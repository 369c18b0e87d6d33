/*
 * Reads one stored setting from a private preferences file, falling back to a built-in default
 * value.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PaulaSettingsPreferences {

    private static final String PREF_FILE_NAME = "paula_settings_preferences";
    private static final String PREF_KEY_PREGNANCY_CONSULTATION_URL = "pregnancy_consultation_url";
    private static final String DEFAULT_PREGNANCY_CONSULTATION_URL = "https://www.health-portal.example/pregnancy-consultation/";

    private final SharedPreferences preferences;

    @Inject
    PaulaSettingsPreferences(Context context) {
        // Uses the application context, so the held preferences do not depend on the caller's
        // context.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getPregnancyConsultationUrl() {
        String url = preferences.getString(PREF_KEY_PREGNANCY_CONSULTATION_URL, DEFAULT_PREGNANCY_CONSULTATION_URL);
        // The default applies both when the key is missing and when the stored value is empty.
        if (url == null || url.isEmpty()) {
            return DEFAULT_PREGNANCY_CONSULTATION_URL;
        }
        return url;
    }
}
