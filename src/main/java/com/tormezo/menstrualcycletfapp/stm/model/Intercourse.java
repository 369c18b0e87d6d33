/*
 * Records intercourse protection and sex drive, each as a list of integer codes, and renders both
 * into one localized, comma-joined label. Each list also has a single-int field holding one value,
 * with 0 meaning not specified. upgradeData copies a positive int into its list when that list is
 * null or empty. All four fields are package-private, so the Parcel wrapper in this package reads
 * and writes them directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Intercourse implements Serializable {

    public static final int TYPE_PROTECTED = 1;
    public static final int TYPE_UNPROTECTED = 2;
    ArrayList<Integer> types;  // protected,  unprotected
    static final long serialVersionUID = 1L;

    public static final int SEX_DRIVE_HIGH = 1;
    public static final int SEX_DRIVE_LOW = 2;
    ArrayList<Integer> sexDrives;  // sex drive high,  sex drive low

    int type;  // 0 = not specified, 1 = protected intercourse, 2 = unprotected
    int sexDrive; // 0 = not specified, 1 = sex drive high,  2 = sex drive low


    public ArrayList<Integer> getSexDrives() {
        return sexDrives;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }


    /**
     * Only the two lists are checked, so an object holding just a positive type or sexDrive
     * reports empty until upgradeData has copied those values into the lists.
     */
    public boolean isEmpty() {
        return (types == null || types.isEmpty()) && (sexDrives == null || sexDrives.isEmpty());
    }


    public void setSexDrives(ArrayList<Integer> sexDrives) {
        this.sexDrives = sexDrives;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Protection labels come first and sex-drive labels second, all joined by ", ". For example,
     * types [2] with sexDrives [1] gives the unprotected label, a comma, then the high-sex-drive
     * label. Codes other than 1 and 2 add no label of their own.
     */
    public String toString(Context context) {
        StringBuilder sb = new StringBuilder();
        // intercourse type
        if(types != null) {
            for(int i : types) {
                if (!sb.toString().isEmpty())
                    sb.append(", ");
                switch(i) {
                    case TYPE_PROTECTED:
                        sb.append(context.getString(R.string.intercourse_protected));
                        break;
                    case TYPE_UNPROTECTED:
                        sb.append(context.getString(R.string.intercourse_unprotected));
                        break;
                }
            }
        }

        if(sexDrives != null) {
        // sex drive
            for(int i : sexDrives) {
                if (!sb.toString().isEmpty())
                    sb.append(", ");
                switch(i) {
                    case SEX_DRIVE_HIGH:
                        sb.append(context.getString(R.string.sex_drive_high));
                        break;
                    case SEX_DRIVE_LOW:
                        sb.append(context.getString(R.string.sex_drive_low));
                        break;
                }
            }
        }

        return sb.toString();
    }


    // upgrade old data model structure which used int values instead of arraylists
    public void upgradeData() {
        // A list is filled only when it is null or empty and its int is positive. For example,
        // type 2 with types null gives types [2]. type 0 leaves types as it was, and a non-empty
        // list is never replaced.
        if(types == null || types.isEmpty()) {
            if (type > 0) {
                types = new ArrayList<>();
                types.add(type);
            }
        }
        if(sexDrives == null || sexDrives.isEmpty()) {
            if(sexDrive > 0) {
                sexDrives = new ArrayList<>();
                sexDrives.add(sexDrive);
            }
        }
    }


}
