/*
 * Binds a six-slot layout. It hands five views to its superclass and keeps the root LinearLayout,
 * bindings[0], in its own private field, because super never receives it. After mapping and
 * casting, it tags the root, and invalidateAll sets the one dirty bit and requests a rebind.
 * executeBindings only resets that bit, because no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarScreenBinding extends CalendarDayBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.title, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.weeksLayout, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.calendarView, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionDone, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public CalendarScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 for the root and 1 to 5 for the ids in sViewsWithIds.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CalendarScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[5]
        , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the initial -1L with bit 0, the single flag this class tests, so
            // hasPendingBindings stays true until executeBindings runs.
            pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, yet every id and value, null included, is reported as set, and nothing
    // is stored.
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
