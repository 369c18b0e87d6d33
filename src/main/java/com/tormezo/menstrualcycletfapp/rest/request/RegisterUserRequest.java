/*
 * Registration request body bundling the given User, Reminders and CycleBasicInfo with a Device
 * built from the device id read through the Context; the constructor always replaces the initial
 * null on device.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Device;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import app.common.DisplayUtils;

public class RegisterUserRequest {
    User user;
    Reminders reminders;
    CycleBasicInfo cycleBasicInfo;
    Device device = null;

    public RegisterUserRequest(Context context, User user, Reminders reminders, CycleBasicInfo cycleBasicInfo) {
        this.user = user;
        this.reminders = reminders;
        this.cycleBasicInfo = cycleBasicInfo;
        this.device = new Device(DisplayUtils.getDeviceId(context));
    }
}
