/*
 * Binds a settings layout for ListScreenBinding. mapBindings fills a nine-slot array with a
 * LinearLayout in slot 0 and eight views found by id in slots 1 to 8, and the private constructor
 * passes them to the parent in its parameter order. There are no included layouts or variables, so
 * the single dirty bit is set by invalidateAll and cleared by executeBindings with no view
 * updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView;
import com.tormezo.paula.R;

public class SymptomsSettingsBinding extends ListScreenBinding {
  /**
   * Nothing is included from other layouts, so mapBindings receives null here.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.actionBack, 2);
    sViewsWithIds.put(R.id.layoutMain, 3);
    sViewsWithIds.put(R.id.symptomsScrollView, 4);
    sViewsWithIds.put(R.id.symptoms, 5);
    sViewsWithIds.put(R.id.layoutSaveSettingsActions, 6);
    sViewsWithIds.put(R.id.actionCancelSettings, 7);
    sViewsWithIds.put(R.id.actionSaveSettings, 8);
  }

  /**
   * Only the low bit is ever set, by invalidateAll; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public SymptomsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SymptomsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0. The LinearLayout from slot 0 goes to the parent in sixth
    // position, between slot 6 and slot 5, so this order must match the parent's parameters.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (NRoundSidedButton) bindings[8]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (NoAutoFocusScrollView) bindings[4]
        , (FrameLayout) bindings[1]
        );
    // Clears the tag on the parent's bottomLayout field now that mapping is done.
    this.bottomLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only clears the flag because nothing is bound.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
