/*
 * Binds a sign-in form: email and password input layouts with their edit texts, a forgot-password
 * layout, an NRoundSidedButton and an included toolbar. mapBindings fills an 8-slot array in which
 * the toolbar include becomes a ToolbarBinding in slot 1 and the views occupy slots 2 to 7.
 * Pending checks, invalidation and execution all pass on to the toolbar binding. The constructor
 * links that binding as a child before its first invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginBinding extends FormInputBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits in the view at slot 0 and is stored at slot 1, so that slot
        // holds a ToolbarBinding rather than a View.
        includes.setIncludes( 0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is held for the toolbar
        // binding.
        viewsWithIds.put(R.id.emailInputLayout, 2);
        viewsWithIds.put(R.id.emailEditText, 3);
        viewsWithIds.put(R.id.passwordInputLayout, 4);
        viewsWithIds.put(R.id.passwordEditText, 5);
        viewsWithIds.put(R.id.actionForgotPassword, 6);
        viewsWithIds.put(R.id.actionLogin, 7);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so the result is whatever the
        // toolbar reports.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; no code tests the individual bit.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // One local field is declared. Slot 1 is cast to ToolbarBinding to match the include, slot
        // 6 to LinearLayout and slot 7 to NRoundSidedButton.
        super(bindingComponent, root, 1, (LinearLayout) viewsWidgetIds[6], (NRoundSidedButton) viewsWidgetIds[7], (TextInputEditText) viewsWidgetIds[3], (TextInputLayout) viewsWidgetIds[2], (TextInputEditText) viewsWidgetIds[5], (TextInputLayout) viewsWidgetIds[4], (ToolbarBinding) viewsWidgetIds[1]);
        this.rootLayout = (LinearLayout) viewsWidgetIds[0];
        this.rootLayout.setTag(null);
        // Must come before invalidateAll so the toolbar's rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's bindings in the same pass as this one's.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered.
        return false;
    }
}
