/*
 * Binds the oral contraceptive card: four rows (taken, late, missed, double) are built, the day's
 * stored type is restored onto them, and each row gets a listener that keeps at most one type
 * selected. All four listeners share one selectedTypes list and one OralContraceptives object,
 * write both back to the day record on every change and clear the other rows on selection. The
 * reminder link is kept only when the user's hormonal contraception fields hold 1 and 0; any other
 * pair hides the summary item. The help icon passes a help text chosen from slug strings to
 * callbacks.saveNote.
 */
package app.lorrenix;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;
import com.tormezo.paula.R;

import app.databinding.DayInfoOralContraceptivesBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.List;

public class OralContraceptiveSignals {

    public static final String helpSlugOne = null;
    public static final String helpSlugTwo = null;
    public static final String helpSlugThree = null;

    public static void bindOralContraceptives(AppCompatActivity activity, DayInfoOralContraceptivesBinding dayInfoOralContraceptivesBinding, final DaySignalCallbacks callbacks) {
        final Context context = dayInfoOralContraceptivesBinding.cardView.getContext();

        dayInfoOralContraceptivesBinding.iconTwo.setOnClickListener(v -> openContraceptiveHelp(callbacks, context, v));
        List<DaySignalRow> daySignals = new ArrayList<>();

        DaySignalRow takenSignal = createSignal(context, dayInfoOralContraceptivesBinding.itemFour, R.raw.icon_regular_oral_contraceptives_taken, R.raw.icon_selected_oral_contraceptives_taken, R.string.oc_taken, callbacks);
        daySignals.add(takenSignal);
        DaySignalRow lateSignal = createSignal(context, dayInfoOralContraceptivesBinding.itemOne, R.raw.icon_regular_oral_contraceptives_late, R.raw.icon_selected_oral_contraceptives_late, R.string.oc_late, callbacks);
        daySignals.add(lateSignal);
        DaySignalRow missedSignal = createSignal(context, dayInfoOralContraceptivesBinding.itemTwo, R.raw.icon_regular_oral_contraceptives_missed, R.raw.icon_selected_oral_contraceptives_missed, R.string.oc_missed, callbacks);
        daySignals.add(missedSignal);
        DaySignalRow doubledSignal = createSignal(context, dayInfoOralContraceptivesBinding.itemThree, R.raw.icon_regular_oral_contraceptives_double, R.raw.icon_selected_oral_contraceptives_double, R.string.oc_double, callbacks);
        daySignals.add(doubledSignal);

        final User user = Injector.INSTANCE.appComponent().userManager().getUserInfo();
        if (user.getHormonalContraception() == 1 && user.getHormonalContraceptionType() == 0) {
            dayInfoOralContraceptivesBinding.summaryItem.reminderTextView.setOnClickListener(v -> openReminderSettings(activity, v));
        } else {
            dayInfoOralContraceptivesBinding.summaryItem.getRoot().setVisibility(View.GONE);
        }

        // A missing record becomes a new object held only by the listeners below; it reaches the
        // day record only when a row is selected or deselected.
        OralContraceptives oralContraceptives = callbacks.getDayRecord().getOralContraceptives();
        if (oralContraceptives == null) {
            oralContraceptives = new OralContraceptives();
        }

        ArrayList<Integer> selectedTypes = oralContraceptives.getTypes();
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }

        // Stored codes map 1 taken, 2 late, 3 missed, 4 double, other values are ignored, and
        // several codes would each activate their row. Rows are activated before any listener is
        // attached, so restoring does not run the listeners below.
        for (Integer mode : selectedTypes) {
            if (mode == 1) {
                takenSignal.activate();
            } else if (mode == 2) {
                lateSignal.activate();
            } else if (mode == 3) {
                missedSignal.activate();
            } else if (mode == 4) {
                doubledSignal.activate();
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        // The same array goes to all four bindings so each listener can find and clear its
        // siblings.
        final DaySignalRow[] allSignals = daySignals.toArray(new DaySignalRow[0]);
        bindContraceptiveTypes(takenSignal, 1, selectedTypes, oralContraceptives, callbacks, eventTrackerPrefs, allSignals);
        bindContraceptiveTypes(lateSignal, 2, selectedTypes, oralContraceptives, callbacks, eventTrackerPrefs, allSignals);
        bindContraceptiveTypes(missedSignal, 3, selectedTypes, oralContraceptives, callbacks, eventTrackerPrefs, allSignals);
        bindContraceptiveTypes(doubledSignal, 4, selectedTypes, oralContraceptives, callbacks, eventTrackerPrefs, allSignals);
    }

    /**
     * Resolves the label resource to a string before building the row; both icon resources are
     * passed through unchanged.
     */
    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding symptomBinding, int iconRes, int selectedIconRes, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(symptomBinding, context, iconRes, selectedIconRes, context.getString(labelRes), callbacks);
    }

    /**
     * Passes the selection index, one slug string and three null constants to
     * DaySignalTexts.selectSignalText, and hands its result with the card title to
     * callbacks.saveNote.
     */
    private static void openContraceptiveHelp(final DaySignalCallbacks callbacks, final Context context, final View view) {
        String text = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                "contraceptive-pill-pilula",
                helpSlugOne,
                helpSlugTwo,
                helpSlugThree
        );
        callbacks.saveNote(context.getString(R.string.title_oral_contraceptives), text);
    }

    private static void openReminderSettings(AppCompatActivity activity, final View view) {
        startReminderActivity(activity);
    }

    private static void startReminderActivity(AppCompatActivity activity) {
        final Intent reminderIntent = new Intent(activity, AddContraceptiveReminderActivity.class);
        activity.startActivity(reminderIntent);
    }

    private static void bindContraceptiveTypes(final DaySignalRow signal, final int mode, final ArrayList<Integer> selectedTypes, final OralContraceptives oralContraceptives, final DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs, final DaySignalRow... signals) {
        signal.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clearing before adding keeps exactly one code, e.g. selecting late after taken
                // turns [1] into [2]; the same list is set on the model and the model on the day
                // record, which stores a model that was newly created above.
                selectedTypes.clear();
                selectedTypes.add(mode);
                oralContraceptives.setTypes(selectedTypes);
                callbacks.getDayRecord().setOralContraceptives(oralContraceptives);
                callbacks.setSignalEnabled(9, false);

                if (signals != null) {
                    for (DaySignalRow daySignal : signals) {
                        if (daySignal != signal) {
                            daySignal.clearSelection();
                        }
                    }
                }

                // The unique-type event is sent only when eventTrackerPrefs allows it and is then
                // recorded there; the event carrying the chosen code is sent on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(9)) {
                    EventTrackerUtils.trackUniqueSymptomType(9);
                    eventTrackerPrefs.recordSymptom(9);
                }

                EventTrackerUtils.trackSymptom(9, mode);
            }

            @Override
            public void onDeselected() {
                // Deselection stores an empty list rather than null, so the record keeps an
                // OralContraceptives object with no types.
                selectedTypes.clear();
                oralContraceptives.setTypes(selectedTypes);
                callbacks.getDayRecord().setOralContraceptives(oralContraceptives);
                callbacks.setSignalEnabled(9, false);
            }
        });
    }
}
