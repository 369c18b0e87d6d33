/*
 * Enumerates two temperature units, Celsius and Fahrenheit.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

public enum TemperatureType {
    CELSIUS,
    FAHRENHEIT
}
