/*
 * Runs the screen where the user enters body signals for one day. onCreate reads the day from the
 * intent and loads or creates its DayRecord. It then works out the pregnancy state, the
 * contraceptive code and the purpose, and loadSignalOrder turns these into an ordered list of
 * signal IDs. After the first layout, the sections are built from that list: rebuildSignals
 * inflates one section per known ID into contentLayout, and bindSignals hands each section to its
 * binder with the activity as DaySignalCallbacks. Through those callbacks, binders reach the
 * shared dayRecord and report edits via setSignalEnabled. Back or close goes through handleClose,
 * which cleans the record and then saves, asks about pregnancy, or just finishes.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;

import app.common.DateFormats;
import app.common.InfoTextBuilder;
import app.common.DisplayUtils;
import app.common.ProgressDialogHelper;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.tormezo.menstrualcycletfapp.stm.model.Sleep;
import com.tormezo.menstrualcycletfapp.stm.model.Temperature;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.BabyNameSignal;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.DiscomfortSignalBinder;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.ExamsSignalBinder;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.MovementSignalBinder;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.UltrasoundSignal;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.VitaminWeightSignals;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.paula.R;

import app.lorrenix.ActivitiesSignals;
import app.lorrenix.BbtEntryBinder;
import app.lorrenix.CervicalMucusBinder;
import app.lorrenix.CervicalPositionBinder;
import app.lorrenix.ContraceptiveRingSignals;
import app.lorrenix.DayDetailsHelper;
import app.lorrenix.DigestionBinder;
import app.lorrenix.EmotionsBinder;
import app.lorrenix.HygieneSignalBinder;
import app.lorrenix.IllnessSignalBinder;
import app.lorrenix.InjectionSignals;
import app.lorrenix.IntercourseSignals;
import app.lorrenix.LifestyleSignals;
import app.lorrenix.MedicationSignals;
import app.lorrenix.NotesSignals;
import app.lorrenix.OralContraceptiveSignals;
import app.lorrenix.OvulationTestBinder;
import app.lorrenix.PainSignalBinder;
import app.lorrenix.PatchSignalsBinder;
import app.lorrenix.PeriodSignalBinder;
import app.lorrenix.PregnancySignals;
import app.lorrenix.SleepSignalsBinder;
import app.lorrenix.SpottingSignals;

import app.databinding.ContraceptiveRingDayInfoBinding;
import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoCervicalMucusBinding;
import app.databinding.DayInfoContraceptivePatchBinding;
import app.databinding.DayInfoDigestionBinding;
import app.databinding.DayInfoEmotionsBinding;
import app.databinding.DayInfoHygieneProductsBinding;
import app.databinding.DayInfoIllnessBinding;
import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoMedicationBinding;
import app.databinding.DayInfoNameBinding;
import app.databinding.DayInfoNoteBinding;
import app.databinding.DayInfoOralContraceptivesBinding;
import app.databinding.DayInfoPMovementsBinding;
import app.databinding.DayInfoPainBinding;
import app.databinding.DayInfoPeriodStrengthBinding;
import app.databinding.DayInfoPregnancyTestBinding;
import app.databinding.DayInfoSexBinding;
import app.databinding.DayInfoSleepBinding;
import app.databinding.DayInfoSpottingBinding;
import app.databinding.DayInfoSymptomActionSettingsBinding;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.DayInfoVitaminWeightBinding;
import app.databinding.LayoutDayInfoCervixBinding;
import app.databinding.LayoutDayInfoOvulationTestBinding;
import app.databinding.PDiscomfortInfoBinding;
import app.databinding.PlaceholderScrollBinding;
import app.databinding.SimpleDayInfoBinding;
import app.databinding.ContraceptiveInjectionInfoBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements DaySignalCallbacks, so every section binder talks to this activity for the record,
 * edit-text focus, change notices and info pages.
 */
public class AddDaySignalsActivity extends BaseActivity implements DaySignalCallbacks {

    /**
     * Created in onCreate; only the pills refresh path shows and hides its loading state.
     */
    private ProgressDialogHelper progressDialogHelper;
    /**
     * The injected collaborators are filled by initContent through the component declared at the
     * bottom; if no app component exists they stay null.
     */
    @Inject UserManager userManager;
    @Inject CycleDao cycleDao;
    @Inject DayRecordDao dayRecordDao;
    @Inject PregnancyInfoRepository pregnancyInfoRepository;
    @Inject EventBus eventBus;
    @Inject AppPreferences appPreferences;
    @Inject SymptomsSettingsPreferences symptomsSettingsPreferences;
    @Inject CycleRecalculator cycleRecalculator;

    /**
     * Root layout binding, set in onCreate after the extras and login checks pass;
     * setSignalEnabled guards against it still being null.
     */
    private PlaceholderScrollBinding binding;

    // Signals
    private DayInfoActivitiesBinding activitiesBinding;
    /**
     * Each section binding is assigned when its add method inflates it. rebuildSignals removes the
     * views but does not clear these fields, so a non-null field does not prove the section is on
     * screen now; bindSignals walks visibleSignals instead.
     */
    private DayInfoBbtBinding bbtBinding;
    private DayInfoCervicalMucusBinding cervicalMucusBinding;
    private LayoutDayInfoCervixBinding cervixBinding;
    private ContraceptiveInjectionInfoBinding injectionBinding;
    private DayInfoContraceptivePatchBinding patchBinding;
    private ContraceptiveRingDayInfoBinding ringBinding;
    private DayInfoDigestionBinding digestionBinding;
    private DayInfoEmotionsBinding emotionsBinding;
    private DayInfoHygieneProductsBinding hygieneBinding;
    private DayInfoIllnessBinding illnessBinding;
    private DayInfoLifestyleBinding lifestyleBinding;
    private DayInfoMedicationBinding medicationBinding;
    private DayInfoNoteBinding noteBinding;
    private DayInfoOralContraceptivesBinding oralContraceptivesBinding;
    private DayInfoPainBinding painBinding;
    private DayInfoSexBinding sexBinding;
    private LayoutDayInfoOvulationTestBinding ovulationBinding;
    private DayInfoPeriodStrengthBinding periodBinding;
    private DayInfoPregnancyTestBinding pregnancyTestBinding;
    private DayInfoSleepBinding sleepBinding;
    private DayInfoSpottingBinding spottingBinding;
    private DayInfoSymptomBinding symptomBinding;
    /**
     * The exams and ultrasound sections share one layout type; only the add method that filled
     * each field tells them apart.
     */
    private SimpleDayInfoBinding examsBinding;
    private SimpleDayInfoBinding ultrasoundBinding;
    private PDiscomfortInfoBinding discomfortBinding;
    private DayInfoPMovementsBinding movementBinding;
    private DayInfoVitaminWeightBinding vitaminBinding;
    private DayInfoNameBinding nameBinding;

