/*
 * Binds a five-slot dialog layout, handing the superclass its root FrameLayout and four views
 * found by id. There are no variables, observed fields or includes, so after construction the only
 * state that changes is pendingFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageDialogBinding extends CycleInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 4; slot 0 is the root, cast to FrameLayout in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.message, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.temperature, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.positiveButton, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionClose, 4);
  }

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public MessageDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids; the count must match the highest slot plus one.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The tag of containerLayout is reset, then setRootTag stores this binding on root so it can
    // be looked up from the view.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Moves the flag from its initial -1L to 1, the single bit this class tests, before
            // asking for a pass.
            pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observed fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
