/*
 * Shows a horizontally paged strip of seven-day weeks, from about two years before today to about
 * a year after, and marks each day with period, fertile, ovulation, cycle-mode and pregnancy
 * states. buildWeeks lays out the week list once, and reloadCycles then loads predicted cycles.
 * refreshWeekAsync and refreshNeighborsAsync compute flags for a page and its neighbours on the io
 * scheduler, then notify the adapter on the main thread, which rebuilds every page from the
 * DayCell flags. Pregnancy ranges come from observePregnancy and are read by computeDayFlags, and
 * each pregnancy load triggers reloadCycles. Selection flows both ways: tapping a day reports it
 * to the listener, and settling on another week moves the selection to the same weekday there.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.cycle.CycleHelper;
import app.cycle.CycleRecordProcessor;
import app.databinding.CalendarWeekHomeBinding;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CycleWeekCalendarView extends ViewPager {

    private PregnancyInfoRepository pregnancyRepository;

    private CalendarPagerAdapter adapter;

    /**
     * One seven-element list of DayCell per page, in date order; the adapter count, tap lookup and
     * flag computation all index into it, and only buildWeeks clears and refills it.
     */
    private List<List<DayCell>> weeks = new ArrayList<>();

    /**
     * After buildWeeks this holds the Monday of today's week, used to find todayPageIndex;
     * alignSelectedDay later reuses it as scratch for the selected day.
     */
    private Calendar weekCalendar = DateFormats.getCalendar();

    /**
     * Null until buildWeeks runs, and reloadCycles dereferences it, so buildWeeks must come first.
     */
    private Calendar rangeEnd;

    /**
     * Start of today from DateFormats.getDayStartMillis; days above it are drawn as future and can
     * get predicted periods in computeDayFlags.
     */
    private long todayMillis;

    /**
     * Zero until a day is selected; it is compared by exact equality, so it must be a day start
     * like the DayCell values.
     */
    private long selectedDayMillis;

    private SelectedDayListener selectedDayListener;

    private CycleDao cycleRepository;

    private CycleRecordProcessor cycleListRepository;

    private DayRecordDao dayRecordRepository;

    private int avgPeriodLength;

    /**
     * Predicted cycles from generateFutureCycles, searched by findCycle; null before the first
     * reloadCycles.
     */
    private List cycles;

    private CycleBasicInfo basicInfo;

    /**
     * Page holding today's week, or 0 when no built week start matched.
     */
    private int todayPageIndex;

    /**
     * Pregnancy start mapped to its end, both inclusive; a second pregnancy with the same start
     * replaces the first.
     */
    private HashMap<Long, Long> pregnancyRanges = new HashMap<>();
    /**
     * For pregnancies deactivated with reason 1, the day after each end; such days are marked
     * deactivated instead of in pregnancy.
     */
    private List<Long> deactivatedEndMillis = new ArrayList<>();
    /**
     * End of the active, not deactivated pregnancy, or 0; a day equal to it inside a pregnancy
     * range is marked as the pregnancy end.
     */
    private long pregnancyEndMillis;

    private UserManager userManager;

    private Disposable loadDisposable;
    /**
     * Holds the week refresh subscriptions; once it is disposed in onDetachedFromWindow, RxJava
     * disposes anything added later at once, so refreshes requested afterwards do not run.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CycleWeekCalendarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // size the pager to the height of its first page
        int currentHeight = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Measuring with an UNSPECIFIED height lets the page report its natural height; child
            // 0 is the first attached page, not necessarily the one shown.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            currentHeight = child.getMeasuredHeight();
        }

        int newHeightMeasureSpec;
        // Zero means no page is attached yet or it has no height, so the incoming spec is kept;
        // otherwise the pager is forced to exactly that height.
        if (currentHeight != 0) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        } else {
            newHeightMeasureSpec = heightMeasureSpec;
        }
        try {
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        } catch (IllegalStateException e) {
            // log the failure instead of crashing
            DisplayUtils.logException(e);
        }
    }

    /**
     * Receives the day start of a day chosen by a tap or by alignSelectedDay.
     */
    public interface SelectedDayListener {
        void onSelectedDayChanged(long dayMillis);
    }

    public void setSelectedDayChangedListener(SelectedDayListener listener) {
        this.selectedDayListener = listener;
    }

    /**
     * Appends seven cells, each DAY_IN_MILLIS after the one before; bindWeek and the run-edge
     * logic expect exactly seven, with index 0 the first day and index 6 the last.
     */
    private void addWeek(long firstDayMillis) {
        List<DayCell> week = new ArrayList<>();
        week.add(new DayCell(firstDayMillis));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 1));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 2));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 3));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 4));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 5));
        week.add(new DayCell(firstDayMillis + DateUtils.DAY_IN_MILLIS * 6));
        weeks.add(week);
    }

    /**
     * Linear search of the predicted cycles for one whose inclusive start-to-end span covers the
     * day; the first match wins, and the result is null when none matches or before cycles are
     * loaded.
     */
    private Cycle findCycle(long dayMillis) {
        if (cycles == null) {
            return null;
        }
        for (Object obj : cycles) {
            Cycle cycle = (Cycle) obj;
            if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= cycle.getEndDayMillis()) {
                return cycle;
            }
        }
        return null;
    }

    /**
     * Dependencies are fetched before setAdapter because buildWeeks and reloadCycles use them.
     * observePregnancy starts before buildWeeks, but its result is delivered through the
     * main-thread scheduler, so onPregnancyLoaded runs only after the constructor has returned and
     * rangeEnd is set.
     */
    private void initialize() {
        dayRecordRepository = Injector.INSTANCE.appComponent().getStmDatabaseHelper();
        cycleRepository = Injector.INSTANCE.appComponent().getStmDao();
        pregnancyRepository = Injector.INSTANCE.appComponent().getDataDaoHelper();
        cycleListRepository = Injector.INSTANCE.appComponent().getWorkFlowCache();
        userManager = Injector.INSTANCE.appComponent().getUserManager();
        basicInfo = userManager.getCycleBasicInfo();
        todayMillis = DateFormats.getDayStartMillis();
        adapter = new CalendarPagerAdapter(getContext());
        setAdapter(adapter);
        addOnPageChangeListener(pageChangeListener);
        observePregnancy();
        buildWeeks();
    }

    /**
     * Exact millisecond match over every week; returns null for days outside the built range or
     * not at a cell's start.
     */
    public DayCell getDayCell(long dayMillis) {
        for (int i = 0; i < weeks.size(); i++) {
            List<DayCell> week = weeks.get(i);
            for (DayCell cell : week) {
                if (cell.dayMillis == dayMillis) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * Inclusive check against every stored range; it is false while no ranges are loaded.
     */
    private boolean isInPregnancy(long dayMillis) {
        for (Map.Entry<Long, Long> entry : pregnancyRanges.entrySet()) {
            if (((Long) entry.getKey()) <= dayMillis && dayMillis <= ((Long) entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds both pregnancy collections from scratch so that removed pregnancies disappear,
     * skipping null items. It emits a single true and completes, so the flatMap in
     * observePregnancy yields one signal per list.
     */
    private void collectPregnancyInfo(List list, ObservableEmitter e) {
        pregnancyRanges.clear();
        deactivatedEndMillis.clear();
        for (Object obj : list) {
            PregnancyInfo item = (PregnancyInfo) obj;
            if (item == null) {
                continue;
            }
            pregnancyRanges.put(item.getStartDayMillis(), item.getEndDayMillis());
            if (item.isDeactivated() && item.getDeactivationReason() != null && item.getDeactivationReason().getReason() == 1) {
                // Stores end plus one day; deactivatePregnancy in
                // PregnancyDueDateExpiredDialogActivity sets the end to the day before birth, so
                // for those records this value is the birth day itself.
                deactivatedEndMillis.add(item.getEndDayMillis() + DateUtils.DAY_IN_MILLIS);
            }
        }
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Public so callers can re-read pregnancies; any earlier subscription is disposed first, so
     * only the newest one keeps delivering.
     */
    public void observePregnancy() {
        // pregnancyEndMillis is read synchronously here, while the ranges arrive later from
        // observeAll.
        PregnancyInfo activeInfo = pregnancyRepository.getActive();
        if (activeInfo != null && !activeInfo.isDeactivated()) {
            pregnancyEndMillis = activeInfo.getEndDayMillis();
        } else {
            pregnancyEndMillis = 0;
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Every emission of observeAll refills the ranges and then calls reloadCycles on the main
        // thread; when the stream completes, disposeLoad releases the subscription.
        loadDisposable = pregnancyRepository.observeAll()
                .flatMap(pregnancyInfoList -> createPregnancyObservable((List) pregnancyInfoList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> disposeLoad())
                .subscribe(pregnancyInfoList -> onPregnancyLoaded(pregnancyInfoList), throwable -> {
                    Logger.d((Throwable) throwable);
                });
    }

    private void buildWeeks() {
        weekCalendar.setTimeInMillis(todayMillis);
        weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        weekCalendar.set(Calendar.DAY_OF_WEEK, weekCalendar.getFirstDayOfWeek());

        Calendar startCalendar = DateFormats.getCalendar();
        startCalendar.setTimeInMillis(todayMillis);
        // The date moves twenty-four months back. Day-of-month 1 - 2 = -1 makes the lenient
        // Calendar roll to two days before the first of that month, and setting DAY_OF_WEEK then
        // moves it to a Monday.
        startCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH) - 12 * 2);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1 - 2);
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.set(Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());

        rangeEnd = DateFormats.getCalendar();
        rangeEnd.setTimeInMillis(todayMillis);
        // Twelve months ahead, again with day-of-month -1; the loop adds weeks while their start
        // is on or before this instant.
        rangeEnd.set(Calendar.MONTH, rangeEnd.get(Calendar.MONTH) + 12);
        rangeEnd.set(Calendar.DAY_OF_MONTH, 1 - 2);

        // Reset so a rebuild starts empty; todayPageIndex stays 0 if no week start equals
        // weekCalendar exactly.
        weeks.clear();
        todayPageIndex = 0;
        long start = startCalendar.getTimeInMillis();
        while (start <= rangeEnd.getTimeInMillis()) {
            addWeek(start);
            // Exact millisecond match; week starts are stepped by calendar days, so each stays a
            // day start.
            if (start == weekCalendar.getTimeInMillis()) {
                todayPageIndex = weeks.size() - 1;
            }
            startCalendar.add(Calendar.DAY_OF_MONTH, 7);
            start = startCalendar.getTimeInMillis();
        }
        // Pages are first drawn with empty flags; reloadCycles then fills flags for today's week
        // and its neighbours.
        adapter.notifyDataSetChanged();
        reloadCycles();
    }

    /**
     * Builds one page per week on demand; pages keep no state of their own, so each
     * notifyDataSetChanged re-creates them from the current DayCell flags.
     */
    private class CalendarPagerAdapter extends PagerAdapter {

        private Context ctx;

        public CalendarPagerAdapter(Context ctx) {
            this.ctx = ctx;
        }

        private String formatDate(Long dayMillis) {
            return DateFormats.formatDayNumber(dayMillis);
        }
        /**
         * Inflates a fresh binding every time; no page view is reused.
         */
        private View createPage(int position) {
            CalendarWeekHomeBinding binding = CalendarWeekHomeBinding.inflate(LayoutInflater.from(ctx));
            List week = weeks.get(position);
            bindWeek(binding, week);
            return binding.getRoot();
        }

        /**
         * Without a listener the tap is ignored entirely, so the stored selection does not change
         * either; with one, the listener is told before setSelectedDayMillis refreshes and moves
         * the pager.
         */
        private void onDayClicked(DayCell cell, View view) {
            if (selectedDayListener == null) {
                return;
            }
            selectedDayListener.onSelectedDayChanged(cell.dayMillis);
            setSelectedDayMillis(cell.dayMillis);
        }

        /**
         * A week of any other size leaves the page blank. Cell i goes to the i-th cell view, and
         * each true flag adds its own state code, so a day can carry several states at once.
         */
        private void bindWeek(CalendarWeekHomeBinding binding, List week) {
            if (week.size() != 7) {
                return;
            }
            for (int i = 0; i < 7; i++) {
                DayCell dayCell = (DayCell) week.get(i);
                CycleWeekCalendarCellView view = null;
                switch (i) {
                    case 0:
                        view = binding.dayCellOne;
                        break;
                    case 1:
                        view = binding.dayCellTwo;
                        break;
                    case 2:
                        view = binding.dayCellThree;
                        break;
                    case 3:
                        view = binding.dayCellFour;
                        break;
                    case 4:
                        view = binding.dayCellFive;
                        break;
                    case 5:
                        view = binding.dayCellSix;
                        break;
                    case 6:
                        view = binding.dayCellSeven;
                        break;
                }
                if (view != null) {
                    view.setText(formatDate(dayCell.dayMillis));
                    // Both state sets are cleared first because the flags may have changed since
                    // this view was last bound.
                    view.clearStates();
                    view.clearDayStates();
                    if (dayCell.hasPeriod) {
                        view.addDayState(21);
                    }

                    if (dayCell.isModeThree) {
                        view.addDayState(27);
                    }

                    if (dayCell.isModeOne) {
                        view.addDayState(28);
                    }

                    if (dayCell.isFertile) {
                        view.addDayState(22);
                    }

                    if (dayCell.isOvulation) {
                        view.addDayState(23);
                    }

                    if (dayCell.inPregnancy) {
                        view.addDayState(24);
                    }

                    if (dayCell.isPregnancyEnd) {
                        view.addDayState(25);
                    }

                    if (dayCell.isDeactivated) {
                        view.addDayState(26);
                    }

                    // Selection is checked by exact equality with the stored day start.
                    if (dayCell.dayMillis == selectedDayMillis) {
                        view.addDayState(20);
                    }

                    if (dayCell.isPeriodRunStart) {
                        view.addDayState(29);
                    }

                    if (dayCell.isPeriodRunEnd) {
                        view.addDayState(30);
                    }

                    if (dayCell.isFertileRunStart) {
                        view.addDayState(31);
                    }

                    if (dayCell.isFertileRunEnd) {
                        view.addDayState(32);
                    }

                    // Days after today get one state and today gets another; past days get
                    // neither.
                    if (dayCell.dayMillis > todayMillis) {
                        view.addState(14);
                    } else if (dayCell.dayMillis == todayMillis) {
                        view.addState(12);
                    }
                    view.postInvalidate();
                    // The lambda captures this DayCell, so a tap reports the day the page was
                    // built with.
                    view.setOnClickListener(v -> onDayClicked(dayCell, v));
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object item) {
            container.removeView((View) item);
        }

        @Override
        public int getCount() {
            return weeks.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View view = createPage(i);
            viewGroup.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-instantiate every page on
            // notifyDataSetChanged, which is how refreshed flags reach the screen.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Remembers the last selected page and acts only when scrolling settles, so a fling across
     * several weeks triggers one refresh around the page where it stops.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        private int selectedPage;

        @Override
        public void onPageSelected(int position) {
            selectedPage = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                refreshNeighborsAsync(selectedPage);
            }
        }
    };

    /**
     * Also runs after every pregnancy load. With no predicted cycles it returns before refreshing,
     * leaving the flags and the current page as they were; otherwise it recomputes today's week
     * and its neighbours and jumps to today without animation.
     */
    public void reloadCycles() {
        basicInfo = userManager.getCycleBasicInfo();
        todayMillis = DateFormats.getDayStartMillis();
        cycles = cycleListRepository.generateFutureCycles(rangeEnd.getTimeInMillis());
        if (cycles.isEmpty()) {
            return;
        }
        avgPeriodLength = basicInfo.getAvgPeriodLength();
        // todayPageIndex is either 0 or a matched index, so this check only fails when the week
        // list is empty.
        if (todayPageIndex < weeks.size()) {
            refreshWeekAsync(todayPageIndex);
            setCurrentItem(todayPageIndex, false);
        }
    }

    /**
     * Before buildWeeks has run, this falls back to today's day start.
     */
    public long getMaxDateMillis() {
        return rangeEnd != null ? DateFormats.alignToNextDayStart(rangeEnd) : DateFormats.getDayStartMillis();
    }

    /**
     * Flags for one day, all written by computeDayFlags and read by bindWeek; dayMillis is set at
     * creation.
     */
    public class DayCell {
        long dayMillis;
        boolean hasPeriod;
        boolean isModeThree;
        boolean isModeOne;
        boolean isFertile;
        boolean isOvulation;
        boolean inPregnancy;
        boolean isPregnancyEnd;
        boolean isDeactivated;
        /**
         * Run flags mark the first and last day of a continuous period or fertile stretch,
         * including across week boundaries.
         */
        boolean isPeriodRunStart;
        boolean isPeriodRunEnd;
        boolean isFertileRunStart;
        boolean isFertileRunEnd;

        public DayCell(long dayMillis) {
            this.dayMillis = dayMillis;
        }
    }

    /**
     * Stores the day, then finds the week whose first and last cells bracket it, refreshes that
     * week with its neighbours and shows it without animation; for a day outside the built range
     * only the stored value changes.
     */
    public void setSelectedDayMillis(long dayMillis) {
        this.selectedDayMillis = dayMillis;
        for (int i = 0; i < weeks.size(); i++) {
            List<DayCell> week = weeks.get(i);
            if (week.get(0).dayMillis <= dayMillis && dayMillis <= week.get(6).dayMillis) {
                refreshWeekAsync(i);
                setCurrentItem(i, false);
                return;
            }
        }
    }



    /**
     * Wraps the synchronous collectPregnancyInfo in an Observable so it can run inside flatMap.
     */
    private Observable createPregnancyObservable(List list) {
        return Observable.create(emitter -> collectPregnancyInfo(list, emitter));
    }

    /**
     * Called from doOnComplete, so the observeAll subscription is released once its stream
     * completes.
     */
    private void disposeLoad() {
        if (!loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    private void onPregnancyLoaded(Object pregnancyInfoList) {
        reloadCycles();
    }

    /**
     * Runs the flag work for a page and both neighbours on the io scheduler and redraws every page
     * on the main thread; errors are only logged. Flags are written on the io thread while
     * bindWeek reads them on the main thread.
     */
    private void refreshWeekAsync(int position) {
        disposables.add(
                Observable.create(emitter -> refreshWeekWithNeighbors(position, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> onWeekRefreshed((Boolean) value), throwable -> {
                            Logger.d((Throwable) throwable);
                        })
        );
    }

    private void onWeekRefreshed(Boolean value) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Order matters: the previous week is computed first, so the current week's first day sees
     * fresh flags on its predecessor, and each computeDayFlags call also rewrites the run-end
     * flags of the cell passed as lastDayInLastWeek. At position 5 it computes week 4 (bounded by
     * week 3's last day and week 5's first), then week 5, then week 6 with week 7's first day when
     * enough weeks follow.
     */
    private void refreshWeekWithNeighbors(int position, ObservableEmitter emitter) {
        if (position > 0) {
            DayCell day = null;
            if (position > 1) {
                day = weeks.get(position - 2).get(6);
            }
            computeDayFlags(weeks.get(position - 1), day, weeks.get(position).get(0));
        }
        // The next week's first day is passed only while at least two weeks follow; otherwise it
        // is null, which ends any run on this week's last day.
        computeDayFlags(weeks.get(position),
                position > 0 ? weeks.get(position - 1).get(6) : null,
                position < weeks.size() - 2 ? weeks.get(position + 1).get(0) : null);
        if (position < weeks.size() - 2) {
            DayCell day = null;
            if (position < weeks.size() - 3) {
                day = weeks.get(position + 2).get(0);
            }
            computeDayFlags(weeks.get(position + 1),
                    weeks.get(position).get(6),
                    day);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Recomputes every flag of the given week from the day record, the stored or predicted cycle
     * and the pregnancy collections, then sets run edges using the neighbouring cells. It makes
     * one repository lookup per day, so callers run it on the io scheduler.
     */
    private void computeDayFlags(List week, DayCell lastDayInLastWeek, DayCell firstDayOnNextWeek) {
        for (int i = 0; i < week.size(); i++) {
            DayCell dayCell = (DayCell) week.get(i);
            DayRecord record = this.dayRecordRepository.getRecordByDay(dayCell.dayMillis);

            // Compute flags
            dayCell.hasPeriod = record != null && record.isPeriodStatusActive();
            dayCell.isFertile = false;
            dayCell.isOvulation = false;
            dayCell.inPregnancy = false;
            dayCell.isPregnancyEnd = false;
            dayCell.isDeactivated = false;
            dayCell.isModeThree = false;
            dayCell.isModeOne = false;
            dayCell.isPeriodRunStart = false;
            dayCell.isPeriodRunEnd = false;
            dayCell.isFertileRunStart = false;
            dayCell.isFertileRunEnd = false;
            // An open cycle (end 0 or less) gets an estimated end from its start and estimated
            // length, written onto the returned Cycle object; if that end is before this day, the
            // day is treated as having no stored cycle.
            Cycle cycle = cycleRepository.getCycleAt(dayCell.dayMillis);
            if (cycle != null && cycle.getEndDayMillis() <= 0) {
                int cycleLength = CycleHelper.estimateCycleLength(cycle, basicInfo);
                cycle.setEndDayMillis(CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), cycleLength));
                if (cycle.getEndDayMillis() < dayCell.dayMillis) {
                    cycle = null;
                }
            }
            // Only future days fall back to the predicted list; days from the predicted start up
            // to and including dayOffsetMillis(start, avgPeriodLength) are forced to period.
            if (cycle == null && dayCell.dayMillis > todayMillis) {
                cycle = findCycle(dayCell.dayMillis);
                if (cycle != null) {
                    long end = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), avgPeriodLength);
                    if (dayCell.dayMillis <= end) {
                        dayCell.hasPeriod = true; // force
                    }
                }
            }
            if (cycle != null) {
                dayCell.isModeThree = cycle.getMode() == 3;
                dayCell.isModeOne = cycle.getMode() == 1;
                // A window bound of 0 or less counts as unset and gives no fertile days; inside a
                // set window both ends are inclusive, and only the day equal to
                // estimateOvulationMillis is ovulation.
                if (cycle.getFertileWindowStartDayMillis() > 0 && cycle.getFertileWindowEndDayMillis() > 0) {
                    if (cycle.getFertileWindowStartDayMillis() <= dayCell.dayMillis && dayCell.dayMillis <= cycle.getFertileWindowEndDayMillis()) {
                        dayCell.isFertile = true;
                        long ovulationMillis = CycleHelper.estimateOvulationMillis(cycle);
                        dayCell.isOvulation = dayCell.dayMillis == ovulationMillis;
                    }
                }
            }
            // Deactivation takes precedence, so such a day is not also marked in pregnancy even
            // when a range covers it.
            if (deactivatedEndMillis.contains(dayCell.dayMillis)) {
                dayCell.isDeactivated = true;
            } else if (isInPregnancy(dayCell.dayMillis)) {
                dayCell.inPregnancy = true;
                if (dayCell.dayMillis == pregnancyEndMillis) {
                    dayCell.isPregnancyEnd = true;
                }
            }

            // The previous cell, from this week or the boundary cell passed in, has its run-end
            // flags rewritten now that this day is known; for example, a previous day with
            // hasPeriod true followed by this day with false sets previous.isPeriodRunEnd to true.
            DayCell lastDay = i > 0 ? (DayCell) week.get(i - 1) : lastDayInLastWeek;
            if (lastDay != null) {
                lastDay.isPeriodRunEnd = lastDay.hasPeriod && !dayCell.hasPeriod;
                lastDay.isFertileRunEnd = lastDay.isFertile && !dayCell.isFertile;
            }

            if (dayCell.hasPeriod || dayCell.isFertile) {
                dayCell.isPeriodRunStart = dayCell.hasPeriod && (lastDay == null || !lastDay.hasPeriod);
                dayCell.isFertileRunStart = dayCell.isFertile && (lastDay == null || !lastDay.isFertile);

                // The last day looks ahead at the next week's first cell; a null neighbour ends
                // the run here.
                if (i == week.size() - 1) {
                    dayCell.isPeriodRunEnd = dayCell.hasPeriod && (firstDayOnNextWeek == null || !firstDayOnNextWeek.hasPeriod);
                    dayCell.isFertileRunEnd = dayCell.isFertile && (firstDayOnNextWeek == null || !firstDayOnNextWeek.isFertile);
                }
            }
        }
    }


    /**
     * Recomputes only the weeks on either side of the settled page, not the page itself, then
     * aligns the selection on the main thread.
     */
    private void refreshNeighborsAsync(int position) {
        disposables.add(
                Observable.create(emitter -> refreshNeighborWeeks(position, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> alignSelectedDay(position, (Boolean) value), throwable -> {
                            Logger.d((Throwable) throwable);
                        })
        );
    }

    /**
     * Re-creates every page through POSITION_NONE without recomputing any flags.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void refreshNeighborWeeks(int position, ObservableEmitter emitter) {
        if (position > 0) {
            DayCell day = null;
            if (position > 1) {
                day = weeks.get(position - 2).get(6);
            }
            computeDayFlags(weeks.get(position - 1), day, weeks.get(position).get(0));
        }

        if (position < weeks.size() - 2) {
            DayCell day = null;
            if (position < weeks.size() - 3) {
                day = weeks.get(position + 2).get(0);
            }
            computeDayFlags(weeks.get(position + 1),
                    weeks.get(position).get(6),
                    day);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * If the selected day is outside the settled week, the same weekday in this week becomes
     * selected. Calendar.MONDAY is 2 and SUNDAY is 1, so a Wednesday gives 4 - 2 = 2 and a Sunday
     * gives -1 + 7 = 6, counted in days from this week's first cell.
     */
    private void alignSelectedDay(int position, Boolean value) {
        List<DayCell> week = weeks.get(position);
        if (selectedDayMillis < week.get(0).dayMillis ||
                week.get(6).dayMillis < selectedDayMillis) {
            weekCalendar.setTimeInMillis(selectedDayMillis);
            int d = weekCalendar.get(Calendar.DAY_OF_WEEK);
            d = d - Calendar.MONDAY;
            if (d < 0) {
                d += 7;
            }
            long alignedDayMillis = week.get(0).dayMillis + d * DateUtils.DAY_IN_MILLIS;
            // Without a listener the stored selection stays where it was.
            if (selectedDayListener != null) {
                selectedDayListener.onSelectedDayChanged(alignedDayMillis);
                selectedDayMillis = alignedDayMillis;
            }
        }
        // Redraws every page in all cases so the selection state is current.
        refreshAdapter();
    }
}
