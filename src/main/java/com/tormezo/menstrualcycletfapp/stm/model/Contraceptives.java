/*
 * Keeps the contraceptive events for three methods, injection, patch and vaginal ring, as three
 * separate lists of integer codes. It reports whether any of them holds data and joins them into
 * one localized, comma-separated description. Parceler and Java serialization can both carry it.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Contraceptives implements Serializable {

    /**
     * The code ranges do not overlap: injection uses 1 and 2, patch uses 11 to 14, and the ring
     * uses 21 to 24. This lets each toString switch match only its own list's codes.
     */
    static public final int INJECTION_TAKEN = 1;
    static public final int INJECTION_MISSED = 2;
    static public final int PATCH_ADDED = 11;
    static public final int PATCH_NOT_ADDED = 12;
    static public final int PATCH_REMOVED = 13;
    static public final int PATCH_NOT_REMOVED = 14;
    static public final int VAGINAL_RING_ADDED = 21;
    static public final int VAGINAL_RING_NOT_ADDED = 22;
    static public final int VAGINAL_RING_REMOVED = 23;
    static public final int VAGINAL_RING_NOT_REMOVED = 24;
    /**
     * Fixed so that serialized forms stay compatible while the fields are unchanged.
     */
    static final long serialVersionUID = 1L;

    /**
     * All three lists are package-private so the Parcelable wrapper can access them directly. Any
     * of them may be null.
     */
    ArrayList<Integer> patch;
    ArrayList<Integer> vaginalRing;
    ArrayList<Integer> injection;

    public ArrayList<Integer> getInjection() {
        return injection;
    }

    public ArrayList<Integer> getPatch() {
        return patch;
    }

    public ArrayList<Integer> getVaginalRing() {
        return vaginalRing;
    }

    /**
     * True only when all three lists are null or empty. A single entry in any list makes it false.
     */
    public boolean isEmpty() {
        return (injection == null || injection.isEmpty()) && (patch == null || patch.isEmpty()) && (vaginalRing == null || vaginalRing.isEmpty());
    }

    public boolean isInjectionEmpty() {
        return injection == null || injection.isEmpty();
    }

    public boolean isPatchEmpty() {
        return patch == null || patch.isEmpty();
    }

    public boolean isVaginalRingEmpty() {
        return vaginalRing == null || vaginalRing.isEmpty();
    }

    public void setInjection(ArrayList<Integer> injection) {
        this.injection = injection;
    }

    public void setPatch(ArrayList<Integer> patch) {
        this.patch = patch;
    }

    public void setVaginalRing(ArrayList<Integer> vaginalRing) {
        this.vaginalRing = vaginalRing;
    }

    /**
     * Joins the labels in fixed group order, injection entries first, then patch, then ring, each
     * group in list order. ", " is added before an entry whenever the buffer already has text.
     * Patch and ring codes map to the same added, not-added, removed and not-removed labels, so
     * the text alone does not show which method an entry came from. Example: injection [1] and
     * ring [21] give the injection-taken label, ", ", then the added label.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        if (injection != null) {
            // Inside each loop the variable shadows the field of the same name, so the switch
            // reads the element, not the list. Elements must be non-null, because the switch
            // unboxes them.
            for (Integer injection : injection) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                // Codes outside 1 and 2 add no label here, though a separator may already have
                // been appended.
                switch (injection) {
                    case INJECTION_TAKEN:
                        result.append(context.getString(R.string.injection_taken));
                        break;
                    case INJECTION_MISSED:
                        result.append(context.getString(R.string.injection_missed));
                        break;
                }
            }
        }
        if (patch != null) {
            for (Integer patch : patch) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                // Only codes 11 to 14 produce a label in the patch loop.
                switch (patch) {
                    case PATCH_ADDED:
                        result.append(context.getString(R.string.contraceptive_added));
                        break;
                    case PATCH_NOT_ADDED:
                        result.append(context.getString(R.string.contraceptive_not_added));
                        break;
                    case PATCH_REMOVED:
                        result.append(context.getString(R.string.contraceptive_removed));
                        break;
                    case PATCH_NOT_REMOVED:
                        result.append(context.getString(R.string.contraceptive_not_removed));
                        break;
                }
            }
        }
        if (vaginalRing != null) {
            for (Integer vaginalRing : vaginalRing) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }
                // Only codes 21 to 24 produce a label in the ring loop.
                switch (vaginalRing) {
                    case VAGINAL_RING_ADDED:
                        result.append(context.getString(R.string.contraceptive_added));
                        break;
                    case VAGINAL_RING_NOT_ADDED:
                        result.append(context.getString(R.string.contraceptive_not_added));
                        break;
                    case VAGINAL_RING_REMOVED:
                        result.append(context.getString(R.string.contraceptive_removed));
                        break;
                    case VAGINAL_RING_NOT_REMOVED:
                        result.append(context.getString(R.string.contraceptive_not_removed));
                        break;
                }
            }
        }
        return result.toString();
    }
}
