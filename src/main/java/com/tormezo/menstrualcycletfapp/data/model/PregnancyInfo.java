/*
 * Models one pregnancy period as an ORMLite table row that Parceler can also parcel, keyed by a
 * string id taken from its start time. The constructors and setStartDayMillis set the id and the
 * start together, so the id stays the decimal text of startDayMillis, and instances sort by start
 * time through compareTo.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import app.common.JsonUtils;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class PregnancyInfo implements Comparable<PregnancyInfo> {

    protected PregnancyInfo() {
    }

    /**
     * These constants equal the names of the matching fields.
     */
    public static final String FIELD_START_DAY_MILLIS = "startDayMillis";
    public static final String FIELD_END_DAY_MILLIS = "endDayMillis";
    public static final String FIELD_BABY_INFO = "babyInfo";

    /**
     * Example: a start of 1500000000000 gives the id "1500000000000".
     */
    public static String getId(long startDayMillis) {
        return String.valueOf(startDayMillis);
    }

    /**
     * ORMLite treats this as the primary key, so two instances with equal start times map to the
     * same key.
     */
    @DatabaseField(id = true)
    String id;

    @DatabaseField
    long startDayMillis;

    @DatabaseField
    long endDayMillis;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PregnancyDeactivationReason deactivationReason;

    @DatabaseField
    boolean isDeactivated;

    @DatabaseField
    boolean completedWeekMode;

    /**
     * Persisted in serialized form, which requires BabyInfo to be Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    BabyInfo babyInfo;

    @Parcel
    static class BabyInfo implements Serializable {

        static final long serialVersionUID = 1L;

        public BabyInfo() {
        }

    }

    public PregnancyDeactivationReason getDeactivationReason() {
        return deactivationReason;
    }

    public long getEndDayMillis() {
        return endDayMillis;
    }

    public long getStartDayMillis() {
        return startDayMillis;
    }

    public boolean isCompletedWeekMode() {
        return completedWeekMode;
    }

    public boolean isDeactivated() {
        return isDeactivated;
    }

    public void setCompletedWeekMode(boolean completedWeekMode) {
        this.completedWeekMode = completedWeekMode;
    }

    public void setDeactivated(boolean deactivated) {
        isDeactivated = deactivated;
    }

    public void setDeactivationReason(PregnancyDeactivationReason deactivationReason) {
        this.deactivationReason = deactivationReason;
    }

    public void setEndDayMillis(long endDayMillis) {
        this.endDayMillis = endDayMillis;
    }

    public void setStartDayMillis(long startDayMillis) {
        // Recomputing the id here keeps it matching the new start, while setEndDayMillis leaves
        // the id alone.
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    public PregnancyInfo(long startDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    @Override
    public int compareTo(PregnancyInfo o) {
        // Long.compare avoids the overflow that subtracting two millisecond values could cause,
        // and a null argument throws.
        return Long.compare(this.startDayMillis, o.startDayMillis);
    }

    public String getId() {
        return id;
    }

    public PregnancyInfo(long startDayMillis, long endDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
        this.endDayMillis = endDayMillis;
    }

}
