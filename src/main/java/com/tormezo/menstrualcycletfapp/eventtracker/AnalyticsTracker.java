/*
 * Fans analytics events and screen views out to listeners held in a static map keyed by name,
 * where init registers a single Firebase listener. Dispatch calls made before init reach no
 * listener, and withUserInfo depends on the userManager field that init sets. Each Firebase
 * payload gets the current user's email and full name when they exist, plus fixed app_type and
 * app_version values. Every screen view is logged under one event name, with the screen in
 * item_name. User properties for registration, mode, age, language and cycle averages are pushed
 * to Firebase from init and from refreshUserProperties.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;
import android.os.Bundle;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.DateFormats;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * All Analytics events will come here.
 *
 * Each event is forwarded to every registered listener.
 */
public class AnalyticsTracker
{
    /**
     * Raw map keyed by listener name; putting the same key again replaces the entry, so calling
     * init twice still leaves one Firebase listener.
     */
    private static final Map listeners = new HashMap();

    /**
     * Eager singleton whose only state is userManager; the listener map is static and shared
     * regardless of the instance.
     */
    private final static AnalyticsTracker instance = new AnalyticsTracker();

    private UserManager userManager;

    private interface AnalyticsListener
    {
        void onEvent(String eventName, HashMap<String, String> params);

        void onScreen(String screen, HashMap<String, String> params);
    }


    /**
     * Adds the user's keys to the caller's own map when it is non-null, and makes a new map only
     * when there is something to add. A null input comes back null if there is no user or no email
     * and no name. Any existing "email" key is replaced by the stored user's email.
     */
    private HashMap withUserInfo(HashMap<String, String> data) {

        User user = userManager.getUserInfo();
        if(user == null) return data;

        String email = user.getEmail();
        String fullName = user.getFullName();

        if(email == null && fullName == null) return data;

        if(data == null) data = new HashMap<>();
        if(email != null) data.put("email", email);
        if(fullName != null) data.put("user_name", fullName);

        return data;
    }


    /**
     * PURPOSE_DEFAULT and any code not listed here give "Unknown".
     */
    public static String purposeName(int purpose) {

        String mode;
        switch(purpose) {
            case User.PURPOSE_TRACK_CYCLE: mode = "Track_cycle"; break;
            case User.PURPOSE_PLANNING_BABY: mode = "Planning_baby"; break;
            case User.PURPOSE_CONTRACEPT: mode = "On_contraception"; break;
            case User.PURPOSE_USER_IS_PREGNANT: mode = "Pregnant"; break;
            case User.PURPOSE_JUST_GAVE_BIRTH: mode = "Just_gave_birth"; break;

            default:
                mode = "Unknown";
                break;
        }

        return mode;
    }

    private void initUserManager(Context context) {
        this.userManager = Injector.INSTANCE.appComponent().getUserManager();
    }


    public static void init(Context context) {

        instance.initUserManager(context);

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // User properties are pushed before the listener is registered; nothing is set if no user
        // is stored.
        setUserProperties(firebaseAnalytics);

        instance.addListener("firebase-analytics", new AnalyticsListener() {

            @Override
            public void onEvent(String eventName, HashMap<String, String> params) {

                // The merged map is assigned back to params so the loop below copies the user keys
                // into the bundle too.
                params = instance.withUserInfo(params);

                Bundle bundle = new Bundle();

                // The fixed keys go in first, so a param with the same key ("app_type" or
                // "app_version") overwrites them in the bundle.
                bundle.putString("app_type", String.valueOf(1));
                bundle.putString("app_version", String.valueOf(56));

                if(params != null) {
                    for(Map.Entry<String, String> entry : params.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }

                firebaseAnalytics.logEvent(eventName, bundle);
            }


            @Override
            public void onScreen(String screen, HashMap<String, String> params) {

                params = instance.withUserInfo(params);

                Bundle bundle = new Bundle();
                // These keys are set before params are copied, so a param named item_name would
                // replace the screen name; trackExternalUrl adds a "url" key next to it this way.
                bundle.putString("item_category", "screen");
                bundle.putString("item_name", screen);

                bundle.putString("app_type", String.valueOf(1));
                bundle.putString("app_version", String.valueOf(56));

                if(params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }

                firebaseAnalytics.logEvent("view_paula_screen", bundle);
            }
        });
    }

    private void addListener(String key, AnalyticsListener listener) {
        listeners.put(key, listener);
    }

    // Helper function to refresh user properties
    private static void setUserProperties(FirebaseAnalytics firebaseAnalytics) {

        // Looks up its own UserManager instead of the instance field, so it also works when called
        // from refreshUserProperties.
        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        final AppPreferences preferences = Injector.INSTANCE.appComponent().getAppPreferences();

        User user = userManager.getUserInfo();
        if(user == null) return;

        // "registered" here means the UserManager has an email for the user; otherwise the user is
        // reported as "guest".
        boolean isRegisteredUser = userManager.hasUserEmail();

        //general
        firebaseAnalytics.setUserProperty("user_type", isRegisteredUser ? "registered" : "guest");

        int purpose = user.getPurpose();
        firebaseAnalytics.setUserProperty("mode", purposeName(purpose));

        // An unset birth year of 0 skips the property; the age is the current calendar year minus
        // the birth year, with no adjustment for birthday.
        if(user.getBirthYear() > 0) {
            int year = DateFormats.getCalendar().get(Calendar.YEAR);
            firebaseAnalytics.setUserProperty("age", String.valueOf(year - user.getBirthYear()));
        }

        firebaseAnalytics.setUserProperty("language", preferences.getLanguage());

        //cycle
        CycleBasicInfo cycleInfo = userManager.getCycleBasicInfo();
        if (cycleInfo != null) {

            int avgCycleLength = cycleInfo.getAvgCycleLength();
            int avgPeriodLength = cycleInfo.getAvgPeriodLength();
            int avgLutealPhaseLength = cycleInfo.getAvgLutealPhaseLength(14);

            // Ovulation day is cycle length minus luteal phase: 28 and 14 give 14; 14 and 14 give
            // 0, which becomes 1; 10 and 14 give -4, which is replaced by the cycle length 10.
            int diff = avgCycleLength - avgLutealPhaseLength;
            if (diff == 0) diff = 1;
            else if (diff < 0) diff = avgCycleLength;

            firebaseAnalytics.setUserProperty("avg_cycle_length", String.valueOf(avgCycleLength));
            firebaseAnalytics.setUserProperty("avg_period_length", String.valueOf(avgPeriodLength));
            firebaseAnalytics.setUserProperty("avg_ovulation_day", String.valueOf(diff));
            firebaseAnalytics.setUserProperty("avg_luteal_phase", String.valueOf(avgLutealPhaseLength));
        }
    }


    /**
     * The same params map goes to every listener in HashMap iteration order, which is not defined;
     * the Firebase listener adds user keys to that map in place.
     */
    public static void dispatchEvent(String eventName, HashMap<String, String> params) {

        Collection col = listeners.values();
        Iterator it = col.iterator();
        AnalyticsListener listener;

        while(it.hasNext()) {
            listener = (AnalyticsListener) it.next();
            listener.onEvent(eventName, params);
        }
    }


    public static void dispatchScreen(String name, HashMap<String, String> params) {

        Collection col = listeners.values();
        Iterator it = col.iterator();
        AnalyticsListener listener;

        while(it.hasNext()) {
            listener = (AnalyticsListener) it.next();
            listener.onScreen(name, params);
        }
    }


    public static void refreshUserProperties(Context context) {

        // A null context returns without updating anything.
        if(context == null) return;

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        setUserProperties(firebaseAnalytics);
    }
}
