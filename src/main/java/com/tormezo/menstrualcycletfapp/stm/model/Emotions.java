/*
 * Records a day's emotions as a list of integer codes and renders them as one comma-separated line
 * of localized labels. toString has no label for three older codes. upgradeData rewrites those
 * codes into current ones, so they only show once a list has been upgraded. Emotions$$Parcelable
 * reads and writes the types field directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Emotions implements Serializable {
    // Old types, replaced in upgradeData().
    private static final int EUPHORIC = 1;
    private static final int BALANCED = 4;
    private static final int PANIC = 11;

    static final long serialVersionUID = 1L;
    /**
     * Codes 1, 4 and 11 are absent from this set because the private older constants use them.
     */
    public static final int HAPPY = 2;
    public static final int SATISFIED = 3;
    public static final int DISSATISFIED = 5;
    public static final int SAD = 6;
    public static final int SENSITIVE = 7;
    public static final int IRRITABLE = 8;
    public static final int STRESSED = 9;
    public static final int ANXIOUS = 10;
    public static final int POWERLESS = 12;
    public static final int TIRED = 13;
    public static final int PMS = 14;

    /**
     * May be null. isEmpty, toString and upgradeData all treat null as an empty list.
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
     * Labels follow the list order, with ", " before each one after the first. For example, [2,
     * 13] gives the happy label, ", ", then the tired label, and a null or empty list gives an
     * empty string.
     */
    public String toString(Context context) {
        StringBuilder builder = new StringBuilder();

        if (types != null) {
            for (int type : types) {
                if (!builder.toString().isEmpty()) {
                    builder.append(", ");
                }

                switch (type) {
                    case HAPPY:
                        builder.append(context.getString(R.string.happy));
                        break;

                    case SATISFIED:
                        builder.append(context.getString(R.string.satisfied));
                        break;

                    case DISSATISFIED:
                        builder.append(context.getString(R.string.dissatisfied));
                        break;

                    case SAD:
                        builder.append(context.getString(R.string.sad));
                        break;

                    case SENSITIVE:
                        builder.append(context.getString(R.string.sensitive));
                        break;

                    case IRRITABLE:
                        builder.append(context.getString(R.string.irritable));
                        break;

                    case STRESSED:
                        builder.append(context.getString(R.string.stressed));
                        break;

                    case ANXIOUS:
                        builder.append(context.getString(R.string.anxious));
                        break;

                    case POWERLESS:
                        builder.append(context.getString(R.string.powerless));
                        break;

                    case TIRED:
                        builder.append(context.getString(R.string.tired));
                        break;

                    case PMS:
                        builder.append(context.getString(R.string.pms));
                        break;
                }
            }
        }

        return builder.toString();
    }

    public void upgradeData() {
        // A null or empty list has nothing to rewrite.
        if (types == null || types.isEmpty()) {
            return;
        }

        // Each older code maps to one current code: 1 to HAPPY, 4 to SATISFIED and 11 to ANXIOUS.
        // remove is given an Integer so that it deletes by value; a plain int would delete by
        // index instead. Only the first occurrence is removed. The new code is appended only when
        // it is missing, so no duplicate is added. For example, [1, 2, 11] becomes [2, 11] and
        // then [2, 10].
        if (types.contains(EUPHORIC)) {
            types.remove(Integer.valueOf(EUPHORIC));
            if (!types.contains(HAPPY)) {
                types.add(HAPPY);
            }
        }
        if (types.contains(BALANCED)) {
            types.remove(Integer.valueOf(BALANCED));
            if (!types.contains(SATISFIED)) {
                types.add(SATISFIED);
            }
        }
        if (types.contains(PANIC)) {
            types.remove(Integer.valueOf(PANIC));
            if (!types.contains(ANXIOUS)) {
                types.add(ANXIOUS);
            }
        }
    }
}
