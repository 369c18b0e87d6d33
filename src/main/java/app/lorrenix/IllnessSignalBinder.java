/*
 * Binds the illness section of a day view. Seven rows are created, and the rows whose codes are in
 * the record's illness list are restored. Each row gets a listener that keeps its code in that
 * list in step with its selection. The Illness object and its types list are loaded once and
 * shared by all seven listeners. Each change stores the object back on the current day record,
 * calls setSignalEnabled with category code 13, and reports selections to the event tracker.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoIllnessBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Illness;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class IllnessSignalBinder {
    public static final String illnessSlug = null;

    // 类型映射：1 -> 发烧, 2 -> 感冒, 3 -> 流感, 4 -> 偏头痛, 5 -> 过敏, 6 -> 受伤, 7 -> 抑郁
    public static void bind(DayInfoIllnessBinding binding, DaySignalCallbacks callbacks) {
        // The context is captured once; the help note title and every row label are resolved
        // through it.
        final Context context = binding.containerIllness.getContext();
        binding.icon2Illness.setOnClickListener(view -> openHelp(callbacks, context, view));

        DaySignalRow fever = createSignal(context, binding.item4, R.raw.icon_regular_illness_fever, R.raw.icon_selected_illness_fever, R.string.fever, callbacks);
        DaySignalRow cold = createSignal(context, binding.item2Illness, R.raw.icon_regular_illness_cold, R.raw.icon_selected_illness_cold, R.string.cold, callbacks);
        DaySignalRow flu = createSignal(context, binding.item5, R.raw.icon_regular_illness_flu, R.raw.icon_selected_illness_flu, R.string.flu, callbacks);
        DaySignalRow migraine = createSignal(context, binding.item7, R.raw.icon_regular_illness_migraine, R.raw.icon_selected_illness_migraine, R.string.migraine, callbacks);
        DaySignalRow allergy = createSignal(context, binding.item1Illness, R.raw.icon_regular_illness_allergy, R.raw.icon_selected_illness_allergy, R.string.allergy, callbacks);
        DaySignalRow injury = createSignal(context, binding.item6, R.raw.icon_regular_illness_injury, R.raw.icon_selected_illness_injury, R.string.injury, callbacks);
        DaySignalRow depression = createSignal(context, binding.item3Illness, R.raw.icon_regular_illness_depression, R.raw.icon_selected_illness_depression, R.string.depression, callbacks);

        // A missing Illness or a null list becomes an empty one, so a day with no illness data
        // shows no row selected, and the first selection builds the data.
        Illness illness = callbacks.getDayRecord().getIllness();
        if (illness == null) illness = new Illness();
        ArrayList<Integer> types = illness.getTypes();
        if (types == null) types = new ArrayList<>();
        // Unknown codes fall through the switch without effect. Restoring happens before
        // setListener is called, so it does not save the record or send tracking events.
        for (Integer t : types) {
            switch (t) {
                case 1: fever.activate(); break;
                case 2: cold.activate(); break;
                case 3: flu.activate(); break;
                case 4: migraine.activate(); break;
                case 5: allergy.activate(); break;
                case 6: injury.activate(); break;
                case 7: depression.activate(); break;
            }
        }

        // The prefs are fetched once from the Injector and shared by every listener, so the
        // per-category gate below counts all seven rows together.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // The codes passed here must match the restore switch; a mismatch would store one illness
        // but light a different row on the next bind.
        bindIllnessType(fever, 1, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(cold, 2, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(flu, 3, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(migraine, 4, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(allergy, 5, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(injury, 6, types, illness, callbacks, eventTrackerPrefs);
        bindIllnessType(depression, 7, types, illness, callbacks, eventTrackerPrefs);
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding row, int regularIcon, int selectedIcon, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(row, context, regularIcon, selectedIcon, context.getString(labelRes), callbacks);
    }

    private static void openHelp(DaySignalCallbacks callbacks, Context context, View v) {
        // illnessSlug goes in the first slug position, followed by two identical literal slugs and
        // a pregnant slug. The selection index is passed along with them, and the chosen text is
        // saved as a note titled with the illness string.
        callbacks.saveNote(context.getString(R.string.title_illness), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), illnessSlug, "illness-doenca-tracking-trying", "illness-doenca-tracking-trying", "illness-doenca-pregnant"));
    }

    /**
     * Attaches the selection handlers for one illness code. Because the list is shared, codes from
     * several rows accumulate. For example, selecting fever and then allergy yields [1, 5].
     */
    private static void bindIllnessType(DaySignalRow row, int illnessType, ArrayList<Integer> types, Illness illness, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps a repeated selection from storing the code twice.
                if (!types.contains(illnessType)) types.add(illnessType);
                illness.setTypes(types);
                callbacks.getDayRecord().setIllness(illness);
                callbacks.setSignalEnabled(13, false);

                // shouldTrackSymptom(13) decides whether the one-time category event fires and is
                // recorded; the per-type trackSymptom call runs on every selection regardless.
                if (eventTrackerPrefs.shouldTrackSymptom(13)) {
                    EventTrackerUtils.trackUniqueSymptomType(13);
                    eventTrackerPrefs.recordSymptom(13);
                }
                EventTrackerUtils.trackSymptom(13, illnessType);
            }

            @Override
            public void onDeselected() {
                // Casting to Integer selects remove(Object), so the value is removed rather than
                // the entry at that index. With [1, 5], deselecting allergy leaves [1]. No
                // tracking event is sent on deselection.
                if (types.contains(illnessType)) types.remove((Integer) illnessType);
                illness.setTypes(types);
                callbacks.getDayRecord().setIllness(illness);
                callbacks.setSignalEnabled(13, false);
            }
        });
    }
}
