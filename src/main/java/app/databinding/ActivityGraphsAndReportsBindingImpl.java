/*
 * Binds the graphs-and-reports screen: a static table describes eight view slots, with slot 3
 * inflated from the toolbar layout as a nested ToolbarBinding and slots 4–7 found by resource id.
 * The constructor fills the slots and hands them to the superclass. It then marks itself dirty, so
 * the first executeBindings pass rounds both selector layouts to an 8.0 corner radius and flushes
 * the toolbar binding. Pending state is one dirty bit plus whatever the toolbar binding reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

public class ActivityGraphsAndReportsBindingImpl extends DaySelectorsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of eight matches the array size asked of mapBindings. The include entry
        // says the view in slot 0 hosts layout_toolbar, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCycleDuration, 4);
        sViewsWithIds.put(R.id.iconCycleDuration, 5);
        sViewsWithIds.put(R.id.layoutCycleReport, 6);
        sViewsWithIds.put(R.id.iconCycleReport, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ActivityGraphsAndReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an Object[8] indexed as in the
        // tables above. Slots 1 and 2 have no id entry and are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGraphsAndReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SelectorLayout) bindings[1]
            , (SelectorLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (ToolbarBinding) bindings[3]
            );
        // Clears the tags mapBindings used to find these two selectors.
        this.nameSelector.setTag(null);
        this.messageSelector.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as a contained binding routes its rebinds through this one.
        setContainedBinding(this.toolbarBinding);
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial -1L is replaced by the single
                // corner-radius bit during construction.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2, so the radius is applied only on a full invalidation,
        // while the toolbar is flushed on every pass.
        if ((dirtyFlags & 0x2L) != 0) {
                SelectorLayout.applyCornerRadius(this.nameSelector, 8.0f);
                SelectorLayout.applyCornerRadius(this.messageSelector, 8.0f);
        }
        executeBindingsOn(toolbarBinding);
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