    /**
     * Points at firstFrame once onCreate has inflated the layout; null before that.
     */
    public ViewGroup contentRoot = null;
    /**
     * Last keyboard state seen by checkKeyboardVisibility; setKeyboardVisible recomputes the
     * primary button only when this flips.
     */
    private boolean keyboardVisible = false;

    /**
     * Signal ID from the extra_symptom extra, 0 when absent; a value above 0 makes
     * addLayoutListeners scroll to that section after the next layout.
     */
    private int initialSymptom = 0;
    /**
     * Result of getContraceptiveSignal, 0 or one of 81 to 86. It decides which contraceptive
     * section loadSignalOrder keeps, and it is handed to the patch and ring binders.
     */
    private int contraceptiveSignal;
    /**
     * Day being edited; readIntentExtras only accepts values above 0.
     */
    private long dayMillis;
    /**
     * Never null once onCreate passes its checks, because a missing stored record is replaced by a
     * new one for dayMillis. Every binder reads this same object through getDayRecord.
     */
    private DayRecord dayRecord;
    /**
     * Set in onCreate from CycleHelper, then overwritten by setupTitle from the pregnancy
     * repository before loadSignalOrder reads it.
     */
    private boolean isPregnancy;

    /**
     * Signal ID whose section shows its divider, or -1 for none. It is recomputed by
     * loadSignalOrder and read only by the add methods for IDs 19 and 31 to 36.
     */
    private int highlightedSignal = -1;

    private int purpose;
    /**
     * Set true by setSignalEnabled and never reset here. handleClose saves only when it is true,
     * and the primary button stays hidden while it is false.
     */
    private boolean signalChanged = false;

    /**
     * Becomes true after the first rebuildSignals, so animateSignalsIn does nothing on later
     * calls.
     */
    private boolean signalsLaidOut = false;

    /**
     * Last edit text reported through bindEditText; setKeyboardVisible gives it focus again when
     * the keyboard shows.
     */
    private EditText focusedEditText;

    /**
     * Ordered Integer IDs to show, rebuilt by loadSignalOrder. It may hold IDs that rebuildSignals
     * does not know; those produce no section.
     */
    private List signals = new ArrayList();
    /**
     * Default IDs that the saved sequence leaves out, without any contraceptive IDs that do not
     * match contraceptiveSignal.
     */
    private List hiddenSignals = new ArrayList();
    /**
     * IDs that actually got a section, in the same order as the children of contentLayout. Index i
     * here is child i, which findSignalIndex and the scroll methods depend on.
     */
    private List visibleSignals = new ArrayList();

