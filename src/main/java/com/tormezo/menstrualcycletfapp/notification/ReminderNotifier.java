/*
 * Builds and posts the app's reminder notifications for basal body temperature, contraception,
 * ovulation, period start, period start in advance, period end and pills, and cancels them again.
 * Each show method reads the user's reminders through UserManager or takes them as arguments,
 * picks a title and text, and builds a back stack of activity intents. It then hands these to
 * showNotification, which makes sure the channel exists on Android O and later, posts the
 * notification and wakes the screen. After posting, each show method stores today's start-of-day
 * millis in ReminderPreferences and logs the show as either a push (FCM) event or a device event.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tormezo.flexiblelistcalendar.LocaleHelper;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.eventtracker.DeviceFcmEvents;
import com.tormezo.menstrualcycletfapp.ui.daysignals.AddDaySignalsActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds no state of its own beyond the injected collaborators, so one instance can serve any
 * number of calls.
 */
public class ReminderNotifier {
    private final Context context;
    private final ReminderPreferences reminderPreferences;
    private final UserManager userManager;
    private final AppPreferences appPreferences;

    @Inject
    public ReminderNotifier(Context context, ReminderPreferences reminderPreferences, UserManager userManager,
                            AppPreferences appPreferences) {
        this.context = context;
        this.reminderPreferences = reminderPreferences;
        this.userManager = userManager;
        this.appPreferences = appPreferences;
    }

