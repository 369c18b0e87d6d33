/*
 * Wires a cervical mucus card to the day record. bindCervicalMucus builds five selectable rows,
 * restores any stored type codes 1 to 5 onto them, then attaches a listener to each row. All five
 * listeners share one CervicalMucus value and one type list. Selecting a row replaces the list
 * with that row's single code, writes the value back through DaySignalCallbacks, clears every
 * other row and reports the choice to event tracking; deselecting empties the list and writes it
 * back. The help icon saves a note whose text is picked from four slots by the callbacks'
 * selection index.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalMucus;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.databinding.DayInfoCervicalMucusBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CervicalMucusBinder {

    /**
     * Both fallback slugs are null, so the first and last of the four slots handed to
     * selectSignalText carry no slug; only the second and third hold text.
     */
    public static final String fallbackSlugFirst = null;

    public static final String fallbackSlugLast = null;

    /**
     * Resolves the title resource to a string here, so each row receives display text alongside
     * its regular and selected icon resource ids.
     */
    private static DaySignalRow createSignalButton(Context context, DayInfoSymptomItemBinding binding, int regular, int selected, int titleRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(binding, context, regular, selected, context.getString(titleRes), callbacks);
    }

    /**
     * The callbacks' selection index picks one of the four slots, and the result is saved under
     * the localized cervical mucus title.
     */
    private static void onHelpClicked(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
            context.getString(R.string.title_cervical_mucus),
            DaySignalTexts.selectSignalText(
                callbacks.getSelectionIndex(),
                fallbackSlugFirst,
                "cervical-mucus-muco-cervical-tracking",
                "cervical-mucus-muco-cervical-trying",
                fallbackSlugLast
            )
        );
    }

    public static void bindCervicalMucus(DayInfoCervicalMucusBinding binding, DaySignalCallbacks callbacks) {
        final Context context = binding.cardView.getContext();
        binding.iconTwo.setOnClickListener(view -> onHelpClicked(callbacks, context, view));
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // Row order here (dry, sticky, creamy, egg white, watery) sets the order of buttonArray
        // below. Each row is tied to a differently numbered layout item, e.g. dry uses itemTwo and
        // creamy uses itemOne, so item number and type code do not match.
        final List<DaySignalRow> rows = new ArrayList();
        DaySignalRow dry = createSignalButton(
            context,
            binding.itemTwo,
            R.raw.icon_regular_cervical_mucus_dry,
            R.raw.icon_selected_cervical_mucus_dry,
            R.string.cervical_mucus_dry,
            callbacks
        );
        rows.add(dry);
        DaySignalRow sticky = createSignalButton(
            context,
            binding.itemFour,
            R.raw.icon_regular_cervical_mucus_sticky,
            R.raw.icon_selected_cervical_mucus_sticky,
            R.string.cervical_mucus_sticky,
            callbacks
        );
        rows.add(sticky);
        DaySignalRow creamy = createSignalButton(
            context,
            binding.itemOne,
            R.raw.icon_regular_cervical_mucus_creamy,
            R.raw.icon_selected_cervical_mucus_creamy,
            R.string.cervical_mucus_creamy,
            callbacks
        );
        rows.add(creamy);
        DaySignalRow eggWhite = createSignalButton(
            context,
            binding.itemThree,
            R.raw.icon_regular_cervical_mucus_egg_white,
            R.raw.icon_selected_cervical_mucus_egg_white,
            R.string.cervical_mucus_egg_white,
            callbacks
        );
        rows.add(eggWhite);
        DaySignalRow watery = createSignalButton(
            context,
            binding.itemFive,
            R.raw.icon_regular_cervical_mucus_watery,
            R.raw.icon_selected_cervical_mucus_watery,
            R.string.cervical_mucus_watery,
            callbacks
        );
        rows.add(watery);

        // A day with no stored mucus gets a fresh value, and a null type list becomes an empty
        // one; that new list is only written onto the value once a row is selected or deselected.
        CervicalMucus value = callbacks.getDayRecord().getCervicalMucus();
        if (value == null) {
            value = new CervicalMucus();
        }
        ArrayList<Integer> types = value.getTypes();
        if (types == null) {
            types = new ArrayList<Integer>();
        }
        // Codes map 1 dry, 2 sticky, 3 creamy, 4 egg white, 5 watery, and any other code is
        // skipped. Every code in the list is applied, so a stored list with two codes lights two
        // rows. These activations run before any listener below is attached.
        for (final int selected : types) {
            switch (selected) {
                case 1:
                    dry.activate();
                    break;
                case 2:
                    sticky.activate();
                    break;
                case 3:
                    creamy.activate();
                    break;
                case 4:
                    eggWhite.activate();
                    break;
                case 5:
                    watery.activate();
                    break;
            }
        }
        DaySignalRow[] buttonArray = rows.toArray(new DaySignalRow[0]);
        // Each row receives its own code but the same types list, value and full row array, so all
        // five listeners mutate shared state.
        bindSignalOption(dry, 1, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(sticky, 2, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(creamy, 3, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(eggWhite, 4, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(watery, 5, types, value, callbacks, eventTrackerPrefs, buttonArray);
    }

    private static void bindSignalOption(
        final DaySignalRow button,
        final int signalType,
        final ArrayList<Integer> types,
        final CervicalMucus value,
        final DaySignalCallbacks callbacks,
        final EventTrackerPrefs eventTrackerPrefs,
        final DaySignalRow... allButtons) {
        button.setListener(
            new DaySignalRow.SelectionListener() {
                @Override
                public void onSelected() {
                    // Clearing before adding keeps at most one code in the list; e.g. picking
                    // sticky after dry leaves [2].
                    types.clear();
                    types.add(signalType);
                    value.setTypes(types);
                    callbacks.getDayRecord().setCervicalMucus(value);
                    // 2 is the fixed signal number used for cervical mucus throughout this
                    // listener, both for the enable flag and for tracking.
                    callbacks.setSignalEnabled(2, false);
                    // The comparison is by reference, so only the row that fired keeps its
                    // selection.
                    if (allButtons != null) {
                        for (DaySignalRow row : allButtons) {
                            if (row != button) {
                                row.clearSelection();
                            }
                        }
                    }
                    // The unique-type event and recordSymptom both run only when the prefs allow
                    // it; trackSymptom below fires on every selection with the chosen code.
                    if (eventTrackerPrefs.shouldTrackSymptom(2)) {
                        EventTrackerUtils.trackUniqueSymptomType(2);
                        eventTrackerPrefs.recordSymptom(2);
                    }
                    EventTrackerUtils.trackSymptom(2, signalType);
                }
                @Override
                public void onDeselected() {
                    // Deselecting stores an empty list rather than null, and sends no tracking
                    // event.
                    types.clear();
                    value.setTypes(types);
                    callbacks.getDayRecord().setCervicalMucus(value);
                    callbacks.setSignalEnabled(2, false);
                }
            }
        );
    }
}
