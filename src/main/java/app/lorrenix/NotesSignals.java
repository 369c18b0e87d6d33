/*
 * Binds the day's note card: it shows either a tappable placeholder (layoutThird) or the note
 * editor (layoutSecond), loads any saved note into noteInput, and saves edits through
 * DaySignalCallbacks. Typed text flows through a debounced RxJava subscription to
 * onNotesTextChanged, which writes a trimmed Notes object into the day record via saveNotes and
 * sends usage events once per binding. The subscription is held in a static field, so each
 * bindNotes call disposes the one left by the previous call and at most one watcher from this
 * class is live.
 */
package app.lorrenix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.common.DisplayUtils;
import app.common.ImageLoader;

import rx.TextChangeObservable;

import app.databinding.DayInfoNoteBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NotesSignals {

    /**
     * Shared by every binding and replaced on each bindNotes call after the old one is disposed,
     * so edits in a card bound earlier stop reaching saveNotes.
     */
    private static Disposable textWatcherSubscription;

    public static final String helpSlug = null;

    public static void bindNotes(DayInfoNoteBinding dayInfoNoteBinding, final DaySignalCallbacks callbacks) {
        final Context context = dayInfoNoteBinding.cardView.getContext();
        final EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();

        dayInfoNoteBinding.iconSecond.setOnClickListener(v -> openNotesHelp(callbacks, context, v));
        ImageLoader.loadFallbackImage(dayInfoNoteBinding.iconFifth, R.raw.icon_regular_note);

        Notes notes = callbacks.getDayRecord().getNotes();
        // Both layouts key off the same test, so exactly one shows: notes == null gives
        // layoutThird VISIBLE and layoutSecond GONE, and a non-empty note does the reverse.
        dayInfoNoteBinding.layoutThird.setVisibility(notes != null && !notes.isEmpty() ? View.GONE : View.VISIBLE);
        dayInfoNoteBinding.layoutSecond.setVisibility(notes != null && !notes.isEmpty() ? View.VISIBLE : View.GONE);
        dayInfoNoteBinding.layoutThird.setOnClickListener(v -> showNotesEditor(dayInfoNoteBinding, v));

        if (notes != null) {
            dayInfoNoteBinding.noteInput.setText(notes.getText());
        }
        dayInfoNoteBinding.noteInput.setOnFocusChangeListener((v, hasFocus) -> onNotesFocusChanged(callbacks, dayInfoNoteBinding, v, hasFocus));
        dayInfoNoteBinding.noteInput.setOnClickListener(v -> onNotesClicked(dayInfoNoteBinding, callbacks, v));

        // One-element arrays serve as mutable flags the subscriber lambda can change, since
        // captured locals must be effectively final; each bindNotes call gets fresh flags.
        final boolean[] notesTracked = {false};
        if (textWatcherSubscription != null && !textWatcherSubscription.isDisposed()) {
            textWatcherSubscription.dispose();
        }
        final boolean[] firstTextChanged = {true};
        // debounce emits only after one second without a change and, by default, on a background
        // scheduler, so observeOn moves delivery back to the main thread where the views and
        // callbacks are touched.
        textWatcherSubscription = TextChangeObservable.textChanges(dayInfoNoteBinding.noteInput)
                .debounce(1L, TimeUnit.SECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(text -> onNotesTextChanged(firstTextChanged, dayInfoNoteBinding, callbacks, notesTracked, eventTrackerPrefs, text));
    }

    private static void openNotesHelp(final DaySignalCallbacks callbacks, final Context context, final View view) {
        String text = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                helpSlug,
                "notes-observacoes-tracking-trying",
                "notes-observacoes-tracking-trying",
                "notes-observacoes-pregnant"
        );
        callbacks.saveNote(context.getString(R.string.title_notes), text);
    }

    private static void showNotesEditor(DayInfoNoteBinding dayInfoNoteBinding, final View view) {
        dayInfoNoteBinding.layoutSecond.setVisibility(View.VISIBLE);
        dayInfoNoteBinding.layoutThird.setVisibility(View.GONE);
        dayInfoNoteBinding.noteInput.requestFocus();
        DisplayUtils.showKeyboard(dayInfoNoteBinding.noteInput);
    }

    private static void onNotesFocusChanged(final DaySignalCallbacks callbacks, DayInfoNoteBinding dayInfoNoteBinding, final View view, final boolean hasFocus) {
        if (hasFocus) {
            callbacks.bindEditText(dayInfoNoteBinding.noteInput, 15);
        }
    }

    /**
     * A click on a field that already has focus fires no focus change, so this path repeats the
     * bindEditText call the focus listener would otherwise make.
     */
    private static void onNotesClicked(final DayInfoNoteBinding dayInfoNoteBinding, final DaySignalCallbacks callbacks, final View view) {
        if (dayInfoNoteBinding.noteInput.hasFocus()) {
            callbacks.bindEditText(dayInfoNoteBinding.noteInput, 15);
        }
    }

    private static void onNotesTextChanged(final boolean[] firstTextChanged, DayInfoNoteBinding dayInfoNoteBinding, final DaySignalCallbacks callbacks, final boolean[] notesTracked, final EventTrackerPrefs eventTrackerPrefs, final String text) {
        // The first emission carries the text already shown, so it is not saved again.
        if (!firstTextChanged[0]) {
            if (dayInfoNoteBinding.layoutSecond.getVisibility() == View.VISIBLE) {
                saveNotes(text.trim(), callbacks);
            }
        } else {
            firstTextChanged[0] = false;
        }

        // Tracking runs on the first emission this binding receives, including the one that is not
        // saved, and never again for the same binding; the unique-type event also depends on
        // eventTrackerPrefs allowing it.
        if (!notesTracked[0]) {
            if (eventTrackerPrefs.shouldTrackSymptom(15)) {
                EventTrackerUtils.trackUniqueSymptomType(15);
                eventTrackerPrefs.recordSymptom(15);
            }

            EventTrackerUtils.trackSymptom(15, 0);
            notesTracked[0] = true;
        }
    }

    private static void saveNotes(final String text, final DaySignalCallbacks callbacks) {
        // Blank input clears the note: the caller trims the text, so "   " becomes "" and the day
        // record gets null instead of an empty Notes object.
        Notes notes = TextUtils.isEmpty(text) ? null : new Notes();
        if (notes != null) {
            notes.setText(text);
        }
        callbacks.getDayRecord().setNotes(notes);
        callbacks.setSignalEnabled(15, true);
    }
}
