/*
 * Looks up the views of a date dialog and passes them to the base class: three wheel pickers plus
 * the cancel, done and title views. It binds no values. The dirty flags only track whether the
 * first, empty pass is still pending: the constructor marks them through invalidateAll, and
 * executeBindings merely clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DatePickerDialogBinding extends WheelPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fills slots 1 to 6 of the bindings array by id. Slot 0, the root LinearLayout, is found by
     * mapBindings from its tag.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.tormezo.paula.R.id.actionCancel, 1);
        viewIdMap.put(com.tormezo.paula.R.id.title, 2);
        viewIdMap.put(com.tormezo.paula.R.id.actionDone, 3);
        viewIdMap.put(com.tormezo.paula.R.id.dayPicker, 4);
        viewIdMap.put(com.tormezo.paula.R.id.monthPicker, 5);
        viewIdMap.put(com.tormezo.paula.R.id.yearPicker, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DatePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base class constructor, so the slots are not passed in
        // index order. For example, title is slot 2 but comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
     * Any nonzero value makes hasPendingBindings report true until the next pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Nothing is bound here, so the pass only resets the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and stores nothing.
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
