package app.common;

import androidx.fragment.app.FragmentActivity;

import com.tormezo.paula.R;

import app.ui.ProgressDialogFragment;

/**
 * Shows and hides the screen's progress dialog; the message and animation set before
 * setLoading(true) are the ones shown.
 */
public class ProgressDialogHelper {

    private final FragmentActivity activity;

    private ProgressDialogFragment dialog;

    private int messageResId = R.string.msg_please_wait;

    /**
     * This is zero until setThemeColor is called, and is passed to the dialog as it is.
     */
    private int animationResId;

    public ProgressDialogHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setMessage(int messageResId) {
        this.messageResId = messageResId;
    }

    /**
     * The raw Lottie animation in the colours of the user's mode.
     */
    public void setThemeColor(int animationResId) {
        this.animationResId = animationResId;
    }

    /**
     * Showing twice keeps one dialog; hiding without a dialog does nothing. Nothing is shown for
     * a finishing activity.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            // isShowing only checks this helper's reference, not whether the fragment is still
            // attached.
            if (!isShowing() && DisplayUtils.isActivityAlive(activity)) {
                dialog = ProgressDialogFragment.newInstance(activity, activity.getString(messageResId), animationResId, false);
            }
        } else if (dialog != null) {
            // Allowing state loss lets hiding still work after the activity has saved its state.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null;
    }
}
