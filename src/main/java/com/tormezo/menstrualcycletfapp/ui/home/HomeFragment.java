/*
 * Drives the home screen: it shows the cycle or pregnancy that contains a selected day, colours
 * the screen for that day, and sends the user to the logging screens. A selected day can come from
 * the week calendar, the cycle ring or the pregnancy view, and all of them lead to
 * onSelectedDayChanged and then showDay. selectDay and reloadCycle decide which cycle is
 * displayed, and showDay updates the buttons, hints and colours for that day. Cycle and record
 * lookups run on the io scheduler and return to the main thread. The fields currentCycle,
 * displayedCycle, selectedDayMillis and todayMillis are shared by almost every method, so the
 * order in which they are assigned matters. EventBus events reload the cycle, show the progress
 * dialog and show the sync banner, and a polling timer shows the late-period tooltip.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import app.cycle.CycleHelper;
import app.cycle.CycleRecordProcessor;
import app.common.DateFormats;
import app.common.ImageLoader;
import app.common.InfoTextBuilder;
import app.common.DisplayUtils;
import app.common.ProgressDialogHelper;
import app.databinding.HomeFragmentBinding;
import app.ui.day.DayRecordRenderer;
import app.util.IntroTooltip;
import app.util.PregnancyWeeks;

import com.tormezo.flexiblelistcalendar.CalendarUtils;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.BleTemperatureUpdateEvent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.ConfirmDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.AddDaySignalsActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogLastPeriodActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.menstrualcycletfapp.ui.onboarding.AddUserPurposeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.BackUpDataActivity;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.paula.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import logging.Logger;

import events.SyncStateEvent;

import target.ViewTarget;

/**
 * Acts as the listener for the week calendar, both cycle views and the body-signal renderer, so
 * every kind of day selection ends up in the same methods here.
 */
