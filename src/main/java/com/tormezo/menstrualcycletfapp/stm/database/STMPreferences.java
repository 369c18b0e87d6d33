/*
 * Stores two queues of day timestamps, calculation days and fertility days, as JSON arrays in a
 * private SharedPreferences file, plus a flag for a pending pregnancy info update. Every mutator
 * is synchronized and rewrites the whole list: read it, change it, serialize it with JsonUtils,
 * write it with apply. CalculateCycleServiceJob drains the queues one day at a time through the
 * remove methods and clears the flag after its pregnancy pass.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.JsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class STMPreferences {

    private final SharedPreferences preferences;

    @Inject
    STMPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("stm_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Non-positive days and days already queued are skipped; the list is written back even when
     * nothing was added.
     */
    public synchronized void addCalculationDays(List<Long> days) {
        if (days == null || days.isEmpty()) {
            return;
        }
        List<Long> dayList = getCalculationDays();
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        for (Long day : days) {
            if (day > 0 && !dayList.contains(day)) {
                dayList.add(day);
            }
        }
        preferences.edit().putString("stm_calculation_day_record_millis", JsonUtils.toJson(dayList)).apply();
    }

    public synchronized void addCalculationDay(long day) {
        if (day <= 0) {
            return;
        }
        List<Long> dayList = getCalculationDays();
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        // Writes only when the day is new, so repeated adds cost nothing.
        if (!dayList.contains(day)) {
            dayList.add(day);
            preferences.edit().putString("stm_calculation_day_record_millis", JsonUtils.toJson(dayList)).apply();
        }
    }

    public synchronized void removeCalculationDay(long day) {
        if (day <= 0) {
            return;
        }
        List<Long> dayList = getCalculationDays();
        if (dayList != null) {
            // The long argument boxes to Long, so this removes the matching value, not an index;
            // an absent day leaves the list unchanged.
            dayList.remove(day);
            preferences.edit().putString("stm_calculation_day_record_millis", JsonUtils.toJson(dayList)).apply();
        }
    }

    public synchronized void addFertilityDay(long day) {
        if (day <= 0) {
            return;
        }
        List<Long> dayList = getFertilityDays();
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        if (!dayList.contains(day)) {
            dayList.add(day);
            preferences.edit().putString("stm_fertility_day_record_millis", JsonUtils.toJson(dayList)).apply();
        }
    }

    /**
     * Unlike addCalculationDays, values are not filtered to positive ones; only duplicates are
     * skipped.
     */
    public synchronized void addFertilityDays(List<Long> days) {
        if (days == null || days.isEmpty()) {
            return;
        }
        List<Long> dayList = getFertilityDays();
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        for (Long day : days) {
            if (!dayList.contains(day)) {
                dayList.add(day);
            }
        }
        preferences.edit().putString("stm_fertility_day_record_millis", JsonUtils.toJson(dayList)).apply();
    }

    public synchronized void removeFertilityDay(long day) {
        if (day <= 0) {
            return;
        }
        List<Long> dayList = getFertilityDays();
        if (dayList != null) {
            dayList.remove(day);
            preferences.edit().putString("stm_fertility_day_record_millis", JsonUtils.toJson(dayList)).apply();
        }
    }

    /**
     * Parses the stored JSON on every call, so changes to the returned list are not saved unless
     * written back.
     */
    public ArrayList<Long> getFertilityDays() {
        String jsonString = preferences.getString("stm_fertility_day_record_millis", null);
        return JsonUtils.fromJson(jsonString, new TypeToken<ArrayList<Long>>() {
        });
    }

    public ArrayList<Long> getCalculationDays() {
        String jsonString = preferences.getString("stm_calculation_day_record_millis", null);
        return JsonUtils.fromJson(jsonString, new TypeToken<ArrayList<Long>>() {
        });
    }

    /**
     * false until setUpdateCyclesPregnancyInfo stores true.
     */
    public boolean isUpdateCyclesPregnancyInfo() {
        return preferences.getBoolean("is_update_cycles_pregnancy_info", false);
    }

    public void setUpdateCyclesPregnancyInfo(boolean updateCyclesPregnancyInfo) {
        preferences.edit().putBoolean("is_update_cycles_pregnancy_info", updateCyclesPregnancyInfo).apply();
    }

    /**
     * Removes both queues and the flag.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
