/*
 * Translates the integer event-type codes used by the tracker into readable names, and a pair of
 * event type and label id into a readable label string. Both lookups are pure and stateless:
 * getEventName covers the codes 1 to 19, 31 to 34, 36, 51 to 54, 71 and 72, the same set that
 * EventTrackerPrefs.symptomLastTimeKey maps to preference keys, while getEventLabel first picks a
 * branch by event type and then matches the label id within it. Label ids only mean something
 * relative to their event type, so id 1 is dry for type 2 but alcohol for type 4. Either method
 * returns null for any code it does not recognise, so callers must check the result before using
 * it.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

public class EventLabels {

    /**
     * Returns the display name for an event type, or null when the code is not listed; for example
     * 35 falls between the 34 and 36 cases and yields null, as do 0, negative values and 20 to 30.
     */
    public static String getEventName(int eventType) {

        switch (eventType) {

            case 1:
                return "BBT";

            case 2:
                return "Cervical mucus";

            case 3:
                return "Cervix";

            case 4:
                return "Lifestyle";

            case 5:
                return "Spotting";

            case 6:
                return "Period strength";

            case 7:
                return "Hygiene products";

            case 8:
                return "Pain";

            case 9:
                return "Oral contraceptives";

            case 10:
                return "Sex";

            case 11:
                return "Ovulation test";

            case 12:
                return "Pregnancy test";

            case 13:
                return "Illness";

            case 14:
                return "Medication";

            case 15:
                return "Notes";

            case 16:
                return "Sleep";

            case 17:
                return "Emotions";

            case 18:
                return "Activities";

            case 19:
                return "Digestion";

            // Codes jump from 19 to 31 here; the values 20 to 30 have no name and reach the
            // default branch.
            case 31:
                return "P Movements";

            case 32:
                return "P Discomfort";

            case 33:
                return "P Exams";

            case 34:
                return "P Ultrasound";

            case 36:
                return "P Name of day";

            // Case order has no effect on the result, so 72 appearing before 71 changes nothing;
            // each code still maps to exactly one name.
            case 72:
                return "P Weight";

            case 71:
                return "P Vitamins";

            case 51:
                return "Other pills";

            case 52:
                return "Injection";

            case 53:
                return "Patch";

            case 54:
                return "Vaginal Ring";

            // Null rather than an empty string or an exception marks an unknown code, so a caller
            // learns of a failed lookup only through this null.
            default:
                return null;
        }
    }


    /**
     * Returns the label for a label id within an event type, or null when the type has no labels
     * here or the id is not one of that type's listed values. Types 1, 10, 15, 16, 33, 34, 36, 51
     * and 72 have a name in getEventName but no branch below, so every label id for them gives
     * null.
     */
    public static String getEventLabel(int eventType, int labelId) {

        // Only one branch of this chain runs; if all its checks fail, control drops out of the
        // chain to the final return, so an unmatched id never falls into another type's branch.
        if (eventType == 2) {

            if (labelId == 1)
                return "Cervical mucus dry";

            if (labelId == 2)
                return "Cervical mucus sticky";

            if (labelId == 3)
                return "Cervical mucus creamy";

            if (labelId == 4)
                return "Cervical mucus egg white";

            if (labelId == 5)
                return "Cervical mucus watery";

        } else if (eventType == 3) {

            if (labelId == 1)
                return "Cervix low firm closed";

            if (labelId == 2)
                return "Cervix medium firm open";

            if (labelId == 3)
                return "Cervix high soft open";

        } else if (eventType == 4) {

            // The switch has no default, so an id outside 1 to 9 leaves the switch and reaches the
            // null return at the end of the method.
            switch (labelId) {
                case 1:
                    return "Lifestyle alcohol";
                case 2:
                    return "Lifestyle drugs";
                case 3:
                    return "Lifestyle night sweats";
                case 4:
                    return "Lifestyle night freeze";
                case 5:
                    return "Lifestyle traveling";
                case 6:
                    return "Lifestyle stress";
                case 7:
                    return "Lifestyle exhaustion";
                case 8:
                    return "Lifestyle late nights";
                case 9:
                    return "Lifestyle late dinner";
            }


        } else if (eventType == 5) {

            if (labelId == 1)
                return "Spotting light";

            if (labelId == 2)
                return "Spotting medium";

            if (labelId == 3)
                return "Spotting heavy";

        } else if (eventType == 6) {

            if (labelId == 1)
                return "Period light";

            if (labelId == 2)
                return "Period medium";

            if (labelId == 3)
                return "Period heavy";

        } else if (eventType == 7) {

            if (labelId == 1)
                return "Hygiene products tampon";

            if (labelId == 2)
                return "Hygiene products pad";

            if (labelId == 3)
                return "Hygiene products panty liner";

            if (labelId == 4)
                return "Hygiene products menstrual cup";

        } else if (eventType == 8) {

            // Pain accepts only ids 4, 5 and 9; for example getEventLabel(8, 1) matches none of
            // these checks and returns null.
            if (labelId == 4)
                return "Pain headache";

            if (labelId == 5)
                return "Pain dizziness";

            if (labelId == 9)
                return "Pain menstrual cramps";

        } else if (eventType == 9) {

            if (labelId == 1)
                return "OC taken";

            if (labelId == 2)
                return "OC late";

            if (labelId == 3)
                return "OC missed";

            if (labelId == 4)
                return "OC double";

        } else if (eventType == 11) {

            if (labelId == 1)
                return "Ovulation test positive";

            if (labelId == 2)
                return "Ovulation test negative";

        } else if (eventType == 12) {

            if (labelId == 1)
                return "Pregnancy test positive";

            if (labelId == 2)
                return "Pregnancy test negative";

        } else if (eventType == 13) {

            switch (labelId) {
                case 1:
                    return "Illness fever";
                case 2:
                    return "Illness cold";
                case 3:
                    return "Illness flu";
                case 4:
                    return "Illness migraine";
                case 5:
                    return "Illness allergy";
                case 6:
                    return "Illness injury";
                case 7:
                    return "Illness depression";
            }

        } else if (eventType == 14) {

            switch (labelId) {
                case 1:
                    return "Illness thyroid hormone";
                case 2:
                    return "Illness antidepressant";
                case 3:
                    return "Illness antibiotic";
                case 4:
                    return "Illness insulin";
                case 5:
                    return "Illness pain killer";
                case 6:
                    return "Illness antiallergenic";
                case 7:
                    return "Illness sleeping pill";
                case 8:
                    return "Illness after pill";
            }

        } else if (eventType == 17) {

            // The ids are not contiguous: 1, 4 and 11 are absent, so getEventLabel(17, 4) returns
            // null while getEventLabel(17, 5) gives the dissatisfied label.
            switch (labelId) {
                case 2:
                    return "Emotions happy";
                case 3:
                    return "Emotions satisfied";
                case 5:
                    return "Emotions dissatisfied";
                case 6:
                    return "Emotions sad";
                case 7:
                    return "Emotions sensitive";
                case 8:
                    return "Emotions irritable";
                case 9:
                    return "Emotions stresses";
                case 10:
                    return "Emotions anxious";
                case 12:
                    return "Emotions powerless";
                case 13:
                    return "Emotions tired";
                case 14:
                    return "Emotions pms";
            }

        } else if (eventType == 18) {

            if (labelId == 1)
                return "Activity endurance sports";

            if (labelId == 2)
                return "Activity weight training";

            if (labelId == 3)
                return "Activity meditation";

            if (labelId == 4)
                return "Activity yoga";

        } else if (eventType == 19) {
            switch (labelId) {
                case 1:
                    return "Digestion increase appetite";
                case 2:
                    return "Digestion heartburn";
                case 3:
                    return "Digestion nausea";
                case 4:
                    return "Digestion constipation";
                case 5:
                    return "Digestion flatulence";
                case 6:
                    return "Digestion diarrhea";
            }

        } else if (eventType == 31) {

            if (labelId == 1)
                return "P Movement none";

            if (labelId == 2)
                return "P Movement not sure";

            if (labelId == 3)
                return "P Movement few";

            // Id 4 has no label for this type, so getEventLabel(31, 4) returns null.
            if (labelId == 5)
                return "P Movement many";

        } else if (eventType == 32) {

            // The ids 5, 6, 8 and 30 are tested with if statements and the rest with the switch
            // below; both are checked in turn, so getEventLabel(32, 33) misses every if, reaches
            // the switch and returns the back label.
            if (labelId == 5)
                return "Discomfort feeling hot";

            if (labelId == 6)
                return "Discomfort feeling cold";

            if (labelId == 8)
                return "Discomfort breathing";

            if (labelId == 30)
                return "Discomfort belly";

            switch (labelId) {
                case 33:
                    return "Discomfort back";
                case 34:
                    return "Discomfort intimate area";
                case 35:
                    return "Discomfort joints";
                case 36:
                    return "Discomfort legs";
                case 37:
                    return "Discomfort varices";
                case 38:
                    return "Discomfort gum";
                case 39:
                    return "Discomfort hemorrhoids";
                case 40:
                    return "Discomfort colic";
            }

        } else if (eventType == 71) {

            if (labelId == 1)
                return "Vitamin taken";

            if (labelId == 2)
                return "Vitamin missed";

        } else if (eventType == 52) {

            if (labelId == 1)
                return "Injection taken";

            if (labelId == 2)
                return "Injection missed";

        } else if (eventType == 53) {

            // Patch ids run 11 to 14 rather than starting at 1, so getEventLabel(53, 1) returns
            // null.
            switch (labelId) {
                case 11:
                    return "Patch added";
                case 12:
                    return "Patch not added";
                case 13:
                    return "Patch removed";
                case 14:
                    return "Patch not removed";
            }

        } else if (eventType == 54) {

            // Ring ids run 21 to 24, separate from the patch range, so an id valid for type 53 is
            // never accepted here.
            switch (labelId) {
                case 21:
                    return "Vaginal ring added";
                case 22:
                    return "Vaginal ring not added";
                case 23:
                    return "Vaginal ring removed";
                case 24:
                    return "Vaginal ring not removed";
            }
        }

        // Reached for every unknown event type and for every known type whose id matched nothing
        // in its branch.
        return null;
    }
}
