/*
 * Describes the JSON shape of a push notification: a title, a message, an integer type matching
 * one of the TYPE_ constants, and a data element whose shape depends on the type. The receiving
 * service decodes data into AppUpdateData for the two update types and into ReminderData for
 * reminders.
 */
package com.tormezo.menstrualcycletfapp.notification;

import java.io.Serializable;

public class Notification {

    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_APP_UPDATE_COMPULSORY = 2;
    public static final int TYPE_APP_UPDATE_RECOMMENDED = 3;
    public static final int TYPE_REMINDER = 4;

    private String title;
    private String message;
    private int type;
    /**
     * Kept as an unparsed Gson element so one class can carry different payloads. Callers decode
     * it only after reading type.
     */
    private com.google.gson.JsonElement data;

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public static class AppUpdateData implements Serializable {
        static final long serialVersionUID = 1L;

        /**
         * The service ignores a value of 0 or below. NotificationHandler then stores a request
         * only when it exceeds 56.
         */
        int minVersion;

        public int getMinVersion() {
            return minVersion;
        }
    }

    public static class ReminderData implements Serializable {
        static final long serialVersionUID = 1L;

        public static final int TYPE_BBT = 1;
        public static final int TYPE_PERIOD_START = 2;
        public static final int TYPE_PERIOD_END = 3;
        public static final int TYPE_PERIOD_START_ADVANCE = 4;
        public static final int TYPE_OVULATION_DATE = 5;
        public static final int TYPE_PILL = 6;
        public static final int TYPE_CONTRACEPTION = 7;

        /**
         * handleReminder reads this only for TYPE_PILL, to find the PillReminder group that owns
         * reminderId.
         */
        String parentReminderId;
        int reminderType;
        String reminderId;
        /**
         * handleReminder acts only when this falls between the start of today and the start of
         * tomorrow.
         */
        long reminderTime;


        public String getParentReminderId() {
            return parentReminderId;
        }

        public String getReminderId() {
            return reminderId;
        }

        public long getReminderTime() {
            return reminderTime;
        }

        public int getReminderType() {
            return reminderType;
        }
    }
}
