/*
 * Binds a fifteen-slot layout that includes a toolbar layout as a child binding, next to fourteen
 * views found by id. The constructor maps the tree with sIncludes so that slot 1 becomes a
 * ToolbarBinding, registers that child with setContainedBinding, and marks both itself and the
 * toolbar dirty. hasPendingBindings, invalidateAll and executeBindings each also act on the
 * toolbar, so the child's state follows the parent's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CycleLengthBinding extends DualWheelPickerBinding {
  /**
   * Sized 15 to match the mapBindings count; only root slot 0 holds an include.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(15);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes layout_toolbar, whose binding lands in slot 1; the ids start at
    // slot 2, so no slot is used twice.
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.tormezo.paula.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutCycleLength, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.cycleLengthValue, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.arrowCycleLength, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.selectorCycleLength, 5);
    sViewsWithIds.put(com.tormezo.paula.R.id.cycleLengthPicker, 6);
    sViewsWithIds.put(com.tormezo.paula.R.id.hintDropdownEmptyView, 7);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutPeriodLength, 8);
    sViewsWithIds.put(com.tormezo.paula.R.id.periodLengthValue, 9);
    sViewsWithIds.put(com.tormezo.paula.R.id.arrowPeriodLength, 10);
    sViewsWithIds.put(com.tormezo.paula.R.id.selectorPeriodLength, 11);
    sViewsWithIds.put(com.tormezo.paula.R.id.periodLengthPicker, 12);
    sViewsWithIds.put(com.tormezo.paula.R.id.hintText, 13);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionSave, 14);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public CycleLengthBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private CycleLengthBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 here. In these bindings the invalidate-all flag is 1 shifted left
    // by that count: 0 gives 1, 1 gives 2 as in invalidateAll below, and 9 gives 512.
    super(bindingComponent, root, 1
        , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[14]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (View) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (com.aigestudio.wheelpicker.WheelPicker) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[11]
        , (app.databinding.ToolbarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one, so rebind requests made by the toolbar are forwarded
    // here instead of being scheduled separately.
    setContainedBinding(this.toolbarInclude);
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
    // The own flag may be clear while the toolbar is still dirty, so the child is checked too,
    // outside the lock.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            pendingFlags = 2;
    }
    // The toolbar is invalidated before requestRebind, so the scheduled pass also finds it dirty.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // Runs the toolbar's pending bindings after this binding's own flag is cleared.
    executeBindingsOn(toolbarInclude);
  }
}
