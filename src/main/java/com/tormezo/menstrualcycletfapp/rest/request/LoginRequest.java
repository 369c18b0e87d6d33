/*
 * Login request body with email, password and a Device built from DisplayUtils.getDeviceId, so the
 * Context passed in serves only to read the device id.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.common.DisplayUtils;

public class LoginRequest {
    String email;
    String password;
    Device device = null;

    public LoginRequest(Context context, String email, String password) {
        this.email = email;
        this.password = password;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }
}
