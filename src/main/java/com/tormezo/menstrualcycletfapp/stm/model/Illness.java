/*
 * Records which illnesses applied as a list of integer codes and builds a comma-joined, localized
 * label from them. The codes are plain ints in a package-private list, which the Parcel wrapper in
 * this package accesses directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Illness implements Serializable {

    /**
     * These values are what the list actually stores, both in the parcel and through Java
     * serialization. Renumbering a constant changes the meaning of lists that were already saved.
     */
    public static final int FEVER = 1;
    public static final int COLD = 2;
    public static final int FLU = 3;
    public static final int MIGRAINE = 4;
    public static final int ALLERGY = 5;
    public static final int INJURY = 6;
    public static final int DEPRESSION = 7;

    ArrayList<Integer> types; //fever, cold, flu, migraine, allergy, injury, depression
    static final long serialVersionUID = 1L;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    /**
     * A null list and an empty list both report no illness.
     */
    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Each code is mapped to its string resource in list order, with ", " before every label after
     * the first. For example, [1, 4] gives the fever label, a comma, then the migraine label. A
     * null list yields an empty string, and a code outside 1 to 7 adds no label of its own.
     */
    public String toString(Context context) {
        StringBuilder sb = new StringBuilder();
        if(types != null) {
            for(int i : types) {
                if (!sb.toString().isEmpty())
                    sb.append(", ");
                switch(i) {
                    case FEVER:
                        sb.append(context.getString(R.string.fever));
                        break;
                    case COLD:
                        sb.append(context.getString(R.string.cold));
                        break;
                    case FLU:
                        sb.append(context.getString(R.string.flu));
                        break;
                    case MIGRAINE:
                        sb.append(context.getString(R.string.migraine));
                        break;
                    case ALLERGY:
                        sb.append(context.getString(R.string.allergy));
                        break;
                    case INJURY:
                        sb.append(context.getString(R.string.injury));
                        break;
                    case DEPRESSION:
                        sb.append(context.getString(R.string.depression));
                        break;
                }
            }
        }

        return sb.toString();
    }

}
