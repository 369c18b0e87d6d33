/*
 * Connects a ScrollView root to a single title TextView found by ID. The public constructor fills
 * a two-slot array with mapBindings, and the private one hands the title to the superclass, clears
 * the root's tag and requests a refresh. A binding pass only resets the dirty flags, so the title
 * text is not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class TitleScrollBinding extends Intro1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title, and slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public TitleScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, and a view at slot 1 that is not a TextView throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // The tag is cleared once mapBindings has located the root.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The full-refresh bit is 1 << 0 = 0x1, from the count of 0 passed to super.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
