/*
 * Binds the pain section of a day view. Five rows map onto three lists in the record's Pain
 * object: mid-cycle pains, breast symptoms, and other pains. Restoring treats the first two as
 * plain on/off lists and checks other pains for codes 4, 5 and 9. Unlike the other section
 * binders, every listener re-reads Pain from the current day record on each event, changes its own
 * list, and writes the object back. Each change then calls setSignalEnabled with category code 8,
 * and selections are tracked.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoPainBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class PainSignalBinder {
    public static final String painSlug = null;

    public static void bind(DayInfoPainBinding binding, DaySignalCallbacks callbacks) {
        // The context is captured once; it resolves the help note title and every row label.
        final Context context = binding.containerLayout.getContext();
        binding.imageSecond.setOnClickListener(v -> openHelp(callbacks, context, v));

        DaySignalRow midCycle = createSignal(context, binding.itemFifth, R.raw.icon_regular_pain_midcycle_pain, R.raw.icon_selected_pain_midcycle_pain, R.string.mid_cycle_pain, callbacks);
        DaySignalRow breast = createSignal(context, binding.itemFirst, R.raw.icon_regular_pain_breast_symptoms, R.raw.icon_selected_pain_breast_symptoms, R.string.breast_symptom, callbacks);
        DaySignalRow headache = createSignal(context, binding.itemThird, R.raw.icon_regular_pain_headache, R.raw.icon_selected_pain_headache, R.string.headache, callbacks);
        DaySignalRow dizziness = createSignal(context, binding.itemSecond, R.raw.icon_regular_pain_dizziness, R.raw.icon_selected_pain_dizziness, R.string.dizziness, callbacks);
        DaySignalRow cramps = createSignal(context, binding.itemFourth, R.raw.icon_regular_pain_menstrual_cramps, R.raw.icon_selected_pain_menstrual_cramps, R.string.menstrual_cramps, callbacks);

        // A missing Pain starts empty, and null lists are covered by the flag checks below, so an
        // empty day lights no row.
        Pain pain = callbacks.getDayRecord().getPain();
        if (pain == null) pain = new Pain();
        ArrayList<Integer> midCyclePains = pain.getMidCyclePains();
        ArrayList<Integer> breastSymptoms = pain.getBreastSymptoms();
        ArrayList<Integer> otherPains = pain.getOtherPains();
        // The mid-cycle and breast rows light when their list holds any value at all. The other
        // three rows need their own code in otherPains. For example, otherPains [4, 9] lights
        // headache and cramps but not dizziness.
        boolean midCycleFlag = midCyclePains != null && !midCyclePains.isEmpty();
        boolean breastFlag = breastSymptoms != null && !breastSymptoms.isEmpty();
        boolean headacheFlag = otherPains != null && !otherPains.isEmpty() && otherPains.contains(4);
        boolean dizzinessFlag = otherPains != null && !otherPains.isEmpty() && otherPains.contains(5);
        boolean crampsFlag = otherPains != null && !otherPains.isEmpty() && otherPains.contains(9);

        // Rows are activated before setListener is called, so restoring does not write to the
        // record or send tracking events.
        if (midCycleFlag) midCycle.activate();
        if (breastFlag) breast.activate();
        if (headacheFlag) headache.activate();
        if (dizzinessFlag) dizziness.activate();
        if (crampsFlag) cramps.activate();

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // Mid-cycle and breast each use code 1 in a list of their own, while headache, dizziness
        // and cramps share otherPains with codes 4, 5 and 9.
        bindMidCyclePain(midCycle, 1, callbacks, eventTrackerPrefs);
        bindBreastSymptom(breast, 1, callbacks, eventTrackerPrefs);
        bindOtherPain(headache, 4, callbacks, eventTrackerPrefs);
        bindOtherPain(dizziness, 5, callbacks, eventTrackerPrefs);
        bindOtherPain(cramps, 9, callbacks, eventTrackerPrefs);
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding row, int regularIcon, int selectedIcon, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(row, context, regularIcon, selectedIcon, context.getString(labelRes), callbacks);
    }

    private static void openHelp(DaySignalCallbacks callbacks, Context context, View v) {
        // painSlug goes first, followed by two identical literal slugs and a pregnant slug. The
        // text chosen for the current selection index is saved as a note under the pain title.
        callbacks.saveNote(context.getString(R.string.title_pain), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), painSlug, "pain-dor-trying-tracking", "pain-dor-trying-tracking", "pain-dor-pregnant"));
    }

    /**
     * Each handler fetches Pain from the record at event time, so it sees lists already saved by
     * sibling rows rather than a copy taken at bind.
     */
    private static void bindBreastSymptom(DaySignalRow row, int painType, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                Pain pain = callbacks.getDayRecord().getPain();
                // When the record has no Pain yet, a new one is created here and stored by the
                // setPain call below, so the first selection brings the pain data into being.
                if (pain == null) pain = new Pain();
                ArrayList<Integer> breastSymptoms = pain.getBreastSymptoms();
                if (breastSymptoms == null) breastSymptoms = new ArrayList<>();
                // The contains check stops a repeated selection from storing the code twice.
                if (!breastSymptoms.contains(painType)) breastSymptoms.add(painType);
                pain.setBreastSymptoms(breastSymptoms);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);

                // All five pain rows share category code 8, so the unique category event and
                // recordSymptom are gated together by shouldTrackSymptom(8).
                if (eventTrackerPrefs.shouldTrackSymptom(8)) {
                    EventTrackerUtils.trackUniqueSymptomType(8);
                    eventTrackerPrefs.recordSymptom(8);
                }
                // Breast symptoms are reported by trackSymptomClick with a fixed label instead of
                // a numeric type.
                EventTrackerUtils.trackSymptomClick(8, "Pain breast symptom");
            }

            @Override
            public void onDeselected() {
                Pain pain = callbacks.getDayRecord().getPain();
                if (pain == null) pain = new Pain();
                ArrayList<Integer> breastSymptoms = pain.getBreastSymptoms();
                if (breastSymptoms == null) breastSymptoms = new ArrayList<>();
                // Only the value painType is removed; the cast selects remove(Object), so an index
                // is never removed. Any other values in breastSymptoms stay.
                if (breastSymptoms.contains(painType)) breastSymptoms.remove((Integer) painType);
                pain.setBreastSymptoms(breastSymptoms);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);
            }
        });
    }

    /**
     * Follows the same read-modify-write pattern as the breast handlers, but over midCyclePains.
     */
    private static void bindMidCyclePain(DaySignalRow row, int painType, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                Pain pain = callbacks.getDayRecord().getPain();
                if (pain == null) pain = new Pain();
                ArrayList<Integer> midCyclePains = pain.getMidCyclePains();
                if (midCyclePains == null) midCyclePains = new ArrayList<>();
                if (!midCyclePains.contains(painType)) midCyclePains.add(painType);
                pain.setMidCyclePains(midCyclePains);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);

                if (eventTrackerPrefs.shouldTrackSymptom(8)) {
                    EventTrackerUtils.trackUniqueSymptomType(8);
                    eventTrackerPrefs.recordSymptom(8);
                }
                // Mid-cycle pain is reported with a fixed label through trackSymptomClick.
                EventTrackerUtils.trackSymptomClick(8, "Pain mid cycle");
            }

            @Override
            public void onDeselected() {
                Pain pain = callbacks.getDayRecord().getPain();
                if (pain == null) pain = new Pain();
                ArrayList<Integer> midCyclePains = pain.getMidCyclePains();
                if (midCyclePains == null) midCyclePains = new ArrayList<>();
                // For example, [1] becomes []. An empty list, not null, is written back, and the
                // restore flag then reads it as unselected.
                if (midCyclePains.contains(painType)) midCyclePains.remove((Integer) painType);
                pain.setMidCyclePains(midCyclePains);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);
            }
        });
    }

    /**
     * Headache, dizziness and cramps share otherPains, and each handler touches only its own code.
     * For example, with [4, 9], deselecting headache leaves [9] and cramps stays selected.
     */
    private static void bindOtherPain(DaySignalRow row, int painType, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                Pain pain = callbacks.getDayRecord().getPain();
                if (pain == null) pain = new Pain();
                ArrayList<Integer> otherPains = pain.getOtherPains();
                if (otherPains == null) otherPains = new ArrayList<>();
                if (!otherPains.contains(painType)) otherPains.add(painType);
                pain.setOtherPains(otherPains);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);

                if (eventTrackerPrefs.shouldTrackSymptom(8)) {
                    EventTrackerUtils.trackUniqueSymptomType(8);
                    eventTrackerPrefs.recordSymptom(8);
                }
                // Unlike the breast and mid-cycle rows, these rows report their numeric code
                // through trackSymptom.
                EventTrackerUtils.trackSymptom(8, painType);
            }

            @Override
            public void onDeselected() {
                Pain pain = callbacks.getDayRecord().getPain();
                if (pain == null) pain = new Pain();
                ArrayList<Integer> otherPains = pain.getOtherPains();
                if (otherPains == null) otherPains = new ArrayList<>();
                // The Integer cast makes remove match the value: removing 9 from [4, 9] gives [4]
                // instead of an index error.
                if (otherPains.contains(painType)) otherPains.remove((Integer) painType);
                pain.setOtherPains(otherPains);
                callbacks.getDayRecord().setPain(pain);
                callbacks.setSignalEnabled(8, false);
            }
        });
    }
}
