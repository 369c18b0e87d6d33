/*
 * Hosts a confirm dialog for an expired pregnancy due date and turns the user's answer into
 * follow-up activities started for a result. Choosing birth opens the birth-date picker bounded by
 * the pregnancy's start and end; a valid date then closes the pregnancy in the repository, queues
 * a sync job, posts BabyBirthEvent and sets the guide-after-birth preference. Choosing
 * deactivation opens the deactivation screen and finishes when it returns OK. Dependencies are
 * injected in initContent through HomeActivityComponent, and leaving without either choice is
 * tracked in onDestroy.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.CloseActivity;
import com.tormezo.menstrualcycletfapp.ui.ConfirmDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.DeactivatePregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.BabyBirthEvent;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.SelectBabyBornDateActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks what happened when the latest pregnancy's due date has passed; with none, or a deactivated
 * one, it closes at once.
 */
public class PregnancyDueDateExpiredDialogActivity extends BaseActivity {

    /**
     * Filled by initContent; when the app component is null nothing is injected and these fields
     * stay null.
     */
    @Inject
    PregnancyInfoRepository pregnancyRepository;

    @Inject
    EventBus eventBus;

    @Inject
    AppPreferences appPreferences;

    private PregnancyInfo pregnancyInfo;

    /**
     * Set by either dialog choice; onDestroy reports a plain close only while it is false.
     */
    private boolean actionTaken = false;

    /**
     * Registered as field initialisers because the Activity Result API requires registration
     * before the activity is started.
     */
    private final ActivityResultLauncher birthDateLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBirthDateResult);
    private final ActivityResultLauncher deactivateLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDeactivateResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pregnancyInfo = pregnancyRepository.getLatest();
        if (pregnancyInfo == null || pregnancyInfo.isDeactivated()) {
            finish();
            return;
        }

        new ConfirmDialogFragment.Builder(this)
                .setMessage(R.string.title_pregnancy_due_date_expired)
                .setFirstButton(R.string.baby_was_born, (dialog) -> onBabyBornClicked(dialog))
                .setThirdButton(R.string.action_deactivate_pregnancy_mode, (dialog) -> onDeactivateClicked(dialog))
                .setCloseListener(dialog -> onCancelClicked(dialog))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Also runs after a successful choice finishes the activity, but then actionTaken is true.
        if (!actionTaken) {
            EventTrackerUtils.trackAutoPopup("Pregnancy expired", "Close");
        }
        super.onDestroy();
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            HomeActivityComponent.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .injectActivity(this);
        }
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Tracks the screen here under a fixed name, then returns false.
        EventTrackerUtils.trackScreenWithClass("Pregnancy expired dialog", getClass());
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back, and the dialog's close listener through onCancelClicked, finish this activity and
        // also start CloseActivity.
        super.onBackPressed();
        startActivity(CloseActivity.createIntent(this));
    }

    private void onBabyBornClicked(ConfirmDialogFragment dialogFragment) {
        birthDateLauncher.launch(SelectBabyBornDateActivity.createIntent(this, pregnancyInfo.getStartDayMillis(), pregnancyInfo.getEndDayMillis()));
        EventTrackerUtils.trackAutoPopup("Pregnancy expired", "P expired: Baby born");
        actionTaken = true;
    }

    private void onDeactivateClicked(ConfirmDialogFragment dialogFragment) {
        deactivateLauncher.launch(new Intent(this, DeactivatePregnancyModeActivity.class));
        EventTrackerUtils.trackAutoPopup("Pregnancy expired", "P expired: Not pregnant");
        actionTaken = true;
    }

    private void onCancelClicked(ConfirmDialogFragment dialogFragment) {
        this.onBackPressed();
    }

    private void deactivatePregnancy(long bornDateMillis) {
        // Ignores a birth date before the pregnancy start. Otherwise it marks the pregnancy
        // deactivated with reason 1, which CycleWeekCalendarView reads to mark the birth day.
        if (pregnancyInfo == null || bornDateMillis < pregnancyInfo.getStartDayMillis()) {
            return;
        }
        pregnancyInfo.setDeactivated(true);
        pregnancyInfo.setDeactivationReason(new PregnancyDeactivationReason(1));
        // The pregnancy now ends the day before birth; a birth at day start B gives an end of B -
        // DAY_IN_MILLIS.
        pregnancyInfo.setEndDayMillis(bornDateMillis - DateUtils.DAY_IN_MILLIS);
        pregnancyRepository.update(pregnancyInfo);
        SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

        eventBus.post(new BabyBirthEvent());
        appPreferences.setShowGuideAfterBabyBorn(true);
        finish();
    }

    interface ActivityComponent extends AppComponent {

        void injectActivity(PregnancyDueDateExpiredDialogActivity activity);
    }

    private void onBirthDateResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            // 0 is the default when the extra is missing, and only a positive date is used, so a
            // missing date leaves the pregnancy unchanged and this activity open.
            long bornDateMillis = data.getLongExtra("birth_date_millis", 0);
            if (bornDateMillis > 0) {
                deactivatePregnancy(bornDateMillis);
            }
        }
    }

    private void onDeactivateResult(ActivityResult result) {
        // Any other result code keeps this activity open.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }
}
