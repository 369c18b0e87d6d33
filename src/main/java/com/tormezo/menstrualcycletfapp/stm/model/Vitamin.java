/*
 * Holds a list of intake codes for one record and renders them as a comma-separated localized
 * string; the object travels by Parceler or by Java serialization.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Vitamin implements Serializable{
    public static final int TAKEN  = 1;
    public static final int MISSED = 2;

    static final long serialVersionUID = 1L;

    ArrayList<Integer> types;

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public boolean isEmpty(){
        return types==null||types.isEmpty();
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    /**
     * Maps TAKEN and MISSED to their string resources and appends nothing for other codes; a null
     * list gives an empty string. Example: [1, 2] gives the taken text, a comma and a space, then
     * the missed text.
     */
    public String toString(Context context){
        StringBuilder stringBuilder=new StringBuilder();
        if (types!=null){
            for (int typ:types){
                if (!stringBuilder.toString().isEmpty()){
                    stringBuilder.append(", ");
                }
                switch (typ){
                    case TAKEN:
                        stringBuilder.append(context.getString(R.string.oc_taken));
                        break;
                    case MISSED:
                        stringBuilder.append(context.getString(R.string.oc_missed));
                        break;
                }
            }
        }
        return stringBuilder.toString();
    }
}
