/*
 * Holds a pregnancy consultation URL and a flag named for disabling it.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

public class SettingsResponse {

    String pregnancyConsultationURL;
    boolean disablePregnancyConsultation;
}
