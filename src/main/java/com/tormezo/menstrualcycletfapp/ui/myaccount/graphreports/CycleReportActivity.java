/*
 * Shows one row per stored cycle, newest first, with its estimated length and its start and end
 * dates. It reuses the graph screen's layout binding with the gauges and add button hidden. The
 * list is built once in onCreate. Tapping a row's icon starts GenerateCycleReportPDFActivity for
 * that cycle through pdfLauncher, and onPdfResult hands the returned file path to a share intent.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;

import app.cycle.CycleHelper;
import app.databinding.CycleGraphsBinding;
import app.databinding.CycleReportItemBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists every cycle, newest first, with its start, end and length; a row's download icon opens
 * the PDF report of that cycle, which is then offered for sharing.
 */
public class CycleReportActivity extends BaseActivity {

    @Inject CycleDao cycleRepository;
    @Inject UserManager userManager;

    private CycleGraphsBinding binding;

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * activity result API requires; results arrive in onPdfResult.
     */
    private final ActivityResultLauncher<Intent> pdfLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPdfResult);

    @Override
    protected void initContent() {
        // Skipped when there is no app component, and then the injected fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            CycleReportComponentImpl.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Cycle report";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_report);
        applyWindowInsets(binding.getRoot());

        binding.toolbar.title.setText(R.string.title_cycle_report);
        binding.toolbar.backIcon.setOnClickListener(v -> onBackPressed());
        // The shared layout also carries the three gauges and the add action; hiding them leaves
        // only the list.
        binding.cycleDurationLayout.setVisibility(View.GONE);
        binding.periodDurationLayout.setVisibility(View.GONE);
        binding.ovulationDurationLayout.setVisibility(View.GONE);
        binding.addPeriodAction.setVisibility(View.GONE);

        // Runs only here, so the list is not rebuilt when the activity resumes.
        showCycles();
    }

    private void showCycles() {
        binding.cycleDurationList.removeAllViews();
        List<Cycle> cycles = cycleRepository.getAllCyclesSorted();
        if (cycles == null) cycles = new ArrayList<>();
        // An effectively final copy, so the click lambdas can capture the whole list.
        final List<Cycle> reportCycles = cycles;
        CycleBasicInfo basicInfo = userManager.getCycleBasicInfo();
        // Backwards iteration puts the last stored cycle at the top.
        for (int i = reportCycles.size() - 1; i >= 0; i--) {
            Cycle cycle = reportCycles.get(i);
            int duration = CycleHelper.estimateCycleLength(cycle, basicInfo);
            CycleReportItemBinding row = CycleReportItemBinding.inflate(getLayoutInflater());
            row.setCycleDay(duration);
            row.setStartTime(cycle.getStartDayMillis());
            // The end is the start shifted by the estimated length, the same value shown as the
            // row's day count.
            row.setEndTime(CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), duration));
            // Applies the three values now, before the row is attached.
            row.executePendingBindings();
            // cycleNumber is 1-based in the stored order, not the displayed order. With five
            // cycles, the top row has i = 4 and passes 5, along with the full list.
            final int cycleNumber = i + 1;
            row.iconImage.setOnClickListener(v -> pdfLauncher.launch(GenerateCycleReportPDFActivity.createIntent(this, reportCycles, cycleNumber)));
            binding.cycleDurationList.addView(row.getRoot());
        }
    }

    /** The written PDF is offered to the apps that can take it. */
    private void onPdfResult(ActivityResult result) {
        // A cancelled run, or one that returns no data, does nothing.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            File pdf = new File(result.getData().getStringExtra(GenerateCycleReportPDFActivity.EXTRA_RESULT_PDF_PATH));
            startActivity(DisplayUtils.createPdfShareIntent(this, getString(R.string.title_cycle_report), pdf));
        }
    }

    interface CycleReportInjector extends AppComponent {
        void inject(CycleReportActivity activity);
    }
}
