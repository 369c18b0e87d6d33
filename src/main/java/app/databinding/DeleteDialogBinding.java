/*
 * Binds a dialog layout to the fields inherited from CycleInfoItemBinding: a title, a message,
 * keep and delete text actions and a close icon. Construction maps five ids into slots 1 to 5 of a
 * six-slot array, hands them to the superclass in its parameter order and keeps the root
 * LinearLayout privately. There are no variables, so running the bindings only clears a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DeleteDialogBinding extends CycleInfoItemBinding {
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.message, 2);
    viewIdMap.put(R.id.actionKeep, 3);
    viewIdMap.put(R.id.actionDelete, 4);
    viewIdMap.put(R.id.actionClose, 5);
  }

  private final LinearLayout rootLayout;

  public DeleteDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, bindingInfo, viewIdMap));
  }

  private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
    // Slots go in reverse index order, from actionClose in slot 5 down to title in slot 1. Each
    // cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if(dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 2L;
      }
      requestRebind();
  }

  /**
   * Writes only the inherited flag. It sets no dirty bit and requests no rebind.
   */
  @Override
  public void setActive(boolean Active) {
      this.mActive = Active;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
      }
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
