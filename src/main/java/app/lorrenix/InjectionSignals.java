/*
 * Links two mutually exclusive rows, injection taken and injection missed, to the day record's
 * list of injection codes, where 1 means taken and 2 means missed. bindInjections reads the stored
 * codes to pre-activate rows. It then gives both rows listeners that share one codes list and one
 * Contraceptives instance. Each selection or deselection rewrites that shared list, writes it back
 * into the day record and calls setSignalEnabled(52, false). A selection also sends tracking
 * events. The help icon saves a note whose text is picked by the current selection index.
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

import app.databinding.ContraceptiveInjectionInfoBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.List;

public class InjectionSignals {

    /**
     * Builds both rows, reflects the stored codes in them, and wires their listeners last, so
     * activating rows from stored data happens before any listener is attached.
     */
    public static void bindInjections(ContraceptiveInjectionInfoBinding binding, DaySignalCallbacks cb) {
        Context context = binding.containerLayout.getContext();

        // The context is captured once here and reused for the help note's title string.
        binding.iconTwo.setOnClickListener(v -> openInjectionHelp(cb, context, v));

        // Both rows are gathered so each listener can walk every row and clear all but its own;
        // the list becomes an array at the listener setup.
        List<DaySignalRow> rows = new ArrayList<>();
        DaySignalRow injectionRow = createSignalView(context, binding.itemTwo,
                R.raw.icon_regular_injection_taken, R.raw.icon_selected_injection_taken,
                R.string.injection_taken, cb);
        rows.add(injectionRow);

        DaySignalRow missedRow = createSignalView(context, binding.itemOne,
                R.raw.icon_regular_injection_missed, R.raw.icon_selected_injection_missed,
                R.string.injection_missed, cb);
        rows.add(missedRow);

        // A missing Contraceptives or a missing injection list is replaced by a new empty one, so
        // the loop and the listeners never see null. These new objects reach the day record only
        // when a listener fires and calls setContraceptives.
        Contraceptives contraceptives = cb.getDayRecord().getContraceptives();
        if (contraceptives == null) {
            contraceptives = new Contraceptives();
        }
        ArrayList<Integer> types = contraceptives.getInjection();
        if (types == null) {
            types = new ArrayList<>();
        }

        // Code 1 activates the taken row and code 2 the missed row; any other value is ignored.
        // The loop activates every matching row and does not itself apply the exclusion.
        for (Integer type : types) {
            switch (type) {
                case 1:
                    injectionRow.activate();
                    break;

                case 2:
                    missedRow.activate();
                    break;
            }
        }

        EventTrackerPrefs prefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        DaySignalRow[] rowsArray = rows.toArray(new DaySignalRow[0]);
        // Both listeners receive the same types list and Contraceptives instance, so a change made
        // by one is the state the other rewrites next.
        setupSignalListener(injectionRow, 1, types, contraceptives, cb, prefs, rowsArray);
        setupSignalListener(missedRow, 2, types, contraceptives, cb, prefs, rowsArray);
    }

    private static DaySignalRow createSignalView(Context context, DayInfoSymptomItemBinding item, int rawId, int rawSelectedId, int textId, DaySignalCallbacks cb) {
        String text = context.getString(textId);
        return new DaySignalRow(item, context, rawId, rawSelectedId, text, cb);
    }

    private static void openInjectionHelp(DaySignalCallbacks cb, Context context, View view) {
        // The selection index chooses among the four strings passed to
        // DaySignalTexts.selectSignalText, and the result is saved as a note under the injection
        // title.
        int textIndex = cb.getSelectionIndex();
        String eventName = "hormonal-injection-injecao";
        String eventName1 = trackingEvent;
        String description = tryingEvent;
        String eventName2 = pregnancyEvent;
        String text = DaySignalTexts.selectSignalText(textIndex, eventName, eventName1, description, eventName2);
        String title = context.getString(R.string.contraception_name_injection);
        cb.saveNote(title, text);
    }

    // Taken and missed exclude each other: selecting one clears the other rows
    private static void setupSignalListener(DaySignalRow signal, int viewId, ArrayList<Integer> types, Contraceptives contraceptives, DaySignalCallbacks cb, EventTrackerPrefs prefs, DaySignalRow... others) {
        signal.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one code in the list. For example, choosing
                // missed after taken turns [1] into [2], not [1, 2].
                types.clear();
                types.add(viewId);
                contraceptives.setInjection(types);
                cb.getDayRecord().setContraceptives(contraceptives);
                cb.setSignalEnabled(52, false);

                // The array holds this row too, so the identity check keeps the row that was just
                // selected from clearing itself.
                if (others != null) {
                    for (DaySignalRow other : others) {
                        if (other != signal) {
                            other.clearSelection();
                        }
                    }
                }

                // The unique-type event is sent only when prefs allow it, and symptom 52 is then
                // recorded in prefs. The per-code event below is sent on every selection.
                if (prefs.shouldTrackSymptom(52)) {
                    EventTrackerUtils.trackUniqueSymptomType(52);
                    prefs.recordSymptom(52);
                }

                EventTrackerUtils.trackSymptom(52, viewId);
            }

            @Override
            public void onDeselected() {
                // With at most one code held, deselecting empties the list entirely, and the empty
                // list is still written back to the day record.
                types.clear();
                contraceptives.setInjection(types);
                cb.getDayRecord().setContraceptives(contraceptives);
                cb.setSignalEnabled(52, false);
            }
        });
    }

    public static final String trackingEvent = null;

    public static final String tryingEvent = null;

    public static final String pregnancyEvent = null;
}
