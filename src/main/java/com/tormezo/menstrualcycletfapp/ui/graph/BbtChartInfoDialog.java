/*
 * Shows a top-anchored info dialog for the BBT chart with an optional title, message and custom
 * view. Callers configure BbtChartInfoDialogBuilder and call show(), which builds the fragment,
 * copies the builder's values into its fields and shows it on the activity's support fragment
 * manager. onCreateDialog removes the title bar and places the window near the top of the screen.
 * onCreateView binds the content, or dismisses when there is none, and onStart sizes the window to
 * the screen width minus side padding and records a screen-tracking event. Exceptions from show
 * and dismiss are caught rather than passed to callers.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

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

import app.databinding.ChartSignalDialogBinding;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.paula.R;

public class BbtChartInfoDialog extends DialogFragment {

    public interface BbtChartInfoDialogCallback {

    }

    /**
     * Collects the dialog settings; cancelable starts false, so a dialog built without
     * setCancelable(true) ignores back presses and outside touches.
     */
    public static class BbtChartInfoDialogBuilder {
        private boolean cancelable = false;
        private String title;
        private String message;
        private FragmentActivity fragmentManager;
        private View customView;

        public BbtChartInfoDialogBuilder(FragmentActivity fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * Copies the settings onto a new fragment's fields rather than into an arguments bundle,
         * so each call produces a separate dialog holding the values set so far.
         */
        public BbtChartInfoDialog build() {
            BbtChartInfoDialog dialog = new BbtChartInfoDialog();

            dialog.title = title;
            dialog.message = message;
            dialog.customView = customView;
            dialog.cancelable = cancelable;

            return dialog;
        }

        public BbtChartInfoDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;

            return this;
        }

        public BbtChartInfoDialogBuilder setMessage(String message) {
            this.message = message;

            return this;
        }

        public BbtChartInfoDialogBuilder setTitle(String title) {
            this.title = title;

            return this;
        }

        public BbtChartInfoDialogBuilder setCustomView(View customView) {
            this.customView = customView;

            return this;
        }

        /**
         * Builds and shows in one step under a fixed tag; if show caught an exception, the
         * returned dialog is not on screen.
         */
        public BbtChartInfoDialog show() {
            BbtChartInfoDialog dialog = build();
            dialog.show(fragmentManager.getSupportFragmentManager(), "BBT Chart Info Dialog");

            return dialog;
        }
    }

    private boolean cancelable;
    private String message;
    private String title;
    private View customView;

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If we don't have any content, make sure the dialog is dismissed
        if ((TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) && customView == null) {
            // Content counts as missing only when both texts are empty and no custom view is set;
            // any one of the three is enough to keep the dialog open.
            dismiss();
            return new View(getContext());
        }
        // attachToRoot is false because the fragment attaches the returned root to the dialog
        // itself.
        ChartSignalDialogBinding binding = ChartSignalDialogBinding.inflate(inflater, container, false);
        
        // Empty texts are hidden with GONE rather than left blank, so they take up no space in the
        // layout.
        if (!TextUtils.isEmpty(title)) {
            binding.messageText.setText(title);
        }
        else {
            binding.messageText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            binding.titleText.setText(message);
        }
        else {
            binding.titleText.setVisibility(View.GONE);
        }

        // A custom view takes the divider's place, and without one the container is hidden;
        // addView requires that the custom view has no parent yet.
        if (customView != null) {
            binding.containerLayout.addView(customView);
            binding.dividerView.setVisibility(View.GONE);
        }
        else {
            binding.containerLayout.setVisibility(View.GONE);
        }

        // On Close clicked
        binding.iconView.setOnClickListener(v -> onCloseClicked(v));
        
        // Cancelability is applied only once the builder's value is in the field; with false, only
        // the close icon or code can close the dialog.
        setCancelable(cancelable);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // lastHeight holds the window width. It is the full screen width, reduced by 16dp on
            // each side when a context exists; for example, a 1080-pixel screen where 16dp
            // converts to 48 pixels gives 984.
            int lastHeight = 0;
            if (getActivity() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity()
                        .getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(metrics);
                int viewPaddingInDp = 16;
                lastHeight = metrics.widthPixels;
                if(getContext() != null) {
                    int viewPadding = DisplayUtils.dpToPx(getContext(), viewPaddingInDp);
                    lastHeight = metrics.widthPixels - viewPadding * 2;
                }
            }
            
            // The width is forced only when positive, and the height always wraps the content.
            if(lastHeight > 0)
                dialog.getWindow()
                        .setLayout(lastHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }

        // onStart runs each time the dialog becomes visible, so the screen event is recorded on
        // every start, not once per dialog.
        EventTrackerUtils.trackScreenWithClass("BBT Chart Info Dialog", getClass());
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is caught and discarded, so callers such as onCreateView
        // and the close icon never see it.
        try {
            super.dismiss();
        } catch (Exception exception) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens here rather than in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // With TOP gravity, y is the offset from the top edge: 250 pixels when no context is
            // available, otherwise 92dp converted to pixels.
            params.y = 250;
            if(getContext() != null) {
                int pXInDp = 92;
                params.y = DisplayUtils.dpToPx(getContext(), pXInDp);
            }
            dialog.getWindow().setAttributes(params);
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the fragment transaction is logged through both helpers instead of
        // crashing the caller; in that case the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            DisplayUtils.logException(e);
            Logger.log(e);
        }
    }
}
