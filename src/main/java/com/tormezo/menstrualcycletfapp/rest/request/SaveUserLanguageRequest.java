/*
 * Request body carrying one language string, stored as given.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

public class SaveUserLanguageRequest {
    String language = null;

    public SaveUserLanguageRequest(String language) {
        this.language = language;
    }
}
