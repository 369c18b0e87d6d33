/*
 * Concrete binding for a download-all screen with no variables. The static block tells
 * ViewDataBinding.mapBindings which slot of a seven-element array each view lands in. The
 * constructor passes those slots to DownloadAllBindingBase and links the included toolbar. The
 * overrides keep one dirty flag, so a rebind only clears that flag and runs the toolbar's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

@SuppressWarnings("unused")
public class DownloadAllBinding extends DownloadAllBindingBase {
    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root and slot 1 holds the toolbar binding included directly in it (first
        // setIncludes argument 0). Slots 2 to 6 come from the id map below, so the size 7 must
        // match the count passed to mapBindings.
        IncludedLayouts j = new IncludedLayouts(7);
        includedLayouts = j;
        j.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparse = new SparseIntArray();
        viewIdMap = sparse;
        sparse.put(R.id.contentLayout, 2);
        sparse.put(R.id.cycleListLayout, 3);
        sparse.put(R.id.actionDownloadAll, 4);
        sparse.put(R.id.iconDownloadAll, 5);
        sparse.put(R.id.progressBar, 6);
    }

    // fields
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public DownloadAllBinding(DataBindingComponent component, View view) {
        // contains binding for new included layout, R.layout.layout_toolbar
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIdMap));
    }

    private DownloadAllBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow DownloadAllBindingBase's parameter order, not slot order. For example,
        // slot 4, mapped from R.id.actionDownloadAll, is passed first.
        super(component, view, 1, (LinearLayout) bindings[4], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (ImageView) bindings[5], (ProgressBar) bindings[6],
                (ToolbarBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is read first under the lock; the toolbar is asked only when
            // that flag is zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the only value written; executeBindings resets it to zero without reading
            // it, so nonzero just means pending.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled and the value is ignored; this class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind.
        return false;
    }
}
