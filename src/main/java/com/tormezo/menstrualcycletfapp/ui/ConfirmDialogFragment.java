/*
 * Shows a top-anchored dialog with a title, a message, up to three text buttons and a close icon.
 * Its content comes from fields that the nested Builder copies in after resolving resource strings
 * against its activity. onCreateView hides each view whose text is empty and wires the handlers.
 * onCreateDialog removes the title bar and sets the top offset, and onStart fits the width to the
 * screen minus side margins. Listeners decide whether buttons close the dialog: a button dismisses
 * by itself only when it has no listener, while the close icon always dismisses. show() and
 * dismiss() catch framework exceptions, and show() logs them.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.DisplayUtils;

import app.databinding.AlertDialogBinding;

import logging.Logger;

/**
 * Dialog with a title, a message and up to three stacked buttons plus a close icon. Every close
 * goes through dismiss(), which notifies the dismiss listener.
 */
public class ConfirmDialogFragment extends DialogFragment {
	private boolean cancelable;
	/**
	 * Runs before the close icon dismisses the dialog and cannot keep it open.
	 */
	private ButtonClickListener closeListener;
	/**
	 * Fired from dismiss(), including when an empty dialog closes itself in onCreateView.
	 */
	private OnDismissListener dismissListener;
	/**
	 * With this listener set, the first button leaves the dialog open unless the listener calls
	 * dismiss(); the same holds for the second and third buttons.
	 */
	private ButtonClickListener firstButtonListener;
	private String firstButtonText;
	private String message;
	private ButtonClickListener secondButtonListener;
	private String secondButtonText;
	private ButtonClickListener thirdButtonListener;
	private String thirdButtonText;
	private String title;

	public static class Builder {
		private boolean cancelable;
		private ButtonClickListener closeListener;
		private ButtonClickListener firstButtonListener;
		private String firstButtonText;
		private String message;
		private ButtonClickListener secondButtonListener;
		private String secondButtonText;
		private ButtonClickListener thirdButtonListener;
		private String thirdButtonText;
		private String title;
		private FragmentActivity activity;
		private OnDismissListener dismissListener;

		public Builder(FragmentActivity activity) {
			this.activity = activity;
		}

		/**
		 * Copies the builder's fields across without checks; a fragment with neither a title nor a
		 * message closes itself in onCreateView.
		 */
		public ConfirmDialogFragment build() {
			ConfirmDialogFragment fragment = new ConfirmDialogFragment();
			fragment.title = title;
			fragment.message = message;
			fragment.firstButtonText = firstButtonText;
			fragment.secondButtonText = secondButtonText;
			fragment.thirdButtonText = thirdButtonText;
			fragment.firstButtonListener = firstButtonListener;
			fragment.secondButtonListener = secondButtonListener;
			fragment.thirdButtonListener = thirdButtonListener;
			fragment.closeListener = closeListener;
			fragment.dismissListener = dismissListener;
			fragment.cancelable = cancelable;
			return fragment;
		}

		/**
		 * The label is resolved through the activity right away, so the builder must hold a live
		 * activity when its setters run.
		 */
		public Builder setFirstButton(int resId, ButtonClickListener listener) {
			firstButtonText = activity.getString(resId);
			firstButtonListener = listener;
			return this;
		}

		public Builder setSecondButton(int resId, ButtonClickListener listener) {
			secondButtonText = activity.getString(resId);
			secondButtonListener = listener;
			return this;
		}

		public Builder setThirdButton(int resId, ButtonClickListener listener) {
			thirdButtonText = activity.getString(resId);
			thirdButtonListener = listener;
			return this;
		}

		public Builder setCloseListener(ButtonClickListener listener) {
			closeListener = listener;
			return this;
		}

