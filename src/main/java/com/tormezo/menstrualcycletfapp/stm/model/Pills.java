/*
 * Holds a list of scheduled pills, each with a local time, its UTC equivalent, an icon kind, a
 * label, a taken flag and an id. Both classes are Serializable and marked for Parceler, whose
 * wrappers read and write the package-private fields directly. Within these classes the UTC fields
 * are set only by setTime through setUTCTime, so the setters for the other fields never change
 * them.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import com.tormezo.menstrualcycletfapp.data.model.Time;

import app.common.DateFormats;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Pills implements Serializable {

    static final long serialVersionUID = 1;

    ArrayList<Pill> pills;

    public ArrayList<Pill> getPills() {

        return pills;

    }

    public boolean isEmpty() {

        // Both a null list and an empty one count as empty.
        return ((pills == null) || pills.isEmpty());

    }

    /**
     * Returns true unless at least one non-null pill is marked taken; null entries are skipped,
     * and a null or empty list gives true.
     */
    public boolean isTakenPillsEmpty() {

        if ((pills != null) && !pills.isEmpty()) {

            for (Pill pill_: pills) {

                if ((pill_ != null) && pill_.isTaken) {

                    return false;

                }

            }

        }

        return true;

    }

    public void setPills(ArrayList<Pill> pills) {

        this.pills = pills;

    }

    /**
     * Codes for Pill.iconType; setIconType accepts any int without checking it against these.
     */
    public static final int ICON_OVAL = 0;
    public static final int ICON_ROUND = 1;
    public static final int ICON_RHOMBUS = 2;
    public static final int ICON_OVAL_STROKE = 3;
    public static final int ICON_ROUND_CROSS = 4;

    @Parcel
    public static class Pill implements Serializable {

        static final long serialVersionUID = 1;

        int hour24Format;
        int hour24FormatUTC;

        int minute;
        int minuteUTC;

        int iconType;

        String text;

        boolean isTaken;

        String id;

        public Pill() {

        }

        private void setUTCTime() {

            // The local hour and minute must already be set, since the UTC pair is derived from
            // them here.
            Time timeUTC = DateFormats.normalizeTime(new Time(hour24Format, minute));

            hour24FormatUTC = timeUTC.getHour24FormatUTC();
            minuteUTC = timeUTC.getMinuteUTC();

        }

        public void setTime(int hour24Format, int minute) {

            this.hour24Format = hour24Format;
            this.minute = minute;

            setUTCTime();

        }

        public int getHour24Format() {
            return hour24Format;
        }

        public int getHour24FormatUTC() {
            return hour24FormatUTC;
        }

        public int getMinute() {
            return minute;
        }

        public int getMinuteUTC() {
            return minuteUTC;
        }

        public boolean isTaken() {

            return isTaken;

        }

        public void setTaken(boolean taken) {

            isTaken = taken;

        }

        public int getIconType() {

            return iconType;

        }

        public void setIconType(int iconType) {

            this.iconType = iconType;

        }

        public String getText() {

            return text;

        }

        public void setText(String text_) {

            this.text = text_;

        }

        public String getId() {

            return id;

        }

        public void setId(String id) {

            this.id = id;

        }

        public Pill(String id) {

            this.id = id;

        }

    }

}
