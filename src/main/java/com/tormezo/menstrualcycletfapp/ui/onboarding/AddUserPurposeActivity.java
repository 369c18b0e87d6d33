/*
 * Lets an onboarding user pick a purpose and moves on to the screen for it. Each of three rows
 * highlights its choice through updateModeSelection, stores the code on the user through
 * setPurpose, and starts the next screen with that user. Code 4 leads to the pregnancy due date
 * screen, and any other code leads to the hormonal contraception screen. Logged-out users also get
 * a login row. onResume resets the selection to 0, so returning here shows nothing highlighted.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.ImageLoader;
import app.databinding.SelectorLayoutBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.paula.R;

import org.parceler.Parcels;

import javax.inject.Inject;

public class AddUserPurposeActivity extends BaseActivity {

  @Inject
  UserManager userManager;
  /**
   * Comes from the intent, or is a new User when none was passed, so setPurpose always has a user
   * to write to.
   */
  private User user;
  private SelectorLayoutBinding binding;

  public static Intent createIntent(Context context, User user) {
    Intent intent = new Intent(context, AddUserPurposeActivity.class);
    intent.putExtra("extra_user", Parcels.wrap(user));
    return intent;
  }

  private void readUserExtra() {
    user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
  }

  /**
   * Only mode 4 goes to the due-date screen; 1, 2 and any other code go to hormonal contraception.
   * This activity is not finished, so back returns here.
   */
  private void openNextScreen(int mode) {
    if (mode == 4) {
      startActivity(AddPregnancyDueDateActivity.createIntent(this, user));
    } else {
      startActivity(AddHormonalContraceptionActivity.createIntent(this, user));
    }
  }

  private void setPurpose(int mode) {
    user.setPurpose(mode);
    openNextScreen(mode);
  }

  // mode 1: want a baby, 2: track cycle, 4: pregnancy
  private void updateModeSelection(int mode) {
    // The view names don't follow the modes: selector3 and icon3 show mode 2, and selector2 and
    // icon2 show mode 4. Mode 0 deselects all three and loads the regular icons.
    binding.selector1.setSelected(mode == 1);
    binding.selector3.setSelected(mode == 2);
    binding.selector2.setSelected(mode == 4);

    boolean wantBabySelected = mode == 1;
    ImageLoader.loadFallbackImage(binding.icon1, wantBabySelected ?
        com.tormezo.paula.R.raw.icon_mode_selected_want_baby : com.tormezo.paula.R.raw.icon_mode_regular_want_baby);
    boolean trackCycleSelected = mode == 2;
    ImageLoader.loadFallbackImage(binding.icon3, trackCycleSelected ? com.tormezo.paula.R.raw.icon_mode_selected_track_cycle :
        com.tormezo.paula.R.raw.icon_mode_regular_track_cycle);
    boolean pregnancySelected = mode == 4;
    ImageLoader.loadFallbackImage(binding.icon2, pregnancySelected ? com.tormezo.paula.R.raw.icon_mode_selected_pregnancy :
        com.tormezo.paula.R.raw.icon_mode_regular_pregnancy);
  }

  private void onWantBabyClick(View view) {
    updateModeSelection(1);
    setPurpose(1);
  }

  private void onPregnancyClick(View view) {
    updateModeSelection(4);
    setPurpose(4);
  }

  private void onTrackCycleClick(View view) {
    updateModeSelection(2);
    setPurpose(2);
  }

  private void onLoginClick(View view) {
    openLogin();
  }

  private void openLogin() {
    startActivity(new Intent(this, LoginActivity.class));
  }

  @Override
  protected String getScreenName() {
    return "OB: user mode";
  }

  @Override
  protected void initContent() {
    if (Injector.INSTANCE.appComponent() != null) {
      AddUserPurposeComponent.builder()
          .component(Injector.INSTANCE.appComponent())
          .build()
          .inject(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_add_user_purpose);
    applyWindowInsets(binding.getRoot());

    readUserExtra();

    if (user == null) {
      user = new User();
    }

    // The rows are also numbered out of order: row2 is want-baby, row4 is track-cycle and row3 is
    // pregnancy.
    binding.row2.setOnClickListener(v -> onWantBabyClick(v));
    binding.row4.setOnClickListener(v -> onTrackCycleClick(v));
    binding.row3.setOnClickListener(v -> onPregnancyClick(v));
    // Logged-in users get no login entry: the divider and row5 are hidden, and row1 gets no click
    // listener.
    if (userManager.isUserLoggedIn()) {
      binding.divider.setVisibility(View.GONE);
      binding.row5.setVisibility(View.GONE);
    } else {
      binding.row1.setOnClickListener(v -> onLoginClick(v));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    updateModeSelection(0);
  }

  interface ActivityInjector extends AppComponent {
    void inject(AddUserPurposeActivity activity);
  }
}
