/*
 * Records which medications were taken as a list of integer codes, renders them as a comma-joined
 * label from string resources, and flags which codes to show during pregnancy. The list is
 * package-private, so the Parcel wrapper in this package accesses it directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Medication implements Serializable {

    /**
     * These values are what the list stores, both in the parcel and through Java serialization.
     * Renumbering a constant changes the meaning of lists that were already saved.
     */
    public static final int THYROID_HORMONE = 1;
    public static final int ANTIDEPRESSANT = 2;
    public static final int ANTIBIOTIC = 3;
    public static final int INSULIN = 4;
    public static final int PAIN_KILLER = 5;
    public static final int ANTIALLERGENIC = 6;
    public static final int SLEEPING_PILL = 7;
    public static final int AFTER_PILL = 8;

    ArrayList<Integer> types; //THYROID_HORMONE, ANTIDEPRESSANT, ANTIBIOTIC, ...
    static final long serialVersionUID = 1L;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public boolean isEmpty() {
        // A null list and an empty list both count as no medication.
        return types == null || types.isEmpty();
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Labels follow list order, with ", " before every label after the first. For example, [3, 5]
     * gives the antibiotic label, a comma, then the pain-killer label. A null list gives an empty
     * string, and a code outside 1 to 8 adds no label of its own.
     */
    public String toString(Context context) {
        StringBuilder sb = new StringBuilder();
        if(types != null) {
            for(int i : types) {
                if (!sb.toString().isEmpty())
                    sb.append(", ");
                switch(i) {
                    case THYROID_HORMONE:
                        sb.append(context.getString(R.string.thyroid_hormone));
                        break;
                    case ANTIDEPRESSANT:
                        sb.append(context.getString(R.string.antidepressant));
                        break;
                    case ANTIBIOTIC:
                        sb.append(context.getString(R.string.antibiotic));
                        break;
                    case INSULIN:
                        sb.append(context.getString(R.string.insulin));
                        break;
                    case PAIN_KILLER:
                        sb.append(context.getString(R.string.pain_killer));
                        break;
                    case ANTIALLERGENIC:
                        sb.append(context.getString(R.string.antiallergenic));
                        break;
                    case SLEEPING_PILL:
                        sb.append(context.getString(R.string.sleeping_pill));
                        break;
                    case AFTER_PILL:
                        sb.append(context.getString(R.string.after_pill));
                        break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Only AFTER_PILL (8) is excluded, so showInPregnancy(5) returns true and showInPregnancy(8)
     * returns false. Codes that match no constant, such as 0, also return true.
     */
    public static boolean showInPregnancy(int type){
        return type != AFTER_PILL;
    }

}
