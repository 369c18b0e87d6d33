/*
 * Request body pairing an email with a language string, both stored as given.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class ForgotPasswordRequest {
    String email;
    String language;

    public ForgotPasswordRequest(String email, String language) {
        this.email = email;
        this.language = language;
    }
}
