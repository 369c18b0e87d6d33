package com.tormezo.flexiblelistcalendar;

/**
 * This interface is used as a marker for the Events in {@link DayView}.
 */
public interface EventMarker {
    int getColor();
    /**
     * Return 0 to draw a dot instead of a symbol.
     */
    char getSymbol();
    /**
     * Any positive value draws this icon in place of a dot or symbol.
     */
    int getIconRes();

}
