/*
 * Holds one set of pregnancy exam results: a betaHCG float and 21 lists of integer result codes,
 * one list per exam, so one exam can hold several results. Each code is one of the static
 * constants, and toString(Context) walks the lists in a fixed order, calling one append helper per
 * exam to turn codes into localized text from string resources, joined by commas.
 * isCommonExamsEmpty and isAdditionalExamsEmpty split the exams into two groups, and isEmpty
 * requires both to be empty. The class is Serializable, and the Parcelable wrapper in the same
 * package reads and writes its fields directly.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The annotation marks the class for Parceler; the wrapper reaches the fields directly and creates
 * instances with new Exams(), so the fields stay package-private and the implicit no-argument
 * constructor must remain.
 */
@Parcel
public class Exams implements Serializable {

    /**
     * Version id for Java serialization; the float and the ArrayList<Integer> fields are all
     * serializable as they are.
     */
    static final long serialVersionUID = 1L;

    /**
     * Blood type codes 1 to 4, rendered only in bloodType lists.
     */
    public static final int BLOOD_TYPE_O = 4;
    public static final int BLOOD_TYPE_AB = 3;
    public static final int BLOOD_TYPE_B = 2;
    public static final int BLOOD_TYPE_A = 1;

    /**
     * Result codes 5 to 13 share one number space with the blood types, so every code is distinct
     * across all lists; POSITIVE and NEGATIVE are rendered for aids, syphilis, urinaryInfection
     * and rhesusFactor.
     */
    public static final int POSITIVE = 5;
    public static final int NEGATIVE = 6;

    /**
     * NORMAL and ABNORMAL are rendered for most exams; bloodPressure also uses NORMAL, together
     * with HIGH and LOW.
     */
    public static final int NORMAL = 7;
    public static final int ABNORMAL = 8;

    /**
     * HIGH and LOW are rendered only by appendBloodPressureString.
     */
    public static final int HIGH = 9;
    public static final int LOW = 10;

    /**
     * IMMUNE and NOT_IMMUNE are rendered for rubella, hepatitis, cytomegalovirus and toxoplasmose.
     */
    public static final int IMMUNE = 11;
    public static final int NOT_IMMUNE = 12;

    /**
     * Rendered for every exam except bloodType, rhesusFactor and bloodPressure, whose helpers have
     * no case for it and skip it.
     */
    public static final int WAITING_FOR_RESULT = 13;

    /**
     * A value of 0 or below counts as no result: toString leaves it out and isCommonExamsEmpty
     * treats it as empty.
     */
    float betaHCG;

    /**
     * A null list and an empty list both mean no result; entries are codes from the constants
     * above, and toString joins several codes with commas.
     */
    ArrayList<Integer> bloodType;
    /**
     * Holds POSITIVE or NEGATIVE codes.
     */
    ArrayList<Integer> rhesusFactor;

    ArrayList<Integer> hemogram; // normal / abnormal
    ArrayList<Integer> bloodPressure; // normal / high / low

    ArrayList<Integer> aids; // positive / negative
    ArrayList<Integer> rubella; // immune / not immune
    ArrayList<Integer> hepatitis; // immune / not immune
    ArrayList<Integer> cytomegalovirus; // immune / not immune
    ArrayList<Integer> toxoplasmose; // immune / not immune
    ArrayList<Integer> syphilis; // positive / negative
    ArrayList<Integer> bloodSugar; // normal / abnormal
    ArrayList<Integer> urinaryInfection; // positive / negative
    ArrayList<Integer> papanicolaou; // normal / abnormal
    ArrayList<Integer> streptococcusB; // normal / abnormal

    ArrayList<Integer> feces; // normal / abnormal
    ArrayList<Integer> amniocentesis; // normal / abnormal
    ArrayList<Integer> echocardiography; // normal / abnormal
    ArrayList<Integer> dopplerVelocimetry; // normal / abnormal
    ArrayList<Integer> biopsyVilocorial; // normal / abnormal
    ArrayList<Integer> profileFetalBiophysical; // normal / abnormal
    ArrayList<Integer> PCR; // normal / abnormal

