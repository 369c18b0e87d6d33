/*
 * Runs a one-off data migration screen. It counts the stored day records, pages through them
 * twenty at a time and upgrades and re-saves each one, then adjusts the symptom list and upgrades
 * all cycles. Each query runs on the io scheduler and continues on the main thread, and its
 * success callback starts the next step. Any error stops the chain and shows the failed state,
 * with retry and skip actions. AppSyncState flags stay raised while work runs. After success, the
 * activity either opens SaveDataAtServerActivity, when an email is known, or schedules sync jobs,
 * and MainActivity opens after a delay.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import syncstate.AppSyncState;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.common.DisplayUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.LottieProgressBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DataUpgradeActivity extends BaseActivity {
    @Inject
    DayRecordDao stmRepository;
    @Inject
    CycleDao stmDao;
    @Inject
    AppPreferences appPreferences;
    @Inject
    SyncDataPreferences syncDataPreferences;
    @Inject
    UserManager userManager;
    @Inject
    SymptomsSettingsPreferences symptomsSettings;
    /**
     * Holds every subscription of the chain so onDestroy can dispose of them all at once.
     */
    private CompositeDisposable disposables2 = new CompositeDisposable();
    private LottieProgressBinding binding;
    /**
     * Start of the current day, read in onCreate; the cutoff for counting recent records is
     * measured back from it.
     */
    private long startTimeMillis;
    private long totalCount = 0;
    /**
     * Set while scanning day records and read only by updateSymptomsSettings. They only change
     * from false to true, and resetAndStart does not clear them.
     */
    private boolean hasBbtData = false;
    private boolean hasCervicalMucus = false;
    private boolean hasCervicalPosition = false;
    private boolean hasPregnancyTest = false;
    private boolean hasOvulationTest = false;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The result only triggers the delayed move to MainActivity.
     */
    private final ActivityResultLauncher<Intent> saveDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSaveDataResult(result)
    );

    private void startUpgrade() {
        Logger.debug("------UpgradeData");
        disposables2.add(
                stmRepository.getRecordCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                count -> onCountLoaded(count),
                                err -> onCountError(err)
                        )
        );
    }

    private void checkRecordFlags(DayRecord record) {
        // only records of the last 28 days count
        if (record.getDayInMillis() < startTimeMillis - 2419200000L) return;
        // A temperature counts as data only when it is above 0.
        if (record.getBbt() != null && (record.getBbt().getCelsius() > 0))
            hasBbtData = true;
        if (record.getCervicalMucus() != null && !record.getCervicalMucus().isEmpty())
            hasCervicalMucus = true;
        if (record.getCervicalPosition() != null && !record.getCervicalPosition().isEmpty())
            hasCervicalPosition = true;
        if (record.getPregnancyTest() != null && !record.getPregnancyTest().isEmpty())
            hasPregnancyTest = true;
        if (record.getOvulationTest() != null && !record.getOvulationTest().isEmpty())
            hasOvulationTest = true;
    }

    /**
     * Stores the total for the progress math and starts at offset 0 with pages of 20.
     */
    private void upgradeDayRecords(long count) {
        Logger.debug("------getAllDayRecordsAndUpgrade");
        totalCount = count;
        binding.setProgress(0);
        binding.executePendingBindings();
        fetchDayRecordBatch(20, 0);
    }

    private void upgradeCycles() {
        Logger.debug("------getCyclesAndUpgrade");
        disposables2.add(
                stmDao.getAllSorted()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                records -> onCyclesLoaded(records),
                                err -> onCyclesError(err)
                        )

        );
    }

    private void fetchDayRecordBatch(int size, long offset) {
        // Paging stops only when the offset passes the total. With 45 records, pages start at 0,
        // 20 and 40, and the next offset, 60, ends the loop. With exactly 40 records, a page at
        // offset 40 is still requested.
        if (offset > totalCount) {
            upgradeAll();
            return;
        }
        // Float division avoids integer truncation to 0. totalCount is non-zero here because
        // paging starts only after a positive count. For example, offset 20 of 45 gives 44.
        int progress = (int) (((float) offset / totalCount) * 100);
        showProgress(progress);
        disposables2.add(
                stmRepository.getRecordsPage(size, offset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                records -> onDayRecordsLoaded(size, offset, records),
                                err -> onDayRecordsError(err)
                        )
        );
    }

    /**
     * Full restart used by onCreate and retry: resets the counter and progress, raises both
     * AppSyncState flags, then requests the count.
     */
    private void resetAndStart() {
        totalCount = 0;
        binding.setProgress(0);
        binding.executePendingBindings();
        showProgress(0);
        AppSyncState.upgradeInProgress = true;
        AppSyncState.syncInProgress = true;
        startUpgrade();
    }

    /**
     * With no day records, the symptom and cycle steps are skipped too, and the upgrade is treated
     * as finished.
     */
    private void onCountLoaded(Long count) {
        if (count > 0) upgradeDayRecords(count);
        else onUpgradeFinished();
    }

    private void onCountError(Throwable err) {
        DisplayUtils.logException(err);
        onUpgradeFailed();
    }

    /**
     * Runs on the main thread because of observeOn, so each updateCycle call happens there. The
     * cycle ids are passed to sync preferences in one call after the loop.
     */
    private void onCyclesLoaded(List<Cycle> cycles) {
        List<String> savedCycleIds = new ArrayList<>();
        for (Cycle cycle : cycles) {
            cycle.upgradeData();
            stmDao.updateCycle(cycle);
            savedCycleIds.add(cycle.getId());
            Logger.debug("-----getCyclesAndUpgrade: " + JsonUtils.toJson(cycle));
        }
        // add these to preference
        syncDataPreferences.addSavedCycleIds(savedCycleIds);
        onUpgradeFinished();

    }

    private void onCyclesError(Throwable err) {
        DisplayUtils.logException(err);
        onUpgradeFailed();
    }

    /**
     * Each record is upgraded, saved and collected by its day millis for the sync list, and the
     * flags are checked on the upgraded record. The next page is requested at o + s, so pages load
     * one after another, never in parallel.
     */
    private void onDayRecordsLoaded(int s, long o, List<DayRecord> records) {
        List<Long> idsSaved = new ArrayList<>();
        for (DayRecord record : records) {
            record.upgradeData();
            stmRepository.saveRecord(record);
            idsSaved.add(record.getDayInMillis());
            checkRecordFlags(record);
        }
        syncDataPreferences.addSyncDayRecordMillisList(idsSaved);
        fetchDayRecordBatch(s, o + s);
    }

    private void onDayRecordsError(Throwable err) {
        DisplayUtils.logException(err);
        onUpgradeFailed();
    }

    /*----------------------------
     * USER INTERACTIONS
     *----------------------------*/

    private void onSaveDataResult(ActivityResult result) {
        // navigate to main when returned
        scheduleNavigation();
    }

    /**
     * Bound to subtitleText in onCreate; restarts the whole upgrade from the count query.
     */
    private void onRetryClick(View v) {
        resetAndStart();
    }

    /**
     * Bound to titleText. Clears the pending flag as a finished upgrade does, then leaves without
     * retrying.
     */
    private void onSkipClick(View v) {
        appPreferences.setUpgradeDataPending(false);
        scheduleNavigation();
    }

    /*----------------------------
     * FLOW / NAVIGATION
     *----------------------------*/
    private void navigateToMainAsync() {
        // Hands navigation to the UI thread; an exception thrown there is only logged.
        try {
            runOnUiThread(this::navigateToMain);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void navigateToMain() {
        // Clears the task, so the back button cannot return to this screen.
        startActivity(
                MainActivity.createIntent(this, true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
        finish();
    }

    /**
     * Symptom settings are adjusted before the cycle query, using the flags gathered from all day
     * records.
     */
    private void upgradeAll() {
        updateSymptomsSettings();
        upgradeCycles();
    }

    private void onUpgradeFailed() {
        Logger.debug("------onFailed");
        // Binding state 2 is set only on failure, and resets set 0. The pending upgrade flag in
        // appPreferences stays set.
        binding.setProgress(2);
        binding.executePendingBindings();
        AppSyncState.upgradeInProgress = false;
        AppSyncState.syncInProgress = false;
    }

    private void onUpgradeFinished() {
        Logger.debug("------onFinished");
        // Cleared before branching, so it is reset in both branches.
        appPreferences.setUpgradeDataPending(false);
        AppSyncState.upgradeInProgress = false;
        AppSyncState.syncInProgress = false;
        // With an email, the data is marked unsynced and the save screen opens, and navigation
        // waits for its result. Without one, both sync jobs are scheduled before the delayed
        // navigation.
        if (userManager.hasUserEmail()) {
            syncDataPreferences.setSyncedData(false);
            Intent intent = new Intent(this, SaveDataAtServerActivity.class);
            saveDataLauncher.launch(intent);

        } else {
            SyncDayRecordsJob.scheduleSync();
            SyncCyclesJob.scheduleSync();
            scheduleNavigation();
        }
    }

    private void scheduleNavigation() {
        // Posts to the looper of the calling thread, which is the main thread for every caller
        // here.
        new Handler()
                .postDelayed(
                        this::navigateToMainAsync,
                        1500 // 1.5 seconds
                );
    }

    /*----------------------------
     * UI HELPERS
     *----------------------------*/

    private void showProgress(int progress) {
        this.binding.progressBar.setProgress(progress);
    }

    private void updateSymptomsSettings() {
        User user = userManager.getUserInfo();
        // Only users whose purpose is 2 get extra entries; others keep their saved sequence.
        if (user.getPurpose() != 2) return;
        List<Integer> savedSettingList = symptomsSettings.getSymptomsSequence(user.getPurpose(), false, false);

        // Pregnancy & Ovulation Test
        int tempIndex = savedSettingList.indexOf(10);
        // Both test codes go right after code 10, or at the end if 10 is missing. Inserting at one
        // fixed index puts the later insert first: [5, 10, 14] with both tests becomes [5, 10, 12,
        // 11, 14].
        int testInsertIndex = (tempIndex >= 0) ? tempIndex + 1 : savedSettingList.size();
        if (hasOvulationTest && !savedSettingList.contains(11)) {
            savedSettingList.add(testInsertIndex, 11);
        }
        if (hasPregnancyTest && !savedSettingList.contains(12)) {
            savedSettingList.add(testInsertIndex, 12);
        }

        // BBT, Cervical Mucus, Position
        int observationIndex = savedSettingList.indexOf(14);
        int observationInsertIndex = (observationIndex >= 0) ? observationIndex + 1 : savedSettingList.size();
        // The contains checks keep a code from being added twice when the sequence already has it.
        if (hasBbtData && !savedSettingList.contains(1)) {
            savedSettingList.add(observationInsertIndex, 1);
        }
        if (hasCervicalMucus && !savedSettingList.contains(2)) {
            savedSettingList.add(observationInsertIndex, 2);
        }
        if (hasCervicalPosition && !savedSettingList.contains(3)) {
            savedSettingList.add(observationInsertIndex, 3);
        }

        symptomsSettings.saveSymptomsSequence(savedSettingList, user.getPurpose(), false);
    }


    @Override
    protected String getScreenName() {
        return "Data upgrade";
    }

    @Override
    protected void initContent() {
        // Injection is skipped when no app component exists, leaving every @Inject field null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerDataUpgradeComponent.newBuilder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_upgrade);
        applyWindowInsets(binding.getRoot());
        // Set before resetAndStart, so the cutoff in checkRecordFlags is ready when the first page
        // arrives.
        startTimeMillis = DateFormats.getDayStartMillis();

        ImageLoader.loadFallbackImage(binding.leftIcon, R.raw.icon_sync_data);
        ImageLoader.loadFallbackImage(binding.rightIcon, R.raw.icon_sync_data_fail_mark);
        binding.subtitleText.setOnClickListener(this::onRetryClick);
        binding.titleText.setOnClickListener(this::onSkipClick);
        resetAndStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flags even when leaving mid-upgrade, and disposing drops any pending
        // page or cycle callback.
        AppSyncState.upgradeInProgress = false;
        AppSyncState.syncInProgress = false;
        if (disposables2 != null) {
            disposables2.dispose();
        }
    }

    /**
     * Left empty, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Adds an inject method for this activity on top of AppComponent; initContent builds it from
     * the app component.
     */
    interface DataUpgradeComponent extends AppComponent {
        void inject(DataUpgradeActivity dataUpgradeActivity);
    }
}
