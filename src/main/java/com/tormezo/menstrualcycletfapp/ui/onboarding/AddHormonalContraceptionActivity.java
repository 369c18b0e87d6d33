/*
 * Onboarding step where the user picks one of three contraception options, plus one of six
 * sub-options for option 1, and then moves on to the last-period screen. Taps go through
 * selectOption and selectSubOption, which set the selected state of each selector and its label,
 * record the choice in shared fields, and show Next only when the choice is complete.
 * saveSelection later derives the two numbers written to the user from the selectors' selected
 * states, not from those fields. Tapping a selected option again clears all options, and each
 * option change recomputes the progress bar because option 1 adds a step.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

import app.databinding.SelectorListBinding;

import org.parceler.Parcels;

public class AddHormonalContraceptionActivity extends BaseActivity {

    private static final String EXTRA_USER = "extra_user";

    protected User user;

    /**
     * True once option 1, 2 or 3 is chosen; option 0 means none.
     */
    private boolean hasSelectedOption = false;
    /**
     * Last value passed to selectOption; setupProgress counts one more step only when it is 1. It
     * starts at 3, so the first progress bar shows six steps.
     */
    private int selectedType = 3;
    /**
     * Set by the first sub-option tap and never reset by selectOption, so a sub-option chosen
     * earlier still counts after switching to another option and back.
     */
    private boolean hasSelectedSubOption = false;
    /**
     * The binding.
     */
    protected SelectorListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_hormonal_contraception);
        applyWindowInsets(binding.getRoot());
        binding.imageIcon.setOnClickListener(this::onBackClicked);
        binding.includeItem.getRoot().setVisibility(View.GONE);
        setupProgress();
        setupOptionLayouts();

        // Listener names follow the option number passed to selectOption, not the selector names:
        // selectorThird is option 1, selectorSecond is option 2 and selectorFirst is option 3.
        binding.selectorThird.setOnClickListener(this::onOptionOneClicked);
        binding.selectorFirst.setOnClickListener(this::onOptionThreeClicked);
        binding.selectorSecond.setOnClickListener(this::onOptionTwoClicked);

        // Sub-options 0 to 5 map to selectorEighth, Sixth, Ninth, Seventh, Fourth and Fifth, in
        // that order.
        binding.selectorEighth.setOnClickListener(this::onSubOptionZeroClicked);
        binding.selectorSixth.setOnClickListener(this::onSubOptionOneClicked);
        binding.selectorNinth.setOnClickListener(this::onSubOptionTwoClicked);
        binding.selectorSeventh.setOnClickListener(this::onSubOptionThreeClicked);
        binding.selectorFourth.setOnClickListener(this::onSubOptionFourClicked);
        binding.selectorFifth.setOnClickListener(this::onSubOptionFiveClicked);

        binding.buttonAction.setText(R.string.action_next);
        binding.buttonAction.setOnClickListener(this::onNextClicked);

        setNextButtonVisible(false);
        // Option 0 clears every option, hides the sub-option rows and keeps Next hidden; it runs
        // after setupProgress, so selectedType becomes 0 without a progress update.
        selectOption(0);
    }

    private void onNextClicked(View button) {
        proceed();
    }

    private void onOptionTwoClicked(View button) {
        // Tapping an already selected option clears all three; otherwise it selects this one. The
        // other two handlers do the same with the test inverted.
        boolean subSelected = binding.selectorSecond.isSelected();
        if (subSelected) {
            selectOption(0);
        } else {
            selectOption(2);
        }
        setupProgress();
    }

    private void onOptionThreeClicked(View button) {
        boolean subSelected = !binding.selectorFirst.isSelected();
        if (subSelected) {
            selectOption(3);
        } else {
            selectOption(0);
        }
        setupProgress();
    }

    private void onOptionOneClicked(View button) {
        boolean subSelected = !binding.selectorThird.isSelected();
        if (subSelected) {
            selectOption(1);
        } else {
            selectOption(0);
        }
        setupProgress();
    }

    private void onSubOptionZeroClicked(View button) {
        selectSubOption(0);
    }

    private void onSubOptionOneClicked(View button) {
        selectSubOption(1);
    }

    private void onSubOptionTwoClicked(View button) {
        selectSubOption(2);
    }

    private void onSubOptionThreeClicked(View button) {
        selectSubOption(3);
    }

    private void onSubOptionFourClicked(View button) {
        selectSubOption(4);
    }

    private void onSubOptionFiveClicked(View button) {
        selectSubOption(5);
    }

    /**
     * Proceed.
     */
    protected void proceed() {
        saveSelection();
        openLastPeriodScreen();
    }

    private void openLastPeriodScreen() {
        Intent intent = AddLastPeriodInfoActivity.createIntent(this, user, true, true);
        startActivity(intent);
    }

    /**
     * Save the selection.
     */
    protected void saveSelection() {
        int type;
        int subType;
        // Option 1 yields type 1 with the sub-type of the first selected sub-selector in this
        // order, or 0 when selectorEighth or none is selected; otherwise the type is 2 for
        // selectorSecond and 3 for anything else, including no selection.
        boolean is_not_E = binding.selectorThird.isSelected();
        if (is_not_E) {
            boolean isOtherIUD = binding.selectorEighth.isSelected();
            if (!isOtherIUD) {
                boolean isRing = binding.selectorSixth.isSelected();
                if (isRing) {
                    subType = 1;
                    type = 1;
                } else {
                    boolean isPatch = binding.selectorNinth.isSelected();
                    if (isPatch) {
                        subType = 2;
                        type = 1;
                    } else {
                        boolean isPill = binding.selectorSeventh.isSelected();
                        if (isPill) {
                            type = 1;
                            subType = 3;
                        } else {
                            boolean isContraceptiveImplant = binding.selectorFourth.isSelected();
                            if (isContraceptiveImplant) {
                                subType = 4;
                                type = 1;
                            } else {
                                boolean isHormonalIUD = binding.selectorFifth.isSelected();
                                if (isHormonalIUD) {
                                    subType = 5;
                                    type = 1;
                                } else {
                                    type = 1;
                                    subType = 0;
                                }
                            }
                        }
                    }
                }
            } else {
                subType = 0;
                type = 1;
            }
        } else {
            boolean is_E = binding.selectorSecond.isSelected();
            type = is_E ? 2 : 3;
            subType = 0;
        }

        user.setHormonalContraception(type);
        user.setHormonalContraceptionType(subType);
    }

    /**
     * Select an option.
     *
     * @param type the type of option
     */
    protected void selectOption(int type) {
        // Each option has a selector and a text label whose selected states are set together.
        binding.selectorThird.setSelected(type == 1);
        binding.textSecond.setSelected(type == 1);

        binding.selectorFirst.setSelected(type == 3);
        binding.textHeader.setSelected(type == 3);

        binding.selectorSecond.setSelected(type == 2);
        binding.textFirst.setSelected(type == 2);

        // Only option 1 shows the sub-option rows; INVISIBLE rather than GONE keeps their space in
        // the layout.
        binding.layoutTop.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.layoutBottom.setVisibility(type == 1  ? View.VISIBLE : View.INVISIBLE);

        boolean is_Hormonal_optionChecked = type == 2;
        boolean is_not_Hormonal_optionChecked = type == 3;
        boolean is_not_E_checked = type == 1;
        hasSelectedOption = is_not_E_checked || is_not_Hormonal_optionChecked || is_Hormonal_optionChecked;

        selectedType = type;
        // Options 2 and 3 complete the choice on their own, while option 1 also needs a
        // sub-option. Example: option 1 with no sub-option yet keeps Next hidden.
        boolean isEnabled = hasSelectedOption && (type != 1 || hasSelectedSubOption);
        setNextButtonVisible(isEnabled);
    }

    /**
     * Select sub option.
     *
     * @param subType the sub option type
     */
    protected void selectSubOption(int subType) {

        // Exactly one sub-selector ends up selected for inputs 0 to 5, and these states are left
        // untouched by selectOption.
        binding.selectorEighth.setSelected(subType == 0);
        binding.textEighth.setSelected(subType == 0);

        binding.selectorSixth.setSelected(subType == 1);
        binding.textFifth.setSelected(subType == 1);

        binding.selectorNinth.setSelected(subType == 2);
        binding.textSixth.setSelected(subType == 2);

        binding.selectorSeventh.setSelected(subType == 3);
        binding.textSeventh.setSelected(subType == 3);

        binding.selectorFourth.setSelected(subType == 4);
        binding.textThird.setSelected(subType == 4);

        binding.selectorFifth.setSelected(subType == 5);
        binding.textFourth.setSelected(subType == 5);

        // Every caller passes a value from 0 to 5, so this is true after any tap.
        hasSelectedSubOption = subType == 0 || subType == 1 || subType == 2 || subType == 3 || subType == 4 || subType == 5;
        // selectorThird is selected exactly when selectedType is 1, so this applies the same rule
        // as selectOption.
        boolean isVisible = hasSelectedOption && (!binding.selectorThird.isSelected() || hasSelectedSubOption);
        setNextButtonVisible(isVisible);
    }

    /**
     * Setup progress.
     */
    protected void setupProgress() {
        int total;
        int step;
        if (selectedType == 1) {
            int ignored = user.getPurpose();
            total = 6 + 1;
            step = 1;
        } else {
            int ignored = user.getPurpose();
            total = 6;
            step = 1;
        }

        // Step 1 of 7 gives 14 percent when option 1 is chosen; otherwise step 1 of 6 gives 16
        // percent.
        binding.progressBar.setProgress((step * 100) / total);
        binding.setSelectedIndex(step);
        binding.setStepCount(total);
    }

    /**
     * Setup option layouts.
     */
    protected void setupOptionLayouts() {
        SelectorLayout dataSelector = binding.selectorThird;
        SelectorLayout dataSelector2 = binding.selectorFirst;
        SelectorLayout dataSelector3 = binding.selectorSecond;
        // Purpose 2 places selectorThird, selectorFirst and selectorSecond in that order, and
        // purpose 1 places selectorFirst, selectorSecond and selectorThird; any other purpose
        // returns early and leaves layoutFooter as inflated.
        int purpose = user.getPurpose();
        int[] purpose_choice;
        if (purpose == 2) {
            purpose_choice = purposeOrderTwo;
        } else if (purpose == 1) {
            purpose_choice = purposeOrderOne;
        } else {
            purpose_choice = null;
        }
        if (purpose_choice == null || purpose_choice.length <= 0) {
            return;
        }
        // The footer is emptied first so that each selector is added once, in the chosen order.
        binding.layoutFooter.removeAllViews();
        int length = purpose_choice.length;
        for (int i = 0; i < length; i++) {
            int choice = purpose_choice[i];
            if (choice == 1) {
                binding.layoutFooter.addView(dataSelector);
            } else if (choice == 2) {
                binding.layoutFooter.addView(dataSelector2);
            } else if (choice == 3) {
                binding.layoutFooter.addView(dataSelector3);
            }
        }
    }

    /**
     * Set the visibility of the next button.
     */
    private void setNextButtonVisible(boolean visible) {
        binding.buttonAction.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Get the screen name.
     */
    @Override
    protected String getScreenName() {
        return "OB: hormonal contraception";
    }

    /**
     * Order codes for setupOptionLayouts: 1, 2 and 3 stand for selectorThird, selectorFirst and
     * selectorSecond.
     */
    private static final int[] purposeOrderTwo = {1, 2, 3};
    private static final int[] purposeOrderOne = {2, 3, 1};

    /**
     * Create intent.
     */
    public static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, AddHormonalContraceptionActivity.class);
        intent.putExtra(EXTRA_USER, Parcels.wrap(user));
        return intent;
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        this.user = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER));
        // Only the user is required; without it the screen closes before any view is bound.
        return user != null;
    }

    private void onBackClicked(View button) {
        onBackPressed();
    }
}
