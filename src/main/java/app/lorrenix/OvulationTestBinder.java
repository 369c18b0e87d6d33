/*
 * Wires the ovulation test card as a single-choice pair of rows: positive (code 1) and negative
 * (code 2). Stored results switch the matching rows on, then each row gets a listener. Selecting a
 * row replaces the whole results list with that one code and clears the other row. Deselecting
 * empties the list. Both listeners share one OvulationTest and one list and write them back to the
 * day record on every change.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.LayoutDayInfoOvulationTestBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

public class OvulationTestBinder {

    /**
     * Category id for ovulation tests, used with setSignalEnabled and the event tracker. The
     * result code travels beside it in trackSymptom.
     */
    private static final int SIGNAL_TYPE_OVULATION_TEST = 11;

    public static final String placeholderOne = null;
    public static final String placeholderTwo = null;
    public static final String placeholderThree = null;

    public static void bind(LayoutDayInfoOvulationTestBinding binding, DaySignalCallbacks callbacks) {
        Context context = binding.cardView.getContext();

        binding.secondIcon.setOnClickListener(view -> openTracking(callbacks, context, view));

        // Collects both rows so each listener can reach the other one and clear it.
        List<DaySignalRow> rows = new ArrayList<>();
        DaySignalRow positive = createSignal(context, binding.secondInfoPanel, R.raw.icon_regular_ovulation_test_positive, R.raw.icon_selected_ovulation_test_positive, R.string.positive, callbacks);
        rows.add(positive);

        DaySignalRow negative = createSignal(context, binding.firstInfoPanel, R.raw.icon_regular_ovulation_test_negative, R.raw.icon_selected_ovulation_test_negative, R.string.negative, callbacks);
        rows.add(negative);

        // A missing OvulationTest or results list is replaced by an empty one. It reaches the day
        // record only on the first toggle.
        OvulationTest ovulationTest = callbacks.getDayRecord().getOvulationTest();
        if (ovulationTest == null) ovulationTest = new OvulationTest();
        ArrayList<Integer> results = ovulationTest.getResults();
        if (results == null) results = new ArrayList<>();
        // Runs before listeners are set. If stored results held both 1 and 2, both rows would be
        // switched on here. Exclusivity is enforced only inside onSelected.
        for (int type : results) {
            switch (type) {
                case 1:
                    positive.activate();
                    break;
                case 2:
                    negative.activate();
                    break;
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // Each call gets its own array from toArray. Both arrays hold the same two rows, including
        // the row being bound, which the identity check in onSelected skips.
        bindSelection(positive, 1, results, ovulationTest, callbacks, eventTrackerPrefs, rows.toArray(new DaySignalRow[0]));
        bindSelection(negative, 2, results, ovulationTest, callbacks, eventTrackerPrefs, rows.toArray(new DaySignalRow[0]));
    }

    /**
     * Resolves the label resource to text and builds a row from the item binding, the icon pair
     * and the callbacks.
     */
    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding item, int normalIconId, int selectedIconId, int stringId, DaySignalCallbacks callbacks) {
        return new DaySignalRow(
                item,
                context,
                normalIconId,
                selectedIconId,
                context.getString(stringId),
                callbacks
        );
    }

    /**
     * Combines the ovulation test title with the text selectSignalText chooses by selection index
     * from a literal key and three null constants, then saves it through saveNote.
     */
    private static void openTracking(DaySignalCallbacks callbacks, Context context, View view) {
        String text = context.getString(R.string.title_ovulation_test);
        String line = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                "ovulation-test-teste-de-ovulacao-trying-tracking-pregnant",
                placeholderOne, placeholderTwo, placeholderThree);
        callbacks.saveNote(text, line);
    }

    private static void bindSelection(
            DaySignalRow row,
            final int signalType,
            final ArrayList types,
            final OvulationTest ovulationTest,
            final DaySignalCallbacks callbacks,
            final EventTrackerPrefs eventTrackerPrefs,
            DaySignalRow... allOptions
    ) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing first keeps at most one code in the list. For example, [1] becomes [2]
                // when negative is selected.
                types.clear();
                types.add(signalType);
                ovulationTest.setResults(types);
                callbacks.getDayRecord().setOvulationTest(ovulationTest);
                callbacks.setSignalEnabled(SIGNAL_TYPE_OVULATION_TEST, false);

                // Only one result can be selected: clear the other rows
                if (allOptions != null) {
                    // The comparison is by reference, so only the row that fired keeps its
                    // selection.
                    for (DaySignalRow otherRow : allOptions) {
                        if (otherRow != row)
                            otherRow.clearSelection();
                    }
                }

                // The unique-type event is sent only while shouldTrackSymptom permits it, followed
                // by recordSymptom. trackSymptom then runs on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(SIGNAL_TYPE_OVULATION_TEST)) {
                    EventTrackerUtils.trackUniqueSymptomType(SIGNAL_TYPE_OVULATION_TEST);
                    eventTrackerPrefs.recordSymptom(SIGNAL_TYPE_OVULATION_TEST);
                }

                EventTrackerUtils.trackSymptom(SIGNAL_TYPE_OVULATION_TEST, signalType);
            }

            @Override
            public void onDeselected() {
                // Since the list holds at most one code, clearing it removes exactly the
                // deselected result.
                types.clear();
                ovulationTest.setResults(types);
                callbacks.getDayRecord().setOvulationTest(ovulationTest);
                callbacks.setSignalEnabled(SIGNAL_TYPE_OVULATION_TEST, false);

            }
        });
    }
}
