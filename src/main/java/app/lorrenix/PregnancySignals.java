/*
 * Shows a two-row pregnancy test choice, positive or negative, stored as result codes 1 and 2 in
 * the day record's PregnancyTest. bind restores stored results, then wires both rows to one shared
 * results list and one shared model object. Selecting a row replaces the list with only that row's
 * code and clears the other row. Deselecting empties the list. Each change saves the model on the
 * record and is reported under event code 12.
 */
package app.lorrenix;

import android.content.Context;

import app.databinding.DayInfoPregnancyTestBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

public class PregnancySignals {

    public static final String tryingLink = null;
    public static final String trackingLink = null;
    public static final String pregnantLink = null;

    public static void bind(DayInfoPregnancyTestBinding pregnancyTestBinding,
                            DaySignalCallbacks callback) {
        Context context = pregnancyTestBinding.cardView.getContext();
        // The middle icon saves a note titled with the pregnancy-test title. Its text comes from
        // DaySignalTexts.selectSignalText, given the selection index, a text key and the three
        // link constants.
        pregnancyTestBinding.iconMiddle.setOnClickListener((view -> {
            callback.saveNote(
                context.getString(R.string.title_pregnancy_test),
                DaySignalTexts.selectSignalText(callback.getSelectionIndex(),
                    "pregnancy-test-teste-de-gravidez-trying-pregnant", tryingLink, trackingLink, pregnantLink));
        }));
        // Collects the rows of the single-choice group. Each listener gets a copy as an array and
        // clears every member except its own row.
        List<DaySignalRow> signalRows = new ArrayList<>();

        DaySignalRow positiveRow = createSignal(context, pregnancyTestBinding.itemTwo,
                R.raw.icon_regular_pregnancy_test_positive, R.raw.icon_selected_pregnancy_test_positive,
                R.string.positive, callback);
        signalRows.add(positiveRow);
        DaySignalRow negativeRow = createSignal(context, pregnancyTestBinding.itemOne,
                R.raw.icon_regular_pregnancy_test_negative, R.raw.icon_selected_pregnancy_test_negative,
                R.string.negative, callback);
        signalRows.add(negativeRow);

        // This model, created new if the record has none, is the one every listener writes. On the
        // first change, that new instance becomes the record's PregnancyTest.
        PregnancyTest pregnancyTest = callback.getDayRecord().getPregnancyTest();
        if (pregnancyTest == null) {
            pregnancyTest = new PregnancyTest();
        }
        ArrayList<Integer> results = pregnancyTest.getResults();
        if (results == null) {
            results = new ArrayList<>();
        }
        // Code 1 activates positive and code 2 negative. If an older record holds both, both rows
        // light up until the next selection replaces the list.
        for (int type : results) {
            switch (type) {
                case 1: {
                    positiveRow.activate();
                    break;
                }
                case 2: {
                    negativeRow.activate();
                    break;
                }
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // Both calls share `results` and `pregnancyTest`, so a change from either row leaves a
        // single list with at most one code.
        wireResults(positiveRow, 1, results, pregnancyTest, callback, eventTrackerPrefs,
            signalRows.toArray(new DaySignalRow[]{}));
        wireResults(negativeRow, 2, results, pregnancyTest, callback, eventTrackerPrefs,
            signalRows.toArray(new DaySignalRow[]{}));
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

    private static void wireResults(DaySignalRow row, final int result,
                                    final ArrayList<Integer> results,
                                    final PregnancyTest model,
                                    final DaySignalCallbacks callback,
                                    final EventTrackerPrefs eventTrackerPrefs,
                                    final DaySignalRow... group) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one result. For example, [1] becomes [2]
                // when negative is selected.
                results.clear();
                results.add(result);
                model.setResults(results);
                callback.getDayRecord().setPregnancyTest(model);
                callback.setSignalEnabled(12, false);
                // only one result may stay selected, so clear the other rows
                if (group != null) {
                    for (DaySignalRow other : group) {
                        if (other != row) {
                            other.clearSelection();
                        }
                    }
                }
                // The unique-type event and recordSymptom share the shouldTrackSymptom(12) guard.
                // trackSymptom then sends the result code on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(12)) {
                    EventTrackerUtils.trackUniqueSymptomType(12);
                    eventTrackerPrefs.recordSymptom(12);
                }
                EventTrackerUtils.trackSymptom(12, result);
            }

            @Override
            public void onDeselected() {
                // Empties the whole list rather than removing one code, since it holds at most
                // this row's code after a selection. Deselecting sends no tracking event.
                results.clear();
                model.setResults(results);
                callback.getDayRecord().setPregnancyTest(model);
                callback.setSignalEnabled(12, false);
            }
        });
    }
}
