/*
 * Holds typed references to the five views of one layout and tracks whether the binding is dirty
 * with a single flag. The public constructor walks the root view once with mapBindings, and the
 * private one casts each slot and passes it to the superclass. It then tags the root and marks the
 * binding dirty. The layout has no variables, observed fields or included layouts, so a rebind
 * only clears the flag and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLogPeriodCalendarBindingImpl extends ActivityLogPeriodCalendarBinding {
  /**
   * Null because nothing is included in this layout, so mapBindings creates no child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is taken by the root view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.weeksLayout, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.calendarView, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionCancel, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionSave, 4);
  }

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public ActivityLogPeriodCalendarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, with the root in 0 and the four ids in 1 to 4; the count must stay one more than
    // the highest slot used.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityLogPeriodCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[4]
        , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        );
    // The tag of headerLayout is reset, then setRootTag stores this binding on root so the library
    // can find it from the view.
    this.headerLayout.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a rebind pass only resets the dirty flag under the
    // lock.
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
