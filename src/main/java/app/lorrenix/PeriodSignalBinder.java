/*
 * Binds the period strength section of a day view as a single choice among light, medium and
 * heavy, coded 1 to 3. The stored codes light their rows, and then each row gets a listener. On
 * selection, a listener replaces the shared list with its own code and clears the other rows; on
 * deselection, it empties the list. The PeriodStrength object and its list are loaded once and
 * shared by all three listeners. Every change is stored on the current day record with
 * setSignalEnabled category code 6.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoPeriodStrengthBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.PeriodStrength;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

public class PeriodSignalBinder {
    public static final String trackingSlug = null;
    public static final String pregnantSlug = null;
    public static final String tryingSlug = null;

    public static void bind(DayInfoPeriodStrengthBinding binding, DaySignalCallbacks callbacks) {
        final Context context = binding.container.getContext();
        // The context is captured once; it supplies the help note title and every row label.
        binding.iconSecond.setOnClickListener(view -> openHelp(callbacks, context, view));

        DaySignalRow light = createSignal(context, binding.secondCell, R.raw.icon_regular_period_light, R.raw.icon_selected_period_light, R.string.period_light, callbacks);
        DaySignalRow medium = createSignal(context, binding.thirdCell, R.raw.icon_regular_period_medium, R.raw.icon_selected_period_medium, R.string.period_medium, callbacks);
        DaySignalRow heavy = createSignal(context, binding.firstCell, R.raw.icon_regular_period_strong, R.raw.icon_selected_period_strong, R.string.period_heavy, callbacks);

        // This list gathers the three rows so that each listener can clear the other two.
        List<DaySignalRow> rows = new ArrayList<>();
        rows.add(light);
        rows.add(medium);
        rows.add(heavy);

        //初始化已选择项
        PeriodStrength periodStrength = callbacks.getDayRecord().getPeriodStrength();
        // A missing PeriodStrength or null list becomes empty, so no strength is shown until the
        // user picks one.
        if (periodStrength == null) periodStrength = new PeriodStrength();
        ArrayList<Integer> types = periodStrength.getTypes();
        if (types == null) types = new ArrayList<>();
        // Codes outside 1 to 3 are ignored. If the stored list holds more than one code, every
        // matching row is activated. The listeners are not attached yet, so restoring sends no
        // events.
        for (Integer t : types) {
            switch (t) {
                case 1: light.activate(); break;
                case 2: medium.activate(); break;
                case 3: heavy.activate(); break;
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // Each toArray call builds a new array holding the same three rows, which is passed as the
        // varargs parameter.
        bindPeriodStrength(light, 1, types, periodStrength, callbacks, eventTrackerPrefs, rows.toArray(new DaySignalRow[0]));
        bindPeriodStrength(medium, 2, types, periodStrength, callbacks, eventTrackerPrefs, rows.toArray(new DaySignalRow[0]));
        bindPeriodStrength(heavy, 3, types, periodStrength, callbacks, eventTrackerPrefs, rows.toArray(new DaySignalRow[0]));
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding row, int regularIcon, int selectedIcon, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(row, context, regularIcon, selectedIcon, context.getString(labelRes), callbacks);
    }

    private static void openHelp(DaySignalCallbacks callbacks, Context context, View v) {
        // The literal slug comes first, followed by the three slug fields. The text chosen for the
        // current selection index is saved as a note under the period strength title.
        callbacks.saveNote(context.getString(R.string.title_period_strength), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "period-menstruacao-trying-tracking", trackingSlug, pregnantSlug, tryingSlug));
    }

    // 单一选择：选中即覆盖，取消选中则清空
    private static void bindPeriodStrength(DaySignalRow row, int strength, ArrayList<Integer> types, PeriodStrength periodStrength, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs, DaySignalRow... rows) {
        // The list and object are shared by all three rows, so whichever row was selected last
        // decides the stored value.
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps at most one code in the list. For example, [1] with
                // heavy selected becomes [3].
                types.clear();
                types.add(strength);
                periodStrength.setTypes(types);
                callbacks.getDayRecord().setPeriodStrength(periodStrength);
                callbacks.setSignalEnabled(6, false);

                // The other rows are compared by reference and cleared only after the new value
                // has been saved to the record.
                if (rows != null) {
                    for (DaySignalRow other : rows) {
                        if (other != row) other.clearSelection();
                    }
                }

                // The unique event for category 6 depends on shouldTrackSymptom; the strength
                // itself is reported on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(6)) {
                    EventTrackerUtils.trackUniqueSymptomType(6);
                    eventTrackerPrefs.recordSymptom(6);
                }
                EventTrackerUtils.trackSymptom(6, strength);
            }

            @Override
            public void onDeselected() {
                // Deselection stores an empty list, not null, so the next bind shows no row
                // selected.
                types.clear();
                periodStrength.setTypes(types);
                callbacks.getDayRecord().setPeriodStrength(periodStrength);
                callbacks.setSignalEnabled(6, false);
            }
        });
    }
}
