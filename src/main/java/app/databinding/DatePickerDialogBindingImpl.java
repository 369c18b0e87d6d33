/*
 * Binds a date selection layout with a title, a select-date action and its arrow, and three
 * WheelPicker views inside a frame. mapBindings fills an eight-slot array. The constructor passes
 * slots 1–7 to the base binding in that constructor's parameter order and keeps slot 0 as the root
 * layout. With no variables or expressions, binding passes only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.paula.R;

public class DatePickerDialogBindingImpl extends MedicationDatePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.actionSelectDate, 2);
        viewsWithIds.put(R.id.arrowSelectDate, 3);
        viewsWithIds.put(R.id.layoutSelector, 4);
        viewsWithIds.put(R.id.dayPicker, 5);
        viewsWithIds.put(R.id.monthPicker, 6);
        viewsWithIds.put(R.id.yearPicker, 7);
    }

    public DatePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private DatePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (WheelPicker) bindings[5]
            , (FrameLayout) bindings[4]
            , (WheelPicker) bindings[6]
            , (TextView) bindings[1]
            , (WheelPicker) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving the view's tag free for
        // other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; every id, known or not, is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
