/*
 * Records a list of pregnancy test results coded as POSITIVE or NEGATIVE and turns them into a
 * readable, localized line.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.paula.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PregnancyTest implements Serializable {

    public static final int POSITIVE = 1;
    public static final int NEGATIVE = 2;

    static final long serialVersionUID = 1;

    ArrayList<Integer> results;

    public ArrayList<Integer> getResults() {

        return results;

    }

    public boolean isEmpty() {

        // A null list and an empty list both count as empty.
        return ((results == null) || results.isEmpty());

    }

    public void setResults(ArrayList<Integer> results) {

        this.results = results;

    }

    /**
     * Builds a comma-separated line of localized words, one per POSITIVE or NEGATIVE result in
     * list order; a null list gives an empty string. For [1, 2] it returns the positive string, a
     * comma and space, then the negative string.
     */
    public String toString(Context context) {

        StringBuilder resultsStringBuilder = new StringBuilder();

        if (results != null) {

            for (int result_: results) {

                if (!resultsStringBuilder.toString().isEmpty()) {

                    resultsStringBuilder.append(", ");

                }

                switch (result_) {
                    case POSITIVE:
                        resultsStringBuilder.append(context.getString(R.string.positive));
                        break;
                    case NEGATIVE:
                        resultsStringBuilder.append(context.getString(R.string.negative));
                        break;
                }

            }

        }

        return resultsStringBuilder.toString();

    }

}