    /**
     * The result launchers are registered while the activity is constructed, as the Activity
     * Result API requires registration before the activity starts.
     */
    private final ActivityResultLauncher editSymptomsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onEditSymptomsResult((ActivityResult) result));
    /**
     * Handed to the exams and ultrasound binders; its result pulls those two fields back from
     * storage.
     */
    private final ActivityResultLauncher pregnancyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPregnancyResult((ActivityResult) result));
    /**
     * Handed to DayDetailsHelper for the symptom section; its result triggers the delayed pills
     * refresh.
     */
    private final ActivityResultLauncher pillsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPillsResult((ActivityResult) result));

    private void onEditSymptomsClicked(View view) {
        startEditSymptomSequence();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onInfoClicked(View view) {
        showInfoDialog();
    }

    private void onCloseClicked(View view) {
        handleClose();
    }

    /**
     * Only hides the keyboard and this button, then recomputes the primary button; nothing is
     * written to storage here.
     */
    private void onSaveClicked(View view) {
        hideKeyboard();
        binding.secondaryButton.setVisibility(View.GONE);
        updateSaveButtonVisibility();
    }

    /**
     * On RESULT_OK the order is read again from preferences and all sections are rebuilt. Other
     * result codes leave the screen as it is.
     */
    private void onEditSymptomsResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            loadSignalOrder();
            refreshSignals();
        }
    }

    /**
     * Copies only exams and ultrasound from the stored record into the in-memory dayRecord, so
     * unsaved edits to other signals survive. Setting RESULT_OK here reports a change to the
     * caller even if the user then closes without saving. No section is rebound.
     */
    private void onPregnancyResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            DayRecord saved = dayRecordDao.getRecordByDay(dayMillis);
            if (saved == null)
                saved = new DayRecord(dayMillis);
            dayRecord.setExams(saved.getExams());
            dayRecord.setUltrasound(saved.getUltrasound());
            setResult(RESULT_OK);
        }
    }

    private void onPillsResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            showSavingThenUpdatePills();
        }
    }

    /**
     * Scrolls only when the section exists at an index above 0 and its bottom is not inside the
     * visible area. Any exception is logged rather than thrown, because this runs from a delayed
     * post.
     */
    private void scrollToSignalIfHidden(int signal) {
        try {
            int index = findSignalIndex(signal);
            View child = null;
            boolean isHidden = false;

            if (index > 0) {
                child = binding.contentLayout.getChildAt(index);
                if (child != null) {
                    isHidden = !isViewFullyVisible(child);
                }
            }

            if (isHidden) {
                // Scroll so the child's bottom edge comes into view with a margin
                Rect rect = new Rect();
                binding.scrollView.getDrawingRect(rect);

                float childBottom = child.getY() + child.getHeight();
                // Puts the child's bottom 64dp above the viewport bottom. Example: viewport 400 to
                // 1400, child bottom 1500, 64dp = 168px gives 400 + (1500 - 1400) + 168 = 668.
                int scrollY = (int) (rect.top + (childBottom - rect.bottom)) + DisplayUtils.dpToPx(this, 64.0F);

                binding.scrollView.smoothScrollTo(0, scrollY);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Builds the sections first, so the layout listeners added next see the new children.
     */
    private void refreshLayout() {
        refreshSignals();
        addLayoutListeners();
    }

    /**
     * Runs from a 100 ms delayed post, so it first checks that the activity is still alive before
     * touching views on the UI thread.
     */
    private void refreshLayoutSafely() {
        try {
            if (DisplayUtils.isActivityAlive(this)) {
                runOnUiThread(this::refreshLayout);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Checked because it runs 1.5 s after the pills result, when the activity may already be gone.
     */
    private void updatePillsIfAttached() {
        if (DisplayUtils.isActivityAlive(this)) {
            updatePills();
        }
    }

    private void updatePillsOnUiThread() {
        runOnUiThread(this::updatePillsIfAttached);
    }

    /**
     * Each add method inflates its section with no parent and appends it to contentLayout, so call
     * order becomes child order. Binding happens later, in bindSignals.
     */
    private void addActivitiesSignal() {
        activitiesBinding = DayInfoActivitiesBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(activitiesBinding.getRoot());
    }

    // Treats growth of the obscured height beyond its first measured value as the keyboard being shown
    private void checkKeyboardVisibility(int[] lastPlaceholderHeight) {
        // heightDiff is the part of the root view outside the visible window frame.
        Rect visibleFrame = new Rect();
        binding.firstFrame.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = binding.firstFrame.getRootView().getHeight();
        int heightDiff = rootHeight - (visibleFrame.bottom - visibleFrame.top);
        // The first call only stores a baseline in lastPlaceholderHeight[0] (starting from -1).
        // Example: root 2400 with frame 0 to 2300 gives baseline 100; a later frame of 0 to 1400
        // gives 1000, which is above 100, so the keyboard counts as shown. With a baseline of 0
        // this check fails on every later call and the state is never updated.
        if (lastPlaceholderHeight[0] > 0) {
            if (heightDiff > lastPlaceholderHeight[0])
                setKeyboardVisible(true);
            else
                setKeyboardVisible(false);
        }
        if (lastPlaceholderHeight[0] == -1)
            lastPlaceholderHeight[0] = heightDiff;
    }

    private void addBbtSignal() {
        bbtBinding = DayInfoBbtBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(bbtBinding.getRoot());
    }

    /**
     * Used for the BBT section after scrollToSignal's 300 ms delay, so focus lands after the
     * scroll.
     */
    private void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        showKeyboard(editText);
    }

    private void addCervicalMucusSignal() {
        cervicalMucusBinding = DayInfoCervicalMucusBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(cervicalMucusBinding.getRoot());
    }

    /**
     * Opens the signal-order editor before dismissing the dialog that offered it.
     */
    private void onSettingsClicked(AlertDialogFragment args) {
        startEditSymptomSequence();
        args.dismiss();
    }

    /**
     * Opens pregnancy mode alongside this screen. The record save is not done here but by the
     * dismiss listener attached in showPregnancyDialog.
     */
    private void onLogPregnancyClicked(AlertDialogFragment args) {
        startActivity(new Intent(this, PregnancyModeActivity.class));
        args.dismiss();
    }

    private void addInjectionSignal() {
        injectionBinding = ContraceptiveInjectionInfoBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(injectionBinding.getRoot());
    }

    private void onSaveRecordConfirmed(DayRecord dayRecord) {
        saveRecordAndFinish(dayRecord);
    }

    private void addPatchSignal() {
        patchBinding = DayInfoContraceptivePatchBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(patchBinding.getRoot());
    }

    /**
     * Picks a page key from the user's purpose among the given keys, builds its URL in the app
     * language, opens it in InfoDialogActivity and logs the screen view.
     */
    private void showInfoDialog() {
        String parentPage = InfoTextBuilder.selectDisplayText(userManager.getUserInfo().getPurpose(), false, false,
                "add-signal-screen-non-pregnancy-popup", null, null, "add-signal-screen-non-pregnancy-popup",
                "add-signal-screen-pregnancy-popup");
        String url = InfoTextBuilder.getPopupUrl(parentPage, appPreferences.getLanguage());
        startActivity(InfoDialogActivity.createIntent(this, url));
        EventTrackerUtils.trackScreen("Add signals info dialog");
    }

    private void addCervixSignal() {
        cervixBinding = LayoutDayInfoCervixBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(cervixBinding.getRoot());
    }

    /**
     * Shared exit path for back and the primary button. It decides between finishing, saving and
     * showing the pregnancy dialog first.
     */
    private void handleClose() {
        hideKeyboard();

        // sanitizeRecord edits the live dayRecord in place, since getDayRecord returns the field
        // itself. A null result means invalid sleep values; the screen then finishes without
        // saving, and the toast is the only feedback.
        DayRecord currentDayRecord = sanitizeRecord(getDayRecord());
        if (currentDayRecord == null) {
            finish();
            return;
        }

        DayRecord existingDayRecord = dayRecordDao.getRecordByDay(dayMillis);

        // If both the edited and the stored record lack body signals, there is nothing to store
        // and nothing to clear. A missing stored record does not take this exit.
        if (existingDayRecord != null && !currentDayRecord.hasAnyBodySignal()
                && !existingDayRecord.hasAnyBodySignal()) {
            finish();
            return;
        }

        // Saves only when the record differs from storage and a signal was touched. The pregnancy
        // dialog appears only for a result newly containing 1. Example: no old test, or old
        // results [0], counts as new. An old test whose results are null does not, so the record
        // saves directly.
        if (!currentDayRecord.equals(existingDayRecord) && signalChanged) {
            PregnancyTest currentTest = currentDayRecord.getPregnancyTest();
            if (currentTest != null && currentTest.getResults() != null) {
                if (currentTest.getResults().contains(1)) {
                    PregnancyTest oldTest = (existingDayRecord != null) ? existingDayRecord.getPregnancyTest() : null;
                    boolean newlyPositive = oldTest == null
                            || (oldTest.getResults() != null && !oldTest.getResults().contains(1));
                    if (newlyPositive) {
                        // Returns without saving; the dialog's dismiss listener calls
                        // saveRecordAndFinish later.
                        showPregnancyDialog(currentDayRecord);
                        return;
                    }
                }
            }
            saveRecordAndFinish(currentDayRecord);
        } else {
            finish();
        }
    }

    private void addOralContraceptivesSignal() {
        oralContraceptivesBinding = DayInfoOralContraceptivesBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(oralContraceptivesBinding.getRoot());
    }

    private void addRingSignal() {
        ringBinding = ContraceptiveRingDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(ringBinding.getRoot());
    }

    /**
     * The editor gets the day so it can offer the sequence for that day's state; its result comes
     * back through editSymptomsLauncher.
     */
    private void startEditSymptomSequence() {
        Intent intent = EditSymptomSequenceActivity.createIntent(this, dayMillis);
        this.editSymptomsLauncher.launch(intent);
    }

    /**
     * Starts from an empty contentLayout and empty visibleSignals, so a rebuild never stacks
     * sections on old ones.
     */
    private void rebuildSignals() {
        binding.contentLayout.removeAllViews();
        visibleSignals.clear();
        // A duplicated ID inflates two sections and records the ID twice, but the binding field
        // keeps only the second. bindSignals then binds that second section twice and leaves the
        // first unbound.
        for (int i = 0; i < signals.size(); i++) {
            boolean added = true;
            int value = (int) signals.get(i);
            switch (value) {
                case 1:
                    addBbtSignal();
                    break;
                case 2:
                    addCervicalMucusSignal();
                    break;
                case 3:
                    addCervixSignal();
                    break;
                case 4:
                    addLifestyleSignal();
                    break;
                case 5:
                    addSpottingSignal();
                    break;
                case 6:
                    addPeriodStrengthSignal();
                    break;
                case 7:
                    addHygieneSignal();
                    break;
                case 8:
                    addPainSignal();
                    break;
                case 9:
                    addOralContraceptivesSignal();
                    break;
                case 10:
                    addSexSignal();
                    break;
                case 11:
                    addOvulationSignal();
                    break;
                case 12:
                    addPregnancySignal();
                    break;
                case 13:
                    addIllnessSignal();
                    break;
                case 14:
                    addMedicationSignal();
                    break;
                case 15:
                    addNotesSignal();
                    break;
                case 16:
                    addSleepSignal();
                    break;
                case 17:
                    addEmotionsSignal();
                    break;
                case 18:
                    addActivitiesSignal();
                    break;
                case 19:
                    addDigestionSignal();
                    break;
                case 31:
                    addMovementSignal();
                    break;
                case 32:
                    addDiscomfortSignal();
                    break;
                case 33:
                    addExamsSignal();
                    break;
                case 34:
                    addUltrasoundSignal();
                    break;
                case 35:
                    addVitaminWeightSignal();
                    break;
                case 36:
                    addBabyNameSignal();
                    break;
                case 51:
                    addSymptomSignal();
                    break;
                case 52:
                    addInjectionSignal();
                    break;
                case 53:
                    addPatchSignal();
                    break;
                case 54:
                    addRingSignal();
                    break;
                // Unknown IDs get no view and are not recorded, which keeps visibleSignals indexes
                // equal to child indexes.
                default:
                    added = false;
                    break;
            }
            if (added)
                visibleSignals.add(value);
        }
        // Binding runs only after every section is in place.
        bindSignals();

        signalsLaidOut = true;
    }

    /**
     * The primary button is recomputed only on a change, while the secondary button and focus are
     * set on every call.
     */
    private void setKeyboardVisible(boolean visible) {
        if (keyboardVisible != visible) {
            keyboardVisible = visible;
            updateSaveButtonVisibility();
        }

        binding.secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        // When the keyboard hides, focus moves to firstFrame so no edit text keeps it. When it
        // shows, focus goes back to the last edit text a binder reported.
        if (!visible)
            binding.firstFrame.requestFocus();
        else if (focusedEditText != null)
            focusedEditText.requestFocus();
    }

    private void addDigestionSignal() {
        digestionBinding = DayInfoDigestionBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(digestionBinding.getRoot());

        // The divider shows only when loadSignalOrder chose this ID as the last pregnancy-group
        // section before the others. The same rule holds in the other divider-bearing add methods.
        digestionBinding.dividerView
                .setVisibility(highlightedSignal == 19 ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the pill list that was stored after the pills editor ran, but keeps the taken flags
     * from the screen. Example: on screen A is taken and B is not; stored now holds A, B, C. The
     * result is A taken, B and C not taken, and pills gone from storage disappear here.
     */
    private void updatePills() {
        // Ends the loading state started by showSavingThenUpdatePills before reading storage.
        progressDialogHelper.setLoading(false);

        DayRecord existingRecord = dayRecordDao.getRecordByDay(dayMillis);
        if (existingRecord == null)
            existingRecord = new DayRecord(dayMillis);

        List selectedPillIds = new ArrayList();
        if (dayRecord.getPills() != null && !dayRecord.getPills().isEmpty()) {
            Iterator it = dayRecord.getPills().getPills().iterator();
            while (it.hasNext()) {
                Pills.Pill pill = (Pills.Pill) it.next();
                if (pill.isTaken())
                    selectedPillIds.add(pill.getId());
            }
        }
        // Replaces the in-memory pills with the stored Pills object, whose flags are then
        // overwritten below.
        dayRecord.setPills(existingRecord.getPills());
        if (dayRecord.getPills() != null && !dayRecord.getPills().isEmpty()) {
            Iterator it = dayRecord.getPills().getPills().iterator();
            while (it.hasNext()) {
                Pills.Pill pill = (Pills.Pill) it.next();
                if (selectedPillIds.contains(pill.getId()))
                    pill.setTaken(true);
                else
                    pill.setTaken(false);
            }
        }
        // Rebinds the symptom section so it shows the merged list.
        if (symptomBinding != null)
            DayDetailsHelper.bindDayDetails(this, symptomBinding, dayRecord, this, false, pillsLauncher);
    }

    private void addEmotionsSignal() {
        emotionsBinding = DayInfoEmotionsBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(emotionsBinding.getRoot());
    }

    /**
     * Runs only before the first build. It starts the fade on contentLayout and builds the
     * sections 100 ms later.
     */
    private void animateSignalsIn() {
        if (!signalsLaidOut) {
            new Handler().postDelayed(this::refreshLayoutSafely, 100);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_symptoms);
            binding.contentLayout.startAnimation(animation);
        }
    }

    private void addHygieneSignal() {
        hygieneBinding = DayInfoHygieneProductsBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(hygieneBinding.getRoot());
    }

    /**
     * Each visible ID goes to its binder with the activity as callbacks. Medication and sleep also
     * get isPregnancy; patch and ring get contraceptiveSignal; exams, ultrasound and symptoms get
     * a launcher.
     */
    private void bindSignals() {
        for (int i = 0; i < visibleSignals.size(); i++) {
            int value = (int) visibleSignals.get(i);
            switch (value) {
                case 1:
                    if (bbtBinding != null)
                        BbtEntryBinder.bind(this, bbtBinding, this, userManager);
                    break;
                case 2:
                    if (cervicalMucusBinding != null)
                        CervicalMucusBinder.bindCervicalMucus(cervicalMucusBinding, this);
                    break;
                case 3:
                    if (cervixBinding != null)
                        CervicalPositionBinder.bindCervicalPosition(cervixBinding, this);
                    break;
                case 4:
                    if (lifestyleBinding != null)
                        LifestyleSignals.bind(lifestyleBinding, this);
                    break;
                case 5:
                    if (spottingBinding != null)
                        SpottingSignals.bindSpotting(spottingBinding, this);
                    break;
                case 6:
                    if (periodBinding != null)
                        PeriodSignalBinder.bind(periodBinding, this);
                    break;
                case 7:
                    if (hygieneBinding != null)
                        HygieneSignalBinder.bind(hygieneBinding, this);
                    break;
                case 8:
                    if (painBinding != null)
                        PainSignalBinder.bind(painBinding, this);
                    break;
                case 9:
                    if (oralContraceptivesBinding != null)
                        OralContraceptiveSignals.bindOralContraceptives(this, oralContraceptivesBinding, this);
                    break;
                case 10:
                    if (sexBinding != null)
                        IntercourseSignals.bind(sexBinding, this);
                    break;
                case 11:
                    if (ovulationBinding != null)
                        OvulationTestBinder.bind(ovulationBinding, this);
                    break;
                case 12:
                    if (pregnancyTestBinding != null)
                        PregnancySignals.bind(pregnancyTestBinding, this);
                    break;
                case 13:
                    if (illnessBinding != null)
                        IllnessSignalBinder.bind(illnessBinding, this);
                    break;
                case 14:
                    if (medicationBinding != null)
                        MedicationSignals.bindMedications(medicationBinding, isPregnancy, this);
                    break;
                case 15:
                    if (noteBinding != null)
                        NotesSignals.bindNotes(noteBinding, this);
                    break;
                case 16:
                    if (sleepBinding != null)
                        SleepSignalsBinder.bindSleepSection(sleepBinding, isPregnancy, this);
                    break;
                case 17:
                    if (emotionsBinding != null)
                        EmotionsBinder.bind(emotionsBinding, this);
                    break;
                case 18:
                    if (activitiesBinding != null)
                        ActivitiesSignals.bind(activitiesBinding, this);
                    break;
                case 19:
                    if (digestionBinding != null)
                        DigestionBinder.bind(digestionBinding, this);
                    break;
                case 31:
                    if (movementBinding != null)
                        MovementSignalBinder.bind(movementBinding, this);
                    break;
                case 32:
                    if (discomfortBinding != null)
                        DiscomfortSignalBinder.bind(discomfortBinding, this);
                    break;
                case 33:
                    if (examsBinding != null)
                        ExamsSignalBinder.bindExamsSignal(this, examsBinding, this, pregnancyLauncher);
                    break;
                case 34:
                    if (ultrasoundBinding != null)
                        UltrasoundSignal.bind(this, ultrasoundBinding, this, pregnancyLauncher);
                    break;
                case 35:
                    if (vitaminBinding != null)
                        VitaminWeightSignals.bind(this, vitaminBinding, this);
                    break;
                case 36:
                    if (nameBinding != null)
                        BabyNameSignal.bind(nameBinding, this);
                    break;
                case 51:
                    if (symptomBinding != null)
                        DayDetailsHelper.bindDayDetails(this, symptomBinding, dayRecord, this, false, pillsLauncher);
                    break;
                case 52:
                    if (injectionBinding != null)
                        InjectionSignals.bindInjections(injectionBinding, this);
                    break;
                case 53:
                    if (patchBinding != null)
                        PatchSignalsBinder.bindPatchSignals(patchBinding, contraceptiveSignal, this);
                    break;
                case 54:
                    if (ringBinding != null)
                        ContraceptiveRingSignals.bind(ringBinding, contraceptiveSignal, this);
                    break;
            }
        }
    }

    private void addIllnessSignal() {
        illnessBinding = DayInfoIllnessBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(illnessBinding.getRoot());
    }

    /**
     * Shows loading, then updates the pills 1.5 s later on the UI thread. The Handler uses the
     * thread it is created on, which is the main thread for result callbacks.
     */
    private void showSavingThenUpdatePills() {
        progressDialogHelper.setLoading(true);
        new Handler().postDelayed(this::updatePillsOnUiThread, 1500);
    }

    private void addLifestyleSignal() {
        lifestyleBinding = DayInfoLifestyleBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(lifestyleBinding.getRoot());
    }

    /**
     * The first listener removes itself and scrolls once, after the layout that contains the new
     * sections. The keyboard listener stays attached, so each call adds one more, each with its
     * own baseline.
     */
    private void addLayoutListeners() {
        if (initialSymptom > 0) {
            binding.contentLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    binding.contentLayout.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                    scrollToSignal(initialSymptom);
                                }
                            });
        }

        // One-element array used as a mutable holder, since the lambda can only capture an
        // effectively final local; -1 marks that no baseline has been measured yet.
        int[] lastPlaceholderHeight = new int[] { -1 };
        binding.firstFrame.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> checkKeyboardVisibility(lastPlaceholderHeight));
    }

    private void addMedicationSignal() {
        medicationBinding = DayInfoMedicationBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(medicationBinding.getRoot());
    }

    /**
     * Stores the record, passes it to the sync job and the cycle recalculator, then reports
     * RESULT_OK and finishes, in that order.
     */
    private void saveRecordAndFinish(DayRecord serializable) {
        dayRecordDao.saveRecord(serializable);
        SyncDayRecordsJob.deleteDayRecord(serializable);
        cycleRecalculator.markDayRecordRemoved(serializable);
        setResult(RESULT_OK);
        finish();
    }

    private void addNotesSignal() {
        noteBinding = DayInfoNoteBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(noteBinding.getRoot());
    }

    private void addSymptomSignal() {
        symptomBinding = DayInfoSymptomBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(symptomBinding.getRoot());
    }

    /**
     * Returns 0 unless hormonal contraception is 1 and purpose is not 4. Type 0 gives 81 without
     * looking at reminders. Types 1 to 3 need a reminder of the same type whose intake end, if
     * set, is not before the day (the end day itself still counts). Type 1 gives 82 on injection
     * days; type 2 gives 85 or 86; type 3 gives 83 or 84. Example: type 3 on a patch removal day
     * gives 84.
     */
    private int getContraceptiveSignal() {
        User userInfo = userManager.getUserInfo();
        if (userInfo.getHormonalContraception() != 1)
            return 0;
        if (userInfo.getPurpose() == 4)
            return 0;
        int type = userInfo.getHormonalContraceptionType();
        if (type == 0)
            return 81;
        Reminders reminders = userManager.getReminders();
        if (reminders == null)
            return 0;
        ContraceptiveReminder reminder = reminders.getContraceptiveReminder();
        if (reminder == null)
            return 0;
        if (type != reminder.getType())
            return 0;
        if (reminder.isRemindIntakeEndDate() && reminder.getIntakeEndDateMillis() < dayMillis)
            return 0;
        switch (reminder.getType()) {
            case 1:
                return reminder.isInjectionDay(dayMillis) ? 82 : 0;
            case 2:
                if (reminder.isVaginalRingInsertionDay(dayMillis))
                    return 85;
                else
                    return reminder.isVaginalRingRemovalDay(dayMillis) ? 86 : 0;
            case 3:
                if (reminder.isPatchInsertionDay(dayMillis))
                    return 83;
                else
                    return reminder.isPatchRemovalDay(dayMillis) ? 84 : 0;
        }
        return 0;
    }

    private void addOvulationSignal() {
        ovulationBinding = LayoutDayInfoOvulationTestBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(ovulationBinding.getRoot());
    }

    /**
     * The save is attached to the dismiss listener rather than to a button, so the record is
     * stored after the positive button opens pregnancy mode as well as on cancel.
     */
    private void showPregnancyDialog(DayRecord serializable) {
        new AlertDialogFragment.Builder(this)
                .setTitle(R.string.congratulations)
                .setMessage(R.string.msg_track_pregnancy)
                .setPositiveButton(R.string.action_log_pregnancy, args -> onLogPregnancyClicked(args))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(() -> onSaveRecordConfirmed(serializable))
                .show();
    }

    private void addDiscomfortSignal() {
        discomfortBinding = PDiscomfortInfoBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(discomfortBinding.getRoot());

        discomfortBinding.dividerView
                .setVisibility(highlightedSignal == 32 ? View.VISIBLE : View.GONE);
    }

    /**
     * The primary button shows only when the keyboard is hidden, a signal was changed and the
     * record has a body signal. Example: keyboard hidden, signalChanged true, no body signal gives
     * the else branch and GONE. With the keyboard shown it is GONE in either branch.
     */
    private void updateSaveButtonVisibility() {
        if (keyboardVisible || dayRecord.hasAnyBodySignal() || dayRecord.hasAnyBodySignal()) {
            binding.primaryButton.setVisibility((keyboardVisible || !signalChanged) ? View.GONE : View.VISIBLE);
        } else {
            binding.primaryButton.setVisibility(View.GONE);
        }
    }

    private void addExamsSignal() {
        examsBinding = SimpleDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(examsBinding.getRoot());

        examsBinding.divider
                .setVisibility(highlightedSignal == 33 ? View.VISIBLE : View.GONE);
    }

    /**
     * The saved sequence and defaults depend on purpose, pregnancy and whether a period is active,
     * so dayRecord must be loaded before this runs.
     */
    private void loadSignalOrder() {
        signals = symptomsSettingsPreferences.getSymptomsSequence(purpose, isPregnancy,
                dayRecord.isPeriodStatusActive());
        if (signals == null)
            signals = new ArrayList();

        // hiddenSignals is rebuilt from scratch on each load.
        hiddenSignals.clear();
        List defaultSymptoms = symptomsSettingsPreferences.getDefaultSymptoms(purpose, isPregnancy,
                dayRecord.isPeriodStatusActive());

        if (defaultSymptoms != null) {
            for (int i = 0; i < defaultSymptoms.size(); i++) {
                Integer value = (Integer) defaultSymptoms.get(i);
                if (!signals.contains(value))
                    hiddenSignals.add(value);
            }
        }

        int contraceptiveIndex = -1;

        // The four blocks drop every contraceptive ID (9, 52, 53, 54) that does not match
        // contraceptiveSignal from both lists. They remember the position of the first one found,
        // checked in that order, so the matching ID can take its place.
        if (contraceptiveSignal != 81) {
            contraceptiveIndex = signals.indexOf(9);
            signals.remove((Object) 9);
            hiddenSignals.remove((Object) 9);
        }

        if (contraceptiveSignal != 82) {
            if (contraceptiveIndex == -1)
                contraceptiveIndex = signals.indexOf(52);
            signals.remove((Object) 52);
            hiddenSignals.remove((Object) 52);
        }

        if (contraceptiveSignal != 83 && contraceptiveSignal != 84) {
            if (contraceptiveIndex == -1)
                contraceptiveIndex = signals.indexOf(53);
            signals.remove((Object) 53);
            hiddenSignals.remove((Object) 53);
        }

        if (contraceptiveSignal != 85 && contraceptiveSignal != 86) {
            if (contraceptiveIndex == -1)
                contraceptiveIndex = signals.indexOf(54);
            signals.remove((Object) 54);
            hiddenSignals.remove((Object) 54);
        }

        // With no contraceptive ID in the sequence, the index stays -1 and is moved to the end.
        // Example: [6, 9, 14] with code 82 removes 9 at index 1, then inserts 52 there, giving [6,
        // 52, 14]. With code 0 all four are removed and none is added.
        if (contraceptiveIndex < 0 || contraceptiveIndex > signals.size())
            contraceptiveIndex = signals.size();

        switch (contraceptiveSignal) {
            case 81:
                if (!signals.contains(9)) {
                    signals.add(contraceptiveIndex, 9);
                    hiddenSignals.remove((Object) 9);
                }
                break;
            case 82:
                if (!signals.contains(52)) {
                    signals.add(contraceptiveIndex, 52);
                    hiddenSignals.remove((Object) 52);
                }
                break;
            case 83:
            case 84:
                if (!signals.contains(53)) {
                    signals.add(contraceptiveIndex, 53);
                    hiddenSignals.remove((Object) 53);
                }
                break;
            case 85:
            case 86:
                if (!signals.contains(54)) {
                    signals.add(contraceptiveIndex, 54);
                    hiddenSignals.remove((Object) 54);
                }
                break;
        }

        // Cleared first so a non-pregnancy day never keeps an older highlight.
        highlightedSignal = -1;

        // Mark the signal just before the first non-pregnancy signal; none if pregnancy
        // signals come again after the other signals
        if (isPregnancy) {
            // IDs 19 and 31 to 36 form the group checked here. Example: [31, 32, 6, 8] highlights
            // 32. [31, 6, 33] resets to -1 because the group appears again after other IDs. [6,
            // 31] gives -1 because the first ID is outside the group. A list holding only group
            // IDs also gives -1.
            boolean otherSignalsStarted = false;
            for (int i = 0; i < signals.size(); i++) {
                int current = (int) signals.get(i);
                if (current == 31 || current == 32 || current == 19 || current == 33
                        || current == 34 || current == 35 || current == 36) {
                    if (otherSignalsStarted) {
                        highlightedSignal = -1;
                        break;
                    }
                } else {
                    if (!otherSignalsStarted) {
                        highlightedSignal = i > 0 ? (int) signals.get(i - 1) : -1;
                    }
                    otherSignalsStarted = true;
                }
            }
        }
    }

    private void addMovementSignal() {
        movementBinding = DayInfoPMovementsBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(movementBinding.getRoot());

        movementBinding.divider
                .setVisibility(highlightedSignal == 31 ? View.VISIBLE : View.GONE);
    }

    /**
     * Also sets isPregnancy, and setupListeners runs this before loadSignalOrder, so the pregnancy
     * repository decides the signal set.
     */
    private void setupTitle() {
        String language = appPreferences.getLanguage();
        // English uses a day-and-month-name format; any other language uses the Spanish long date
        // format.
        binding.subtitleText.setText(DateFormats.formatDateWithYear(dayMillis,
                language.equals("en") ? DateFormats.dayOfMonthMonthNameFormat : DateFormats.spanishLongDateFormat));

        PregnancyInfo pregnancyInfo = pregnancyInfoRepository.getContaining(dayMillis);
        // The title shows the day count from the start of the pregnancy, or else from the start of
        // the cycle. With neither, the title keeps the layout's text.
        if (pregnancyInfo != null) {
            binding.titleText
                    .setText(getString(R.string.title_pregnancy_day_info,
                            new Object[] { CycleHelper.daysBetween(pregnancyInfo.getStartDayMillis(), dayMillis) }));
            isPregnancy = true;
        } else {
            Cycle cycle = cycleDao.getCycleAt(dayMillis);
            if (cycle != null)
                binding.titleText
                        .setText(getString(R.string.title_cycle_day_info,
                                new Object[] { CycleHelper.daysBetween(cycle.getStartDayMillis(), dayMillis) }));
            isPregnancy = false;
        }
    }

    private void addBabyNameSignal() {
        nameBinding = DayInfoNameBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(nameBinding.getRoot());

        nameBinding.divider
                .setVisibility(highlightedSignal == 36 ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE hides the placeholder but keeps its space. The action row is appended after the
     * sections, so it sits past the last index in visibleSignals.
     */
    private void refreshSignals() {
        binding.placeholder.setVisibility(View.INVISIBLE);
        rebuildSignals();

        addActionSettingsSignal();
    }

    private void addUltrasoundSignal() {
        ultrasoundBinding = SimpleDayInfoBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(ultrasoundBinding.getRoot());

        ultrasoundBinding.divider
                .setVisibility(highlightedSignal == 34 ? View.VISIBLE : View.GONE);
    }

    private void addVitaminWeightSignal() {
        vitaminBinding = DayInfoVitaminWeightBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(vitaminBinding.getRoot());

        vitaminBinding.dividerView
                .setVisibility(highlightedSignal == 35 ? View.VISIBLE : View.GONE);
    }

    private void addPainSignal() {
        painBinding = DayInfoPainBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(painBinding.getRoot());
    }

    private void addPeriodStrengthSignal() {
        periodBinding = DayInfoPeriodStrengthBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(periodBinding.getRoot());
    }

    private void addPregnancySignal() {
        pregnancyTestBinding = DayInfoPregnancyTestBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(pregnancyTestBinding.getRoot());
    }

    /**
     * This row is not recorded in visibleSignals. Its click opens the same signal-order editor as
     * the settings dialog.
     */
    private void addActionSettingsSignal() {
        DayInfoSymptomActionSettingsBinding actionSettings = DayInfoSymptomActionSettingsBinding
                .inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(actionSettings.getRoot());

        actionSettings.actionSettings.setOnClickListener((view) -> {
            onEditSymptomsClicked(view);
        });
    }

    private void addSexSignal() {
        sexBinding = DayInfoSexBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(sexBinding.getRoot());
    }

    private void addSleepSignal() {
        sleepBinding = DayInfoSleepBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(sleepBinding.getRoot());
    }

    private void addSpottingSignal() {
        spottingBinding = DayInfoSpottingBinding.inflate(LayoutInflater.from(this));
        binding.contentLayout.addView(spottingBinding.getRoot());
    }

    /**
     * Edits the given record in place and returns it, or returns null when the sleep values are
     * invalid. Sub-objects that are empty are set to null so stored records use null for no data.
     */
    private DayRecord sanitizeRecord(DayRecord record) {
        Temperature bbt = record.getBbt();
        // A missing BBT, or one of 0 or below, is cleared together with its ignore flag. Otherwise
        // it is checked in the user's unit.
        if (bbt != null && bbt.getCelsius() > 0) {
            switch (userManager.getTemperatureType()) {
                case CELSIUS:
                    if (bbt.getCelsius() < 35.0F
                            || bbt.getCelsius() > 39.99F) {
                        record.setBbt(null);
                        record.setIgnoreBBT(false);
                        showToast(getString(R.string.error_bbt_outside_range, 35.0F, 39.99F));
                    }
                    break;
                case FAHRENHEIT:
                    // Example: 34.5 °C is 94.1 °F, which is below 95, so the value is dropped with
                    // a toast; 40.0 °C fails the Celsius bound 39.99 the same way.
                    double fahrenheit = DisplayUtils.celsiusToFahrenheit(bbt.getCelsius());
                    if (fahrenheit < 95.0F
                            || fahrenheit > 103.98F) {
                        record.setBbt(null);
                        record.setIgnoreBBT(false);
                        showToast(getString(R.string.error_bbt_outside_range_fahr, 95.0F, 103.98F));
                    }
                    break;
            }
        } else {
            record.setBbt(null);
            record.setIgnoreBBT(false);
        }

        if (record.getSleep() != null) {
            Sleep sleep = record.getSleep();

            // Exactly 24 hours or 60 minutes still pass; only larger values reject the whole
            // record.
            if (sleep.getSleepHours() > 24) {
                showToast(R.string.error_invalid_sleep_hours);
                return null;
            }

            if (sleep.getSleepMinutes() > 60) {
                showToast(R.string.error_invalid_sleep_minutes);
                return null;
            }

            // An empty sleep entry is dropped. When the sleep was not disturbed, its reasons are
            // cleared so none are stored.
            if (sleep.isEmpty())
                record.setSleep(null);
            else if (!sleep.isDisturbedSleep()) {
                sleep.setDisturbedSleepReasons(null);
                record.setSleep(sleep);
            }
        }

        if (record.getCervicalMucus() != null && record.getCervicalMucus().isEmpty())
            record.setCervicalMucus(null);

        if (record.getCervicalPosition() != null && record.getCervicalPosition().isEmpty())
            record.setCervicalPosition(null);

        if (record.getTemperatureInterference() != null && record.getTemperatureInterference().isEmpty())
            record.setTemperatureInterference(null);

        if (record.getPeriodStrength() != null && record.getPeriodStrength().isEmpty())
            record.setPeriodStrength(null);

        if (record.getSpotting() != null && record.getSpotting().isEmpty())
            record.setSpotting(null);

        if (record.getHygieneProducts() != null && record.getHygieneProducts().isEmpty())
            record.setHygieneProducts(null);

        if (record.getIntercourse() != null && record.getIntercourse().isEmpty())
            record.setIntercourse(null);

        if (record.getOvulationTest() != null && record.getOvulationTest().isEmpty())
            record.setOvulationTest(null);

        if (record.getPregnancyTest() != null && record.getPregnancyTest().isEmpty())
            record.setPregnancyTest(null);

        if (record.getIllness() != null && record.getIllness().isEmpty())
            record.setIllness(null);

        if (record.getNotes() != null && record.getNotes().isEmpty())
            record.setNotes(null);

        if (record.getEmotions() != null && record.getEmotions().isEmpty())
            record.setEmotions(null);

        if (record.getActivities() != null && record.getActivities().isEmpty())
            record.setActivities(null);

        if (record.getPain() != null) {
            Pain pain = record.getPain();

            // Pain is dropped only when both its main part and its discomforts are empty.
            // Otherwise only the empty sub-lists are set to null.
            if (pain.isEmpty() && pain.isDiscomfortsEmpty()) {
                record.setPain(null);
            } else {
                if (pain.getMidCyclePains() != null && pain.getMidCyclePains().isEmpty())
                    pain.setMidCyclePains(null);

                if (pain.getBreastSymptoms() != null && pain.getBreastSymptoms().isEmpty())
                    pain.setBreastSymptoms(null);

                if (pain.getOtherPains() != null && pain.getOtherPains().isEmpty())
                    pain.setOtherPains(null);

                if (pain.getDiscomforts() != null && pain.getDiscomforts().isEmpty())
                    pain.setDiscomforts(null);

                record.setPain(pain);
            }
        }

        if (record.getDigestion() != null && record.getDigestion().isEmpty())
            record.setDigestion(null);

        if (record.getWeight() != null && record.getWeight().isEmpty())
            record.setWeight(null);

        if (record.getMyBaby() != null && record.getMyBaby().isEmpty())
            record.setMyBaby(null);

        return record;
    }

    /**
     * Depth-first search in child order, so the first EditText in layout order wins. EditText is
     * not a ViewGroup, so the else branch catches it. Returns null when there is none.
     */
    private EditText findFirstEditText(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                EditText found = findFirstEditText((ViewGroup) child);
                if (found != null)
                    return found;
            } else if (child instanceof EditText)
                return (EditText) child;
        }
        return null;
    }

    public static Intent createIntent(Context context, long dayMillis) {
        Intent intent = new Intent(context, AddDaySignalsActivity.class);
        intent.putExtra("extra_day_millis", dayMillis);
        return intent;
    }

    /**
     * symptom is a signal ID that addLayoutListeners scrolls to after the sections are laid out.
     */
    public static Intent createIntentWithIndex(Context context, long dayMillis, int symptom) {
        Intent intent = new Intent(context, AddDaySignalsActivity.class);
        intent.putExtra("extra_day_millis", dayMillis);
        intent.putExtra("extra_symptom", symptom);
        return intent;
    }

    /**
     * A missing or non-positive day returns false, and onCreate then finishes. A missing symptom
     * becomes 0, meaning no initial scroll.
     */
    private boolean readIntentExtras() {
        Intent intent = getIntent();
        dayMillis = intent.getLongExtra("extra_day_millis", 0);
        initialSymptom = intent.getIntExtra("extra_symptom", 0);
        return (dayMillis > 0);
    }

    /**
     * The returned position is also the child index in contentLayout; -1 means the ID has no
     * section now.
     */
    private int findSignalIndex(int signal) {
        for (int i = 0; i < visibleSignals.size(); i++) {
            if ((int) visibleSignals.get(i) == signal)
                return i;
        }
        return -1;
    }

    /**
     * setupTitle runs first because it fixes isPregnancy before onCreate calls loadSignalOrder.
     * The sections themselves are built only after this one-shot layout listener fires.
     */
    private void setupListeners() {
        setupTitle();
        binding.iconBack.setOnClickListener((view) -> {
            onBackClicked(view);
        });
        binding.iconSecond.setOnClickListener((view) -> {
            onInfoClicked(view);
        });
        binding.primaryButton.setOnClickListener((view) -> {
            onCloseClicked(view);
        });
        binding.secondaryButton.setOnClickListener((view) -> {
            onSaveClicked(view);
        });

        binding.contentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.contentLayout.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                animateSignalsIn();
                            }
                        });
    }

    /**
     * True only when the view's top is strictly below the viewport top and its bottom is above the
     * viewport bottom minus 64dp. Example: viewport 0 to 1000 and 64dp = 168 gives a limit of 832,
     * so a view at 100 to 800 is visible and one at 100 to 900 is not.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.scrollView.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();
        if (scrollBounds.top < top)
            if (scrollBounds.bottom - DisplayUtils.dpToPx(this, 64.0F) > bottom)
                return true;
        return false;
    }

    /**
     * IDs that SignalTitles does not know are ignored. A shown section is jumped to 100px below
     * the viewport top, and for ID 1 its first edit text is focused after 300 ms. A known ID
     * without a section gets a dialog that links to the signal-order editor.
     */
    public void scrollToSignal(int signal) {
        if (!SignalTitles.isKnownSignal(signal))
            return;
        int index = findSignalIndex(signal);

        if (index >= 0) {
            View view = binding.contentLayout.getChildAt(index);
            if (view != null) {
                binding.scrollView.scrollTo(0, (int) view.getY() - 100);
                if (signal == 1 && view instanceof ViewGroup) {
                    EditText editText = findFirstEditText((ViewGroup) view);
                    if (editText != null)
                        new Handler(Looper.getMainLooper())
                                .postDelayed(() -> focusAndShowKeyboard(editText), 300);
                }
            }
        } else {
            new AlertDialogFragment.Builder(this)
                    .setTitle(SignalTitles.getTitle(this, signal))
                    .setMessage(R.string.msg_enable_symptom_settings)
                    .setPositiveButton(R.string.action_settings_symptoms, args -> onSettingsClicked(args))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
        }
    }

    /**
     * The 300 ms delay lets the view settle before scrollToSignalIfHidden measures it.
     */
    @Override
    public void bindEditText(EditText editText, int signal) {
        focusedEditText = editText;
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> scrollToSignalIfHidden(signal), 300);
    }

    /**
     * Read from the user record on each call rather than from the purpose field.
     */
    @Override
    public int getSelectionIndex() {
        return userManager.getUserInfo().getPurpose();
    }

    @Override
    protected String getScreenName() {
        return "Add day signals";
    }

    @Override
    protected void initContent() {
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            DaggerAddDaySignalsComponent
                    .builder()
                    .appComponent(injector.appComponent())
                    .build()
                    .injectAddDaySignalsActivity(this);
        }
    }

    @Override
    public DayRecord getDayRecord() {
        return dayRecord;
    }

    /**
     * Always false, so every binder on this screen allows editing.
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Back goes through the same checks and save logic as the primary button.
     */
    @Override
    public void onBackPressed() {
        handleClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras check runs first, so dayMillis is valid before anything reads it.
        if (!readIntentExtras() || !userManager.isUserLoggedIn()) {
            finish();
            return;
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_day_signals,
                null, false);
        setContentView(binding.getRoot());
        applyWindowInsets(binding.getRoot());

        contentRoot = binding.firstFrame;
        progressDialogHelper = new ProgressDialogHelper(this);

        // A missing stored record becomes an empty one for the day, so dayRecord is never null
        // after this point.
        dayRecord = dayRecordDao.getRecordByDay(dayMillis);
        if (dayRecord == null)
            dayRecord = new DayRecord(dayMillis);

        isPregnancy = CycleHelper.hasPregnancyOn(dayMillis);
        // Needs dayMillis, since reminder dates are checked against the day.
        contraceptiveSignal = getContraceptiveSignal();
        purpose = userManager.getUserInfo().getPurpose();

        setupListeners();
        // Runs last because it needs dayRecord, purpose, the pregnancy state set by setupTitle,
        // and contraceptiveSignal.
        loadSignalOrder();
    }

    /**
     * Opens BodySignalInfoActivity with the title and a page URL built from the slug and app
     * language; nothing is stored.
     */
    @Override
    public void saveNote(String title, String slug) {
        String url = DaySignalTexts.buildPageUrl(slug, appPreferences.getLanguage());
        startActivity(BodySignalInfoActivity.createIntent(this, title, url));
    }

    /**
     * Disabling a signal hides the keyboard and takes focus off any edit text. Every call marks
     * the record as changed. Signal values 4 and 73 also rebind the BBT and lifestyle sections.
     */
    @Override
    public void setSignalEnabled(int signal, boolean enabled) {
        if (!enabled) {
            DisplayUtils.hideKeyboard(this);
            if (binding != null)
                binding.firstFrame.requestFocus();
        }
        signalChanged = true;
        updateSaveButtonVisibility();
        if (signal == 4) {
            if (bbtBinding != null)
                BbtEntryBinder.bind(this, bbtBinding, this, userManager);
        } else if (signal == 73) {
            if (lifestyleBinding != null)
                LifestyleSignals.bind(lifestyleBinding, this);
        }
    }

    /**
     * Dagger generates DaggerAddDaySignalsComponent from this interface; initContent uses it to
     * inject this activity.
     */
    interface AddDaySignalsComponent extends AppComponent {
        void injectAddDaySignalsActivity(AddDaySignalsActivity activity);
    }
}
