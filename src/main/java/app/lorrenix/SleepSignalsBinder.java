/*
 * Binds the sleep card, which writes into the Sleep object of the callbacks' day record. The card
 * has two mutually exclusive quality rows, an hours-and-minutes duration pair, and a
 * disturbed-sleep section with minutes, hours and free-text fields. bindSleepSection is the entry
 * point: it builds the rows, calls bindSleepHours, activates the rows from the stored flags, wires
 * their listeners and finally calls populateDisturbedReasons. Duration fields save through
 * debounced Rx subscriptions kept in two static Disposables, and each binding disposes the old
 * ones before replacing them. The reason fields save on every text change into the record's reason
 * list, keyed by codes 0 for free text, 1 and 2.
 */
package app.lorrenix;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.databinding.DayInfoSleepBinding;
import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.EditTextPairBinding;

import rx.TextChangeObservable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SleepSignalsBinder {

    public static final String helpUrlPrefix = null;

    public static final String helpUrlMiddle = null;

    public static final String helpUrlSuffix = null;

    /**
     * These are static, so they are shared by every binding of this class, and only the
     * subscriptions made by the latest bindSleepHours call stay active.
     */
    private static io.reactivex.rxjava3.disposables.Disposable hoursDisposable = null, minutesDisposable = null;

    /**
     * Replaces the first reason entry with code 0 by a new entry holding the text, or appends one
     * when none exists. If the record has no Sleep, a new one is created and stored. An empty
     * string is still saved as text.
     */
    private static void setOtherDisturbedReason(String str, DaySignalCallbacks callbacks) {
        if (str != null) {
            try {
                Sleep sleep = callbacks.getDayRecord().getSleep();
                if (sleep == null)
                    sleep = new Sleep();
                ArrayList<Sleep.DisturbedSleepReason> reasons = sleep.getDisturbedSleepReasons();
                if (reasons == null)
                    reasons = new ArrayList<>();
                boolean found = false;
                if (reasons.size() > 0) {
                    for (int i = 0; i < reasons.size(); i++) {
                        if (reasons.get(i).getReason() == 0) {
                            reasons.set(i, new Sleep.DisturbedSleepReason(0, str));
                            found = true;
                            break;
                        }
                    }
                }
                if (!found)
                    reasons.add(new Sleep.DisturbedSleepReason(0, str));
                sleep.setDisturbedSleepReasons(reasons);
                callbacks.getDayRecord().setSleep(sleep);
                callbacks.setSignalEnabled(16, true);
            } catch (NumberFormatException ex) {
            }
        }
    }

    /**
     * Empty strings count as zero. For example, "7" and "" save 7 h 0 min. "0" and "0", "-3" and
     * "", or any unparseable text leave saved false, and the block below runs.
     */
    private static void saveSleepHours(String hoursStr, String minutesStr, DaySignalCallbacks callbacks) {
        boolean saved = false;
        try {
            int hours = hoursStr.isEmpty() ? 0 : Integer.parseInt(hoursStr);
            int minutes = minutesStr.isEmpty() ? 0 : Integer.parseInt(minutesStr);
            if (hours > 0 || minutes > 0) {
                Sleep sleep = callbacks.getDayRecord().getSleep();
                if (sleep == null)
                    sleep = new Sleep();
                sleep.setSleepHours(hours);
                sleep.setSleepMinutes(minutes);
                callbacks.getDayRecord().setSleep(sleep);
                callbacks.setSignalEnabled(16, true);
                saved = true;
            }
        } catch (NumberFormatException e) {
        }
        // Nothing valid entered: clear any stored duration
        if (!saved) {
            // This reset only changes a Sleep that already exists; it never creates one, so a
            // record without sleep data stays without it.
            Sleep sleep = callbacks.getDayRecord().getSleep();
            if (sleep != null) {
                sleep.setSleepHours(0);
                sleep.setSleepMinutes(0);
                callbacks.getDayRecord().setSleep(sleep);
                callbacks.setSignalEnabled(16, true);
            }
        }
    }

    /**
     * The sleep argument must not be null. The notes section is shown only when notes are enabled
     * and the disturbed flag is set.
     */
    private static void updateOtherReasonVisibility(DayInfoSleepBinding binding, boolean notesEnabled, Sleep sleep) {
        binding.notesLayout.setVisibility((notesEnabled && sleep.isDisturbedSleep()) ? View.VISIBLE : View.GONE);
    }

    public static void bindSleepSection(DayInfoSleepBinding binding, boolean notesEnabled, DaySignalCallbacks callbacks) {
        Context context = binding.cardView.getContext();
        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        binding.iconSecond.setOnClickListener(v -> openSleepHelp(callbacks, context, v));

        DaySignalRow sleepGood = createSleepOption(context, binding.itemSecond, R.raw.icon_regular_sleep_good, R.raw.icon_selected_sleep_good,
                R.string.sleep_good, callbacks);
        DaySignalRow sleepDisturbed = createSleepOption(context, binding.itemFirst, R.raw.icon_regular_sleep_disturbing, R.raw.icon_selected_sleep_disturbing,
                R.string.sleep_disturbing, callbacks);

        // bindSleepHours reads the Sleep from the record itself, so it runs before the null
        // replacement below and sees the record as stored.
        bindSleepHours(binding.editItem, callbacks, eventTrackerPrefs);

        // If the record has no Sleep, the new object made here is captured by both row listeners
        // and reaches the record only on the first selection or deselection.
        Sleep sleep = callbacks.getDayRecord().getSleep();
        if (sleep == null)
            sleep = new Sleep();
        if (sleep.isGoodSleep())
            sleepGood.activate();
        if (sleep.isDisturbedSleep())
            sleepDisturbed.activate();

        Sleep finalSleep = sleep;
        // Selecting disturbed clears the good flag on the object and clears the good row, so at
        // most one quality flag is set by these handlers.
        sleepDisturbed.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                finalSleep.setGoodSleep(false);
                finalSleep.setDisturbedSleep(true);
                callbacks.getDayRecord().setSleep(finalSleep);
                // Both quality rows pass false here on select and deselect, unlike the field
                // savers, which pass true.
                callbacks.setSignalEnabled(16, false);
                updateOtherReasonVisibility(binding, notesEnabled, finalSleep);
                sleepGood.clearSelection();

                if (eventTrackerPrefs.shouldTrackSymptom(16)) {
                    EventTrackerUtils.trackUniqueSymptomType(16);
                    eventTrackerPrefs.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep disturbed");
            }

            @Override
            public void onDeselected() {
                // Deselecting clears only this row's own flag and leaves the good flag as it is.
                finalSleep.setDisturbedSleep(false);
                callbacks.getDayRecord().setSleep(finalSleep);
                callbacks.setSignalEnabled(16, false);
                updateOtherReasonVisibility(binding, notesEnabled, finalSleep);
            }
        });

        // This mirrors the disturbed listener. The visibility update comes after the other row is
        // cleared, and because the disturbed flag is already false here, the notes section is
        // hidden either way.
        sleepGood.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                finalSleep.setGoodSleep(true);
                finalSleep.setDisturbedSleep(false);
                callbacks.getDayRecord().setSleep(finalSleep);
                callbacks.setSignalEnabled(16, false);
                sleepDisturbed.clearSelection();
                updateOtherReasonVisibility(binding, notesEnabled, finalSleep);

                if (eventTrackerPrefs.shouldTrackSymptom(16)) {
                    EventTrackerUtils.trackUniqueSymptomType(16);
                    eventTrackerPrefs.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep good");
            }

            @Override
            public void onDeselected() {
                finalSleep.setGoodSleep(false);
                callbacks.getDayRecord().setSleep(finalSleep);
                callbacks.setSignalEnabled(16, false);
                updateOtherReasonVisibility(binding, notesEnabled, finalSleep);
            }
        });

        // This receives the same object as finalSleep, so the reason fields start from the data
        // that the row listeners edit.
        populateDisturbedReasons(binding, sleep, notesEnabled, callbacks);
    }

    private static DaySignalRow createSleepOption(Context context,
                                                  DayInfoSymptomItemBinding binding,
                                                  int icon,
                                                  int iconSelected,
                                                  int text,
                                                  DaySignalCallbacks callbacks) {
        return new DaySignalRow(
                binding,
                context,
                icon,
                iconSelected,
                context.getString(text),
                callbacks
        );
    }

    /**
     * Prefills the disturbed-reason fields from the stored reasons and then attaches watchers that
     * save every later edit. The texts are set before the watchers are added, so prefilling does
     * not write back into the record.
     */
    private static void populateDisturbedReasons(DayInfoSleepBinding binding, Sleep sleep, boolean notesEnabled, DaySignalCallbacks callbacks) {
        updateOtherReasonVisibility(binding, notesEnabled, sleep);

        int minutes = 0, hours = 0;
        String otherReason = null;
        binding.minutesEditText.setHint("00");
        binding.hoursEditText.setHint("00");
        ArrayList<Sleep.DisturbedSleepReason> disturbedSleepReasons = sleep.getDisturbedSleepReasons();
        if (disturbedSleepReasons == null)
            disturbedSleepReasons = new ArrayList<>();
        // When a code appears more than once, the last entry wins. Code 1 fills minutes, code 2
        // fills hours and code 0 fills the free text.
        if (disturbedSleepReasons.size() > 0) {
            for (Sleep.DisturbedSleepReason r : disturbedSleepReasons) {
                if (r.getReason() == 1)
                    minutes = r.getCount();
                else if (r.getReason() == 2)
                    hours = r.getCount();
                else if (r.getReason() == 0)
                    otherReason = r.getOtherReasonText();
            }
        }
        // Counts are padded to two digits, so 5 shows as "05". A count of zero leaves the field
        // empty, and the "00" hint shows instead.
        if (minutes > 0)
            binding.minutesEditText.setText(new DecimalFormat("00").format(minutes));
        if (hours > 0)
            binding.hoursEditText.setText(new DecimalFormat("00").format(hours));
        binding.notesEditText.setText(otherReason);
        binding.minutesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                // Text that is empty or not a number is dropped by the NumberFormatException catch
                // in saveDisturbedReasonCount, so clearing the field leaves the earlier count
                // stored.
                saveDisturbedReasonCount(1, msg, callbacks);
            }
        });

        binding.hoursEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                saveDisturbedReasonCount(2, msg, callbacks);
            }
        });

        binding.notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                // Unlike the count fields, this saves on every change, including an empty string
                // after trimming.
                setOtherDisturbedReason(msg, callbacks);
            }
        });
    }

    /**
     * Fills the duration pair from the stored Sleep, sets the edit and focus behaviour, and
     * replaces the shared debounced subscriptions that save the duration.
     */
    private static void bindSleepHours(EditTextPairBinding binding, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        binding.firstEditText.setHint(new DecimalFormat("00").format(0L));
        binding.secondEditText.setHint(new DecimalFormat("00").format(0L));
        Sleep sleep = callbacks.getDayRecord().getSleep();
        // The fields are prefilled when either part is above zero. For example, 7 h 0 min shows
        // "07" and "00", and the cursor is placed at the end of each field.
        if (sleep != null && (sleep.getSleepHours() > 0 || sleep.getSleepMinutes() > 0)) {
            String hoursStr = new DecimalFormat("00").format(sleep.getSleepHours());
            String minutesStr = new DecimalFormat("00").format(sleep.getSleepMinutes());
            binding.firstEditText.setText(hoursStr);
            binding.firstEditText.setSelection(binding.firstEditText.getText().toString().length());
            binding.secondEditText.setText(minutesStr);
            binding.secondEditText.setSelection(binding.secondEditText.getText().toString().length());

        } else {
            binding.firstEditText.setText(null);
            binding.secondEditText.setText(null);
        }

        // In read-only mode both fields are disabled, but the listeners and subscriptions are
        // still attached.
        binding.firstEditText.setEnabled(!callbacks.isReadOnly());
        binding.secondEditText.setEnabled(!callbacks.isReadOnly());
        binding.firstEditText.setOnFocusChangeListener((v, hasFocus) -> onHoursFocusChanged(callbacks, binding, v, hasFocus));
        binding.firstEditText.setOnClickListener(v -> onHoursClick(binding, callbacks, v));
        binding.firstLabel.setOnClickListener(v -> focusHoursField(binding, v));
        binding.secondEditText.setOnFocusChangeListener((v, hasFocus) -> onMinutesFocusChanged(callbacks, binding, v, hasFocus));
        binding.secondEditText.setOnClickListener(v -> onMinutesClick(binding, callbacks, v));
        binding.secondLabel.setOnClickListener(v -> focusMinutesField(binding, v));

        binding.firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = binding.firstEditText.getText().toString().trim();
                // Typing a second character into hours moves focus to minutes. A trimmed length
                // other than two, including three or more, leaves focus where it is.
                if (msg.length() == 2) {
                    binding.secondEditText.requestFocus();
                }
            }
        });
        // One flag is shared by both subscriptions, so the "Sleep hours" click event is sent at
        // most once per binding, whichever field is edited first.
        final boolean[] tracked = {false};
        // Disposing first stops a subscription from an earlier binding from saving text into a
        // record through views that have been replaced.
        if (hoursDisposable != null && !hoursDisposable.isDisposed())
            hoursDisposable.dispose();
        // The first emission carries the initial field text and is skipped
        final boolean[] skipHoursChanges = {true};
        // The debounce emits only after one second without further change, and the result is
        // observed on the main thread because the handler reads views and writes the record.
        hoursDisposable = TextChangeObservable.textChanges(binding.firstEditText).debounce(1L, TimeUnit.SECONDS).map(Object::toString).observeOn(AndroidSchedulers.mainThread())
                .subscribe((String msg) -> onHoursInput(skipHoursChanges, binding, callbacks, tracked, eventTrackerPrefs, msg));
        if (minutesDisposable != null && !minutesDisposable.isDisposed())
            minutesDisposable.dispose();
        // The minutes stream has its own skip flag, so each stream drops only its own first
        // emission.
        final boolean[] skipMinutesChanges = {true};
        minutesDisposable = TextChangeObservable.textChanges(binding.secondEditText).debounce(1L, TimeUnit.SECONDS).map(Object::toString).observeOn(AndroidSchedulers.mainThread())
                .subscribe((String msg) -> onMinutesInput(skipMinutesChanges, binding, callbacks, tracked, eventTrackerPrefs, msg));
    }

    private static void openSleepHelp(DaySignalCallbacks callbacks, Context context, View view) {
        callbacks.saveNote(
                context.getString(R.string.title_sleep),
                DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "sleep-sono-trying-tracking-pregnant", helpUrlPrefix, helpUrlMiddle, helpUrlSuffix)
        );
    }

    /**
     * Each focus gain passes the hours field with signal 16 to the callbacks.
     */
    private static void onHoursFocusChanged(DaySignalCallbacks callbacks, EditTextPairBinding binding, View v, boolean hasFocus) {
        if (hasFocus)
            callbacks.bindEditText(binding.firstEditText, 16);
    }

    /**
     * A click on a field that already has focus does not change focus again, so this handler
     * repeats the bindEditText call from the focus listener.
     */
    private static void onHoursClick(EditTextPairBinding binding, DaySignalCallbacks callbacks, View v) {
        if (binding.firstEditText.hasFocus())
            callbacks.bindEditText(binding.firstEditText, 16);
    }

    /**
     * Tapping the label gives the field focus and then simulates a click, which reaches
     * onHoursClick with focus already set.
     */
    private static void focusHoursField(EditTextPairBinding binding, View v) {
        binding.firstEditText.requestFocus();
        binding.firstEditText.performClick();
    }

    private static void onMinutesFocusChanged(DaySignalCallbacks callbacks, EditTextPairBinding binding, View v, boolean hasFocus) {
        if (hasFocus)
            callbacks.bindEditText(binding.secondEditText, 16);
    }

    private static void onMinutesClick(EditTextPairBinding binding, DaySignalCallbacks callbacks, View v) {
        if (binding.secondEditText.hasFocus())
            callbacks.bindEditText(binding.secondEditText, 16);
    }

    private static void focusMinutesField(EditTextPairBinding binding, View v) {
        binding.secondEditText.requestFocus();
        binding.secondEditText.performClick();
    }

    /**
     * Pairs the debounced minutes text with the hours text read at the moment of emission. For
     * example, hours "07" and minutes "30" save 7 h 30 min. The first emission only clears the
     * skip flag.
     */
    private static void onMinutesInput(boolean[] skipMinutesChanges, EditTextPairBinding binding, DaySignalCallbacks callbacks, boolean[] tracked, EventTrackerPrefs eventTrackerPrefs, String msg) {
        if (!skipMinutesChanges[0]) {
            String minutesStr = msg.trim();
            saveSleepHours(
                    binding.firstEditText.getText().toString(),
                    minutesStr,
                    callbacks
            );
            if (!tracked[0]) {
                if (eventTrackerPrefs.shouldTrackSymptom(16)) {
                    EventTrackerUtils.trackUniqueSymptomType(16);
                    eventTrackerPrefs.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep hours");
                tracked[0] = true;
            }
        } else
            skipMinutesChanges[0] = false;
    }

    /**
     * Same as onMinutesInput with the roles swapped: the debounced hours text is paired with the
     * minutes text read now.
     */
    private static void onHoursInput(boolean[] skipHoursChanges, EditTextPairBinding binding, DaySignalCallbacks callbacks, boolean[] tracked, EventTrackerPrefs eventTrackerPrefs, String msg) {
        if (!skipHoursChanges[0]) {
            String hoursStr = msg.trim();
            saveSleepHours(
                    hoursStr,
                    binding.secondEditText.getText().toString(),
                    callbacks
            );
            if (!tracked[0]) {
                if (eventTrackerPrefs.shouldTrackSymptom(16)) {
                    EventTrackerUtils.trackUniqueSymptomType(16);
                    eventTrackerPrefs.recordSymptom(16);
                }
                EventTrackerUtils.trackSymptomClick(16, "Sleep hours");
                tracked[0] = true;
            }
        } else
            skipHoursChanges[0] = false;
    }

    /**
     * Stores count under reason code i, replacing the first entry with that code or appending a
     * new one. A new Sleep is created when the record has none. Text that fails Integer.parseInt,
     * including an empty string, leaves the record untouched.
     */
    private static void saveDisturbedReasonCount(int i, String count, DaySignalCallbacks callbacks) {
        if (count != null) {
            try {
                int countInt = Integer.parseInt(count);
                Sleep sleep = callbacks.getDayRecord().getSleep();
                if (sleep == null)
                    sleep = new Sleep();
                ArrayList<Sleep.DisturbedSleepReason> reasons = sleep.getDisturbedSleepReasons();
                if (reasons == null)
                    reasons = new ArrayList<>();
                boolean found = false;
                if (reasons.size() > 0) {
                    for (int j = 0; j < reasons.size(); j++) {
                        if (reasons.get(j).getReason() == i) {
                            reasons.set(j, new Sleep.DisturbedSleepReason(i, countInt));
                            found = true;
                            break;
                        }
                    }
                }
                if (!found)
                    reasons.add(new Sleep.DisturbedSleepReason(i, countInt));
                sleep.setDisturbedSleepReasons(reasons);
                callbacks.getDayRecord().setSleep(sleep);
                callbacks.setSignalEnabled(16, true);
            } catch (NumberFormatException ignore) {
            }
        }
    }
}
