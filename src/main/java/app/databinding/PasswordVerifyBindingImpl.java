/*
 * Binds an email and password form: an included toolbar, email and password text inputs with their
 * layouts, a forgot-password action and a verify button. The toolbar is a child binding. This
 * binding registers it as contained, invalidates it along with itself, checks it for pending work
 * and executes it during its own pass. No expressions belong to this layout, so its own pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class PasswordVerifyBindingImpl extends InputFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    static {
        // Eight slots: 0 is the root, 1 the toolbar include and 2–7 the views mapped by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
            // Parent index 0 places the toolbar include directly under the root layout; it is
            // inflated from layout_toolbar into slot 1.
            includedLayouts.setIncludes(
            0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emailInputLayout, 2);
        viewsWithIds.put(R.id.emailEditText, 3);
        viewsWithIds.put(R.id.passwordInputLayout, 4);
        viewsWithIds.put(R.id.passwordEditText, 5);
        viewsWithIds.put(R.id.actionForgotPassword, 6);
        viewsWithIds.put(R.id.actionVerify, 7);
    }

    public PasswordVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private PasswordVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending for the whole form.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 belongs to the single local field, so 0x2 (1 << 1) marks a full
            // invalidation.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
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
