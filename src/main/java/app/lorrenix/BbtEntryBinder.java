/*
 * Binds a day screen's temperature entry: the typed value, the measurement time, a single
 * measurement location, an ignore switch and nine interference toggles, all written into the
 * DayRecord that the callbacks supply. bind must run first, because it fills the static unit,
 * digit count, decimal separator and regex that the text watcher and saveBbtTemperature read
 * later. Typed text goes through a watcher that keeps the separator in place, then through a
 * one-second debounced stream that converts the value to Celsius and stores it. Interference rows
 * show only when the field has text or focus or when interferences are already stored. Each edit
 * also sends usage events through EventTrackerPrefs and EventTrackerUtils.
 */
package app.lorrenix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.stm.model.TemperatureInterference;
import com.tormezo.menstrualcycletfapp.ui.TimePickerSheet;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;

import app.common.AppConfig;
import app.common.DateFormats;
import app.common.DisplayUtils;

import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoSymptomItemBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.TextChangeObservable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BbtEntryBinder {

    /**
     * Passed to DaySignalTexts.selectSignalText in bind along with the fixed text keys.
     */
    public static final String trackingFallbackText = null;

    public static final String tryingFallbackText = null;
    /**
     * Number of digits before the decimal separator: 2 for Celsius and 3 for Fahrenheit, set in
     * bindTemperature and read by the text watcher. It is static, so the latest bind decides it
     * for every field.
     */
    private static int integerDigits = 2;
    /**
     * The locale's decimal separator, taken in bind from a formatted sample number.
     */
    private static char decimalSeparator;
    /**
     * The separator as a regex, with the dot escaped because a bare dot would match any character.
     */
    private static String decimalSeparatorRegex;
    /**
     * Unit read from the user profile in bind. It chooses the parse path in saveBbtTemperature and
     * the display format in bindTemperature.
     */
    private static TemperatureType temperatureType;
    /**
     * The debounced text subscription of the most recent bind, disposed before a new one is
     * created.
     */
    private static Disposable inputDisposable;

    /**
     * The flag is stored as true only when the switch is checked and a temperature exists.
     * Unchecking, or checking with no temperature, stores false.
     */
    private static void onIgnoreBbtChanged(DaySignalCallbacks callbacks, DayInfoBbtBinding binding,
                                           EventTrackerPrefs prefs, boolean[] bbtIgnoreTracked,
                                           CompoundButton buttonView, boolean isChecked) {
        Temperature bbt = callbacks.getDayRecord().getBbt();
        callbacks.getDayRecord().setIgnoreBBT(isChecked && bbt != null);
        // setSignalEnabled(1, false) runs only when the field holds text, the same check used in
        // onBbtLocationSelected and onBbtTimeSet.
        if (!TextUtils.isEmpty(binding.noteInput.getText().toString())) {
            callbacks.setSignalEnabled(1, false);
        }
        // Track event
        if (isChecked) {
            if (prefs.shouldTrackSymptom(1)) {
                EventTrackerUtils.trackUniqueSymptomType(1);
                prefs.recordSymptom(1);
            }
            // bbtIgnoreTracked is a one-element array so the lambda in bindTemperature can change
            // it. The click event is sent once for each bind, while the unique-type event depends
            // on prefs.
            if (!bbtIgnoreTracked[0]) {
                EventTrackerUtils.trackSymptomClick(1, "BBT ignore temperature");
                bbtIgnoreTracked[0] = true;
            }
        }

    }

    private static void setTimeText(DayInfoBbtBinding binding, long time) {
        binding.labelText.setText(DateFormats.formatTime(time));
    }

    /**
     * Wraps one interference row in a DaySignalRow and resizes its views. The icon and status icon
     * become 38dp squares, the action icon an 18dp square, and the title 48dp wide. requestLayout
     * after each change makes the new layout params take effect.
     */
    private static DaySignalRow createInterferenceItem(Context context, DayInfoSymptomItemBinding binding, int regularIcon,
                                                       int selectedIcon, int stringId, DaySignalCallbacks callbacks) {
        DaySignalRow interference = new DaySignalRow(binding, context, regularIcon,
                selectedIcon, context.getString(stringId), callbacks);
        int iconWidth = DisplayUtils.dpToPx(context, 38f);
        interference.binding.iconView.getLayoutParams().width = iconWidth;
        interference.binding.iconView.getLayoutParams().height = iconWidth;
        interference.binding.iconView.requestLayout();

        interference.binding.statusIcon.getLayoutParams().width = iconWidth;
        interference.binding.statusIcon.getLayoutParams().height = iconWidth;
        interference.binding.statusIcon.requestLayout();

        iconWidth = DisplayUtils.dpToPx(context, 18f);
        interference.binding.actionIcon.getLayoutParams().width = iconWidth;
        interference.binding.actionIcon.getLayoutParams().height = iconWidth;
        interference.binding.actionIcon.requestLayout();

        interference.binding.titleText.getLayoutParams().width = DisplayUtils.dpToPx(context, 48f);

        interference.binding.titleText.requestLayout();

        return interference;

    }

    /**
     * Opens the time picker at the stored measurement time, or at the current time when none is
     * stored. The same Calendar instance goes to onBbtTimeSet, so the picked hour and minute land
     * on the stored day.
     */
    private static void showTimePicker(final AppCompatActivity activity,
                                       final DayInfoBbtBinding binding, final DaySignalCallbacks callbacks,
                                       final EventTrackerPrefs prefs, boolean isNotificationMode) {
        DayRecord dayRecord = callbacks.getDayRecord();
        long entryTime = getBbtMillis(dayRecord);

        final Calendar calendar = DateFormats.getCalendar();
        calendar.setTimeInMillis(entryTime);

        TimePickerSheet.newInstance()
                .setTitle(activity.getString(R.string.measurement_time))
                .setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                .setListener((hourOfDay, minute) -> onBbtTimeSet(calendar, dayRecord, isNotificationMode, callbacks, binding, prefs, hourOfDay, minute))
                .show(activity.getSupportFragmentManager(), "NTimePickerDialog");
    }

    /**
     * Only one location is kept: the view for the chosen index is selected, the other two are
     * deselected, and the stored list is replaced with a single-element list. Index 0 is
     * textFirst, 1 is textThird and 2 is textSecond.
     */
    private static void onBbtLocationSelected(DayInfoBbtBinding binding, final int location, DaySignalCallbacks callbacks,
                                              EventTrackerPrefs prefs, boolean isNotification) {
        binding.textFirst.setSelected(location == 0);
        binding.textThird.setSelected(location == 1);
        binding.textSecond.setSelected(location == 2);

        ArrayList<Integer> locations = new ArrayList<>();
        locations.add(location);
        Temperature temp = callbacks.getDayRecord().getBbt();
        // With no temperature yet, a Temperature with 0 Celsius is created so the location can
        // still be saved.
        if (temp == null) {
            temp = new Temperature(0, isNotification);
        }
        temp.setLocations(locations);
        callbacks.getDayRecord().setBbt(temp);
        if (!TextUtils.isEmpty(binding.noteInput.getText().toString())) {
            callbacks.setSignalEnabled(1, false);
        }
        // Track event
        if (prefs.shouldTrackSymptom(1)) {
            EventTrackerUtils.trackUniqueSymptomType(1);
            prefs.recordSymptom(1);
        }
        EventTrackerUtils.trackSymptomClick(1, "BBT location");
    }

    /**
     * Parses the trimmed, debounced text and stores it as Celsius. For example, with a comma
     * separator "36,50" becomes "36.50" and then 36.5. A Fahrenheit entry is converted with
     * DisplayUtils.fahrenheitToCelsius. An existing Temperature keeps its time and location and
     * gets only a new Celsius value.
     */
    private static void saveBbtTemperature(DayInfoBbtBinding binding, String value,
                                           DaySignalCallbacks callbacks, boolean isNotification) {
        String sanitizedValue = value.replaceAll(decimalSeparatorRegex, ".");
        try {
            double celsiusValue = 0;
            double temperature = Double.parseDouble(sanitizedValue);
            // Zero, a negative value, or text that does not parse (including empty text) clears
            // the stored temperature. Both paths then call setSignalEnabled(1, true).
            if (temperature > 0) {
                Temperature temp = callbacks.getDayRecord().getBbt();
                switch (temperatureType) {
                    case CELSIUS:
                        celsiusValue = temperature;
                        break;
                    case FAHRENHEIT:
                        celsiusValue = DisplayUtils.fahrenheitToCelsius(temperature);
                        break;
                }
                if (temp == null) {
                    temp = new Temperature(celsiusValue, isNotification);
                } else {
                    temp.setCelsius(celsiusValue);
                }
                callbacks.getDayRecord().setBbt(temp);
            } else {
                callbacks.getDayRecord().setBbt(null);
            }
            callbacks.setSignalEnabled(1, true);
        } catch (NumberFormatException ignore) {
            callbacks.getDayRecord().setBbt(null);
            callbacks.setSignalEnabled(1, true);
        }
        // Runs after every save, so clearing the field can hide the interference rows again unless
        // they have focus or stored interferences.
        updateInterferenceVisibility(binding, callbacks);
    }

    /**
     * Links one row to its interference type code. Selecting adds the code only if it is absent,
     * so a second select adds no duplicate. Deselecting removes it. Both read-modify-write the
     * record's TemperatureInterference, creating it and its list when they are null.
     */
    private static void bindInterferenceToggle(DaySignalRow interferenceRow, int interferenceType,
                                               DaySignalCallbacks callbacks,
                                               EventTrackerPrefs prefs) {
        interferenceRow.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                TemperatureInterference interference =
                        callbacks.getDayRecord().getTemperatureInterference();
                if (interference == null) {
                    interference = new TemperatureInterference();
                }
                ArrayList<Integer> interferenceList = interference.getTypes();
                if (interferenceList == null) {
                    interferenceList = new ArrayList<>();
                }
                if (!interferenceList.contains(interferenceType)) {
                    interferenceList.add(interferenceType);
                }
                interference.setTypes(interferenceList);
                callbacks.getDayRecord().setTemperatureInterference(interference);
                callbacks.setSignalEnabled(73, false);
                // Track event
                if (prefs.shouldTrackSymptom(4)) {
                    EventTrackerUtils.trackUniqueSymptomType(4);
                    prefs.recordSymptom(4);
                }
                EventTrackerUtils.trackSymptom(4, interferenceType);
            }

            @Override
            public void onDeselected() {
                TemperatureInterference interference =
                        callbacks.getDayRecord().getTemperatureInterference();
                if (interference == null) {
                    interference = new TemperatureInterference();
                }
                ArrayList<Integer> interferenceList = interference.getTypes();
                if (interferenceList == null) {
                    interferenceList = new ArrayList<>();
                }
                if (interferenceList.contains(interferenceType)) {
                    // The cast to Integer calls remove(Object), which removes the value. Without
                    // it, remove(int) would treat the code as a list index.
                    interferenceList.remove((Integer) interferenceType);
                }
                interference.setTypes(interferenceList);
                callbacks.getDayRecord().setTemperatureInterference(interference);
                callbacks.setSignalEnabled(73, false);

            }
        });
    }

    /**
     * Rows show when the field has text or focus, or when stored interferences are not empty. If
     * the rows are already visible, nothing changes. If not, the show animation starts at once and
     * visibility is switched on 200 ms later on the main looper. Hiding is immediate and has no
     * animation.
     */
    private static void updateInterferenceVisibility(DayInfoBbtBinding binding, DaySignalCallbacks callbacks) {
        boolean showInterference = !binding.noteInput.getText().toString().isEmpty()
                || binding.noteInput.hasFocus();

        TemperatureInterference temperatureInterference = callbacks.getDayRecord().getTemperatureInterference();
        if (!showInterference && temperatureInterference != null && !temperatureInterference.isEmpty()) {
            showInterference = true;
        }

        if (showInterference) {
            if (binding.layoutSideA.getVisibility() != View.VISIBLE) {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        showInterferenceViews(binding), 200);
                Animation anim = AnimationUtils.loadAnimation(binding.layoutRoot.getContext(), R.anim.bbt_ti_show);
                binding.layoutSideB.startAnimation(anim);
                binding.layoutSideA.startAnimation(anim);
            }
        } else {
            binding.layoutSideB.setVisibility(View.GONE);
            binding.layoutSideA.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from the delayed post, which can fire after the view has changed; any exception here is
     * swallowed.
     */
    private static void showInterferenceViews(DayInfoBbtBinding binding) {
        try {
            binding.layoutSideB.setVisibility(View.VISIBLE);
            binding.layoutSideA.setVisibility(View.VISIBLE);
        } catch (Exception ignore) {

        }
    }

    /**
     * Entry point that must run before any other method in this class. It sets temperatureType and
     * the separator fields before calling bindTemperature, whose watcher and debounced stream
     * depend on them.
     */
    public static void bind(final AppCompatActivity activity, final DayInfoBbtBinding view, final DaySignalCallbacks callbacks,
                            UserManager userManager) {
        Context context = view.layoutRoot.getContext();
        temperatureType = userManager.getTemperatureType();
        EventTrackerPrefs prefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        view.iconSecond.setVisibility(View.VISIBLE);

        view.iconSecond.setOnClickListener(v -> {
            callbacks.saveNote(context.getString(R.string.title_bbt), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), trackingFallbackText, "basal-temperature-temperatura-basal-tracking", "basal-temperature-temperatura-basal-trying", tryingFallbackText));
        });

        // Formats 99.99 with two decimals in the app locale. Index 2 is then the separator:
        // "99.99" gives '.', and "99,99" gives ','.
        char decimalSeparatorChar = String.format(AppConfig.getAppLocale(), "%.02f", 99.99F).charAt(2);
        decimalSeparator = decimalSeparatorChar;
        decimalSeparatorRegex = decimalSeparatorChar == '.' ? "\\." : String.valueOf(decimalSeparatorChar);

        bindTemperature(activity, view, callbacks, prefs, userManager);
        bindInterferences(context, view, callbacks, prefs);

    }

    /**
     * Builds the nine interference rows, marks those whose codes 1 to 9 are stored, and then
     * attaches the toggle listeners. A stored code outside 1 to 9 matches no case and is ignored.
     */
    public static void bindInterferences(Context context, DayInfoBbtBinding view, DaySignalCallbacks callbacks, EventTrackerPrefs prefs) {

        DaySignalRow alcohol = createInterferenceItem(context, view.rowFirst, R.raw.icon_regular_lifestyle_alcohol,
                R.raw.icon_selected_lifestyle_alcohol, R.string.alcohol, callbacks);
        DaySignalRow drugs = createInterferenceItem(context, view.rowSecond, R.raw.icon_regular_lifestyle_drugs,
                R.raw.icon_selected_lifestyle_drugs, R.string.drugs, callbacks);
        DaySignalRow nightSweats = createInterferenceItem(context, view.rowSeventh,
                R.raw.icon_regular_lifestyle_night_sweats,
                R.raw.icon_selected_lifestyle_night_sweats, R.string.night_sweats, callbacks);
        DaySignalRow nightSweatsFreeze = createInterferenceItem(context, view.rowSixth,
                R.raw.icon_regular_lifestyle_night_freeze,
                R.raw.icon_selected_lifestyle_night_freeze, R.string.night_freeze, callbacks);
        DaySignalRow travel = createInterferenceItem(context, view.rowNinth, R.raw.icon_regular_lifestyle_traveling,
                R.raw.icon_selected_lifestyle_traveling, R.string.traveling, callbacks);
        DaySignalRow stress = createInterferenceItem(context, view.rowEighth, R.raw.icon_regular_lifestyle_stress,
                R.raw.icon_selected_lifestyle_stress, R.string.stress, callbacks);
        DaySignalRow exhaustion = createInterferenceItem(context, view.rowThird, R.raw.icon_regular_lifestyle_exhaustion,
                R.raw.icon_selected_lifestyle_exhaustion, R.string.exhaustion, callbacks);
        DaySignalRow lateNights = createInterferenceItem(context, view.rowFifth,
                R.raw.icon_regular_lifestyle_late_nights,
                R.raw.icon_selected_lifestyle_late_nights, R.string.late_nights, callbacks);
        DaySignalRow lateDinner = createInterferenceItem(context, view.rowFourth,
                R.raw.icon_regular_lifestyle_late_dinner,
                R.raw.icon_selected_lifestyle_late_dinner, R.string.late_dinner, callbacks);

        TemperatureInterference interference = callbacks.getDayRecord().getTemperatureInterference();
        if (interference == null) {
            interference = new TemperatureInterference();
        }
        ArrayList<Integer> interferenceList = interference.getTypes();
        if (interferenceList == null) {
            interferenceList = new ArrayList<>();
        }
        // Rows are activated before any listener from bindInterferenceToggle is attached, so
        // restoring saved state does not run those handlers.
        for (Integer type : interferenceList) {
            switch (type) {
                case 1:
                    alcohol.activate();
                    break;
                case 2:
                    drugs.activate();
                    break;
                case 3:
                    nightSweats.activate();
                    break;
                case 4:
                    nightSweatsFreeze.activate();
                    break;
                case 5:
                    travel.activate();
                    break;
                case 6:
                    stress.activate();
                    break;
                case 7:
                    exhaustion.activate();
                    break;
                case 8:
                    lateNights.activate();
                    break;
                case 9:
                    lateDinner.activate();
                    break;
            }
        }
        bindInterferenceToggle(alcohol, 1, callbacks, prefs);
        bindInterferenceToggle(drugs, 2, callbacks, prefs);
        bindInterferenceToggle(nightSweats, 3, callbacks, prefs);
        bindInterferenceToggle(nightSweatsFreeze, 4, callbacks, prefs);
        bindInterferenceToggle(travel, 5, callbacks, prefs);
        bindInterferenceToggle(stress, 6, callbacks, prefs);
        bindInterferenceToggle(exhaustion, 7, callbacks, prefs);
        bindInterferenceToggle(lateNights, 8, callbacks, prefs);
        bindInterferenceToggle(lateDinner, 9, callbacks, prefs);
    }

    /**
     * Fills the field from the stored Celsius value in the user's unit. It sets the unit title,
     * the hint and the digit split, then attaches the focus, click, watcher, debounce, time,
     * location and ignore-switch listeners. It also restores the selected location and the switch
     * state.
     */
    private static void bindTemperature(
            final AppCompatActivity activity,
            final DayInfoBbtBinding view,
            final DaySignalCallbacks callbacks,
            final EventTrackerPrefs prefs,
            UserManager userManager) {
        DayRecord dayRecord = callbacks.getDayRecord();
        Temperature temperature = dayRecord.getBbt();
        double temperatureValue = 0.0;

        if (temperature != null) {
            temperatureValue = temperature.getCelsius();
        }

        // The title and digit count are set whether or not a value is stored.
        switch (temperatureType) {
            case CELSIUS:
                view.titleText.setText(R.string.degree_celsius);
                integerDigits = 2;
                break;
            case FAHRENHEIT:
                view.titleText.setText(R.string.degree_fahrenheit);
                integerDigits = 3;
                break;
        }

        if (temperatureValue > 0) {
            switch (temperatureType) {

                case CELSIUS:
                    // integerDigits is also assigned with the unit title above, so the watcher's
                    // digit split follows the current unit even with an empty record.
                    integerDigits = 2;
                    // The pattern pads to two integer digits, so 36.5 shows as "36.50" and the
                    // separator sits at index 2, where the watcher expects it.
                    view.noteInput.setText(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale())).format(temperatureValue));
                    break;
                case FAHRENHEIT:
                    integerDigits = 3;
                    // Three integer digits match integerDigits = 3. For example, a converted 98.6
                    // shows as "098.60" with the separator at index 3.
                    view.noteInput.setText(new DecimalFormat("000.00", new DecimalFormatSymbols(AppConfig.getAppLocale())).format(DisplayUtils.celsiusToFahrenheit(temperatureValue)));
                    break;
            }
            // Puts the cursor after the last character.
            view.noteInput.setSelection(view.noteInput.getText().toString().length());

            // A stored value shows the interference rows at once, with no animation.
            view.layoutSideB.setVisibility(View.VISIBLE);
            view.layoutSideA.setVisibility(View.VISIBLE);
        } else {
            view.noteInput.setText(null);
            view.layoutSideB.setVisibility(View.GONE);
            view.layoutSideA.setVisibility(View.GONE);
        }


        switch (temperatureType) {
            case CELSIUS:
                // The hint uses the same pattern with zero, so it shows the expected layout with
                // the locale's separator.
                view.noteInput.setHint(new DecimalFormat("00.00",
                        new DecimalFormatSymbols(AppConfig.getAppLocale())).format(0));
                break;

            case FAHRENHEIT:
                view.noteInput.setHint(new DecimalFormat("000.00",
                        new DecimalFormatSymbols(AppConfig.getAppLocale())).format(0));
                break;
        }


        view.noteInput.setOnFocusChangeListener((v, hasFocus) -> {
            onTemperatureFocusChanged(callbacks, view, v, hasFocus);
        });
        view.noteInput.setOnClickListener(v -> {
            onTemperatureClick(view, callbacks, v);
        });
        view.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keep the decimal separator right after the integer digits
                String value = view.noteInput.getText().toString().trim();
                // Worked case for Celsius with '.': typing "3675" gives a length above 2 and '7'
                // at index 2, so separators are removed and "36.75" is set. setText fires this
                // watcher again, but index 2 now holds '.', so it does not loop. Text of
                // integerDigits characters or fewer is left alone.
                if (value.length() > integerDigits && value.charAt(integerDigits) != decimalSeparator) {
                    value = value.replaceAll(decimalSeparatorRegex, "");
                    if (value.length() > integerDigits) {
                        value = value.substring(0, integerDigits) + decimalSeparator + value.substring(integerDigits);
                    }
                    view.noteInput.setText(value);
                    try {
                        // The exception is caught and ignored, so the text stays set even if this
                        // selection call throws.
                        view.noteInput.setSelection(value.length());
                    } catch (IndexOutOfBoundsException ignore) {

                    }
                }

            }
        });

        // One-element arrays let the lambdas below change these per-bind flags.
        final boolean[] bbtValueTracked = {false};
        // A rebind drops the previous subscription, so only the latest field's text is saved
        // through this static handle.
        if (inputDisposable != null && !inputDisposable.isDisposed()) {
            inputDisposable.dispose();
        }

        // The first emission carries the current text and is not saved
        final boolean[] firstChange = {true};

        // debounce waits until the text has been unchanged for one second, then emits the last
        // value. observeOn brings the result back to the main thread before the record and views
        // are touched.
        inputDisposable = TextChangeObservable.textChanges(view.noteInput)
                .debounce(1, TimeUnit.SECONDS)
                .map(text -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> onTemperatureTextChanged(firstChange, view, callbacks, bbtValueTracked, prefs, input));

        // The label shows the stored time, or the current time when no time is stored.
        long timeInMilliseconds = getBbtMillis(dayRecord);
        setTimeText(view, timeInMilliseconds);
        view.labelText.setOnClickListener(v -> onTimeClick(activity, view, callbacks, prefs, v));
        view.textFirst.setOnClickListener(v -> onFirstLocationClick(view, callbacks, prefs, v));
        // Handler names and views are crossed: textThird calls onSecondLocationClick (index 1),
        // and textSecond calls onThirdLocationClick (index 2). This matches the indexes in
        // onBbtLocationSelected.
        view.textThird.setOnClickListener(v -> onSecondLocationClick(view, callbacks, prefs, v));
        view.textSecond.setOnClickListener(v -> onThirdLocationClick(view, callbacks, prefs, v));

        // Only the first stored location is restored, using the same index-to-view mapping.
        if (temperature != null && temperature.getLocations() != null && !temperature
                .getLocations().isEmpty()) {
            switch (temperature.getLocations().get(0)) {
                case 0:
                    view.textFirst.setSelected(true);
                    break;
                case 1:
                    view.textThird.setSelected(true);
                    break;
                case 2:
                    view.textSecond.setSelected(true);
                    break;
            }
        }

        // setChecked runs before the listener is attached, so restoring the switch does not call
        // onIgnoreBbtChanged.
        view.switchSecond.setChecked(dayRecord.isIgnoreBBT());

        final boolean[] bbtIgnoreTracked = {false};
        view.switchSecond.setOnCheckedChangeListener((buttonView, isChecked) ->
                onIgnoreBbtChanged(callbacks, view, prefs, bbtIgnoreTracked, buttonView, isChecked));
    }

    /**
     * Returns the stored measurement time. With no Temperature, or a time of 0, it returns the
     * current time.
     */
    private static long getBbtMillis(DayRecord dayRecord) {
        Temperature temperature = dayRecord.getBbt();
        long timeInMilliseconds = temperature != null ? temperature.getTime() : 0L;
        if (timeInMilliseconds == 0L) {
            timeInMilliseconds = System.currentTimeMillis();
        }
        return timeInMilliseconds;
    }

    /**
     * Keeps the calendar's date, replaces the hour and minute with the picked ones, and sets
     * seconds to 0. For example, a stored 07:42:31 changed to 06:15 becomes 06:15:00 on the same
     * day. With no Temperature, one is created with 0 Celsius to hold the time.
     */
    private static void onBbtTimeSet(Calendar calendar, DayRecord dayRecord, boolean isNotificationMode,
                                     DaySignalCallbacks callbacks, DayInfoBbtBinding binding, EventTrackerPrefs prefs,
                                     int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        long selectedTime = calendar.getTimeInMillis();
        Temperature bbtTemp = dayRecord.getBbt();
        if (bbtTemp == null) {
            bbtTemp = new Temperature(0, isNotificationMode);
        }
        bbtTemp.setTime(selectedTime);
        callbacks.getDayRecord().setBbt(bbtTemp);
        if (!TextUtils.isEmpty(binding.noteInput.getText().toString())) {
            callbacks.setSignalEnabled(1, false);
        }
        setTimeText(binding, selectedTime);
        // Track event
        if (prefs.shouldTrackSymptom(1)) {
            EventTrackerUtils.trackUniqueSymptomType(1);
            prefs.recordSymptom(1);
        }
        EventTrackerUtils.trackSymptomClick(1, "BBT time");
    }

    /**
     * Gaining focus registers the field with the callbacks under key 1. Any focus change rechecks
     * row visibility, so focusing an empty field reveals the interference rows.
     */
    private static void onTemperatureFocusChanged(DaySignalCallbacks callbacks, DayInfoBbtBinding binding, View v, boolean hasFocus) {
        if (hasFocus) {
            callbacks.bindEditText(binding.noteInput, 1);
        }
        updateInterferenceVisibility(binding, callbacks);
    }

    /**
     * A click registers the field only when it already has focus; the first tap is handled by
     * onTemperatureFocusChanged.
     */
    private static void onTemperatureClick(DayInfoBbtBinding binding, DaySignalCallbacks callbacks, View v) {
        if (binding.noteInput.hasFocus()) {
            callbacks.bindEditText(binding.noteInput, 1);
        }
    }

    /**
     * The first emission only clears firstChange and is not saved; later emissions are saved with
     * isNotification false. The tracking block still runs on the first emission, so the click
     * event is sent once for each bind as soon as the stream starts.
     */
    private static void onTemperatureTextChanged(boolean[] firstChange, DayInfoBbtBinding binding, DaySignalCallbacks callbacks, boolean[] bbtValueTracked, EventTrackerPrefs prefs, String input) {
        if (!firstChange[0]) {
            saveBbtTemperature(binding, input.trim(), callbacks, false);
        } else {
            firstChange[0] = false;
        }
        if (!bbtValueTracked[0]) {
            if (prefs.shouldTrackSymptom(1)) {
                EventTrackerUtils.trackUniqueSymptomType(1);
                prefs.recordSymptom(1);
            }
            EventTrackerUtils.trackSymptomClick(1, "BBT temperature");
            bbtValueTracked[0] = true;
        }
    }

    /**
     * Time edits from this screen always use isNotificationMode false.
     */
    private static void onTimeClick(AppCompatActivity activity, DayInfoBbtBinding binding, DaySignalCallbacks callbacks, EventTrackerPrefs prefs, View v) {
        showTimePicker(activity, binding, callbacks, prefs, false);
    }

    /**
     * Each location handler passes its fixed index and isNotification false.
     */
    private static void onFirstLocationClick(DayInfoBbtBinding binding, DaySignalCallbacks callbacks, EventTrackerPrefs prefs, View v) {
        onBbtLocationSelected(binding, 0, callbacks, prefs, false);
    }

    private static void onSecondLocationClick(DayInfoBbtBinding binding, DaySignalCallbacks callbacks, EventTrackerPrefs prefs, View v) {
        onBbtLocationSelected(binding, 1, callbacks, prefs, false);
    }

    private static void onThirdLocationClick(DayInfoBbtBinding binding, DaySignalCallbacks callbacks, EventTrackerPrefs prefs, View v) {
        onBbtLocationSelected(binding, 2, callbacks, prefs, false);
    }

}
