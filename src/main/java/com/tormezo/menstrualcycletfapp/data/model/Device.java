package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Build;

/**
 * The device a request comes from, sent inside login, registration, password reset, push and
 * feedback requests. Only the id is given by the caller; the platform fields are read from the
 * running system.
 */
public class Device {

    String deviceId;

    String platform = "android";

    /**
     * Read from the running system when each Device is built.
     */
    String osVersion = Build.VERSION.RELEASE;

    String model = Build.MODEL;

    /**
     * The id is stored as given, without any check.
     */
    public Device(String deviceId) {
        this.deviceId = deviceId;
    }
}
