/*
 * Wires the digestion card of a day view. Seven option rows are built from the card's item
 * bindings, and rows whose codes are already stored in the day record are switched on. Each row
 * then gets a listener that edits one shared list of codes. All listeners from one bind call share
 * the same Digestion object and list: they change the list in place, write both back to the day
 * record on every toggle, and report selections to the event tracker. The imageSecond icon saves a
 * note through openTracking.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoDigestionBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Digestion;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class DigestionBinder {

    /**
     * Category id for digestion, passed to setSignalEnabled and the event tracker. The per-option
     * codes 1 to 7 are separate values sent alongside it in trackSymptom.
     */
    private static final int SIGNAL_TYPE_DIGESTION = 19;

    public static void bind(DayInfoDigestionBinding binding, DaySignalCallbacks callbacks) {
        Context context = binding.cardView.getContext();

        binding.imageSecond.setOnClickListener(view -> openTracking(callbacks, context, view));

        // Codes 1 to 7 map to these rows in the order they are declared here, not the order of the
        // item slots. The switch and the bindSelection calls below repeat this mapping and must
        // stay in step with it.
        DaySignalRow increasedAppetite = createSignal(context, binding.itemSixth, R.raw.icon_regular_digestion_increased_appetite, R.raw.icon_selected_digestion_increased_appetite, R.string.digestion_increased_appetite, callbacks);
        DaySignalRow heartburn = createSignal(context, binding.itemFifth, R.raw.icon_regular_digestion_heartburn, R.raw.icon_regular_digestion_heartburn, R.string.digestion_heartburn, callbacks);
        DaySignalRow nausea = createSignal(context, binding.itemSeventh, R.raw.icon_regular_digestion_nausea, R.raw.icon_regular_digestion_nausea, R.string.nausea, callbacks);
        DaySignalRow constipation = createSignal(context, binding.itemSecond, R.raw.icon_regular_digestion_constipation, R.raw.icon_regular_digestion_constipation, R.string.digestion_constipation, callbacks);
        DaySignalRow flatulence = createSignal(context, binding.itemFourth, R.raw.icon_regular_digestion_flatulance, R.raw.icon_regular_digestion_flatulance, R.string.digestion_flatulence, callbacks);
        DaySignalRow diarrhea = createSignal(context, binding.itemThird, R.raw.icon_regular_digestion_diarreha, R.raw.icon_regular_digestion_diarreha, R.string.digestion_diarrhea, callbacks);
        DaySignalRow bloating = createSignal(context, binding.itemFirst, R.raw.icon_regular_digestion_bloating, R.raw.icon_regular_digestion_bloating, R.string.bloated, callbacks);

        // A day with no digestion data gets a fresh Digestion. It reaches the day record only when
        // a row is first toggled, so bind alone writes nothing to the record.
        Digestion biggestDigestion = callbacks.getDayRecord().getDigestion();
        if (biggestDigestion == null) biggestDigestion = new Digestion();
        // Every listener mutates this same list instance. If it was null, the new empty list is
        // attached through setTypes on the first toggle.
        ArrayList<Integer> types = biggestDigestion.getTypes();
        if (types == null) types = new ArrayList<>();
        // Rows are restored before any setListener call, so the handlers are not yet attached
        // while this loop runs. A code with no case, such as 9, is ignored, and a repeated code
        // just activates its row again.
        for (int type : types) {
            switch (type) {
                case 1:
                    increasedAppetite.activate();
                    break;
                case 2:
                    heartburn.activate();
                    break;
                case 3:
                    nausea.activate();
                    break;
                case 4:
                    constipation.activate();
                    break;
                case 5:
                    flatulence.activate();
                    break;
                case 6:
                    diarrhea.activate();
                    break;
                case 7:
                    bloating.activate();
                    break;
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        bindSelection(increasedAppetite, 1, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(heartburn, 2, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(nausea, 3, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(constipation, 4, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(flatulence, 5, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(diarrhea, 6, types, biggestDigestion, callbacks, eventTrackerPrefs);
        bindSelection(bloating, 7, types, biggestDigestion, callbacks, eventTrackerPrefs);
    }

    /**
     * Resolves the label resource to text once, at build time, and hands it with the icon pair and
     * callbacks to a new row.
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

    public static final String placeholder = null;

    /**
     * Takes the card title and a text that selectSignalText picks from the current selection index
     * and four candidates (the first is the null constant above), then passes both to saveNote.
     */
    private static void openTracking(DaySignalCallbacks callbacks, Context context, View view) {
        String text = context.getString(R.string.digestion);
        String line = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), placeholder,
                "digestion-digestao-tracking-trying", "digestion-digestao-tracking-trying",
                "digestion-digestao-pregnant");
        callbacks.saveNote(text, line);
    }

    private static void bindSelection(DaySignalRow row, final int signalType, final ArrayList types, final Digestion biggestDigestion, final DaySignalCallbacks callbacks, final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps each code at most once, so selecting bloating twice
                // still leaves a single 7 in the list.
                if (!types.contains(signalType)) types.add(signalType);
                biggestDigestion.setTypes(types);
                callbacks.getDayRecord().setDigestion(biggestDigestion);
                callbacks.setSignalEnabled(SIGNAL_TYPE_DIGESTION, false);


                // The unique-type event fires only while shouldTrackSymptom allows it and is
                // followed by recordSymptom on the same preferences. The per-option trackSymptom
                // call runs on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(SIGNAL_TYPE_DIGESTION)) {
                    EventTrackerUtils.trackUniqueSymptomType(SIGNAL_TYPE_DIGESTION);
                    eventTrackerPrefs.recordSymptom(SIGNAL_TYPE_DIGESTION);
                }

                EventTrackerUtils.trackSymptom(SIGNAL_TYPE_DIGESTION, signalType);

            }

            @Override
            public void onDeselected() {
                // The cast makes remove match the element rather than an index. With the list [3,
                // 7], deselecting bloating removes the value 7, whereas remove(7) on the int would
                // ask for index 7 and throw, because the list has only two entries.
                if (types.contains(signalType)) types.remove((Integer) signalType);
                biggestDigestion.setTypes(types);
                callbacks.getDayRecord().setDigestion(biggestDigestion);
                callbacks.setSignalEnabled(SIGNAL_TYPE_DIGESTION, false);

            }
        });
    }
}
