/*
 * Lets the user either end or delete the latest pregnancy record. onCreate loads that record and
 * closes at once if there is none or it is already deactivated. Otherwise it inflates the layout
 * and wires the listeners. Choosing a reason reveals a button that opens an end-date picker, and a
 * positive date coming back marks the record deactivated with a reason code and that end date. The
 * delete path asks for confirmation, removes the record and takes it out of the current cycle.
 * Both paths schedule a sync, post a CycleUpdatedEvent, return RESULT_OK and close.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import androidx.activity.result.contract.ActivityResultContracts;
import app.cycle.CycleHelper;
import app.databinding.OptionGroupBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class DeactivatePregnancyModeActivity extends BaseActivity {

  @Inject
  PregnancyInfoRepository pregnancyDao;
  @Inject
  CycleDao cycleDao;
  @Inject
  EventBus eventBus;
  private OptionGroupBinding binding;
  private PregnancyInfo pregnancyInfo;
  /**
   * Registered as a field initializer, so the launcher exists before the activity starts, as the
   * Activity Result API requires.
   */
  private final ActivityResultLauncher<Intent>
      endDateLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            onEndDateResult(result);
          });

  @Override
  protected String getScreenName() {
    return "Deactivate Pregnancy Mode";
  }

  private void onBackClicked(View v) {
    finish();
  }

  /**
   * The continue button is visible only while a reason is checked, so the date picker can't be
   * reached without a reason.
   */
  private void onReasonChecked(RadioButton checkedView, boolean checked) {
    if (checked) {
      binding.nRoundedButton.setVisibility(View.VISIBLE);
    } else {
      binding.nRoundedButton.setVisibility(View.GONE);
    }
  }

  private void onDeleteClicked(View v) {
    showDeleteDialog();
  }

  private void onEndDateClicked(View v) {
    openEndDatePicker();
  }

  private void onEndDateResult(ActivityResult result) {
    Intent data = result.getData();
    if (result.getResultCode() == RESULT_OK && data != null) {
      // A missing extra reads as 0, and only values above 0 are saved. A cancelled picker or a
      // missing date therefore leaves the screen open with nothing changed.
      long endDayMillis =
          data.getLongExtra("end_date_millis", 0);
      if (endDayMillis > 0) {
        saveDeactivation(endDayMillis);
      }
    }
  }

  private void showDeleteDialog() {
    new AlertDialogFragment.Builder(this)
                .setTitle(R.string.title_delete_pregnancy_info)
                .setMessage(R.string.msg_delete_pregnancy_info)
                .setSecondaryMessage(R.string.msg_delete_pregnancy_info_2)
                .setPositiveButton(
                        R.string.action_delete,
                        (fragment) -> deleteConfirmed(fragment))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
  }

  private void deleteConfirmed(AlertDialogFragment fragment) {
    deletePregnancyInfo();
    fragment.dismiss();
  }

  private void openEndDatePicker() {

      launchEndDatePicker();

  }

  private void launchEndDatePicker() {
    endDateLauncher.launch(
        SelectPregnancyEndDateActivity.createIntent(this, pregnancyInfo.getStartDayMillis()));
  }

  private void saveDeactivation(long endDayMillis) {
    int checkedRadioButtonId = binding.tfRadioGroup.getCheckedRadioButtonId();
    // Stays 0 when the checked ID matches none of the three options below. For example, checking
    // miscarriage stores reason 2 and abortion stores 4.
    int reasonId = 0;
    if (checkedRadioButtonId == R.id.missedMiscarriage) {
      reasonId = 3;
    } else if (checkedRadioButtonId == R.id.miscarriage) {
      reasonId = 2;
    } else if (checkedRadioButtonId == R.id.abortion) {
      reasonId = 4;
    }

    // The in-memory record is changed and then written with update() before the sync is scheduled
    // and the event posted. setResult() comes before finish() so the caller receives RESULT_OK.
    pregnancyInfo.setDeactivated(true);
    pregnancyInfo.setDeactivationReason(new PregnancyDeactivationReason(reasonId));
    pregnancyInfo.setEndDayMillis(endDayMillis);
    pregnancyDao.update(pregnancyInfo);
    SyncPregnancyInfosJob.schedule(pregnancyInfo.getId());
    eventBus.post(new CycleUpdatedEvent());
    setResult(RESULT_OK);
    finish();
  }

  private void deletePregnancyInfo() {
    // The row is deleted by its start day, while the sync job is still scheduled with the id read
    // from the in-memory object.
    pregnancyDao.deleteForDay(pregnancyInfo.getStartDayMillis());
    SyncPregnancyInfosJob.schedule(pregnancyInfo.getId());
    // With no current cycle, the removal step is skipped, but the event and result are still sent.
    Cycle stmCycle = cycleDao.getCurrentCycle();
    if (stmCycle != null) {
      CycleHelper.removePregnancyFromCycle(stmCycle, pregnancyInfo);
    }
    eventBus.post(new CycleUpdatedEvent());
    setResult(RESULT_OK);
    finish();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // pregnancyDao must already be injected at this point. Returning right after finish() skips
    // setContentView, so binding stays unset and no listener is wired.
    pregnancyInfo = pregnancyDao.getLatest();
    if (pregnancyInfo == null || pregnancyInfo.isDeactivated()) {
      finish();
      return;
    }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_deactivate_pregnancy_mode);
    applyWindowInsets(binding.getRoot());
    bindClickListeners();
  }

  private void bindClickListeners() {
    binding.iconView.setOnClickListener(v -> {
      onBackClicked(v);
    });
    binding.tfRadioGroup.setOnCheckedChangeListener(
        (checkedView, checked) -> {
          onReasonChecked(checkedView, checked);
        });
    binding.labelView.setOnClickListener(v -> {
      onDeleteClicked(v);
    });
    binding.nRoundedButton.setOnClickListener(v -> {
      onEndDateClicked(v);
    });
  }

  @Override
  protected void initContent() {
    // When the app component is missing, injection is skipped and every @Inject field stays null.
    if (Injector.INSTANCE.appComponent() != null) {
      DeactivatePregnancyModeComponent component =
          DaggerDeactivatePregnancyModeComponentImpl.builder()
              .appComponent(Injector.INSTANCE.appComponent())
              .build();
      component.inject(this);
    }
  }

  /**
   * Adds one inject method for this activity to AppComponent. initContent builds the generated
   * implementation from the current app component.
   */
  interface DeactivatePregnancyModeComponent extends AppComponent {

    void inject(DeactivatePregnancyModeActivity activity);
  }
}
