/*
 * Concrete binding for the cycle graphs layout. It maps the inflated tree into a 13-slot array,
 * passes most views up to CycleGraphsBinding, and keeps the root and three SelectorLayouts
 * privately. A dirty-flag word tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it, rounds the selectors' corners, then runs the toolbar binding. The
 * toolbar is a contained binding, so pending checks and invalidation reach it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

public class CycleGraphsToolbarBinding extends CycleGraphsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // The subtree at slot 0 includes layout_toolbar, and its binding is placed in slot 4.
    includes = new ViewDataBinding.IncludedLayouts(13);
    includes.setIncludes(0
        , new String[] {"layout_toolbar"}
        , new int[] {4}
        , new int[] {R.layout.layout_toolbar});
    // Views found by id fill slots 5 to 12. Slots 0 to 3 have no entry, so mapBindings locates
    // them by their binding tags.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.layoutCycleDuration, 5);
    viewsWithIds.put(R.id.cycleDurationGraph, 6);
    viewsWithIds.put(R.id.layoutPeriodDuration, 7);
    viewsWithIds.put(R.id.periodDurationGraph, 8);
    viewsWithIds.put(R.id.layoutOvulationDuration, 9);
    viewsWithIds.put(R.id.ovulationDurationGraph, 10);
    viewsWithIds.put(R.id.cycleDurationGraphList, 11);
    viewsWithIds.put(R.id.actionAddPeriodPeriods, 12);
  }

  /**
   * Starts with every bit set, so work counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final SelectorLayout cycleDurationSelector;
  private final SelectorLayout periodDurationSelector;
  private final SelectorLayout ovulationDurationSelector;

  public CycleGraphsToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }
  private CycleGraphsToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[12]
        , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView) bindings[10]
        , (com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView) bindings[8]
        , (ToolbarBinding) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the binding tag that mapBindings used to find this view.
    this.rootLayout.setTag(null);
    this.cycleDurationSelector = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[1];
    this.cycleDurationSelector.setTag(null);
    this.periodDurationSelector = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[2];
    this.periodDurationSelector.setTag(null);
    this.ovulationDurationSelector = (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[3];
    this.ovulationDurationSelector.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding has nothing pending, a dirty toolbar binding counts as pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x2 is the only bit executeBindings checks and no other
        // method sets it, so the corners are reapplied only after an invalidation.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and resets them under the lock, so a change requested during
      // binding sets fresh bits instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.cycleDurationSelector, (float) (8.0f));
        com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.periodDurationSelector, (float) (8.0f));
        com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.ovulationDurationSelector, (float) (8.0f));
    }
    // Runs the toolbar's pending bindings after this layout's own.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing, because this binding declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
