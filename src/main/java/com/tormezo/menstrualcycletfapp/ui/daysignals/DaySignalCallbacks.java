/*
 * Contract a row uses to reach its host; DaySignalRow consults only isReadOnly, and ignores taps
 * while it returns true.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.widget.EditText;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

public interface DaySignalCallbacks {
    DayRecord getDayRecord();

    int getSelectionIndex();

    boolean isReadOnly();

    void bindEditText(EditText editText, int signalId);

    void saveNote(String key, String value);

    void setSignalEnabled(int signalId, boolean enabled);
}
