/*
 * Records spotting for an entry as lists of type and color codes, which toString(Context) maps to
 * localized labels joined by commas. The single type and color ints are kept alongside the lists.
 * upgradeData copies a positive single value into its list when that list is null or empty. Fields
 * are package-private so the parcel code in this package can set them directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Spotting implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Type codes held in types and type, which toString maps to labels.
     */
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_MEDIUM = 2;
    public static final int TYPE_HEAVY = 3;

    /**
     * Color codes held in colors and color. Values outside 1 to 6 get no label in toString.
     */
    public static final int COLOR_LIGHT_RED = 1;
    public static final int COLOR_MEDIUM_RED = 2;
    public static final int COLOR_BROWN = 3;
    public static final int COLOR_WHITE = 4;
    public static final int COLOR_YELLOW = 5;
    public static final int COLOR_GREEN = 6;


    int type;
    int color;

    ArrayList<Integer> types;
    ArrayList<Integer> colors;

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    /**
     * Only types decides emptiness, so an entry with colors but no types reports empty.
     */
    public boolean isEmpty() {
        return types == null || types.isEmpty();
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Lists all types first, then all colors, each in list order. For types [1] and colors [3],
     * the result is the light label, a comma, then the brown label. Null lists are skipped.
     */
    public String toString(Context context){

        StringBuilder sb = new StringBuilder();
        if(types != null){
            for(int type : types){
                // A separator is added only when text already exists, so the first label has no
                // leading comma.
                if(!sb.toString().isEmpty()){
                    sb.append(", ");
                }
                switch (type){
                    case TYPE_LIGHT:
                        sb.append(context.getString(R.string.spotting_light));
                        break;
                    case TYPE_MEDIUM:
                        sb.append(context.getString(R.string.spotting_medium));
                        break;
                    case TYPE_HEAVY:
                        sb.append(context.getString(R.string.spotting_heavy));
                        break;
                    default:
                        break;
                }
            }
        }
        if(colors != null){
            for(int color : colors){
                if(!sb.toString().isEmpty()){
                    sb.append(", ");
                }
                switch (color){
                    case COLOR_LIGHT_RED:
                        sb.append(context.getString(R.string.color_light_red));
                        break;
                    case COLOR_MEDIUM_RED:
                        sb.append(context.getString(R.string.color_medium_red));
                        break;
                    case COLOR_BROWN:
                        sb.append(context.getString(R.string.color_brown));
                        break;
                    case COLOR_WHITE:
                        sb.append(context.getString(R.string.color_white));
                        break;
                    case COLOR_YELLOW:
                        sb.append(context.getString(R.string.color_yellow));
                        break;
                    case COLOR_GREEN:
                        sb.append(context.getString(R.string.color_green));
                        break;
                    default:
                        break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Example: type 2 with types null gives types [2]. A list that already has entries is left as
     * it is, and a type of 0 or below adds nothing.
     */
    public void upgradeData() {
        if((types == null || types.isEmpty()) && type > 0){
            types = new ArrayList<>();
            types.add(type);
        }
        if((colors == null || colors.isEmpty()) && color > 0){
            colors = new ArrayList<>();
            colors.add(color);
        }
    }
}
