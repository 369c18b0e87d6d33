/*
 * Shows the lifestyle rows that make up the day's TemperatureInterference and stores the chosen
 * codes, 1 to 9, in its types list. bind adds a note action on the title icon and then delegates
 * to bindSignals. bindSignals creates nine rows, lights those whose codes are stored, and attaches
 * one listener per row. Unlike the intercourse card, each listener re-reads the list from the day
 * record on every tap rather than sharing a captured list. Every change is written back to the
 * record and reported under event code 4.
 */
package app.lorrenix;

import android.content.Context;

import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class LifestyleSignals {

    public static final String articleLink = null;

    /**
     * The second icon saves a note titled with the temperature-interference title. Its text comes
     * from DaySignalTexts.selectSignalText with the selection index, articleLink and three text
     * keys, two of which are the same key.
     */
    public static void bind(DayInfoLifestyleBinding lifestyleBinding,
                            DaySignalCallbacks callback) {
        Context context = lifestyleBinding.cardView.getContext();
        lifestyleBinding.iconSecond.setOnClickListener((view -> {
            callback.saveNote(
                context.getString(R.string.title_temp_interference),
                DaySignalTexts.selectSignalText(callback.getSelectionIndex(), articleLink,
                    "special-occurrences-ocorrencias-especiais-trying-tracking",
                    "special-occurrences-ocorrencias-especiais-trying-tracking",
                    "special-occurrences-ocorrencias-especiais-pregnant"));
        }));
        bindSignals(context, lifestyleBinding, callback);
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

    /**
     * Public, so the rows can be bound without the title-icon note action. It still needs a
     * DaySignalCallbacks whose getDayRecord returns the day being edited.
     */
    public static void bindSignals(Context context,
                                   DayInfoLifestyleBinding lifestyleBinding,
                                   final DaySignalCallbacks callback) {
        // Rows are created in layout order, itemFirst to itemNinth. The stored codes follow a
        // different order: night sweats is the seventh row but code 3.
        DaySignalRow alcoholSignal = createSignal(context, lifestyleBinding.itemFirst,
                R.raw.icon_regular_lifestyle_alcohol, R.raw.icon_selected_lifestyle_alcohol,
                R.string.alcohol, callback);
        DaySignalRow drugsSignal = createSignal(context, lifestyleBinding.itemSecond,
                R.raw.icon_regular_lifestyle_drugs, R.raw.icon_selected_lifestyle_drugs,
                R.string.drugs, callback);
        DaySignalRow exhaustionSignal = createSignal(context, lifestyleBinding.itemThird,
                R.raw.icon_regular_lifestyle_exhaustion,
                R.raw.icon_selected_lifestyle_exhaustion,
                R.string.exhaustion, callback);
        DaySignalRow lateDinnerSignal = createSignal(context, lifestyleBinding.itemFourth,
                R.raw.icon_regular_lifestyle_late_dinner,
                R.raw.icon_selected_lifestyle_late_dinner,
                R.string.late_dinner, callback);
        DaySignalRow lateNightSignal = createSignal(context, lifestyleBinding.itemFifth,
                R.raw.icon_regular_lifestyle_late_nights,
                R.raw.icon_selected_lifestyle_late_nights,
                R.string.late_nights, callback);
        DaySignalRow nightFreezeSignal = createSignal(context, lifestyleBinding.itemSixth,
                R.raw.icon_regular_lifestyle_night_freeze,
                R.raw.icon_selected_lifestyle_night_freeze,
                R.string.night_freeze, callback);
        DaySignalRow nightSweatsSignal = createSignal(context, lifestyleBinding.itemSeventh,
                R.raw.icon_regular_lifestyle_night_sweats,
                R.raw.icon_selected_lifestyle_night_sweats,
                R.string.night_sweats, callback);
        DaySignalRow stressSignal = createSignal(context, lifestyleBinding.itemEighth,
                R.raw.icon_regular_lifestyle_stress, R.raw.icon_selected_lifestyle_stress,
                R.string.stress, callback);
        DaySignalRow travelingSignal = createSignal(context, lifestyleBinding.itemNinth,
                R.raw.icon_regular_lifestyle_traveling, R.raw.icon_selected_lifestyle_traveling,
                R.string.traveling, callback);

        // A missing interference or types list becomes empty, so nothing is activated.
        TemperatureInterference interference = callback.getDayRecord().getTemperatureInterference();
        if (interference == null) {
            interference = new TemperatureInterference();
        }
        ArrayList<Integer> interferences = interference.getTypes();
        if (interferences == null) {
            interferences = new ArrayList<>();
        }
        // Maps each stored code to its row, as listed in the wiring block below. For example, [3,
        // 9] activates night sweats and late dinner. Codes outside 1–9 are skipped.
        for (int type : interferences) {
            switch (type) {
                case 1: {
                    alcoholSignal.activate();
                    break;
                }
                case 2: {
                    drugsSignal.activate();
                    break;
                }
                case 3: {
                    nightSweatsSignal.activate();
                    break;
                }
                case 4: {
                    nightFreezeSignal.activate();
                    break;
                }
                case 5: {
                    travelingSignal.activate();
                    break;
                }
                case 6: {
                    stressSignal.activate();
                    break;
                }
                case 7: {
                    exhaustionSignal.activate();
                    break;
                }
                case 8: {
                    lateNightSignal.activate();
                    break;
                }
                case 9: {
                    lateDinnerSignal.activate();
                    break;
                }
            }
        }

        // One prefs instance is looked up once and shared by all nine listeners.
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // These pairings must match the switch above. If a row is wired to a different code than
        // it is restored from, it would save one code and light up from another.
        wireTemperature(alcoholSignal, 1, callback, eventTrackerPrefs);
        wireTemperature(drugsSignal, 2, callback, eventTrackerPrefs);
        wireTemperature(nightSweatsSignal, 3, callback, eventTrackerPrefs);
        wireTemperature(nightFreezeSignal, 4, callback, eventTrackerPrefs);
        wireTemperature(travelingSignal, 5, callback, eventTrackerPrefs);
        wireTemperature(stressSignal, 6, callback, eventTrackerPrefs);
        wireTemperature(exhaustionSignal, 7, callback, eventTrackerPrefs);
        wireTemperature(lateNightSignal, 8, callback, eventTrackerPrefs);
        wireTemperature(lateDinnerSignal, 9, callback, eventTrackerPrefs);
    }

    /**
     * Each callback fetches the record's TemperatureInterference and its types list, creating
     * empty ones when they are null. It then adds or removes `type` and stores the object back.
     * Since no list is captured, other changes made to the record between taps are seen here.
     */
    private static void wireTemperature(DaySignalRow row, final int type,
                                        final DaySignalCallbacks callback,
                                        final EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                TemperatureInterference interferenceTemp =
                        callback.getDayRecord().getTemperatureInterference();
                if (interferenceTemp == null) {
                    interferenceTemp = new TemperatureInterference();
                }
                ArrayList<Integer> interferences = interferenceTemp.getTypes();
                if (interferences == null) {
                    interferences = new ArrayList<>();
                }
                // The contains check keeps each code at most once in the list.
                if (!interferences.contains(type)) {
                    interferences.add(type);
                }
                // The list is set back and the object is re-stored on the record. This matters
                // when either was newly created above, because otherwise the change would be lost.
                interferenceTemp.setTypes(interferences);
                callback.getDayRecord().setTemperatureInterference(interferenceTemp);
                callback.setSignalEnabled(4, false);
                // The unique-type event and recordSymptom share the shouldTrackSymptom(4) guard,
                // so the prefs decide whether the unique event repeats. trackSymptom below runs on
                // every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(4)) {
                    EventTrackerUtils.trackUniqueSymptomType(4);
                    eventTrackerPrefs.recordSymptom(4);
                }
                // Sends the numeric code itself (1–9), not a text label.
                EventTrackerUtils.trackSymptom(4, type);
            }

            @Override
            public void onDeselected() {
                TemperatureInterference interferenceTemp =
                        callback.getDayRecord().getTemperatureInterference();
                if (interferenceTemp == null) {
                    interferenceTemp = new TemperatureInterference();
                }
                ArrayList<Integer> interferences = interferenceTemp.getTypes();
                if (interferences == null) {
                    interferences = new ArrayList<>();
                }
                if (interferences.contains(type)) {
                    // Removes by value through Integer.valueOf. Removing the int 9 from [3, 9]
                    // would instead mean index 9 and throw.
                    interferences.remove(Integer.valueOf(type));
                }
                interferenceTemp.setTypes(interferences);
                callback.getDayRecord().setTemperatureInterference(interferenceTemp);
                // Deselecting saves the record and calls setSignalEnabled(4, false), but sends no
                // tracking event.
                callback.setSignalEnabled(4, false);
            }
        });
    }
}
