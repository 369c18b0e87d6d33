/*
 * Password reset body with email, an int OTP, the new password and a Device from the context's
 * device id; the only constructor overwrites every field default.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.common.DisplayUtils;

public class ResetPasswordRequest {
    String email;
    int OTP = 0;
    String password = null;
    Device device = null;

    public ResetPasswordRequest(Context context, String email, int otp, String password) {
        this.email = email;
        this.OTP = otp;
        this.password = password;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }
}
