/*
 * Binds a three-slot layout with a RelativeLayout root holding a WebView and a TextView. The
 * constructor maps both ids, passes the two views to the superclass, keeps and untags the root,
 * tags the root and invalidates. No expressions are bound, so executeBindings only clears
 * mDirtyFlags, and hasPendingBindings is true only from invalidateAll until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.tormezo.paula.R;

public class ShopFragmentBindingImpl extends ShopFragmentBinding{

    private static final  IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        // Slot 2 feeds the TextView argument and slot 1 the WebView, following the superclass's
        // parameter order.
        sViewsWithIds.put(R.id.url, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ShopFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports true for every id while storing nothing.
        return variableSet;
    }
}