    /**
     * Removes every notification this app has posted, including all reminder kinds and pill
     * reminders of any id; if the system service is unavailable it does nothing.
     */
    public void cancelAll() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        notificationManager.cancelAll();
    }

    /**
     * Uses the same id that showBbtReminder posts under, so only that notification is removed.
     */
    public void cancelBbtReminder() {
        cancelNotification(7011);
    }

    /**
     * Create channels if necessary.
     */
    public void createChannels() {
        // Notification channels exist only from Android O, so older versions need no setup here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        ensureChannel("channel_id_paula");
        ensureChannel("channel_id_other");
    }

    /**
     * The isFcm flag only selects which analytics event is logged and is passed on to the
     * access-code intent; it does not change the notification content.
     */
    public void showBbtReminder(boolean isFcm) {
        // Clearing the previous temperature reminder first means the new one is posted as a fresh
        // notification rather than an update of a still-visible one.
        cancelBbtReminder();
        // The stack is the main screen at the bottom, the day-signals screen for today at index 1,
        // and the access-code screen on top, so that screen is shown first and Back leads through
        // the others.
        Intent[] intents = new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                AddDaySignalsActivity.createIntentWithIndex(context, DateFormats.getDayStartMillis(), 1),
                VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder BBT", isFcm, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};

        showNotification(7011, context.getString(R.string.app_name), DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.message_reminder_notification, context), intents, "channel_id_paula");

        // Records today as the day this reminder last fired, stored as start-of-day millis rather
        // than the current time.
        reminderPreferences.setBbtLastDayMillis(DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder BBT");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder BBT");
        }
    }

    /**
     * Returns without posting when no contraceptive reminder exists or it is deactivated, so
     * nothing is logged or stored in that case either.
     */
    public void showContraceptiveReminder(boolean isFcm) {
        Reminders reminders = userManager.getReminders();
        if (reminders == null || reminders.getContraceptiveReminder() == null || reminders.getContraceptiveReminder().isDeactivated()) {
            return;
        }
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        long dayMillis = DateFormats.getDayStartMillis();
        String title = contraceptiveReminder.getName();
        // A user-set name wins; otherwise the type picks a localized method name. Example: type 2
        // with an empty name gives the vaginal-ring name. Any type outside 0 to 3 falls back to
        // the app name.
        if (TextUtils.isEmpty(title)) {
            switch (contraceptiveReminder.getType()) {
                case 0:
                    title = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.contraception_name_pill, context);
                    break;
                case 3:
                    title = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.contraception_name_patch, context);
                    break;
                case 2:
                    title = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.contraception_name_vaginal_ring, context);
                    break;
                case 1:
                    title = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.contraception_name_injection, context);
                    break;
                default:
                    title = context.getString(R.string.app_name);
            }
        }

        String text;
        // Removal-day messages are checked before the user's own text, so on a ring or patch
        // removal day they replace any custom text. The ring check comes first.
        if (contraceptiveReminder.isVaginalRingRemovalDay(dayMillis)) {
            text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.notif_text_remove_vaginal_ring, context);
        } else if (contraceptiveReminder.isPatchRemovalDay(dayMillis)) {
            text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.notif_text_remove_patch, context);
        } else
            text = contraceptiveReminder.getText();

        // Reached when no removal day applies and the custom text is empty. It uses the same type
        // mapping as the title, with a generic contraception text for unknown types.
        if (TextUtils.isEmpty(text)) {
            switch (contraceptiveReminder.getType()) {
                case 0:
                    text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_contraception_pill, context);
                    break;
                case 3:
                    text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_contraception_patch, context);
                    break;
                case 2:
                    text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_contraception_vaginal_ring, context);
                    break;
                case 1:
                    text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_contraception_injection, context);
                    break;
                default:
                    text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_contraception, context);
                    break;
            }
        }

        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Only types 0 to 3 add a day-signals screen, each with its own index. Any other type
        // yields a two-intent stack of the main screen and the access-code screen.
        if (contraceptiveReminder.getType() == 0)
            intents.add(AddDaySignalsActivity.createIntentWithIndex(context, dayMillis, 9));
        else if (contraceptiveReminder.getType() == 1)
            intents.add(AddDaySignalsActivity.createIntentWithIndex(context, dayMillis, 52));
        else if (contraceptiveReminder.getType() == 3)
            intents.add(AddDaySignalsActivity.createIntentWithIndex(context, dayMillis, 53));
        else if (contraceptiveReminder.getType() == 2)
            intents.add(AddDaySignalsActivity.createIntentWithIndex(context, dayMillis, 54));
        intents.add(VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder contraception", isFcm, true));
        // setFlags replaces, rather than adds to, any flags the access-code intent already
        // carried, leaving only FLAG_ACTIVITY_NEW_TASK.
        intents.get(intents.size() - 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showNotification(7015, title, text, intents.toArray(new Intent[intents.size()]), "channel_id_paula");

        reminderPreferences.setContraceptionLastDayMillis(dayMillis);

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder contraception");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder contraception");
        }
    }

    /**
     * ID serves both as the notification id and as the PendingIntent request code. Posting again
     * with the same ID replaces the earlier notification and refreshes its intent extras.
     */
    public void showNotification(int ID, String title, String text, Intent[] intents, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posting to a channel that does not exist fails silently on O and later, so the
            // channel is created on demand even if createChannels was never called.
            ensureChannel(channelId);
        }

        PendingIntent pendingIntent;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there; older versions reject nothing without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivities(context, ID, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivities(context, ID, intents, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // Defaults of -1 turn on all default sound, vibration and light behaviour. Auto-cancel
        // dismisses the notification when it is tapped.
        NotificationManagerCompat.from(context).notify(ID,
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(title)
                        .setContentText(text)
                        .setTicker(title)
                        .setDefaults(-1)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build());

        // turning on the screen
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock is only taken when the screen is off. The 5000 ms timeout releases it
        // automatically, which is why no explicit release follows.
        if (!pm.isInteractive()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Paula:notificationLock");
            //Acquire the lock
            wl.acquire(5000);
        }
    }

    /**
     * Unlike the contraceptive reminder, no deactivated check is made here; only a missing
     * reminder stops the notification.
     */
    public void showOvulationReminder(boolean isFcm) {
        Reminders reminders = userManager.getReminders();
        if (reminders == null || reminders.getOvulationDateReminder() == null) {
            return;
        }
        String text = reminders.getOvulationDateReminder().getText();
        if (TextUtils.isEmpty(text)) {
            text = DisplayUtils.getLocalizedString(LocaleHelper.getCurrentLocale(), R.string.default_reminder_text_ovulation, context);
        }

        Intent[] intents = new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder ovulation date", isFcm, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};
        // Uses its own id 7014, so it coexists with the other reminder kinds instead of replacing
        // them.
        showNotification(7014, context.getString(R.string.app_name), text, intents, "channel_id_paula");

        reminderPreferences.setOvulationLastDayMillis(DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder ovulation date");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder ovulation date");
        }
    }

    public void showPeriodEndReminder(boolean isFcm) {
        Reminders reminders = userManager.getReminders();
        if (reminders == null || reminders.getPeriodEndReminder() == null) {
            return;
        }

        String text = reminders.getPeriodEndReminder().getText();
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.default_reminder_text_period_end);
        }

        Intent[] intents = new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder end", isFcm, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};

        // Posted under id 7013, separate from the period-start ids.
        showNotification(7013, context.getString(R.string.app_name), text, intents, "channel_id_paula");

        reminderPreferences.setPeriodEndLastDayMillis(DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder end");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder end");
        }
    }

    public void showPeriodStartAdvanceReminder(boolean isFcm) {
        Reminders reminders = userManager.getReminders();
        if (reminders == null || reminders.getPeriodStartAdvanceReminder() == null) {
            return;
        }

        String text = reminders.getPeriodStartAdvanceReminder().getText();
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.default_reminder_text_period_start_advance);
        }

        Intent[] intents = new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder period advance", isFcm, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};

        // Shares id 7012 with showPeriodStartReminder, so whichever of the two is posted later
        // replaces the other if it is still shown.
        showNotification(7012, context.getString(R.string.app_name), text, intents, "channel_id_paula");

        reminderPreferences.setPeriodStartAdvanceLastDayMillis(DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder period advance");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder period advance");
        }
    }

    public void showPeriodStartReminder(boolean isFcm) {
        Reminders reminders = userManager.getReminders();
        if (reminders == null || reminders.getPeriodStartReminder() == null) {
            return;
        }

        String text = reminders.getPeriodStartReminder().getText();
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.default_reminder_text_period_start);
        }

        Intent[] intents = new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder period start", isFcm, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};

        showNotification(7012, context.getString(R.string.app_name), text, intents, "channel_id_paula");

        reminderPreferences.setPeriodStartLastDayMillis(DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder period start");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder period start");
        }
    }

    /**
     * Posts a notification for one time entry of a pill reminder. It returns silently on a null
     * reminder, an empty id, an empty or deactivated reminder list, or an id that matches no
     * entry.
     */
    public void showPillReminder(PillReminder pillReminder, String reminderId, boolean isFcm) {
        if (pillReminder == null
                || TextUtils.isEmpty(reminderId)
                || pillReminder.getReminders() == null
                || pillReminder.getReminders().isEmpty()
                || pillReminder.isDeactivated()
        ) {
            return;
        }
        Reminder foundReminder = null;
        for (Reminder reminder : pillReminder.getReminders()) {
            // Null entries in the list are skipped, and the first entry whose id equals reminderId
            // is used.
            if (reminder != null && reminder.getId().equals(reminderId)) {
                foundReminder = reminder;
                break;
            }
        }
        if (foundReminder == null) {
            return;
        }

        String text = pillReminder.getText();
        String title;
        if (TextUtils.isEmpty(pillReminder.getPill())) {
            title = context.getString(R.string.app_name);
        } else {
            title = pillReminder.getPill();
        }

        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.default_reminder_text_pill);
        }

        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        intents.add(AddDaySignalsActivity.createIntentWithIndex(context, DateFormats.getDayStartMillis(), 51));
        intents.add(VerifyAccessCodeActivity.createIntentWithNotification(context, "Reminder pill", isFcm, true));
        intents.get(intents.size() - 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The reminder id's hash is the notification id, so each time entry gets its own slot. A
        // second fire of the same entry replaces the earlier notification.
        showNotification(reminderId.hashCode(), title, text, intents.toArray(new Intent[intents.size()]), "channel_id_paula");

        // Only the fired entry is passed, so the other time entries of the same pill keep their
        // own last-fired days.
        List<Reminder> l = new ArrayList<>();
        l.add(foundReminder);
        reminderPreferences.syncPillLastDayMillis(l, DateFormats.getDayStartMillis());

        if (isFcm) {
            DeviceFcmEvents.logFcmShow("Reminder pill");
        } else {
            DeviceFcmEvents.logDeviceShow("Reminder pill");
        }
    }

    /**
     * The parameter is a notification id as passed to notify, not a list index.
     */
    private void cancelNotification(int reminderIdx) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(reminderIdx);
    }

    /**
     * Creates the channel only if missing. An existing channel is left as it is, so changes to the
     * lights, vibration or importance below reach only devices where the channel has not been
     * created yet.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void ensureChannel(String channelId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        NotificationChannel existing = nm.getNotificationChannel(channelId);
        if (existing == null) {
            NotificationChannel created = NotificationChannels.createChannel(channelId, channelName(channelId), NotificationManager.IMPORTANCE_HIGH);
            created.enableLights(true);
            created.setLightColor(Color.GREEN);
            created.enableVibration(true);

            nm.createNotificationChannel(created);
        }
    }

    /**
     * Any id other than the main one gets the generic name, including "channel_id_other" and
     * unknown ids.
     */
    private String channelName(String channelId) {
        switch (channelId) {
            case "channel_id_paula":
                return "Paula";
            default:
                return "Other";
        }
    }

    private int getNotificationIcon() {
        return R.drawable.ic_app_white_96dp;
    }
}
