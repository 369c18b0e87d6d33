/*
 * Stores a period strength as a list of codes (TYPE_LIGHT, TYPE_MEDIUM, TYPE_HEAVY) next to a
 * single type int. toString joins the localized labels for the listed codes, and upgradeData
 * copies a positive type into an empty list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PeriodStrength implements Serializable {
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_MEDIUM = 2;
    public static final int TYPE_HEAVY = 3;

    public static final int DEFAULT = 0;

    static final long serialVersionUID = 1L;
    ArrayList<Integer> types;
    /**
     * Package-private so PeriodStrength$$Parcelable can assign both fields directly.
     */
    int type;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public boolean isEmpty() {
        return (null == types || types.isEmpty());
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Labels appear in list order, separated by a comma and space. For example, types [1, 3] gives
     * the light label, a comma and space, then the heavy label, while codes outside 1 to 3 add no
     * label.
     */
    public String toString (Context context) {
        StringBuilder result = new StringBuilder();

        if (null != types) {
            for (int type : types) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }

                switch (type) {
                    case PeriodStrength.TYPE_LIGHT:
                        result.append(context.getString(R.string.period_light));
                        break;

                    case PeriodStrength.TYPE_MEDIUM:
                        result.append(context.getString(R.string.period_medium));
                        break;

                    case PeriodStrength.TYPE_HEAVY:
                        result.append(context.getString(R.string.period_heavy));
                        break;
                }
            }
        }

        return result.toString();
    }

    /**
     * Leaves type unchanged, so type 2 with types null ends with types [2]. A non-empty types
     * list, or a type of 0 or less, is left alone.
     */
    public void upgradeData(){
        if ((null == types || types.isEmpty()) && type > 0)
        {
            types = new ArrayList<>();
            types.add(type);
        }
    }
}
