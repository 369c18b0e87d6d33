/*
 * Renders the cycle calendar screen: a month or year grid where each day is shaded from period,
 * fertile, ovulation, pregnancy and cycle-mode data, and carries event dots built from body-signal
 * and pill records. reloadCalendarData merges three database streams. Their handlers clear and
 * refill shared lists on the main thread, and loadCycles then appends predicted cycles before
 * refreshCalendarEvents installs an event provider backed by a list of signal days. The day-view
 * factory set up in setupCalendarView reads those lists whenever a cell is drawn, so a change to
 * them shows only after calendarView.refresh. Taps open a day-signal popup or
 * AddDaySignalsActivity, whose result triggers another event refresh, and a CycleUpdatedEvent on
 * the event bus reloads everything.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import android.content.Context;
import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.InfoTextBuilder;
import app.common.TypefaceCache;
import app.cycle.CycleHelper;
import app.cycle.CycleRecordProcessor;
import app.databinding.FragmentCalendarBinding;
import app.ui.day.DayRecordRenderer;
import app.util.PregnancyWeeks;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OralContraceptives;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.AddDaySignalsActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class CalendarFragment extends BaseFragment
        implements CalendarView.OnDateClickListener, CalendarView.MonthClickListener, DayRecordRenderer.DayListener,
        CalendarAddedDayBodySignalsView.OnDayHiddenListener {

    /**
     * Dagger injection target for this fragment; injectDependencies builds it through the
     * generated builder from the application component.
     */
    interface CalendarComponent extends AppComponent {
        void inject(CalendarFragment fragment);
    }

    /**
     * Screen keys for the info popup. showInfoDialog passes all five to
     * InfoTextBuilder.selectDisplayText, which picks one from the user's purpose and contraception
     * settings, and the chosen key is turned into a popup URL.
     */
    private static String NORMAL_MODE_POPUP_SCREEN = "calendar-screen-in-normal-mode-popup";
    private static String GET_PREGNANT_POPUP_SCREEN = "calendar-screen-in-get-pregnant-mode-popup";
    private static String PREGNANCY_POPUP_SCREEN = "calendar-screen-in-pregnancy-mode-popup";
    private static String NORMAL_CONTRACEPTIVE_POPUP_SCREEN = "calendar-screen-in-normal-mode-and-contraceptive-popup";
    private static String PILL_MODE_POPUP_SCREEN = "calendar-screen-in-pill-mode-popup";

    /**
     * The injected fields stay null when injectDependencies finds no application component, so
     * every DAO call below assumes injection succeeded.
     */
    @Inject
    DayRecordDao dayRecordDao;
    @Inject
    CycleDao cycleDao;
    @Inject
    PregnancyInfoRepository pregnancyDao;
    @Inject
    CycleRecordProcessor cycleRepository;
    @Inject
    UserManager userManager;
    @Inject
    EventBus eventBus;
    @Inject
    AppPreferences appPreferences;

    private FragmentCalendarBinding binding;
    /**
     * Captured in onCreateView and used by the day-view factory to create new cells.
     */
    private Context context;

    /**
     * Day-start millisecond values compared by exact equality in applyDayStates; loadPeriodDays
     * fills this with recorded active period days and loadCycles appends predicted ones.
     */
    private List<Long> periodDays = new ArrayList<>();
    /**
     * Filled by collectCycleMarkers from stored cycles (after loadCycleMarkers clears it) and
     * again from predicted cycles in loadCycles; duplicates are harmless because only contains is
     * used.
     */
    private List<Long> fertileDays = new ArrayList<>();
    private List<Long> ovulationDays = new ArrayList<>();
    /**
     * Days in the loaded range that have any body signal or an OC-off flag; getBodySignalEvents
     * queries the database only for these days.
     */
    private List<Long> bodySignalDays = new ArrayList<>();
    /**
     * Predicted cycles from generateFutureCycles, kept so onDateClick can number days in the
     * future.
     */
    private List cycles;

    /**
     * Last day shown by the calendar, also the horizon passed to generateFutureCycles; set in
     * setupCalendarView.
     */
    private Calendar maxMonthCalendar;
    /**
     * First month shown; stays null until setupCalendarView runs, and refreshCalendarEvents uses
     * that null to pick its direct per-day lookup path.
     */
    private Calendar minMonthCalendar;
    /**
     * Reset to the start of the current day in onCreateView, so its millis match the cleared
     * calendars used for day cells.
     */
    private Calendar today = DateFormats.getCalendar();

    /**
     * Day whose cell gets sub-state 20; zero after onHidden.
     */
    private long selectedDateMillis;
    /**
     * Pregnancy start day mapped to the last shaded day, inclusive; a second pregnancy with the
     * same start replaces the first.
     */
    private HashMap<Long, Long> pregnancyRanges = new HashMap<>();
    private List<Long> activePregnancyEndDays = new ArrayList<>();
    private List<Long> deactivatedPregnancyEndDays = new ArrayList<>();

    /**
     * Cycle start day mapped to its estimated end day, for cycles whose mode is 3 or 1
     * respectively.
     */
    private HashMap<Long, Long> cycleModeThreeRanges = new HashMap<>();
    private HashMap<Long, Long> cycleModeOneRanges = new HashMap<>();

    private boolean hasPregnancy = false;
    private boolean isListMode = false;
    /**
     * True while loadBodySignalDays rebuilds bodySignalDays, so the event provider skips lookups
     * against a partial list.
     */
    private boolean isLoadingBodySignals = false;
    private Animation fadeInAnimation;
    /**
     * Guards refreshCalendarEvents against overlapping loads; cleared by onCalendarUpdateFinished
     * or at once on the direct-lookup path.
     */
    boolean isUpdatingCalendar = false;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; both day-tap paths launch through it.
     */
    private final ActivityResultLauncher<Intent> addDaySignalsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAddDaySignalsResult);

    /**
     * Adds markers without clearing anything, so the caller decides whether they replace or extend
     * the current lists.
     */
    private void collectCycleMarkers(List cycles) {
        // Collect fertile + ovulation days
        for (Cycle cycle : (List<Cycle>) cycles) {
            // A window is expanded only when both ends are positive, stepping one day at a time
            // inclusive of both ends; a window running from day D to D plus 5 days adds six
            // entries.
            if (cycle.getFertileWindowStartDayMillis() > 0 && cycle.getFertileWindowEndDayMillis() > 0) {
                for (long day = cycle.getFertileWindowStartDayMillis(); day <= cycle.getFertileWindowEndDayMillis();
                     day += DateUtils.DAY_IN_MILLIS) {
                    fertileDays.add(day);
                }
            }
            // The ovulation estimate is kept only when positive.
            long ovulationDayMillis = CycleHelper.estimateOvulationMillis(cycle);
            if (ovulationDayMillis > 0) ovulationDays.add(ovulationDayMillis);

            // Only modes 3 and 1 get ranges; the end comes from the cycle and the user's basic
            // cycle info, and a repeated start day overwrites the earlier range.
            if (cycle.getMode() == 3) {
                cycleModeThreeRanges.put(
                        cycle.getStartDayMillis(), CycleHelper.estimatedEndDayMillis(cycle, userManager.getCycleBasicInfo()));
            } else if (cycle.getMode() == 1) {
                cycleModeOneRanges.put(
                        cycle.getStartDayMillis(), CycleHelper.estimatedEndDayMillis(cycle, userManager.getCycleBasicInfo()));
            }
        }
    }

    private void startCalendarAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    /**
     * Each DAO stream is observed on the main thread before its flatMap, so the list-clearing
     * handlers run there and never race the cell renderer.
     */
    private void reloadCalendarData() {
        // Combine the period, cycle and pregnancy sources, then load the predicted cycles.
        Observable periodDaysObservable = dayRecordDao
                .getActiveRecords()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(records -> createPeriodDaysSource(records));
        Observable cyclesObservable = cycleDao
                .getAllSorted()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(cycles -> createCycleMarkersSource(cycles));
        Observable pregnancyObservable = pregnancyDao
                .observeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pregnancies -> createPregnancySource(pregnancies));
        // All three sources must complete before the predicted cycles are generated. Each one
        // clears and refills shared lists on the main thread, and loadCycles then appends
        // predictions to periodDays and markers.
        disposables.add(Observable.merge(periodDaysObservable, cyclesObservable, pregnancyObservable)
                .flatMap(source -> createCycleLoadSource(source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        source -> onCalendarDataLoaded(source),
                        error -> Timber.e((Throwable) error)));
    }

    /**
     * Returns null when no record exists for the day, otherwise a list that may be empty. Pill
     * events appear only for days with a body signal, and at most one is added, in priority 4,
     * then 1, then 2, then 3; types containing both 1 and 4 give only the double-pill event.
     */
    private List buildDayEvents(
            long dayMillis,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent doublePillEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent) {
        DayRecord day = dayRecordDao.getRecordByDay(dayMillis);
        if (day != null) {
            List events = new ArrayList<>();
            boolean hasPillEvent = false;
            if (day.hasAnyBodySignal()) {
                events.add(bodySignalEvent);
                OralContraceptives ocData = day.getOralContraceptives();
                if (ocData != null && ocData.getTypes() != null && !ocData.getTypes().isEmpty()) {
                    hasPillEvent = true;
                    if (ocData.getTypes().contains(4)) {
                        events.add(doublePillEvent);
                    } else if (ocData.getTypes().contains(1)) {
                        events.add(pillTakenEvent);
                    } else if (ocData.getTypes().contains(2)) {
                        events.add(pillLateEvent);
                    } else if (ocData.getTypes().contains(3)) {
                        events.add(pillMissedEvent);
                    }
                }
            }
            // The OC-off event appears only when no pill event was added, so a day never shows
            // both.
            if (!hasPillEvent && day.isOCOff()) {
                events.add(pillOffEvent);
            }
            return events;
        }
        return null;
    }


    /**
     * Must run after today is set, since the max date and the month bounds derive from the current
     * day; it ends by starting the data load.
     */
    private void setupCalendarView() {

        updateTabColors();

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);
        binding.calendarView.setMonthTitleTypeface(
                TypefaceCache.loadTypeface(getContext(), getString(R.string.app_font_medium)));
        binding.calendarView.setOutsideMaxMonthTitleTypeface(
                TypefaceCache.loadTypeface(getContext(), getString(R.string.app_font)));
        binding.calendarView.setYearLayoutMonthTitleTypeface(
                TypefaceCache.loadTypeface(getContext(), getString(R.string.app_font_medium)));
        binding.calendarView.setYearLayoutOutsideMaxMonthTitleTypeface(
                TypefaceCache.loadTypeface(getContext(), getString(R.string.app_font)));
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setOnMonthClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        binding.calendarView.setMaxDateCalendar(today);
        // Moves to the first day of the month, subtracts the month index to reach January of this
        // year, then goes back 60 months. From any day in August (index 7), the steps give the 1st
        // of August, then 1 January, then 1 January five years earlier.
        minMonthCalendar = DateFormats.getCalendar();
        minMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        minMonthCalendar.add(Calendar.MONTH, -minMonthCalendar.get(Calendar.MONTH));
        minMonthCalendar.add(Calendar.MONTH, -60);
        binding.calendarView.setMinMonthCalendar(minMonthCalendar);

        // Same January start, then 24 months forward and one day back: the last shown day is 31
        // December of next year.
        maxMonthCalendar = DateFormats.getCalendar();
        maxMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        maxMonthCalendar.add(Calendar.MONTH, -maxMonthCalendar.get(Calendar.MONTH));
        maxMonthCalendar.add(Calendar.MONTH, 24);
        maxMonthCalendar.add(Calendar.DATE, -1);
        binding.calendarView.setMaxMonthCalendar(maxMonthCalendar);

        // Cleared once so its time fields stay zero; each cell only sets year, month and day, so
        // the millis match stored day starts. The calendar is shared by every cell.
        final Calendar dayCalendar = DateFormats.getCalendar();
        dayCalendar.clear();
        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {

            @Override
            public DayView getView(
                    int monthPosition,
                    View view,
                    ViewGroup parent,
                    int dateType,
                    int dayOfMonth,
                    int month,
                    int year) {

                CycleCalendarView rowView = (CycleCalendarView) view;
                // Cells are recycled by the calendar view; a new one is made only when none is
                // passed in.
                if (rowView == null) {
                    rowView = new CycleCalendarView(context);
                }

                // The week tab is selected only in list mode, so year-layout cells use the compact
                // layout.
                if (binding.weekTitle.isSelected()) {
                    rowView.useCompactLayout();
                }

                applyDayStates(rowView, dateType, dayOfMonth, month, year);
                return rowView;
            }

            // Adds states by numeric code. Pregnancy shading replaces fertile, ovulation and
            // period shading for the day, while pregnancy end markers and cycle-mode ranges are
            // checked for every date type.
            private void applyDayStates(
                    CycleCalendarView rowView,
                    int dateType,
                    int dayOfMonth,
                    int month,
                    int year) {
                try {
                    dayCalendar.set(year, month, dayOfMonth);
                    long dayMillis = dayCalendar.getTimeInMillis();

                    // Days after today get the second code of each pair (28 instead of 27, 26, 24,
                    // 22), so past and future shading differ.
                    if (dayMillis == selectedDateMillis) {
                        rowView.addSubState(20);
                    }

                    if (dayMillis == today.getTimeInMillis()) {
                        rowView.addState(12);
                    }

                    // Cells with dateType 2 skip all pregnancy, fertile, ovulation and period
                    // shading.
                    if (dateType != 2) {
                        boolean isPregnancy = false;

                        // The first range containing the day wins; the loop breaks after it.
                        for (Map.Entry<Long, Long> range : pregnancyRanges.entrySet()) {
                            if ((range.getKey() <= dayMillis && dayMillis <= range.getValue())) {
                                if (dayMillis <= today.getTimeInMillis()) {
                                    rowView.addSubState(27);
                                } else {
                                    rowView.addSubState(28);
                                }
                                isPregnancy = true;

                                int pregnancyWeekDay = PregnancyWeeks.dayOfWeekBetween(range.getKey(), dayMillis);
                                // Sub-state 35 marks a day the helper reports as Sunday, and 36
                                // marks Saturday or the range's last day, so a week-band edge
                                // falls at both ends of each pregnancy week and at the end of the
                                // range.
                                if (pregnancyWeekDay == Calendar.SUNDAY) {
                                    rowView.addSubState(35);
                                }

                                if (pregnancyWeekDay == Calendar.SATURDAY
                                        || dayMillis == range.getValue()) {
                                    rowView.addSubState(36);
                                }
                                break;
                            }
                        }

                        if (!isPregnancy) {
                            // Ovulation takes precedence over fertile shading, but period shading
                            // below is applied independently and can coexist with either.
                            if (ovulationDays.contains(dayMillis)) {
                                if (dayMillis <= today.getTimeInMillis()) {
                                    rowView.addSubState(25);
                                } else {
                                    rowView.addSubState(26);
                                }
                            } else if (fertileDays.contains(dayMillis)) {
                                if (dayMillis <= today.getTimeInMillis()) {
                                    rowView.addSubState(23);
                                } else {
                                    rowView.addSubState(24);
                                }
                                // Edge codes mark the first and last day of a run: 33 when the
                                // previous day is not fertile, 34 when the next day is not. A
                                // single isolated fertile day gets both.
                                if (!fertileDays.contains(dayMillis - DateUtils.DAY_IN_MILLIS)) {
                                    rowView.addSubState(33);
                                }
                                if (!fertileDays.contains(dayMillis + DateUtils.DAY_IN_MILLIS)) {
                                    rowView.addSubState(34);
                                }
                            }

                            if (periodDays.contains(dayMillis)) {
                                if (dayMillis <= today.getTimeInMillis()) {
                                    rowView.addSubState(21);
                                } else {
                                    rowView.addSubState(22);
                                }
                                // Same run-edge logic for period days: 31 starts a run, 32 ends
                                // it.
                                if (!periodDays.contains(dayMillis - DateUtils.DAY_IN_MILLIS)) {
                                    rowView.addSubState(31);
                                }
                                if (!periodDays.contains(dayMillis + DateUtils.DAY_IN_MILLIS)) {
                                    rowView.addSubState(32);
                                }
                            }
                        }
                    }

                    // Sub-state 30 marks the day after a deactivated pregnancy's end or the end
                    // day of an active one, as computed in loadPregnancyRanges.
                    if (deactivatedPregnancyEndDays.contains(dayMillis)
                            || activePregnancyEndDays.contains(dayMillis)) {
                        rowView.addSubState(30);
                    }

                    for (Map.Entry<Long, Long> range : cycleModeThreeRanges.entrySet()) {
                        if (range.getKey() <= dayMillis && dayMillis <= range.getValue()) {
                            rowView.addSubState(41);
                            break;
                        }
                    }

                    for (Map.Entry<Long, Long> range : cycleModeOneRanges.entrySet()) {
                        if (range.getKey() <= dayMillis && dayMillis <= range.getValue()) {
                            rowView.addSubState(42);
                            break;
                        }
                    }
                } catch (Exception e) {
                    DisplayUtils.logException(e);
                }
            }
        });
        // The first data load happens only once the factory that reads the lists is installed.
        reloadCalendarData();
    }

    private ObservableSource createPregnancySource(List pregnancyInfos) {
        return Observable.create(emitter -> loadPregnancyRanges(pregnancyInfos, emitter));
    }

    /**
     * Appends predicted period days without clearing, skipping any day already present. With
     * avgPeriodLength 5, each predicted cycle contributes five offsets, 1 through 5, from its
     * start.
     */
    private void loadCycles(Observer observer) {
        cycles = cycleRepository.generateFutureCycles(maxMonthCalendar.getTimeInMillis());
        int avgPeriodLength = userManager.getCycleBasicInfo().getAvgPeriodLength();
        for (Cycle cycle : (List<Cycle>) cycles) {
            for (int day = 1; day <= avgPeriodLength; day++) {
                long newDate = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), day);
                if (!periodDays.contains(newDate)) {
                    periodDays.add(newDate);
                }
            }
        }
        // Markers for predicted cycles are added on top of those already collected from stored
        // cycles.
        collectCycleMarkers(cycles);
        observer.onNext(true);
        observer.onComplete();
    }

    private ObservableSource createCycleLoadSource(Object source) {
        return observer -> loadCycles(observer);
    }

    private void onCalendarDataLoaded(Object source) {
        refreshCalendarEvents();
    }

    /**
     * Rebuilds the list from scratch on each emission; null records and records without an active
     * period status are skipped.
     */
    private void loadPeriodDays(List dayRecords, ObservableEmitter emitter) {
        periodDays.clear();
        for (DayRecord day : (List<DayRecord>) dayRecords) {
            if (day != null && day.isPeriodStatusActive()) {
                periodDays.add(day.getDayInMillis());
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    private ObservableSource createPeriodDaysSource(List dayRecords) {
        return Observable.create(emitter -> loadPeriodDays(dayRecords, emitter));
    }

    /**
     * All four marker collections are cleared here, so each stored-cycle emission replaces the
     * previous markers before predictions are appended again.
     */
    private void loadCycleMarkers(List cycles, ObservableEmitter emitter) {
        fertileDays.clear();
        ovulationDays.clear();
        cycleModeThreeRanges.clear();
        cycleModeOneRanges.clear();
        collectCycleMarkers(cycles);
        emitter.onNext(true);
        emitter.onComplete();
    }

    private ObservableSource createCycleMarkersSource(List cycles) {
        return Observable.create(emitter -> loadCycleMarkers(cycles, emitter));
    }

    /**
     * An active pregnancy is shaded through the day before its end, with an end marker on the end
     * day. A pregnancy deactivated for reason 1 is shaded through its end day, with the marker on
     * the following day. Other deactivated pregnancies are shaded through their end day with no
     * marker. For an active pregnancy starting on S and ending on E, the range is S to E minus one
     * day.
     */
    private void loadPregnancyRanges(List pregnancyInfos, ObservableEmitter emitter) {
        pregnancyRanges.clear();
        activePregnancyEndDays.clear();
        deactivatedPregnancyEndDays.clear();
        for (PregnancyInfo pregnancyInfo : (List<PregnancyInfo>) pregnancyInfos) {
            if (pregnancyInfo != null) {
                long endDate = pregnancyInfo.getEndDayMillis();
                if (pregnancyInfo.isDeactivated()
                        && pregnancyInfo.getDeactivationReason() != null
                        && pregnancyInfo.getDeactivationReason().getReason() == 1) {
                    deactivatedPregnancyEndDays.add(pregnancyInfo.getEndDayMillis() + DateUtils.DAY_IN_MILLIS);
                } else if (!pregnancyInfo.isDeactivated()) {
                    activePregnancyEndDays.add(pregnancyInfo.getEndDayMillis());
                    endDate -= DateUtils.DAY_IN_MILLIS;
                }
                pregnancyRanges.put(pregnancyInfo.getStartDayMillis(), endDate);
            }
        }

        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Runs whatever the result code is: the calendar events are reloaded and, inside MainActivity,
     * the home screen is refreshed for the day that was opened.
     */
    private void onAddDaySignalsResult(ActivityResult result) {
        refreshCalendarEvents();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshHomeForDate(selectedDateMillis);
        }
    }

    private void onBackClicked(View view) {
        // Back first closes the day-signal popup; only when none is showing is the press forwarded
        // to MainActivity.
        if (!dismissInfoPopup()) {
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    /**
     * Tab and info clicks hide the day-signal popup first, so it never stays open over a changed
     * layout.
     */
    private void onInfoClicked(View view) {
        binding.addedDaySignals.setVisibility(View.GONE);
        showInfoDialog();
    }

    private void onMonthTabClicked(View view) {
        binding.addedDaySignals.setVisibility(View.GONE);
        showMonthView();
    }

    private void onListTabClicked(View view) {
        binding.addedDaySignals.setVisibility(View.GONE);
        showListView();
    }

    private void onLogPeriodClicked(View view) {
        openLogPeriod();
    }

    /**
     * Direct path: every visible day queries the database for its record, used only before the
     * month bounds exist.
     */
    private List getDayEvents(
            Calendar calendar,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent doublePillEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            int year,
            int month,
            int day) {
        calendar.set(year, month, day);
        return buildDayEvents(
                calendar.getTimeInMillis(),
                bodySignalEvent,
                pillTakenEvent,
                doublePillEvent,
                pillLateEvent,
                pillMissedEvent,
                pillOffEvent);
    }

    /**
     * Marks loading for the duration of the rebuild; elements are assumed non-null, while a null
     * list just leaves the set empty.
     */
    private void loadBodySignalDays(List dayRecords, ObservableEmitter emitter) {
        isLoadingBodySignals = true;
        bodySignalDays.clear();
        if (dayRecords != null) {
            for (DayRecord day : (List<DayRecord>) dayRecords) {
                if (day.hasAnyBodySignal() || day.isOCOff()) {
                    bodySignalDays.add(day.getDayInMillis());
                }
            }
        }
        isLoadingBodySignals = false;
        emitter.onNext(true);
        emitter.onComplete();
    }

    private ObservableSource createBodySignalSource(List dayRecords) {
        return Observable.create(emitter -> loadBodySignalDays(dayRecords, emitter));
    }

    private void onCalendarUpdateFinished() {
        isUpdatingCalendar = false;
    }

    /**
     * Queries the database only for days known to carry signals, and returns null for the rest. An
     * ArrayIndexOutOfBoundsException during the check also yields null.
     */
    private List getBodySignalEvents(
            Calendar calendar,
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent doublePillEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            int year,
            int month,
            int day) {
        calendar.set(year, month, day);
        try {
            if (!isLoadingBodySignals
                    && !bodySignalDays.isEmpty()
                    && bodySignalDays.contains(calendar.getTimeInMillis())) {
                return buildDayEvents(
                        calendar.getTimeInMillis(),
                        bodySignalEvent,
                        pillTakenEvent,
                        doublePillEvent,
                        pillLateEvent,
                        pillMissedEvent,
                        pillOffEvent);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return null;
    }

    /**
     * Installs a provider that reuses one cleared calendar and the six shared event objects for
     * all days, then redraws so the new dots appear.
     */
    private void onBodySignalsLoaded(
            CycleInfoCalendarEvent bodySignalEvent,
            CycleInfoCalendarEvent pillTakenEvent,
            CycleInfoCalendarEvent doublePillEvent,
            CycleInfoCalendarEvent pillLateEvent,
            CycleInfoCalendarEvent pillMissedEvent,
            CycleInfoCalendarEvent pillOffEvent,
            Object source) {
        final Calendar calendar = DateFormats.getCalendar();
        calendar.clear();
        binding.calendarView.setEventDataProvider(
                (year, month, day) ->
                        getBodySignalEvents(
                                calendar,
                                bodySignalEvent,
                                pillTakenEvent,
                                doublePillEvent,
                                pillLateEvent,
                                pillMissedEvent,
                                pillOffEvent,
                                year,
                                month,
                                day));
        binding.calendarView.refresh();
    }

    private void openLogPeriod() {
        startActivity(
                LogPeriodCalendarActivity.createIntent(getContext()));
    }

    /**
     * Picks a popup screen key from the user's purpose and hormonal contraception settings, opens
     * it in the user's language, and tracks the dialog as its own screen.
     */
    private void showInfoDialog() {
        User user = userManager.getUserInfo();

        String screen = InfoTextBuilder.selectDisplayText(
                user.getPurpose(),
                user.getHormonalContraception() == 1,
                user.getHormonalContraception() == 1
                        && user.getHormonalContraceptionType() == 0,
                NORMAL_MODE_POPUP_SCREEN,
                PILL_MODE_POPUP_SCREEN,
                NORMAL_CONTRACEPTIVE_POPUP_SCREEN,
                GET_PREGNANT_POPUP_SCREEN,
                PREGNANCY_POPUP_SCREEN);

        startActivity(
                InfoDialogActivity.createIntent(
                        getContext(),
                        InfoTextBuilder.getPopupUrl(
                                screen, appPreferences.getLanguage())));

        EventTrackerUtils.trackScreen("Calendar info dialog");
    }

    /**
     * The add button is hidden while a pregnancy is active or the year layout is shown;
     * executePendingBindings applies the pregnancy binding at once rather than on the next frame.
     */
    private void refreshCalendarControls() {
        binding.addButton.setVisibility(
                hasPregnancy || isListMode ? View.GONE : View.VISIBLE);
        binding.setVisible(hasPregnancy);
        binding.executePendingBindings();
        updateTabColors();
    }

    /**
     * No-op when the month layout is already showing; isListMode flips only after the view
     * changes, so a repeated tap returns early.
     */
    private void showMonthView() {
        if (!isListMode) {
            return;
        }

        binding.monthTitle.setSelected(true);
        binding.weekTitle.setSelected(false);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.calendarView.showMonthLayout();
        binding.calendarView.setShowMonthTitleSpace(true);
        // Restores the add button unless a pregnancy is active; refreshCalendarControls applies
        // the same rule.
        binding.addButton.setVisibility(hasPregnancy ? View.GONE : View.VISIBLE);

        if (getContext() != null) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) binding.calendarView.getLayoutParams();
            // The month layout uses 16dp side margins; the year layout below uses none.
            layoutParams.leftMargin = DisplayUtils.dpToPx(getContext(), 16.0F);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getContext(), 16.0F);
            binding.calendarView.setLayoutParams(layoutParams);
        }

        updateTabColors();

        isListMode = false;

        // The fade starts after 200 ms here and 500 ms in the year layout.
        fadeInAnimation.setStartOffset(200);
        startCalendarAnimation();
    }

    private void showListView() {
        if (isListMode) {
            return;
        }

        binding.monthTitle.setSelected(false);
        binding.weekTitle.setSelected(true);
        binding.headerLayout.setVisibility(View.GONE);
        binding.calendarView.showYearLayout();
        binding.calendarView.setShowMonthTitleSpace(false);
        binding.addButton.setVisibility(View.GONE);

        if (getContext() != null) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) binding.calendarView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            binding.calendarView.setLayoutParams(layoutParams);
        }

        updateTabColors();

        isListMode = true;

        fadeInAnimation.setStartOffset(500);
        startCalendarAnimation();
    }

    /**
     * Colors follow the tabs' selected flags, so callers set selection first; pregnancy switches
     * both tabs to the _p color pair.
     */
    private void updateTabColors() {
        if (getContext() != null) {
            if (hasPregnancy) {
                binding.monthTitle.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                binding.monthTitle.isSelected()
                                        ? R.color.bg_month_year_p_calendar_view
                                        : R.color.bg_month_year_selected_p_calendar_view));
                binding.weekTitle.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                binding.weekTitle.isSelected()
                                        ? R.color.bg_month_year_p_calendar_view
                                        : R.color.bg_month_year_selected_p_calendar_view));
            } else {
                binding.monthTitle.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                binding.monthTitle.isSelected()
                                        ? R.color.bg_month_year_calendar_view
                                        : R.color.bg_month_year_selected_calendar_view));
                binding.weekTitle.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                binding.weekTitle.isSelected()
                                        ? R.color.bg_month_year_calendar_view
                                        : R.color.bg_month_year_selected_calendar_view));
            }
        }
    }

    /**
     * Controls are refreshed only when the active-pregnancy flag actually changes, avoiding
     * needless rebinding.
     */
    private void refreshPregnancyState() {
        // update layout according to pregnancy state.
        boolean lastValue = hasPregnancy;
        hasPregnancy = pregnancyDao.getActive() != null;
        if (lastValue != hasPregnancy) {
            refreshCalendarControls();
        }
    }

    /**
     * Visibility changes can arrive before onCreateView has set the binding, so refreshes are
     * skipped until it exists.
     */
    private void refreshIfBound() {
        if (binding != null) refreshCalendarEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initializing class variables
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        this.context = getContext();
        // Must precede setupCalendarView, which uses today for the max date and the bounds.
        today.setTimeInMillis(DateFormats.getDayStartMillis());

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_calendar);
        fadeInAnimation.setStartOffset(200);
        startCalendarAnimation();

        // click listeners
        if (getActivity() instanceof MainActivity) {
            // The back icon is wired only when hosted by MainActivity, since onBackClicked casts
            // to it.
            binding.backIcon.setOnClickListener(this::onBackClicked);
        }
        binding.iconImage.setOnClickListener(this::onInfoClicked);
        // The month tab starts selected, matching isListMode false, so updateTabColors picks the
        // right colors.
        binding.monthTitle.setSelected(true);
        binding.monthTitle.setOnClickListener(this::onMonthTabClicked);
        binding.weekTitle.setOnClickListener(this::onListTabClicked);

        // view initializing
        refreshPregnancyState();
        setupCalendarView();

        binding.addButton.setHorizontalPadding(12);
        binding.addButton.setOnClickListener(this::onLogPeriodClicked);

        binding.addedDaySignals.setUserManager(userManager);
        binding.addedDaySignals.setEditor(this, this);

        try {
            // Any exception from registration, such as one for a second registration of the same
            // subscriber, is ignored.
            eventBus.register(this);
        } catch (Exception ignore) {
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView; it stops reload events reaching a
        // destroyed fragment.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshIfBound();
            // Pregnancy state is re-read whenever the page becomes visible, since it may have
            // changed on another screen.
            if (binding != null) refreshPregnancyState();
            trackScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.addedDaySignals.setVisibility(View.GONE);
        // The back icon keeps its space when not shown, because INVISIBLE is used rather than
        // GONE.
        binding.backIcon.setVisibility(((MainActivity) requireActivity()).pregnancyMode ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected boolean isScreenTrackingEnabled() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Calendar";
    }

    @Override
    protected void injectDependencies() {
        // Injection is skipped entirely when no application component exists.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerCalendarFragment_CalendarComponent
                    .builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    /**
     * The selection is recorded so the result callback can refresh the home screen for this day.
     */
    @Override
    public void onDayClicked(long dayMillis) {
        Intent intent = AddDaySignalsActivity.createIntent(getContext(), dayMillis);
        addDaySignalsLauncher.launch(intent);
        selectedDateMillis = dayMillis;
    }

    /**
     * Clearing the selection and redrawing removes sub-state 20 from the previously chosen cell.
     */
    @Override
    public void onHidden() {
        selectedDateMillis = 0;
        binding.calendarView.refresh();
    }

    /**
     * Tapping a month in the year layout switches to the month layout and scrolls to it.
     */
    @Override
    public void onMonthClick(int year, int month) {
        showMonthView();
        binding.calendarView.scrollToMonth(year, month);
    }

    /**
     * Same as onDayClicked, but the intent also carries the tapped item's index.
     */
    @Override
    public void onItemClicked(int index, long dayInMillis) {
        Intent intent = AddDaySignalsActivity.createIntentWithIndex(getContext(), dayInMillis, index);
        addDaySignalsLauncher.launch(intent);
        selectedDateMillis = dayInMillis;
    }

    // if the day signals popup is visible, we dismiss it and report the back press as handled.
    public boolean dismissInfoPopup() {
        // Reports whether the popup was showing, letting callers treat a back press as consumed.
        if (binding.addedDaySignals.getVisibility() == View.VISIBLE) {
            binding.addedDaySignals.hideWithAnimation();
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread, so the reload and the pregnancy check touch the shared lists
     * and views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        reloadCalendarData();
        refreshPregnancyState();
    }

    public void refreshCalendarEvents() {
        // Calls made while a load is in flight are dropped. The six event objects are built once
        // per refresh and shared by every day.
        if (binding != null && !isUpdatingCalendar) {
            isUpdatingCalendar = true;
            final CycleInfoCalendarEvent bodySignalEvent =
                    new CycleInfoCalendarEvent(R.color.cal_event_body_signal);
            final CycleInfoCalendarEvent pillTakenEvent =
                    new CycleInfoCalendarEvent(R.color.cal_pill_taken);
            final CycleInfoCalendarEvent pillLateEvent =
                    new CycleInfoCalendarEvent(R.color.cal_pill_late);
            final CycleInfoCalendarEvent pillMissedEvent =
                    new CycleInfoCalendarEvent(R.color.cal_pill_missed);
            final CycleInfoCalendarEvent doublePillEvent =
                    new CycleInfoCalendarEvent(R.color.cal_pill_taken, R.drawable.icon_cal_double_pill);
            final CycleInfoCalendarEvent pillOffEvent =
                    new CycleInfoCalendarEvent(R.color.calendar_oc_off_dot, R.drawable.icon_cal_pill_off);
            // Without month bounds there is no range to preload, so events are looked up per day
            // and the busy flag is cleared immediately.
            if (minMonthCalendar == null) {
                final Calendar calendar = DateFormats.getCalendar();
                calendar.clear();
                binding.calendarView.setEventDataProvider(
                        (year, month, day) ->
                                getDayEvents(
                                        calendar,
                                        bodySignalEvent,
                                        pillTakenEvent,
                                        doublePillEvent,
                                        pillLateEvent,
                                        pillMissedEvent,
                                        pillOffEvent,
                                        year,
                                        month,
                                        day));
                binding.calendarView.refresh();
                isUpdatingCalendar = false;
                return;
            }

            // Loads records from the first shown month through today, builds bodySignalDays on the
            // main thread, then installs the filtered provider; doOnTerminate clears the busy flag
            // on success or error.
            disposables.add(
                    dayRecordDao
                            .getRecordsInRange(minMonthCalendar.getTimeInMillis(), today.getTimeInMillis())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(records -> createBodySignalSource(records))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(() -> onCalendarUpdateFinished())
                            .subscribe(
                                    source -> onBodySignalsLoaded(
                                            bodySignalEvent,
                                            pillTakenEvent,
                                            doublePillEvent,
                                            pillLateEvent,
                                            pillMissedEvent,
                                            pillOffEvent,
                                            source),
                                    error -> Timber.e((Throwable) error)));
        }
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        final Calendar calendar = DateFormats.getCalendar();
        calendar.clear();
        calendar.set(year, month, day);
        long dayMillis = calendar.getTimeInMillis();
        int cycleDayNumber = 0;
        if (dayMillis > today.getTimeInMillis() && cycles != null) {
            for (Cycle cycle : (List<Cycle>) cycles) {
                if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= cycle.getEndDayMillis()) {
                    cycleDayNumber = CycleHelper.daysBetween(cycle.getStartDayMillis(), dayMillis);
                    break;
                }
            }
        }

        if (cycleDayNumber == 0) {
            Cycle cycle = cycleDao.getCycleAt(dayMillis);
            if (cycle != null) {
                cycleDayNumber = CycleHelper.daysBetween(cycle.getStartDayMillis(), dayMillis);
            }
        }

        // The selection is set before the redraw so the tapped cell shows sub-state 20 while the
        // popup opens.
        this.selectedDateMillis = dayMillis;
        binding.calendarView.refresh();
        binding.addedDaySignals.showDay(dayMillis, cycleDayNumber);
    }
}
