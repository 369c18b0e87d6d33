/*
 * Holds the session state for the signed-in user: login flag, token, access code, profile, cycle
 * basic info, reminders and a web cookie map, stored as values or JSON in one SharedPreferences
 * file. getUserInfo returns a profile only while the logged-in flag is true, and hasUser,
 * isNewUser and hasUserEmail build on it. login writes the profile, then sets the flag, then
 * derives the guest flags from hasUserEmail, which needs both already in place. logout wipes this
 * file, clears the injected preference stores and the local database, cancels guest creation and
 * turns pregnancy mode off.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartDefaultReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.pregnancytracker.PTInjector;
import com.google.gson.reflect.TypeToken;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.JsonUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class UserManager {

    private static final String PREF_FILE_NAME = "menstrual_cycle_user_preferences";
    private static final String PREF_KEY_IS_USER_LOGGED_IN = "is_user_logged_in";
    private static final String PREF_KEY_ACCESS_CODE = "access_code";
    private static final String PREF_KEY_USER_TOKEN = "user_token";
    private static final String PREF_KEY_USER_INFO = "user_info";
    private static final String PREF_KEY_CYCLE_BASIC_INFO = "cycle_basic_info";
    private static final String PREF_KEY_REMINDERS = "reminders";
    private static final String PREF_KEY_WEB_COOKIES = "web_cookies";
    private static final String PREF_KEY_USER_LOGIN_DATE = "user_login_date";
    private static final String PREF_KEY_IS_FCM_REGISTERED = "is_fcm_registered";
    private static final String PREF_KEY_IS_GUEST_USER_CREATED = "is_guest_user_created";
    private static final String PREF_KEY_IS_GUEST_USER_DATA_MIGRATED = "is_guest_user_data_migrated";
    private static final String PREF_KEY_IS_USER_CONFIRM_TERMS = "is_user_confirm_terms";
    private static final String PREF_KEY_PREGNANCY_SYMPTOMS_PENDING = "pregnancy_symptoms_pending";
    private static final String PREF_KEY_PREGNANCY_DATA_RELOAD_PENDING = "pregnancy_data_reload_pending";

    /**
     * These injected stores are read or written during login and logout so the other stores follow
     * this session.
     */
    private final CoursePreferences coursePreferences;
    private final AppPreferences appPreferences;
    private final STMPreferences stmPreferences;
    private final SymptomsSettingsPreferences symptomsSettingsPreferences;
    private final SyncDataPreferences syncDataPreferences;
    /**
     * Only resetDatabase is called on it, during logout.
     */
    private final PaulaDatabaseHelper userSession;
    private final SharedPreferences preferences;

    @Inject
    UserManager(Context context, PaulaDatabaseHelper userSession, SyncDataPreferences syncDataPreferences,
                AppPreferences appPreferences, STMPreferences stmPreferences, SymptomsSettingsPreferences symptomsSettingsPreferences,
                CoursePreferences coursePreferences) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        this.userSession = userSession;
        this.syncDataPreferences = syncDataPreferences;
        this.appPreferences = appPreferences;
        this.stmPreferences = stmPreferences;
        this.symptomsSettingsPreferences = symptomsSettingsPreferences;
        this.coursePreferences = coursePreferences;
    }

    /**
     * Returns null when no cookies were stored; both callers handle that.
     */
    private HashMap<String, String> getWebCookies() {
        String json = preferences.getString(PREF_KEY_WEB_COOKIES, null);
        return JsonUtils.fromJson(json, new TypeToken<HashMap<String, String>>() {
        });
    }

    /**
     * Private, so the flag changes only through login and logout.
     */
    private void setUserLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(PREF_KEY_IS_USER_LOGGED_IN, loggedIn).apply();
    }

    public void setUserToken(String token) {
        preferences.edit().putString(PREF_KEY_USER_TOKEN, token).apply();
    }

    /**
     * The whole map is rewritten on each call, and a later value for the same key replaces the
     * earlier one. An empty key is ignored.
     */
    public void putWebCookie(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        HashMap<String, String> cookies = getWebCookies();
        if (cookies == null) {
            cookies = new HashMap<>();
        }
        cookies.put(key, value);
        preferences.edit().putString(PREF_KEY_WEB_COOKIES, JsonUtils.toJson(cookies)).apply();
    }

    /**
     * Does nothing unless the user is logged in, so it can update a session but not start one;
     * login is needed for that. Tracking events are sent after each stored update.
     */
    public void saveUserInfo(User userInfo) {
        if (userInfo != null && isUserLoggedIn()) {
            preferences.edit()
                    .putString(PREF_KEY_USER_INFO, JsonUtils.toJson(userInfo))
                    .apply();
            MenstrualCycleTFApp.sendTrackingEvents();
        }

    }

    public void clearWebCookies() {
        try {
            // Clears the WebView cookie store with no completion callback; the saved cookie map is
            // cleared next regardless.
            CookieManager.getInstance().removeAllCookies(null);
        } catch (IllegalArgumentException e) {
            // A failure to clear the WebView cookies is ignored.
        }
        preferences.edit().putString(PREF_KEY_WEB_COOKIES, null).apply();
    }

    /**
     * Can return null when no access code is stored.
     */
    public AccessCode getAccessCode() {
        String json = preferences.getString(PREF_KEY_ACCESS_CODE, null);
        return JsonUtils.fromJsonClass(json, AccessCode.class);
    }

    /**
     * Never null: a missing value gives a new CycleBasicInfo. getReminders follows the same rule.
     */
    public CycleBasicInfo getCycleBasicInfo() {
        String json = preferences.getString(PREF_KEY_CYCLE_BASIC_INFO, null);
        CycleBasicInfo basicInfo = JsonUtils.fromJsonClass(json, CycleBasicInfo.class);
        if (basicInfo == null) {
            basicInfo = new CycleBasicInfo();
        }
        return basicInfo;
    }

    public Reminders getReminders() {
        String json = preferences.getString(PREF_KEY_REMINDERS, null);
        Reminders reminders = JsonUtils.fromJsonClass(json, Reminders.class);
        if (reminders == null) {
            reminders = new Reminders();
        }

        return reminders;
    }

    public TemperatureType getTemperatureType() {
        return appPreferences.getTemperature();
    }

    /**
     * Returns null while logged out, even if profile JSON is still stored.
     */
    public User getUserInfo() {
        if (!isUserLoggedIn()) {
            return null;
        }
        String json = preferences.getString(PREF_KEY_USER_INFO, null);
        return JsonUtils.fromJsonClass(json, User.class);
    }

    /**
     * Reads the login date written by login as the start of that day; 0 if no login has been
     * stored.
     */
    public long getCreatedMillis() {
        return preferences.getLong(PREF_KEY_USER_LOGIN_DATE, 0);
    }

    public String getUserToken() {
        return preferences.getString(PREF_KEY_USER_TOKEN, null);
    }

    public String getWebCookie(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        HashMap<String, String> cookies = getWebCookies();
        if (cookies == null) {
            return null;
        }
        return cookies.get(key);
    }

    public boolean isFcmRegistered() {
        return preferences.getBoolean(PREF_KEY_IS_FCM_REGISTERED, false);
    }

    public boolean isGuestUserCreated() {
        return preferences.getBoolean(PREF_KEY_IS_GUEST_USER_CREATED, false);
    }

    public boolean isGuestMigrationChecked() {
        return preferences.getBoolean(PREF_KEY_IS_GUEST_USER_DATA_MIGRATED, false);
    }

    /**
     * Defaults to true, and it reads true again after logout clears this file.
     */
    public boolean isUserConfirmTerms() {
        return preferences.getBoolean(PREF_KEY_IS_USER_CONFIRM_TERMS, true);
    }

    public boolean isUserLoggedIn() {
        return preferences.getBoolean(PREF_KEY_IS_USER_LOGGED_IN, false);
    }

    public boolean isNewUser() {
        return !hasUser();
    }

    /**
     * The flag lives in the pregnancy preferences reached through PTInjector, not in this file.
     */
    public boolean isPregnancyMode() {
        return PTInjector.INSTANCE.ptComponent().pregnancyPrefs().isPregnancyModeOn();
    }

    public void setPregnancySymptomsPending(boolean pending) {
        preferences.edit().putBoolean(PREF_KEY_PREGNANCY_SYMPTOMS_PENDING, pending).apply();
    }

    public void setPregnancyDataReloadPending(boolean pending) {
        preferences.edit().putBoolean(PREF_KEY_PREGNANCY_DATA_RELOAD_PENDING, pending).apply();
    }

    public boolean hasUser() {
        return getUserInfo() != null;
    }

    /**
     * False when logged out, when no profile is stored, or when the profile's email is null or
     * empty.
     */
    public boolean hasUserEmail() {
        User userInfo = getUserInfo();
        if (userInfo == null || !isUserLoggedIn()) {
            return false;
        }

        return !TextUtils.isEmpty(userInfo.getEmail());
    }

    public void login(User userInfo) {
        if (userInfo == null) {
            return;
        }

        // The profile and then the flag are written first, because apply updates the in-memory
        // values at once and hasUserEmail below reads both.
        preferences.edit()
                .putString(PREF_KEY_USER_INFO, JsonUtils.toJson(userInfo))
                .apply();
        setUserLoggedIn(true);
        // Stores the start of the current day, not the exact login time.
        preferences.edit().putLong(PREF_KEY_USER_LOGIN_DATE, DateFormats.getDayStartMillis()).apply();
        appPreferences.setSaveDataLastReminderTime(DateFormats.getDayStartMillis());
        appPreferences.setForceSelectContraceptionMethod(false);
        appPreferences.setShowPregnancyModeGuide(false);
        appPreferences.setUpgradeDataPending(false);
        // Example: a profile with an email sets both guest flags true; one without an email sets
        // both false.
        setGuestUserCreated(hasUserEmail());
        setGuestUserDataMigrated(hasUserEmail());

        // The repeating reminder job is scheduled, then the crash report user is set, then
        // tracking events are sent.
        PeriodStartDefaultReminderJob.scheduleRepeating();

        DisplayUtils.setCrashReportUser();

        MenstrualCycleTFApp.sendTrackingEvents();
    }

    /**
     * Always returns true.
     */
    public boolean logout() {
        setReminders(null);
        setCycleBasicInfo(null);

        clearWebCookies();

        // Clearing removes every key in this file, including token, access code, profile, cookie
        // map and the FCM and terms flags; the explicit false below then records the logged-out
        // state.
        preferences.edit().clear().apply();
        setUserLoggedIn(false);

        userSession.resetDatabase();

        appPreferences.setSaveDataLastReminderTime(0);
        appPreferences.setUserRatingDialogShown(false);
        appPreferences.setAppUpdateCompulsory(null);
        appPreferences.setAppUpdateRecommended(null);
        appPreferences.clearMedicationAutoSelectors();
        appPreferences.setCalendarIntroGuideShown(false);
        appPreferences.setAddBodySignalsIntroGuideShown(false);
        appPreferences.setLastPeriodStrengthHintDay(0);
        appPreferences.setLastPeriodLateWarningDay(0);
        appPreferences.setUpgradeDataPending(false);
        appPreferences.setCycleBasicInfo(false);
        appPreferences.resetTotalSession();

        stmPreferences.clear();

        // Reminder preferences are taken from the app component rather than injected here.
        Injector.INSTANCE.appComponent().getReminderPreferences().clearPreferences();

        syncDataPreferences.clear();
        symptomsSettingsPreferences.clear();
        coursePreferences.clearPreferences();
        // The guest flags are written after the clear, so they end up stored as false.
        setGuestUserCreated(false);
        setGuestUserDataMigrated(false);
        CreateGuestUserJob.cancelGuestUserCreation();

        // Pregnancy mode is switched off so the next session starts outside it.
        PTInjector.INSTANCE.ptComponent().pregnancyPrefs().setPregnancyModeOn(false);

        MenstrualCycleTFApp.sendTrackingEvents();
        return true;
    }

    public void setAccessCode(AccessCode accessCode) {
        preferences.edit().putString(PREF_KEY_ACCESS_CODE, JsonUtils.toJson(accessCode)).apply();
    }

    public void setCycleBasicInfo(CycleBasicInfo cycleBasicInfo) {
        preferences.edit().putString(PREF_KEY_CYCLE_BASIC_INFO, JsonUtils.toJson(cycleBasicInfo))
                .apply();
    }

    public void setReminders(Reminders reminders) {
        preferences.edit().putString(PREF_KEY_REMINDERS, JsonUtils.toJson(reminders)).apply();
    }

    public void setFcmRegistered(boolean isFcmRegistered) {
        preferences.edit().putBoolean(PREF_KEY_IS_FCM_REGISTERED, isFcmRegistered).apply();
    }

    public void setGuestUserCreated(boolean created) {
        preferences.edit().putBoolean(PREF_KEY_IS_GUEST_USER_CREATED, created).apply();
    }

    public void setGuestUserDataMigrated(boolean migrated) {
        preferences.edit().putBoolean(PREF_KEY_IS_GUEST_USER_DATA_MIGRATED, migrated).apply();
    }

    public void setUserConfirmTerms(boolean isUserConfirmTerms) {
        preferences.edit().putBoolean(PREF_KEY_IS_USER_CONFIRM_TERMS, isUserConfirmTerms).apply();
    }
}
