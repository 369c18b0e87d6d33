package com.tormezo.menstrualcycletfapp.ui.home.ncycleview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.paula.R;

import model.CycleDayPoint;

import app.common.AppConfig;
import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;

import app.databinding.CycleViewBinding;
import app.databinding.CycleViewLateDaysBinding;
import app.databinding.PregnancyChanceBinding;
import app.databinding.RemainingDaysBinding;
import app.databinding.CycleTemperatureBinding;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Square custom view: onMeasure forces its height to equal its width. It also listens to its own
 * ViewPager so the previous and next arrow images track the current page.
 */
public class NCycleView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private CycleViewBinding binding;

    /**
     * Dot diameter in pixels for 20dp; this initializer runs after the FrameLayout constructor, so
     * getContext() already returns the context here. computeDayPoints places dots dotSize / 2
     * inside the ring radius.
     */
    public final int dotSize = DisplayUtils.dpToPx(getContext(), 20);

    /**
     * Resolved mode that drives colors, labels and pager layout: the cycle's mode when positive,
     * else the user's purpose, with 0 or 2 turned into 3 under hormonal contraception (see
     * setCycle and updateCurrentState).
     */
    private int purpose;

    //locale
    private String locale = "en";

    //xy coordinates
    private float centerXPx;
    private float centerYPx;
    /**
     * Float centre and radius for touch hits and the indicator, filled lazily by
     * DayIndicatorPlacer.ensureMeasured; kept apart from the int radius, centerX and centerY that
     * onMeasure sets for dot coordinates.
     */
    private float circleRadius;
    /**
     * Created in initView before the touch listener is attached, since onTouch calls
     * ensureMeasured on it.
     */
    private DayIndicatorPlacer dayIndicatorPlacer;

    //cycle view
    private int baseCycleLength,
            cycleLength;

    /**
     * Set once onMeasure has computed the ring geometry, so later measure passes do not rebuild
     * dayPoints.
     */
    private boolean measured = false;

    /**
     * Half the cycleView's measured width and the cycleView's centre, captured on the first
     * non-zero measure; computeDayPoints reads them.
     */
    private int radius;
    private int centerY;
    private int centerX;

    //color
    private int normalColor;
    /**
     * These color fields, normalColor included, hold R.color resource ids rather than resolved
     * colors; callers pass them through ContextCompat.getColor or ImageLoader.tintImage.
     */
    private int periodColorLight;
    private int periodColorDark;
    private int fertileColor;
    private int wantPregnancyColor;
    private int ovulationColor;
    private int ovulationWantPregnancyColor;
    private int textColor;

    /**
     * Start of today in millis, refreshed in setCycle and updateCurrentState; createChanceView
     * compares it for exact equality with the page's dayMillis.
     */
    private long todayMillis;

    /**
     * 1-based day number of the selected point, 0 when nothing is selected; selectedDayMillis
     * holds that day's date and is what listeners receive.
     */
    private int selectedDay;
    private long selectedDayMillis;

    /**
     * Both feed only the day 4–5 rule in dayIndicatorFlag and are set from outside through their
     * setters.
     */
    private int previousLutealLength;
    private int cyclesMinLength;

    /**
     * Set in setCycle; when the cycle starts after today, the ring's today marker is given 0
     * instead of currentDay.
     */
    private boolean startsInFuture = false;
    private boolean isTodayInCycle = false;

    private CyclePagerAdapter pagerAdapter;
    /**
     * lastPeriodDay is the 1-based day of the latest active period record dated before day 13 (0
     * if none); currentDay is today's 1-based day, 0 or negative for a cycle that starts later.
     */
    private int lastPeriodDay, currentDay;
    private long lastPeriodMillis;

    /**
     * 1-based day numbers from CycleHelper; fertileEnd is inclusive, so the window spans
     * fertileEnd - fertileStart + 1 days.
     */
    private int ovulationDay;
    private int fertileStart, fertileEnd;
    /**
     * Days past baseCycleLength; while positive the pager gains a leading late page and every
     * other page index shifts up by one.
     */
    private int lateDays;

    /**
     * Theme mode read from themePreferences in loadColors; modes 2 and 3 pick their own palettes,
     * and mode 3 also shows ratioImage and arrowIcon.
     */
    private int mode;
    private UserManager userManager;
    private CycleBasicInfo cycleBasicInfo;

    private OnBbtClickListener bbtClickListener;
    private OnSelectedDayChangedListener selectedDayListener;

    // CycleDayPoint：dayNumber + angle + coordinateInfo
    private TreeMap<Integer,CycleDayPoint> dayPoints =new TreeMap<>();
    /**
     * Day records keyed by CycleHelper.daysBetween(cycle start, record day) and looked up by
     * CycleDayPoint.dayNumber in setSelectedDayView.
     */
    private TreeMap<Integer,DayRecord>dayRecords =new TreeMap<>();
    private long cycleStartMillis;
    /**
     * Exclusive end, one day after the last estimated day; the rest-of-cycle page uses it as its
     * target date.
     */
    private long cycleEndMillis;

    /**
     * Touch handling for leftContainer: DOWN and MOVE on the ring queue a lookup of the day under
     * the finger, and UP reports the selected day to the listener.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        boolean busy = false ;
        // Extra tolerance around the ring for touches.
        int touchSlop = DisplayUtils.dpToPx(getContext(), 12);

        private double touchX ;

        private double touchY;

        // Created with the default constructor, so it posts to the looper of the thread building
        // the view; day lookups run from it rather than inside onTouch.
        private Handler handler = new Handler();

        // Hit test for an annulus: inside circleRadius + touchSlop and outside circleRadius -
        // dotSize - touchSlop. With circleRadius 300px, dotSize 60px and touchSlop 36px, distances
        // above 204px and up to 336px from the centre count.
        private boolean isTouchOnRing(double x, double y) {
            double dx = x - centerXPx;
            double dy = y - centerYPx;

            float outerRadius = circleRadius + touchSlop;
            boolean withinOuter = dx * dx + dy * dy <= outerRadius * outerRadius;

            float innerRadius = circleRadius - dotSize - touchSlop;
            boolean inInnerHole = dx * dx + dy * dy <= innerRadius * innerRadius;

            return withinOuter && !inInnerHole;
        }

        // Reads the latest touchX and touchY when it runs, turns them into an angle around the
        // ring centre, and selects that day only when its date differs from the current one, so
        // moves within one day's arc do not rebind the pager.
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                // atan2 on screen coordinates, where y grows downward: 0 is right of centre, 90
                // below, -90 above, matching the angles angleForDay produces.
                double angleDeg = Math.toDegrees(Math.atan2(touchY - centerYPx, touchX - centerXPx));


                CycleDayPoint coord = dayPointAtAngle(angleDeg);
                if (coord != null) {
                    if (selectedDayMillis != coord.dayMillis){
                        setSelectedDayView(coord);
                    }
                }
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Asked on every event, even touches off the ring, so a scrolling parent stops taking
            // the gesture; only UP and CANCEL hand it back.
            getParent().requestDisallowInterceptTouchEvent(true);

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    if (busy) {
                        return false;
                    }

                    float x = motionEvent.getX();
                    float y = motionEvent.getY();

                    // Geometry may still be unset on the first touch; ensureMeasured fills it from
                    // the laid-out cycleView before the hit test.
                    dayIndicatorPlacer.ensureMeasured();
                    if (!isTouchOnRing(x, y)) {
                        return false;
                    }

                    busy = true;
                    // Dropping any queued update before posting a new one means a burst of MOVE
                    // events leads to one lookup with the newest coordinates.
                    handler.removeCallbacks(updateRunnable);

                    touchX = x;
                    touchY = y;

                    handler.post(updateRunnable);
                    busy = false;
                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    // Reports on release rather than during the drag, and only once
                    // selectedDayMillis is positive.
                    if (selectedDayListener != null && selectedDayMillis > 0) {
                        selectedDayListener.onDaySelected(selectedDayMillis);
                    }

                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }

                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;

                default:
                    return false;
            }
        }
    };

    /**
     * Maps a 1-based day to degrees on a 357-degree sweep starting at -90 (top): (day - 1) /
     * xValue * 357 - 90. For xValue 28, day 1 is -90, day 8 is -0.75, day 15 is 88.5 and day 28 is
     * 254.25. computeDayPoints passes a fractional xValue to place arc edges.
     */
    private float angleForDay(int day, float xValue) {
        float angle = (day - 1) / xValue * 357 - 90;
        // Normalizes into [-90, 270): negatives are lifted by 360, then anything at or past 270 is
        // dropped back, so -90 goes to 270 and back to -90, and -0.75 goes to 359.25 and back to
        // -0.75.
        if (angle < 0) {
            angle += 360;
        }

        if (angle >= 270) {
            angle = angle - 360;
        }

        return angle;
    }

    // Finds the day point whose arc contains the given angle in degrees.
    private CycleDayPoint dayPointAtAngle(double angle) {

        // atan2 yields (-180, 180]; the part above-left of centre, [-180, -90), is moved to [180,
        // 270) to line up with the day angles, e.g. -100 becomes 260.
        if (angle >= -180 && angle < -90) {
            angle += 360;
        }

        if (dayPoints.size() >= 2) {
            // Half the spacing between day 1 and day 2 is each day's half-arc. For a 28-day cycle:
            // (-77.25 - -90) / 2 = 6.375, so -80 falls in day 2's arc (-83.625, -70.875].
            float angleStep = (dayPoints.get(2).angle - dayPoints.get(1).angle) / 2;
            Collection<CycleDayPoint> coords = dayPoints.values();
            for (CycleDayPoint coord : coords) {
                if (angle > coord.angle - angleStep && angle <= coord.angle + angleStep) {
                    return coord;
                }
            }
        }

        // Fallback when no arc matched, e.g. the gap after the last day: angle 268 with 28 days
        // gives (int)(358 * 28 / 357) + 1 = 29, clamped to 28. Returns null when that key is
        // absent, as with an empty dayPoints.
        int day = (int)((angle + 90) * cycleLength / 357) + 1;
        if (day > cycleLength) {
            day = cycleLength;
        }

        if (dayPoints.containsKey(day)) {
            return dayPoints.get(day);
        }
        else {
            return null;
        }
    }

    // Pregnancy chance level for a day: 0 low, 1 medium, 2 high.
    private int dayIndicatorFlag(@Nullable DayRecord dayRecord, int day) {
        // Starts at level 0; decided marks days the fixed rules settle, and all others fall
        // through to the record-based rules below. Days in the fertile window get 2, days 1 to 3
        // stay 0.
        int chanceLevel = 0;
        boolean decided = false;

        if (day >= fertileStart && day <= fertileEnd) {
            chanceLevel = 2;
            decided = true;
        } else if (day <= 5) {
            // Days 4 and 5 are settled at 0 only when cyclesMinLength exceeds 25 and the previous
            // luteal length is 12 to 16; otherwise they are rated like other days before the
            // window.
            if (day > 3) {
                if (cyclesMinLength > 25 && previousLutealLength >= 12 && previousLutealLength <= 16) {
                    decided = true;
                }
            }
            else {
                decided = true;
            }
        }

        if (!decided) {
            // Before the window the level is 1, dropping to 0 when the record has mucus type 1 or
            // position type 1; a missing record counts as 1.
            if (day < fertileStart) {
                if (dayRecord == null || (dayRecord.getCervicalMucusType() != 1 && dayRecord.getCervicalPositionType() != 1)) {
                    chanceLevel = 1;
                } else {
                    chanceLevel = 0;
                }
            } else if ((day > fertileEnd && (fertileEnd - fertileStart + 1) <= 6 && day <= fertileEnd + 3) ||
                    (dayRecord != null && (dayRecord.getCervicalPositionType() == 3 || dayRecord.getCervicalPositionType() == 2))) {
                // After the window: 1 for the first three days past fertileEnd when the window is
                // at most 6 days long, or on any day whose record has position type 2 or 3. With
                // window 10–15, day 17 gets 1 and day 19 gets 0 unless its record matches.
                chanceLevel = 1;
            }
        }

        return chanceLevel;
    }

    public NCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);



        initView();
    }

    /**
     * Runs once from the constructor. Order matters: purpose is set before loadColors, colors and
     * binding exist before updateViewColors, and layout listeners defer the work that needs
     * measured sizes.
     */
    private void initView() {

        userManager = Injector.INSTANCE.appComponent().userManager();

        cycleBasicInfo = userManager.getCycleBasicInfo();

        User user = userManager.getUserInfo();
        if (user != null){
            // Without a stored user, purpose keeps its default 0 until setCycle or
            // updateCurrentState resolves it.
            purpose = user.getPurpose();
        }

        todayMillis = DateFormats.getDayStartMillis();
        cycleLength = cycleBasicInfo.getAvgCycleLength();

        // fertileColor and ovulationColor depend on purpose, so colors are loaded after it is
        // known.
        loadColors();

        binding = CycleViewBinding.inflate(LayoutInflater.from(getContext()));

        addView(binding.getRoot());

        updateViewColors();

        dayIndicatorPlacer = new DayIndicatorPlacer();
        binding.leftContainer.setOnTouchListener(touchListener);

        pagerAdapter = new CyclePagerAdapter(getContext());

        // The adapter is set on the pager 100 ms later through a posted callback, not during
        // construction.
        binding.viewPager.postDelayed(this::attachPagerAdapter, 100);
        binding.viewPager.addOnPageChangeListener(this);

        // backgroundImage advances the pager and logoImage moves back; onPageSelected hides each
        // at the matching end.
        binding.backgroundImage.setOnClickListener(this::onNextClick);
        binding.logoImage.setOnClickListener(this::onPreviousClick);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the initial selection of currentDay runs once,
                // after layout has given cycleView real sizes.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateCurrentState(null,true);
            }
        });

        binding.actionButton.setTextSizeDp(14);
        binding.actionButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                binding.actionButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Makes arrowIcon as large as the measured actionButton, once, after the button's
                // first layout.
                FrameLayout.LayoutParams newLayoutParams = (FrameLayout.LayoutParams)binding.arrowIcon.getLayoutParams();

                newLayoutParams.width = binding.actionButton.getMeasuredWidth();
                newLayoutParams.height = binding.actionButton.getMeasuredHeight();

                binding.arrowIcon.setLayoutParams(newLayoutParams);
            }
        });
    }

    private void attachPagerAdapter() {
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void onNextClick(View v) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    private void onPreviousClick(View v) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }

    /**
     * Stores the new late-day count and keeps the pager on the same content page when the late
     * page at index 0 appears or disappears.
     */
    private void updateLateDays(int count, boolean updateUi) {
        int previousLateDays = lateDays;
        // True only when the count crosses zero, e.g. 2 → 0 or 0 → 3; 2 → 3 keeps the page set and
        // only changes the text.
        boolean showHidePageMessage = lateDays > 0 && count <= 0 ||
                lateDays <= 0 && count > 0;

        int currentPagePosition = binding.viewPager.getCurrentItem();

        // Assigned before notifyDataSetChanged so getCount and createViewAt see the new value.
        lateDays = count;

        if (showHidePageMessage) {
            pagerAdapter.notifyDataSetChanged();

            // The late page was removed, so pages move down one index; stepping back one keeps the
            // same content page on screen.
            if (previousLateDays > 0) {
                int newPagePosition = Math.max(0, currentPagePosition - 1);
                binding.viewPager.setCurrentItem(newPagePosition);

                // When index 0 was already current (max(0, 0 - 1) = 0) the index does not change,
                // so arrow visibility is refreshed here for the new page count.
                if (newPagePosition == 0) {
                    onPageSelected(newPagePosition);
                }
            } else if (updateUi) {
                // The late page was inserted at 0; advancing one keeps the current content page,
                // clamped to the last page. Done only when the selected day changed.
                binding.viewPager.setCurrentItem(Math.min(pagerAdapter.getCount() - 1, currentPagePosition + 1));
            }
        }
    }

    private void updateViewColors() {
        //set up color
        binding.actionButton.setButtonColors(ContextCompat.getColor(getContext(), periodColorLight),
                ContextCompat.getColor(getContext(), periodColorDark));

        binding.monthTitle.setTextColor(ContextCompat.getColor(getContext(), periodColorLight));

        binding.weekTitle.setTextColor(ContextCompat.getColor(getContext(), purpose == 1 ? wantPregnancyColor : fertileColor));

        // ratioImage and arrowIcon appear only in mode 3; arrowIcon then follows actionButton's
        // current visibility.
        binding.ratioImage.setVisibility(mode == 3 ? View.VISIBLE : View.INVISIBLE);
        binding.arrowIcon.setVisibility(mode == 3 ? binding.actionButton.getVisibility() : View.GONE);

        refreshSelectedStyle();
    }

    /**
     * Re-reads the theme and purpose-dependent colors and reapplies them to the ring and the
     * surrounding views.
     */
    public void refreshColors() {
        loadColors();
        postInvalidate();
        binding.cycleView.updateColors();
        updateViewColors();
    }

    /**
     * Hides the day details, titles and arrows, and gives the ring a day layout with no cycle
     * data.
     */
    public void showEmpty() {
        binding.leftContainer.setVisibility(View.INVISIBLE);
        binding.viewPager.setVisibility(View.INVISIBLE);

        binding.yearTitle.setVisibility(View.INVISIBLE);
        binding.dayTitle.setVisibility(View.VISIBLE);

        binding.backgroundImage.setVisibility(View.INVISIBLE);
        binding.logoImage.setVisibility(View.INVISIBLE);

        // Uses the stored average length because no cycle is available to estimate from.
        cycleLength = cycleBasicInfo.getAvgCycleLength();
        computeDayPoints();

        binding.cycleView.setEmpty(dayPoints);
    }

    /**
     * Selects the day of the cycle that contains selectedDayMillis; dates before the start, or
     * after a non-zero end, are ignored.
     */
    public void selectDay(Cycle cycle, long selectedDayMillis) {
        if (cycle.getStartDayMillis() > selectedDayMillis ||
                cycle.getEndDayMillis() > 0 && selectedDayMillis > cycle.getEndDayMillis()) {
            return;
        }

        // Whole days since the start, 1-based: start + 4 days gives day 5. Days past cycleLength
        // are dropped in setSelectedDay.
        int selectedDay = (int)((selectedDayMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
        setSelectedDay(selectedDay);
    }

    /**
     * Forgets the selected day, so the next selectDay starts from no selection.
     */
    public void resetSelection() {
        // Only the day number is cleared; selectedDayMillis keeps the last date, so dayChanged
        // comparisons and ACTION_UP still use it.
        selectedDay = 0;
    }

    /**
     * Reverses showEmpty and gives the ring a fresh day layout from the current cycleLength and
     * cycleStartMillis.
     */
    public void showContent() {
        binding.leftContainer.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);

        binding.yearTitle.setVisibility(View.VISIBLE);
        binding.dayTitle.setVisibility(View.INVISIBLE);

        binding.backgroundImage.setVisibility(View.VISIBLE);
        binding.logoImage.setVisibility(View.VISIBLE);

        computeDayPoints();
        binding.cycleView.setCycleData(dayPoints);
    }

    /**
     * Loads a cycle and its records and recomputes everything derived from them: purpose and
     * colors, lengths, period, fertile window, ovulation, late days, day points, ring data and
     * pager pages.
     */
    public void setCycle(@NonNull Cycle cycle, @NonNull List<DayRecord> dayList) {
        dayRecords.clear();
        for (DayRecord dr : dayList) {
            if (dr != null) {
                // The key comes from CycleHelper.daysBetween; a later record with the same key
                // replaces an earlier one.
                int key = CycleHelper.daysBetween(cycle.getStartDayMillis(), dr.getDayInMillis());
                dayRecords.put(key, dr);
            }
        }

        cycleBasicInfo = userManager.getCycleBasicInfo();

        User user = userManager.getUserInfo();
        if (user != null) {
            // The cycle's own mode wins when positive; otherwise the user's purpose is used, with
            // 0 or 2 becoming 3 when hormonal contraception is 1.
            purpose = cycle.getMode();
            if (purpose <= 0) {
                purpose = user.getPurpose();
                if ((purpose == 2 || purpose == 0) && user.getHormonalContraception() == 1) {
                    purpose = 3;
                }
            }
        }
        // Reloaded here because the palette depends on the purpose just resolved.
        loadColors();

        todayMillis = DateFormats.getDayStartMillis();

        //cycle View parameters
        cycleLength = CycleHelper.estimateCycleLength(cycle, cycleBasicInfo);
        // cycleLength, the estimated length, sets the number of day points; baseCycleLength is the
        // reference that late days are counted from.
        baseCycleLength = CycleHelper.getCycleLength(cycle, cycleBasicInfo);

        // This runs computeDayPoints with the previous cycleStartMillis; the second call below
        // rebuilds the points once the new start is stored, so their dayMillis match this cycle.
        showContent();

        cycleStartMillis = cycle.getStartDayMillis();
        long lastDayMillis = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), cycleLength);
        // Exclusive end: the day after lastDayMillis.
        cycleEndMillis = lastDayMillis + DateUtils.DAY_IN_MILLIS;
        startsInFuture = cycle.getStartDayMillis() > todayMillis ;

        isTodayInCycle = cycle.getStartDayMillis() <= todayMillis && todayMillis <= lastDayMillis;
        // Late days count only while today lies in the cycle. With base 28 and estimate 31,
        // lateDays is 3 and the pager gains its late page.
        lateDays = isTodayInCycle && cycleLength > baseCycleLength ? cycleLength - baseCycleLength : 0;

        // 1-based day of today: a start today gives 1, a start tomorrow gives 0.
        currentDay = (int)((todayMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;

        long cycleStart = cycle.getStartDayMillis();


        // Finds the latest active-period record dated before start + 12 days; with period records
        // on days 1 to 5 this gives day 5's millis.
        lastPeriodMillis = 0;
        for (DayRecord dz : dayList) {
            if (dz.getDayInMillis() < cycle.getStartDayMillis() + 12 * DateUtils.DAY_IN_MILLIS) {
                if (dz.isPeriodStatusActive()) {
                    if (lastPeriodMillis < dz.getDayInMillis()) {
                        lastPeriodMillis = dz.getDayInMillis();
                    }
                }
            }
        }

        // A record dated before the start gives 0 or a negative day here, e.g. two days before the
        // start gives -1.
        if (lastPeriodMillis > 0) {
            lastPeriodDay = (int)((lastPeriodMillis - cycleStart) / DateUtils.DAY_IN_MILLIS) + 1;
        } else {
            lastPeriodDay = 0;
        }

        // monthTitle is shown only when a period day was found.
        binding.monthTitle.setVisibility(lastPeriodDay > 0 ? View.VISIBLE : View.INVISIBLE);

        // fertileEnd is inclusive: the window length from CycleHelper, minus one, is added to its
        // start.
        fertileStart = CycleHelper.getFertileStartOffset(cycle);
        fertileEnd = fertileStart + CycleHelper.getFertileWindowLength(cycle, fertileStart) - 1;
        ovulationDay = CycleHelper.estimateOvulationDay(cycle, fertileStart, fertileEnd);

        binding.weekTitle.setTextColor(ContextCompat.getColor(getContext(), purpose == 1 ? wantPregnancyColor : fertileColor));
        binding.weekTitle.setVisibility(ovulationDay > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.weekTitle.setText(purpose == 3 ? R.string.not_fertile : R.string.label_ovulation);

        // Rebuilt now that cycleStartMillis holds this cycle's start.
        computeDayPoints();

        // Today is passed as 0 for a cycle starting after today.
        binding.cycleView.setCycleDataAt(startsInFuture ? 0 : currentDay, dayPoints);

        try {
            // Days 1..lastPeriodDay; subMap(1, 1) is simply empty when no period was found, while
            // a negative lastPeriodDay makes fromKey exceed toKey, which throws and is caught
            // below as no period data.
            SortedMap<Integer,CycleDayPoint> periodDays = dayPoints.subMap(1, lastPeriodDay + 1);
            binding.cycleView.setPeriodData(periodDays);
        } catch (IllegalArgumentException e) {
            binding.cycleView.setPeriodData(null);
        }

        CycleDayPoint ovulationPair = null;
        try {
            // Inclusive window fertileStart..fertileEnd; a start beyond fertileEnd + 1 throws, and
            // the catch passes no fertile data.
            SortedMap<Integer,CycleDayPoint> fertileDays = dayPoints.subMap(fertileStart, fertileEnd + 1);

            // The ovulation marker is set only strictly inside the cycle; an ovulation day equal
            // to cycleLength gets none.
            if (ovulationDay > 0 && ovulationDay < cycleLength) {
                ovulationPair = dayPoints.get(ovulationDay);
            }

            binding.cycleView.setFertileData(fertileDays, ovulationPair, purpose == 3);
        } catch (IllegalArgumentException e) {
            binding.cycleView.setFertileData(null, null, purpose == 3);
        }

        // Runs after weekTitle's visibility was set above, because the method moves the label only
        // while it is visible.
        setOvulationIndicatorViewXY(ovulationPair);

        // The page index is saved, pages are rebuilt for the new data and the index restored;
        // onPageSelected is called directly so the arrows match even when the index is unchanged.
        int currentPagerIndex = binding.viewPager.getCurrentItem();

        pagerAdapter.notifyDataSetChanged();

        binding.viewPager.setCurrentItem(currentPagerIndex);

        onPageSelected(currentPagerIndex);
    }



    /**
     * Refreshes purpose, theme colors, today and the ring markers, and with
     * forceSelectedCurrentDay reselects today. A null cycle lets the user's purpose decide. It
     * reuses currentDay and startsInFuture from the last setCycle rather than recomputing them.
     */
    public void updateCurrentState(Cycle cycle, boolean forceSelectedCurrentDay) {
        User user = userManager.getUserInfo();
        if (user != null) {
            purpose = cycle != null ? cycle.getMode() : 0;
            if (purpose <= 0) {
                purpose = user.getPurpose();
                if (purpose == 0 || purpose == 2) {
                    if (user.getHormonalContraception() == 1) {
                        purpose = 3;
                    }
                }
            }

            loadColors();
            postInvalidate();

            binding.weekTitle.setText(purpose == 3 ? R.string.not_fertile : R.string.label_ovulation);

        }

        todayMillis = DateFormats.getDayStartMillis();
        // Fills the touch and indicator geometry before setSelectedDay places the indicator.
        dayIndicatorPlacer.ensureMeasured();

        // setSelectedDay ignores days outside 1..cycleLength, such as currentDay 0 for a cycle
        // starting tomorrow.
        if (forceSelectedCurrentDay) {
            setSelectedDay(currentDay);
        }

        binding.cycleView.setToday(startsInFuture ? 0 : currentDay);
        binding.cycleView.setMode(purpose);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the view square from the measured width and sizes each child to that square; the first
     * non-zero pass also captures the ring geometry and builds dayPoints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An IllegalStateException from the default measure is logged, and sizing continues with
        // the width it left.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            DisplayUtils.logException(e);
        }

        int newSize = getMeasuredWidth();
        setMeasuredDimension(newSize, newSize);

        // Children are measured again at exactly the square size so their layout fills it.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        // Runs once: radius is half the cycleView's width and the centre adds that to the
        // cycleView's position; later size changes do not update them.
        if (newSize > 0 && !measured) {
            radius = binding.cycleView.getMeasuredWidth() / 2;
            centerX = (int)(binding.cycleView.getX() + radius);
            centerY = (int)(binding.cycleView.getY() + radius);

            computeDayPoints();

            measured = true;
        }
    }

    /**
     * Rebuilds dayPoints with keys 1..cycleLength, each holding its date, centre angle, position
     * and two arc edges; the map stays empty when cycleLength is 0 or less.
     */
    private void computeDayPoints() {
        dayPoints.clear();
        for (int i = 1; i <= cycleLength; i++) {
            float angle = angleForDay(i, cycleLength);
            // Dots sit dotSize / 2 inside the ring radius (integer division), at the angle from
            // angleForDay.
            float x = (float)(centerX + (radius - dotSize / 2) * Math.cos(Math.toRadians(angle)));
            float y = (float)(centerY + (radius - dotSize / 2) * Math.sin(Math.toRadians(angle)));

            // Day 1 is cycleStartMillis and each later day adds one DAY_IN_MILLIS; the product is
            // computed in long.
            final long dayMillis = (i - 1) * DateUtils.DAY_IN_MILLIS + cycleStartMillis;
            CycleDayPoint coord = new CycleDayPoint(i, dayMillis, angle, x, y);

            final boolean firstDay = (i == 1);
            final boolean lastDay = (i == cycleLength);

            // Edges of the day's arc, shifted by 10.5 / day on the cycle length
            float angleStep = firstDay ? 0 : (float)(10.5 / i);
            // Shrinking the divisor pushes the angle forward, giving the end edge. For day 2 of
            // 28: step 5.25, fAngle -74.31 and lAngle -79.26 around a centre of -77.25. Day 1's
            // edges both land on -90 because its numerator is 0, and the last day's start edge
            // equals its centre.
            float fAngle = angleForDay(i, cycleLength - angleStep);
            float fX = (float)(centerX + (radius - dotSize/2) * Math.cos(Math.toRadians(fAngle)));
            float fY = (float)(centerY + (radius - dotSize/2) * Math.sin(Math.toRadians(fAngle)));

            angleStep = lastDay ? 0 : (float)(10.5 / i);
            float lAngle = angleForDay(i, cycleLength + angleStep);
            float lX = (float)(centerX + (radius - dotSize/2) * Math.cos(Math.toRadians(lAngle)));
            float lY = (float)(centerY + (radius - dotSize/2) * Math.sin(Math.toRadians(lAngle)));

            coord.setEndEdge(fAngle, fX, fY);
            coord.setStartEdge(lAngle, lX, lY);

            dayPoints.put(i, coord);
        }
    }

    /**
     * Styles the indicator for the selected day: period days take precedence over the fertile
     * window, the ovulation day inside the window also shows settingsIcon, and other days use
     * normalColor.
     */
    private void refreshSelectedStyle() {
        if (selectedDay >= 1 && selectedDay <= lastPeriodDay) {
            // Selected day is within the logged period
            ImageLoader.tintImage(binding.shareIcon,periodColorLight);

            binding.statusText.setTextColor(ContextCompat.getColor(getContext(), textColor));
            binding.settingsIcon.setVisibility(View.INVISIBLE);

        } else if (selectedDay >= fertileStart && selectedDay <= fertileEnd) {

            ImageLoader.tintImage(binding.shareIcon,purpose == 1 ? wantPregnancyColor : fertileColor);
            if (selectedDay == ovulationDay) {
                ImageLoader.tintImage(binding.settingsIcon,purpose == 1 ? ovulationWantPregnancyColor : ovulationColor);
            }

            binding.settingsIcon.setVisibility(selectedDay == ovulationDay ? View.VISIBLE : View.INVISIBLE);
            // On the ovulation day the status text is white except in modes 2 and 3, which use the
            // fertile or want-pregnancy color; other fertile days use textColor.
            binding.statusText.setTextColor(ContextCompat.getColor(getContext(),
                    selectedDay == ovulationDay ? (mode != 2 && mode != 3 ? R.color.white :
                            purpose == 1 ? wantPregnancyColor : fertileColor)
                            : textColor));

        } else {
            ImageLoader.tintImage(binding.shareIcon,normalColor);
            binding.settingsIcon.setVisibility(View.INVISIBLE);
            binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));

        }
    }

    /**
     * Records the point as the selection, moves the indicator to it, writes its formatted date and
     * restyles; it does not touch the pager or the ring.
     */
    private void applySelectedDay(CycleDayPoint coord) {
        if (coord == null){
            return;
        }
        // Set before refreshSelectedStyle, which reads it.
        selectedDay = coord.dayNumber;

        dayIndicatorPlacer.placeAt(coord);

        selectedDayMillis = coord.dayMillis;
        binding.statusText.setText(DateFormats.formatDayNumber(selectedDayMillis));

        refreshSelectedStyle();
    }

    /**
     * Receives the selected day's millis, from setSelectedDay and on ACTION_UP.
     */
    public interface OnSelectedDayChangedListener {
        void onDaySelected(long dayInMillis);
    }

    /**
     * Fired when the temperature page's label is clicked, with that page's day millis.
     */
    public interface OnBbtClickListener {
        void onBbtClick(long dayInMillis);
    }

    public void setSelectedDayChangedListener(OnSelectedDayChangedListener listener) {
        selectedDayListener = listener;
    }

    /**
     * Used only by the day 4–5 rule in dayIndicatorFlag, so it takes effect on the next selection.
     */
    public void setCyclesMinLength(int cyclesMinLength) {
        this.cyclesMinLength = cyclesMinLength;
    }

    public void setPreviousCycleLutealPhaseLength(int previousLutealLength) {
        this.previousLutealLength = previousLutealLength;
    }

    /**
     * Only "es" is checked, in bindDayData, where it changes the argument passed to
     * formatRelativeDate.
     */
    public void setLocale(String code) {
        this.locale = code;
    }

    /**
     * Picks the palette for the theme mode, with contraception-specific fertile and ovulation
     * colors when purpose is 3; modes other than 2 and 3 fall to the default palette.
     */
    private void loadColors() {

        mode = Injector.INSTANCE.appComponent().themePreferences().getTheme();

        if (mode == 2) {
            normalColor = R.color.active_cycle_normal_light;
            periodColorLight = R.color.active_cycle_period_light;
            periodColorDark = R.color.active_cycle_period_dark;
            fertileColor = purpose == 3 ? R.color.active_cycle_contraception_fertile_light : R.color.active_cycle_fertile_light;
            wantPregnancyColor = R.color.active_cycle_fertile_want_pregnancy_light;
            ovulationColor = purpose == 3 ? R.color.active_cycle_ovulation_star_contraception : R.color.active_cycle_ovulation_star;
            ovulationWantPregnancyColor = R.color.active_cycle_ovulation_star_want_pregnancy;
            textColor = R.color.white;
        }
        else if (mode == 3) {
            normalColor = R.color.watercolor_cycle_normal_light;
            periodColorLight = R.color.watercolor_cycle_period_light;
            periodColorDark = R.color.watercolor_cycle_period_dark;
            fertileColor = purpose == 3 ? R.color.watercolor_cycle_contraception_fertile_light : R.color.watercolor_cycle_fertile_light;
            wantPregnancyColor = R.color.watercolor_cycle_fertile_want_pregnancy_light;
            ovulationColor = purpose == 3 ? R.color.watercolor_cycle_ovulation_star_contraception : R.color.watercolor_cycle_ovulation_star;
            ovulationWantPregnancyColor = R.color.watercolor_cycle_ovulation_star_want_pregnancy;
            textColor = R.color.white;
        }
        else {
            normalColor = R.color.cycle_normal_light;
            periodColorLight = R.color.cycle_period_light;
            periodColorDark = R.color.cycle_period_dark;
            fertileColor = purpose == 3 ? R.color.cycle_contraception_fertile_light : R.color.cycle_fertile_light;
            wantPregnancyColor = R.color.cycle_fertile_want_pregnancy_light;
            ovulationColor = purpose == 3 ? R.color.cycle_ovulation_star_contraception : R.color.cycle_ovulation_star;
            ovulationWantPregnancyColor = R.color.cycle_ovulation_star_want_pregnancy;
            textColor = R.color.text_black_dark;
        }
    }

    /**
     * Places weekTitle near the ovulation dot: angles in some ranges are first snapped to the day
     * point at a fixed angle, then the label is shifted by multiples of 12dp chosen by angle
     * range. Nothing moves without an ovulation point or while the label is hidden.
     */
    private void setOvulationIndicatorViewXY(CycleDayPoint pair) {
        if (pair == null) {
            return;
        }

        if (binding.weekTitle.getVisibility() == View.VISIBLE) {
            float x = pair.x;
            float y = pair.y;

            float angle = pair.angle;


            // Move the label to a fixed point on these ranges of the ring
            if (angle >= -35 && angle <= 50) {
                // For example an ovulation angle of 10 is snapped to 50, takes that day's
                // coordinates, then gets the 50..90 offset. An angle of exactly 180 matches the
                // second range first and snaps to 120.
                angle = 50;
                pair = dayPointAtAngle(angle);
                if (pair != null) {
                    x = pair.x;
                    y = pair.y;
                }
            } else if (angle >= 120 && angle <= 180) {
                angle = 120;
                pair = dayPointAtAngle(angle);
                if (pair != null) {
                    x = pair.x;
                    y = pair.y;
                }
            } else if (angle >= 180 && angle <= 230) {
                angle = 230;
                pair = dayPointAtAngle(angle);
                if (pair != null) {
                    x = pair.x;
                    y = pair.y;
                }
            }

            // dX and dY are both 12dp in pixels; the branches below scale them.
            float dX = DisplayUtils.dpToPx(getContext(),12);
            float dY = dX;

            // With day 15 of 28 at 88.5 degrees no snap applies, and the label moves 24dp right
            // and 30dp down.
            if (angle >= -90 && angle < 50) {
                x += dX;
                y -= dY;
            } else if (angle >=50 && angle <= 90 ) {
                x += dX * 2;
                y += dY * 2.5;
            } else if (angle > 90 && angle <= 120) {
                x -= dX * 3.5;
                y += dY * 2.5;
            } else if (angle > 120 && angle <= 270) {
                x -= dX * 3.5;
                y -= dY * 1.5;
            }

            binding.weekTitle.setX(x);
            binding.weekTitle.setY(y);
        }
    }

    /**
     * Selects a 1-based day and notifies the listener at once, unlike touch selection, which
     * notifies on release; days outside 1..cycleLength are ignored.
     */
    private void setSelectedDay(int day) {
        if (day > 0 && day <= cycleLength) {
            CycleDayPoint coord = dayPoints.get(day);
            setSelectedDayView(coord);
            if (selectedDayListener != null && selectedDayMillis > 0) {
                selectedDayListener.onDaySelected(selectedDayMillis);
            }
        }
    }

    private void setSelectedDayView(CycleDayPoint coordinate) {
        if (coordinate == null){
            return;
        }
        DayRecord dayRecord = dayRecords.get(coordinate.dayNumber);
        int fertilityLevel = dayIndicatorFlag(dayRecord, coordinate.dayNumber);
        // Computed before applySelectedDay overwrites selectedDayMillis; updateLateDays only
        // advances the pager for a new late page when this is true.
        boolean dayChanged = selectedDayMillis != coordinate.dayMillis;

        applySelectedDay(coordinate);
        bindDayData(coordinate, dayRecord, fertilityLevel, dayChanged);

        // Highlights the same day on the ring.
        binding.cycleView.setSelectedDay(coordinate.dayNumber);
    }

    /**
     * Loads one day into the adapter, resetting temperature, unit and period-remaining first so
     * nothing carries over from the previous day, then updates late days and rebuilds the pages.
     */
    private void bindDayData(CycleDayPoint dayPoint, @Nullable DayRecord dayRecord, int fertilityLevel, boolean dayChanged) {
        if (dayPoint == null) {
            return;
        }

        int dayNumber = dayPoint.dayNumber;

        pagerAdapter.setDay(dayNumber);
        pagerAdapter.setDayMillis(dayPoint.dayMillis);
        // The last argument is 2 for locale "es" and 3 otherwise.
        pagerAdapter.setTitle(DateFormats.formatRelativeDate(getContext(), dayPoint.dayMillis,
                (locale.equals("es") ? 2 : 3)));

        // Days left including this one: day 28 of 28 gives 1.
        pagerAdapter.setRemaining(cycleLength - dayNumber + 1);
        pagerAdapter.setTemperature(0);
        pagerAdapter.setFahr(false);
        pagerAdapter.setShowPeriodRemaining(false);

        if (dayRecord != null) {
            // Show the remaining-period page only for active period days
            pagerAdapter.setShowPeriodRemaining(dayRecord.isPeriodStatusActive() &&
                    dayNumber <= lastPeriodDay);

            // A temperature is shown only when the record has a BBT with a positive Celsius value.
            if (dayRecord.getBbt() != null && dayRecord.getBbt().getCelsius() > 0) {
                pagerAdapter.setTemperature((float)dayRecord.getBbt().getCelsius());
                pagerAdapter.setFahr(dayRecord.getBbt().isFahr());
            }
        }

        // Purpose 3 shows the lowest level whatever dayIndicatorFlag returned.
        pagerAdapter.setChanceLevel(purpose == 3 ? 0 : fertilityLevel);

        // Late days are counted up to the selected day, and only while today is in the cycle: base
        // 28, day 30 gives 2, day 20 gives 0.
        int late = isTodayInCycle && dayNumber > baseCycleLength ? dayNumber - baseCycleLength : 0;
        updateLateDays(late, dayChanged);

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * logoImage (previous) shows on every page but the first, backgroundImage (next) on every page
     * but the last.
     */
    @Override
    public void onPageSelected(int position) {
        int count = pagerAdapter.getCount() - 1;

        binding.logoImage.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        binding.backgroundImage.setVisibility(position < count ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Positions rightContainer, the day indicator, on a circle around the ring, and lazily reads
     * the cycleView's centre and radius that touch handling shares.
     */
    private class DayIndicatorPlacer {
        float width;
        float height;

        float indicatorY;
        float indicatorX;

        /**
         * Moves the indicator to the day's angle, rotates shareIcon by angle - 90, and pads
         * statusText by 2dp on sides chosen by angle sector.
         */
        public void placeAt(CycleDayPoint coord) {
            binding.rightContainer.setVisibility(View.VISIBLE);

            indicatorX = calcX(coord.angle);
            indicatorY = calcY(coord.angle);

            binding.rightContainer.setX(indicatorX);
            binding.rightContainer.setY(indicatorY);
            binding.rightContainer.invalidate();



            // Turn the arrow to follow the day's angle
            binding.shareIcon.setRotation(coord.angle-90);

            int sPadding = 0;
            int ePadding = 0;
            int topPadding = 0;
            int bottomPadding = 0;

            float angle = coord.angle;

            // Sectors, upper bounds exclusive: -90..-45 pads bottom, -45..45 start, 45..90 top,
            // 135..225 end, 225..270 end and bottom; 90..135 gets no padding.
            if (angle >= -90 && angle < -45) {
                bottomPadding = DisplayUtils.dpToPx(getContext(), 2);
            } else if (angle >= -45 && angle < 45) {
                sPadding = DisplayUtils.dpToPx(getContext(), 2);
            } else if (angle >= 45 && angle < 90) {
                topPadding = DisplayUtils.dpToPx(getContext(), 2);
            } else if (angle >= 135 && angle < 225) {
                ePadding = DisplayUtils.dpToPx(getContext(), 2);
            } else if (angle >= 225 && angle < 270) {
                ePadding = DisplayUtils.dpToPx(getContext(), 2);
                bottomPadding = DisplayUtils.dpToPx(getContext(), 2);
            }

            binding.statusText.setPadding(sPadding, topPadding, ePadding, bottomPadding);
        }

        /**
         * Fills values only while they are still unset, so a call before layout, when sizes read
         * 0, simply retries on the next call.
         */
        private void ensureMeasured() {
            if (circleRadius <= 0) {
                circleRadius = binding.cycleView.getMeasuredWidth() / 2;
                centerXPx = binding.cycleView.getX() + circleRadius;
                centerYPx = binding.cycleView.getY() + circleRadius;
                // The hit radius is pulled in by a fifth of the ring's stroke width.
                circleRadius -= binding.cycleView.ringStrokeWidth / 5;
            }

            // The indicator size is cached once non-zero; calcX and calcY need it to centre the
            // container.
            if (width <= 0) {
                width = binding.rightContainer.getWidth();
                height = binding.rightContainer.getHeight();

                indicatorX = binding.rightContainer.getX();
                indicatorY = binding.rightContainer.getY();
            }
        }

        /**
         * The indicator's centre lies on a circle of radius circleRadius + 2 - width / 4 (both
         * axes use width); subtracting half the size turns that centre into the top-left position
         * that setX expects.
         */
        private float calcX(double angle) {
            ensureMeasured();
            return (float)(centerXPx + (circleRadius + 2 - width/4) * Math.cos(Math.toRadians(angle)) - width/2);
        }

        private float calcY(double angle) {
            ensureMeasured();
            return (float)(centerYPx + (circleRadius + 2 - width/4) * Math.sin(Math.toRadians(angle)) - height/2);
        }
    }

    /**
     * Holds the data of one selected day and builds its pages from it: late days when lateDays is
     * positive, pregnancy chance, remaining days and temperature, in an order set by purpose.
     */
    private class CyclePagerAdapter extends PagerAdapter {

        private String title;
        private long dayMillis;
        private int dayNumber;
        private int remainingDays;
        private float temperature;
        private boolean useFahrenheit;
        private boolean showPeriodRemaining;
        private int chanceLevel;

        /**
         * Strings cached by resource id for the adapter's lifetime.
         */
        private HashMap<Integer, String> stringCache = new HashMap<>();

        private Context context;

        public CyclePagerAdapter(Context context) {
            this.context = context;
        }

        private String cacheString(@StringRes int resource) {
            if (stringCache.containsKey(resource)) {
                return stringCache.get(resource);
            }

            String s = context.getString(resource);
            stringCache.put(resource, s);
            return s;
        }

        /**
         * Late page: the day number and a singular or plural late-days message.
         */
        private View createLateView() {
            View view;

            CycleViewLateDaysBinding lateBinding = CycleViewLateDaysBinding.inflate(LayoutInflater.from(context));

            lateBinding.dayText.setText(context.getString(R.string.label_cycle_day, dayNumber));
            lateBinding.labelText.setText(context.getString(lateDays > 1 ? R.string.cycle_view_late_days : R.string.cycle_view_late_day, lateDays));
            // Each page builder also sets the outer yearTitle to the day title, so the page built
            // last decides it.
            binding.yearTitle.setText(title);

            view = lateBinding.getRoot();


            return view;
        }

        private View createChanceView() {
            View view = null;

            PregnancyChanceBinding chanceBinding = PregnancyChanceBinding.inflate(LayoutInflater.from(context));

            // chanceLevel 1 and 2 replace the low title; any other value keeps it.
            String title = cacheString(R.string.chance_low);

            switch (chanceLevel) {
                case 1:
                    title = cacheString(R.string.chance_medium);
                    break;
                case 2:
                    title = cacheString(R.string.chance_high);
                    break;
            }

            chanceBinding.chanceValue.setText(context.getString(R.string.label_cycle_day, dayNumber));
            chanceBinding.chanceTitle.setText(title);

            binding.yearTitle.setText(this.title);

            // The warning replaces the day number only for purpose 3 on a high-chance day; today's
            // date gets its own wording.
            boolean showWarning = purpose == 3 && chanceLevel == 2;
            chanceBinding.chanceNote.setVisibility(showWarning ? VISIBLE : View.GONE);

            chanceBinding.chanceValue.setVisibility(showWarning ? View.GONE : View.VISIBLE);
            if (showWarning) {
                chanceBinding.chanceNote.setText(dayMillis == todayMillis ?
                        cacheString(R.string.warning_pregnancy_chance_high_today) :
                        cacheString(R.string.warning_pregnancy_chance_high));
            }

            chanceBinding.chanceDescription.setVisibility(purpose == 3 && dayNumber == ovulationDay ? View.VISIBLE : View.GONE);

            // chanceValue's final visibility is set here from chanceDescription alone, so the
            // value shows unless the purpose-3 ovulation description is visible.
            chanceBinding.chanceValue.setVisibility(chanceBinding.chanceDescription.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            view = chanceBinding.getRoot();

            return view;
        }

        /**
         * The first matching phase picks the text and number. With period to day 5, window 10–15
         * and ovulation 14: day 3 with period-remaining shows 2 days, day 5 the last-day label,
         * day 7 fertile in 3, day 12 ovulation in 2, day 14 the ovulation label, day 15 ends in 1,
         * day 20 the remaining days.
         */
        private View createRemainingView() {
            View view;

            String bottomLabel = null;
            int value = 0;
            String topText;

            long valueMillis = 0;
            if (dayNumber < fertileStart && showPeriodRemaining) {
                // Menstrual phase
                value = lastPeriodDay - dayNumber;
                valueMillis = lastPeriodMillis;
                topText = cacheString(value == 0 ? R.string.label_cycle_remaining_period_last_day : R.string.label_cycle_remaining_period_days);
                bottomLabel = value == 0 ? cacheString(R.string.period_last_day) : null;
            } else if (dayNumber < fertileStart) {
                // Follicular phase
                topText = cacheString(R.string.label_cycle_fertile_days_starts_in);
                value = fertileStart - dayNumber;
                valueMillis = CycleHelper.dayOffsetMillis(cycleStartMillis, fertileStart);
            } else if (dayNumber < ovulationDay) {
                topText = cacheString(R.string.label_cycle_ovulation_day_is_in);
                value = ovulationDay - dayNumber;
                valueMillis = CycleHelper.dayOffsetMillis(cycleStartMillis, ovulationDay);
            } else if (dayNumber == ovulationDay) {
                // Ovulation day
                topText = cacheString(R.string.label_cycle_ovulation_day);
                bottomLabel = cacheString(R.string.ovulation_day);
                valueMillis = CycleHelper.dayOffsetMillis(cycleStartMillis, ovulationDay);
            } else if (dayNumber <= fertileEnd) {
                topText = cacheString(R.string.label_cycle_fertile_days_ends_in);
                value = fertileEnd - dayNumber + 1;
                valueMillis = CycleHelper.dayOffsetMillis(cycleStartMillis, fertileEnd);
            } else {
                // Rest of the cycle
                topText = cacheString(R.string.label_cycle_remaining_days);
                value = remainingDays;
                valueMillis = cycleEndMillis;
            }

            RemainingDaysBinding remainingBinding = RemainingDaysBinding.inflate(LayoutInflater.from(context));

            remainingBinding.dayUnit.setText(topText);

            remainingBinding.dayLabel.setText(context.getString(R.string.label_cycle_day, dayNumber));
            remainingBinding.titleText.setVisibility(purpose == 3 && dayNumber == ovulationDay ? VISIBLE : View.GONE);

            remainingBinding.dayLabel.setVisibility(remainingBinding.titleText.getVisibility() == VISIBLE ? View.GONE : View.VISIBLE);

            // Without a fixed label the number and the day or days word are joined, e.g. "3 days",
            // then shown upper-case.
            if (TextUtils.isEmpty(bottomLabel)) {
                bottomLabel = value + " " + cacheString(value == 1 ? R.string.day : R.string.days);
            }
            remainingBinding.dayNumber.setText(bottomLabel.toUpperCase());

            // Labels over 7 characters, counted before upper-casing, use a 7dp text size.
            if (bottomLabel.length() > 7) {
                remainingBinding.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(context, 7));
            }

            binding.yearTitle.setText(title);

            view = remainingBinding.getRoot();


            return view;
        }

        /**
         * Temperature page: the recorded BBT in the record's unit, or a placeholder; tapping the
         * label reports the day.
         */
        private View createTemperatureView() {
            View view;

            CycleTemperatureBinding tempBinding = CycleTemperatureBinding.inflate(LayoutInflater.from(context));

            tempBinding.temperatureValue.setText(context.getString(R.string.label_cycle_day, dayNumber));

            binding.yearTitle.setText(title);

            if (temperature > 0) {
                if (useFahrenheit) {
                    tempBinding.temperatureLabel.setText(context.getString(R.string.temperature_fahr, temperature));
                } else {
                    tempBinding.temperatureLabel.setText(context.getString(R.string.temperature, temperature));
                }
            } else {
                // Placeholder built by formatting 99.99 in the app locale and replacing each 9
                // with an underscore, which keeps the locale's decimal separator, e.g. "__.__" or
                // "__,__".
                String s = String.format(AppConfig.getAppLocale(), "%.02f", 99.99f);
                s = s.replaceAll("9", "_");
                tempBinding.temperatureLabel.setText(s + " " + cacheString(R.string.degree_celsius));
            }

            tempBinding.temperatureLabel.setOnClickListener(this::onBbtClick);

            view = tempBinding.getRoot();

            return view;
        }

        /**
         * Shifts positions by one when the late page exists. Purposes 2 and 3 put remaining days
         * first and chance second, others the reverse; position 2 is temperature. Example, purpose
         * 1 with late days: late, chance, remaining, temperature.
         */
        private View createViewAt(int position) {
            if (lateDays > 0) {
                if (position == 0) {
                    return createLateView();
                }
                else {
                    position--;
                }
            }
            if (position == 0) {
                // First page
                return purpose == 2 || purpose == 3 ?
                        createRemainingView() : createChanceView();
            }
            else if (position == 1) {
                // Second page
                return purpose == 2 || purpose == 3 ?
                        createChanceView() : createRemainingView();
            }
            else if (position == 2) {
                // Third page
                return createTemperatureView();
            }

            return null;
        }

        /**
         * Reports the adapter's current dayMillis, the selected day's date.
         */
        private void onBbtClick(View v) {
            if (bbtClickListener != null) {
                bbtClickListener.onBbtClick(dayMillis);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // Purpose 2 has two pages, so its temperature page is never built; others have three,
            // plus one for the late page.
            int count = (purpose == 2) ? 2 : 3;
            if (lateDays > 0) {
                count++;
            }

            return count;
        }

        public void setShowPeriodRemaining(boolean show) {
            this.showPeriodRemaining = show;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = createViewAt(position);
            container.addView(view);
            return view;
        }

        public void setChanceLevel(int level) {
            chanceLevel = level;
        }

        public void setRemaining(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDay(int day) {
            this.dayNumber = day;
        }

        public void setDayMillis(long dayMillis) {
            this.dayMillis = dayMillis;
        }

        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public void setFahr(boolean useFahrenheit) {
            this.useFahrenheit = useFahrenheit;
        }

        /**
         * POSITION_NONE makes the pager destroy and rebuild every page on each
         * notifyDataSetChanged, which is how new setter values reach the screen.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public NRoundSidedButtonSmall getLogPeriodButton() {
        return binding != null ? binding.actionButton : null;
    }

    public void setLogPeriodButtonVisibility(int visibility) {
        if (binding != null) {
            binding.actionButton.setVisibility(visibility);
            // arrowIcon is shown only in mode 3 alongside a visible button.
            binding.arrowIcon.setVisibility(mode == 3 && visibility == View.VISIBLE ? View.VISIBLE : GONE);
        }
    }

    public void setBbtClickListener(OnBbtClickListener bbtClickListener) {
        this.bbtClickListener = bbtClickListener;
    }
}
