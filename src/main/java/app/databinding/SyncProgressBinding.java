/*
 * Drives a sync progress layout from a single int, mProgress. setProgress stores the value, sets
 * dirty bit 1L and requests a rebind. executeBindings then reads it to choose the status text, its
 * colour, the progress drawable and which of the animation, icons and retry layout are shown. The
 * two views found by id, at slots 7 and 8, are passed to the parent class and never touched here.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.paula.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SyncProgressBinding extends LottieProgressBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 7 and 8 are found by id; slots 0 to 6 are the views this class writes to, and
        // mapBindings fills them without an id entry.
        sViewsWithIds.put(R.id.actionCancel, 7);
        sViewsWithIds.put(R.id.actionRetry, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView statusText;

    @NonNull
    private final LinearLayout retryLayout;

    private long mDirtyFlags;

    public SyncProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds
        ));
    }

    private SyncProgressBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] views
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) views[7],
                (TextView) views[8],
                (ProgressBar) views[4],
                (LottieAnimationView) views[1],
                (ImageView) views[2],
                (ImageView) views[3]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) views[5];
        this.statusText.setTag(null);
        this.retryLayout = (LinearLayout) views[6];
        this.retryLayout.setTag(null);
        // The parent's views that executeBindings changes also have their tags cleared, as with
        // the local ones above.
        this.progressBar.setTag(null);
        this.animationView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the 3L mask that executeBindings tests, so a full invalidate redoes
            // every view even when progress has not changed.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized (this) {
            // Bit 1L marks the progress as changed; it also falls inside the 3L mask, so the next
            // pass updates every view.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setProgress during the pass
            // schedules a new rebind instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progress = this.mProgress;

        boolean isFailedState = false;
        boolean isEmptyState = false;
        int statusTextColor = 0;
        String failedText = null;
        String loadingText;
        int iconVisibility = View.VISIBLE;
        int animationVisibility;
        Drawable progressDrawable;

        // progress state 0 shows "updating", 2 shows the failed look, any other the syncing text
        if ((dirtyFlags & 3L) != 0L) {
            isEmptyState = progress == 0;
            isFailedState = progress == 2;

            if ((dirtyFlags & 3L) != 0L) {
                // 0x1000 is set only when progress is not 0, and only then is the
                // failed-or-syncing string fetched below; for 0 that lookup is skipped because the
                // updating text replaces it.
                dirtyFlags |= isEmptyState ? 0x2000L : 0x1000L;
            }

            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= isFailedState ? 0x8L : 0x4L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isFailedState
                        ? 0x20L | 0x80L | 0x200L | 0x800L
                        : 0x10L | 0x40L | 0x100L | 0x400L;
            }

            // Example: progress 2 gives the error colour, the failed drawable, a hidden animation
            // and a visible retry layout and icons. Progress 1 gives the light text colour, the
            // normal drawable, a visible animation and hidden icons and retry layout.
            statusTextColor = getColorFromResource(this.statusText, isFailedState ? R.color.error : R.color.text_black_light6);
            animationVisibility = isFailedState ? View.INVISIBLE : View.VISIBLE;
            progressDrawable = AppCompatResources.getDrawable(
                    this.progressBar.getContext(),
                    isFailedState ? R.drawable.progress_sync_data_failed : R.drawable.progress_sync_data
            );

            iconVisibility = isFailedState ? View.VISIBLE : View.INVISIBLE;
        } else {
            animationVisibility = View.VISIBLE;
            progressDrawable = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            failedText = this.statusText.getResources().getString(
                    isFailedState ? R.string.failed : R.string.syncing_updated_data
            );
        }

        if ((dirtyFlags & 3L) != 0L) {
            // For 0, failedText was never fetched, so the updating string is read here instead.
            loadingText = isEmptyState
                    ? this.statusText.getResources().getString(R.string.updating_data)
                    : failedText;
        } else {
            loadingText = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // All seven view writes happen together, and only when bit 1L or 2L is set; a pass
            // with no progress change or invalidate leaves the views as they are.
            TextViewBindingAdapter.setText(this.statusText, loadingText);
            this.statusText.setTextColor(statusTextColor);
            this.retryLayout.setVisibility(iconVisibility);
            this.progressBar.setProgressDrawable(progressDrawable);
            this.animationView.setVisibility(animationVisibility);
            this.leftIcon.setVisibility(iconVisibility);
            this.rightIcon.setVisibility(iconVisibility);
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
