/*
 * Holds a record of baby activity: an optional name, a list of movement codes, and kicking and
 * hiccup flags. The fields are package-private so that MyBaby$$Parcelable in the same package can
 * read and write them directly, and Serializable with a fixed serialVersionUID covers Java
 * serialization. isEmpty and isMovementsEmpty test for content, toString(Context) builds a
 * comma-separated line of localized labels, and upgradeData rewrites the private code 4 as
 * MOVEMENT_FEW.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;
import android.text.TextUtils;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MyBaby implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * Code 4 can appear in a stored list but has no label in toString, and upgradeData replaces
     * it.
     */
    private static final int MOVEMENT_MIDDLE = 4;

    public static final int MOVEMENT_NONE = 1;
    public static final int MOVEMENT_NOT_SURE = 2;
    public static final int MOVEMENT_FEW = 3;
    public static final int MOVEMENT_MANY = 5;

    String nameOfDay;
    ArrayList<Integer> movements;
    boolean kicking;
    boolean hiccup;

    public ArrayList<Integer> getMovements() {
        return movements;
    }

    public String getNameOfDay() {
        return nameOfDay;
    }

    /**
     * Returns true only when the name is null or empty, the list is null or empty, and both flags
     * are false. isMovementsEmpty applies the same test but ignores the name.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(nameOfDay) && (movements == null || movements.isEmpty()) && !kicking && !hiccup;
    }

    public boolean isHiccup() {
        return hiccup;
    }

    public boolean isKicking() {
        return kicking;
    }

    public boolean isMovementsEmpty() {
        return (movements == null || movements.isEmpty()) && !kicking && !hiccup;
    }

    public void setHiccup(boolean hiccup) {
        this.hiccup = hiccup;
    }

    public void setKicking(boolean kicking) {
        this.kicking = kicking;
    }

    public void setMovements(ArrayList<Integer> movements) {
        this.movements = movements;
    }

    public void setNameOfDay(String nameOfDay) {
        this.nameOfDay = nameOfDay;
    }

    /**
     * A ", " separator is added only when the builder already holds text. For example, a null name
     * with movements [1, 5] and kicking set gives the none, many and kicking labels in that order.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(nameOfDay)) {
            result.append(nameOfDay);
        }
        if (movements != null && !movements.isEmpty()) {

            for (int item : movements) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                switch (item) {
                    case MOVEMENT_NONE:
                        result.append(context.getString(R.string.movement_none));
                        break;
                    case MOVEMENT_NOT_SURE:
                        result.append(context.getString(R.string.movement_not_sure));
                        break;
                    case MOVEMENT_FEW:
                        result.append(context.getString(R.string.movement_few));
                        break;
                    case MOVEMENT_MANY:
                        result.append(context.getString(R.string.movement_many));
                        break;
                }
            }
        }

        if (kicking) {
            if (!result.toString().isEmpty()) {
                result.append(", ");
            }
            result.append(context.getString(R.string.movement_kicking));
        }

        if (hiccup) {
            if (!result.toString().isEmpty()) {
                result.append(", ");
            }
            result.append(context.getString(R.string.hiccup));
        }

        return result.toString();
    }

    /**
     * For example, [4, 5] becomes [5, 3], while [4, 3] becomes [3] because FEW is not added twice.
     * Only the first 4 is removed.
     */
    public void upgradeData() {
        if (movements != null && !movements.isEmpty()) {
            if (movements.contains(MOVEMENT_MIDDLE)) {
                // The Integer cast selects remove(Object); without it, remove(int) would treat 4
                // as a list index.
                movements.remove((Integer) MOVEMENT_MIDDLE);
                if (!movements.contains(MOVEMENT_FEW)) {
                    movements.add(MOVEMENT_FEW);
                }
            }
        }
    }
}
