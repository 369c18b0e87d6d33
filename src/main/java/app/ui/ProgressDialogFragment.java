/*
 * A top-aligned progress dialog that shows a message and an optional animation. newInstance builds
 * it and shows it right away. onCreateDialog removes the title and sets top gravity before any
 * content is added. onCreateView fills the view from the stored fields, or dismisses the dialog if
 * there is no message. onStart then stretches the window to the screen width. show logs a failure
 * instead of throwing it.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.ProgressDialogBinding;

import logging.Logger;

public class ProgressDialogFragment extends DialogFragment {
    private String message;
    private int animationResId;
    private boolean indeterminate;

    /**
     * A dialog made through this constructor has a null message, so onCreateView dismisses it at
     * once.
     */
    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment(String message, int animationResId, boolean indeterminate) {
        this.message = message;
        this.animationResId = animationResId;
        this.indeterminate = indeterminate;
    }

    public static ProgressDialogFragment newInstance(FragmentActivity activity, String message, int animationResId, boolean indeterminate) {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment(message, animationResId, indeterminate);
        // Shown immediately under the fixed tag; the show override below logs any exception from
        // showing instead of throwing it.
        progressDialogFragment.show(activity.getSupportFragmentManager(), "ProgressDialog");
        return progressDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a message there is nothing to show, so close right away
        if (TextUtils.isEmpty(message)) {
            dismiss();
            return new View(getContext());
        } else {
            ProgressDialogBinding binding = ProgressDialogBinding.inflate(inflater, container, false);
            binding.messageView.setText(message);
            // A resource id of 0 keeps whatever animation the layout already sets.
            if (animationResId != 0) binding.animationView.setAnimation(animationResId);
            // The dialog can be cancelled only when indeterminate is true.
            setCancelable(indeterminate);
            return binding.getRoot();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width stays 0 when there is no activity, and then the window layout is left
            // unchanged.
            int width = 0;
            if (getActivity() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                width = metrics.widthPixels;
            }
            if (width > 0) dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_progress_dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to be called before content is added to the window, which is why
            // it is done here and not in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.TOP);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            DisplayUtils.logException(e);
            Logger.d(e);
        }
    }
}
