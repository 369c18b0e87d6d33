/*
 * Groups six pregnancy-related records behind getters with no setters; the package-private fields
 * are assigned directly by PregnancySymptoms$$Parcelable.read, which builds the object through the
 * no-argument constructor.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class PregnancySymptoms implements Serializable {

    static final long serialVersionUID = 1;

    Exams exams;
    Digestion digestion;
    Weight weight;
    MyBaby myBaby;
    Ultrasound ultrasound;
    Vitamin vitamin;

    public Exams getExams() {

        return exams;

    }

    public Digestion getDigestion() {

        return digestion;

    }

    public Weight getWeight() {

        return weight;

    }

    public MyBaby getMyBaby() {

        return myBaby;

    }

    public Ultrasound getUltrasound() {

        return ultrasound;

    }

    public Vitamin getVitamin() { return vitamin; }

    public PregnancySymptoms() {

    }

}
