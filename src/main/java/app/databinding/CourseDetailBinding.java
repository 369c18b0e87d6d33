/*
 * Wires a course detail layout that includes two other layouts, a toolbar and a course list item,
 * each with its own child binding, alongside five views found by id. mapBindings fills a nine-slot
 * array in which slots 2 and 3 hold the child bindings. The private constructor passes those, with
 * the plain views, to ButtonPanelBinding. Invalidating, checking and executing this binding also
 * forward to the two children held as emptyState and actionRow, so they stay in step with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class CourseDetailBinding extends ButtonPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 hosts the toolbar include, bound into slot 2, and slot 1 hosts the course
        // item include, bound into slot 3.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        includes.setIncludes(1, new String[]{"list_item_course"}, new int[]{3}, new int[]{R.layout.list_item_course});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.descTitle, 5);
        sViewsWithIds.put(R.id.descText, 6);
        sViewsWithIds.put(R.id.chaptersLayout, 7);
        sViewsWithIds.put(R.id.actionStartCourse, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private CourseDetailBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 2, (NRoundSidedButton) bindings[8],
                (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (CourseListItemBinding) bindings[3], (FrameLayout) bindings[4],
                (ToolbarBinding) bindings[2]);
        // Makes this the child's containing binding, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.actionRow);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero matters to the methods shown; 4 sets a single flag bit.
            mDirtyFlags = 4;
        }
        // Children are invalidated before requestRebind, so the scheduled pass re-executes them
        // through executeBindingsOn as well.
        emptyState.invalidateAll();
        actionRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole binding pending, even when this binding's
        // own flags are clear.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (actionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first; the children then run their pending bindings in order,
        // emptyState before actionRow.
        executeBindingsOn(emptyState);
        executeBindingsOn(actionRow);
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
