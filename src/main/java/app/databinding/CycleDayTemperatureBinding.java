/*
 * Holds a cycle-day view and a temperature view inside a LinearLayout root, found through a
 * three-slot table keyed by resource id; with no binding expressions, a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class CycleDayTemperatureBinding extends CycleTemperatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 1 and 2 are mapped by id; slot 0 is the root, which is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycleDay, 1);
        sViewsWithIds.put(R.id.temperature, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public CycleDayTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CycleDayTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is kept in this class rather than passed to the superclass, and its tag is
        // cleared once it has been found.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // One bit is enough because no variable or observable field exists to dirty
                // anything else. hasPendingBindings reports true from here until the next
                // executeBindings clears the bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