public class HomeFragment extends BaseFragment implements
  NCycleView.OnSelectedDayChangedListener,
  CycleWeekCalendarView.SelectedDayListener,
  NCycleView.OnBbtClickListener,
  NPregnancyCycleView.DaySelectedListener,
  NPregnancyCycleView.OutsideCycleListener,
  DayRecordRenderer.DayListener {

  private HomeFragmentBinding binding;
  @Inject
  CycleDao cycleRepository;
  @Inject
  PregnancyInfoRepository pregnancyRepository;
  @Inject
  DayRecordDao dayRecordRepository;
  @Inject
  UserManager userManager;
  @Inject
  EventBus eventBus;
  @Inject
  CycleRecordProcessor cycleStore;
  @Inject
  AppPreferences appPreferences;
  @Inject
  ThemePreferences settings;
  @Inject
  PaulaSettingsPreferences localDatabase;
  private ProgressDialogHelper progressDialog;
  private long todayMillis;
  private CycleBasicInfo basicInfo;
  private long selectedDayMillis;
  /**
   * Raw list of predicted cycles from generateFutureCycles. findCycleAt searches it before the
   * database is asked.
   */
  private List cycleList;
  private Cycle currentCycle; // current cycle (contains today), may be null
  private Cycle displayedCycle; // Cycle being displayed (may differ from current when user navigates to another day)
  /**
   * Records from the last reloadCycle query. onTodayTabReselected uses them again so it can redraw
   * the current cycle without a new query.
   */
  private List pendingRecords;
  private Handler handler;
  private Animation fadeAnimation;
  /**
   * Theme value read from settings. Values 2 and 3 change the bottom bar and FAB handling, and
   * refreshModeIfChanged compares this value with settings to tell when the theme has changed.
   */
  private int homeMode;
  private IntroHighlighter navigationLock;
  @Inject
  SyncDataPreferences syncPreferences;
  /**
   * Set in onResume and cleared in onPause. It is one of the inputs to isVisibleAndReady.
   */
  private boolean resumed = false;
  private boolean userVisible = false;
  private boolean periodLateWarning = false;
  /**
   * Stays false until onBecameVisible runs. Before that, a missing cycle does not open setup, and
   * cycle-update events only clear the sync modes.
   */
  private boolean initialized = false;
  /**
   * Set when the add-signals screen returns OK and cleared by onCycleUpdatedEvent. While it is
   * set, onCycleUpdatingEvent does not show the progress dialog.
   */
  private boolean pendingRefresh = false;
  /**
   * Registered as a field initializer because androidx requires result launchers to be registered
   * before the fragment is created. onDayClicked and onItemClicked both launch through it.
   */
  private final ActivityResultLauncher addSignalsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAddSignalsResult(result));
  private DayRecordRenderer signalsDialog;
  /**
   * End of the prediction horizon, set in onCreate. reloadCycle passes its time to
   * generateFutureCycles.
   */
  private Calendar calendar;
  /**
   * 5-second polling subscription that shows the late-period tooltip. scheduleLateCheck replaces
   * it, and it is disposed once the tooltip is shown, when the flag is cleared, or in onDestroy.
   */
  private Disposable lateCheckDisposable = null;

  /**
   * Picks the avatar leaf image for selectedDayMillis. Green is the starting value and is kept for
   * a deactivated day or a pregnancy-end day. Inside a pregnancy the leaf is yellow unless the
   * pregnancy is active and the selected day is its end day. On a day with no active period the
   * leaf is nude, except on the estimated ovulation day, where the cycle mode and the user purpose
   * choose the colour. A period day is blue, and a day with no cycle is nude.
   */
  private void updateLeafBackground() {
    int leafDrawable;
    Cycle cycle = cycleRepository.getCycleAt(selectedDayMillis);
    if (cycle != null) {
      DayRecord record = dayRecordRepository.getRecordByDay(selectedDayMillis);
      PregnancyInfo pregnancy = pregnancyRepository.getContaining(selectedDayMillis);
      CycleWeekCalendarView.DayCell dayCell = binding.weekCalendarView.getDayCell(selectedDayMillis);
      leafDrawable = R.raw.bg_leaf_green;
      // The empty branch is deliberate: it keeps the green value for deactivated days and
      // pregnancy-end days.
      if (dayCell != null && (dayCell.isPregnancyEnd || dayCell.isDeactivated)) {
      } else if (pregnancy != null) {
        if (pregnancy.isDeactivated() || pregnancy.getEndDayMillis() != selectedDayMillis) {
          leafDrawable = R.raw.bg_leaf_yellow;
        }
      } else if (record == null || !record.isPeriodStatusActive()) {
        User user = userManager.getUserInfo();
        long ovulationMillis = CycleHelper.estimateOvulationMillis(cycle);
        // Only the exact estimated ovulation day reaches the mode and purpose checks. Any other
        // day without a period gets the nude leaf.
        if (ovulationMillis != selectedDayMillis) {
          leafDrawable = R.raw.bg_leaf_nude;
        } else if (cycle.getMode() == 3) {
          leafDrawable = R.raw.bg_leaf_nude;
        } else if (user.getPurpose() == 2) {
          leafDrawable = R.raw.bg_leaf_blue;
        } else if (user.getPurpose() == 1) {
          leafDrawable = R.raw.bg_leaf_green;
        } else {
          leafDrawable = R.raw.bg_leaf_nude;
        }
      } else {
        leafDrawable = R.raw.bg_leaf_blue;
      }
    } else {
      leafDrawable = R.raw.bg_leaf_nude;
    }
    ImageLoader.loadFallbackImage(binding.avatarIcon, leafDrawable);
  }

  /**
   * Shows one of the two cycle views and hides the other, then loads data into the visible one.
   * When animate is false the current selection is restored right away. In the normal view the
   * min-length call sets the selection once the async shortest-cycle-length query returns.
   */
  private void updateCycleView(Cycle cycle, List list, boolean animate) {
    if (cycle.hasPregnancy()) {
      binding.cycleView.setVisibility(View.INVISIBLE);
      binding.pregnancyCycleView.setVisibility(View.VISIBLE);
      binding.pregnancyCycleView.updateCycle(cycle, list, binding.weekCalendarView.getMaxDateMillis());
      binding.pregnancyCycleView.refreshToday(animate);
      if (!animate) {
        binding.pregnancyCycleView.setSelectedDayMillis(selectedDayMillis);
      }
    } else {
      binding.cycleView.setVisibility(View.VISIBLE);
      binding.pregnancyCycleView.setVisibility(View.INVISIBLE);
      binding.cycleView.setCycle(cycle, list);

      // Luteal phase length of the previous cycle
      Cycle previousCycle = cycleRepository.getPreviousCycle(todayMillis);
      // Both ends must be set (greater than 0). Otherwise the subtraction would produce a
      // meaningless length, and the view keeps its previous value.
      if (previousCycle != null && previousCycle.getEndDayMillis() > 0 &&
        previousCycle.getFertileWindowEndDayMillis() > 0) {
        long previousLutealPhase = previousCycle.getEndDayMillis() -
          previousCycle.getFertileWindowEndDayMillis();
        int lutealPhaseLength = (int) (previousLutealPhase / DateUtils.DAY_IN_MILLIS);
        binding.cycleView.setPreviousCycleLutealPhaseLength(lutealPhaseLength);
      }

      // The shortest stored cycle length is loaded off the main thread. applyCycleMinLength then
      // applies it and redraws with the same cycle and animate flag.
      disposables.add(cycleRepository.getShortestCycleLength().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(minLength -> applyCycleMinLength(cycle, animate, minLength), error -> Logger.error(error)));
    }
    updateFabState();
  }

  /**
   * Renders the day's body signals in compact form inside containerThree, limited to 100. A null
   * record leaves the container as it is.
   */
  private void showSignalsDialog(DayRecord dayRecord) {
    if (dayRecord == null) {
      return;
    }
    signalsDialog = new DayRecordRenderer(getContext(), dayRecord, userManager, null);
    signalsDialog.setCompactLayout(true);
    signalsDialog.renderWithLimit(binding.containerThree, true, 100);
  }

  /**
   * Opens onboarding when any part of the profile is missing: purpose or hormonal contraception is
   * 0, or the default cycle or period length is 0 or less. Otherwise it goes straight to logging
   * the last period. Either way the task is cleared, so home cannot be reached with Back.
   */
  private void openCycleSetup() {
    User user = userManager.getUserInfo();
    Intent intent = null;
    if (user.getPurpose() == 0 || user.getHormonalContraception() == 0 || basicInfo.getAvgDefaultCycleLength() <= 0 || basicInfo.getAvgDefaultPeriodLength() <= 0) {
      intent = AddUserPurposeActivity.createIntent(getContext(), user);
    } else {
      intent = new Intent(getContext(), LogLastPeriodActivity.class);
    }
    // The flags replace the current task with the target activity, so the user cannot go back to
    // home.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  /**
   * Sets the background of the add-signals button (frameTwo): grey for theme 3, the pregnancy
   * style when the displayed cycle has a pregnancy, and the default style otherwise. The settings
   * icon is only visible in theme 3.
   */
  private void updateFabState() {
    View frameTwo = binding.frameTwo;
    int mode = this.homeMode;
    if (mode == 3) {
      frameTwo.setBackgroundResource(R.drawable.bg_fab_home_grey);
    } else if (displayedCycle != null && displayedCycle.hasPregnancy()) {
      frameTwo.setBackgroundResource(R.drawable.bg_fab_home_pregnancy);
    } else {
      frameTwo.setBackgroundResource(R.drawable.bg_fab_home);
    }
    View view = binding.settingsIcon;
    boolean showSettingsButton = this.homeMode == 3;
    view.setVisibility(showSettingsButton ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Compares the stored theme with the value cached when the fragment was created or last
   * refreshed. Only when they differ does it recolour every view and redraw the selected day,
   * which keeps onResume cheap when nothing has changed.
   */
  private void refreshModeIfChanged() {
    int currentMode = settings.getTheme();
    if (homeMode != currentMode) {
      homeMode = currentMode;
      binding.cycleView.refreshColors();
      binding.pregnancyCycleView.refresh();
      binding.weekCalendarView.refreshAdapter();
      updateFabState();
      showDay(selectedDayMillis);
    }
  }

  /**
   * The baby-birth button and its blur background are hidden whenever the pregnancy view's
   * log-period button is visible, so the two buttons never show together.
   */
  private void updateBabyBirthButton(long dayMillis) {
    if (binding.pregnancyCycleView.getLogPeriodButton().getVisibility() == View.VISIBLE) {
      binding.pregnancyCycleView.getLogBabyBirthButton().setVisibility(View.GONE);
      binding.pregnancyCycleView.getBlurBgImageView().setVisibility(View.GONE);
      return;
    }

    boolean shouldShow = false;

    // Only for today or past days of the current cycle
    if ((dayMillis <= todayMillis)
      && displayedCycle != null
      && (displayedCycle == currentCycle)) {


      PregnancyInfo pregnancyInfo = pregnancyRepository.getContaining(dayMillis);
      if (pregnancyInfo != null && !pregnancyInfo.isDeactivated()) {
        // Weeks are counted from the pregnancy start to the given day. For example, a start 260
        // days before the day gives 37 whole weeks, which is enough to show the button.
        int weeks = PregnancyWeeks.weeksBetween(pregnancyInfo.getStartDayMillis(), dayMillis);

        // Show the "Log Baby Birth" button from week 37 on
        if (weeks >= 37) {
          shouldShow = true;
        }
      }
    }

    binding.pregnancyCycleView.getLogBabyBirthButton().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    binding.pregnancyCycleView.getBlurBgImageView().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
  }

  /**
   * Linear search of the predicted cycles. Both bounds are inclusive, the first match wins, and a
   * null list gives null.
   */
  private Cycle findCycleAt(long dayMillis) {
    if (cycleList == null) return null;
    for (Iterator iterator = cycleList.iterator(); iterator.hasNext();) {
      Cycle cycle = (Cycle) iterator.next();
      if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= cycle.getEndDayMillis()) {
        return cycle;
      }
    }
    return null;
  }

  /**
   * Decides whether both log-period buttons and the period-strength hint are shown for a day.
   * Future days never get the button. Days 13 to 21 of the displayed cycle and pregnancy days also
   * hide it.
   */
  private void updateLogPeriodButton(long dayMillis, DayRecord dayRecord) {
    boolean showButton = false;

    // Loggar bara om datumet är idag eller i dåtid
    if (dayMillis <= todayMillis) {
      if (displayedCycle != null) {
        long dayOffset = dayMillis - displayedCycle.getStartDayMillis();
        // Makes the start day day 1. The start itself gives (0 + 1 day)/1 day = 1, and 12 days
        // later gives 13, which is the first hidden day.
        long daysFromStart = (dayOffset + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS; // day 1 is the start day

        // Hidden on cycle days 13-21 and on pregnancy days
        boolean inHiddenRange = daysFromStart > 12L && daysFromStart <= 21L;
        boolean hasPregnancy = CycleHelper.hasPregnancyOn(dayMillis);

        showButton = !inHiddenRange && !hasPregnancy;
      } else {
        // If displayedCycle is null, allow button (no cycle data available)
        showButton = true;
      }
    }

    // Hint asking today for the strength of an active period
    boolean showStrengthHint = false;
    // Day on which the strength hint was last saved as shown. Comparing it with the displayed
    // cycle start keeps the hint to once per period.
    long strengthDismissedDay = appPreferences.getLastPeriodStrengthHintDay();
    if (dayMillis == todayMillis && strengthDismissedDay != dayMillis && dayRecord != null &&
      dayRecord.isPeriodStatusActive() &&
      (dayRecord.getPeriodStrength() == null ||
        dayRecord.getPeriodStrengthType() <= 0) &&
      displayedCycle != null) {
      // Turns the saved hint day into a cycle day number. With a start on day S, a hint saved on
      // S+2 gives 3. If the average period length is 5, the hint counts as already shown for this
      // period.
      long dayoffset = strengthDismissedDay - displayedCycle.getStartDayMillis();
      long dayCycle = (dayoffset + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS;
      boolean alreadyShownThisPeriod = strengthDismissedDay >= displayedCycle.getStartDayMillis()
        && dayCycle <= basicInfo.getAvgPeriodLength();
      // The hint is also hidden unless the add-signals button is visible and the body-signals
      // frame is not, which avoids covering the signals list.
      showStrengthHint = !alreadyShownThisPeriod
        && binding.frameTwo.getVisibility() == View.VISIBLE
        && binding.frameOne.getVisibility() != View.VISIBLE;
    }

    TextView logPeriodCycledBtn = binding.cycleView.getLogPeriodButton();
    NRoundSidedButtonSmall logPeriodPreCycleBtn = binding.pregnancyCycleView.getLogPeriodButton();

    binding.cycleView.setLogPeriodButtonVisibility(showButton ? View.VISIBLE : View.GONE);
    logPeriodPreCycleBtn.setVisibility(showButton ? View.VISIBLE : View.GONE);
    binding.containerOne.setVisibility(showStrengthHint ? View.VISIBLE : View.GONE);

    if (showStrengthHint) {
      // After 20 seconds on screen, today is saved as the hint day. The next showDay for today
      // then treats the hint as shown. The Handler uses the calling thread's looper, which here is
      // the main thread.
      new Handler().postDelayed(() -> saveNavigatedDay(dayMillis), 20000L);
    }

    // The label only changes while the button is visible. An active period on the day turns it
    // into an edit action.
    if (showButton) {
      // Change button text if already logged
      boolean alreadyLogged = dayRecord != null && dayRecord.isPeriodStatusActive();
      int labelResId = alreadyLogged ? R.string.action_edit_period_dates : R.string.action_log_period;
      logPeriodCycledBtn.setText(labelResId);
      logPeriodPreCycleBtn.setText(labelResId);
    }
  }

  private void onSetupComplete() {
    // Nothing to do after the listeners are set up
  }

  /**
   * Sets periodLateWarning, and starts polling for the tooltip, only when today lies past the
   * predicted next period of the current cycle. The flag is reset first so that any early return
   * leaves it false.
   */
  private void checkLateCycle() {
    periodLateWarning = false;
    if (displayedCycle == null || currentCycle == null || displayedCycle != currentCycle) {
      return;
    }

    // Cool-down after each warning: a warning saved on day X blocks new warnings until today
    // reaches X plus 5 days.
    if (appPreferences.getLastPeriodLateWarningDay() + DateUtils.DAY_IN_MILLIS * 5 > todayMillis) {
      return;
    }

    // A pregnancy whose end day is within 35 days before today suppresses the warning.
    if (currentCycle.hasPregnancy()) {
      PregnancyInfo pregnancyInfo = pregnancyRepository.getLatest();
      if (pregnancyInfo != null
        && pregnancyInfo.getEndDayMillis() > 0
        && pregnancyInfo.getEndDayMillis() + DateUtils.DAY_IN_MILLIS * 35 >= todayMillis) {
        return;
      }
    }

    int cycleLength = CycleHelper.getCycleLength(displayedCycle, basicInfo);
    long nextPeriodStartDay = CycleHelper.dayOffsetMillis(displayedCycle.getStartDayMillis(), cycleLength);

    // The next period start is the cycle start moved forward by the cycle length. Today must be
    // strictly after it.
    if (todayMillis > nextPeriodStartDay) {
      periodLateWarning = true;
      scheduleLateCheck();
    }
  }

  /**
   * Any earlier subscription is disposed first so only one timer runs. Ticks arrive on the io
   * scheduler, and onLateCheckTick hops to the UI thread itself.
   */
  private void scheduleLateCheck() {
    if (lateCheckDisposable != null) {
      lateCheckDisposable.dispose();
    }
    lateCheckDisposable = Observable.interval(5, TimeUnit.SECONDS, Schedulers.io())
      .subscribe(tick -> onLateCheckTick(tick));
  }

  /**
   * Colours the top area (frameThree) and the activity's bottom bar for a day. Pregnancy colours
   * win over period colours, and period colours win over fertile colours. In themes 2 and 3 the
   * bottom bar is set to white once and isActionMenu stops the later per-day changes.
   */
  private void updateBackgroundColors(long dayMillis, DayRecord dayRecord) {
    boolean isActionMenu;
    // Returns early when the fragment is detached, because ContextCompat.getColor needs a context.
    if (getContext() == null) {
      return;
    }

    if (getActivity() instanceof MainActivity && (this.homeMode == 3 || this.homeMode == 2)) {
      ((MainActivity) getActivity()).setToolbarBackground(R.drawable.bg_bottom_bar_white, this.homeMode);
      isActionMenu = false;
    } else {
      isActionMenu = true;
    }

    if (displayedCycle != null && displayedCycle.hasPregnancy()) {
      boolean dueDateReached = false;
      PregnancyInfo pregnancyInfo = pregnancyRepository.getContaining(dayMillis);

      // The due-date colour is used on the pregnancy end day when that day is today or later.
      if (pregnancyInfo != null && pregnancyInfo.getEndDayMillis() >= todayMillis
        && pregnancyInfo.getEndDayMillis() == dayMillis) {
        dueDateReached = true;
      } else if (pregnancyInfo == null) { //Check background was changed the day before pregnancy info was deactivated
        PregnancyInfo infoDayBefore = pregnancyRepository.getContaining(dayMillis - DateUtils.DAY_IN_MILLIS);
        if (infoDayBefore != null
          && infoDayBefore.getEndDayMillis() == (dayMillis - DateUtils.DAY_IN_MILLIS)
          && infoDayBefore.isDeactivated() && infoDayBefore.getDeactivationReason() != null && infoDayBefore.getDeactivationReason().getReason() == 1) {
          dueDateReached = true;
        }
      }

      if ((dueDateReached || CycleHelper.hasPregnancyOn(dayMillis))) {
        int color = dueDateReached ? R.color.bg_home_top_view_p_due_date : R.color.bg_home_top_view_pregnancy;
        binding.frameThree.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        if (isActionMenu && getActivity() instanceof MainActivity) {
          int bottomBar = dueDateReached ? R.drawable.bg_bottom_bar_home_p_due_date : R.drawable.bg_bottom_bar_home_pregnancy;
          ((MainActivity) getActivity()).setToolbarBackground(bottomBar, this.homeMode);
        }
        return;
      }
    }

    if (dayRecord == null || !dayRecord.isPeriodStatusActive()) {
      // Both fertile-window bounds are inclusive. Mode 3 and mode 1 each pick their own fertile
      // colour, and any other mode uses the default fertile colour.
      if (displayedCycle != null && displayedCycle.getFertileWindowStartDayMillis() <= dayMillis && dayMillis <= displayedCycle.getFertileWindowEndDayMillis()) {
        int fertileRes = R.color.bg_home_top_view_fertile;
        if (displayedCycle.getMode() == 3) {
          fertileRes = R.color.bg_home_top_view_fertile_contraception;
        } else if (displayedCycle.getMode() == 1) {
          fertileRes = R.color.bg_home_top_view_fertile_want_p;
        }

        binding.frameThree.setBackgroundColor(ContextCompat.getColor(getContext(), fertileRes));
        if (!isActionMenu || !(getActivity() instanceof MainActivity)) return;

        int fertileBottomBar = R.drawable.bg_bottom_bar_home_fertile;
        if (displayedCycle.getMode() == 3) {
          fertileBottomBar = R.drawable.bg_bottom_bar_home_fertile_contraception;
        } else if (displayedCycle.getMode() == 1) {
          fertileBottomBar = R.drawable.bg_bottom_bar_home_fertile_want_p;
        }

        ((MainActivity) getActivity()).setToolbarBackground(fertileBottomBar, this.homeMode);
      } else {
        binding.frameThree.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_home_top_view_normal));
        if (!isActionMenu || !(getActivity() instanceof MainActivity)) return;
        ((MainActivity) getActivity()).setToolbarBackground(R.drawable.bg_bottom_bar_home_normal, this.homeMode);
      }
    } else {
      binding.frameThree.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_home_top_view_period));
      if (!isActionMenu || !(getActivity() instanceof MainActivity)) return;
      ((MainActivity) getActivity()).setToolbarBackground(R.drawable.bg_bottom_bar_home_period, this.homeMode);
    }
  }

  /**
   * Wires every click and selection callback to the binding's views. It also sets the initial sync
   * banner by calling the event handler with a fresh event. It must run after the binding is
   * inflated and before reloadCycle.
   */
  private void setupListeners() {
    binding.cycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        // Removed first so it runs once: after the first layout the scroll resets to the top and
        // the normal cycle view fades in.
        binding.cycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        binding.scrollView.scrollTo(0, 0);
        if (currentCycle != null && !currentCycle.hasPregnancy()) {
          binding.cycleView.startAnimation(fadeAnimation);
        }
      }
    });
    binding.pregnancyCycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        // Same one-shot pattern for the pregnancy view, which fades in only when the current cycle
        // has a pregnancy.
        binding.pregnancyCycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        binding.scrollView.scrollTo(0, 0);
        if (currentCycle != null && currentCycle.hasPregnancy()) {
          binding.pregnancyCycleView.startAnimation(fadeAnimation);
        }
      }
    });
    binding.frameTwo.setOnClickListener(view -> onAddSignalsClick(view));
    binding.settingsIcon.setVisibility(homeMode == 3 ? View.VISIBLE : View.INVISIBLE);
    binding.weekCalendarView.setSelectedDayChangedListener((CycleWeekCalendarView.SelectedDayListener)this);
    binding.cycleView.setSelectedDayChangedListener((NCycleView.OnSelectedDayChangedListener)this);
    binding.cycleView.setBbtClickListener((NCycleView.OnBbtClickListener)this);
    if (binding.cycleView.getLogPeriodButton() != null) {
      binding.cycleView.getLogPeriodButton().setOnClickListener(view -> onLogPeriodClick(view));
    }
    if (binding.pregnancyCycleView.getLogPeriodButton() != null) {
      binding.pregnancyCycleView.getLogPeriodButton().setOnClickListener(view -> onLogPeriodButtonClick(view));
    }
    if (binding.pregnancyCycleView.getLogBabyBirthButton() != null) {
      binding.pregnancyCycleView.getLogBabyBirthButton().setOnClickListener(view -> onBabyBirthClick(view));
    }
    binding.pregnancyCycleView.setSelectedDayChangedListener(this);
    binding.pregnancyCycleView.setSelectedDayOutsideCycleListener(this);
    binding.notificationIcon.setOnClickListener(view -> onInfoClick(view));
    binding.backIcon.setOnClickListener(view -> onMenuClick(view));
    binding.bodySignalsView.setUserManager(userManager);
    binding.bodySignalsView.setListener(this);
    binding.titleText.setOnClickListener(view -> onBackupClick(view));
    onSyncStatusUpdateEvent(new SyncStateEvent());
    ImageLoader.loadFallbackImage(binding.addIcon, R.raw.arrow_right);
    ImageLoader.loadFallbackImage(binding.menuIcon, R.raw.ic_theme);
    binding.menuIcon.setOnClickListener(view -> onThemeClick(view));
    onSetupComplete();
  }

  /**
   * Reloads the basic info and the current cycle and resets the displayed cycle to it. animate is the
   * animate flag passed on when the records arrive. With no cycle, setup opens only after
   * onBecameVisible.
   */
  private void reloadCycle(boolean animate) {
    // basicInfo is re-read before the cycle-length estimate so that edits to the average lengths
    // are used.
    basicInfo = userManager.getCycleBasicInfo();
    currentCycle = cycleRepository.getCurrentCycle();
    displayedCycle = currentCycle;
    if (displayedCycle != null) {
      binding.containerFive.setVisibility(View.VISIBLE);
      binding.cycleView.setLocale(appPreferences.getLanguage());
      binding.pregnancyCycleView.setLocale(appPreferences.getLanguage());
      // The query range covers the estimated length. A 28-day estimate reads from the start to
      // start plus 27 days, inclusive.
      int cycleLength = CycleHelper.estimateCycleLength(displayedCycle, basicInfo);
      long endOfCycle = displayedCycle.getStartDayMillis() +
        ((long) (cycleLength - 1) * DateUtils.DAY_IN_MILLIS);
      // Pregnancy cycles load only active records, and other cycles load all records in range.
      // Results arrive on the main thread in onRecordsLoaded.
      disposables.add((displayedCycle.hasPregnancy()
          ? dayRecordRepository.getActiveRecordsInRange(displayedCycle.getStartDayMillis(), endOfCycle)
          : dayRecordRepository.getRecordsInRange(displayedCycle.getStartDayMillis(), endOfCycle))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(records -> onRecordsLoaded(animate, records), error -> Logger.error(error)));
      // The predicted cycles are rebuilt up to the horizon set in onCreate. findCycleAt uses them
      // when the user selects a day outside the stored cycles.
      List futureCycles = cycleStore.generateFutureCycles(calendar.getTimeInMillis());
      cycleList = futureCycles;

      binding.weekCalendarView.reloadCycles();
      binding.weekCalendarView.refreshAdapter();
      progressDialog.setLoading(false);

    } else if (getActivity() instanceof MainActivity) {
      if (this.initialized) {
        openCycleSetup();
      } else {
        binding.containerFive.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * True only while the fragment is resumed, visible to the user, attached, and its activity is
   * not finishing. Tooltips and hints use this check before they show.
   */
  private boolean isVisibleAndReady() {
    return resumed && userVisible && isAdded() && getActivity() != null && !getActivity().isFinishing();
  }

  /**
   * The tooltip is anchored to the normal view's log-period button. If that button is missing or
   * not visible, nothing is shown.
   */
  private void showPeriodLateWarning() {
    View logPeriodButton = binding.cycleView.getLogPeriodButton();
    if (logPeriodButton == null || logPeriodButton.getVisibility() != View.VISIBLE) {
      return;
    }

    String lateWarningText = getString(R.string.warning_period_late);
    showTooltip(logPeriodButton, lateWarningText);
  }

  /**
   * Runs on the io thread every 5 seconds. While the warning is still pending but the screen isn't
   * ready, it returns without disposing, so the next tick tries again. Once the tooltip is posted,
   * the warning day is saved and polling stops.
   */
  private void onLateCheckTick(Long l) {
    if (binding == null || !isVisibleAndReady() || !initialized || !periodLateWarning || getActivity() == null) {
      if (!periodLateWarning) {
        lateCheckDisposable.dispose();
      }
      return;
    }

    getActivity().runOnUiThread(() -> showPeriodLateWarning());
    appPreferences.setLastPeriodLateWarningDay(todayMillis);
    periodLateWarning = false;
    lateCheckDisposable.dispose();
  }

  private void onAddSignalsClick(View view) {
    // Falls back to today when no day has been selected yet (selectedDayMillis is 0).
    onDayClicked(selectedDayMillis > 0 ? selectedDayMillis : todayMillis);
    appPreferences.setAddBodySignalsIntroGuideShown(true);
  }

  private void onLogPeriodClick(View view) {
    boolean ifInDisplayedCycle;

    // Only the MONTH field is compared: the selected day's month against the current month. A
    // match with a displayed cycle opens logging for that day, and anything else opens the full
    // calendar.
    Calendar calendar = DateFormats.getCalendar();
    int currentMonth = calendar.get(Calendar.MONTH);
    calendar.setTimeInMillis(selectedDayMillis);

    ifInDisplayedCycle = (displayedCycle != null) && (calendar.get(Calendar.MONTH) == currentMonth);

    if (ifInDisplayedCycle) {
      openLogPeriodForDay(selectedDayMillis);
    } else {
      openLogPeriodCalendar();
    }
  }

  private void onLogPeriodButtonClick(View view) {
    openLogPeriodCalendar();
  }

  private void onBabyBirthClick(View view) {
    openPregnancyDay(selectedDayMillis);
  }

  private void onInfoClick(View view) {
    openInfoDialog();
  }

  private void onMenuClick(View view) {
    ((MainActivity)requireActivity()).selectCalendarTab();
  }

  private void onBackupClick(View view) {
    openBackup();
  }

  private void onThemeClick(View view) {
    openThemeDialog();
  }

  private void onCycleRecordsLoaded(List list) {
    renderCycle(displayedCycle, list);
  }

  private void onAddSignalsResult(ActivityResult activityResult) {
    // -1 is Activity.RESULT_OK. Only a successful save with a selected day triggers a refresh.
    if (activityResult.getResultCode() == -1 && selectedDayMillis > 0) {
      // Marks the refresh as user-initiated so that the coming CycleUpdatingEvent does not show
      // the progress dialog.
      pendingRefresh = true;
      if (!progressDialog.isShowing()) {
        binding.weekCalendarView.setSelectedDayMillis(selectedDayMillis);
        onSelectedDayChanged(selectedDayMillis);
        // Only reloads when the user is on the current, non-pregnancy cycle, because reloadCycle
        // resets the displayed cycle to the current one.
        if (displayedCycle != null && !displayedCycle.hasPregnancy()
          && currentCycle == displayedCycle) {
          reloadCycle(false);
        }
      }
      if (getActivity() instanceof MainActivity) {
        ((MainActivity)getActivity()).refreshCalendarFragment();
      }
    }
  }

  private void onBodySignalClick(DayRecord dayRecord, View view) {
    showDayRecord(dayRecord);
  }

  private void unlockNavigation() {
    navigationLock.setSuspended(false);
  }

  private void onLogPregnancyConfirmed(ConfirmDialogFragment confirmDialogFragment) {
    startActivity(new Intent(getContext(), PregnancyModeActivity.class));
    confirmDialogFragment.dismiss();
    EventTrackerUtils.trackAutoPopup("Log pregnancy", "Log p: pregnant");
    setPregnancyDialogShown(false);
  }

  private void onNotPregnantConfirmed(ConfirmDialogFragment confirmDialogFragment) {
    confirmDialogFragment.dismiss();
    EventTrackerUtils.trackAutoPopup("Log pregnancy", "Log p: not pregnant");
    setPregnancyDialogShown(false);
  }

  private void onLogPregnancyDismissed(ConfirmDialogFragment confirmDialogFragment) {
    EventTrackerUtils.trackAutoPopup("Log pregnancy", "Close");
    setPregnancyDialogShown(false);
  }

  /**
   * Callback of the shortest-cycle-length query. The minimum must be set before updateCurrentState
   * so the ring is drawn with it.
   */
  private void applyCycleMinLength(Cycle cycle, boolean animate, Integer minLength) {
    binding.cycleView.setCyclesMinLength(minLength);
    binding.cycleView.updateCurrentState(cycle, animate);
    if (!animate) {
      binding.cycleView.selectDay(cycle, selectedDayMillis);
    }
  }

  private void saveNavigatedDay(long dayMillis) {
    appPreferences.setLastPeriodStrengthHintDay(dayMillis);
  }

  /**
   * The records are kept even when they are not drawn. If the user has moved to another cycle
   * during the query, drawing is skipped, and onTodayTabReselected can use them later.
   */
  private void onRecordsLoaded(boolean animate, List<DayRecord> records) {
    pendingRecords = records;
    if (displayedCycle == null || displayedCycle != currentCycle) {
      return;
    }
    updateCycleView(displayedCycle, records, animate);
  }

  /**
   * Shows a stored cycle that is not the current one. Its records load asynchronously over the
   * estimated length, and the result is drawn through onCycleRecordsLoaded with whatever
   * displayedCycle is when the records arrive.
   */
  private void showCycle(Cycle cycle) {
    displayedCycle = cycle;
    int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfo);
    long endOfCycle = displayedCycle.getStartDayMillis() +
        ((long) (cycleLength - 1) * DateUtils.DAY_IN_MILLIS);

    disposables.add((displayedCycle.hasPregnancy()
        ? dayRecordRepository.getActiveRecordsInRange(displayedCycle.getStartDayMillis(), endOfCycle)
        : dayRecordRepository.getRecordsInRange(displayedCycle.getStartDayMillis(), endOfCycle))
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(records -> onCycleRecordsLoaded(records), error -> Logger.error(error)));
  }

  /**
   * Chooses what to show for a day outside the displayed cycle. Days after an ongoing pregnancy
   * show the empty view. Otherwise predicted cycles are tried first, then the database.
   */
  private void selectDay(long day) {
    // Past the end of a current pregnancy there is no cycle to show
    if (currentCycle != null && currentCycle.hasPregnancy()) {
      // The pregnancy end is estimated from the start and the estimated length, the same way
      // checkLateCycle works out the next period.
      int pregnancyLen = CycleHelper.estimateCycleLength(currentCycle, basicInfo);
      long pregnancyEnd = CycleHelper.dayOffsetMillis(currentCycle.getStartDayMillis(), pregnancyLen);
      if (day > pregnancyEnd) {
        showNoCycle();
        return;
      }
    }

    // Predicted cycles first, then the stored ones
    Cycle genCycle = findCycleAt(day);
    if (genCycle != null) {
      showGeneratedCycle(genCycle);
    } else {
      // Final fallback: query database directly
      Cycle dbCycle = cycleRepository.getCycleAt(day);
      if (dbCycle != null) {
        showCycle(dbCycle);
      } else {
        // no cycle found, show empty view
        showNoCycle();
      }
    }
  }

  /**
   * Draws without animation, then moves the selection to selectedDayMillis in whichever view is
   * now visible.
   */
  private void renderCycle(Cycle cycle, List list) {
    updateCycleView(cycle, list, false);
    if (cycle.hasPregnancy()) {
      binding.pregnancyCycleView.setSelectedDayMillis(selectedDayMillis);
    } else {
      binding.cycleView.selectDay(cycle, selectedDayMillis);
    }
  }

  /**
   * Clears displayedCycle, so later checks that compare it with currentCycle fail and the button
   * logic treats the day as having no cycle.
   */
  private void showNoCycle() {
    displayedCycle = null;
    binding.cycleView.setVisibility(View.VISIBLE);
    binding.pregnancyCycleView.setVisibility(View.INVISIBLE);
    binding.cycleView.showEmpty();
    updateFabState();
  }

  /**
   * Predicted cycles have no stored records, so one record is created for each day from start to
   * end inclusive. Days up to the start moved forward by the average period length are marked as
   * period, so the ring can draw the predicted bleed.
   */
  private void showGeneratedCycle(Cycle cycle) {
    displayedCycle = cycle;
    int periodLength = basicInfo.getAvgPeriodLength();
    long cycleEnd = CycleHelper.dayOffsetMillis(displayedCycle.getStartDayMillis(), periodLength);
    List dayRecords = new ArrayList();
    for (long day = displayedCycle.getStartDayMillis(); day <= displayedCycle.getEndDayMillis(); day += DateUtils.DAY_IN_MILLIS) {
      DayRecord dayRecord = new DayRecord(day);
      if (day <= cycleEnd) {
        dayRecord.setPeriodStatusActive(true);
      }
      dayRecords.add(dayRecord);
    }
    renderCycle(displayedCycle, dayRecords);
  }

  private void showBirthHintIfNeeded() {
    showAfterBirthHint();
  }

  private void openBackup() {
    startActivity(BackUpDataActivity.createIntent(getContext(), false));
  }

  private void showDayRecord(DayRecord dayRecord) {
    binding.bodySignalsView.show(dayRecord);
  }

  private void openThemeDialog() {
    Intent intent = new Intent(getContext(), SelectThemeDialog.class);
    startActivity(intent);
  }

  /**
   * Picks the help page from the user's purpose and contraception flags. The second flag also
   * requires contraception type 0. The page is then localised through the language setting.
   */
  private void openInfoDialog() {
    User user = userManager.getUserInfo();
    boolean hasHormonalContraception1 = user.getHormonalContraception() == 1;
    boolean hasHormonalContraception2 = (user.getHormonalContraception() == 1) && (user.getHormonalContraceptionType() == 0);
    String newContraceptivePage = "home-screen-in-normal-mode-with-no-contraceptive";
    String contraceptivePage = "home-screen-in-contraceptive-mode";

    String sharedTextPage = InfoTextBuilder.selectDisplayText(user.getPurpose(),hasHormonalContraception1,hasHormonalContraception2, newContraceptivePage,null,contraceptivePage, "home-screen-in-get-pregnant-mode", "home-screen-in-pregnancy-mode-popup");
    String displayTextPage = InfoTextBuilder.getPopupUrl(sharedTextPage, appPreferences.getLanguage());

    Intent intent = InfoDialogActivity.createIntent(getContext(), displayTextPage);
    startActivity(intent);

    EventTrackerUtils.trackScreen("Home info dialog");

  }

  /**
   * Hands the chosen day to MainActivity, which handles the birth-date flow. Outside MainActivity
   * the click does nothing.
   */
  private void openPregnancyDay(long j) {
    if (getActivity() instanceof MainActivity) {
      MainActivity mainActivity = (MainActivity) getActivity();
      mainActivity.onBirthDateRequested(j);
    }
  }

  private void openLogPeriodCalendar() {
    Intent intent = LogPeriodCalendarActivity.createIntent(getContext());
    startActivity(intent);
  }

  /**
   * An active period on the day opens the general period calendar. Otherwise the calendar opens
   * with that day preselected.
   */
  private void openLogPeriodForDay(long day) {
    DayRecord dayRecord = dayRecordRepository.getRecordByDay(day);
    Intent intent;
    if (dayRecord != null && dayRecord.isPeriodStatusActive()) {
      // If we already have a period on this day, open the period-start editing calendar
      intent = LogPeriodCalendarActivity.createIntent(getContext());
    } else {
      // If there is no period on this day, treat it as one-time log day
      intent = LogPeriodCalendarActivity.createIntentForDay(getContext(), day);
    }
    startActivity(intent);
  }

  /**
   * Central per-day refresh, and the only place selectedDayMillis, the day label and the
   * body-signal area are updated together. Future days hide signal entry. Past days show the
   * signals list when the record has any. The button, late-check, leaf and colour steps run
   * afterwards, so they all see the new selected day.
   */
  private void showDay(long dayMillis) {
    selectedDayMillis = dayMillis;
    binding.labelOne.setText(CalendarUtils.formatDay(dayMillis));
    DayRecord record = dayRecordRepository.getRecordByDay(dayMillis);
    // Hide all body signal features for future dates
    if (dayMillis > todayMillis) {
      binding.frameOne.setVisibility(View.GONE);
      binding.containerThree.removeAllViews();
      binding.frameTwo.setVisibility(View.GONE);
    } else {
      binding.frameTwo.setVisibility(View.VISIBLE);
      if (record != null && record.hasAnyBodySignal()) {
        binding.frameOne.setVisibility(View.VISIBLE);
        showSignalsDialog(record);
        // Captures this day's record so a tap opens the detail overlay for the day that was
        // rendered, even if the selection changes later.
        binding.containerThree.setOnClickListener(view -> onBodySignalClick(record, view));
      } else {
        binding.frameOne.setVisibility(View.GONE);
        binding.containerThree.removeAllViews();
      }
    }
    // Must run before updateBabyBirthButton, which reads the visibility of the log-period button
    // that this call sets.
    updateLogPeriodButton(dayMillis, record);
    updateBabyBirthButton(dayMillis);
    checkLateCycle();
    updateLeafBackground();
    updateBackgroundColors(dayMillis, record);
  }

  /**
   * Sets MainActivity's dialogShowing flag. The reminder sets it to true before showing, and each
   * dialog outcome sets it back to false.
   */
  private void setPregnancyDialogShown(boolean shown) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).dialogShowing = shown;
    }
  }

  /**
   * Shows the post-birth tooltip only on the current pregnancy cycle, when the guide flag is still
   * set, and when the latest pregnancy ended before today with deactivation reason 1. The flag is
   * cleared whenever the first checks pass, so the guide is considered at most once.
   */
  private void showAfterBirthHint() {
    if (currentCycle == null
      || displayedCycle == null
      || currentCycle != displayedCycle
      || !currentCycle.hasPregnancy()) {
      return;
    }
    if (!appPreferences.isShowGuideAfterBabyBorn()) {
      return;
    }

    PregnancyInfo pregnancy = pregnancyRepository.getLatest();
    if (pregnancy != null
      && pregnancy.getEndDayMillis() > 0
      && pregnancy.getEndDayMillis() < todayMillis
      && pregnancy.getDeactivationReason() != null
      && pregnancy.getDeactivationReason().getReason() == 1) {
      showTooltip(binding.dividerOne, getString(R.string.hint_after_baby_birth_cycle_view));
    }
    appPreferences.setShowGuideAfterBabyBorn(false);
  }

  /**
   * Suspends navigation while the tooltip is up and releases it on dismiss. If building or showing
   * the tooltip throws, the lock is released at once, so navigation never stays blocked.
   */
  private void showTooltip(View view, String message) {
    if (getActivity() == null) {
      return;
    }
    try {
      navigationLock.setSuspended(true);
      new IntroTooltip.Builder(getContext()).setTarget(new ViewTarget(view)).setText(message).setOnDismissListener(() -> unlockNavigation()).build().show(getActivity());
    } catch (Exception e) {
      navigationLock.setSuspended(false);
    }
  }

  private void showPregnancyReminder() {
    setPregnancyDialogShown(true);
    new ConfirmDialogFragment.Builder(getActivity())
        .setMessage(R.string.log_pregnancy_reminder_text)
        .setFirstButton(R.string.action_i_am_pregnant, dialog -> onLogPregnancyConfirmed(dialog))
        .setSecondButton(R.string.action_i_am_not_pregnant, dialog -> onNotPregnantConfirmed(dialog)).setCloseListener(dialog -> onLogPregnancyDismissed(dialog)).show();
    // The reminder time saved here is used by onBecameVisible to space out later reminders.
    appPreferences.setLogPregnancyLastReminderTime(DateFormats.getDayStartMillis());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Registered in onCreate and unregistered in onDestroy, so events can arrive while the view is
    // destroyed. onSyncStatusUpdateEvent checks the binding for this reason.
    eventBus.register(this);
    // Midnight-based day start. Every day comparison in this class uses values aligned to it.
    todayMillis = DateFormats.getDayStartMillis();
    progressDialog = new ProgressDialogHelper(getActivity());
    progressDialog.setMessage(R.string.msg_update_cycle_progress);
    progressDialog.setThemeColor(R.raw.progress_calculation_regular);
    basicInfo = userManager.getCycleBasicInfo();
    fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_cycle_home);
    calendar = DateFormats.getCalendar();
    calendar.setTimeInMillis(todayMillis);
    // Moves the horizon 12 months ahead. Field 5 is Calendar.DAY_OF_MONTH, and setting it to -1
    // makes the calendar roll back into the previous month.
    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 12);
    calendar.set(5, -1);
    homeMode = settings.getTheme();
  }

  /**
   * Redraws only when the changed day is the one on screen, so other callers don't move the
   * selection.
   */
  public void refreshIfSelected(long dayMillis) {
    if (dayMillis == selectedDayMillis) {
      showDay(dayMillis);
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
    Bundle bundle) {
    binding = HomeFragmentBinding.inflate(layoutInflater, viewGroup, false);
    if (getActivity() instanceof MainActivity) {
      navigationLock = ((MainActivity) getActivity()).introHighlighter;
      // Registers the views that the intro highlighter works with. Its completion check defers to
      // isVisibleAndReady, so the intro only finishes while this page is really on screen.
      navigationLock.setAnchors(binding.scrollView, binding.menuIcon, binding.frameTwo, binding.backIcon);
      navigationLock.setCompletionCondition(new IntroHighlighter.CompletionCondition() {
        @Override
        public boolean isComplete() {
          return isVisibleAndReady();
        }
      });
    }
    setupListeners();
    // Loads with animation. With no cycle, setup is deferred because initialized is still false.
    reloadCycle(true);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler = null;
    }
    eventBus.unregister(this);
    if (lateCheckDisposable != null) {
      lateCheckDisposable.dispose();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    userVisible = isVisibleToUser;
    // Refreshes the day's buttons when the page is swiped into view. The null check covers the
    // case where injection did not run.
    if (isVisibleToUser && dayRecordRepository != null && selectedDayMillis > 0) {
      DayRecord currentRecord = dayRecordRepository.getRecordByDay(selectedDayMillis);
      updateLogPeriodButton(selectedDayMillis, currentRecord);
      updateBabyBirthButton(selectedDayMillis);
    }
    if (isVisibleToUser) {
      trackScreen();
    }

    // The birth hint is checked both here and in onResume, because whichever becomes true last is
    // the one where isVisibleAndReady holds.
    if (isVisibleAndReady() && initialized) {
      showBirthHintIfNeeded();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    // Refreshed on each resume so that a date change while paused moves "today".
    todayMillis = DateFormats.getDayStartMillis();
    basicInfo = userManager.getCycleBasicInfo();

    if (isVisibleAndReady() && initialized) {
      showBirthHintIfNeeded();
    }
    binding.bodySignalsView.setVisibility(View.GONE);
    refreshModeIfChanged();
    // The back icon only shows when there is an active pregnancy and the language starts with
    // "pt".
    binding.backIcon.setVisibility(isActiveInPortuguese() ? View.VISIBLE : View.GONE);
  }

  private boolean isActiveInPortuguese() {
    return pregnancyRepository.getActive() != null &&
      appPreferences.getLanguage().startsWith("pt");
  }

  @Override
  protected boolean isScreenTrackingEnabled() {
    return false;
  }

  /**
   * Keeps the week calendar in step before the rest of the screen redraws for the day.
   */
  @Override
  public void onDaySelected(long dayMillis) {
    binding.weekCalendarView.setSelectedDayMillis(dayMillis);
    showDay(dayMillis);
  }

  @Override
  protected String getScreenName() {
    return "Today tab";
  }

  @Override
  public void onBbtClick(long selectedDayMillis) {
    // BBT can only be entered up to today
    if (selectedDayMillis <= todayMillis) {
      // Index 1 opens the add-signals screen at the entry type reported by the BBT click.
      onItemClicked(1, selectedDayMillis);
    }
  }

  @Override
  protected void injectDependencies() {
    var appComponent = Injector.INSTANCE.appComponent();
    // Without an app component, no fields are injected, and the @Inject fields stay null.
    if (appComponent != null) {
      DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this);
    }
  }

  @Override
  public void onDayClicked(long dayMillis) {
    Intent intent = AddDaySignalsActivity.createIntent(getContext(), dayMillis);
    addSignalsLauncher.launch(intent);
  }


  /**
   * Handles every selection change. If the day falls inside the displayed cycle's rendered range,
   * only the selection moves. Otherwise selectDay switches the displayed cycle. showDay always
   * runs last, so it sees the updated displayedCycle.
   */
  @Override
  public void onSelectedDayChanged(long dayMillis) {
    selectedDayMillis = dayMillis;

    if (displayedCycle != null) {
      int cycleLen = CycleHelper.estimateCycleLength(displayedCycle, basicInfo);
      long cycleEnd = CycleHelper.dayOffsetMillis(displayedCycle.getStartDayMillis(), cycleLen);

      // Unfinished pregnancies have endDayMillis <= 0; their end comes from the pregnancy view.
      long renderedEnd = displayedCycle.hasPregnancy() && displayedCycle.getEndDayMillis() <= 0
          ? binding.pregnancyCycleView.getEndDayMillis()
          : cycleEnd;

      if (displayedCycle.getStartDayMillis() <= dayMillis && dayMillis <= renderedEnd) {
        // Day is within displayed cycle range
        if (displayedCycle.hasPregnancy()) {
          binding.pregnancyCycleView.setSelectedDayMillis(dayMillis);
        } else {
          // The old selection is cleared before the new day is selected, so the ring never
          // highlights two days.
          binding.cycleView.resetSelection();
          binding.cycleView.selectDay(displayedCycle, dayMillis);
        }
      } else {
        // Day is outside displayed cycle - select it and trigger proper cycle loading
        selectDay(dayMillis);
      }
    } else {
      // No displayed cycle, try to find cycle at this day
      selectDay(dayMillis);
    }
    showDay(dayMillis);
  }

  /**
   * Called when the pregnancy view receives a day beyond its range. It syncs the week calendar and
   * then follows the normal selection path, which usually switches cycles.
   */
  @Override
  public void onOutsideCycleDay(long dayMillis) {
    binding.weekCalendarView.setSelectedDayMillis(dayMillis);
    onSelectedDayChanged(dayMillis);
  }

  @Override
  public void onItemClicked(int modeType, long dayMillis) {
    Intent intent = AddDaySignalsActivity.createIntentWithIndex(getContext(), dayMillis, modeType);
    addSignalsLauncher.launch(intent);
  }

  /**
   * Handles a reselect of the Today tab. If the current cycle is shown, the selection returns to
   * today. With no cached records or no current cycle, everything reloads. Otherwise the cached
   * records redraw the current cycle. It returns false while paused so the caller can handle the
   * tap.
   */
  public boolean onTodayTabReselected() {
    if (!resumed) {
      return false;
    }
    // Back to today when the current cycle is shown
    if (displayedCycle != null && displayedCycle == currentCycle) {
      if (currentCycle.hasPregnancy()) {
        binding.pregnancyCycleView.setSelectedDayMillis(todayMillis);
      } else {
        binding.cycleView.selectDay(currentCycle, todayMillis);
      }
      onDaySelected(todayMillis);
    } else if (currentCycle == null || pendingRecords == null || pendingRecords.isEmpty()) {
      reloadCycle(true);
    } else {
      displayedCycle = currentCycle;
      updateCycleView(currentCycle, pendingRecords, true);
    }
    return true;
  }

  /**
   * Returns true when an open body-signals overlay was closed, so the caller can treat the back
   * press as consumed.
   */
  public boolean dismissOverlayIfShown() {
    if (binding.bodySignalsView.getVisibility() == View.VISIBLE) {
      binding.bodySignalsView.slideOut();
      return true;
    }
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBLETemperatureUpdateEvent(BleTemperatureUpdateEvent temperatureEvent) {
    // A new thermometer reading may change the cycle, so the whole cycle is reloaded without
    // animation.
    reloadCycle(false);
  }

  /**
   * The selected day is saved before reloadCycle, because the reload resets displayedCycle to the
   * current cycle. It is then reselected through the normal path. Before onBecameVisible, the
   * event only clears the sync modes and hides the progress dialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCycleUpdatedEvent(CycleUpdatedEvent cycleUpdatedEvent) {
    if (initialized) {
      long selectedDay = selectedDayMillis;
      reloadCycle(false);
      if (selectedDay > 0) {
        binding.weekCalendarView.setSelectedDayMillis(selectedDay);
        onSelectedDayChanged(selectedDay);
      }
    } else {
      syncPreferences.clearSyncCycleModes();
      progressDialog.setLoading(false);
    }
    pendingRefresh = false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCycleUpdatingEvent(CycleUpdatingEvent updatingEvent) {
    // The progress dialog appears only for cycle updates the user did not start from this screen,
    // and its colour follows the user. pendingRefresh blocks it after an add-signals save.
    if (initialized && !pendingRefresh) {
      progressDialog.setThemeColor(
        CycleHelper.progressRawForUser(userManager.getUserInfo())
      );
      progressDialog.setLoading(true);
    }
  }

  /**
   * The banner shows only for users with an email who are not fully synced, when no sync job is
   * running and either the network is down or an earlier sync failed. Finding full sync in the
   * other branch resets the failure count.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSyncStatusUpdateEvent(SyncStateEvent event) {
    if (binding == null) {
      return;
    }
    boolean isLoading = false;
    if (userManager.hasUserEmail()) {
      if (!syncPreferences.isFullySynced() &&
        !SyncDayRecordsJob.isRunning() &&
        !SyncPregnancyInfosJob.isRunning() &&
        !SyncCyclesJob.isRunning() &&
        !SyncCycleBasicInfoJob.isRunning() &&
        !SyncRemindersJob.isRunning() &&
        !SyncUserJob.isRunning()) {
        if (!DisplayUtils.isNetworkAvailable(getContext()) || syncPreferences.getSyncFailureCount() > 0)
          isLoading = true;
      } else {
        if (syncPreferences.isFullySynced())
          syncPreferences.setSyncFailureCount(0);
      }
    }
    binding.containerTwo.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /**
   * Marks the page as initialized and either loads the cycle or animates the one already shown. It
   * may also show the pregnancy reminder and the post-birth hint.
   */
  public void onBecameVisible() {
    initialized = true;
    if (displayedCycle == null) {
      // No cycle selected yet; load current cycle immediately
      reloadCycle(true);
    } else {
      binding.cycleView.updateCurrentState(displayedCycle, true);
      binding.pregnancyCycleView.refreshToday(true);
    }

    if (currentCycle != null && !currentCycle.hasPregnancy()) {
      long pregnantDays = CycleHelper.daysBetween(currentCycle.getStartDayMillis(), todayMillis);
      // The reminder needs a non-pregnancy cycle that has run longer than the average plus 15 days
      // (44 days or more for an average of 28) and a last reminder old enough.
      if (pregnantDays > basicInfo.getAvgCycleLength() + 15
        && appPreferences.getLogPregnancyLastReminderTime() + 1296000000L <= todayMillis) {
        showPregnancyReminder();
      }
    }

    if (isVisibleAndReady()) {
      showBirthHintIfNeeded();
    }
  }

  /**
   * Public entry point that reloads with animation, like the first load.
   */
  public void reloadCycles() {
    reloadCycle(true);
  }

  interface HomeFragmentInjector extends AppComponent {
    void inject(HomeFragment homeFragment);
  }
}
