/*
 * Holds pain and symptom selections as lists of integer codes, next to the single-valued pain and
 * breastSymptom fields. toString turns selected codes into a comma-separated string of localized
 * labels, and isEmpty reports whether any of the displayed lists has entries. upgradeData rewrites
 * the single-valued fields and certain codes into the list fields. upgradeDataToDigestion and
 * upgradeDataToEmotions move further codes out into a Digestion or Emotions record and return it.
 * Pain$$Parcelable reads and assigns the package-private fields directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Pain implements Serializable {
    /**
     * Codes are read per list, so the same number means different things depending on where it is
     * stored. For example, 1 is MID_CYCLE_PAIN in midCyclePains, BREAST_SYMPTOM in breastSymptoms,
     * ABDOMINAL_PAIN in otherPains and DISCOMFORT_NAUSEA in discomforts.
     */
    public static final int MID_CYCLE_PAIN = 1;
    private static final int NAUSEA = 2;
    private static final int SORE_BREASTS = 3;
    public static final int HEADACHE = 4;
    public static final int DIZZINESS = 5;
    private static final int BLOATED = 6;
    private static final int CONSTIPATION = 7;
    private static final int DIARRHEA = 8;
    public static final int MENSTRUAL_CRAMPS = 9;

    /**
     * HEAD, BREASTS and the codes from 30 to 41 are only looked for inside otherPains, where
     * upgradeData removes them or moves them to another list.
     */
    private static final int HEAD = 32;
    private static final int BREASTS = 31;
    public static final int BREAST_SYMPTOM = 1;
    private static final int ABDOMINAL_PAIN = 1;
    private static final int DISCOMFORT_BLOATED = 3;
    private static final int DISCOMFORT_CRAMPS = 7;
    /**
     * These low DISCOMFORT_* codes are looked up inside discomforts, so 2 there is
     * DISCOMFORT_DIZZINESS even though 2 in otherPains is NAUSEA.
     */
    private static final int DISCOMFORT_NAUSEA = 1;
    private static final int DISCOMFORT_DIZZINESS = 2;
    private static final int DISCOMFORT_FATIGUE = 4;

    public static final int DISCOMFORT_HEMORRHOIDS = 39;
    public static final int DISCOMFORT_VARICES = 37;
    public static final int DISCOMFORT_LEGS = 36;
    public static final int DISCOMFORT_JOINTS = 35;
    public static final int DISCOMFORT_INTIMATE_AREA = 34;
    public static final int DISCOMFORT_BACK = 33;
    public static final int DISCOMFORT_BELLY = 30;
    public static final int DISCOMFORT_GUM = 38;
    public static final int DISCOMFORT_COLIC = 40;
    private static final int DISCOMFORT = 41;
    public static final int DISCOMFORT_FEELING_HOT = 5;
    public static final int DISCOMFORT_FEELING_COLD = 6;
    public static final int DISCOMFORT_SHORT_BREATHING = 8;

    /**
     * Keeping this fixed lets serialized instances still load after field changes that Java
     * serialization treats as compatible.
     */
    static final long serialVersionUID = 1L;
    /**
     * Package-private so Pain$$Parcelable can read and assign these fields; a null list stays null
     * through parceling.
     */
    ArrayList<Integer> breastSymptoms;
    ArrayList <Integer> discomforts;
    ArrayList <Integer> midCyclePains;
    ArrayList <Integer> otherPains;
    /**
     * Apart from parceling, only upgradeData reads breastSymptom, pain and pains, converting them
     * into breastSymptoms and midCyclePains.
     */
    boolean breastSymptom;
    int pain;
    ArrayList <Integer> pains;

    public ArrayList<Integer> getBreastSymptoms() {
        return breastSymptoms;
    }

    public ArrayList<Integer> getDiscomforts() {
        return discomforts;
    }

    public ArrayList<Integer> getMidCyclePains() {
        return midCyclePains;
    }

    public ArrayList<Integer> getOtherPains() {
        return otherPains;
    }

    public boolean isDiscomfortsEmpty(){
        return (null == discomforts || discomforts.isEmpty());
    }

    /**
     * discomforts and pains are not consulted, so a Pain holding only discomforts counts as empty
     * here; isDiscomfortsEmpty covers that list.
     */
    public boolean isEmpty() {
        return (null == midCyclePains || midCyclePains.isEmpty())
                && (null == breastSymptoms || breastSymptoms.isEmpty())
                && (null == otherPains || otherPains.isEmpty());
    }

    public void setBreastSymptoms(ArrayList<Integer> breastSymptoms) {
        this.breastSymptoms = breastSymptoms;
    }

    public void setDiscomforts(ArrayList<Integer> discomforts) {
        this.discomforts = discomforts;
    }

    public void setMidCyclePains(ArrayList<Integer> midCyclePains) {
        this.midCyclePains = midCyclePains;
    }

    public void setOtherPains(ArrayList<Integer> otherPains) {
        this.otherPains = otherPains;
    }

    /**
     * Builds the label text in a fixed order: mid-cycle pain, then breast symptom, then otherPains
     * in list order. A comma and space go in before a part once the builder already has text. In
     * midCyclePains and breastSymptoms only the code 1 produces a label. Among otherPains codes,
     * only MENSTRUAL_CRAMPS, DIZZINESS and HEADACHE add a label. For example, midCyclePains [1]
     * with otherPains [4] gives the mid_cycle_pain string, a comma and space, then the headache
     * string.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();

        if (null != midCyclePains && midCyclePains.contains(MID_CYCLE_PAIN)) {
            result.append(context.getString(R.string.mid_cycle_pain));
        }

        if (null != breastSymptoms && breastSymptoms.contains(BREAST_SYMPTOM)) {
            if (!result.toString().isEmpty()) {
                result.append(", ");
            }

            result.append(context.getString(R.string.breast_symptom));
        }

        if (null != otherPains) {
            for (int type : otherPains) {
                if (!result.toString().isEmpty()) {
                    result.append(", ");
                }

                switch (type) {
                    case MENSTRUAL_CRAMPS:
                        result.append(context.getString(R.string.menstrual_cramps));
                        break;

                    case DIZZINESS:
                        result.append(context.getString(R.string.dizziness));
                        break;

                    case HEADACHE:
                        result.append(context.getString(R.string.headache));
                        break;
                }
            }
        }


        return result.toString();
    }

    /**
     * Rewrites the fields in place. After the first call pains is null, but pain itself is never
     * cleared, so a positive pain rebuilds pains on every call and resets midCyclePains to
     * [MID_CYCLE_PAIN]. Worked example: pain 2, breastSymptom true and otherPains [1, 32, 30] end
     * with midCyclePains [1], breastSymptoms [1], otherPains [9, 4], discomforts [30] and pains
     * null.
     */
    public void upgradeData() {
        if ((null == pains || pains.isEmpty()) && pain > 0)
        {
            pains = new ArrayList<>();
            pains.add(pain);
        }

        // Only fills breastSymptoms when it has no entries, so an existing list is kept unchanged.
        if ((null == breastSymptoms || breastSymptoms.isEmpty()) && breastSymptom)
        {
            breastSymptoms = new ArrayList<>();
            breastSymptoms.add(BREAST_SYMPTOM);
        }

        // Any non-empty pains, whether just built from pain or already present, is replaced by a
        // midCyclePains holding only MID_CYCLE_PAIN. Earlier midCyclePains entries are discarded,
        // and the individual pains values are not carried over.
        if (null != pains && !pains.isEmpty())
        {
            pains = null;
            midCyclePains = new ArrayList<>();
            midCyclePains.add(MID_CYCLE_PAIN);
        }

        if (null != otherPains && !otherPains.isEmpty())
        {
            //upgrade pains
            if (otherPains.contains(ABDOMINAL_PAIN))
            {
                // remove(Integer.valueOf(..)) removes by value rather than by index, and it drops
                // only the first matching entry.
                otherPains.remove(Integer.valueOf(ABDOMINAL_PAIN));

                if (!otherPains.contains(MENSTRUAL_CRAMPS))
                {
                    otherPains.add(MENSTRUAL_CRAMPS);
                }
            }

            // SORE_BREASTS and BREASTS both collapse into a single BREAST_SYMPTOM entry, creating
            // breastSymptoms if needed; the contains check keeps the entry from being added twice.
            if (otherPains.contains(SORE_BREASTS))
            {
                otherPains.remove(Integer.valueOf(SORE_BREASTS));

                if (null == breastSymptoms) {
                    breastSymptoms = new ArrayList<>();
                }

                if (!breastSymptoms.contains(BREAST_SYMPTOM))
                {
                    breastSymptoms.add(BREAST_SYMPTOM);
                }
            }

            if (otherPains.contains(BREASTS))
            {
                otherPains.remove(Integer.valueOf(BREASTS));

                if (null == breastSymptoms) {
                    breastSymptoms = new ArrayList<>();
                }

                if (!breastSymptoms.contains(BREAST_SYMPTOM))
                {
                    breastSymptoms.add(BREAST_SYMPTOM);
                }
            }

            if (otherPains.contains(HEAD))
            {
                otherPains.remove(Integer.valueOf(HEAD));

                if (!otherPains.contains(HEADACHE))
                {
                    otherPains.add(HEADACHE);
                }
            }

            // Code 41 is dropped with no replacement.
            if (otherPains.contains(DISCOMFORT)) //remove
            {
                otherPains.remove(Integer.valueOf(DISCOMFORT));
            }

            // Each call moves one code from otherPains into discomforts under the same number,
            // because discomforts uses these values unchanged.
            upgradeDataToDiscomfort(DISCOMFORT_BELLY);
            upgradeDataToDiscomfort(DISCOMFORT_BACK);
            upgradeDataToDiscomfort(DISCOMFORT_INTIMATE_AREA);

            upgradeDataToDiscomfort(DISCOMFORT_JOINTS);
            upgradeDataToDiscomfort(DISCOMFORT_LEGS);
            upgradeDataToDiscomfort(DISCOMFORT_VARICES);

            upgradeDataToDiscomfort(DISCOMFORT_GUM);
            upgradeDataToDiscomfort(DISCOMFORT_HEMORRHOIDS);
            upgradeDataToDiscomfort(DISCOMFORT_COLIC);

        }

        // Runs after the otherPains block, so codes just moved into discomforts are checked too,
        // although none of them is 2 or 7.
        if (null != discomforts && !discomforts.isEmpty())
        {
            // Code 2 in discomforts becomes DIZZINESS (5) in otherPains, creating otherPains if it
            // was null.
            if (discomforts.contains(DISCOMFORT_DIZZINESS)) //upgrade discomfort
            {
                discomforts.remove(Integer.valueOf(DISCOMFORT_DIZZINESS));

                if (null == otherPains) {
                    otherPains = new ArrayList<>();
                }

                if (!otherPains.contains(DIZZINESS))
                {
                    otherPains.add(DIZZINESS);
                }
            }

            // Code 7 in discomforts is folded into DISCOMFORT_BELLY (30), which is added only if
            // it is not already present.
            if (discomforts.contains(DISCOMFORT_CRAMPS)) //upgrade discomfort
            {
                discomforts.remove(Integer.valueOf(DISCOMFORT_CRAMPS));

                if (!discomforts.contains(DISCOMFORT_BELLY))
                {
                    discomforts.add(DISCOMFORT_BELLY);
                }
            }
        }
    }

    /**
     * Moves key from otherPains to discomforts if present, creating discomforts on demand and
     * skipping the add when discomforts already has the key. With otherPains null it does nothing.
     */
    private void upgradeDataToDiscomfort(int key){
        if (null != otherPains && otherPains.contains(key))
        {
            otherPains.remove(Integer.valueOf(key));

            if (null == discomforts) {
                discomforts = new ArrayList<>();
            }

            if (!discomforts.contains(key))
            {
                discomforts.add(key);
            }
        }
    }

    /**
     * Moves codes into digestion's type list and returns the Digestion the caller should keep,
     * which may be a new object. A Digestion is created whenever otherPains or discomforts has
     * entries, even if none of the checked codes is present. The result is null only when
     * digestion was null and both lists are null or empty.
     */
    public Digestion upgradeDataToDigestion(Digestion digestion){

        if (null != otherPains && !otherPains.isEmpty())
        {
            if (null == digestion)
            {
                digestion = new Digestion();
            }

            ArrayList<Integer> types = digestion.getTypes();

            if (null == types)
            {
                types = new ArrayList<>();
            }

            // From otherPains, NAUSEA maps to 3, BLOATED to 7, CONSTIPATION to 4 and DIARRHEA to
            // 6; each value is added to types only once.
            if (otherPains.contains(NAUSEA))
            {
                otherPains.remove(Integer.valueOf(NAUSEA));

                if (!types.contains(3))
                {
                    types.add(3);
                }
            }

            if (otherPains.contains(BLOATED))
            {
                otherPains.remove(Integer.valueOf(BLOATED));

                if (!types.contains(7))
                {
                    types.add(7);
                }
            }
            if (otherPains.contains(CONSTIPATION))
            {
                otherPains.remove(Integer.valueOf(CONSTIPATION));

                if (!types.contains(4))
                {
                    types.add(4);
                }
            }
            if (otherPains.contains(DIARRHEA))
            {
                otherPains.remove(Integer.valueOf(DIARRHEA));

                if (!types.contains(6))
                {
                    types.add(6);
                }
            }

            // setTypes is needed because types may be a fresh list that digestion does not hold
            // yet.
            digestion.setTypes(types);
        }

        if (null != discomforts && !discomforts.isEmpty())
        {
            if (null == digestion)
            {
                digestion = new Digestion();
            }

            ArrayList<Integer> types = digestion.getTypes();

            if (null == types)
            {
                types = new ArrayList<>();
            }

            // From discomforts, code 1 maps to 3 and code 3 maps to 7, the same values that NAUSEA
            // and BLOATED give from otherPains, so both sources end up as one entry.
            if (discomforts.contains(DISCOMFORT_NAUSEA))
            {
                discomforts.remove(Integer.valueOf(DISCOMFORT_NAUSEA));

                if (!types.contains(3))
                {
                    types.add(3);
                }
            }

            if (discomforts.contains(DISCOMFORT_BLOATED))
            {
                discomforts.remove(Integer.valueOf(DISCOMFORT_BLOATED));

                if (!types.contains(7))
                {
                    types.add(7);
                }
            }

            digestion.setTypes(types);
        }

        return digestion;
    }

    /**
     * Only DISCOMFORT_FATIGUE (4) triggers a change: it is removed from discomforts, and 13 is
     * added once to the emotions' types. Unlike upgradeDataToDigestion, an Emotions object is
     * created only when that code is found, so a null argument otherwise comes back null.
     */
    public Emotions upgradeDataToEmotions(Emotions emotions){

        if (null != discomforts && !discomforts.isEmpty())
        {
            if (discomforts.contains(DISCOMFORT_FATIGUE))
            {
                discomforts.remove(Integer.valueOf(DISCOMFORT_FATIGUE));

                if (null == emotions)
                {
                    emotions = new Emotions();
                }

                ArrayList<Integer> types = emotions.getTypes();

                if (null == types)
                {
                    types = new ArrayList<>();
                }

                if (!types.contains(13))
                {
                    types.add(13);
                }

                emotions.setTypes(types);
            }
        }

        return emotions;
    }
}
