/*
 * Shows a month-list calendar where the user marks and unmarks period days, then writes the
 * changes to day records. onCreate builds the calendar, and loadData fills periodDays and three
 * day-range maps from active day records and pregnancy info. The day view factory reads that
 * shared state to style each day and decide whether a period may be added there. Taps pass through
 * onDayToggled, which trims marks around pregnancy boundaries, blocks days tied to a pregnancy
 * with a snackbar, or toggles and auto-fills the day, tracking edits in periodDays and
 * removedDays. Saving writes the changed records and hands them to the recalculator; a later
 * CycleUpdatedEvent then closes the screen while saving is set, and reloads the data otherwise.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ProgressDialogHelper;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.CycleAndPeriodLengthActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.EditPregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.OldPregnancyInfoSettingsActivity;
import com.tormezo.paula.R;
import com.google.android.material.snackbar.Snackbar;

import logging.Logger;

import app.databinding.ActivityLogPeriodCalendarBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Calendar view for marking period days.
 */
public class LogPeriodCalendarActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    private ActivityLogPeriodCalendarBinding binding;
    private Context context;

    /**
     * Day passed in through the intent extra; 0 means none, and restoreSelectedDay acts only when
     * it is positive.
     */
    private long requestedDayMillis = 0;
    /**
     * Set on the first tap so that a later reload does not apply the requested day on top of the
     * user's own choice.
     */
    private boolean dateSelectedByUser = false;

    /**
     * Number of days, counting the start, that autoFillPeriod marks from a new period start; also
     * sets how far marks are cleared after a day that precedes a pregnancy.
     */
    private int avgPeriodLength;

    /**
     * Day-start millis of the currently marked days, in no particular order; all lookups use
     * List.contains, so values must be aligned to the day start exactly as the stored records are.
     */
    private List<Long> periodDays = new ArrayList<>();
    /**
     * Days unmarked in this session; on save each one whose record is still active is deactivated,
     * so a day listed twice is only written once.
     */
    private List<Long> removedDays = new ArrayList<>();

    /**
     * Holds the start of today once onCreate runs; later days can only be marked directly after a
     * marked day.
     */
    private Calendar maxDateCalendar = DateFormats.getCalendar();
    /**
     * Pregnancy start mapped to its inclusive end; days inside are blocked from marking.
     */
    private HashMap<Long, Long> pregnancyRanges = new HashMap<>();
    /**
     * Start mapped to inclusive end of a window that closes the day before a cycle or pregnancy
     * start; see loadPregnancyRanges for its size.
     */
    private HashMap<Long, Long> pregnancyRangeEnds = new HashMap<>();
    /**
     * Cycle start mapped to the start of a pregnancy that begins later in that cycle; these days
     * are blocked.
     */
    private HashMap<Long, Long> cycleSplitRanges = new HashMap<>();
    /**
     * Latest marked day, or 0 when none; kept current by updateLastPeriodDay and read by the day
     * view factory.
     */
    private long lastPeriodDayMillis;

    /**
     * Blocks a second save and tells onCycleUpdatedEvent to finish instead of reloading.
     */
    private boolean saving;
    private Animation fadeInAnimation;

    @Inject DayRecordDao dayRecordDao;
    @Inject CycleDao cycleDao;
    @Inject PregnancyInfoRepository pregnancyInfoDao;
    @Inject UserManager userManager;
    @Inject EventBus eventBus;
    @Inject CycleRecalculator dayRecordSyncer;
    @Inject AppPreferences appPreferences;

    private ProgressDialogHelper progressDialog;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the result is routed to onPeriodLengthResult.
     */
    private final ActivityResultLauncher periodLengthLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPeriodLengthResult((ActivityResult) result)
    );

    public static Intent createIntent(Context context) {
        return new Intent(context, LogPeriodCalendarActivity.class);
    }

    /**
     * The extra is read back by readIntentExtras, and the day is toggled once data has loaded.
     */
    public static Intent createIntentForDay(Context context, long dayMillis) {
        Intent intent = createIntent(context);
        intent.putExtra("extra_log_period_day_millis", dayMillis);
        return intent;
    }

    @Override
    protected void initContent() {
        // Fills the @Inject fields through a component built on the app component; when no app
        // component exists, no injection happens.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerLogPeriodCalendarComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Log period calendar";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setupCalendar so requestedDayMillis is set before loadData can finish and
        // call restoreSelectedDay.
        readIntentExtras();

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_log_period_calendar, null, false);
        setContentView(binding.getRoot());
        applyWindowInsets(binding.getRoot());

        context = this;
        // Caps markable days at the start of today.
        maxDateCalendar.setTimeInMillis(DateFormats.getDayStartMillis());
        avgPeriodLength = userManager.getCycleBasicInfo().getAvgPeriodLength();

        progressDialog = new ProgressDialogHelper(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);
        startFadeInAnimation();
        // Also starts loadData, so the calendar is first drawn without data and refreshed after
        // loading.
        setupCalendar();

        binding.titleText.setOnClickListener(v -> onBackClicked(v));
        binding.nextButton.setOnClickListener(v -> onSaveClicked(v));

        // Registered last and unregistered in onDestroy, so CycleUpdatedEvent reaches this screen
        // only while it exists.
        eventBus.register(this);
    }

    private void startFadeInAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("extra_log_period_day_millis")) {
            requestedDayMillis = getIntent().getLongExtra("extra_log_period_day_millis", 0);
        }
    }

    /**
     * Configures the visible month span, installs the factory that styles each day from the loaded
     * state, then starts loading data.
     */
    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);

        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        binding.calendarView.setMaxDateCalendar(maxDateCalendar);

        Calendar minCal = DateFormats.getCalendar();
        // First day of January, five years back
        minCal.set(Calendar.DATE, 1);
        // Subtracting the current month index moves to January; e.g. in month index 5 the date
        // steps back five months, then sixty more months reach January five years back.
        minCal.add(Calendar.MONTH, -minCal.get(Calendar.MONTH));
        minCal.add(Calendar.MONTH, -60);
        binding.calendarView.setMinMonthCalendar(minCal);

        Calendar maxCal = DateFormats.getCalendar();
        // Shows months up to the next one; a lenient Calendar rolls month 12 into January of the
        // following year.
        maxCal.set(Calendar.MONTH, maxCal.get(Calendar.MONTH) + 1);
        binding.calendarView.setMaxMonthCalendar(maxCal);

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        final Calendar dayCalendar = DateFormats.getCalendar();
        // Cleared once so hour and smaller fields stay zero; each set then yields the day's start,
        // which is what periodDays and the range maps hold.
        dayCalendar.clear();

        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView getView(int dayPosition, View convertView, ViewGroup parent, int dayType, int day, int month, int year) {
                dayCalendar.set(year, month, day);
                // Reuses a recycled view when the calendar passes one in.
                PeriodDayCalendarView periodView = (PeriodDayCalendarView) convertView;
                if (periodView == null) {
                    periodView = new PeriodDayCalendarView(context);
                }

                if (dayType == 3 || dayType == 2) {
                    periodView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_black_light2));
                }

                long dayMillis = dayCalendar.getTimeInMillis();
                boolean inPregnancy = isInPregnancy(dayMillis);
                // True when the previous day is marked or the day lies in no pre-start window, so
                // a marked period may run on into such a window.
                boolean inPregnancyRangeEnd = isOutsidePregnancy(dayMillis);
                // A day inside a pre-start window whose previous day is not marked cannot begin a
                // period.
                boolean disabledPeriodStart = !inPregnancyRangeEnd;
                boolean inCycleSplitRangeEnd = isInCycleSplit(dayMillis);

                // Pregnancy styling takes precedence; blocked and split days get the lighter text
                // colour instead.
                if (inPregnancy) {
                    periodView.addDayState(22);
                    if (dayType == 3 || dayType == 2) {
                        periodView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.pregnancy_days_light));
                    } else {
                        periodView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.pregnancy_days));
                    }
                } else if (disabledPeriodStart || inCycleSplitRangeEnd) {
                    periodView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_black_light2));
                }

                if (periodDays.contains(dayMillis)) {
                    periodView.addDayState(21);
                }

                // No period can be added on a day of type 3 when no period is marked or the day
                // lies more than one day after the last marked day, nor on pregnancy days,
                // on days before a pregnancy start or on cycle split days.
                boolean allowAddPeriod = !(dayType == 3
                        && (periodDays.isEmpty() || dayMillis > lastPeriodDayMillis + DateUtils.DAY_IN_MILLIS)
                        || inPregnancy
                        || disabledPeriodStart
                        || inCycleSplitRangeEnd);
                // Precedence groups the dayType check only with its inner condition; the
                // pregnancy, window and split flags block adding on any day type.
                periodView.setAllowAddPeriod(allowAddPeriod);

                return periodView;
            }
        });
        // Built before loadData, so the first draw uses empty state until restoreSelectedDay
        // refreshes it.
        binding.calendarView.initCalendar();

        loadData();
    }

    /**
     * Inclusive linear scan over all pregnancies.
     */
    private boolean isInPregnancy(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRanges.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The marked-previous-day check comes first, so continuing a period wins over the window
     * check; e.g. a window day after a marked day returns true.
     */
    private boolean isOutsidePregnancy(long dayMillis) {
        if (periodDays.contains(dayMillis - DateUtils.DAY_IN_MILLIS)) {
            return true;
        }
        for (Map.Entry<Long, Long> entry : pregnancyRangeEnds.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same window test as isOutsidePregnancy without the previous-day exception.
     */
    private boolean isInPregnancyRangeEnd(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRangeEnds.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    private boolean isInCycleSplit(long dayMillis) {
        for (Map.Entry<Long, Long> entry : cycleSplitRanges.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each source list is observed on the main thread before flatMap, so the lists and maps the
     * factory reads are rebuilt there; onDataLoaded runs only after both sources complete, and an
     * error is only logged, so it then never runs.
     */
    private void loadData() {
        // Load period days
        Observable<Boolean> periodDaysObservable = dayRecordDao.getActiveRecords()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(records -> createPeriodDaysObservable((List<DayRecord>) records));

        // Load pregnancy ranges
        Observable<Boolean> pregnancyRangesObservable = pregnancyInfoDao.observeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pregnancyInfoList -> createPregnancyRangesObservable((List<PregnancyInfo>) pregnancyInfoList));

        disposables.add(Observable.merge(periodDaysObservable, pregnancyRangesObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> ignoreResult(result),
                        throwable -> Logger.d((Throwable) throwable),
                        () -> onDataLoaded()
                ));
    }

    /**
     * Wraps the synchronous rebuild so each record list yields one value and completes.
     */
    private ObservableSource<Boolean> createPeriodDaysObservable(List<DayRecord> periodDayList) {
        return Observable.create(
                emitter -> loadPeriodDays(periodDayList, emitter));
    }

    private ObservableSource<Boolean> createPregnancyRangesObservable(List<PregnancyInfo> pregnancyInfoList) {
        return Observable.create(
                emitter -> loadPregnancyRanges(pregnancyInfoList, emitter));
    }

    private static void ignoreResult(Object result) {
        // Do nothing
    }

    /**
     * Rebuilds marks from active records and resets lastPeriodDayMillis; restoreSelectedDay
     * recomputes it, and removedDays is kept across reloads.
     */
    private void loadPeriodDays(List<DayRecord> periodDayList, ObservableEmitter<Boolean> emitter) {
        periodDays.clear();
        lastPeriodDayMillis = 0;
        for (DayRecord periodDay : periodDayList) {
            if (periodDay != null && periodDay.isPeriodStatusActive()) {
                periodDays.add(periodDay.getDayInMillis());
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Rebuilds all three range maps; the cycle lookups run synchronously on the main thread.
     */
    private void loadPregnancyRanges(List<PregnancyInfo> pregnancyInfoList, ObservableEmitter<Boolean> emitter) {
        pregnancyRanges.clear();
        pregnancyRangeEnds.clear();
        cycleSplitRanges.clear();
        for (PregnancyInfo pregnancyInfo : pregnancyInfoList) {
            if (pregnancyInfo != null) {
                long startDayMillis = pregnancyInfo.getStartDayMillis();
                long endDayMillis = pregnancyInfo.getEndDayMillis();
                // A later pregnancy with the same start replaces the earlier entry.
                pregnancyRanges.put(startDayMillis, endDayMillis);

                boolean include = true;
                Cycle cycle = cycleDao.getCycleAt(startDayMillis);
                // When a cycle holds several pregnancies, ids are sorted as strings and only the
                // first id, or one not found in the list, gets split and window ranges; e.g. ids b
                // and a sort to a, b, so b gets index 1 and is skipped.
                if (cycle != null && cycle.hasPregnancy()) {
                    List<String> pregnancyInfoIds = cycle.getPregnancyInfoIds();
                    if (pregnancyInfoIds.size() > 1) {
                        Collections.sort(pregnancyInfoIds);
                        int pregnancyInfoIndex = pregnancyInfoIds.indexOf(pregnancyInfo.getId());
                        include = pregnancyInfoIndex <= 0;
                    }
                }

                if (include) {
                    // Split range runs from the cycle start to the pregnancy start, both
                    // inclusive.
                    if (cycle != null && pregnancyInfo.getStartDayMillis() > cycle.getStartDayMillis()) {
                        cycleSplitRanges.put(cycle.getStartDayMillis(), pregnancyInfo.getStartDayMillis());
                    }
                    // Range from three weeks before the cycle start (or pregnancy start)
                    // up to the day before it

                    startDayMillis = cycle != null ? cycle.getStartDayMillis() : pregnancyInfo.getStartDayMillis();
                    // With base day B the window runs from B minus 21 days plus one day, that is B
                    // minus 20 days, to B minus one day: 20 days inclusive.
                    startDayMillis -= DateUtils.WEEK_IN_MILLIS * 3;
                    startDayMillis += DateUtils.DAY_IN_MILLIS;
                    endDayMillis = (cycle != null ? cycle.getStartDayMillis() : pregnancyInfo.getStartDayMillis()) - DateUtils.DAY_IN_MILLIS;
                    pregnancyRangeEnds.put(startDayMillis, endDayMillis);
                }
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Runs after every completed load, including reloads triggered by CycleUpdatedEvent.
     */
    private void onDataLoaded() {
        // If period length has not been set yet, open the activity where the user can do that
        if (periodDays.isEmpty() && !appPreferences.isCycleBasicInfoSet()) {
            openPeriodLengthSettings();
        }
        restoreSelectedDay();
    }

    private void onPeriodLengthResult(ActivityResult result) {
        // Only result code 51 reloads the average period length.
        if (result.getResultCode() == 51) {
            // Reload settings
            avgPeriodLength = userManager.getCycleBasicInfo().getAvgPeriodLength();
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        savePeriodDays();
    }

    /**
     * Converts the tapped date to day millis through DateFormats, then applies the same toggle
     * logic as the requested day.
     */
    @Override
    public void onDateClick(int year, int month, int day) {
        Calendar cal = DateFormats.getCalendar();
        cal.set(year, month, day);
        long dayMillis = DateFormats.alignToNextDayStart(cal);
        onDayToggled(dayMillis);
        dateSelectedByUser = true;
    }

    /**
     * Steps run in order: clearing a marked window day returns early; otherwise marks after the
     * next day are trimmed first, then the day itself is either blocked or toggled.
     */
    private void onDayToggled(long dayMillis) {
        // A marked day within the range before a pregnancy start:
        // unmark it and the following days up to the end of that range.
        if (isInPregnancyRangeEnd(dayMillis) && periodDays.contains(dayMillis) &&
                removePregnancyPeriod(dayMillis)) {
            return;
        }

        long nextDay = dayMillis + DateUtils.DAY_IN_MILLIS;

        // Next day lies in the range before a pregnancy start, unmark from there
        if (isInPregnancyRangeEnd(nextDay) && periodDays.contains(dayMillis)) {
            // Clears from the next day to the window end while leaving this day for the toggle
            // below.
            removePregnancyPeriod(nextDay);
        }

        // Next day lies in a pregnancy, unmark the period days following it
        if (isInPregnancy(nextDay) && periodDays.contains(dayMillis)) {
            // E.g. with avgPeriodLength 5, clears the next day through five days after this one;
            // the end is positive for any real day, so the range always applies.
            unmarkPeriodRangeIfNeeded(nextDay, dayMillis + avgPeriodLength * DateUtils.DAY_IN_MILLIS);
        }

        // Blocked when inside a pregnancy, a split range, or a pre-start window without a marked
        // previous day.
        if (isInPregnancy(dayMillis) || isInCycleSplit(dayMillis) || !isOutsidePregnancy(dayMillis)) {
            // Day is blocked by a pregnancy, show snackbar with link to the pregnancy settings
            showPregnancySnackbar(dayMillis);
        } else {
            togglePeriodDay(dayMillis);
            autoFillPeriod(dayMillis);
        }
    }

    /**
     * The requested day is only marked when not already marked, so repeated reloads do not unmark
     * it.
     */
    private void restoreSelectedDay() {
        // Mark the requested day if the user has not selected a day yet
        if (requestedDayMillis > 0 && !dateSelectedByUser && !periodDays.contains(requestedDayMillis)) {
            onDayToggled(requestedDayMillis);
        }
        // Recomputed after every load because loadPeriodDays resets it to 0.
        updateLastPeriodDay();
        refreshCalendarOnUi();
    }

    /**
     * Fills only when the day just became a period start, that is marked with its previous day
     * unmarked.
     */
    private void autoFillPeriod(long dayMillis) {
        if (periodDays.contains(dayMillis) && !periodDays.contains(dayMillis - DateUtils.DAY_IN_MILLIS)) {
            // Just added period day
            // - automatically add all days after marked day
            boolean markNext = true;
            // Any mark within the next 20 days cancels filling.
            for (int i = 1; i < 21; i++) {
                if (periodDays.contains(dayMillis + i * DateUtils.DAY_IN_MILLIS)) {
                    // Do not mark next days if one of the following 20 days is already marked
                    markNext = false;
                    break;
                }
            }
            // - find the earliest marked day within the previous 30 days;
            //   do not auto-fill if it is less than 20 days before
            if (markNext) {
                int earliestOffset = 0;
                // Scans from 30 days back forward, so the first hit is the earliest marked day in
                // that span.
                for (int i = -30; i < 0; i++) {
                    if (periodDays.contains(dayMillis + i * DateUtils.DAY_IN_MILLIS)) {
                        earliestOffset = i;
                        break;
                    }
                }
                // E.g. a mark 25 days back gives -25 and filling goes ahead; a lone mark 10 days
                // back gives -10 and stops it; no mark leaves 0 and fills.
                boolean markPrev = earliestOffset == 0 || earliestOffset <= -20;
                if (markPrev) {
                    // Marks the following avgPeriodLength minus one days, e.g. days +1 to +4 for a
                    // length of 5; addPeriodDay is called directly, so these are not limited by
                    // maxDateCalendar.
                    for (int i = 1; i < avgPeriodLength; i++) {
                        long nextDayMillis = dayMillis + i * DateUtils.DAY_IN_MILLIS;
                        if (!periodDays.contains(nextDayMillis)) {
                            addPeriodDay(nextDayMillis);
                        }
                    }
                    refreshCalendarOnUi();
                }
            }
        }
    }

    private void updateLastPeriodDay() {
        lastPeriodDayMillis = !periodDays.isEmpty() ? Collections.max(periodDays) : 0;
    }

    /**
     * The boxed parameter makes removedDays.remove take the value, not an index.
     */
    private void addPeriodDay(Long dayMillis) {
        removedDays.remove(dayMillis);
        periodDays.add(dayMillis);
        updateLastPeriodDay();
    }

    /**
     * A long argument cannot narrow to int, so remove resolves to remove(Object) and deletes the
     * value.
     */
    private void unmarkPeriodDay(long dayMillis) {
        periodDays.remove(dayMillis);
        removedDays.add(dayMillis);
        updateLastPeriodDay();
    }

    /**
     * Inclusive day range; only days actually marked are recorded as removed, and the last day is
     * recomputed once at the end.
     */
    private void unmarkPeriodRange(long startDayMillis, long endDayMillis) {
        for (long nextDayMillis = startDayMillis; nextDayMillis <= endDayMillis; nextDayMillis += DateUtils.DAY_IN_MILLIS) {
            if (periodDays.contains(nextDayMillis)) {
                periodDays.remove(nextDayMillis);
                removedDays.add(nextDayMillis);
            }
        }
        updateLastPeriodDay();
    }

    /**
     * Returns 0 when no pregnancy contains the day; callers treat values of 0 or below as not
     * found.
     */
    private long getPregnancyRangeStart(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRanges.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return entry.getKey();
            }
        }
        return 0;
    }

    private long getPregnancyRangeEnd(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRangeEnds.entrySet()) {
            if (entry.getKey() <= dayMillis && dayMillis <= entry.getValue()) {
                return entry.getValue();
            }
        }
        return 0;
    }

    /**
     * Reports whether a window contained the day, letting onDayToggled fall through to normal
     * handling when none did.
     */
    private boolean removePregnancyPeriod(long dayMillis) {
        long end = getPregnancyRangeEnd(dayMillis);
        if (end > 0) {
            unmarkPeriodRange(dayMillis, end);
            refreshCalendarOnUi();
            return true;
        }
        return false;
    }

    /**
     * Guards against a non-positive end before clearing and refreshing.
     */
    private void unmarkPeriodRangeIfNeeded(long startDayMillis, long endDayMillis) {
        if (endDayMillis > 0) {
            unmarkPeriodRange(startDayMillis, endDayMillis);
            refreshCalendarOnUi();
        }
    }

    private void openPeriodLengthSettings() {
        Intent intent = CycleAndPeriodLengthActivity.newIntent(this, true);
        periodLengthLauncher.launch(intent);
    }

    private void showPregnancySnackbar(long dayMillis) {
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.rootLayout),
                R.string.msg_log_period_disable_pregnancy_mode,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // Allow up to four lines of message text
        textView.setMaxLines(4);
        // Captures the blocked day so the settings action can locate its pregnancy.
        snackbar.setAction(R.string.action_settings, v -> onSnackbarSettingsClicked(dayMillis, v));
        snackbar.show();
    }

    /**
     * A day inside a pregnancy resolves to its start; a window day resolves to the window end plus
     * one day, the cycle or pregnancy start; a day only in a split range matches neither and opens
     * nothing.
     */
    private void onSnackbarSettingsClicked(long dayMillis, View view) {
        long rangeStart = getPregnancyRangeStart(dayMillis);
        if (rangeStart <= 0) {
            rangeStart = getPregnancyRangeEnd(dayMillis);
            if (rangeStart > 0) {
                rangeStart += DateUtils.DAY_IN_MILLIS;
            }
        }
        if (rangeStart > 0) {
            openPregnancyScreen(rangeStart);
        }
    }

    private void openPregnancyScreen(long dayMillis) {
        PregnancyInfo pregnancyInfo = pregnancyInfoDao.getContaining(dayMillis);
        if (pregnancyInfo == null) {
            return;
        }

        // A pregnancy not deactivated and ending today or later opens the edit screen; any other
        // opens the past-pregnancy settings for the given day.
        if (!pregnancyInfo.isDeactivated() && pregnancyInfo.getEndDayMillis() >= DateFormats.getDayStartMillis()) {
            // This pregnancy is active, open normal settings
            startActivity(new Intent(this, EditPregnancyModeActivity.class));
            return;
        }

        // Open the settings of a past pregnancy
        Intent intent = OldPregnancyInfoSettingsActivity.newIntent(this, dayMillis);
        startActivity(intent);
    }

    /**
     * Toggles the period mark of the selected day.
     * Unmarking a day also unmarks the later marked days beyond the max date.
     * A day beyond the max date can only be marked directly after a marked day.
     */
    private void togglePeriodDay(long dayMillis) {
        if (periodDays.contains(dayMillis)) {
            unmarkPeriodDay(dayMillis);

            // Unmark later days beyond the max date
            for (int i = 0; i < periodDays.size(); i++) {
                Long nextDayMillis = periodDays.get(i);
                if (nextDayMillis > maxDateCalendar.getTimeInMillis() && nextDayMillis > dayMillis) {
                    unmarkPeriodDay(nextDayMillis);
                    i--;
                }
            }

            refreshCalendarOnUi();
        } else if (dayMillis <= maxDateCalendar.getTimeInMillis() || periodDays.contains(dayMillis - DateUtils.DAY_IN_MILLIS)) {
            addPeriodDay(dayMillis);
            refreshCalendarOnUi();
        }
    }

    private void refreshCalendarOnUi() {
        // Posts the refresh to the main thread, since callers may run inside Rx callbacks.
        runOnUiThread(() -> refreshCalendarView());
    }

    private void refreshCalendarView() {
        binding.calendarView.refresh();
    }

    /**
     * Writes unmarked days first, then marked days, collecting only records whose status changed;
     * this runs synchronously on the main thread.
     */
    private void savePeriodDays() {
        if (saving) return;
        // Needs at least one marked day or pregnancy before saving.
        if (periodDays.isEmpty() && pregnancyRanges.isEmpty()) {
            showToast(R.string.msg_log_last_period);
            return;
        }

        try {
            saving = true;
            progressDialog.setMessage(R.string.msg_updating_cycle_calculation);
            progressDialog.setThemeColor(CycleHelper.progressRawForUser(userManager.getUserInfo()));
            progressDialog.setLoading(true);

            List<DayRecord> daysToUpdate = new ArrayList<>();
            // DayRecords for days that have been unselected
            for (Long dayMillis : removedDays) {
                DayRecord day = dayRecordDao.getRecordByDay(dayMillis);
                if (day != null && day.isPeriodStatusActive()) {
                    day.setPeriodStatusActive(false);
                    day.setPeriodStrength(null);
                    dayRecordDao.saveRecord(day);
                    daysToUpdate.add(day);
                }
            }

            // DayRecords for marked days
            for (Long nextDayMillis : periodDays) {
                DayRecord day = dayRecordDao.getRecordByDay(nextDayMillis);
                if (day == null) {
                    day = new DayRecord(nextDayMillis);
                }
                // Records already active are not saved again or sent for sync.
                if (!day.isPeriodStatusActive()) {
                    day.setPeriodStatusActive(true);
                    dayRecordDao.saveRecord(day);
                    daysToUpdate.add(day);
                }
            }

            // Sorted so the sync queue and recalculator receive records in DayRecord order.
            Collections.sort(daysToUpdate);
            SyncDayRecordsJob.addPendingDayRecords(daysToUpdate);

            saveDayRecords(daysToUpdate);
        } catch (ConcurrentModificationException e) {
            DisplayUtils.logException(e);
            showToast(R.string.error_server);
            finish();
        }
    }

    private void saveDayRecords(List<DayRecord> daysToUpdate) {
        // Nothing changed, so no recalculation event is awaited and the screen closes at once.
        if (daysToUpdate.isEmpty()) {
            finish();
            return;
        }

        // The screen stays open, with the progress dialog shown, until onCycleUpdatedEvent sees
        // saving set.
        dayRecordSyncer.markDayRecordsChanged(daysToUpdate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Close once saving has finished, otherwise reload the data
        if (saving) {
            finish();
        } else {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Hides the progress dialog in case the screen closes while saving.
        if (progressDialog != null) {
            progressDialog.setLoading(false);
        }

        eventBus.unregister(this);

        super.onDestroy();
    }

    /**
     * initContent builds this through the generated DaggerLogPeriodCalendarComponent builder.
     */
    interface LogPeriodCalendarComponent extends AppComponent {
        void inject(LogPeriodCalendarActivity activity);
    }
}
