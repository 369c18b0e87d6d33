/*
 * Concrete binding for the web content layout. At construction it maps four slots, registers the
 * included error layout binding as a child, and keeps the root FrameLayout privately. A dirty bit,
 * 0x2, under synchronized(this), marks this binding as pending. invalidateAll sets it and
 * invalidates the include, hasPendingBindings reports either one, and executeBindings clears it
 * and immediately runs the include's bindings, changing no views of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBindingImpl extends WebViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly in slot 0, the root FrameLayout, and its binding is placed in
        // slot 1; the WebView and ProgressBar occupy slots 2 and 3 by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[] {"layout_internet_error_pt"},
                new int[] {1},
                new int[]{com.tormezo.pregnancytracker.LayoutResources.layoutInternetErrorPt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.webView, 2);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.progressBar, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ErrorLayoutBinding) bindings[1]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[2]
            );
        // Makes the included binding a child of this one before invalidateAll below touches it.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include here keeps hasPendingBindings true until both bindings have
        // run.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(errorLayout);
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
