/*
 * Builds named analytics events from app state and user actions and hands them to
 * AnalyticsTracker.dispatchEvent or dispatchScreen. Each method fills a HashMap of string params,
 * mostly through an anonymous HashMap subclass whose initializer block captures final locals. Many
 * events read the user's registration state and purpose through the Injector's UserManager, name
 * the purpose with purposeName, and stamp three time strings from DateFormats. trackDailyReminders
 * walks each reminder kind and emits one daily_reminders event per configured time through
 * trackReminder, which also converts that time with the DateFormats align helpers. Events only
 * reach listeners that AnalyticsTracker.init has registered.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import app.common.DateFormats;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EventTrackerUtils
{
    public static void trackActiveUsers(boolean uniqueUser) {

        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();

        final boolean isRegisteredUser = userManager.hasUserEmail();

        // A missing user falls back to PURPOSE_DEFAULT, which purposeName reports as "Unknown".
        final int purpose = userManager.getUserInfo() != null ? userManager.getUserInfo().getPurpose() : User.PURPOSE_DEFAULT;

        // The flag only picks the event name; both variants carry the same params.
        String name = uniqueUser ? "unique_active_users" : "active_users";

        // The double-brace form creates an anonymous HashMap subclass and fills it in its
        // initializer; the Firebase listener later adds email and user_name to this same map.
        AnalyticsTracker.dispatchEvent(name, new HashMap<String, String>() {{
            put("user_type", isRegisteredUser ? "registered" : "guest");
            put("mode", AnalyticsTracker.purposeName(purpose));
            put("time_br", DateFormats.getDayEndTimeString());
            put("time_local", DateFormats.getCurrentTimeString());
            put("time_UTC", DateFormats.getCurrentTimeNormalized());
        }});
    }

    public static void trackAutoPopup(final String key, final String value) {
        AnalyticsTracker.dispatchEvent("auto_popups", new HashMap<String, String>() {{
            put("popup", key);
            put("action", value);
        }});
    }


    public static void trackCloseApp(final String appSource) {
        AnalyticsTracker.dispatchEvent("close_app", new HashMap<String, String>() {{
            // A source starting with "OB:" goes under the "onboarding" key and any other under
            // "screen"; e.g. "OB:intro" gives onboarding = "OB:intro" with the prefix kept in the
            // value.
            String key = appSource.startsWith("OB:") ? "onboarding" : "screen";
            put(key, appSource);
        }});
    }


    public static void trackDailyReminders() {

        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        // A user who is not logged in, or has no Reminders object, produces no events at all.
        if (!userManager.isUserLoggedIn()) return;

        Reminders reminders = userManager.getReminders();
        if (reminders == null) return;

        // Each single reminder kind sends one event only when it is set, with a null subtype; the
        // order is BBT, period advance, period start, period end, ovulation, contraception, then
        // other pills.
        Reminder reminder = reminders.getBbtReminder();
        if (reminder != null) {
            trackReminder("BBT", null, reminder.getHour24Format(), reminder.getMinute());
        }

        reminder = reminders.getPeriodStartAdvanceReminder();
        if (reminder != null) {
            trackReminder("Period start advance", null, reminder.getHour24Format(), reminder.getMinute());
        }

        reminder = reminders.getPeriodStartReminder();
        if (reminder != null) {
            trackReminder("Period start", null, reminder.getHour24Format(), reminder.getMinute());
        }

        reminder = reminders.getPeriodEndReminder();
        if (reminder != null) {
            trackReminder("Period end", null, reminder.getHour24Format(), reminder.getMinute());
        }

        reminder = reminders.getOvulationDateReminder();
        if (reminder != null) {
            trackReminder("Ovulation", null, reminder.getHour24Format(), reminder.getMinute());
        }

        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if (contraceptiveReminder != null) {

            int type = contraceptiveReminder.getType();
            // A type outside the six codes leaves the subtype as the empty string, and the event
            // is still sent.
            String pillTitle = "";
            switch(type) {
                case User.CONTRACEPTION_TYPE_PILL: pillTitle = "Pill"; break;
                case User.CONTRACEPTION_TYPE_INJECTION: pillTitle = "Injection"; break;
                case User.CONTRACEPTION_TYPE_VAGINAL_RING: pillTitle = "Vaginal ring"; break;
                case User.CONTRACEPTION_TYPE_PATCH: pillTitle = "Patch"; break;
                case User.CONTRACEPTION_TYPE_IUD: pillTitle = "IUD"; break;
                case User.CONTRACEPTION_TYPE_IMPLANT: pillTitle = "Implant"; break;
            }

            trackReminder("Contraception", pillTitle, contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
        }


        // One event is sent per reminder time of each pill, e.g. a pill with two times gives two
        // events with its name as subtype; pills with a null or empty time list are skipped.
        List<PillReminder> pillReminders = reminders.getPillReminders();
        if (pillReminders != null && !pillReminders.isEmpty()) {

            for(PillReminder pillReminder : pillReminders) {

                List<Reminder> reminderList = pillReminder.getReminders();
                if(reminderList == null || reminderList.isEmpty()) continue;

                final String pillName = pillReminder.getPill();

                for(Reminder r : reminderList) {
                    trackReminder("Other pills", pillName, r.getHour24Format(), r.getMinute());
                }
            }
        }
    }


    public static void trackDailyUsers() {

        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        // Unlike trackActiveUsers and trackNewUsers, this returns without an event when no user is
        // logged in.
        if (!userManager.isUserLoggedIn()) return;

        final boolean isRegisteredUser = userManager.hasUserEmail();
        final User user = userManager.getUserInfo();

        final int purpose = user != null ? user.getPurpose() : User.PURPOSE_DEFAULT;

        AnalyticsTracker.dispatchEvent("daily_users", new HashMap<String, String>() {{
            put("user_type", isRegisteredUser ? "registered" : "guest");
            put("mode", AnalyticsTracker.purposeName(purpose));

            if (user != null) {
                // The "age" key carries the stored birth year itself, unlike AnalyticsTracker's
                // age property, which subtracts it from the current year; an unset year is sent as
                // "0".
                put("age", String.valueOf(user.getBirthYear()));
            }

            // Cycle data is read inside the map initializer; the ovulation day uses the same rule
            // as AnalyticsTracker.setUserProperties, e.g. 30 and 12 give 18.
            CycleBasicInfo cycleInfo = userManager.getCycleBasicInfo();
            if (cycleInfo != null) {

                int avgCycleLength = cycleInfo.getAvgCycleLength();
                int avgPeriodLength = cycleInfo.getAvgPeriodLength();
                int avgLutealPhaseLength = cycleInfo.getAvgLutealPhaseLength(14);

                int diff = avgCycleLength - avgLutealPhaseLength;
                if (diff == 0) diff = 1;
                else if (diff < 0) diff = avgCycleLength;

                put("avg_cycle_length", String.valueOf(avgCycleLength));
                put("avg_period_length", String.valueOf(avgPeriodLength));
                put("avg_luteal_phase", String.valueOf(avgLutealPhaseLength));
                put("avg_ovulation_day", String.valueOf(diff));
            }
        }});
    }


    public static void trackAccountDelete(final String userEmail) {

        // Because the Firebase listener merges user info, this "email" value is replaced by the
        // stored user's email whenever one exists at dispatch time.
        AnalyticsTracker.dispatchEvent("delete", new HashMap<String, String>() {{
            put("email", userEmail);
        }});
    }

    public static void trackScreen(String screen) {
        // Params are null here, but the Firebase listener still makes a map when the user has an
        // email or a name.
        AnalyticsTracker.dispatchScreen(screen, null);
    }


    public static void trackScreenWithClass(String screen, Class c) {

        // A null or empty screen name falls back to the class's simple name.
        String name = TextUtils.isEmpty(screen) ? c.getSimpleName() : screen;
        AnalyticsTracker.dispatchScreen(name, null);
    }


    public static void trackLogin(final String userEmail) {

        AnalyticsTracker.dispatchEvent("login", new HashMap<String, String>() {{
            put("email", userEmail);
        }});
    }


    public static void trackLogout(final String userEmail) {

        AnalyticsTracker.dispatchEvent("logout", new HashMap<String, String>() {{
            put("email", userEmail);
        }});
    }


    public static void trackNewUsers() {

        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();

        final boolean isRegisteredUser = userManager.hasUserEmail();

        final int purpose = userManager.getUserInfo() != null ? userManager.getUserInfo().getPurpose() : User.PURPOSE_DEFAULT;

        AnalyticsTracker.dispatchEvent("new_users", new HashMap<String, String>() {{
            put("user_type", isRegisteredUser ? "registered" : "guest");
            put("mode", AnalyticsTracker.purposeName(purpose));
            put("time_br", DateFormats.getDayEndTimeString());
            put("time_local", DateFormats.getCurrentTimeString());
            put("time_UTC", DateFormats.getCurrentTimeNormalized());
        }});
    }


    public static void trackNotification(final String eventType, final String stage) {

        AnalyticsTracker.dispatchEvent("paula_notifications", new HashMap<String, String>() {{
            // The caller's eventType becomes the key and stage its value, so each notification
            // kind shows up as its own param name.
            put(eventType, stage);
            put("time_br", DateFormats.getDayEndTimeString());
            put("time_local", DateFormats.getCurrentTimeString());
            put("time_UTC", DateFormats.getCurrentTimeNormalized());
        }});
    }


    public static void trackRateApp(final int stars, final String source) {

        AnalyticsTracker.dispatchEvent("rate_app", new HashMap<String, String>() {{
            put("stars", String.valueOf(stars));
            put("action", source);
        }});
    }


    public static void trackSignUp(final String userEmail) {

        AnalyticsTracker.dispatchEvent("sign_up", new HashMap<String, String>() {{
            put("email", userEmail);
        }});
    }


    public static void trackSymptom(int type, int symptomIdx) {
        // EventLabels turns the type and index into the symptom label before the shared click
        // event is built.
        trackSymptomClick(type, EventLabels.getEventLabel(type, symptomIdx));
    }


    public static void trackSymptomClick(final int type, final String symptom) {

        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();

        final int purpose = userManager.getUserInfo() != null ? userManager.getUserInfo().getPurpose() : User.PURPOSE_DEFAULT;

        AnalyticsTracker.dispatchEvent("symptom_click", new HashMap<String, String>() {{
            // The symptom type is sent as the name EventLabels gives for the type code, not as the
            // int.
            put("symptom_type", EventLabels.getEventName(type));
            put("symptom", symptom);
            put("mode", AnalyticsTracker.purposeName(purpose));
            put("time_br", DateFormats.getDayEndTimeString());
            put("time_local", DateFormats.getCurrentTimeString());
            put("time_UTC", DateFormats.getCurrentTimeNormalized());
        }});
    }


    public static void trackUniqueSymptomType(final int type) {
        final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();
        final int purpose = userManager.getUserInfo() != null ? userManager.getUserInfo().getPurpose() : User.PURPOSE_DEFAULT;

        AnalyticsTracker.dispatchEvent("unique_symptom_type_click", new HashMap<String, String>() {{
            put("symptom_type", EventLabels.getEventName(type));
            put("mode", AnalyticsTracker.purposeName(purpose));
            put("time_br", DateFormats.getDayEndTimeString());
            put("time_local", DateFormats.getCurrentTimeString());
            put("time_UTC", DateFormats.getCurrentTimeNormalized());
        }});
    }


    public static void trackExternalUrl(String screenTitle, final String url) {

        // Sent as a screen view, so the Firebase listener logs it under the screen event with this
        // url next to item_name.
        AnalyticsTracker.dispatchScreen(screenTitle, new HashMap<String, String>() {{
            put("url", url);
        }});
    }


    //Helper function
    private static void trackReminder(final String type, final String pillName, final int hour, final int minute) {

        AnalyticsTracker.dispatchEvent("daily_reminders", new HashMap<String, String>() {{
            put("reminder_type", type);
            // Reminder kinds other than contraception and other pills pass null here, and a Bundle
            // accepts null string values.
            put("reminder_subtype", pillName);
            // Hour and minute are joined without zero padding, e.g. hour 9 and minute 5 give
            // "9:5".
            put("reminder_time", hour + ":" + minute);

            // Only the hour and minute are set; the other fields keep whatever
            // DateFormats.getCalendar returned.
            Calendar sourceTime = DateFormats.getCalendar();
            sourceTime.set(Calendar.HOUR_OF_DAY, hour);
            sourceTime.set(Calendar.MINUTE, minute);

            Calendar br = DateFormats.alignToDayEnd(sourceTime);
            put("reminder_time_BR", br.get(Calendar.HOUR_OF_DAY) + ":" + br.get(Calendar.MINUTE));

            // A fresh calendar is built for the second conversion so it starts from the same hour
            // and minute, whatever alignToDayEnd did to the first one.
            sourceTime = DateFormats.getCalendar();
            sourceTime.set(Calendar.HOUR_OF_DAY, hour);
            sourceTime.set(Calendar.MINUTE, minute);
            Calendar utc = DateFormats.alignToDayStart(sourceTime);
            put("reminder_time_UTC", utc.get(Calendar.HOUR_OF_DAY) + ":" + utc.get(Calendar.MINUTE));

        }});
    }
}
