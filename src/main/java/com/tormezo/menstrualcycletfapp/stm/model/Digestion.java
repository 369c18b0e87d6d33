/*
 * Records a day's digestion symptoms as a list of integer codes, the constants 1 to 7, and renders
 * them as one comma-separated line of localized labels. It is Serializable and marked for
 * Parceler. Digestion$$Parcelable creates it with the no-argument constructor and reads and writes
 * the types field directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Digestion implements Serializable {

    static final long serialVersionUID = 1L;
    public static final int INCREASED_APPETITE = 1;
    public static final int HEARTBURN = 2;
    public static final int NAUSEA = 3;
    public static final int CONSTIPATION = 4;
    public static final int FLATULENCE = 5;
    public static final int DIARRHEA = 6;
    public static final int BLOATED = 7;

    /**
     * May be null. isEmpty and toString treat null the same as an empty list.
     */
    ArrayList<Integer> types;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Labels follow the list order, with ", " placed before every label after the first. A null or
     * empty list gives an empty string. For example, [2, 6] gives the heartburn label, then ", ",
     * then the diarrhea label.
     */
    public String toString(Context context) {
        StringBuilder builder = new StringBuilder();

        if (types != null) {
            for (int type : types) {
                if (!builder.toString().isEmpty()) {
                    builder.append(", ");
                }

                switch (type) {
                    case INCREASED_APPETITE:
                        builder.append(context.getString(R.string.digestion_increased_appetite));
                        break;

                    case HEARTBURN:
                        builder.append(context.getString(R.string.digestion_heartburn));
                        break;

                    case NAUSEA:
                        builder.append(context.getString(R.string.digestion_vomit));
                        break;

                    case CONSTIPATION:
                        builder.append(context.getString(R.string.digestion_constipation));
                        break;

                    case FLATULENCE:
                        builder.append(context.getString(R.string.digestion_flatulence));
                        break;

                    case DIARRHEA:
                        builder.append(context.getString(R.string.digestion_diarrhea));
                        break;

                    case BLOATED:
                        builder.append(context.getString(R.string.bloated));
                        break;
                }
            }
        }

        return builder.toString();
    }
}
