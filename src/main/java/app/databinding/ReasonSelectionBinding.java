/*
 * Binds a reason-selection dialog to fields inherited from OptionGroupBinding: a title, a
 * TFRadioGroup of four RadioButtons, delete and next actions and a close icon. Nine ids fill slots
 * 1 to 9 of a ten-slot array. Slot 0 is the root LinearLayout, kept privately, and the slots reach
 * the superclass in its parameter order. With no variables, the binding cycle only sets and clears
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup;
import com.tormezo.paula.R;

public class ReasonSelectionBinding extends OptionGroupBinding {
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.reason, 2);
    viewIdMap.put(R.id.miscarriage, 3);
    viewIdMap.put(R.id.missedMiscarriage, 4);
    viewIdMap.put(R.id.abortion, 5);
    viewIdMap.put(R.id.preferNotToAnswer, 6);
    viewIdMap.put(R.id.actionDelete, 7);
    viewIdMap.put(R.id.actionNext, 8);
    viewIdMap.put(R.id.actionClose, 9);
  }

  private final LinearLayout rootLayout;

  public ReasonSelectionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is one more than the largest mapped index, 9. A new id would need index 10, with this
    // count raised to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, bindingInfo, viewIdMap));
  }

  private ReasonSelectionBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
    // Slots are not passed in index order: abortion (slot 5) comes first and title (slot 1) last.
    // New arguments must follow the superclass's parameter list, not the map.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[5]
        , (ImageView) bindings[9]
        , (TextView) bindings[7]
        , (NRoundSidedButton) bindings[8]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[6]
        , (TFRadioGroup) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Starts at all bits set, so the binding counts as pending until invalidateAll() resets it.
   */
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
          dirtyFlags = 1L;
      }
      requestRebind();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
