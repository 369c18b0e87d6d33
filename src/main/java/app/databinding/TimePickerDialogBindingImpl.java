/*
 * Finds a time picker dialog's cancel and done actions, its title and the hourPicker and
 * minutePicker wheels through a six-slot table, keeping the LinearLayout root here. The layout has
 * no binding expressions, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public class TimePickerDialogBindingImpl extends TimePickerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this id order, and the constructor reorders them for the superclass as
        // cancel 1, done 3, pickers 4 and 5, then title 2.
        sViewsWithIds.put(R.id.actionCancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.actionDone, 3);
        sViewsWithIds.put(R.id.hourPicker, 4);
        sViewsWithIds.put(R.id.minutePicker, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public TimePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 must exceed the highest index in the id table (5), or mapBindings has no slot
        // to store the minute picker in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (WheelPicker) bindings[4]
            , (WheelPicker) bindings[5]
            , (TextView) bindings[2]
            );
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
                // Only bit 0x1 is set during construction, so the first frame runs one empty
                // executeBindings, after which hasPendingBindings returns false.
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
