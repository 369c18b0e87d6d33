/*
 * Gathers the three required consents and ends onboarding in one of two ways, chosen by the
 * extras. onCreate reads the extras first and closes when a non-pregnancy start carries no user,
 * since setupProgress and saving read it. onNextClicked refuses until all three boxes are checked,
 * showing titleText as the warning, then records the terms confirmation. The pregnancy path
 * returns RESULT_OK. The other path runs saveUser and restarts the task, either at the
 * contraceptive reminder step or at the main screen.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.cycle.CycleRecalculator;
import app.databinding.BaseDialogBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Last onboarding step: the three consents must all be checked. With a user from the onboarding
 * chain it saves the user, the cycle basic info and the last period, then opens the main screen;
 * for the pregnancy onboarding it only reports RESULT_OK to the caller, which saves.
 */
public class ConsentScreenActivity extends BaseActivity {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_CYCLE_BASIC_INFO = "extra_cycle_basic_info";
    /**
     * Missing means 0, and saveUser then writes no period days.
     */
    private static final String EXTRA_LAST_PERIOD_MILLIS = "extra_last_period_start_millis";
    /**
     * Selects the pregnancy path, which needs no user, cycle info or period start.
     */
    private static final String EXTRA_PREGNANCY = "extra_pregnancy";

    @Inject
    UserManager userManager;
    @Inject
    AppPreferences appPreferences;

    private BaseDialogBinding binding;
    private User user;
    private CycleBasicInfo cycleBasicInfo;
    private long lastPeriodStartMillis;
    private boolean isPregnancy;

    interface ConsentScreenComponent extends AppComponent {
        void inject(ConsentScreenActivity activity);
    }

    public static Intent createIntentWithUser(Context context, User user, CycleBasicInfo cycleBasicInfo, long lastPeriodStartMillis) {
        Intent intent = new Intent(context, ConsentScreenActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        intent.putExtra(EXTRA_CYCLE_BASIC_INFO, Parcels.wrap(cycleBasicInfo));
        intent.putExtra(EXTRA_LAST_PERIOD_MILLIS, lastPeriodStartMillis);
        return intent;
    }

    public static Intent createPregnancyIntent(Context context, boolean isPregnancy) {
        return new Intent(context, ConsentScreenActivity.class).putExtra(EXTRA_PREGNANCY, isPregnancy);
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            OnboardingComponent.builder()
                    .setAppComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isPregnancy = intent.getBooleanExtra(EXTRA_PREGNANCY, false);
        user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        cycleBasicInfo = Parcels.unwrap(intent.getParcelableExtra(EXTRA_CYCLE_BASIC_INFO));
        // Defaults to 0, which saveUser treats as no known last period.
        lastPeriodStartMillis = intent.getLongExtra(EXTRA_LAST_PERIOD_MILLIS, 0);
        if (!isPregnancy && user == null) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consent_screen);
        applyWindowInsets(binding.getRoot());
        setupProgress();
        binding.refreshIcon.setOnClickListener(v -> onBackPressed());
        binding.firstLabel.setOnClickListener(v -> binding.firstCheckBox.toggle());
        binding.secondLabel.setOnClickListener(v -> binding.secondCheckBox.toggle());
        binding.thirdLabel.setOnClickListener(v -> binding.thirdCheckBox.toggle());
        // Any change of a box hides the warning again, so the warning only shows after a refused
        // next click.
        binding.firstCheckBox.setOnCheckedChangeListener((b, checked) -> binding.titleText.setVisibility(View.GONE));
        binding.secondCheckBox.setOnCheckedChangeListener((b, checked) -> binding.titleText.setVisibility(View.GONE));
        binding.thirdCheckBox.setOnCheckedChangeListener((b, checked) -> binding.titleText.setVisibility(View.GONE));
        // contentText opens rightContainer and icon closes it; it starts hidden just below.
        binding.contentText.setOnClickListener(v -> binding.rightContainer.setVisibility(View.VISIBLE));
        binding.icon.setOnClickListener(v -> binding.rightContainer.setVisibility(View.GONE));
        binding.rightContainer.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(v -> onNextClicked());
    }

    /**
     * The last of 3 steps in the pregnancy onboarding; otherwise step 6 of 7 (with hormonal
     * contraception 1, whose reminder step follows) or of 6.
     */
    private void setupProgress() {
        int current = isPregnancy ? 3 : 6;
        // Worked: pregnancy gives 300 / 3 = 100 percent; otherwise 600 / 7 = 85 by integer
        // division, or 600 / 6 = 100.
        int total = isPregnancy ? 3 : (user.getHormonalContraception() == 1 ? 7 : 6);
        binding.progressBar.setProgress((current * 100) / total);
        binding.setCurrentStep(current);
        binding.setTotalSteps(total);
    }

    private void onNextClicked() {
        if (!binding.firstCheckBox.isChecked() || !binding.secondCheckBox.isChecked() || !binding.thirdCheckBox.isChecked()) {
            binding.titleText.setVisibility(View.VISIBLE);
            return;
        }
        // Recorded before the branch, so both paths keep the confirmation.
        userManager.setUserConfirmTerms(true);
        if (isPregnancy) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        saveUser();
        // Hormonal contraception 1 leads to the reminder step, which opens the main screen itself
        // after saving.
        Intent intent = user.getHormonalContraception() == 1
                ? new Intent(this, AddOnboardingContraceptiveReminderActivity.class)
                : MainActivity.createIntent(this, true);
        // Clearing the task removes the onboarding screens from the back stack.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * A user who is not logged in is logged in locally with the collected data; else the info is
     * updated. The period days from the last period start are written, the first one marked
     * changed so the cycles are calculated.
     */
    private void saveUser() {
        // A session without user info is handled like no session, so the collected user is logged
        // in instead of saved over existing info.
        if (!userManager.isUserLoggedIn() || userManager.getUserInfo() == null) {
            userManager.login(user);
        } else {
            userManager.saveUserInfo(user);
        }
        // Without cycle info, the stored basic info is left as it is and the period length below
        // falls back to 5.
        if (cycleBasicInfo != null) {
            userManager.setCycleBasicInfo(cycleBasicInfo);
        }
        if (lastPeriodStartMillis <= 0) {
            return;
        }
        // Taken from the app component directly, not through the injected fields.
        AppComponent component = Injector.INSTANCE.appComponent();
        DayRecordDao dayRecordDao = component.getStmDatabaseHelper();
        CycleRecalculator cycleRecalculator = component.getCycleRecalculator();
        // Worked: an average period length of 4 gives four records, the start day and the three
        // days after it; a missing or zero length gives five.
        int periodLength = cycleBasicInfo != null && cycleBasicInfo.getAvgPeriodLength() > 0 ? cycleBasicInfo.getAvgPeriodLength() : 5;
        for (int i = 0; i < periodLength; i++) {
            // Days are spaced by a fixed DAY_IN_MILLIS from the start millis.
            DayRecord dayRecord = new DayRecord(lastPeriodStartMillis + i * DateUtils.DAY_IN_MILLIS);
            dayRecord.setPeriodStatusActive(true);
            dayRecordDao.saveRecord(dayRecord);
            if (i == 0) {
                cycleRecalculator.markDayRecordChanged(dayRecord);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "OB: consent";
    }
}
