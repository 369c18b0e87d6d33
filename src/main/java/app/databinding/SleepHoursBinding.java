/*
 * Finds an hour field, a minute field and their two label views through a five-slot table. It
 * gives them, together with the root LinearLayout, to the EditTextPairBinding superclass. Nothing
 * is bound from data, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class SleepHoursBinding extends EditTextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The input fields use slots 1 and 3 and their labels slots 2 and 4; the casts in the
        // private constructor rely on this order.
        sViewsWithIds.put(R.id.sleepHour, 1);
        sViewsWithIds.put(R.id.sleepHourText, 2);
        sViewsWithIds.put(R.id.sleepMinutes, 3);
        sViewsWithIds.put(R.id.sleepMinutesText, 4);
    }
    private long mDirtyFlags = -1L;

    public SleepHoursBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SleepHoursBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            );
        // The root (slot 0) is held by the superclass as editLayout instead of a local field, so
        // its tag is cleared through that field.
        this.editLayout.setTag(null);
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
                // Replaces the initial -1L with one bit, so a single executeBindings returns
                // hasPendingBindings to false.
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
