/*
 * Records the cervix position as integer codes from 1 to 3 and renders them as localized,
 * comma-separated labels. It can be carried through Parceler and Java serialization.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CervicalPosition implements Serializable {

    static public final int TYPE_LOW_FIRM_CLOSED = 1;
    static public final int TYPE_MEDIUM_FIRMNESS_OPENNESS = 2;
    static public final int TYPE_HIGH_SOFT_OPEN = 3;
    /**
     * Fixed so that serialized instances stay compatible while the fields are unchanged.
     */
    static final long serialVersionUID = 1L;

    /**
     * Package-private so the Parcelable wrapper can access it directly. It may be null.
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
     * The output follows list order, not the order of the switch cases. ", " is added before an
     * entry once text exists, codes outside 1 to 3 add no label, and elements must be non-null for
     * the unboxing switch. Example: [3, 1] gives the high label, then the low label.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (types != null) {
            for (Integer type : types) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (type) {
                    case CervicalPosition.TYPE_HIGH_SOFT_OPEN:
                        result.append(context.getString(R.string.cervix_high_soft_open));
                        break;
                    case CervicalPosition.TYPE_MEDIUM_FIRMNESS_OPENNESS:
                        result.append(context.getString(R.string.cervix_medium_firmness_openness));
                        break;
                    case CervicalPosition.TYPE_LOW_FIRM_CLOSED:
                        result.append(context.getString(R.string.cervix_low_firm_closed));
                        break;
                }
            }
        }
        return result.toString();
    }
}
