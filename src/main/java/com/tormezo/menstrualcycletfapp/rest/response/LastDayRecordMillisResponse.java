/*
 * Carries an id and a day in milliseconds; only the day has a getter.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

public class LastDayRecordMillisResponse {

    String id;

    public long getDayInMillis() {
        return dayInMillis;
    }

    long dayInMillis;
}
