/*
 * Binds a screen holding an included toolbar, a WheelPicker and a done NRoundSidedButton.
 * mapBindings fills a 4-slot array: the root at 0, the toolbar binding at 1, the picker at 2 and
 * the button at 3. Pending checks, invalidation and execution all include the toolbar binding,
 * which the constructor links as a child before its first invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class WeekPickerBinding extends ActivitySelectPregnancyWeekBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits inside the root at slot 0, and its binding is stored at slot 1.
        includes.setIncludes( 0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.weekPicker, 2);
        viewsWithIds.put(R.id.actionDone, 3);
    }

    public WeekPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so the toolbar's state decides the
        // result.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; no code reads the bits.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private WeekPickerBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // One local field is declared; the arguments are the button (3), the toolbar binding (1)
        // and the picker (2).
        super(bindingComponent, root, 1, (NRoundSidedButton) viewsWidgetIds[3], (ToolbarBinding) viewsWidgetIds[1], (WheelPicker) viewsWidgetIds[2]);
        this.rootLayout = (LinearLayout) viewsWidgetIds[0];
        this.rootLayout.setTag(null);
        // Linked before invalidateAll so the toolbar's rebind requests route through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The toolbar is executed in the same pass as this binding.
        executeBindingsOn(this.toolbar);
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
