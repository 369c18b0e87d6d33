/*
 * Binds the cervix card of the day view. Three rows are built for the low firm closed, medium and
 * high soft open positions, any stored codes 1 to 3 are restored onto them, and each row gets a
 * listener. The listeners share one CervicalPosition value and one type list. A selection replaces
 * the list with that row's single code, writes it back to the day record, clears the other rows
 * and sends tracking events under signal number 3; a deselection empties the list and writes it
 * back.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.CervicalPosition;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.LayoutDayInfoCervixBinding;

import java.util.ArrayList;
import java.util.List;

public class CervicalPositionBinder {

    /**
     * Both are null, so the second and fourth of the four help slots carry no slug.
     */
    public static final String fallbackSlugFirst = null;
    public static final String fallbackSlugLast = null;

    private static DaySignalRow createSignalButton(Context context, DayInfoSymptomItemBinding binding, int regular, int selected, int titleRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(binding, context, regular, selected, context.getString(titleRes), callbacks);
    }

    /**
     * The callbacks' selection index chooses among the four slots, and only the first and third
     * carry text. The result is saved under the localized cervix title.
     */
    private static void onHelpClicked(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
            context.getString(R.string.title_cervix),
            DaySignalTexts.selectSignalText(
                callbacks.getSelectionIndex(),
                "cervix-colo-do-utero-tracking",
                fallbackSlugFirst,
                "cervix-colo-do-utero-trying",
                fallbackSlugLast
            )
        );
    }

    /**
     * Panels are not in code order: code 1 uses secondInfoPanel, code 2 uses thirdInfoPanel and
     * code 3 uses firstInfoPanel.
     */
    public static void bindCervicalPosition(LayoutDayInfoCervixBinding binding, DaySignalCallbacks callbacks) {
        final Context context = binding.cardView.getContext();
        binding.secondIcon.setOnClickListener(view -> onHelpClicked(callbacks, context, view));
        final List<DaySignalRow> rows = new ArrayList<>();
        // create buttons
        DaySignalRow lowFirmClosed = createSignalButton(
            context,
            binding.secondInfoPanel,
            R.raw.icon_regular_cervix_low_firm_closed,
            R.raw.icon_selected_cervix_low_firm_closed,
            R.string.cervix_low_firm_closed,
            callbacks
        );
        rows.add(lowFirmClosed);
        DaySignalRow mediumFirm = createSignalButton(
            context,
            binding.thirdInfoPanel,
            R.raw.icon_regular_cervix_medium_firm_open,
            R.raw.icon_selected_cervix_medium_firm_open,
            R.string.cervix_medium_firmness_openness,
            callbacks
        );
        rows.add(mediumFirm);
        DaySignalRow highSoft = createSignalButton(
            context,
            binding.firstInfoPanel,
            R.raw.icon_regular_cervix_high_soft_open,
            R.raw.icon_selected_cervix_high_soft_open,
            R.string.cervix_high_soft_open,
            callbacks
        );
        rows.add(highSoft);
        // get data
        CervicalPosition value = callbacks.getDayRecord().getCervicalPosition();
        if (value == null) {
            value = new CervicalPosition();
        }
        ArrayList<Integer> types = value.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }
        // Every stored code is applied, and codes outside 1 to 3 are ignored. This runs before the
        // listeners below exist, so restoring cannot invoke them.
        for (int selected : types) {
            switch (selected) {
                case 1: // lowFirmClosed
                    lowFirmClosed.activate();
                    break;
                case 2: // mediumFirm
                    mediumFirm.activate();
                    break;
                case 3: // highSoft
                    highSoft.activate();
                    break;
            }
        }
        // The prefs are fetched from the app component once and shared by all three listeners.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        DaySignalRow[] buttonArray = rows.toArray(new DaySignalRow[0]);
        bindSignalOption(lowFirmClosed, 1, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(mediumFirm, 2, types, value, callbacks, eventTrackerPrefs, buttonArray);
        bindSignalOption(highSoft, 3, types, value, callbacks, eventTrackerPrefs, buttonArray);
    }

    private static void bindSignalOption(
        final DaySignalRow button,
        final int signalType,
        final ArrayList<Integer> types,
        final CervicalPosition value,
        final DaySignalCallbacks callbacks,
        final EventTrackerPrefs eventTrackerPrefs,
        final DaySignalRow... allButtons
    ) {
        button.setListener(
            new DaySignalRow.SelectionListener() {
                @Override
                public void onSelected() {
                    // Clearing first keeps the list to a single code; e.g. choosing high soft
                    // after low firm closed leaves [3].
                    types.clear();
                    types.add(signalType);
                    value.setTypes(types);
                    callbacks.getDayRecord().setCervicalPosition(value);
                    callbacks.setSignalEnabled(3, false);
                    if (allButtons != null) {
                        for (DaySignalRow row : allButtons) {
                            if (row != button) {
                                row.clearSelection();
                            }
                        }
                    }
                    // The unique-type event and recordSymptom both run only when the prefs allow
                    // it; trackSymptom then reports the chosen code on every selection.
                    if (eventTrackerPrefs.shouldTrackSymptom(3)) {
                        EventTrackerUtils.trackUniqueSymptomType(3);
                        eventTrackerPrefs.recordSymptom(3);
                    }
                    EventTrackerUtils.trackSymptom(3, signalType);
                }

                @Override
                public void onDeselected() {
                    // Deselection stores an empty list, not null, and tracks nothing.
                    types.clear();
                    value.setTypes(types);
                    callbacks.getDayRecord().setCervicalPosition(value);
                    callbacks.setSignalEnabled(3, false);
                }
            }
        );
    }
}
