/*
 * Holds a list of activity codes and renders them as a comma-separated string of localized labels.
 * It can be carried by both Parceler and Java serialization.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Activities implements Serializable {

    static public final int ENDURANCE_SPORTS = 1;
    static public final int WEIGHT_TRAINING = 2;
    static public final int MEDITATION = 3;
    static public final int YOGA = 4;
    /**
     * Fixed so that Java-serialized instances stay readable as long as the fields stay compatible.
     */
    static final long serialVersionUID = 1L;

    /**
     * Package-private so the Parcelable wrapper in this package can read and assign it directly.
     * It may be null.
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
     * Walks types in list order. Before each entry it adds ", " if the buffer already holds text,
     * then the label for that code. Codes outside 1 to 4 add no label. Elements must be non-null,
     * because the switch unboxes them. Example: [1, 3] gives the endurance label, ", ", then the
     * meditation label. A null list gives "".
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (types != null) {
            for (Integer type : types) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (type) {
                    case Activities.ENDURANCE_SPORTS:
                        result.append(context.getString(R.string.endurance_sports));
                        break;
                    case Activities.MEDITATION:
                        result.append(context.getString(R.string.meditation));
                        break;
                    case Activities.WEIGHT_TRAINING:
                        result.append(context.getString(R.string.weight_training));
                        break;
                    case Activities.YOGA:
                        result.append(context.getString(R.string.yoga));
                        break;
                }
            }
        }
        return result.toString();
    }

}
