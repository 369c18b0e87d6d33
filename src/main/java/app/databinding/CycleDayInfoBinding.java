/*
 * Binds a cycle day info layout of four text views inside a LinearLayout root, with no variables
 * and no bound expressions. Construction maps the views into a five-slot array, passes the text
 * views to the superclass and keeps the root. executeBindings only clears the dirty flag, so the
 * flag merely tracks whether a binding pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class CycleDayInfoBinding extends PregnancyChanceBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.cycleDay, 1);
        CycleDayInfoBinding.viewIds.put(R.id.warningPregnancyChanceHigh, 2);
        CycleDayInfoBinding.viewIds.put(R.id.warningHormonalContraception, 3);
        CycleDayInfoBinding.viewIds.put(R.id.chancePregnancy, 4);
    }

    public CycleDayInfoBinding(final DataBindingComponent bindingComponent, final View view) {
        // 5 slots: the root at slot 0 plus the four text views at slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, CycleDayInfoBinding.includes, CycleDayInfoBinding.viewIds));
    }

    private CycleDayInfoBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[4], (TextView)array[1], (TextView)array[3], (TextView)array[2]);
        // Starts with every bit dirty; invalidateAll then narrows this to 0x1.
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
        // There is nothing to bind, so executing only clears the flag, under the same lock the
        // other methods use.
        synchronized (this) {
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
