/*
 * Links eight medication rows to codes 1 to 8 in the day record's Medication types list, where any
 * number of codes may be selected at once. Every listener shares one types list and one Medication
 * instance. Each toggle rewrites the record, calls setSignalEnabled(14, false), and adds or
 * removes a daily-rule date picker in the footer for that code. A date chosen in a picker is
 * stored in AppPreferences under its code, and MedicationAutoSelectorJob is then rescheduled.
 * Removing a picker deletes the stored date. Pregnancy hides the row for code 8 when
 * Medication.showInPregnancy(8) is false, and it filters which pickers are built on refresh.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.MedicationAutoSelectorJob;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.common.DateFormats;

import app.databinding.DayInfoMedicationBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MedicationSignals {
    /**
     * Passed as the first text argument to DaySignalTexts.selectSignalText in openMedicationHelp.
     */
    public static final String emptyLink = null;

    // Adds the daily rule picker for a medication type unless one is already shown
    private static void addRuleView(DayInfoMedicationBinding view, Integer viewId) {
        // Scans the footer children and returns early on a picker with the same code, so selecting
        // a row twice never stacks two pickers for one medication.
        for (int i = 0; i < view.footerLayout.getChildCount(); i++) {
            View child = view.footerLayout.getChildAt(i);
            if (child instanceof MedicationDatePickerView) {
                MedicationDatePickerView existingView = (MedicationDatePickerView) child;
                if (existingView.getViewId() == viewId) {
                    return;
                }
            }
        }
        MedicationDatePickerView rule = createRuleView(view, viewId, DateFormats.getDayStartMillis());
        view.footerLayout.addView(rule);
    }

    /**
     * Creates the eight rows and applies the pregnancy rule. For today's record it rebuilds the
     * pickers. It then activates rows from the stored codes and finally attaches a listener to
     * each row.
     */
    public static void bindMedications(DayInfoMedicationBinding view, boolean inPregnancy, DaySignalCallbacks cb) {
        Context context = view.rowsLayout.getContext();

        view.addIcon.setOnClickListener(v -> openMedicationHelp(cb, context, v));

        DaySignalRow thyroid = createSignalView(context, view.footerRowThree, R.raw.icon_regular_medication_thyroid_hormone,
                R.raw.icon_selected_medication_thyroid_hormone, R.string.thyroid_hormone, cb);

        DaySignalRow antidepressant = createSignalView(context, view.notesRow, R.raw.icon_regular_medication_antidepressant,
                R.raw.icon_selected_medication_antidepressant, R.string.antidepressant, cb);

        DaySignalRow antibiotic = createSignalView(context, view.reminderRow, R.raw.icon_regular_medication_antibiotic,
                R.raw.icon_selected_medication_antibiotic, R.string.antibiotic, cb);

        DaySignalRow insulin = createSignalView(context, view.extraRow, R.raw.icon_regular_medication_insulin,
                R.raw.icon_selected_medication_insulin, R.string.insulin, cb);

        DaySignalRow painKiller = createSignalView(context, view.footerRowOne, R.raw.icon_regular_medication_pain_killer,
                R.raw.icon_selected_medication_pain_killer, R.string.pain_killer, cb);

        DaySignalRow antiallergenic = createSignalView(context, view.timeRow, R.raw.icon_regular_medication_antiallergenic,
                R.raw.icon_selected_medication_antiallergenic, R.string.antiallergenic, cb);

        DaySignalRow sleepingPill = createSignalView(context, view.footerRowTwo, R.raw.icon_regular_medication_sleeping_pill,
                R.raw.icon_selected_medication_sleeping_pill, R.string.sleeping_pill, cb);

        DaySignalRow afterPill = createSignalView(context, view.dosageRow, R.raw.icon_regular_medication_morning_after_pill,
                R.raw.icon_selected_medication_morning_after_pill, R.string.after_pill, cb);

        // Only the row bound to dosageRow, code 8, is hidden; it is still created and still gets a
        // listener below.
        if (inPregnancy && !Medication.showInPregnancy(8)) {
            view.dosageRow.getRoot().setVisibility(View.GONE);
        }

        // Rule pickers are only shown for today's record
        if (cb.getDayRecord().getDayInMillis() == DateFormats.getDayStartMillis()) {
            refreshRuleViews(view, inPregnancy, cb);
        }

        // A missing Medication or types list is replaced by a new empty one. These objects are
        // written into the day record only once a listener fires.
        Medication medication = cb.getDayRecord().getMedication();
        if (medication == null) {
            medication = new Medication();
        }
        ArrayList<Integer> types = medication.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }

        // Each stored code from 1 to 8 activates its row. Unknown codes are skipped, and repeated
        // codes activate the same row again.
        for (Integer id : types) {
            switch (id) {
                case 1:
                    thyroid.activate();
                    break;
                case 2:
                    antidepressant.activate();
                    break;
                case 3:
                    antibiotic.activate();
                    break;
                case 4:
                    insulin.activate();
                    break;
                case 5:
                    painKiller.activate();
                    break;
                case 6:
                    antiallergenic.activate();
                    break;
                case 7:
                    sleepingPill.activate();
                    break;
                case 8:
                    afterPill.activate();
                    break;
            }
        }

        EventTrackerPrefs prefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // All eight listeners share this one types list and Medication instance, so every toggle
        // edits the same list in place.
        setupSignalListener(view, thyroid, 1, types, medication, cb, prefs);
        setupSignalListener(view, antidepressant, 2, types, medication, cb, prefs);
        setupSignalListener(view, antibiotic, 3, types, medication, cb, prefs);
        setupSignalListener(view, insulin, 4, types, medication, cb, prefs);
        setupSignalListener(view, painKiller, 5, types, medication, cb, prefs);
        setupSignalListener(view, antiallergenic, 6, types, medication, cb, prefs);
        setupSignalListener(view, sleepingPill, 7, types, medication, cb, prefs);
        setupSignalListener(view, afterPill, 8, types, medication, cb, prefs);
    }

    /**
     * Returns the stored picker date for a code only if it is at or after referenceMillis;
     * otherwise, and when nothing is stored, it returns 0. For example, with a reference of
     * today's start and a stored date of yesterday, the result is 0.
     */
    private static long getSavedDateMillis(Integer viewId, long referenceMillis) {
        AppPreferences prefs = Injector.INSTANCE.appComponent().appPreferences();
        HashMap<Integer, Long> saved = prefs.getMedicationAutoSelectors();
        if (saved != null && !saved.isEmpty()) {
            Long stored = saved.get(viewId);
            if (stored != null && stored >= referenceMillis) {
                return stored;
            }
        }
        return 0L;
    }

    /**
     * Builds one picker for a code. Its title is the daily-rule string formatted with the
     * medication name, and its id is the code so add and remove can find it later.
     */
    private static MedicationDatePickerView createRuleView(DayInfoMedicationBinding view, Integer type, long current) {
        String text = view.rowsLayout.getContext().getString(R.string.title_medication_daily_rule,
                getMedicationName(view.rowsLayout.getContext(), type));
        long storedDate = getSavedDateMillis(type, current);
        MedicationDatePickerView pickerView = new MedicationDatePickerView(view.rowsLayout.getContext());
        pickerView.setTitle(text);
        pickerView.setViewId(type);
        Calendar minDate = DateFormats.getCalendar();
        Calendar maxDate = DateFormats.getCalendar();
        // The selectable range runs from the calendar DateFormats.getCalendar returns to one year
        // after it.
        maxDate.add(Calendar.YEAR, 1);
        pickerView.setRange(minDate, maxDate);
        // A date is preselected only when getSavedDateMillis returned a date at or after current;
        // its 0 result leaves the picker without a selection when current is positive.
        if (storedDate >= current) {
            Calendar selected = Calendar.getInstance();
            selected.setTimeInMillis(storedDate);
            pickerView.setSelectedDate(selected);
        }

        AppPreferences prefs = Injector.INSTANCE.appComponent().appPreferences();
        // Each date the user picks is saved under this picker's code through saveRuleDate.
        pickerView.setDatePickerCallback(date -> saveRuleDate(prefs, type, date));
        return pickerView;
    }

    /**
     * Maps codes 1 to 8 to the same strings the rows use; any other code gives null.
     */
    private static String getMedicationName(Context context, int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.thyroid_hormone);

            case 2:
                return context.getString(R.string.antidepressant);

            case 3:
                return context.getString(R.string.antibiotic);

            case 4:
                return context.getString(R.string.insulin);

            case 5:
                return context.getString(R.string.pain_killer);

            case 6:
                return context.getString(R.string.antiallergenic);

            case 7:
                return context.getString(R.string.sleeping_pill);

            case 8:
                return context.getString(R.string.after_pill);
        }
        return null;
    }

    private static DaySignalRow createSignalView(Context context, DayInfoSymptomItemBinding item, int rawId, int rawSelectedId, int textId, DaySignalCallbacks cb) {
        String text = context.getString(textId);
        return new DaySignalRow(item, context, rawId, rawSelectedId, text, cb);
    }

    /**
     * Removes every footer view first so repeated calls cannot duplicate pickers, then builds one
     * picker per code in the record's stored types list. A missing Medication or an empty list
     * leaves the footer empty.
     */
    private static void refreshRuleViews(DayInfoMedicationBinding view, boolean inPregnancy, DaySignalCallbacks cb) {
        view.footerLayout.removeAllViews();
        Medication medication = cb.getDayRecord().getMedication();
        if (medication == null) {
            return;
        }
        ArrayList<Integer> types = medication.getTypes();
        if (types == null || types.isEmpty()) {
            return;
        }
        long current = DateFormats.getDayStartMillis();
        for (Integer type : types) {
            // Outside pregnancy every stored code gets a picker; during pregnancy only codes that
            // Medication.showInPregnancy allows get one.
            if (!inPregnancy || Medication.showInPregnancy(type)) {
                MedicationDatePickerView picker = createRuleView(view, type, current);
                view.footerLayout.addView(picker);
            }
        }
    }

    /**
     * emptyLink goes in the first text slot, followed by the tracking, trying and pregnancy names;
     * the index picks among them and the result is saved as a note.
     */
    private static void openMedicationHelp(DaySignalCallbacks cb, Context context, View view) {
        int textIndex = cb.getSelectionIndex();
        String eventName = "medication-remedio-tracking";
        String eventName1 = "medication-remedio-trying";
        String description = "medication-remedio-pregnancy";
        String eventName2 = emptyLink;
        String text = DaySignalTexts.selectSignalText(textIndex, eventName2, eventName, eventName1, description);
        String title = context.getString(R.string.title_medication);
        cb.saveNote(title, text);
    }

    /**
     * Removes the first picker whose id matches and then deletes that code's stored date. If no
     * matching picker is shown, neither the view nor the stored date is touched.
     */
    private static void removeRuleView(DayInfoMedicationBinding view, Integer viewId) {
        for (int i = 0; i < view.footerLayout.getChildCount(); i++) {
            View child = view.footerLayout.getChildAt(i);
            if (child instanceof MedicationDatePickerView) {
                MedicationDatePickerView existingView = (MedicationDatePickerView) child;
                if (existingView.getViewId() == viewId) {
                    view.footerLayout.removeViewAt(i);
                    AppPreferences prefs = Injector.INSTANCE.appComponent().appPreferences();
                    prefs.removeMedicationAutoSelector(viewId);
                    return;
                }
            }
        }
    }

    /**
     * Unlike the injection listener, this one lets codes coexist. Selecting adds a code and its
     * picker, and deselecting removes only that code and its picker.
     */
    private static void setupSignalListener(DayInfoMedicationBinding view, DaySignalRow signal, int viewId, ArrayList<Integer> types, Medication medication, DaySignalCallbacks cb, EventTrackerPrefs prefs) {
        signal.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check prevents duplicates, and codes keep the order they were
                // selected in. For example, selecting 3 then 1 gives [3, 1].
                if (!types.contains(viewId)) {
                    types.add(viewId);
                }
                medication.setTypes(types);
                cb.getDayRecord().setMedication(medication);
                // setSignalEnabled(14, false) is called on both selection and deselection.
                cb.setSignalEnabled(14, false);

                if (prefs.shouldTrackSymptom(14)) {
                    EventTrackerUtils.trackUniqueSymptomType(14);
                    prefs.recordSymptom(14);
                }

                EventTrackerUtils.trackSymptom(14, viewId);
                addRuleView(view, viewId);
            }

            @Override
            public void onDeselected() {
                if (types.contains(viewId)) {
                    // Boxing makes remove delete the value; with a plain int, List.remove would
                    // delete by index. For example, it would remove the eighth element instead of
                    // code 8.
                    types.remove(Integer.valueOf(viewId));
                }
                medication.setTypes(types);
                cb.getDayRecord().setMedication(medication);
                cb.setSignalEnabled(14, false);
                // Drops this code's picker and its stored auto-select date.
                removeRuleView(view, viewId);
            }
        });
    }

    /**
     * Stores the picked date in millis under the code, then calls
     * MedicationAutoSelectorJob.resetAndSchedule after every change.
     */
    private static void saveRuleDate(AppPreferences prefs, Integer viewId, Calendar date) {
        prefs.addMedicationAutoSelector(viewId, date.getTimeInMillis());
        MedicationAutoSelectorJob.resetAndSchedule();
    }
}
