/*
 * Binds a two-option contraceptive-patch card to the day record reached through the callbacks.
 * bindPatchSignals uses the type argument to choose which pair of rows to build. It activates the
 * rows whose codes already sit in the record's patch list and then wires each row through
 * setPatchOptionAction. Both rows share one code list and one Contraceptives object, so selecting
 * a row rewrites that list to hold only its code, stores it back in the record and clears the
 * other row. The help icon passes a title and a text chosen by DaySignalTexts to
 * callbacks.saveNote.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Contraceptives;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.databinding.DayInfoContraceptivePatchBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PatchSignalsBinder {

    public static final String helpUrlPrefix = null;

    public static final String helpUrlMiddle = null;

    public static final String helpUrlSuffix = null;

    public static void bindPatchSignals(DayInfoContraceptivePatchBinding binding, int type, DaySignalCallbacks callbacks) {
        Context context = binding.card.getContext();

        binding.icon2.setOnClickListener(v -> openPatchHelp(callbacks, context, v));
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // A missing Contraceptives is replaced by a new one so that the row listeners always have
        // an object to write into; the new object reaches the day record only once a row is
        // selected or deselected.
        Contraceptives contraceptives = callbacks.getDayRecord().getContraceptives();
        if (contraceptives == null)
            contraceptives = new Contraceptives();

        final Contraceptives finalContraceptives = contraceptives;

        ArrayList<Integer> contraceptiveList = finalContraceptives.getPatch();
        if (contraceptiveList == null)
            contraceptiveList = new ArrayList<>();
        // When the record already has a list, this is that same list object, not a copy, and every
        // row listener edits it in place.
        final ArrayList<Integer> finalList = contraceptiveList;

        final List<DaySignalRow> rows = new ArrayList<>();
        // Type 84 offers the removal options, any other type the adding options
        if (type == 84) {
            DaySignalRow patchRemoved = createPatchOption(context, binding.item2, R.raw.icon_regular_patch_removed, R.raw.icon_selected_patch_removed,
                    R.string.contraceptive_removed, callbacks);
            rows.add(patchRemoved);
            DaySignalRow patchNotRemoved = createPatchOption(context, binding.item1, R.raw.icon_regular_patch_not_removed, R.raw.icon_selected_patch_not_removed,
                    R.string.contraceptive_not_removed, callbacks);
            rows.add(patchNotRemoved);
            // Codes other than the two for this group are ignored, and each matching code
            // activates its row. For example, [13] activates only patchRemoved, while [13, 14]
            // would activate both rows.
            for (int item : finalList) {
                if (item == 13)
                    patchRemoved.activate();
                else if (item == 14)
                    patchNotRemoved.activate();
            }
            // The array is built after both rows are added, so each listener receives the whole
            // group, including its own row, which it skips by identity when clearing.
            DaySignalRow[] rowsArray = rows.toArray(new DaySignalRow[0]);
            setPatchOptionAction(patchRemoved, 13, finalList, finalContraceptives, callbacks, eventTrackerPrefs, rowsArray);
            setPatchOptionAction(patchNotRemoved, 14, finalList, finalContraceptives, callbacks, eventTrackerPrefs, rowsArray);
        } else {
            DaySignalRow patchAdded = createPatchOption(context, binding.item2, R.raw.icon_regular_patch_added, R.raw.icon_selected_patch_added,
                    R.string.contraceptive_added, callbacks);
            rows.add(patchAdded);
            DaySignalRow patchNotAdded = createPatchOption(context, binding.item1, R.raw.icon_regular_patch_not_added, R.raw.icon_selected_patch_not_aaded,
                    R.string.contraceptive_not_added, callbacks);
            rows.add(patchNotAdded);
            for (int item : finalList) {
                if (item == 11)
                    patchAdded.activate();
                else if (item == 12)
                    patchNotAdded.activate();
            }
            DaySignalRow[] rowsArray = rows.toArray(new DaySignalRow[0]);
            setPatchOptionAction(patchAdded, 11, finalList, finalContraceptives, callbacks, eventTrackerPrefs, rowsArray);
            setPatchOptionAction(patchNotAdded, 12, finalList, finalContraceptives, callbacks, eventTrackerPrefs, rowsArray);
        }
    }

    /**
     * Resolves the string resource to text before building the row, so DaySignalRow receives a
     * label and not a resource id.
     */
    private static DaySignalRow createPatchOption(Context context,
                                                  DayInfoSymptomItemBinding binding,
                                                  int icon,
                                                  int iconSelected,
                                                  int text,
                                                  DaySignalCallbacks callbacks) {
        return new DaySignalRow(
                binding,
                context,
                icon,
                iconSelected,
                context.getString(text),
                callbacks
        );
    }

    /**
     * The clicked view is not used; the help text is chosen from the current selection index
     * together with the three URL parts declared above.
     */
    private static void openPatchHelp(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
                context.getString(R.string.contraception_name_patch),
                DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "hormonal-patch-adesivo", helpUrlPrefix, helpUrlMiddle, helpUrlSuffix)
        );
    }

    /**
     * Attaches select and deselect handlers that keep the shared list, the Contraceptives object
     * and the day record in step, then report signal 53 to the callbacks and the event tracker.
     */
    private static void setPatchOptionAction(DaySignalRow row, int value, ArrayList<Integer> list, Contraceptives contraceptives,
                                             DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs, DaySignalRow... rows) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps exactly one code in the list. For example,
                // selecting code 14 while the list holds [13] leaves [14].
                list.clear();
                list.add(value);
                contraceptives.setPatch(list);
                callbacks.getDayRecord().setContraceptives(contraceptives);
                // Both handlers pass false here, for selection and for deselection alike.
                callbacks.setSignalEnabled(53, false);
                // Only one option of the group may stay selected
                if (rows != null)
                    for (DaySignalRow r : rows) {
                        if (r != row)
                            r.clearSelection();
                    }
                // The unique-type event is sent only while the prefs still allow it, and
                // recordSymptom is called right after, while the per-value event below is sent on
                // every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(53)) {
                    EventTrackerUtils.trackUniqueSymptomType(53);
                    eventTrackerPrefs.recordSymptom(53);
                }
                EventTrackerUtils.trackSymptom(53, value);
            }

            @Override
            public void onDeselected() {
                // Deselecting empties the list but still stores the Contraceptives object, so the
                // record keeps an empty patch list rather than none.
                list.clear();
                contraceptives.setPatch(list);
                callbacks.getDayRecord().setContraceptives(contraceptives);
                callbacks.setSignalEnabled(53, false);
            }
        });
    }
}
