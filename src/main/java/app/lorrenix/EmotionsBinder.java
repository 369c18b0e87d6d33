/*
 * Wires the emotions card of a day view. Eleven option rows are created, and the codes stored in
 * the day record's Emotions switch the matching rows on. Each row is then given a listener that
 * adds or removes its own code in one list shared by all rows. Every toggle writes the shared
 * Emotions object back to the day record and calls setSignalEnabled. Only selections, not
 * deselections, are reported to the event tracker. The iconSecond icon saves a note through
 * openTracking.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoEmotionsBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Emotions;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class EmotionsBinder {

    /**
     * Category id for emotions, used with setSignalEnabled and the tracker. Each row's own code is
     * sent next to it in trackSymptom.
     */
    private static final int SIGNAL_TYPE_EMOTIONS = 17;

    /**
     * These three null constants are the last three candidates passed to selectSignalText in
     * openTracking.
     */
    public static final String placeholderOne = null;
    public static final String placeholderTwo = null;
    public static final String placeholderThree = null;

    public static void bind(DayInfoEmotionsBinding binding, DaySignalCallbacks callbacks) {
        Context context = binding.cellContainer.getContext();

        binding.iconSecond.setOnClickListener(view -> openTracking(callbacks, context, view));

        // Codes here are not contiguous: 2, 3, 5 to 10, 12, 13 and 14 have rows, while 1, 4 and 11
        // have none. The switch and the bindSelection calls below must use the same pairing as
        // each other.
        DaySignalRow happy = createSignal(context, binding.thirdCell, R.raw.icon_regular_emotions_happy, R.raw.icon_selected_emotions_happy, R.string.happy, callbacks);
        DaySignalRow satisfied = createSignal(context, binding.eighthCell, R.raw.icon_regular_emotions_satisfied, R.raw.icon_selected_emotions_satisfied, R.string.satisfied, callbacks);
        DaySignalRow dissatisfied = createSignal(context, binding.secondCell, R.raw.icon_regular_emotions_not_satisfied, R.raw.icon_selected_emotions_not_satisfied, R.string.dissatisfied, callbacks);
        DaySignalRow sad = createSignal(context, binding.sixthCell, R.raw.icon_regular_emotions_sad, R.raw.icon_selected_emotions_sad, R.string.sad, callbacks);
        DaySignalRow sensitive = createSignal(context, binding.ninthCell, R.raw.icon_regular_emotions_sensitive, R.raw.icon_selected_emotions_sensitive, R.string.sensitive, callbacks);
        DaySignalRow irritable = createSignal(context, binding.fourthCell, R.raw.icon_regular_emotions_irritable, R.raw.icon_selected_emotions_irritable, R.string.irritable, callbacks);
        DaySignalRow stressed = createSignal(context, binding.tenthCell, R.raw.icon_regular_emotions_stressed, R.raw.icon_selected_emotions_stressed, R.string.stressed, callbacks);
        DaySignalRow anxious = createSignal(context, binding.firstCell, R.raw.icon_regular_emotions_anxious, R.raw.icon_selected_emotions_anxious, R.string.anxious, callbacks);
        DaySignalRow powerless = createSignal(context, binding.fifthCell, R.raw.icon_regular_emotions_powerless, R.raw.icon_selected_emotions_powerless, R.string.powerless, callbacks);
        DaySignalRow tired = createSignal(context, binding.eleventhCell, R.raw.icon_regular_emotions_tired, R.raw.icon_selected_emotions_tired, R.string.tired, callbacks);
        DaySignalRow pms = createSignal(context, binding.seventhCell, R.raw.icon_regular_emotions_pms, R.raw.icon_selected_emotions_pms, R.string.pms, callbacks);

        // A missing Emotions becomes a new object that is stored in the day record only when a row
        // is first toggled.
        Emotions biggestEmotions = callbacks.getDayRecord().getEmotions();
        if (biggestEmotions == null) biggestEmotions = new Emotions();
        // This single list is captured by all eleven listeners. A null list is replaced by an
        // empty one, which setTypes attaches on the first toggle.
        ArrayList<Integer> types = biggestEmotions.getTypes();
        if (types == null) types = new ArrayList<>();
        // This loop finishes before any listener is set, so restoring rows runs without the
        // handlers attached. A stored value with no row, such as 4, activates nothing. It also
        // stays in the list, because listeners only add or remove their own code, and it is
        // written back with every toggle.
        for (int type : types) {
            switch (type) {
                case 2:
                    happy.activate();
                    break;
                case 3:
                    satisfied.activate();
                    break;
                case 5:
                    dissatisfied.activate();
                    break;
                case 6:
                    sad.activate();
                    break;
                case 7:
                    sensitive.activate();
                    break;
                case 8:
                    irritable.activate();
                    break;
                case 9:
                    stressed.activate();
                    break;
                case 10:
                    anxious.activate();
                    break;
                case 12:
                    powerless.activate();
                    break;
                case 13:
                    tired.activate();
                    break;
                case 14:
                    pms.activate();
                    break;
            }
        }

        // One preferences instance is fetched per bind and shared by every listener.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        bindSelection(happy, 2, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(satisfied, 3, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(dissatisfied, 5, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(sad, 6, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(sensitive, 7, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(irritable, 8, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(stressed, 9, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(anxious, 10, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(powerless, 12, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(tired, 13, types, biggestEmotions, callbacks, eventTrackerPrefs);
        bindSelection(pms, 14, types, biggestEmotions, callbacks, eventTrackerPrefs);
    }

    /**
     * Turns the label resource into text and builds a row from the item binding, both icon ids and
     * the callbacks.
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
     * Combines the emotions title with the text selectSignalText picks for the current selection
     * index from one literal key and three null constants, and hands both to saveNote.
     */
    private static void openTracking(DaySignalCallbacks callbacks, Context context, View view) {
        String text = context.getString(R.string.title_emotions);
        String line = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                "emotions-humor",
                placeholderOne, placeholderTwo, placeholderThree);
        callbacks.saveNote(text, line);
    }

    private static void bindSelection(DaySignalRow row, final int signalType, final ArrayList types, final Emotions biggestEmotions, final DaySignalCallbacks callbacks, final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The raw list autoboxes signalType to Integer, so contains compares by equals.
                // For example, selecting sad twice keeps one 6.
                if (!types.contains(signalType)) types.add(signalType);
                biggestEmotions.setTypes(types);
                callbacks.getDayRecord().setEmotions(biggestEmotions);
                callbacks.setSignalEnabled(SIGNAL_TYPE_EMOTIONS, false);


                // The unique-type event and recordSymptom run only while shouldTrackSymptom
                // returns true for the emotions id.
                if (eventTrackerPrefs.shouldTrackSymptom(SIGNAL_TYPE_EMOTIONS)) {
                    EventTrackerUtils.trackUniqueSymptomType(SIGNAL_TYPE_EMOTIONS);
                    eventTrackerPrefs.recordSymptom(SIGNAL_TYPE_EMOTIONS);
                }

                // Sent on every selection, with the category id and this row's code, e.g. 17 and
                // 10 for anxious.
                EventTrackerUtils.trackSymptom(SIGNAL_TYPE_EMOTIONS, signalType);

            }

            @Override
            public void onDeselected() {
                // The Integer cast selects remove(Object). Without it, deselecting pms (14) from a
                // short list would be read as index 14 and throw.
                if (types.contains(signalType)) types.remove((Integer) signalType);
                biggestEmotions.setTypes(types);
                callbacks.getDayRecord().setEmotions(biggestEmotions);
                // Deselection also calls setSignalEnabled with false, the same as selection, after
                // the record has been updated.
                callbacks.setSignalEnabled(SIGNAL_TYPE_EMOTIONS, false);

            }
        });

    }
}
