/*
 * Stores and supplies the ordered list of symptom ids for three cases: pregnancy mode, page 2 (the
 * track cycle page) and any other page. Each list is saved as JSON under its own key, together
 * with a boolean "set" flag. A loader falls back to a built-in default list only when the parsed
 * list is null or empty and the flag is still false, so a list saved empty is not replaced by
 * defaults. The regular and track cycle loaders then adjust the list for isAssistantEnabled, and
 * clear wipes both the lists and the flags.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SymptomsSettingsPreferences {

    private static final String PREF_FILE_NAME = "symptoms_settings_preferences";
    private static final String PREF_KEY_PREGNANCY_SYMPTOMS_SEQUENCE = "pregnancy_symptoms_sequence";
    private static final String PREF_KEY_REGULAR_SYMPTOMS_SEQUENCE = "regular_symptoms_sequence";
    private static final String PREF_KEY_TRACK_CYCLE_SYMPTOMS_SEQUENCE = "track_cycle_symptoms_sequence";
    /**
     * The *_SET keys record that a sequence was saved at least once, and the loaders read them to
     * tell "never saved" apart from "saved empty".
     */
    private static final String PREF_KEY_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET = "is_pregnancy_symptoms_sequence_set";
    private static final String PREF_KEY_IS_REGULAR_SYMPTOMS_SEQUENCE_SET = "is_regular_symptoms_sequence_set";
    private static final String PREF_KEY_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET = "is_track_cycle_symptoms_sequence_set";

    private final SharedPreferences preferences;

    @Inject
    SymptomsSettingsPreferences(Context context) {
        // The application context is used so this object keeps no reference to the caller's own
        // context.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new mutable list of 18 ids on each call, in display order, with no variation for
     * the assistant flag.
     */
    private List<Integer> buildPregnancySymptoms() {
        List<Integer> symptomIds = new ArrayList<>();

        symptomIds.add(31);
        symptomIds.add(32);
        symptomIds.add(19);
        symptomIds.add(33);
        symptomIds.add(34);
        symptomIds.add(35);
        symptomIds.add(36);
        symptomIds.add(5);
        symptomIds.add(8);
        symptomIds.add(10);
        symptomIds.add(4);
        symptomIds.add(13);
        symptomIds.add(14);
        symptomIds.add(16);
        symptomIds.add(17);
        symptomIds.add(18);
        symptomIds.add(15);
        symptomIds.add(51);

        return symptomIds;
    }

    /**
     * Both variants hold 22 ids and differ only in where ids 5, 6, 7, 8 and 19 go: enabled starts
     * 6, 7, 8, 19, 1, 2, … and has no 5, while disabled starts 1, 2, 3, 4, 9, … and puts 5, 8, 19,
     * 7 right after 12.
     */
    private List<Integer> buildRegularSymptoms(boolean isAssistantEnabled) {
        List<Integer> symptomIds = new ArrayList<>();

        if (isAssistantEnabled) {
            symptomIds.add(6);
            symptomIds.add(7);
            symptomIds.add(8);
            symptomIds.add(19);
        }

        symptomIds.add(1);
        symptomIds.add(2);
        symptomIds.add(3);
        symptomIds.add(4);
        symptomIds.add(9);
        symptomIds.add(52);
        symptomIds.add(54);
        symptomIds.add(53);
        symptomIds.add(10);
        symptomIds.add(11);
        symptomIds.add(12);

        if (!isAssistantEnabled) {
            symptomIds.add(5);
            symptomIds.add(8);
            symptomIds.add(19);
            symptomIds.add(7);
        }
        symptomIds.add(13);
        symptomIds.add(14);
        symptomIds.add(15);
        symptomIds.add(16);
        symptomIds.add(17);
        symptomIds.add(18);
        symptomIds.add(51);

        return symptomIds;
    }

    /**
     * Same shape as buildRegularSymptoms but in a different order: after the optional 6, 7, 8, 19
     * block it starts at 15 and ends with 13, 14, 1, 2, 3, 4, 51, again 22 ids in either variant.
     */
    private List<Integer> buildTrackCycleSymptoms(boolean isAssistantEnabled) {
        List<Integer> symptomIds = new ArrayList<>();

        if (isAssistantEnabled) {
            symptomIds.add(6);
            symptomIds.add(7);
            symptomIds.add(8);
            symptomIds.add(19);
        }

        symptomIds.add(15);
        symptomIds.add(16);
        symptomIds.add(17);
        symptomIds.add(18);
        symptomIds.add(9);
        symptomIds.add(52);
        symptomIds.add(54);
        symptomIds.add(53);
        symptomIds.add(10);
        symptomIds.add(11);
        symptomIds.add(12);

        if (!isAssistantEnabled) {
            symptomIds.add(5);
            symptomIds.add(8);
            symptomIds.add(19);
            symptomIds.add(7);
        }

        symptomIds.add(13);
        symptomIds.add(14);
        symptomIds.add(1);
        symptomIds.add(2);
        symptomIds.add(3);
        symptomIds.add(4);
        symptomIds.add(51);

        return symptomIds;
    }

    /**
     * Used as the first-load default for page 2; with the assistant disabled it yields 15, 16, 17,
     * 18, 9, 52, 54, 53, 10, 5, 8, 19, 7, 13, 14, 4, 51, which is 17 ids.
     */
    private List<Integer> buildTrackCycleSymptomsSubset(boolean isAssistantEnabled) {
        List<Integer> symptomIds = buildTrackCycleSymptoms(isAssistantEnabled);

        // Integer.valueOf makes this List.remove(Object), which removes the value 11; remove(11)
        // with an int would remove whatever sits at index 11.
        symptomIds.remove(Integer.valueOf(11));
        symptomIds.remove(Integer.valueOf(12));
        symptomIds.remove(Integer.valueOf(1));
        symptomIds.remove(Integer.valueOf(2));
        symptomIds.remove(Integer.valueOf(3));

        return symptomIds;
    }

    /**
     * Each save also sets the matching flag to true, so later loads keep this list as saved, even
     * when it is empty. The list is stored as given; assistant adjustments happen only on load.
     */
    private void savePregnancySymptoms(List<Integer> symptomIds) {
        preferences.edit().putString(PREF_KEY_PREGNANCY_SYMPTOMS_SEQUENCE, JsonUtils.toJson(symptomIds)).apply();
        setPregnancySequenceSet(true);
    }

    private void saveRegularSymptoms(List<Integer> symptomIds) {
        preferences.edit().putString(PREF_KEY_REGULAR_SYMPTOMS_SEQUENCE, JsonUtils.toJson(symptomIds)).apply();
        setRegularSequenceSet(true);
    }

    private void saveTrackCycleSymptoms(List<Integer> symptomIds) {
        preferences.edit().putString(PREF_KEY_TRACK_CYCLE_SYMPTOMS_SEQUENCE, JsonUtils.toJson(symptomIds)).apply();
        setTrackCycleSequenceSet(true);
    }

    private List<Integer> loadPregnancySymptoms() {
        String json = preferences.getString(PREF_KEY_PREGNANCY_SYMPTOMS_SEQUENCE, null);
        // The anonymous TypeToken subclass carries the generic element type, so Gson can parse the
        // elements as Integer.
        List<Integer> symptomIds = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {
        });
        // Defaults are used only if nothing usable is stored and the sequence was never saved;
        // once the flag is true, a null or empty result is returned as it is.
        if ((symptomIds == null || symptomIds.isEmpty()) && !isPregnancySequenceSet()) {
            symptomIds = buildPregnancySymptoms();
        }
        return symptomIds;
    }

    private List<Integer> loadRegularSymptoms(boolean isAssistantEnabled) {
        String json = preferences.getString(PREF_KEY_REGULAR_SYMPTOMS_SEQUENCE, null);
        List<Integer> symptomIds = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {
        });
        if ((symptomIds == null || symptomIds.isEmpty()) && !isRegularSequenceSet()) {
            symptomIds = buildRegularSymptoms(isAssistantEnabled);
        }
        // When enabled, ids 6 and 7 lead the list and id 5 is dropped; otherwise id 5 takes the place of id 6.
        if (symptomIds != null) {
            // Example, enabled with stored [1, 5, 2]: 6 goes to index 0 giving [6, 1, 5, 2], then
            // 7 goes to index 1 giving [6, 7, 1, 5, 2], and the 5 is removed, leaving [6, 7, 1,
            // 2].
            if (isAssistantEnabled) {
                if (!symptomIds.contains(6)) {
                    symptomIds.add(0, 6);
                }
                if (!symptomIds.contains(7)) {
                    // Index 1 is used even when 6 was already stored elsewhere, so 7 then becomes
                    // the second entry rather than following 6.
                    symptomIds.add(1, 7);
                }
                if (symptomIds.contains(5)) {
                    symptomIds.remove(Integer.valueOf(5));
                }
            } else {
                if (symptomIds.contains(6)) {
                    // The index is read before removal so 5 lands exactly where 6 was. Example,
                    // disabled with [6, 7, 8]: 6 at index 0 is removed, then 5 is inserted at 0,
                    // giving [5, 7, 8]; id 7 is kept.
                    int position = symptomIds.indexOf(6);
                    symptomIds.remove(Integer.valueOf(6));
                    if (!symptomIds.contains(5) && position >= 0) {
                        symptomIds.add(position, 5);
                    }
                }
            }
        }
        return symptomIds;
    }

    /**
     * All three flags default to false, so a fresh or cleared file always falls back to defaults.
     */
    private boolean isPregnancySequenceSet() {
        return preferences.getBoolean(PREF_KEY_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET, false);
    }

    private boolean isRegularSequenceSet() {
        return preferences.getBoolean(PREF_KEY_IS_REGULAR_SYMPTOMS_SEQUENCE_SET, false);
    }

    private boolean isTrackCycleSequenceSet() {
        return preferences.getBoolean(PREF_KEY_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET, false);
    }

    private void setPregnancySequenceSet(boolean isSet) {
        preferences.edit()
                .putBoolean(PREF_KEY_IS_PREGNANCY_SYMPTOMS_SEQUENCE_SET, isSet)
                .apply();
    }

    private void setRegularSequenceSet(boolean isSet) {
        preferences.edit()
                .putBoolean(PREF_KEY_IS_REGULAR_SYMPTOMS_SEQUENCE_SET, isSet)
                .apply();
    }

    private void setTrackCycleSequenceSet(boolean isSet) {
        preferences.edit()
                .putBoolean(PREF_KEY_IS_TRACK_CYCLE_SYMPTOMS_SEQUENCE_SET, isSet)
                .apply();
    }

    /**
     * Unlike getDefaultSymptoms for page 2, the first-load fallback here is the reduced subset, so
     * a fresh page 2 shows 17 ids while its defaults list holds 22.
     */
    private List<Integer> loadTrackCycleSymptoms(boolean isAssistantEnabled) {
        String json = preferences.getString(PREF_KEY_TRACK_CYCLE_SYMPTOMS_SEQUENCE, null);
        List<Integer> symptomIds = JsonUtils.fromJson(json, new TypeToken<List<Integer>>() {
        });
        if ((symptomIds == null || symptomIds.isEmpty()) && !isTrackCycleSequenceSet()) {
            symptomIds = buildTrackCycleSymptomsSubset(isAssistantEnabled);
        }
        // When enabled, ids 6 and 7 lead the list and id 5 is dropped; otherwise id 5 takes the place of id 6.
        if (symptomIds != null) {
            if (isAssistantEnabled) {
                if (!symptomIds.contains(6)) {
                    symptomIds.add(0, 6);
                }
                if (!symptomIds.contains(7)) {
                    symptomIds.add(1, 7);
                }
                if (symptomIds.contains(5)) {
                    symptomIds.remove(Integer.valueOf(5));
                }
            } else {
                if (symptomIds.contains(6)) {
                    int position = symptomIds.indexOf(6);
                    symptomIds.remove(Integer.valueOf(6));
                    if (!symptomIds.contains(5) && position >= 0) {
                        symptomIds.add(position, 5);
                    }
                }
            }
        }
        return symptomIds;
    }

    /**
     * Removing the flags as well means the next load for every case rebuilds from the built-in
     * defaults.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Only reads the built-in lists and never touches storage. In pregnancy mode, page and
     * isAssistantEnabled are ignored.
     */
    public List<Integer> getDefaultSymptoms(int page, boolean isPregnancyMode, boolean isAssistantEnabled) {
        if (isPregnancyMode) {
            return buildPregnancySymptoms();
        }

        // Page 2 is the track cycle page.
        if (page == 2) {
            return buildTrackCycleSymptoms(isAssistantEnabled);
        }

        return buildRegularSymptoms(isAssistantEnabled);
    }

    /**
     * Routes exactly like getDefaultSymptoms. The result is null only when parsing yields null
     * while that case's set flag is true.
     */
    public List<Integer> getSymptomsSequence(int page, boolean isPregnancyMode, boolean isAssistantEnabled) {
        if (isPregnancyMode) {
            return loadPregnancySymptoms();
        }

        if (page == 2) {
            return loadTrackCycleSymptoms(isAssistantEnabled);
        }

        return loadRegularSymptoms(isAssistantEnabled);
    }

    /**
     * Routing must match getSymptomsSequence, so a list saved for one page and mode is the one
     * read back for it; page is ignored in pregnancy mode.
     */
    public void saveSymptomsSequence(List<Integer> symptomIds, int page, boolean isPregnancyMode) {
        if (isPregnancyMode) {
            savePregnancySymptoms(symptomIds);
        } else {
            if (page == 2) {
                saveTrackCycleSymptoms(symptomIds);
            } else {
                saveRegularSymptoms(symptomIds);
            }
        }
    }
}
