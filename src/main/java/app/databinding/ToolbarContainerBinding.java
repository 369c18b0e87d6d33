/*
 * Concrete binding for a screen with a back icon, title, refresh action, progress bar, content
 * container and an included bottom navigation bar. It has no variables. executeBindings only
 * clears its dirty flags and then binds the included bar, so its job is keeping that child binding
 * in step. invalidateAll and hasPendingBindings forward to the child the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarContainerBinding extends ToolbarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root layout, which includes the bottom navigation bar layout
        // whose binding goes to slot 1, and slots 2 to 6 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_navigation_bar"},
            new int[] {1},
            new int[] {com.tormezo.paula.R.layout.layout_bottom_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 2);
        sViewsWithIds.put(com.tormezo.paula.R.id.title, 3);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionRefresh, 4);
        sViewsWithIds.put(com.tormezo.paula.R.id.progressBar, 5);
        sViewsWithIds.put(com.tormezo.paula.R.id.container, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-element array indexed by slot for the private constructor to
        // unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base parameters, not the slots. Slot 2 (iconBack) goes
        // into the parameter iconBack, and slot 4 (actionRefresh) goes into actionRefresh.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (LayoutBottomNavigationBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // bottomNavigationBar is set by the super call above, so registering it as a child must
        // come after that call.
        setContainedBinding(this.bottomNavigationBar);
        // The root LinearLayout from slot 0 is kept privately, since the base class has no field
        // for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; it keeps hasPendingBindings true until the next
                // pass clears it.
                mDirtyFlags = 0x2L;
        }
        bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without testing any bits, since this class binds no expressions of its
        // own; the pass then runs only the child.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomNavigationBar);
    }

    // Dirty flags; -1 marks every binding as pending
    private long mDirtyFlags = 0xffffffffffffffffL;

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
