/*
 * Empty abstract type with no members or behavior.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

public abstract class GraphReportBase {
}
