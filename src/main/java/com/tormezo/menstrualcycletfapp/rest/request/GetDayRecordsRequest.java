/*
 * Request body for day records between two millisecond timestamps, stored as given without range
 * checks.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class GetDayRecordsRequest {
    long startMillis;
    long endMillis;

    public GetDayRecordsRequest(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
