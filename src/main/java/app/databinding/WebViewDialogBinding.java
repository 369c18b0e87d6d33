/*
 * Binds a dialog layout whose card, web view container and close button go to the fields of
 * CardBinding, while the outer root stays private. Nothing is bound to data, so a rebind pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class WebViewDialogBinding extends CardBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	

	/**
	 * The ids take slots 1 to 3 after the root at 0, which gives the count of 4 passed to
	 * mapBindings.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rootLayout, 1);
		sViewsWithIds.put(R.id.webViewContainer, 2);
		sViewsWithIds.put(R.id.actionClose, 3);
	}

	private long mDirtyFlags = -1L;
	
	private final LinearLayout mRootLayout;

	public WebViewDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	private WebViewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The slot with the rootLayout id is cast to CardView and the container slot to
		// LinearLayout, so the layout must use those view types at those ids.
		super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[2]
            );

		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);

		setRootTag(root);

		invalidateAll();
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
