/*
 * Collects a pregnancy due date or a last-period date during onboarding, then finishes sign-up.
 * The calendar lets the user pick a due date from today up to 300 days ahead. Toggling the radio
 * opens a last-period screen instead, and the action button continues with the picked date. Three
 * chained result launchers follow: last period (optional), then the birthday screen, then the
 * consent screen, with each callback opening the next. After consent, saveUser logs in or updates
 * the user, and finishOnboarding derives the pregnancy span, stores it and the period day records,
 * and restarts into the main screen. dueDateMillis and lastPeriodMillis are shared state read at
 * the end, and 0 means unset for both.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleRecalculator;
import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.databinding.CalendarBindingBase;
import app.ui.CalendarDayView;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;

import org.parceler.Parcels;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * setupCalendar registers this activity as the date-click listener, so calendar taps arrive in
 * onDateClick.
 */
public class AddPregnancyDueDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

  @Inject
  UserManager userManager;
  @Inject
  DayRecordDao dayRecordDao;
  @Inject
  CycleRecalculator periodTrackingManager;
  @Inject
  STMPreferences stmPreferences;
  @Inject
  PregnancyInfoRepository pregnancyInfoDao;
  @Inject
  CycleDao stmDataStore;
  @Inject
  ApiRouter userRestService;
  private CalendarBindingBase binding;
  private ProgressDialogHelper loadingDialog;
  /**
   * Comes from the intent and is replaced by updatedUser only once the consent screen returns OK.
   */
  private User user;
  /**
   * Holds the user returned by the birthday screen until consent succeeds.
   */
  private User updatedUser;
  /**
   * Day-start millis of the picked due date, or 0 when none is picked; the calendar cell equal to
   * it gets the extra state.
   */
  private long dueDateMillis;
  /**
   * Day-start millis from the last-period screen, or 0 when unset; when positive,
   * savePregnancyInfo derives the due date from it and ignores dueDateMillis.
   */
  private long lastPeriodMillis;
  /**
   * onCreate sets this to today's day start; it is the calendar's lower bound, and onDateClick
   * ignores dates before it.
   */
  private Calendar minDateCalendar = DateFormats.getCalendar();
  private Context context;
  private Animation fadeInAnimation;

  /**
   * Launchers are field initializers because registerForActivityResult must run before the
   * activity reaches STARTED; each one routes its result to a handler through a static callback.
   */
  private final ActivityResultLauncher lastPeriodLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> lastPeriodCallback(this, result));
  private final ActivityResultLauncher birthdayLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> userCallback(this, result));
  private final ActivityResultLauncher consentLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> consentCallback(this, result));

  public static Intent createIntent(Context context, User user) {
    Intent intent = new Intent(context, AddPregnancyDueDateActivity.class);
    intent.putExtra("extra_user", Parcels.wrap(user));
    return intent;
  }

  /**
   * Returns false when the intent carries no user, which makes onCreate finish at once.
   */
  private boolean readUserExtra() {
    user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
    return user != null;
  }

  private void setupCalendar() {
    binding.calendarView.setOnDateClickListener(this);
    binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);

    binding.calendarView.setMinDateCalendar(minDateCalendar);
    binding.calendarView.setMinMonthCalendar(minDateCalendar);

    // The upper bound is 300 days from the current moment, the same as the longest start-to-due
    // span savePregnancyInfo allows.
    Calendar maxCalendar = DateFormats.getCalendar();
    maxCalendar.add(Calendar.DATE, 300);
    binding.calendarView.setMaxDateCalendar(maxCalendar);
    binding.calendarView.setMaxMonthCalendar(maxCalendar);
    binding.calendarView.setShowMonthTopSeparator(false);
    binding.calendarView.setShowMonthTitleSpace(true);

    // One shared Calendar is reused for every cell. It is cleared first so its time-of-day
    // fields start at zero and a date compares equal to the day-start values it is matched
    // against.
    final Calendar dayCalendar = DateFormats.getCalendar();
    dayCalendar.clear();
    binding.calendarView.setCalendarView(
        new CalendarView.DayViewFactory() {
          @Override
          public DayView getView(
              int position, View view, ViewGroup viewGroup, int dayType, int day, int month, int year) {
            dayCalendar.set(year, month, day);

            CalendarDayView dayView = (CalendarDayView) view;
            // The list may pass in a recycled view; a new CalendarDayView is built only when it
            // passes none.
            if (dayView == null) {
              dayView = new CalendarDayView(context);
            }
            dayView.setTodayTextColor(
                ContextCompat.getColor(context, com.tormezo.paula.R.color.pregnancy_days));
            dayView.setSelectedViewColor(
                ContextCompat.getColor(context, com.tormezo.paula.R.color.pregnancy_days));
            // Every cell except today's gets a 14dp text size.
            if (dayCalendar.getTimeInMillis() != minDateCalendar.getTimeInMillis()) {
              dayView.setTextSize(DisplayUtils.dpToPx(AddPregnancyDueDateActivity.this, 14.0F));
            }

            // Cells of types 2, 3 and 4 get the lighter text colour; of these, types 3 and 4 are
            // also made unselectable below.
            if (dayType == 4
                || dayType == 3
                || dayType == 2) {
              dayView.setTextColor(
                  ContextCompat.getColor(context, com.tormezo.paula.R.color.text_black_light2));
            }

            long millisDayCalendar = dayCalendar.getTimeInMillis();

            // The extra state follows the selection because onDateClick calls refresh() after each
            // change, which rebuilds the cells.
            if (dueDateMillis == millisDayCalendar) {
              dayView.addExtraState(21);
            }

            dayView.setAllowSelect(
                dayType != 4 && dayType != 3);

            return dayView;
          }
        });
    binding.calendarView.initCalendar();
  }

  private void openLastPeriod() {
    // Clearing first means a cancelled or empty result leaves the last period at 0.
    lastPeriodMillis = 0;
    Intent lastPeriodIntent = AddLastPeriodInfoActivity.createIntent(this, user, true, false);
    lastPeriodLauncher.launch(lastPeriodIntent);
  }

  /**
   * Only an OK result with a positive value moves on to the birthday screen. The radio is
   * unchecked in every case; that change calls onCheckedChanged with false, so the screen does not
   * relaunch, and the next tap can open it again.
   */
  private void handleLastPeriodResult(ActivityResult result) {
    Intent data = result.getData();
    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
      long lastMillis = data.getLongExtra("result_extra_last_period_millis", 0);
      if (lastMillis > 0) {
        lastPeriodMillis = lastMillis;
        openBirthdaySelect();
      }
    }
    binding.selectRadio.setChecked(false);
  }

  private void openBirthdaySelect() {
    Intent intent =
        SelectBirthdayActivity.createIntentWithScreens(
            this, user, 2, 3);
    birthdayLauncher.launch(intent);
  }

  /**
   * A cancelled birthday screen ends the chain here; consent opens only for an OK result that
   * carries data.
   */
  private void handleUserResult(ActivityResult result) {
    Intent data = result.getData();
    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
      updatedUser = Parcels.unwrap(data.getParcelableExtra("extra_user"));
      openConsentScreen();
    }
  }

  private void openConsentScreen() {
    Intent consentIntent = ConsentScreenActivity.createPregnancyIntent(this, true);
    consentLauncher.launch(consentIntent);
  }

  /**
   * Any result other than OK leaves updatedUser uncommitted and nothing saved.
   */
  private void handleConsentResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      applyUpdatedUser();
    }
  }

  /**
   * If the birthday screen returned no user, nothing is saved even after consent.
   */
  private void applyUpdatedUser() {
    if (updatedUser != null) {
      user = updatedUser;
      saveUser();
    }
  }

  private void saveUser() {
    if (lastPeriodMillis <= 0 && dueDateMillis <= 0) return;
    // There are three paths. With no logged-in user or no stored info, the user is logged in
    // locally and a new-user event is tracked. A user with an email is first updated on the
    // server. Otherwise the info is saved locally and a sync is scheduled. All three reach
    // finishOnboarding, except a failed server update.
    if (!userManager.isUserLoggedIn() || userManager.getUserInfo() == null) {
      userManager.login(user);
      EventTrackerUtils.trackNewUsers();
      finishOnboarding();
    } else if (userManager.hasUserEmail()) {
      updateUserRemote(user);
    } else {
      userManager.saveUserInfo(user);
      SyncUserJob.scheduleUserSync();
      finishOnboarding();
    }
  }

  /**
   * doFinally hides the loading dialog after both success and error; the subscription is kept in
   * disposables.
   */
  private void updateUserRemote(User user) {
    loadingDialog.setLoading(true);
    disposables.add(
        userRestService
            .updateUser(user)
            .compose(
                new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
            .doFinally(this::hideLoading)
            .subscribe(
                response -> updateUserSuccessCallback(this, user, response),
                throwable -> updateUserErrorCallback(this, throwable)));
  }

  public static void updateUserSuccessCallback(AddPregnancyDueDateActivity self,
      User user, RestResponse restResponse) {
    self.onUpdateUserResponse(user, restResponse);
  }

  /**
   * Only a successful response stores the user locally and finishes; otherwise the server message
   * is shown and the screen stays open.
   */
  private void onUpdateUserResponse(User user, RestResponse restResponse) {
    if (restResponse.isSuccess()) {
      userManager.saveUserInfo(user);
      finishOnboarding();
    } else showToast(restResponse.getMessage());
  }

  public static void updateUserErrorCallback(AddPregnancyDueDateActivity self, Throwable throwable) {
    self.onUpdateUserError(throwable);
  }

  private void onUpdateUserError(Throwable throwable) {
    showToast(throwable.getLocalizedMessage());
  }

  private void hideLoading() {
    loadingDialog.setLoading(false);
  }

  /**
   * When the dates are rejected, an error toast is shown, the user is logged out again, and no day
   * records are written.
   */
  private void finishOnboarding() {
    PregnancyInfo info = savePregnancyInfo(lastPeriodMillis);
    if (info == null) {
      showToast(com.tormezo.paula.R.string.error_server);
      userManager.logout();
      return;
    }
    if (lastPeriodMillis > 0) {
      saveDayRecords(lastPeriodMillis);
    }
    // A recalculation is marked only when none is already running.
    if (!periodTrackingManager.isCalculationRunning()) {
      periodTrackingManager.markCalculationNow();
    }
    goToMain();
  }

  private void goToMain() {
    // NEW_TASK together with CLEAR_TASK drops the onboarding screens from the back stack, so back
    // from the main screen does not return here.
    Intent intent = MainActivity.createIntent(this, true)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  /**
   * With a last period, the due date is derived from it; without one, the start is derived from
   * the picked due date. For example, a due date 290 days ahead gives a start 11 days ahead (290 −
   * 279). That is after today, so the 300-day span applies and the start becomes 10 days ago.
   * Returns null when the start is still after today or the due date is before today. For example,
   * a last period 400 days ago gives 121 days ago, then 100 days ago, so null.
   */
  private PregnancyInfo savePregnancyInfo(long pregnancyStartMillis) {
    long todayStartMillis = DateFormats.getDayStartMillis();
    // A local copy, so the field keeps the user's pick while the derived value may differ.
    long dueDateMillis = this.dueDateMillis;
    // 280 days from the start, or 301 days when the shorter span is already over
    if (pregnancyStartMillis > 0) {
      dueDateMillis = pregnancyStartMillis + 24192000000L - DateUtils.DAY_IN_MILLIS;
      if (dueDateMillis < todayStartMillis) {
        dueDateMillis = pregnancyStartMillis + 26006400000L - DateUtils.DAY_IN_MILLIS;
      }
    } else {
      pregnancyStartMillis = dueDateMillis - 24192000000L + DateUtils.DAY_IN_MILLIS;
      if (pregnancyStartMillis > todayStartMillis) {
        pregnancyStartMillis = dueDateMillis - 26006400000L + DateUtils.DAY_IN_MILLIS;
      }
    }
    if (pregnancyStartMillis > todayStartMillis || dueDateMillis < todayStartMillis) return null;
    PregnancyInfo info = new PregnancyInfo(pregnancyStartMillis, dueDateMillis);
    this.pregnancyInfoDao.save(info);

    // After the local save, the id is handed to SyncPregnancyInfosJob and a preference flag marks
    // the cycles for updating against the pregnancy info.
    SyncPregnancyInfosJob.queuePregnancyInfoDeletion(info.getId());
    stmPreferences.setUpdateCyclesPregnancyInfo(true);

    // The pregnancy tracker's preferences come from a separate injector and receive the derived
    // start day and the info's week mode.
    PregnancyPrefs prefs = PTInjector.INSTANCE.ptComponent().pregnancyPrefs();
    prefs.setPregnancyStartDayMillis(pregnancyStartMillis);
    prefs.setCompletedWeekMode(info.isCompletedWeekMode());
    return info;
  }

  private void saveDayRecords(long startFromDay) {
    // the first day and the four days after it
    long endDayMillis = 345600000L;

    // 345600000 ms is four days, and the bound is inclusive: a start of D gives D, D+1d, and so on
    // up to D+4d, and each record is also passed to SyncDayRecordsJob.
    for (long day = startFromDay; day <= (startFromDay + endDayMillis); day += DateUtils.DAY_IN_MILLIS) {
      DayRecord dayRecord = new DayRecord(day);
      dayRecord.setPeriodStatusActive(true);
      dayRecordDao.saveRecord(dayRecord);
      SyncDayRecordsJob.deleteDayRecord(dayRecord);
      if (day == startFromDay) { // only first is marked changed
        periodTrackingManager.markDayRecordChanged(dayRecord);
      }
    }
  }

  private void playCalendarAnimation() {
    binding.calendarView.startAnimation(fadeInAnimation);
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * A tap anywhere in the root layout flips the radio, and the change listener then decides
   * whether to open the last-period screen.
   */
  private void onToggleClick(View view) {
    binding.selectRadio.setChecked(!binding.selectRadio.isChecked());
  }

  private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) openLastPeriod(); // when programmatically cancelled, function not executed
  }

  /**
   * The action button is visible only while a due date is picked; it drops any last-period date so
   * that savePregnancyInfo works from the due date alone.
   */
  private void onClearClick(View view) {
    lastPeriodMillis = 0;
    openBirthdaySelect();
  }

  private void setClearVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts when it
    // toggles.
    binding.actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private void setupProgress() {
    int progress = 33;

    binding.loadingBar.setProgress(progress);

    binding.setFirstIndex(1);
    binding.setSecondIndex(3);
  }

  @Override
  public void onDateClick(int year, int month, int day) {
    // A cleared Calendar puts the tapped date at day start, so it compares exactly with
    // minDateCalendar and dueDateMillis. Tapping the picked date again unselects it; tapping any
    // other date replaces the pick.
    Calendar calendar = DateFormats.getCalendar();
    calendar.clear();
    calendar.set(year, month, day);

    if (calendar.getTimeInMillis() < minDateCalendar.getTimeInMillis()) return;

    if (dueDateMillis == calendar.getTimeInMillis()) {
      dueDateMillis = 0;
      binding.calendarView.refresh();
      setClearVisible(false);
    } else {
      dueDateMillis = calendar.getTimeInMillis();
      binding.calendarView.refresh();
      setClearVisible(dueDateMillis > 0);
    }
  }

  @Override
  protected String getScreenName() {
    return "OB: pregnancy due date";
  }

  @Override
  protected void initContent() {
    // When no app component exists, injection is skipped and the injected fields stay null.
    if (Injector.INSTANCE.appComponent() != null) {
      AddPregnancyDueDateComponent.builder()
          .component(Injector.INSTANCE.appComponent())
          .build()
          .inject(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters here. context and minDateCalendar must be set before setupCalendar, because
    // the calendar takes minDateCalendar as its bound and the day factory uses context and
    // compares against it.
    super.onCreate(savedInstanceState);
    if (!readUserExtra()) {
      finish();
      return;
    }
    binding =
        DataBindingUtil.setContentView(this, com.tormezo.paula.R.layout.activity_add_pregnancy_due_date);
    applyWindowInsets(binding.getRoot());
    context = this;

    minDateCalendar.setTimeInMillis(DateFormats.getDayStartMillis());

    loadingDialog = new ProgressDialogHelper(this);

    binding.iconImage.setOnClickListener(v -> onBackClick(v));
    setupProgress();

    fadeInAnimation =
        AnimationUtils.loadAnimation(this, com.tormezo.paula.R.anim.fade_in_log_period_calendar);

    playCalendarAnimation();

    setupCalendar();

    binding.rootLayout.setOnClickListener(v -> onToggleClick(v));

    binding.selectRadio.setOnCheckedChangeListener(
        (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));

    binding.actionButton.setOnClickListener(v -> onClearClick(v));

    setClearVisible(false);
  }

  /**
   * These static entry points take the activity explicitly; the launcher lambdas pass this.
   */
  public static void userCallback(AddPregnancyDueDateActivity self, ActivityResult result) {
    self.handleUserResult(result);
  }

  public static void consentCallback(AddPregnancyDueDateActivity self, ActivityResult result) {
    self.handleConsentResult(result);
  }

  public static void lastPeriodCallback(AddPregnancyDueDateActivity self, ActivityResult result) {
    self.handleLastPeriodResult(result);
  }

  interface ActivityInjector extends AppComponent {
    void inject(AddPregnancyDueDateActivity activity);
  }
}
