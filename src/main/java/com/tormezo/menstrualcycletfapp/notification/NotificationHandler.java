/*
 * Carries out the actions that push messages ask for: storing app-update requests in preferences,
 * logging the user out and restarting the main screen, and showing reminders that are due through
 * the notifier from the app component. Dependencies are fetched from the injector once, in the
 * constructor. A reminder is shown only when its time falls within today, its id matches the
 * user's stored reminder of that type, and the reminder preferences show it was not already done
 * today.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceFcmEvents;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;

import java.util.List;

import app.common.DateFormats;

public class NotificationHandler {

    private AppComponent appComponent;
    private UserManager userManager;
    /**
     * Builds and shows each reminder notification. It is obtained through getNotificationHelper.
     */
    private ReminderNotifier reminderActions;
    private final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
        this.appComponent = Injector.INSTANCE.appComponent();
        this.userManager = appComponent.getUserManager();
        this.reminderActions = appComponent.getNotificationHelper();
    }

    /**
     * NEW_TASK is required because the service passes the application context, not an activity.
     * CLEAR_TASK together with CLEAR_TOP replaces any open screens with a fresh MainActivity.
     */
    private void openMainActivity() {
        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void saveAppUpdateRequest(String title, String message, int minVersion, boolean isForceUpdate) {
        AppPreferences appPreferences = Injector.INSTANCE.appComponent().getAppPreferences();
        // A request is kept only when it asks for a version above 56
        if (isForceUpdate) {
            // A version at or below the threshold stores null, which clears any earlier request of
            // the same kind. For example, 57 stores a compulsory request and 50 clears it.
            appPreferences.setAppUpdateCompulsory((56 < minVersion) ? new AppUpdateRequest(minVersion, title, message) : null);
        } else {
            appPreferences.setAppUpdateRecommended((56 < minVersion) ? new AppUpdateRequest(minVersion, title, message) : null);
        }
    }

    public void handleLogout() {
        // Logout runs only for a user with an email and an FCM registration. The main screen is
        // reopened only when the app is in the foreground, so a logout in the background opens no
        // screen.
        if (userManager.hasUserEmail() && userManager.isFcmRegistered()) {
            userManager.logout();
            if (Injector.INSTANCE.appComponent().getActivityLifecycleTracker().isInForeground()) {
                openMainActivity();
            }
        }

    }

    /**
     * isFcmRemainder controls whether a receive event is logged and is passed on to the notifier.
     * Out-of-window or unmatched reminders are dropped without logging anything.
     */
    public void handleReminder(Notification.ReminderData reminderData, boolean isFcmRemainder) {
        timber.log.Timber.d("-----handleReminderNotification: ");
        long dayStartMillis = DateFormats.getDayStartMillis();
        // If today starts at 1,000,000,000 ms, times from 1,000,000,000 up to 1,086,399,999 pass,
        // because DAY_IN_MILLIS is 86,400,000. Earlier or later times fall outside the window.
        if (reminderData.getReminderTime() >= dayStartMillis && reminderData.getReminderTime() < dayStartMillis + DateUtils.DAY_IN_MILLIS) {
            Reminders reminders = userManager.getReminders();

            // With no stored reminders the switch is skipped, so nothing is shown and no event is
            // logged.
            if (reminders == null) return;

            ReminderPreferences preferences = appComponent.getReminderPreferences();
            switch (reminderData.getReminderType()) {
                case Notification.ReminderData.TYPE_BBT:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_BBT");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder BBT");
                    // The id check drops a push whose reminder id does not match the stored BBT
                    // reminder.
                    if (reminders.getBbtReminder() != null && reminders.getBbtReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getBbtLastDayMillis() < dayStartMillis) {
                            reminderActions.showBbtReminder(isFcmRemainder);
                        }
                    }
                    break;
                // The period, advance, ovulation and contraception cases follow the BBT pattern,
                // each with its own stored reminder and its own last-done preference.
                case Notification.ReminderData.TYPE_PERIOD_START:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_START");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder period start");
                    if (reminders.getPeriodStartReminder() != null && reminders.getPeriodStartReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getPeriodStartLastDayMillis() < dayStartMillis) {
                            reminderActions.showPeriodStartReminder(isFcmRemainder);
                        }
                    }
                    break;
                case Notification.ReminderData.TYPE_PERIOD_END:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_END");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder end");
                    if (reminders.getPeriodEndReminder() != null && reminders.getPeriodEndReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getPeriodEndLastDayMillis() < dayStartMillis) {
                            reminderActions.showPeriodEndReminder(isFcmRemainder);
                        }
                    }
                    break;
                case Notification.ReminderData.TYPE_PERIOD_START_ADVANCE:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_PERIOD_START_ADVANCE");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder period advance");
                    if (reminders.getPeriodStartAdvanceReminder() != null && reminders.getPeriodStartAdvanceReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getPeriodStartAdvanceLastDayMillis() < dayStartMillis) {
                            reminderActions.showPeriodStartAdvanceReminder(isFcmRemainder);
                        }
                    }
                    break;
                case Notification.ReminderData.TYPE_OVULATION_DATE:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_OVULATION_DATE");
                    if (isFcmRemainder)
                        DeviceFcmEvents.logFcmReceive("Reminder ovulation date");
                    if (reminders.getOvulationDateReminder() != null && reminders.getOvulationDateReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getOvulationLastDayMillis() < dayStartMillis) {
                            reminderActions.showOvulationReminder(isFcmRemainder);
                        }
                    }
                    break;
                case Notification.ReminderData.TYPE_PILL:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_PILL");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder pill");
                    // Pill reminders have two levels. First the parent group is found by
                    // parentReminderId, then the child reminder is found by reminderId. Each child
                    // has its own last-done day, keyed by its id.
                    List<PillReminder> pillReminders = reminders.getPillReminders();

                    if (pillReminders != null && !pillReminders.isEmpty()) {

                        PillReminder parentPillReminder = null;

                        // Only the first matching parent that has at least one child is used. A
                        // parent with a null or empty child list is skipped.
                        for (PillReminder pill : pillReminders) {
                            if (pill != null && pill.getId().equals(reminderData.getParentReminderId()) && pill.getReminders() != null && !pill.getReminders().isEmpty()) {
                                parentPillReminder = pill;
                                break;
                            }
                        }

                        if (parentPillReminder != null) {
                            for (Reminder reminder : parentPillReminder.getReminders()) {
                                // The break sits inside the done-today check, so the scan stops
                                // only after showing a reminder. A child already done today lets
                                // the scan continue.
                                if (reminder.getId().equals(reminderData.getReminderId())) {
                                    //if not done today
                                    if (preferences.getPillLastDayMillis(reminder.getId()) < dayStartMillis) {
                                        // The notifier receives the whole parent group along with
                                        // the matched child id.
                                        reminderActions.showPillReminder(parentPillReminder, reminder.getId(), isFcmRemainder);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    break;
                case Notification.ReminderData.TYPE_CONTRACEPTION:
                    timber.log.Timber.d("----handleReminderNotification: TYPE_CONTRACEPTION");
                    if (isFcmRemainder) DeviceFcmEvents.logFcmReceive("Reminder contraception");
                    if (reminders.getContraceptiveReminder() != null && reminders.getContraceptiveReminder().getId().equals(reminderData.getReminderId())) {
                        //if not done today
                        if (preferences.getContraceptionLastDayMillis() < dayStartMillis) {
                            reminderActions.showContraceptiveReminder(isFcmRemainder);
                        }
                    }
                    break;
            }
        }

    }
}
