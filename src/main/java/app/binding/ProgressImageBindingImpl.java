/*
 * Concrete binding for the progress-image layout. It maps seven slots once at construction, stores
 * the six views that have ids in ProgressImageBinding, and keeps the root LinearLayout privately.
 * A dirty bit, 0x1, guarded by synchronized(this), is set by invalidateAll and reported by
 * hasPendingBindings. executeBindings clears it but updates no views, so a rebind only resets the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProgressImageBindingImpl extends ProgressImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root, found by its binding tag; slots 1 to 6 hold the views with these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.iconImage, 1);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.titleText, 2);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.topImage, 3);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.bottomImage, 4);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.progressBar, 5);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.frame, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ProgressImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProgressImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, not by name: imageView2 takes slot 1 (id iconImage),
        // percentText takes slot 2 (id titleText), and progressBar2 takes slot 5 (id progressBar).
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind, whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
