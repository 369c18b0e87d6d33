/*
 * Binds a panel that shows a day's logged body signals, with no variables or expressions.
 * mapBindings fills a 12-slot array and the constructor hands every view to the superclass,
 * including the root frame at slot 0. The only state is a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class LayoutCalAddedDayBodySignalsBindingImpl extends LayoutCalAddedDayBodySignalsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 1 to 11 are listed. Slot 0, the root frame, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.actionClose, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.cycleDay, 4);
        sViewsWithIds.put(R.id.dataLayout, 5);
        sViewsWithIds.put(R.id.layoutAllBodySignals, 6);
        sViewsWithIds.put(R.id.leftEndShadow, 7);
        sViewsWithIds.put(R.id.rightEndShadow, 8);
        sViewsWithIds.put(R.id.hintLogDayInfo, 9);
        sViewsWithIds.put(R.id.iconArrowRight, 10);
        sViewsWithIds.put(R.id.fabAddDayRecord, 11);
    }

    /**
     * Starts with every bit set, so pending work is reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutCalAddedDayBodySignalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, the highest being fabAddDayRecord.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutCalAddedDayBodySignalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root frame at slot 0 is the last argument. It is the only tagged view, and that tag
        // is cleared through containerFrame right after.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[6]
                , (android.view.View) bindings[7]
                , (LinearLayout) bindings[1]
                , (android.view.View) bindings[8]
                , (FrameLayout) bindings[0]
        );
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used. Any non-zero value means a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag.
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
        // No fields are observed, because the constructor passes 0 as the field count.
        return false;
    }
}
