/*
 * Backs up local data to the server by overriding the hooks of SaveDataAtServerActivity, so that
 * only items SyncDataPreferences lists as pending are sent. Deleted cycle IDs are pushed first;
 * only a confirmed delete clears them and calls proceedToGetCycles, while any failure ends the
 * sync. The cycle, pregnancy-info and day-record sources each build their list from stored IDs
 * when subscribed. User, reminder and basic cycle info are returned as null once marked synced.
 * countDayRecords fills the shared dayIds list that getDayRecordPage then slices.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.JsonUtils;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public class BackUpDataActivity extends SaveDataAtServerActivity {


  @Inject
  DayRecordDao dayRecordDao;

  @Inject
  PregnancyInfoRepository pregnancyInfoDao;

  @Inject
  CycleDao cycleDao;

  @Inject
  SyncDataPreferences syncDataPreferences;

  @Inject
  ApiRouter apiService;

  /**
   * Pending day timestamps as Long values. countDayRecords sets this list and getDayRecordPage
   * loads it only if it is still null, so both read the same list.
   */
  private List dayIds;

  interface BackUpDataComponent extends AppComponent {
    void inject(BackUpDataActivity activity);
  }

  /**
   * Builds the launch intent; fromLogout is stored under the extra key that onCreate reads back
   * with a default of false.
   */
  public static Intent createIntent(Context context, boolean fromLogout) {
    Intent intent = new Intent(context, BackUpDataActivity.class);
    intent.putExtra("extra_is_backup_on_logout", fromLogout);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    boolean fromLogout = intent.getBooleanExtra("extra_is_backup_on_logout", false);

    // When launched from logout, the layout is switched into onboarding mode; otherwise the
    // binding keeps its default.
    if (fromLogout) {
      binding.setOnboarding(true);
    }
  }

  @Override
  protected void deleteCyclesAtServer() {
    Logger.log("------deleteCyclesAtServer");
    List cycleIds = syncDataPreferences.getDeletedCycleIds();
    // With no pending deletions, no request is made and the flow moves straight on to fetching
    // cycles.
    if (cycleIds == null || cycleIds.isEmpty()) {
      proceedToGetCycles();
      return;
    }

    DeleteCyclesRequest request = new DeleteCyclesRequest(cycleIds);

    // The JSON copy of the request is handed to ErrorHandlingTransformer together with the
    // "deleteCycles" label.
    String requestJson = JsonUtils.toJson(request);
    disposables.add(
        apiService.removeCycles(request)
            .compose(new ErrorHandlingTransformer<RestResponse>(this, "deleteCycles", requestJson))
            .subscribe(
                restResponse -> {
                  handleDeleteCyclesResult(cycleIds, restResponse);
                }, error -> {

                  handleDeleteError(error);
                }
            ));
  }

  /**
   * Only a successful response removes the sent IDs from preferences; otherwise they stay queued
   * and onSyncFailed ends the sync.
   */
  private void handleDeleteCyclesResult(List cycleIds, RestResponse restResponse) {
    if (restResponse.isSuccess()) {
      // remove successfully deleted cycles
      syncDataPreferences.removeDeletedCycleIds(cycleIds);
      // proceed to the next step: getting cycles
      proceedToGetCycles();
    } else {
      onSyncFailed();
    }
  }

  /**
   * Request errors are shown as a toast and then fail the sync, the same end state as a rejected
   * response.
   */
  private void handleDeleteError(Throwable error) {
    showToast(error.getLocalizedMessage());
    onSyncFailed();
  }

  @Override
  protected Observable getCycleSource() {
    // Runs on subscription and looks up each saved cycle ID in the cycle DAO. IDs whose cycle no
    // longer exists are dropped from the saved list instead of being sent. Exactly one list is
    // emitted, and it is empty when there are no IDs.
    return Observable.create(
        emitter -> {
          List cycles = new ArrayList();
          List<String> ids = syncDataPreferences.getSavedCycleIds();
          if (ids != null && !ids.isEmpty()) {
            for (String id : ids) {
              Cycle cycle = cycleDao.getCycleByStringId(id);
              if (cycle != null) {
                cycles.add(cycle);
              } else {
                syncDataPreferences.removeSavedCycleId(id);
              }
            }
          }

          emitter.onNext(cycles);
          emitter.onComplete();
        });
  }

  @Override
  protected Observable getPregnancyInfoSource() {
    return Observable.create(
        emitter -> {
          List items = new ArrayList();
          // Pregnancy entries are looked up by the IDs from getSyncDayRecordIds. Missing entries
          // are skipped without changing preferences, unlike in the cycle source.
          List<String> ids = syncDataPreferences.getSyncDayRecordIds();
          if (ids != null && !ids.isEmpty()) {
            for (String id : ids) {
              PregnancyInfo item = pregnancyInfoDao.getById(id);
              if (item != null) {
                items.add(item);
              }
            }
          }

          emitter.onNext(items);
          emitter.onComplete();
        });
  }

  @Override
  protected CycleBasicInfo getCycleBasicInfo() {
    CycleBasicInfo cycleBasicInfo = null;
    // Returns null once the basic info is marked synced; otherwise it returns the superclass
    // value.
    if (!syncDataPreferences.isSyncedCycleBasicInfo()) {
      cycleBasicInfo = super.getCycleBasicInfo();
    }
    return cycleBasicInfo;
  }

  @Override
  protected Observable getDayRecordPage(int index, long page) {
    return Observable.create(
        emitter -> {
          List dayRecords = new ArrayList();
          if (dayIds == null) {
            dayIds = syncDataPreferences.getSyncDayRecordMillis();
          }

          if (dayIds != null && !dayIds.isEmpty()) {
            long start = page;
            // A negative start skips the loop, so an empty list is emitted.
            if (start >= 0) {
              // Here index acts as the page size and page as the start offset. With index 50, page
              // 100 and 120 IDs, i runs from 100 to 119, so at most 20 records are emitted. IDs
              // with no stored record are skipped.
              for (long i = start; i < index + page && i < dayIds.size(); i++) {
                DayRecord dayRecord = dayRecordDao.getRecordByDay((Long) dayIds.get((int) i));
                if (dayRecord != null) {
                  dayRecords.add(dayRecord);
                }
              }
            }
          }

          emitter.onNext(dayRecords);
          emitter.onComplete();
        });
  }

  @Override
  protected Reminders getReminders() {
    Reminders reminders = null;
    if (!syncDataPreferences.isSyncedReminderInfo()) {
      reminders = super.getReminders();
    }
    return reminders;
  }

  @Override
  protected Observable countDayRecords() {
    return Observable.create(
        emitter -> {
          // Reloads the pending list on each count so that later page reads use this same
          // snapshot; a null list counts as 0.
          dayIds = syncDataPreferences.getSyncDayRecordMillis();
          emitter.onNext(dayIds != null ? (long) dayIds.size() : 0L);
          emitter.onComplete();
        });
  }

  @Override
  protected User getUserInfo() {
    User user = null;
    if (!syncDataPreferences.isSyncedUserInfo()) {
      user = super.getUserInfo();
    }
    return user;
  }

  @Override
  protected String getScreenName() {
    return "Back up data";
  }

  @Override
  protected void initContent() {
    // Injection happens only when the app component exists; otherwise the @Inject fields are left
    // unset.
    if (Injector.INSTANCE.appComponent() != null) {
      BackUpDataComponent component = DaggerBackUpDataActivityComponent
          .builder()
          .appComponent(Injector.INSTANCE.appComponent())
          .build();
      component.inject(this);
    }
  }
}
