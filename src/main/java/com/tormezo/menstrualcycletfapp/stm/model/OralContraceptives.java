/*
 * Holds a list of codes from TAKEN, LATE, MISSED and DOUBLE and renders them as localized text.
 * The list is package-private so that OralContraceptives$$Parcelable can access it directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class OralContraceptives implements Serializable {
    static final long serialVersionUID = 1L;

    public static final int TAKEN = 1;
    public static final int LATE = 2;
    public static final int MISSED = 3;
    public static final int DOUBLE = 4;

    ArrayList<Integer> types;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    /**
     * Both a null list and an empty list count as empty.
     */
    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Each code adds its label after a ", " when the builder already holds text, and codes other
     * than 1 to 4 add no label. For example, [1, 3] gives the taken label, a comma, then the
     * missed label, and a null list gives an empty string.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (types != null) {
            for (int type : types) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (type) {
                    case TAKEN:
                        result.append(context.getString(R.string.oc_taken));
                        break;
                    case LATE:
                        result.append(context.getString(R.string.oc_late));
                        break;
                    case MISSED:
                        result.append(context.getString(R.string.oc_missed));
                        break;
                    case DOUBLE:
                        result.append(context.getString(R.string.oc_double));
                        break;
                }
            }
        }
        return result.toString();
    }
}
