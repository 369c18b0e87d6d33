/*
 * Binds a settings layout that includes a toolbar layout and forwards its binding lifecycle to
 * that nested ToolbarBinding. The static tables place the included toolbar's binding in slot 1 and
 * four id-mapped views in slots 2 to 5; the constructor registers the toolbar with
 * setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own flags and then on the toolbar's, so the two are rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.tormezo.paula.R;

public class SecurityBinding extends SettingsSwitchBinding{

    private static final  IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // Under the root in slot 0, the layout_toolbar include is bound into slot 1, which is why
        // slot 1 is cast to ToolbarBinding below.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secureAccessSwitch, 2);
        sViewsWithIds.put(R.id.layoutSecurityQuestion, 3);
        sViewsWithIds.put(R.id.securityQuestionTitle, 4);
        sViewsWithIds.put(R.id.actionChangeCode, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public SecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (Switch) bindings[2]
            , (TextView) bindings[4]
            , (ToolbarBinding) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(toolbar);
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
        // Pending work in the toolbar counts as pending here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also invalidates the toolbar, so one call refreshes both.
        toolbar.invalidateAll();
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
        // Runs the toolbar's pass after clearing the local flags; there is nothing local to bind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
