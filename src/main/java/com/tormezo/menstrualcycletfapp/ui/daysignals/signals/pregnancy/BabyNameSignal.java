/*
 * Binds a day's baby-name field: it fills the field from the day record's baby and sends focus and
 * taps to the callbacks' edit-text handler. Typed text is saved into the day record after a
 * one-second pause. A single static subscription is shared by all calls, so each bind disposes the
 * earlier one before it subscribes. Symptom 36 is tracked once per bind, on the first value.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;

import app.databinding.DayInfoNameBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import lombok.val;

import rx.TextChangeObservable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BabyNameSignal {
    /**
     * Shared by every bind call, so only the most recently bound field keeps a live subscription.
     */
    private static Disposable nameDisposable = null;

    public static void bind(DayInfoNameBinding binding, DaySignalCallbacks callbacks) {

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        val baby = callbacks.getDayRecord().getMyBaby();

        if(baby != null) binding.nameInput.setText(baby.getNameOfDay());

        binding.nameInput.setOnFocusChangeListener((v, hasFocus) -> {
            // Code 36 is the same signal id used for tracking and for enabling in saveBabyName.
            if (hasFocus) callbacks.bindEditText(binding.nameInput, 36);
        });

        binding.nameInput.setOnClickListener((v) -> {
            if (binding.nameInput.hasFocus())
                callbacks.bindEditText(binding.nameInput, 36);
        });

        // The first emitted value is not saved
        val skipSave2 = new boolean[] { true };
        // Without this, an earlier field's subscription would keep saving into whatever day record
        // its callbacks return.
        if (nameDisposable != null && !nameDisposable.isDisposed()) {
            nameDisposable.dispose();
        }
        // One-element arrays let the lambda change these flags.
        val eventTracked2 = new boolean[] { false };

        // Debounce turns fast typing of "Ana" into one value, "Ana", one second after the last
        // key. observeOn puts the save and tracking on the main thread.
        nameDisposable = TextChangeObservable.textChanges(binding.nameInput)
                .debounce(1, TimeUnit.SECONDS)
                .map((text) -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obsText) -> {
                    if (!skipSave2[0]) {
                        saveBabyName(((String) obsText).trim(), callbacks);
                    } else {
                        skipSave2[0] = false;
                    }
                    // Tracking fires on the first value even though that value is not saved.
                    if (!eventTracked2[0]) {
                        if (eventTrackerPrefs.shouldTrackSymptom(36)) {
                            EventTrackerUtils.trackUniqueSymptomType(36);
                            eventTrackerPrefs.recordSymptom(36);
                        }
                        EventTrackerUtils.trackSymptom(36, 0);
                        eventTracked2[0] = true;
                    }
                });
    }

    /**
     * Creates a MyBaby when the day has none. The text is trimmed, so " Ana " is stored as "Ana",
     * and an empty string is still stored. The signal is then enabled.
     */
    private static void saveBabyName(String text, DaySignalCallbacks callbacks) {
        var baby = callbacks.getDayRecord().getMyBaby();
        if (baby == null) baby = new MyBaby();
        baby.setNameOfDay(text);
        callbacks.getDayRecord().setMyBaby(baby);
        callbacks.setSignalEnabled(36, true);
    }
}
