/*
 * Turns a numeric signal id into a display title read from string resources and reports whether an
 * id has such a title. Both methods cover the same three id ranges, so calling isKnownSignal first
 * lets a caller avoid the null that getTitle returns for other ids.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;

import com.tormezo.paula.R;

/**
 * Maps signal type IDs to human-readable titles.
 */
public class SignalTitles {

    /**
     * Returns the full title for the given signal type, or null for unknown types.
     * Context is needed for string resolution from resources.
     */
    public static String getTitle(Context context, int signalId) {
        // Ids 20 to 30, 37 to 50, zero and negatives have no case and fall to default. Titles are
        // resolved on each call through the given context, so they follow that context's language;
        // id 35 is the only one built from two resources, joined with a slash and spaces.
        switch (signalId) {
            case 1:
                return context.getString(R.string.title_bbt);
            case 2:
                return context.getString(R.string.title_cervical_mucus);
            case 3:
                return context.getString(R.string.title_cervix);
            case 4:
                return context.getString(R.string.title_temp_interference);
            case 5:
                return context.getString(R.string.spotting);
            case 6:
                return context.getString(R.string.title_period_strength);
            case 7:
                return context.getString(R.string.title_hygiene_products);
            case 8:
                return context.getString(R.string.title_pain);
            case 9:
                return context.getString(R.string.title_oral_contraceptives);
            case 10:
                return context.getString(R.string.title_intercourse);
            case 11:
                return context.getString(R.string.title_ovulation_test);
            case 12:
                return context.getString(R.string.title_pregnancy_test);
            case 13:
                return context.getString(R.string.title_illness);
            case 14:
                return context.getString(R.string.title_medication);
            case 15:
                return context.getString(R.string.title_notes);
            case 16:
                return context.getString(R.string.title_sleep);
            case 17:
                return context.getString(R.string.title_emotions);
            case 18:
                return context.getString(R.string.title_activity);
            case 19:
                return context.getString(R.string.digestion);
            case 31:
                return context.getString(R.string.title_baby_movement);
            case 32:
                return context.getString(R.string.discomfort);
            case 33:
                return context.getString(R.string.exams);
            case 34:
                return context.getString(R.string.ultrasound);
            case 35:
                return context.getString(R.string.vitamin) + " / " + context.getString(R.string.my_weight);
            case 36:
                return context.getString(R.string.name_of_the_day);
            case 51:
                return context.getString(R.string.title_other_pills);
            case 52:
                return context.getString(R.string.contraception_name_injection);
            case 53:
                return context.getString(R.string.contraception_name_patch);
            case 54:
                return context.getString(R.string.contraception_name_vaginal_ring);
            default:
                return null;
        }
    }

    /**
     * Returns true if the given type ID has a known title mapping.
     */
    public static boolean isKnownSignal(int signalId) {
        // Must list exactly the ids that have a case in getTitle: 19, 36 and 54 give true, while
        // 0, 20, 30, 37 and 55 give false. A new case in getTitle without wider ranges here would
        // make this report false for an id that has a title.
        return (signalId >= 1 && signalId <= 19)
                || (signalId >= 31
                    && signalId <= 36)
                || (signalId >= 51
                    && signalId <= 54);
    }
}