    /**
     * Appends the aids group when the list has entries: ", " if anything is already in the
     * builder, then the localized label, a space and each recognized code. Handles POSITIVE,
     * NEGATIVE and WAITING_FOR_RESULT. Example: [5, 13] with an empty builder gives "<aids>
     * <positive>, <waiting_for_result>", written here as resource names.
     */
    private void appendAidsString(Context context, StringBuilder outputString) {

        if(aids != null && !aids.isEmpty()) {
            // The builder is shared by all helpers, so its being non-empty is the only sign that
            // an earlier group or betaHCG wrote something.
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.aids));
            outputString.append(" ");

            // Set only after a code is appended, so the first rendered code gets no leading
            // separator.
            boolean flagToShowTheCommaNextTime = false;
            for(Integer aid: aids) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(aid) {
                    case Exams.POSITIVE:
                        outputString.append(context.getString(R.string.positive));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    case Exams.NEGATIVE:
                        outputString.append(context.getString(R.string.negative));
                        break;

                    // A code outside the handled cases is skipped with continue, which leaves the
                    // flag as it was.
                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Same pattern for amniocentesis, with NORMAL, ABNORMAL and WAITING_FOR_RESULT; toString calls
     * it right after appendFecesString, among the additional exams.
     */
    private void appendAmniocentesisString(Context context, StringBuilder outputString) {

        if(amniocentesis != null && !amniocentesis.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.amniocentesis));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            // The loop variable shadows the field of the same name, so inside the loop
            // amniocentesis means the current code, not the list.
            for(Integer amniocentesis: amniocentesis) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(amniocentesis) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders biopsyVilocorial with NORMAL, ABNORMAL and WAITING_FOR_RESULT; toString calls it
     * after appendDopplerVelocimetryString.
     */
    private void appendBiopsyVilocorialString(Context context, StringBuilder outputString) {

        if(biopsyVilocorial != null && !biopsyVilocorial.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.biopsy_vilocorial));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer biopsyVilocorial: biopsyVilocorial) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(biopsyVilocorial) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders bloodPressure with HIGH, LOW and NORMAL only; ABNORMAL and WAITING_FOR_RESULT fall
     * to default and are skipped. Example: [9, 7] gives "<blood_pressure> <high>, <normal>".
     */
    private void appendBloodPressureString(Context context, StringBuilder outputString) {

        if(bloodPressure != null && !bloodPressure.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.blood_pressure));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer bloodPressure: bloodPressure) {

                if(flagToShowTheCommaNextTime){
                    outputString.append(", ");
                }

                // Switching on the Integer unboxes it and compares it with the int constants.
                switch(bloodPressure) {
                    case Exams.HIGH:
                        outputString.append(context.getString(R.string.high));
                        break;

                    case Exams.LOW:
                        outputString.append(context.getString(R.string.low));
                        break;

                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders bloodSugar with NORMAL, ABNORMAL and WAITING_FOR_RESULT; toString calls it after
     * appendSyphilisString.
     */
    private void appendBloodSugarString(Context context, StringBuilder outputString) {

        if(bloodSugar != null && !bloodSugar.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.blood_sugar));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer bloodSugar: bloodSugar) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(bloodSugar) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * The first list group toString renders, after the optional betaHCG text, so with no betaHCG
     * it starts the output with no leading ", ". It maps codes 1 to 4 to blood type strings;
     * example: [1, 4] gives "<blood_type> <blood_type_A>, <blood_type_O>".
     */
    private void appendBloodTypeString(Context context, StringBuilder outputString) {

        if(bloodType != null && !bloodType.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.blood_type));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer bloodType: bloodType) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(bloodType) {
                    case Exams.BLOOD_TYPE_O:
                        outputString.append(context.getString(R.string.blood_type_O));
                        break;

                    case Exams.BLOOD_TYPE_A:
                        outputString.append(context.getString(R.string.blood_type_A));
                        break;

                    case Exams.BLOOD_TYPE_B:
                        outputString.append(context.getString(R.string.blood_type_B));
                        break;

                    case Exams.BLOOD_TYPE_AB:
                        outputString.append(context.getString(R.string.blood_type_AB));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders cytomegalovirus with IMMUNE, NOT_IMMUNE and WAITING_FOR_RESULT; called between
     * hepatitis and toxoplasmose.
     */
    private void appendCytomegalovirusString(Context context, StringBuilder outputString) {

        if(cytomegalovirus != null && !cytomegalovirus.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.cytomegalovirus));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer cytomegalovirus: cytomegalovirus) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(cytomegalovirus) {
                    case Exams.IMMUNE:
                        outputString.append(context.getString(R.string.immune));
                        break;

                    case Exams.NOT_IMMUNE:
                        outputString.append(context.getString(R.string.not_immune));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders dopplerVelocimetry with NORMAL, ABNORMAL and WAITING_FOR_RESULT; called after
     * echocardiography.
     */
    private void appendDopplerVelocimetryString(Context context, StringBuilder outputString) {

        if(dopplerVelocimetry != null && !dopplerVelocimetry.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.doppler_velocimetry));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer dopplerVelocimetry: dopplerVelocimetry) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(dopplerVelocimetry) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders echocardiography with NORMAL, ABNORMAL and WAITING_FOR_RESULT; called after
     * amniocentesis.
     */
    private void appendEchocardiographyString(Context context, StringBuilder outputString) {

        if(echocardiography != null && !echocardiography.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.echocardiography));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer echocardiography: echocardiography) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(echocardiography) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * The first additional exam in toString, with NORMAL, ABNORMAL and WAITING_FOR_RESULT; it
     * follows appendStreptococcusBString, so its separator depends on whether any common exam was
     * written.
     */
    private void appendFecesString(Context context, StringBuilder outputString) {

        if(feces != null && !feces.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.feces));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer feces: feces) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(feces) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders hemogram with NORMAL, ABNORMAL and WAITING_FOR_RESULT; called right after
     * rhesusFactor.
     */
    private void appendHemogramString(Context context, StringBuilder outputString) {

        if(hemogram != null && !hemogram.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.hemogram));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer hemogram: hemogram) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(hemogram) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders hepatitis with IMMUNE, NOT_IMMUNE and WAITING_FOR_RESULT; called after rubella.
     */
    private void appendHepatitisString(Context context, StringBuilder outputString) {

        if(hepatitis != null && !hepatitis.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.hepatitis));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer hepatitis: hepatitis) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(hepatitis) {
                    case Exams.IMMUNE:
                        outputString.append(context.getString(R.string.immune));
                        break;

                    case Exams.NOT_IMMUNE:
                        outputString.append(context.getString(R.string.not_immune));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * The last helper toString calls; it renders PCR with NORMAL, ABNORMAL and WAITING_FOR_RESULT,
     * and names its loop variable pcr because the field name is upper case.
     */
    private void appendPCRString(Context context, StringBuilder outputString) {

        if(PCR != null && !PCR.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.pcr));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer pcr: PCR) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(pcr) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders papanicolaou with NORMAL, ABNORMAL and WAITING_FOR_RESULT; called after
     * urinaryInfection.
     */
    private void appendPapanicolaouString(Context context, StringBuilder outputString) {

        if(papanicolaou != null && !papanicolaou.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.papanicolaou));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer papanicolaou: papanicolaou) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(papanicolaou) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders profileFetalBiophysical with NORMAL, ABNORMAL and WAITING_FOR_RESULT; it comes just
     * before PCR.
     */
    private void appendProfileFetalBiophysicalString(Context context, StringBuilder outputString) {

        if(profileFetalBiophysical != null && !profileFetalBiophysical.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.profile_fetal_biophysical));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer profileFetalBiophysical: profileFetalBiophysical) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(profileFetalBiophysical) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Only POSITIVE and NEGATIVE are rendered for rhesusFactor; WAITING_FOR_RESULT is skipped like
     * any other unknown code. Example: [6] gives "<rhesus_factor> <negative>".
     */
    private void appendRhesusFactorString(Context context, StringBuilder outputString) {

        if(rhesusFactor != null && !rhesusFactor.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.rhesus_factor));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer rhesusFactor: rhesusFactor) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(rhesusFactor) {
                    case Exams.POSITIVE:
                        outputString.append(context.getString(R.string.positive));
                        break;

                    case Exams.NEGATIVE:
                        outputString.append(context.getString(R.string.negative));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders rubella with IMMUNE, NOT_IMMUNE and WAITING_FOR_RESULT; called right after aids.
     */
    private void appendRubellaString(Context context, StringBuilder outputString) {

        if(rubella != null && !rubella.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.rubella));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer rubella: rubella) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(rubella) {
                    case Exams.IMMUNE:
                        outputString.append(context.getString(R.string.immune));
                        break;

                    case Exams.NOT_IMMUNE:
                        outputString.append(context.getString(R.string.not_immune));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * streptococcusB uses the NORMAL and ABNORMAL codes, not POSITIVE and NEGATIVE, plus
     * WAITING_FOR_RESULT; it is the last common exam toString renders.
     */
    private void appendStreptococcusBString(Context context, StringBuilder outputString) {

        if(streptococcusB != null && !streptococcusB.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.streptococcus_B));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer streptococcusB: streptococcusB) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(streptococcusB) {
                    case Exams.NORMAL:
                        outputString.append(context.getString(R.string.normal));
                        break;

                    case Exams.ABNORMAL:
                        outputString.append(context.getString(R.string.abnormal));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders syphilis with POSITIVE, NEGATIVE and WAITING_FOR_RESULT; called after toxoplasmose.
     */
    private void appendSyphilisString(Context context, StringBuilder outputString) {

        if(syphilis != null && !syphilis.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.syphilis));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer syphilis: syphilis) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(syphilis) {
                    case Exams.POSITIVE:
                        outputString.append(context.getString(R.string.positive));
                        break;

                    case Exams.NEGATIVE:
                        outputString.append(context.getString(R.string.negative));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders toxoplasmose with IMMUNE, NOT_IMMUNE and WAITING_FOR_RESULT; called after
     * cytomegalovirus.
     */
    private void appendToxoplasmoseString(Context context, StringBuilder outputString) {

        if(toxoplasmose != null && !toxoplasmose.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.toxoplasmose));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer toxoplasmose: toxoplasmose) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(toxoplasmose) {
                    case Exams.IMMUNE:
                        outputString.append(context.getString(R.string.immune));
                        break;

                    case Exams.NOT_IMMUNE:
                        outputString.append(context.getString(R.string.not_immune));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * Renders urinaryInfection with POSITIVE, NEGATIVE and WAITING_FOR_RESULT; called after
     * bloodSugar.
     */
    private void appendUrinaryInfectionString(Context context, StringBuilder outputString) {

        if(urinaryInfection != null && !urinaryInfection.isEmpty()) {
            if(!outputString.toString().isEmpty()) {
                outputString.append(", ");
            }
            outputString.append(context.getString(R.string.urinary_infection));
            outputString.append(" ");

            boolean flagToShowTheCommaNextTime = false;
            for(Integer urinaryInfection: urinaryInfection) {

                if(flagToShowTheCommaNextTime) {
                    outputString.append(", ");
                }

                switch(urinaryInfection) {
                    case Exams.POSITIVE:
                        outputString.append(context.getString(R.string.positive));
                        break;

                    case Exams.NEGATIVE:
                        outputString.append(context.getString(R.string.negative));
                        break;

                    case Exams.WAITING_FOR_RESULT:
                        outputString.append(context.getString(R.string.waiting_for_result));
                        break;

                    default:
                        continue;
                }

                flagToShowTheCommaNextTime = true;
            }
        }
    }

    /**
     * The list getters return the field itself, not a copy, so a caller that edits the list
     * changes this Exams and what is later parcelled or rendered.
     */
    public ArrayList<Integer> getAids() {

        return aids;
    }

    public ArrayList<Integer> getAmniocentesis() {

        return amniocentesis;
    }

    /**
     * A value of 0 or below means none was recorded, by the convention isCommonExamsEmpty and
     * toString share.
     */
    public float getBetaHCG() {

        return betaHCG;
    }

    public ArrayList<Integer> getBiopsyVilocorial() {

        return biopsyVilocorial;
    }

    public ArrayList<Integer> getBloodPressure() {

        return bloodPressure;
    }

    public ArrayList<Integer> getBloodSugar() {

        return bloodSugar;
    }

    public ArrayList<Integer> getBloodType() {

        return bloodType;
    }

    public ArrayList<Integer> getCytomegalovirus() {

        return cytomegalovirus;
    }

    public ArrayList<Integer> getDopplerVelocimetry() {

        return dopplerVelocimetry;
    }

    public ArrayList<Integer> getEchocardiography() {

        return echocardiography;
    }

    public ArrayList<Integer> getFeces() {

        return feces;
    }

    public ArrayList<Integer> getHemogram() {

        return hemogram;
    }

    public ArrayList<Integer> getHepatitis() {

        return hepatitis;
    }

    public ArrayList<Integer> getPCR() {

        return PCR;
    }

    public ArrayList<Integer> getPapanicolaou() {

        return papanicolaou;
    }

    public ArrayList<Integer> getProfileFetalBiophysical() {

        return profileFetalBiophysical;
    }

    public ArrayList<Integer> getRhesusFactor() {

        return rhesusFactor;
    }

    public ArrayList<Integer> getRubella() {

        return rubella;
    }

    public ArrayList<Integer> getStreptococcusB() {

        return streptococcusB;
    }

    public ArrayList<Integer> getSyphilis() {

        return syphilis;
    }

    public ArrayList<Integer> getToxoplasmose() {

        return toxoplasmose;
    }

    public ArrayList<Integer> getUrinaryInfection() {

        return urinaryInfection;
    }

    /**
     * True when all seven additional exams (feces, amniocentesis, echocardiography,
     * dopplerVelocimetry, biopsyVilocorial, profileFetalBiophysical, PCR) are null or empty; these
     * are the groups toString renders last.
     */
    public boolean isAdditionalExamsEmpty() {

        return (feces == null || feces.isEmpty()) &&
                (amniocentesis == null || amniocentesis.isEmpty()) &&
                (echocardiography == null || echocardiography.isEmpty()) &&
                (dopplerVelocimetry == null || dopplerVelocimetry.isEmpty()) &&
                (biopsyVilocorial == null || biopsyVilocorial.isEmpty()) &&
                (profileFetalBiophysical == null || profileFetalBiophysical.isEmpty()) &&
                (PCR == null || PCR.isEmpty());
    }

    /**
     * Covers betaHCG plus the 14 other lists; betaHCG counts as empty at 0 or below, mirroring the
     * > 0 test in toString. Example: betaHCG 0 with every list null gives true, and betaHCG 0.5
     * alone gives false.
     */
    public boolean isCommonExamsEmpty() {

        return betaHCG <= 0 &&
                (bloodType == null || bloodType.isEmpty()) &&
                (rhesusFactor == null || rhesusFactor.isEmpty()) &&
                (hemogram == null || hemogram.isEmpty()) &&
                (bloodPressure == null || bloodPressure.isEmpty()) &&
                (aids == null || aids.isEmpty()) &&
                (rubella == null || rubella.isEmpty()) &&
                (hepatitis == null || hepatitis.isEmpty()) &&
                (cytomegalovirus == null || cytomegalovirus.isEmpty()) &&
                (toxoplasmose == null || toxoplasmose.isEmpty()) &&
                (syphilis == null || syphilis.isEmpty()) &&
                (bloodSugar == null || bloodSugar.isEmpty()) &&
                (urinaryInfection == null || urinaryInfection.isEmpty()) &&
                (papanicolaou == null || papanicolaou.isEmpty()) &&
                (streptococcusB == null || streptococcusB.isEmpty());
    }

    /**
     * True only when both groups are empty; a list whose codes toString would all skip still makes
     * this false, because only null and isEmpty are checked.
     */
    public boolean isEmpty() {

        return isCommonExamsEmpty() && isAdditionalExamsEmpty();
    }

    /**
     * The setters store the given reference as it is; null is accepted and is read as no result by
     * every check in this class.
     */
    public void setAids(ArrayList<Integer> aids) {

        this.aids = aids;
    }

    public void setAmniocentesis(ArrayList<Integer> amniocentesis) {

        this.amniocentesis = amniocentesis;
    }

    /**
     * Any float is stored; values at or below 0 stay hidden from toString and count as empty.
     */
    public void setBetaHCG(float betaHCG) {

        this.betaHCG = betaHCG;
    }

    public void setBiopsyVilocorial(ArrayList<Integer> biopsyVilocorial) {

        this.biopsyVilocorial = biopsyVilocorial;
    }

    public void setBloodPressure(ArrayList<Integer> bloodPressure) {

        this.bloodPressure = bloodPressure;
    }

    public void setBloodSugar(ArrayList<Integer> bloodSugar) {

        this.bloodSugar = bloodSugar;
    }

    public void setBloodType(ArrayList<Integer> bloodType) {

        this.bloodType = bloodType;
    }

    public void setCytomegalovirus(ArrayList<Integer> cytomegalovirus) {

        this.cytomegalovirus = cytomegalovirus;
    }

    public void setDopplerVelocimetry(ArrayList<Integer> dopplerVelocimetry) {

        this.dopplerVelocimetry = dopplerVelocimetry;
    }

    public void setEchocardiography(ArrayList<Integer> echocardiography) {

        this.echocardiography = echocardiography;
    }

    public void setFeces(ArrayList<Integer> feces) {

        this.feces = feces;
    }

    public void setHemogram(ArrayList<Integer> hemogram) {

        this.hemogram = hemogram;
    }

    public void setHepatitis(ArrayList<Integer> hepatitis) {

        this.hepatitis = hepatitis;
    }

    public void setPCR(ArrayList<Integer> PCR) {

        this.PCR = PCR;
    }

    public void setPapanicolaou(ArrayList<Integer> papanicolaou) {

        this.papanicolaou = papanicolaou;
    }

    public void setProfileFetalBiophysical(ArrayList<Integer> profileFetalBiophysical) {

        this.profileFetalBiophysical = profileFetalBiophysical;
    }

    public void setRhesusFactor(ArrayList<Integer> rhesusFactor) {

        this.rhesusFactor = rhesusFactor;
    }

    public void setRubella(ArrayList<Integer> rubella) {

        this.rubella = rubella;
    }

    public void setStreptococcusB(ArrayList<Integer> streptococcusB) {

        this.streptococcusB = streptococcusB;
    }

    public void setSyphilis(ArrayList<Integer> syphilis) {

        this.syphilis = syphilis;
    }

    public void setToxoplasmose(ArrayList<Integer> toxoplasmose) {

        this.toxoplasmose = toxoplasmose;
    }

    public void setUrinaryInfection(ArrayList<Integer> urinaryInfection) {

        this.urinaryInfection = urinaryInfection;
    }

    /**
     * Builds a one-line summary: the optional betaHCG first, then each exam helper in turn, each
     * of which adds ", " before itself only if the builder already has text. Groups with null or
     * empty lists add nothing. Example: betaHCG 0, bloodType [2] and rubella [11] give
     * "<blood_type> <blood_type_B>, <rubella> <immune>". The Context supplies the strings, so the
     * text follows the app's current locale.
     */
    public String toString(Context context) {
        StringBuilder outputString = new StringBuilder();

        // Only positive values print; betaHCG is written first, so it is the one piece that needs
        // no separator check.
        if(betaHCG > 0) {
            outputString.append(context.getString(R.string.betaHCG));
            outputString.append(" ");
            // getString with an argument formats the beta_HCG_value resource with the float, so
            // that resource's format must take a floating point argument.
            outputString.append(context.getString(R.string.beta_HCG_value, betaHCG));
        }

        // The common exams come next in this order, then the additional ones from
        // appendFecesString on; moving these calls changes only the order of groups, since each
        // separator depends on the builder's content.
        appendBloodTypeString(context, outputString);

        appendRhesusFactorString(context, outputString);

        appendHemogramString(context, outputString);

        appendBloodPressureString(context, outputString);

        appendAidsString(context, outputString);

        appendRubellaString(context, outputString);

        appendHepatitisString(context, outputString);

        appendCytomegalovirusString(context, outputString);

        appendToxoplasmoseString(context, outputString);

        appendSyphilisString(context, outputString);

        appendBloodSugarString(context, outputString);

        appendUrinaryInfectionString(context, outputString);

        appendPapanicolaouString(context, outputString);

        appendStreptococcusBString(context, outputString);

        // The additional exams begin here, the same seven that isAdditionalExamsEmpty checks.
        appendFecesString(context, outputString);

        appendAmniocentesisString(context, outputString);

        appendEchocardiographyString(context, outputString);

        appendDopplerVelocimetryString(context, outputString);

        appendBiopsyVilocorialString(context, outputString);

        appendProfileFetalBiophysicalString(context, outputString);

        appendPCRString(context, outputString);

        // An Exams with nothing to show returns an empty string, not null.
        return outputString.toString();
    }
}
