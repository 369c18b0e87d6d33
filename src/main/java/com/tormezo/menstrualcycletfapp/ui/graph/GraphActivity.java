/*
 * Shows a temperature chart for one cycle, or one part of a cycle, at a time, with arrows to step
 * between them. onCreate binds the layout, sets up the toolbar and bottom bar, starts a fade-in
 * and loads every cycle off the main thread. buildEntries flattens those cycles into the
 * CycleEntry list held in entries, splitting pregnancy cycles into ranges before, during (weekly)
 * and after each pregnancy. The newest entry is selected first, and every selection queries its
 * day records and passes them through renderGraph to the value and legend views. loadRequestId is
 * shared by the query and spinner callbacks, so only the most recent selection draws or hides the
 * spinner, and each bottom tab closes the screen with its own result code.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;

import app.databinding.CycleGraphBinding;

import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.InfoTextBuilder;
import app.common.ProgressDialogHelper;
import app.common.TypefaceCache;

import pregnancy.CycleSegment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import logging.Logger;

public class GraphActivity extends BaseActivity {

    interface GraphComponent extends AppComponent {
        void inject(GraphActivity activity);
    }

    private CycleGraphBinding binding;

    @Inject UserManager userManager;
    @Inject CycleDao cycleDao;
    @Inject DayRecordDao dayRecordDao;
    @Inject PregnancyInfoRepository pregnancyInfoRepository;
    @Inject SymptomsSettingsPreferences symptomsSettingsPreferences;
    @Inject AppPreferences appPreferences;

    private ProgressDialogHelper progressDialogHelper;
    private Animation fadeInAnimation;
    /**
     * Raw list of CycleEntry objects, and null until onCyclesLoaded first builds it. The fade-in
     * listener reads that null to tell that loading is still running.
     */
    private List entries;
    /**
     * Index into entries of the entry on screen. The arrow handlers keep it between 0 and
     * entries.size() - 1.
     */
    private int currentIndex = 0;
    /**
     * Incremented for each records query. Callbacks compare their captured copy with it so that
     * only the latest query has any effect.
     */
    private int loadRequestId = 0;
    /**
     * Makes the automatic scroll to today happen only on the first render, not after the user
     * steps through entries.
     */
    private boolean initialScrollDone = false;

    @Override
    protected String getScreenName() {
        return "BBT Chart";
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists. Otherwise the injected fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerGraphActivity_GraphComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_graph);
        applyWindowInsets(binding.getRoot());

        setupGraphToolbar();
        setupBottomNavigation();

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_bbt_chart);
        // The spinner is shown only if the cycles are still unloaded when the fade-in ends, so a
        // fast load never flashes it. Its colour is taken from the user's info.
        fadeInAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (entries == null) {
                            progressDialogHelper.setThemeColor(
                                    CycleHelper.progressRawForUser(userManager.getUserInfo()));
                            progressDialogHelper.setLoading(true);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

        // Created before startGraphAnimation, because the animation-end listener above
        // dereferences it.
        progressDialogHelper = new ProgressDialogHelper(this);

        startGraphAnimation();
        loadCycles();

        binding.actionPreviousCycle.setOnClickListener(v -> onPreviousCycleClick(v));
        binding.actionNextCycle.setOnClickListener(v -> onNextCycleClick(v));
    }

    private void setupGraphToolbar() {
        binding.iconBack.setOnClickListener(v -> onBackClick(v));
        binding.title.setText(R.string.title_graph);
        binding.actionInfo.setOnClickListener(v -> onInfoClick(v));
        binding.actionCalendarTop.setOnClickListener(v -> onCalendarClick(v));
    }

    private void setupBottomNavigation() {
        // Pregnancy mode swaps the calendar tab for the baby tab and shows the calendar shortcut
        // in the toolbar instead.
        boolean pregnancy = getIntent().getBooleanExtra("extra_is_pregnancy_mode", false);

        binding.bottomNavigationBar.myBabyTab.setVisibility(pregnancy ? View.VISIBLE : View.GONE);
        binding.bottomNavigationBar.calendarTab.setVisibility(
                pregnancy ? View.GONE : View.VISIBLE);
        binding.actionCalendarTop.setVisibility(pregnancy ? View.VISIBLE : View.GONE);

        String language = appPreferences.getLanguage();
        // The shop tab appears only when the stored language code starts with "pt".
        binding.bottomNavigationBar.shopTab.setVisibility(
                language.startsWith("pt") ? View.VISIBLE : View.GONE);

        // -1 is the default meaning no custom background. Any exception from loading the drawable
        // is swallowed, leaving the layout's own background.
        int drawableRes = getIntent().getIntExtra("extra_bottom_drawable_res", -1);
        if (drawableRes != -1) {
            try {
                binding.bottomNavigationBar.tabBackground.setBackground(
                        ContextCompat.getDrawable(this, drawableRes));
            } catch (Exception ignored) {
            }
        }

        ImageLoader.loadFallbackImage(
                binding.bottomNavigationBar.todayIcon, R.raw.ic_today);
        ImageLoader.loadFallbackImage(
                binding.bottomNavigationBar.calendarIcon, R.raw.ic_calendar);
        ImageLoader.loadFallbackImage(
                binding.bottomNavigationBar.graphIcon,
                pregnancy ? R.raw.ic_bbt_chart_pregnancy_selected : R.raw.ic_bbt_chart_selected);
        ImageLoader.loadFallbackImage(
                binding.bottomNavigationBar.myBabyIcon, R.raw.ic_mybaby);
        ImageLoader.loadFallbackImage(
                binding.bottomNavigationBar.shopIcon, R.raw.ic_shop);
        ImageLoader.loadFallbackImage(binding.bottomNavigationBar.moreIcon, R.raw.ic_more);

        // Marks the chart tab as the selected one, with a colour that depends on the mode.
        int selectedColor =
                pregnancy ? R.color.icon_selected_pregnancy : R.color.icon_selected;
        binding.bottomNavigationBar.graphLabel.setTextColor(
                ContextCompat.getColor(this, selectedColor));
        binding.bottomNavigationBar.graphLabel.setTypeface(
                TypefaceCache.loadTypeface(this, getString(R.string.app_font_semi_bold)));

        binding.bottomNavigationBar.todayTab.setOnClickListener(v -> onLeftTabClick(v));
        binding.bottomNavigationBar.calendarTab.setOnClickListener(v -> onSecondTabClick(v));
        binding.bottomNavigationBar.myBabyTab.setOnClickListener(v -> onThirdTabClick(v));
        binding.bottomNavigationBar.shopTab.setOnClickListener(v -> onFourthTabClick(v));
        binding.bottomNavigationBar.moreTab.setOnClickListener(v -> onFifthTabClick(v));
    }

    private void startGraphAnimation() {
        binding.graphLayout.startAnimation(fadeInAnimation);
    }

    /**
     * The subscription goes into disposables with the activity's other subscriptions. Results come
     * back on the main thread because the handlers touch views.
     */
    private void loadCycles() {
        disposables.add(
                cycleDao.getAllSorted()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCyclesLoaded, this::onLoadError));
    }

    /**
     * Closes the screen when no entry could be built. Otherwise it selects the last entry, so with
     * 3 entries currentIndex becomes 2, the next arrow is hidden and the previous arrow is shown.
     */
    private void onCyclesLoaded(List cycles) {
        buildEntries(cycles);
        progressDialogHelper.setLoading(false);
        if (entries == null || entries.isEmpty()) {
            finish();
        } else {
            currentIndex = entries.size() - 1;
            CycleEntry entry = (CycleEntry) entries.get(currentIndex);
            loadEntryRecords(entry);
            updateHeader(entry);
        }
    }

    /**
     * A failed cycle query is logged, the spinner is hidden and the screen closes.
     */
    private void onLoadError(Throwable error) {
        Logger.logError(error);
        progressDialogHelper.setLoading(false);
        finish();
    }

    /**
     * Always replaces entries with a new list, even when cycles is null. A null result therefore
     * reaches onCyclesLoaded as an empty list and closes the screen.
     */
    private void buildEntries(List cycles) {
        entries = new ArrayList();
        if (cycles == null) return;

        for (int i = 0; i < cycles.size(); i++) {
            Cycle cycle = (Cycle) cycles.get(i);
            if (cycle.hasPregnancy()) {
                // The mode of the cycle just before a pregnancy cycle is handed on as the mode for
                // that cycle's non-pregnancy ranges, or 0 when it is the first cycle.
                Cycle previousCycle = i > 0 ? (Cycle) cycles.get(i - 1) : null;
                int fallbackMode = previousCycle != null ? previousCycle.getMode() : 0;
                List pregnancyEntries = buildPregnancyEntries(cycle, fallbackMode);
                if (pregnancyEntries != null && !pregnancyEntries.isEmpty()) {
                    entries.addAll(pregnancyEntries);
                }
            } else {
                long start = cycle.getStartDayMillis();
                // The end is estimated from the cycle and the user's basic cycle info, not read
                // from a stored field.
                long end = CycleHelper.estimatedEndDayMillis(cycle, userManager.getCycleBasicInfo());
                // Coverline temperature in Celsius, or 0 when the cycle has none.
                float value =
                        cycle.getCoverlineTemperature() != null
                                ? (float) cycle.getCoverlineTemperature().getCelsius()
                                : 0.0f;
                String label =
                        getString(
                                R.string.title_graph_cycle,
                                DateFormats.formatLocalizedDate(start),
                                DateFormats.formatLocalizedDate(end));
                // Modes 3, 4 and 5 get no fertile window or ovulation marker, so those three
                // values become 0.
                boolean hasPredictions =
                        cycle.getMode() != 4 && cycle.getMode() != 5 && cycle.getMode() != 3;
                // The arguments are label, start, end, pregnancy flag, mode, coverline, fertile
                // start, fertile end and ovulation. drawEntry later passes the last three as
                // minTime, maxTime and anchorTime.
                CycleEntry entry =
                        new CycleEntry(
                                label,
                                start,
                                end,
                                false,
                                cycle.getMode(),
                                value,
                                hasPredictions ? cycle.getFertileWindowStartDayMillis() : 0L,
                                hasPredictions ? cycle.getFertileWindowEndDayMillis() : 0L,
                                hasPredictions
                                        ? CycleHelper.estimateOvulationMillis(cycle)
                                        : 0L);
                entries.add(entry);
            }
        }
    }

    /**
     * Treats the pregnancies as ordered by start: the first one bounds the leading range, and each
     * later one bounds the gap after the one before it. An empty or null pregnancy list yields an
     * empty result, which leaves that cycle out of the chart.
     */
    private List buildPregnancyEntries(Cycle cycle, int fallbackMode) {
        List result = new ArrayList();
        List pregnancies = CycleHelper.getPregnancyInfos(cycle, pregnancyInfoRepository);
        if (pregnancies == null || pregnancies.isEmpty()) return result;

        long todayStart = DateFormats.getDayStartMillis();
        // The cycle's estimated end is clamped to today, so the trailing range never runs into the
        // future.
        long cycleEnd = Math.min(CycleHelper.estimatedEndDayMillis(cycle, userManager.getCycleBasicInfo()), todayStart);
        PregnancyInfo firstPregnancy = (PregnancyInfo) pregnancies.get(0);
        long firstPregnancyStart = firstPregnancy.getStartDayMillis();
        // With no mode from the cycle before, the leading range uses mode 4.
        int defaultMode = fallbackMode != 0 ? fallbackMode : 4;

        // Adds a range only when the cycle starts before the first pregnancy. For a cycle starting
        // on day 0 and a pregnancy on day 19, the range covers days 0 to 18.
        if (cycle.getStartDayMillis() < firstPregnancyStart) {
            long rangeStart = cycle.getStartDayMillis();
            long rangeEnd = firstPregnancyStart - DateUtils.DAY_IN_MILLIS;
            float value =
                    cycle.getCoverlineTemperature() != null
                            ? (float) cycle.getCoverlineTemperature().getCelsius()
                            : 0.0f;
            String label =
                    getString(
                            R.string.title_graph_cycle_day_range,
                            DateFormats.formatLocalizedDate(rangeStart),
                            DateFormats.formatLocalizedDate(rangeEnd));
            CycleEntry entry =
                    new CycleEntry(label, rangeStart, rangeEnd, false, defaultMode, value, 0L, 0L, 0L);
            result.add(entry);
        }

        for (int i = 0; i < pregnancies.size(); i++) {
            PregnancyInfo pregnancy = (PregnancyInfo) pregnancies.get(i);
            long weekStart = pregnancy.getStartDayMillis();
            int week = 0;

            // one entry per pregnancy week, up to today
            while (weekStart <= pregnancy.getEndDayMillis()) {
                // Weeks that start after today are not listed, so the weekly entries stop at the
                // current week.
                if (weekStart > todayStart) break;
                week++;
                // With the week counter already raised, the week spans getDaysInSegment(week) days
                // and is clipped to the pregnancy's end. If that call returned 7 for week 1, a
                // start on day 0 gives an end on day 6, and the next week starts on day 7.
                long weekEnd =
                        Math.min(
                                weekStart + new CycleSegment().getDaysInSegment(week) * DateUtils.DAY_IN_MILLIS - DateUtils.DAY_IN_MILLIS,
                                pregnancy.getEndDayMillis());
                long weekNumber =
                        (todayStart - pregnancy.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS / 7L;
                // The label carries the week counter, which starts at 1 for each pregnancy.
                String label = getString(R.string.title_graph_cycle_pregnancy, week);
                // Week entries are flagged as pregnancy entries, use mode 4 and carry no coverline
                // or markers.
                CycleEntry entry =
                        new CycleEntry(label, weekStart, weekEnd, true, 4, 0.0f, 0L, 0L, 0L);
                result.add(entry);
                weekStart = weekEnd + DateUtils.DAY_IN_MILLIS;
            }

            // The gap after a pregnancy ends the day before the next pregnancy starts, or at the
            // clamped cycle end for the last pregnancy.
            PregnancyInfo nextPregnancy =
                    i < pregnancies.size() - 1 ? (PregnancyInfo) pregnancies.get(i + 1) : null;
            long limit = cycleEnd;
            if (nextPregnancy != null) {
                limit = nextPregnancy.getStartDayMillis() - DateUtils.DAY_IN_MILLIS;
            }

            // Only a real gap produces an entry, so a pregnancy running up to the limit adds no
            // trailing range.
            if (pregnancy.getEndDayMillis() < limit) {
                long rangeStart = pregnancy.getEndDayMillis() + DateUtils.DAY_IN_MILLIS;
                long rangeEnd = limit;
                float value =
                        cycle.getCoverlineTemperature() != null
                                ? (float) cycle.getCoverlineTemperature().getCelsius()
                                : 0.0f;
                String label =
                        getString(
                                R.string.title_graph_cycle_day_range,
                                DateFormats.formatLocalizedDate(rangeStart),
                                DateFormats.formatLocalizedDate(rangeEnd));
                // A trailing range inherits the cycle's mode, except that mode 4 becomes 2.
                int rangeMode = cycle.getMode() != 4 ? cycle.getMode() : 2;
                CycleEntry entry =
                        new CycleEntry(label, rangeStart, rangeEnd, false, rangeMode, value, 0L, 0L, 0L);
                result.add(entry);
            }
        }

        return result;
    }

    /**
     * Each bottom tab closes the screen with its own result code: 31 for today, 32 for calendar,
     * 34 for the baby tab, 36 for shop and 35 for more.
     */
    private void onLeftTabClick(View v) {
        setResult(31);
        finish();
    }

    private void onSecondTabClick(View v) {
        finishWithCalendarResult();
    }

    private void onThirdTabClick(View v) {
        setResult(34);
        finish();
    }

    private void onFourthTabClick(View v) {
        setResult(36);
        finish();
    }

    private void onFifthTabClick(View v) {
        setResult(35);
        finish();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onInfoClick(View v) {
        showInfoDialog();
    }

    private void onCalendarClick(View v) {
        finishWithCalendarResult();
    }

    /**
     * Does nothing before loading or at the first entry. Otherwise it moves back one entry and
     * reloads its records.
     */
    private void onPreviousCycleClick(View v) {
        if (entries != null && currentIndex > 0) {
            currentIndex--;
            CycleEntry entry = (CycleEntry) entries.get(currentIndex);
            loadEntryRecords(entry);
            updateHeader(entry);
        }
    }

    /**
     * Moves forward only while a later entry exists.
     */
    private void onNextCycleClick(View v) {
        if (entries != null && entries.size() > currentIndex + 1) {
            currentIndex++;
            CycleEntry entry = (CycleEntry) entries.get(currentIndex);
            loadEntryRecords(entry);
            updateHeader(entry);
        }
    }

    private void loadEntryRecords(CycleEntry entry) {
        if (entry == null) return;

        // The spinner colour follows the mode of the entry being loaded.
        progressDialogHelper.setThemeColor(CycleHelper.progressRawForMode(entry.getPriority()));
        progressDialogHelper.setLoading(true);

        // An entry with no end (0) loads records up to today. The spinner is hidden, even on
        // error, a short delay after the latest query ends.
        final int requestId = ++loadRequestId;
        // Every query captures a new id. If the user taps twice, making ids 5 and 6, a late result
        // for 5 no longer matches and is neither drawn nor allowed to hide the spinner.
        disposables.add(
                dayRecordDao.getRecordsInRange(
                                entry.getStartTime(),
                                entry.getEndTime() > 0L
                                        ? entry.getEndTime()
                                        : DateFormats.getDayStartMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // doFinally runs after success and after error, so a failed query
                            // still clears the spinner, as long as it is the latest one.
                            if (requestId == loadRequestId) hideLoadingDelayed();
                        })
                        .subscribe(
                                records -> {
                                    // Query errors are only logged, so the chart keeps showing
                                    // whatever it drew before.
                                    if (requestId == loadRequestId) drawEntry(entry, records);
                                },
                                error -> Logger.logError(error)));
    }

    /**
     * Checks the id again after the 400 ms delay. If a new load started in the meantime, the
     * spinner stays up for that load.
     */
    private void hideLoadingDelayed() {
        int requestId = loadRequestId;
        new Handler().postDelayed(() -> {
            if (requestId == loadRequestId) hideLoading();
        }, 400L);
    }

    private void hideLoading() {
        progressDialogHelper.setLoading(false);
    }

    /**
     * Maps entry fields onto renderGraph: the pregnancy flag becomes pregnancyMode, the mode
     * becomes purpose and the coverline becomes value.
     */
    private void drawEntry(CycleEntry entry, List records) {
        renderGraph(
                entry.getStartTime(),
                entry.getEndTime(),
                entry.getPriority(),
                entry.isEnabled(),
                records,
                entry.getValue(),
                entry.getMinTime(),
                entry.getMaxTime(),
                entry.getAnchorTime());
    }

    private void renderGraph(
            long start,
            long end,
            int purpose,
            boolean pregnancyMode,
            List records,
            float value,
            long minTime,
            long maxTime,
            long anchorTime) {
        // Each render starts scrolled to the left edge.
        binding.horizontalScrollView.scrollTo(0, 0);

        if (records == null) {
            records = new ArrayList();
        }

        long todayStart = DateFormats.getDayStartMillis();
        float minValue;
        float maxValue;
        // The bounds start reversed, with min at the top of the scale and max at the bottom, so
        // the first reading replaces both. In Celsius, a single reading of 36.5 sets min and max
        // to 36.5.
        if (userManager.getTemperatureType() == TemperatureType.FAHRENHEIT) {
            minValue = 103.98f;
            maxValue = 95.0f;
        } else {
            minValue = 39.99f;
            maxValue = 35.0f;
        }

        // recordMap maps each day index, counting from 0 at start, to that day's record, or to
        // null when the day has none. pillNames maps pill id to the first text seen for it.
        TreeMap recordMap = new TreeMap();
        TreeMap pillNames = new TreeMap();
        boolean hasValues = false;
        int todayIndex = 0;

        // Walks day by day from start to end inclusive. A record matches only when its
        // getDayInMillis equals the day's millis exactly.
        for (long day = start; day <= end; day += DateUtils.DAY_IN_MILLIS) {
            int dayIndex = CycleHelper.daysBetween(start, day);
            DayRecord matched = null;

            // Scans all records for each day and stops at the first match, so the cost grows with
            // days times records.
            for (Object recordObj : records) {
                DayRecord record = (DayRecord) recordObj;
                if (record != null && record.getDayInMillis() == day) {
                    matched = record;
                    if (record.getPills() != null && !record.getPills().isEmpty()) {
                        for (Pills.Pill pill : record.getPills().getPills()) {
                            if (!pillNames.containsKey(pill.getId())) {
                                pillNames.put(pill.getId(), pill.getText());
                            }
                        }
                    }
                    break;
                }
            }

            recordMap.put(dayIndex, matched);
            // todayIndex stays 0 when today lies outside the range.
            if (day == todayStart) {
                todayIndex = dayIndex;
            }

            // Only positive BBT readings count. They are converted to Fahrenheit when that is the
            // user's unit before widening the bounds.
            if (matched != null && matched.getBbt() != null && matched.getBbt().getCelsius() > 0.0) {
                hasValues = true;
                double temperature = matched.getBbt().getCelsius();
                if (userManager.getTemperatureType() == TemperatureType.FAHRENHEIT) {
                    temperature = DisplayUtils.celsiusToFahrenheit(temperature);
                }

                if (temperature < minValue) minValue = (float) temperature;
                if (temperature > maxValue) maxValue = (float) temperature;
            }
        }

        // A usable range is padded by 0.5 on each side, so readings from 36.2 to 36.8 become 35.7
        // to 37.3. With no readings the min stays at 39.99, fails the test and the full scale from
        // 35.0 to 39.99 is used. A reading at or above 39.99 or at or below 35.0 also falls back
        // to the full scale.
        switch (userManager.getTemperatureType()) {
            case CELSIUS:
                if (minValue < 39.99f && maxValue > 35.0f && maxValue >= minValue) {
                    minValue -= 0.5f;
                    maxValue += 0.5f;
                } else {
                    minValue = 35.0f;
                    maxValue = 39.99f;
                }
                break;
            case FAHRENHEIT:
                if (minValue < 103.98f && maxValue > 95.0f && maxValue >= minValue) {
                    minValue -= 0.5f;
                    maxValue += 0.5f;
                } else {
                    minValue = 95.0f;
                    maxValue = 103.98f;
                }
                break;
            default:
                break;
        }

        // The curve is drawn only when there is a reading and the entry is not a pregnancy week.
        // While it is drawn, symptom 4 is dropped from the rows.
        boolean showGraph = hasValues && !pregnancyMode;
        List symptoms = buildSymptomList(purpose, pregnancyMode, records);
        if (showGraph && symptoms.contains(4)) {
            symptoms.remove(Integer.valueOf(4));
        }

        // Pill texts are ordered by pill id, the TreeMap's key order, and a text repeated under
        // another id is listed once.
        List stringPills = new ArrayList();
        for (Map.Entry pillsEntry : (Set<Map.Entry>) pillNames.entrySet()) {
            if (!stringPills.contains(pillsEntry.getValue())) {
                stringPills.add((String) pillsEntry.getValue());
            }
        }

        binding.graphicalCycleValueView.updateDataForDay(
                this,
                start,
                recordMap,
                todayIndex,
                showGraph,
                minValue,
                maxValue,
                value,
                minTime,
                maxTime,
                anchorTime,
                pregnancyMode,
                symptoms,
                stringPills,
                purpose);

        binding.graphicalCycleLegendView.setUserPurpose(purpose);
        binding.graphicalCycleLegendView.setSymptoms(this, symptoms);
        binding.graphicalCycleLegendView.setGraphVisible(showGraph);
        binding.graphicalCycleLegendView.setTemperatureRange(minValue, maxValue);
        binding.graphicalCycleLegendView.setPills(stringPills);

        // After 300 ms the legend copies the value view's row positions, heights and grid width,
        // then redraws.
        new Handler().postDelayed(() -> syncLegendWithValueView(), 300L);

        if (!initialScrollDone) {
            // Days that fit beside the legend: a 1080 px root, a 120 px legend and a 60 px grid
            // give 16 days. The scroll is scheduled only when today lies beyond that window.
            int visibleDays = (int) ((binding.getRoot().getWidth() - binding.graphicalCycleLegendView.getWidth()) / binding.graphicalCycleValueView.getGridWidth());
            int targetDay = todayIndex;
            if (targetDay > 0 && targetDay > visibleDays) {
                new Handler()
                        .postDelayed(() -> scrollToDay(targetDay, visibleDays), 400L);
            }
            initialScrollDone = true;
        }
    }

    private void syncLegendWithValueView() {
        binding.graphicalCycleLegendView.setBBTGraphValueViewY(binding.graphicalCycleValueView.getBBTValueViewY());
        binding.graphicalCycleLegendView.setBBTGraphValueViewHeight(binding.graphicalCycleValueView.getBBTValueViewHeight());
        binding.graphicalCycleLegendView.setBBTGraphValueViewGridHeight(binding.graphicalCycleValueView.getBBTValueGridHeight());
        binding.graphicalCycleLegendView.setDaysViewHeight(binding.graphicalCycleValueView.getDaysViewHeight());
        binding.graphicalCycleLegendView.setGraphValueViewGridWidth(binding.graphicalCycleValueView.getGridWidth());
        binding.graphicalCycleLegendView.postInvalidate();
    }

    /**
     * Puts today near the middle of the window: todayIndex 25 with 16 visible days and a 60 px
     * grid scrolls to (25 - 8 - 1) * 60 = 960 px.
     */
    private void scrollToDay(int todayIndex, int visibleDays) {
        int scrollX =
                (int)
                        ((todayIndex - visibleDays / 2 - 1)
                                * binding.graphicalCycleValueView.getGridWidth());
        binding.horizontalScrollView.scrollTo(scrollX, 0);
    }

    private void finishWithCalendarResult() {
        setResult(32);
        finish();
    }

    /**
     * Chooses the popup text key from the entry's mode and opens it in the user's language. Any
     * exception is swallowed, so a tap before entries exist does nothing.
     */
    private void showInfoDialog() {
        try {
            CycleEntry entry = (CycleEntry) entries.get(currentIndex);
            if (entry == null) return;

            String key =
                    InfoTextBuilder.selectDisplayText(
                            entry.getPriority(),
                            entry.getPriority() == 3,
                            false,
                            "bbt-popup-in-normal-mode-and-get-pregnant-mode",
                            null,
                            "bbt-popup-in-contraceptive-mode",
                            "bbt-popup-in-normal-mode-and-get-pregnant-mode",
                            "bbt-popup-in-pregnancy-mode");
            String text = InfoTextBuilder.getPopupUrl(key, appPreferences.getLanguage());
            startActivity(InfoDialogActivity.createIntent(this, text));
            EventTrackerUtils.trackScreen("BBT chart info dialog");
        } catch (Exception ignored) {
        }
    }

    /**
     * Merges the user's symptom order with the defaults without duplicates, then adds or removes
     * the entries tied to mode and contraception.
     */
    private List buildSymptomList(int purpose, boolean pregnancyMode, List records) {
        List symptoms =
                symptomsSettingsPreferences.getSymptomsSequence(purpose, pregnancyMode, false);

        if (symptoms == null) {
            symptoms = new ArrayList();
        }

        List defaultSymptoms =
                symptomsSettingsPreferences.getDefaultSymptoms(purpose, pregnancyMode, false);
        if (defaultSymptoms != null) {
            for (int i = 0; i < defaultSymptoms.size(); i++) {
                Integer symptom = (Integer) defaultSymptoms.get(i);
                if (!symptoms.contains(symptom)) {
                    symptoms.add(symptom);
                }
            }
        }

        if (!pregnancyMode && !symptoms.contains(6)) {
            // Outside pregnancy, symptom 6 is put at the front.
            symptoms.add(0, 6);
        }

        if (symptoms.contains(1)) {
            symptoms.remove(Integer.valueOf(1));
        }

        // symptom 35 is shown as the two entries 71 and 72 in its place
        if (symptoms.contains(35)) {
            // For example, [6, 35, 8] becomes [6, 71, 72, 8], because 72 is inserted first and 71
            // then goes in front of it.
            int index = symptoms.indexOf(35);
            symptoms.remove(Integer.valueOf(35));
            symptoms.add(index, 72);
            symptoms.add(index, 71);
        }

        User user = userManager.getUserInfo();
        List contraceptives = new ArrayList();
        // When the user's hormonal contraception flag is 1, the stored type is added. It is then
        // compared with the codes 0 to 3 used below.
        if (user.getHormonalContraception() == 1) {
            contraceptives.add(user.getHormonalContraceptionType());
        }

        // Any record in the range adds code 0 for oral contraceptives, 1 for an injection, 2 for a
        // vaginal ring or 3 for a patch.
        if (records != null && !records.isEmpty()) {
            for (Object recordObj : records) {
                DayRecord record = (DayRecord) recordObj;
                if (record == null) continue;

                if (!contraceptives.contains(0)
                        && record.getOralContraceptives() != null
                        && !record.getOralContraceptives().isEmpty()) {
                    contraceptives.add(0);
                }

                if (record.getContraceptives() != null) {
                    if (!contraceptives.contains(1)
                            && !record.getContraceptives().isInjectionEmpty()) {
                        contraceptives.add(1);
                    }

                    if (!contraceptives.contains(2)
                            && !record.getContraceptives().isVaginalRingEmpty()) {
                        contraceptives.add(2);
                    }

                    if (!contraceptives.contains(3)
                            && !record.getContraceptives().isPatchEmpty()) {
                        contraceptives.add(3);
                    }
                }
            }
        }

        // Each contraceptive symptom stays only when its code was found: 9 needs 0, 52 needs 1, 54
        // needs 2 and 53 needs 3.
        if (!contraceptives.contains(0)) {
            symptoms.remove(Integer.valueOf(9));
        }
        if (!contraceptives.contains(1)) {
            symptoms.remove(Integer.valueOf(52));
        }
        if (!contraceptives.contains(2)) {
            symptoms.remove(Integer.valueOf(54));
        }
        if (!contraceptives.contains(3)) {
            symptoms.remove(Integer.valueOf(53));
        }

        return symptoms;
    }

    /**
     * Finds the entry's position with indexOf and returns when it is absent. The second line shows
     * the week's date range only for pregnancy-week entries.
     */
    private void updateHeader(CycleEntry entry) {
        if (entries == null || entry == null) return;

        int index = entries.indexOf(entry);
        if (index < 0) {
            return;
        }

        binding.textCurrentCycle.setText(entry.getLabel());

        if (entry.isEnabled()) {
            binding.text2CurrentCycle.setVisibility(View.VISIBLE);
            binding.text2CurrentCycle.setText(
                    DateFormats.formatLocalizedDate(entry.getStartTime())
                            + " - "
                            + DateFormats.formatLocalizedDate(entry.getEndTime()));
        } else {
            binding.text2CurrentCycle.setVisibility(View.GONE);
        }

        // At either end the arrows become INVISIBLE rather than GONE, so the header keeps its
        // layout.
        binding.actionPreviousCycle.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.actionNextCycle.setVisibility(
                index >= entries.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The next arrow reuses the previous arrow's image, turned around.
        binding.actionNextCycle.setRotation(180.0f);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * drawableRes is read back in setupBottomNavigation, where -1 means no custom tab background.
     */
    public static Intent createIntent(Context context, boolean isPregnancyMode, int drawableRes) {
        Intent intent = new Intent(context, GraphActivity.class);
        intent.putExtra("extra_is_pregnancy_mode", isPregnancyMode);
        intent.putExtra("extra_bottom_drawable_res", drawableRes);
        // Together with the overrides of finish and onBackPressed, this flag stops the transition
        // animation both when opening and when closing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }
}
