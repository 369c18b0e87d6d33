package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.data.model.User;

import org.parceler.Parcels;

/**
 * The birth year step for a caller that wants the user back: the year is set on the user, which
 * is returned as extra_user instead of going on to the consent screen.
 */
public class SelectBirthdayActivity extends AddBirthdayActivity {

    private static final String EXTRA_CURRENT_SCREEN = "extra_current_screen";
    private static final String EXTRA_TOTAL_SCREENS = "extra_total_screens";

    public static Intent createIntentWithScreens(Context context, User user, int currentScreen, int totalScreens) {
        Intent intent = new Intent(context, SelectBirthdayActivity.class);
        // The same key carries the user back in saveAndContinue.
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra(EXTRA_CURRENT_SCREEN, currentScreen);
        intent.putExtra(EXTRA_TOTAL_SCREENS, totalScreens);
        return intent;
    }

    @Override
    protected void setupProgress() {
        int current = getIntent().getIntExtra(EXTRA_CURRENT_SCREEN, 1);
        // The floor of 1 keeps a missing, zero or negative total from dividing by zero; 2 of 4
        // gives 50.
        int total = Math.max(1, getIntent().getIntExtra(EXTRA_TOTAL_SCREENS, 1));
        binding.progress.setProgress((current * 100) / total);
        // setPeriodLength receives the current step and setStepIndex receives the total.
        binding.setPeriodLength(current);
        binding.setStepIndex(total);
    }

    @Override
    protected void saveAndContinue() {
        saveBirthYear();
        // saveBirthYear runs first, so the returned user carries the chosen year.
        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_user", Parcels.wrap(user)));
        finish();
    }
}
