/*
 * Concrete binding for the gestational age fragment. A static table maps each view id to a slot,
 * and mapBindings walks the inflated tree into a 22-slot array. The constructor then casts each
 * slot into the parent's fields. The class has no binding variables or observed fields, so a
 * rebind only clears the dirty flags and runs the included toolbar's bindings. invalidateAll marks
 * both this binding and the toolbar dirty, and hasPendingBindings reports pending work in either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class GestationalAgeFragmentBinding extends GestationalAgeBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 0 is the root, slot 1 receives the toolbar include found under the root, and slots 2 to
    // 21 come from the id table. The size must therefore stay 22 and match the count passed to
    // mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(22);
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.valueGestationalAge, 2);
    viewsWithIds.put(R.id.arrowGestationalAge, 3);
    viewsWithIds.put(R.id.selectorGestationalAge, 4);
    viewsWithIds.put(R.id.weekPicker, 5);
    viewsWithIds.put(R.id.dayPicker, 6);
    viewsWithIds.put(R.id.linkGestationalAgeCalculation, 7);
    viewsWithIds.put(R.id.valueDisplayingWeeks, 8);
    viewsWithIds.put(R.id.arrowDisplayingWeeks, 9);
    viewsWithIds.put(R.id.selectorDisplayingWeeks, 10);
    viewsWithIds.put(R.id.pregnancyWeekCurrent, 11);
    viewsWithIds.put(R.id.pregnancyWeekCompleted, 12);
    viewsWithIds.put(R.id.linkDisplayingWeeksDiff, 13);
    viewsWithIds.put(R.id.dueDateHintFocusView, 14);
    viewsWithIds.put(R.id.dueDate, 15);
    viewsWithIds.put(R.id.arrowDueDate, 16);
    viewsWithIds.put(R.id.linkVerifyDueDate, 17);
    viewsWithIds.put(R.id.actionBabyWasBorn, 18);
    // Example: actionSave lands in slot 19, which the constructor passes as the third parent
    // argument, actionSave.
    viewsWithIds.put(R.id.actionSave, 19);
    viewsWithIds.put(R.id.actionDelete, 20);
    viewsWithIds.put(R.id.actionSaveBottom, 21);
  }
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set, so a check before the first invalidateAll reports pending work;
   * invalidateAll then sets it to 0x2.
   */
  private long dirtyFlags = -1;
  public GestationalAgeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
  }
  private GestationalAgeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (NRoundSidedButton) bindings[19]
        , (NRoundSidedButton) bindings[21]
        , (ImageView) bindings[9]
        , (ImageView) bindings[16]
        , (ImageView) bindings[3]
        , (WheelPicker) bindings[6]
        , (TextView) bindings[15]
        , (View) bindings[14]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[17]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[10]
        , (FrameLayout) bindings[4]
        , (ToolbarBinding) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (WheelPicker) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the root layout before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    // Registers the toolbar binding as contained in this one, so it is tied into this binding's
    // rebinds.
    setContainedBinding(toolbar);
    setRootTag(root);
    // Forces a first binding pass once the views are mapped.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so its views rebind in the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // With no expressions of its own, the only work is running the toolbar's pending bindings.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing; the class has no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }
}
