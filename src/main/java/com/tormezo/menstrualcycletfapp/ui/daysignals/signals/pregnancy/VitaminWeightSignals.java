/*
 * Wires the vitamin and weight section of the day-signals screen to the day record held by
 * DaySignalCallbacks. bind() shows the two help icons and then sets up two vitamin rows. Selecting
 * these rows edits one shared list of type codes (1 and 2) on the record's Vitamin. bind() also
 * sets up a weight field that filters keystrokes, inserts the locale's decimal separator
 * automatically and saves the parsed value once typing pauses for a second. The separator, its
 * regex form and the text subscription are static, so each bind() overwrites them and disposes the
 * previous subscription. saveWeight uses the separator read by the most recent bind.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.DayInfoVitaminWeightBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Vitamin;
import com.tormezo.menstrualcycletfapp.stm.model.Weight;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddPillReminderActivity;
import com.tormezo.paula.R;

import app.common.AppConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.TextChangeObservable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class VitaminWeightSignals {
    /**
     * These four keys are passed to DaySignalTexts.selectSignalText together with the literal
     * help-text keys in the two help click handlers.
     */
    public static final String vitaminKey = null;
    public static final String vitaminAltKey = null;
    public static final String weightKey = null;
    public static final String weightAltKey = null;

    /**
     * Set in bindWeightInput from the app locale and read by the input filter, the auto-format
     * watcher and saveWeight.
     */
    private static char decimalSeparator;
    /**
     * Regex form of the separator for replaceAll. A '.' must be escaped because it otherwise
     * matches any character.
     */
    private static String decimalSeparatorRegex;

    /**
     * Only one weight subscription is kept across all binds. It is disposed and replaced every
     * time bindWeightInput runs.
     */
    private static Disposable textSubscription;

    /**
     * Expects callbacks.getDayRecord() to return a non-null record, because both bind helpers
     * dereference it right away.
     */
    public static void bind(AppCompatActivity activity,
                            DayInfoVitaminWeightBinding binding,
                            DaySignalCallbacks callbacks) {
        EventTrackerPrefs eventTracker = Injector.INSTANCE.appComponent().getEventTracker();

        binding.iconThree.setVisibility(View.VISIBLE);
        binding.iconThree.setOnClickListener(v -> onVitaminHelpClick(callbacks, activity, v));

        binding.iconFour.setVisibility(View.VISIBLE);
        binding.iconFour.setOnClickListener(v -> onWeightHelpClick(callbacks, activity, v));

        bindVitaminOptions(activity, binding, callbacks, eventTracker);
        bindWeightInput(activity, binding, callbacks, eventTracker);
    }

    /**
     * Resolves the label resource to a string and pairs the regular and selected raw icons in a
     * DaySignalRow.
     */
    private static DaySignalRow createOption(Context context, DayInfoSymptomItemBinding itemBinding,
                                             int iconRes, int altIconRes, int textRes,
                                             DaySignalCallbacks callbacks) {
        return new DaySignalRow(itemBinding,
                context,
                iconRes,
                altIconRes,
                context.getString(textRes),
                callbacks);
    }

    private static void bindVitaminOptions(AppCompatActivity activity,
                                           DayInfoVitaminWeightBinding binding,
                                           DaySignalCallbacks callbacks,
                                           EventTrackerPrefs eventTracker) {
        // Code 1 is shown in binding.itemTwo and code 2 in binding.itemOne, so the layout order is
        // the reverse of the code values.
        DaySignalRow vitaminOne = createOption(activity,
                binding.itemTwo,
                R.raw.icon_regular_vitamin_taken,
                R.raw.icon_selected_vitamin_taken,
                R.string.vitamin_taken,
                callbacks);

        DaySignalRow vitaminTwo = createOption(activity,
                binding.itemOne,
                R.raw.icon_regular_vitamin_missed,
                R.raw.icon_selected_vitamin_missed,
                R.string.vitamin_missed,
                callbacks);

        // A missing Vitamin or type list is replaced by an empty one so the loop and the listeners
        // can work. It is stored on the record only once a row is selected or deselected.
        Vitamin vitamin = callbacks.getDayRecord().getVitamin();
        if (vitamin == null) {
            vitamin = new Vitamin();
        }

        ArrayList<Integer> vitaminTypes = vitamin.getTypes();
        if (vitaminTypes == null) {
            vitaminTypes = new ArrayList<>();
        }

        // Restores the saved selection. Codes other than 1 and 2 are ignored, and a duplicate code
        // just activates the same row again.
        for (int type : vitaminTypes) {
            switch (type) {
                case 1:
                    vitaminOne.activate();
                    break;
                case 2:
                    vitaminTwo.activate();
                    break;
            }
        }

        // Both rows share the same vitaminTypes list and Vitamin object. Selecting taken and then
        // missed yields [1, 2], and deselecting one row leaves the other code in place.
        bindVitaminOption(binding, vitaminOne, 1, vitaminTypes, vitamin, callbacks, eventTracker);
        bindVitaminOption(binding, vitaminTwo, 2, vitaminTypes, vitamin, callbacks, eventTracker);

        // The reminder header is shown only while at least one code is recorded. Tapping it opens
        // the vitamin pill reminder screen.
        setVitaminReminderVisible(binding, !vitaminTypes.isEmpty());
        binding.headerLayout.setOnClickListener(v -> onReminderClick(activity, v));
    }

    private static void bindWeightInput(Context context,
                                        DayInfoVitaminWeightBinding binding,
                                        DaySignalCallbacks callbacks,
                                        EventTrackerPrefs eventTracker) {
        // The locale's decimal separator is read from a formatted sample value.
        decimalSeparator = String.format(AppConfig.getAppLocale(), "%.02f", 99.99F).charAt(2);
        // For example, a locale that formats the sample as "99,99" gives ',' at index 2 and the
        // regex ",". A locale that gives "99.99" yields '.' and the escaped regex \.
        decimalSeparatorRegex = decimalSeparator == '.' ? "\\." : String.valueOf(decimalSeparator);

        // Returning "" rejects the edit, and returning null accepts it unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Checks the text as it was before the edit. Once it holds six characters, such as
                // "105.25", every insertion is dropped. Deletions still work because their source
                // is already empty.
                String value = binding.weightInput.getText().toString().trim();
                if (value.length() >= 6) {
                    return "";
                }

                // Each inserted character must be a digit or the separator. A second separator is
                // refused when the text already has one, so typing ',' into "72,5" is dropped.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i)) &&
                            source.charAt(i) != decimalSeparator) {
                        return "";
                    } else if (value.contains(String.valueOf(decimalSeparator)) &&
                            source.charAt(i) == decimalSeparator) {
                        return "";
                    }
                }
                return null;
            }
        };

        binding.weightInput.setFilters(new InputFilter[]{filter});
        // The hint reads 00.00 with the locale's separator, showing the expected shape of two
        // digits and two decimals.
        binding.weightInput.setHint(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale()))
                .format(0));

        // A missing Weight, or a value of zero or less, leaves the field empty. Otherwise the
        // value is shown with two decimals, so 72.5 becomes "72.50", and the cursor moves to the
        // end.
        double currentWeight = 0;
        Weight weightObj = callbacks.getDayRecord().getWeight();
        if (weightObj != null) {
            currentWeight = weightObj.getWeight();
        }

        if (currentWeight > 0) {
            binding.weightInput.setText(String.format(AppConfig.getAppLocale(), "%.02f", currentWeight));
            binding.weightInput.setSelection(binding.weightInput.getText().toString().length());
        } else {
            binding.weightInput.setText(null);
        }

        // bindEditText runs when focus arrives and also, through the click listener, when the
        // already focused field is tapped again, because a second tap causes no focus change.
        binding.weightInput.setOnFocusChangeListener((v, hasFocus) ->
                onWeightFocusChanged(callbacks, binding, v, hasFocus));
        binding.weightInput.setOnClickListener(v -> onWeightClick(binding, callbacks, v));

        binding.weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = binding.weightInput.getText().toString().trim();
                // Integer part has three digits when the value starts with 1, otherwise two.
                int decimalPosition = 2;

                if (!value.isEmpty() && value.charAt(0) == '1') {
                    decimalPosition = 3;
                }

                // Insert the decimal separator automatically after the integer part.
                if (value.length() > decimalPosition &&
                        !value.contains(String.valueOf(decimalSeparator)) &&
                        value.charAt(decimalPosition) != decimalSeparator) {
                    // Worked example with a '.' locale: typing 7, 2, 5 gives "725", which reaches
                    // position 2 and becomes "72.5". With a leading 1, "1054" becomes "105.4".
                    value = value.replaceAll(decimalSeparatorRegex, "");
                    if (value.length() > decimalPosition) {
                        value = value.substring(0, decimalPosition) + decimalSeparator +
                                value.substring(decimalPosition);
                    }

                    // setText fires this watcher again, but the new text contains the separator,
                    // so the condition fails and the recursion stops after one pass.
                    binding.weightInput.setText(value);
                    // Moves the cursor to the end; an out-of-range selection is swallowed.
                    try {
                        binding.weightInput.setSelection(value.length());
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
            }
        });

        // One-element arrays act as mutable flags that the subscription lambda can change, because
        // captured locals must be effectively final.
        boolean[] noWeightTracked = {false};
        // Disposing the subscription from an earlier bind stops it from writing to that bind's
        // callbacks after the view is bound again.
        if (textSubscription != null && !textSubscription.isDisposed()) {
            textSubscription.dispose();
        }
        // The first emission carries the initial text and is not saved.
        boolean[] ignoreInitialWeightChange = {true};

        // debounce emits only the latest text after one second without changes, and it emits off
        // the main thread. observeOn moves handling back to the main thread before the day record
        // and views are touched.
        textSubscription = TextChangeObservable.textChanges(binding.weightInput)
                .debounce(1, TimeUnit.SECONDS)
                .map(text -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightText -> onWeightTextChanged(ignoreInitialWeightChange,
                        callbacks,
                        noWeightTracked,
                        eventTracker,
                        weightText));
    }

    /**
     * Both help handlers pass the current selection index and four keys to DaySignalTexts. They
     * save the returned text as a note titled with the localized section name.
     */
    private static void onVitaminHelpClick(DaySignalCallbacks callbacks, AppCompatActivity activity, View view) {
        String text = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                vitaminKey,
                vitaminAltKey,
                "vitamin-vitamina-trying",
                "vitamin-vitamina-pregnant");
        callbacks.saveNote(activity.getString(R.string.vitamin), text);
    }

    private static void onWeightHelpClick(DaySignalCallbacks callbacks, AppCompatActivity activity, View view) {
        String text = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                weightKey,
                weightAltKey,
                "weight-peso-trying",
                "weight-peso-pregnant");
        callbacks.saveNote(activity.getString(R.string.my_weight), text);
    }

    private static void onReminderClick(AppCompatActivity activity, View view) {
        openPillReminder(activity);
    }

    /**
     * Passes the same id 35 that saveWeight and the vitamin listeners use with setSignalEnabled.
     */
    private static void onWeightFocusChanged(DaySignalCallbacks callbacks,
                                            DayInfoVitaminWeightBinding binding,
                                            View view,
                                            boolean hasFocus) {
        if (hasFocus) {
            callbacks.bindEditText(binding.weightInput, 35);
        }
    }

    private static void onWeightClick(DayInfoVitaminWeightBinding binding,
                                     DaySignalCallbacks callbacks,
                                     View view) {
        if (binding.weightInput.hasFocus()) {
            callbacks.bindEditText(binding.weightInput, 35);
        }
    }

    /**
     * The initial emission is skipped for saving but still counts for tracking. As a result, event
     * 72 is tracked once per bind on that first emission, even if the weight is never edited.
     */
    private static void onWeightTextChanged(boolean[] ignoreInitialWeightChange,
                                           DaySignalCallbacks callbacks,
                                           boolean[] noWeightTracked,
                                           EventTrackerPrefs eventTracker,
                                           String weightText) {
        if (!ignoreInitialWeightChange[0]) {
            saveWeight(weightText.trim(), callbacks);
        } else {
            ignoreInitialWeightChange[0] = false;
        }

        // After the first pass the flag stays true, so later emissions from the same bind only
        // save. The unique-type event is sent only when shouldTrackSymptom(72) allows it.
        if (!noWeightTracked[0]) {
            if (eventTracker.shouldTrackSymptom(72)) {
                EventTrackerUtils.trackUniqueSymptomType(72);
                eventTracker.recordSymptom(72);
            }
            EventTrackerUtils.trackSymptom(72, 0);
            noWeightTracked[0] = true;
        }
    }

    private static void openPillReminder(AppCompatActivity activity) {
        activity.startActivity(AddPillReminderActivity.createVitaminIntent(activity, true));
    }

    /**
     * Replaces the locale separator with '.' before Float.parseFloat, so "72,5" becomes 72.5f.
     * Either outcome calls setSignalEnabled(35, true).
     */
    private static void saveWeight(String text, DaySignalCallbacks callbacks) {
        String value = text;
        value = value.replaceAll(decimalSeparatorRegex, ".");
        try {
            float weight = Float.parseFloat(value);
            Weight weightObj = callbacks.getDayRecord().getWeight();
            // A new Weight is created only when the record has none. An existing one is updated in
            // place and set back on the record.
            if (weightObj == null) {
                weightObj = new Weight();
            }
            weightObj.setWeight(weight);
            callbacks.getDayRecord().setWeight(weightObj);
            callbacks.setSignalEnabled(35, true);
        } catch (NumberFormatException e) {
            callbacks.getDayRecord().setWeight(null);
            callbacks.setSignalEnabled(35, true);
        }
    }

    private static void setVitaminReminderVisible(DayInfoVitaminWeightBinding binding, boolean isVisible) {
        binding.headerLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The row parameter is named vitaminMissed but receives either row. vitaminType is the code
     * that this row adds to or removes from the shared list.
     */
    private static void bindVitaminOption(DayInfoVitaminWeightBinding binding,
                                         DaySignalRow vitaminMissed,
                                         int vitaminType,
                                         ArrayList<Integer> vitaminTypes,
                                         Vitamin vitamin,
                                         DaySignalCallbacks callbacks,
                                         EventTrackerPrefs eventTracker) {
        vitaminMissed.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps a code from being added twice when a row is selected
                // repeatedly.
                if (!vitaminTypes.contains(vitaminType)) {
                    vitaminTypes.add(vitaminType);
                }

                vitamin.setTypes(vitaminTypes);
                callbacks.getDayRecord().setVitamin(vitamin);
                callbacks.setSignalEnabled(35, false);
                setVitaminReminderVisible(binding, true);

                // The unique-type event for 71 is sent only when shouldTrackSymptom allows it,
                // while trackSymptom(71, vitaminType) runs on every selection.
                if (eventTracker.shouldTrackSymptom(71)) {
                    EventTrackerUtils.trackUniqueSymptomType(71);
                    eventTracker.recordSymptom(71);
                }
                EventTrackerUtils.trackSymptom(71, vitaminType);
            }

            @Override
            public void onDeselected() {
                if (vitaminTypes.contains(vitaminType)) {
                    // The Integer cast selects List.remove(Object), which removes the code by
                    // value. remove(int) would treat 1 or 2 as an index.
                    vitaminTypes.remove((Integer) vitaminType);
                }

                vitamin.setTypes(vitaminTypes);
                callbacks.getDayRecord().setVitamin(vitamin);
                callbacks.setSignalEnabled(35, false);
                // The header stays visible if the other row's code is still in the list.
                setVitaminReminderVisible(binding, !vitaminTypes.isEmpty());
            }
        });
    }
}
