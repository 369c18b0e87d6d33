/*
 * Shows the intercourse and sex-drive part of a day's signals and keeps the day record's
 * Intercourse in step with taps on four toggle rows. bind builds the rows, reads the stored type
 * and sex-drive code lists, and lights up the rows whose codes are stored. Only then does it
 * attach the selection listeners. Both type rows share one list, and both sex-drive rows share
 * another, so toggling one row adds or removes only its own code. Each change is written back to
 * the record and reported under event code 10.
 */
package app.lorrenix;

import android.content.Context;

import app.databinding.DayInfoSexBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class IntercourseSignals {

    public static final String articleLink = null;

    /**
     * Entry point for one card: sets the title-icon note action, creates the rows, restores stored
     * selections, then wires listeners. Restoring runs before any setListener call, so the rows
     * have no SelectionListener yet when they are activated.
     */
    public static void bind(final DayInfoSexBinding sexBinding,
                            final DaySignalCallbacks callback) {
        Context context = sexBinding.cardSex.getContext();
        // Tapping the second icon saves a note titled with the intercourse title. Its text comes
        // from DaySignalTexts.selectSignalText, given the current selection index, articleLink and
        // three text keys.
        sexBinding.iconSex2.setOnClickListener((view -> {
            callback.saveNote(
                context.getString(R.string.title_intercourse),
                DaySignalTexts.selectSignalText(callback.getSelectionIndex(),
                        articleLink,
                    "sex-relacao-sexual-tracking",
                    "sex-relacao-sexual-trying",
                    "sex-relacao-sexual-pregnant"));
        }));
        // The sex-drive rows use itemSex1 and itemSex2, and the type rows use itemSex3 and
        // itemSex4. This layout order is separate from the numeric codes that are stored.
        DaySignalRow protectedSignal = createSignal(context, sexBinding.itemSex4,
                R.raw.icon_regular_sex_protected, R.raw.icon_selected_sex_protected,
                R.string.intercourse_protected, callback);
        DaySignalRow unprecautionedSignal = createSignal(context, sexBinding.itemSex3,
                R.raw.icon_regular_sex_not_protected, R.raw.icon_selected_sex_not_protected,
                R.string.intercourse_unprotected, callback);
        DaySignalRow highSexDriveSignal = createSignal(context, sexBinding.itemSex1,
                R.raw.icon_regular_sex_high_sex_drive,
                R.raw.icon_selected_sex_high_sex_drive,
                R.string.sex_drive_high, callback);
        DaySignalRow lowSexDriveSignal = createSignal(context, sexBinding.itemSex2,
                R.raw.icon_regular_sex_low_sex_drive,
                R.raw.icon_selected_sex_low_sex_drive,
                R.string.sex_drive_low, callback);

        // A day without an Intercourse falls back to an empty one, so restoring finds nothing.
        // This fallback instance is never stored; the listeners fetch or create their own.
        Intercourse intercourse = callback.getDayRecord().getIntercourse();
        if (intercourse == null) {
            intercourse = new Intercourse();
        }
        // Null lists become empty lists. The same list objects are later captured by the
        // listeners, so their contents carry every change made on this card.
        ArrayList<Integer> interTypes = intercourse.getTypes();
        if (interTypes == null) {
            interTypes = new ArrayList<>();
        }
        ArrayList<Integer> sexDrives = intercourse.getSexDrives();
        if (sexDrives == null) {
            sexDrives = new ArrayList<>();
        }
        // Code 1 lights the protected row and code 2 the unprotected row. Any other code is
        // ignored here but stays in the list and is written back on the next change. For example,
        // [2, 5] activates only the unprotected row.
        for (int type : interTypes) {
            switch (type) {
                case 1: {
                    protectedSignal.activate();
                    break;
                }
                case 2: {
                    unprecautionedSignal.activate();
                    break;
                }

            }
        }

        for (int type : sexDrives) {
            switch (type) {
                case 1: {
                    highSexDriveSignal.activate();
                    break;
                }
                case 2: {
                    lowSexDriveSignal.activate();
                    break;
                }

            }
        }

        // One prefs instance is looked up here and shared by all four listeners.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // Each row is bound to its own code but shares a list with its sibling row. For example,
        // selecting protected then unprotected leaves interTypes as [1, 2].
        wireIntercourse(protectedSignal, 1, interTypes, callback, eventTrackerPrefs);
        wireIntercourse(unprecautionedSignal, 2, interTypes, callback, eventTrackerPrefs);
        wireSexDrives(highSexDriveSignal, 1, sexDrives, callback, eventTrackerPrefs);
        wireSexDrives(lowSexDriveSignal, 2, sexDrives, callback, eventTrackerPrefs);
    }

    private static DaySignalRow createSignal(Context context,
                                             DayInfoSymptomItemBinding binding,
                                             int regularIcon, int selectedIcon,
                                             int stringId,
                                             DaySignalCallbacks callback) {
        return new DaySignalRow(binding, context,
          regularIcon, selectedIcon,
          context.getString(stringId), callback);
    }

    /**
     * Builds a listener that keeps `type` in or out of the shared types list. Each time, it stores
     * that list on the record's current Intercourse.
     */
    private static void wireIntercourse(DaySignalRow row, final int type,
                                        final ArrayList<Integer> list,
                                        final DaySignalCallbacks callback,
                                        final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps codes unique, so a repeated onSelected leaves [1] as
                // [1] rather than [1, 1].
                if (!list.contains(type)) {
                    list.add(type);
                }
                // The Intercourse is re-read from the record on every change instead of using the
                // one read in bind. If the record has none, a new one is created and stored, so
                // the first tap on an empty day creates the entry.
                Intercourse interTemp =
                        callback.getDayRecord().getIntercourse();
                if (interTemp == null) {
                    interTemp = new Intercourse();
                }
                interTemp.setTypes(list);
                callback.getDayRecord().setIntercourse(interTemp);
                callback.setSignalEnabled(10, false);
                // The unique-type event and recordSymptom sit inside the same
                // shouldTrackSymptom(10) guard, so the prefs decide whether the unique event fires
                // again. The per-click event below is sent on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(10)) {
                    EventTrackerUtils.trackUniqueSymptomType(10);
                    eventTrackerPrefs.recordSymptom(10);
                }
                // Code 1 is labelled as protected, and every other code as unprotected.
                EventTrackerUtils.trackSymptomClick(10, type == 1 ? "Sex protected" : "Sex unprotected");
            }

            @Override
            public void onDeselected() {
                if (list.contains(type)) {
                    // Integer.valueOf makes this remove by value, not by index. With [2],
                    // remove(1) as an int would try index 1 and throw, while removing Integer 1
                    // leaves the list unchanged.
                    list.remove(Integer.valueOf(type));
                }
                Intercourse interTemp =
                        callback.getDayRecord().getIntercourse();
                if (interTemp == null) {
                    interTemp = new Intercourse();
                }
                interTemp.setTypes(list);
                callback.getDayRecord().setIntercourse(interTemp);
                // Deselecting saves the record and calls setSignalEnabled(10, false) like
                // selecting does, but sends no tracking events.
                callback.setSignalEnabled(10, false);
            }
        });
    }

    /**
     * Works like wireIntercourse, but updates the sex-drive list through setSexDrives and labels
     * code 1 as high and any other code as low.
     */
    private static void wireSexDrives(DaySignalRow row, final int type,
                                      final ArrayList<Integer> list,
                                      final DaySignalCallbacks callback,
                                      final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                if (!list.contains(type)) {
                    list.add(type);
                }
                Intercourse interTemp =
                        callback.getDayRecord().getIntercourse();
                if (interTemp == null) {
                    interTemp = new Intercourse();
                }
                interTemp.setSexDrives(list);
                callback.getDayRecord().setIntercourse(interTemp);
                callback.setSignalEnabled(10, false);
                if (eventTrackerPrefs.shouldTrackSymptom(10)) {
                    EventTrackerUtils.trackUniqueSymptomType(10);
                    eventTrackerPrefs.recordSymptom(10);
                }
                EventTrackerUtils.trackSymptomClick(10, type == 1 ? "Sex drive high" : "Sex drive low");
            }

            @Override
            public void onDeselected() {
                if (list.contains(type)) {
                    list.remove(Integer.valueOf(type));
                }
                Intercourse interTemp =
                        callback.getDayRecord().getIntercourse();
                if (interTemp == null) {
                    interTemp = new Intercourse();
                }
                interTemp.setSexDrives(list);
                callback.getDayRecord().setIntercourse(interTemp);
                callback.setSignalEnabled(10, false);
            }
        });
    }
}
