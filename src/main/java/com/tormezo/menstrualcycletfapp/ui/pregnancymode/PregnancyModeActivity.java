/*
 * Entry screen for turning on pregnancy mode. If a pregnancy is already active, onCreate forwards
 * to the edit screen and closes. Otherwise the continue button either creates a pregnancy record
 * starting at the next expected cycle start, or asks for a pregnancy week first and derives the
 * start from it. Each created record is saved, queued for sync, linked to the current cycle and
 * copied into pregnancy tracker prefs, and then the edit screen opens. The title opens settings
 * for the most recent past pregnancy.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.ImageLoader;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.databinding.CycleSettingsBinding;
import app.util.PregnancyWeeks;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class PregnancyModeActivity extends BaseActivity {

	@Inject PregnancyInfoRepository pregnancyInfoDao;
	@Inject CycleDao cycleDao;
	@Inject CycleRecalculator cycleSyncHelper;
	@Inject EventBus eventBus;

	/**
	 * Today's day start, refreshed in onResume so records created after midnight use the new day.
	 */
	private long currentMillis;
	/**
	 * The current cycle, or null when it has already ended before today.
	 */
	private Cycle cycle;

	private CycleSettingsBinding binding;

	private final ActivityResultLauncher editModeLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> onEditModeFinished(result));

	private final ActivityResultLauncher weekPickerLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> onWeekSelectedResult(result));

	interface PregnancyModeComponent extends AppComponent {

		void injectPregnancyModeActivity(PregnancyModeActivity activity);

	}

	private void onEditOldPregnancyClicked(View v) {
		openOldPregnancySettings();
	}

	/**
	 * The result code is ignored; this screen always reports 51 and closes once the edit screen
	 * returns.
	 */
	private void onEditModeFinished(ActivityResult result) {
		setResult(51);
		finish();
	}

	private void onWeekSelectedResult(ActivityResult result) {
		Intent data = result.getData();
		if (result.getResultCode() == RESULT_OK && data != null) {
			int selectedWeek = data.getIntExtra("result_selected_week", 0);
			// Only weeks 1 to 43 are accepted; the new start is placed that many weeks back from
			// today before the edit screen opens.
			if (selectedWeek > 0 && selectedWeek <= 43) {
				selectWeek(selectedWeek, 1);

				openEditMode(true);
			}
		}
	}

	private void onContinueClicked() {
		// With no open cycle there is no expected start, so the week picker opens at week 43.
		if (cycle == null) {
			openWeekPicker(43);
		} else {
			long nextCycleStartDayMillis = CycleHelper.getNextCycleStart(cycle, pregnancyInfoDao);
			int numberOfWeeks = PregnancyWeeks.getWeeksSince(nextCycleStartDayMillis);
			// && binds tighter than ||, so the picker opens when the cycle already has a pregnancy
			// and more than one week has passed, or whenever 43 or more weeks have passed.
			if (cycle.hasPregnancy() && numberOfWeeks > 1 || numberOfWeeks >= 43) {
				openWeekPicker(numberOfWeeks);
			} else {
				createPregnancyInfo(nextCycleStartDayMillis);
				openEditMode(true);
			}
		}
	}

	private void openOldPregnancySettings() {
		PregnancyInfo latestPregnancyInfo = pregnancyInfoDao.getLatest();
		if (latestPregnancyInfo == null) {
			return;
		}

		// OldPregnancyInfoSettingsActivity closes itself if this record has not ended by today.
		startActivity(OldPregnancyInfoSettingsActivity.newIntent(this, latestPregnancyInfo.getStartDayMillis()));
		finish();
	}

	private void selectWeek(int numberOfWeeks, int cycleDotSelection) {
		// Example: week 3 with selection 1 gives an offset of 14 days, so the start is two weeks
		// before today.
		long offset = (cycleDotSelection - 1) * DateUtils.DAY_IN_MILLIS + (numberOfWeeks - 1) * 7 * DateUtils.DAY_IN_MILLIS;
		createPregnancyInfo(currentMillis - offset);
	}

	private void openEditMode(boolean isNewPregnancy) {
		editModeLauncher.launch(EditPregnancyModeActivity.createIntent(this, isNewPregnancy));
	}

	private void openWeekPicker(int numberOfWeeks) {
		weekPickerLauncher.launch(SelectPregnancyWeekActivity.createIntent(this, numberOfWeeks));
	}

	private void createPregnancyInfo(long startDayMillis) {
		// 280 days by default; if that end is already past, extend to 301 days
		long endDayMillis = startDayMillis + 280 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
		if (endDayMillis < currentMillis) {
			endDayMillis = startDayMillis + 301 * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
		}

		// Saved before it is linked to the cycle, and its start and week mode are then copied into
		// the pregnancy tracker prefs.
		PregnancyInfo pregnancyInfo = new PregnancyInfo(startDayMillis, endDayMillis);
		pregnancyInfoDao.save(pregnancyInfo);
		SyncPregnancyInfosJob.queuePregnancyInfoDeletion(pregnancyInfo.getId());

		// With no open cycle, the record is saved without any cycle link and no cycle update event
		// is posted.
		if (cycle != null) {
			cycle.addPregnancyInfoId(pregnancyInfo.getId());
			cycleDao.updateCycle(cycle);

			eventBus.post(new CycleUpdatedEvent());
			cycleSyncHelper.markCycleStartChanged(cycle.getStartDayMillis());
		}

		PregnancyPrefs pregnancyPrefs = PTInjector.INSTANCE.ptComponent().pregnancyPrefs();
		pregnancyPrefs.setPregnancyStartDayMillis(startDayMillis);
		pregnancyPrefs.setCompletedWeekMode(pregnancyInfo.isCompletedWeekMode());
	}

	private void setupViews() {
		binding.icon.setOnClickListener(this::onCloseClicked);
		ImageLoader.loadFallbackImage(binding.leftIcon, R.raw.pregnancy_ic_counter);
		ImageLoader.loadFallbackImage(binding.rightIcon, R.raw.pregnancy_ic_development);
		ImageLoader.loadFallbackImage(binding.checkIcon, R.raw.pregnancy_ic_graph);
		binding.primaryButton.setOnClickListener(this::onNextClicked);

		binding.title.setOnClickListener(this::onEditOldPregnancyClicked);
	}

	private void onCloseClicked(View v) {
		finish();
	}

	private void onNextClicked(View v) {
		onContinueClicked();
	}

	/**
	 * The fade-out applies to every close, including the early one in onCreate.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.fade_out_popup);
	}

	@Override
	protected String getScreenName() {
		return "Pregnancy mode";
	}

	@Override
	protected void initContent() {
		if (Injector.INSTANCE.appComponent() != null) {
			DaggerPregnancyModeComponentImpl.builder()
					.appComponent(Injector.INSTANCE.appComponent())
					.build()
					.injectPregnancyModeActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An active pregnancy skips this screen: the edit screen opens and this one closes before
		// any layout is set.
		PregnancyInfo activePregnancyInfo = pregnancyInfoDao.getActive();
		if (activePregnancyInfo != null) {
			openEditMode(false);
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_pregnancy_mode);
		applyWindowInsets(binding.getRoot());

		cycle = cycleDao.getCurrentCycle();
		if (cycle != null && cycle.getEndDayMillis() > 0 && cycle.getEndDayMillis() < DateFormats.getDayStartMillis()) {
			cycle = null;
		}

		PregnancyInfo latestPregnancyInfo = pregnancyInfoDao.getLatest();
		// Selected is true when there is no earlier pregnancy, or when the latest one ended more
		// than 28 days before today.
		if (latestPregnancyInfo == null || latestPregnancyInfo.getEndDayMillis() < DateFormats.getDayStartMillis() - 28 * DateUtils.DAY_IN_MILLIS) {
			binding.setSelected(true);
		} else {
			binding.setSelected(false);
		}
		binding.executePendingBindings();

		setupViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		currentMillis = DateFormats.getDayStartMillis();
	}
}
