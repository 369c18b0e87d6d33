/*
 * Binds a web view page whose root includes an error layout, and keeps the included binding in
 * step with this one. invalidateAll, hasPendingBindings and executeBindings each cover this
 * binding's flag and then the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class InternetErrorWebViewBinding extends FragmentWebViewBinding {

	/**
	 * 3 slots: the root at 0, the included error layout at 1 and the web view at 2. setIncludes
	 * attaches the include to index 0.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
	
	static {
        sIncludes.setIncludes(0, new String[]{"layout_internet_error"}, new int[]{1}, new int[]{R.layout.layout_internet_error});
	}
	

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.webview, 2);
	}

	private long mDirtyFlags = -1L;
	
	private final FrameLayout mRootLayout;

	public InternetErrorWebViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		// Reports pending while the included binding still has work, even after this binding's own
		// flag has been cleared.
		if (toolbar.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}

        ViewDataBinding.executeBindingsOn(toolbar);
	}

	private InternetErrorWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// 1 is the local field count. Slot 1 holds a binding object, not a view, so it is cast to
		// TwoTitleCardBinding.
		super(bindingComponent, root, 1
            , (TwoTitleCardBinding) bindings[1]
            , (WebView) bindings[2]
            );

        // Marks the included binding as contained, so its rebind requests are passed up to this
        // binding.
        setContainedBinding(toolbar);
		this.mRootLayout = (FrameLayout) bindings[0];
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
