/*
 * Stores a last-day value per reminder kind as a long, a flag for the notification info popup,
 * and, for pill reminders, a JSON map from reminder id to a day value. The scalar getters return 0
 * or false when unset, and each setter writes one key with apply. syncPillLastDayMillis reconciles
 * the pill map with the pill reminders returned by UserManager. It drops entries for reminders
 * that no longer exist and gives the passed reminders the new day.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ReminderPreferences {
    private static final String KEY_PERIOD_START_ADVANCE_LAST_DAY_MILLIS = "period_start_advance_last_day_millis";
    private static final String KEY_PERIOD_START_LAST_DAY_MILLIS = "period_start_last_day_millis";
    private static final String KEY_PERIOD_END_LAST_DAY_MILLIS = "period_end_last_day_millis";
    private static final String KEY_OVULATION_LAST_DAY_MILLIS = "ovulation_last_day_millis";
    private static final String KEY_CONTRACEPTION_LAST_DAY_MILLIS = "contraception_last_day_millis";
    private static final String KEY_BBT_LAST_DAY_MILLIS = "bbt_last_day_millis";
    private static final String KEY_PILLS_LAST_DAY_MILLIS = "pills_last_day_millis";
    private static final String KEY_IS_NOTIF_INFO_POPUP_GUIDE_SHOWN = "is_notif_info_popup_guide_shown";
    /**
     * Changing this file name or any key string above makes the values already saved under the old
     * name unreachable.
     */
    private static final String PREFERENCE_FILE_NAME = "reminders_preferences";
    private final SharedPreferences preferences;
    /**
     * Consulted only by syncPillLastDayMillis, to learn which pill reminders currently exist.
     */
    private final UserManager userManager;

    @Inject
    ReminderPreferences(Context context, UserManager userManager) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        this.userManager = userManager;
    }

    /**
     * Clears every key in this file, including the pill map.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    /**
     * 0 means never set; the same holds for the other long getters below.
     */
    public long getPeriodStartAdvanceLastDayMillis() {
        return this.preferences.getLong(KEY_PERIOD_START_ADVANCE_LAST_DAY_MILLIS, 0);
    }

    public long getPeriodStartLastDayMillis() {
        return this.preferences.getLong(KEY_PERIOD_START_LAST_DAY_MILLIS, 0);
    }

    public long getPeriodEndLastDayMillis() {
        return this.preferences.getLong(KEY_PERIOD_END_LAST_DAY_MILLIS, 0);
    }

    public long getOvulationLastDayMillis() {
        return this.preferences.getLong(KEY_OVULATION_LAST_DAY_MILLIS, 0);
    }

    public long getContraceptionLastDayMillis() {
        return this.preferences.getLong(KEY_CONTRACEPTION_LAST_DAY_MILLIS, 0);
    }

    public long getBbtLastDayMillis() {
        return this.preferences.getLong(KEY_BBT_LAST_DAY_MILLIS, 0);
    }

    public boolean isNotifInfoPopupGuideShown() {
        return preferences.getBoolean(KEY_IS_NOTIF_INFO_POPUP_GUIDE_SHOWN, false);
    }

    /**
     * Never returns null: when parsing yields null, an empty mutable map is returned instead, so
     * callers can read and modify it directly.
     */
    private Map<String, Long> getPillLastDayMillisMap() {
        String pillLastDayMillisJson = this.preferences.getString(KEY_PILLS_LAST_DAY_MILLIS, null);
        Map<String, Long> pillLastDayMillisMap = JsonUtils.fromJson(pillLastDayMillisJson, new TypeToken<Map<String, Long>>() {
        });
        if (pillLastDayMillisMap == null) {
            pillLastDayMillisMap = new HashMap<>();
        }
        return pillLastDayMillisMap;
    }

    /**
     * Returns 0 for an empty id, an id without an entry, or an entry whose value is null.
     */
    public long getPillLastDayMillis(String reminderId) {
        Map<String, Long> pillLastDayMillisMap = getPillLastDayMillisMap();
        if (pillLastDayMillisMap.isEmpty() || TextUtils.isEmpty(reminderId) || !pillLastDayMillisMap.containsKey(reminderId))
            return 0L;
        Long dayMillis = pillLastDayMillisMap.get(reminderId);
        return dayMillis != null ? dayMillis : 0L;
    }

    public void setPeriodStartAdvanceLastDayMillis(long advanceLastDayMillis) {
        preferences.edit().putLong(KEY_PERIOD_START_ADVANCE_LAST_DAY_MILLIS, advanceLastDayMillis).apply();
    }

    public void setPeriodStartLastDayMillis(long periodStartLastDayMillis) {
        preferences.edit().putLong(KEY_PERIOD_START_LAST_DAY_MILLIS, periodStartLastDayMillis).apply();
    }

    public void setPeriodEndLastDayMillis(long periodEndLastDayMillis) {
        preferences.edit().putLong(KEY_PERIOD_END_LAST_DAY_MILLIS, periodEndLastDayMillis).apply();
    }

    public void setOvulationLastDayMillis(long ovulationLastDayMillis) {
        preferences.edit().putLong(KEY_OVULATION_LAST_DAY_MILLIS, ovulationLastDayMillis).apply();
    }

    public void setContraceptionLastDayMillis(long contraceptionLastDayMillis) {
        preferences.edit().putLong(KEY_CONTRACEPTION_LAST_DAY_MILLIS, contraceptionLastDayMillis).apply();
    }

    public void setBbtLastDayMillis(long bbtLastDayMillis) {
        preferences.edit().putLong(KEY_BBT_LAST_DAY_MILLIS, bbtLastDayMillis).apply();
    }

    public void setNotifInfoPopupGuideShown(boolean isShown) {
        preferences.edit().putBoolean(KEY_IS_NOTIF_INFO_POPUP_GUIDE_SHOWN, isShown).apply();
    }

    /**
     * Synchronized so the read, prune, update and write of the JSON map act as one step on this
     * instance. When UserManager has no pill reminders, the whole map is removed. Otherwise, with
     * stored {a: 5, b: 5}, current pill reminder ids {a, c}, reminderList [c, x] and epochDay 9: b
     * is dropped, x is ignored and the result is {a: 5, c: 9}.
     */
    public synchronized void syncPillLastDayMillis(List<Reminder> reminderList, long epochDay) {
        Reminders reminders = userManager.getReminders();
        List<PillReminder> pillReminders = reminders != null ? reminders.getPillReminders() : null;
        if (pillReminders == null || pillReminders.isEmpty()) {
            preferences.edit().putString(KEY_PILLS_LAST_DAY_MILLIS, null).apply();
            return;
        }
        // Collects every reminder id found in any pill reminder; only the keys are used below, as
        // the set of ids that still exist.
        HashMap<String, Reminder> reminderMap = new HashMap<>();
        for (PillReminder pillReminder : pillReminders) {
            if (pillReminder != null && pillReminder.getReminders() != null) {
                for (Reminder reminder : pillReminder.getReminders()) {
                    reminderMap.put(reminder.getId(), reminder);
                }
            }
        }
        Map<String, Long> pillLastDayMillisMap = getPillLastDayMillisMap();
        if (!pillLastDayMillisMap.isEmpty()) {
            // Iterates over a copy of the keys, because removing entries while iterating the map's
            // own key set could throw ConcurrentModificationException.
            List<String> keys = new ArrayList<>(pillLastDayMillisMap.keySet());
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                if (!reminderMap.containsKey(key)) {
                    pillLastDayMillisMap.remove(key);
                }
            }
        }
        // Only ids that belong to a current pill reminder get epochDay, which is stored exactly as
        // passed.
        if (reminderList != null && !reminderList.isEmpty()) {
            for (Reminder reminder : reminderList) {
                if (reminderMap.containsKey(reminder.getId())) {
                    pillLastDayMillisMap.put(reminder.getId(), epochDay);
                }
            }
        }
        preferences.edit().putString(KEY_PILLS_LAST_DAY_MILLIS, JsonUtils.toJson(pillLastDayMillisMap)).apply();
    }

}
