/*
 * Binds a layout with two text views and no binding expressions. The constructor finds the views
 * by id, hands them to the base binding and schedules one rebind pass. That pass only clears the
 * dirty flag, because there is nothing to push into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class CycleDayBindingImpl extends CycleViewLateDaysBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * pass clears it.
     */
    private long dirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cycleDay, 1);
        viewsWithIds.put(R.id.lateDays, 2);
    }

    public CycleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 receives the root and slots 1 and 2 the views whose ids are listed above; the
        // array length 3 is one past the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private CycleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No observed fields exist, so bit 0 (0x1) alone marks a full invalidation.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
