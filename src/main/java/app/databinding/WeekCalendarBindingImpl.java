/*
 * Binds a week row layout that holds seven calendar cell views and has no variables. mapBindings
 * fills 8 slots: the container at 0 and the cells at 1 to 7 by viewIds. The private constructor
 * passes the cells to the parent in order. The dirty-flag cycle only records and clears a rebind
 * request, because there are no expressions to apply, so the cells are changed only through the
 * parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class WeekCalendarBindingImpl extends CalendarWeekHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        // Cells 1 to 7 map to slots of the same number. Slot 0 is the container, so the array
        // length given to mapBindings is 8.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cell1, 1);
        viewIds.put(R.id.cell2, 2);
        viewIds.put(R.id.cell3, 3);
        viewIds.put(R.id.cell4, 4);
        viewIds.put(R.id.cell5, 5);
        viewIds.put(R.id.cell6, 6);
        viewIds.put(R.id.cell7, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout weekContainer;

    public WeekCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private WeekCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cells are passed in slot order, 1 to 7. A view that is not a calendar cell fails its
        // cast.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[4]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView) bindings[7]
            );
        // The container is kept as a private field. Clearing its tag frees it after mapping, and
        // setRootTag links the binding to the root.
        this.weekContainer = (android.widget.LinearLayout) bindings[0];
        this.weekContainer.setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until the scheduled executeBindings
            // resets it.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0; no view is written in this pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
