/*
 * Shows and edits the stored user's profile and app settings on one screen: purpose, name, email,
 * birth year, hormonal contraception and its type, cycle and period length, language, temperature
 * unit and theme. Each setup method fills a collapsible section and wires listeners. These write
 * picks into the working user, cycleBasicInfo or language fields and reveal the save row. Only the
 * temperature unit is persisted at once. Saving runs a chain: validate, store the user locally or
 * through the API, resolve contraception reminders through dialogs, store cycle info and reload
 * cycles, then restart the app for a new language or update the current cycle and finish. Child
 * screens report back through activity-result launchers that reload the user or refresh labels.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;
import app.databinding.CycleSetupBinding;
import app.databinding.DayInfoSymptomItemBinding;

import logging.Logger;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncRemindersJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserLanguageJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.home.SelectThemeDialog;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.AddContraceptiveReminderActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.paula.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the edit state for the whole save chain. user is the working copy, while the two original
 * contraception fields keep the values seen at setup so onProfileSaved can tell what changed.
 */
public class MyProfileActivity extends BaseActivity {

    interface ProfileCallback extends AppComponent {
        void attach(MyProfileActivity activity);
    }

    /**
     * All injected fields are filled by attach in initContent; when Injector has no app component,
     * none of them are set.
     */
    @Inject
    UserManager userManager;
    @Inject
    AppPreferences appPreferences;
    /**
     * Reloads all cycles after cycle info is saved; its result tells whether a recalculation
     * should be marked.
     */
    @Inject
    CycleRecordProcessor syncService;
    /**
     * Only markCalculationNow is used, after a successful cycle reload that reports true.
     */
    @Inject
    CycleRecalculator syncManager;
    @Inject
    EventBus eventBus;
    /**
     * Used only when an account with an email changes that email, so the server is updated before
     * the local copy.
     */
    @Inject
    ApiRouter userApi;
    @Inject
    ReminderPreferences reminderPreferences;
    /**
     * Supplies and stores the current cycle in saveCycleAndFinish.
     */
    @Inject
    CycleDao cycleRepository;
    @Inject
    ThemePreferences themePreferences;

    private CycleSetupBinding binding;
    /**
     * Working copy taken from userManager; edits land here and reach storage only through
     * saveProfile or its callbacks.
     */
    private User user;
    /**
     * Never null after loadUser, which substitutes an empty instance; the length pickers write
     * into it.
     */
    private CycleBasicInfo cycleBasicInfo;
    /**
     * Snapshot of the contraception value taken in setupContraception, before any listener can
     * change user.
     */
    private int originalContraception;
    /**
     * Snapshot of the contraception type, compared in onProfileSaved to decide whether reminders
     * need handling.
     */
    private int originalContraceptionType;
    /**
     * Pending language code; it differs from the stored one only after a pick and is applied in
     * saveLanguageAndRefresh.
     */
    private String language;
    /**
     * Unlike the other settings, this is written to preferences as soon as a radio changes.
     */
    private TemperatureType temperatureType;
    /**
     * Drives the loading indicator during the remote user update and the cycle reload.
     */
    private ProgressDialogHelper progressHelper;

    /**
     * Builds a component from the app component and injects this activity; if the app component is
     * null, injection is skipped silently.
     */
    @Override
    protected void initContent() {
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            ProfileCallback callback = MyProfileComponentImpl.builder()
                    .appComponent(injector.appComponent())
                    .build();
            callback.attach(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadUser, which wires listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        applyWindowInsets(binding.getRoot());
        progressHelper = new ProgressDialogHelper(this);
        // loadUser may finish the activity when no user is stored; refreshViews then returns early
        // because user stays null.
        loadUser();
        refreshViews();
    }

    @Override
    protected String getScreenName() {
        return "My profile";
    }

    /**
     * Applies visibility that depends on account state and purpose. It is called on create and
     * again after register, logout, password and purpose results, so it must be safe to repeat.
     */
    private void refreshViews() {
        if (user == null) {
            return;
        }
        // An account with an email shows rowOne (backup) and the other account rows and hides
        // rowFifteen; without an email the reverse holds.
        boolean isActivated = userManager.hasUserEmail();
        binding.rowFifteen.setVisibility(isActivated ? View.GONE : View.VISIBLE);
        binding.rowOne.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.rowEight.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.topDivider.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.rowFive.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.dividerView.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.rowNine.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        binding.spacerView.setVisibility(isActivated ? View.VISIBLE : View.GONE);

        updatePurposeLabel();

        // Rewrites hintText with the stored email on every refresh, which replaces the text
        // setupEmail placed there.
        binding.hintText.setText(user.getEmail());
        binding.labelText.setText(String.valueOf(user.getBirthYear()));

        // Purpose 4 is the value getPurposeText maps to the pregnancy string; for it rowSix and
        // its separator are hidden.
        boolean isPregnant = user.getPurpose() == 4;
        binding.rowSix.setVisibility(isPregnant ? View.GONE : View.VISIBLE);
        binding.separatorView.setVisibility(isPregnant ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog's result, whatever its code, only relabels the theme via setupThemeLabel.
     */
    private void openThemeDialog() {
        themeLauncher.launch(new Intent(this, SelectThemeDialog.class));
    }

    /**
     * Maps stored theme values 1, 2 and 3 to their label strings; any other value leaves the label
     * as it was.
     */
    private void setupThemeLabel() {
        switch (themePreferences.getTheme()) {
            case 2:
                binding.labelFour.setText(R.string.theme_active);
                break;
            case 1:
                binding.labelFour.setText(R.string.theme_tender);
                break;
            case 3:
                binding.labelFour.setText(R.string.theme_watercolor);
                break;
            default:
                break;
        }
    }

    private void openChangePassword() {
        changePasswordLauncher.launch(new Intent(this, ChangePasswordActivity.class));
    }

    private void openLogout() {
        logoutLauncher.launch(new Intent(this, LogoutDialogActivity.class));
    }

    private void openDeleteAccount() {
        deleteAccountLauncher.launch(new Intent(this, DeleteAccountDialogActivity.class));
    }

    /**
     * Purpose 4 opens the pregnancy mode screen instead of the purpose editor; both return through
     * purposeLauncher, which re-reads the purpose.
     */
    private void openPurpose() {
        if (user.getPurpose() != 4) {
            purposeLauncher.launch(UpdateUserPurposeActivity.createIntent(this, user));
        } else {
            purposeLauncher.launch(new Intent(this, PregnancyModeActivity.class));
        }
    }

    /**
     * Started without a launcher, so nothing on this screen reacts when backup returns.
     */
    private void openBackup() {
        startActivity(BackUpDataActivity.createIntent(this, false));
    }

    /**
     * Clicking hintText opens or closes the email editor. The field starts with the stored email,
     * and only readNameAndEmail later copies the field into user.
     */
    private void setupEmail() {
        binding.hintText.setOnClickListener(this::toggleEmailSection);
        binding.hintText.setText(user.getFullName());
        binding.inputField.setText(user.getEmail());
        // The listener is added after setText, so the initial fill does not reveal the save row.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable textName) {
                String text = textName.toString().trim();
                binding.hintText.setText(text);
                showSaveButtons();
            }
        });
    }

