/*
 * Binds an eleven-slot card layout. Ten views go to the superclass as typed fields, and the root
 * FrameLayout, bindings[0], stays in a private field because super never receives it. Construction
 * maps the tree once, clears the root's tag, stores this binding on root and marks it dirty. With
 * no variables, observed fields or includes, executeBindings only resets pendingFlags, and
 * hasPendingBindings only reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SymptomEditorBinding extends DayInfoNoteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 10; slot 0 is the root, which is not in the table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 1);
    sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutHint, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.icon, 5);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutEditor, 6);
    sViewsWithIds.put(com.tormezo.paula.R.id.text, 7);
    sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 8);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 9);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 10);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public SymptomEditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: root 0 plus ids 1 to 10; the count must be one more than the highest slot.
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SymptomEditorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[7]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The tag is reset before setRootTag stores this binding on root.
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
            // Replaces the initial -1L with bit 0, the single flag this class tests, so the
            // binding reads as dirty until executeBindings runs.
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
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
