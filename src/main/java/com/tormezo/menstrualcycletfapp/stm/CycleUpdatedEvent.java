/*
 * Empty marker event posted on the event bus when a cycle recalculation finishes.
 */
package com.tormezo.menstrualcycletfapp.stm;

public class CycleUpdatedEvent {
}
