/*
 * Holds one cycle's data as a record stored through ORMLite and copied through Parceler, and
 * orders cycles by start day. Its id is derived from the start day, both in the constructors that
 * take a start and in setStartDayMillis. The pregnancy info id list and mode move together: adding
 * a new id sets mode 4, and clearing or emptying the list sets mode 2. A record whose version is
 * below 2 is raised to version 2 only when upgradeData is called.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import app.cycle.CycleHelper;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import app.common.JsonUtils;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Cycle implements Comparable<Cycle> {

    /**
     * Each of these strings equals the name of the field it refers to.
     */
    public static final String FIELD_START_DAY_MILLIS = "startDayMillis";
    public static final String FIELD_END_DAY_MILLIS = "endDayMillis";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_PREGNANCY_INFO_IDS = "pregnancyInfoIds";
    public static final String FIELD_MODE = "mode";
    /**
     * Stamped on every constructed Cycle. It is also the target version of upgradeData.
     */
    private static final int CURRENT_VERSION = 2;
    /**
     * This is the primary key column. Cycles with the same start day share an id and therefore the
     * same key.
     */
    @DatabaseField(id = true)
    String id;
    @DatabaseField
    long startDayMillis;
    @DatabaseField
    long endDayMillis;
    /**
     * Stored as a serialized value rather than as separate columns, and the same holds for
     * pregnancyInfoIds.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Temperature coverlineTemperature;
    @DatabaseField
    int peakDay;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<String> pregnancyInfoIds;
    @DatabaseField
    boolean slowTempRise;
    @DatabaseField
    int version;
    @DatabaseField
    int tempRiseDay;
    @DatabaseField
    int mode;
    @DatabaseField
    long fertileWindowEndDayMillis;
    @DatabaseField
    long fertileWindowStartDayMillis;
    @DatabaseField
    long ovulationDayMillis;

    /**
     * The Id of a cycle is simply the start date of the cycle.
     */
    public static String getId(long startDayMillis) {
        return String.valueOf(startDayMillis);
    }

    /**
     * Leaves id and startDayMillis unset. Cycle$$Parcelable uses this constructor and then
     * overwrites every field from the parcel, including version.
     */
    protected Cycle() {
        this.version = CURRENT_VERSION;
    }

    public Cycle(long startDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
        this.version = CURRENT_VERSION;
    }

    public Cycle(long startDayMillis, long endDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
        this.endDayMillis = endDayMillis;
        this.version = CURRENT_VERSION;
    }

    private void upgradeDataFromV1() {
        CycleHelper.updateCycleMode(this);
    }

    /**
     * The list is created on first use. A duplicate id changes nothing, not even mode. For
     * example, adding "a" to a null list gives ["a"] and mode 4; adding "a" again leaves both
     * unchanged.
     */
    public void addPregnancyInfoId(String id) {
        if (pregnancyInfoIds == null) {
            pregnancyInfoIds = new ArrayList<String>();
        }

        if (!pregnancyInfoIds.contains(id)) {
            pregnancyInfoIds.add(id);
            mode = 4;
        }
    }

    /**
     * Sets the list to null rather than emptying it; hasPregnancy returns false in either case.
     */
    public void clearPregnancyInfoIds() {
        pregnancyInfoIds = null;
        mode = 2;
    }

    public Temperature getCoverlineTemperature() {
        return coverlineTemperature;
    }

    public long getEndDayMillis() {
        return endDayMillis;
    }

    public long getFertileWindowEndDayMillis() {
        return fertileWindowEndDayMillis;
    }

    public long getFertileWindowStartDayMillis() {
        return fertileWindowStartDayMillis;
    }

    public String getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public long getOvulationDayMillis() {
        return ovulationDayMillis;
    }

    public int getPeakDay() {
        return peakDay;
    }

    public ArrayList<String> getPregnancyInfoIds() {
        return pregnancyInfoIds;
    }

    public long getStartDayMillis() {
        return startDayMillis;
    }

    public int getTempRiseDay() {
        return tempRiseDay;
    }

    public boolean hasPregnancy() {
        return pregnancyInfoIds != null && !pregnancyInfoIds.isEmpty();
    }

    public boolean isSlowTempRise() {
        return slowTempRise;
    }

    /**
     * With no list, nothing is removed and mode stays as it is. Removing the last id leaves an
     * empty list, not null, and sets mode 2. Removing an absent id also sets mode 2 if the list is
     * already empty.
     */
    public void removePregnancyInfoId(String id) {
        if (pregnancyInfoIds == null) {
            return;
        }

        pregnancyInfoIds.remove(id);

        if (pregnancyInfoIds.isEmpty()) {
            mode = 2;
        }
    }

    public void setCoverlineTemperature(Temperature coverlineTemperature) {
        this.coverlineTemperature = coverlineTemperature;
    }

    public void setEndDayMillis(long endDayMillis) {
        this.endDayMillis = endDayMillis;
    }

    public void setFertileWindowEndDayMillis(long fertileWindowEndDayMillis) {
        this.fertileWindowEndDayMillis = fertileWindowEndDayMillis;
    }

    public void setFertileWindowStartDayMillis(long fertileWindowStartDayMillis) {
        this.fertileWindowStartDayMillis = fertileWindowStartDayMillis;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOvulationDayMillis(long ovulationDayMillis) {
        this.ovulationDayMillis = ovulationDayMillis;
    }

    public void setPeakDay(int peakDay) {
        this.peakDay = peakDay;
    }

    public void setSlowTempRise(boolean slowTempRise) {
        this.slowTempRise = slowTempRise;
    }

    public void setStartDayMillis(long startDayMillis) {
        // Keeps id in step with the new start, so a start of 86400000 gives id "86400000".
        this.id = Cycle.getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    public void setTempRiseDay(int tempRiseDay) {
        this.tempRiseDay = tempRiseDay;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    /**
     * Versions at or above 2 return at once. Anything below 2 runs the V1 step, then version is
     * set to 2, so a second call does nothing. For example, version 1 runs the step and ends at 2.
     */
    public void upgradeData() {
        if (version >= CURRENT_VERSION) {
            return;
        }

        if (version < 2) {
            upgradeDataFromV1();
        }

        version = CURRENT_VERSION;
    }

    @Override
    public int compareTo(Cycle another) {
        // Only the start day is compared, so two cycles starting on the same millisecond compare
        // as 0. Long.compare avoids the overflow that subtracting two long values and casting the
        // result to int could produce.
        return Long.compare(startDayMillis, another.startDayMillis);
    }
}