		public Builder setMessage(int resId) {
			message = activity.getString(resId);
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setOnDismissListener(OnDismissListener dismissListener) {
			this.dismissListener = dismissListener;
			return this;
		}

		public Builder setTitle(int resId) {
			title = activity.getString(resId);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Shown under the tag "AlertDialog2"; failures are caught inside the fragment's show(), so
		 * the returned fragment may not be on screen.
		 */
		public ConfirmDialogFragment show() {
			ConfirmDialogFragment fragment = build();
			fragment.show(activity.getSupportFragmentManager(), "AlertDialog2");
			return fragment;
		}
	}

	public interface ButtonClickListener {
		void onButtonClick(ConfirmDialogFragment confirmDialogFragment);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	/**
	 * The close icon is the only control that always dismisses after its listener.
	 */
	private void onCloseClicked(View view) {
		if (closeListener != null) {
			closeListener.onButtonClick(this);
		}
		dismiss();
	}

	/**
	 * Example: if the first button's listener only saves data, the dialog stays on screen; with a
	 * null listener, the same click closes it.
	 */
	private void onFirstButtonClicked(View view) {
		if (firstButtonListener != null) {
			firstButtonListener.onButtonClick(this);
		} else {
			dismiss();
		}
	}

	private void onSecondButtonClicked(View view) {
		if (secondButtonListener != null) {
			secondButtonListener.onButtonClick(this);
		} else {
			dismiss();
		}
	}

	private void onThirdButtonClicked(View view) {
		if (thirdButtonListener != null) {
			thirdButtonListener.onButtonClick(this);
		} else {
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		// Only the title and message count here; buttons alone don't keep the dialog open, so it
		// closes and returns an empty View to keep the return non-null.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
			dismiss();
			return new View(requireContext());
		}
		AlertDialogBinding binding = AlertDialogBinding.inflate(inflater, viewGroup, false);
		if (!TextUtils.isEmpty(title)) {
			// The title goes into actionText and the message into cancelText; each hides on its
			// own, so either one may be gone.
			binding.actionText.setText(title);
		} else {
			binding.actionText.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(message)) {
			binding.cancelText.setText(message);
		} else {
			binding.cancelText.setVisibility(View.GONE);
		}
		// Wired regardless of closeListener, so the close icon always works.
		binding.iconImage.setOnClickListener(view -> onCloseClicked(view));
		// The three buttons map to titleText, messageText and confirmText in that order; an empty
		// label hides its view and leaves it without a click handler.
		if (!TextUtils.isEmpty(firstButtonText)) {
			binding.titleText.setText(firstButtonText);
			binding.titleText.setOnClickListener(view -> onFirstButtonClicked(view));
		} else {
			binding.titleText.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(secondButtonText)) {
			binding.messageText.setText(secondButtonText);
			binding.messageText.setOnClickListener(view -> onSecondButtonClicked(view));
		} else {
			binding.messageText.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(thirdButtonText)) {
			binding.confirmText.setText(thirdButtonText);
			binding.confirmText.setOnClickListener(view -> onThirdButtonClicked(view));
		} else {
			binding.confirmText.setVisibility(View.GONE);
		}
		// Takes the builder value, which defaults to false; false blocks closing by back press or
		// outside touch.
		setCancelable(cancelable);
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			// The width stays 0 without an activity, so setLayout is skipped and the window keeps
			// its default width.
			int width = 0;
			if (getActivity() != null) {
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				width = displayMetrics.widthPixels;
				if (requireContext() != null) {
					// Example: on a 720-pixel-wide screen where dpToPx returns 32, the width is
					// 720 − 64 = 656 pixels.
					width -= DisplayUtils.dpToPx(requireContext(), 16.0f) * 2;
				}
			}
			if (width > 0) {
				dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			dialog.getWindow().setBackgroundDrawableResource(com.tormezo.paula.R.drawable.bg_dialog);
		}
	}

	@Override
	public void dismiss() {
		// The listener is notified before the framework dismissal, so it still runs if
		// super.dismiss() throws and the exception is swallowed.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog.getWindow() != null) {
			// FEATURE_NO_TITLE must be requested before content is added. The gravity places the
			// dialog at the top centre, offset 92 dp down.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// When the context check fails, the offset is a fixed 250 pixels instead.
			params.y = requireContext() != null ? DisplayUtils.dpToPx(requireContext(), 92.0f) : 250;
			dialog.getWindow().setAttributes(params);
		}
		return dialog;
	}

	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		try {
			// Errors from the transaction are logged and dropped, so callers never see them.
			super.show(fragmentManager, tag);
		} catch (Exception e) {
			DisplayUtils.logException(e);
			Logger.d(e);
		}
	}
}
