/*
 * Request body registering a push token together with a Device built from the device id read
 * through the given Context.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Device;

import app.common.DisplayUtils;

public class RegisterPushNotificationRequest {
    String FCMToken = null;
    Device device = null;

    public RegisterPushNotificationRequest(Context context, String token) {
        this.FCMToken = token;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }
}
