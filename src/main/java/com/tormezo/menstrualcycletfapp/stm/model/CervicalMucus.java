/*
 * Stores the cervical mucus observations as a list of integer codes from 1 to 5. It turns them
 * into a localized, comma-separated description. Parceler and Java serialization can both carry
 * it.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CervicalMucus implements Serializable {

    static public final int TYPE_DRY = 1;
    static public final int TYPE_STICKY = 2;
    static public final int TYPE_CREAMY = 3;
    static public final int TYPE_EGG_WHITE = 4;
    static public final int TYPE_WATERY = 5;
    /**
     * Pinned so that Java-serialized forms remain compatible across builds while the fields are
     * unchanged.
     */
    static final long serialVersionUID = 1L;

    /**
     * Left package-private so the Parcelable wrapper can access it directly. It may be null, which
     * isEmpty treats like an empty list.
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
     * Appends one label per code in list order. The separator goes in before an entry whenever the
     * buffer is non-empty. Unknown codes get no label, and null elements are not allowed because
     * the switch unboxes each one. Example: [1, 4] yields the dry label, ", ", then the egg-white
     * label. A null or empty list returns "".
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (types != null) {
            for (Integer type : types) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (type) {
                    case CervicalMucus.TYPE_DRY:
                        result.append(context.getString(R.string.cervical_mucus_dry));
                        break;
                    case CervicalMucus.TYPE_STICKY:
                        result.append(context.getString(R.string.cervical_mucus_sticky));
                        break;
                    case CervicalMucus.TYPE_CREAMY:
                        result.append(context.getString(R.string.cervical_mucus_creamy));
                        break;
                    case CervicalMucus.TYPE_EGG_WHITE:
                        result.append(context.getString(R.string.cervical_mucus_egg_white));
                        break;
                    case CervicalMucus.TYPE_WATERY:
                        result.append(context.getString(R.string.cervical_mucus_watery));
                        break;
                }
            }
        }
        return result.toString();
    }
}