    /**
     * Shows or hides the email editor and turns its arrow to 90 degrees when open; the keyboard is
     * hidden first so it does not cover the section.
     */
    private void toggleEmailSection(View view) {
        hideKeyboard();
        binding.containerTwo.setVisibility(binding.containerTwo.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconThree.setRotation(binding.containerTwo.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Same pattern as setupEmail for the name: header and field start with the full name, and the
     * listener is attached after the initial fill.
     */
    private void setupName() {
        binding.errorText.setOnClickListener(this::toggleNameSection);
        binding.errorText.setText(user.getFullName());
        binding.noteField.setText(user.getFullName());
        binding.noteField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable textName) {
                String text = textName.toString().trim();
                binding.errorText.setText(text);
                showSaveButtons();
            }
        });
    }

    /**
     * Toggles the name editor open or closed and rotates its arrow, like the other section
     * toggles.
     */
    private void toggleNameSection(View view) {
        hideKeyboard();
        binding.containerThree.setVisibility(binding.containerThree.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconSix.setRotation(binding.containerThree.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Loads user and cycle info, then wires every section. It runs again after register or logout
     * results with code 21, which re-snapshots the contraception originals and resets the pickers.
     */
    private void loadUser() {
        user = userManager.getUserInfo();
        if (user == null) {
            finish();
            return;
        }

        // Missing cycle info is replaced by an empty instance, so the pickers fall back to their
        // defaults of 28 and 5 days.
        cycleBasicInfo = userManager.getCycleBasicInfo();
        if (cycleBasicInfo == null) {
            cycleBasicInfo = new CycleBasicInfo();
        }

        // The header back icon and titleText both end in onBackPressed, which leaves without
        // saving.
        binding.headerInclude.backIcon.setOnClickListener(this::onBackClick);
        binding.headerInclude.title.setText(R.string.title_profile);
        binding.smallButton.setButtonColors(ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorAccentDark));
        binding.smallButton.setOnClickListener(this::onRegisterClick);

        binding.purposeButton.setOnClickListener(this::onPurposeClick);
        setupName();
        setupEmail();
        binding.iconSeven.setOnClickListener(this::onChangePasswordClick);
        setupBirthYear();

        setupContraception();
        setupCycleLength();
        setupPeriodLength();

        setupLanguage();
        setupTemperature();
        setupThemeLabel();

        binding.iconTen.setOnClickListener(this::onThemeClick);
        binding.labelFour.setOnClickListener(this::onThemeLabelClick);
        binding.rowOne.setOnClickListener(this::onBackupClick);
        binding.descriptionText.setOnClickListener(this::onLogoutClick);
        binding.unitText.setOnClickListener(this::onDeleteAccountClick);
        binding.titleText.setOnClickListener(this::onBackButtonClick);
        binding.primaryButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Icon and detail text are handled separately. For example, purpose 5 gets the pregnancy icon
     * from getPurposeIcon but null from getPurposeText, so the icon shows and detailText is
     * hidden.
     */
    private void updatePurposeLabel() {
        int purposeRes = getPurposeIcon(user.getPurpose());
        if (purposeRes != 0) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadFallbackImage(binding.arrowIcon, purposeRes);
        } else {
            binding.arrowIcon.setVisibility(View.GONE);
        }
        // The purpose string from User is always set, whatever the icon and detail text are.
        binding.detailTwoText.setText(user.getPurposeStr());

        String purpose = getPurposeText(user.getPurpose());
        binding.detailText.setText(purpose);
        binding.detailText.setVisibility(purpose == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns 0 when no icon applies, which updatePurposeLabel treats as hiding the icon. Values 2
     * and 3 share one icon, and 4 and 5 share another.
     */
    private int getPurposeIcon(int purpose) {
        switch (purpose) {
            case 1:
                return R.raw.icon_mode_selected_want_baby;
            case 3:
            case 2:
                return R.raw.icon_mode_selected_track_cycle;
            case 4:
            case 5:
                return R.raw.icon_mode_selected_pregnancy;
            default:
                return 0;
        }
    }

    /**
     * Returns null for values outside 1 to 4, which hides the detail line.
     */
    private String getPurposeText(int purpose) {
        switch (purpose) {
            case 1:
                return getString(R.string.spec_purpose_planning_baby);
            case 2:
                return getString(R.string.spec_purpose_track_cycle);
            case 3:
                return getString(R.string.spec_purpose_contracept);
            case 4:
                return getString(R.string.spec_purpose_user_is_pregnant);
            default:
                return null;
        }
    }

    /**
     * Lists years from Y−90 to Y−12 for the current year Y, 79 entries, with index 0 holding Y−90.
     */
    private void setupBirthYear() {
        binding.labelText.setOnClickListener(this::toggleBirthYearPicker);

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int defaultPosition = currentYear - 21;
        List<String> years = new ArrayList<>();
        for (int y = currentYear - 90; y <= currentYear - 12; y++) {
            years.add(String.valueOf(y));
            // A stored birth year inside the range sets the index, e.g. Y−30 sits at index 60.
            if (y == user.getBirthYear()) {
                defaultPosition = years.size() - 1;
            }
        }
        binding.thirdWheelPicker.setData(years);
        if (defaultPosition > 0) {
            binding.thirdWheelPicker.setSelectedItemPosition(defaultPosition);
        }
        // The list is captured by the listener so a picked position can be mapped back to its
        // year.
        binding.thirdWheelPicker.setOnItemSelectedListener(
                (picker, data, position) -> onBirthYearPicked(years, picker, data, position));
    }

    /**
     * Toggles the birth year picker frame and its arrow; the keyboard is hidden first.
     */
    private void toggleBirthYearPicker(View view) {
        hideKeyboard();
        binding.frameOne.setVisibility(binding.frameOne.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconOne.setRotation(binding.frameOne.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Reads the year from the list by position, not from the picker's data argument, and stores it
     * in the working user only.
     */
    private void onBirthYearPicked(List<String> years, WheelPicker picker, Object data, int position) {
        try {
            int birthYear = Integer.parseInt(years.get(position));
            user.setBirthYear(birthYear);
            binding.labelText.setText(String.valueOf(birthYear));
            showSaveButtons();
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * Lists lengths 21 to 100, 80 entries. A stored value of 0 or less falls back to 28, which
     * sits at index 7. A stored value outside the list leaves index 0 selected while the label
     * shows the stored number.
     */
    private void setupCycleLength() {
        binding.valueText.setOnClickListener(this::toggleCycleLengthPicker);

        int length = cycleBasicInfo.getAvgDefaultCycleLength();
        int defaultLength = length > 0 ? length : 28;

        int defaultPosition = 0;
        List<String> cycleLengths = new ArrayList<>();
        for (int l = 21; l <= 100; l++) {
            cycleLengths.add(String.valueOf(l));
            if (defaultLength == l) {
                defaultPosition = cycleLengths.size() - 1;
            }
        }
        binding.wheelPicker.setData(cycleLengths);
        binding.wheelPicker.setSelectedItemPosition(defaultPosition);
        // The singular day string is chosen only for a length of exactly 1.
        String text = defaultLength + " " + (defaultLength == 1 ? getString(R.string.day) : getString(R.string.days));
        binding.valueText.setText(text);
        binding.wheelPicker.setOnItemSelectedListener(
                (picker, data, position) -> onCycleLengthPicked(cycleLengths, picker, data, position));
    }

    /**
     * Toggles the cycle length picker frame and its arrow.
     */
    private void toggleCycleLengthPicker(View view) {
        hideKeyboard();
        binding.frameTwo.setVisibility(binding.frameTwo.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconTwo.setRotation(binding.frameTwo.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Stores the picked length in cycleBasicInfo, which finishEditing persists on save, and
     * relabels the section.
     */
    private void onCycleLengthPicked(List<String> cycleLengths, WheelPicker picker, Object data, int position) {
        try {
            int cycleLength = Integer.parseInt(cycleLengths.get(position));
            cycleBasicInfo.setAvgDefaultCycleLength(cycleLength);
            String currentItem = cycleLength + " "
                    + (cycleLength == 1 ? getString(R.string.day) : getString(R.string.days));
            binding.valueText.setText(currentItem);
            showSaveButtons();
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * Lists lengths 1 to 12. A stored value of 0 or less falls back to 5, which sits at index 4.
     */
    private void setupPeriodLength() {
        binding.summaryText.setOnClickListener(this::toggleCycleInfoSection);

        int length = cycleBasicInfo.getAvgDefaultPeriodLength();
        int defaultLength = length > 0 ? length : 5;

        int defaultPosition = 0;
        List<String> periodLengths = new ArrayList<>();
        for (int l = 1; l <= 12; l++) {
            periodLengths.add(String.valueOf(l));
            if (defaultLength == l) {
                defaultPosition = periodLengths.size() - 1;
            }
        }
        binding.secondWheelPicker.setData(periodLengths);
        binding.secondWheelPicker.setSelectedItemPosition(defaultPosition);
        String text = defaultLength + " " + (defaultLength == 1 ? getString(R.string.day) : getString(R.string.days));
        binding.summaryText.setText(text);
        binding.secondWheelPicker.setOnItemSelectedListener(
                (picker, data, position) -> onPeriodLengthPicked(periodLengths, picker, data, position));
    }

    /**
     * Toggles the period length picker frame and its arrow.
     */
    private void toggleCycleInfoSection(View view) {
        hideKeyboard();
        binding.frameThree.setVisibility(binding.frameThree.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconEight.setRotation(binding.frameThree.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Stores the picked period length in cycleBasicInfo and relabels the section with singular or
     * plural days.
     */
    private void onPeriodLengthPicked(List<String> periodLengths, WheelPicker picker, Object data, int position) {
        try {
            int periodLength = Integer.parseInt(periodLengths.get(position));
            this.cycleBasicInfo.setAvgDefaultPeriodLength(periodLength);
            String text = periodLength + " "
                    + (periodLength == 1 ? getString(R.string.day) : getString(R.string.days));
            binding.summaryText.setText(text);
            showSaveButtons();
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * The originals are captured before any listener is attached, so later radio changes cannot
     * alter the snapshot.
     */
    private void setupContraception() {
        originalContraception = user.getHormonalContraception();
        originalContraceptionType = user.getHormonalContraceptionType();

        binding.captionText.setOnClickListener(this::toggleContraceptionSection);
        // optionThree maps to value 1, optionTwo to 2 and optionOne to 3; any other stored value
        // leaves all three unchecked.
        switch (user.getHormonalContraception()) {
            case 1:
                binding.optionThree.setChecked(true);
                break;
            case 2:
                binding.optionTwo.setChecked(true);
                break;
            case 3:
                binding.optionOne.setChecked(true);
                break;
        }
        // The type list in rowThree is shown only for value 1, matching onPillChecked.
        binding.rowThree.setVisibility(user.getHormonalContraception() == 1 ? View.VISIBLE : View.GONE);
        binding.optionThree.setOnCheckedChangeListener(this::onPillChecked);
        binding.optionOne.setOnCheckedChangeListener(this::onIudChecked);
        binding.optionTwo.setOnCheckedChangeListener(this::onInjectionChecked);
        // Tapping labelThree forwards to optionTwo as if it were clicked.
        binding.labelThree.setOnClickListener(this::onContraceptionRowClick);
        setupContraceptionOptions();
        updateContraceptionLabel();
    }

    /**
     * Toggles the contraception section and its arrow.
     */
    private void toggleContraceptionSection(View view) {
        hideKeyboard();
        binding.containerOne.setVisibility(binding.containerOne.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconFour.setRotation(binding.containerOne.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Recomputes the header text from the user's current contraception fields; User builds the
     * string.
     */
    private void updateContraceptionLabel() {
        binding.captionText.setText(user.getHormonalContraceptionStr(this));
    }

    /**
     * Builds six rows whose list order equals their type number: 0 pill, 1 injection, 2 vaginal
     * ring, 3 patch, 4 IUD, 5 implant.
     */
    private void setupContraceptionOptions() {
        List<DaySignalRow> optionList = new ArrayList<>();
        DaySignalRow option1 = createContraceptionOption(this, binding.itemFive,
                R.raw.icon_contraception_pill, R.raw.icon_contraception_pill,
                R.string.contraception_type_pill);
        optionList.add(option1);
        DaySignalRow option2 = createContraceptionOption(this, binding.itemTwo,
                R.raw.icon_contraception_injection, R.raw.icon_contraception_injection,
                R.string.contraception_type_injection);
        optionList.add(option2);
        DaySignalRow option3 = createContraceptionOption(this, binding.itemSix,
                R.raw.icon_contraception_vagina_ring, R.raw.icon_contraception_vagina_ring,
                R.string.contraception_type_vaginal_ring);
        optionList.add(option3);
        DaySignalRow option4 = createContraceptionOption(this, binding.itemFour,
                R.raw.icon_contraception_patch, R.raw.icon_contraception_patch,
                R.string.contraception_type_patch);
        optionList.add(option4);
        DaySignalRow option5 = createContraceptionOption(this, binding.itemThree,
                R.raw.icon_contraception_iud, R.raw.icon_contraception_iud,
                R.string.contraception_type_IUD);
        optionList.add(option5);
        DaySignalRow option6 = createContraceptionOption(this, binding.itemOne,
                R.raw.icon_contraception_implant, R.raw.icon_contraception_implant,
                R.string.contraception_type_implant);
        optionList.add(option6);

        // Activates the row for the stored type before listeners are bound; a type outside 0 to 5
        // activates none.
        switch (user.getHormonalContraceptionType()) {
            case 0:
                option1.activate();
                break;
            case 1:
                option2.activate();
                break;
            case 2:
                option3.activate();
                break;
            case 3:
                option4.activate();
                break;
            case 5:
                option6.activate();
                break;
            case 4:
                option5.activate();
                break;
        }

        // Every row gets the full array, so its listener can clear all the others and keep a
        // single choice.
        DaySignalRow[] options = optionList.toArray(new DaySignalRow[0]);

        bindContraceptionOption(option1, 0, options);
        bindContraceptionOption(option2, 1, options);
        bindContraceptionOption(option3, 2, options);
        bindContraceptionOption(option4, 3, options);
        bindContraceptionOption(option5, 4, options);
        bindContraceptionOption(option6, 5, options);
    }

    /**
     * Wraps a symptom item binding in a DaySignalRow that uses the same icon for both states. The
     * icon and status icon are resized to 38dp, the action icon to 18dp and the title to 48dp
     * wide.
     */
    private DaySignalRow createContraceptionOption(Context context, DayInfoSymptomItemBinding parent,
                                                   int iconRes, int iconInRes, int labelRes) {
        DaySignalRow view = new DaySignalRow(parent, context, iconRes, iconInRes,
                context.getString(labelRes), null);
        int size = DisplayUtils.dpToPx(context, 38);
        view.binding.iconView.getLayoutParams().width = size;
        view.binding.iconView.getLayoutParams().height = size;
        // Changing layout params alone does not re-measure the view; requestLayout makes the new
        // size take effect.
        view.binding.iconView.requestLayout();

        view.binding.statusIcon.getLayoutParams().width = size;
        view.binding.statusIcon.getLayoutParams().height = size;
        view.binding.statusIcon.requestLayout();

        int dim = DisplayUtils.dpToPx(context, 18);
        view.binding.actionIcon.getLayoutParams().width = dim;
        view.binding.actionIcon.getLayoutParams().height = dim;
        view.binding.actionIcon.requestLayout();

        view.binding.titleText.getLayoutParams().width = DisplayUtils.dpToPx(context, 48);
        view.binding.titleText.requestLayout();
        return view;
    }

    /**
     * Ties one row to its type. Selecting it writes the type into user and clears every other row.
     * Deselecting re-activates it, so a tap on the selected row cannot leave no type chosen.
     */
    private void bindContraceptionOption(DaySignalRow holder, int type, DaySignalRow... options) {
        holder.setListener(new DaySignalRow.SelectionListener() {

            @Override
            public void onSelected() {
                user.setHormonalContraceptionType(type);
                showSaveButtons();
                if (options != null) {
                    for (DaySignalRow holder2 : options) {
                        if (holder2 != holder) {
                            holder2.clearSelection();
                        }
                    }
                }
                updateContraceptionLabel();
            }

            @Override
            public void onDeselected() {
                holder.activate();
                showSaveButtons();
            }
        });
    }

    /**
     * Forwards a tap on labelThree to optionTwo's own click handling.
     */
    private void onContraceptionRowClick(View view) {
        binding.optionTwo.performClick();
    }

    /**
     * Only the checked event changes user; the save row is revealed on both the check and uncheck
     * events.
     */
    private void onPillChecked(CompoundButton radio, boolean checked) {
        if (checked) {
            user.setHormonalContraception(1);
            binding.rowThree.setVisibility(View.VISIBLE);
            updateContraceptionLabel();
        }
        showSaveButtons();
    }

    /**
     * Value 3 hides the type list, like value 2 in onInjectionChecked.
     */
    private void onIudChecked(CompoundButton radio, boolean checked) {
        if (checked) {
            user.setHormonalContraception(3);
            binding.rowThree.setVisibility(View.GONE);
            updateContraceptionLabel();
        }
        showSaveButtons();
    }

    /**
     * Value 2 hides the type list; the header label is updated only on the checked event.
     */
    private void onInjectionChecked(CompoundButton radio, boolean checked) {
        if (checked) {
            user.setHormonalContraception(2);
            binding.rowThree.setVisibility(View.GONE);
            updateContraceptionLabel();
        }
        showSaveButtons();
    }

    /**
     * The stored code selects its radio before the listener is attached, so the initial check does
     * not reveal the save row. A code not listed leaves none checked.
     */
    private void setupLanguage() {
        language = appPreferences.getLanguage();

        binding.footerText.setOnClickListener(this::toggleLanguageSection);
        updateLanguageLabel();
        switch (language) {
            case "en":
                binding.radioGroupOne.setChecked(binding.optionFive.getId());
                break;
            case "en_US":
                binding.radioGroupOne.setChecked(binding.optionSeven.getId());
                break;
            case "en_GB":
                binding.radioGroupOne.setChecked(binding.optionSix.getId());
                break;
            case "es":
                binding.radioGroupOne.setChecked(binding.optionThirteen.getId());
                break;
            case "es_ES":
                binding.radioGroupOne.setChecked(binding.optionFifteen.getId());
                break;
            case "es_AR":
                binding.radioGroupOne.setChecked(binding.optionFourteen.getId());
                break;
            case "es_MX":
                binding.radioGroupOne.setChecked(binding.optionSixteen.getId());
                break;
            case "pt":
                binding.radioGroupOne.setChecked(binding.optionEleven.getId());
                break;
            case "pt_BR":
                binding.radioGroupOne.setChecked(binding.optionTwelve.getId());
                break;
            case "fr":
                binding.radioGroupOne.setChecked(binding.optionEight.getId());
                break;
            case "de":
                binding.radioGroupOne.setChecked(binding.optionNine.getId());
                break;
            case "zh_CN":
                binding.radioGroupOne.setChecked(binding.optionFour.getId());
                break;
            case "hi":
                binding.radioGroupOne.setChecked(binding.optionTen.getId());
                break;
        }
        binding.radioGroupOne.setOnCheckedChangeListener(this::onLanguageChecked);
    }

    /**
     * Toggles the language list and its arrow.
     */
    private void toggleLanguageSection(View view) {
        hideKeyboard();
        binding.radioGroupOne.setVisibility(binding.radioGroupOne.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.iconFive.setRotation(binding.radioGroupOne.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Maps the checked radio to a language code held only in the field. An unknown id keeps the
     * previous code but still reveals the save row.
     */
    private void onLanguageChecked(RadioButton button, boolean checked) {
        if (button.getId() == binding.optionFive.getId()) {
            language = "en";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionSeven.getId()) {
            language = "en_US";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionSix.getId()) {
            language = "en_GB";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionEleven.getId()) {
            language = "pt";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionTwelve.getId()) {
            language = "pt_BR";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionThirteen.getId()) {
            language = "es";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionFifteen.getId()) {
            language = "es_ES";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionFourteen.getId()) {
            language = "es_AR";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionSixteen.getId()) {
            language = "es_MX";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionEight.getId()) {
            language = "fr";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionNine.getId()) {
            language = "de";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionFour.getId()) {
            language = "zh_CN";
            updateLanguageLabel();
        } else if (button.getId() == binding.optionTen.getId()) {
            language = "hi";
            updateLanguageLabel();
        }
        showSaveButtons();
    }

    /**
     * Shows the display name for the pending code, not the stored one.
     */
    private void updateLanguageLabel() {
        binding.footerText.setText(DisplayUtils.getLanguageName(this, language));
    }

    /**
     * Selects the stored unit's radio and label before attaching the listener.
     */
    private void setupTemperature() {
        temperatureType = appPreferences.getTemperature();

        binding.labelTwo.setOnClickListener(this::toggleTemperatureSection);
        switch (temperatureType) {
            case CELSIUS:
                binding.labelTwo.setText(R.string.temp_celcius);
                binding.radioGroupTwo.setChecked(binding.choiceOne.getId());
                break;
            case FAHRENHEIT:
                binding.labelTwo.setText(R.string.temp_fahrenheit);
                binding.radioGroupTwo.setChecked(binding.choiceTwo.getId());
                break;
        }
        binding.radioGroupTwo.setOnCheckedChangeListener(this::onTemperatureChecked);
    }

    /**
     * Toggles the temperature unit list and its arrow.
     */
    private void toggleTemperatureSection(View view) {
        hideKeyboard();
        binding.radioGroupTwo.setVisibility(binding.radioGroupTwo.getVisibility() != View.VISIBLE
                ? View.VISIBLE : View.GONE);
        binding.iconNine.setRotation(binding.radioGroupTwo.getVisibility() == View.VISIBLE ? 90 : 0);
    }

    /**
     * Persists the unit immediately through saveTemperatureUnit, so leaving without saving still
     * keeps it.
     */
    private void onTemperatureChecked(RadioButton button, boolean checked) {
        if (button.getId() == binding.choiceOne.getId()) {
            temperatureType = TemperatureType.CELSIUS;
            saveTemperatureUnit();
        } else if (button.getId() == binding.choiceTwo.getId()) {
            temperatureType = TemperatureType.FAHRENHEIT;
            saveTemperatureUnit();
        }
        showSaveButtons();
    }

    /**
     * Writes the unit to preferences and relabels the section from DisplayUtils.
     */
    private void saveTemperatureUnit() {
        appPreferences.setTemperature(temperatureType);
        binding.labelTwo.setText(DisplayUtils.getTemperatureUnitLabel(this, temperatureType));
    }

    private void onRegisterClick(View view) {
        startRegister();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPurposeClick(View view) {
        openPurpose();
    }

    private void onBackupClick(View view) {
        openBackup();
    }

    private void onThemeClick(View view) {
        openThemeDialog();
    }

    /**
     * Forwards a tap on the theme label to the theme icon, which opens the dialog.
     */
    private void onThemeLabelClick(View view) {
        binding.iconTen.performClick();
    }

    private void onLogoutClick(View view) {
        openLogout();
    }

    private void onChangePasswordClick(View view) {
        openChangePassword();
    }

    private void onDeleteAccountClick(View view) {
        openDeleteAccount();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onSaveClick(View view) {
        saveProfile();
    }

    /**
     * The stored email is read before readNameAndEmail overwrites the working copy, so the
     * comparison sees the old value. An unchanged email, or an account without one, is saved
     * locally with a sync job scheduled. A changed email first goes to the server.
     */
    private void saveProfile() {
        if (user != null) {
            String email = userManager.getUserInfo().getEmail();
            readNameAndEmail();
            if (!validateProfile()) {
                return;
            }
            if (userManager.hasUserEmail() && !user.getEmail().equals(email)) {
                updateUserRemote(user);
            } else {
                userManager.saveUserInfo(user);
                SyncUserJob.scheduleUserSync();
                onProfileSaved();
            }
        } else {
            // With no user loaded, only the current cycle is updated before the screen closes.
            saveCycleAndFinish();
        }
    }

    /**
     * A change to the contraception value posts CycleUpdatedEvent. For example, changing only the
     * type posts nothing but still goes on to saveContraception, while no change at all goes
     * straight to finishEditing.
     */
    private void onProfileSaved() {
        if (this.originalContraception != user.getHormonalContraception()) {
            eventBus.post(new CycleUpdatedEvent());
        }
        if (this.originalContraception == user.getHormonalContraception()
                && this.originalContraceptionType == user.getHormonalContraceptionType()) {
            finishEditing();
        } else {
            saveContraception();
        }
    }

    /**
     * With value 1, the reminder is matched to the new type. Leaving value 1 while a reminder
     * exists asks whether to pause or delete it. Any other case just finishes.
     */
    private void saveContraception() {
        int contraceptionType = user.getHormonalContraceptionType();

        Reminders reminders = userManager.getReminders();
        // A null Reminders gives a null reminder, which the later checks treat as having no
        // reminder.
        ContraceptiveReminder reminder = reminders != null ? reminders.getContraceptiveReminder() : null;
        if (user.getHormonalContraception() == 1) {
            handleReminderChange(reminders, reminder, contraceptionType);
        } else {
            if (originalContraception == 1 && reminder != null
                    && user.getHormonalContraception() != 1) {
                showContraceptionReminderDialog(reminders, reminder);
            } else {
                finishEditing();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so one of its three buttons must be chosen, and each of them
     * reaches finishEditing. Only delete removes the reminder; pause and the neutral button leave
     * it stored.
     */
    private void showContraceptionReminderDialog(Reminders reminders, ContraceptiveReminder reminder) {
        if (reminders == null || reminder == null) {
            finishEditing();
            return;
        }
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.msg_pause_or_delete_contraception_reminder)
                .setPositiveButton(R.string.action_delete, dialogFragment ->
                        deleteReminderAndSave(reminders, dialogFragment))
                .setNegativeButton(R.string.action_pause, this::onPauseReminderClick)
                .setNeutralButtonListener(this::onCancelReminderClick)
                .setCancelable(false)
                .show();
    }

    /**
     * Handles value 1 with a possibly new type, in one of three ways. With no reminder, or one
     * already for this type, it either offers to create a reminder or finishes. With a reminder
     * for a different type, the old reminder is cleared and synced, and a new one is then offered.
     */
    private void handleReminderChange(Reminders reminders, ContraceptiveReminder reminder, int contraceptionType) {
        if (reminders == null || reminder == null || reminder.getType() == contraceptionType) {
            // Types 4 and 5 get no reminder
            if (reminder == null && contraceptionType != 4 && contraceptionType != 5) {
                new AlertDialogFragment.Builder(this)
                        .setMessage(getString(R.string.msg_set_contraception_reminder_for_type,
                                user.getHormonalContraceptionTypeStr(this, contraceptionType)))
                        .setPositiveButton(R.string.action_set_reminder, this::onAddReminderClick)
                        .setNegativeButton(R.string.cancel, this::onCloseReminderClick)
                        .setNeutralButtonListener(this::onNoReminderClick)
                        .setCancelable(false)
                        .show();
            } else {
                finishEditing();
            }
            return;
        }
        // Clears the reminder, resets its last-day marker to 0 and schedules a sync, the same
        // steps as deleteReminderAndSave.
        reminders.setContraceptiveReminder(null);
        userManager.setReminders(reminders);
        reminderPreferences.setContraceptionLastDayMillis(0L);
        SyncRemindersJob.scheduleRemindersSync();

        // For example, switching from type 0 to type 1 clears the type 0 reminder and shows a
        // dialog naming both types, while switching to type 4 or 5 finishes without one.
        if (contraceptionType == 4 || contraceptionType == 5) {
            finishEditing();
        } else {
            new AlertDialogFragment.Builder(this)
                    .setMessage(getString(R.string.msg_set_contraception_reminder_on_change_type,
                            user.getHormonalContraceptionTypeStr(this, reminder.getType()),
                            user.getHormonalContraceptionTypeStr(this, contraceptionType)))
                    .setPositiveButton(R.string.action_set_reminder, this::onSetReminderClick)
                    .setNegativeButton(R.string.cancel, this::onKeepReminderClick)
                    .setNeutralButtonListener(this::onDismissReminderClick)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * cycleBasicInfo is never null after loadUser, so the first branch runs. It stores the info,
     * schedules its sync, sets the preference flag and reloads cycles, and the reload decides how
     * the screen ends.
     */
    private void finishEditing() {
        if (cycleBasicInfo != null) {
            userManager.setCycleBasicInfo(cycleBasicInfo);
            SyncCycleBasicInfoJob.scheduleSync();
            appPreferences.setCycleBasicInfo(true);
            loadAfterSave();
        } else {
            saveLanguageAndRefresh();
        }
    }

    /**
     * doOnTerminate hides the indicator on success and on error alike. Both outcomes continue to
     * saveLanguageAndRefresh, so a failed reload does not block the rest of the save.
     */
    private void loadAfterSave() {
        progressHelper.setLoading(true);
        disposables.add(syncService.loadAllCycles()
                .doOnTerminate(this::hideLoading)
                .subscribe(success -> onSyncFinished(success), this::onSyncError));
    }

    private void hideLoading() {
        progressHelper.setLoading(false);
    }

    /**
     * A reload error is only logged, and the save continues.
     */
    private void onSyncError(Throwable error) {
        Logger.d(error);
        saveLanguageAndRefresh();
    }

    /**
     * Posts CycleUpdatedEvent in all cases, and marks a recalculation only when the reload returns
     * true.
     */
    private void onSyncFinished(boolean recalculate) {
        eventBus.post(new CycleUpdatedEvent());
        if (recalculate) {
            syncManager.markCalculationNow();
        }
        saveLanguageAndRefresh();
    }

    /**
     * A changed language is stored, synced and applied by restarting the app. In that case
     * saveCycleAndFinish is not reached.
     */
    private void saveLanguageAndRefresh() {
        if (!appPreferences.getLanguage().equals(language)) {
            appPreferences.setLanguage(language);
            SyncUserLanguageJob.scheduleLanguageSync();
            restartApp();
        } else {
            saveCycleAndFinish();
        }
    }

    /**
     * Updates the current cycle's mode, stores it, posts CycleUpdatedEvent and closes this screen;
     * this ends the save chain.
     */
    private void saveCycleAndFinish() {
        Cycle cycle = cycleRepository.getCurrentCycle();
        CycleHelper.updateCycleMode(cycle);
        cycleRepository.updateCycle(cycle);
        eventBus.post(new CycleUpdatedEvent());
        finish();
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity of the task, so the app is rebuilt from the
     * splash screen.
     */
    private void restartApp() {
        startActivity(new Intent(this, SplashScreenActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Registration opens only after the terms were confirmed; otherwise a short toast is shown and
     * nothing is launched.
     */
    private void startRegister() {
        if (!userManager.isUserConfirmTerms()) {
            Toast.makeText(this, "Pls confirm terms before registration!", Toast.LENGTH_SHORT).show();
            return;
        }
        registerLauncher.launch(new Intent(this, RegisterUserActivity.class));
    }

    /**
     * Splits the trimmed name at its last space. For example, "Ana Maria Lopez" gives first name
     * "Ana Maria" and last name "Lopez", "Ana" gives a null last name, and an empty field gives an
     * empty first name, which validateProfile rejects for accounts with email.
     */
    private void readNameAndEmail() {
        String name = binding.noteField.getText().toString().trim();
        String firstname;
        String lastname;
        // The last word of the name becomes the last name
        int index = name.lastIndexOf(' ');
        if (index == -1) {
            firstname = name;
            lastname = null;
        } else {
            firstname = name.substring(0, index);
            lastname = name.substring(index + 1);
        }
        user.setFirstName(firstname);
        user.setLastName(lastname);

        String email = binding.inputField.getText().toString().trim();
        user.setEmail(email);

        // The type is reset to 0 unless optionThree (value 1) is checked, so any other value is
        // always saved with type 0.
        if (!binding.optionThree.isChecked()) {
            user.setHormonalContraceptionType(0);
        }
    }

    /**
     * Nothing on this screen hides the save row again, so it stays visible once any edit happens.
     */
    private void showSaveButtons() {
        binding.rowEleven.setVisibility(View.VISIBLE);
        binding.bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * The transformer gets this context, an operation name and the user as JSON; the indicator is
     * hidden however the call ends.
     */
    private void updateUserRemote(User user) {
        progressHelper.setLoading(true);
        disposables.add(userApi.updateUser(user)
                .compose(new ErrorHandlingTransformer<>(this, "updateUser", JsonUtils.toJson(user)))
                .doOnTerminate(this::hideProgress)
                .subscribe(response -> onUserUpdated(user, response), this::onUpdateError));
    }

    /**
     * On success the edited user is stored locally and the save chain goes on. On a failed
     * response a toast is shown and the screen stays open for another try.
     */
    private void onUserUpdated(User user, RestResponse response) {
        if (response.isSuccess()) {
            userManager.saveUserInfo(user);
            onProfileSaved();
        } else {
            showToast(response.getMessage(), true);
        }
    }

    /**
     * A thrown error is shown in an alert with its localized message, and the save chain stops
     * there.
     */
    private void onUpdateError(Throwable error) {
        showAlert(error.getLocalizedMessage());
    }

    private void hideProgress() {
        progressHelper.setLoading(false);
    }

    /**
     * Checks run only for accounts with an email, in this order: empty email, email pattern, empty
     * first name. The first failure shows its toast and returns false; accounts without an email
     * always pass.
     */
    private boolean validateProfile() {
        if (userManager.hasUserEmail()) {
            if (TextUtils.isEmpty(user.getEmail())) {
                showToast(getString(R.string.error_empty_email), true);
                return false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(user.getEmail()).matches()) {
                showToast(getString(R.string.error_invalid_email), true);
                return false;
            }

            if (TextUtils.isEmpty(user.getFirstName())) {
                showToast(getString(R.string.error_empty_name), true);
                return false;
            }
        }
        return true;
    }

    /**
     * Only result code 21 reloads the user and rewires the screen; any other code changes nothing.
     */
    private void onRegisterResult(ActivityResult result) {
        if (result.getResultCode() == 21) {
            loadUser();
            refreshViews();
        }
    }

    /**
     * Launchers are registered as field initializers, so registration happens while the activity
     * is constructed, before it is started, as the activity result API requires.
     */
    private final ActivityResultLauncher registerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onRegisterResult((ActivityResult) result));

    /**
     * Whatever the dialog returns, the theme label is re-read from preferences.
     */
    private void onThemeDialogResult(ActivityResult result) {
        setupThemeLabel();
    }

    private final ActivityResultLauncher themeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onThemeDialogResult((ActivityResult) result));

    /**
     * Copies only the password from the stored user, so unsaved edits in the working copy survive.
     * It runs for any result code.
     */
    private void onPasswordResult(ActivityResult result) {
        User updatedUser = userManager.getUserInfo();
        this.user.setPassword(updatedUser.getPassword());
        refreshViews();
    }

    private final ActivityResultLauncher changePasswordLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPasswordResult((ActivityResult) result));

    private void onPurposeResult(ActivityResult result) {
        refreshPurposeFromUser();
    }

    /**
     * Purpose is synced with the cycle first, then the purpose and the purpose before pregnancy
     * are copied from storage, leaving other unsaved edits intact.
     */
    private void refreshPurposeFromUser() {
        CycleHelper.syncPurposeWithCycle();
        User updatedUser = userManager.getUserInfo();
        this.user.setPurpose(updatedUser.getPurpose());
        this.user.setPurposeBeforePregnancy(updatedUser.getPurposeBeforePregnancy());
        refreshViews();
    }

    private final ActivityResultLauncher purposeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPurposeResult((ActivityResult) result));

    /**
     * Used for the delete account dialog, whose result this screen does not act on.
     */
    private static void ignoreResult(ActivityResult result) {

    }

    private final ActivityResultLauncher deleteAccountLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> ignoreResult((ActivityResult) result));

    /**
     * Same handling as onRegisterResult: only code 21 reloads the user and rewires the screen.
     */
    private void onLogoutResult(ActivityResult result) {
        if (result.getResultCode() == 21) {
            loadUser();
            refreshViews();
        }
    }

    private final ActivityResultLauncher logoutLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLogoutResult((ActivityResult) result));

    /**
     * finishEditing is called before the dialog is dismissed, so the save chain has already
     * started when the dialog closes.
     */
    private void deleteReminderAndSave(Reminders reminders, AlertDialogFragment dialogFragment) {
        reminders.setContraceptiveReminder(null);
        userManager.setReminders(reminders);
        reminderPreferences.setContraceptionLastDayMillis(0L);
        SyncRemindersJob.scheduleRemindersSync();
        finishEditing();
        dialogFragment.dismiss();
    }

    /**
     * Pausing leaves the stored reminder as it is and continues the save.
     */
    private void onPauseReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }

    /**
     * The neutral button also keeps the reminder and continues the save.
     */
    private void onCancelReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }

    /**
     * The dialog is dismissed and the save chain started before the add reminder screen opens, so
     * that screen starts while this one is still finishing.
     */
    private void onAddReminderClick(AlertDialogFragment dialogFragment) {
        dialogFragment.dismiss();
        finishEditing();
        startActivity(new Intent(this, AddContraceptiveReminderActivity.class));
    }

    /**
     * Declining the new reminder continues the save without one.
     */
    private void onCloseReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }

    /**
     * The neutral button also skips the new reminder and continues the save.
     */
    private void onNoReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }

    /**
     * The old reminder was already cleared in handleReminderChange; this opens the add reminder
     * screen after starting the save chain.
     */
    private void onSetReminderClick(AlertDialogFragment dialogFragment) {
        dialogFragment.dismiss();
        finishEditing();
        startActivity(new Intent(this, AddContraceptiveReminderActivity.class));
    }

    /**
     * The old reminder is already cleared at this point, so declining leaves no contraceptive
     * reminder.
     */
    private void onKeepReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }

    /**
     * Like onKeepReminderClick, this only continues the save, with no contraceptive reminder left.
     */
    private void onDismissReminderClick(AlertDialogFragment dialogFragment) {
        finishEditing();
    }
}
