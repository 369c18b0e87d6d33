/*
 * Shows a wheel of pregnancy weeks, from 1 to a maximum passed in the intent, with a placeholder
 * entry, and returns the chosen week. onCreate reads and clamps the maximum before building the
 * layout, fills the wheel with the placeholder and keeps confirm disabled. When the placeholder is
 * not first, moving off it rebuilds the list without it and keeps the same week selected. Confirm
 * is enabled only while a week above zero is chosen, and it sends that week back with RESULT_OK.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.databinding.ActivitySelectPregnancyWeekBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectPregnancyWeekActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    private ActivitySelectPregnancyWeekBinding binding;

    private List weekItems;
    /**
     * Index of the placeholder in weekItems, or -1 once it has been removed.
     */
    private int placeholderPosition = -1;

    /**
     * -1 means no week chosen; confirm is enabled only while this is above 0.
     */
    private int selectedWeek = -1;

    private int maxWeek;

    private void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    /**
     * Rebuilds the week labels; with the placeholder, it goes at index min(6, count - 1): for 43
     * weeks the list reads 1 to 6, the placeholder, then 7 to 43, while for a single week it lands
     * at index 0, before 1.
     */
    private void populateWeeks(boolean includePlaceholder) {
        weekItems = new ArrayList();
        for (int i = 1; i <= maxWeek; i++) {
            weekItems.add(String.valueOf(i));
        }

        if (includePlaceholder) {
            placeholderPosition = Math.min(6, weekItems.size() - 1);
            weekItems.add(placeholderPosition, getString(R.string.select));
        } else {
            placeholderPosition = -1;
        }

        binding.wheelPicker.setData(weekItems);
        // Only a placeholder past index 0 is pre-selected; at index 0 the wheel is left as setData
        // leaves it.
        if (placeholderPosition > 0) {
            binding.wheelPicker.setSelectedItemPosition(placeholderPosition);
        }
    }

    public static Intent createIntent(Context context, int maxWeek) {
        Intent intent = new Intent(context, SelectPregnancyWeekActivity.class);
        intent.putExtra("extra_max_week", maxWeek);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "Select pregnancy week";
    }

    /**
     * A missing extra defaults to 43, and the value is clamped to 1..43, so populateWeeks always
     * has at least one week.
     */
    private void readMaxWeek() {
        maxWeek = getIntent().getIntExtra("extra_max_week", 43);
        if (maxWeek <= 0) {
            maxWeek = 1;
        }
        if (maxWeek > 43) {
            maxWeek = 43;
        }
    }

    private void setupWheelPicker() {
        populateWeeks(true);
        binding.wheelPicker.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.app_font_medium)));
        binding.wheelPicker.setOnItemSelectedListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        returnResult();
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("result_selected_week", selectedWeek);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Once the user moves off the placeholder, drop it and keep the same week selected
        if (placeholderPosition > 0 && position != placeholderPosition) {
            // A position past the placeholder means the chosen week moves one index lower once the
            // placeholder is gone: with the placeholder at 6, position 7 holds 7 and becomes index
            // 6, while position 5 holds 6 and keeps its index.
            boolean removedBefore = position > 0 && position > placeholderPosition;
            // populateWeeks(false) also sets placeholderPosition to -1, so the line below parses
            // data and this branch does not run again.
            populateWeeks(false);
            if (removedBefore) {
                binding.wheelPicker.setSelectedItemPosition(position - 1);
            }
        }

        try {
            // data is the label from before the rebuild, so it still holds the chosen week;
            // landing on the placeholder gives -1 without parsing. If parsing fails, selectedWeek
            // keeps its earlier value.
            selectedWeek = placeholderPosition == position ? -1 : Integer.parseInt(String.valueOf(data));
        } catch (NumberFormatException ignored) {

        }

        setConfirmEnabled(selectedWeek > 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // maxWeek is read first because setupWheelPicker, run after the layout is set, builds the
        // list from it.
        readMaxWeek();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_week);
        applyWindowInsets(binding.getRoot());

        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbar.title.setText(R.string.title_pregnancy_week);

        setupWheelPicker();

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        setConfirmEnabled(false);
    }
}
