/*
 * Binds an activity layout whose root includes the toolbar layout, held as a ToolbarBinding, next
 * to a WebView. It binds nothing itself. It links the toolbar binding, invalidates it along with
 * its own flag, reports pending work if either has any, and runs the toolbar's pass within its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewToolbarBinding extends ActivityWebViewBinding  {

    /**
     * 3 slots: slot 0 is the root, which hosts the include in slot 1, and the web view is slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The include is attached to slot 0, so the toolbar layout sits directly inside the root
        // LinearLayout.
        includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.tormezo.paula.R.layout.layout_toolbar});
        viewIdMap.put(com.tormezo.paula.R.id.webView, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public WebViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private WebViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so its rebinds run through this binding's pass.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Own flags are read under the lock before the toolbar is asked; either being pending gives
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the toolbar as well, so a full refresh also reaches the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Clears own flags, since nothing of this binding's own is applied, then runs the toolbar's
     * pending pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Accepts every variable id and stores nothing.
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
