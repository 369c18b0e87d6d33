/*
 * Drives a sync progress screen from two inputs, the current step and an onboarding flag.
 * setCurrentStep and setOnboarding store their value, set dirty bit 0x1 or 0x2 and request a
 * rebind, and invalidateAll sets 0x4. executeBindings then snapshots the bits and recomputes only
 * what depends on them. A step change or full invalidation drives the title, progress bar, status
 * text, icons and button visibility. The onboarding flag drives the button label and, together
 * with the step, the message text.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SyncDataBinding extends LottieButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel and retry actions are found by id, at slots 11 and 12. Slots 0–10 are
        // found through binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.actionCancel, 11);
        sViewsWithIds.put(R.id.actionRetry, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText2;
    private final TextView messageText;
    private final TextView statusText;
    private final LinearLayout layoutProgress;

    public SyncDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SyncDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (NRoundSidedButton) bindings[10]
            , (TextView) bindings[12]
            , (ProgressBar) bindings[7]
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.primaryButton.setTag(null);
        // The root, title, message, status and progress-layout views are kept in fields here
        // because the superclass constructor does not take them.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[5];
        this.titleText2.setTag(null);
        this.messageText = (TextView) bindings[6];
        this.messageText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.layoutProgress = (LinearLayout) bindings[9];
        this.layoutProgress.setTag(null);
        this.progressBar.setTag(null);
        this.animationView.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass take every step- and onboarding-dependent branch,
                // because each branch tests a mask (0x7, 0x5 or 0x6) that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setOnboarding(boolean Onboarding) {
        // Stores the field before marking 0x2, so the next executeBindings reads the new value;
        // notifyPropertyChanged informs any registered property callbacks.
        this.onboarding = Onboarding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCurrentStep(int CurrentStep) {
        // Marking 0x1 re-evaluates every step-dependent view. For example, moving from step 0 to 3
        // switches the status from the fetching text to the failed text in the error color.
        this.currentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentStep = this.currentStep;
        boolean onboarding = this.onboarding;
        String noMessage = null;
        int iconFirstVisibility = View.VISIBLE;
        boolean stepFinished;
        String titleTextValue;
        int buttonVisibility;
        boolean stepFetch;
        boolean stepFailed;
        int failedVisibility;
        Drawable progressDrawable;
        int statusTextColor;
        int progressVisibility;
        // Any dirty input enters here. When only onboarding changed (0x2), stepFinished is still
        // computed because the message depends on it. The step-only values fall back to defaults
        // that are never applied, since the writes below need 0x1 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            // step 2: sync finished
            stepFinished = currentStep == 2;
            if ((dirtyFlags & 0x5L) != 0) {
                if (stepFinished) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stepFinished) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        // Bit 0x8000000 marks an unfinished sync, which later selects the
                        // onboarding-dependent message over the finished one.
                        dirtyFlags |= 0x8000000L;
                }
            }
            long stepFlags = dirtyFlags & 0x5L;
            // Example: step 2 gives the finished title, a visible button, and a hidden status text
            // and progress bar. Any other step gives the plain title, an invisible button and
            // visible progress views.
            if (stepFlags != 0) {
                titleTextValue = titleText2.getResources()
                        .getString(stepFinished ? R.string.title_sync_data_finished : R.string.title_sync_data);
                buttonVisibility = stepFinished ? View.VISIBLE : View.INVISIBLE;
                progressVisibility = stepFinished ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                titleTextValue = null;
                buttonVisibility = View.VISIBLE;
                progressVisibility = View.VISIBLE;
            }
            if (stepFlags != 0) {
                // step 0: fetching, step 3: failed
                stepFetch = currentStep == 0;
                stepFailed = currentStep == 3;
                if (stepFlags != 0) {
                    if (stepFetch) {
                            // Bit 0x20 is set for every step except fetching. It later selects the
                            // failed or syncing status string, which the fetching case replaces
                            // separately.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (stepFailed) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (stepFailed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: step 3 shows the progress layout and second icon, swaps in the failed
                // progress drawable and colors the status with the error color. Any other step
                // hides both views and uses the normal drawable and text color.
                failedVisibility = stepFailed ? View.VISIBLE : View.INVISIBLE;
                progressDrawable = AppCompatResources.getDrawable(progressBar.getContext(),
                        stepFailed ? R.drawable.progress_sync_data_failed : R.drawable.progress_sync_data);
                statusTextColor = ViewDataBinding.getColorFromResource(statusText,
                        stepFailed ? R.color.error : R.color.text_black_light6);
            }
            else {
                progressDrawable = null;
                stepFailed = false;
                failedVisibility = View.VISIBLE;
                statusTextColor = 0;
                stepFetch = false;
            }
        }
        else {
            progressDrawable = null;
            titleTextValue = null;
            stepFailed = false;
            failedVisibility = View.VISIBLE;
            stepFinished = false;
            statusTextColor = 0;
            progressVisibility = View.VISIBLE;
            buttonVisibility = View.VISIBLE;
            stepFetch = false;
        }
        long onboardingFlags = dirtyFlags & 0x6L;
        String buttonTextValue;
        if (onboardingFlags != 0) {
            if (onboardingFlags != 0) {
                if (onboarding) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (onboarding) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Example: onboarding true picks the action_continue_logout string and false picks
            // action_continue. The button text is written only when bit 0x2 or 0x4 is set.
            buttonTextValue = primaryButton.getResources()
                    .getString(onboarding ? R.string.action_continue_logout : R.string.action_continue);
        }
        else {
            buttonTextValue = null;
        }
        long visibilityFlags = dirtyFlags & 0x5L;
        int animationVisibility;
        if (visibilityFlags != 0) {
            // The animation hides once the sync ends in either outcome. The first icon stays at
            // its default visible value in that case, and is invisible otherwise.
            boolean finishedOrFailed;
            if (stepFinished) {
                finishedOrFailed = true;
            }
            else {
                finishedOrFailed = stepFailed;
            }
            if (visibilityFlags != 0) {
                if (finishedOrFailed) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            animationVisibility = finishedOrFailed ? View.INVISIBLE : View.VISIBLE;
            if (!finishedOrFailed) {
                iconFirstVisibility = View.INVISIBLE;
            }
        }
        else {
            animationVisibility = View.VISIBLE;
        }
        String syncMessage;
        // Computed only while the sync is unfinished; the onboarding flag picks the logout variant
        // of the sync message.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (onboarding) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (onboarding) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            syncMessage = onboarding ? messageText.getResources().getString(R.string.msg_sync_data_logout)
                    : messageText.getResources().getString(R.string.msg_sync_data);
        }
        else {
            syncMessage = null;
        }
        String statusTextValue;
        // Example: step 3 yields the failed string, and any step other than 0 or 3 yields the
        // syncing string. Step 0 never sets 0x20, so this branch is skipped for it.
        if ((0x20L & dirtyFlags) != 0) {
            Resources resources;
            int statusTextId;
            if (stepFailed) {
                resources = statusText.getResources();
                statusTextId = R.string.failed;
            }
            else {
                resources = statusText.getResources();
                statusTextId = R.string.syncing_data;
            }
            statusTextValue = resources.getString(statusTextId);
        }
        else {
            statusTextValue = null;
        }
        long bindFlags = dirtyFlags & 0x5L;
        // Step 0 replaces the status with the fetching string. When neither the step bit nor the
        // full-invalidation bit is dirty, the value is cleared to match the skipped writes below.
        if (bindFlags != 0) {
            if (stepFetch) {
                statusTextValue = statusText.getResources().getString(R.string.fetching_data);
            }
        }
        else {
            statusTextValue = null;
        }
        long messageFlags = dirtyFlags & 0x7L;
        // Example: step 2 shows the finished message whatever the onboarding flag is. Other steps
        // show the onboarding-dependent message from above, and the value is null when no input is
        // dirty, in which case it is not written.
        String messageTextValue = messageFlags != 0
                ? stepFinished ? messageText.getResources().getString(R.string.msg_sync_data_finished) : syncMessage
                : noMessage;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonTextValue);
        }
        // All step-dependent views are written together, so each visibility computed above must be
        // valid whenever 0x1 or 0x4 is set. iconThird follows the button, and iconSecond follows
        // the progress layout.
        if (bindFlags != 0) {
            this.primaryButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.titleText2, titleTextValue);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.statusText.setTextColor(statusTextColor);
            this.statusText.setVisibility(progressVisibility);
            this.layoutProgress.setVisibility(failedVisibility);
            this.progressBar.setProgressDrawable(progressDrawable);
            this.progressBar.setVisibility(progressVisibility);
            this.animationView.setVisibility(animationVisibility);
            this.iconFirst.setVisibility(iconFirstVisibility);
            this.iconSecond.setVisibility(failedVisibility);
            this.iconThird.setVisibility(buttonVisibility);
        }
        if (messageFlags != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
