/*
 * Holds only the session token returned when a user registers.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

public class RegisterUserResponse {

    String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
