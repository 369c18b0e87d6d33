/*
 * Menu screen that opens the two graph and report screens: one selector starts
 * CycleDurationGraphActivity and the other CycleReportActivity, with no extras. It needs no
 * injected dependencies.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.DaySelectorsBinding;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

/**
 * Menu of the account tab's graphs and reports: the cycle duration graphs and the cycle report.
 */
public class GraphsAndReportsActivity extends BaseActivity {

    private DaySelectorsBinding binding;

    @Override
    protected String getScreenName() {
        return "Graphs and reports";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_graphs_and_reports);
        applyWindowInsets(binding.getRoot());

        binding.toolbarBinding.title.setText(R.string.title_graphs_and_reports);
        binding.toolbarBinding.backIcon.setOnClickListener(v -> onBackPressed());
        // nameSelector leads to the duration graphs and messageSelector to the cycle report; each
        // tap starts a new activity on top of this one.
        binding.nameSelector.setOnClickListener(v -> startActivity(new Intent(this, CycleDurationGraphActivity.class)));
        binding.messageSelector.setOnClickListener(v -> startActivity(new Intent(this, CycleReportActivity.class)));
    }
}
