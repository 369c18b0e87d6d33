/*
 * Empty abstract class with no members, so it declares no bindings.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

public abstract class DaySignalsModule {
}
