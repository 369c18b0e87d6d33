/*
 * Binds a layout whose root LinearLayout holds an included toolbar, two text actions and a
 * RecyclerView, and exposes them through the PageListBinding fields. The public constructor has
 * mapBindings fill a five-slot array from sIncludes and sViewsWithIds, and the private one casts
 * each slot into the parent constructor's parameter order. The toolbar binding is nested, so
 * invalidation, pending checks and rebinding all pass on to header after this binding's own dirty
 * flags are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class CoursesBindingImpl extends PageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits inside the view at slot 0 and lands in slot 1, which the
        // private constructor casts to ToolbarBinding; the array length 5 must cover every slot
        // index used, here 0 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionAll, 2);
        sViewsWithIds.put(R.id.actionActive, 3);
        sViewsWithIds.put(R.id.courses, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        // Slot 0 is not passed to the parent constructor, so the root LinearLayout is held here as
        // mboundView0 instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; the header is
                // invalidated as well, because this binding's flag does not rebind the toolbar's
                // own views.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, as no expression here depends on them; the
        // only work is running the nested toolbar's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
