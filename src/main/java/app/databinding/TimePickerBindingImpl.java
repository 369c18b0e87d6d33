/*
 * Connects a FrameLayout root to two WheelPicker views for hour and minute. The public constructor
 * fills a three-slot array through mapBindings, the root goes to the superclass as container, and
 * the constructor then clears its tag and requests a refresh. Binding only clears the dirty flags,
 * so the pickers' values are set elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class TimePickerBindingImpl extends TimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 and 2 are the pickers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hourPicker, 1);
        sViewsWithIds.put(R.id.minutePicker, 2);
    }

    public TimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root and the two IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed between the two pickers, following the superclass
        // parameter order. The 0 is the local field count.
        super(bindingComponent, root, 0
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[2]
        );
        // container is the root, so this clears the root's tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The full-refresh bit is 0x1, because super was given a local field count of
                    // 0.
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
            // Only the flags are reset, and no view is touched.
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
