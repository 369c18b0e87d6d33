/*
 * Binds a dialog layout to typed fields: two text lines, a value, and a no/yes action pair
 * separated by a Space. mapBindings fills a 7-slot array using the id table below, and the private
 * constructor passes the slots on. Nothing is bound from data, so invalidateAll sets the dirty
 * flag and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class ChoiceDialogBinding extends CalculatedAgeDueDateBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ChoiceDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers the root at slot 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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

    private ChoiceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Slots follow the superclass's parameter order, not id order: actionNo (4), actionYes
        // (6), the Space (5), text1 (1), text2 (3), value (2).
        super(bindingComponent, root, 0, (TextView) viewsWidgetIds[4], (TextView) viewsWidgetIds[6], (Space) viewsWidgetIds[5], (TextView) viewsWidgetIds[1], (TextView) viewsWidgetIds[3], (TextView) viewsWidgetIds[2]);
        this.rootLayout = (LinearLayout) viewsWidgetIds[0];
        // The root at slot 0 has no id entry; its marker tag is cleared before setRootTag stores
        // this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text1, 1);
        viewsWithIds.put(R.id.value, 2);
        viewsWithIds.put(R.id.text2, 3);
        viewsWithIds.put(R.id.actionNo, 4);
        viewsWithIds.put(R.id.actionsMiddleSpace, 5);
        viewsWithIds.put(R.id.actionYes, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, since no view takes a bound value.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
