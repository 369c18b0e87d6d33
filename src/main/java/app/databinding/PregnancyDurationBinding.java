/*
 * Binds the pregnancy duration screen to fields inherited from ValueInputBinding. The screen holds
 * an included toolbar, start and end date views with arrows, a reason radio group and action
 * views. The constructor maps 16 ids and the toolbar include into an 18-slot array, passes the
 * slots to the superclass in its parameter order and registers the toolbar binding as contained.
 * Each dirty-flag method also reaches that included binding, so the screen is pending, invalidated
 * and executed together with its toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class PregnancyDurationBinding extends ValueInputBinding {
  /**
   * The array has 18 slots: 0 for the root, 1 for the toolbar include, and 2 to 17 for the mapped
   * ids.
   */
  private static final ViewDataBinding.IncludedLayouts bindingInfo = new ViewDataBinding.IncludedLayouts(18);

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The include sits under slot 0's view, and its layout_toolbar tag puts the ToolbarBinding in
    // slot 1. That is why viewIdMap starts at 2.
    bindingInfo.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    viewIdMap.put(R.id.pregnancyDurationValue, 2);
    viewIdMap.put(R.id.pregnancyDurationDaysText, 3);
    viewIdMap.put(R.id.startDate, 4);
    viewIdMap.put(R.id.arrowStartDate, 5);
    viewIdMap.put(R.id.endDate, 6);
    viewIdMap.put(R.id.arrowEndDate, 7);
    viewIdMap.put(R.id.selectorReason, 8);
    viewIdMap.put(R.id.reasonBabyWasBorn, 9);
    viewIdMap.put(R.id.reasonMiscarriage, 10);
    viewIdMap.put(R.id.reasonMissedMiscarriage, 11);
    viewIdMap.put(R.id.reasonAbortion, 12);
    viewIdMap.put(R.id.reasonNotSpecified, 13);
    viewIdMap.put(R.id.layoutPregnancyContinues, 14);
    viewIdMap.put(R.id.actionPregnancyContinues, 15);
    viewIdMap.put(R.id.actionDelete, 16);
    viewIdMap.put(R.id.actionSave, 17);
  }

  private final LinearLayout rootLayout;

  public PregnancyDurationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, bindingInfo, viewIdMap));
  }

  private PregnancyDurationBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (NRoundSidedButton) bindings[17]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[9]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[13]
        , (RadioGroup) bindings[8]
        , (TextView) bindings[4]
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar binding as a child of this one before the first invalidateAll().
    setContainedBinding(this.includedBinding);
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
      // The include is checked after the lock is released, so this binding never holds its lock
      // while calling into the toolbar binding.
      if(includedBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 2L;
      }
    // The toolbar is invalidated before requestRebind(), so both bindings are dirty when the
    // rebind runs.
    includedBinding.invalidateAll();
      requestRebind();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(includedBinding);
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
