/*
 * Holds one night's sleep entry: hours and minutes, good and disturbed flags, and an optional list
 * of disturbance reasons, each with a count or free text. It is both Serializable and
 * Parceler-annotated. The parcel code in this package reads and assigns the package-private fields
 * directly, so field types and names must stay in step with it. toString(Context) turns the entry
 * into a comma-separated line using string resources.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Sleep implements Serializable {

    static final long serialVersionUID = 1L;

    public static final int MIN_SLEEP_HOURS_REQUIRED = 5;

    int sleepHours;
    int sleepMinutes;

    boolean goodSleep;
    boolean disturbedSleep;
    ArrayList<DisturbedSleepReason> disturbedSleepReasons;

    public ArrayList<DisturbedSleepReason> getDisturbedSleepReasons() {
        return disturbedSleepReasons;
    }

    public int getSleepHours() {
        return sleepHours;
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }

    public boolean isDisturbedSleep() {
        return disturbedSleep;
    }

    /**
     * Counts as empty when there is no duration and neither flag is set. The reasons list is not
     * consulted, so a Sleep with only reasons still reports empty.
     */
    public boolean isEmpty(){
        return !isHasSleepHours() && !goodSleep && !disturbedSleep;
    }

    public boolean isGoodSleep() {
        return goodSleep;
    }

    /**
     * Any positive hours or minutes count, so 0h 30m has a duration. Zero or negative values do
     * not.
     */
    public boolean isHasSleepHours() {
        return sleepHours > 0 || sleepMinutes > 0;
    }

    public void setDisturbedSleep(boolean disturbedSleep) {
        this.disturbedSleep = disturbedSleep;
    }

    public void setDisturbedSleepReasons(ArrayList<DisturbedSleepReason> disturbedSleepReasons) {
        this.disturbedSleepReasons = disturbedSleepReasons;
    }

    public void setGoodSleep(boolean goodSleep) {
        this.goodSleep = goodSleep;
    }

    public void setSleepHours(int sleepHours) {
        this.sleepHours = sleepHours;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

    /**
     * For 7h 5m with both flags set, this builds "07:05", then the good text, then the disturbed
     * text, joined by ", ". A comma comes before a part only when something was already appended.
     * With no duration and only the disturbed flag, the result is just the disturbed text, and an
     * empty Sleep yields an empty string.
     */
    public String toString(Context context){
        StringBuilder sb = new StringBuilder();
        if(isHasSleepHours()){
            // DecimalFormat("00") pads to at least two digits, so 7 becomes "07" and 123 stays
            // "123".
            sb.append(new DecimalFormat("00").format(sleepHours));
            sb.append(":");
            sb.append(new DecimalFormat("00").format(sleepMinutes));
        }

        if(goodSleep) {
            if(!sb.toString().isEmpty()){
                sb.append(", ");
            }
            sb.append(context.getString(R.string.sleep_good));
        }
        if(disturbedSleep) {
            if(!sb.toString().isEmpty()){
                sb.append(", ");
            }
            sb.append(context.getString(R.string.disturbed_sleep));
        }

        return sb.toString();
    }

    @Parcel
    public static class DisturbedSleepReason implements Serializable {

        static final long serialVersionUID = 1L;

        /**
         * Codes stored in reason. OTHER is the case the free-text constructor pairs with
         * otherReasonText.
         */
        public static final int OTHER = 0;
        public static final int GOING_TO_BATHROOM = 1;
        public static final int BABY_MOVEMENT = 2;

        int reason;

        int count;

        String otherReasonText;

        /**
         * No-argument constructor used by the parcel reader, which fills the fields afterwards.
         */
        public DisturbedSleepReason(){

        }

        /**
         * Counted reason; otherReasonText stays null.
         */
        public DisturbedSleepReason(int reason, int count){
            this.reason = reason;
            this.count = count;
        }

        /**
         * Free-text reason; count stays 0.
         */
        public DisturbedSleepReason(int reason, String otherReasonText){
            this.reason = reason;
            this.otherReasonText = otherReasonText;
        }

        public int getCount() {
            return count;
        }

        public String getOtherReasonText() {
            return otherReasonText;
        }

        public int getReason() {
            return reason;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOtherReasonText(String otherReasonText) {
            this.otherReasonText = otherReasonText;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }
    }
}
