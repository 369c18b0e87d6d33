/*
 * Binds a form with an OTP field and a password field, each inside a TextInputLayout, plus a next
 * button, and embeds a layout_toolbar include. Only the included binding, held in the field
 * viewModel, has any binding work. The parent keeps one dirty bit, 0x2, and passes invalidation,
 * pending checks and execution on to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;
import com.google.android.material.textfield.TextInputLayout;

public class OtpPasswordBinding extends EditTextFormBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // The included toolbar belongs to the root at slot 0 and takes slot 1 of the 7-slot mapped
        // array.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.otpInputLayout, 2);
        viewIds.put(R.id.otpEditText, 3);
        viewIds.put(R.id.passwordInputLayout, 4);
        viewIds.put(R.id.passwordEditText, 5);
        viewIds.put(R.id.actionNext, 6);
    }

    public OtpPasswordBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, OtpPasswordBinding.includes, OtpPasswordBinding.viewIds));
    }

    private OtpPasswordBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 1 is the number of local field ids, one for the include. The invalidate-all bit
        // therefore sits at 1 << 1 = 2.
        super(bindingComponent, view, 1, (NRoundSidedButton)array[6], (EditText)array[3], (TextInputLayout)array[2], (EditText)array[5], (TextInputLayout)array[4], (ToolbarBinding)array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        // Registers the toolbar binding as contained so its rebind requests go through this
        // parent. This must happen before invalidateAll reaches into it.
        this.setContainedBinding(this.viewModel);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar binding has some.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar.
        this.viewModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(this.viewModel);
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
