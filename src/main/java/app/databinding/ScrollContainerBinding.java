/*
 * Wraps a layout whose only captured view is its ScrollView root. IntroThreeBinding receives no
 * views and nothing is bound, so the dirty flag only records whether a rebind pass has run since
 * the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContainerBinding extends IntroThreeBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	

	/**
	 * Null because no child view is looked up by id; mapBindings is asked for a single slot, the
	 * root.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;
	
	private final ScrollView mRootView;

	public ScrollContainerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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

	private ScrollContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
            );

		// The root is kept privately and its layout tag is cleared before setRootTag attaches this
		// binding.
		this.mRootView = (ScrollView) bindings[0];
		this.mRootView.setTag(null);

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
