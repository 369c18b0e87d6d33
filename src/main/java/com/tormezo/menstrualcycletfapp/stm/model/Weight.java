/*
 * Holds one weight value and formats it through a kilogram string resource; zero or any negative
 * value counts as empty, and that includes a newly built instance.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Weight implements Serializable{
    static final long serialVersionUID = 1L;

    float weight;

    public float getWeight() {
        return weight;
    }

    public boolean isEmpty(){
        return weight<=0;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String toString(Context context){
        return context.getString(R.string.value_weight_kg,weight);
    }
}
