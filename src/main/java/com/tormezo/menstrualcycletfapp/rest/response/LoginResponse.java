/*
 * Bundles what a login returns: the user, cycle basic info, reminders and a session token. Each is
 * read through a getter, and nothing in the class sets them.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

public class LoginResponse {
    User user;

    public CycleBasicInfo getCycleBasicInfo() {
        return cycleBasicInfo;
    }

    CycleBasicInfo cycleBasicInfo;

    public Reminders getReminders() {
        return reminders;
    }

    Reminders reminders;

    String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }

    public User getUser() {
        return user;
    }
}
