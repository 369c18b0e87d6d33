/*
 * Holds the views of a layout made of a root LinearLayout, a toolbar included from another layout,
 * three text input layouts with their edit texts, and a button. The public constructor has
 * mapBindings fill a nine-slot array from the root view. The private constructor casts each slot,
 * hands the views to the parent class, and registers the toolbar as a contained binding. Checking,
 * invalidating and executing this binding therefore also reach the toolbar. No variables or
 * observable fields are bound, so each binding pass only clears the dirty flags and runs the
 * toolbar's pending bindings.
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

public class ChangePasswordBinding extends PinEntryBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 8 the views
    // listed by id below. This count must match the 9 passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    // Within the slot-0 layout, slot 1 is filled by inflating layout_toolbar, and its binding
    // object lands in bindings[1].
    sIncludes.setIncludes(
        0,
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.oldPasswordInputLayout, 2);
    sViewsWithIds.put(R.id.oldPasswordEditText, 3);
    sViewsWithIds.put(R.id.newPasswordInputLayout, 4);
    sViewsWithIds.put(R.id.newPasswordEditText, 5);
    sViewsWithIds.put(R.id.confirmNewPasswordInputLayout, 6);
    sViewsWithIds.put(R.id.confirmNewPasswordEditText, 7);
    sViewsWithIds.put(R.id.actionSave, 8);
  }

  // views
  private final LinearLayout mRoot;

  /**
   * All bits start set. The constructor's invalidateAll replaces the value with 2L, and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count given to ViewDataBinding. Slots follow the parent
    // constructor's parameter order rather than slot order, so the button from slot 8 comes first.
    super(bindingComponent, root, 1
        , (NRoundSidedButton) bindings[8]
        , (EditText) bindings[7]
        , (TextInputLayout) bindings[6]
        , (EditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (EditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    // Must follow super, which is what stores toolbarBinding. Registering it here ties the
    // included binding to this one.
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
    // Pending work in the included toolbar counts as pending here too, so a caller waiting for no
    // pending bindings waits for both.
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
    // The toolbar is invalidated as well, and then a single rebind is scheduled for this binding.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar's own pending bindings run as part of this pass.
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
