/*
 * Stores the codes a user picked to explain a temperature reading and turns them into display
 * text. The codes sit in one integer list; toString maps each code it recognises to a localized
 * string through the given Context and joins them with ", ". upgradeData rewrites the retired code
 * PARTYING_LATE into LATE_NIGHTS in place, so it should run on stored data before that data is
 * shown or edited.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Objects of this class hold the info about the different interference specified by the user to explain a temperature change
 */
@Parcel
public class TemperatureInterference implements Serializable {

    static final long serialVersionUID = 1L;

    public static final int ALCOHOL = 1;
    public static final int DRUGS = 2;
    public static final int NIGHT_SWEATS = 3;
    public static final int NIGHT_FREEZE = 4;
    public static final int TRAVELING = 5;
    public static final int STRESS = 6;
    public static final int EXHAUSTION = 7;
    public static final int LATE_NIGHTS = 8;
    public static final int LATE_DINNER = 9;
    /**
     * Private and kept only for upgradeData to detect; toString has no case for it, so it adds no
     * label.
     */
    private static final int PARTYING_LATE = 10; //Deprecated, late_nights replace this field.. Upgrade data when necessary

    ArrayList<Integer> types;

    public ArrayList<Integer> getTypes() {
        return this.types;
    }

    /**
     * A null list counts as empty, the same as a list with no entries.
     */
    public boolean isEmpty() {
        return (this.types == null || this.types.isEmpty());
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public String toString(Context context) {
        StringBuilder sb = new StringBuilder("");
        if (this.types != null) {
            for (int i : this.types) {
                // The separator depends on whether the builder already holds text, so the first
                // label gets no leading comma.
                if (!sb.toString().isEmpty()) {
                    sb.append(", ");
                }
                switch (i) {
                    case ALCOHOL:
                        sb.append(context.getString(R.string.alcohol));
                        break;
                    case DRUGS:
                        sb.append(context.getString(R.string.drugs));
                        break;
                    case NIGHT_SWEATS:
                        sb.append(context.getString(R.string.night_sweats));
                        break;
                    case NIGHT_FREEZE:
                        sb.append(context.getString(R.string.night_freeze));
                        break;
                    case TRAVELING:
                        sb.append(context.getString(R.string.traveling));
                        break;
                    case STRESS:
                        sb.append(context.getString(R.string.stress));
                        break;
                    case EXHAUSTION:
                        sb.append(context.getString(R.string.exhaustion));
                        break;
                    case LATE_NIGHTS:
                        sb.append(context.getString(R.string.late_nights));
                        break;
                    case LATE_DINNER:
                        sb.append(context.getString(R.string.late_dinner));
                        break;
                }
            }
        }

        return sb.toString();
    }

    public void upgradeData() {
        // Example: [10, 1] becomes [1, 8], and [10, 8] becomes [8]; LATE_NIGHTS is added only when
        // absent, which avoids a duplicate entry.
        if (this.types != null && !this.types.isEmpty() && this.types.contains(PARTYING_LATE)) {
            if(!this.types.contains(LATE_NIGHTS)){
                this.types.add(LATE_NIGHTS);
            }
            // The Integer cast selects remove(Object), which removes by value; remove(int) would
            // treat 10 as a list index.
            this.types.remove((Integer) PARTYING_LATE);
        }
    }
}
