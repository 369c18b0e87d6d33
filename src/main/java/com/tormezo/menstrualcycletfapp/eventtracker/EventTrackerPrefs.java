/*
 * Limits tracking to once per day for each symptom type and for the active-user event, keeping the
 * last recorded time for each in a private preferences file. The shouldTrack methods compare a
 * stored time with DateFormats.getDayEndMillis, and the record methods store that same day-end
 * value, so a caller is expected to check first and record after tracking; if recording is
 * skipped, the event stays due. Symptom types reach storage only through symptomLastTimeKey, and
 * the active-user check uses its own fixed key.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

public class EventTrackerPrefs {

    /**
     * Preferences named event_tracker_preferences; every value stored here is a long holding a
     * day-end millisecond time written by the record methods.
     */
    private final SharedPreferences prefs;

    @Inject
    EventTrackerPrefs(Context context) {
        // Any context may be passed; only its application context is used to open the preferences
        // file.
        this.prefs = context.getApplicationContext().getSharedPreferences(
                "event_tracker_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Maps a symptom type to its preference key, using the same codes as EventLabels.getEventName;
     * any other code leaves the key null, which makes isKeyDue report due and recordKeyTime do
     * nothing, so unknown types are never throttled.
     */
    private String symptomLastTimeKey(int symptomType) {
        String key = null;
        switch (symptomType) {
            case 1:
                key = "symptom_bbt_last_time";
                break;
            case 2:
                key = "symptom_cervical_mucus_last_time";
                break;
            case 3:
                key = "symptom_cervix_last_time";
                break;
            case 4:
                key = "symptom_tem_interference_last_time";
                break;
            case 5:
                key = "symptom_spotting_last_time";
                break;
            case 6:
                key = "symptom_period_strength_last_time";
                break;
            case 7:
                key = "symptom_hygiene_products_last_time";
                break;
            case 8:
                key = "symptom_pain_last_time";
                break;
            case 9:
                key = "symptom_oral_contraceptives_last_time";
                break;
            case 10:
                key = "symptom_sex_last_time";
                break;
            case 11:
                key = "symptom_ovulation_test_last_time";
                break;
            case 12:
                key = "symptom_pregnancy_test_last_time";
                break;
            case 13:
                key = "symptom_illness_last_time";
                break;
            case 14:
                key = "symptom_medication_last_time";
                break;
            case 15:
                key = "symptom_notes_last_time";
                break;
            case 16:
                key = "symptom_sleep_last_time";
                break;
            case 17:
                key = "symptom_emotions_last_time";
                break;
            case 18:
                key = "symptom_activities_last_time";
                break;
            case 19:
                key = "symptom_digestion_last_time";
                break;
            case 31:
                key = "symptom_p_movements_last_time";
                break;
            case 32:
                key = "symptom_p_discomfort_last_time";
                break;
            case 33:
                key = "symptom_p_exams_last_time";
                break;
            case 34:
                key = "symptom_p_ultrasound_last_time";
                break;
            case 36:
                key = "symptom_p_name_of_day_last_time";
                break;
            case 72:
                key = "symptom_p_weight_last_time";
                break;
            case 71:
                key = "symptom_p_vitamins_last_time";
                break;
            case 51:
                key = "symptom_other_pills_last_time";
                break;
            case 52:
                key = "symptom_injection_last_time";
                break;
            case 53:
                key = "symptom_patch_last_time";
                break;
            case 54:
                key = "symptom_vaginal_ring_last_time";
                break;
        }
        return key;
    }

    // A missing key always counts as due; otherwise due when the stored time is older than the threshold.
    private boolean isKeyDue(String key) {
        if (TextUtils.isEmpty(key))
            return true;

        // A key never written reads as 0, which is below any day-end time, so the first check for
        // a type is due.
        long keyTime = prefs.getLong(key, 0);
        // The stored value is a day-end time written by recordKeyTime, and it is compared against
        // today's end. A value recorded today is therefore not less than the threshold.
        return keyTime < app.common.DateFormats.getDayEndMillis();
    }

    private void recordKeyTime(String key) {
        if (TextUtils.isEmpty(key))
            return;

        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // isKeyDue call right after this already sees the new time.
        prefs.edit().putLong(key, app.common.DateFormats.getDayEndMillis()).apply();
    }

    public boolean shouldTrackSymptom(int symptomType) {
        String key = symptomLastTimeKey(symptomType);
        return isKeyDue(key);
    }

    public boolean shouldTrackActiveUser() {
        // Same test as isKeyDue, on a fixed key that is not in the symptom key table.
        return prefs.getLong("unique_active_user_last_time", 0) < app.common.DateFormats.getDayEndMillis();
    }

    public void recordSymptom(int symptomType) {
        String key = symptomLastTimeKey(symptomType);
        recordKeyTime(key);
    }

    public void recordActiveUser() {
        prefs.edit().putLong("unique_active_user_last_time", app.common.DateFormats.getDayEndMillis()).apply();
    }
}
