/*
 * Persists app-wide settings and one-off UI state in one private SharedPreferences file. This
 * covers the language, the temperature unit, session and hint counters, last-shown day or time
 * values, guide-shown flags and pending update requests. Each setter opens an editor, writes one
 * key and calls apply, so the in-memory value changes at once and the disk write happens in the
 * background. Each getter reads the same key back with a fixed default. Object values such as
 * update requests and the medication selector map are stored as JSON strings through JsonUtils.
 * getTemperature saves a locale-based default the first time it finds no stored unit.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormezo.flexiblelistcalendar.LocaleHelper;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class AppPreferences {
    /**
     * Each key string names an entry in the stored file. Changing one leaves the value already
     * saved under the old string unreadable through these methods, and two keys sharing a string
     * would overwrite each other.
     */
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_TOTAL_SESSION = "total_session";
    private static final String KEY_UPGRADE_DATA_PENDING = "upgrade_data_pending";
    private static final String KEY_PILL_REMINDERS_UPGRADED = "pill_reminders_upgraded";
    private static final String KEY_SYMPTOMS_PROMPT_PENDING = "symptoms_prompt_pending";
    private static final String KEY_WHATS_NEW_PENDING = "whats_new_pending";
    private static final String KEY_ACCESS_CODE_VERIFIED = "access_code_verified";
    private static final String KEY_LAST_ICON_UPDATE_HINT_DAY_MILLIS = "last_icon_update_hint_day_millis";
    private static final String KEY_ICON_UPDATE_HINT_TIMES = "icon_update_hint_times";
    private static final String KEY_SAVE_DATA_LAST_REMINDER_TIME = "save_data_last_reminder_time";
    private static final String KEY_USER_LAST_ACTIVE_TIME = "user_last_active_time";
    private static final String KEY_SHOW_GUIDE_AFTER_BABY_BORN = "show_guide_after_baby_born";
    private static final String KEY_SHOW_PREGNANCY_MODE_GUIDE = "show_pregnancy_mode_guide";
    private static final String KEY_SET_CYCLE_BASIC_INFO = "is_set_cycle_basic_info";
    private static final String KEY_ENABLE_CALENDAR_INTRO_GUIDE = "is_calendar_intro_guide_shown";
    private static final String KEY_ENABLE_TOP_CALENDAR_INTRO_GUIDE = "is_top_calendar_intro_guide_shown";
    private static final String KEY_ENABLE_SWAP_SYMPTOM_CARDS_GUIDE = "is_swap_symptom_cards_guide_shown";
    private static final String KEY_ENABLE_ADD_BODY_SIGNALS_INTRO_GUIDE = "is_add_body_signals_intro_guide_shown";
    private static final String KEY_ENABLE_CONSULTATION_INTRO_GUIDE = "is_consultation_intro_guide_shown";
    private static final String KEY_ENABLE_THEME_INTRO_GUIDE = "is_theme_intro_guide_shown";
    private static final String KEY_APP_UPDATE_COMPULSORY = "app_update_compulsory";
    private static final String KEY_APP_UPDATE_RECOMMENDED = "app_update_recommended";
    private static final String KEY_LAST_PERIOD_LATE_WARNING_DAY = "last_period_late_warning_day";
    private static final String KEY_LAST_PERIOD_STRENGTH_HINT_DAY = "last_period_strength_hint_day";
    private static final String KEY_FORCE_SELECT_CONTRACEPTION_METHOD = "force_select_contraception_method";
    private static final String KEY_MEDICATION_AUTO_SELECTORS = "medication_auto_selectors";
    private static final String KEY_DAILY_PILLS_LAST_DAY_RECORD_MILLIS = "daily_pills_last_day_record_millis";
    private static final String KEY_LOG_PREGNANCY_LAST_REMINDER_TIME = "log_pregnancy_last_reminder_time";
    private static final String KEY_IS_USER_RATING_DIALOG_SHOWN = "is_user_rating_dialog_shown";
    private static final String KEY_SHOW_SHOP_GUIDE = "show_shop_guide";
    /**
     * Both setCalendarOpened and isKeyUpdated use this one entry, although their names differ.
     */
    private static final String KEY_KEY_IS_UPDATED = "key_is_updated";
    /**
     * Name of the SharedPreferences file. Renaming it makes every method here start from defaults,
     * because the old file is no longer opened.
     */
    private static final String PREFERENCE_FILE_NAME = "menstrual_cycle_preferences";
    private final SharedPreferences preferences;

    /**
     * Package-private constructor marked for injection, so code outside this package gets an
     * instance from the injector rather than with new.
     */
    @Inject
    AppPreferences(Context context) {
        // Uses the application context so the stored handle keeps no reference to a shorter-lived
        // context such as an activity. MODE_PRIVATE limits the file to this app.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setDailyPillsLastDayRecordMillis(long dailyPillsLastDayRecordMillis) {
        preferences.edit().putLong(KEY_DAILY_PILLS_LAST_DAY_RECORD_MILLIS, dailyPillsLastDayRecordMillis).apply();
    }

    public void setLastPeriodStrengthHintDay(long lastPeriodStrengthHintDay) {
        preferences.edit().putLong(KEY_LAST_PERIOD_STRENGTH_HINT_DAY, lastPeriodStrengthHintDay).apply();
    }

    public void setLastPeriodLateWarningDay(long lastPeriodLateWarningDay) {
        preferences.edit().putLong(KEY_LAST_PERIOD_LATE_WARNING_DAY, lastPeriodLateWarningDay).apply();
    }

    /**
     * Serializes the whole request to JSON. getOptionalUpdateRequest parses it back from the same
     * key.
     */
    public void setAppUpdateRecommended(AppUpdateRequest appUpdateRecommended) {
        preferences.edit().putString(KEY_APP_UPDATE_RECOMMENDED, JsonUtils.toJson(appUpdateRecommended)).apply();
    }

    /**
     * getForcedUpdateRequest reads this entry back.
     */
    public void setAppUpdateCompulsory(AppUpdateRequest appUpdateCompulsory) {
        preferences.edit().putString(KEY_APP_UPDATE_COMPULSORY, JsonUtils.toJson(appUpdateCompulsory)).apply();
    }

    /**
     * Stores the enum constant name, which getTemperature later passes to valueOf. A null argument
     * throws at name() before anything is written.
     */
    public void setTemperature(TemperatureType temperature) {
        preferences.edit().putString(KEY_TEMPERATURE, temperature.name()).apply();
    }

    public void setThemeIntroGuideShown(boolean isThemeIntroGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_THEME_INTRO_GUIDE, isThemeIntroGuideShown).apply();
    }

    public void setTopCalendarIntroGuideShown(boolean isTopCalendarIntroGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_TOP_CALENDAR_INTRO_GUIDE, isTopCalendarIntroGuideShown).apply();
    }

    public void setSwapSymptomCardsGuideShown(boolean isSwapSymptomCardsGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_SWAP_SYMPTOM_CARDS_GUIDE, isSwapSymptomCardsGuideShown).apply();
    }

    public void setForceSelectContraceptionMethod(boolean forceSelectContraceptionMethod) {
        preferences.edit().putBoolean(KEY_FORCE_SELECT_CONTRACEPTION_METHOD, forceSelectContraceptionMethod).apply();
    }

    public void setAddBodySignalsIntroGuideShown(boolean isAddBodySignalsIntroGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_ADD_BODY_SIGNALS_INTRO_GUIDE, isAddBodySignalsIntroGuideShown).apply();
    }

    public void setCycleBasicInfo(boolean isSetCycleBasicInfo) {
        preferences.edit().putBoolean(KEY_SET_CYCLE_BASIC_INFO, isSetCycleBasicInfo).apply();
    }

    public void setCalendarIntroGuideShown(boolean isCalendarIntroGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_CALENDAR_INTRO_GUIDE, isCalendarIntroGuideShown).apply();
    }

    public void setShowGuideAfterBabyBorn(boolean showGuideAfterBabyBorn) {
        preferences.edit().putBoolean(KEY_SHOW_GUIDE_AFTER_BABY_BORN, showGuideAfterBabyBorn).apply();
    }

    public void setShowPregnancyModeGuide(boolean showPregnancyModeGuide) {
        preferences.edit().putBoolean(KEY_SHOW_PREGNANCY_MODE_GUIDE, showPregnancyModeGuide).apply();
    }

    public void setConsultationIntroGuideShown(boolean isConsultationIntroGuideShown) {
        preferences.edit().putBoolean(KEY_ENABLE_CONSULTATION_INTRO_GUIDE, isConsultationIntroGuideShown).apply();
    }

    /**
     * Writes the entry that getUserLastActiveTime reads.
     */
    public void setLastOpenedMillis(long userLastActiveTime) {
        preferences.edit().putLong(KEY_USER_LAST_ACTIVE_TIME, userLastActiveTime).apply();
    }

    /**
     * getSaveDataReminderMillis reads this entry back.
     */
    public void setSaveDataLastReminderTime(long saveDataLastReminderTime) {
        preferences.edit().putLong(KEY_SAVE_DATA_LAST_REMINDER_TIME, saveDataLastReminderTime).apply();
    }

    public void setLastIconUpdateHintDayMillis(long lastIconUpdateHintDayMillis) {
        preferences.edit().putLong(KEY_LAST_ICON_UPDATE_HINT_DAY_MILLIS, lastIconUpdateHintDayMillis).apply();
    }

    /**
     * Sets the counter back to 0 rather than removing it; 0 is also what getTotalSession returns
     * when the key is absent.
     */
    public void resetTotalSession() {
        preferences.edit().putInt(KEY_TOTAL_SESSION, 0).apply();
    }

    public void setUpgradeDataPending(boolean upgradeDataPending) {
        preferences.edit().putBoolean(KEY_UPGRADE_DATA_PENDING, upgradeDataPending).apply();
    }

    /**
     * Persists the language code first, then passes the same code to LocaleHelper.setLanguage.
     * getLanguage returns only the stored value, and "en" when nothing was ever saved.
     */
    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
        LocaleHelper.setLanguage(language);
    }

    public void setLogPregnancyLastReminderTime(long logPregnancyLastReminderTime) {
        preferences.edit().putLong(KEY_LOG_PREGNANCY_LAST_REMINDER_TIME, logPregnancyLastReminderTime).apply();
    }

    public void setCalendarOpened(boolean isKeyUpdated) {
        preferences.edit().putBoolean(KEY_KEY_IS_UPDATED, isKeyUpdated).apply();
    }

    public void setPillRemindersUpgraded(boolean pillRemindersUpgraded) {
        preferences.edit().putBoolean(KEY_PILL_REMINDERS_UPGRADED, pillRemindersUpgraded).apply();
    }

    public void setSymptomsPromptPending(boolean symptomsPromptPending) {
        preferences.edit().putBoolean(KEY_SYMPTOMS_PROMPT_PENDING, symptomsPromptPending).apply();
    }

    public void setWhatsNewPending(boolean whatsNewPending) {
        preferences.edit().putBoolean(KEY_WHATS_NEW_PENDING, whatsNewPending).apply();
    }

    public void onAccessCodeVerified() {
        preferences.edit().putBoolean(KEY_ACCESS_CODE_VERIFIED, true).apply();
    }

    /**
     * True only after setUpgradeDataPending(true); false when never written.
     */
    public boolean isDataUpgradeRequired() {
        return preferences.getBoolean(KEY_UPGRADE_DATA_PENDING, false);
    }

    /**
     * Reads the flag written by setUserRatingDialogShown.
     */
    public boolean isRateAppDone() {
        return preferences.getBoolean(KEY_IS_USER_RATING_DIALOG_SHOWN, false);
    }

    /**
     * Ignores non-positive ids. When the parsed map is null nothing is written, so a remove on an
     * empty store leaves the key untouched.
     */
    public void removeMedicationAutoSelector(int medicationId) {
        if (medicationId <= 0) {
            return;
        }
        // The lock keeps the read, remove and write of the JSON map together. Without it, a
        // concurrent add or remove on this instance could write back a copy that misses the other
        // change.
        synchronized (this) {
            HashMap<Integer, Long> selectors = getMedicationAutoSelectors();
            if (selectors == null) return;
            selectors.remove(medicationId);
            preferences.edit().putString(KEY_MEDICATION_AUTO_SELECTORS, JsonUtils.toJson(selectors)).apply();
        }
    }

    /**
     * Both arguments must be positive or the call is ignored. Adding an id that is already present
     * replaces its value: with {3: 100} stored, addMedicationAutoSelector(3, 200) leaves {3: 200}.
     */
    public void addMedicationAutoSelector(int medicationId, long medicationLastDayMillis) {
        if (medicationId <= 0 || medicationLastDayMillis <= 0)
            return;
        synchronized (this) {
            HashMap<Integer, Long> selectors = getMedicationAutoSelectors();
            // A null map means nothing usable is stored yet, so a new map is started with just
            // this entry.
            if (selectors == null) {
                selectors = new HashMap<>();
            }
            selectors.put(medicationId, medicationLastDayMillis);
            preferences.edit().putString(KEY_MEDICATION_AUTO_SELECTORS, JsonUtils.toJson(selectors)).apply();
        }
    }

    /**
     * Writing null through putString removes the key, so later reads of the selector map start
     * from a missing value.
     */
    public void clearMedicationAutoSelectors() {
        preferences.edit().putString(KEY_MEDICATION_AUTO_SELECTORS, null).apply();
    }

    public int getIconUpdateHintTimes() {
        return this.preferences.getInt(KEY_ICON_UPDATE_HINT_TIMES, 0);
    }

    /**
     * Returns the saved unit. When none is saved, it picks Fahrenheit only for a default locale
     * with language en and country US, and Celsius for any other. It then saves that choice so
     * later locale changes do not alter it; a first call under en_GB stores and returns CELSIUS. A
     * stored string that is not a TemperatureType constant name makes valueOf throw
     * IllegalArgumentException.
     */
    public TemperatureType getTemperature() {
        String temperature = preferences.getString(KEY_TEMPERATURE, "");
        if (temperature.isEmpty()) {
            if (Locale.getDefault().getLanguage().equals("en") && Locale.getDefault().getCountry().equals("US")) {
                temperature = TemperatureType.FAHRENHEIT.name();
                setTemperature(TemperatureType.FAHRENHEIT);
            } else {
                temperature = TemperatureType.CELSIUS.name();
                setTemperature(TemperatureType.CELSIUS);
            }
        }
        return TemperatureType.valueOf(temperature);
    }

    public int getTotalSession() {
        return this.preferences.getInt(KEY_TOTAL_SESSION, 0);
    }

    /**
     * Read-then-write: takes the current count (0 if unset) and stores count + 1, so 4 becomes 5.
     */
    public void incrementTotalSession() {
        this.preferences.edit().putInt(KEY_TOTAL_SESSION, getTotalSession() + 1).apply();
    }

    /**
     * Same read-then-write pattern as incrementTotalSession, applied to the counter that
     * getIconUpdateHintTimes returns.
     */
    public void incrementIconUpdateHintTimes() {
        int iconUpdateHintTimes = getIconUpdateHintTimes();
        this.preferences.edit()
                .putInt(KEY_ICON_UPDATE_HINT_TIMES, iconUpdateHintTimes + 1).apply();
    }

    /**
     * Parses the JSON saved by setAppUpdateCompulsory. When that was never set, the null default
     * is passed straight to JsonUtils.fromJson.
     */
    public AppUpdateRequest getForcedUpdateRequest() {
        return JsonUtils.fromJson(preferences.getString(KEY_APP_UPDATE_COMPULSORY, null), AppUpdateRequest.class);
    }

    public AppUpdateRequest getOptionalUpdateRequest() {
        return JsonUtils.fromJson(preferences.getString(KEY_APP_UPDATE_RECOMMENDED, null), AppUpdateRequest.class);
    }

    public String getLanguage() {
        return this.preferences.getString(KEY_LANGUAGE, "en");
    }

    public long getLastPeriodStrengthHintDay() {
        return this.preferences.getLong(KEY_LAST_PERIOD_STRENGTH_HINT_DAY, 0);
    }

    public long getLastPeriodLateWarningDay() {
        return this.preferences.getLong(KEY_LAST_PERIOD_LATE_WARNING_DAY, 0);
    }

    /**
     * Parses the JSON map written by the add and remove selector methods. The anonymous TypeToken
     * carries the generic key and value types, so the result is typed as Integer to Long. Callers
     * in this class treat a null result as an empty store.
     */
    public HashMap<Integer, Long> getMedicationAutoSelectors() {
        String selectors = preferences.getString(KEY_MEDICATION_AUTO_SELECTORS, null);
        TypeToken<HashMap<Integer, Long>> typeToken = new TypeToken<HashMap<Integer, Long>>() {
        };
        return JsonUtils.fromJson(selectors, typeToken);
    }

    public long getDailyPillsLastDayRecordMillis() {
        return this.preferences.getLong(KEY_DAILY_PILLS_LAST_DAY_RECORD_MILLIS, 0);
    }

    public long getLogPregnancyLastReminderTime() {
        return this.preferences.getLong(KEY_LOG_PREGNANCY_LAST_REMINDER_TIME, 0);
    }

    public long getSaveDataReminderMillis() {
        return this.preferences.getLong(KEY_SAVE_DATA_LAST_REMINDER_TIME, 0);
    }

    /**
     * Returns 0 when setLastOpenedMillis was never called. The long getters in this class all use
     * 0 as the never-set value.
     */
    public long getUserLastActiveTime() {
        return this.preferences.getLong(KEY_USER_LAST_ACTIVE_TIME, 0);
    }

    public boolean isConsultationIntroGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_CONSULTATION_INTRO_GUIDE, false);
    }

    public boolean isCycleBasicInfoSet() {
        return preferences.getBoolean(KEY_SET_CYCLE_BASIC_INFO, false);
    }

    public boolean isCalendarIntroGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_CALENDAR_INTRO_GUIDE, false);
    }

    public boolean isTopCalendarIntroGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_TOP_CALENDAR_INTRO_GUIDE, false);
    }

    public boolean isSwapSymptomCardsGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_SWAP_SYMPTOM_CARDS_GUIDE, false);
    }

    public boolean isAddBodySignalsIntroGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_ADD_BODY_SIGNALS_INTRO_GUIDE, false);
    }

    /**
     * Reads the flag written by setForceSelectContraceptionMethod; false when unset.
     */
    public boolean isContraceptionSetupPending() {
        return preferences.getBoolean(KEY_FORCE_SELECT_CONTRACEPTION_METHOD, false);
    }

    public boolean isShowGuideAfterBabyBorn() {
        return preferences.getBoolean(KEY_SHOW_GUIDE_AFTER_BABY_BORN, false);
    }

    /**
     * Reads the flag written by setShowPregnancyModeGuide.
     */
    public boolean isPregnancyModeGuidePending() {
        return preferences.getBoolean(KEY_SHOW_PREGNANCY_MODE_GUIDE, false);
    }

    public void setUserRatingDialogShown(boolean isUserRatingDialogShown) {
        preferences.edit().putBoolean(KEY_IS_USER_RATING_DIALOG_SHOWN, isUserRatingDialogShown).apply();
    }

    public boolean isThemeIntroGuideShown() {
        return preferences.getBoolean(KEY_ENABLE_THEME_INTRO_GUIDE, false);
    }

    public void setShopHintPending(boolean showShopGuide) {
        preferences.edit().putBoolean(KEY_SHOW_SHOP_GUIDE, showShopGuide).apply();
    }

    /**
     * Unlike the other flags here it defaults to true, so the shop hint counts as pending until
     * setShopHintPending(false) is called.
     */
    public boolean isShopHintPending() {
        return preferences.getBoolean(KEY_SHOW_SHOP_GUIDE, true);
    }

    public boolean isKeyUpdated() {
        return preferences.getBoolean(KEY_KEY_IS_UPDATED, false);
    }
}
