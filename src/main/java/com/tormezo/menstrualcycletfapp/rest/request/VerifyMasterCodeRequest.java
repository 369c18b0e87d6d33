/*
 * Request body carrying one integer code; the only constructor always overwrites its default of
 * zero.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class VerifyMasterCodeRequest {
    int code = 0;

    public VerifyMasterCodeRequest(int code) {
        this.code = code;
    }
}
