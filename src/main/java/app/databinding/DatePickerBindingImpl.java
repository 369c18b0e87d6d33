/*
 * Collects three WheelPicker views for day, month and year by their ids, plus the FrameLayout at
 * root slot 0, and passes them to DatePickerBinding. mapBindings sizes the array at four, one more
 * than the highest slot in the static table. The binding has no variables, so its dirty-flag
 * methods only track whether invalidateAll has been called since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public class DatePickerBindingImpl extends DatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dayPicker, 1);
        viewsWithIds.put(R.id.monthPicker, 2);
        viewsWithIds.put(R.id.yearPicker, 3);
    }
    private long mDirtyFlags = -1L;

    public DatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the FrameLayout from slot 0 goes
        // second, between the day and month pickers.
        super(bindingComponent, root, 0
            , (WheelPicker) bindings[1]
            , (FrameLayout) bindings[0]
            , (WheelPicker) bindings[2]
            , (WheelPicker) bindings[3]
            );
        // Clears the tag on the base class's pickerContainer, which only mapBindings needed;
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view.
        this.pickerContainer.setTag(null);
        setRootTag(root);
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
