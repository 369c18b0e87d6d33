/*
 * Draws a ring of day markers for one stretch of a cycle and keeps a pointer, a tinted badge and a
 * one- or two-page ViewPager in step with the selected day. updateCycle works out the cycle end
 * and the period length, and buildSegments splits the cycle into ordered CycleSegment pieces.
 * updateForDay then picks the piece holding a day, sets totalDays (with padding) and lays out
 * dayPoints around the ring. Selection arrives through setSelectedDayMillis or through
 * TouchHandler, which posts SelectDayRunnable to call pointAtAngle and then selectDayPoint.
 * selectDayPoint moves the pointer, retints the badge, switches the visible views and rebuilds the
 * pager pages. Ring geometry is only known after onMeasure, which rebuilds dayPoints once the ring
 * has a size.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cycle.CycleHelper;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;

import app.databinding.PregnancyCycleInfoBinding;
import app.databinding.PregnancyCycleViewBinding;
import app.databinding.PregnancyMomInfoBinding;
import app.databinding.RemainingDaysBinding;

import app.util.PregnancyWeeks;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView;
import com.tormezo.paula.R;

import model.CycleDayPoint;
import pregnancy.CycleSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class NPregnancyCycleView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Pixel size of one day marker (20dp). Day points sit on a circle half a marker inside the
     * ring radius. TouchHandler subtracts it to get the inner hit radius, and type-2 segments size
     * layoutDots from it.
     */
    public final int indicatorSizePx;

    /**
     * Fixed length of a day, 86,400,000 ms. Every day offset divides by it, and a "+ 1" makes the
     * count inclusive: a start and end on the same midnight give 1 day.
     */
    private static final long DAY_IN_MILLIS = 24L * 60L * 60L * 1000L;
    /**
     * 28 days. updateCycle uses it to keep an ongoing cycle's end at least four weeks past a
     * deactivated pregnancy's end.
     */
    private static final long FOUR_WEEKS_IN_MILLIS = DAY_IN_MILLIS * 28L;

    /**
     * Package-visible so that TouchHandler can report the current selection when a drag ends
     * instead of a tap.
     */
    DaySelectedListener daySelectedListener;

    private CyclePagerAdapter pagerAdapter;
    private PregnancyCycleViewBinding binding;

    private UserManager userManager;

    /**
     * The cycle bounds cycleStartMillis and endDayMillis gate setSelectedDayMillis and selectDay,
     * and only days inside them are selected. selectedDayMillis is read by SelectDayRunnable so
     * that it skips the day already chosen.
     */
    private long cycleStartMillis;
    private long endDayMillis;
    private long todayMillis;
    long selectedDayMillis;

    /**
     * Number of markers on the ring: the current segment's inclusive length plus any padding from
     * updateForDay. It is 28 until a segment is shown.
     */
    private int totalDays;
    /**
     * Inclusive day count from the cycle start to the last active period record in the first 12
     * days, or 0 with no records. It can go below 1, and every consumer only treats positive
     * counts as period days.
     */
    private int periodDayCount;
    private boolean ongoing;
    /**
     * Ordered CycleSegment pieces from buildSegments. updateForDay takes the first one whose
     * inclusive range holds a day.
     */
    private List segments;
    /**
     * Segment being drawn. dayIndex counts from its start, and it stays null until some segment
     * has matched a day.
     */
    private CycleSegment currentSegment;
    /**
     * 1-based ring day where the padding past the segment's real end begins, or 0 when nothing was
     * padded. SelectDayRunnable snaps touches at or beyond it to this day.
     */
    int nextPhaseDay;
    /**
     * Copied from the latest pregnancy by refreshToday. When set, createPregnancyPage shows one
     * week fewer.
     */
    private boolean completedWeekMode;

    /**
     * Day markers keyed by 1-based day number. The sorted keys let subMap cut out the period arc
     * and the padded arc as ranges.
     */
    TreeMap<Integer, CycleDayPoint> dayPoints;
    /**
     * Makes onMeasure capture the ring size and rebuild dayPoints only on the first measure with a
     * nonzero width.
     */
    private boolean geometryReady;

    /**
     * Pointer circle filled lazily by PointerGeometry.measure2. TouchHandler and SelectDayRunnable
     * also use it as the touch center and hit radius.
     */
    float pointerRadius;
    float pointerCenterX;
    float pointerCenterY;
    PointerGeometry pointerGeometry;
    private View.OnTouchListener touchListener;

    private PregnancyInfoRepository pregnancyDao;
    private int logBabyBirthColor;
    private int logBabyBirthPressedColor;
    private OutsideCycleListener outsideCycleListener;
    private String locale;
    private int cycleLength;
    private int periodColorRes;
    private int dueDateColorRes;
    private int pregnancyColorRes;
    private int normalColorRes;
    private int themeId;
    /**
     * Ring radius and center set once in onMeasure from cycleCircleView. They stay 0 before that,
     * so buildDayPoints stacks every point at the origin until the first measure.
     */
    private int ringRadius;
    private int ringCenterX;
    private int ringCenterY;

    /**
     * The colours, the marker size and touchListener are set before init() because init installs
     * touchListener on frameSecond and passes the button colours to buttonPrevious.
     */
    public NPregnancyCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logBabyBirthColor = ContextCompat.getColor(getContext(), R.color.button_log_baby_birth);
        logBabyBirthPressedColor = ContextCompat.getColor(getContext(), R.color.button_pressed_log_baby_birth);
        indicatorSizePx = DisplayUtils.dpToPx(getContext(),20);
        segments = new ArrayList();
        dayPoints = new TreeMap();
        geometryReady = false;
        locale = "en";
        touchListener = new TouchHandler(this);
        init();
    }

    /**
     * 1-based day of a time within currentSegment: the segment's first day gives 1 and three days
     * later gives 4. With no segment it returns 0, which is never a dayPoints key, so lookups
     * yield null.
     */
    private int dayIndex(long dayMillis) {
        if (currentSegment == null) return 0;
        return (int) ((dayMillis - currentSegment.getStartMillis()) / DAY_IN_MILLIS) + 1;
    }

    /**
     * Inclusive at both ends, and false for a null segment, so callers may pass currentSegment
     * before any segment has been chosen.
     */
    private boolean isDayInSegment(CycleSegment segment, long dayMillis) {
        return segment != null
                && segment.getStartMillis() <= dayMillis
                && dayMillis <= segment.getEndMillis();
    }

    /**
     * userManager must be fetched before cycleLength is read from it. The pager adapter is
     * attached after a 100 ms delay. The first full selection of today waits for the first layout,
     * when the pointer geometry can be measured.
     */
    private void init() {
        userManager = Injector.INSTANCE.appComponent().userManager();
        pregnancyDao = Injector.INSTANCE.appComponent().pregnancyInfoRepository();
        todayMillis = DateFormats.getDayStartMillis();
        cycleLength = userManager.getCycleBasicInfo().getAvgCycleLength();
        totalDays = 28;
        binding = PregnancyCycleViewBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        pointerGeometry = new PointerGeometry();
        binding.frameSecond.setOnTouchListener(touchListener);
        pagerAdapter = new CyclePagerAdapter(getContext());
        binding.pager.postDelayed(() -> this.attachAdapter(), 100L);
        binding.pager.addOnPageChangeListener(this);
        binding.swipeGesture.setListener(new SwipeSidesGestureView.SwipeListener() {
            @Override
            public void onSwipeRight() {
                // A right swipe acts as the right arrow, which steps back a page, and a left swipe
                // steps forward.
                binding.imageRight.performClick();
            }

            @Override
            public void onSwipeLeft() {
                binding.imageLeft.performClick();
            }
        });
        // The arrows match onPageSelected, which hides imageRight on the first page and imageLeft
        // on the last page.
        binding.imageLeft.setOnClickListener(v-> onNextClick(v));
        binding.imageRight.setOnClickListener(v-> onPrevClick(v));
        binding.buttonPrevious.setButtonColors(logBabyBirthColor, logBabyBirthPressedColor);
        binding.buttonPrevious.setTextSizeDp(11);
        binding.buttonNext.setTextSizeDp(14);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not keep forcing
                // the selection back to today.
                NPregnancyCycleView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NPregnancyCycleView.this.refreshToday(true);
            }
        });
        // The theme colours must be loaded before updateColors reads their resource ids.
        this.loadThemeColors();
        this.updateColors();
    }

    private void attachAdapter() {
        binding.pager.setAdapter(pagerAdapter);
    }

    private void onNextClick(View view) {
        // Bounded by getCount, which is 2 pages only for type-2 segments and 1 page otherwise, so
        // with one page both arrows do nothing.
        int i = binding.pager.getCurrentItem() + 1;
        if (i < pagerAdapter.getCount()) {
            binding.pager.setCurrentItem(i);
        }
    }

    private void onPrevClick(View view) {
        int i = binding.pager.getCurrentItem() - 1;
        if (i >= 0) {
            binding.pager.setCurrentItem(i);
        }
    }

    /**
     * If no segment contains the day, currentSegment keeps its previous value and the method goes
     * on with it. It returns early only while no segment has ever been chosen. The steps are: set
     * totalDays, rebuild the points, clear every overlay, let the type-specific show method turn
     * some back on, and reset the pager to page 0.
     */
    private void updateForDay(long dayMillis) {
        Iterator iterator = segments.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            CycleSegment cycleSegment = (CycleSegment) iterator.next();
            if (isDayInSegment(cycleSegment, dayMillis)) {
                currentSegment = cycleSegment;
                break;
            }
        }
        if (currentSegment == null) return;

        // Inclusive length in days. A segment from day 1 through day 10 of a month gives 10.
        totalDays = (int) ((currentSegment.getEndMillis() - currentSegment.getStartMillis())
                / DAY_IN_MILLIS) + 1;
        nextPhaseDay = 0;

        // Type 1 gets at least 7 padded days and at least 28 in total. For 20 real days the
        // padding is 8, nextPhaseDay is 21 and totalDays is 28. For 25 days, 3 is raised to 7,
        // giving 32. For 30 days, 0 is raised to 7, giving 37.
        if (currentSegment.getType() == 1) {
            // Pad the ring to at least 28 days, with no fewer than 7 trailing days.
            int padding = totalDays < 28 ? 28 - totalDays : 0;
            if (padding < 7) {
                padding = 7;
            }
            nextPhaseDay = totalDays + 1;
            totalDays += padding;
        } else {
            // A type 2 or 3 segment shorter than its nominal getDays() is stretched to it. For
            // example, 4 real days of a 7-day week give nextPhaseDay 5 and totalDays 7.
            if (totalDays < currentSegment.getDays()
                    && (currentSegment.getType() == 2
                    || currentSegment.getType() == 3)) {
                nextPhaseDay = totalDays + 1;
                totalDays += currentSegment.getDays() - totalDays;
            }
        }

        // Must follow the totalDays update because every angle is a fraction of totalDays.
        this.buildDayPoints();

        // Integer division of the nominal length by 7: 7 days give 1, and 10 days also give 1.
        binding.cycleCircleView.setCycleData(
                dayPoints,
                currentSegment.getType(),
                currentSegment.getDays() / 7
        );

        // Overlays from the previous segment type are cleared here. Only the branch below for the
        // current type shows its own. Type 4 shows nothing extra.
        binding.iconCenter.setVisibility(INVISIBLE);
        binding.cycleCircleView.setPeriodData(null);
        binding.cycleCircleView.setNextPhaseData(null);
        binding.cycleCircleView.setDueDay(0);
        binding.textDate.setVisibility(INVISIBLE);
        binding.textTitle.setVisibility(INVISIBLE);
        binding.dividerTop.setVisibility(INVISIBLE);

        if (currentSegment.getType() == 0) {
            this.showPeriodData();
        } else if (currentSegment.getType() == 1) {
            this.showPeriodData();
        } else if (currentSegment.getType() == 2) {
            this.showDueDateIndicator();
        } else if (currentSegment.getType() == 3) {
            this.showBirthDateIndicator();
        } else if (currentSegment.getType() == 4) {
            this.showEmptyState();
        }

        // getItemPosition returns POSITION_NONE, so this rebuilds every page. The page count may
        // also change between 1 and 2 here.
        pagerAdapter.notifyDataSetChanged();
        binding.pager.setCurrentItem(0);
        // Called directly to refresh the arrows, since setCurrentItem(0) on a pager already at 0
        // does not select a page again.
        this.onPageSelected(0);
    }

    private void showBirthDateIndicator() {
        // A birth time of 0 or below means there is no birth to mark.
        if (currentSegment == null || currentSegment.getBirthMillis() <= 0) return;

        CycleDayPoint birthPoint = null;
        // The marker appears only when the birth day falls inside this segment and has a ring
        // point. Otherwise the title stays hidden from the reset in updateForDay.
        if (isDayInSegment(currentSegment, currentSegment.getBirthMillis())) {
            int cycleDay = dayIndex(currentSegment.getBirthMillis());
            birthPoint = dayPoints.get(cycleDay);
        }

        if (birthPoint != null) {
            binding.cycleCircleView.setDueDay(birthPoint.dayNumber);
            binding.textTitle.setVisibility(VISIBLE);
            binding.textTitle.setText(R.string.label_birth_date);
            binding.dividerTop.setVisibility(VISIBLE);
            setDueDateIndicatorViewXY(birthPoint);
        }
    }

    /**
     * The upper bound of subMap is exclusive, so [1, periodDayCount + 1) covers days 1 through
     * periodDayCount; a count of 5 colours days 1–5.
     */
    private void showPeriodData() {
        if (periodDayCount > 0) {
            try {
                SortedMap periodPoints =
                        dayPoints.subMap(Integer.valueOf(1), Integer.valueOf(periodDayCount + 1));
                binding.cycleCircleView.setPeriodData(periodPoints);
                binding.textDate.setVisibility(VISIBLE);
            } catch (IllegalArgumentException e) {
                binding.cycleCircleView.setPeriodData(null);
            }
        } else {
            binding.cycleCircleView.setPeriodData(null);
        }

        // Before a pregnancy, highlight the padded days after the segment end.
        if (currentSegment.getType() != 1) return;
        // nextPhaseDay of 0 means updateForDay added no padding, so there is no trailing arc to
        // draw.
        if (nextPhaseDay <= 0) return;

        try {
            // For nextPhaseDay 21 and totalDays 28 this yields days 21–28 inclusive.
            SortedMap nextPoints =
                    dayPoints.subMap(Integer.valueOf(nextPhaseDay), Integer.valueOf(totalDays + 1));
            binding.cycleCircleView.setNextPhaseData(nextPoints);
        } catch (IllegalArgumentException e) {
            binding.cycleCircleView.setNextPhaseData(null);
        }
    }

    private void showEmptyState() {
    }

    private void showDueDateIndicator() {
        CycleDayPoint duePoint = null;

        // The range test uses the due date even in birth mode. A birth day is only marked when the
        // due date also falls inside this segment.
        if (currentSegment != null
                && isDayInSegment(currentSegment, currentSegment.getDueDateMillis())) {
            if (!currentSegment.isBirthMode()) {
                int cycleDay = dayIndex(currentSegment.getDueDateMillis());
                duePoint = dayPoints.get(cycleDay);
                binding.textTitle.setText(R.string.label_due_date);
            } else if (currentSegment.getBirthMillis() > 0) {
                int birthCycleDay = dayIndex(currentSegment.getBirthMillis());
                duePoint = dayPoints.get(birthCycleDay);
                binding.textTitle.setText(R.string.label_birth_date);
            }
        }

        if (duePoint != null) {
            binding.cycleCircleView.setDueDay(duePoint.dayNumber);
            binding.textTitle.setVisibility(VISIBLE);
            binding.dividerTop.setVisibility(VISIBLE);
            setDueDateIndicatorViewXY(duePoint);
        }

        // Highlight the padded days after the segment end.
        if (nextPhaseDay <= 0) return;
        try {
            SortedMap futurePoints =
                    dayPoints.subMap(Integer.valueOf(nextPhaseDay), Integer.valueOf(totalDays + 1));
            binding.cycleCircleView.setNextPhaseData(futurePoints);
        } catch (IllegalArgumentException e) {
            binding.cycleCircleView.setNextPhaseData(null);
        }
    }

    // Selects a tapped day, or reports it when it lies outside the cycle.
    final void selectDay(long tappedDayMillis) {
        boolean tappedOutsideCycle = false;

        // Nothing changes for a non-positive time or the day already selected. The outside-cycle
        // test only applies when both cycle bounds are positive.
        if (tappedDayMillis > 0 && selectedDayMillis != tappedDayMillis) {
            if (cycleStartMillis > 0 && endDayMillis > 0
                    && (tappedDayMillis < cycleStartMillis || endDayMillis < tappedDayMillis)) {
                tappedOutsideCycle = true;
                if (outsideCycleListener != null) {
                    outsideCycleListener.onOutsideCycleDay(tappedDayMillis);
                }
            } else {
                setSelectedDayMillis(tappedDayMillis);
            }
        }

        // The listener still gets the current selection when nothing changed. A new in-range day
        // is delivered once by setSelectedDayMillis and again here. Taps outside the cycle go only
        // to outsideCycleListener.
        if (!tappedOutsideCycle
                && daySelectedListener != null
                && selectedDayMillis > 0) {
            daySelectedListener.onDaySelected(selectedDayMillis);
        }
    }

    /**
     * Always overwrites the segment's deactivation end. It becomes the day after the pregnancy end
     * only for a deactivated pregnancy with reason 1, and 0 for anything else.
     */
    private void applyDeactivation(CycleSegment segment, PregnancyInfo info) {
        long deactivationEnd = 0L;
        if (info.isDeactivated()
                && info.getDeactivationReason() != null
                && info.getDeactivationReason().getReason() == 1) {
            deactivationEnd = info.getEndDayMillis() + DAY_IN_MILLIS;
        }
        segment.setDeactivationEnd(deactivationEnd);
    }

    /**
     * Reads the resource ids chosen by loadThemeColors, so that must run first, as init and
     * refresh do. Under theme 3 imageCorner copies buttonNext's current visibility, so it must be
     * refreshed after buttonNext changes.
     */
    private void updateColors() {
        binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), dueDateColorRes));
        binding.textDate.setTextColor(ContextCompat.getColor(getContext(), periodColorRes));
        binding.imageRatio.setVisibility(themeId == 3 ? VISIBLE : INVISIBLE);
        binding.imageCorner.setVisibility(themeId == 3
                ? binding.buttonNext.getVisibility() : GONE);
        updateDayColor();
    }

    /**
     * Rebuilds segments from scratch in the order the CycleHelper list gives. The pieces are a
     * lead piece before the first pregnancy, week pieces across each pregnancy, and a tail piece
     * between each pregnancy's end and the next pregnancy or the cycle end. With no pregnancies,
     * one piece spans the whole cycle.
     */
    private void buildSegments(Cycle cycle) {
        segments.clear();

        List pregnancies = CycleHelper.getPregnancyInfos(cycle, pregnancyDao);
        if (pregnancies == null || pregnancies.isEmpty()) {
            segments.add(new CycleSegment(1, cycleStartMillis,
                    endDayMillis, 0));
            return;
        }

        PregnancyInfo firstPregnancy = (PregnancyInfo) pregnancies.get(0);
        // The lead piece exists only when the cycle starts before the first pregnancy. It ends the
        // day before that pregnancy's start.
        if (cycleStartMillis < firstPregnancy.getStartDayMillis()) {
            segments.add(new CycleSegment(
                    1,
                    cycleStartMillis,
                    firstPregnancy.getStartDayMillis() - DAY_IN_MILLIS,
                    1
            ));
        }

        for (int i = 0; i < pregnancies.size(); i++) {
            PregnancyInfo pregnancy = (PregnancyInfo) pregnancies.get(i);
            int week = 0;
            // Each pass spans daysForWeek(week) days from weekStart and is capped at the pregnancy
            // end. If that count is 7, a 10-day pregnancy yields week 1 as days 1–7 and week 2 as
            // days 8–10. The loop stops once weekStart passes the pregnancy end.
            for (long weekStart = pregnancy.getStartDayMillis();
                 weekStart <= pregnancy.getEndDayMillis(); ) {
                week++;
                // Week end, capped at the pregnancy end.
                long weekEnd = Math.min(
                        weekStart + DAY_IN_MILLIS * new CycleSegment().daysForWeek(week)
                                - DAY_IN_MILLIS,
                        pregnancy.getEndDayMillis()
                );
                CycleSegment weekSegment = new CycleSegment(
                        week,
                        weekStart,
                        weekEnd,
                        2
                );
                // Every week piece carries the whole pregnancy span and its deactivation state,
                // not just its own week.
                weekSegment.setPregnancyStart(pregnancy.getStartDayMillis());
                weekSegment.setPregnancyEnd(pregnancy.getEndDayMillis());
                weekSegment.setDeactivated(pregnancy.isDeactivated());
                applyDeactivation(weekSegment, pregnancy);
                segments.add(weekSegment);
                weekStart = weekEnd + DAY_IN_MILLIS;
            }

            // The tail ends the day before the next pregnancy in the list, or at the cycle end
            // after the last one.
            PregnancyInfo nextPregnancy = i < pregnancies.size() - 1
                    ? (PregnancyInfo) pregnancies.get(i + 1) : null;
            long nextCorrectionLimit = nextPregnancy != null
                    ? nextPregnancy.getStartDayMillis() - DAY_IN_MILLIS : endDayMillis;

            // A tail is added only when days remain after the pregnancy end. A deactivation with
            // reason 1 gives one kind of tail, and every other pregnancy, deactivated or not,
            // gives the other kind.
            if (pregnancy.getEndDayMillis() < nextCorrectionLimit) {
                boolean deactivatedForBirth = pregnancy.isDeactivated()
                        && pregnancy.getDeactivationReason() != null
                        && pregnancy.getDeactivationReason().getReason()
                        == 1;
                long correctionStart = pregnancy.getEndDayMillis() + DAY_IN_MILLIS;

                if (deactivatedForBirth) {
                    CycleSegment birthCorrection = new CycleSegment(
                            1,
                            correctionStart,
                            nextCorrectionLimit,
                            3
                    );
                    applyDeactivation(birthCorrection, pregnancy);
                    segments.add(birthCorrection);
                } else {
                    CycleSegment lostCorrection = new CycleSegment(
                            1,
                            correctionStart,
                            nextCorrectionLimit,
                            4
                    );
                    applyDeactivation(lostCorrection, pregnancy);
                    segments.add(lostCorrection);
                }
            }
        }
    }

    /**
     * Switches which views show for the segment type. For type 2 it also derives the pregnancy
     * week from the conception time to selectedDayMillis, so selectDayPoint must set that field
     * first. The week sets the stored bucket and the center image. The pager is refreshed even
     * when no segment is set.
     */
    private void updateDayView(CycleDayPoint tappedPoint) {
        if (currentSegment != null) {
            int segmentType = currentSegment.getType();
            if (segmentType == 0) {
                binding.frameDay.setVisibility(GONE);
                binding.pager.setVisibility(VISIBLE);
                binding.textSubtitle.setVisibility(GONE);
                binding.buttonNext.setVisibility(VISIBLE);
                binding.textLabel.setVisibility(VISIBLE);
                binding.textLabel.setText(DateFormats.formatLocalizedDate(selectedDayMillis));
            } else if (segmentType == 1) {
                binding.frameDay.setVisibility(GONE);
                binding.pager.setVisibility(VISIBLE);
                binding.textSubtitle.setVisibility(GONE);
                binding.buttonNext.setVisibility(VISIBLE);
                binding.textLabel.setVisibility(VISIBLE);
                binding.textLabel.setText(DateFormats.formatLocalizedDate(selectedDayMillis));
            } else if (segmentType == 2) {
                binding.frameDay.setVisibility(VISIBLE);
                binding.pager.setVisibility(VISIBLE);
                binding.textSubtitle.setVisibility(GONE);
                binding.buttonNext.setVisibility(GONE);
                binding.textLabel.setVisibility(GONE);
                int weeks = PregnancyWeeks.weeksBetween(
                        currentSegment.getConceptionMillis(), selectedDayMillis);
                int bucket = PregnancyWeeks.getWeekBucket(weeks);
                currentSegment.setWeekBucket(bucket);
                setPregnancyBackgroundImage(weeks);
            } else if (segmentType == 3) {
                binding.frameDay.setVisibility(GONE);
                binding.pager.setVisibility(VISIBLE);
                binding.textSubtitle.setVisibility(GONE);
                binding.buttonNext.setVisibility(VISIBLE);
                binding.textLabel.setVisibility(VISIBLE);
                binding.textLabel.setText(DateFormats.formatLocalizedDate(selectedDayMillis));
            } else if (segmentType == 4) {
                binding.frameDay.setVisibility(GONE);
                binding.pager.setVisibility(GONE);
                binding.textSubtitle.setVisibility(VISIBLE);
                binding.buttonNext.setVisibility(VISIBLE);
                binding.textLabel.setVisibility(GONE);
            }

            // Type 2 sizes the dots layout from the ring. For example, a 20dp marker of 60 px
            // gives a width 342 px and a height 330 px smaller than cycleCircleView. Other types
            // use a fixed 170×172 dp.
            if (currentSegment.getType() == 2) {
                ViewGroup.LayoutParams params = binding.layoutDots.getLayoutParams();
                params.width =
                        (int) (binding.cycleCircleView.getWidth() - indicatorSizePx * 5.7);
                params.height =
                        (int) (binding.cycleCircleView.getHeight() - indicatorSizePx * 5.5);
                binding.layoutDots.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = binding.layoutDots.getLayoutParams();
                params.width = DisplayUtils.dpToPx(getContext(), 170);
                params.height = DisplayUtils.dpToPx(getContext(), 172);
                binding.layoutDots.setLayoutParams(params);
            }
        }

        updatePagerForDay(tappedPoint);
    }

    /**
     * Builds totalDays markers from day 1, each at angleFor(day) on a circle half a marker inside
     * ringRadius. The subtraction uses integer division, so an odd marker size rounds down. A
     * marker's time is its day offset from the segment start, or from the cycle start when no
     * segment is set.
     */
    private void buildDayPoints() {
        dayPoints.clear();
        for (int day = 1; day <= totalDays; day++) {
            float dayAngle = angleFor(day, totalDays);
            float x = (float) (ringCenterX + (ringRadius - indicatorSizePx / 2)
                    * Math.cos(Math.toRadians(dayAngle)));
            float y = (float) (ringCenterY + (ringRadius - indicatorSizePx / 2)
                    * Math.sin(Math.toRadians(dayAngle)));

            long startMillis = currentSegment != null
                    ? currentSegment.getStartMillis() : cycleStartMillis;
            CycleDayPoint point = new CycleDayPoint(day,
                    (day - 1) * DAY_IN_MILLIS + startMillis, dayAngle, x, y);

            boolean isFirst = day == 1;
            boolean isLast = day == totalDays;
            // The edge angles reuse angleFor with the divisor shifted by 10.5 / day. The shift
            // shrinks for later days, to 5.25 at day 2 and 0.5 at day 21. Day 1 gets no start
            // shift and the last day gets no end shift.
            float startAngle = angleFor(day, totalDays - (isFirst ? 0 : (float) (10.5 / day)));
            float startX = (float) (ringCenterX + (ringRadius - indicatorSizePx / 2)
                    * Math.cos(Math.toRadians(startAngle)));
            float startY = (float) (ringCenterY + (ringRadius - indicatorSizePx / 2)
                    * Math.sin(Math.toRadians(startAngle)));
            float endAngle = angleFor(day, totalDays + (isLast ? 0 : (float) (10.5 / day)));
            float endX = (float) (ringCenterX + (ringRadius - indicatorSizePx / 2)
                    * Math.cos(Math.toRadians(endAngle)));
            float endY = (float) (ringCenterY + (ringRadius - indicatorSizePx / 2)
                    * Math.sin(Math.toRadians(endAngle)));
            point.setStartEdge(startAngle, startX, startY);
            point.setEndEdge(endAngle, endX, endY);
            dayPoints.put(day, point);
        }
    }

    private void updateDayColor() {
        // dayIndex is used only by the period test. The checks below run in order: the type-2
        // due-date or pregnancy tint, the period tint for types 0 and 1 when the day is
        // 1..periodDayCount, the due-date tint on the birth day, and otherwise the normal tint.
        int day = dayIndex(selectedDayMillis);
        if (currentSegment != null
                && currentSegment.getType() == 2) {
            if (selectedDayMillis == currentSegment.getDueDateMillis() && !currentSegment.isBirthMode()) {
                ImageLoader.tintImage(binding.imageBadge, dueDateColorRes);
            } else {
                ImageLoader.tintImage(binding.imageBadge, pregnancyColorRes);
            }
        } else if (currentSegment != null
                && (currentSegment.getType() == 0
                || currentSegment.getType() == 1)
                && (day >= 1 && day <= periodDayCount)) {
            ImageLoader.tintImage(binding.imageBadge, periodColorRes);
        } else if (currentSegment != null
                && (selectedDayMillis == currentSegment.getBirthMillis())) {
            ImageLoader.tintImage(binding.imageBadge, dueDateColorRes);
        } else {
            ImageLoader.tintImage(binding.imageBadge, normalColorRes);
        }
    }

    /**
     * Returns the day point at the given angle.
     */
    final CycleDayPoint pointAtAngle(final double angleDegrees) {
        // Keep angles in the same range used by dayPoints (never below -90).
        double angle = angleDegrees;
        // atan2 gives -180..180, while ring angles run from -90 up to below 270. Angles in [-180,
        // -90) are lifted by 360 so, for example, -135 becomes 225.
        if (angle >= -180 && angle < -90) {
            angle += 360;
        }

        // The step comes from days 1 and 2, so it needs at least two markers. With 28 days the
        // half step is 359/28/2 ≈ 6.4 degrees, and a point matches when the angle lies within it.
        if (dayPoints.size() >= 2) {
            float halfStep = (dayPoints.get(2).angle - dayPoints.get(1).angle) / 2;
            for (CycleDayPoint point : dayPoints.values()) {
                if (angle > point.angle - halfStep && angle <= point.angle + halfStep) {
                    return point;
                }
            }
        }

        // Fallback: derive the day directly from the angle.
        int day = (int) ((angle + 90) * totalDays / 359) + 1;
        // The fallback maps the angle linearly. With 28 days, angle 0 gives (90·28/359) ≈ 7.02,
        // truncated to 7, plus 1, which is day 8. It returns null when that day has no marker,
        // such as when dayPoints is empty.
        if (day > totalDays) {
            day = totalDays;
        }
        return dayPoints.containsKey(day) ? dayPoints.get(day) : null;
    }

    final void selectDayPoint(CycleDayPoint point) {
        // Fields are updated in a set order. selectedDayMillis must be set before updateDayColor
        // and updateDayView, which both read it.
        if (point == null) return;

        int tappedDay = point.dayNumber;
        binding.cycleCircleView.setSelectedDay(tappedDay);
        pointerGeometry.placePointer(point);
        selectedDayMillis = point.dayMillis;
        binding.textCounter.setText(DateFormats.formatDayNumber(selectedDayMillis));
        updateDayColor();
        updateDayView(point);
    }

    private void loadThemeColors() {
        // Stores colour resource ids, not resolved colours. Theme 2 and theme 3 each have their
        // own set, and every other value falls back to the default set.
        themeId = Injector.INSTANCE.appComponent().themePreferences().getTheme();
        if (themeId == 2) {
            periodColorRes = R.color.active_cycle_period_light;
            dueDateColorRes = R.color.active_pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.active_pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.active_cycle_normal_light;
        } else if (themeId == 3) {
            periodColorRes = R.color.watercolor_cycle_period_light;
            dueDateColorRes = R.color.watercolor_pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.watercolor_pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.watercolor_cycle_normal_light;
        } else {
            periodColorRes = R.color.cycle_period_light;
            dueDateColorRes = R.color.pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.cycle_normal_light;
        }
    }

    private void updatePagerForDay(CycleDayPoint tappedPoint) {
        // The page builders read this day number and time when the pager recreates its pages.
        pagerAdapter.setPosition(tappedPoint.dayNumber);
        pagerAdapter.setDayMillis(tappedPoint.dayMillis);
        pagerAdapter.notifyDataSetChanged();
    }

    private void setDueDateIndicatorViewXY(CycleDayPoint item) {
        if (item == null) return;
        // Only runs when the title is already visible, so callers must set the text and the
        // visibility before calling.
        if (binding.textTitle.getVisibility() == VISIBLE) {
            float baseX = item.x;
            float baseY = item.y;
            float angle = item.angle;
            View divider = binding.dividerTop;
            View label = binding.textTitle;
            divider.setX(baseX + indicatorSizePx / 5.0f);
            divider.setY(baseY + indicatorSizePx / 5.0f);
            divider.invalidate();

            // Snap the label anchor to fixed angles in these ranges.
            CycleDayPoint avoid;
            // Angles just around the top-right and left sides snap to fixed angles: (-50, 0) →
            // -50, [0, 50] → 50, [130, 180] → 130 and (180, 230] → 230. The base then moves to the
            // marker at the new angle. An angle of exactly 180 takes the 130 branch.
            if (angle > -50 && angle < 0) {
                angle = -50;
                avoid = pointAtAngle(-50);
                if (avoid != null) { baseX = avoid.x; baseY = avoid.y; }
            } else if (angle >= 0 && angle <= 50) {
                angle = 50;
                avoid = pointAtAngle(50);
                if (avoid != null) { baseX = avoid.x; baseY = avoid.y; }
            } else if (angle >= 130 && angle <= 180) {
                angle = 130;
                avoid = pointAtAngle(130);
                if (avoid != null) { baseX = avoid.x; baseY = avoid.y; }
            } else if (angle >= 180 && angle <= 230) {
                angle = 230;
                avoid = pointAtAngle(230);
                if (avoid != null) { baseX = avoid.x; baseY = avoid.y; }
            }

            // The offset depends on the quadrant. For example, a due day at 20 degrees snaps to 50
            // and then takes the second branch: the label shifts 12dp right and 30dp down from the
            // marker at 50 degrees.
            int pad = DisplayUtils.dpToPx(getContext(), 12);
            if (angle >= -90 && angle < 50) {
                baseX += pad;
                baseY -= pad * 1.2;
            } else if (angle >= 50 && angle <= 90) {
                baseX += pad;
                baseY += pad * 2.5;
            } else if (angle > 90 && angle <= 130) {
                baseX -= pad * 4.5;
                baseY += pad * 2.5;
            } else if (angle > 130 && angle <= 270) {
                baseX -= pad * 4.5;
                baseY -= pad * 1.5;
            }

            label.setX(baseX);
            label.setY(baseY);
        }
    }

    private void setPregnancyBackgroundImage(int week) {
        // Weeks 1–4 share the week-4 image, 5–40 each have their own, and anything above 40 reuses
        // week 40. Zero or negative weeks leave result at 0 and hide the icon.
        int result = 0;
        switch (week) {
            case 1: case 2: case 3: case 4:  result = R.drawable.pregnancy_embryo_week_4;  break;
            case 5:  result = R.drawable.pregnancy_embryo_week_5;  break;
            case 6:  result = R.drawable.pregnancy_embryo_week_6;  break;
            case 7:  result = R.drawable.pregnancy_embryo_week_7;  break;
            case 8:  result = R.drawable.pregnancy_embryo_week_8;  break;
            case 9:  result = R.drawable.pregnancy_embryo_week_9;  break;
            case 10: result = R.drawable.pregnancy_embryo_week_10; break;
            case 11: result = R.drawable.pregnancy_embryo_week_11; break;
            case 12: result = R.drawable.pregnancy_embryo_week_12; break;
            case 13: result = R.drawable.pregnancy_embryo_week_13; break;
            case 14: result = R.drawable.pregnancy_embryo_week_14; break;
            case 15: result = R.drawable.pregnancy_embryo_week_15; break;
            case 16: result = R.drawable.pregnancy_embryo_week_16; break;
            case 17: result = R.drawable.pregnancy_embryo_week_17; break;
            case 18: result = R.drawable.pregnancy_embryo_week_18; break;
            case 19: result = R.drawable.pregnancy_embryo_week_19; break;
            case 20: result = R.drawable.pregnancy_embryo_week_20; break;
            case 21: result = R.drawable.pregnancy_embryo_week_21; break;
            case 22: result = R.drawable.pregnancy_embryo_week_22; break;
            case 23: result = R.drawable.pregnancy_embryo_week_23; break;
            case 24: result = R.drawable.pregnancy_embryo_week_24; break;
            case 25: result = R.drawable.pregnancy_embryo_week_25; break;
            case 26: result = R.drawable.pregnancy_embryo_week_26; break;
            case 27: result = R.drawable.pregnancy_embryo_week_27; break;
            case 28: result = R.drawable.pregnancy_embryo_week_28; break;
            case 29: result = R.drawable.pregnancy_embryo_week_29; break;
            case 30: result = R.drawable.pregnancy_embryo_week_30; break;
            case 31: result = R.drawable.pregnancy_embryo_week_31; break;
            case 32: result = R.drawable.pregnancy_embryo_week_32; break;
            case 33: result = R.drawable.pregnancy_embryo_week_33; break;
            case 34: result = R.drawable.pregnancy_embryo_week_34; break;
            case 35: result = R.drawable.pregnancy_embryo_week_35; break;
            case 36: result = R.drawable.pregnancy_embryo_week_36; break;
            case 37: result = R.drawable.pregnancy_embryo_week_37; break;
            case 38: result = R.drawable.pregnancy_embryo_week_38; break;
            case 39: result = R.drawable.pregnancy_embryo_week_39; break;
            case 40: result = R.drawable.pregnancy_embryo_week_40; break;
        }

        if (week > 40) {
            result = R.drawable.pregnancy_embryo_week_40;
        }

        if (result != 0) {
            binding.iconCenter.setVisibility(VISIBLE);
            ImageLoader.loadFallbackImage(binding.iconCenter, result);
        } else {
            binding.iconCenter.setVisibility(INVISIBLE);
        }
    }

    private float angleFor(int day, float totalDays) {
        // Day 1 maps to -90, which is the top of the view because screen y grows downward. Each
        // day adds 359/totalDays degrees clockwise. With 28 days, day 8 maps to -0.25 and day 15
        // to ≈ 89.5. The two adjustments leave values in [-90, 270) unchanged.
        float angle = -90 + ((day - 1) / totalDays * 359);
        if (angle < 0) angle += 360;
        if (angle >= 270) angle -= 360;
        return angle;
    }

    public void refresh() {
        // The colours are reloaded before updateColors, which reads the new resource ids.
        binding.cycleCircleView.updateColors();
        loadThemeColors();
        postInvalidate();
        updateColors();
    }

    public void updateCycle(Cycle cycle, List dayRecords, long nearPregnancyStartDay) {
        // Main data entry. A cycle with no end (≤ 0) counts as ongoing. Its nominal end is
        // cycleLength days after the start, and nearPregnancyStartDay, when positive, caps it. The
        // method then sets the period length, rebuilds the segments, trims the period to the first
        // segment of type 1, and shows today's segment. It does not select a day; refreshToday or
        // setSelectedDayMillis does.
        cycleLength = CycleHelper.estimateCycleLength(cycle, userManager.getCycleBasicInfo());

        ongoing = cycle.getEndDayMillis() <= 0;
        todayMillis = DateFormats.getDayStartMillis();
        cycleStartMillis = cycle.getStartDayMillis();
        endDayMillis = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), cycleLength);
        if (ongoing) {
            PregnancyInfo currentPregnancy = pregnancyDao.getLatest();
            if (currentPregnancy != null
                    && currentPregnancy.isDeactivated()
                    && cycle.getStartDayMillis() <= currentPregnancy.getStartDayMillis()) {
                // This only applies when the latest pregnancy is deactivated and starts on or
                // after this cycle's start. The end moves to at least today, and then to at least
                // 28 days past the pregnancy end. For example, an end 10 days after the pregnancy
                // end becomes pregnancy end + 28 days.
                endDayMillis = Math.max(endDayMillis, todayMillis);
                long plannedNextCycleEnd = currentPregnancy.getEndDayMillis() + FOUR_WEEKS_IN_MILLIS;
                if (endDayMillis - currentPregnancy.getEndDayMillis() < FOUR_WEEKS_IN_MILLIS) {
                    endDayMillis = plannedNextCycleEnd;
                }
            }
        }
        if (nearPregnancyStartDay > 0) {
            endDayMillis = Math.min(endDayMillis, nearPregnancyStartDay);
        }

        long activePeriodStart = 0;
        long activePeriodEnd = 0;
        if (!dayRecords.isEmpty()) {
            activePeriodStart = cycle.getStartDayMillis();
            // Only active period records before day 13 count, and the latest of them sets
            // activePeriodEnd. Active records on days 1–5 give a periodDayCount of 5. If none
            // qualify, activePeriodEnd stays 0 and the count is negative.
            long limitMillis = cycle.getStartDayMillis() + DAY_IN_MILLIS * 12L;
            Iterator iterator = dayRecords.iterator();
            while (iterator.hasNext()) {
                DayRecord record = (DayRecord) iterator.next();
                if (record.getDayInMillis() < limitMillis
                        && record.isPeriodStatusActive()
                        && activePeriodEnd < record.getDayInMillis()) {
                    activePeriodEnd = record.getDayInMillis();
                }
            }
            periodDayCount = (int) ((activePeriodEnd - activePeriodStart) / DAY_IN_MILLIS) + 1;
        } else {
            periodDayCount = 0;
        }

        this.buildSegments(cycle);

        if (!dayRecords.isEmpty()) {
            // The first segment of type 1 that has a following segment ends the period no later
            // than the day before that segment starts. For example, a period through day 6 with
            // the next segment on day 5 gives an end on day 4 and a count of 4.
            for (int i = 0; i < segments.size() - 1; i++) {
                CycleSegment segment = (CycleSegment) segments.get(i);
                if (segment.getType() == 1) {
                    activePeriodEnd = Math.min(activePeriodEnd,
                            ((CycleSegment) segments.get(i + 1)).getStartMillis() - DAY_IN_MILLIS);
                    periodDayCount = (int) ((activePeriodEnd - activePeriodStart) / DAY_IN_MILLIS) + 1;
                    break;
                }
            }
        }

        this.updateForDay(todayMillis);
    }

    public void refreshToday(boolean forceSelectToday) {
        todayMillis = DateFormats.getDayStartMillis();
        // Pointer geometry is measured before selecting, so the pointer and touch center are
        // known. init's first layout callback passes true.
        pointerGeometry.measure2();
        if (forceSelectToday) {
            setSelectedDayMillis(todayMillis);
        }
        PregnancyInfo latestPregnancy = pregnancyDao.getLatest();
        if (latestPregnancy != null) {
            completedWeekMode = latestPregnancy.isCompletedWeekMode();
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public View getBlurBgImageView() {
        return binding != null ? binding.viewOverlay : null;
    }

    public long getEndDayMillis() {
        return endDayMillis;
    }

    public NRoundSidedButtonSmall getLogBabyBirthButton() {
        return binding != null ? binding.buttonPrevious : null;
    }

    public NRoundSidedButtonSmall getLogPeriodButton() {
        return binding != null ? binding.buttonNext : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            super.onMeasure(widthSpec, heightSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logException(e);
        }

        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        // The ring geometry is captured from cycleCircleView's measured width and position on the
        // first nonzero measure only. Markers built before then had a zero center and radius, so
        // they are rebuilt here.
        if (size > 0 && !geometryReady) {
            ringRadius = binding.cycleCircleView.getMeasuredWidth() / 2;
            ringCenterX = (int) (binding.cycleCircleView.getX() + ringRadius);
            ringCenterY = (int) (binding.cycleCircleView.getY() + ringRadius);
            this.buildDayPoints();
            geometryReady = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Arrow visibility follows the page. imageRight shows after page 0, and imageLeft hides on
        // the last page, so a single page hides both.
        int lastPosition = pagerAdapter.getCount() - 1;
        binding.imageRight.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        binding.imageLeft.setVisibility(position >= lastPosition ? INVISIBLE : VISIBLE);
        binding.pager.setCurrentItem(position);
    }

    public void setLocale(String language) {
        this.locale = language;
    }

    public void setSelectedDayChangedListener(DaySelectedListener listener) {
        daySelectedListener = listener;
    }

    public void setSelectedDayMillis(long dayMillis) {
        // Days outside [cycleStartMillis, endDayMillis] are ignored without notifying the
        // listener. If the day lies outside the current segment, updateForDay switches segment. If
        // still no segment holds it, nothing is selected.
        if (dayMillis < cycleStartMillis || endDayMillis < dayMillis) return;

        if (!isDayInSegment(currentSegment, dayMillis)) {
            this.updateForDay(dayMillis);
        }

        if (!isDayInSegment(currentSegment, dayMillis)) return;

        int day = dayIndex(dayMillis);
        // The lookup yields null when the day index lies past totalDays, and selectDayPoint
        // ignores null.
        CycleDayPoint item = dayPoints.get(day);
        selectDayPoint(item);

        if (daySelectedListener != null && dayMillis > 0) {
            daySelectedListener.onDaySelected(dayMillis);
        }
    }

    public void setSelectedDayOutsideCycleListener(OutsideCycleListener listener) {
        outsideCycleListener = listener;
    }

    /**
     * Holds the pointer frame's geometry. measure2 fills it lazily, and pointX and pointY place
     * the frame on a circle inside the ring.
     */
    class PointerGeometry {

        float layoutWidth;
        float layoutHeight;
        float layoutX;
        float layoutY;

        private PointerGeometry() {
        }

        final void measure2() {
            // Values stay 0 until the views are laid out, so each call retries until a positive
            // size is read. The pointer radius is reduced by a fifth of cycleCircleView.radius.
            if (pointerRadius <= 0) {
                pointerRadius = binding.cycleCircleView.getMeasuredWidth() / 2;
                pointerCenterX = binding.cycleCircleView.getX() + pointerRadius;
                pointerCenterY = binding.cycleCircleView.getY() + pointerRadius;
                pointerRadius -= binding.cycleCircleView.radius / 5;
            }

            if (layoutWidth <= 0) {
                layoutWidth = binding.frameFirst.getWidth();
                layoutHeight = binding.frameFirst.getHeight();
                layoutX = binding.frameFirst.getX();
                layoutY = binding.frameFirst.getY();
            }
        }

        /**
         * The frame's center lies on a circle a quarter frame-width inside the pointer radius.
         * Half the frame size is subtracted so the frame is centered on that spot. pointY also
         * uses the width for the inset.
         */
        float pointX(double angle) {
            measure2();
            return (float) (pointerCenterX + (pointerRadius - layoutWidth / 4)
                    * Math.cos(Math.toRadians(angle))
                    - layoutWidth / 2);
        }

        float pointY(double angle) {
            measure2();
            return (float) (pointerCenterY + (pointerRadius - layoutWidth / 4)
                    * Math.sin(Math.toRadians(angle))
                    - layoutHeight / 2);
        }

        /**
         * Moves frameFirst to the day's angle and turns the badge to angle - 90. The day counter
         * is padded 2dp away from the ring side in each angle band. Between 90 and 135 degrees it
         * gets no padding.
         */
        public void placePointer(CycleDayPoint point) {
            binding.frameFirst.setVisibility(VISIBLE);
            layoutX = pointX(point.angle);
            layoutY = pointY(point.angle);
            binding.frameFirst.setX(layoutX);
            binding.frameFirst.setY(layoutY);
            binding.frameFirst.invalidate();
            binding.imageBadge.setRotation(point.angle - 90);

            int paddingBottom = 0;
            int paddingLeft = 0;
            int paddingTop = 0;
            int paddingRight = 0;

            if (point.angle >= -90 && point.angle < -45) {
                // top, leave space at the bottom
                paddingBottom = DisplayUtils.dpToPx(getContext(), 2);
            } else if (point.angle >= -45 && point.angle < 45) {
                // right, leave space on the left
                paddingLeft = DisplayUtils.dpToPx(getContext(), 2);
            } else if (point.angle >= 45 && point.angle < 90) {
                // bottom-right, leave space at the top
                paddingTop = DisplayUtils.dpToPx(getContext(), 2);
            } else if (point.angle >= 135 && point.angle < 225) {
                // left, leave space on the right
                paddingRight = DisplayUtils.dpToPx(getContext(), 2);
            } else if (point.angle >= 225 && point.angle < 270) {
                // top-left, leave space at right and bottom
                paddingRight = DisplayUtils.dpToPx(getContext(), 2);
                paddingBottom = DisplayUtils.dpToPx(getContext(), 2);
            }
            binding.textCounter.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }


    /**
     * Builds pages from scratch on every data change, because getItemPosition returns
     * POSITION_NONE. The page kind depends on the current segment type and the page index. Its
     * position and dayMillis come from updatePagerForDay.
     */
    private class CyclePagerAdapter extends PagerAdapter {
        private int position;
        private long dayMillis;
        private Context context;
        private HashMap stringCache = new HashMap();

        public CyclePagerAdapter(Context context) {
            this.context = context;
        }

        private View createMonthPage() {
            // The month is the inclusive day number divided by 28 and rounded up: day 28 gives 1
            // and day 29 gives 2.
            int month = (int) Math.ceil((float)
                    ((dayMillis - currentSegment.getStartMillis()) / DAY_IN_MILLIS + 1) / 28f);
            PregnancyMomInfoBinding view =
                    PregnancyMomInfoBinding.inflate(LayoutInflater.from(context));
            view.momInfoText.setText(getContext().getString(R.string.pregnancy_cycle_month, month));
            return view.getRoot();
        }

        private View createCycleDayPage() {
            String unitText;
            String labelText;
            long dateMillis;
            RemainingDaysBinding view =
                    RemainingDaysBinding.inflate(LayoutInflater.from(context));

            // On a period day it shows the days left in the period. For example, with
            // periodDayCount 5, position 3 shows "2 days" and position 5 shows the last-day text.
            // After the period it shows the cycle day under a current or past cycle title.
            if (position <= periodDayCount) {
                int remaining = periodDayCount - position;
                dateMillis = cycleStartMillis + (periodDayCount - 1) * DAY_IN_MILLIS;
                unitText = getCachedString(remaining == 0
                        ? R.string.label_cycle_remaining_period_last_day
                        : R.string.label_cycle_remaining_period_days);
                labelText = (remaining == 0
                        ? getCachedString(R.string.period_last_day)
                        : remaining + " " + getCachedString(remaining == 1
                        ? R.string.day : R.string.days)
                );
                view.dayUnit.setText(unitText);
                view.dayLabel.setText(context.getString(R.string.label_cycle_day, position));
                view.dayNumber.setText(labelText.toUpperCase());
                // Labels longer than 7 characters shrink to 7dp so they fit.
                if (labelText.length() > 7) {
                    view.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(context, 7));
                }
            } else {
                unitText = getCachedString(ongoing
                        ? R.string.title_current_cycle
                        : R.string.title_past_cycle);
                view.dayUnit.setText(unitText);
                view.dayLabel.setVisibility(INVISIBLE);
                labelText = getContext().getString(R.string.cycle_day, position).toUpperCase();
                dateMillis = dayMillis;
                view.dayNumber.setText(labelText);
            }

            // This also writes the outer textLabel. During the period it shows the last period
            // day's date, and otherwise the selected day. Locales starting with "es" use date
            // style 2, and all others use style 3.
            binding.textLabel.setText(DateFormats.formatWeekdayDate(
                    dateMillis > 0 ? dateMillis : dayMillis,
                    locale.startsWith("es") ? 2 : 3
            ));
            return view.getRoot();
        }

        private View createPregnancyPage() {
            // The week is counted from the conception time to the page's day, minus one in
            // completed-week mode. A week of 0 shows only the day text.
            int week = PregnancyWeeks.weeksBetween(
                    currentSegment.getConceptionMillis(), dayMillis);
            if (completedWeekMode) {
                week--;
            }
            int dayOfWeek = PregnancyWeeks.dayOfWeekBetween(
                    currentSegment.getConceptionMillis(), dayMillis);
            PregnancyCycleInfoBinding view =
                    PregnancyCycleInfoBinding.inflate(LayoutInflater.from(context));
            view.dueText.setText(week == 0
                    ? getContext().getString(R.string.pregnancy_day, dayOfWeek)
                    : getContext().getString(R.string.pregnancy_week_day, week, dayOfWeek));
            int monthNumber = currentSegment.getMonth();
            view.periodText.setText(getContext().getString(R.string.pregnancy_cycle_month, monthNumber));
            return view.getRoot();
        }

        private View createCountdownPage() {
            // The count includes the due day: the due day itself gives 1 and shows the last-day
            // text, and the day before gives 2.
            int stillDays = (int) ((currentSegment.getDueDateMillis() - dayMillis)
                    / DAY_IN_MILLIS) + 1;
            PregnancyCycleInfoBinding view = PregnancyCycleInfoBinding.inflate(LayoutInflater.from(context));
            view.dueText.setText(stillDays == 1
                    ? getContext().getString(R.string.last_day)
                    : getContext().getString(R.string.still_days, stillDays));
            view.periodText.setText(DateFormats.formatLocalizedDate(dayMillis));
            return view.getRoot();
        }

        /**
         * Strings are cached per resource id for the adapter's lifetime, so a later change to the
         * context's strings is not picked up.
         */
        private String getCachedString(int resId) {
            if (stringCache.containsKey(resId)) {
                return (String) stringCache.get(resId);
            }
            String value = context.getString(resId);
            stringCache.put(resId, value);
            return value;
        }

        private View createPageFor(int index) {
            // Types 0 and 1 get a cycle-day page. Type 2 gets a pregnancy page at index 0 and a
            // countdown at 1. Type 3 gets a month page. Type 4, other values and a null segment
            // get an empty View.
            if (currentSegment != null) {
                int segmentType = currentSegment.getType();
                if (segmentType == 0
                        || segmentType == 1) {
                    return createCycleDayPage();
                }
                if (segmentType == 2) {
                    return index == 0 ? createPregnancyPage() : createCountdownPage();
                }
                if (segmentType == 3) {
                    return createMonthPage();
                }
            }
            return new View(getContext());
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int getCount() {
            if (currentSegment != null
                    && currentSegment.getType() == 2) {
                return 2;
            }
            return 1;
        }

        public void setDayMillis(long millis) {
            this.dayMillis = millis;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            View page = createPageFor(index);
            container.addView(page);
            return page;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone so that notifyDataSetChanged recreates them all with the
            // latest day.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Receives taps on days before the cycle start or after endDayMillis.
     */
    public interface OutsideCycleListener {
        void onOutsideCycleDay(long dayMillis);
    }

    /**
     * Receives the selected day's start time, which is always positive.
     */
    public interface DaySelectedListener {
        void onDaySelected(long dayMillis);
    }
}
