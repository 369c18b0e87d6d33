/*
 * Shows a text-input dialog whose title, message, hint and up to three actions come from
 * InputDialogBuilder, which resolves string resources from its activity and copies every setting
 * into plain fields of a new fragment. The framework then calls onCreateDialog to pin the window
 * near the top, onCreateView to bind texts and click handlers, and onStart to size the window to
 * the screen width. Every action hands the trimmed field text to its listener; extra and cancel
 * always dismiss afterwards, while confirm dismisses only when no confirm listener is set, so that
 * listener must close the dialog itself. The settings are not kept in arguments, so an instance
 * the framework re-creates has null title and message and dismisses itself in onCreateView.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.DialogInputBinding;

import logging.Logger;

public class InputDialogFragment extends DialogFragment {
  private boolean singleLine;
  private String title;
  private InputConfirmListener confirmListener;
  private InputConfirmListener extraListener;
  private InputConfirmListener cancelListener;
  private String message;
  private String extraText;
  private String confirmText;
  private String hint;
  private boolean showKeyboard;

  /**
   * Surrounding whitespace is removed, so input of only spaces reaches listeners as an empty
   * string.
   */
  private String getInputText(DialogInputBinding binding) {
    return binding.inputField.getText().toString().trim();
  }

  private void onExtraClick(DialogInputBinding binding, View view) {
    if (this.extraListener != null) {
      this.extraListener.onInputConfirmed(this, getInputText(binding));
    }

    dismiss();
  }

  private void onCancelClick(DialogInputBinding binding, View view) {
    if (this.cancelListener != null) {
      this.cancelListener.onInputConfirmed(this, getInputText(binding));
    }

    dismiss();
  }

  /**
   * With a listener present the dialog stays open, which lets the listener validate the text and
   * keep the dialog up on bad input.
   */
  private void onConfirmClick(DialogInputBinding binding, View view) {
    if (this.confirmListener != null) {
      this.confirmListener.onInputConfirmed(this, getInputText(binding));
    } else {
      dismiss();
    }
  }

  private static void showSoftKeyboard(final DialogInputBinding binding) {
    DisplayUtils.showKeyboard(binding.inputField);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    // With neither a title nor a message there is nothing to show, so the dialog closes at once
    // and an empty placeholder view is returned instead of inflating the layout.
    if (TextUtils.isEmpty(this.title) && TextUtils.isEmpty(this.message)) {
      dismiss();
      return new View(getContext());
    }
    final DialogInputBinding binding = DialogInputBinding.inflate(inflater, container, false);

    // The view names in the layout do not match their roles: okText shows the title, cancelText
    // the message, iconImage acts as cancel, messageText is the confirm button, titleText is the
    // extra button and confirmText shows the hint.
    if (!TextUtils.isEmpty(this.title))
      binding.okText.setText(this.title);
    else
      binding.okText.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(this.message))
      binding.cancelText.setText(this.message);
    else
      binding.cancelText.setVisibility(View.GONE);

    // The cancel icon is always wired, even when no cancel listener was set; then it only
    // dismisses.
    binding.iconImage.setOnClickListener(v -> onCancelClick(binding, v));

    if (!TextUtils.isEmpty(this.confirmText)) {
      binding.messageText.setText(this.confirmText);
      binding.messageText.setOnClickListener(v -> onConfirmClick(binding, v));
    } else
      binding.messageText.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(this.extraText)) {
      binding.titleText.setText(this.extraText);
      binding.titleText.setOnClickListener(v -> onExtraClick(binding, v));
    } else
      binding.titleText.setVisibility(View.GONE);

    // The input type is plain text with the no-suggestions flag, and the multi-line flag follows
    // the singleLine setting.
    binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        | (this.singleLine ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE));
    binding.inputField.setSingleLine(this.singleLine);
    if (!TextUtils.isEmpty(this.hint))
      binding.confirmText.setText(this.hint);

    // Only afterTextChanged does work, hiding the hint label once any character is typed;
    // INVISIBLE rather than GONE keeps its space so the layout does not jump.
    binding.inputField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        binding.confirmText.setVisibility(s.length() > 0 ? View.INVISIBLE : View.VISIBLE);
      }
    });

    // The keyboard request is posted 500 ms later on the main thread instead of being made while
    // the view is still being built.
    new Handler(Looper.getMainLooper()).postDelayed(() -> showSoftKeyboard(binding), 500);

    // The builder has no setter for showKeyboard, so dialogs it builds leave this false and are
    // not cancelable by back press or outside touch.
    setCancelable(this.showKeyboard);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Width stays 0 when there is no activity, and then the window keeps its default layout;
      // otherwise it is the screen width minus a 16 dp margin on each side, for example 1080 px
      // minus 2 × 42 px = 996 px if dpToPx(16) returns 42.
      int width = 0;
      if (getActivity() != null) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
            .getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        Context context = getContext();
        if (context != null)
          width -= DisplayUtils.dpToPx(context, 16) * 2;
      }
      if (width > 0)
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    if (dialog.getWindow() != null) {
      // Window features must be requested before any content is set, which is why this happens
      // here rather than in onCreateView.
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
      // The top offset is 92 dp converted to pixels, with a raw 250 px used only when no context
      // is available.
      layoutParams.y = getContext() != null ? DisplayUtils.dpToPx(getContext(), 92) : 250;
      dialog.getWindow().setAttributes(layoutParams);
    }

    return dialog;
  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    // Any exception from the framework show, such as an IllegalStateException after the host has
    // saved its state, is logged and swallowed, so callers get no sign that the dialog never
    // appeared.
    try {
      super.show(manager, tag);
    } catch (Exception ex) {
      DisplayUtils.logException(ex);
      Logger.recordException(ex);
    }
  }

  public interface InputConfirmListener {
    void onInputConfirmed(InputDialogFragment dialog, String result);
  }

  public interface DialogHolder {
  }

  /**
   * Collects dialog settings and creates a fresh fragment on each build; the activity must be
   * non-null because every resource-based setter calls getString on it immediately.
   */
  public static class InputDialogBuilder {
    private boolean singleLine;
    private String title;
    private String message;
    private String extraText;
    private String confirmText;
    private String hint;
    private InputConfirmListener confirmListener;
    private InputConfirmListener extraListener;
    private InputConfirmListener cancelListener;
    private boolean showKeyboard;

    private AppCompatActivity activity;

    public InputDialogBuilder(AppCompatActivity activity) {
      this.activity = activity;
    }

    public InputDialogBuilder setCancelListener(InputConfirmListener cancelListener) {
      this.cancelListener = cancelListener;
      return this;
    }

    public InputDialogBuilder setHint(int hint) {
      this.hint = this.activity.getString(hint);
      return this;
    }

    public InputDialogBuilder setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
      return this;
    }

    /**
     * Each call creates a new fragment, so one builder can produce several dialogs with identical
     * settings.
     */
    public InputDialogFragment build() {
      InputDialogFragment fragment = new InputDialogFragment();
      fragment.title = this.title;
      fragment.message = this.message;
      fragment.confirmText = this.confirmText;
      fragment.extraText = this.extraText;
      fragment.hint = this.hint;
      fragment.singleLine = this.singleLine;
      fragment.confirmListener = this.confirmListener;
      fragment.extraListener = this.extraListener;
      fragment.cancelListener = this.cancelListener;
      fragment.showKeyboard = this.showKeyboard;
      return fragment;
    }

    public InputDialogBuilder setMessage(int stringResource) {
      this.message = this.activity.getString(stringResource);
      return this;
    }

    public InputDialogBuilder setMessageText(String message) {
      this.message = message;
      return this;
    }

    /**
     * Both the text and the listener are replaced together; the button is shown only when the
     * resolved text is non-empty.
     */
    public InputDialogBuilder setExtraButton(int textRes, InputConfirmListener listener) {
      this.extraText = this.activity.getString(textRes);
      this.extraListener = listener;
      return this;
    }

    public InputDialogBuilder setConfirmButton(int textRes, InputConfirmListener listener) {
      this.confirmText = this.activity.getString(textRes);
      this.confirmListener = listener;
      return this;
    }

    public InputDialogBuilder setTitle(int title) {
      this.title = this.activity.getString(title);
      return this;
    }

    /**
     * The fragment is returned even when showing failed inside the fragment's show, because that
     * failure is caught there.
     */
    public InputDialogFragment show() {
      InputDialogFragment fragment = build();
      fragment.show(this.activity.getSupportFragmentManager(), "InputDialog");
      return fragment;
    }
  }
}
