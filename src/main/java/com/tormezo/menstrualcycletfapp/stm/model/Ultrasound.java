/*
 * Holds one ultrasound record: two float measurements (size and weight) and five lists of integer
 * codes for gender, position, movements, nuchal scan and amniotic liquid. Code values repeat
 * across groups; 1 is NORMAL, GENDER_GIRL, HEAD_BELOW and MOVEMENT_SLEPT alike, so a code's
 * meaning depends on the list that holds it. isEmpty checks every field, while isOthersEmpty
 * checks only the lists. toString builds one comma-separated, localized summary in a fixed order:
 * size, weight, gender, position, movements, nuchal scan, amniotic liquid. Each private append
 * helper writes one list's section into the shared builder.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.Parcel;

/**
 * Objects of this class hold ultrasound information
 */
@Parcel
public class Ultrasound implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * NORMAL and ABNORMAL are the codes read from both nuchalScan and amnioticLiquid.
     */
    public static final int NORMAL = 1;
    public static final int ABNORMAL = 2;
    public static final int GENDER_GIRL = 1;
    public static final int GENDER_BOY = 2;
    public static final int GENDER_UNDEFINED = 3;
    public static final int HEAD_BELOW = 1;
    public static final int HEAD_ABOVE = 2;
    public static final int MOVEMENT_SLEPT = 1;
    public static final int MOVEMENT_ARMS = 2;
    public static final int MOVEMENT_LEGS = 3;
    public static final int MOVEMENT_HEAD = 4;
    public static final int MOVEMENT_BODY = 5;
    public static final int MOVEMENT_GRIN = 6;

    /**
     * Each list holds codes from the constant group that matches its name; a null list and an
     * empty list are handled the same way everywhere in this class.
     */
    ArrayList<Integer> amnioticLiquid;
    ArrayList<Integer> gender;
    ArrayList<Integer> nuchalScan;
    /**
     * For both floats, only values above zero count as recorded, so 0 and negative values mean
     * "not measured".
     */
    float babyWeight;
    ArrayList<Integer> movements;
    ArrayList<Integer> position;
    float babySize;

    public ArrayList<Integer> getAmnioticLiquid() {
        return this.amnioticLiquid;
    }

    public float getBabySize() {
        return this.babySize;
    }

    public float getBabyWeight() {
        return this.babyWeight;
    }

    public ArrayList<Integer> getGender() {
        return this.gender;
    }

    public ArrayList<Integer> getMovements() {
        return this.movements;
    }

    public ArrayList<Integer> getNuchalScan() {
        return this.nuchalScan;
    }

    public ArrayList<Integer> getPosition() {
        return this.position;
    }

    /**
     * Returns true only when both measurements are zero or less and all five lists are null or
     * empty.
     */
    public boolean isEmpty() {
        return (this.babySize <= 0 && this.babyWeight <= 0 && (this.gender == null || gender.isEmpty()) &&
                (this.position == null || position.isEmpty()) && (this.movements == null || this.movements.isEmpty()) &&
                (this.nuchalScan == null || this.nuchalScan.isEmpty()) && (this.amnioticLiquid == null || this.amnioticLiquid.isEmpty()));
    }

    /**
     * Ignores babySize and babyWeight, so a record that holds only measurements still returns true
     * here.
     */
    public boolean isOthersEmpty() {
        return ((this.gender == null || this.gender.isEmpty()) &&
                (this.position == null || this.position.isEmpty()) && (this.movements == null || this.movements.isEmpty()) &&
                (this.nuchalScan == null || this.nuchalScan.isEmpty()) && (this.amnioticLiquid == null || this.amnioticLiquid.isEmpty()));
    }

    public void setAmnioticLiquid(ArrayList<Integer> amnioticLiquid) {
        this.amnioticLiquid = amnioticLiquid;
    }

    public void setBabySize(float babySize) {
        this.babySize = babySize;
    }

    public void setBabyWeight(float babyWeight) {
        this.babyWeight = babyWeight;
    }

    public void setGender(ArrayList<Integer> gender) {
        this.gender = gender;
    }

    public void setMovements(ArrayList<Integer> movements) {
        this.movements = movements;
    }

    public void setNuchalScan(ArrayList<Integer> nuchalScan) {
        this.nuchalScan = nuchalScan;
    }

    public void setPosition(ArrayList<Integer> position) {
        this.position = position;
    }

    /**
     * Example: size 50 and weight 3.2 with gender [GENDER_BOY] gives the size label and value, ",
     * ", the weight label and value, ", ", then the gender title and the boy label. The numbers
     * are formatted by the size_value and baby_weight_value resource strings.
     */
    public String toString(Context context) {

        StringBuilder sb = new StringBuilder("");
        if (this.babySize > 0) {
            sb.append(context.getString(R.string.baby_size));
            sb.append(" ");
            sb.append(context.getString(R.string.size_value, babySize));
        }

        if (this.babyWeight > 0) {
            // Weight is preceded by ", " only when size was already written.
            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }
            sb.append(context.getString(R.string.baby_weight));
            sb.append(" ");
            sb.append(context.getString(R.string.baby_weight_value, babyWeight));
        }

        // Each helper adds its own ", " before its title when the builder already has text, so the
        // call order here fixes the order of sections.
        appendGenderString(context, sb);

        appendPositionString(context, sb);

        appendMovementString(context, sb);

        appendNuchalScanString(context, sb);

        appendAmnioticLiquidString(context, sb);

        return sb.toString();
    }

    /**
     * Writes the title and a space, then one label per NORMAL or ABNORMAL code.
     */
    private void appendNuchalScanString(Context context, StringBuilder sb) {
        if(this.nuchalScan != null && !this.nuchalScan.isEmpty()){

            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }

            sb.append(context.getString(R.string.nuchal_scan));
            sb.append(" ");

            // Despite its name, the flag becomes true once a recognised code has been written, so
            // ", " goes before every later entry. Example: [NORMAL, ABNORMAL] yields "normal,
            // abnormal" in localized form.
            boolean first = false;
            Iterator iterator = this.nuchalScan.iterator();
            while (iterator.hasNext()) {

                if(first){
                    sb.append(", ");
                }

                // The raw Iterator returns Object, and the int cast unboxes it as an Integer; a
                // null element would throw a NullPointerException here.
                switch ((int) iterator.next()){
                    case NORMAL:
                        sb.append(context.getString(R.string.normal));
                        first = true;
                        break;
                    case ABNORMAL:
                        sb.append(context.getString(R.string.abnormal));
                        first = true;
                        break;
                }
            }
        }
    }

    /**
     * Same scheme as the nuchal scan section, with the amniotic liquid title and the same
     * NORMAL/ABNORMAL codes.
     */
    private void appendAmnioticLiquidString(Context context, StringBuilder sb) {
        if(this.amnioticLiquid != null && !this.amnioticLiquid.isEmpty()){

            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }

            sb.append(context.getString(R.string.amniotic_liquid));
            sb.append(" ");

            boolean first = false;
            Iterator iterator = this.amnioticLiquid.iterator();
            while (iterator.hasNext()) {

                if(first){
                    sb.append(", ");
                }

                switch ((int) iterator.next()){
                    case NORMAL:
                        sb.append(context.getString(R.string.normal));
                        first = true;
                        break;
                    case ABNORMAL:
                        sb.append(context.getString(R.string.abnormal));
                        first = true;
                        break;
                }
            }
        }
    }

    /**
     * Covers the six MOVEMENT_ codes; each listed code adds its label, so several movements can
     * appear, e.g. "arms, legs".
     */
    private void appendMovementString(Context context, StringBuilder sb) {
        if(this.movements != null && !this.movements.isEmpty()){

            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }

            sb.append(context.getString(R.string.movements));
            sb.append(" ");

            boolean first = false;
            Iterator iterator = this.movements.iterator();
            while (iterator.hasNext()) {

                if(first){
                    sb.append(", ");
                }

                switch ((int) iterator.next()){
                    case MOVEMENT_SLEPT:
                        sb.append(context.getString(R.string.movement_slept));
                        first = true;
                        break;
                    case MOVEMENT_ARMS:
                        sb.append(context.getString(R.string.movement_arms));
                        first = true;
                        break;
                    case MOVEMENT_LEGS:
                        sb.append(context.getString(R.string.movement_legs));
                        first = true;
                        break;
                    case MOVEMENT_HEAD:
                        sb.append(context.getString(R.string.movement_head));
                        first = true;
                        break;
                    case MOVEMENT_BODY:
                        sb.append(context.getString(R.string.movement_body));
                        first = true;
                        break;
                    case MOVEMENT_GRIN:
                        sb.append(context.getString(R.string.movement_grin));
                        first = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads HEAD_BELOW and HEAD_ABOVE from the position list under the position title.
     */
    private void appendPositionString(Context context, StringBuilder sb) {
        if(this.position != null && !this.position.isEmpty()){

            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }

            sb.append(context.getString(R.string.title_position));
            sb.append(" ");

            boolean first = false;
            Iterator iterator = this.position.iterator();
            while (iterator.hasNext()) {

                if(first){
                    sb.append(", ");
                }

                switch ((int) iterator.next()){
                    case HEAD_BELOW:
                        sb.append(context.getString(R.string.head_below));
                        first = true;
                        break;
                    case HEAD_ABOVE:
                        sb.append(context.getString(R.string.head_above));
                        first = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads the three GENDER_ codes; it runs first among the list sections, so its title comes
     * right after the measurements when any were written.
     */
    private void appendGenderString(Context context, StringBuilder sb) {
        if(this.gender != null && !this.gender.isEmpty()){

            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }

            sb.append(context.getString(R.string.title_gender));
            sb.append(" ");

            boolean first = false;
            Iterator iterator = this.gender.iterator();
            while (iterator.hasNext()) {

                if(first){
                    sb.append(", ");
                }

                switch ((int) iterator.next()){
                    case GENDER_GIRL:
                        sb.append(context.getString(R.string.gender_girl));
                        first = true;
                        break;
                    case GENDER_BOY:
                        sb.append(context.getString(R.string.gender_boy));
                        first = true;
                        break;
                    case GENDER_UNDEFINED:
                        sb.append(context.getString(R.string.gender_undefined));
                        first = true;
                        break;
                }
            }
        }
    }
}
