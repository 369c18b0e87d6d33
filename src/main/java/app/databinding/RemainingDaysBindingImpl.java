/*
 * Looks up four text views of a remaining-days panel and hands them to the base class: cycle day,
 * hormonal-contraception warning, title and count. Nothing in this class writes to them. The flag
 * word only tracks the first, empty binding pass that the constructor schedules.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RemainingDaysBindingImpl extends RemainingDaysBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are mapped by id. The root LinearLayout in slot 0 is found from its tag.
        viewIdMap.put(com.tormezo.paula.R.id.cycleDay, 1);
        viewIdMap.put(com.tormezo.paula.R.id.warningHormonalContraception, 2);
        viewIdMap.put(com.tormezo.paula.R.id.titleRemainingDays, 3);
        viewIdMap.put(com.tormezo.paula.R.id.remainingDays, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public RemainingDaysBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private RemainingDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class argument order differs from slot order: cycle day is slot 1, remaining days
        // 4, title 3 and warning 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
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
     * Sets one bit so hasPendingBindings reports true until a pass runs.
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
     * No values are bound; the pass only resets the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id without storing it.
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
