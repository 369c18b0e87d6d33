/*
 * Builds the cycle duration screen: three gauges for the user's average cycle, period and
 * ovulation day, and below them one row for each cycle that has no pregnancy info. initContent
 * gets the dependencies from the app component, and onCreate sets up the layout and click handlers
 * once. showGraphs rebuilds everything on each onResume, so a period logged through the add button
 * shows up on return. showGraphs reads the cycles once, then filters and reverses them. It
 * computes each cycle's length and ovulation day into parallel arrays, which give the ovulation
 * average, the shared scale and the rows.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.cycle.CycleHelper;
import app.databinding.CycleGraphsBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.LogPeriodCalendarActivity;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The average cycle length, period length and ovulation day as gauges, over one row per cycle
 * (newest first, pregnancy cycles left out) drawn on the scale of the longest cycle.
 */
public class CycleDurationGraphActivity extends BaseActivity {

    /**
     * initContent fills these through the app component, and showGraphs reads all four, so it
     * relies on that injection having happened.
     */
    @Inject CycleDao cycleDataSource;
    @Inject DayRecordDao cycleRepository;
    @Inject PregnancyInfoRepository symptomsDao;
    @Inject UserManager userManager;

    private CycleGraphsBinding binding;

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise the fields above keep their
        // default null.
        if (Injector.INSTANCE.appComponent() != null) {
            CycleDurationGraphComponent.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Cycle duration graph";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_duration_graph);
        applyWindowInsets(binding.getRoot());

        binding.toolbar.title.setText(R.string.cycle_duration);
        binding.toolbar.backIcon.setOnClickListener(v -> onBackPressed());
        binding.addPeriodAction.setOnClickListener(v -> startActivity(LogPeriodCalendarActivity.createIntent(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in onCreate, so the gauges and list show changes
        // made in other screens, such as a period added through addPeriodAction.
        showGraphs();
    }

    private void showGraphs() {
        CycleBasicInfo basicInfo = userManager.getCycleBasicInfo();
        List<Cycle> cycles = cycleDataSource.getAllCyclesSorted();
        // A null result counts as no cycles, which leads to the fallback ovulation average and an
        // empty list.
        if (cycles == null) cycles = new ArrayList<>();

        List<Cycle> listed = new ArrayList<>();
        // Walks the stored order backwards, so row 0 is the last stored cycle. A cycle with any
        // pregnancy info is skipped and takes no index in the arrays below.
        for (int i = cycles.size() - 1; i >= 0; i--) {
            if (CycleHelper.getPregnancyInfos(cycles.get(i), symptomsDao).isEmpty()) listed.add(cycles.get(i));
        }

        int maxDuration = 0;
        int ovulationSum = 0;
        // durations and ovulations are parallel to listed, so index i refers to the same cycle in
        // both loops.
        int[] durations = new int[listed.size()];
        int[] ovulations = new int[listed.size()];
        for (int i = 0; i < listed.size(); i++) {
            Cycle cycle = listed.get(i);
            durations[i] = CycleHelper.estimateCycleLength(cycle, basicInfo);
            ovulations[i] = CycleHelper.estimateOvulationDay(cycle, CycleHelper.getFertileStartOffset(cycle), CycleHelper.getFertileDays(cycle));
            // maxDuration ends as the longest listed cycle and becomes the shared horizontal scale
            // for every row.
            maxDuration = Math.max(maxDuration, durations[i]);
            ovulationSum += ovulations[i];
        }

        int avgCycle = basicInfo.getAvgCycleLength();
        int avgPeriod = basicInfo.getAvgPeriodLength();
        // Without cycles the ovulation is put 14 days before the end of an average cycle
        int avgOvulation = listed.isEmpty() ? avgCycle - 14 : Math.round((float) ovulationSum / listed.size());
        // The cycle and period gauges use the stored averages from basicInfo, not the listed
        // cycles; only the ovulation gauge depends on them.
        binding.cycleDurationGraph.setCycleDays(avgCycle);
        binding.periodDurationGraph.setCycleDays(avgCycle, avgPeriod);
        binding.ovulationDurationGraph.setCycleDays(avgCycle, avgOvulation);

        // Old rows are removed first, because showGraphs runs on every resume and would otherwise
        // append a second copy.
        binding.cycleDurationList.removeAllViews();
        long today = DateFormats.getDayStartMillis();
        for (int i = 0; i < listed.size(); i++) {
            Cycle cycle = listed.get(i);
            long cycleEnd = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), durations[i]);
            // Both ends are inclusive, so a cycle is labelled current from its first day through
            // the day its estimated end falls on.
            boolean currentCycle = cycle.getStartDayMillis() <= today && today <= cycleEnd;
            String title = (currentCycle ? getString(R.string.title_current_cycle) + " " : "")
                    + DateFormats.formatDateWithOptionalYear(cycle.getStartDayMillis()) + " - " + DateFormats.formatDateWithOptionalYear(cycleEnd);
            // Logged period days are capped at the cycle length, so the period part of a row never
            // exceeds its cycle.
            int periodDays = Math.min(CycleHelper.countPeriodDays(cycle, cycleRepository), durations[i]);

            CycleReportRowView row = new CycleReportRowView(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The scale is at least 1, so all-zero lengths never give a zero scale. The two
            // booleans mark the first and last rows.
            row.setOvulationCycleData(title, Math.max(maxDuration, 1), durations[i], periodDays, ovulations[i], avgCycle, i == 0, i == listed.size() - 1);
            binding.cycleDurationList.addView(row);
        }
    }

    interface CycleDurationGraphInjector extends AppComponent {
        void inject(CycleDurationGraphActivity activity);
    }
}
