/*
 * Lets the user edit a past pregnancy record whose day arrives in the launching intent, then
 * deactivate it with a reason, reactivate it, or delete it. onCreate loads the record and the
 * cycles around its start, and computes date bounds once; setupViews fills the screen and wires
 * the clicks. Start and end date picks update only the in-memory startMillis and endMillis, with
 * the labels and visibility refreshed through setStartDate and setEndDate. Nothing is written
 * until deactivate, reactivate or delete. Each of those saves the record, updates the start
 * cycle's pregnancy ids when there is a start cycle, and then finishes the screen.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.databinding.ValueInputBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyDeactivationReason;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.SelectDateActivity;
import com.tormezo.paula.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import javax.inject.Inject;

public class OldPregnancyInfoSettingsActivity extends BaseActivity {

	/**
	 * Injected in initContent; if the app component is null, these fields stay null.
	 */
	@Inject PregnancyInfoRepository pregnancyInfoDao;
	@Inject CycleDao cycleDao;
	@Inject DayRecordDao cycleRecordDao;
	@Inject CycleRecalculator cycleSyncHelper;
	@Inject EventBus eventBus;

	private ValueInputBinding binding;

	private PregnancyInfo pregnancyInfo;

	/**
	 * Cycles looked up once in onCreate: the cycle holding today, the one holding the pregnancy
	 * start, and its neighbours before and after that start.
	 */
	private Cycle currentCycle;
	private Cycle startCycle;
	private Cycle precedingCycle;
	private Cycle followingCycle;

	/**
	 * Dates the user is editing, kept apart from pregnancyInfo until a save, so the pickers can
	 * still fall back to the stored dates.
	 */
	private long startMillis;
	private long endMillis;

	/**
	 * Picker bounds fixed in onCreate; 0 in minStartMillis means no lower limit.
	 */
	private long minStartMillis;
	private long maxEndMillis;

	/**
	 * Registered as field initializers so registration happens before the activity is started, as
	 * the result API requires.
	 */
	private final ActivityResultLauncher startDateLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> onStartDatePicked(result));

	private final ActivityResultLauncher endDateLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> onEndDatePicked(result));

	interface OldPregnancyInfoSettingsComponent extends AppComponent {

		void injectOldPregnancyInfoSettingsActivity(OldPregnancyInfoSettingsActivity activity);

	}

	// 280 days by default; if that end is already past, extend to 301 days
	private long calculateEndMillis(long startMillis) {
		// Example: a start 300 days ago gives a 280-day end 21 days in the past, so the end
		// becomes start plus 300 days, which is today; a start 100 days ago keeps the 280-day end,
		// still in the future.
		long currentDayMillis = DateFormats.getDayStartMillis();
		long endMillis = startMillis + 280 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
		return endMillis < currentDayMillis ? startMillis + 301 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS : endMillis;
	}

	public static Intent newIntent(Context context, long day) {
		Intent intent = new Intent(context, OldPregnancyInfoSettingsActivity.class);
		intent.putExtra("pregnancy_day_millis", day);
		return intent;
	}

	private void deletePregnancyInfo() {
		// Deletes by the stored start day, not the edited startMillis, so unsaved date edits do
		// not matter here.
		pregnancyInfoDao.deleteForDay(pregnancyInfo.getStartDayMillis());
		SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());
		if (startCycle != null){
			CycleHelper.removePregnancyFromCycle(startCycle, pregnancyInfo);
		}

		finish();
	}

	/**
	 * Returns false, and onCreate closes the screen, when the extra is missing or not positive,
	 * when no record contains that day, or when the record ends after today, because only finished
	 * pregnancies are edited here.
	 */
	private boolean loadPregnancyInfo() {
		long dayMillis = getIntent().getLongExtra("pregnancy_day_millis", 0);
		if (dayMillis <= 0) {
			return false;
		}

		pregnancyInfo = pregnancyInfoDao.getContaining(dayMillis);
		return pregnancyInfo != null && pregnancyInfo.getEndDayMillis() <= DateFormats.getDayStartMillis();
	}

	/**
	 * Maps the radio buttons to reason codes 1 to 4; 0 means none of the four is checked, for
	 * example when optionRadioC is selected.
	 */
	private int getSelectedDeactivationReason() {
		if (binding.normalRadio.isChecked()) {
			return 1;
		}
		if (binding.optionRadioA.isChecked()) {
			return 2;
		}
		if (binding.optionRadioB.isChecked()) {
			return 3;
		}
		if (binding.abnormalRadio.isChecked()) {
			return 4;
		}
		return 0;
	}

	private void setupViews() {
		binding.includedBinding.backIcon.setOnClickListener(this::onBackClicked);
		binding.includedBinding.title.setText(R.string.title_pregnancy_mode_settings);
		// setStartDate and setEndDate must run before updateDeactivateVisibility below, since that
		// check reads the startMillis and endMillis they set.
		setStartDate(pregnancyInfo.getStartDayMillis());
		setEndDate(pregnancyInfo.getEndDayMillis());
		updateDurationLabel();

		binding.valueLabel.setOnClickListener(this::onStartDateClicked);
		binding.normalLabel.setOnClickListener(this::onEndDateClicked);

		// Reverse of getSelectedDeactivationReason; a stored code outside 1 to 4 selects
		// optionRadioC. With no stored reason, no radio is set here.
		if (pregnancyInfo.getDeactivationReason() != null) {
			switch (pregnancyInfo.getDeactivationReason().getReason()) {
				case 1:
					binding.normalRadio.setChecked(true);
					break;
				case 2:
					binding.optionRadioA.setChecked(true);
					break;
				case 3:
					binding.optionRadioB.setChecked(true);
					break;
				case 4:
					binding.abnormalRadio.setChecked(true);
					break;
				default:
					binding.optionRadioC.setChecked(true);
					break;
			}
		}

		updateDeactivateVisibility();

		binding.footerLabel.setOnClickListener(this::onReactivateClicked);
		binding.abnormalLabel.setOnClickListener(this::onDeleteClicked);
		binding.saveButton.setOnClickListener(this::onDeactivateClicked);
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	private void onStartDateClicked(View v) {
		openStartDatePicker();
	}

	private void onEndDateClicked(View v) {
		openEndDatePicker();
	}

	private void onReactivateClicked(View v) {
		reactivatePregnancy();
	}

	private void onDeleteClicked(View v) {
		showDeleteDialog();
	}

	private void onDeactivateClicked(View v) {
		deactivatePregnancy();
	}

	/**
	 * A cancelled pick or a missing or non-positive day leaves the current start unchanged.
	 */
	private void onStartDatePicked(ActivityResult result) {
		Intent data = result.getData();
		if (result.getResultCode() == RESULT_OK && data != null) {
			long startDayMillis = data.getLongExtra("result_extra_selected_day_millis", 0);
			if (startDayMillis > 0) {
				setStartDate(startDayMillis);
			}
		}
	}

	private void onEndDatePicked(ActivityResult result) {
		Intent data = result.getData();
		if (result.getResultCode() == RESULT_OK && data != null) {
			long endDayMillis = data.getLongExtra("result_extra_selected_day_millis", 0);
			if (endDayMillis > 0) {
				setEndDate(endDayMillis);
			}
		}
	}

	@Override
	protected String getScreenName() {
		return "Edit old pregnancy mode";
	}

	@Override
	protected void initContent() {
		// If the app component is not ready, injection is skipped and the injected fields stay
		// null.
		if (Injector.INSTANCE.appComponent() != null) {
			DaggerOldPregnancyInfoSettingsComponentImpl.builder()
					.appComponent(Injector.INSTANCE.appComponent())
					.build()
					.injectOldPregnancyInfoSettingsActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView, so an invalid record closes the screen without inflating a
		// layout.
		if (!loadPregnancyInfo()) {
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_old_pregnancy_info_settings);
		applyWindowInsets(binding.getRoot());

		currentCycle = cycleDao.getCycleAt(DateFormats.getDayStartMillis());
		startCycle = cycleDao.getCycleAt(pregnancyInfo.getStartDayMillis());
		precedingCycle = cycleDao.getPreviousCycle(pregnancyInfo.getStartDayMillis());
		followingCycle = cycleDao.getNextCycle(pregnancyInfo.getStartDayMillis());

		// The lower bound starts at the pregnancy segment start inside its cycle. If that equals
		// the cycle start and the cycle has no period days, it is reset to 0 so the fallback below
		// applies.
		minStartMillis = 0;
		if (startCycle != null) {
			minStartMillis = CycleHelper.getPregnancySegmentStart(pregnancyInfo, startCycle, pregnancyInfoDao);
			if (minStartMillis == startCycle.getStartDayMillis()) {
				if (CycleHelper.countPeriodDays(startCycle, cycleRecordDao) <= 0) {
					minStartMillis = 0;
				}
			}
		}
		// With no bound from the start cycle, the day after the preceding cycle's end is used, or
		// 0 for no lower bound.
		if (minStartMillis <= 0) {
			minStartMillis = precedingCycle != null ? precedingCycle.getEndDayMillis() + DateUtils.DAY_IN_MILLIS : 0;
		}

		// The upper bound comes from the segment end inside the start cycle when one exists.
		maxEndMillis = 0;
		if (startCycle != null) {
			maxEndMillis = CycleHelper.getPregnancySegmentEnd(pregnancyInfo, startCycle, pregnancyInfoDao);
		}
		// With no bound from the start cycle, the day before the following cycle's start is used,
		// or today.
		if (maxEndMillis <= 0) {
			maxEndMillis = followingCycle != null ? followingCycle.getStartDayMillis() - DateUtils.DAY_IN_MILLIS : DateFormats.getDayStartMillis();
		}

		setupViews();
	}

	private void updateDeactivateVisibility() {
		// Duration counts both ends, so an end 139 days after the start gives 140 and keeps
		// normalRadio shown, while 138 days after gives 139 and hides it. If normalRadio was
		// checked when hidden, the selection moves to optionRadioC so no hidden choice stays
		// active.
		if (endMillis - startMillis + DateUtils.DAY_IN_MILLIS < 140 * DateUtils.DAY_IN_MILLIS) {
			binding.normalRadio.setVisibility(View.GONE);
			if (binding.normalRadio.isChecked()) {
				binding.normalRadio.setChecked(false);
				binding.optionRadioC.setChecked(true);
			}
		} else {
			binding.normalRadio.setVisibility(View.VISIBLE);
		}
	}

	private void setEndDate(long dayMillis) {
		endMillis = dayMillis;
		binding.normalLabel.setText(DateFormats.formatLocalizedDate(dayMillis));
		updateDurationLabel();
		updateDeactivateVisibility();
		updateWarningVisibility();
	}

	/**
	 * Shows valueLayout only when the start cycle is also today's cycle (or either is missing),
	 * the start is set, and fewer than 300 days have passed since the start. For example, a start
	 * exactly 300 days before today gives 301 and hides it.
	 */
	private void updateWarningVisibility() {
		boolean first = true;

		if (startCycle != null && currentCycle != null &&
				startCycle.getStartDayMillis() != currentCycle.getStartDayMillis()) {
			first = false;
		} else if (startMillis <= 0) {
			first = false;
		} else if (DateFormats.getDayStartMillis() - startMillis + DateUtils.DAY_IN_MILLIS >= 301 * DateUtils.DAY_IN_MILLIS) {
			first = false;
		}

		binding.valueLayout.setVisibility(first ? View.VISIBLE : View.GONE);
	}

	private void updateDurationLabel() {
		// Inclusive day count: a start on day 0 and an end on day 279 show 280.
		int duration = (int) ((endMillis - startMillis) / DateUtils.DAY_IN_MILLIS + 1);
		binding.secondaryLabel.setText(String.valueOf(duration));
	}

	private void setStartDate(long dayMillis) {
		startMillis = dayMillis;
		binding.valueLabel.setText(DateFormats.formatLocalizedDate(dayMillis));
		updateDurationLabel();
		updateDeactivateVisibility();
		updateWarningVisibility();
	}

	/**
	 * The stored end is not the picked endMillis; it is recomputed from the new start through
	 * calculateEndMillis, so the record becomes a full-length pregnancy again.
	 */
	private void reactivatePregnancy() {
		pregnancyInfo.setDeactivated(false);
		pregnancyInfo.setDeactivationReason(null);

		long previousStartMillis = pregnancyInfo.getStartDayMillis();
		// The old record is deleted only when the start moved; otherwise the same day is saved
		// again below.
		if (previousStartMillis != startMillis) {
			pregnancyInfoDao.deleteForDay(previousStartMillis);
			SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(previousStartMillis));
		}

		pregnancyInfo.setStartDayMillis(startMillis);
		pregnancyInfo.setEndDayMillis(calculateEndMillis(startMillis));

		pregnancyInfoDao.save(pregnancyInfo);
		SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

		// If this was the cycle's first pregnancy, no later cycle exists and no period days were
		// logged, the cycle is deleted under its old start day and re-keyed to the pregnancy start
		// before being saved.
		if (startCycle != null) {
			boolean wasFirstCyclePregnancy = CycleHelper.isFirstPregnancy(startCycle, previousStartMillis);

			boolean startCycleHasPeriodData = CycleHelper.countPeriodDays(startCycle, cycleRecordDao) > 0;
			if (followingCycle == null && wasFirstCyclePregnancy && !startCycleHasPeriodData) {
				cycleDao.deleteCycle(startCycle.getStartDayMillis());
				startCycle.setStartDayMillis(pregnancyInfo.getStartDayMillis());
			}

			// The id is derived from the old start day, so the old id is removed before the id for
			// the new start is added.
			startCycle.removePregnancyInfoId(PregnancyInfo.getId(previousStartMillis));
			startCycle.addPregnancyInfoId(pregnancyInfo.getId());
			cycleDao.saveCycle(startCycle);

			// Listeners are told about the cycle change, then recalculation is flagged from the
			// cycle's current start, which may be the start just re-keyed.
			eventBus.post(new CycleUpdatedEvent());
			cycleSyncHelper.markCycleStartChanged(startCycle.getStartDayMillis());
		}

		finish();
	}

	/**
	 * Same save path as reactivatePregnancy, but it keeps the picked endMillis and stores the
	 * selected reason code, which may be 0.
	 */
	private void deactivatePregnancy() {
		int reason = getSelectedDeactivationReason();

		long previousStartMillis = pregnancyInfo.getStartDayMillis();
		if (previousStartMillis != startMillis) {
			pregnancyInfoDao.deleteForDay(previousStartMillis);
			SyncPregnancyInfosJob.queuePregnancyInfoDeletion(PregnancyInfo.getId(previousStartMillis));
		}

		pregnancyInfo.setStartDayMillis(startMillis);
		pregnancyInfo.setEndDayMillis(endMillis);

		// Reuses an existing reason object and overwrites only its code.
		PregnancyDeactivationReason deactivationReason = pregnancyInfo.getDeactivationReason();
		if (deactivationReason == null) {
			deactivationReason = new PregnancyDeactivationReason();
		}
		deactivationReason.setReason(reason);
		pregnancyInfo.setDeactivationReason(deactivationReason);

		pregnancyInfoDao.save(pregnancyInfo);
		SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

		if (startCycle != null) {
			boolean wasFirstCyclePregnancy = CycleHelper.isFirstPregnancy(startCycle, previousStartMillis);

			boolean startCycleHasPeriodData = CycleHelper.countPeriodDays(startCycle, cycleRecordDao) > 0;
			if (followingCycle == null && wasFirstCyclePregnancy && !startCycleHasPeriodData) {
				cycleDao.deleteCycle(startCycle.getStartDayMillis());
				startCycle.setStartDayMillis(pregnancyInfo.getStartDayMillis());
			}

			startCycle.removePregnancyInfoId(PregnancyInfo.getId(previousStartMillis));
			startCycle.addPregnancyInfoId(pregnancyInfo.getId());
			cycleDao.saveCycle(startCycle);

			eventBus.post(new CycleUpdatedEvent());
			cycleSyncHelper.markCycleStartChanged(startCycle.getStartDayMillis());
		}

		finish();
	}

	private void openEndDatePicker() {
		// The shortest allowed pregnancy is 140 days when reason 1 is selected and 28 days
		// otherwise.
		int minDurationDays = getSelectedDeactivationReason() == 1 ? 140 : 28;

		long currentDayMillis = DateFormats.getDayStartMillis();

		// The earliest end is the latest of minStartMillis, 300 days before the current end, and
		// the start plus the minimum duration minus one day. The latest end is the earliest of
		// maxEndMillis, 300 days after the start, and today. Example: with a start on day 0 and
		// reason 1, the end range is at most day 139 to day 300.
		long min = Math.max(minStartMillis, Math.max(endMillis - 301 * DateUtils.DAY_IN_MILLIS + DateUtils.DAY_IN_MILLIS, startMillis + minDurationDays * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS));
		long max = Math.min(maxEndMillis, Math.min(startMillis + 301 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS, currentDayMillis));
		// If the limits cross, the range collapses to the single day min.
		if (min > max) {
			max = min;
		}

		Calendar minDate = DateFormats.getCalendar();
		minDate.setTimeInMillis(min);

		Calendar maxDate = DateFormats.getCalendar();
		maxDate.setTimeInMillis(max);

		Calendar selectedDate = DateFormats.getCalendar();
		// Preselects the edited end if it is in range, else the stored end, else max.
		if (endMillis >= min && endMillis <= max) {
			selectedDate.setTimeInMillis(endMillis);
		} else if (pregnancyInfo.getEndDayMillis() >= min && pregnancyInfo.getEndDayMillis() <= max) {
			selectedDate.setTimeInMillis(pregnancyInfo.getEndDayMillis());
		} else {
			selectedDate.setTimeInMillis(max);
		}

		String title = getString(R.string.pregnancy_end_date);
		int highlightColor = ContextCompat.getColor(this, R.color.pregnancy_days);

		Intent intent = SelectDateActivity.createIntent(this, selectedDate, minDate, maxDate, title, highlightColor);
		endDateLauncher.launch(intent);
	}

	private void openStartDatePicker() {
		int minDurationDays = getSelectedDeactivationReason() == 1 ? 140 : 28;

		// The earliest start is no more than 300 days before the current end; the latest start
		// leaves at least the minimum duration before endMillis. If the limits cross, the range
		// becomes the single day min, as in openEndDatePicker.
		long min = Math.max(minStartMillis, endMillis - 301 * DateUtils.DAY_IN_MILLIS + DateUtils.DAY_IN_MILLIS);
		long max = Math.min(maxEndMillis, Math.min(endMillis - minDurationDays * DateUtils.DAY_IN_MILLIS + DateUtils.DAY_IN_MILLIS, startMillis + 301 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS));
		if (min > max) {
			max = min;
		}

		Calendar minDate = DateFormats.getCalendar();
		minDate.setTimeInMillis(min);

		Calendar maxDate = DateFormats.getCalendar();
		maxDate.setTimeInMillis(max);

		Calendar selectedDate = DateFormats.getCalendar();
		if (startMillis >= min && startMillis <= max) {
			selectedDate.setTimeInMillis(startMillis);
		} else if (pregnancyInfo.getStartDayMillis() >= min && pregnancyInfo.getStartDayMillis() <= max) {
			selectedDate.setTimeInMillis(pregnancyInfo.getStartDayMillis());
		} else {
			selectedDate.setTimeInMillis(max);
		}

		String title = getString(R.string.pregnancy_start_date);
		int highlightColor = ContextCompat.getColor(this, R.color.pregnancy_days);

		Intent intent = SelectDateActivity.createIntent(this, selectedDate, minDate, maxDate, title, highlightColor);
		startDateLauncher.launch(intent);
	}

	private void showDeleteDialog() {
		new AlertDialogFragment.Builder(this)
				.setTitle(R.string.title_delete_pregnancy_info)
				.setMessage(R.string.msg_delete_pregnancy_info)
				.setSecondaryMessage(R.string.msg_delete_pregnancy_info_2)
				.setPositiveButton(R.string.action_delete, this::onDeleteConfirmed)
				.setNegativeButton(R.string.action_cancel, null)
				.show();
	}

	/**
	 * The record is deleted and the activity finished before the dialog is dismissed.
	 */
	private void onDeleteConfirmed(AlertDialogFragment dialog) {
		deletePregnancyInfo();
		dialog.dismiss();
	}
}
