/*
 * Shows a top-anchored dialog whose content comes from fields that the nested Builder copies in;
 * the Builder resolves string resources against its activity as each setter runs. onCreateView
 * hides every view whose text is empty and wires the three click handlers. onCreateDialog drops
 * the title bar and sets the offset from the top, and onStart sizes the window to the screen width
 * minus side margins. Button handlers, an empty dialog, and a cancel (when cancelable) all reach
 * the dismiss listener, through dismiss() or onCancel. show() and dismiss() catch exceptions from
 * the fragment framework, and show() logs them.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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

import app.databinding.DialogAlertBinding;

import logging.Logger;

/**
 * Dialog with a title, up to three message lines, an optional custom view and up to three actions.
 * Every close, including a cancel, notifies the dismiss listener.
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * Applied to messageView, the view that carries positiveText; null keeps the layout's own
	 * background.
	 */
	private Drawable positiveBackground;
	private Drawable negativeBackground;
	private boolean cancelable;
	/**
	 * Added to contentLayout; a custom view alone is enough to stop the dialog from closing itself
	 * as empty.
	 */
	private View customView;
	/**
	 * Called from both dismiss() and onCancel, so it fires for button closes and for cancels
	 * alike.
	 */
	private OnDismissListener dismissListener;
	private String message;
	private String negativeText;
	private ButtonClickListener negativeListener;
	private ButtonClickListener neutralListener;
	private String positiveText;
	/**
	 * When set, this listener decides whether the dialog closes, because onPositiveButtonClicked
	 * does not dismiss after calling it.
	 */
	private ButtonClickListener positiveListener;
	private String secondaryMessage;
	private String tertiaryMessage;
	private String title;

	public static class Builder {
		private Drawable positiveBackground;
		private Drawable negativeBackground;
		private boolean cancelable;
		private View customView;
		private String message;
		private String negativeText;
		private ButtonClickListener negativeListener;
		private ButtonClickListener neutralListener;
		private ButtonClickListener positiveButtonListener;
		private String positiveText;
		private String secondaryMessage;
		private String tertiaryMessage;
		private String title;
		private FragmentActivity activity;
		private OnDismissListener dismissListener;

		public Builder(FragmentActivity activity) {
			this.activity = activity;
		}

		/**
		 * Copies every builder field into a new fragment without checks, so a builder with no
		 * title, message or custom view yields a fragment that closes itself in onCreateView.
		 */
		public AlertDialogFragment build() {
			AlertDialogFragment fragment = new AlertDialogFragment();
			fragment.title = title;
			fragment.message = message;
			fragment.secondaryMessage = secondaryMessage;
			fragment.tertiaryMessage = tertiaryMessage;
			fragment.positiveText = positiveText;
			fragment.negativeText = negativeText;
			fragment.negativeBackground = negativeBackground;
			fragment.positiveBackground = positiveBackground;
			fragment.customView = customView;
			fragment.positiveListener = positiveButtonListener;
			fragment.negativeListener = negativeListener;
			fragment.neutralListener = neutralListener;
			fragment.dismissListener = dismissListener;
			fragment.cancelable = cancelable;
			return fragment;
		}

		public Builder setNeutralButtonListener(ButtonClickListener listener) {
			neutralListener = listener;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * The resource is resolved at once through the activity, so the builder needs a live
		 * activity and stores a plain string.
		 */
		public Builder setMessage(int resId) {
			message = activity.getString(resId);
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setSecondaryMessage(int resId) {
			secondaryMessage = activity.getString(resId);
			return this;
		}

		public Builder setTertiaryMessage(int resId) {
			tertiaryMessage = activity.getString(resId);
			return this;
		}

		public Builder setNegativeButton(int resId, ButtonClickListener listener) {
			negativeText = activity.getString(resId);
			negativeListener = listener;
			return this;
		}

		public Builder setOnDismissListener(OnDismissListener listener) {
			dismissListener = listener;
			return this;
		}

		public Builder setPositiveButton(int resId, ButtonClickListener listener) {
			positiveText = activity.getString(resId);
			positiveButtonListener = listener;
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

		public Builder setCustomView(View view) {
			customView = view;
			return this;
		}

		/**
		 * Builds and shows under the tag "AlertDialog"; failures are caught inside the fragment's
		 * show(), so the returned fragment may never appear.
		 */
		public AlertDialogFragment show() {
			AlertDialogFragment fragment = build();
			fragment.show(activity.getSupportFragmentManager(), "AlertDialog");
			return fragment;
		}
	}

	public interface ButtonClickListener {
		void onButtonClick(AlertDialogFragment alertDialogFragment);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	/**
	 * The neutral action is the icon view; like the negative button, it always closes the dialog
	 * after the optional listener runs.
	 */
	private void onNeutralButtonClicked(View view) {
		if (neutralListener != null) {
			neutralListener.onButtonClick(this);
		}
		dismiss();
	}

	/**
	 * Unlike the other handlers, a positive listener must call dismiss() itself if the dialog
	 * should close; without a listener the click just closes it.
	 */
	private void onPositiveButtonClicked(View view) {
		if (positiveListener != null) {
			positiveListener.onButtonClick(this);
		} else {
			dismiss();
		}
	}

	private void onNegativeButtonClicked(View view) {
		if (negativeListener != null) {
			negativeListener.onButtonClick(this);
		}
		dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		// With no title, message or custom view there is nothing to show, so the dialog closes and
		// an empty View satisfies the non-null return.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message) && customView == null) {
			dismiss();
			return new View(requireContext());
		}
		DialogAlertBinding binding = DialogAlertBinding.inflate(inflater, viewGroup, false);
		if (!TextUtils.isEmpty(title)) {
			binding.messageDetailView.setText(title);
		} else {
			binding.messageDetailView.setVisibility(View.GONE);
		}
		// The secondary and tertiary lines show only when the main message is present; with
		// message empty, all three stay hidden even if the others are set.
		if (!TextUtils.isEmpty(message)) {
			binding.positiveButtonView.setText(message);
			if (!TextUtils.isEmpty(secondaryMessage)) {
				binding.negativeButtonView.setText(secondaryMessage);
			} else {
				binding.negativeButtonView.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(tertiaryMessage)) {
				binding.subtitleView.setText(tertiaryMessage);
			} else {
				binding.subtitleView.setVisibility(View.GONE);
			}
		} else {
			binding.positiveButtonView.setVisibility(View.GONE);
			binding.negativeButtonView.setVisibility(View.GONE);
			binding.subtitleView.setVisibility(View.GONE);
		}
		if (customView != null) {
			binding.contentLayout.addView(customView);
		}
		if (positiveBackground != null) {
			binding.messageView.setBackground(positiveBackground);
		}
		if (negativeBackground != null) {
			binding.titleView.setBackground(negativeBackground);
		}
		// The icon is wired unconditionally, so the neutral action works whether or not a neutral
		// listener was set.
		binding.iconView.setOnClickListener(view -> onNeutralButtonClicked(view));
		if (!TextUtils.isEmpty(positiveText)) {
			binding.messageView.setText(positiveText);
			binding.messageView.setOnClickListener(view -> onPositiveButtonClicked(view));
		} else {
			binding.messageView.setVisibility(View.GONE);
			// The spacer between the two buttons is hidden as soon as either button is missing.
			binding.spacer.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(negativeText)) {
			binding.titleView.setText(negativeText);
			binding.titleView.setOnClickListener(view -> onNegativeButtonClicked(view));
		} else {
			binding.titleView.setVisibility(View.GONE);
			binding.spacer.setVisibility(View.GONE);
		}
		// Example: with positiveText and negativeText both empty, messageView and titleView are
		// both gone, so the whole buttonsLayout row is hidden.
		if (binding.messageView.getVisibility() != View.VISIBLE && binding.titleView.getVisibility() != View.VISIBLE) {
			binding.buttonsLayout.setVisibility(View.GONE);
		}
		// Takes the builder value, which defaults to false; false means back presses and outside
		// touches don't close the dialog.
		setCancelable(cancelable);
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			// The width stays 0 without an activity, which skips setLayout and keeps the window's
			// default width.
			int width = 0;
			if (getActivity() != null) {
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				width = displayMetrics.widthPixels;
				if (requireContext() != null) {
					// Example: on a 1080-pixel-wide screen where dpToPx returns 48, the width is
					// 1080 − 2 × 48 = 984 pixels, leaving equal side margins.
					width -= DisplayUtils.dpToPx(requireContext(), 16.0f) * 2;
				}
			}
			if (width > 0) {
				dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			// The background is set even when the width stays 0.
			dialog.getWindow().setBackgroundDrawableResource(com.tormezo.paula.R.drawable.bg_dialog);
		}
	}

	@Override
	public void dismiss() {
		// The listener runs before super.dismiss(), so it is notified even if that dismissal
		// throws and the exception is swallowed.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancels don't pass through this class's dismiss(), so this is the listener's only
		// notification on that path.
		super.onCancel(dialog);
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog.getWindow() != null) {
			// FEATURE_NO_TITLE must be requested before content is set.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// Top gravity makes params.y an offset down from the top edge instead of from the
			// centre.
			dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The offset is 92 dp converted by DisplayUtils, or a fixed 250 pixels when the
			// context check fails.
			params.y = requireContext() != null ? DisplayUtils.dpToPx(requireContext(), 92.0f) : 250;
			dialog.getWindow().setAttributes(params);
		}
		return dialog;
	}

	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		try {
			// Exceptions from the fragment transaction are logged through DisplayUtils and Logger
			// instead of reaching the caller.
			super.show(fragmentManager, tag);
		} catch (Exception e) {
			DisplayUtils.logException(e);
			Logger.d(e);
		}
	}
}
