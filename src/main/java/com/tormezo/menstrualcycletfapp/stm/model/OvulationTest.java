/*
 * Holds a list of POSITIVE or NEGATIVE result codes and renders them as a comma-separated line of
 * localized labels. The list is package-private so that OvulationTest$$Parcelable can access it
 * directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class OvulationTest implements Serializable {
    static final long serialVersionUID = 1L;

    public static final int POSITIVE = 1;
    public static final int NEGATIVE = 2;

    ArrayList<Integer> results;

    public ArrayList<Integer> getResults() {
        return results;
    }

    public boolean isEmpty() {
        return results == null || results.isEmpty();
    }

    public void setResults(ArrayList<Integer> results) {
        this.results = results;
    }

    /**
     * For example, [1, 2, 1] gives the positive, negative and positive labels joined by ", ". A
     * null list gives an empty string, and codes other than 1 and 2 add no label.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (results != null) {
            for (int item : results) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (item) {
                    case POSITIVE:
                        result.append(context.getString(R.string.positive));
                        break;
                    case NEGATIVE:
                        result.append(context.getString(R.string.negative));
                        break;
                }
            }
        }
        return result.toString();
    }
}
