/*
 * Lets the user change the purpose stored on a User passed in the intent, choosing among modes 1,
 * 2, 4 and 5 shown as selectable rows. Save reads the selected row and first detours through
 * PregnancyModeActivity when switching to 4 without an active pregnancy; applyPurpose then handles
 * the change. A changed purpose is sent to the server when an email is stored, or otherwise a user
 * sync job is scheduled. saveAndExit stores the user, updates the current cycle's mode, posts
 * CycleUpdatedEvent and returns result 51. failedAttempts lets Back or repeated failures fall back
 * to that local save.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleHelper;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.DayInfoBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.ConfigureCycleProgressActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

import org.parceler.Parcels;

public class UpdateUserPurposeActivity extends BaseActivity {

    @Inject UserManager userManager;
    @Inject ApiRouter restService;
    @Inject PregnancyInfoRepository pregnancyPreferences;
    @Inject CycleDao cycleRepository;

    /**
     * Holds 1, 2, 4 or 5 from the rows, or 0 when none is selected. previousPurpose is the value
     * on entry and decides whether anything is saved.
     */
    private int selectedPurpose;
    private int previousPurpose;

    private DayInfoBinding binding;
    private ProgressDialogHelper progressDialog;
    private User user;

    private final ActivityResultLauncher<Intent> pregnancyModeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPregnancyModeResult(result));

    private void onPregnancyModeResult(ActivityResult result) {
        // The tag row, hidden by openPregnancyMode, is shown again whatever the result.
        binding.tagsRow.setVisibility(View.VISIBLE);

        // After saving, exit screen with changes if user selected Pregnancy Mode
        if (pregnancyPreferences.getActive() != null) {
            // If pregnancy setup ends with no active pregnancy, nothing is applied and the screen
            // stays open.
            applyPurpose(selectedPurpose);
        }
    }

    public static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, UpdateUserPurposeActivity.class);
        // "extra_user" must match the key read in loadUserFromIntent.
        intent.putExtra("extra_user", Parcels.wrap(user));
        return intent;
    }

    private boolean loadUserFromIntent() {
        Intent intent = getIntent();
        user = Parcels.unwrap(intent.getParcelableExtra("extra_user"));
        // Returns false when the extra is missing or unwraps to null.
        return (user != null);
    }

    private int getSelectedPurpose() {
        // updateModeSelection selects at most one row, so the first selected row found decides.
        // Example: a stored purpose of 3 selects no row, and this returns 0.
        if (binding.dayRow.isSelected()) {
            return 1;
        }
        else if (binding.notesRow.isSelected()) {
            return 2;
        }
        else if (binding.symptomRow.isSelected()) {
            return 4;
        }
        else if (binding.weekRow.isSelected()) {
            return 5;
        }
        return 0;
    }

    private void setupViews() {
        Cycle cycle = cycleRepository.getCurrentCycle();
        PregnancyInfo pregnancyInfo = pregnancyPreferences.getLatest();
        // The gave-birth row shows only if the latest pregnancy record is linked to the current
        // cycle, is deactivated, and has deactivation reason 1. A null along that chain hides it.
        // getCurrentCycle() must not be null whenever a latest record exists.
        boolean isGaveBirth = pregnancyInfo != null
                && cycle.getPregnancyInfoIds() != null
                && cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId())
                && pregnancyInfo.isDeactivated()
                && pregnancyInfo.getDeactivationReason() != null
                && pregnancyInfo.getDeactivationReason().getReason() == 1;
        binding.weekRow.setVisibility(isGaveBirth ? View.VISIBLE : View.GONE);

        binding.notesRow.setOnClickListener(this::onTrackCycleClick);
        binding.dayRow.setOnClickListener(this::onWantBabyClick);
        binding.symptomRow.setOnClickListener(this::onPregnancyClick);
        binding.weekRow.setOnClickListener(this::onGaveBirthClick);
        updateModeSelection(user.getPurpose());
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.backIcon.setOnClickListener(this::onBackClick);
    }

    private void onTrackCycleClick(View view) {
        updateModeSelection(2);
    }

    private void onWantBabyClick(View view) {
        updateModeSelection(1);
    }

    private void onPregnancyClick(View view) {
        updateModeSelection(4);
    }

    private void onGaveBirthClick(View view) {
        updateModeSelection(5);
    }

    private void onSaveClick(View view) {
        saveSelectedPurpose();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
    /**
     * Counts failed updateUser calls, from error replies and stream errors alike. It is never
     * reset.
     */
    private int failedAttempts = 0;

    @Override
    public void onBackPressed() {

        // After any failure, Back schedules a user sync and saves locally, keeping the purpose
        // applyPurpose already set on user.
        if (failedAttempts > 0) {
            SyncUserJob.scheduleUserSync();
            saveAndExit();
        }
        else {
            super.onBackPressed();
        }
    }

    private void finishAfterRetries() {
        progressDialog.setLoading(false);
        // Runs whenever the update stream ends. After more than one counted failure it stops
        // trying the server and saves locally with a scheduled sync; otherwise it only hides the
        // loader so Save can be retried.
        if (failedAttempts > 1) {
            SyncUserJob.scheduleUserSync();
            saveAndExit();
        }
    }

    interface UpdateUserPurposeComponent extends com.tormezo.menstrualcycletfapp.AppComponent {
        void inject(UpdateUserPurposeActivity instance);
    }

    @Override protected String getScreenName() {
        return "Update user mode";
    }

    @Override protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            // Injection is skipped when no app component exists, which leaves the @Inject fields
            // null.
            DaggerUpdateUserPurposeComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here also keeps setupViews from running with a null binding.
        if (!loadUserFromIntent()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_purpose);
        applyWindowInsets(binding.getRoot());

        progressDialog = new ProgressDialogHelper(this);
        // Captured before any edit so saveSelectedPurpose and applyPurpose can tell whether the
        // purpose changed.
        previousPurpose = user.getPurpose();
        setupViews();
    }

    private void onUpdateResponse(RestResponse response) {
        if (response.isSuccess()) {
            saveAndExit();
        } else {
            // A failed reply keeps the screen open, shows the message and counts the failure.
            failedAttempts++;
            showToast(response.getMessage());
        }
    }

    private void onUpdateError(Throwable e) {
        failedAttempts++;
        showToast(e.getLocalizedMessage());
    }

    private void openPregnancyMode() {
        // The popup animation replaces the default enter transition; 0 means no exit animation.
        binding.tagsRow.setVisibility(View.INVISIBLE);
        pregnancyModeLauncher.launch(new Intent(this, PregnancyModeActivity.class));
        overridePendingTransition(R.anim.fade_in_popup, 0);
    }

    private void saveSelectedPurpose() {
        selectedPurpose = getSelectedPurpose();
        // Switching into pregnancy needs setup first; the purpose is applied only once
        // onPregnancyModeResult sees an active pregnancy.
        // An already active pregnancy keeps repeated saves from starting the setup again.
        if (previousPurpose != selectedPurpose && selectedPurpose == 4
                && pregnancyPreferences.getActive() == null) {
            // Allow user to customize Pregnancy mode before saving
            openPregnancyMode();
            return;
        }

        // Example: previous 2 and selected 4 with a pregnancy already active, or selected 1, comes
        // straight here.
        applyPurpose(selectedPurpose);
    }

    private void saveAndExit() {
        // The user is stored first, then the current cycle is updated and saved. Only then is
        // CycleUpdatedEvent posted, so listeners read the updated cycle.
        userManager.saveUserInfo(user);
        Cycle currentCycle = cycleRepository.getCurrentCycle();
        CycleHelper.updateCycleMode(currentCycle);
        cycleRepository.updateCycle(currentCycle);
        Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatedEvent());

        startActivity(new Intent(this, ConfigureCycleProgressActivity.class));
        // Result 51 reaches this activity's caller. ConfigureCycleProgressActivity is started
        // before this screen finishes.
        setResult(51);

        finish();
    }

    private void applyPurpose(int selectedPurpose) {
        // The purpose is set on user before the server call, so a later local save after failures
        // keeps it.
        user.setPurpose(selectedPurpose);

        // Example: previous 2 and selected 1 with an email stored sends the update; without an
        // email the job syncs later and the user is saved locally; selecting 2 again just closes.
        if (previousPurpose != user.getPurpose()) { // If user is updated.
            if (userManager.hasUserEmail()) {
                sendUserUpdate(user);
            } else {
                SyncUserJob.scheduleUserSync();
                saveAndExit();
            }
        } else {
            finish();
        }
    }
    // -----------------------------------------------------------------------------------
    // [START update_user_purpose]
    // -----------------------------------------------------------------------------------
    private void updateModeSelection(int mode) {
        // Track cycle
        binding.notesRow.setSelected(mode == 2);
        // Each mode sets its row and two of its text views selected together. The gave-birth row
        // has only the row itself.
        binding.summaryText.setSelected(mode == 2);
        binding.titleText.setSelected(mode == 2);

        // Want baby
        binding.dayRow.setSelected(mode == 1);
        binding.unitText.setSelected(mode == 1);
        binding.dateText.setSelected(mode == 1);

        // Pregnancy
        binding.symptomRow.setSelected(mode == 4);
        binding.noteText.setSelected(mode == 4);
        binding.timeText.setSelected(mode == 4);

        // Gave birth
        binding.weekRow.setSelected(mode == 5);

        // Each icon loads its selected or regular raw image to mirror the current mode.
        ImageLoader.loadFallbackImage(binding.sleepIcon,
                (mode == 2) ? R.raw.icon_mode_selected_track_cycle
                        : R.raw.icon_mode_regular_track_cycle);
        ImageLoader.loadFallbackImage(binding.painIcon,
                (mode == 1) ? R.raw.icon_mode_selected_want_baby
                        : R.raw.icon_mode_regular_want_baby);
        ImageLoader.loadFallbackImage(binding.pregnancyIcon,
                (mode == 4) ? R.raw.icon_mode_selected_pregnancy
                        : R.raw.icon_mode_regular_pregnancy);
        ImageLoader.loadFallbackImage(binding.moodIcon,
                (mode == 5) ? R.raw.icon_mode_selected_gave_birth
                        : R.raw.icon_mode_regular_gave_birth);
    }
    // -----------------------------------------------------------------------------------
    // [END update_user_purpose]
    // -----------------------------------------------------------------------------------

    private void sendUserUpdate(User user) {
        // The loader stays until finishAfterRetries runs at stream end. The reply goes to
        // onUpdateResponse, and errors go to onUpdateError.
        progressDialog.setLoading(true);

        disposables.add(restService.updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser",
                        JsonUtils.toJson(user)))
                .doOnTerminate(this::finishAfterRetries)
                .subscribe(this::onUpdateResponse, this::onUpdateError));
    }

}
