/*
 * Records which hygiene products were used as a list of integer codes and renders them as a
 * comma-joined label taken from string resources. The list is package-private, so the Parcel
 * wrapper in this package reads and writes it directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class HygieneProducts implements Serializable {

    public static final int TAMPON = 1;
    public static final int PAD = 2;
    public static final int PANTY_LINER = 3;
    public static final int MENSTRUAL_CUP = 4;

    /**
     * isEmpty treats null and an empty list alike, and toString returns an empty string for both.
     */
    ArrayList<Integer> types;  // tampon, pad, panty liner, menstrual cup
    static final long serialVersionUID = 1L;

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
     * Labels follow list order and are joined with ", ". For example, [2, 4] gives the pad label,
     * a comma, then the menstrual-cup label. A code outside 1 to 4 adds no label of its own.
     */
    public String toString(Context context) {
        StringBuilder sb = new StringBuilder();
        if(types != null) {

            for(int i : types) {
                if (!sb.toString().isEmpty())
                    sb.append(", ");
                switch(i) {
                    case TAMPON:
                        sb.append(context.getString(R.string.tampon));
                        break;
                    case PAD:
                        sb.append(context.getString(R.string.pad));
                        break;
                    case PANTY_LINER:
                        sb.append(context.getString(R.string.pantyLiner));
                        break;
                    case MENSTRUAL_CUP:
                        sb.append(context.getString(R.string.menstrualCup));
                        break;
                }
            }
        }
        return sb.toString();
    }

}
