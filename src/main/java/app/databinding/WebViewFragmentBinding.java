/*
 * Concrete binding for the web view fragment. It maps three ids to slots 1 to 3 of a 4-slot array,
 * with slot 0 as the root LinearLayout, and casts them into the parent's fields. There are no
 * includes, variables or observed fields, so invalidateAll only sets a dirty bit and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class WebViewFragmentBinding extends WebViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // The view whose id is rootLayout goes to slot 1, which the constructor passes to the parent
    // as cardView; slot 0 is the outer LinearLayout.
    viewsWithIds.put(R.id.rootLayout, 1);
    viewsWithIds.put(R.id.webView, 2);
    viewsWithIds.put(R.id.actionClose, 3);
  }

  public WebViewFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private WebViewFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (CardView) bindings[1]
        , (WebView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, and executeBindings clears it without updating any view.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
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
