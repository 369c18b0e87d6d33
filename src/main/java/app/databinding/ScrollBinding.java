/*
 * Binds a layout whose only view is its ScrollView root, so no id table is needed and the
 * superclass receives no views. The constructor keeps the root, clears its tag, tags the root and
 * invalidates. executeBindings just clears the single dirty bit, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ScrollBinding extends IntroBinding{

    private static final  IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map; mapBindings then fills slot 0 only.
     */
    private static final  SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mRootLayout;

    public ScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast requires the inflated root to be a ScrollView.
        this.mRootLayout = (ScrollView) bindings[0];
        this.mRootLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
}
