/*
 * Four rows are built from their bindings and icons, lit from the codes already stored in the day
 * record, and then given listeners that all edit one shared list. Each selection or deselection
 * writes that list into the Activities object and the object into the day record, so the record
 * follows the rows' current state. The help icon saves a note whose text is picked using the
 * user's current selection index.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Activities;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

/**
 * Binds the activity card: four toggleable rows whose selections are stored as the codes 1 to 4
 * of Activities in the day record.
 */
public class ActivitiesSignals {

    private static final int SIGNAL_TYPE_ACTIVITIES = 18;

    public static final String helpSlugOne = null;

    public static final String helpSlugTwo = null;

    public static final String helpSlugThree = null;

    /**
     * bind reads the stored activities at once, so the day record must already be available from
     * callbacks; the listeners keep writing back to whatever record getDayRecord returns at the
     * time of the tap.
     */
    public static void bind(DayInfoActivitiesBinding binding, DaySignalCallbacks callbacks) {
        Context context = binding.card.getContext();

        binding.iconTwo.setOnClickListener(view -> openHelp(callbacks, context, view));

        DaySignalRow enduranceSports = createSignal(context, binding.itemOne, R.raw.icon_regular_activity_endurance_sports,
                R.raw.icon_selected_activity_endurance_sports, R.string.endurance_sports, callbacks);
        DaySignalRow weightTraining = createSignal(context, binding.itemTwo, R.raw.icon_regular_activity_weight_training,
                R.raw.icon_selected_activity_weight_training, R.string.weight_training, callbacks);
        DaySignalRow meditation = createSignal(context, binding.itemThree, R.raw.icon_regular_activity_meditation,
                R.raw.icon_selected_activity_meditation, R.string.meditation, callbacks);
        DaySignalRow yoga = createSignal(context, binding.itemFour, R.raw.icon_regular_activity_yoga,
                R.raw.icon_selected_activity_yoga, R.string.yoga, callbacks);

        // A missing Activities or types list is replaced by a fresh one. It reaches the day record
        // only on the first selection or deselection, so just opening the card leaves a record
        // without activities untouched.
        Activities activities = callbacks.getDayRecord().getActivities();
        if (activities == null) activities = new Activities();
        ArrayList<Integer> types = activities.getTypes();
        if (types == null) types = new ArrayList<>();
        // Codes other than the four known ones fall through the switch and light no row. A code
        // stored twice just activates its row twice.
        for (int type : types) {
            switch (type) {
                case Activities.ENDURANCE_SPORTS:
                    enduranceSports.activate();
                    break;
                case Activities.WEIGHT_TRAINING:
                    weightTraining.activate();
                    break;
                case Activities.MEDITATION:
                    meditation.activate();
                    break;
                case Activities.YOGA:
                    yoga.activate();
                    break;
            }
        }

        // All four listeners get the same types list and Activities object, so a change made
        // through one row is seen by the next. The rows were activated above, before any listener
        // is set here.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        bindSelection(enduranceSports, Activities.ENDURANCE_SPORTS, types, activities, callbacks, eventTrackerPrefs);
        bindSelection(weightTraining, Activities.WEIGHT_TRAINING, types, activities, callbacks, eventTrackerPrefs);
        bindSelection(meditation, Activities.MEDITATION, types, activities, callbacks, eventTrackerPrefs);
        bindSelection(yoga, Activities.YOGA, types, activities, callbacks, eventTrackerPrefs);
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding item, int normalIconId, int selectedIconId, int stringId, DaySignalCallbacks callbacks) {
        return new DaySignalRow(item, context, normalIconId, selectedIconId, context.getString(stringId), callbacks);
    }

    /**
     * The note's title is the activity heading. Its text comes from DaySignalTexts, using the
     * selection index, a fixed slug and the three help slug fields.
     */
    private static void openHelp(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
                context.getString(R.string.title_activity),
                DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "activity-atividades", helpSlugOne, helpSlugTwo, helpSlugThree)
        );
    }

    private static void bindSelection(DaySignalRow row, final int signalType, final ArrayList<Integer> types, final Activities activities,
                                      final DaySignalCallbacks callbacks, final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps each code at most once: [1, 3] stays [1, 3] if the row
                // with code 3 is selected again.
                if (!types.contains(signalType)) types.add(signalType);
                activities.setTypes(types);
                callbacks.getDayRecord().setActivities(activities);
                callbacks.setSignalEnabled(SIGNAL_TYPE_ACTIVITIES, false);
                // trackUniqueSymptomType and recordSymptom run only when shouldTrackSymptom allows
                // it for this type. trackSymptom below runs on every selection, with the row's own
                // code.
                if (eventTrackerPrefs.shouldTrackSymptom(SIGNAL_TYPE_ACTIVITIES)) {
                    EventTrackerUtils.trackUniqueSymptomType(SIGNAL_TYPE_ACTIVITIES);
                    eventTrackerPrefs.recordSymptom(SIGNAL_TYPE_ACTIVITIES);
                }
                EventTrackerUtils.trackSymptom(SIGNAL_TYPE_ACTIVITIES, signalType);
            }

            @Override
            public void onDeselected() {
                // The cast to Integer makes this remove by value, not by index. Deselecting code 1
                // from [1, 3] leaves [3], whereas remove(int 1) would drop the element at index 1
                // and leave [1].
                types.remove((Integer) signalType);
                activities.setTypes(types);
                // The shortened list is written back the same way, so after the last deselection
                // an empty list is stored rather than null.
                callbacks.getDayRecord().setActivities(activities);
                callbacks.setSignalEnabled(SIGNAL_TYPE_ACTIVITIES, false);
            }
        });
    }
}
