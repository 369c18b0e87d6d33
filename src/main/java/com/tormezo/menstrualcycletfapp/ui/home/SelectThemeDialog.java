/*
 * Lets the user pick one of three themes in a full activity. Three buttons set a pending choice
 * and mark it with a divider and an icon, the save control writes that choice to ThemePreferences
 * and closes the activity, and the close control leaves without writing. onCreate must run first,
 * because it creates the binding and fetches the ThemePreferences that every handler uses, and it
 * seeds the pending choice from the stored theme.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionPanelBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

public class SelectThemeDialog extends BaseActivity {

	private ActionPanelBinding binding;
	private ThemePreferences themePreferences;
	/**
	 * The pending choice: 1, 2 or 3 once a button is pressed, and whatever getTheme returned until
	 * then.
	 */
	private int selectedTheme;

	/**
	 * The only path that persists the choice; it is wired to titleFirst.
	 */
	private void onSaveClicked(View view) {
		themePreferences.setTheme(selectedTheme);
		finish();
	}

	private void selectWatercolorTheme(View view) { updateThemeViews(3); }

	/**
	 * Each theme id shows exactly one divider and icon pair: 1 shows the second divider and third
	 * icon, 2 the first divider and second icon, and 3 the third divider and fourth icon.
	 * INVISIBLE keeps their space, so the layout does not shift. Any other value, for example 0,
	 * hides all six views but still becomes selectedTheme, so saving writes it back unchanged.
	 */
	private void updateThemeViews(int theme) {
		selectedTheme = theme;

		binding.dividerSecond.setVisibility(theme == 1 ? View.VISIBLE : View.INVISIBLE);
		binding.iconThird.setVisibility(theme == 1 ? View.VISIBLE : View.INVISIBLE);
		binding.dividerFirst.setVisibility(theme == 2 ? View.VISIBLE : View.INVISIBLE);
		binding.iconSecond.setVisibility(theme == 2 ? View.VISIBLE : View.INVISIBLE);
		binding.dividerThird.setVisibility(theme == 3 ? View.VISIBLE : View.INVISIBLE);
		binding.iconFourth.setVisibility(theme == 3 ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Closes without touching ThemePreferences.
	 */
	private void onCloseClicked(View view) { finish(); }

	private void selectTenderTheme(View view) { updateThemeViews(1); }

	private void selectActiveTheme(View view) { updateThemeViews(2); }

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.dialog_select_theme);
		applyWindowInsets(binding.getRoot());
		// Fetched here because getTheme is called later in onCreate and the save handler calls
		// setTheme on it.
		themePreferences = Injector.INSTANCE.appComponent().getDataDao();

		binding.iconFirst.setOnClickListener(this::onCloseClicked);

		binding.secondaryButton.setButtonColors(ContextCompat.getColor(this, R.color.colorBtnThemeTender),
			ContextCompat.getColor(this, R.color.colorBtnThemeTender));
		binding.primaryButton.setButtonColors(ContextCompat.getColor(this, R.color.colorBtnThemeActive),
			ContextCompat.getColor(this, R.color.colorBtnThemeActive));
		binding.tertiaryButton.setButtonColors(ContextCompat.getColor(this, R.color.colorBtnThemeWatercolor),
			ContextCompat.getColor(this, R.color.colorBtnThemeWatercolor));

		binding.secondaryButton.setTextColor(ContextCompat.getColor(this, R.color.colorBtnThemeActive));

		binding.secondaryButton.setOnClickListener(this::selectTenderTheme);
		binding.primaryButton.setOnClickListener(this::selectActiveTheme);
		binding.tertiaryButton.setOnClickListener(this::selectWatercolorTheme);

		// Example: a stored 3 shows dividerThird and iconFourth on open, and saving straight away
		// writes 3 again.
		selectedTheme = themePreferences.getTheme();
		updateThemeViews(selectedTheme);

		binding.titleFirst.setOnClickListener(this::onSaveClicked);
	}

	/**
	 * Records the screen itself on every call, under the fixed name and this class, and then
	 * returns false to BaseActivity.
	 */
	@Override protected boolean shouldTrackScreen() {
		EventTrackerUtils.trackScreenWithClass("Theme dialog", getClass());
		return false;
	}
}
