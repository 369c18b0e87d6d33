/*
 * Request body holding a list of cycle ids, stored by reference as passed.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import java.util.List;

public class DeleteCyclesRequest {
    List<String> ids;

    public DeleteCyclesRequest(List<String> ids) {
        this.ids = ids;
    }
}
