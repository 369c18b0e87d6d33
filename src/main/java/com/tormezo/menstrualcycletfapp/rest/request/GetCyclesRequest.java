/*
 * Request body holding a start and an end time in milliseconds, stored without checks.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class GetCyclesRequest {
    long startMillis;
    long endMillis;

    public GetCyclesRequest(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
