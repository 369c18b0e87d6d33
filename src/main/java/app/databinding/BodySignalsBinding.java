/*
 * Binds a nine-slot layout and exposes its views through the superclass's typed fields.
 * Construction maps the view tree once, casts each slot to its view type, tags the root with this
 * binding and marks it dirty. The layout declares no variables or observed fields, so
 * executeBindings only clears pendingFlags, and hasPendingBindings only reports whether that flag
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BodySignalsBinding extends AddedDaySignalsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 are for the views found by id; slot 0 is the root, which the constructor casts to
   * FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.mainLayout, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.titleAllBodySignals, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionCloseAllBodySignals, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutAllBodySignals, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.notesSeparator, 5);
    sViewsWithIds.put(com.tormezo.paula.R.id.notesLayout, 6);
    sViewsWithIds.put(com.tormezo.paula.R.id.noteText, 7);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionEditSignals, 8);
  }

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public BodySignalsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 9 is root slot 0 plus the eight id slots 1 to 8; adding an id to the table
    // means raising this count.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BodySignalsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The tag of containerLayout is reset before setRootTag stores this binding on root.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it,
    // so a call from another thread sees the latest value.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered (local field count 0), so no field change can mark this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
