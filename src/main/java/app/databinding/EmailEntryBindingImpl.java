/*
 * Binds an email entry screen: a linear root that holds an included toolbar layout, an email input
 * field inside its layout wrapper, and a next button. The static tables size a five-slot array
 * that mapBindings fills, and the private constructor casts each slot into the parent's fields. It
 * binds no expressions itself. Pending checks, invalidation and execution are passed on to the
 * included binding held in includedSymptomInfo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;
import com.google.android.material.textfield.TextInputLayout;

public class EmailEntryBindingImpl extends InputFieldBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets every bit, so the binding is pending from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot 0 is the root, slot 1 the included toolbar, and slots 2 to 4 the email layout, its text
    // field and the next button. The 5 must match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emailInputLayout, 2);
    sViewsWithIds.put(R.id.emailEditText, 3);
    sViewsWithIds.put(R.id.actionNext, 4);
  }

  public EmailEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts; it is checked after the lock is released.
    if (includedSymptomInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Invalidates both this binding and the included one before calling requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    includedSymptomInfo.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared first, so an invalidateAll that arrives during the child's run leaves the flag
        // set again.
        this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includedSymptomInfo);
  }

  private EmailEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments run from slot 4 down to slot 1 to follow the parent constructor's order, not the
    // slot numbers. The 1 is the local field count.
    super(bindingComponent, root, 1
      , (NRoundSidedButton) bindings[4]
      , (EditText) bindings[3]
      , (TextInputLayout) bindings[2]
      , (ToolbarBinding) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag links the root view to this binding.
    this.rootLayout.setTag(null);
    // The child is attached before invalidateAll(), which invalidates it.
    setContainedBinding(includedSymptomInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this never asks for a rebind.
    return false;
  }
}
