/*
 * Binds a six-slot dialog layout whose root is a LinearLayout, giving the superclass six typed
 * view references. Construction maps the tree once, tags the root with this binding and marks it
 * dirty. The layout declares no variables, observed fields or includes, so a rebind pass only
 * clears pendingFlags and leaves every view as it is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayStoreDialogBinding extends DialogRateAppPlayStoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 5; slot 0 is the root, cast to LinearLayout in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.title, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.iconPlayStore, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.iconPlayStoreArrow, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionOpenGooglePlay, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionClose, 5);
  }

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public PlayStoreDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root 0 and ids 1 to 5; adding an id to the table means raising this count.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PlayStoreDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The tag of actionLayout is reset before setRootTag stores this binding on root.
    this.actionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the lock that guards its writes in invalidateAll and executeBindings.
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
            pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every id and value, null included, is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
