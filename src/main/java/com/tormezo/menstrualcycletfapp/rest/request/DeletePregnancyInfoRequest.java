/*
 * Request body holding the single id of the record to delete.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class DeletePregnancyInfoRequest {
    String id;

    public DeletePregnancyInfoRequest(String id) {
        this.id = id;
    }
}
