/*
 * Binds a layout that holds one month TextView under a LinearLayout root. mapBindings fills a
 * 2-slot array: slot 0 is the root and slot 1 is the text view. Nothing is bound from data, so
 * invalidateAll and executeBindings only set and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class MonthTitleBinding extends PregnancyMomInfoBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The only id entry; the array size of 2 in the constructor must stay above this slot.
        viewsWithIds.put(R.id.month, 1);
    }

    public MonthTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private MonthTitleBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Zero local fields are declared, and only the text view from slot 1 is handed to the
        // superclass.
        super(bindingComponent, root, 0, (TextView) viewsWidgetIds[1]);
        this.rootLayout = (LinearLayout) viewsWidgetIds[0];
        // The root's marker tag is cleared, and setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has no values to apply, so it only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no fields are tracked.
        return false;
    }
}
