/*
 * Request body with a single email field, set once in the constructor.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class CheckUserLoginRequest {
    String email;

    public CheckUserLoginRequest(String email) {
        this.email = email;
    }
}
