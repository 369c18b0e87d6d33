/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

public class BabyBirthEvent {
}
