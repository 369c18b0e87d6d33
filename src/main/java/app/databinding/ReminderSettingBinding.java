/*
 * Binds a reminder setting row: a title text, a value text and a SwitchCompat under a LinearLayout
 * root, with no variables or bound expressions. The three views are mapped into a four-slot array
 * and passed to the superclass, while the root is kept and its tag cleared. The single dirty bit
 * 0x1 is set on construction and by invalidateAll, and cleared by executeBindings, which binds
 * nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class ReminderSettingBinding extends ReminderItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.title, 1);
        ReminderSettingBinding.viewIds.put(R.id.value, 2);
        ReminderSettingBinding.viewIds.put(R.id.reminderSwitch, 3);
    }

    public ReminderSettingBinding(final DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root at slot 0, plus title, value and switch at slots 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, ReminderSettingBinding.includes, ReminderSettingBinding.viewIds));
    }

    private ReminderSettingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (SwitchCompat)array[3], (TextView)array[1], (TextView)array[2]);
        // Starts with every bit dirty until invalidateAll narrows the flags to 0x1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no view property is bound.
            this.dirtyFlags = 0L;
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
