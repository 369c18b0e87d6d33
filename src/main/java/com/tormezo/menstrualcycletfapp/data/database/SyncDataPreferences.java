/*
 * Keeps the local record of what still has to reach the server: day records pending sync, by date
 * millis and by id; cycle ids waiting to be saved or deleted; per-cycle mode entries; flags for
 * whether cycle basic info, reminders and user info are synced; restore and server-save flags; and
 * a failure counter. Each list is a JSON string in one SharedPreferences file, and every list
 * mutator reads the whole list, changes it and writes it back. Most list mutators are synchronized
 * on the instance so those steps do not interleave. isFullySynced combines the pending lists with
 * the three synced flags, which default to true, so nothing counts as pending until a setter marks
 * something false.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.model.CycleMode;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SyncDataPreferences {

    private static final String PREF_FILE_NAME = "menstrual_cycle_preferences";
    private static final String PREF_KEY_IS_SYNCED_CYCLE_BASIC_INFO = "is_synced_cycle_basic_info";
    private static final String PREF_KEY_IS_SYNCED_REMINDER_INFO = "is_synced_reminder_info";
    private static final String PREF_KEY_IS_SYNCED_USER_INFO = "is_synced_user_info";
    private static final String PREF_KEY_SYNC_DAY_RECORD_MILLIS = "sync_day_record_millis";
    private static final String PREF_KEY_SYNC_DAY_RECORD_IDS = "sync_day_record_ids";
    private static final String PREF_KEY_SAVE_CYCLE_IDS = "save_cycle_ids";
    private static final String PREF_KEY_DELETE_CYCLE_IDS = "delete_cycle_ids";
    private static final String PREF_KEY_SYNC_CYCLE_MODES = "sync_cycle_modes";
    private static final String PREF_KEY_IS_SYNCED_DATA = "is_synced_data";
    private static final String PREF_KEY_IS_RESTORED_DATA = "is_restored_data";
    private static final String PREF_KEY_SYNC_FAILURE_COUNT = "sync_failure_count";

    private final SharedPreferences preferences;

    @Inject
    SyncDataPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never returns null: a missing or unparsable value becomes an empty list, so callers can
     * iterate directly.
     */
    private List<CycleMode> loadSyncCycleModes() {
        String json = preferences.getString(PREF_KEY_SYNC_CYCLE_MODES, null);
        ArrayList<CycleMode> cycleModes = JsonUtils.fromJson(json, new TypeToken<ArrayList<CycleMode>>() {
        });
        if (cycleModes == null) {
            cycleModes = new ArrayList<>();
        }
        return cycleModes;
    }

    /**
     * Defaults to true, so user info counts as synced until setSyncedUserInfo(false) is called.
     */
    public boolean isSyncedUserInfo() {
        return preferences.getBoolean(PREF_KEY_IS_SYNCED_USER_INFO, true);
    }

    public synchronized void clearSyncCycleModes() {
        // In SharedPreferences, putting a null string removes the key, so loadSyncCycleModes then
        // returns an empty list.
        preferences.edit().putString(PREF_KEY_SYNC_CYCLE_MODES, null).apply();
    }

    /**
     * removeAll drops every occurrence of each given id, and the list is written back even if
     * nothing was removed.
     */
    public synchronized void removeDeletedCycleIds(List<String> cycleIds) {
        if (cycleIds == null || cycleIds.isEmpty()) {
            return;
        }

        List<String> deletedCycleIds = getDeletedCycleIds();
        if (deletedCycleIds != null) {
            deletedCycleIds.removeAll(cycleIds);
            preferences.edit().putString(PREF_KEY_DELETE_CYCLE_IDS, JsonUtils.toJson(deletedCycleIds)).apply();
        }
    }

    /**
     * Removes only the first occurrence; the add methods never store duplicates, so that is the
     * only one.
     */
    public synchronized void removeSavedCycleId(String cycleId) {
        if (cycleId == null || cycleId.isEmpty()) {
            return;
        }

        List<String> savedCycleIds = getSavedCycleIds();
        if (savedCycleIds != null) {
            savedCycleIds.remove(cycleId);
            preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(savedCycleIds)).apply();
        }
    }

    public synchronized void removeSavedCycleIds(List<String> cycleIds) {
        if (cycleIds == null || cycleIds.isEmpty()) {
            return;
        }

        List<String> savedCycleIds = getSavedCycleIds();
        if (savedCycleIds != null) {
            savedCycleIds.removeAll(cycleIds);
            preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(savedCycleIds)).apply();
        }
    }

    /**
     * Each element must be non-null, since getId is called on every cycle. Only the derived ids
     * are matched against the saved list.
     */
    public synchronized void removeSavedCycles(List<Cycle> cycles) {
        if (cycles == null || cycles.isEmpty()) {
            return;
        }

        List<String> cycleIds = new ArrayList<>();
        for (Cycle cycle : cycles) {
            cycleIds.add(cycle.getId());
        }

        List<String> savedCycleIds = getSavedCycleIds();
        if (savedCycleIds != null) {
            savedCycleIds.removeAll(cycleIds);
            preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(savedCycleIds)).apply();
        }
    }

    /**
     * Boxing to Long selects remove(Object), so the matching value is removed. Non-positive millis
     * are ignored, and if nothing is stored the call writes nothing.
     */
    public synchronized void removeSyncDayRecordMillis(long dateMillis) {
        if (dateMillis <= 0) {
            return;
        }

        List<Long> millisList = getSyncDayRecordMillis();
        if (millisList != null) {
            millisList.remove(Long.valueOf(dateMillis));
            preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(millisList)).apply();
        }
    }

    /**
     * getSyncDayRecordIds may return null, in which case nothing is written.
     */
    public synchronized void removeSyncDayRecordId(String dateId) {
        if (TextUtils.isEmpty(dateId)) {
            return;
        }

        List<String> dateIds = getSyncDayRecordIds();
        if (dateIds != null) {
            dateIds.remove(dateId);
            preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(dateIds)).apply();
        }
    }

    public void setSyncedCycleBasicInfo(boolean isSynced) {
        preferences.edit()
                .putBoolean(PREF_KEY_IS_SYNCED_CYCLE_BASIC_INFO, isSynced)
                .apply();
    }

    public void setRestoredData(boolean isRestored) {
        preferences.edit().putBoolean(PREF_KEY_IS_RESTORED_DATA, isRestored)
                .apply();
    }

    public void setSyncedData(boolean isSyncData) {
        preferences.edit().putBoolean(PREF_KEY_IS_SYNCED_DATA, isSyncData)
                .apply();
    }

    public void setSyncedReminderInfo(boolean isSynced) {
        preferences.edit().putBoolean(PREF_KEY_IS_SYNCED_REMINDER_INFO, isSynced)
                .apply();
    }

    /**
     * Stored as given with no range check; getSyncFailureCount reads back 0 when never set.
     */
    public void setSyncFailureCount(int failureCount) {
        preferences.edit().putInt(PREF_KEY_SYNC_FAILURE_COUNT, failureCount)
                .apply();
    }

    public void setSyncedUserInfo(boolean isSyncedUserInfo) {
        preferences.edit().putBoolean(PREF_KEY_IS_SYNCED_USER_INFO, isSyncedUserInfo)
                .apply();
    }

    /**
     * If any stored entry matches the cycle, nothing is written, so an existing entry is never
     * replaced here. A new entry copies the cycle's start millis, end millis and mode.
     */
    public synchronized void addSyncCycleMode(Cycle cycle) {
        if (cycle == null) {
            return;
        }
        List<CycleMode> cycleModes = loadSyncCycleModes();
        boolean exists = false;
        for (CycleMode cycleMode : cycleModes) {
            if (cycleMode.matches(cycle)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            cycleModes.add(new CycleMode(cycle.getStartDayMillis(), cycle.getEndDayMillis(), cycle.getMode()));
            preferences.edit().putString(PREF_KEY_SYNC_CYCLE_MODES, JsonUtils.toJson(cycleModes)).apply();
        }
    }

    /**
     * Adds the id only if absent and writes only when the list changed.
     */
    public synchronized void addSavedCycleId(String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }

        List<String> cycleIds = getSavedCycleIds();
        if (cycleIds == null) {
            cycleIds = new ArrayList<>();
        }
        if (!cycleIds.contains(cycleId)) {
            cycleIds.add(cycleId);
            preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(cycleIds)).apply();
        }
    }

    /**
     * Skips empty ids and duplicates, including duplicates within the input, because contains
     * checks the growing list. Example: stored ["a"] plus input ["a", "b", "b", ""] gives ["a",
     * "b"]. The list is always written back.
     */
    public synchronized void addSavedCycleIds(List<String> cycleIds) {
        if (cycleIds == null || cycleIds.isEmpty()) {
            return;
        }

        List<String> savedCycleIds = getSavedCycleIds();
        if (savedCycleIds == null) {
            savedCycleIds = new ArrayList<>();
        }
        for (String cycleId : cycleIds) {
            if (!TextUtils.isEmpty(cycleId) && !savedCycleIds.contains(cycleId)) {
                savedCycleIds.add(cycleId);
            }
        }
        preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(savedCycleIds)).apply();
    }

    /**
     * The primitive is boxed for contains, so equality is by value. A non-positive value is
     * treated as no date.
     */
    public synchronized void addSyncDayRecordMillis(long dateMillis) {
        if (dateMillis <= 0) {
            return;
        }

        List<Long> millisList = getSyncDayRecordMillis();

        if (millisList == null) {
            millisList = new ArrayList<>();
        }

        if (!millisList.contains(dateMillis)) {
            millisList.add(dateMillis);
            preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(millisList)).apply();
        }
    }

    /**
     * Elements are unboxed in the loop, so every element must be non-null. Example: stored [100]
     * plus input [100, 0, 200] gives [100, 200].
     */
    public synchronized void addSyncDayRecordMillisList(List<Long> millisList) {
        if (millisList == null || millisList.isEmpty()) {
            return;
        }

        List<Long> savedMillisList = getSyncDayRecordMillis();
        if (savedMillisList == null) {
            savedMillisList = new ArrayList<>();
        }
        for (long dateMillis : millisList) {
            if (dateMillis > 0 && !savedMillisList.contains(dateMillis)) {
                savedMillisList.add(dateMillis);
            }
        }
        preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_MILLIS, JsonUtils.toJson(savedMillisList)).apply();
    }

    /**
     * Same rule as addSavedCycleId, applied to the day record id list.
     */
    public synchronized void addSyncDayRecordId(String dateId) {
        if (TextUtils.isEmpty(dateId)) {
            return;
        }

        List<String> dateIds = getSyncDayRecordIds();
        if (dateIds == null) {
            dateIds = new ArrayList<>();
        }
        if (!dateIds.contains(dateId)) {
            dateIds.add(dateId);
            preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(dateIds)).apply();
        }
    }

    /**
     * Same deduplication as addSavedCycleIds; stored ["d1"] plus input ["d1", "d2"] gives ["d1",
     * "d2"].
     */
    public synchronized void addSyncDayRecordIds(List<String> dateIds) {
        if (dateIds == null || dateIds.isEmpty()) {
            return;
        }

        List<String> savedDateIds = getSyncDayRecordIds();
        if (savedDateIds == null) {
            savedDateIds = new ArrayList<>();
        }
        for (String dateId : dateIds) {
            if (!TextUtils.isEmpty(dateId) && !savedDateIds.contains(dateId)) {
                savedDateIds.add(dateId);
            }
        }
        preferences.edit().putString(PREF_KEY_SYNC_DAY_RECORD_IDS, JsonUtils.toJson(savedDateIds)).apply();
    }

    /**
     * After clear, every list reads as null or empty and the three synced flags read their default
     * true, so isFullySynced returns true.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public void clearDeletedCycleIds() {
        // Removes the key, so getDeletedCycleIds afterwards returns an empty list.
        preferences.edit().putString(PREF_KEY_DELETE_CYCLE_IDS, null).apply();
    }

    /**
     * The id joins the deleted list and is then taken off the saved list, so one cycle is not
     * pending both a save and a delete. The saved list is rewritten even when it did not hold the
     * id.
     */
    public synchronized void addDeletedCycleId(String cycleId) {
        if (TextUtils.isEmpty(cycleId)) {
            return;
        }

        List<String> cycleIds = getDeletedCycleIds();
        if (cycleIds == null) {
            cycleIds = new ArrayList<>();
        }
        if (!cycleIds.contains(cycleId)) {
            cycleIds.add(cycleId);
            preferences.edit().putString(PREF_KEY_DELETE_CYCLE_IDS, JsonUtils.toJson(cycleIds)).apply();
        }

        List<String> savedCycleIds = getSavedCycleIds();
        if (savedCycleIds != null) {
            savedCycleIds.remove(cycleId);
            preferences.edit().putString(PREF_KEY_SAVE_CYCLE_IDS, JsonUtils.toJson(savedCycleIds)).apply();
        }
    }

    /**
     * Returns the first stored entry that matches the cycle, or null when none matches or the
     * cycle is null.
     */
    public CycleMode findCycleMode(Cycle cycle) {
        if (cycle == null) {
            return null;
        }
        List<CycleMode> cycleModes = loadSyncCycleModes();
        for (CycleMode cycleMode : cycleModes) {
            if (cycleMode.matches(cycle)) {
                return cycleMode;
            }
        }
        return null;
    }

    /**
     * Never null; the saved cycle id getter below has the same fallback.
     */
    public ArrayList<String> getDeletedCycleIds() {
        String json = preferences.getString(PREF_KEY_DELETE_CYCLE_IDS, null);
        ArrayList<String> cycleIds = JsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
        });
        if (cycleIds == null) {
            cycleIds = new ArrayList<>();
        }
        return cycleIds;
    }

    public ArrayList<String> getSavedCycleIds() {
        String json = preferences.getString(PREF_KEY_SAVE_CYCLE_IDS, null);
        ArrayList<String> cycleIds = JsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
        });
        if (cycleIds == null) {
            cycleIds = new ArrayList<>();
        }
        return cycleIds;
    }

    /**
     * Unlike the cycle id getters, this and getSyncDayRecordIds return null when nothing is
     * stored, so callers must check for null.
     */
    public ArrayList<Long> getSyncDayRecordMillis() {
        String json = preferences.getString(PREF_KEY_SYNC_DAY_RECORD_MILLIS, null);
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<Long>>() {
        });
    }

    public int getSyncFailureCount() {
        return preferences.getInt(PREF_KEY_SYNC_FAILURE_COUNT, 0);
    }

    public ArrayList<String> getSyncDayRecordIds() {
        String json = preferences.getString(PREF_KEY_SYNC_DAY_RECORD_IDS, null);
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
        });
    }

    /**
     * True only if no day records, deleted cycles or saved cycles are pending and all three synced
     * flags are true. Example: one pending day record millis makes it false even with all flags
     * true.
     */
    public boolean isFullySynced() {
        return !hasSyncDayRecordMillis() && !hasSyncDayRecordIds()
                && !hasDeletedCycles() && !hasSavedCycles()
                && isSyncedCycleBasicInfo() && isSyncedReminderInfo() && isSyncedUserInfo();
    }

    public boolean hasDeletedCycles() {
        List<String> cycleIds = getDeletedCycleIds();
        return cycleIds != null && !cycleIds.isEmpty();
    }

    public boolean hasSavedCycles() {
        List<String> cycleIds = getSavedCycleIds();
        return cycleIds != null && !cycleIds.isEmpty();
    }

    public boolean hasSyncDayRecordMillis() {
        List<Long> millisList = getSyncDayRecordMillis();
        return millisList != null && !millisList.isEmpty();
    }

    public boolean hasSyncDayRecordIds() {
        List<String> dateIds = getSyncDayRecordIds();
        return dateIds != null && !dateIds.isEmpty();
    }

    public boolean isSyncedCycleBasicInfo() {
        return preferences.getBoolean(PREF_KEY_IS_SYNCED_CYCLE_BASIC_INFO, true);
    }

    /**
     * Restored and server-saved flags default to false, while the synced-info flags default to
     * true.
     */
    public boolean isDataRestored() {
        return preferences.getBoolean(PREF_KEY_IS_RESTORED_DATA, false);
    }

    public boolean isDataSavedAtServer() {
        return preferences.getBoolean(PREF_KEY_IS_SYNCED_DATA, false);
    }

    public boolean isSyncedReminderInfo() {
        return preferences.getBoolean(PREF_KEY_IS_SYNCED_REMINDER_INFO, true);
    }
}
