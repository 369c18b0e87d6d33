/*
 * Request body for a star rating with text and device info. The full constructor also sets email
 * and names; the short one leaves them null, so only star, text and device are filled.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import com.tormezo.menstrualcycletfapp.data.model.Device;

public class FeedbackRatingRequest {
    int star;
    String text;
    Device device = null;
    String email;
    String firstName;
    String lastName;

    public FeedbackRatingRequest(String email, String firstName, String lastName, int star, String text, Device device) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.star = star;
        this.text = text;
        this.device = device;
    }

    public FeedbackRatingRequest(int star, String text, Device device) {
        this.star = star;
        this.text = text;
        this.device = device;
    }
}
