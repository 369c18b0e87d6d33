/*
 * Connects a dialog layout to typed view references: mapBindings collects the root FrameLayout and
 * five child views by id into an array, and the constructor hands the children to the parent class
 * and keeps the root. The class observes no fields and binds no expressions, so its only state is
 * mDirtyFlags, which construction and invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DialogBinding extends ChartSignalDialogBinding {
  @Nullable private static final IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;

  @NonNull private final FrameLayout rootLayout;
  private long mDirtyFlags;

  static {
    sIncludes = null;

    // Each id maps to its slot in the array that mapBindings returns; slot 0 is not listed because
    // it holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.layoutCustomView, 3);
    sViewsWithIds.put(R.id.bottomPaddingView, 4);
    sViewsWithIds.put(R.id.actionClose, 5);
  }

  public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is one more than the highest slot, 5; a smaller count would leave actionClose
    // without room in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        6,
        sIncludes,
        sViewsWithIds
    ));
  }

  private DialogBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] views
  ) {
    super(
        bindingComponent,
        root,
        0,
        (ImageView) views[5],
        (View) views[4],
        (LinearLayout) views[3],
        (TextView) views[2],
        (TextView) views[1]
    );
    // The -1 is replaced right away by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1;
    this.rootLayout = (FrameLayout) views[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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
