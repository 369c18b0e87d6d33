/*
 * Binds a layout holding a root FrameLayout, an ImageView and a TextView to the view fields
 * inherited from ActivitySplashScreenBinding, with no variables or observable fields. The public
 * constructor walks the root with mapBindings, and the private one casts each slot into the
 * superclass fields. invalidateAll() then schedules one pass of executeBindings(), which only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class AppIconBinding extends ActivitySplashScreenBinding {
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is left for the root, so two mapped ids
   * need an array of 3.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iconNewPaula, 1);
    viewIdMap.put(R.id.debug_tv, 2);
  }

  public AppIconBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingInfo, viewIdMap));
  }

  private AppIconBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // containerLayout is slot 0, the root itself. Its tag is cleared before setRootTag(root)
    // stores this binding on the root.
    this.containerLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * All bits set until invalidateAll() runs in the constructor.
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
          // One set bit is enough, since hasPendingBindings() only tests for nonzero and
          // executeBindings() resets the flags to 0.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
