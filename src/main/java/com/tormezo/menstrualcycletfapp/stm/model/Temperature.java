/*
 * Holds one temperature reading: the value, a Fahrenheit flag, a time and location codes. The
 * public constructor sets time from DateFormats.nowMillis() and defaults the locations to oral.
 * upgradeData moves a lone location into the list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import app.common.DateFormats;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Temperature implements Serializable {

    static final long serialVersionUID = 1L;

    public static final int LOCATION_ORAL = 0;
    public static final int LOCATION_VAGINAL = 1;
    public static final int LOCATION_RECTAL = 2;

    int location;
    double celsius;
    long time;
    boolean isFahr;
    ArrayList<Integer> locations;

    /**
     * Package-private so the parcel reader can create an instance and then set every field itself.
     */
    Temperature(){

    }

    public Temperature(double celsius, boolean isFahr) {
        this.celsius = celsius;
        this.isFahr = isFahr;
        time = DateFormats.nowMillis();
        locations = new ArrayList<>();
        locations.add(LOCATION_ORAL);
    }

    public double getCelsius() {
        return celsius;
    }

    public ArrayList<Integer> getLocations() {
        return locations;
    }

    public long getTime() {
        return time;
    }

    public boolean isFahr() {
        return isFahr;
    }

    public void setCelsius(double celsius) {
        this.celsius = celsius;
    }

    public void setLocations(ArrayList<Integer> locations) {
        this.locations = locations;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void upgradeData() {
        // location defaults to 0 (oral), so any instance without locations gets a one-element
        // list; location 2 gives [2]. The >= 0 test lets oral through, unlike the > 0 test in
        // Spotting.
        if((locations == null || locations.isEmpty()) && location >= 0){
            locations = new ArrayList<>();
            locations.add(location);
        }
    }
}
