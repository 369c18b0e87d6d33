/*
 * Drives a data-restore progress screen from a single int, progress, set through setProgress.
 * executeBindings takes and clears the flag word under the lock and works out whether the state is
 * fetching, restoring, finished or failed. From that it picks the title, message and subtitle
 * texts, the subtitle color, the progress drawable and each view's visibility. Extra bits ORed
 * into the local copy of the flags decide which derived values are computed further down, so the
 * order of the blocks matters. The views are written together, and only when bit 0x1 from
 * setProgress or 0x2 from invalidateAll was pending.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public class RestoreDataProgressBinding extends ProgressButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only the cancel and retry actions are found by id, in slots 11 and 12. The bound views
        // fill slots 0 to 10 and are found by their tags.
        viewIdMap.put(com.tormezo.paula.R.id.actionCancel, 11);
        viewIdMap.put(com.tormezo.paula.R.id.actionRetry, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views bound here but not handed to the base class: the message, subtitle and title texts and
     * the actions row.
     */
    private final TextView messageView;
    private final TextView subtitleView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;

    public RestoreDataProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 to 10 for tagged views, plus 11 and 12 for the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private RestoreDataProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (NRoundSidedButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Each bound view's tag is cleared after mapping, so the tag that located it does not stay
        // on the view.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[6];
        this.messageView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[8];
        this.subtitleView.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[9];
        this.actionsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.animationView.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        setRootTag(root);
        // Schedules a first pass so every view gets a state before setProgress is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x2, which executeBindings treats like a progress change through
     * its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the state before setting bit 0x1, so the pass scheduled by requestRebind reads the
     * new value.
     */
    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // progress states: 0 fetching, 1 restoring, 3 finished, 4 failed
        int progressState = this.progress;
        // Bits 0x1 and 0x2 are the only outside inputs; every other bit tested below is set within
        // this method.
        long progressDirtyFlags = dirtyFlags & 0x3L;
        boolean progressEqualsFailedForStatus = false;
        boolean progressEqualsFinished;
        boolean progressEqualsFetching;
        boolean progressEqualsFailed;
        int finishedVisibility;
        String messageText;
        int unfinishedVisibility;
        String titleText;
        int statusTextColor;
        int failedVisibility;
        Drawable progressDrawable;

        if(progressDirtyFlags != 0) {
            progressEqualsFinished = progressState == 3;
            progressEqualsFetching = progressState == 0;
            progressEqualsFailed = progressState == 4;

            if(progressDirtyFlags != 0) {
                // Bits recorded here select later branches. In particular, 0x1000, set for any
                // unfinished state, makes the failed check run again below.
                if(progressEqualsFinished) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x4000 is set for every state except fetching. It later enables the
                // restoring check and, through that, the status text.
                if(progressEqualsFetching) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(progressEqualsFailed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(progressEqualsFailed) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // Hidden views are INVISIBLE, so they keep their space and the layout does not jump
            // between states.
            finishedVisibility = progressEqualsFinished ? View.VISIBLE : View.INVISIBLE;
            // Message and title only distinguish finished from everything else, so the failed
            // state still shows the regular restore texts.
            messageText = messageView.getResources().getString(progressEqualsFinished
                    ? com.tormezo.paula.R.string.msg_restore_data_finished
                    : com.tormezo.paula.R.string.msg_restore_data);
            unfinishedVisibility = progressEqualsFinished ? View.INVISIBLE : View.VISIBLE;
            titleText = progressEqualsFinished
                    ? titleView.getResources().getString(com.tormezo.paula.R.string.title_restore_data_finished)
                    : titleView.getResources().getString(com.tormezo.paula.R.string.title_restore_data);
            // The subtitle takes the error color only when progress is 4; every other value uses
            // the light text color.
            statusTextColor = ViewDataBinding.getColorFromResource(subtitleView, progressEqualsFailed
                    ? com.tormezo.paula.R.color.error
                    : com.tormezo.paula.R.color.text_black_light6);
            failedVisibility = progressEqualsFailed ? View.VISIBLE : View.INVISIBLE;
            // The failed state swaps in its own progress drawable; all other states use the normal
            // one.
            progressDrawable = progressEqualsFailed
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(), com.tormezo.paula.R.drawable.progress_sync_data_failed)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(), com.tormezo.paula.R.drawable.progress_sync_data);
        }
        else {
            // Fallbacks for a pass without bits 0x1 or 0x2. The views are written only when those
            // bits are set, so these values never reach a view.
            titleText = null;
            progressDrawable = null;
            messageText = null;
            statusTextColor = 0;
            finishedVisibility = View.VISIBLE;
            unfinishedVisibility = View.VISIBLE;
            progressEqualsFinished = false;
            failedVisibility = View.VISIBLE;
            progressEqualsFetching = false;
            progressEqualsFailed = false;
        }

        boolean progressEqualsRestoring;
        // 0x5000 covers 0x1000 (not finished) and 0x4000 (not fetching). If neither is set,
        // restoring stays false.
        if((dirtyFlags & 0x5000L) != 0) {
            if((dirtyFlags & 0x1000L) != 0) {
                progressEqualsFailed = progressState == 4;

                if((dirtyFlags & 0x3L) != 0) {
                    if(progressEqualsFailed) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(progressEqualsFailed) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            long restoringDirtyFlags = dirtyFlags & 0x4000L;
            if(restoringDirtyFlags != 0) {
                // A restoring state sets 0x80. Any other non-fetching state sets 0x40, which asks
                // for the status text below.
                progressEqualsRestoring = progressState == 1;

                if(restoringDirtyFlags != 0) {
                    if(progressEqualsRestoring) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                progressEqualsRestoring = false;
            }
        }
        else {
            progressEqualsRestoring = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x3L;
        int animationVisibility;
        int iconOneVisibility;
        if(visibilityDirtyFlags != 0) {
            // Finished and failed both hide the animation and show the first icon; fetching,
            // restoring and any other value keep the animation visible.
            boolean progressEqualsFinishedOrFailed = progressEqualsFinished || progressEqualsFailed;

            if(visibilityDirtyFlags != 0) {
                if(progressEqualsFinishedOrFailed) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            animationVisibility = progressEqualsFinishedOrFailed ? View.INVISIBLE : View.VISIBLE;
            iconOneVisibility = progressEqualsFinishedOrFailed ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            animationVisibility = View.VISIBLE;
            iconOneVisibility = View.VISIBLE;
        }

        String statusText;
        // Reached for every state except fetching and restoring. With progress 4 the text is the
        // failed string; with 3, or an unlisted value such as 2, it is the syncing string.
        if((dirtyFlags & 0x40L) != 0) {
            if(progressState == 4) {
                progressEqualsFailedForStatus = true;
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(progressEqualsFailedForStatus) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= progressEqualsFailedForStatus ? 0x8000000L : 0x4000000L;
            }
            statusText = subtitleView.getResources().getString(progressEqualsFailedForStatus
                    ? com.tormezo.paula.R.string.failed
                    : com.tormezo.paula.R.string.syncing_data);
        }
        else {
            statusText = null;
        }
        // Restoring replaces the text with the restoring string. When 0x4000 is clear, that is
        // while fetching, the text is dropped because the fetching string is used instead.
        if((dirtyFlags & 0x4000L) != 0) {
            if(progressEqualsRestoring) {
                statusText = subtitleView.getResources().getString(com.tormezo.paula.R.string.restoring_data);
            }
        }
        else {
            statusText = null;
        }

        long bindDirtyFlags = dirtyFlags & 0x3L;
        // Fetching takes precedence. Progress 0 shows the fetching text, 1 the restoring text, and
        // 4 the failed text in the error color. With 3 the syncing text is set but the subtitle is
        // hidden.
        String subtitleText = bindDirtyFlags != 0
                ? progressEqualsFetching ? subtitleView.getResources().getString(com.tormezo.paula.R.string.fetching_data) : statusText
                : null;
        if(bindDirtyFlags != 0) {
            // Views share three visibilities: the action button and third icon follow finished,
            // the actions row and second icon follow failed, and the subtitle and progress bar
            // follow unfinished.
            actionButton.setVisibility(finishedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageView, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitleText);
            subtitleView.setTextColor(statusTextColor);
            subtitleView.setVisibility(unfinishedVisibility);
            actionsLayout.setVisibility(failedVisibility);
            progressBar.setProgressDrawable(progressDrawable);
            progressBar.setVisibility(unfinishedVisibility);
            animationView.setVisibility(animationVisibility);
            iconOne.setVisibility(iconOneVisibility);
            iconTwo.setVisibility(failedVisibility);
            iconThree.setVisibility(finishedVisibility);
        }
    }

    /**
     * Accepts every variable id without storing it; in this class the state arrives through
     * setProgress.
     */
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
