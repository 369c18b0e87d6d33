/*
 * Lets a signed-in user change their password. The stored password hash is read at start, and the
 * submit button appears only while the form is valid. Submitting checks the hashed old entry
 * against that stored hash, then sends the user with the new hash to the server. A successful
 * response saves the user locally and closes the screen; a failed response or an error only shows
 * a toast. Without a stored email, the activity closes at once.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.PinEntryBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity {

  @Inject
  UserManager userManager;
  @Inject
  ApiRouter apiService;

  private PinEntryBinding binding;
  private ProgressDialogHelper progressDialog;

  private String currentPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This check runs before the layout is set, so finishing and returning leaves no view to set
    // up.
    if (!userManager.hasUserEmail()) {
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
    applyWindowInsets(binding.getRoot());

    progressDialog = new ProgressDialogHelper(this);

    // Captured once; the old-password check compares against this hash, not against a value reread
    // at submit time.
    currentPassword = userManager.getUserInfo().getPassword();

    setupViews();
  }

  private void setupViews() {
    binding.toolbarBinding.backIcon.setOnClickListener(this::onBackClick);
    binding.toolbarBinding.title.setText(R.string.title_change_password);
    binding.hintInput.addTextChangedListener(textWatcher);
    binding.confirmInput.addTextChangedListener(textWatcher);
    binding.codeInput.addTextChangedListener(textWatcher);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
    // Hidden until every field passes isFormValid, which the shared text watcher re-runs after
    // each edit.
    setSubmitVisible(false);
  }

  private void hideProgress() {
    progressDialog.setLoading(false);
  }

  private void onUpdateResponse(User user, RestResponse restResponse) {
    if (restResponse.isSuccess()) {
      // save user and finish
      saveUserAndFinish(user);
    } else {
      showToast(restResponse.getMessage());
    }
  }

  private void onUpdateError(Throwable error) {
    showToast(error.getLocalizedMessage());
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  private void onSubmitClick(View view) {
    submitPasswordChange();
  }

  private void submitPasswordChange() {
    hideKeyboard();

    // verify old password
    String oldPassword = DisplayUtils.hash(binding.hintInput.getText().toString().trim());
    // A null hash, or one that differs from the stored hash, rejects the change. Hiding submit
    // means another edit is needed before retrying.
    if (oldPassword == null || !oldPassword.equals(currentPassword)) {
      showAlert(getString(R.string.error_incorrect_old_password));
      setSubmitVisible(false);
      return;
    }

    // update
    String password = binding.confirmInput.getText().toString().trim();
    password = DisplayUtils.hash(password);
    updatePassword(password);
  }

  private void saveUserAndFinish(User user) {
    userManager.saveUserInfo(user);
    finish();
  }

  /**
   * INVISIBLE rather than GONE keeps the button's space in the layout.
   */
  private void setSubmitVisible(boolean visible) {
    binding.submitButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private boolean isFormValid() {
    // Clearing the error first removes a stale mismatch message once the two entries agree or one
    // of them is emptied.
    binding.codeLayout.setErrorEnabled(false);

    String password = binding.confirmInput.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      return false;
    }

    String confirmPassword = binding.codeInput.getText().toString().trim();
    if (TextUtils.isEmpty(confirmPassword)) {
      return false;
    }

    // Both entries are trimmed before matching, so "abc " and "abc" count as equal.
    if (!password.equals(confirmPassword)) {
      binding.codeLayout.setError(getString(R.string.error_confirm_password_not_match));
      binding.codeLayout.setErrorEnabled(true);
      return false;
    }

    String oldPassword = binding.hintInput.getText().toString().trim();
    return !TextUtils.isEmpty(oldPassword);
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      setSubmitVisible(isFormValid());
    }
  };

  private void updatePassword(String password) {
    // An empty hash aborts silently, with no progress dialog and no message.
    if (TextUtils.isEmpty(password)) {
      return;
    }

    // The new hash is set on the user from userManager before the request, but saveUserInfo runs
    // only after a successful response.
    User user = userManager.getUserInfo();
    user.setPassword(password);

    progressDialog.setLoading(true);
    String json = JsonUtils.toJson(user);

    // doOnTerminate hides the progress dialog after both success and error.
    disposables.add(apiService.updateUser(user)
        .compose(new ErrorHandlingTransformer<RestResponse>(this, "updateUser", json))
        .doOnTerminate(this::hideProgress)
        .subscribe(
            restResponse -> {
              onUpdateResponse(user, restResponse);
            },
            throwable -> {
              onUpdateError(throwable);
            }));
  }

  @Override
  protected String getScreenName() {
    return "Change password";
  }

  @Override
  protected void initContent() {
    // Injection is skipped when no app component exists, leaving userManager and apiService unset.
    if (Injector.INSTANCE.appComponent() != null) {
      ChangePasswordComponent component = DaggerChangePasswordActivityComponent
          .builder()
          .appComponent(Injector.INSTANCE.appComponent())
          .build();
      component.inject(this);
    }
  }

  interface ChangePasswordComponent extends AppComponent {
    void inject(ChangePasswordActivity activity);
  }
}
