/*
 * Logout request body pairing the email with the device id read through DisplayUtils from the
 * given Context.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import app.common.DisplayUtils;

public class LogoutRequest {
    String email;
    String deviceId;

    public LogoutRequest(Context context, String email) {
        this.email = email;
        this.deviceId = DisplayUtils.getDeviceId(context);
    }
}
