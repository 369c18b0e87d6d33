/*
 * Binds a form layout for the parent class. mapBindings fills a nine-slot array with the root in
 * slot 0, an included toolbar in slot 1, three text input layouts with their edit texts in slots 2
 * to 7, and a button in slot 8. The toolbar is registered as a contained binding, so pending
 * checks, invalidation and execution of this binding also cover it. Nothing else is bound, so each
 * pass only clears the flags and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterBinding extends PinSetupBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The nine slots match the 9 given to mapBindings; slot 1 belongs to the included
    // layout_toolbar.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
        0,
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameInputLayout, 2);
    sViewsWithIds.put(R.id.nameEditText, 3);
    sViewsWithIds.put(R.id.emailInputLayout, 4);
    sViewsWithIds.put(R.id.emailEditText, 5);
    sViewsWithIds.put(R.id.passwordInputLayout, 6);
    sViewsWithIds.put(R.id.passwordEditText, 7);
    sViewsWithIds.put(R.id.actionRegister, 8);
  }

  // views
  private final LinearLayout mRoot;

  /**
   * All bits start set; invalidateAll in the constructor then sets the value to 2L, and
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    // Slots follow the parent's parameter order: first the button, then slots 5 and 4, 3 and 2,
    // and finally 7 and 6 before the toolbar. The swapped slots share types, so a wrong order
    // would put views in the wrong fields without any cast failing.
    super(bindingComponent, root, 1
        , (NRoundSidedButton) bindings[8]
        , (EditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (EditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (EditText) bindings[7]
        , (TextInputLayout) bindings[6]
        , (ToolbarBinding) bindings[1]
        );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    // Must follow super, which stores toolbarBinding; this links the toolbar's lifecycle to this
    // binding.
    setContainedBinding(toolbarBinding);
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
    // A rebind pending only in the toolbar still makes this binding report pending work.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Invalidates the toolbar first, then schedules one rebind for this binding.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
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
