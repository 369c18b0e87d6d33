/*
 * Rows are rebuilt from the day record's pills on each call. Every pill gets a DaySignalRow
 * labelled with its text and formatted reminder time, with icons chosen by its icon code. Each
 * listener flips that pill's taken flag and stores the same Pills object back in the record, so
 * the record and the rows stay in step. Callbacks may be null, in which case the listeners only
 * update the record.
 */
package app.lorrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.common.DateFormats;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity;
import com.tormezo.paula.R;

import java.util.Calendar;

/**
 * Binds the other-pills card (signal 51): one row per pill of the day, with its reminder time,
 * selected while the pill is marked as taken. In preview mode the rows are shown without the add
 * action; otherwise the add icon opens a new pill reminder through the given launcher.
 */
public class DayDetailsHelper {

    private static final int SIGNAL_TYPE_PILLS = 51;

    public static void bindDayDetails(AppCompatActivity activity, DayInfoSymptomBinding binding, DayRecord dayRecord,
                                      DaySignalCallbacks callbacks, boolean preview, ActivityResultLauncher launcher) {
        Context context = binding.cardView.getContext();
        binding.titleText.setText(R.string.title_other_pills);
        // Old rows are removed first, so the card can be bound again without duplicating them.
        binding.layoutSecond.removeAllViews();

        // In preview, or without a launcher, no click listener is set here, and the add icon keeps
        // whatever listener it already had.
        if (!preview && launcher != null) {
            binding.iconFirst.setOnClickListener(v -> launcher.launch(AddPillReminderActivity.createPillReminderIntent(activity, null)));
        }

        Pills pills = dayRecord.getPills();
        // With no pills the method returns before the rows container is made visible, so the
        // container keeps its previous visibility.
        if (pills == null || pills.isEmpty()) return;

        // One Calendar is reused for every pill, and only its hour and minute are overwritten. A
        // pill with hour 14 and minute 5 gets a title made of its text, a space and the formatTime
        // output for 14:05.
        Calendar calendar = DateFormats.getCalendar();
        for (Pills.Pill pill : pills.getPills()) {
            calendar.set(Calendar.HOUR_OF_DAY, pill.getHour24Format());
            calendar.set(Calendar.MINUTE, pill.getMinute());
            String title = pill.getText() + " " + DateFormats.formatTime(calendar.getTimeInMillis());

            DayInfoSymptomItemBinding item = DayInfoSymptomItemBinding.inflate(LayoutInflater.from(context));
            binding.layoutSecond.addView(item.getRoot());
            DaySignalRow row = new DaySignalRow(item, context, regularIcon(pill.getIconType()), selectedIcon(pill.getIconType()), title, callbacks);
            // The row is activated before any listener is set, which restores the stored taken
            // state.
            if (pill.isTaken()) row.activate();
            // In preview the root's click listener is removed and the loop moves on. No selection
            // listener is attached, so the rows cannot change the record.
            if (preview) {
                item.getRoot().setOnClickListener(null);
                continue;
            }
            row.setListener(new DaySignalRow.SelectionListener() {
                @Override
                public void onSelected() {
                    // The pill comes from the record's own Pills, so setting its flag and writing
                    // the same Pills back stores the change.
                    pill.setTaken(true);
                    dayRecord.setPills(pills);
                    if (callbacks != null) callbacks.setSignalEnabled(SIGNAL_TYPE_PILLS, false);
                }

                @Override
                public void onDeselected() {
                    pill.setTaken(false);
                    dayRecord.setPills(pills);
                    if (callbacks != null) callbacks.setSignalEnabled(SIGNAL_TYPE_PILLS, false);
                }
            });
        }
        binding.layoutSecond.setVisibility(View.VISIBLE);
    }

    /**
     * Icon codes follow Pills: 0 oval, 1 round, 2 rhombus, 3 oval with stroke, 4 round with a
     * cross.
     */
    private static int regularIcon(int iconType) {
        switch (iconType) {
            case Pills.ICON_OVAL:
                return R.raw.icon_regular_other_pill_for_time_oval;
            case Pills.ICON_RHOMBUS:
                return R.raw.icon_regular_other_pill_for_time_rombus;
            case Pills.ICON_OVAL_STROKE:
                return R.raw.icon_regular_other_pill_for_time_oval_stroke;
            case Pills.ICON_ROUND_CROSS:
                return R.raw.icon_regular_other_pill_for_time_round_cross;
            // The round icon code and any code not listed above land here.
            default:
                return R.raw.icon_regular_other_pill_for_time_round;
        }
    }

    /**
     * This uses the same icon-code mapping as regularIcon, but to the filled selected icons.
     * Unknown codes fall back to the round icon.
     */
    private static int selectedIcon(int iconType) {
        switch (iconType) {
            case Pills.ICON_OVAL:
                return R.raw.icon_selected_other_pill_full_circle_oval;
            case Pills.ICON_RHOMBUS:
                return R.raw.icon_selected_other_pill_full_circle_rombus;
            case Pills.ICON_OVAL_STROKE:
                return R.raw.icon_selected_other_pill_full_circle_oval_stroke;
            case Pills.ICON_ROUND_CROSS:
                return R.raw.icon_selected_other_pill_full_circle_round_cross;
            default:
                return R.raw.icon_selected_other_pill_full_circle_round;
        }
    }
}
