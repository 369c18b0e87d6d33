/*
 * Lets the user pick a hormonal contraception type, plus one of six subtypes for type 1, and saves
 * the choice into the stored user. Click handlers call selectContraceptionType and selectSubtype,
 * which keep the selector views, two flags and the Next button in step. buildUserFromSelection
 * later reads only the views' selected states. Saving goes to the server when the user has an
 * email; otherwise it stays local and a sync job is scheduled. Some type 1 choices then open the
 * contraceptive reminder screen, and the activity finishes with RESULT_OK when that screen
 * returns, or at once for other choices.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.SelectorListBinding;

import javax.inject.Inject;

public class SetContraceptionActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Inject
    ApiRouter restService;

    @Inject
    AppPreferences appPreferences;

    private SelectorListBinding binding;
    /**
     * True once type 1, 2 or 3 is chosen, and false again after going back to position 0.
     */
    private boolean hasValidSelection = false;
    /**
     * Only selectSubtype sets this, and selectContraceptionType never clears it. A subtype chosen
     * earlier therefore still counts when type 1 is picked again, just as the subtype views keep
     * their selected state.
     */
    private boolean subtypeSelected = false;
    private ProgressDialogHelper loadingHelper;

    /**
     * Read from the launching intent in onCreate. It is used only to decide whether the reminder
     * screen may go on without a new date.
     */
    private boolean forceSelectOnAppUpdate;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private final ActivityResultLauncher<Intent> reminderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onReminderResult
    );

    public static Intent createIntent(Context context, boolean forceSelectOnAppUpdate) {
        Intent intent = new Intent(context, SetContraceptionActivity.class);
        intent.putExtra("extra_force_select_on_app_update", forceSelectOnAppUpdate);
        return intent;
    }

    /**
     * Shows the included header instead of the frame container and wires the selectors.
     * selectorThird, selectorSecond and selectorFirst are types 1, 2 and 3; selectorEighth, Sixth,
     * Ninth, Seventh, Fourth and Fifth are subtypes 0 to 5. Position 0 at the end starts with no
     * type chosen and Next hidden.
     */
    private void setupListeners() {
        binding.frameContainer.setVisibility(View.GONE);
        binding.includeItem.getRoot().setVisibility(View.VISIBLE);

        binding.selectorThird.setOnClickListener(this::onPillClicked);
        binding.selectorFirst.setOnClickListener(this::onRingClicked);
        binding.selectorSecond.setOnClickListener(this::onInjectionClicked);
        binding.selectorEighth.setOnClickListener(this::onFirstSubtypeClicked);
        binding.selectorSixth.setOnClickListener(this::onSecondSubtypeClicked);
        binding.selectorNinth.setOnClickListener(this::onThirdSubtypeClicked);
        binding.selectorSeventh.setOnClickListener(this::onFourthSubtypeClicked);
        binding.selectorFourth.setOnClickListener(this::onFifthSubtypeClicked);
        binding.selectorFifth.setOnClickListener(this::onSixthSubtypeClicked);
        binding.buttonAction.setText(R.string.action_next);
        binding.buttonAction.setOnClickListener(this::onNextClicked);
        setNextButtonVisible(false);

        selectContraceptionType(0);
    }

    private void onPillClicked(View view) {
        // Toggle the types of contraception
        if (!binding.selectorThird.isSelected()) {
            selectContraceptionType(1);
        } else {
            selectContraceptionType(0);
        }
    }

    private void onNextClicked(View view) {
        saveContraception();
    }

    private void onRingClicked(View view) {
        if (!binding.selectorFirst.isSelected()) {
            selectContraceptionType(3);
        } else {
            selectContraceptionType(0);
        }
    }

    private void onInjectionClicked(View view) {
        if (!binding.selectorSecond.isSelected()) {
            selectContraceptionType(2);
        } else {
            selectContraceptionType(0);
        }
    }

    private void onFirstSubtypeClicked(View view) {
        selectSubtype(0);
    }

    private void onSecondSubtypeClicked(View view) {
        selectSubtype(1);
    }

    private void onThirdSubtypeClicked(View view) {
        selectSubtype(2);
    }

    private void onFourthSubtypeClicked(View view) {
        selectSubtype(3);
    }

    private void onFifthSubtypeClicked(View view) {
        selectSubtype(4);
    }

    private void onSixthSubtypeClicked(View view) {
        selectSubtype(5);
    }

    /**
     * The result is ignored, so this screen ends however the reminder screen is left.
     */
    private void onReminderResult(ActivityResult result) {
        finishWithResult();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void hideLoading() {
        loadingHelper.setLoading(false);
    }

    /**
     * Only a successful response stores the user and moves on. Otherwise the server message is
     * shown as a toast and the screen stays open for another attempt.
     */
    private void handleUpdateResponse(User user, RestResponse response) {
        if (response.isSuccess()) {
            proceedWithUser(user);
        } else {
            showToast(response.getMessage());
        }
    }

    private void handleUpdateError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    /**
     * Without an email, the change is saved locally and a user sync job is scheduled.
     */
    private void saveContraception() {
        User user = buildUserFromSelection();

        if (userManager.hasUserEmail()) {
            updateUserRemote(user);
        } else {
            SyncUserJob.scheduleUserSync();
            proceedWithUser(user);
        }
    }

    /**
     * Saves the user, posts CycleUpdatedEvent and clears the forced-selection flag before choosing
     * where to go. Type 1 with subtype 0 to 3 opens the reminder screen; subtypes 4 and 5, and
     * types 2 and 3, finish at once.
     */
    private void proceedWithUser(User user) {
        userManager.saveUserInfo(user);
        Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatedEvent());
        appPreferences.setForceSelectContraceptionMethod(false);
        if (user.getHormonalContraception() == 1 && user.getHormonalContraceptionType() != 4 && user.getHormonalContraceptionType() != 5) {
            // True only for a forced selection after an app update with subtype 0 and an existing
            // contraceptive reminder. For example, forceSelectOnAppUpdate true, subtype 0 and a
            // stored reminder give true, while the same inputs with subtype 1 give false.
            boolean continueWithoutNewDate = forceSelectOnAppUpdate &&
                    user.getHormonalContraceptionType() == 0 &&
                    userManager.getReminders() != null &&
                    userManager.getReminders().getContraceptiveReminder() != null;

            Intent intent = AddContraceptiveReminderActivity.createIntent(this, continueWithoutNewDate);
            reminderLauncher.launch(intent);
        } else {
            finishWithResult();
        }
    }

    private User buildUserFromSelection() {
        // selectorThird gives 1 and selectorSecond gives 2; anything else, including no selection,
        // falls to 3.
        int contraception = binding.selectorThird.isSelected() ? 1 : binding.selectorSecond.isSelected() ? 2 : 3;
        // The subtype stays 0 unless the type is 1 and a subtype view is selected, so types 2 and
        // 3 always save subtype 0.
        int contraceptionType = 0;
        if (contraception == 1) {
            if (binding.selectorEighth.isSelected()) {
                contraceptionType = 0;
            } else if (binding.selectorSixth.isSelected()) {
                contraceptionType = 1;
            } else if (binding.selectorNinth.isSelected()) {
                contraceptionType = 2;
            } else if (binding.selectorSeventh.isSelected()) {
                contraceptionType = 3;
            } else if (binding.selectorFourth.isSelected()) {
                contraceptionType = 4;
            } else if (binding.selectorFifth.isSelected()) {
                contraceptionType = 5;
            }
        }

        // The user object returned by userManager is changed in place and returned.
        User user = userManager.getUserInfo();
        user.setHormonalContraception(contraception);
        user.setHormonalContraceptionType(contraceptionType);
        return user;
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setNextButtonVisible(boolean visible) {
        binding.buttonAction.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the loading dialog, and doOnTerminate hides it when the stream ends, whether in
     * success or error. The updateUser tag and the user's JSON are handed to
     * ErrorHandlingTransformer, and the subscription is added to disposables.
     */
    private void updateUserRemote(User user) {
        loadingHelper.setLoading(true);
        disposables.add(restService.updateUser(user)
                .compose(new ErrorHandlingTransformer(this, "updateUser", JsonUtils.toJson(user)))
                .doOnTerminate(this::hideLoading)
                .subscribe(res -> handleUpdateResponse(user, (RestResponse) res), thr -> handleUpdateError((Throwable) thr))
        );
    }

    /**
     * Each type lights its selector and text together: 1, 2 and 3 as set by the pill, injection
     * and ring handlers, while 0 or any other value clears all three. For example, position 1 with
     * no subtype chosen yet shows the subtype layouts but hides Next, and position 2 shows Next at
     * once.
     */
    protected void selectContraceptionType(int position) {
        binding.selectorThird.setSelected(position == 1);
        binding.textSecond.setSelected(position == 1);

        binding.selectorFirst.setSelected(position == 3);
        binding.textHeader.setSelected(position == 3);

        binding.selectorSecond.setSelected(position == 2);
        binding.textFirst.setSelected(position == 2);

        // The subtype list is only shown for type 1
        binding.layoutTop.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.layoutBottom.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        hasValidSelection = position == 1 || position == 3 || position == 2;
        setNextButtonVisible(hasValidSelection && (!(position == 1) || subtypeSelected));
    }

    /**
     * Highlights exactly one subtype for positions 0 to 5; any other value clears them all and
     * leaves subtypeSelected false. Next appears when a type is chosen and either it is not type 1
     * or a subtype is set.
     */
    protected void selectSubtype(int position) {
        binding.selectorEighth.setSelected(position == 0);
        binding.textSeventh.setSelected(position == 0);

        binding.selectorSixth.setSelected(position == 1);
        binding.textFifth.setSelected(position == 1);

        binding.selectorNinth.setSelected(position == 2);
        binding.textEighth.setSelected(position == 2);

        binding.selectorSeventh.setSelected(position == 3);
        binding.textSixth.setSelected(position == 3);

        binding.selectorFourth.setSelected(position == 4);
        binding.textThird.setSelected(position == 4);

        binding.selectorFifth.setSelected(position == 5);
        binding.textFourth.setSelected(position == 5);
        subtypeSelected = position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5;
        setNextButtonVisible(hasValidSelection && (!binding.selectorThird.isSelected() || subtypeSelected));
    }

    @Override
    protected String getScreenName() {
        return "Set contraception type";
    }

    @Override
    protected void initContent() {
        // Injection runs only when the app component exists; otherwise the injected fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerSetContraceptionComponentImpl.builder()
                    .setComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before setupListeners, which touches its views.
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_add_hormonal_contraception);
        applyWindowInsets(binding.getRoot());
        loadingHelper = new ProgressDialogHelper(this);

        forceSelectOnAppUpdate = getIntent().getBooleanExtra("extra_force_select_on_app_update", false);
        binding.includeItem.backIcon.setOnClickListener(this::onBackClicked);
        binding.includeItem.title.setText(R.string.hormonal_contraception);

        setupListeners();
    }

    interface SetContraceptionComponent extends AppComponent {
        void inject(SetContraceptionActivity activity);
    }
}
