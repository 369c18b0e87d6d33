/*
 * Binds a nine-slot card layout. It passes eight views to the superclass and keeps the root
 * FrameLayout, bindings[0], in its own field, since super never receives it. Construction maps the
 * tree, tags the root with this binding and marks it dirty. No variables, observed fields or
 * includes exist, so a rebind pass only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SymptomListBinding extends DayInfoSymptomBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 8; slot 0 is the root, which is cast to FrameLayout separately.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.title, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.symptomList, 5);
    sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 6);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 7);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 8);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public SymptomListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: root 0 plus the eight id slots; adding an id means raising this count.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SymptomListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The tag is reset, then setRootTag stores this binding on root so it can be looked up from
    // the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that guards its writes in invalidateAll and
    // executeBindings.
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
    // Nothing is stored; any id and value, null included, is reported as set.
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
