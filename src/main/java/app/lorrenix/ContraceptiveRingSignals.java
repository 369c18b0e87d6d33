/*
 * The card reads the day's Contraceptives and its vaginal ring list, then builds a left and a
 * right row whose icons, labels and codes depend on the type passed in. It lights whichever row's
 * code is stored and links the two rows, so each listener knows the other one. Both listeners
 * share one list and one Contraceptives object and write them back to the day record on every
 * change. The help icon saves a note whose text depends on the current selection index.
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

import app.databinding.ContraceptiveRingDayInfoBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;

/**
 * Binds the vaginal ring card: one pair of mutually exclusive options written into the day's
 * vaginal ring list, like the patch card.
 */
public class ContraceptiveRingSignals {

    private static final int SIGNAL_TYPE_RING = 54;

    public static final String helpSlugOne = null;

    public static final String helpSlugTwo = null;

    public static final String helpSlugThree = null;

    /**
     * Type 86 (a ring removal day) offers the removal options, any other type the insertion
     * options.
     */
    public static void bind(ContraceptiveRingDayInfoBinding binding, int type, DaySignalCallbacks callbacks) {
        Context context = binding.card.getContext();

        binding.dayIcon.setOnClickListener(v -> openHelp(callbacks, context, v));
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // A missing Contraceptives or ring list is replaced by a fresh one. It reaches the day
        // record only on the first selection or deselection.
        Contraceptives contraceptives = callbacks.getDayRecord().getContraceptives();
        if (contraceptives == null)
            contraceptives = new Contraceptives();
        ArrayList<Integer> ringList = contraceptives.getVaginalRing();
        if (ringList == null)
            ringList = new ArrayList<>();

        // These hold the left row and its code and the right row and its code. The restore loop
        // and both listeners use these four variables, whichever pair was chosen.
        DaySignalRow first;
        DaySignalRow second;
        int firstCode;
        int secondCode;
        if (type == 86) {
            first = createOption(context, binding.leftInclude, R.raw.icon_regular_vagina_ring_removed, R.raw.icon_selected_vagina_ring_removed,
                    R.string.contraceptive_removed, callbacks);
            second = createOption(context, binding.rightInclude, R.raw.icon_regular_vagina_ring_not_removed, R.raw.icon_selected_vagina_ring_not_removed,
                    R.string.contraceptive_not_removed, callbacks);
            firstCode = Contraceptives.VAGINAL_RING_REMOVED;
            secondCode = Contraceptives.VAGINAL_RING_NOT_REMOVED;
        } else {
            first = createOption(context, binding.leftInclude, R.raw.icon_regular_vagina_ring_added, R.raw.icon_selected_vagina_ring_added,
                    R.string.contraceptive_added, callbacks);
            second = createOption(context, binding.rightInclude, R.raw.icon_regular_vagina_ring_not_added, R.raw.icon_selected_vagina_ring_not_added,
                    R.string.contraceptive_not_added, callbacks);
            firstCode = Contraceptives.VAGINAL_RING_ADDED;
            secondCode = Contraceptives.VAGINAL_RING_NOT_ADDED;
        }
        // Codes of the other pair are ignored here, so a stored insertion code lights nothing on a
        // removal day. A list holding both codes of this pair lights both rows.
        for (int item : ringList) {
            if (item == firstCode)
                first.activate();
            else if (item == secondCode)
                second.activate();
        }
        // Each call passes the opposite row as other, which lets one selection clear the other.
        setOptionAction(first, firstCode, second, ringList, contraceptives, callbacks, eventTrackerPrefs);
        setOptionAction(second, secondCode, first, ringList, contraceptives, callbacks, eventTrackerPrefs);
    }

    private static DaySignalRow createOption(Context context, DayInfoSymptomItemBinding binding, int icon, int iconSelected, int text,
                                             DaySignalCallbacks callbacks) {
        return new DaySignalRow(binding, context, icon, iconSelected, context.getString(text), callbacks);
    }

    /**
     * The note's title is the vaginal ring name. Its text comes from DaySignalTexts, using the
     * selection index, a fixed slug and the three help slug fields.
     */
    private static void openHelp(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
                context.getString(R.string.contraception_name_vaginal_ring),
                DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "vaginal-ring-anel-vaginal", helpSlugOne, helpSlugTwo, helpSlugThree)
        );
    }

    /**
     * Selecting an option makes the list hold just its code and clears the other option;
     * deselecting empties the list.
     */
    private static void setOptionAction(DaySignalRow row, int value, DaySignalRow other, ArrayList<Integer> list, Contraceptives contraceptives,
                                        DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The list is cleared before the code is added. On an insertion day,
                // [VAGINAL_RING_ADDED] becomes [VAGINAL_RING_NOT_ADDED] when the right row is
                // picked.
                list.clear();
                list.add(value);
                contraceptives.setVaginalRing(list);
                callbacks.getDayRecord().setContraceptives(contraceptives);
                callbacks.setSignalEnabled(SIGNAL_TYPE_RING, false);
                // The other row is cleared only after the list and the day record have been
                // updated.
                other.clearSelection();
                // First-use tracking for this type runs only when shouldTrackSymptom allows it.
                // trackSymptom below reports every selection, with the chosen code.
                if (eventTrackerPrefs.shouldTrackSymptom(SIGNAL_TYPE_RING)) {
                    EventTrackerUtils.trackUniqueSymptomType(SIGNAL_TYPE_RING);
                    eventTrackerPrefs.recordSymptom(SIGNAL_TYPE_RING);
                }
                EventTrackerUtils.trackSymptom(SIGNAL_TYPE_RING, value);
            }

            @Override
            public void onDeselected() {
                // The same list object is emptied in place and stored, so the record keeps an
                // empty list rather than null. The next selection refills that same list.
                list.clear();
                contraceptives.setVaginalRing(list);
                callbacks.getDayRecord().setContraceptives(contraceptives);
                callbacks.setSignalEnabled(SIGNAL_TYPE_RING, false);
            }
        });
    }
}
